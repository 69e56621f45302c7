package ric.Cdian.Activities.WordDetails;

import ric.Cdian.Activities.Base.BooleanCallback;

class DetailsLoadCallback extends BooleanCallback {

    DetailsLoadCallback(WordDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCharacterSetChanged(boolean loaded) {
        // Must be set before binding, since every getter used there takes this flag.
        activity.loaded = loaded;
        activity.bindDetails();
        activity.bindHanziSearchItems();
    }

    final WordDetailsActivity activity;
}
