/*
 * Builds a toast from the toast_styled layout. It optionally shows an icon, optionally tints the
 * root background and sets the text. The toast is returned unshown, for the caller to show.
 */
package widget.toast.styled;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import lite.manager.clean.dor.R;
import res.widgets.ids.ViewIds;

/** A toast with an optional icon on a tinted background. */
public class StyledToast {

    public static Toast make(Context context, int message, Drawable icon, int tintColor, int duration,
                             boolean withIcon, boolean shouldTint) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_styled, null);
        ImageView iconView = view.findViewById(ViewIds.toast_icon);
        TextView textView = view.findViewById(ViewIds.toast_text);
        if (withIcon) {
            iconView.setImageDrawable(icon);
        } else {
            // Without an icon, the image view is removed from the layout so the text takes its
            // space; the icon argument is then ignored.
            iconView.setVisibility(View.GONE);
        }
        if (shouldTint) {
            view.findViewById(ViewIds.toast_root).getBackground()
                    .setColorFilter(ContextCompat.getColor(context, tintColor), PorterDuff.Mode.SRC_IN);
        }
        textView.setText(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }
}
