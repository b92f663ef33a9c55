/*
 * Callback that the posted load task calls to fetch the next page.
 */
package listener;

public interface LoadMoreListener {
    void onLoadMore();
}
