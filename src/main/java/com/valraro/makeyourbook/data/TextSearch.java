/*
 * Plain holder with no methods; position is a boxed Integer, so unlike page it can be null.
 */
package com.valraro.makeyourbook.data;

/**
 * One hit of an in-book search: the page it is on, its position there, the text around it and the
 * query that found it.
 */
public class TextSearch {
    public Integer position;
    public String text;
    public int page;
    public String query;
}
