/* Stand-in for the InMobi SDK's task run after a primary view is handed out (obfuscated name). */
package melbevo.pusaghblic.melbevo;

public class c7$PrimaryViewTask implements Runnable {
    private final c7 unit;

    public c7$PrimaryViewTask(c7 unit, AdBase viewableAd) {
        this.unit = unit;
    }

    @Override
    public void run() {
        AdLog.log(2, "InMobi", "Primary view shown for placement " + unit.placementId);
    }
}
