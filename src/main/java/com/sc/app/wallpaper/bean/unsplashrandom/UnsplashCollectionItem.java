/*
 * Serializable summary of a photo collection: title, photo count kept as a string, links and image
 * URLs.
 */
package com.sc.app.wallpaper.bean.unsplashrandom;

import java.io.Serializable;

public class UnsplashCollectionItem implements Serializable {
    public String id;
    public String title;
    public String total_photos;
    public ImageLinks links;
    public ImageUrls urls;

    public class CollectionPreviewImg {
        public String id;
        public ImageUrls urls;
    }
}
