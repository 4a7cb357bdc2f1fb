/*
 * Plain holders posted on the event bus; the empty classes carry no data, so subscribers react to
 * their type alone.
 */
package app.mivobex.portofino.receiver;

/** The events the system receivers post on the event bus. */
public class Events {

    public static class PackageReplacedEvent {
    }

    public static class PackageRemovedEvent {
        public final String packageName;
        /** True when the removal is the first half of an update. */
        public final boolean replacing;

        public PackageRemovedEvent(String packageName, boolean replacing) {
            this.packageName = packageName;
            this.replacing = replacing;
        }
    }

    public static class PackageAddedEvent {
        /**
         * These fields are mutable and there is no constructor, so the poster fills them in after
         * creating the event; packageName is null until then.
         */
        public String packageName;
        /** True when the package replaces an installed one (an update). */
        public boolean replacing;
    }

    public static class HomeKeyEvent {
    }
}
