/*
 * Image author profile: identity, bio, location and activity totals, plus profile links.
 */
package com.sc.app.wallpaper.bean.unsplashrandom;

public class ImageUser {
    public String id;
    public String username;
    public String name;
    public String portfolio_url;
    public String bio;
    public String location;
    public int total_likes;
    public int total_photos;
    public int total_collections;

    public ImageUserLinks links;

    /**
     * Holds the profile link strings; it is a non-static inner class, so each instance needs an
     * enclosing ImageUser.
     */
    public class ImageUserLinks {
        public String self;
        public String html;
        public String photos;
        public String likes;
        public String portfolio;
    }
}
