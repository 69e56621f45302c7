/*
 * No-op default callback for character-set changes; subclasses override onCharacterSetChanged.
 */
package ric.Cdian.Activities.Base;

public class BooleanCallback {
	protected BooleanCallback() {
	}

	public void onCharacterSetChanged(boolean isTraditional) {
	}
}
