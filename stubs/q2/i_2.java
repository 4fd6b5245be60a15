// Stand-in for a Google Play services task (a device service): here always complete, holding its result.
package q2;

public final class i_2 {
    private final Object result;

    public i_2(Object result) {
        this.result = result;
    }

    /**
     * Always returns the stored result, unlike a Play services task, which throws while
     * incomplete.
     */
    public Object getResult() {
        return result;
    }
}
