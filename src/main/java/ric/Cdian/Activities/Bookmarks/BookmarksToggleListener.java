/*
 * Registered by BookmarksActivity when it prepares its views, so later changes of the traditional
 * setting reach the list's adapter.
 */
package ric.Cdian.Activities.Bookmarks;

import ric.Cdian.Activities.Base.BooleanCallback;

/**
 * Forwards the character set to the adapter.
 */
class BookmarksToggleListener extends BooleanCallback {
	final BookmarksActivity activity;

	BookmarksToggleListener(BookmarksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCharacterSetChanged(boolean isTraditional) {
		activity.adapter.setTraditional(isTraditional);
	}
}
