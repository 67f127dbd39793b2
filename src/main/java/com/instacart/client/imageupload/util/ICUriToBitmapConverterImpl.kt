/*
 * Decodes an image from a content or file Uri into a Bitmap, shrinking large images and rotating
 * the result to match its EXIF orientation. The stream is buffered with okio so one peeked pass
 * can read the bounds and a second pass can decode pixels from the same data. A separate stream is
 * opened through the content resolver to read the orientation.
 */
package com.instacart.client.imageupload.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import com.instacart.client.logging.ICLog
import com.instacart.library.util.ImageRotation

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import okio.BufferedSource
import okio.buffer
import okio.source

class ICUriToBitmapConverterImpl(
    private val context: Context
) : ICUriToBitmapConverter {

    @Throws(FileNotFoundException::class)
    override fun convert(imageUri: Uri): Bitmap? {
        val stream: InputStream? = if ("content" == imageUri.scheme) {
            context.getContentResolver().openInputStream(imageUri)
        } else {
            // Non-content URIs must carry a path; a null path throws NullPointerException here.
            val path: String = imageUri.getPath()!!
            FileInputStream(File(path))
        }
        val source: BufferedSource? = stream?.source()?.buffer()

        // First pass reads only the image bounds, without consuming the source
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Peeking reads ahead without consuming, so the full decode below still starts at the
        // first byte.
        source?.peek()?.inputStream().use { inputStream: InputStream? ->
            BitmapFactory.decodeStream(inputStream, null, options)
        }

        var inSampleSize = 1
        // The sample size stays 1 unless a side exceeds 1000. For a 4000x3000 image the halves are
        // 2000x1500, the loop stops at 2, and the decode gives 2000x1500.
        if (options.outHeight > 1000 || options.outWidth > 1000) {
            val halfHeight: Int = options.outHeight / 2
            val halfWidth: Int = options.outWidth / 2
            while (halfHeight / inSampleSize > 1000 && halfWidth / inSampleSize > 1000) {
                inSampleSize *= 2
            }
        }
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false

        // This reads the data the peek left in place, now at the chosen sample size.
        val originalBitmap = source?.inputStream().use { inputStream: InputStream? ->
            BitmapFactory.decodeStream(inputStream, null, options)
        }

        var input: InputStream? = null
        var imageRotation: ImageRotation = ImageRotation.NORMAL
        try {
            // This is a fresh stream, because the decode above has consumed the buffered source.
            input = context.contentResolver.openInputStream(imageUri)
            if (input != null) {
                val exif = ExifInterface(input)
                val orientation: Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                imageRotation = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> ImageRotation.ROTATION_90
                    ExifInterface.ORIENTATION_ROTATE_180 -> ImageRotation.ROTATION_180
                    ExifInterface.ORIENTATION_ROTATE_270 -> ImageRotation.ROTATION_270
                    else -> ImageRotation.NORMAL
                }
            }
        } catch (error: IOException) {
            // An unreadable orientation is logged and the image is treated as unrotated.
            ICLog.e(error)
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                // ignore
            }
        }

        return when (imageRotation) {
            ImageRotation.NORMAL -> {
                originalBitmap
            }
            else -> {
                val matrix = Matrix()
                matrix.postRotate(imageRotation.angle.toFloat())

                if (originalBitmap != null) {
                    // The filter flag smooths the pixels when the bitmap is rotated by the
                    // orientation's angle.
                    Bitmap.createBitmap(
                        originalBitmap!!,
                        0,
                        0,
                        originalBitmap!!.getWidth(),
                        originalBitmap!!.getHeight(),
                        matrix,
                        true
                    )
                } else {
                    // A failed decode stays null even when a rotation was found.
                    null
                }
            }
        }
    }
}
