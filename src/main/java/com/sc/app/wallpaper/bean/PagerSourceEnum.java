/*
 * Serializable tag for a pager's data source, with two values: home and favorite.
 */
package com.sc.app.wallpaper.bean;

import java.io.Serializable;

public enum PagerSourceEnum implements Serializable {
    HOME, FAVORITE
}
