/*
 * Turns a caller's item-card layout input into a three-state render model for a double-decker row.
 * Each evaluation forwards the caller's layout settings to the child layout formula and fixes only
 * the layout type. It then reads just the first row that the child returns. That row decides
 * between Error, Loading and Success, each keyed by the input's layout key. No state is kept here,
 * so the result depends only on the input and the child's current output.
 */
package com.instacart.client.doubledecker

import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.ui.itemcards.ICItemCardStandalone
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICDoubleDeckerFormulaImpl(
    val itemCardLayoutFormula: ICItemCardLayoutFormula
) : StatelessFormula<ICDoubleDeckerFormula.Input, ICDoubleDeckerRenderModel>(), ICDoubleDeckerFormula {
    override fun Snapshot<ICDoubleDeckerFormula.Input, Unit>.evaluate(): Evaluation<ICDoubleDeckerRenderModel> {
        val snapshot = this
        val itemCardLayoutInput = snapshot.input.itemCardLayoutInput
        // The child runs again on every evaluation with this input. The only field not copied from
        // the caller is layoutType, which is fixed to None with card type A.
        val layoutOutput = snapshot.context.child(itemCardLayoutFormula, ICItemCardLayoutFormula.Input(
            layoutType = ICItemCardLayoutFormula.LayoutType.None(cardType = ICItemCardType.A),
            layoutKey = itemCardLayoutInput.layoutKey,
            cacheKey = itemCardLayoutInput.cacheKey,
            itemCollectionEvent = itemCardLayoutInput.itemCollectionEvent,
            productLimit = itemCardLayoutInput.productLimit,
            trackingParams = itemCardLayoutInput.trackingParams,
            pagination = itemCardLayoutInput.pagination,
            quantityTypeToggleAllowed = itemCardLayoutInput.quantityTypeToggleAllowed,
            navigateToItemDetails = itemCardLayoutInput.navigateToItemDetails,
            onImageLoaded = itemCardLayoutInput.onImageLoaded,
            onLoadingComplete = itemCardLayoutInput.onLoadingComplete,
            backgroundColor = itemCardLayoutInput.backgroundColor,
            additionalItemParams = itemCardLayoutInput.additionalItemParams,
            itemCardConfig = itemCardLayoutInput.itemCardConfig,
            quickAddAlternativeAction = itemCardLayoutInput.quickAddAlternativeAction,
            isItemCardHideQuickAddPriceVariantEnabled = itemCardLayoutInput.isItemCardHideQuickAddPriceVariantEnabled,
            itemQuickAddAndPriceVisibility = itemCardLayoutInput.itemQuickAddAndPriceVisibility,
            trackableRowBehavior = itemCardLayoutInput.trackableRowBehavior,
            showRetailerLogoImage = itemCardLayoutInput.showRetailerLogoImage,
            onNextPageLoaded = itemCardLayoutInput.onNextPageLoaded,
            onLongClick = itemCardLayoutInput.onLongClick,
            hideQuickAddQuantities = itemCardLayoutInput.hideQuickAddQuantities
        ))
        // A null rows list, an empty list or a first row of any other type all give null here,
        // which leads to Error.
        val standaloneModel = layoutOutput.rows?.firstOrNull() as? ICItemCardStandalone

        val model = when {
            // A standalone row that is no longer on its first load but holds no cards also becomes
            // Error. A first-load row with no cards goes on to the loading check instead.
            standaloneModel == null || (!standaloneModel.firstLoad && standaloneModel.itemCards.isEmpty()) -> {
                ICDoubleDeckerRenderModel.Error(id = snapshot.input.itemCardLayoutInput.layoutKey)
            }
            else -> {
                // The row's own showLoading makes the loading decision. The caller's completion
                // callback is passed through unchanged.
                if (standaloneModel.showLoading()) {
                    ICDoubleDeckerRenderModel.Loading(
                        id = itemCardLayoutInput.layoutKey,
                        firstLoad = standaloneModel.firstLoad,
                        onLoadingComplete = snapshot.input.itemCardLayoutInput.onLoadingComplete
                    )

                } else {
                    // Success can carry an empty list when a first-load row with no cards returns
                    // false from showLoading.
                    ICDoubleDeckerRenderModel.Success(
                        id = snapshot.input.itemCardLayoutInput.layoutKey,
                        items = standaloneModel.itemCards,
                    )
                }
            }
        }

        return Evaluation(model)
    }
}
