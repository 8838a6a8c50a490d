/*
 * Serializable full record of one image, extending the search-hit shape with a download count,
 * tags, location, the collections that hold the image, and camera data.
 */
package com.sc.app.wallpaper.bean.unsplashrandom;

import java.io.Serializable;
import java.util.List;

public class UnsplashImgDetail implements Serializable {
    public String id;
    public int width;
    public int height;
    public String color;
    public String description;
    public int likes;
    public ImageLocation location;
    public int downloads;

    public List<ImageTag> tags;
    public UserProfileImg profile_image;
    /**
     * Collections that contain this image, each given as an id and title.
     */
    public List<SimpleCollection> current_user_collections;
    public ImageLinks links;
    public ImageUrls urls;
    public ImageUser user;
    public ImageExif exif;

    /**
     * The nested types are non-static inner classes, so each instance is tied to an enclosing
     * UnsplashImgDetail.
     */
    public class ImageTag {
        public String tag;
    }

    public class SimpleCollection {
        public String id;
        public String title;
        String cover_photo;
    }

    public class UserProfileImg {
        public String small;
        public String medium;
        public String large;
    }
}
