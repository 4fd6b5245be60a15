// Stand-in for Capacitor's plug-in base: the host sets its context and registers its listeners.
package com.getcapacitor;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class u0_2 {
    private final List<BiConsumer<String, j0_2>> listeners = new CopyOnWriteArrayList<>();
    private volatile Context context;

    /** The host's part: the app context the plug-in runs in. */
    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The host's part: listener gets the name and data of every event the plug-in raises. */
    public void addListener(BiConsumer<String, j0_2> listener) {
        listeners.add(listener);
    }

    protected void notifyListeners(String eventName, j0_2 data) {
        for (BiConsumer<String, j0_2> listener : listeners) {
            listener.accept(eventName, data);
        }
    }
}
