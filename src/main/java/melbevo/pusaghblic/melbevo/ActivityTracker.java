/*
 * Tracks the visible activity and turns its lifecycle events into messages 1001 and 1002 for a
 * ForegroundHandler on the manager's handler thread. A start or resume cancels any pending 1001
 * and sends 1002 at once. A stop of the current activity schedules 1001 after 3000 ms, so moving
 * from one activity to the next cancels it before it fires.
 */
package melbevo.pusaghblic.melbevo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final Handler handler;
    public WeakReference<Activity> currentActivity;

    public ActivityTracker(AppForegroundManager AppForegroundManager) {
        // AppForegroundManager.handlerThread must be set and started before this constructor runs,
        // because its looper is taken here.
        this.handler = new AppForegroundManager.ForegroundHandler(AppForegroundManager.handlerThread.getLooper());
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        markActive(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        markActive(activity);
    }

    public final void markActive(Activity activity) {
        // The reference is replaced only for a different activity, so repeated start and resume
        // calls reuse it.
        if (currentActivity == null || currentActivity.get() != activity) {
            currentActivity = new WeakReference<>(activity);
        }

        // mark that activity is currently alive
        handler.removeMessages(1001);
        handler.sendEmptyMessage(1002);
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // A stop also schedules the background message when no activity has been recorded yet.
        if (currentActivity == null || currentActivity.get() == activity) {
            // time to wait to make sure app is in background
            handler.sendEmptyMessageDelayed(1001, 3000L);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }
}
