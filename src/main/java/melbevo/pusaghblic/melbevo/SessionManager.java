/*
 * Runs the app session lifecycle from a lazily created singleton. start reads the signals config
 * and, when sessions are enabled, opens a session with a random UUID and zeroed counters; it then
 * starts the timer and location tracking if the account checks allow them. stop records the end
 * time, asks a running timer to stop after the configured timeout, and detaches location updates.
 * The static helpers fetch the signals config from ServiceLocator by app id or account id.
 */
package melbevo.pusaghblic.melbevo;

import android.os.Handler;
import android.os.SystemClock;

import adsdk.external.location.provider.api.client.LocationClient;

import java.util.UUID;

public class SessionManager {
    public SessionTimer timer;
    public TaskQueue taskQueue;
    public boolean running;

    /**
     * The holder idiom creates the instance the first time Holder is loaded.
     */
    public static SessionManager instance() {
        return Holder.INSTANCE;
    }

    public static SessionSnapshot snapshot() {
        BaseConfig config = (SignalsConfig) ServiceLocator.getConfig("signals", AppContextHolder.getAppId(), null);
        return new SessionSnapshot(config.values);
    }

    public static SignalsConfig.Policy signalsPolicy() {
        SignalsConfig config = (SignalsConfig) ServiceLocator.getConfig("signals", AppContextHolder.getAppId(), null);
        return config.policy;
    }

    public static SignalsConfig.Settings signalsSettings() {
        SignalsConfig config = (SignalsConfig) ServiceLocator.getConfig("signals", AppContextHolder.getAppId(), null);
        return config.settings;
    }

    // Every known account has to allow the session timer; all checks are evaluated.
    public static boolean shouldStartTimer() {
        String accountId = AppContextHolder.getAccountId();
        SettingsSnapshot settings = SessionStore.getSnapshot();
        String snapshotAccountId = settings != null ? settings.accountId : null;
        boolean useAccountConfig = settings != null && settings.useAccountConfig;
        // Each check passes when its account id is absent. With no current account and no
        // snapshot, all three are true.
        boolean accountAllowed = accountId == null || settingsFor(accountId).timerConfig.enabled;
        boolean snapshotAllowed = snapshotAccountId == null || settings.timerAllowed;
        // Applies only when the snapshot asks for account config, and then reads the settings
        // stored under the snapshot's account.
        boolean linkedAllowed = !useAccountConfig || settingsFor(snapshotAccountId).timerConfig.enabled;
        return accountAllowed && snapshotAllowed && linkedAllowed;
    }

    // Every known account has to allow location tracking; all checks are evaluated.
    public static boolean shouldTrackLocation() {
        String accountId = AppContextHolder.getAccountId();
        SettingsSnapshot settings = SessionStore.getSnapshot();
        String snapshotAccountId = settings != null ? settings.accountId : null;
        boolean useAccountConfig = settings != null && settings.useAccountConfig;
        boolean accountAllowed = accountId == null || settingsFor(accountId).locationEnabled;
        boolean snapshotAllowed = snapshotAccountId == null || settings.locationAllowed;
        boolean linkedAllowed = !useAccountConfig || settingsFor(snapshotAccountId).locationEnabled;
        return accountAllowed && snapshotAllowed && linkedAllowed;
    }

    /**
     * Looks the signals config up once, so later reads find it loaded.
     */
    public static void ensureLoaded() {
        ServiceLocator.getConfig("signals", AppContextHolder.getAppId(), null);
    }

    public static SignalsConfig getConfig() {
        return (SignalsConfig) ServiceLocator.getConfig("signals", AppContextHolder.getAppId(), null);
    }

    /**
     * Uses the account id as the config key where the other helpers use the app id.
     */
    public static SignalsConfig.Settings settingsFor(String accountId) {
        SignalsConfig config = (SignalsConfig) ServiceLocator.getConfig("signals", accountId, null);
        return config.settings;
    }

    /**
     * The byte argument is ignored; Holder is the only caller shown.
     */
    public SessionManager(byte unused) {
    }

    public final synchronized void start() {
        ServiceLocator.getConfig("signals", AppContextHolder.getAppId(), null);
        Placeholder store = Placeholder.getInstance();
        store.enabled = signalsSettings().sessionsEnabled;
        // When sessions are disabled, the stored session id and times are cleared.
        if (!store.enabled) {
            store.sessionId = null;
            store.startTime = 0L;
            store.endTime = 0L;
        }
        StatsCounter counter = StatsCounter.getInstance();

        // A new session gets a UUID, a wall-clock start time and an elapsed-realtime base; its
        // activity and idle counters restart at zero.
        if (signalsSettings().sessionsEnabled) {
            String sessionId = UUID.randomUUID().toString();
            Placeholder.Holder.INSTANCE.sessionId = sessionId;
            Placeholder.Holder.INSTANCE.startTime = System.currentTimeMillis();
            Placeholder.Holder.INSTANCE.endTime = 0L;
            counter.startElapsed = SystemClock.elapsedRealtime();
            counter.activeTime = 0L;
            counter.idleTime = 0L;
            counter.lastActiveAt = 0L;
            counter.lastIdleAt = 0L;
            counter.idleCount = 0L;
        }

        // The timer and location tracking are gated separately, so either can run without the
        // other.
        if (shouldStartTimer()) {
            startTimer();
        }
        if (shouldTrackLocation()) {
            LocationTracker.getInstance().start();
        }
    }

    public final synchronized void stop() {
        StatsCounter.getInstance();
        if (signalsSettings().sessionsEnabled) {
            Placeholder.getInstance().endTime = System.currentTimeMillis();
        }
        if (running) {
            running = false;
            if (timer != null) {
                // The handler is flagged as stopping before the delayed message is posted. With a
                // sessionTimeout of 30, the message arrives after 30000 ms.
                timer.handler.stopping = true;
                Handler handler = timer.handler;
                // Message 2 is sent after the configured timeout in seconds
                handler.sendEmptyMessageDelayed(2, signalsSettings().sessionTimeout * 1000);
            }
        }
        // Updates are removed and the client disconnected only with location permission, but the
        // client reference is cleared either way.
        LocationTracker tracker = LocationTracker.getInstance();
        if (LocationTracker.hasLocationPermission()) {
            if (tracker.locationManager != null) {
                tracker.locationManager.removeUpdates(tracker);
            }
            LocationClient client = tracker.locationClient;
            if (client != null) {
                client.disconnect();
            }
        }
        tracker.locationClient = null;
    }

    public final synchronized void startTimer() {
        // The running flag makes repeated calls no-ops until stop clears it; the same SessionTimer
        // is reused across starts.
        if (running) {
            return;
        }
        running = true;
        if (timer == null) {
            timer = new SessionTimer();
        }
        timer.start();
    }

    public static final class Holder {
        public static final SessionManager INSTANCE = new SessionManager((byte) 0);
    }
}
