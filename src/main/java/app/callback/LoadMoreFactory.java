package app.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LoadMoreFactory {

    // The scope is not consulted; every adapter gets a new helper
    public static LoadMoreHelper create(AdapterScope scope,
                                        BaseQuickAdapter baseQuickAdapter) {
        // Since scope is never read, null may be passed for it.
        return new LoadMoreHelper(baseQuickAdapter);
    }

}
