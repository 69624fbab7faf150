/*
 * Static tables shared by the readers and the designer. QuoteFragment indexes options and designs
 * with wrapped indices, so both arrays can change length without breaking it.
 */
package app.utils;

import com.valraro.makeyourbook.R;

/**
 * DOWNLOAD_URL is read once from the system property when the class loads and is not final.
 */
public class FilterOptions {
    /**
     * where PDF books are downloaded from: the base followed by the book id; the setting
     * "app.download_url" points it elsewhere (default: this machine)
     */
    public static String DOWNLOAD_URL = System.getProperty("app.download_url", "http://localhost:8080/books/");

    /**
     * font families, in the readers' spinner order
     */
    public static String[] options = {"sans-serif", "serif", "monospace", "sans-serif-light", "sans-serif-condensed", "sans-serif-medium", "casual", "cursive"};

    /**
     * the quote designer's backgrounds
     */
    public static int[] designs = {R.drawable.quote_design_1, R.drawable.quote_design_2, R.drawable.quote_design_3};
}
