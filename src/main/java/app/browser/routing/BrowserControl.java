package app.browser.routing;

/**
 * Marks a browser session that a caller controls.
 */
public interface BrowserControl {
}
