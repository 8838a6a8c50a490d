/*
 * Event payload that delivers a newly fetched wallpaper list to the pager, tagged with the page
 * number the list belongs to.
 */
package com.sc.app.wallpaper.bean.event;

import com.sc.app.wallpaper.db.TableWallpaper;

import java.util.List;

/**
 *  获取新壁纸数据列表  更新Pager
 */
public class EventPagerGetNewWallpaperList {
    public List<TableWallpaper> list;
    public int page;

    public EventPagerGetNewWallpaperList(int page, List<TableWallpaper> list) {
        this.page = page;
        this.list = list;
    }
}
