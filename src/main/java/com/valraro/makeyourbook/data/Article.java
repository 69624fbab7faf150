/*
 * Fields are filled from, and written back to, JSON by name through MyData, so each field name
 * must match its JSON key.
 */
package com.valraro.makeyourbook.data;

public class Article extends MyData {
    public String id;
    public String title;
    public String img;
    public String author;
    public String author_id;
    public String author_img;

    public Article() {
    }

    public Article(String json) {
        super(json);
    }
}
