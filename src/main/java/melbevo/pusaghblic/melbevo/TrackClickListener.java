/*
 * Handles a click on an ad view. The view's session state gives a controller, and the click is
 * recorded on its slot. If the slot's config allows it, the matching tracking event is found. For
 * video events with a nonzero click type, a URL is chosen and expanded, then either reported to
 * slot callbacks or opened.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.view.View;

import java.net.URISyntaxException;
import java.util.Map;

public final class TrackClickListener implements View.OnClickListener {
  
  public final SessionHolder sessionHolder;
  public final TrackingEvent event;
  
  @Override
  public final void onClick(final View view) {
    // The cast expects sessionHolder.state to be a StateHandler; any other value throws
    // ClassCastException.
    SessionController.StateHandler handler = ((SessionController.StateHandler) sessionHolder.state);

    TrackingEvent event = this.event;
    
    SessionController controller = handler.controller;
    // Once the controller is closed, a click is neither recorded nor acted on.
    if (!controller.closed) {
      controller.slot.recordClick(view, event);

      AdSlot slot = handler.controller.slot;
      AdConfig config = slot.config;
      if (config.enabled && !slot.position) {
        // Null means the slot has no matching event; the click stays recorded but nothing is
        // opened.
        TrackingEvent trackingEvent = slot.findEvent(config, event);
        if (trackingEvent == null) {
          return;
        }
        
        Map<String, String> params = slot.buildParams(trackingEvent);
        // Copies the type of the actual click onto the resolved event, so the branches below act
        // on it.
        trackingEvent.clickType = event.clickType;
        if ("VIDEO".equals(trackingEvent.kind) || trackingEvent.isVideo) {
          int clickType = trackingEvent.clickType;
          
          AdBase renderer = slot.renderer;
          if (renderer != null) {
            // The renderer is notified before the clickType check, so clicks of type 0 reach it
            // too.
            renderer.notifyEvent(4);
          }
          
          if (clickType != 0) {
            String url = trackingEvent.url;
            // The creative's landing URL, when set, replaces the event URL.
            if (2 == trackingEvent.flags) {
              // The cast expects an event with flags 2 to be AdParams whose ad data is an
              // AdRequestConfig.
              AdRequestConfig adData = ((AdRequestConfig) ((AdParams) trackingEvent).getAdData());
              AdCreative creative = adData.creative;
              if (creative != null) {
                String landingUrl = creative.clickThroughUrl;
                // A blank or whitespace-only landing URL keeps the event URL.
                if (landingUrl != null && !landingUrl.trim().isEmpty()) {
                  url = creative.clickThroughUrl;
                }
              }
            }
            
            // Fall back to the secondary URL when the primary one cannot be opened.
            if (!UrlUtils.canOpen(slot.context(), url)) {
              // If the fallback cannot be opened either, the click ends here with no callback.
              url = trackingEvent.fallbackUrl;
              if (!UrlUtils.canOpen(slot.context(), url)) {
                return;
              }
            }
            
            // Macros are expanded after the URL is chosen, so whichever URL won receives the
            // params.
            url = UrlMacros.expand(url, params);
            // With nextSibling set, nothing is opened here. Type 1 with an openable URL reports
            // onShow to the slot from AdSlot.from; any other case reports onClose.
            if (slot.nextSibling) {
              AdSlot activeSlot = AdSlot.from(slot);
              if (activeSlot != null) {
                AdSlot.Callbacks callbacks = activeSlot.callbacks;
                if (callbacks != null) {
                  if (1 == clickType && UrlUtils.isOpenableUrl(url)) {
                    ((AdUnit.AdCallbacks) callbacks).onShow();
                  } else {
                    ((AdUnit.AdCallbacks) callbacks).onClose();
                  }
                }
              }
            } else if (1 == clickType) {
              Context context = slot.context.get();
              if (context != null) {
                // onShow is sent only when the slot has no host.
                if (slot.getHost() == null) {
                  AdSlot.Callbacks callbacks = slot.callbacks;
                  if (callbacks != null) {
                    ((AdUnit.AdCallbacks) callbacks).onShow();
                  }
                }
                
                String browserPackage = CustomTabsHelper.findCustomTabsPackage(context);
                try {
                  boolean openInApp = slot.settings.openInApp;
                  // In-app launch needs both a Custom Tabs package and openInApp; otherwise the
                  // URL opens externally.
                  if (browserPackage != null && openInApp) {
                    (new UrlLauncher(url, context, slot)).launch();
                  } else {
                    slot.openExternally(url);
                  }
                } catch (Exception e) {
                  try {
                    // Any exception from either launch path retries with openUrl, and a
                    // URISyntaxException from that retry is swallowed.
                    UrlUtils.openUrl(context, url);
                  } catch (URISyntaxException ignored) {
                  }
                }
              }
            } else {
              String fallbackUrl = trackingEvent.fallbackUrl;
              if (slot.context.get() != null) {
                // Null means neither URL could be opened, so no callback or tracking follows.
                String openedUrl = UrlUtils.openWithFallback(slot.context.get(), url, fallbackUrl);
                if (openedUrl != null) {
                  AdSlot activeSlot = AdSlot.from(slot);
                  if (activeSlot != null) {
                    AdSlot.Callbacks callbacks = activeSlot.callbacks;
                    if (callbacks != null && !slot.nextSibling) {
                      ((AdUnit.AdCallbacks) callbacks).onClose();
                    }
                    
                    // Tracking matches by string equality, so if url and fallbackUrl are the same
                    // string the fallback event fires even when the primary URL opened.
                    if (openedUrl.equals(fallbackUrl)) {
                      trackingEvent.track("TRACKER_EVENT_TYPE_FALLBACK_URL", slot.buildParams(trackingEvent));
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
  
  public TrackClickListener(final SessionHolder sessionHolder, final TrackingEvent event) {
    this.sessionHolder = sessionHolder;
    this.event = event;
  }
}
