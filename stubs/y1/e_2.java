// Stand-in for the base of a Google Play services API client (a device service): it builds the API's client on its context.
package y1;

import android.content.Context;
import android.os.Looper;

public abstract class e_2 {
    private final Context context;
    private final y1.a_2 api;
    private final y1.a_2.d_2 options;

    /**
     * settings is ignored here; Play services reads its looper from it.
     */
    public e_2(Context context, y1.a_2 api, y1.a_2.d_2 options, a_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /** Builds the API's client through the API's builder, on this context and the main looper. */
    protected y1.a_2.f_2 buildClient() {
        return api.clientBuilder.b(context, Looper.getMainLooper(), new a2.e_2(), options, null, null);
    }

    /** The settings of an API client; c holds the defaults. */
    public static final class a_2 {
        public static final a_2 c = new a_2();

        private a_2() {
        }
    }
}
