package ric.ov.Dictionary;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are kept in an ArrayList. addItem, addItems and clearItems do not notify the view, so
 * callers must call notifyDataSetChanged.
 */
public abstract class ObjectListAdapter extends BaseAdapter {
    
    public final void addItem(Object object) {
        items.add(object);
    }
    
    public final void addItems(List objects) {
        items.addAll(objects);
    }
    
    public final void clearItems() {
        items.clear();
    }

    public final List getItems() {
        // Returns the backing list itself, so changes made through it affect the adapter.
        return items;
    }
    
    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift when items are added or removed.
        return position;
    }
    
    private final List items = new ArrayList();
}
