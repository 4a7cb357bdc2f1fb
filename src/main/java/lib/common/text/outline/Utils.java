/*
 * Static, stateless helpers that build strings or forward to Android and SDK calls. The concat and
 * join overloads differ in argument types and in returning a String or a still-open StringBuilder.
 * Every overload whose first argument is an int passes it to the StringBuilder constructor as the
 * initial capacity, so that int never reaches the text.
 */
package lib.common.text.outline;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.renderscript.Allocation;
import android.renderscript.Element;

import lib.service.client.internal.support.impl.SdkSupport;
import lib.service.client.internal.config.flags.ConfigEntry;
import lib.service.client.internal.remote.RemoteService;
import melbevo.pusaghblic.melbevo.CrashReportEvent;
import melbevo.pusaghblic.melbevo.ErrorContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;

public class Utils {
    /**
     * Linear map with no clamping: value 5, inMin 1, scale 2, add 10 gives 10 + (5 - 1) * 2 = 18.
     */
    public static float scale(float value, float inMin, float scale, float add) {
        return add + ((value - inMin) * scale);
    }

	/**
	 * String.valueOf maps null to "null", so lengthPlus(null, 2) is 6 and lengthPlus("abc", 2) is
	 * 5.
	 */
	public static int lengthPlus(String name, int add) {
		return add + String.valueOf(name).length();
	}
	
	/**
	 * Logs through SdkSupport and returns, without throwing, a new RemoteException that carries
	 * neither the message nor the cause.
	 */
	public static RemoteException remoteError(String err, Throwable e) {
		SdkSupport.logError(err, e);
		return new RemoteException();
	}

	/**
	 * The binder must be read before recycle(); once this returns, the Parcel is recycled and the
	 * caller must not use it again.
	 */
	public static RemoteService readBinder(Parcel from) {
		RemoteService p = RemoteService.Stub.asInterface(from.readStrongBinder());
		from.recycle();
		return p;
	}

    public static String concat(int n1, String n2, int n3) {
        // concat(16, "id=", 7) returns "id=7", and a negative capacity makes the constructor
        // throw.
        return new StringBuilder(n1)
                .append(n2)
                .append(n3)
                .toString();
    }

    public static String concat(int n, String n2, int n22, String n3, int n4) {return new StringBuilder(n)
            .append(n2)
            .append(n22)
            .append(n3)
            .append(n4)
            .toString();}

    public static String concat(int n, String n2, String n4) {
        return new StringBuilder(n)
                .append(n2)
                .append(n4)
                .toString();
    }

    public static String concat(int n, String n2, String n4, String n5) {
        return new StringBuilder(n)
                .append(n2)
                .append(n4)
                .append(n5)
                .toString();
    }

    /**
     * Appends to the caller's builder, so any earlier content stays in front; a null recyclerView
     * is appended as "null" and then fails at getAdapter.
     */
    public static String appendLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter()).append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        return sb.toString();
    }

    public static String concat(String it, int s2, String s3) {
        return it + s2 + s3;
    }

    public static String concat(String it, Fragment fragment, String s3) {
        return it + fragment + s3;
    }

    public static String concat(String s, String error) {return s + error;}

    public static String concat(String s, String error, String s2) {
        return s + error + s2;
    }

    /**
     * Mutates sb1, and the result includes whatever it held before.
     */
    public static String concat(StringBuilder sb1, String s, String s2) {
        sb1.append(s);
        sb1.append(s2);
        return sb1.toString();
    }

    /**
     * Returns the builder, not a String, so callers can keep appending.
     */
    public static StringBuilder concat(int n, String n2, String n4, String n6, String n8) {
        return new StringBuilder(n)
                .append(n2)
                .append(n4)
                .append(n6)
                .append(n8);
    }

    public static StringBuilder concat(String n2) {
        return new StringBuilder().append(n2);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, reporting
     * no failure.
     */
    public static void saveString(SharedPreferences prefs, String key, String val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        editor.apply();
    }

    /**
     * Java chooses this overload over the Exception one for a JSONException argument; both wrap
     * the exception and report it the same way.
     */
    public static void reportError(JSONException e, ErrorContext context) {
        context.report(new CrashReportEvent(e));
    }

    public static void reportError(Exception e, ErrorContext context) {
        context.report(new CrashReportEvent(e));
    }

    public static String join(String s, int length) {
        return s + length;
    }

    public static void logFragment(String msg, Fragment currentFragment, String tag) {
        Log.v(tag, msg + currentFragment);
    }

    /**
     * The two SdkSupport.register calls run before the map update, and entry itself is not stored
     * in the map.
     */
    public static void register(String key, String value, ConfigEntry entry, String s, LinkedHashMap map, String mapKey, ConfigEntry mapValue) {
        SdkSupport.register(key, value);
        SdkSupport.register(entry, s);
        // The same map receives mapKey as the key and mapValue as the value.
        map.put(mapKey, mapValue);
    }

    public static void addAll(ArrayList list, String first, String second, String third, String fourth) {
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }

    public static StringBuilder join(String first, String second) {
        return new StringBuilder()
                .append(first)
                .append(second);
    }

    public static boolean isCompatible(Allocation output, Element element) {
        return output.getType().getElement().isCompatible(element);
    }

    /**
     * Any list already stored under the one-character key is replaced; the returned list is new
     * and holds only the three strings, not items.
     */
    public static ArrayList storeAndList(char key, HashMap map, ArrayList items, String first, String second, String third) {
        map.put(String.valueOf(key), items);
        ArrayList result = new ArrayList();
        result.add(first);
        result.add(second);
        result.add(third);
        return result;
    }
}
