/*
 * Read through MyData, which fills contents and chapters as LinkedHashMaps to keep key order, and
 * pages as a String array. dir is transient, so MyData neither reads nor writes it.
 */
package com.valraro.makeyourbook.data;

import java.io.File;
import java.util.Map;

/**
 * The content.json of an unpacked e-book: contents (chapter key to text) and chapters (chapter
 * key to title), both in file order; pages are the page keys the reader pages through. dir is the
 * folder the book was unpacked into (not stored).
 */
public class EBook extends MyData {
    public Map<String, String> contents;
    public Map<String, String> chapters;
    public String[] pages;
    public transient File dir;

    public EBook() {
    }

    public EBook(String json) {
        super(json);
    }
}
