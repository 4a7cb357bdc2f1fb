/*
 * TextUtils.isEmpty is also true for null, so a null text gives the value alone.
 */
package common.util.text.format;

import android.text.TextUtils;

public class TextUtil {

    /**
     * Appends the value after the separator, or gives the value alone when text is empty: ("", 7,
     * ",") is "7" and ("7", 9, ",") is "7,9".
     */
    public static String append(String text, int value, String separator) {
        return TextUtils.isEmpty(text) ? String.valueOf(value) : text + separator + value;
    }
}
