/*
 * One random-photo result: dimensions, color, likes, whether the user liked it, links and image
 * URLs.
 */
package com.sc.app.wallpaper.bean.unsplashrandom;

public class UnsplashRandomResultPhoto {
    public String id;
    public int width;
    public int height;
    public String color;
    public String description;
    public int likes;
    public boolean liked_by_user;

    public ImageLinks links;
    public ImageUrls urls;
}
