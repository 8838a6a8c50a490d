/*
 * Camera and exposure settings for an image, held in private fields.
 */
package com.sc.app.wallpaper.bean.unsplashrandom;

public class ImageExif {
    private String make;
    private String model;
    private String exposure_time;
    private String aperture;
    private String focal_length;
    private int iso;
}
