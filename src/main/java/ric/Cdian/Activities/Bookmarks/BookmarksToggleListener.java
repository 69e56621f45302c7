package ric.Cdian.Activities.Bookmarks;

import ric.Cdian.Activities.Base.BooleanCallback;

/**
 * Forwards the toggle state to the adapter as its substitute setting.
 */
class BookmarksToggleListener extends BooleanCallback {
	final BookmarksActivity activity;

	BookmarksToggleListener(BookmarksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCharacterSetChanged(boolean enabled) {
		activity.adapter.setSubstituteEnabled(enabled);
	}
}
