/*
 * Re-exports three drawable ids from the app's R class as constants under this package.
 */
package app.power.core;

import lite.manager.clean.dor.R;

/** Drawable ids of the battery-estimate rows. */
public final class Icons {
    public static final int usb_out_phone = R.drawable.usb_out_phone;
    public static final int usb_out_wifi = R.drawable.usb_out_wifi;
    public static final int usb_out_video = R.drawable.usb_out_video;
}
