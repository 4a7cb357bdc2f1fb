/*
 * Runs a junk scan and collects its results into groups for a checkable expandable list.
 * onCreateView installs a progress listener on the shared Scanner instance and starts it, while
 * EventBus status events refresh five fixed adapter rows with a formatted size and a scanning or
 * finished marker. Four builder methods each create one JunkGroup on a BackgroundExecutor thread,
 * add it to groups and its children to checkableChildren, set their done flag and call
 * onScanFinished. onScanFinished hands off to ReadyCheck only once all five flags are true. Static
 * accessors expose the fragment's state to code that holds a reference to it.
 */
package lite.manager.clean.dor.junk;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseActivity;
import lite.manager.clean.dor.base.BaseFragment;
import lite.manager.clean.dor.junk.adapter.BaseCheckableExpandableRecyclerViewAdapter;
import lite.manager.clean.dor.junk.adapter.JunkScanAdapter;

import adkit.mediation.core.threads.executor.BackgroundExecutor;
import app.feature.scan.callback.junk.JunkGroupingTask;
import app.feature.scan.callback.junk.ReadyCheck;
import app.feature.scan.callback.junk.JunkScanProgressListener;
import app.cleaner.core.junk.engine.scan.Scanner;
import app.cleaner.core.junk.engine.status.SizeStatus;
import app.cleaner.core.junk.engine.status.FileStatus;
import app.cleaner.core.junk.engine.status.ResidualStatus;
import app.cleaner.core.junk.engine.status.ScanStatus;
import app.cleaner.core.junk.engine.status.ApkStatus;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import app.cleaner.sdk.core.engine.module.files.ApkFile;
import app.cleaner.sdk.core.engine.module.files.MediaFile;
import app.cleaner.core.junk.engine.model.JunkItem;
import app.cleaner.core.junk.engine.model.JunkGroup;
import cleaner.lite.tools.home.util.SizeFormatter;

public class JunkScanFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public TextView countText, sizeText;
    public View progressBar;
    public long totalSize;

    /**
     * Each add...Group sets its flag whether or not it added a group. onScanFinished reads all
     * five.
     */
    public boolean apkDone, appsDone, processesDone, finished, cacheDone;
    /**
     * Captured in onCreateView just before the scanner starts, and read elsewhere through
     * getStartTime.
     */
    public long startTime;

    /**
     * Rows 0 to 4 of this adapter are the targets of the five status handlers below.
     */
    public JunkScanAdapter adapter;

    // Key selector type for groupBy
    public interface KeyFunction<K, V> {
        K key(V value);
    }

    /**
     * groups holds one JunkGroup per category that has results. checkableChildren pairs every
     * child with its group object, so the title and totals set after the loop are visible through
     * checkableChildren.
     */
    public List<JunkGroup> groups = new ArrayList<>();
    public List<BaseCheckableExpandableRecyclerViewAdapter.ParentChild<JunkGroup, JunkItem>> checkableChildren = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_junk_scan, container, false);
        recyclerView = rootView.findViewById(R.id.list);
        countText = rootView.findViewById(R.id.junk_count);
        sizeText = rootView.findViewById(R.id.junk_size);
        progressBar = rootView.findViewById(R.id.progress_bar);
        // Taken before Scanner.start, so it precedes any progress the scan reports.
        startTime = System.currentTimeMillis();
        adapter = new JunkScanAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The callback is assigned before start() so the listener is already in place when
        // scanning begins; INSTANCE is a single static holder, so each new scan screen replaces
        // the previous callback.
        Scanner.InstanceHolder.INSTANCE.callback = new JunkScanProgressListener(this);
        Scanner.InstanceHolder.INSTANCE.start();

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        // Registering here, before onCreateView starts the scanner, means the @Subscribe handlers
        // are already listening when the first status events can arrive.
        EventBus.getDefault().register(this);
        // Turns on the host's back lock, which JunkActivity checks to refuse back presses with a
        // toast.
        activity.setBackLocked(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on destroy, so a screen that is stopped and shown again still gets the events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every status handler sends a two-element payload (formatted size, then "finished" or
     * "scanning") to one fixed position: FileStatus 0, ResidualStatus 1, ScanStatus 2, ApkStatus
     * 3, SizeStatus 4. Passing a payload to notifyItemChanged lets the adapter's bind receive it
     * for a partial update. With no threadMode given, EventBus calls these handlers on the posting
     * thread.
     */
    @Subscribe
    public void onSysCacheUpdate(ScanStatus event) {
        List<Object> data = new ArrayList<>();
        data.add(SizeFormatter.format(event.size));
        data.add(event.finished ? "finished" : "scanning");
        adapter.notifyItemChanged(2, data);
    }

    @Subscribe
    public void onAppJunkUpdate(FileStatus event) {
        List<Object> data = new ArrayList<>();
        data.add(SizeFormatter.format(event.size));
        data.add(event.finished ? "finished" : "scanning");
        adapter.notifyItemChanged(0, data);
    }

    @Subscribe
    public void onMemoryJunkUpdate(ResidualStatus event) {
        List<Object> data = new ArrayList<>();
        data.add(SizeFormatter.format(event.size));
        data.add(event.finished ? "finished" : "scanning");
        adapter.notifyItemChanged(1, data);
    }

    @Subscribe
    public void onUselessApkUpdate(ApkStatus event) {
        List<Object> data = new ArrayList<>();
        data.add(SizeFormatter.format(event.size));
        data.add(event.finished ? "finished" : "scanning");
        adapter.notifyItemChanged(3, data);
    }

    @Subscribe
    public void onAdCacheUpdate(SizeStatus event) {
        List<Object> data = new ArrayList<>();
        data.add(SizeFormatter.format(event.size));
        data.add(event.finished ? "finished" : "scanning");
        adapter.notifyItemChanged(4, data);
    }

    /**
     * Builds the useless-APK group (type 4) via BackgroundExecutor.post. Null apks or size <= 0 adds no group
     * but still sets apkDone.
     */
    public final void addApkGroup(final List<MediaFile> apks, final long size) {
        BackgroundExecutor.post(new Runnable() {
            @Override
            public void run() {
                // The size argument only gates whether a group is built; the group's total is
                // summed from the kept entries. Entries whose type is not "apk" are skipped, so
                // two apk entries of 3 and 5 bytes give a total of 8 whatever size was passed.
                if (apks != null && size > 0) {
                    // This local shadows the field totalSize, so the field is left unchanged.
                    long totalSize = 0;
                    List<JunkItem> children = new ArrayList<>();
                    JunkGroup group = new JunkGroup();

                    for (MediaFile apk : apks) {
                        if (apk.isType("apk")) {
                            long s = apk.size;
                            totalSize += s;

                            Drawable icon;
                            ApkFile file = apk.file;
                            String path = file.path();
                            File apkFile = new File(path);
                            // The APK's own icon is used only when its path still exists and
                            // hasIcon is set; otherwise the svg_icon_apk drawable is used.
                            if (apkFile.exists() && file.hasIcon) {
                                icon = file.icon;
                            } else {
                                icon = activity.getResources().getDrawable(R.drawable.svg_icon_apk);
                            }

                            JunkItem child = new JunkItem();
                            child.name = child.label = apk.label;
                            child.size = s;
                            child.icon = icon;
                            children.add(child);

                            checkableChildren.add(new BaseCheckableExpandableRecyclerViewAdapter.ParentChild<>(group, child));
                        }
                    }

                    group.type = 4;
                    group.title = activity.getString(R.string.junk_useless_installation_packages);
                    group.totalSize = totalSize;
                    group.items = children;
                    groups.add(group);
                }

                // Reached on both paths, so a skipped or empty result still counts toward the five
                // flags that onScanFinished checks.
                apkDone = true;
                onScanFinished(JunkScanFragment.this);

            }
        });
    }

    /**
     * Builds the idle-process group (type 1) via BackgroundExecutor.post. totalSize is the size argument, not
     * a sum of the kept children.
     */
    public final void addProcessGroup(final List<RunningAppInfo> processes, final long size) {
        BackgroundExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (processes != null && size > 0) {
                    List<JunkItem> children = new ArrayList<>();
                    JunkGroup group = new JunkGroup();

                    for (RunningAppInfo processInfo : processes) {
                        // Processes whose getSize() is under 5000 are dropped; for sizes 3000 and
                        // 8000, only the 8000 entry is kept. The group is still added, with the
                        // size argument as its total, even when every entry is dropped.
                        if (processInfo.getSize() < 5000L) {
                            continue;
                        }

                        JunkItem child = new JunkItem();
                        child.name = processInfo.processName;
                        child.label = processInfo.getLabel();
                        child.size = processInfo.getSize();
                        children.add(child);

                        checkableChildren.add(new BaseCheckableExpandableRecyclerViewAdapter.ParentChild<>(group, child));
                    }

                    group.type = 1;
                    group.totalSize = size;
                    group.title = activity.getString(R.string.junk_idle_running_apps);
                    group.items = children;
                    groups.add(group);
                }

                processesDone = true;
                onScanFinished(JunkScanFragment.this);
            }
        });
    }

    /**
     * Builds the running-memory group (type 2) on a BackgroundExecutor thread, keeping only
     * entries with getSize() of at least 5000 and using the size argument as the total. appsDone
     * is set whether or not a group was added.
     */
    public final void addRunningAppGroup(final List<RunningAppInfo> appInfos, final long size) {
        BackgroundExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (appInfos != null && size > 0) {
                    List<JunkItem> children = new ArrayList<>();
                    JunkGroup group = new JunkGroup();

                    for (RunningAppInfo processInfo : appInfos) {
                        if (processInfo.getSize() <= 0) {
                            continue;
                        }

                        if (processInfo.getSize() < 5000L) {
                            continue;
                        }

                        JunkItem child = new JunkItem();
                        child.name = processInfo.processName;
                        child.label = processInfo.getLabel();
                        child.size = processInfo.getSize();
                        children.add(child);

                        checkableChildren.add(new BaseCheckableExpandableRecyclerViewAdapter.ParentChild<>(group, child));
                    }

                    group.type = 2;
                    group.title = activity.getString(R.string.junk_running_memory);
                    group.totalSize = size;
                    group.items = children;
                    groups.add(group);
                }
                appsDone = true;
                onScanFinished(JunkScanFragment.this);
            }
        });

    }

    /**
     * Builds the cache group (type 3) titled from clean_junk, keeping every entry whatever its
     * size. Blank labels become cache_unknown, and each child gets the recycle-bin icon. The list
     * and group are created up front but added only when infos is non-null and total is positive;
     * cacheDone is set either way.
     */
    public final void addCacheGroup(final List<RunningAppInfo> infos, final long total) {

        BackgroundExecutor.post(new Runnable() {
            @Override
            public void run() {
                List<JunkItem> children = new ArrayList<>();
                JunkGroup group = new JunkGroup();

                if (infos != null && total > 0) {

                    for (RunningAppInfo cache : infos) {
                        String label = cache.label;
                        if (TextUtils.isEmpty(label)) {
                            label = activity.getString(R.string.cache_unknown);
                        }
                        JunkItem child = new JunkItem();
                        child.name = label;
                        child.label = label;
                        child.size = cache.size;
                        child.icon = activity.getResources().getDrawable(R.drawable.svg_recyclebin);
                        children.add(child);

                        checkableChildren.add(new BaseCheckableExpandableRecyclerViewAdapter.ParentChild<>(group, child));
                    }

                    group.type = 3;
                    group.title = activity.getString(R.string.clean_junk);
                    group.totalSize = total;
                    group.items = children;
                    groups.add(group);
                }

                cacheDone = true;
                onScanFinished(JunkScanFragment.this);
            }
        });
    }

    /**
     * Called by each builder after it sets its flag, so whichever builder finishes last triggers
     * ReadyCheck. None of the four builders sets finished, so that flag must also be true before
     * anything runs. This step uses BackgroundExecutor.execute, whereas the builders use post.
     */
    public static void onScanFinished(final JunkScanFragment fragment) {
        if (fragment.apkDone && fragment.appsDone && fragment.processesDone && fragment.finished && fragment.cacheDone) {
            BackgroundExecutor.execute(new ReadyCheck(fragment));
        }
    }

    /**
     * These static accessors take the fragment explicitly, letting code outside the class that
     * holds a fragment reference read its activity, root view and start time.
     */
    public static BaseActivity getHostActivity(JunkScanFragment fragment) {
        return fragment.activity;
    }

    public static View getRootView(JunkScanFragment fragment) {
        return fragment.rootView;
    }

    public static long getStartTime(JunkScanFragment fragment) {
        return fragment.startTime;
    }

    /**
     * Raw-typed bridge to the generic groupBy; nothing checks that keyFunction accepts the list's
     * element type, so a mismatch only shows up when f.key runs.
     */
    public static Map groupBy(JunkScanFragment fragment, List list, KeyFunction keyFunction) {
        return fragment.groupBy(list, keyFunction);
    }

    /**
     * Groups list by the key that f gives, keeping list order inside each bucket; key order in the
     * map follows HashMap. An empty list gives an empty map, and a null key gets its own bucket.
     */
    public final <K, V> Map<K, List<V>> groupBy(List<V> list, KeyFunction<K, V> f) {
        Map<K, List<V>> grouped = new HashMap<>();
        // For elements x, y and z with keys a, b and a, the result is {a: [x, z], b: [y]}.
        for (V e : list) {
            K key = f.key(e);
            if (grouped.containsKey(key)) {
                grouped.get(key).add(e);
            } else {
                List<V> values = new ArrayList<>();
                values.add(e);
                grouped.put(key, values);
            }
        }
        return grouped;
    }

    /**
     * Hands results to JunkGroupingTask via BackgroundExecutor.post.
     */
    public final void updateGroups(List results) {
        // Returns at once; the grouping of results runs on the executor's thread, not the
        // caller's.
        BackgroundExecutor.post(new JunkGroupingTask(this, results));
    }

}
