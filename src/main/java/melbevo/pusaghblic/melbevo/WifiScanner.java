/*
 * Runs one Wi-Fi scan at a time and stores its results in a static list. start registers a
 * receiver on a new handler, posts a 10 second timeout and requests a scan; either the result
 * broadcast or the timeout calls stop, which unregisters and clears the handler and context. Each
 * result becomes a CachedAsset with an anonymized BSSID, an SSID that is dropped when the privacy
 * mode hides names, and RSSI, and "_nomap" networks are skipped unless the mode allows them.
 */
package melbevo.pusaghblic.melbevo;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class WifiScanner {

    /**
     * Null until the first broadcast arrives, then replaced as a whole by each later one.
     */
    public static List<CachedAsset> scanResults;

    /**
     * Non-null while a scan is running; start returns early when it is set.
     */
    public static Handler handler;

    public static final IntentFilter scanFilter = new IntentFilter(
            WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);


    public static Runnable timeoutTask;

    public static boolean registered;

    static {
        // Ends a scan whose result broadcast never arrives.
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                WifiScanner.stop();
            }
        };
    }

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    @SuppressLint({"WifiManagerPotentialLeak", "MissingPermission"})
    public static final BroadcastReceiver scanReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The manager is taken from the static context before stop nulls that field.
            final WifiManager wifiManager =
                    (WifiManager) WifiScanner.context.getSystemService(Context.WIFI_SERVICE);
            WifiScanner.stop();
            final List<ScanResult> scanResults = wifiManager.getScanResults();
            SessionManager.ensureLoaded();
            int privacy = SessionManager.getConfig()
                                        .settings
                                        .mode;
            // Example: when bit 2 is not enabled, "Home_nomap" is skipped; when bit 1 is enabled,
            // every stored SSID is null.
            boolean excludeNoMap = !AppConfig.isEnabled(privacy, 2);
            boolean hideName = AppConfig.isEnabled(privacy, 1);

            List<CachedAsset> assets = new ArrayList<>();
            if(scanResults != null) {
                for(ScanResult scanResult : scanResults) {
                    String ssid = scanResult.SSID;
                    boolean shouldSkipSsid =
                            excludeNoMap && ssid != null && ssid.endsWith("_nomap");

                    if(!shouldSkipSsid) {
                        CachedAsset asset = new CachedAsset();
                        asset.bssid = AppConfig.anonymizeBssid(scanResult.BSSID);
                        asset.ssid = hideName ? null : scanResult.SSID;
                        asset.rssi = scanResult.level;
                        assets.add(asset);
                    }
                }
            }
            WifiScanner.scanResults = assets;
        }
    };

    public static void start() {
        // start(Looper) registers the receiver on this static context, so it must be set first, as
        // here.
        context = AppContextHolder.context;
        // The timeout and the receiver run on the calling thread's looper.
        start(Looper.myLooper());
    }

    @SuppressLint("MissingPermission")
    public static synchronized void start(final Looper looper) {
        if(handler != null) return;
        Context appContext = AppContextHolder.context;
        if(appContext == null) return;
        WifiManager wifiManager =
                (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        if(wifiManager == null || !wifiManager.isWifiEnabled()) {
            return;
        }
        handler = new Handler(looper);
        // Timeout of 10 000 ms, after which stop runs if no broadcast has arrived.
        handler.postDelayed(timeoutTask, 10_000L);
        // The flag keeps the receiver from being registered twice.
        if(!registered) {
            registered = true;
            context.registerReceiver(scanReceiver, scanFilter, null, handler);
        }
        wifiManager.startScan();
    }

    public static synchronized void stop() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(timeoutTask);
        if(registered) {
            registered = false;
            try {
                context.unregisterReceiver(scanReceiver);
            }catch(IllegalArgumentException ignored) {
            }
        }
        // Clearing the handler lets the next start run a new scan.
        handler = null;
        context = null;
    }
}
