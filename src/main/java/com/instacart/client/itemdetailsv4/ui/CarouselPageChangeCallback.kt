/*
 * Forwards every page selection in the pager to onPageFocused of the render model bound most
 * recently, and does nothing before the first bind.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

internal class CarouselPageChangeCallback(
  private val cachedRenderModel: Ref.ObjectRef<ICImageCarouselRenderModel?>
) : ViewPager2.OnPageChangeCallback() {
  override fun onPageSelected(i: Int) {
    val renderModel = cachedRenderModel.element
    renderModel?.onPageFocused?.invoke(i)
  }
}
