/*
 * Drives a top navigation layout for item detail. setNavigation collapses the layout, shows a
 * close icon, wires the close tap and installs a two-line title view, which setTitle fills. The
 * share and favourite actions are created on their first non-null model and kept in shareItem and
 * favoriteItem. Later models update the same MenuItem through updateMenuAction instead of adding a
 * duplicate, and a null model only hides an existing item. addMenuAction and updateMenuAction both
 * bind a click callback that consumes the click.
 */
package com.instacart.client.itemdetail.container

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.use
import androidx.core.widget.TextViewCompat

import com.instacart.client.itemdetail.actions.ICShareItem
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout

class ICIdsItemContainerToolbarView(val topNav: ICTopNavigationLayout) {
    /**
     * Null until the first non-null share model; after that it is never cleared, only hidden.
     */
    var shareItem: MenuItem? = null
    var favoriteItem: MenuItem? = null

    /**
     * A null button still installs an empty listener, so tapping the close icon does nothing.
     */
    fun setNavigation(button: ICNavigationButton?) {
        val params = Toolbar.LayoutParams(
            Toolbar.LayoutParams.WRAP_CONTENT,
            Toolbar.LayoutParams.WRAP_CONTENT,
            Gravity.START,
        )

        with(topNav) {
            setCollapsed(true)
            setNavigationIcon(ICNavigationIcon.CLOSE)
            setLiftOnScroll(true)
            setNavigationOnClickListener(button?.onSelected(this) ?: { })
            setCustomToolbarView(titleView, params)
        }
    }

    /**
     * Built once per instance and installed by setNavigation. It starts fully transparent (alpha
     * 0), so the title stays hidden until its alpha is raised.
     */
    val titleView: AppCompatTextView = AppCompatTextView(topNav.context).apply {
        TextViewCompat.setTextAppearance(this, R.style.ds_body_medium_1)

        // Set line height for the title view.
        @SuppressLint("Recycle")
        val lineHeight = context.obtainStyledAttributes(
            R.style.ds_body_medium_1,
            intArrayOf(com.stripe.android.R.attr.lineHeight)
        ).use {
            // Index 0 is the only requested attribute. It returns -1 when the style has no line
            // height, and the check below skips that case.
            return@use it.getDimensionPixelSize(0, -1)
        }
        if (lineHeight > 0) {
            TextViewCompat.setLineHeight(this, lineHeight)
        }

        val textHorizontalPadding = resources.getDimensionPixelOffset(R.dimen.ds_keyline_1)
        // Only the right padding changes, to the keyline; the other sides keep their existing
        // values.
        setPadding(paddingLeft, paddingTop, textHorizontalPadding, paddingBottom)

        // Long titles wrap to at most two lines and then end with an ellipsis.
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        alpha = 0f
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * The share action is added on the first model and reused after; a null model hides it.
     */
    fun setShareItem(data: ICShareItem.ActionData?) {
        val current = shareItem
        if (data == null) {
            current?.isVisible = false
            return
        }
        // Each click builds a new chooser on topNav and passes it this model's data.
        val onClick = { ShareItemChooser(topNav).invoke(data) }
        // The first model adds the item; later ones rewrite its title, icon and listener in place.
        // With no item yet, a null model does nothing.
        shareItem = if (current == null) {
            addMenuAction(topNav, R.string.ic__item_details_share_item_menu_item_title, Icon.SHARE, onClick)
        } else {
            updateMenuAction(current, R.string.ic__item_details_share_item_menu_item_title, Icon.SHARE, onClick)
        }
        shareItem?.isVisible = true
    }

    /**
     * A filled heart marks a favourited item, an outline one that is not; a null or invisible
     * model hides the action.
     */
    fun setFavoriteItem(model: ICSaveForLaterButtonRenderModel?) {
        val current = favoriteItem
        if (model == null || !model.visible) {
            current?.isVisible = false
            return
        }
        // favorite true gives the filled heart with the checked description; false gives the
        // outline heart with the unchecked one.
        val icon = if (model.favorite) Icon.LOVE else Icon.LOVE_OUTLINE
        val stringRes = if (model.favorite) {
            R.string.ic__item_details_text_add_to_favorites_checked_content_description
        } else {
            R.string.ic__item_details_text_add_to_favorites_unchecked_content_description
        }
        favoriteItem = if (current == null) {
            addMenuAction(topNav, stringRes, icon, model.onClick)
        } else {
            updateMenuAction(current, stringRes, icon, model.onClick)
        }
        favoriteItem?.isVisible = true
    }

    fun addMenuAction(
        layout: ICTopNavigationLayout,
        stringRes: Int,
        icon: Icon,
        onClick: () -> Unit
    ): MenuItem {
        return layout
            .addMenuItem(stringRes)
            .setIcon(icon.resId)
            .setOnMenuItemClickListener {
                onClick()
                // Returning true marks the click as handled.
                return@setOnMenuItemClickListener true
            }
    }

    fun updateMenuAction(
        item: MenuItem,
        stringRes: Int,
        icon: Icon,
        onClick: () -> Unit
    ): MenuItem {
        return item
            .setTitle(stringRes)
            .setIcon(icon.resId)
            .setOnMenuItemClickListener {
                onClick()
                return@setOnMenuItemClickListener true
            }
    }
}
