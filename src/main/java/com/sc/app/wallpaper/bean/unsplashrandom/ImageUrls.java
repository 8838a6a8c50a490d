/*
 * Serializable image address strings, one for each size variant from raw down to thumbnail.
 */
package com.sc.app.wallpaper.bean.unsplashrandom;

import java.io.Serializable;

public class ImageUrls implements Serializable {
    public String raw;
    public String full;
    public String regular;
    public String small;
    public String thumb;
}
