/*
 * Starts DictionaryActivity for a result with request code 0, passing the button's prepared query
 * as "intentQuery", such as "*X*" for containing. It slides in from the right.
 */
package ric.Cdian.Activities.WordDetails;

import android.content.Intent;
import android.view.View;

import ric.Cdian.Activities.Dictionary.DictionaryActivity;
import ric.Cdian.R;

class SearchButtonListener implements View.OnClickListener {

    SearchButtonListener(WordDetailsActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DictionaryActivity.class);
        intent.putExtra("intentQuery", query);
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
    }

    final WordDetailsActivity activity;
    final String query;
}
