/*
 * Single-method contract: implementers reload their content when refresh is called.
 */
package com.sc.app.wallpaper.ui.base;

public interface Refreshable {
    public void refresh();
}
