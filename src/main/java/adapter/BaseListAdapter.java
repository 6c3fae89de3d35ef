/*
 * Adapts a caller-owned list to an AdapterView. The constructor keeps the list itself rather than
 * a copy, so later changes to it show up in getCount and getView. getView reuses a recycled row
 * when one is given, inflates layoutRes otherwise, and leaves all filling to bindView. Nothing
 * here calls notifyDataSetChanged, so whoever changes the list must call it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over the very list it is given: subclasses add to and remove from getItems().
 * Rows are inflated from layoutRes and filled by bindView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items;
    private final int layoutRes;

    public BaseListAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        this.items = items;
        this.layoutRes = layoutRes;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        bindView(items.get(position), view);
        return view;
    }

    protected abstract void bindView(T element, View view);
}
