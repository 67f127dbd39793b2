/*
 * Builds the add-to-cart button for a recipe details screen and runs the add-to-cart flow behind
 * it. Each evaluation picks a loading, active or unavailable button from the input. A click sets
 * addingToCart and stores a confirmation toast, switches retailer through the child
 * change-retailer formula when needed, and then sends one batch update to the cart manager. While
 * addingToCart is true, evaluate listens to the cart update stream, and an event there runs
 * AddToCartFinished, which resets the state, tracks the cart event and passes the stored toast to
 * onAddToCartSuccess.
 */
package com.instacart.client.recipes.recipedetails.cart

import com.instacart.client.cart.ICCartItemUpdate
import com.instacart.client.cart.ICCartManager
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.noOp
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.recipedetails.analytics.ICRecipeDetailsAnalytics
import com.instacart.client.recipes.recipedetails.analytics.ICRecipeDetailsAnalyticsImpl
import com.instacart.client.recipes.recipedetails.analytics.ICRecipeDetailsAnalyticsMetadata
import com.instacart.client.recipes.recipedetails.ingredients.ICIngredientSelection
import com.instacart.client.recipes.recipedetails.instructions.ICRecipeCartInstructionsFactory
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeRetailerData
import com.instacart.client.recipes.recipedetails.views.ItemCountText
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceText
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.organisms.Toast
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream

class ICRecipeCartFormula(
  private val changeRetailerFormula: ICChangeRetailerFormula,
  private val cartInstructionsFactory: ICRecipeCartInstructionsFactory,
  private val cartManager: ICCartManager,
  private val resourceLocator: ICResourceLocator
) : Formula<ICRecipeCartFormula.Input, ICRecipeCartFormula.State, ICRecipeCartFormula.Output>() {

  data class Input(
      val currentBundleRetailerId: String,
      val onAddToCartSuccess: ((exitToast: Toast?) -> Unit),
      val recipeDetails: ICRecipeDetails?,
      val retailerStateData: ICRecipeRetailerData,
      val hasIngredientsOutput: Boolean,
      val ingredientSelections: List<ICIngredientSelection>?,
      val analytics: ICRecipeDetailsAnalytics,
      val analyticsMetadata: ICRecipeDetailsAnalyticsMetadata
  )

  /**
   * addingToCart blocks repeat clicks and controls the cart-stream subscription, and exitToast
   * keeps the toast built at click time until the finish transition hands it on.
   */
  data class State(
      val addingToCart: Boolean = false,
      val exitToast: Toast? = null
  )

  data class Output(
      val cartButtonRenderModel: ICCartButtonRenderModel
  )

  override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
    /**
     * The child is created on every evaluation so that its change-retailer event is ready inside
     * the click transition.
     */
    val changeRetailer = context.child(changeRetailerFormula)
    val retailerData = input.retailerStateData
    val retailerId = retailerData.optRetailerId()
    val cartButtonRenderModel: ICCartButtonRenderModel
    when {
      // This branch is checked first, so the button shows Loading until the ingredients output
      // exists, even when a retailer is known.
      !input.hasIngredientsOutput -> {
        cartButtonRenderModel = ICCartButtonRenderModel.Loading
      }
      // The button is active only with a retailer id and retailer data that is neither of the two
      // unavailable states, and anything else falls through to the disabled unavailable button.
      retailerId != null && retailerData != ICRecipeRetailerData.NoRecipeRetailersAvailable && retailerData !is ICRecipeRetailerData.RecipeUnavailable -> {
        val ingredientSelections = input.ingredientSelections
        // A null selection list counts as zero, for example null gives 0 and the button text shows
        // a count of 0.
        val addedCount: Int = ingredientSelections?.size ?: 0
        val recipeDetails = input.recipeDetails
        val itemCountText = ItemCountText(selectedItemCount = addedCount)
        val addingToCart = state.addingToCart
        // Enabling needs at least one selection, so an empty list gives a disabled button even
        // though its click callback is still built.
        val enabled = addedCount > 0 && ingredientSelections != null
        // Missing selections or details, or an add already in progress, leave the click as a
        // no-op, so repeated taps during an add send no second batch.
        val addToCartClick = if (ingredientSelections == null || recipeDetails == null) {
          noOp()
        } else if (state.addingToCart) {
          noOp()
        } else {
          val analyticsMetadata = input.analyticsMetadata
          context.callback(Transition<Input, State, Unit> {
            // The plural is resolved at click time with the selection count, for example 3
            // selections pick the plural form for 3 and format the number 3 into it.
            val quantityString = resourceLocator.getQuantityString(R.plurals.ic__recipe_ingredients_added_to_cart, addedCount, addedCount)
            // The new state is applied first, and the block below runs as the side effect of this
            // transition.
            transition(
                State(
                    addingToCart = true,
                    exitToast = Toast(
                        icon = IconResourceImpl(Icon.CONFIRM.resId),
                        text = quantityString
                    )
                )
            ) {
              // The cart belongs to the current retailer, so switch first when the recipe uses another one.
              if (input.currentBundleRetailerId != retailerId) {
                ICLog.d("Changing retailer before adding to cart")
                // Switching retailer is asynchronous, so addToCart runs only from successCallback,
                // after the switch reports success.
                changeRetailer.onChangeRetailerEvent(
                    ICChangeRetailerFormula.ChangeRetailerEvent(
                        retailerId = retailerId,
                        showSplash = false,
                        successCallback = {
                          addToCart(
                              selectedProducts = ingredientSelections,
                              recipeDetails = recipeDetails,
                              itemCount = addedCount,
                              analyticsMetadata = analyticsMetadata
                          )
                        }
                    )
                )
              } else {
                // If the recipe already uses the current retailer, the batch is sent at once.
                addToCart(
                    selectedProducts = ingredientSelections,
                    recipeDetails = recipeDetails,
                    itemCount = addedCount,
                    analyticsMetadata = analyticsMetadata
                )
              }
            }
          })
        }
        // isLoading follows addingToCart, so the button spins from the click until the finish
        // transition resets the state.
        cartButtonRenderModel = ICCartButtonRenderModel(
            buttonText = itemCountText,
            isLoading = addingToCart,
            isEnabled = enabled,
            onAddToCart = addToCartClick
        )
      }
      else -> {
        cartButtonRenderModel = ICCartButtonRenderModel(
            buttonText = ResourceText(R.string.ic__recipe_ingredients_unavailable),
            isLoading = false,
            isEnabled = false,
            onAddToCart = noOp()
        )
      }
    }

    return Evaluation(
        output = Output(
            cartButtonRenderModel = cartButtonRenderModel
        ),
        updates = context.updates {
          // While adding, wait for the cart to report the update.
          if (state.addingToCart) {
            // The subscription exists only while addingToCart is true, and the next evaluation
            // drops it once AddToCartFinished clears the flag. Any cart update event ends the
            // adding state, not only one caused by this batch.
            onEvent(RxStream.fromObservable { cartManager.cartUpdatedStream() }, AddToCartFinished)
          }
        }
    )
  }

  override fun initialState(input: Input): State = State()

  /**
   * Maps each selection to one ICCartItemUpdate and sends them all in a single batchCartUpdate
   * call, all tagged with the same recipe instructions and tracking params.
   */
  private fun addToCart(
      selectedProducts: List<ICIngredientSelection>,
      recipeDetails: ICRecipeDetails,
      itemCount: Int,
      analyticsMetadata: ICRecipeDetailsAnalyticsMetadata
  ) {
    ICLog.d("Adding $itemCount items to cart")
    cartManager.batchCartUpdate(selectedProducts.map { selection ->
      val product = selection.product
      val itemId = product.legacyId
      val quantity = selection.quantity
      val quantityType = product.quantityType
      val recipeName = recipeDetails.name
      val name = cartInstructionsFactory.cartInstructions(recipeName)
      // Potluck recipes send no recipeId and use the potluck_video content type, while other
      // recipes send their id as both recipeId and sourceValue.
      val potluck = recipeDetails.id is ICRecipeId.PotluckRecipeId
      val source = "recipe"
      val recipeId = if (potluck) null else recipeDetails.id.value
      val sourceDetails = recipeDetails.id.value
      val sourceContext = if (potluck) "potluck_video" else "recipe"
      ICCartItemUpdate(
          legacyItemId = itemId,
          quantity = quantity,
          sourceType = source,
          contentType = sourceContext,
          sourceValue = sourceDetails,
          instructions = name,
          trackingParams = analyticsMetadata.addCartItemTrackingParams,
          recipeId = recipeId,
          quantityMeasure = quantityType,
          contentDetails = when (selection.ingredient.text.isEmpty()) {
            // The ingredient term is added only when the ingredient text is non-empty, so an empty
            // text gives a map with just the id.
            true -> mapOf("ingredient_id" to selection.ingredient.id)
            else -> mapOf(
                "ingredient_id" to selection.ingredient.id,
                "ingredient_term" to selection.ingredient.text
            )
          }
      )
    })
  }

  /**
   * Handles a cart update event while adding, and its payload is not used.
   */
  private object AddToCartFinished : Transition<Input, State, Pair<String, Milliseconds?>> {
    override fun TransitionContext<Input, State>.toResult(
        payload: Pair<String, Milliseconds?>
    ): Transition.Result<ICRecipeCartFormula.State> {
      // Clears both fields, which ends the cart-stream subscription on the next evaluation.
      return transition(
          state = State(
              addingToCart = false,
              exitToast = null
          )
      ) {
        // Tracking needs both a retailer id and recipe details, but the success callback below
        // runs in every case.
        val retailerId = input.retailerStateData.optRetailerId()
        if (retailerId != null) {
          val recipeDetails = input.recipeDetails
          if (recipeDetails != null) {
            // The cast gives access to baseExtras, addPageDetails and pageAnalytics, which build
            // and send the cart event extras.
            val analytics = input.analytics as ICRecipeDetailsAnalyticsImpl
            val eventExtras = analytics.baseExtras(input.analyticsMetadata, retailerId)
            analytics.addPageDetails(eventExtras, recipeDetails, input.analyticsMetadata.isRetailerAgnostic)
            analytics.pageAnalytics.track(
                event = ICRecipeDetailsAnalytics.CART_TRACKING_EVENT,
                extras = eventExtras
            )
          }
        }

        // This reads the state from before this transition, so the toast stored at click time is
        // passed on even though the new state clears it.
        input.onAddToCartSuccess(state.exitToast)
      }
    }
  }
}
