/*
 * Appends each given string to the builder and returns that same builder, so calls can be chained;
 * a null part adds the text "null".
 */
package buffer;

public final class BufferAppender {
    /**
     * appends every part, in order
     */
    public static StringBuilder append(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
