/*
 * Holds one rendered state of the your-items screen: the title, cart badge, filter pills, list
 * content wrapped in UCT, and the callbacks the view invokes. It passes back handling to its
 * backCallback and exposes a dialog and a view-appeared event. Equality, hashing and text output
 * are written by hand over all nine constructor values.
 */
package com.instacart.client.youritems

import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.delegates.ICPillsHorizontalListRenderModel
import com.instacart.formula.Listener
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

class ICYourItemsRenderModel(
    val title: String,
    val cartBadge: ICCartBadgeRenderModel,
    val filtersPills: ICPillsHorizontalListRenderModel,
    val contentEvent: UCT<List<Any>>,
    val backCallback: BackCallback,
    val onAlmostHitListBottom: Listener<Unit>,
    val itemCardConfig: ICItemCardConfig?,
    override val onViewAppeared: (() -> Unit)?,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : BackCallback by backCallback,
    ICHasDialog,
    ICViewEventListener {

    /**
     * Two models are equal only when all nine fields match. Function-typed fields such as
     * onViewAppeared use the function object's own equals, so a newly created plain lambda makes
     * otherwise identical models differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICYourItemsRenderModel) return false

        if (title != other.title) return false
        if (cartBadge != other.cartBadge) return false
        if (filtersPills != other.filtersPills) return false
        if (contentEvent != other.contentEvent) return false
        if (backCallback != other.backCallback) return false
        if (onAlmostHitListBottom != other.onAlmostHitListBottom) return false
        if (itemCardConfig != other.itemCardConfig) return false
        if (onViewAppeared != other.onViewAppeared) return false
        if (dialogRenderModel != other.dialogRenderModel) return false

        return true
    }

    /**
     * Mixes the same fields equals checks, in the same order, so equal models hash alike; a
     * nullable field adds 0 when it is null.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + cartBadge.hashCode()
        result = 31 * result + filtersPills.hashCode()
        result = 31 * result + contentEvent.hashCode()
        result = 31 * result + backCallback.hashCode()
        result = 31 * result + onAlmostHitListBottom.hashCode()
        result = 31 * result + (itemCardConfig?.hashCode() ?: 0)
        result = 31 * result + (onViewAppeared?.hashCode() ?: 0)
        result = 31 * result + dialogRenderModel.hashCode()
        return result
    }

    /**
     * Lists every field, so the output depends on each field's own toString.
     */
    override fun toString(): String {
        return "ICYourItemsRenderModel(title=$title, cartBadge=$cartBadge, filtersPills=$filtersPills, contentEvent=$contentEvent, backCallback=$backCallback, onAlmostHitListBottom=$onAlmostHitListBottom, itemCardConfig=$itemCardConfig, onViewAppeared=$onViewAppeared, dialogRenderModel=$dialogRenderModel)"
    }
}
