/*
 * Holds one response: status, headers, an error source, and a body kept as bytes with a lazily
 * decoded UTF-8 string. The byte accessors copy arrays in and out, and release clears both forms
 * of the body.
 */
package melbevo.pusaghblic.melbevo;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public class ResponseData {
    public byte[] bodyBytes;
    public String bodyString;
    public int statusCode;
    public Map<String, List<String>> headers;
    public ResponseSource source;

    /**
     * Null or empty input gives an empty string; UTF-8 is a charset every Java platform must
     * support, so the catch is not expected to run.
     */
    public static String decodeUtf8(byte[] byteArray) {
        String responseString;
        responseString = "";
        if (byteArray == null || byteArray.length == 0) {
            return responseString;
        }
            try {
                responseString = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        return responseString;
    }

    /**
     * Counts characters of the decoded string, not bytes, and only once getBodyString has run;
     * before that it returns 0. Example: two bytes forming one UTF-8 character give 1.
     */
    public final long getBodyLength() {
        try {
            if (this.bodyString != null) {
                return this.bodyString.length();
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public final byte[] getBodyBytes() {
        int length;
        byte[] temp;
        byte[] byteString;
        // Returns a copy, so callers cannot change the stored body; a null or empty body gives a
        // new zero-length array, never null.
        if (this.bodyBytes == null || this.bodyBytes.length == 0) {
            length = 0;
            temp = new byte[length];
            return temp;
        }
        byteString = new byte[this.bodyBytes.length];
        System.arraycopy(this.bodyBytes, 0, byteString, 0, this.bodyBytes.length);
        return byteString;
    }

    /**
     * Stores a copy; null or empty input leaves an empty array rather than null.
     */
    public final void setBodyBytes(byte[] bytes) {
        if (bytes != null) {
            if (bytes.length != 0) {
                this.bodyBytes = new byte[bytes.length];
                System.arraycopy(bytes, 0, this.bodyBytes, 0, bytes.length);
                return;
            }
        }
        this.bodyBytes = new byte[0];
    }

    /**
     * Whether the request ended with an error (source says which); such a response is retried.
     */
    public final boolean hasSource() {
        if (this.source != null) {
            return true;
        }
        return false;
    }

    public final String getBodyString() {
        // Decoded once and cached; setBodyBytes does not clear this, so the cached string stays
        // until release.
        if (this.bodyString == null) {
            this.bodyString = decodeUtf8(this.bodyBytes);
        }
        return this.bodyString;
    }

    /**
     * Drops the body before the request is sent again.
     */
    public final void release() {
        // Afterwards getBodyBytes returns an empty array and getBodyString decodes null to an
        // empty string.
        this.bodyBytes = null;
        this.bodyString = null;
    }

}
