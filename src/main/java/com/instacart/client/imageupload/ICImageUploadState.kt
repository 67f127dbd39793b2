package com.instacart.client.imageupload

import android.net.Uri

/**
 * States of picking an image and uploading it. Only Uploading requires a non-null id, so every
 * other state can exist without one; the id is exposed on the base class so callers can match any
 * state to its request.
 */
sealed class ICImageUploadState(val imagePickAndUploadId: ImagePickId?) {
    /** image picking options are shown */
    data class PickingOptionsShown(val imagePickId: ImagePickId?) : ICImageUploadState(imagePickId)

    /** picking canceled */
    data class PickingCanceled(val imagePickId: ImagePickId?) : ICImageUploadState(imagePickId)

    /** picking error */
    data class PickingError(val imagePickId: ImagePickId?, val error: Throwable) : ICImageUploadState(imagePickId)

    /** image has been picked, uri is not null */
    data class Picked(val imagePickId: ImagePickId?, val uri: Uri) : ICImageUploadState(imagePickId)

    /** uploading an image */
    data class Uploading(val imagePickId: ImagePickId, val uri: Uri) : ICImageUploadState(imagePickId)

    /** image has been uploaded */
    data class Uploaded(val imagePickId: ImagePickId?, val uri: Uri?, val url: String) : ICImageUploadState(imagePickId)

    /** uploading canceled */
    data class UploadCanceled(val imagePickId: ImagePickId?) : ICImageUploadState(imagePickId)

    /** error while trying to upload the image */
    data class UploadFailed(val imagePickId: ImagePickId?, val uri: Uri?, val error: Throwable) : ICImageUploadState(imagePickId)
}
