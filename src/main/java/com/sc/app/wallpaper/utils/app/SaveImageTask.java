/*
 * Copies an image file into the public download folder off the main thread, then posts a
 * SaveResultRunnable carrying the outcome and target file to the main thread.
 */
package com.sc.app.wallpaper.utils.app;

import android.app.Activity;
import android.content.Context;

import app.ui.ids.core.util.FileCopier;
import app.ui.ids.core.util.MainThread;

import java.io.File;

final class SaveImageTask implements Runnable
{
    final File file;
    final Activity activity;
    final Context context;
    SaveImageTask(File file,Activity activity,Context context){
        this.file = file;
        this.activity = activity;
        this.context = context;
    }
    @Override
    public void run()
    {
        File downloadDir = ImageTools.getDownloadDirectory();
        // Named wallpaper_<millis>.jpg whatever the source format, so saves made at different
        // times get distinct names.
        File target = new File(downloadDir, "wallpaper_" + System.currentTimeMillis() + ".jpg");
        boolean success = FileCopier.copyFile(file, target);
        MainThread.getHandler().post(new SaveResultRunnable(this,success,target));
    }
}
