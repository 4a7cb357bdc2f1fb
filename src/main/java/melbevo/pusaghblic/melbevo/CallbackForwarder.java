/*
 * Passes some loader lifecycle events on to the callbacks attached to the owning ad slot, cast to
 * AdUnit.AdCallbacks. Interaction, load, load failure, readiness, display and close map to
 * onEvent, onLoaded, onError, onReady, onShow and onClose. The other listener methods do nothing.
 * Each forwarding method rereads slot.callbacks on every call and skips it when null, so callbacks
 * can be attached or cleared after construction.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class CallbackForwarder implements AdLoader.Listener {
    /**
     * Only this slot's callbacks field and state are read, and they are read again at each event.
     */
    public final AdSlot slot;
    
    public CallbackForwarder(final AdSlot slot) {
        this.slot = slot;
    }
    
    @Override
    public final void onPrepared() {
    }
    
    @Override
    public final void onMetadata(@NonNull HashMap<Object, Object> events) {
    }
    
    @Override
    public final void onTrackerEvent(String name, Map<String, Object> params) {
    }
    
    @Override
    public final void onInteraction(@NonNull HashMap<Object, Object> events) {
        // The cast expects the slot's callbacks to be an AdUnit.AdCallbacks; any other
        // implementation throws ClassCastException here and in the methods below.
        final AdSlot.Callbacks callbacks = this.slot.callbacks;
        if (null != callbacks) {
            ((AdUnit.AdCallbacks) callbacks).onEvent();
        }
    }
    
    @Override
    public final void onLoaderFinished(AdLoader loader) {
    }
    
    @Override
    public final void onCompleted() {
    }
    
    @Override
    public final void onLoaded(AdLoader loader) {
        final AdSlot.Callbacks callbacks = this.slot.callbacks;
        if (null != callbacks) {
            ((AdUnit.AdCallbacks) callbacks).onLoaded();
        }
    }
    
    @Override
    public final void onLoadFailed(AdLoader loader) {
        final AdSlot.Callbacks callbacks = this.slot.callbacks;
        if (null != callbacks) {
            ((AdUnit.AdCallbacks) callbacks).onError();
        }
    }
    
    @Override
    public final void onLoaderStarted(AdLoader loader) {
    }
    
    @Override
    public final void onLoaderCreated(AdLoader loader) {
    }
    
    @Override
    public final void onReady() {
        final AdSlot.Callbacks callbacks = this.slot.callbacks;
        if (null != callbacks) {
            ((AdUnit.AdCallbacks) callbacks).onReady();
        }
    }
    
    @Override
    public final void onDisplayed() {
        final AdSlot slot = this.slot;
        final AdSlot.Callbacks callbacks = slot.callbacks;
        if (null != callbacks) {
            // onShow fires only while slot.state is 0; in any other state the display event is
            // dropped without notice.
            if (slot.state == 0) {
                ((AdUnit.AdCallbacks) callbacks).onShow();
            }
        }
    }
    
    @Override
    public final void onClosed() {
        final AdSlot.Callbacks callbacks = this.slot.callbacks;
        if (null != callbacks) {
            ((AdUnit.AdCallbacks) callbacks).onClose();
        }
    }
    
    @Override
    public final void onPaused() {
    }
    
    @Override
    public final RequestState getState() {
        // Returns idle on every call, whatever events have been received.
        return RequestState.idle();
    }
    
    @Override
    public final void onResumed() {
    }
}
