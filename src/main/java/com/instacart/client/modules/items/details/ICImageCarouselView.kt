/*
 * Hosts the image carousel: a ViewPager paired with a page indicator, filled by
 * ICImageCarouselPagerAdapter and bound to a presenter while attached to a window. onFinishInflate
 * must run before setIdsEnabled because it creates the binding. It also wires the adapter and
 * links page selection to the indicator. setIdsEnabled resizes the pager, swaps the background
 * colour and passes the flag to the adapter so newly created pages match the new height.
 */
package com.instacart.client.modules.items.details

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.instacart.client.ICOnPageChangeListener
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.couponredemption.databinding.IcCouponRedemptionScreenBinding
import com.instacart.client.itemdetail.ICItemDetailUtils
import com.instacart.client.starmarket.R
import com.rd.PageIndicatorView
import com.rd.animation.type.AnimationType

class ICImageCarouselView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  /**
   * Reading this before onFinishInflate throws UninitializedPropertyAccessException.
   */
  internal lateinit var binding: IcCouponRedemptionScreenBinding
  internal var isIdsEnabled = false
  var viewPager: ViewPager? = null
  internal val presenter = ICImageCarouselViewPresenter()

  /**
   * Resolved at construction, before inflation finishes. The adapter uses it to decide whether
   * pages get click listeners.
   */
  internal val accessibilityService: ICAccessibilityManager =
    ICAndroidDi.getDependency(this, ICAccessibilityManager::class.java)
  internal var adapter = ICImageCarouselPagerAdapter(accessibilityService)

  fun setIdsEnabled(idsEnabled: Boolean) {
    isIdsEnabled = idsEnabled

    val imageHeight = ICItemDetailUtils.getItemDetailsImageHeight(context, idsEnabled)

    val viewPager = binding.list as ViewPager
    val height = imageHeight.toInt()
    val params = viewPager.layoutParams as ViewGroup.MarginLayoutParams
    // Layout params are reassigned only when the height differs, which avoids a needless relayout.
    if (height != params.height) {
      params.height = height
      viewPager.layoutParams = params
    }

    val appearance = if (idsEnabled) {
        R.color.ds_background
    } else {
        R.color.ds_surface
    }
    (binding.rootView as View).background = ColorDrawable(ContextCompat.getColor(context, appearance))

    // Pages that already exist keep their old size. Only pages created after this call read the
    // new flag.
    adapter.isIdsEnabled = idsEnabled
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The presenter is bound only while the view is in a window. On detach it is released before
    // super runs.
    presenter.attach(this)
  }

  override fun onDetachedFromWindow() {
    presenter.detach()
    super.onDetachedFromWindow()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = IcCouponRedemptionScreenBinding.bind(this)
    val pager = binding.list as ViewPager
    viewPager = pager
    val pageIndicator = binding.coordinator as PageIndicatorView

    pageIndicator.apply {
      setAnimationType(AnimationType.COLOR)
      setAutoVisibility(true)
      unselectedColor = ContextCompat.getColor(context, R.color.ic__itemdetail_carousel_page_indicator)
      selectedColor = ContextCompat.getColor(context, R.color.ic__itemdetail_carousel_page_indicator_selected)
      radius = 4
    }

    // Keeps the indicator's selected dot in step with swipes. Without this listener the dot would
    // stay on its first page.
    pager.addOnPageChangeListener(object : ICOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        pageIndicator.setSelected(position)
      }
    })
    pager.adapter = adapter
  }
}
