/*
 * Builds and styles the start-group-cart screen from an already-inflated root view. Construction
 * finds every child view once, then the init block themes the collapsing header, gives the CTA a
 * state-aware ripple background and picks a back-icon colour. The icon colour goes through two
 * steps: a contrast check yields an IconColorResult, and the accessibility high-contrast setting
 * then decides how that result is used. A window-inset listener keeps the header below the status
 * bar, and showLoading toggles the progress view with an animated layout change.
 */
package com.instacart.client.groupcart

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsCompat
import androidx.transition.TransitionManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.HackyAppBarLayout
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.configuration.styles.setNavigationIcon
import com.instacart.client.core.getDrawableCompatTintInt
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.view.insets.WindowInsetProvider
import kotlin.LazyThreadSafetyMode

class ICStartGroupCartPresentationViewController(override val rootView: ViewGroup) :
  ICViewProvider {
  /**
   * Computed on first use. The init block reads it at once, for the content scrim and again for
   * the icon contrast check, so it resolves during construction.
   */
  val scrimColor by lazy(LazyThreadSafetyMode.NONE) {
    ICAppStyleManager.getHeaderActionColor(rootView.context)
  }

  val progressView: View = rootView.findViewById(R.id.ic__core_view_network_progress)
  val collapsingToolbarLayout: CollapsingToolbarLayout =
    rootView.findViewById(R.id.ic__start_group_cart_collapsing_layout)
  val cta: TextView = rootView.findViewById(R.id.ic__start_group_cart_cta)
  val ctaFrame: View = rootView.findViewById(R.id.ic__start_group_cart_cta_frame)
  val heroImage: ImageView = rootView.findViewById(R.id.ic__start_group_cart_hero_image)
  val heroTitle: TextView = rootView.findViewById(R.id.ic__start_group_cart_hero_title)
  val itemContainer: ViewGroup = rootView.findViewById(R.id.ic__start_group_cart_scroll_container)
  val appBar: HackyAppBarLayout = rootView.findViewById(R.id.ic__start_group_cart_app_bar_layout)
  val toolbar: Toolbar = rootView.findViewById(R.id.ic__start_group_cart_toolbar)

  /**
   * Every view looked up above must exist in the layout before this runs, because the styling
   * below touches them directly.
   */
  init {
    val primaryActionColor = ICAppStylingConfigProvider.getStyle(rootView.context).primaryActionColor
    collapsingToolbarLayout.apply {
      setBackgroundColor(primaryActionColor)
      setStatusBarScrimColor(primaryActionColor)
      setContentScrimColor(scrimColor)
    }

    val buttonActionStyle = ICAppStylingConfigProvider.getStyle(cta.context).buttonActionStyle
    val rippleColor: ColorStateList = ContextCompat.getColorStateList(cta.context, R.color.ic__white_transparent_66)
      ?: ColorStateList.valueOf(Color.WHITE)
    // StateListDrawable uses the first entry whose states match, so the pressed entry must come
    // before the enabled one. The empty-state catch-all must be last; a disabled button matches
    // only that entry and gets the disabled tint.
    val shape = StateListDrawable().apply {
      val defaultState = cta.context.getDrawableCompatTintInt(R.drawable.ic__core_button_footer_skeleton, buttonActionStyle.bgColorDisabled)
      val enabledState = cta.context.getDrawableCompatTintInt(R.drawable.ic__core_button_footer_skeleton, buttonActionStyle.bgColor)
      val pressedState = cta.context.getDrawableCompatTintInt(R.drawable.ic__core_button_footer_skeleton, buttonActionStyle.bgColor)
      addState(intArrayOf(android.R.attr.state_pressed), pressedState)
      addState(intArrayOf(android.R.attr.state_enabled), enabledState)
      addState(intArrayOf(), defaultState)
    }

    // The mask shape limits the ripple to the button outline; it is tinted a darker shade of the
    // same background colour.
    val rippleMask = cta.context.getDrawableCompatTintInt(R.drawable.ic__core_button_footer_skeleton, ICColorUtils.darken(buttonActionStyle.bgColor))
    val ripple = RippleDrawable(rippleColor, shape, rippleMask)
    cta.background = ripple

    toolbar.title = ""
    val actionColor: Int = ICAppStyleManager.getHeaderActionColor(rootView.context)
    // If the check fails, the header action colour's HSV value is scaled instead: ×0.6 on a light
    // scrim (luminance above 0.5), ×1.4 on a dark one. For example, a value of 0.5 becomes 0.3 or
    // 0.7.
    val result = if (ColorUtils.calculateContrast(actionColor, scrimColor) > 50) {
      IconColorResult(
        color = actionColor,
        isHighBackgroundLuminance = false
      )
    } else {
      val isHighBackgroundLuminance = ColorUtils.calculateLuminance(scrimColor) > 0.5
      val contrastFactor = if (isHighBackgroundLuminance) 0.6f else 1.4f
      val hsv = FloatArray(3)
      Color.colorToHSV(actionColor, hsv)
      hsv[2] *= contrastFactor
      IconColorResult(
        color = Color.HSVToColor(hsv),
        isHighBackgroundLuminance = isHighBackgroundLuminance
      )
    }

    // With high contrast on, the adjusted colour from above is used. Otherwise the icon is plain
    // black on a light scrim and plain white on any other case, including when the contrast check
    // passed.
    val color: Int = (ICAndroidDi.getDependency(toolbar.context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager).run {
      when {
        isHighContrastEnabled() -> {
          result.color
        }
        else -> {
          when {
            result.isHighBackgroundLuminance -> Color.BLACK
            else -> Color.WHITE
          }
        }
      }
    }

    toolbar.setNavigationIcon(ICNavigationIcon.BACK, color)

    // The callback runs on each inset change. It forwards insets to the app bar and adds the
    // status-bar height as top padding, keeping the other padding sides unchanged.
    WindowInsetProvider
      .onInsetChanged(rootView) { insets: WindowInsetsCompat ->
        appBar.onWindowInsetChanged(insets)
        collapsingToolbarLayout.setPadding(
          collapsingToolbarLayout.paddingLeft,
          insets.systemWindowInsetTop,
          collapsingToolbarLayout.paddingRight,
          collapsingToolbarLayout.paddingBottom
        )
      }
  }

  /**
   * Animates the visibility change and any layout shift it causes in the root view, using the
   * default transition because none is passed.
   */
  fun showLoading(isLoading: Boolean) {
    TransitionManager.beginDelayedTransition(
      rootView,
      null
    )

    progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
  }

  /**
   * Pairs the chosen icon colour with whether the scrim was judged light.
   */
  data class IconColorResult(
    @ColorInt val color: Int,
    val isHighBackgroundLuminance: Boolean
  )
}
