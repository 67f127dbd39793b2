/*
 * Holds the leading side of a row: three labels, an option container whose views get an 8dp end
 * margin, and the last applied Row.Leading. lineHeight and matchLineHeight align the first label
 * and the option on a shared line height by padding label1's top and growing the option container.
 */
package com.instacart.design.row.internal

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.starmarket.R
import com.instacart.design.row.Row
import kotlin.math.max
import kotlin.math.roundToInt

internal class RowLeadingView(
  val rootView: ConstraintLayout
) {
  val context: Context
    get() = rootView.context
  /**
   * 24dp converted to pixels and rounded.
   */
  val selectorSize: Int = (24 * context.resources.displayMetrics.density).roundToInt()

  val label1: TextView = rootView.findViewById(R.id.ds_internal_row_label1)
  val label2: TextView = rootView.findViewById(R.id.ds_internal_row_label2)
  val label3: TextView = rootView.findViewById(R.id.ds_internal_row_label3)
  val optionView = RowOptionView(rootView.findViewById(R.id.ds_internal_row_option_container)) {
    it.marginEnd = (8 * context.resources.displayMetrics.density).roundToInt()
  }
  var configuration: Row.Leading? = null

  /**
   * True when the option's class differs from the stored one, including when no configuration is
   * stored yet.
   */
  fun hasLeadingOptionTypeChanged(leadingOption: Row.LeadingOption): Boolean {
    return configuration?.leadingOption?.javaClass != leadingOption.javaClass
  }

  /**
   * The taller of label1's line height and the option view's layout-params height.
   */
  fun lineHeight(): Int {
    return max(label1.lineHeight, optionView.height)
  }

  /**
   * The container grows only when the option's recorded height is nonzero and below lineHeight;
   * label1 gets top padding of half the gap, e.g. 32 against 20 gives 6.
   */
  fun matchLineHeight(lineHeight: Int) {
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

      // Padding is left alone when it already matches or when label1 has no text.
      if (label1.paddingTop != yPadding && label1.text.isNotEmpty()) {
        setPadding(paddingLeft, yPadding, paddingRight, paddingBottom)
      }
    }
  }
}
