// Stand-in for a Google Play services API (a device service): its name, the builder of its client and that client's key.
package y1;

import android.content.Context;
import android.os.Looper;

public final class a_2 {
    final a_3 clientBuilder;

    /** name and clientKey identify the API to the device's service, which is not here. */
    public a_2(String name, a_3 clientBuilder, g_2 clientKey) {
        // Name and key are ignored; Play services rejects a null builder or key.
        this.clientBuilder = clientBuilder;
    }

    /** Builds the API's client. */
    public abstract static class a_3 {
        public abstract f_2 b(Context context, Looper looper, a2.e_2 clientSettings, Object apiOptions, z1.c_2 callbacks, z1.h_2 listener);
    }

    /** The key of an API's client. */
    public static final class g_2 {
    }

    /** An API's options; a is the one that says there are none. */
    public interface d_2 {
        a_3 a = new a_3();

        final class a_3 implements d_2 {
            private a_3() {
            }
        }
    }

    /** An API's client. */
    public interface f_2 {
    }
}
