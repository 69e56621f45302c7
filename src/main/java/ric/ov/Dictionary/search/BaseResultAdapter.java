/*
 * Keeps a SearchSession and a list of indices that maps adapter positions to positions in the
 * session's result list. getResult, getItem and getCount all read through that mapping. Setting or
 * clearing the session calls refresh, which rebuilds the mapping as the identity over the current
 * results. Subclasses still supply getView, which BaseAdapter leaves abstract.
 */
package ric.ov.Dictionary.search;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter positions map through indices to positions in the session's results.
 */
public abstract class BaseResultAdapter extends BaseAdapter{

	private String filter = "";
	private SearchSession search;
	private List<Integer> indices = new ArrayList<Integer>();

	public final void clearSearch() {
		search = null;
		refresh();
	}

	/**
	 * The adapter position is translated through indices before the result is looked up.
	 */
	public final SearchResult getResult(int position) {
		// Needs a session and a position below getCount; for example, with three results, position
		// 2 reads indices entry 2, which refresh set to 2, so result 2 is returned.
		return (SearchResult) search.getResults().get(indices.get(position));
	}

	public final boolean hasSearch() {
		// False when a session exists but hasQuery reports that it holds no query.
		return search != null && search.hasQuery();
	}

	public final Query getQuery() {
		return search.getQuery();
	}

	public final boolean isSentenceMode() {
		return search != null && search.isSentenceMode();
	}

	public final  SearchSession getSearch() {
		return search;
	}

	public final void setSearch(SearchSession search) {
		this.search = search;
		refresh();
	}

	/**
	 * Without a session the count is 0, even if indices is not empty.
	 */
	public final int getCount() {
		return search == null ? 0 : indices.size();
	}

	/**
	 * Clears the filter and restores the identity mapping, so position i shows result i.
	 */
	public final void refresh() {
		filter = "";
		indices.clear();
		if (search != null) {
			for (int i = 0; i < search.getResults().size(); i++)
				indices.add(i);
		}
	}

	public Object getItem(int position) {
		return getResult(position);
	}

	/**
	 * The id is the adapter position, not the result's stored position.
	 */
	public final long getItemId(int position) {
		return position;
	}

}
