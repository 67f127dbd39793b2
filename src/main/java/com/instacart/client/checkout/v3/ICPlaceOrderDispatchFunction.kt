/*
 * Wraps checkout steps as RxJava functions so they can be plugged into stream operators: each
 * holds its collaborators from construction and, on apply, calls into the use case, a
 * scheduler-based timer, a form provider or the location search store.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v2.googlepay.ICGooglePayToken
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.modules.ICExpressPartnershipConfirmSubscriptionFormProvider
import com.instacart.client.location.search.ICLocationSearchFormula
import com.instacart.client.permission.ICRequestPermissionResult
import com.instacart.client.permissions.ICPermissionStatus
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import java.util.concurrent.TimeUnit

class ICPlaceOrderDispatchFunction(
  private val useCase: ICPlaceOrderUseCase,
  private val click: ICCheckoutIntent.PlaceOrderClick
) : Function<ICGooglePayToken?, Observable<ICCheckoutAnalyticsEvent>> {
  override fun apply(token: ICGooglePayToken?): Observable<ICCheckoutAnalyticsEvent> {
    // The token is nullable and is passed through as is; the click intent's reducer step produces
    // the analytics events.
    return click.placeOrderButtonClickReducerStep(googlePayToken = token, useCase = useCase)
  }
}

class ICVisibleTimerFunction(
  private val computation: Scheduler,
  private val observeOn: Scheduler
) : Function<Boolean, Observable<out Any>> {
  // Emits once a second after becoming visible, nothing otherwise.
  override fun apply(visible: Boolean): Observable<out Any> {
    return if (visible) {
      // Emits a single value after one second on the computation scheduler, delivers it on the
      // observeOn scheduler, then completes.
      Observable.timer(1L, TimeUnit.SECONDS, computation).observeOn(observeOn)
    } else {
      // When not visible, completes at once with no items.
      ObservableEmpty.INSTANCE
    }
  }
}

class ICExpressPartnershipFormFunction(
  private val provider: ICExpressPartnershipConfirmSubscriptionFormProvider,
  private val module: ICComputedModule
) : Function<UCT<*>, Any> {
  override fun apply(content: UCT<*>): Any {
    return ICExpressPartnershipConfirmSubscriptionFormProvider.buildForm(provider, module, content)
  }
}

class ICLocationPermissionResultFunction(
  private val formula: ICLocationSearchFormula,
  private val input: ICLocationSearchFormula.Input
) : Function<ICRequestPermissionResult, ICPermissionStatus> {
  override fun apply(result: ICRequestPermissionResult): ICPermissionStatus {
    // Marks the prompt as seen whatever the result, before the status is read.
    formula.locationSearchPermissionsStore.setSeenSearchLocationPermissions(true)
    // The status is read afresh for fine location through the input's callback; the result
    // argument itself is not inspected.
    return input.getPermissionStatus.invoke("android.permission.ACCESS_FINE_LOCATION")
  }
}
