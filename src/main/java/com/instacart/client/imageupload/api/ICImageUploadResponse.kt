/*
 * Carries the uploaded image's url, which is empty by default, or an error set through the
 * secondary constructor.
 */
package com.instacart.client.imageupload.api

import com.instacart.library.network.ILSimpleNetworkResponse

class ICImageUploadResponse() : ILSimpleNetworkResponse<ICImageUploadRequest>() {
    var url: String = ""

    constructor(error: Throwable) : this() {
        this.error = error
    }
}
