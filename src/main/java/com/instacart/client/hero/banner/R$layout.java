/*
 * Converts Compose image values to Android platform bitmap types: it unwraps an ImageBitmap to its
 * Bitmap and maps an integer config code to a Bitmap.Config.
 */
package com.instacart.client.hero.banner;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.ImageBitmapConfig;

public final class R$layout {
    public static final Bitmap asAndroidBitmap(ImageBitmap imageBitmap) {
        if (imageBitmap instanceof AndroidImageBitmap) {
            return AndroidImageBitmap_androidKt.asAndroidBitmap(imageBitmap);
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
    }

    public static final Bitmap.Config toBitmapConfig_1JJdX4A(int i) {
        // Codes 0, 1 and 2 map directly, while 3 and 4 need API 26 or later; anything else falls
        // back to ARGB_8888, so code 3 on API 25 gives ARGB_8888.
        return i == 0 ? Bitmap.Config.ARGB_8888 : i == 1 ? Bitmap.Config.ALPHA_8 : i == 2 ? Bitmap.Config.RGB_565 : Build.VERSION.SDK_INT >= 26 && i == 3 ? Bitmap.Config.RGBA_F16 : (Build.VERSION.SDK_INT < 26 || i != 4) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.HARDWARE;
    }
}
