/*
 * books starts as an empty list, so a collection without a "books" key still holds a list rather
 * than null.
 */
package com.valraro.makeyourbook.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A named row of books on the home screen.
 */
public class Collection extends MyData {
    public String name;
    public List<Book> books = new ArrayList<>();

    public Collection() {
    }

    public Collection(String json) {
        super(json);
    }
}
