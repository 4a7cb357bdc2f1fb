/*
 * Each track() call increments count and stores the current wall-clock millis in lastResume.
 */
package support.kit.base.tracker;

/** Counts the home screen's resumes and keeps the time of the last one. */
public class ResumeTracker {
    public static int count;
    public static long lastResume;

    public static void track() {
        count++;
        lastResume = System.currentTimeMillis();
    }
}
