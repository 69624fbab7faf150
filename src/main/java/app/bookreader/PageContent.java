/*
 * Renders text in the reader's WebView as an HTML page whose style block holds the current style,
 * and redraws whenever update is called.
 */
package app.bookreader;

import android.webkit.WebView;

import viewmodel.EbookReaderSettings;

/**
 * The page shown in the reader's web view: text with the reader's style
 * (EbookReaderSettings.style).
 */
public class PageContent {
    public final WebView webView;
    public final EbookReaderSettings settings;
    /**
     * The HTML body; while it is null, update does nothing.
     */
    public String text;

    public PageContent(WebView webView, EbookReaderSettings settings) {
        this.webView = webView;
        this.settings = settings;
    }

    public void update() {
        if (text == null) {
            return;
        }
        // The style is read at every call, so a changed style shows on the next update.
        webView.loadDataWithBaseURL(null, "<html><head><style>" + settings.style.get() + "</style></head><body>"
                + text + "</body></html>", "text/html", "utf-8", null);
    }
}
