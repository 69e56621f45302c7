/*
 * Opens DictionaryActivity with the clicked field text as the "intentQuery" extra. It is started
 * for a result with request code 0 and slides in from the right while the details screen holds.
 */
package ric.Cdian.Activities.WordDetails;

import android.content.Intent;
import android.view.View;

import ric.Cdian.Activities.Dictionary.DictionaryActivity;
import ric.Cdian.R;

class QueryLinkListener implements View.OnClickListener {

    QueryLinkListener(WordDetailsActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DictionaryActivity.class);
        intent.putExtra("intentQuery", this.query);
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
    }

    final WordDetailsActivity activity;
    final String query;
}
