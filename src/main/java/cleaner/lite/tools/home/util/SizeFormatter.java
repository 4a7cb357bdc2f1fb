/*
 * Turns a size into text by dividing by 1024 up to three times, up to GB. It rounds the value up
 * to two decimals, and any size below 1024 reports zero KB.
 */
package cleaner.lite.tools.home.util;

import lib.common.text.outline.Utils;

public class SizeFormatter {

    public static String format(long size) {
        float f = size;
        String str = null;
        // Each nested step divides by 1024 once more, so 1536 becomes 1.5 KB and 3145728 becomes
        // 3.0 MB.
        if (f >= 1024.0F) {
            f = (float) (f / 1024.0D);
            str = "KB";
            if (f >= 1024.0F) {
                f = (float) (f / 1024.0D);
                str = "MB";
                if (f >= 1024.0F) {
                    f = (float) (f / 1024.0D);
                    str = "GB";
                }
            }
        }

        if (str != null) {
            // The value is rounded up, not to nearest: 1.234 gives ceil(123.4) = 124, so the text
            // is "1.24 KB".
            return (float) Math.ceil(f * 100.0F) / 100.0F + " " + str;
        } else {
            // Sizes under 1024, including zero and negatives, take this branch instead of being
            // shown in bytes.
            return Utils.concat("0 ", "KB");
        }
    }
}
