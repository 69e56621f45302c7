/*
 * No-op default callback for input-language changes; subclasses override onInputLanguageChanged.
 */
package ric.Cdian.Activities.Base;

public class InputLanguageListener {
	protected InputLanguageListener() {
	}

	public void onInputLanguageChanged(boolean isChinese) {
	}
}
