/*
 * Declares how an image Uri is turned into a Bitmap, which may be null or fail with
 * FileNotFoundException.
 */
package com.instacart.client.imageupload.util

import android.graphics.Bitmap
import android.net.Uri

import java.io.FileNotFoundException

interface ICUriToBitmapConverter {
    @Throws(FileNotFoundException::class)
    fun convert(imageUri: Uri): Bitmap?
}
