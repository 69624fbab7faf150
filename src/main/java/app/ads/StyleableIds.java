/*
 * Holds fixed arrays of attribute ids as public constants and contains no logic. When an array is
 * used for a styled-attribute lookup, results come back at the same positions. Reordering or
 * inserting an entry therefore shifts the index of every later value.
 */
package app.ads;

/**
 * Attribute id arrays used for styled attribute lookups.
 */
public final class StyleableIds {

    /**
     * This array and ATTRS_THEME both start with the same id.
     */
    public static final int[] ATTRS_PRIMARY = {
            16843173,
            16843551,
            2130968621,
    };

    public static final int[] ATTRS_SPACING = {
            2130968981,
            2130968982,
            2130968983,
            2130968984,
            2130968985,
            2130968986,
            2130968987,
    };

    public static final int[] ATTRS_LAYOUT = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968979,
            2130968988,
            2130968989,
            2130968990,
            2130969621,
    };

    public static final int[] ATTRS_PADDING = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051,
    };

    public static final int[] ATTRS_THEME = {
            16843173,
            16844052,
    };
}
