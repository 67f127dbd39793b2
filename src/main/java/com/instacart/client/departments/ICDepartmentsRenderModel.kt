/*
 * Holds what the departments screen renders: title, search hint, content event, cart badge and
 * user-action callbacks. Back handling is delegated to the supplied backCallback, and
 * onViewAppeared fulfils ICViewEventListener.
 */
package com.instacart.client.departments

import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICDepartmentsRenderModel(
    val topBarTitle: String,
    val toolbarNavigationModel: ICNavigationButton?,
    val searchHint: String,
    val contentEvent: UCT<List<Any>>,
    val cartBadgeRenderModel: ICCartBadgeRenderModel,
    val onShowSearchSelected: () -> Unit,
    val onShowCartSelected: () -> Unit,
    val backCallback: BackCallback,
    val onPageLoad: () -> Unit,
    override val onViewAppeared: () -> Unit
): BackCallback by backCallback, ICViewEventListener
