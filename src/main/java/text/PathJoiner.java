/*
 * Concatenates three strings with no separator, and a null part shows up as the text null.
 */
package text;

public final class PathJoiner {
    public static String join(String prefix, String middle, String end) {
        return prefix + middle + end;
    }
}
