/*
 * Image picking contract: the host starts a pick, then forwards its activity result and permission
 * result callbacks so the picker can finish and report events.
 */
package com.instacart.client.imageupload.imagepicker

import android.app.Activity
import android.content.Intent

interface ICImagePicker {
  fun initiateImagePick(
      activity: Activity,
      callback: (ICImagePickEvent) -> Unit
  )

  fun onActivityResult(
      activity: Activity,
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  )

  fun onRequestPermissionsResult(
      activity: Activity,
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
  )
}
