package com.instacart.client.lowstock

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.ChipGroup
import com.jakewharton.rxbinding4.view.preDraws
import io.reactivex.rxjava3.disposables.Disposable

class ICLowStockChipGroup constructor(context: Context, attributeSet: AttributeSet?) : ChipGroup(context, attributeSet, 0) {
  private val maxChipRows: Int = 3
  private lateinit var predrawDisposable: Disposable

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Trims chips beyond the allowed number of rows before drawing
    predrawDisposable = preDraws {
      var firstHiddenChip = -1

      var viewRow = 0
      for (i in 0 until childCount) {
        val chip = getChildAt(i)
        // A chip starting at the left padding begins a new row, so this counts rows as they were
        // laid out.
        if (chip.left == paddingLeft) {
          viewRow++
        }
        // The first chip past maxChipRows is recorded and the scan stops there; removal then runs
        // from the end down to that index.
        if (viewRow > maxChipRows) {
          firstHiddenChip = i
          break
        }
      }

      if (firstHiddenChip != -1) {
        for (k in childCount - 1 downTo firstHiddenChip) {
          removeViewAt(k)
        }
        // Returning false cancels this draw so the pass after relayout shows the trimmed group.
        false
      } else true
    }.subscribe()
  }

  override fun onDetachedFromWindow() {
    // Disposing on detach stops the pre-draw listener from outliving the window attachment.
    predrawDisposable.dispose()
    super.onDetachedFromWindow()
  }
}
