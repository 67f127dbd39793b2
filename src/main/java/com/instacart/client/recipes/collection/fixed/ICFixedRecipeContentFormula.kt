package com.instacart.client.recipes.collection.fixed

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.randomUUID
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.model.ICSpotlightRecipe
import com.instacart.client.recipes.recipebox.ICRecipeBox
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormula
import com.instacart.client.recipes.recipebox.ICRecipeBoxNavigationEvent
import com.instacart.client.starmarket.R
import com.instacart.client.yourrecipes.ICYourRecipesTab
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type

/**
 * The fixed rows on top of the recipes collection: the spotlight recipes carousel, then the
 * user's recipe box.
 */
class ICFixedRecipeContentFormula internal constructor(
  private val recipeBoxFormula: ICRecipeBoxFormula,
  private val resourceLocator: ICResourceLocator,
  private val spotlightRecipesFormula: ICSpotlightRecipeDataFormula
) : StatelessFormula<ICFixedRecipeContentFormula.Input, ICFixedRecipeContentFormula.Output>() {

  data class Input(
    val cacheKey: String,
    val retailerId: String,
    val retailerInventoryToken: String,
    val onEvent: (Event) -> Unit,
  )

  sealed interface Event {
    data class NavigateToRecipeDetails(val recipeId: ICRecipeId, val elementLoadId: String) : Event
    data class NavigateToUserContent(val tab: ICYourRecipesTab, val sourceElementId: String?) : Event
  }

  data class Output(val rows: List<Any>)

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Output> {
    val snapshot = this
    val spotlight = context.child(
      spotlightRecipesFormula,
      ICSpotlightRecipeDataFormula.Input(
        cacheKey = input.cacheKey,
        retailerInventoryToken = input.retailerInventoryToken
      )
    ).event.asLceType()
    val spotlightRow: ICSpotlightRecipesRenderModel? = when (spotlight) {
      is Type.Content -> if (spotlight.value.isEmpty()) null else ICSpotlightRecipesRenderModel.Loaded(
        recipes = spotlight.value,
        onRecipeSelected = context.onEvent<ICSpotlightRecipe>("spotlight-recipe-selected") { recipe ->
          transition {
            snapshot.input.onEvent(Event.NavigateToRecipeDetails(recipeId = recipe.id, elementLoadId = randomUUID()))
          }
        }
      )
      is Type.Error -> null
      else -> ICSpotlightRecipesRenderModel.Loading
    }

    val recipeBox = ICRecipeBox(
      headerString = resourceLocator.getString(R.string.ic__recipe_box_header),
      action = ICRecipeBox.Action.Icon
    )
    val recipeBoxRows = context.child(
      recipeBoxFormula,
      ICRecipeBoxFormula.Input(
        recipeBoxSection = ICSection.Single(
          props = ICSectionProps(
            pageLoadId = ICAnalyticsParameter.EMPTY,
            type = "recipe_box",
            contentType = "recipe_box",
            loadTracking = null
          ),
          element = ICElement(elementLoadId = "recipe_box", data = recipeBox)
        ),
        retailerValidation = ICRecipeBoxFormula.RetailerValidation.RetailerData(
          retailerId = input.retailerId,
          inventoryToken = input.retailerInventoryToken
        ),
        hostPageLoadId = null,
        onRecipeFilterSelected = context.onEvent<ICRecipeBoxNavigationEvent>("recipe-box-filter-selected") { event ->
          transition {
            snapshot.input.onEvent(Event.NavigateToUserContent(tab = event.filter, sourceElementId = event.sourceElementId))
          }
        }
      )
    ).rows

    return Evaluation(output = Output(rows = listOfNotNull(spotlightRow) + recipeBoxRows))
  }
}
