/*
 * Makes a new, timestamp-named file in the app's external Pictures folder for the camera to write,
 * and the Uri that points to it. From Android N it is a content Uri from the app's FileProvider;
 * before that it is a plain file Uri.
 */
package com.obmetra.sportft.bet365.Chrome;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

    /** A new file in the app's external Pictures folder for the camera to write to. */
    public static File getImgFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public static Uri getFileUri(Activity activity, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider throws IllegalArgumentException for a file outside the roots configured
            // for this authority.
            return FileProvider.getUriForFile(activity, "com.obmetra.sportft.bet365.fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
