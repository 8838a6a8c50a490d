/*
 * One page of image search results, plus total hit and page counts.
 */
package com.sc.app.wallpaper.bean.unsplash;

import java.util.List;

public class UnsplashImgSearchResult {
    public int total;
    public int total_pages;
    public List<UnsplashImgSearchItem> results;

}
