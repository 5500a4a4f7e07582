package app.auth.viewmodel;

import androidx.paging.PageKeyedDataSource;

import io.reactivex.functions.Action;

/**
 * The repeat of a failed page load, kept by a paged source (DispatchingCallback kinds 17, 18, 23,
 * 24): run again, it loads the same page with the same params into the same callback, the first
 * page when the failed load was the initial one.
 */
public final class RetryAction implements Action {
    public final PageKeyedDataSource dataSource;
    public final Object params;
    public final Object callback;

    public RetryAction(PageKeyedDataSource dataSource, Object params, Object callback) {
        this.dataSource = dataSource;
        this.params = params;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (params instanceof PageKeyedDataSource.LoadInitialParams) {
            dataSource.loadInitial((PageKeyedDataSource.LoadInitialParams) params, (PageKeyedDataSource.LoadInitialCallback) callback);
        } else {
            dataSource.loadAfter((PageKeyedDataSource.LoadParams) params, (PageKeyedDataSource.LoadCallback) callback);
        }
    }
}
