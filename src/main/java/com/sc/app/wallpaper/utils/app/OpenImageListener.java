/*
 * Click handler for the snackbar's open button: it dismisses the snackbar, then opens the saved
 * copy named by the SaveResultRunnable, using the context of the task that made it.
 */
package com.sc.app.wallpaper.utils.app;

import android.view.View;

import com.sc.app.wallpaper.widget.CustomSnackbar;

class OpenImageListener implements View.OnClickListener
{
    final CustomSnackbar snackbar;
    final SaveResultRunnable saveResultRunnable;
    OpenImageListener(SaveResultRunnable saveResultRunnable,CustomSnackbar snackbar){
        this.saveResultRunnable = saveResultRunnable;
        this.snackbar = snackbar;
    }
    @Override
    public void onClick(View v) {
        snackbar.dismiss();
        ImageTools.openImage(saveResultRunnable.saveImageTask.context, saveResultRunnable.target);
    }
}
