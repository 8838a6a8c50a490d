/*
 * Generic holder for a single value, which stays null after the no-argument constructor.
 */
package com.sc.app.wallpaper.bean;

public class TData<T> {
    public T data;

    public TData() {
    }

    public TData(T data) {
        this.data = data;
    }

}
