/*
 * When run, forwards the stored result code and result object to the profile writer's diagnostics
 * callback.
 */
package com.instacart.design.view

import androidx.profileinstaller.DeviceProfileWriter

class DeviceProfileResultRunnable(
    private val writer: DeviceProfileWriter,
    private val resultCode: Int,
    private val result: Any?
) : Runnable {
  override fun run() {
    writer.mDiagnostics.onResultReceived(resultCode, result)
  }
}
