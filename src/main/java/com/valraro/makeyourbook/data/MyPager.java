/*
 * Plain mutable holder with no methods, so callers keep the four fields consistent themselves.
 */
package com.valraro.makeyourbook.data;

/**
 * Paging state of a list: the key the next page starts after, the current and last page, and
 * the page size.
 */
public class MyPager {
    public String last_key;
    public int current_page;
    public int last_page;
    public int page_size;
}
