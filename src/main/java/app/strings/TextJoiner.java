package app.strings;

public final class TextJoiner {
    /**
     * appends every part, in order, and gives the whole text
     */
    public static String join(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
