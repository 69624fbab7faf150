/*
 * Readable from JSON through MyData; the three-argument constructor sets the fields directly, with
 * no JSON behind it.
 */
package com.valraro.makeyourbook.data;

public class Author extends MyData {
    public String id;
    public String name;
    public String img;

    public Author() {
    }

    public Author(String json) {
        super(json);
    }

    public Author(String id, String name, String img) {
        this.id = id;
        this.name = name;
        this.img = img;
    }
}
