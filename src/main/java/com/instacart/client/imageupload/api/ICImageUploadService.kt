/*
 * Builds upload requests that all share one server, with the bitmap and API key given per request;
 * PARAM_KEY is the parameter name under which the request adds that key.
 */
package com.instacart.client.imageupload.api

import android.graphics.Bitmap
import com.instacart.client.api.ICInstacartApiServer

class ICImageUploadService(private val server: ICInstacartApiServer) {

    fun createImageUploadRequest(
            bitmap: Bitmap,
            imageUploadApiKey: String
    ): ICImageUploadRequest {
        return ICImageUploadRequest(server, bitmap, imageUploadApiKey)
    }

    companion object {
        const val PARAM_KEY = "key"
    }
}
