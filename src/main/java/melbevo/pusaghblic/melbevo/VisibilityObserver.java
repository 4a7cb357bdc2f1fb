/*
 * Declares two callbacks, each given a VisibilityCompat: one for becoming visible and one for
 * becoming hidden.
 */
package melbevo.pusaghblic.melbevo;

public interface VisibilityObserver {

    void onVisible(VisibilityCompat visibilityCompat);

    void onHidden(VisibilityCompat visibilityCompat);
}
