package app.sms;

import android.content.Context;

import q2.i_2;

import y1.e_2;

public abstract class SmsRetrieverClient extends e_2 {
    private static final y1.a_2.g_2 clientKey = new y1.a_2.g_2();
    private static final y1.a_2.a_3 clientBuilder = new SmsRetrieverClientFactory();
    /**
     * Static fields initialise in declaration order. clientBuilder and clientKey must stay above
     * this line, or API would be built with null.
     */
    private static final y1.a_2 API = new y1.a_2("SmsRetriever.API", clientBuilder, clientKey);

    public SmsRetrieverClient(Context context) {
        super(context, API, y1.a_2.d_2.a, e_2.a_2.c);
    }
    public abstract i_2 getSmsClient();
}
