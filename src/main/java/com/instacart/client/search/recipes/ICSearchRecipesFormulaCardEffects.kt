/*
 * Packs one of four unrelated actions into a single Effects object. Each public constructor stores
 * a fixed classId plus its arguments in f0, f1 and f2, and execute casts those fields back to the
 * types stored by the matching constructor. Id 0 updates a recipe's favorite status, id 1 reports
 * a shop-item-image path metric, and id 2 updates an item's favorite status. Any other id opens
 * order cancelation when the flag is set.
 */
package com.instacart.client.search.recipes

import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.itemdetailsv4.ICItemDetailsRenderModelGenerator
import com.instacart.client.logging.ICLog
import com.instacart.client.orderstatus.ICOrderStatusFlow
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.recipes.model.ICRecipeCardData
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

/**
 * classId and the field layout must agree. A branch that reads fields stored by a different
 * constructor fails its casts with ClassCastException.
 */
class ICSearchRecipesFormulaCardEffects private constructor(
    private val classId: Int,
    private val f0: Any?,
    private val f1: Any?,
    private val f2: Boolean,
) : Effects {
  public constructor(formula: ICSearchRecipesFormula, data: ICRecipeCardData, isChecked: Boolean) :
      this(0, formula, data, isChecked)

  public constructor(
    context: TransitionContext<*, *>,
    formula: ICCrossRetailerSearchFormula,
    isChecked: Boolean,
  ) : this(1, context, formula, isChecked)

  public constructor(data: ItemData?, modelGenerator: ICItemDetailsRenderModelGenerator,
      isChecked: Boolean) : this(2, data, modelGenerator, isChecked)

  /**
   * The arguments are reordered here: input goes to f0, state to f1 and the flag to f2, which is
   * where the else branch reads them.
   */
  public constructor(isChecked: Boolean, input: ICOrderStatusFormula.Input,
      state: ICOrderStatusFormula.State) : this(3, input, state, isChecked)

  override fun execute() {
    when (classId) {
      0 -> {
        val formula = f0 as ICSearchRecipesFormula
        val data = f1 as ICRecipeCardData
        val isChecked = f2
        // The flag is passed as the new favorite status for the recipe's id.
        formula.recipeFavoriteUseCase.updateRecipeFavoriteStatus(data.id, isChecked)
      }
      1 -> {
        val context = f0 as TransitionContext<*, *>
        val formula = f1 as ICCrossRetailerSearchFormula
        val isChecked = f2
        (context.state as ICCrossRetailerSearchFormula.State).pathMetrics.trackShopItemImage(
            formula.pathMetricsEndpoint(context.state as ICCrossRetailerSearchFormula.State),
            isChecked)
      }
      2 -> {
        val data = f0 as ItemData?
        val modelGenerator = f1 as ICItemDetailsRenderModelGenerator
        val isChecked = f2
        // A null item or a null productId makes this branch do nothing.
        if (data != null) {
          val productId = data.productId
          if (productId != null) {
            modelGenerator.itemFavoriteRepo.updateFavoriteStatus(productId, isChecked)
          }
        }
      }
      else -> {
        val isChecked = f2
        val input = f0 as ICOrderStatusFormula.Input
        val state = f1 as ICOrderStatusFormula.State
        // A false flag does nothing. A blank or missing uuid only logs an error, and navigation
        // still happens.
        if (isChecked) {
          val orderUuid = state.lastLoadedData?.orderDelivery?.legacyOrderUuid
          if (orderUuid.isNullOrBlank()) {
            ICLog.e("missing data for variant ${"cancel delivery - orderUuid"}")
          }
          // A null uuid is replaced by an empty string. A blank one is passed as is.
          input.onNavigate(ICOrderStatusFlow.Navigation.OrderCancelation(orderUuid ?: ""))
        }
      }
    }
  }
}
