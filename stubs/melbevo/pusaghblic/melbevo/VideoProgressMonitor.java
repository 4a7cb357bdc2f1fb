/* Stand-in for the ad SDK's video progress monitor, of which only its quartile listener is used. */
package melbevo.pusaghblic.melbevo;

public class VideoProgressMonitor {
    public interface QuartileListener {
        void onQuartileReached(int quartile);
    }
}
