/*
 * Concatenates prefix and id with no separator, and a null on either side becomes the text "null".
 */
package app.urls;

public final class TextAuthorUrls {
    public static String join(String prefix, String id) {
        return prefix + id;
    }
}
