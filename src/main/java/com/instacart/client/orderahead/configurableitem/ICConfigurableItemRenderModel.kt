/*
 * Holds what the configurable-item screen renders: grid content state, container, footer, base
 * item and price, error-row and accessibility-focus targets, the dialog, and the screen's
 * callbacks.
 */
package com.instacart.client.orderahead.configurableitem

import arrow.core.Option

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.models.ICIdentifiable
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

import java.math.BigDecimal

data class ICConfigurableItemRenderModel(
    override val id: String = "orderAhead",
    val contentLce: UCT<ICContainerGridContent>,
    val containerRenderModel: ICContainerGridRenderModel?,
    val baseItem: ICV3Item = ICV3Item.EMPTY,
    val totalPrice: BigDecimal = BigDecimal.ZERO,
    val footerModel: Option<ICConfigurableItemDetailFooterModel>,
    val firstErrorRowId: String? = null,
    val onBackCallback: () -> Unit,
    val onScrolledToError: () -> Unit,
    val refocusA11yOnRowId: String? = null,
    val onConsumedA11yFocus: () -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : ICIdentifiable, BackCallback, ICHasDialog {
    /**
     * Always runs onBackCallback and returns true, whatever the callback does.
     */
    override fun onBackPressed(): Boolean {
        onBackCallback()
        return true
    }
}
