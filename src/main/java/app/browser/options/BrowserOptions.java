package app.browser.options;

/**
 * The options a browser session is opened with: WebViewOptions or CustomTabsOptions.
 */
public interface BrowserOptions {
}
