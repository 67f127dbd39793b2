/*
 * Builds Formula renderers that apply an ICCartBadgeRenderModel to a cart button view: counter
 * text, spoken description, button role for accessibility, icon and click handler. The toolbar
 * variant first creates the view and installs it as a menu item's action view, then hands it to
 * the view-level renderer.
 */
package com.instacart.client.cart

import android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM
import android.widget.Button
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.CartButtonActionView
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.view.setAccessibilityNodeInfo
import com.instacart.design.view.setOnClick
import com.instacart.formula.Renderer

fun CartButtonActionView.createCartBadgeRenderer(): Renderer<ICCartBadgeRenderModel> = Renderer<ICCartBadgeRenderModel> { cartBadge ->

    // set the cart counter
    cartBadge.cartItemCount?.let {
        // Animation is suppressed for the first count shown, because isFirstTextSet is cleared
        // only after a non-null count has been applied.
        cartButton.setText(
            text = it.toString(),
            animate = !isFirstTextSet && cartBadge.shouldAnimateCounter,
        )
        isFirstTextSet = false
    }

    // set the content description
    contentDescription = run {
        // A null count is described the same as an empty cart; for example, null or 0 gives the
        // empty string, and 3 gives the plural items text.
        val cartCount: Int = cartBadge.cartItemCount ?: 0
        if (cartCount > 0) {
            val itemsString = resources.getQuantityString(R.plurals.ic__core_text_items, cartCount, cartCount)
            resources.getString(R.string.ic__cart_items, itemsString)
        } else {
            resources.getString(R.string.ic__cart_empty)
        }
    }

    // set the node info
    setAccessibilityNodeInfo { _, nodeInfo ->
        nodeInfo.unwrap().className = Button::class.java.name
    }

    // set the cart icon
    setIcon(cartBadge.icon)

    setOnClick(cartBadge.onCartBadgeSelected)
}

fun TopNavigationLayout.createCartBadgeRenderer(): Renderer<ICCartBadgeRenderModel> =
    CartButtonActionView(context).also { cartButtonActionView ->
        val cartMenuItem = rootView.resources.getString(R.string.ic__browse_menuitem_cart)
        // The cart appears as an action only if the toolbar has room for it.
        addMenuItem(cartMenuItem)
            .setActionView(cartButtonActionView)
            .setShowAsActionFlags(SHOW_AS_ACTION_IF_ROOM)
    }.createCartBadgeRenderer()
