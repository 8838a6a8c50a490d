/*
 * Serializable set of link strings for an image, including its download locations.
 */
package com.sc.app.wallpaper.bean.unsplashrandom;

import java.io.Serializable;

public class ImageLinks implements Serializable {
    public String self;
    public String html;
    public String download;
    public String download_location;
}
