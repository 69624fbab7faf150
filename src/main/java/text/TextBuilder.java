/*
 * Wraps a prefix in a new builder that can later be passed to StringUtils.finish.
 */
package text;

/**
 * Starts a path or link: a StringBuilder holding the given prefix.
 */
public final class TextBuilder {
    public static StringBuilder begin(String prefix) {
        return new StringBuilder(prefix);
    }
}
