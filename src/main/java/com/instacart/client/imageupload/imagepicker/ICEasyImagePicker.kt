/*
 * Lets the user pick one image from the gallery or the camera through EasyImage, and reports each
 * step to a callback as an ICImagePickEvent. initiateImagePick stores the callback and reports
 * Started. If the device has any camera, it shows a dialog to choose the source; otherwise it
 * opens the documents picker at once. The host activity must forward its activity results and
 * permission results here. The camera path resumes in onRequestPermissionsResult when permission
 * was missing, and results only arrive once pickImage has built the shared EasyImage instance.
 */
package com.instacart.client.imageupload.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.permission.ICPermissionsStore
import com.instacart.client.starmarket.R
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

/**
 * Picks an image with EasyImage, asking for the camera permission itself before opening the camera.
 */
internal class ICEasyImagePicker(
    private val configuration: ICPermissionsStore
) : ICImagePicker {

  /**
   * Stays null until pickImage runs, so onActivityResult ignores results that arrive before any
   * pick was opened.
   */
  private var easyImage: EasyImage? = null

  /**
   * Overwritten by each initiateImagePick, so every later result goes to the most recent caller.
   */
  private var callback: ((ICImagePickEvent) -> Unit)? = null

  override fun initiateImagePick(activity: Activity, callback: (ICImagePickEvent) -> Unit) {
    this.callback = callback

    callback(ICImagePickEvent.Started)

    // When the permission is missing, nothing opens here; the pick continues in
    // onRequestPermissionsResult only if the user grants it.
    val onCameraTapped = {
      val cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)

      if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
        pickImage(activity, true)
      } else {
        // Records the camera request in the store before the system prompt is shown.
        configuration.updatePermissionsRequested(setOf(Manifest.permission.CAMERA))
        ActivityCompat.requestPermissions(activity,
            arrayOf(Manifest.permission.CAMERA),
            PERMISSION_ACCESS_CAMERA)
      }

      Unit
    }

    val onGalleryTapped = {
      pickImage(activity, fromCamera = false)
    }

    // Without any camera the dialog is skipped and the gallery is the only source.
    val hasCameraFeature = activity.applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    if (hasCameraFeature) {
      val pickingModel = ICImageSourceSelectionDialog.ImageSourcePickingModel(
          onGalleryTapped = onGalleryTapped,
          onCameraTapped = onCameraTapped
      )

      val pickingOptionsView = View.inflate(activity,
          R.layout.ic__image_upload_picture_method_choice_fragment, null)

      val galleryOptionView = pickingOptionsView.findViewById<TextView>(R.id.ic__image_picking_dialog_gallery)
      val cameraOptionView = pickingOptionsView.findViewById<TextView>(R.id.ic__image_picking_dialog_camera)

      val dialog: AlertDialog = AlertDialog.Builder(activity)
          .setView(pickingOptionsView)
          .create()

      galleryOptionView.background = ICRippleUtils.rounded(galleryOptionView, null)
      // Each option runs its action and then closes the dialog, so the dialog never stays open
      // over the picker.
      galleryOptionView.setOnClickListener {
        pickingModel.onGalleryTapped()
        dialog.dismiss()
      }

      cameraOptionView.background = ICRippleUtils.rounded(cameraOptionView, null)
      cameraOptionView.setOnClickListener {
        pickingModel.onCameraTapped()
        dialog.dismiss()
      }

      dialog.show()
    } else {
      onGalleryTapped()
    }
  }

  override fun onActivityResult(
      activity: Activity,
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    val easyImage = this.easyImage

    if (easyImage != null) {
      // Translates EasyImage outcomes into events; nothing is sent if no callback was ever stored.
      val callbacks = object : EasyImage.Callbacks {
        override fun onImagePickerError(t: Throwable, source: MediaSource) {
          callback?.invoke(ICImagePickEvent.Error(t))
        }

        override fun onCanceled(source: MediaSource) {
          callback?.invoke(ICImagePickEvent.Canceled)
        }

        override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
          // Only the first file is used, since pickImage turns off multiple selection.
          val file = Uri.fromFile(imageFiles[0].file)
          callback?.invoke(ICImagePickEvent.Success(file))
        }
      }

      easyImage.handleActivityResult(requestCode, resultCode, data, activity, callbacks)
    }
  }

  override fun onRequestPermissionsResult(activity: Activity,
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
  ) {
    when (requestCode) {
      PERMISSION_ACCESS_CAMERA -> {
        // Only the first permission and grant are checked; a denial reports no event, so the
        // caller gets no Canceled or Error.
        val permissionRequested = permissions.firstOrNull()

        if (permissionRequested == Manifest.permission.CAMERA) {
          val permissionGranted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED

          if (permissionGranted) {
            pickImage(activity, true)
          }
        }
      }
    }
  }

  private fun pickImage(activity: Activity, fromCamera: Boolean) {
    // Builds a new instance for every pick, replacing the previous one, and keeps picked images
    // out of the public gallery folder.
    easyImage = EasyImage.Builder(activity).setCopyImagesToPublicGalleryFolder(false).allowMultiple(false).setChooserTitle(activity.getString(R.string.ic__image_upload_continue_with)).build()
    if (fromCamera) {
      easyImage?.openCameraForImage(activity)
    } else {
      easyImage?.openDocuments(activity)
    }
  }

  private companion object {
    /**
     * Request code that ties the system permission result back to the camera request made in
     * initiateImagePick.
     */
    private const val PERMISSION_ACCESS_CAMERA = 2013
  }
}
