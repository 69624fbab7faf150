/*
 * Data holder of five public strings; the one-argument constructor passes its JSON text on to the
 * MyData constructor.
 */
package com.valraro.makeyourbook.data;

/**
 * A quote; its JSON (toString) is also the key under which it is saved.
 */
public class Quote extends MyData {
    public String text;
    public String author;
    public String author_id;
    public String author_img;
    public String source;

    /**
     * Leaves every field null.
     */
    public Quote() {
    }

    public Quote(String json) {
        super(json);
    }
}
