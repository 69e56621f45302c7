/*
 * Overriding onAfterTextChange lets callers react to edits after ClearButtonWatcher updates the
 * button.
 */
package ric.ov.OneVisualv7.Views;

import android.text.Editable;

/**
 * Receives the text of a ClearEditText after each change. The base class ignores it.
 */
public class OnAfterTextChangeListener {
	public void onAfterTextChange(final Editable text) { }
}
