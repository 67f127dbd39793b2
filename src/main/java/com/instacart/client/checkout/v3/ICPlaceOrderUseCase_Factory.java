/*
 * Builds one of two classes depending on classId. With 0 it creates an ICPlaceOrderUseCase from a
 * context, order service, Google Pay service, analytics service and relay. With any other value it
 * reuses the same five provider slots to create an ICCheckoutDeliveryInstructionsModelBuilder.
 */
package com.instacart.client.checkout.v3;

import android.content.Context;

import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.instructions.ICCheckoutDeliveryInstructionsActionDelegate;
import com.instacart.client.checkout.v3.instructions.ICCheckoutDeliveryInstructionsModelBuilder;
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayService;

import javax.inject.Provider;

public final class ICPlaceOrderUseCase_Factory implements Provider {
  // 0 builds ICPlaceOrderUseCase; any other value builds ICCheckoutDeliveryInstructionsModelBuilder
  public final int classId;
  public final Provider<Context> contextProvider;
  public final Provider<ICCheckoutOrderService> orderServiceProvider;
  public final Provider<ICGooglePayService> googlePayServiceProvider;
  public final Provider<ICCheckoutAnalyticsService> analyticsServiceProvider;
  public final Provider<ICCheckoutV3Relay> relayProvider;

  /**
   * Parameters are raw Provider so one constructor can accept either set of five providers. The
   * generic types on the fields describe only the classId 0 case.
   */
  public ICPlaceOrderUseCase_Factory(
      Provider contextProvider,
      Provider orderServiceProvider,
      Provider googlePayServiceProvider,
      Provider analyticsServiceProvider,
      Provider relayProvider,
      int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.googlePayServiceProvider = googlePayServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.relayProvider = relayProvider;
  }

  @Override
  public Object get() {
    // The choice is made on every get() but never changes, because classId is final; for example,
    // a factory built with classId 0 always yields place-order use cases.
    switch (classId) {
      case 0: {
      return new ICPlaceOrderUseCase(contextProvider.get(), orderServiceProvider.get(), googlePayServiceProvider.get(), analyticsServiceProvider.get(), relayProvider.get());
      }
      default: {
      // With a nonzero classId such as 1, each slot is cast through Object to the builder's
      // parameter type. contextProvider must supply the step action delegate, orderServiceProvider
      // the step factory, googlePayServiceProvider the text header factory,
      // analyticsServiceProvider the relay, and relayProvider the delivery-instructions action
      // delegate; otherwise the cast fails at runtime.
      return new ICCheckoutDeliveryInstructionsModelBuilder((ICCheckoutStepActionDelegate) (Object) contextProvider.get(), (ICCheckoutStepFactory) (Object) orderServiceProvider.get(), (ICCheckoutStepTextHeaderFactory) (Object) googlePayServiceProvider.get(), (ICCheckoutV3Relay) (Object) analyticsServiceProvider.get(), (ICCheckoutDeliveryInstructionsActionDelegate) (Object) relayProvider.get());
      }
    }
  }
}
