/*
 * Tells the grid how to apply new rows: scroll to the top, keep the current scroll state, or
 * dispatch a diff that was computed earlier.
 */
package com.instacart.client.containers.grid

import androidx.recyclerview.widget.DiffUtil

sealed class ICGridEvent {
  abstract val rows: List<Any>

  data class ScrollToTop(override val rows: List<Any>) : ICGridEvent()

  data class KeepPreviousState(override val rows: List<Any>) : ICGridEvent()

  data class Update(
      override val rows: List<Any>,
      val diffResult: DiffUtil.DiffResult,
      val keepState: Boolean
  ) : ICGridEvent()
}
