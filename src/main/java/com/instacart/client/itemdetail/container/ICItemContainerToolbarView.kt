/*
 * Adds favourite and share actions to a plain toolbar at construction, both set to always show and
 * both hidden at first. Two renderers then show, hide and rewire those actions from render models.
 * Each icon is a layer drawable from getIcon that stacks the shared translucent background under a
 * tinted glyph.
 */
package com.instacart.client.itemdetail.container

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat

import com.instacart.client.configuration.styles.actionColor
import com.instacart.client.core.getDrawableCompatTintInt
import com.instacart.client.core.views.util.getDrawableCompatTintInt
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbarStyle
import com.instacart.formula.Renderer

class ICItemContainerToolbarView(
    private val toolbar: Toolbar
) {
    /**
     * The tint comes from the transparent toolbar style and is applied to every glyph.
     */
    private val iconTint = toolbar.actionColor(ICToolbarStyle.TRANSPARENT)
    /**
     * Must be declared before the menu items, because their initializers call getIcon, which reads
     * this field. The cast throws if the resource is not a layer list.
     */
    private val iconBackground = ContextCompat.getDrawable(toolbar.context, R.drawable.ic__itemdetail_menu_item_background) as LayerDrawable
    init {
        // 100 of 255 is about 39% opaque. This one instance sits in every icon, so the alpha
        // applies to all of them.
        iconBackground.alpha = 100
    }

    private val favoriteMenuItem = toolbar.menu.add(R.string.ic__item_details_add_to_favorites_menu_item_title)
        .also {
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            it.setIcon(getIcon(toolbar.getDrawableCompatTintInt(R.drawable.snacks_like_filled, iconTint)))
            it.setVisible(false)
        }

    private val shareMenuItem = toolbar
        .menu
        .add(R.string.ic__browse_text_shareitem_menu_item_title)
        .also {
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            it.setIcon(getIcon(toolbar.getDrawableCompatTintInt(R.drawable.ic__core_ic_share, iconTint)))
            it.setVisible(false)
        }

    /**
     * The item is visible only for a non-null, visible model, and a missing onClick clears the
     * listener. The icon and content description are refreshed only for a non-null model, so a
     * null one leaves the last ones in place.
     */
    val renderFavoriteButton = Renderer<ICSaveForLaterButtonRenderModel> { renderModel ->
        favoriteMenuItem.setVisible(renderModel?.visible ?: false)
        val onClick = renderModel?.onClick
        if (onClick != null) {
            favoriteMenuItem.setOnMenuItemClickListener {
                onClick()
                true
            }
        } else {
            favoriteMenuItem.setOnMenuItemClickListener(null)
        }
        if (renderModel != null) {
            val context = toolbar.context
            val favorite = renderModel.favorite

            val iconResId = if (favorite) R.drawable.snacks_like_filled else R.drawable.snacks_like

            favoriteMenuItem.setIcon(getIcon(context.getDrawableCompatTintInt(iconResId, iconTint)))

            val text = if (favorite) {
                context.getString(R.string.ic__item_details_text_add_to_favorites_checked_content_description)
            } else {
                context.getString(R.string.ic__item_details_text_add_to_favorites_unchecked_content_description)
            }
            MenuItemCompat.setContentDescription(favoriteMenuItem, text)
        }
    }

    /**
     * The item is shown exactly when a model is given, and its onClick, if any, becomes the
     * listener.
     */
    val renderShareButton = Renderer<ICShareItemButtonRenderModel?> { renderModel ->
        shareMenuItem.setVisible(renderModel != null)
        val onClick = renderModel?.onClick
        if (onClick != null) {
            shareMenuItem.setOnMenuItemClickListener {
                onClick.invoke()
                true
            }
        } else {
            shareMenuItem.setOnMenuItemClickListener(null)
        }
    }

    fun getIcon(drawable: Drawable): LayerDrawable {
      // The background comes first in the array, so it is drawn beneath the glyph.
      return LayerDrawable(arrayOf(iconBackground, drawable))
    }
}
