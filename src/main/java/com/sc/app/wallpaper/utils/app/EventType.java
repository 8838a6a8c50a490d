/*
 * Declares a fixed set of event constants with no fields or methods of their own; each constant's
 * ordinal follows declaration order, so inserting or reordering entries shifts the ordinals of
 * later ones.
 */
package com.sc.app.wallpaper.utils.app;

public enum EventType {

    /**
     * 首页列表刷新
     */
    event_home_refresh_list,
    event_random_get_wallpaper,
    event_random_get_wallpaper_success,
    event_random_get_wallpaper_fail,
    event_home_list_add_to_favorite,
    event_home_pager_add_to_favorite,
    event_detail_set_wallpaper,
    event_detail_download_wallpaper,
    event_detail_enter_activity,
    event_home_enter_pager_activity,
    event_favorite_enter_pager_activity,
    event_signature_not_match,
    ;
}
