/*
 * Acts as three factories chosen by classId, each building its object from the same four
 * providers. Value 0 makes an ICCartItemFormula, 1 an ICCreateGuestUserUseCase, and any other
 * value an ICCheckoutPickupOptionChooserModelBuilder. The fields carry the types of the classId 0
 * case, so for the other cases each provider, position by position, must yield what the casts in
 * get expect. Each get asks every provider once and returns a new object.
 */
package com.instacart.client.cart.drawer;

import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.v2.account.ICApiCredentials;
import com.instacart.client.auth.ICAuthErrorMessageMapper;
import com.instacart.client.auth.guest.ICCreateGuestUserUseCase;
import com.instacart.client.cart.ICCartService;
import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.pickup.ICCheckoutPickupOptionChooserModelBuilder;
import com.instacart.client.checkout.v3.pickup.ICPickupActionDelegate;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.items.quantity.ICItemQuantityPickerManager;

import javax.inject.Provider;

public final class ICCartItemFormula_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * Generic types are erased at runtime, so this field can hold a provider of another type, and a
   * mismatch is caught only by the cast in get.
   */
  public final Provider<ICCartQuantityPickerCache> cartQuantityPickerCacheProvider;

  public final Provider<ICItemQuantityPickerManager> quantityPickerManagerProvider;

  public final Provider<ICResourceLocator> resourceLocatorProvider;

  public final Provider<ICCartService> cartServiceProvider;

  /**
   * All three branches store the four providers identically; classId is consulted only in get.
   */
  public ICCartItemFormula_Factory(Provider cartQuantityPickerCacheProvider,
      Provider quantityPickerManagerProvider,
      Provider resourceLocatorProvider,
      Provider cartServiceProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      if (classId != 2) {
        this.cartQuantityPickerCacheProvider = cartQuantityPickerCacheProvider;
        this.quantityPickerManagerProvider = quantityPickerManagerProvider;
        this.resourceLocatorProvider = resourceLocatorProvider;
        this.cartServiceProvider = cartServiceProvider;
        return;
      }
      this.cartQuantityPickerCacheProvider = cartQuantityPickerCacheProvider;
      this.quantityPickerManagerProvider = quantityPickerManagerProvider;
      this.resourceLocatorProvider = resourceLocatorProvider;
      this.cartServiceProvider = cartServiceProvider;
      return;
    }
    this.cartQuantityPickerCacheProvider = cartQuantityPickerCacheProvider;
    this.quantityPickerManagerProvider = quantityPickerManagerProvider;
    this.resourceLocatorProvider = resourceLocatorProvider;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        // Providers are resolved left to right, in the constructor's argument order.
        return new ICCartItemFormula(cartQuantityPickerCacheProvider.get(), quantityPickerManagerProvider.get(), resourceLocatorProvider.get(), cartServiceProvider.get());
      }
      // The first provider must yield an ICApiServer, the second ICApiCredentials and the fourth
      // an ICAuthErrorMessageMapper. Only the third keeps its declared ICResourceLocator type and
      // needs no cast.
      case 1: {
        ICApiServer server = (ICApiServer) (Object) cartQuantityPickerCacheProvider.get();
        ICApiCredentials credentials = (ICApiCredentials) (Object) quantityPickerManagerProvider.get();
        ICResourceLocator resourceLocator = resourceLocatorProvider.get();
        ICAuthErrorMessageMapper errorMessageMapper = (ICAuthErrorMessageMapper) (Object) cartServiceProvider.get();
        return new ICCreateGuestUserUseCase(server, credentials, resourceLocator, errorMessageMapper);
      }
      // Reached for classId 2 and for every value other than 0 and 1. All four providers are cast
      // to checkout types, and a mismatch throws ClassCastException when get runs.
      default: {
        ICCheckoutStepActionDelegate stepActionDelegate = (ICCheckoutStepActionDelegate) (Object) cartQuantityPickerCacheProvider.get();
        ICPickupActionDelegate pickupActionDelegate = (ICPickupActionDelegate) (Object) quantityPickerManagerProvider.get();
        ICCheckoutStepTextHeaderFactory textHeaderFactory = (ICCheckoutStepTextHeaderFactory) (Object) resourceLocatorProvider.get();
        ICCheckoutStepFactory stepFactory = (ICCheckoutStepFactory) (Object) cartServiceProvider.get();
        return new ICCheckoutPickupOptionChooserModelBuilder(stepActionDelegate, pickupActionDelegate, textHeaderFactory, stepFactory);
      }
    }
  }
}
