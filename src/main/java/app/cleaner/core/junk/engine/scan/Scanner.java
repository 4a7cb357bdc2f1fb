/*
 * Runs one junk scan over five sources at once and gathers their results into this shared
 * instance. The sources are per-package cache sizes for stored records, a running-app memory scan,
 * a file scan, a size scan and a search for apk files. start resets every total, list and done
 * flag, starts each scan with a listener that writes back into these fields, and arms a timeout.
 * report does nothing until all five done flags are set, then hands the groups to the scan
 * fragment. The timeout stops the scans and forces every flag, so report goes through even if a
 * scan never ends.
 */
package app.cleaner.core.junk.engine.scan;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.cleaner.core.common.module.scan.apps.AppItem;
import app.cleaner.core.common.module.scan.apps.TaskCallback;
import app.cleaner.core.common.module.scan.apps.TaskManager;
import app.cleaner.core.common.module.scan.folder.task.ScanTask;
import app.feature.scan.callback.junk.JunkScanProgressListener;
import app.cleaner.sdk.core.engine.module.files.MediaFile;
import app.cleaner.core.junk.engine.scanner.apk.ApkScanner;
import app.cleaner.core.junk.engine.scanner.apk.ApkTaskListener;
import app.cleaner.sdk.core.engine.module.files.media.MediaScanTask;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import app.cleaner.core.junk.engine.scanner.cache.CacheScanner;
import app.cleaner.core.junk.engine.scanner.cache.CacheSizeListener;
import app.cleaner.core.junk.engine.scanner.cache.size.SizeTask;
import app.cleaner.sdk.core.engine.module.memory.MemoryServiceManager;
import app.cleaner.core.junk.engine.scanner.size.SizeScanner;
import app.cleaner.core.junk.engine.scanner.size.SizeTaskListener;
import app.cleaner.core.junk.engine.scanner.size.task.SizeScanTask;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import melbevo.pusaghblic.melbevo.AppConfig;
import lite.manager.clean.dor.junk.JunkScanFragment;
import lite.manager.clean.dor.promote.PromoteFragment;

public class Scanner {
    public long apkSize;
    public List<MediaFile> apkItems = new ArrayList();
    public long cacheSize;
    public List<RunningAppInfo> cacheItems = new ArrayList();
    public Callback callback;
    public boolean cacheDone;
    public boolean residualDone;
    public long residualSize;
    public List<RunningAppInfo> residualItems = new ArrayList();
    public long fileSize;
    public List<AppItem> fileItems = new ArrayList();
    public boolean fileDone;
    public long sizeTotal;
    public List<RunningAppInfo> sizeItems = new ArrayList();
    public boolean sizeDone;

    /**
     * The JVM builds INSTANCE the first time InstanceHolder is used, which also creates its
     * Handler on that thread.
     */
    public static class InstanceHolder {
        public static final Scanner INSTANCE = new Scanner();
    }

    /**
     * Added to by the cache and memory listeners, but overwritten in report with the sum of the
     * five subtotals whenever a callback is set.
     */
    public long grandTotal;
    /**
     * Kept so that stop can hand the same object back to MemoryServiceManager.cancel.
     */
    public MemoryServiceManager.ProgressListener packageCallback;
    public boolean listDone;
    /**
     * A Handler made with no arguments binds to the creating thread's Looper and throws if there
     * is none, so timeoutTask runs on that thread.
     */
    public Handler handler = new Handler();
    public long startTime;
    /**
     * 15000 ms, so results are forced 15 seconds after start.
     */
    public long timeoutMillis = 15000L;
    /**
     * Running sum across all listeners, sent with each progress update; unlike grandTotal it is
     * never recomputed.
     */
    public long totalSize;
    // Stops all scanners and reports whatever was found once the timeout expires
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            Scanner.this.stop();
            Scanner.this.cacheDone = true;
            Scanner.this.listDone = true;
            Scanner.this.fileDone = true;
            Scanner.this.residualDone = true;
            Scanner.this.sizeDone = true;
            Scanner.this.report();
        }
    };

    /**
     * Clears the cache scanner's listener instead of cancelling its tasks, then cancels the other
     * four scans. It sets no done flags; timeoutTask does that.
     */
    public void stop() {
        CacheScanner.InstanceHolder.INSTANCE.listener = null;
        TaskManager.Holder.INSTANCE.cancel();
        SizeScanner.InstanceHolder.INSTANCE.cancel();
        MemoryServiceManager.Holder.INSTANCE.cancel(this.packageCallback);
        ApkScanner.InstanceHolder.INSTANCE.task.cancel(true);
    }

    public void start() {
        this.startTime = System.currentTimeMillis();
        // Everything is reset before any scan starts, because listeners add to these fields and
        // the listDone and residualDone guards would otherwise drop the new results.
        this.grandTotal = 0;
        this.totalSize = 0;
        this.cacheSize = 0;
        this.residualSize = 0;
        this.fileSize = 0;
        this.sizeTotal = 0;
        this.apkSize = 0;
        this.cacheDone = false;
        this.listDone = false;
        this.residualDone = false;
        this.fileDone = false;
        this.sizeDone = false;
        this.cacheItems.clear();
        this.residualItems.clear();
        this.fileItems.clear();
        this.sizeItems.clear();
        this.apkItems.clear();
        CacheScanner cacheScanner = CacheScanner.getInstance();
        // The listener is set before any size task runs, so the tasks' completion can reach it.
        cacheScanner.listener = new StatusListener(this);
        try {
            AtomicLong scannedSize = new AtomicLong(0L);
            AtomicInteger scannedCount = new AtomicInteger(0);
            ArrayList<RunningAppInfo> results = new ArrayList<>();
            List records = AppConfig.findAll(RunningAppInfo.class, null, false, false, false, false);
            int size = records.size();
            if (size != 0) {
                // One size query per stored package
                for (RunningAppInfo cacheInfo : (List<RunningAppInfo>) records) {
                    // Every task gets the same counter, byte sum, result list and expected count,
                    // shared across all stored packages.
                    BackgroundTask<RunningAppInfo, Void, RunningAppInfo> task = new SizeTask(new CacheSizeListener(cacheScanner, scannedCount, scannedSize, results, size));
                    task.execute(cacheScanner.executor, new RunningAppInfo[]{cacheInfo});
                }
            } else {
                // With no stored records no task runs, so the cache list is reported complete at
                // once with an empty list and zero bytes.
                CacheScanner.Listener listener = cacheScanner.listener;
                if (listener != null) {
                    ((StatusListener) listener).onComplete(results, 0L);
                }
            }
        } catch (Exception e) {
            // Any failure while loading records or launching tasks marks the cache list done
            // through onError with code 4.
            e.printStackTrace();
            CacheScanner.Listener listener = cacheScanner.listener;
            if (listener != null) {
                ((StatusListener) listener).onError(4, e.getMessage());
            }
        }
        this.packageCallback = new PackageCallback(this);
        MemoryServiceManager.getInstance().start(false, true, this.packageCallback, null);
        TaskManager fileScanner = TaskManager.getInstance();
        fileScanner.listener = new FileCallback(this);
        fileScanner.task = new ScanTask(new TaskCallback(fileScanner));
        // Each scanner gets a new task on every start, run on that scanner's own executor.
        fileScanner.task.execute(fileScanner.executor, new Void[0]);
        SizeScanner sizeScanner = SizeScanner.getInstance();
        sizeScanner.listener = new SizeCallback(this);
        sizeScanner.task = new SizeScanTask(new SizeTaskListener(sizeScanner));
        sizeScanner.task.execute(sizeScanner.executor, new Void[0]);
        // The extension list holds the single entry apk.
        List<String> exts = new ArrayList<>();
        exts.add("apk");
        ApkScanner apkScanner = ApkScanner.getInstance();
        apkScanner.listener = new AppCallback(this);
        apkScanner.task = new MediaScanTask(0L, new ApkTaskListener(apkScanner));
        apkScanner.task.execute(apkScanner.executor, new List[]{exts});
        // Posted last, after every scan has been launched; report removes it once all flags are
        // set.
        this.handler.postDelayed(this.timeoutTask, this.timeoutMillis);
    }

    /**
     * Any listener may call this when its part ends, but it acts only once all five flags are
     * true. With cache 100, residual 50, file 0, size 20 and apk 30, grandTotal becomes 200 and
     * the five groups are added; with every subtotal zero the promote screen is shown instead.
     */
    public final void report() {
        if (this.cacheDone && this.listDone && this.fileDone && this.residualDone && this.sizeDone) {

            // Removing the timeout keeps it from calling report again after results were shown,
            // which would add the groups a second time.
            this.handler.removeCallbacks(this.timeoutTask);
            if (this.callback != null) {
                this.grandTotal = this.cacheSize + this.residualSize + this.fileSize + this.sizeTotal + this.apkSize;
                JunkScanProgressListener fragmentCallback = (JunkScanProgressListener) this.callback;
                JunkScanFragment fragment = fragmentCallback.fragment;
                fragment.totalSize = this.grandTotal;
                long junkSize = fragment.totalSize;
                if (junkSize == 0L) {
                    // Nothing was found, so back navigation is unlocked before the fragment swaps
                    // itself for the promote screen.
                    fragmentCallback.fragment.activity.setBackLocked(false);
                    fragment.replaceFragment(PromoteFragment.newInstance(fragment.activity.getString(2131558540), "0"));
                } else {
                    // Result lists are taken from the shared scanner instance
                    fragmentCallback.fragment.addCacheGroup(InstanceHolder.INSTANCE.cacheItems, this.cacheSize);
                    fragmentCallback.fragment.addRunningAppGroup(InstanceHolder.INSTANCE.residualItems, this.residualSize);
                    fragmentCallback.fragment.updateGroups(InstanceHolder.INSTANCE.fileItems);
                    fragmentCallback.fragment.addProcessGroup(InstanceHolder.INSTANCE.sizeItems, this.sizeTotal);
                    fragmentCallback.fragment.addApkGroup(InstanceHolder.INSTANCE.apkItems, this.apkSize);
                }
            }
        }
    }

    /**
     * Static accessor for the residual done flag of the given scanner.
     */
    public static boolean isResidualDone(Scanner scanner) {
        return scanner.residualDone;
    }

    /**
     * Told the running total and the name of each item found; report casts it to
     * JunkScanProgressListener.
     */
    public interface Callback {
        void onProgress(long currentSize, String name);
    }
}
