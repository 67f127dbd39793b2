/*
 * Holds another set of RxJava mapping steps, chosen by an id that the constructor fixes. Two
 * branches ignore the incoming value, and the others forward an address to the reducers or build
 * recipe ingredient products output from a map of product lists.
 */
package com.instacart.client.core.user

import com.airbnb.lottie.utils.GammaEvaluator
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.itemdetail.ICAddItemToOrderScreenPresenter
import com.instacart.client.location.search.ICLocationSearchReducers
import com.instacart.client.recipes.details.ICIngredientKey
import com.instacart.client.recipes.details.ICRecipeIngredient
import com.instacart.client.recipes.recipedetails.ingredients.ICIngredientProduct
import com.instacart.client.recipes.recipedetails.ingredients.ICIngredientProductsOutput
import com.instacart.client.recipes.recipedetails.ingredients.ICRecipeIngredientProductsFormula
import com.instacart.client.recipes.recipedetails.ingredients.key
import io.reactivex.rxjava3.functions.Function

class ICUserBundleManagerImplFunction7 private constructor(
  @JvmField val classId: Int,
  @JvmField val arg: Any?

) : Function<Any,Any> {

  constructor(impl: ICUserBundleManagerImpl) : this(0, impl)

  constructor(presenter: ICAddItemToOrderScreenPresenter) : this(1, presenter)

  constructor(reducers: ICLocationSearchReducers) : this(2, reducers)

  constructor(input: ICRecipeIngredientProductsFormula.Input) : this(3, input)

  /**
   * Id 3 has no branch of its own and reaches else, which expects arg to be the formula input and
   * value a map.
   */
  override fun apply(value: Any): Any = when(classId) {
    0 -> {
      val impl = arg as ICUserBundleManagerImpl
      impl.reducers.onActionHandled()

    }
    1 -> {
      val presenter = arg as ICAddItemToOrderScreenPresenter
      presenter.model

    }
    2 -> {
      val reducers = arg as ICLocationSearchReducers
      val address = value as ICV3Address
      reducers.addressSelected(address)
    }
    else -> {
      val input = arg as ICRecipeIngredientProductsFormula.Input
      @Suppress("UNCHECKED_CAST")
      val productsMap = value as Map<String, List<ICIngredientProduct>>

      // Re-key products by ingredient key; ids without a matching ingredient use the empty key
      val ingredientProducts = productsMap.mapKeys { entry ->
        val ingredient = input.ingredients
          .firstOrNull { ingredient : ICRecipeIngredient ->
            ingredient.id == entry.key
          }
        // The key comes from the first ingredient whose id equals the map key, found by a linear
        // search. mapKeys keeps the later entry when keys are equal, so two unmatched ids such as
        // "a" then "b" both become the empty key and only b's list survives.
        ICIngredientKey(ingredient?.let { it.key() } ?: ICIngredientKey.EMPTY)
      }
      // partition keeps input order within each half. For example, [x common, y, z common] gives
      // common [x, z] and non-common [y].
      val output = input.ingredients
.partition { ingredient : ICRecipeIngredient ->
ingredient.isCommon
}
.let { (common, nonCommon) -> ICIngredientProductsOutput.Ingredients(common, nonCommon) }
ICIngredientProductsOutput(output, ingredientProducts)
    }
  }
}
