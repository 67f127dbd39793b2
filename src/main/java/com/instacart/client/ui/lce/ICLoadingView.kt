/*
 * Inflates the loading layout into a FrameLayout and makes its network progress view visible at
 * construction.
 */
package com.instacart.client.ui.lce

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.instacart.client.starmarket.R

@SuppressLint("ViewConstructor")
class ICLoadingView @JvmOverloads constructor(context: Context) : FrameLayout(context) {

  init {
    inflate(context, R.layout.ic__loading_view, this)
    // Visibility is forced on here, whatever the layout sets by default.
    findViewById<View>(R.id.ic__core_view_network_progress).isVisible = true
  }
}
