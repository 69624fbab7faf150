/*
 * Checks under Robolectric how the data classes read their JSON: an EBook fills contents, chapters
 * and pages from the text, a Book written out with toString reads back with the same fields, and
 * init returns null for text that is not JSON or is null.
 */
package com.valraro.makeyourbook.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyDataTest {

    @Test
    public void eBookKeepsItsChaptersInFileOrder() {
        String json = "{\"contents\":{\"c9\":\"nine\",\"c1\":\"one\",\"c5\":\"five\"},"
                + "\"chapters\":{\"c9\":\"Last\",\"c1\":\"First\",\"c5\":\"Middle\"},\"pages\":[\"p1\",\"p2\"]}";
        EBook book = (EBook) new EBook(json).init();
        // c9, c1, c5 is not sorted order, so this passes only if contents keeps the order the keys
        // have in the text.
        assertArrayEquals(new String[]{"c9", "c1", "c5"}, book.contents.keySet().toArray());
        assertEquals("Middle", book.chapters.get("c5"));
        assertArrayEquals(new String[]{"p1", "p2"}, book.pages);
    }

    @Test
    public void bookSurvivesItsJsonAndBrokenTextGivesNone() {
        Book book = new Book();
        book.id = "p1";
        book.name = "Atlas";
        book.type = 12;
        book.size = "2 MB";
        Book copy = (Book) new Book(book.toString()).init();
        assertEquals("p1", copy.id);
        assertEquals("Atlas", copy.name);
        assertEquals(12, copy.type);
        assertEquals("2 MB", copy.size);
        assertNull(new EBook("not json").init());
        assertNull(new EBook(null).init());
    }
}
