/*
 * Pairs a session holder with its ad parameters in final fields and serves as a video view
 * callback.
 */
package melbevo.pusaghblic.melbevo;

/**
 * CreativeBinding — pairs a SessionHolder with its AdParams.
 */
public final class CreativeBinding implements VideoView.Callback {

    public final SessionHolder session;
    public final AdParams params;

    public CreativeBinding(SessionHolder session, AdParams params) {
        this.session = session;
        this.params = params;
    }
}
