/*
 * Builds an implicit intent with the create-flashcard action, carrying both language names plus
 * source and target texts taken from the content with the given detail flag.
 */
package ric.ov.Dictionary.flashcard;

import android.content.Intent;

public final class FlashcardIntents {

	public static Intent createFlashcardIntent(FlashcardContent content, String sourceLanguage, String targetLanguage, boolean details) {

		Intent intent = new Intent();
		intent.setAction("org.openintents.action.CREATE_FLASHCARD");
		intent.putExtra("SOURCE_LANGUAGE", sourceLanguage);
		intent.putExtra("TARGET_LANGUAGE", targetLanguage);
		intent.putExtra("SOURCE_TEXT", content.getSourceText(details));
		intent.putExtra("TARGET_TEXT", content.getTargetText(details));
		return intent;
	}

}
