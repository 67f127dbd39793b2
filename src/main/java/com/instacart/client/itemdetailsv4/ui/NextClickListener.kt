/*
 * Click listener that fires onNextClick of the render model it was created with.
 */
package com.instacart.client.itemdetailsv4.ui

import android.view.View
import com.instacart.formula.invoke

internal class NextClickListener(private val model: ICImageCarouselRenderModel) :
  View.OnClickListener {
  override fun onClick(v: View) {
    model.onNextClick.invoke()
  }
}
