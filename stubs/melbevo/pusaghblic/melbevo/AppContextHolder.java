/* Stand-in for the ad SDK's holder of the application context it works in and of its app and account ids. */
package melbevo.pusaghblic.melbevo;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    public static Context context;
    public static String appId;
    public static String accountId;

    public static Application getApplication() {
        return context == null ? null : (Application) context.getApplicationContext();
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAccountId() {
        return accountId;
    }
}
