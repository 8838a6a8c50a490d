/*
 * Shows the result of a SaveImageTask on the main thread: a snackbar with the saved path and
 * open/OK buttons on success, a toast on failure.
 */
package com.sc.app.wallpaper.utils.app;

import android.view.View;

import app.ui.ids.StringResources;
import app.ui.ids.core.util.ScreenUtils;

import com.google.android.material.snackbar.Snackbar;
import com.sc.app.wallpaper.widget.CustomSnackbar;

import java.io.File;
import java.text.MessageFormat;

class SaveResultRunnable implements Runnable
{
    final boolean success;
    final File target;
    final SaveImageTask saveImageTask;
    SaveResultRunnable(SaveImageTask saveImageTask,boolean success,File target){
        this.saveImageTask = saveImageTask;
        this.success = success;
        this.target = target;
    }
    @Override
    public void run()
    {
        // The copy ran in the background, so the activity may be gone by now; in that case nothing
        // is shown.
        if(ScreenUtils.isActivityDestroyed(saveImageTask.activity)){
            return;
        }
        if(success){
            // The string resource is a MessageFormat pattern that receives the absolute path as
            // its first argument.
            String osFilePath = MessageFormat.format(saveImageTask.context.getString(StringResources.image_download_success_to_xxxx),target.getAbsolutePath());
            // LENGTH_INDEFINITE keeps the snackbar up until one of its buttons dismisses it.
            final CustomSnackbar snackbar = CustomSnackbar.make(
                    saveImageTask.activity.getWindow().getDecorView().findViewById(android.R.id.content),
                    osFilePath,
                    Snackbar.LENGTH_INDEFINITE);
            // OpenImageListener is given this runnable so it can reach the target file and the
            // task's context.
            snackbar.setPositiveButton(saveImageTask.context.getString(StringResources.snackbar_action_open), new OpenImageListener(this,snackbar));
            snackbar.setNegativeButton(saveImageTask.context.getString(StringResources.snackbar_action_OK), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                }
            });
            snackbar.show();
        }else {
            ScreenUtils.showToast(saveImageTask.context, saveImageTask.context.getString(StringResources.image_download_fail));
        }
    }
}
