/*
 * Gets Glide's request manager for a context, cast to GlideRequests.
 */
package com.sc.app.wallpaper.utils.app;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideAccess
{
    public static GlideRequests getGlideApp(Context context){
        return (GlideRequests)Glide.with(context);
    }
}
