/*
 * Abstract base for a browser session that is both a URL opener and a browser control. It keeps
 * the Android context, a lifecycle scope, the browser options, a flow helper and the page-loaded
 * and finished callbacks, and subclasses can reach them only through protected final getters. It
 * implements none of the interface methods itself, so each concrete subclass supplies the opening
 * and control behaviour.
 */
package app.browser;

import android.content.Context;

import app.browser.helpers.FlowHelper;
import app.browser.options.BrowserOptions;
import app.browser.routing.BrowserControl;
import app.browser.routing.UrlOpener;

import n3.a_2;

import o3.l_2;

import w3.h0_2;

public abstract class BrowserSessionBase implements UrlOpener, BrowserControl {
    private final Context context;
    private final h0_2 lifecycleScope;
    private final BrowserOptions options;
    private final FlowHelper flowHelper;
    /**
     * Both callbacks are only stored here; the subclass that fetches them through the getters
     * decides when either one fires.
     */
    private final a_2 onBrowserPageLoaded;
    private final a_2 onBrowserFinished;

    public BrowserSessionBase(Context context, h0_2 lifecycleScope, BrowserOptions options, FlowHelper flowHelper, a_2 onBrowserPageLoaded, a_2 onBrowserFinished) {
        l_2.e(context, "context");
        l_2.e(lifecycleScope, "lifecycleScope");
        l_2.e(options, "options");
        l_2.e(flowHelper, "flowHelper");
        l_2.e(onBrowserPageLoaded, "onBrowserPageLoaded");
        l_2.e(onBrowserFinished, "onBrowserFinished");
        this.context = context;
        this.lifecycleScope = lifecycleScope;
        this.options = options;
        this.flowHelper = flowHelper;
        this.onBrowserPageLoaded = onBrowserPageLoaded;
        this.onBrowserFinished = onBrowserFinished;
    }

    protected final Context getContext() {
        return this.context;
    }

    protected final FlowHelper getFlowHelper() {
        return this.flowHelper;
    }

    protected final h0_2 getLifecycleScope() {
        return this.lifecycleScope;
    }

    protected final a_2 getOnBrowserFinished() {
        return this.onBrowserFinished;
    }

    protected final a_2 getOnBrowserPageLoaded() {
        return this.onBrowserPageLoaded;
    }

    protected final BrowserOptions getOptions() {
        return this.options;
    }
}
