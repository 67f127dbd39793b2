/*
 * Bundles what the browse tab screen needs to render: loadable content as a UCT of items, top bar
 * and toolbar setup, search hint text and colour, the cart badge, and the search and cart
 * callbacks. Back handling is delegated to the supplied backCallback, and onViewAppeared satisfies
 * ICViewEventListener.
 */
package com.instacart.client.browse.tabs

import android.content.Context
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.shop.topbar.ICShopTopBarConfigurator
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICBrowseTabRenderModel(
    val content: UCT<List<Any>>,
    val topBarConfigurator: ICShopTopBarConfigurator,
    val toolbarNavigationModel: ICNavigationButton?,
    val searchHint: String,
    val cartBadgeRenderModel: ICCartBadgeRenderModel,
    val searchHintColor: (Context) -> Int,
    val onShowSearchSelected: () -> Unit,
    val onShowCartSelected: () -> Unit,
    val backCallback: BackCallback,
    override val onViewAppeared: () -> Unit
) : BackCallback by backCallback, ICViewEventListener
