/*
 * Android helpers behind wallpaper actions: a cycling placeholder colour, the storage permission
 * flow, saving a file to the download folder, and setting the system wallpaper from a URL or a
 * local file. Loading goes through Glide, heavy work runs on TaskExecutor, and results come back
 * to the main thread through MainThread's handler. Each step that reports a load or wallpaper
 * result first checks that the activity is not destroyed, and a WaitingDialog covers network loads
 * until they finish.
 */
package com.sc.app.wallpaper.utils.app;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;

import app.wallpaper.lib.core.R;
import app.ui.ids.StringResources;
import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.MainThread;
import app.ui.ids.core.util.ResultCallback;
import app.ui.ids.core.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.sc.app.baseapp.App;
import com.sc.app.wallpaper.widget.WaitingDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class WallpaperUtils
{
    /**
     * Loaded from resources on first use and kept for the life of the process.
     */
    static int[] placeholderColors;

    /**
     * 获取多彩的颜色用于占位图显示
     */
    public static int getPlaceholderColor(int index)
    {
        if (placeholderColors == null)
        {
            placeholderColors = App.getAppContext().getResources().getIntArray(R.array.place_holder_colors);
        }
        // The index wraps around: with 5 colours, index 7 gives colour 2; a negative index gives a
        // negative remainder and throws ArrayIndexOutOfBoundsException.
        return placeholderColors[index % placeholderColors.length];
    }

    public static void requestStoragePermission(final Activity activity, final int requestCode, final Runnable onGranted)
    {
        // When the permission is already held, onGranted runs at once on the calling thread and no
        // request is shown.
        if(AndPermission.hasPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})){
            Logger.d("has permission!!!");
            if(onGranted!=null){
                onGranted.run();
            }
        }else {
            PermissionRequest permissionRequest = AndPermission.with(activity).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE");
            permissionRequest.onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> permissions) {
                    Logger.d("  permission onGranted");
                    if(onGranted!=null){
                        onGranted.run();
                    }
                }
            });

            permissionRequest.onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> permissions) {
                    // A permission denied with "don't ask again" can only be granted from the
                    // settings screen, so the dialog offers to go there; a plain denial just shows
                    // a toast.
                    if(AndPermission.hasAlwaysDeniedPermission(activity, permissions)){
                        showPermissionDeniedDialog(activity,requestCode,permissions);
                        return;
                    }
                    ScreenUtils.showToast(activity, StringResources.permission_storage_denied);
                }
            });
            // Nothing happens until start() is called, so the callbacks must be set before it.
            permissionRequest.start();
        }
    }


    /**
     * 保存图片
     */
    public static void saveImage(Activity activity, File file)
    {
        // The activity serves both as the activity checked before results are shown and as the
        // context for strings.
        TaskExecutor.execute(new SaveImageTask(file, activity, activity));
    }

    public static void downloadImage(final Activity activity, String url)
    {
        final WaitingDialog waitingDialog = new WaitingDialog(activity);
        waitingDialog.show();
        // The no-argument CustomTarget requests the image at its original size, and ARGB_8888 asks
        // for full 32-bit colour rather than a smaller format.
        GlideAccess.getGlideApp(activity).asBitmap().load(url).centerCrop().format(DecodeFormat.PREFER_ARGB_8888).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                // On a destroyed activity the dialog and the result are dropped, since both belong
                // to that activity.
                if(ScreenUtils.isActivityDestroyed(activity)){
                    return;
                }
                waitingDialog.dismiss();
                // Hands the bitmap to a background task that sets it as the wallpaper.
                setWallpaperBitmap(activity,resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if(ScreenUtils.isActivityDestroyed(activity)){
                    return;
                }
                waitingDialog.dismiss();
                ScreenUtils.showToast(activity,StringResources.fail_to_load_image_error);
            }
        });
    }

    public static void downloadFile(final Activity activity, String url, final ResultCallback<File> callback)
    {
        RequestManager requestManager = Glide.with(activity);
        // Merges high priority into this request manager's default options, which later requests
        // made through the same manager also pick up.
        requestManager.applyDefaultRequestOptions(new RequestOptions().priority(Priority.HIGH));
        // asFile delivers the downloaded data as a File rather than as a decoded image.
        RequestBuilder<File> requestBuilder = requestManager.asFile();
        requestBuilder.load(url);
        final WaitingDialog waitingDialog = new WaitingDialog(activity);
        waitingDialog.show();

        requestBuilder.listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // If the activity is gone, returning false leaves the failure to Glide's default
                // handling, and the dialog is not touched.
                if(ScreenUtils.isActivityDestroyed(activity)){
                    return false;
                }
                e.printStackTrace();
                // Glide calls a submitted request's listener on its worker thread, so the dialog,
                // the toast and the callback are reached on the main thread.
                MainThread.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        waitingDialog.dismiss();
                        ScreenUtils.showToast(activity, StringResources.fail_to_load_image_error);
                        if(callback!=null) {
                            callback.onError(e);
                        }
                    }
                });
                // Returning true, here and in onResourceReady, tells Glide this listener has
                // handled the result.
                return true;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if(ScreenUtils.isActivityDestroyed(activity)){
                    return false;
                }
                Logger.d("resource="+resource);
                // As in the failure path, the dialog and the callback are reached on the main
                // thread.
                MainThread.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        waitingDialog.dismiss();
                        if(callback!=null) {
                            callback.onSuccess(resource);
                        }
                    }
                });
                return true;
            }
        });
        // submit starts the request without a view; SIZE_ORIGINAL asks for the file at its full
        // size.
        requestBuilder.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    private static void showPermissionDeniedDialog(final Activity activity, final int requestCode, List<String> permissions)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so the user must choose settings or cancel.
        builder.setCancelable(false);
        builder.setTitle(StringResources.dialog_title_permission_denied_tips);
        builder.setMessage(StringResources.dialog_msg_storage_permission_is_always_denied);
        builder.setPositiveButton(StringResources.dialog_action_goto_setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's permission settings; the return from that screen is reported to
                // the activity under requestCode.
                AndPermission.with(activity).runtime().setting().start(requestCode);
            }
        });
        builder.setNegativeButton(StringResources.dialog_action_cancel, null);
        builder.show();
    }

    private static void setWallpaperBitmap(final Activity activity, final Bitmap bitmap)
    {
        // Runs on a TaskExecutor thread, since scaling and writing the wallpaper block.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
                boolean result = true;
                try{
                        DisplayMetrics dm =  ScreenUtils.getDisplayMetrics(activity);
                        Bitmap wallpaper = ScreenUtils.scaleBitmap(bitmap, dm);
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            // From Android 7.0 (API 24) one call sets both the home and lock
                            // screens, with no crop hint and backup allowed; older versions use
                            // setBitmap(Bitmap).
                            wallpaperManager.setBitmap(wallpaper,null, true,WallpaperManager.FLAG_SYSTEM|WallpaperManager.FLAG_LOCK);
                        }else {
                            wallpaperManager.setBitmap(wallpaper);
                        }
                }catch (Exception e)
                {
                    e.printStackTrace();
                    // Any exception becomes a false result, shown as the failure toast.
                    result = false;
                }
                // Copied into a final local so the posted Runnable can read it.
                final boolean isSet = result;
                MainThread.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if(ScreenUtils.isActivityDestroyed(activity)){
                            return;
                        }
                        ScreenUtils.showToast(activity, isSet?activity.getResources().getString(StringResources.wallpaper_is_set_ok):activity.getResources().getString(StringResources.wallpaper_is_set_fail));
                    }
                });
            }
        });
    }

    public static void setWallpaperFile(final Activity activity, final File file)
    {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
                boolean result = true;
                // The file's bytes go to WallpaperManager unscaled, and try-with-resources closes
                // the stream even when setStream throws.
                try (FileInputStream in = new FileInputStream(file)) {
                    wallpaperManager.setStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }
                final boolean isSet = result;
                MainThread.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if(ScreenUtils.isActivityDestroyed(activity)){
                            return;
                        }
                        ScreenUtils.showToast(activity, isSet?activity.getResources().getString(StringResources.wallpaper_is_set_ok):activity.getResources().getString(StringResources.wallpaper_is_set_fail));
                    }
                });
            }
        });
    }


}
