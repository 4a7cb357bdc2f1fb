package app.mivobex.portofino.instance;

import android.view.View;

import app.mivobex.portofino.util.AppUtils;

public final class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Dismisses whichever dialog AppUtils currently holds; this throws if none is set.
        AppUtils.currentDialog.dismiss();
    }
}
