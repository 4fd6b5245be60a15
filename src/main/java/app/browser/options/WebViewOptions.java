/*
 * Immutable, serializable set of fourteen settings for an in-app web view, covering toolbar and
 * URL display, cache clearing, media behaviour, navigation, zoom, back handling, user agent and
 * isolation. The fourteen-argument constructor stores its values directly. The mask constructor
 * swaps in a default for each set bit and then delegates to it, and the no-argument constructor
 * goes through the mask constructor with every bit set. Equality, hashing and toString all cover
 * all fourteen fields.
 */
package app.browser.options;

import java.io.Serializable;

import o3.l_2;

public final class WebViewOptions implements BrowserOptions, Serializable {
    private final boolean showURL;
    private final boolean showToolbar;
    private final boolean clearCache;
    private final boolean clearSessionCache;
    private final boolean mediaPlaybackRequiresUserAction;
    /**
     * Label for the close button; it defaults to "Close" when mask bit 32 is set.
     */
    private final String closeButtonText;
    private final ToolbarPosition toolbarPosition;
    private final boolean leftToRight;
    private final boolean showNavigationButtons;
    private final boolean allowZoom;
    private final boolean hardwareBack;
    private final boolean pauseMedia;
    /**
     * Optional user agent override; it defaults to null when mask bit 4096 is set and is not
     * passed to l_2.e, so it can hold null.
     */
    private final String customUserAgent;
    private final boolean isolated;

    public WebViewOptions() {
        // 16383 is 2^14 - 1, which sets all fourteen mask bits. Every value passed here is
        // therefore replaced by its default, and the nulls given for closeButtonText and
        // toolbarPosition never reach the fourteen-argument constructor. The result has showURL,
        // showToolbar, clearCache, clearSessionCache, showNavigationButtons, allowZoom,
        // hardwareBack, pauseMedia and isolated set to true; mediaPlaybackRequiresUserAction and
        // leftToRight set to false; the text "Close"; a TOP toolbar; and a null user agent.
        this(false, false, false, false, false, null, null, false, false, false, false, false, null, false, 16383, null);
    }

    public final boolean isAllowZoom() {
        return this.allowZoom;
    }

    public final boolean isClearCache() {
        return this.clearCache;
    }

    public final boolean isClearSessionCache() {
        return this.clearSessionCache;
    }

    public final String getCloseButtonText() {
        return this.closeButtonText;
    }

    public final String getCustomUserAgent() {
        return this.customUserAgent;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WebViewOptions)) {
            return false;
        }
        WebViewOptions webViewOptions = (WebViewOptions) obj;
        if (this.showURL != webViewOptions.showURL) {
            return false;
        }
        if (this.showToolbar != webViewOptions.showToolbar) {
            return false;
        }
        if (this.clearCache != webViewOptions.clearCache) {
            return false;
        }
        if (this.clearSessionCache != webViewOptions.clearSessionCache) {
            return false;
        }
        if (this.mediaPlaybackRequiresUserAction != webViewOptions.mediaPlaybackRequiresUserAction) {
            return false;
        }
        // The two String fields are compared through l_2.a instead of ==, so that equal text in
        // different String objects still matches.
        if (!l_2.a(this.closeButtonText, webViewOptions.closeButtonText)) {
            return false;
        }
        if (this.toolbarPosition != webViewOptions.toolbarPosition) {
            return false;
        }
        if (this.leftToRight != webViewOptions.leftToRight) {
            return false;
        }
        if (this.showNavigationButtons != webViewOptions.showNavigationButtons) {
            return false;
        }
        if (this.allowZoom != webViewOptions.allowZoom) {
            return false;
        }
        if (this.hardwareBack != webViewOptions.hardwareBack) {
            return false;
        }
        if (this.pauseMedia != webViewOptions.pauseMedia) {
            return false;
        }
        if (!l_2.a(this.customUserAgent, webViewOptions.customUserAgent)) {
            return false;
        }
        return this.isolated == webViewOptions.isolated;
    }

    public final boolean isHardwareBack() {
        return this.hardwareBack;
    }

    public final boolean isLeftToRight() {
        return this.leftToRight;
    }

    public final boolean isMediaPlaybackRequiresUserAction() {
        return this.mediaPlaybackRequiresUserAction;
    }

    public int hashCode() {
        // closeButtonText and toolbarPosition are hashed directly without a null guard, since both
        // are checked by l_2.e in the constructor. Each field follows the same
        // multiply-by-31-then-add order as equals, so two equal instances hash alike.
        int partial = ((((((((((((((((((((((Boolean.hashCode(this.showURL) * 31) + Boolean.hashCode(this.showToolbar)) * 31) + Boolean.hashCode(this.clearCache)) * 31) + Boolean.hashCode(this.clearSessionCache)) * 31) + Boolean.hashCode(this.mediaPlaybackRequiresUserAction)) * 31) + this.closeButtonText.hashCode()) * 31) + this.toolbarPosition.hashCode()) * 31) + Boolean.hashCode(this.leftToRight)) * 31) + Boolean.hashCode(this.showNavigationButtons)) * 31) + Boolean.hashCode(this.allowZoom)) * 31) + Boolean.hashCode(this.hardwareBack)) * 31) + Boolean.hashCode(this.pauseMedia)) * 31;
        // customUserAgent alone gets a 0 fallback for null, matching its null default and the fact
        // that it is not checked in the constructor.
        return ((partial + (this.customUserAgent == null ? 0 : this.customUserAgent.hashCode())) * 31) + Boolean.hashCode(this.isolated);
    }

    public final boolean isPauseMedia() {
        return this.pauseMedia;
    }

    public final boolean isShowNavigationButtons() {
        return this.showNavigationButtons;
    }

    public final boolean isShowToolbar() {
        return this.showToolbar;
    }

    public final boolean isShowURL() {
        return this.showURL;
    }

    public final ToolbarPosition getToolbarPosition() {
        return this.toolbarPosition;
    }

    public final boolean isIsolated() {
        return this.isolated;
    }

    public String toString() {
        // The last field is labelled isIsolated here rather than by its field name isolated, so
        // anything that parses this output must use that label.
        return "OSIABWebViewOptions(showURL=" + this.showURL + ", showToolbar=" + this.showToolbar + ", clearCache=" + this.clearCache + ", clearSessionCache=" + this.clearSessionCache + ", mediaPlaybackRequiresUserAction=" + this.mediaPlaybackRequiresUserAction + ", closeButtonText=" + this.closeButtonText + ", toolbarPosition=" + this.toolbarPosition + ", leftToRight=" + this.leftToRight + ", showNavigationButtons=" + this.showNavigationButtons + ", allowZoom=" + this.allowZoom + ", hardwareBack=" + this.hardwareBack + ", pauseMedia=" + this.pauseMedia + ", customUserAgent=" + this.customUserAgent + ", isIsolated=" + this.isolated + ")";
    }

    public WebViewOptions(boolean showURL, boolean showToolbar, boolean clearCache, boolean clearSessionCache, boolean mediaPlaybackRequiresUserAction, String closeButtonText, ToolbarPosition toolbarPosition, boolean leftToRight, boolean showNavigationButtons, boolean allowZoom, boolean hardwareBack, boolean pauseMedia, String customUserAgent, boolean isolated) {
        // Only these two arguments go through l_2.e; every other parameter is a primitive except
        // customUserAgent.
        l_2.e(closeButtonText, "closeButtonText");
        l_2.e(toolbarPosition, "toolbarPosition");
        this.showURL = showURL;
        this.showToolbar = showToolbar;
        this.clearCache = clearCache;
        this.clearSessionCache = clearSessionCache;
        this.mediaPlaybackRequiresUserAction = mediaPlaybackRequiresUserAction;
        this.closeButtonText = closeButtonText;
        this.toolbarPosition = toolbarPosition;
        this.leftToRight = leftToRight;
        this.showNavigationButtons = showNavigationButtons;
        this.allowZoom = allowZoom;
        this.hardwareBack = hardwareBack;
        this.pauseMedia = pauseMedia;
        this.customUserAgent = customUserAgent;
        this.isolated = isolated;
    }

    // Every bit set in mask replaces the matching argument with its default value.
    public WebViewOptions(boolean showURL, boolean showToolbar, boolean clearCache, boolean clearSessionCache, boolean mediaPlaybackRequiresUserAction, String closeButtonText, ToolbarPosition toolbarPosition, boolean leftToRight, boolean showNavigationButtons, boolean allowZoom, boolean hardwareBack, boolean pauseMedia, String customUserAgent, boolean isolated, int mask, o3.g_2 marker) {
        // Bits follow parameter order, from 1 for showURL up to 8192 for isolated. For example,
        // mask 96 (32 + 64) replaces only closeButtonText with "Close" and toolbarPosition with
        // TOP and keeps all other arguments as passed. A new field would need the next free bit,
        // and the no-argument constructor's all-bits mask would need to grow with it.
        this((mask & 1) != 0 ? true : showURL, (mask & 2) != 0 ? true : showToolbar, (mask & 4) != 0 ? true : clearCache, (mask & 8) != 0 ? true : clearSessionCache, (mask & 16) != 0 ? false : mediaPlaybackRequiresUserAction, (mask & 32) != 0 ? "Close" : closeButtonText, (mask & 64) != 0 ? ToolbarPosition.TOP : toolbarPosition, (mask & 128) != 0 ? false : leftToRight, (mask & 256) != 0 ? true : showNavigationButtons, (mask & 512) != 0 ? true : allowZoom, (mask & 1024) != 0 ? true : hardwareBack, (mask & 2048) != 0 ? true : pauseMedia, (mask & 4096) != 0 ? null : customUserAgent, (mask & 8192) != 0 ? true : isolated);
    }
}
