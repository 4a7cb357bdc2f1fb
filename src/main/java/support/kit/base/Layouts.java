/*
 * Republishes the score dialog's layout resource id as a constant of this package.
 */
package support.kit.base;

import lite.manager.clean.dor.R;

/** Layout ids of the prompts. */
public final class Layouts {
    public static final int dialog_score = R.layout.dialog_score;
}
