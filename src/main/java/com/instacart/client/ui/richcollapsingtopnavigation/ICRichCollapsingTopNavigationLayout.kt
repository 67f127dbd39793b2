/*
 * Hosts a collapsing app bar, built by inflating a layout into this CoordinatorLayout, and exposes
 * setters for its title, subtitle, navigation icon, images and colors. Each title or subtitle is
 * copied into several views: the collapsing toolbar layout, the toolbar, the visible subtitle and
 * the hidden scrim text views. Window inset changes are passed on to the app bar and the
 * collapsing toolbar layout. The stored content color tints any navigation icon set after it, so
 * set that color before the icon.
 */
package com.instacart.client.ui.richcollapsingtopnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.HackyAppBarLayout
import com.google.android.material.appbar.HackyUtils
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResource
import com.instacart.design.internal.tint
import com.instacart.design.view.insets.WindowInsetProvider

open class ICRichCollapsingTopNavigationLayout(
  context: Context,
  attrs: AttributeSet?
) : CoordinatorLayout(context, attrs) {

  private val toolbarLayout: CollapsingToolbarLayout
  private val toolbar: Toolbar
  private val appBar: HackyAppBarLayout
  private val expandedBackground: ImageView
  private val anchorIcon: ImageView
  private val subtitle: TextView
  private val expandedScrimInvisibleTitle: TextView
  private val expandedScrimInvisibleSubtitle: TextView

  /**
   * Null until the first setTopBarColor call, so that first call always applies its color.
   */
  private var topBarColor: Color? = null
  /**
   * Read only when a navigation icon is set; changing it later does not retint an icon already on
   * the toolbar.
   */
  private var contentColor: TextColor = TextColor.PRIMARY

  init {
    inflate(context, R.layout.ic__rich_collapsing_top_navigation, this)
    appBar = findViewById(R.id.ic__rich_collapsing_navigation_appbar)
    toolbarLayout = findViewById(R.id.ic__rich_collapsing_navigation_collapsing_toolbar_layout)
    toolbar = findViewById(R.id.ic__rich_collapsing_navigation_toolbar)
    expandedBackground = findViewById(R.id.ic__rich_collapsing_navigation_expanded_image)
    anchorIcon = findViewById(R.id.ic__rich_collapsing_navigation_anchor_icon)
    subtitle = findViewById(R.id.ic__rich_collapsing_navigation_subtitle)
    expandedScrimInvisibleTitle = findViewById(R.id.ic__rich_collapsing_navigation_expanded_scrim_invisible_title)
    expandedScrimInvisibleSubtitle = findViewById(R.id.ic__rich_collapsing_navigation_expanded_scrim_invisible_subtitle)

    // Copies this view's fitsSystemWindows value, taken from its XML attributes, onto the app bar
    // and collapsing layout so inset handling matches.
    appBar.setFitsSystemWindows(fitsSystemWindows)
    toolbarLayout.setFitsSystemWindows(fitsSystemWindows)

    // The listener runs on every inset change and hands the same insets to both the app bar and
    // the collapsing toolbar layout.
    WindowInsetProvider.onInsetChanged(this) { insets ->
      appBar.onWindowInsetChanged(insets)
      HackyUtils.onWindowInsetsChanged(toolbarLayout, insets)
    }

    // The default arrow is tinted with PRIMARY, because contentColor still holds its initial value
    // during init.
    setNavigationIcon(Icon.ARROW_LEFT)

    // The sticky behavior animates the badge and subtitle as the app bar collapses.
    val behavior = (anchorIcon.layoutParams as LayoutParams).behavior as ICStickyViewBehavior
    // The cast above requires the anchor icon's layout params in the inflated layout to carry an
    // ICStickyViewBehavior; otherwise construction fails with a ClassCastException.
    behavior.hideShowAnimationDelegates.add(ICStickyImageViewAnimationDelegate(anchorIcon))
    behavior.hideShowAnimationDelegates.add(ICStickyTextViewAnimationDelegate(subtitle))
  }

  /**
   * Declared after the init block, so it runs after inflation and records the layout's own margin
   * before any subtitle changes it; setSubtitle restores this value for single-line subtitles.
   */
  private val defaultExpandedTitleMarginBottom = toolbarLayout.expandedTitleMarginBottom

  /**
   * Stored so both setTitle overloads share applyTitle, which writes the same text to three views.
   */
  private var title: CharSequence? = null
  fun setTitle(title: CharSequence?) {
    this.title = title
    applyTitle()
  }

  fun setTitle(@StringRes title: Int) {
    // An unknown resource id makes getString throw rather than clear the title.
    this.title = context.resources.getString(title)
    applyTitle()
  }

  private fun applyTitle() {
    toolbarLayout.title = title
    toolbar.title = title
    expandedScrimInvisibleTitle.text = title
  }

  fun getToolbar(): Toolbar {
    return toolbar
  }

  fun setNavigationIcon(icon: IconResource?) {
    toolbar.navigationIcon = icon
      ?.toDrawable(context)
      ?.tint(contentColor.enabled.value(this))
  }

  fun setNavigationIcon(@DrawableRes icon: Int) {
    // The non-null assertion throws if the drawable cannot be loaded. The bounds are set to the
    // standard icon dimension, so a 24px dimension gives a 24 by 24 drawable.
    toolbar.navigationIcon = AppCompatResources
      .getDrawable(context, icon)!!
      .apply {
        val size = context.resources.getDimensionPixelSize(R.dimen.ds_icon_size_standard)
        setBounds(0, 0, size, size)
      }
      .tint(contentColor.enabled.value(this))
  }

  fun setNavigationContentDescription(contentDescription: CharSequence?) {
    toolbar.navigationContentDescription = contentDescription
  }

  fun setNavigationOnClickListener(listener: OnClickListener) {
    toolbar.setNavigationOnClickListener(listener)
  }

  fun setNavigationOnClickListener(listener: () -> Unit) {
    toolbar.setNavigationOnClickListener {
      listener()
    }
  }

  fun setOnMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener) {
    toolbar.setOnMenuItemClickListener(listener)
  }

  /**
   * Apply the image across the expanded background.
   */
  fun setExpandedBackgroundImage(image: Image?) {
    // A null image hides the view, and a non-null image shows it again.
    if (image == null) {
      expandedBackground.isVisible = false
    } else {
      expandedBackground.isVisible = true
      image.apply(expandedBackground)
    }
  }

  /**
   * Apply the image badge above the expanded title.
   */
  fun setBadgeImage(image: Image?) {
    // Same show/hide rule as the expanded background: null hides the badge, and any image shows it
    // again.
    if (image == null) {
      anchorIcon.isVisible = false
    } else {
      anchorIcon.isVisible = true
      image.apply(anchorIcon)
    }
  }

  fun setSubtitle(subtitle: CharSequence?) {
    // The callback is registered before the new text is assigned below and runs once at the next
    // pre-draw. By then lineCount and measuredHeight reflect the new text.
    this.subtitle.doOnPreDraw {
      if (this.subtitle.lineCount > 1) {
        // Only a multi-line subtitle pushes the expanded title up, by its height plus both
        // vertical margins; a single-line subtitle restores the initial margin. For
        // example, a 40px tall subtitle with 8px top and bottom margins gives a bottom margin of
        // 56px.
        toolbarLayout.expandedTitleMarginBottom = this.subtitle.measuredHeight +
            ((this.subtitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
            ((this.subtitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
      } else {
        toolbarLayout.expandedTitleMarginBottom = defaultExpandedTitleMarginBottom
      }
    }
    this.subtitle.text = subtitle
    expandedScrimInvisibleSubtitle.text = subtitle
  }

  /**
   * The equality check skips redundant work. One ARGB value is applied to the app bar background,
   * the content scrim and the status bar scrim, so the collapsed bar matches the expanded one.
   */
  fun setTopBarColor(color: Color) {
    if (topBarColor != color) {
      topBarColor = color
      val argbColor = color.value(this)
      appBar.setBackgroundColor(argbColor)
      toolbarLayout.setContentScrimColor(argbColor)
      toolbarLayout.setStatusBarScrimColor(argbColor)
    }
  }

  fun setTopBarContentColor(color: TextColor) {
    // Only the enabled shade of the TextColor is used. It is applied to the collapsed title, the
    // expanded title and the subtitle, but not to the hidden scrim texts or the navigation icon.
    if (contentColor != color) {
      contentColor = color
      val argbColor = color.enabled.value(this)
      toolbarLayout.setCollapsedTitleTextColor(argbColor)
      toolbarLayout.setExpandedTitleColor(argbColor)
      subtitle.setTextColor(argbColor)
    }
  }
}
