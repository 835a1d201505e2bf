// Stand-in for InfiniteListView (com.softw4re.views): a pull-to-refresh ListView that asks its
// adapter for more rows when the last row shows, with a loading footer.
package com.softw4re.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class InfiniteListView extends FrameLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private final ProgressBar footerProgress;
    private InfiniteListAdapter<?> adapter;
    private boolean loading;

    public InfiniteListView(Context context) {
        this(context, null);
    }

    public InfiniteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.addView(listView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The footer row stays in the list; its height collapses to 0 while the spinner is hidden.
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerProgress.setIndeterminate(true);
        footerProgress.setVisibility(View.GONE);
        FrameLayout footer = new FrameLayout(context);
        footer.addView(footerProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        listView.addFooterView(footer, null, false);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (adapter != null) {
                adapter.onRefresh();
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            int row = dataRow(position);
            if (row >= 0) {
                adapter.onItemClick(row);
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            int row = dataRow(position);
            if (row < 0) {
                return false;
            }
            adapter.onItemLongClick(row);
            return true;
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
                if (adapter == null || loading) {
                    return;
                }
                int dataCount = adapter.getCount();
                // Total rows up to the last data row (headers + data, the footer excluded).
                int lastDataEnd = listView.getHeaderViewsCount() + dataCount;
                if (dataCount > 0 && firstVisible + visibleCount >= lastDataEnd) {
                    startLoading();
                    adapter.onNewLoadRequired();
                }
            }
        });
    }

    private int dataRow(int position) {
        if (adapter == null) {
            return -1;
        }
        int row = position - listView.getHeaderViewsCount();
        return row >= 0 && row < adapter.getCount() ? row : -1;
    }

    public void setAdapter(InfiniteListAdapter<?> adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    private void startLoading() {
        loading = true;
        footerProgress.setVisibility(View.VISIBLE);
    }

    public void stopLoading() {
        loading = false;
        footerProgress.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    public ListView getListView() {
        return listView;
    }
}
