/*
 * All three lists start empty, so keys missing from the JSON, or a Home built in code, leave empty
 * lists rather than null.
 */
package com.valraro.makeyourbook.data;

import java.util.ArrayList;
import java.util.List;

/**
 * What the home screen shows: the most-read carousel, the collections and the authors row.
 */
public class Home extends MyData {
    public List<Book> mostRead = new ArrayList<>();
    public List<Collection> collections = new ArrayList<>();
    public List<Author> authors = new ArrayList<>();

    public Home() {
    }

    public Home(String json) {
        super(json);
    }
}
