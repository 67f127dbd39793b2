/*
 * Holds the trailing side of a row: three labels, an option container whose views get an 8dp start
 * margin, and the last applied Row.Trailing.
 */
package com.instacart.design.row.internal

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.starmarket.R
import com.instacart.design.row.Row
import kotlin.math.roundToInt

internal class RowTrailingView(
  val rootView: ConstraintLayout
) {
  val label1: TextView = rootView.findViewById(R.id.ds_internal_row_label1)
  val label2: TextView = rootView.findViewById(R.id.ds_internal_row_label2)
  val label3: TextView = rootView.findViewById(R.id.ds_internal_row_label3)
  val optionView = RowOptionView(rootView.findViewById(R.id.ds_internal_row_option_container)) {
    it.marginStart = (8 * rootView.context.resources.displayMetrics.density).roundToInt()
  }
  var configuration: Row.Trailing? = null

  /**
   * Does nothing unless the trailing root is visible; otherwise it grows the option container when
   * its nonzero height is below lineHeight and pads label1's top by half the gap, e.g. 30 against
   * 20 gives 5, skipping empty text.
   */
  fun matchLineHeight(lineHeight: Int) {
    if (rootView.visibility == View.VISIBLE) {
      optionView.apply {
        val optionViewHeight = height
        if (optionViewHeight != 0 && lineHeight > optionViewHeight) {
          setLineHeight(lineHeight)
        }
      }

      label1.apply {
        val label1LineHeight = this.lineHeight
        val yPadding = if (lineHeight > label1LineHeight) {
          (lineHeight - label1LineHeight) / 2
        } else {
          0
        }

        if (label1.paddingTop != yPadding && label1.text.isNotEmpty()) {
          setPadding(paddingLeft, yPadding, paddingRight, paddingBottom)
        }
      }
    }
  }
}
