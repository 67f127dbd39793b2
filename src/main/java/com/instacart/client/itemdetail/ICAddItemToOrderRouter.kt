/*
 * Opens and closes the add-item-to-order flow inside an activity's fragment stack.
 * showAddItemToOrderFlow builds the first model from navigation data and pushes the flow fragment
 * with it. removeAddItemToOrderFragment later pops that fragment and any item detail fragments.
 */
package com.instacart.client.itemdetail

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.instacart.client.api.analytics.ICDealRoute
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.core.ICNavigationStack
import com.instacart.client.fragments.ICFragmentManagerHelper
import com.instacart.client.fragments.setArgument
import com.instacart.client.logging.ICLog
import com.instacart.client.ui.ICAnimationDelegate
import java.math.BigDecimal

class ICAddItemToOrderRouter(
    private val activity: FragmentActivity,
    private val animationDelegate: ICAnimationDelegate,
    private val fragmentManagerHelper: ICFragmentManagerHelper
) {

    fun removeAddItemToOrderFragment() {
        // Fragment transactions after state is saved are not allowed, so popping only happens
        // while state is still unsaved.
        if (!fragmentManagerHelper.isStateSaved) {
            // Stops at the first tag that starts with the item detail prefix or equals the flow's
            // own tag.
            fragmentManagerHelper.unsafePopFragmentsUntil {
                it.startsWith(prefix = "item detail fragment")
                    || it == "add item to order"
            }
        } else {
            ICLog.e("Could not remove fragment with an already saved state")
            // The fragment can't be popped safely, so close the whole activity instead
            activity.finish()
        }
    }

    fun showAddItemToOrderFlow(container: View, data: ICNavigateToAddToExistingOrder) {
        // Items sold by measure always start from a quantity of one
        val quantity = data.quantity.measure?.let {
            // For example, a stored value of 2.5 for a measured item becomes 1, and a unit item's
            // value of 3 stays 3.
            BigDecimal.ONE
        } ?: data.quantity.value

        // The model starts with empty item and deal route, and copy then swaps in the real deal
        // route. A zero quantity becomes one, so the picker never starts at zero.
        val initialModel = ICAddItemToOrderModel(
            orderId = data.orderId,
            deliveryId = data.deliveryId,
            legacyItemId = data.item.legacyId,
            item = ICItem.EMPTY,
            dealRoute = ICDealRoute.EMPTY,
            quantity = if (quantity.signum() == 0) BigDecimal.ONE else quantity,
            isReadAlcoholTerms = false,
            birthDate = null,
            hasAcceptedUnattendedInstructions = false,
            disabledStateMessage = data.disabledStateMessage
        ).copy(
            dealRoute = data.dealRoute
        )

        // The tag check keeps a second flow fragment from being stacked if one already exists.
        if (activity.supportFragmentManager.findFragmentByTag("add item to order") == null) {
            animationDelegate
                .getBottomToTopFragmentAnimations()
                .let {
                    // The flow fragment receives its starting state as a one-entry navigation
                    // stack under the "nav stack" argument.
                    val navigationStack = ICNavigationStack<ICAddItemToOrderModel>()
                    navigationStack.stack.add(initialModel)
                    val fragment = ICAddItemToOrderFlowFragment()
                    fragment.setArgument("nav stack", navigationStack)
                    fragmentManagerHelper.pushFragment(
                        container,
                        fragment,
                        "add item to order",
                        *it
                    )
                }
        }
    }
}
