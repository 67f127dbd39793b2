/*
 * Builds the navigation drawer's list adapter by registering a fixed set of row delegates once, at
 * construction. The delegates cover menu headings, the express header and express menu items,
 * navigation menu items, callouts, dividers, the drawer header, spacers and plain drawer rows. The
 * styles argument is used only by the navigation menu item delegate. The screen width is used only
 * to size the callout style.
 */
package com.instacart.client.drawer

import android.graphics.Rect
import android.widget.ImageView
import com.instacart.client.callout.ICCalloutAdapterDelegate
import com.instacart.client.callout.ICCalloutView
import com.instacart.client.configuration.styles.ICNavDrawerStyle
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.drawer.delegate.ICDrawerExpressMenuItemDelegateFactory
import com.instacart.client.drawer.delegate.ICDrawerHeaderAdapterDelegateFactory
import com.instacart.client.drawer.delegate.ICDrawerRowAdapterDelegateFactory
import com.instacart.client.drawer.delegate.ICExpressHeaderAdapterDelegateFactory
import com.instacart.client.drawer.delegate.ICMenuHeadingAdapterDelegateFactory
import com.instacart.client.drawer.delegate.ICNavigationMenuItemDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDividerAdapterDelegate
import com.instacart.library.util.ILDisplayUtils

/** Adapter for the navigation drawer's list items. */
class ICNavigationDrawerAdapter(
    styles: ICNavDrawerStyle,
    screenWidth: Int
) : ICSimpleDelegatingAdapter() {

  init {
    // The callout style's float is the screen width minus four 8dp steps. Its Rect holds 8dp left
    // and right and 16dp top and bottom. For example, where 8dp converts to 21px, a 1080px screen
    // gives 1080 - 84 = 996f.
    registerDelegates(
        ICMenuHeadingAdapterDelegateFactory().createDelegate(),
        ICExpressHeaderAdapterDelegateFactory().createDelegate(),
        ICNavigationMenuItemDelegate(styles),
        ICCalloutAdapterDelegate.ForCallout(
            ICCalloutView.Style(
                R.color.ic__backdrop,
                (screenWidth - ILDisplayUtils.dpToPx(8) * 4).toFloat(),
                ImageView.ScaleType.FIT_CENTER,
                Rect(ILDisplayUtils.dpToPx(8), ILDisplayUtils.dpToPx(16), ILDisplayUtils.dpToPx(8), ILDisplayUtils.dpToPx(16))
            )
        ),
        ICDividerAdapterDelegate(),
        ICDrawerHeaderAdapterDelegateFactory().createDelegate(),
        ICSpaceAdapterDelegate(),
        ICDrawerRowAdapterDelegateFactory().createDelegate(),
        ICDrawerExpressMenuItemDelegateFactory().createDelegate(),
    )
  }
}
