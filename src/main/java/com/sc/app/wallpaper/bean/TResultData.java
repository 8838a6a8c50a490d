/*
 * Result wrapper holding data or an error message; buildByError sets only the error and leaves
 * data null.
 */
package com.sc.app.wallpaper.bean;

public class TResultData<T> {
    public T data;
    public String error;

    public TResultData() {
    }

    public TResultData(T data) {
        this.data = data;
    }

    public static TResultData buildByError(String error) {
        TResultData result = new TResultData();
        result.error = error;
        return result;
    }

    /**
     * Valid means no error is set and data is non-null.
     */
    public boolean isDataValid() {
        return error == null && data != null;
    }
}
