package com.sc.app.wallpaper.bean.unsplashrandom;

import java.io.Serializable;

/**
 * Where a photo was taken; nothing reads its fields yet.
 */
public class ImageLocation implements Serializable {
}
