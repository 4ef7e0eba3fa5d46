/*
 * Holds one process-wide application Context behind a single static instance; setContext stores
 * the application context of whatever it is given, and passing null clears the held value.
 */
package ad.tracking;

import android.content.Context;

public final class AppContextHolder {

    public static final AppContextHolder instance = new AppContextHolder();
    public Context context;

    public static AppContextHolder getInstance() {
        return instance;
    }

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context2) {
        Context context3 = null;
        if (context2 != null) {
            context3 = context2.getApplicationContext();
        }
        context = context3;
    }
}
