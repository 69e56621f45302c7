/*
 * Supplies source and target flashcard texts, optionally with details.
 */
package ric.ov.Dictionary.flashcard;

public interface FlashcardContent {

	String getSourceText(boolean... details);
	String getTargetText(boolean... details);

}
