/*
 * Lets the user pick a character by radical and returns it to the calling screen. In onInitState
 * the radical list is parsed from a raw resource. In onDataReady the adapter items, selected
 * position and expanded flag are restored from the array built by provideData. Choosing a radical
 * fills the character grid through RadicalGroupUiListener, and choosing a character ends the
 * activity through HanziResultListener. The slide button toggles which of the two grids gets the
 * larger share of the screen.
 */
package ric.Cdian.Activities.RadicalInput;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import ric.Cdian.Activities.Base.BaseActivity;
import ric.Cdian.R;
import ric.ov.Dictionary.Views.ArrowImageView;
import ric.ov.Dictionary.Views.Direction;
import ric.ov.OneVisualv7.utils.DisplayUtils;

public final class RadicalInputActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Parses the raw radical list into a flat list of RadicalGroup rows. A "$" line opens a group,
     * with a two-digit stroke count and then its label; for example, "$03abc" gives stroke 3 and
     * label "abc". A "-" line adds the group in progress. Any other line is a two-digit count of
     * strokes beyond the radical, followed by the characters it covers.
     */
    private List loadRadicals() {
        List radicals = new ArrayList();

        try {
            InputStream inputStream = getResources().openRawResource(R.raw.radical_hanzi);

            InputStreamReader inputReader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
            BufferedReader reader = new BufferedReader(inputReader);

            // hanziList collects the characters of the group in progress.
            List hanziList = new ArrayList();
            String line;
            String groupLabel = "";
            // currentStroke -1 means no group has been opened yet, so nothing is added before the
            // first "$" line; previousStroke remembers the last header emitted.
            int currentStroke = -1, previousStroke = 0;

            while ((line = reader.readLine()) != null)
                if (line.startsWith("$")) {
                    // A new "$" line first stores the group that was open.
                    if (currentStroke != -1)
                        radicals.add(new RadicalGroup(groupLabel, currentStroke, hanziList));

                    currentStroke = Integer.valueOf(line.substring(1, 3));
                    groupLabel = line.substring(3);
                    // A fresh list is used, not a cleared one, because the group just added keeps
                    // a reference to the old list.
                    hanziList = new ArrayList();

                    // A header is added only when the stroke count rises. For "$01a", "$01b",
                    // "$02c" the output is header 1, a, b, header 2, then c once its group is
                    // closed, since each group is added after its header.
                    if (currentStroke > previousStroke) {
                        radicals.add(new RadicalGroup(currentStroke));
                        previousStroke = currentStroke;
                    }
                } else if (line.startsWith("-")) {
                    if (currentStroke != -1)
                        radicals.add(new RadicalGroup(groupLabel, currentStroke, hanziList));
                } else {
                    // Each UTF-16 char after the two-digit prefix becomes its own entry, and all
                    // of them share that extra stroke count.
                    int extraStrokes = Integer.valueOf(line.substring(0, 2));

                    for (char hanzi : line.substring(2).toCharArray())
                        hanziList.add(new RadicalEntry(String.valueOf(hanzi), extraStrokes));
                }

            inputStream.close();
            inputReader.close();
            reader.close();
        } catch (IOException e) {
            // Any read failure drops the groups parsed so far and leaves the grid empty.
            radicals = new ArrayList();
        }

        return radicals;
    }

    @Override
    protected final void onPrepare() {
        // setupViews, called from onInitState and onDataReady, depends on the views bound here.
        bindViews();
    }

    @Override
    protected final Object[] provideData() {
        // The order must match the indices read in onDataReady: items, selected position (-1
        // for none), expanded flag.
        return new Object[]{radicalAdapter.getItems(), radicalAdapter.getSelectedPosition(), expanded};
    }

    @Override
    protected final void onDataReady(Object[] data) {
        // Restored before setupViews, whose applyLayout reads it.
        expanded = (Boolean) data[2];
        radicalAdapter = new RadicalAdapter((List) data[0]);
        hanziAdapter = new HanziAdapter();
        setupViews();

        // The selection is applied after setupViews, so the UI group listener, not the no-op
        // default, receives it and restores the title and character grid.
        if ((Integer) data[1] != -1) {
            radicalAdapter.setSelectedPosition((Integer) data[1]);
            hanziAdapter.setHanzis(radicalAdapter.getSelectedGroup().hanzis);
        }
    }

    @Override
    protected final void onInitState() {
        // A fresh screen starts expanded, giving the radical grid the larger share.
        expanded = true;
        radicalAdapter = new RadicalAdapter(loadRadicals());
        hanziAdapter = new HanziAdapter();
        setupViews();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.createWithTheme(savedInstanceState, R.layout.activity_radical_input, R.menu.radical_input, true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateBack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Uses the same exit animation as choosing a character in HanziResultListener.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_top);
    }

    /**
     * When expanded, the radical grid gets weight 3 and the character grid weight 1, so it takes
     * three quarters of the space; collapsing swaps the weights. In landscape the grids sit side
     * by side with width 0; otherwise they are stacked with height 0, so the weights decide the
     * size.
     */
    private void applyLayout(boolean expand, boolean horizontal) {
        // The arrow points Left or Up when expanded and Right or Down when collapsed.
        if (expand)
            if (horizontal) {
                slideButton.setDirection(Direction.Left);
                radicalGrid.setLayoutParams(new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 3f));
                hanziGrid.setLayoutParams(new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            } else {
                slideButton.setDirection(Direction.Up);
                radicalGrid.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0, 3f));
                hanziGrid.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            }
        else if (horizontal) {
            slideButton.setDirection(Direction.Right);
            radicalGrid.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            hanziGrid.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 3f));
        } else {
            slideButton.setDirection(Direction.Down);
            radicalGrid.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            hanziGrid.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0, 3f));
        }
    }

    private void bindViews() {
        slideButton = (ArrowImageView) findViewById(R.id.btnSlide);
        radicalGrid = (GridView) findViewById(R.id.gridRadical);
        hanziGrid = (GridView) findViewById(R.id.gridHanzi);
    }

    /**
     * Runs after each pair of adapters is created, so the new adapters get their grids and
     * listeners; the layout is recomputed for the current orientation.
     */
    private void setupViews() {
        applyLayout(expanded, DisplayUtils.isLandscape(this));
        radicalGrid.setAdapter(radicalAdapter);
        hanziGrid.setAdapter(hanziAdapter);
        radicalAdapter.setGroupListener(radicalGroupListener);
        hanziAdapter.setSelectListener(hanziSelectListener);
        slideButton.setOnClickListener(this);
    }

    /**
     * Only the slide button registers this activity as its click listener.
     */
    @Override
    public final void onClick(View v) {
        expanded = !expanded;
        applyLayout(expanded, DisplayUtils.isLandscape(this));
    }

    private boolean expanded;
    private ArrowImageView slideButton;
    private RadicalAdapter radicalAdapter;
    private GridView radicalGrid;
    /**
     * Package access lets RadicalGroupUiListener refill it.
     */
    HanziAdapter hanziAdapter;
    private GridView hanziGrid;
    /**
     * Both are built at field initialisation with this activity and read its fields only when
     * their callbacks run.
     */
    private final RadicalGroupListener radicalGroupListener = new RadicalGroupUiListener(this);
    private final HanziSelectListener hanziSelectListener = new HanziResultListener(this);
}
