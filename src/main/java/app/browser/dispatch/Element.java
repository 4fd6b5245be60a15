package app.browser.dispatch;

/**
 * The base of the parts a message is dispatched through, such as Matcher.
 */
public interface Element {
}
