/*
 * Holds a further set of RxJava mapping steps behind one id-dispatched apply. The update request
 * branch turns a user bundle request into an event holding loading, error or content state, and
 * can retry itself through the manager. Other branches pair Google Pay flags, call reducers, a
 * formula's request sender, a render model generator or a static retailer request. One branch also
 * builds a map of combined ingredient products.
 */
package com.instacart.client.core.user

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.order.changes.ICDataDependenciesUpdate
import com.instacart.client.checkout.v3.ICGooglePayStatus
import com.instacart.client.core.user.network.ICUpdateUserBundleRequest
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.location.search.ICLocationSearchIntent
import com.instacart.client.location.search.ICLocationSearchReducers
import com.instacart.client.orderchanges.v3.ICOrderChangesV3Formula
import com.instacart.client.orderchanges.v3.ICOrderChangesV3FormulaSendRequestEventsMapContentUct1
import com.instacart.client.rate.order.ICOrderRatingState
import com.instacart.client.rate.order.rating.ICRatingStepModelGenerator
import com.instacart.client.recipedetails.RecipeIngredientProductsQuery
import com.instacart.client.recipes.recipedetails.ingredients.ICIngredientProductRepoImpl
import com.instacart.client.storechooser.pickup.ICStoreChooserEffect
import com.instacart.client.storechooser.pickup.ICStoreChooserFormula
import com.instacart.library.util.ILT
import com.pelvora.lce.Type
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.functions.Function

class ICUserBundleManagerImplFunction8 private constructor(
  @JvmField val classId: Int,
  @JvmField val arg: Any?

) : Function<Any,Any> {

  constructor(impl: ICUserBundleManagerImpl) : this(0, impl)

  constructor(reducers: ICLocationSearchReducers) : this(2, reducers)

  constructor(formula: ICOrderChangesV3Formula) : this(3, formula)

  constructor(generator: ICRatingStepModelGenerator) : this(4, generator)

  constructor(impl: ICIngredientProductRepoImpl) : this(5, impl)

  constructor(formula: ICStoreChooserFormula) : this(6, formula)

  /**
   * The Boolean constructor takes id 1 even though it is declared last.
   */
  constructor(isAvailable: Boolean?) : this(1, isAvailable)

  override fun apply(value: Any): Any = when(classId) {
    0 -> {
      val impl = arg as ICUserBundleManagerImpl
      val response = value as ICUpdateUserBundleRequest
      // The meta of the response, when present, is carried on the event whatever the state is.
      val errorBody = response.response?.meta
      // An incomplete request maps to Loading before the response is inspected. A complete one
      // maps to Content on success and to an error otherwise.
      ICBundleEvent(errorBody, when {
    !response.isCompleted -> Type.Loading.UnitType
    else -> when {
      !response.response.isSuccess -> when {
      // A failing status that ILT.betweenOrEqual places within 400 to 499, such as 404, gives a
      // plain error. Any other failing status, such as 503, gives a retryable one.
      ILT.betweenOrEqual(response.response.statusCode, 400, 499) -> {
      Type.Error.ThrowableType(response.response.error)
    }
      else -> {
      // Errors outside the 4xx range can be retried
      Type.Error.ThrowableType(ICRetryableException(response.response.error) {
      // Retrying resubmits the same request object through impl.processUpdateRequest.
      impl.processUpdateRequest(response)
    }
    )
    }
    }
      else -> {
      Type.Content(response.response.bundle)
    }
    }
  }
    )

    }
    1 -> {
      val isAvailable = arg as Boolean
      val isCardReady = value as Boolean
      ICGooglePayStatus(isAvailable, isCardReady)

    }
    2 -> {
      val reducers = arg as ICLocationSearchReducers
      val intent = value as ICLocationSearchIntent.ImeDoneSelected
      reducers.imeNextSelected(intent)
    }
    3 -> {
      val formula = arg as ICOrderChangesV3Formula
      val data = value as ICSendRequestData
      // The single is converted with toUCT, and then each item is mapped by a step that captures
      // the formula.
      formula.sendRequest.requestSingle(data.path, data.params, data.method, ICDataDependenciesUpdate::class.java)
        .toUCT()
        .map(ICOrderChangesV3FormulaSendRequestEventsMapContentUct1(formula))
    }
    4 -> {
      val generator = arg as ICRatingStepModelGenerator
      val state = value as ICOrderRatingState
      generator.toRenderModel(state)
    }
    5 -> {
      val impl = arg as ICIngredientProductRepoImpl
      val response = value as RecipeIngredientProductsQuery.Data
      // A null product list yields an empty map. Each entry joins its item data fragments and
      // product quantity fragments through combineProducts. toMap keeps the last pair when an
      // ingredient id repeats.
      response.ingredientProducts.orEmpty()
.map { product ->
      product.ingredientId to impl.combineProducts(product.items
.map { item ->
      item.fragments
.itemData
}
, product.productQuantities.map { quantity ->
      quantity.fragments
.productQuantity
}
)
}
.toMap()
    }
    else -> {
      val formula = arg as ICStoreChooserFormula
      val intent = value as ICStoreChooserEffect.RequestRetailersIntent
      // Id 6 reaches this else branch, which passes the formula as the first argument to the
      // static requestRetailers helper.
      ICStoreChooserFormula.requestRetailers(formula, intent)
    }
  }
}
