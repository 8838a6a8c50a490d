/*
 * Methods a host exposes: its pager's current page and a preview-mode toggle.
 */
package com.sc.app.wallpaper.bean;

public interface FullscreenInterface {
    int getPagerCurrentItem();
    void togglePreviewMode();
}
