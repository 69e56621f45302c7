/*
 * Shared base for the app's screens that ties the options menu to the stored input-language and
 * character-set settings and offers a context menu for bookmark entries. Subclasses call
 * createWithTheme during setup, which stores the menu resource that onCreateOptionsMenu later
 * inflates. The menu then reads both settings back through applyInputLanguage and
 * applyCharacterSet, which update item titles and icons, save the value and notify the current
 * listener. Menu toggles and a result with request code 0 take the same paths, and
 * populateContextMenu and handleContextAction share item ids 1 to 6.
 */
package ric.Cdian.Activities.Base;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;

import ric.Cdian.Activities.Main.MainActivity;
import ric.Cdian.R;
import ric.Cdian.ThemeAttributes;
import ric.Cdian.database.BookmarkEntry;
import ric.Cdian.util.AppSettings;
import ric.ov.Dictionary.Views.ErrorDialog;
import ric.ov.Dictionary.flashcard.FlashcardContent;
import ric.ov.Dictionary.flashcard.FlashcardIntents;
import ric.ov.Dictionary.search.Language;
import ric.ov.OneVisualv7.utils.BrowserUtils;
import ric.ov.OneVisualv7.utils.IntentResolver;

public abstract class BaseActivity extends ric.ov.Dictionary.Activities.BaseActivity {
	/**
	 * Set by createWithTheme, and must be set before the options menu is created, since
	 * onCreateOptionsMenu inflates it.
	 */
	private int menuResId;
	/**
	 * Null until the menu is created, or when the menu resource lacks these items; the apply
	 * methods check for that.
	 */
	private MenuItem inputLanguageItem, characterSetItem;
	/**
	 * These start as no-op listeners so the apply methods can notify without a null check until a
	 * subclass installs its own.
	 */
	private InputLanguageListener inputLanguageListener = new InputLanguageListener();
	private BooleanCallback characterSetListener = new BooleanCallback();

	/**
	 * Passes the language codes "zh" and "en" and the stored character-set flag, so the flashcard
	 * follows the current character set.
	 */
	private Intent createAnkiIntent(final FlashcardContent content) {
		return FlashcardIntents.createFlashcardIntent(content, "zh", "en", AppSettings.isTraditional(this));
	}

	/**
	 * Updates the menu item if there is one, then saves the choice and notifies the listener even
	 * when no menu exists yet, so the setting and the listener stay in step.
	 */
	private void applyInputLanguage(boolean isChinese) {
		if (inputLanguageItem != null) {
			inputLanguageItem.setTitle(getString(isChinese ? R.string.chinese : R.string.english));
			inputLanguageItem.setIcon(isChinese ? R.drawable.ic_chinese : R.drawable.ic_english);
		}

		AppSettings.setInputLanguage(this, isChinese);
		inputLanguageListener.onInputLanguageChanged(isChinese);
	}

	private void applyCharacterSet(boolean isTraditional) {
		// only when character set menu is available
		if (characterSetItem != null) {
			final TypedArray attributes = obtainStyledAttributes(ThemeAttributes.ActionBar);

			characterSetItem.setTitle(getString(isTraditional ? R.string.traditional : R.string.simplified));
			// indices of the traditional / simplified icons in ThemeAttributes.ActionBar
			characterSetItem.setIcon(attributes.getDrawable(isTraditional ? 28 : 27));

			// The styled attributes have to be recycled once the icon has been read.
			attributes.recycle();
		}

		AppSettings.setCharacterSet(this, isTraditional);
		characterSetListener.onCharacterSetChanged(isTraditional);
	}

	/**
	 * The theme is set before setupScreen so that views inflated there pick it up.
	 */
	protected final void createWithTheme(final Bundle savedInstanceState, final int layoutResId, final int menuResId, boolean homeAsUp) {
		this.menuResId = menuResId;

		setTheme(AppSettings.getThemeStyle(this));
		super.setupScreen(savedInstanceState, layoutResId, homeAsUp);
	}

	/**
	 * Ids and order must match handleContextAction. Item 1 is added only when some installed app
	 * can handle the flashcard intent.
	 */
	protected final void populateContextMenu(final ContextMenu contextMenu, final BookmarkEntry bookmarkEntry) {
		if (IntentResolver.isResolvable(this, createAnkiIntent(bookmarkEntry)))
			contextMenu.add(Menu.NONE, 1, 1, getString(R.string.send_to_ankidroid));
		contextMenu.add(Menu.NONE, 2, 2, getString(R.string.search_internet));
		contextMenu.add(Menu.NONE, 3, 3, getString(R.string.copy_hanzi));
		contextMenu.add(Menu.NONE, 4, 4, getString(R.string.copy_pinyin));
		contextMenu.add(Menu.NONE, 5, 5, getString(R.string.copy_translation));
		contextMenu.add(Menu.NONE, 6, 6, getString(R.string.copy_all));
	}

	protected final void setCharacterSetListener(final BooleanCallback listener) {
		characterSetListener = listener;
	}

	protected final void setInputLanguageListener(final InputLanguageListener listener) {
		inputLanguageListener = listener;
	}

	/**
	 * Language.Foreign maps to isChinese true, and any other language maps to false.
	 */
	protected final void onLanguageChanged(final Language language) {
		applyInputLanguage(language == Language.Foreign);
	}

	/**
	 * Returns true for the six context ids and false for anything else, so callers can pass other
	 * ids on. A failing web search shows an error dialog instead of throwing.
	 */
	protected final boolean handleContextAction(final int itemId, final BookmarkEntry bookmarkEntry) {
		switch (itemId) {
			case 1:
				startActivity(createAnkiIntent(bookmarkEntry));
				return true;

			case 2:
				try {
					BrowserUtils.searchWeb(this, bookmarkEntry.getHanzi(AppSettings.isTraditional(this)));
				} catch (final Exception e) {
					ErrorDialog.showError(this, e);
				}
				return true;

			case 3:
				copyToClipboard(bookmarkEntry.getHanzi(AppSettings.isTraditional(this)));
				return true;

			case 4:
				copyToClipboard(bookmarkEntry.getPinyin());
				return true;

			case 5:
				copyToClipboard(bookmarkEntry.getTranslation(AppSettings.isTraditional(this)));
				return true;

			case 6:
				copyToClipboard(bookmarkEntry.toDisplayString(AppSettings.isTraditional(this)));
				return true;

			default:
				return false;
		}
	}

	/**
	 * CLEAR_TOP finishes any activities above an existing main screen in the task. The transition
	 * holds the new screen while the current one slides out to the right.
	 */
	protected final void openMainActivity() {
		final Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivity(intent);
		overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
	}

	/**
	 * Goes back as the back key does.
	 */
	protected final void navigateBack() {
		onBackPressed();
	}

	protected final void toggleInputLanguage() {
		// A stored Foreign gives false and anything else gives true, so each call flips the
		// language as onLanguageChanged reads it.
		applyInputLanguage(AppSettings.getInputLanguage(this) != Language.Foreign);
	}

	protected final void toggleCharacterSet() {
		applyCharacterSet(!AppSettings.isTraditional(this));
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 0 re-reads both stored settings and applies them again to the menu and the
		// listeners.
		if (requestCode == 0) {
			onLanguageChanged(AppSettings.getInputLanguage(this));
			applyCharacterSet(AppSettings.isTraditional(this));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the same exit animation as openMainActivity.
		overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(menuResId, menu);
		inputLanguageItem = menu.findItem(R.id.menuInputLanguage);
		characterSetItem = menu.findItem(R.id.menuCharacterSet);

		// Applying the stored values sets the new items' titles and icons and fires both listeners
		// once when the menu is created.
		onLanguageChanged(AppSettings.getInputLanguage(this));
		applyCharacterSet(AppSettings.isTraditional(this));

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menuCharacterSet:
				toggleCharacterSet();
				return true;

			case R.id.menuInputLanguage:
				toggleInputLanguage();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
