/*
 * Sends event records by POST on one shared single-thread scheduler and retries failed sends. A
 * send fails at once, with onFailure(item, false), when the network is down or the SDK is
 * disabled. Otherwise it builds the request, adds the payload header and, after the first attempt,
 * a retry-count header, then schedules the request after a computed delay. When a response reports
 * hasSource, the send repeats with maxTaps one lower. When maxTaps has reached 1, it reports
 * onFailure(item, true) instead. Any other response reports onResult(item). The callback must be
 * an EventSender, because it is cast to one.
 */
package melbevo.pusaghblic.melbevo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RetryScheduler {

    public static ScheduledExecutorService executor;

    private RetryScheduler() {
        // The executor is static but is created here; the holder class builds the only instance on
        // the first getInstance(), so the executor is made once.
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    public static RetryScheduler getInstance() {
        return RetryScheduler.Holder.INSTANCE;
    }

    public final void send(final EventRecord item, final String endpoint, final int numRetriesCap, final int maxTaps, final long delaySeconds, final SessionSnapshot sessionSnapshot, final Marker callback, final boolean isRetry) {
        if(!SdkUtils.isNetworkAvailable()) {
            ((EventSender) callback).onFailure(item, false);
            return;
        }

        if(!SdkStatus.enabled.get()) {
            ((EventSender) callback).onFailure(item, false);
            return;
        }

        HttpRequest request = new HttpRequest("POST", endpoint, false, sessionSnapshot);
        Map<String, String> headers = new HashMap<>();
        headers.put("payload", item.payload);
        request.headers.putAll(headers);

        // number of attempts already made for this item
        int tapCount = numRetriesCap - maxTaps;
        // The first attempt has maxTaps equal to numRetriesCap, so tapCount is 0 and no retry
        // header is sent.
        if(tapCount > 0) {
            Map<String, String> retryCountHeaders = new HashMap<>();
            retryCountHeaders.put("X-im-retry-count", String.valueOf(tapCount));
            request.addHeaders(retryCountHeaders);
        }

        request.shouldTrack = false;
        request.shouldProcess = false;
        final HttpRequest finalRequest = request;

        long delay = delaySeconds;
        // With delaySeconds 5 and numRetriesCap 3: maxTaps 3 gives tapCount 0 and delay 0 in both
        // modes. maxTaps 2 gives 10s in retry mode (5 × 2¹) and 5s otherwise. maxTaps 1 gives 20s
        // in retry mode and 5s otherwise.
        if(isRetry) {
            if(maxTaps != numRetriesCap) {
                // exponential backoff: the delay doubles with every attempt
                delay = delay * (long) Math.pow(2, tapCount);
            } else {
                delay = 0;
            }
        } else {
            if(maxTaps == numRetriesCap) {
                delay = 0;
            }
        }

        executor.schedule(new Runnable() {
            @Override
            public void run() {
                RequestExecutor executor = new RequestExecutor(finalRequest);
                ResponseData response = executor.execute();
                if(response.hasSource()) {
                    if(maxTaps > 1) {
                        tag();
                        response.release();
                        // Recursion passes the original delaySeconds, so each new delay is worked
                        // out again from the base value and the remaining tap count.
                        send(item, endpoint, numRetriesCap, maxTaps - 1, delaySeconds, sessionSnapshot, callback, isRetry);
                    } else {
                        ((EventSender) callback).onFailure(item, true);
                    }
                } else {
                    ((EventSender) callback).onResult(item);
                }
            }
        }, delay, TimeUnit.SECONDS);

    }

    public static String tag(){
        return "s3";
    }

    public static final class Holder {
        public static final RetryScheduler INSTANCE = new RetryScheduler();
    }

}
