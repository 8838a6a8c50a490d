/*
 * Delivers an operation's outcome: the value to onSuccess, or the failure to onError.
 */
package app.ui.ids.core.util;

public interface ResultCallback<T> {
    void onSuccess(T t);

    void onError(Throwable e);
}
