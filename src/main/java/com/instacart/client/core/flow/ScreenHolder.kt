/*
 * A screen the swapper shows: its view, plus attach and detach hooks.
 */
package com.instacart.client.core.flow

import android.view.View

interface ScreenHolder {
  val view: View
  fun attach()
  fun detach()
}
