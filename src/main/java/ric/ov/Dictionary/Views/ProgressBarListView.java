/*
 * Combines a list view and a progress bar in one relative layout, inflated from a layout resource.
 * The constructor finds the list and the bar by id once. The other methods pass the adapter, click
 * listener and scroll listener straight to the inner list, or toggle the bar's visibility.
 */
package ric.ov.Dictionary.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ric.ov.Dictionary.IdResources;
import ric.ov.Dictionary.LayoutRes;

public final class ProgressBarListView extends RelativeLayout {
    private final ListView listView;
    private final ProgressBar progressBar;

    public ProgressBarListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is true, so the inflated children are added to this layout and the
        // findViewById calls below can find them.
        inflater.inflate(LayoutRes.control_progress_bar_listview, this, true);

        listView = (ListView) findViewById(IdResources.list);
        progressBar = (ProgressBar) findViewById(IdResources.progressBar);
    }

    /**
     * Exposes the inner list for calls that the wrapper does not forward.
     */
    public final ListView getListView() {
        return listView;
    }

    public final ListAdapter getAdapter() {
        return listView.getAdapter();
    }

    public final void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public final void setLoading(final boolean value) {
        // Uses GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
        progressBar.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        listView.setOnScrollListener(onScrollListener);
    }
}
