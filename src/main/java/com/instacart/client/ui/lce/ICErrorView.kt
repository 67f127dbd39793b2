/*
 * Inflates the core error layout into a FrameLayout, caches its error container, texts and retry
 * button, and offers show to toggle any view between VISIBLE and GONE.
 */
package com.instacart.client.ui.lce

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.instacart.client.starmarket.R

internal class ICErrorView(context: Context) : FrameLayout(context) {
  val errorLayoutView: View
  val errorTextView: TextView
  val errorCauseTextView: TextView
  val retryButton: View

  init {
    inflate(context, R.layout.ic__core_view_error, this)
    errorLayoutView = findViewById(R.id.ic__core_error_layout)
    errorTextView = findViewById(R.id.ic__core_text_error)
    errorCauseTextView = findViewById(R.id.ic__core_text_error_cause)
    retryButton = findViewById(R.id.ic__core_button_retry)
  }

  fun show(v: View, show: Boolean) {
    // Visibility is written only on a real change, so an INVISIBLE view stays INVISIBLE when asked
    // to hide.
    if ((v.visibility == View.VISIBLE) != show) {
      v.visibility = when (show) {
        true -> View.VISIBLE
        false -> View.GONE
      }
    }
  }
}
