/*
 * Base ViewPager listener with empty scroll callbacks, so subclasses implement only
 * onPageSelected.
 */
package com.instacart.client

import androidx.viewpager.widget.ViewPager

abstract class ICOnPageChangeListener : ViewPager.OnPageChangeListener {
  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
  override fun onPageScrollStateChanged(state: Int) {}
}
