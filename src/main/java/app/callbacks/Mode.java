/*
 * Two shared Mode instances; the constructor discards its int argument.
 */
package app.callbacks;

public final class Mode {
    public static final Mode PRIMARY = new Mode(0);
    public static final Mode SECONDARY = new Mode(1);

    public Mode(int value) {
    }

}
