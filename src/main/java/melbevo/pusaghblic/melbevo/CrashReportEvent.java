/*
 * Builds a crash-reporting event. Its payload is a JSON string holding the throwable's simple
 * class name, message and full stack trace.
 */
package melbevo.pusaghblic.melbevo;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CrashReportEvent — "crashReporting"/"catchEvent" event whose payload is a
 * JSON description of the given throwable.
 */
public final class CrashReportEvent extends Event {

    public CrashReportEvent(Throwable throwable) {
        super("crashReporting", "catchEvent");

        JSONObject crashData = new JSONObject();
        try {
            crashData.put("name", throwable.getClass().getSimpleName());
            crashData.put("message", throwable.getMessage());
            crashData.put("stack", Log.getStackTraceString(throwable));
            // Records the thread that constructs the event, which need not be the thread that
            // threw.
            crashData.put("thread", Thread.currentThread().getName());

            this.payload = crashData.toString();
        } catch (JSONException e) {
            // Suppress
        }
    }
}
