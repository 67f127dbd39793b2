/*
 * Builds the item details screen's render model by combining a logged-in configuration child
 * formula, an item data child formula and a render model generator. The configuration output
 * decides whether the data formula runs at all: it runs only when a bundle and a valid retailer
 * inventory session token exist. State starts from the quantity host's current cart quantity and
 * is updated when a variant is selected. The snapshot, the data (or its absence) and the action
 * router all go to the generator, which produces the output.
 */
package com.instacart.client.itemdetailsv4

import androidx.compose.ui.text.style.isMoreThanZero
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.core.randomUUID
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.itemdetails.footer.ICItemQuantityHost
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.winddown.R as WinddownR
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Listener
import com.instacart.formula.Snapshot
import com.pelvora.lce.orLoading
import java.math.BigDecimal

class ICItemDetailsV4Formula(
    private val configurationFormula: ICLoggedInConfigurationFormula,
    private val dataFormula: ICItemDetailsDataFormula,
    private val renderModelGenerator: ICItemDetailsRenderModelGenerator,
    private val itemQuantityHost: ICItemQuantityHost
) : Formula<ICItemDetailsV4Formula.Input, ICItemDetailsV4Formula.State, ICItemDetailsV4RenderModel>() {
    data class Input(
        val onExitAll: Listener<Unit>,
        val onExit: Listener<Unit>,
        val onViewItems: Listener<ICViewMoreItemsSelection>,
        val v3Id: String,
        val v4Id: String,
        val onShowItem: (ICItemV4Selected) -> Unit,
        val actionRouter: ICActionRouter
    )

    /**
     * pageViewId is generated once when State is built with defaults and is kept by every copy, so
     * it stays fixed for the life of this formula's state.
     */
    data class State(
        val focusedImageIndex: Int = 0,
        val isZoomed: Boolean = false,
        val isDetailsExpanded: Boolean = false,
        val isWarningExpanded: Boolean = false,
        val quantityInCart: BigDecimal = BigDecimal.ZERO,
        val quantity: BigDecimal? = null,
        val updatedFavoriteStatus: Boolean? = null,
        val pageViewId: String = randomUUID(),
        val priceUpdate: ICItemPrice? = null
    )

    /**
     * Reads the cart quantity from the host using the synthetic item id derived from the v3 id, so
     * initial state matches what the host holds at start.
     */
    override fun initialState(input: Input): State {
        val quantityInCart = WinddownR.layout.sanitize(itemQuantityHost.getItemQuantity(ICV3ItemHelper.syntheticV2ItemId(input.v3Id)).value)
        /**
         * quantity is set only when isMoreThanZero holds for the cart quantity, otherwise it stays
         * null.
         */
        return State(quantityInCart = quantityInCart, quantity = quantityInCart.takeIf { it.isMoreThanZero })
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICItemDetailsV4RenderModel> {
        // A null configuration value leaves bundle null, which skips the data child below.
        val loggedInAppConfig = context.child(configurationFormula).value
        val bundle = loggedInAppConfig?.bundle
        val loadedData = bundle?.retailerInventorySessionToken?.validOrNull()
        // Item data is only requested once a valid retailer inventory session token is available.
        val dataOutput = if (bundle != null && loadedData != null) {
            context.child(
                dataFormula,
                ICItemDetailsDataFormula.Input(
                    v3Id = input.v3Id,
                    v4Id = input.v4Id,
                    cacheKey = bundle.cacheKey,
                    retailerToken = loadedData.value,
                    retailerId = bundle.shop.retailerId,
                    retailerLocationId = bundle.shop.retailerLocationId,
                    onShowItem = input.onShowItem,
                    onViewItems = Listener(input.onViewItems),
                    onVariantSelected = context.eventCallback {
                        // A selected variant's cart quantity is read from the host, so state
                        // reflects the host's current value for that variant.
                        val quantityInCart = WinddownR.layout.sanitize(itemQuantityHost.getItemQuantity(ICV3ItemHelper.syntheticV2ItemId(it.legacyV3Id)).value)
                        // copy keeps every other field, including pageViewId and zoom or expansion
                        // flags, and changes only the two quantity fields.
                        transition(state.copy(quantityInCart = quantityInCart, quantity = quantityInCart.takeIf { it.isMoreThanZero }))
                    },
                    pageViewId = state.pageViewId
                )
            )
        } else {
            // With no data child, dataOutput?.data is null and orLoading handles that case.
            null
        }
        // The whole snapshot is passed so the generator can read input, state and context
        // together.
        val renderModel = renderModelGenerator.createRenderModel(this, dataOutput?.data.orLoading(), input.actionRouter)

        return Evaluation(
            output = renderModel,
            updates = context.updates { }
        )
    }
}
