/*
 * Contract for an element that tests messages and exposes short and full labels.
 */
package app.browser.dispatch;

public interface Matcher extends Element {
    String getLabel();
    boolean matches(Object message);
    String getFullLabel();
}
