package com.instacart.client.ui.lce

import android.view.View
import android.widget.TextView
import com.instacart.client.core.views.util.ICViewParent
import com.instacart.client.starmarket.R

/**
 * Helper wrapper to get views from hierarchy
 */
class ICLoadingErrorScreen(
  val parent: ICViewParent,
  containerId: Int? = R.id.ic__core_view_lce_container,
  retryButtonId: Int? = R.id.ic__core_button_retry,
  errorLayoutId: Int? = R.id.ic__core_error_layout,
  progressId: Int? = R.id.ic__core_view_network_progress,
  errorTextId: Int? = R.id.ic__core_text_error,
  errorCauseId: Int? = R.id.ic__core_text_error_cause
) {
  /**
   * A null id, or an id not found in the parent, leaves the view null, and every use of it is then
   * skipped.
   */
  var layout: View? = containerId?.let(parent::findViewById)
  var retryButton: View? = retryButtonId?.let(parent::findViewById)
  var errorLayoutView: View? = errorLayoutId?.let(parent::findViewById)
  var errorTextView: TextView? = errorTextId?.let(parent::findViewById)
  var progressView: View? = progressId?.let(parent::findViewById)
  var errorCauseTextView: TextView? = errorCauseId?.let(parent::findViewById)

  /**
   * hide the retry button and error layout and remove the retry listener
   */
  fun hideErrorViews() {
    // Hides the button and drops its listener, so a hidden button keeps no stale retry action.
    retryButton?.show(false)
    retryButton?.setOnClickListener(null)
    errorLayoutView?.show(false)
  }

  /**
   * Switches between VISIBLE and GONE only when the state changes.
   */
  fun View.show(show: Boolean) {
    // INVISIBLE counts as not visible, so show(false) on it sets GONE.
    if ((visibility == View.VISIBLE) != show) {
      visibility = when (show) {
        true -> View.VISIBLE
        false -> View.GONE
      }
    }
  }

  /**
   * [Throwable] that contains the stack trace when the screen view was created.
   */
  internal val creationStackTrace = Throwable()
}
