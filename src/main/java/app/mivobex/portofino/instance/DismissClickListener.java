package app.mivobex.portofino.instance;

import android.view.View;

import support.kit.base.dialog.PromptState;

public final class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Dismisses whichever dialog PromptState currently holds; this throws if none is set.
        PromptState.rateDialog.dismiss();
    }
}
