/*
 * Extension helpers that color an androidx Toolbar, tint its navigation icon and attach a
 * navigation click handler. setUp first paints the toolbar opaque through styleToolbar, then
 * installs an icon tinted with the DEFAULT style's action color. setUpTransparent clears the
 * background instead and tints with the TRANSPARENT style's color. Every icon tint comes from
 * ICToolbarStyle.actionColor, so the color follows whichever style is passed in.
 */
package com.instacart.client.configuration.styles

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.core.views.util.setOnNavigationClickListener
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbarStyle
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.createDrawable
import com.instacart.design.internal.tint
import com.instacart.design.organisms.ICNavigationIcon

fun Toolbar.actionColor(style: ICToolbarStyle): Int {
    return ICToolbarStyle.actionColor(this, style)
}

fun Toolbar.setNavigationIcon(icon: ICNavigationIcon?, @ColorInt actionColor: Int) {
    // A null icon yields a null drawable and a null description, so passing null removes any
    // existing navigation icon and its description.
    this.setNavigationIcon(icon?.toDrawable(context, actionColor))
    this.setNavigationContentDescription(icon?.contentDescription?.asText(this))
}

fun Toolbar.setUp(
    icon: ICNavigationIcon = ICNavigationIcon.BACK,
    onNavigationIconSelected: () -> Unit = { getActivity().onBackPressed() }
) {
    // Sets background and title colors before the icon is installed; the icon tint comes
    // separately from the DEFAULT style.
    styleToolbar(this, true)

    setNavigationIcon(icon, actionColor(ICToolbarStyle.DEFAULT))
    setOnNavigationClickListener { onNavigationIconSelected() }
}

fun Toolbar.setUpTransparent(
    icon: ICNavigationIcon = ICNavigationIcon.BACK,
    onNavigationIconSelected: () -> Unit = { getActivity().onBackPressed() }
) {
    // No title or subtitle colors are set here, so they keep whatever the toolbar already had.
    background = null
    setNavigationIcon(icon, actionColor(ICToolbarStyle.TRANSPARENT))
    setOnNavigationClickListener { onNavigationIconSelected() }
}

fun styleToolbar(toolbar: Toolbar, isOpaque: Boolean) = with(toolbar) {
    // Only the opaque case under PBI takes the configured header colors; every other case uses the
    // design-system navigation background with the enabled primary text color.
    val (bgColor, textColor) = if (isOpaque) {
        if (ICAppPbiConfigProvider.config.isPbi) {
            ICAppStylingConfigProvider.getStyle(context).headerStyle.let { it.bgColor to it.titleColor }
        } else {
            ContextCompat.getColor(context, R.color.ds_navigation_top_background) to TextColor.PRIMARY.enabled.value(this)
        }
    } else {
        ContextCompat.getColor(context, R.color.ds_navigation_top_background) to TextColor.PRIMARY.enabled.value(this)
    }
    setBackgroundColor(bgColor)
    setTitleTextColor(textColor)
    setSubtitleTextColor(textColor)
}

fun ICNavigationIcon.toDrawable(context: Context, @ColorInt tintColor: Int): Drawable? {
    // Builds the drawable at size 24 and tints it; an icon whose icon field is null gives null.
    return icon?.createDrawable(context, 24)?.tint(tintColor)
}

/**
 * Differs from the color overload above: the drawable comes from the icon's own toDrawable with no
 * size argument, and the tint is derived from the style.
 */
fun Toolbar.setNavigationIcon(icon: ICNavigationIcon?, style: ICToolbarStyle) {
    val actionColor = actionColor(style)
    this.setNavigationIcon(icon?.icon?.toDrawable(context)?.tint(actionColor))
    this.setNavigationContentDescription(icon?.contentDescription?.asText(this))
}
