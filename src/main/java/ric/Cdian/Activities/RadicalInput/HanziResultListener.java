/*
 * Ends the radical input screen with the chosen character. The character is returned under
 * "extraHanzi" with RESULT_OK, then the activity finishes and slides out upward, as on back press.
 */
package ric.Cdian.Activities.RadicalInput;

import android.app.Activity;
import android.content.Intent;

import ric.Cdian.R;

class HanziResultListener extends HanziSelectListener {

    HanziResultListener(RadicalInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(RadicalEntry hanzi) {
        Intent result = new Intent();
        result.putExtra("extraHanzi", hanzi.character);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
        activity.overridePendingTransition(R.anim.hold, R.anim.slide_out_top);
    }

    final RadicalInputActivity activity;
}
