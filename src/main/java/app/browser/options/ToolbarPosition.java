/*
 * Places the web view toolbar at the top or bottom, with an entries object built from values().
 */
package app.browser.options;

public enum ToolbarPosition {
    TOP,
    BOTTOM;

    private static final h3.a_2 ENTRIES = h3.b_2.a(values());

    public static h3.a_2 getEntries() {
        return ENTRIES;
    }
}
