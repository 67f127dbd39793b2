/*
 * A functional callback that receives a dialog's request code, result code and optional Bundle
 * data.
 */
package com.instacart.client.core.lifecycle

import android.os.Bundle

fun interface ICOnDialogResultListener {
    fun onDialogResult(requestCode: Int, resultCode: Int, data: Bundle?)
}
