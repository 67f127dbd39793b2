/*
 * Outcomes an image picker reports to its callback; Success carries the picked image's Uri.
 */
package com.instacart.client.imageupload.imagepicker

import android.net.Uri

sealed class ICImagePickEvent {
  object Started : ICImagePickEvent()
  object Canceled : ICImagePickEvent()
  class Error(val error: Throwable) : ICImagePickEvent()
  class Success(val imageUri: Uri) : ICImagePickEvent()
}
