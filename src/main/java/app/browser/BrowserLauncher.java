/*
 * Opens a URL in whichever app handles an ACTION_VIEW intent for it, then reports through the
 * completion handler whether the activity could be started.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;

import app.browser.routing.UrlOpener;

import o3.l_2;

public final class BrowserLauncher implements UrlOpener {
    private final Context context;

    public BrowserLauncher(Context context) {
        l_2.e(context, "context");
        this.context = context;
    }


    @Override
    public void open(String url, n3.l_2 completionHandler) {
        l_2.e(url, "url");
        l_2.e(completionHandler, "completionHandler");
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The calling package name is sent as the browser application id extra, so a browser
            // can link repeated opens from this app.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, this.context.getPackageName());
            this.context.startActivity(intent);
            completionHandler.g(true);
        } catch (Exception e) {
            completionHandler.g(false);
        }
    }
}
