/*
 * Data for one image search hit: timestamps kept as raw strings, pixel dimensions, a like count,
 * and nested link, image-URL and author objects of the same types the random-photo beans use.
 */
package com.sc.app.wallpaper.bean.unsplash;

import com.sc.app.wallpaper.bean.unsplashrandom.ImageLinks;
import com.sc.app.wallpaper.bean.unsplashrandom.ImageUrls;
import com.sc.app.wallpaper.bean.unsplashrandom.ImageUser;

public class UnsplashImgSearchItem {
    public String id;
    public String created_at;
    public String updated_at;
    public String promoted_at;
    public int width;
    public int height;
    public String color;
    public String description;
    public String alt_description;
    public int likes;

    public ImageLinks links;
    public ImageUrls urls;
    public ImageUser user;


}
