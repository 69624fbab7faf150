/*
 * Holds two one-element theme attribute arrays, one primary and one secondary.
 */
package app.theme2;

public final class ThemeAttrs {
    public static final int[] primaryAttrs = new int[]{2130969431};
    public static final int[] secondaryAttrs = new int[]{2130969432};
}
