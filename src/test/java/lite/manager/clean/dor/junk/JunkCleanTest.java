/*
 * Runs the junk scan and clean screens against a prepared device: apps with cache stats, files
 * under external storage, an APK listed through a media provider, and running processes whose PSS
 * comes from the ShadowMeasuredActivityManager map. Each test binds a real MemoryService unless it
 * wants the 15 s timeout, opens JunkActivity, and polls the main looper with short sleeps until
 * the background scan has shown its result. The expected sizes follow from setUpJunk: junk files
 * 5000, memory 10,240,000, cache 8000, APK 5000 and idle memory 4,096,000, which make 14,354,000
 * in all.
 */
package lite.manager.clean.dor.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cleaner.core.junk.engine.model.JunkGroup;
import app.cleaner.core.junk.engine.scan.Scanner;
import app.cleaner.core.junk.engine.status.ApkStatus;
import app.cleaner.sdk.core.engine.module.memory.ShadowMeasuredActivityManager;
import cleaner.lite.tools.home.util.SizeFormatter;
import lite.manager.clean.dor.R;
import lite.manager.clean.dor.junk.core.memory.MemoryService;
import lite.manager.clean.dor.promote.PromoteFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMeasuredActivityManager.class, qualifiers = "w360dp-h800dp")
public class JunkCleanTest {

    /** The media store's file table, listing the paths the test puts in. */
    public static class MediaFiles extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric creates reads what the test adds;
         * setUp clears it.
         */
        static final List<String> PATHS = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are the caller's projection, and each row carries only the path, in the
            // first column.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : PATHS) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application app;
    private File root;
    private ActivityController<JunkActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        MediaFiles.PATHS.clear();
        ShadowMeasuredActivityManager.PSS_KB.clear();
        // Registered under the media authority, so MediaStore queries reach this provider.
        Robolectric.setupContentProvider(MediaFiles.class, "media");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Tests that have already destroyed the activity either set controller to null or
            // rebuild it, so only a live activity is closed here.
            controller.pause().stop().destroy();
        }
    }

    private void bindMemoryService() {
        Intent intent = new Intent(app, MemoryService.class);
        // bindService for MemoryService then connects to the binder of a service built here;
        // without it the scan ends only on its timeout.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MemoryService.class),
                Robolectric.buildService(MemoryService.class, intent).create().get().onBind(intent));
    }

    /** Two apps with cache (one has no stats), an APK, two junk folders and two running apps. */
    private void setUpJunk() throws Exception {
        // Cache of 7000 plus external cache of 1000 make the 8000 cache row.
        installApp("com.example.cached", 7000, 1000);
        // -1 installs the app with no stats, so it adds nothing to the cache row.
        installApp("com.example.nostats", -1, 0);
        // The log and thumbnail files make the 5000 junk-files row; the 9000-byte song isn't
        // counted.
        file("Logs/app.log", 3000);
        file("DCIM/.thumbnails/t.jpg", 2000);
        file("Music/song.mp3", 9000);
        File apk = file("Download/game.apk", 5000);
        // The APK is found only through the media provider's path list.
        MediaFiles.PATHS.add(apk.getPath());
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.example.game";
        archive.applicationInfo = new ApplicationInfo();
        archive.applicationInfo.packageName = "com.example.game";
        archive.applicationInfo.nonLocalizedLabel = "Game";
        // The archive info lets the APK be read as the Game package.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // Only the cached process counts as idle, 4000 KB; both processes make the memory row,
        // (4000 + 6000) × 1024 bytes.
        processes.add(process("com.example.cached", 201, 4000, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED));
        processes.add(process("com.example.front", 202, 6000, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND));
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(processes);
    }

    private void installApp(String name, long cache, long externalCache) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = name;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Returns before any stats are added.
        if (cache < 0) {
            return;
        }
        PackageStats stats = new PackageStats(name);
        stats.cacheSize = cache;
        stats.externalCacheSize = externalCache;
        shadowOf(app.getPackageManager()).addPackage(info, stats);
    }

    private File file(String path, int size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes zero bytes of the given length, so the file's size is exact.
            out.write(new byte[size]);
        }
        return file;
    }

    private static ActivityManager.RunningAppProcessInfo process(String name, int pid, int pssKb, int importance) {
        // The PSS in kilobytes is kept under the pid in the shadow's static map, which setUp
        // clears.
        ShadowMeasuredActivityManager.PSS_KB.put(pid, pssKb);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(name, pid, new String[]{name});
        process.importance = importance;
        return process;
    }

    private Fragment shown() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Opens the junk screen and runs the main looper until the scan has shown its result. */
    private JunkScanFragment scan() throws Exception {
        // setup runs the activity to resumed, and the scan fragment is then the shown content.
        controller = Robolectric.buildActivity(JunkActivity.class).setup();
        JunkScanFragment fragment = (JunkScanFragment) shown();
        // At most 2000 rounds; the loop stops when the result layout shows or another fragment
        // replaces the scan, as happens when nothing is found. The sleep gives the background scan
        // time between idles.
        for (int step = 0; step < 2000 && shown() == fragment
                && fragment.rootView.findViewById(R.id.scan_layout).getVisibility() != View.VISIBLE; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Returned even if the loop ran out, so callers assert the state themselves.
        return fragment;
    }

    /** Moves the clock on in steps, so each step draws the frames the animations ask for. */
    private static void advance(long millis) {
        // Rounds up to 100 ms steps, so 1800 is 18 steps.
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private String row(JunkScanFragment fragment, int position) {
        RecyclerView list = fragment.rootView.findViewById(R.id.list);
        // A frame lays the rows out anew.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // findViewByPosition returns only a row that has been laid out, and the done mark must
        // show on each row read.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertEquals(View.VISIBLE, row.findViewById(R.id.junk_row_done).getVisibility());
        return ((TextView) row.findViewById(R.id.junk_row_size)).getText().toString();
    }

    @Test
    public void scanFillsTheFiveRowsAndGroupsTheJunkFoundBeforeTheTimeout() throws Exception {
        bindMemoryService();
        setUpJunk();
        // Measured on the Robolectric clock, which the idles move forward.
        long started = SystemClock.uptimeMillis();
        JunkScanFragment fragment = scan();

        assertEquals(View.VISIBLE, fragment.rootView.findViewById(R.id.scan_layout).getVisibility());
        // With the memory service bound, the scan finishes before its 15 s timeout.
        assertTrue(SystemClock.uptimeMillis() - started < 15000);
        long memory = (4000 + 6000) * 1024L;
        long idle = 4000 * 1024L;
        // Rows in order are junk files, memory, cache, APK and idle memory.
        assertEquals(SizeFormatter.format(5000), row(fragment, 0));
        assertEquals(SizeFormatter.format(memory), row(fragment, 1));
        assertEquals(SizeFormatter.format(8000), row(fragment, 2));
        assertEquals(SizeFormatter.format(5000), row(fragment, 3));
        assertEquals(SizeFormatter.format(idle), row(fragment, 4));

        long sum = 0;
        List<String> titles = new ArrayList<>();
        for (JunkGroup group : fragment.groups) {
            sum += group.totalSize;
            titles.add(group.title);
        }
        assertEquals(5, fragment.groups.size());
        // 8000 + 10,240,000 + 5000 + 4,096,000 + 5000 = 14,354,000.
        assertEquals(8000 + memory + 5000 + idle + 5000, fragment.totalSize);
        // The total is the sum of the group totals, so no item is counted twice.
        assertEquals(fragment.totalSize, sum);
        assertEquals(SizeFormatter.format(fragment.totalSize), fragment.countText.getText().toString());
        assertTrue(titles.contains(app.getString(R.string.junk_files)));
        RecyclerView groups = fragment.rootView.findViewById(R.id.group_list);
        assertEquals(5, groups.getAdapter().getItemCount());
        // The opened running-memory group shows each running app's own size.
        int running = titles.indexOf(app.getString(R.string.junk_running_memory));
        // Clicking the group's header opens it, and its two items follow at the next positions.
        groups.getLayoutManager().findViewByPosition(running).performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        List<String> sizes = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            View item = groups.getLayoutManager().findViewByPosition(running + i);
            sizes.add(((TextView) item.findViewById(R.id.junk_item_size)).getText().toString());
        }
        // The order isn't fixed, so each size is looked for in either item.
        assertTrue(sizes.contains(SizeFormatter.format(4000 * 1024L)));
        assertTrue(sizes.contains(SizeFormatter.format(6000 * 1024L)));
        // A tick changes no total.
        CheckBox box = groups.getLayoutManager().findViewByPosition(0).findViewById(R.id.junk_item_check);
        box.performClick();
        assertTrue(box.isChecked());
        assertEquals(sum, fragment.totalSize);
        // The finished scan leaves back unlocked.
        assertFalse(controller.get().isBackLocked());
    }

    @Test
    public void cleanCountsTheSizeDownAndOpensThePromoteScreen() throws Exception {
        bindMemoryService();
        setUpJunk();
        JunkScanFragment fragment = scan();
        long total = fragment.totalSize;
        // Animations then follow the clock, frame by frame.
        ShadowChoreographer.setPaused(true);
        fragment.rootView.findViewById(R.id.clean_button).performClick();
        // Runs the fragment change that the click started.
        shadowOf(Looper.getMainLooper()).idle();
        JunkResultFragment result = (JunkResultFragment) shown();
        assertEquals(total, result.totalSize);
        // Back is locked while the count runs.
        assertTrue(controller.get().isBackLocked());

        // At 1800 ms the result is still shown, with a size between the total and zero.
        advance(1800);
        assertEquals(result, shown());
        String midway = result.sizeText.getText().toString();
        assertFalse(midway.equals(SizeFormatter.format(0)) || midway.equals(SizeFormatter.format(total)));
        // 4000 ms more, 5800 ms in all, end the count and open the promote screen.
        advance(4000);

        PromoteFragment promote = (PromoteFragment) shown();
        assertEquals(SizeFormatter.format(0), result.sizeText.getText().toString());
        // The promote screen gets its title and its content, the formatted total, as arguments.
        assertEquals(app.getString(R.string.junk_done_title), promote.getArguments().getString(PromoteFragment.ARG_TITLE));
        assertEquals(String.format(app.getString(R.string.junk_done_content), SizeFormatter.format(total)),
                promote.getArguments().getString(PromoteFragment.ARG_CONTENT));
        assertFalse(controller.get().isBackLocked());
    }

    @Test
    public void nothingFoundOpensThePromoteScreenAtOnce() throws Exception {
        bindMemoryService();
        controller = Robolectric.buildActivity(JunkActivity.class).setup();
        // With no junk set up, the scan ends straight on the promote screen.
        for (int step = 0; step < 2000 && !(shown() instanceof PromoteFragment); step++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        PromoteFragment promote = (PromoteFragment) shown();
        // The content is the plain string 0, not a formatted size.
        assertEquals("0", promote.getArguments().getString(PromoteFragment.ARG_CONTENT));
        assertFalse(controller.get().isBackLocked());
    }

    @Test
    public void backIsRefusedWhileTheScanRunsOnly() throws Exception {
        bindMemoryService();
        setUpJunk();
        // Nothing the scan posts to the main thread has run yet.
        controller = Robolectric.buildActivity(JunkActivity.class).create().start();
        controller.get().onBackPressed();
        // Back during the scan shows the cannot_stop_while_scan toast, and the activity stays.
        assertEquals(app.getString(R.string.cannot_stop_while_scan), ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());

        // Once resumed and visible, the scan can post its result.
        controller.resume().visible();
        JunkScanFragment fragment = (JunkScanFragment) shown();
        for (int step = 0; step < 2000
                && fragment.rootView.findViewById(R.id.scan_layout).getVisibility() != View.VISIBLE; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        controller.get().onBackPressed();
        // Once the result shows, back finishes the activity.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aSecondScanStartsFromZero() throws Exception {
        bindMemoryService();
        setUpJunk();
        long first = scan().totalSize;
        // The first activity is gone before the second scan starts.
        controller.pause().stop().destroy();
        JunkScanFragment second = scan();
        // The same total as the first scan, so nothing from the first scan is added in; a
        // carried-over sum would be 28,708,000.
        assertEquals(first, second.totalSize);
        assertEquals(SizeFormatter.format(5000), row(second, 3));
        assertEquals(SizeFormatter.format(first), second.countText.getText().toString());
    }

    @Test
    public void rowsStillFollowTheScanAfterTheScreenIsStoppedAndShownAgain() throws Exception {
        bindMemoryService();
        setUpJunk();
        JunkScanFragment fragment = scan();
        // A full stop and restart of the activity.
        controller.pause().stop().restart().start().resume();
        ApkStatus status = new ApkStatus();
        status.finished = true;
        status.size = 1234;
        // A finished APK status of 1234 bytes, posted after the restart.
        EventBus.getDefault().post(status);
        // Row 3, the APK row, shows it, so the fragment still listens after the restart.
        assertEquals(SizeFormatter.format(1234), row(fragment, 3));
    }

    @Test
    public void resultsThatArriveAfterTheScreenHasGoneAreStillGrouped() throws Exception {
        setUpJunk();
        // With no memory service the scan ends on its 15 s timeout, after the screen has gone.
        controller = Robolectric.buildActivity(JunkActivity.class).setup();
        JunkScanFragment fragment = (JunkScanFragment) shown();
        // Destroyed right away and set to null, so tearDown leaves it alone.
        controller.pause().stop().destroy();
        controller = null;
        // Waits until the background scan has listed its APK in the Scanner singleton.
        for (int step = 0; step < 2000 && Scanner.InstanceHolder.INSTANCE.apkItems.isEmpty(); step++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Moves the clock 15 s forward so the timeout fires.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        // Polls the detached fragment's views until the result layout shows.
        for (int step = 0; step < 2000
                && fragment.rootView.findViewById(R.id.scan_layout).getVisibility() != View.VISIBLE; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        List<String> titles = new ArrayList<>();
        for (JunkGroup group : fragment.groups) {
            titles.add(group.title);
        }
        // The APK group is there, although the screen was gone when the results came.
        assertTrue(titles.contains(app.getString(R.string.junk_useless_installation_packages)));
    }
}
