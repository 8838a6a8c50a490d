/*
 * Supplies a Flowable transformer for compose() that subscribes on the io pool and delivers items
 * on the main thread; operators chained after it also run on the main thread.
 */
package app.ui.ids.core.util;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Work on the io scheduler, results on the main thread.
 */
public class RxSchedulers {
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
