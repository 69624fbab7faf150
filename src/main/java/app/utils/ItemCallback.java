/*
 * A single-method interface, so a lambda can implement it.
 */
package app.utils;

/**
 * told which item (by key) was clicked
 */
public interface ItemCallback {
    void onItemClick(String key);
}
