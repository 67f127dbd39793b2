/*
 * Packs several unrelated RxJava mapping steps into one class. Each constructor stores one
 * captured object together with a fixed id. apply switches on that id, casts the captured object
 * and the incoming value to the types that branch expects, and runs the step. A value of the wrong
 * type for the chosen id fails at the cast.
 */
package com.instacart.client.core.user

import arrow.core.Option
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.api.v2.ICAddItemsToOrderRequest
import com.instacart.client.browse.orders.ICAddItemToOrderValidationMap
import com.instacart.client.itemdetail.ICAddItemToOrderModel
import com.instacart.client.itemdetail.ICAddItemToOrderRequestUseCaseFunction0
import com.instacart.client.itemdetail.ICAddItemToOrderRequestUseCaseFunction1
import com.instacart.client.itemdetail.ICAddItemToOrderScreen
import com.instacart.client.itemdetail.ICAddItemToOrderScreenPresenter
import com.instacart.client.itemdetail.ICAddItemToOrderScreenPresenterCreateUiModelStreamCombineLatest1
import com.instacart.client.itemdetail.ICAddItemToOrderScreenPresenterFunction2
import com.instacart.client.location.search.ICLocationSearchReducers
import com.instacart.client.logging.ICLog
import com.instacart.client.orderhistory.ICOrderHistoryFormula
import com.instacart.client.orderhistory.OrderDeliveriesQuery
import com.instacart.client.payment.ICStripeUseCaseFunction0
import com.instacart.client.recipes.details.ICRecipeIngredient
import com.instacart.client.recipes.recipedetails.ingredients.ICIngredientProduct
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

/**
 * classId picks the branch in apply, and arg holds the single object that branch casts back to its
 * own type. The constructor is private, so only the public overloads set these pairs.
 */
class ICUserBundleManagerImplFunction6 private constructor(
  @JvmField val classId: Int,
  @JvmField val arg: Any?

) : Function<Any,Any> {

  constructor(impl: ICUserBundleManagerImpl) : this(0, impl)

  constructor(presenter: ICAddItemToOrderScreenPresenter) : this(1, presenter)

  constructor(reducers: ICLocationSearchReducers) : this(2, reducers)

  constructor(formula: ICOrderHistoryFormula) : this(3, formula)

  /**
   * A String argument takes id 4, which no branch names, so apply handles it in the else branch.
   */
  constructor(ingredientText: String) : this(4, ingredientText)

  override fun apply(value: Any): Any = when(classId) {
    0 -> {
      val impl = arg as ICUserBundleManagerImpl
      val it = value as ICUserBundleInput
      impl.reducers.onUserBundleInput(it)

    }
    1 -> {
      val presenter = arg as ICAddItemToOrderScreenPresenter
      val model = value as ICAddItemToOrderModel
      val orders = presenter.orderRepo.orderEventStream(model.orderId)
      // Keeps only add items requests that match filters built from this model's order id and
      // legacy item id. The stream starts with an empty Option so the combine below does not wait
      // for a real request.
      val itemToOrderRequest = presenter.addItemToOrderRequestUseCase.apiServer.requestStream()
        .ofType(ICAddItemsToOrderRequest::class.java)
        .filter(ICAddItemToOrderRequestUseCaseFunction1(model.orderId))
        .filter(ICAddItemToOrderRequestUseCaseFunction0(model.legacyItemId))
        .map(ICStripeUseCaseFunction0.ADD_ITEMS_REQUEST_MAPPER)
        .observeOn(AndroidSchedulers.mainThread())
        .startWithItem(Option.empty())
      val modelRelay = PublishRelay.create<Any>()
      // The relay starts with a placeholder so the switchMap runs once immediately. Each later
      // push runs it again, and switchMap drops the previous inner stream.
      val orderItem = modelRelay.startWithItem("initial")
        .switchMap(ICAddItemToOrderScreenPresenterFunction2(model, presenter))
      // Holder shared across combined emissions
      val lastState = Ref.ObjectRef<Any?>()
      val validationMap = ICAddItemToOrderValidationMap(model.deliveryId)
      // The cast requires the presenter's view to be an ICAddItemToOrderScreen.
      val quantityChangeSubject = (presenter.view as ICAddItemToOrderScreen).quantityPicker.quantityChangeSubject
      // combineLatest emits only after all four sources have a value. Three of them start with an
      // item, so the first UI model waits on the order event stream. lastState, modelRelay and
      // validationMap are created fresh for each incoming model and handed to the combiner, so
      // that state belongs to this one stream.
      Observable.combineLatest(
        itemToOrderRequest,
        orders,
        orderItem,
        quantityChangeSubject.startWithItem(model.quantity),
        ICAddItemToOrderScreenPresenterCreateUiModelStreamCombineLatest1(model, presenter, lastState, modelRelay, validationMap)
      )

    }
    2 -> {
      val reducers = arg as ICLocationSearchReducers
      val prediction = value as AutocompletePrediction
      reducers.predictionSelected(prediction)

    }
    3 -> {
      val formula = arg as ICOrderHistoryFormula
      val node = value as OrderDeliveriesQuery.Node
      // Passes the node's legacy order uuid, a fixed "order_history" source label and the node's
      // own legacy uuid.
      formula.host.addOrderItemsToCart(node.legacyOrderUuid, "order_history", node.legacyUuid)
    }
    else -> {
      val ingredientText = arg as String
      val error = value as Throwable
      ICLog.w(error, "Failed to complete query for recipe ingredient: '$ingredientText'")
      val uniqueIngredient = ICRecipeIngredient.ICUniqueIngredient(ingredientText, ingredientText, true)
      // The failure becomes a value rather than being rethrown. The result is a unique ingredient
      // built with the text in both of its first two fields, paired with a one-item list holding
      // ICIngredientProduct.INVALID.
      uniqueIngredient to listOf(ICIngredientProduct.INVALID)
    }
  }
}
