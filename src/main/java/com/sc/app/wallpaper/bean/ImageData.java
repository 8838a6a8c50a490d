/*
 * Serializable type with no fields, so its instances carry no data.
 */
package com.sc.app.wallpaper.bean;

import java.io.Serializable;

public class ImageData implements Serializable {
}
