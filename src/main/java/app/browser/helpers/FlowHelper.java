package app.browser.helpers;

/**
 * Handed to every browser session and kept in BrowserSessionBase for its subclasses.
 */
public class FlowHelper {
}
