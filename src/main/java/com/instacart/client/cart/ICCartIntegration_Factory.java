/*
 * A provider that builds one of two objects from the same six stored providers, chosen by classId.
 * Value 0 builds the cart integration. Every other value builds the checkout membership model
 * builder and reuses the six providers as that constructor's arguments, in order.
 */
package com.instacart.client.cart;

import android.content.Context;

import com.instacart.client.cart.drawer.ICCartDrawerDI;
import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.membership.ICCheckoutBuyMembershipActionDelegate;
import com.instacart.client.checkout.v3.membership.ICCheckoutBuyMembershipModelBuilder;
import com.instacart.client.forter.ICForterSdkDelegate;
import com.instacart.client.main.ICMainEffectRelay;
import com.instacart.client.main.ICMainRouter;
import com.instacart.client.toasts.ICToastManager;

import javax.inject.Provider;

public final class ICCartIntegration_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICCartDrawerDI.Component> cartComponentProvider;

  public final Provider<ICMainRouter> mainRouterProvider;

  public final Provider<ICMainEffectRelay> effectRelayProvider;

  public final Provider<ICForterSdkDelegate> forterDelegateProvider;

  public final Provider<ICCartService> cartServiceProvider;

  public final Provider<ICToastManager> toastManagerProvider;

  /**
   * Both branches assign the same six fields, so classId has no effect on construction.
   */
  public ICCartIntegration_Factory(Provider cartComponentProvider,
      Provider mainRouterProvider, Provider effectRelayProvider,
      Provider forterDelegateProvider,
      Provider cartServiceProvider, Provider toastManagerProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.cartComponentProvider = cartComponentProvider;
      this.mainRouterProvider = mainRouterProvider;
      this.effectRelayProvider = effectRelayProvider;
      this.forterDelegateProvider = forterDelegateProvider;
      this.cartServiceProvider = cartServiceProvider;
      this.toastManagerProvider = toastManagerProvider;
      return;
    }
    this.cartComponentProvider = cartComponentProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.effectRelayProvider = effectRelayProvider;
    this.forterDelegateProvider = forterDelegateProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.toastManagerProvider = toastManagerProvider;
  }

  @Override
  public Object get() {
    // For any non-zero classId, the field names no longer match their content. For example,
    // cartComponentProvider must then yield a Context and toastManagerProvider an
    // ICCheckoutStepFactory. A mismatch throws ClassCastException when get() runs.
    switch (classId) {
      case 0:
        return new ICCartIntegration(cartComponentProvider.get(), mainRouterProvider.get(), effectRelayProvider.get(), forterDelegateProvider.get(), cartServiceProvider.get(), toastManagerProvider.get());
      default:
        return new ICCheckoutBuyMembershipModelBuilder((Context) (Object) cartComponentProvider.get(), (ICCheckoutStepActionDelegate) (Object) mainRouterProvider.get(), (ICCheckoutBuyMembershipActionDelegate) (Object) effectRelayProvider.get(), (ICCheckoutV3Relay) (Object) forterDelegateProvider.get(), (ICCheckoutStepTextHeaderFactory) (Object) cartServiceProvider.get(), (ICCheckoutStepFactory) (Object) toastManagerProvider.get());
    }
  }
}
