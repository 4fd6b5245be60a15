// Stand-in for AndroidX's FileProvider: gives a file in the cache folder its content URI under the provider's authority.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    /** content://authority/cache/<path in the cache folder>; a file elsewhere has no URI. */
    public static Uri h(Context context, String authority, File file) {
        String root = context.getCacheDir().getAbsolutePath() + File.separator;
        String path = file.getAbsolutePath();
        if (!path.startsWith(root)) {
            throw new IllegalArgumentException("No configured root holds " + path);
        }
        // The root and its "cache" name are fixed in this stub; AndroidX's FileProvider reads both
        // from its XML paths and compares canonical paths.
        return new Uri.Builder().scheme("content").authority(authority).path("cache/" + path.substring(root.length())).build();
    }
}
