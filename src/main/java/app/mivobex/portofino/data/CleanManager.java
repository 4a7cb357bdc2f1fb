/*
 * A singleton whose count is read from the shared AppConfig.appList on every call, so it follows
 * that list without keeping a copy.
 */
package app.mivobex.portofino.data;

import java.util.List;

import melbevo.pusaghblic.melbevo.AppConfig;

/** What a clean would go through: the apps the screens list. */
public class CleanManager {
    private static final CleanManager INSTANCE = new CleanManager();

    public static CleanManager getInstance() {
        return INSTANCE;
    }

    /** The number of listed apps; 0 until the home screen has loaded them. */
    public int getCount() {
        List<String> apps = AppConfig.appList;
        return apps == null ? 0 : apps.size();
    }
}
