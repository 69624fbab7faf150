/*
 * Public fields map by name to JSON keys through MyData. type is read as a long, so a missing key
 * leaves 0, which counts as a text book. A quoted "10" makes the whole init() fail.
 */
package com.valraro.makeyourbook.data;

/**
 * A book of the catalogue. type 10 is an e-book, 12 a PDF (which also has category,
 * download_link, format and size), any other a text book; img and author_img are paths under the
 * data folder and in storage.
 */
public class Book extends MyData {
    public String id;
    public String name;
    public String author;
    public String author_id;
    public String img;
    public String author_img;
    public String category;
    public String download_link;
    public String format;
    public String size;
    public long type;

    public Book() {
    }

    public Book(String json) {
        super(json);
    }
}
