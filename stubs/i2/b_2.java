// Stand-in for the SMS retriever's connected client in Google Play services (a device service); it reads no SMS.
package i2;

import android.content.Context;
import android.os.Looper;

public final class b_2 implements y1.a_2.f_2 {
    private final Context context;

    /**
     * Only context is kept; the looper, settings, callbacks and listener are ignored.
     */
    public b_2(Context context, Looper looper, a2.e_2 clientSettings, z1.c_2 callbacks, z1.h_2 listener) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
