/*
 * Robolectric tests for the memory scan. MemoryService is bound through the shadow application,
 * and ActivityManager lists a fixed set of processes whose PSS comes from
 * ShadowMeasuredActivityManager. The tests drive MemoryServiceManager, MemoryServiceImpl, the
 * IAppMemoryProcessListener binder, AppConfig.query and ServiceConnector against that setup. Scan
 * reports reach the main looper from other threads, so the tests pump that looper while they wait.
 */
package app.cleaner.sdk.core.engine.module.memory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.cleaner.sdk.core.engine.module.memory.remote.MemoryConfig;
import app.mivobex.mivobex.mivobex.harbour.common.scan.query.village.ServiceConnector;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import lite.manager.clean.dor.junk.core.memory.MemoryService;
import melbevo.pusaghblic.melbevo.AppConfig;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMeasuredActivityManager.class)
public class MemoryScanTest {

    /** Records what a listener of MemoryServiceManager hears, checking it hears it on main. */
    static class Recorder implements MemoryServiceManager.ScanCallback {
        final List<String> calls = new ArrayList<>();
        List<RunningAppInfo> apps;
        long total;
        boolean done;

        void heard(String call) {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            calls.add(call);
        }

        public void onStarted() {
            heard("started");
        }

        public void onProgress(int index, int total, RunningAppInfo info) {
            // The total in the string is the number of apps being measured, 3 in these tests.
            heard("progress " + info.getPackageName() + " of " + total);
        }

        public void onFinished(List<RunningAppInfo> apps, long totalSize) {
            heard("finished");
            this.apps = apps;
            this.total = totalSize;
            done = true;
        }

        public void onFailed(int code, String message) {
            heard("failed " + code + " " + message);
            done = true;
        }
    }

    private Application app;

    @Before
    public void bindMemoryService() {
        app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MemoryService.class);
        // bindService for MemoryService's component now returns the binder of a real created
        // service, so binding connects inside the test.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MemoryService.class),
                Robolectric.buildService(MemoryService.class, intent).create().get().onBind(intent));
        // PSS_KB is static; clearing it drops values left by an earlier test before the new pids
        // are added.
        ShadowMeasuredActivityManager.PSS_KB.clear();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // This app's own process, at 9000 KB, lets the tests check that the scan leaves this app
        // out.
        processes.add(process(app.getPackageName(), 100, 9000));
        processes.add(process("com.example.small", 101, 1000));
        processes.add(process("com.example.big", 102, 3000));
        // A second process of com.example.big; process() gives it that package, so its memory is
        // merged into the same app.
        processes.add(process("com.example.big:remote", 103, 500));
        processes.add(process("com.example.middle", 104, 2000));
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(processes);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityManager.RunningAppProcessInfo process(String name, int pid, int pssKb) {
        ShadowMeasuredActivityManager.PSS_KB.put(pid, pssKb);
        // The package list is the name up to any colon, so com.example.big:remote belongs to
        // com.example.big.
        return new ActivityManager.RunningAppProcessInfo(name, pid, new String[]{name.split(":")[0]});
    }

    private static void waitFor(Recorder recorder) throws InterruptedException {
        // Pumps main and sleeps 5 ms up to 2000 times, about 10 seconds, so reports from the scan
        // threads can arrive; it stops once done is set.
        for (int step = 0; step < 2000 && !recorder.done; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more pass runs anything posted just before done was set.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startReportsEachRunningAppAndTheListSortedBySizeWithItsTotal() throws Exception {
        Recorder recorder = new Recorder();
        MemoryServiceManager.getInstance().start(false, true, recorder, null);
        waitFor(recorder);

        assertEquals("started", recorder.calls.get(0));
        // The three progress calls are sorted first, so their arrival order is not part of the
        // check.
        List<String> progress = new ArrayList<>(recorder.calls.subList(1, 4));
        Collections.sort(progress);
        assertEquals(Arrays.asList("progress com.example.big of 3", "progress com.example.middle of 3",
                "progress com.example.small of 3"), progress);
        assertEquals("finished", recorder.calls.get(4));
        assertEquals(5, recorder.calls.size());
        // This app is left out; the two processes of com.example.big count as one app.
        assertEquals(3, recorder.apps.size());
        assertEquals("com.example.big", recorder.apps.get(0).getPackageName());
        // 3000 KB plus 500 KB from the :remote process, converted to bytes.
        assertEquals(3500 * 1024L, recorder.apps.get(0).getSize());
        assertArrayEquals(new int[]{102, 103}, recorder.apps.get(0).getPids());
        assertEquals("com.example.middle", recorder.apps.get(1).getPackageName());
        assertEquals("com.example.small", recorder.apps.get(2).getPackageName());
        // The three apps add up to 3500 + 2000 + 1000 KB, in bytes; this app's 9000 KB is not
        // counted, and the list is sorted by size, descending.
        assertEquals(6500 * 1024L, recorder.total);
    }

    @Test
    public void stopEndsTheScanWithTheCancelError() throws Exception {
        Recorder recorder = new Recorder();
        MemoryServiceManager.getInstance().start(false, true, recorder, null);
        // The connection reaches the service, which starts the scan ...
        shadowOf(Looper.getMainLooper()).runOneTask();
        // ... and is stopped before any app is reported.
        MemoryServiceImpl.getInstance().stop();
        waitFor(recorder);
        // Reports the measuring threads might still send would arrive here.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // Only the start and the cancel error, with code 1, may be heard; no progress or finish
        // may follow the stop.
        assertEquals(Arrays.asList("started", "failed 1 Canceled"), recorder.calls);
    }

    @Test
    public void theRecordKeepsItsSizeAcrossTheBinderParcel() throws Exception {
        final List<RunningAppInfo> received = new ArrayList<>();
        // The stub records what reaches it; the Proxy wrapping it sends each call through a
        // transaction, so items arrive as parceled copies.
        IAppMemoryProcessListener.Stub stub = new IAppMemoryProcessListener.Stub() {
            public void onStarted() {
            }

            public void onProgress(int index, int total, RunningAppInfo item) {
                received.add(item);
            }

            public void onError(int error, String msg) {
            }

            public void onResult(List<RunningAppInfo> result, long clearSize) {
                received.addAll(result);
            }
        };
        // It is built from a process name, and the received copies must report the package without
        // the :remote suffix.
        RunningAppInfo sent = new RunningAppInfo("com.example.big:remote");
        sent.setMemorySize(3500 * 1024L);
        sent.setPids(new int[]{102, 103});
        sent.startTime = 42000L;
        IAppMemoryProcessListener proxy = new IAppMemoryProcessListener.Stub.Proxy(stub);
        proxy.onProgress(1, 1, sent);
        // One item comes from onProgress and one from onResult, hence two received.
        proxy.onResult(Collections.singletonList(sent), sent.getSize());

        assertEquals(2, received.size());
        for (RunningAppInfo copy : received) {
            // A distinct object proves the record went through the parcel rather than being passed
            // by reference.
            assertNotSame(sent, copy);
            assertEquals("com.example.big", copy.getPackageName());
            assertEquals(3500 * 1024L, copy.getSize());
            assertArrayEquals(new int[]{102, 103}, copy.getPids());
            assertEquals(42000L, copy.startTime);
        }
    }

    private static List<String> names(List<RunningAppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (RunningAppInfo info : apps) {
            names.add(info.getPackageName());
        }
        return names;
    }

    @Test
    public void theListingLeavesOutSystemAppsUnlessAskedAndKeepsToTheFilter() {
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.middle";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(system);
        // With the fourth argument false, the system app is dropped; the order follows the process
        // list, not size, and this app is still left out.
        assertEquals(Arrays.asList("com.example.small", "com.example.big"),
                names(AppConfig.query(RunningAppInfo.class, null, false, false, false, false)));
        assertEquals(Arrays.asList("com.example.small", "com.example.big", "com.example.middle"),
                names(AppConfig.query(RunningAppInfo.class, null, false, true, false, false)));

        // The two lists are written in the order MemoryConfig.CREATOR reads them;
        // setDataPosition(0) rewinds so reading starts at the first list.
        Parcel parcel = Parcel.obtain();
        parcel.writeStringList(Arrays.asList("com.example.big", "com.example.middle"));
        parcel.writeStringList(Collections.singletonList("com.example.middle"));
        parcel.setDataPosition(0);
        MemoryConfig filter = MemoryConfig.CREATOR.createFromParcel(parcel);
        // With system apps allowed, only com.example.big passes: small is missing from the first
        // list and middle appears in the second.
        assertEquals(Collections.singletonList("com.example.big"),
                names(AppConfig.query(RunningAppInfo.class, filter, false, true, false, false)));
    }

    @Test
    public void bindingAConnectedConnectorTellsTheNewCallback() {
        final List<IBinder> heard = new ArrayList<>();
        ServiceConnector.Callback callback = new ServiceConnector.Callback() {
            public void onConnected(IBinder binder) {
                heard.add(binder);
            }

            public void onDisconnected() {
            }
        };
        ServiceConnector connector = new ServiceConnector();
        connector.bind(new Intent(app, MemoryService.class), callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The first bind connects once the looper runs; this second bind, on a connector that is
        // already connected, must hand the same binder to its callback.
        connector.bind(new Intent(app, MemoryService.class), callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(MemoryServiceImpl.getInstance(), MemoryServiceImpl.getInstance()), heard);
    }

    @Test
    public void unbindingBeforeTheServiceConnectsReleasesTheBinding() {
        ServiceConnector connector = new ServiceConnector();
        connector.bind(new Intent(app, MemoryService.class), new ServiceConnector.Callback() {
            public void onConnected(IBinder binder) {
            }

            public void onDisconnected() {
            }
        });
        // Unbinding right away, without idling the looper, means the service has not connected
        // yet.
        connector.unbind();
        // The connection must still be released through unbindService.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connector.connection));
    }
}
