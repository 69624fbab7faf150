/*
 * Appends two parts to the caller's builder and returns its text, leaving the builder changed.
 */
package text;

public final class StringUtils {
    /**
     * appends the two parts and gives the whole text
     */
    public static String finish(StringBuilder builder, String part, String end) {
        builder.append(part);
        builder.append(end);
        return builder.toString();
    }
}
