package com.instacart.client.imageupload.imagepicker

/**
 * Holds the model for the gallery and camera choices.
 */
internal class ICImageSourceSelectionDialog {

  /**
   * Actions for the gallery and camera options of the image source dialog.
   */
  data class ImageSourcePickingModel(
      val onGalleryTapped: () -> Unit,
      val onCameraTapped: () -> Unit
  )
}
