/*
 * Four open and close transition styles, with an entries object built once from values().
 */
package app.browser.options;

public enum AnimationStyle {
    FADE_IN,
    FADE_OUT,
    SLIDE_IN_LEFT,
    SLIDE_OUT_RIGHT;

    private static final h3.a_2 ENTRIES = h3.b_2.a(values());

    public static h3.a_2 getEntries() {
        return ENTRIES;
    }
}
