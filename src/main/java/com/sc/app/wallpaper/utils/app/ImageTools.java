/*
 * Image helpers for the wallpaper screens: they add size query parameters to image URLs, open a
 * saved file in an outside viewer through a FileProvider, find or create the download folder, run
 * the native signature check, and read or write two preferences of the random page.
 */
package com.sc.app.wallpaper.utils.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.wallpaper.lib.core.R;
import app.ui.ids.StringResources;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.PreferenceStore;
import app.ui.ids.core.util.ScreenUtils;

import com.sc.app.baseapp.App;

import java.io.File;

/**
 *图片下载，另存为的工具类
 */
public class ImageTools
{
    /**
     * 裁剪图片为合适第当前屏幕大小
     *
     * @param imageUrl 图片原始地址
     */
    public static String appendImageSizeParams(String imageUrl)
    {
        // The URL must already carry a query string, since the parameters start with &; a
        // 1080x1920 screen adds &w=1080&h=1920 with quality 90 and crop fitting.
        return imageUrl + "&w=" + (ScreenUtils.getScreenWidth()) + "&h=" + (ScreenUtils.getScreenHeight()) + "&q=90&fm=jpg&fit=crop&dpi="+ScreenUtils.getDensity();
    }

    /**
     * 按宽高比生成缩略图地址，宽度为半个屏幕宽度的70%
     */
    public static String appendImageRatioParams(String imageUrl,float ratio)
    {
        // Half the screen width times 0.7: a 1080-pixel screen gives 540*0.7 = 378, and a ratio of
        // 0.75 then gives a height of 378/0.75 = 504; a ratio of 0 divides to infinity, which the
        // int cast turns into Integer.MAX_VALUE.
        int width = (int)(ScreenUtils.getScreenWidth()/2*0.7f);
        String imgUrl = imageUrl + "&w=" + width + "&h=" + (int)(width/ratio) + "&q=85&fm=jpg&fit=crop&dpi="+ScreenUtils.getDensity();
        Logger.d("result="+imgUrl);
        return imgUrl;
    }

    /**
     * 打开图片
     */
    public static void openImage(Context context, File file)
    {
        try
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The authority is the package name plus .provider and must match a FileProvider the
            // app declares; a file outside its paths, or no app able to view images, throws and
            // ends in the toast below.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()+".provider", file);
            intent.setDataAndType(uri, "image/*");
            // Lets the viewer read the content URI without any storage permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e)
        {
            e.printStackTrace();
            ScreenUtils.showToast(context, StringResources.unable_to_resolve_intent);
        }
    }

    public static boolean hasRandomDialogShown(){
        return PreferenceStore.getBoolean("PREFE_KEY_RANDOM_PAGE_HAS_SHOWN_DIALOG",false);
    }

    public static void setRandomDialogShown(boolean hasShown){
        PreferenceStore.setBoolean("PREFE_KEY_RANDOM_PAGE_HAS_SHOWN_DIALOG",hasShown);
    }

    public static boolean isSignatureValid(){
        return TempTools.get().validate(App.getAppContext());
    }

    public static File getDownloadDirectory(){
        String folderName = ScreenUtils.getString(StringResources.output_folder_name);
        File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName);
        if (!downloadDir.exists() || !downloadDir.isDirectory())
        {
            downloadDir.mkdirs();
        }
        return downloadDir;
    }

    public static void setRandomDirectlySetWallpaper(boolean directlySetWallpaper){
        PreferenceStore.setBoolean(App.getAppContext().getString(StringResources.pref_key_setting_item_random_directly_set_wallpaper),directlySetWallpaper);
    }

    public static boolean isRandomDirectlySetWallpaper(){
        Context context = App.getAppContext();
        return PreferenceStore.getBoolean(context.getString(StringResources.pref_key_setting_item_random_directly_set_wallpaper),context.getResources().getBoolean(R.bool.default_val_setting_item_random_directly_set_wallpaper));
    }
}
