/*
 * Declares the Retrofit endpoint that POSTs a JPEG as multipart data, with caller-supplied query
 * parameters, and returns an upload response.
 */
package com.instacart.client.imageupload.api

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface ICImageUploadApi {
    /**
     * The escaped part name adds a filename, so the Content-Disposition header names the file
     * upload.jpg.
     */
    @Multipart
    @POST("/api/store/s3")
    fun uploadImage(
            @QueryMap queryParams: Map<String, Any>,
            @Part("fileUpload\"; filename=\"upload.jpg\"") file: RequestBody
    ): Call<ICImageUploadResponse>
}
