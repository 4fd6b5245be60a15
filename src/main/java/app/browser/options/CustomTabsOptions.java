/*
 * Immutable set of display settings for a custom tab: title and toolbar-hiding flags, a view
 * style, optional bottom sheet settings, and the start and exit animations. The value equality,
 * hashing and toString all cover the same six fields, so two instances built from equal arguments
 * compare equal and hash alike. The enum-typed fields are compared by identity, which is valid
 * because each enum constant is a singleton.
 */
package app.browser.options;

import o3.l_2;

public final class CustomTabsOptions implements BrowserOptions {
    private final boolean showTitle;
    private final boolean hideToolbarOnScroll;
    private final ViewStyle viewStyle;
    /**
     * May be null, since it is the only object argument that is not passed to l_2.e; hashCode maps
     * a null value to 0.
     */
    private final BottomSheetOptions bottomSheetOptions;
    private final AnimationStyle startAnimation;
    private final AnimationStyle exitAnimation;

    public CustomTabsOptions(boolean showTitle, boolean hideToolbarOnScroll, ViewStyle viewStyle, BottomSheetOptions bottomSheetOptions, AnimationStyle startAnimation, AnimationStyle exitAnimation) {
        l_2.e(viewStyle, "viewStyle");
        l_2.e(startAnimation, "startAnimation");
        l_2.e(exitAnimation, "exitAnimation");
        this.showTitle = showTitle;
        this.hideToolbarOnScroll = hideToolbarOnScroll;
        this.viewStyle = viewStyle;
        this.bottomSheetOptions = bottomSheetOptions;
        this.startAnimation = startAnimation;
        this.exitAnimation = exitAnimation;
    }

    public final BottomSheetOptions getBottomSheetOptions() {
        return this.bottomSheetOptions;
    }

    public final AnimationStyle getExitAnimation() {
        return this.exitAnimation;
    }

    public final boolean isHideToolbarOnScroll() {
        return this.hideToolbarOnScroll;
    }

    public final boolean isShowTitle() {
        return this.showTitle;
    }

    public final AnimationStyle getStartAnimation() {
        return this.startAnimation;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CustomTabsOptions)) {
            return false;
        }
        CustomTabsOptions customTabsOptions = (CustomTabsOptions) obj;
        if (this.showTitle != customTabsOptions.showTitle) {
            return false;
        }
        if (this.hideToolbarOnScroll != customTabsOptions.hideToolbarOnScroll) {
            return false;
        }
        if (this.viewStyle != customTabsOptions.viewStyle) {
            return false;
        }
        // The bottom sheet is the only field compared through l_2.a rather than with == or !=,
        // because it is a class instance and not a primitive or an enum.
        if (!l_2.a(this.bottomSheetOptions, customTabsOptions.bottomSheetOptions)) {
            return false;
        }
        if (this.startAnimation != customTabsOptions.startAnimation) {
            return false;
        }
        return this.exitAnimation == customTabsOptions.exitAnimation;
    }

    public final ViewStyle getViewStyle() {
        return this.viewStyle;
    }

    public int hashCode() {
        // Fields are folded in declaration order, each step multiplying the running total by 31
        // before adding the next hash. For example, showTitle true and hideToolbarOnScroll false
        // give 1231*31 + 1237 = 39398 before viewStyle is added. Reordering the fields changes
        // every hash value.
        int partial = ((((Boolean.hashCode(this.showTitle) * 31) + Boolean.hashCode(this.hideToolbarOnScroll)) * 31) + this.viewStyle.hashCode()) * 31;
        // A null bottomSheetOptions contributes 0, so hashing never dereferences it.
        return ((((partial + (this.bottomSheetOptions == null ? 0 : this.bottomSheetOptions.hashCode())) * 31) + this.startAnimation.hashCode()) * 31) + this.exitAnimation.hashCode();
    }

    public String toString() {
        return "OSIABCustomTabsOptions(showTitle=" + this.showTitle + ", hideToolbarOnScroll=" + this.hideToolbarOnScroll + ", viewStyle=" + this.viewStyle + ", bottomSheetOptions=" + this.bottomSheetOptions + ", startAnimation=" + this.startAnimation + ", exitAnimation=" + this.exitAnimation + ")";
    }
}
