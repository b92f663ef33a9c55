/*
 * Holds one adapter's paging state. startLoading marks it Loading and posts a TaskRunnable to the
 * adapter's RecyclerView, so the listener runs later on the main looper rather than inside the
 * caller.
 */
package app.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import listener.LoadMoreListener;
import state.LoadState;

/** Paging state of one adapter's list: the "load more" footer's click starts the next load. */
public final class LoadMoreHelper {
    public final BaseQuickAdapter adapter;
    public LoadState loadState = LoadState.Complete;
    public boolean loadEnabled;
    public LoadMoreListener loadMoreListener;

    public LoadMoreHelper(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /** Marks the load as running and lets the list's looper call the listener. */
    public void startLoading() {
        loadState = LoadState.Loading;
        // Posting needs the adapter already attached to a RecyclerView. The state changes at once,
        // but the listener waits for the looper.
        adapter.getRecyclerView().post(new TaskRunnable(this));
    }
}
