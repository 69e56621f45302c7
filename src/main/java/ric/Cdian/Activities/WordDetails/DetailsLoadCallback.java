/*
 * On a character-set change, stores the flag on the activity first, since bindDetails and
 * bindHanziSearchItems both read it, then rebinds both.
 */
package ric.Cdian.Activities.WordDetails;

import ric.Cdian.Activities.Base.BooleanCallback;

class DetailsLoadCallback extends BooleanCallback {

    DetailsLoadCallback(WordDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCharacterSetChanged(boolean isTraditional) {
        activity.isTraditional = isTraditional;
        activity.bindDetails();
        activity.bindHanziSearchItems();
    }

    final WordDetailsActivity activity;
}
