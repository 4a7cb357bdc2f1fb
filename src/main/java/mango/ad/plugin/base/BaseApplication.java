/*
 * Fills four static fields in onCreate: instance and application hold the same object, as do
 * context and appContext, and all four are null until onCreate runs.
 */
package mango.ad.plugin.base;

import android.app.Application;
import android.content.Context;

/** The app's Application base; keeps the application and its context where every part reads them. */
public class BaseApplication extends Application {
    public static Application instance;

    public static Application application;

    public static Context context;

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        application = this;
        context = getApplicationContext();
        appContext = context;
    }
}
