package com.instacart.client.routes

import android.app.Activity
import com.instacart.client.imageupload.ICImageUploadUseCase
import com.instacart.client.imageupload.imagepicker.ICImagePicker

/**
 * Opens the chooser of image sources; the picked image is uploaded by the logged-in user's image
 * upload use case, whose state the screens that asked for it observe.
 */
class ICImagePickerRouter internal constructor(
    private val activity: Activity,
    private val imageUploadUseCase: ICImageUploadUseCase,
    private val imagePicker: ICImagePicker,
) {
    fun openImagePickChooser() {
        imageUploadUseCase.initiateImagePickAndUpload(activity, imagePicker)
    }
}
