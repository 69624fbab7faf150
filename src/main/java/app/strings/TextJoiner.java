/*
 * Appends each part in order to the given builder and returns the builder's whole content,
 * including any text it held before. A null part is appended as "null".
 */
package app.strings;

/**
 * Joins strings onto a builder and returns the result.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
