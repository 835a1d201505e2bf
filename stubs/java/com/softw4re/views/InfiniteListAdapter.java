// Stand-in for InfiniteListView (com.softw4re.views): an ArrayAdapter whose subclasses answer
// load-more, refresh and row taps from InfiniteListView.
package com.softw4re.views;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public abstract class InfiniteListAdapter<T> extends ArrayAdapter<T> {

    public InfiniteListAdapter(Activity activity, int itemLayoutResId, ArrayList<T> itemList) {
        super(activity, itemLayoutResId, itemList);
    }

    public abstract void onNewLoadRequired();

    public abstract void onRefresh();

    public abstract void onItemClick(int position);

    public abstract void onItemLongClick(int position);
}
