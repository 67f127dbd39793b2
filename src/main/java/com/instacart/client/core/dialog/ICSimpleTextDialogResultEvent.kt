/*
 * Result of the edit-text dialog, where success means the result code equals Activity.RESULT_OK.
 */
package com.instacart.client.core.dialog

import android.app.Activity

class ICSimpleTextDialogResultEvent(
  val requestCode: Int = 0,
  val resultCode: Int = 0,
  val text: CharSequence = ""
) {
  val isSuccess: Boolean
    get() = Activity.RESULT_OK == resultCode
}
