/*
 * Holds a start and end point of a clip, each of which can turn into a playback position.
 * resolveStart adds a percentage of the media's duration to a fixed offset, reading the duration
 * with MediaMetadataRetriever from the URL of the node that lookup finds for the id. When the node
 * is not a MediaSourceNode or has no URL, only the offset is used, and a negative result is
 * clamped to 0.
 */
package melbevo.pusaghblic.melbevo;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public final class ClipPair {

    public Clip start;
    public Clip end;

    public ClipPair(Clip start, Clip end) {
        this.start = start;
        this.end = end;
    }

    public static final class Clip {

        /**
         * Base position added to the duration share; it may be negative, since resolveStart clamps
         * the sum.
         */
        public long offset;

        /**
         * Percentage of the duration added to offset.
         */
        public long percent;

        public String id;

        public MediaLookup lookup;

        public Clip(long offset,
                long percent,
                String id,
                MediaLookup lookup) {
            this.offset = offset;
            this.percent = percent;
            this.id = id;
            this.lookup = lookup;
        }

        /**
         * Example: offset 10, percent 33, duration "10000" gives 10000 / 1000 = 10, then 33 / 100
         * * 10 = 3.3, and the long += truncates 13.3 to 13.
         */
        public final long resolveStart() throws IOException {
            long startPosition = offset;
            MediaNode node = lookup.find(id);
            if(node instanceof MediaSourceNode) {
                MediaSourceNode msn = (MediaSourceNode)node;
                MediaSource source = (MediaSource) msn.getSource();
                String url = source.getUrl();
                if(url != null) {
                    MediaMetadataRetriever mmr =
                            new MediaMetadataRetriever();
                    try {
                        mmr.setDataSource(url);
                        // If the duration metadata is absent, Integer.valueOf throws
                        // NumberFormatException; the retriever is released all the same.
                        int duration =
                                Integer.valueOf(
                                        mmr.extractMetadata(
                                                MediaMetadataRetriever.METADATA_KEY_DURATION));
                        // Integer division drops the remainder, so a duration of 1999 becomes 1.
                        long millis = duration / 1000;
                        startPosition += ((double) percent) * 1.0 / 100.0 * millis;
                    } finally {
                        mmr.release();
                    }
                }
            }
            if (startPosition < 0) startPosition = 0;
            return  startPosition;
        }
    }
}
