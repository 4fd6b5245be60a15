package app.browser.routing;

/**
 * Opens a URL and hands the outcome, true or false, to completionHandler.
 */
public interface UrlOpener {
    void open(String url, n3.l_2 completionHandler);
}
