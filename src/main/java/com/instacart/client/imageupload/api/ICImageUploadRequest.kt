/*
 * Turns a bitmap into an upload call. executeV2 adds the API key under PARAM_KEY, compresses the
 * bitmap to JPEG in memory, and passes the inherited body as the query map along with the image
 * part.
 */
package com.instacart.client.imageupload.api

import android.graphics.Bitmap
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.logging.ICLog
import com.instacart.library.network.ILAbstractNetworkRequest
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call

class ICImageUploadRequest(
        server: ICInstacartApiServer,
        private val bitmap: Bitmap,
        private val apiKey: String
) : ILAbstractNetworkRequest<ICImageUploadApi, ICImageUploadResponse>(server) {

    override fun executeV2(api: ICImageUploadApi): Call<ICImageUploadResponse>? {
        return try {
            addParameter(ICImageUploadService.PARAM_KEY, apiKey)

            // The buffer starts at the raw pixel byte count, so the compressed output seldom makes
            // it grow.
            val stream = ByteArrayOutputStream(bitmap.byteCount)
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_COMPRESS_QUALITY, stream)
            val image = stream.toByteArray()
            val imageBody = image.toRequestBody("image/jpeg".toMediaTypeOrNull())
            api.uploadImage(body, imageBody)
        } catch (e: Exception) {
            ICLog.e(e)
            null
        }
    }

    companion object {
        private const val JPEG_COMPRESS_QUALITY = 70
    }
}
