/*
 * Opens the radical input screen from the main menu and checks its two grids: the radical grid,
 * grouped under stroke-count headers, and the character grid that a tapped radical fills. cells
 * reads a grid's labels in order and marks cells without a click listener as headers; tap clicks
 * the first clickable cell with the given label. The first test follows a picked character back
 * into the search box and on to its dictionary entry.
 */
package ric.Cdian;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Radical input from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public final class RadicalInputTest {
	/** The texts of the grid's cells, a header cell in brackets. */
	static String cells(final GridView grid) {
		String text = "";
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			final View cell = grid.getAdapter().getView(i, null, grid);
			final String s = ((TextView) cell.findViewById(R.id.lblItem)).getText().toString();
			// A cell that takes no clicks is a header, so "[3] 口" reads as header 3 followed by
			// the radical 口.
			text += cell.hasOnClickListeners() ? s + " " : "[" + s + "] ";
		}
		return text.trim();
	}

	static void tap(final GridView grid, final String cell) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			final View view = grid.getAdapter().getView(i, null, grid);
			// Headers are skipped even when their label matches, so tapping "3" fails with an
			// AssertionError.
			if (cell.contentEquals(((TextView) view.findViewById(R.id.lblItem)).getText()) && view.hasOnClickListeners()) {
				view.performClick();
				return;
			}
		}
		throw new AssertionError("No cell " + cell);
	}

	static Activity open(final Activity main) {
		main.onOptionsItemSelected(new RoboMenuItem(R.id.menuRadicalInput));
		// peek leaves the intent on the queue, and the first test later pops it with
		// getNextStartedActivity to hand the result back.
		final ShadowActivity.IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		return Screen.start(started.intent);
	}

	@Test
	public void pickedCharacterLandsInTheSearchBoxAndFindsItsEntry() {
		final Activity main = Screen.firstStart();
		final EditText box = main.findViewById(R.id.txtQuery);
		box.setText("你");
		// With the cursor after 你, the picked 好 lands after it, giving 你好 below.
		box.setSelection(1);
		final Activity radical = open(main);
		final GridView radicals = radical.findViewById(R.id.gridRadical), hanzi = radical.findViewById(R.id.gridHanzi);
		tap(radicals, "口");
		assertEquals("口 [3] 吗", Screen.title(radical) + " " + cells(hanzi));
		// A second radical replaces the first: the title and the character grid now follow 女 only,
		// and 吗 is gone.
		tap(radicals, "女");
		assertEquals("女 [3] 好 妈", Screen.title(radical) + " " + cells(hanzi));
		tap(hanzi, "好");
		// Picking a character finishes the radical screen with RESULT_OK and puts the character
		// into its result intent.
		assertTrue(radical.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(radical).getResultCode());

		// receiveResult passes the radical screen's result to the main screen's onActivityResult,
		// which puts the character into the box.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(radical).getResultIntent());
		assertEquals("你好", box.getText().toString());
		final Activity dict = DetailsTest.results(main, box.getText().toString());
		assertTrue(Screen.rows(DetailsTest.list(dict)).startsWith("你好 ［nǐ hǎo］ | hello; hi; how are you"));
	}

	/** radical_hanzi's groups under stroke-count headers; characters under extra-stroke-count headers. */
	@Test
	public void gridsShowGroupsUnderHeaders() {
		final Activity radical = open(Screen.firstStart());
		final GridView radicals = radical.findViewById(R.id.gridRadical), hanzi = radical.findViewById(R.id.gridHanzi);
		assertEquals("[1] 一 丨 [2] 亻 又 讠 [3] 口 大 女 子 氵 [4] 木 日", cells(radicals));
		tap(radicals, "子");
		assertEquals("[3] 字 [5] 学", cells(hanzi));
		tap(radicals, "日");
		assertEquals("日 [4] 明 [5] 是", Screen.title(radical) + " " + cells(hanzi));
		// Tapping the selected radical again clears the choice: the title falls back to "Radical
		// input" and the character grid empties.
		tap(radicals, "日");
		assertEquals("Radical input 0", Screen.title(radical) + " " + hanzi.getAdapter().getCount());

		final ImageView slide = radical.findViewById(R.id.btnSlide);
		assertEquals(R.drawable.ic_arrow_up, shadowOf(slide.getDrawable()).getCreatedFromResId());
		// The slide button toggles the weights: collapsed, the radical grid gets 1, the character
		// grid gets 3 and the arrow turns down; a second tap gives the radical grid 3 again.
		slide.performClick();
		assertEquals(1f, ((LinearLayout.LayoutParams) radicals.getLayoutParams()).weight, 0);
		assertEquals(3f, ((LinearLayout.LayoutParams) hanzi.getLayoutParams()).weight, 0);
		assertEquals(R.drawable.ic_arrow_down, shadowOf(slide.getDrawable()).getCreatedFromResId());
		slide.performClick();
		assertEquals(3f, ((LinearLayout.LayoutParams) radicals.getLayoutParams()).weight, 0);
	}
}
