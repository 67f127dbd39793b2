/*
 * Builds an ICPickupV4Formula on demand from eleven injected providers. The constructor only
 * stores the providers. get() pulls one value from each, in the order of the ICPickupV4Formula
 * constructor parameters, and passes them straight in. No result is cached, so every get() call
 * creates a new formula and asks every provider again. Any provider that throws, such as a
 * requireNonNull check in a component adapter, aborts the whole construction.
 */
package com.instacart.client.pickupv4;

import com.instacart.client.address.graphql.ICAddressEventFormula;
import com.instacart.client.address.graphql.ICAddressListFormula;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.expresscreditback.ICExpressCreditBackFormula;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.pickupv4.network.ICPickupV4CurrentLocation;
import com.instacart.client.pickupv4.network.ICPickupV4PickupViewLayoutQueryFormula;
import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula;
import com.instacart.client.retailer.servicesetas.pickup.ICPickupEtasQueryFormula;

import javax.inject.Provider;

public final class ICPickupV4Formula_Factory implements Provider {
  /**
   * Supplies ICPIckupV4Analytics rather than the raw analytics interface; in the component this is
   * the id-0 ICPIckupV4Analytics_Factory.
   */
  public final Provider<ICPIckupV4Analytics> analyticsProvider;

  public final Provider<ICResourceLocator> resourceLocatorProvider;

  public final Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;

  public final Provider<ICAddressEventFormula> addressEventFormulaProvider;

  public final Provider<ICAddressListFormula> addressListFormulaProvider;

  public final Provider<ICCartBadgeFormula> cartBadgeFormulaProvider;

  public final Provider<ICPickupV4RetailersQueryFormula> pickupRetailersQueryFormulaProvider;

  public final Provider<ICPickupV4CurrentLocation> pickupCurrentLocationFormulaProvider;

  /**
   * Named pickupViewLayoutFormulaProvider here but filled from the component's
   * pickupViewLayoutQueryFormulaProvider; parameter position, not name, decides which provider
   * lands in which field.
   */
  public final Provider<ICPickupV4PickupViewLayoutQueryFormula> pickupViewLayoutFormulaProvider;

  public final Provider<ICExpressCreditBackFormula> expressCreditBackFormulaProvider;

  public final Provider<ICPickupEtasQueryFormula> pickupEtasQueryFormulaProvider;

  /**
   * Stores providers without calling them, so building the factory triggers no dependency lookups,
   * and a null provider goes unnoticed until get() dereferences it.
   */
  public ICPickupV4Formula_Factory(Provider<ICPIckupV4Analytics> analyticsProvider,
      Provider<ICResourceLocator> resourceLocatorProvider,
      Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider,
      Provider<ICAddressEventFormula> addressEventFormulaProvider,
      Provider<ICAddressListFormula> addressListFormulaProvider,
      Provider<ICCartBadgeFormula> cartBadgeFormulaProvider,
      Provider<ICPickupV4RetailersQueryFormula> pickupRetailersQueryFormulaProvider,
      Provider<ICPickupV4CurrentLocation> pickupCurrentLocationFormulaProvider,
      Provider<ICPickupV4PickupViewLayoutQueryFormula> pickupViewLayoutFormulaProvider,
      Provider<ICExpressCreditBackFormula> expressCreditBackFormulaProvider,
      Provider<ICPickupEtasQueryFormula> pickupEtasQueryFormulaProvider) {
    this.analyticsProvider = analyticsProvider;
    this.resourceLocatorProvider = resourceLocatorProvider;
    this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormulaProvider;
    this.addressEventFormulaProvider = addressEventFormulaProvider;
    this.addressListFormulaProvider = addressListFormulaProvider;
    this.cartBadgeFormulaProvider = cartBadgeFormulaProvider;
    this.pickupRetailersQueryFormulaProvider = pickupRetailersQueryFormulaProvider;
    this.pickupCurrentLocationFormulaProvider = pickupCurrentLocationFormulaProvider;
    this.pickupViewLayoutFormulaProvider = pickupViewLayoutFormulaProvider;
    this.expressCreditBackFormulaProvider = expressCreditBackFormulaProvider;
    this.pickupEtasQueryFormulaProvider = pickupEtasQueryFormulaProvider;
  }

  @Override
  public Object get() {
    // Java evaluates these arguments left to right, so the analytics provider is queried first,
    // and a failure in an earlier provider means the later ones are never called.
    return new ICPickupV4Formula(
        analyticsProvider.get(),
        resourceLocatorProvider.get(),
        loggedInConfigurationFormulaProvider.get(),
        addressEventFormulaProvider.get(),
        addressListFormulaProvider.get(),
        cartBadgeFormulaProvider.get(),
        pickupRetailersQueryFormulaProvider.get(),
        pickupCurrentLocationFormulaProvider.get(),
        pickupViewLayoutFormulaProvider.get(),
        expressCreditBackFormulaProvider.get(),
        pickupEtasQueryFormulaProvider.get());
  }
}
