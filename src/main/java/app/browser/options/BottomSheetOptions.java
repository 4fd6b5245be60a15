/*
 * Immutable value holding a bottom sheet height and whether that height is fixed, with equality
 * and hashing over both fields.
 */
package app.browser.options;

public final class BottomSheetOptions {
    private final int height;
    private final boolean isFixed;

    public BottomSheetOptions(int height, boolean isFixed) {
        this.height = height;
        this.isFixed = isFixed;
    }

    public final int getHeight() {
        return this.height;
    }

    public final boolean isFixed() {
        return this.isFixed;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BottomSheetOptions)) {
            return false;
        }
        BottomSheetOptions bottomSheetOptions = (BottomSheetOptions) obj;
        if (this.height != bottomSheetOptions.height) {
            return false;
        }
        return this.isFixed == bottomSheetOptions.isFixed;
    }

    public int hashCode() {
        // Folds with the usual multiplier of 31, so height 500 with isFixed true gives 500*31 +
        // Boolean.hashCode(true) = 15500 + 1231 = 16731.
        return (Integer.hashCode(this.height) * 31) + Boolean.hashCode(this.isFixed);
    }

    public String toString() {
        return "OSIABBottomSheet(height=" + this.height + ", isFixed=" + this.isFixed + ")";
    }

}
