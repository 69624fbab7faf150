package app.bookreader;

import android.webkit.WebView;

import viewmodel.LoadingState;

/**
 * The page shown in the reader's web view: text with the reader's style (LoadingState.style).
 */
public class PageContent {
    public final WebView webView;
    public final LoadingState settings;
    public String text;

    public PageContent(WebView webView, LoadingState settings) {
        this.webView = webView;
        this.settings = settings;
    }

    public void update() {
        if (text == null) {
            return;
        }
        webView.loadDataWithBaseURL(null, "<html><head><style>" + settings.style.get() + "</style></head><body>"
                + text + "</body></html>", "text/html", "utf-8", null);
    }
}
