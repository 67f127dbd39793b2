/*
 * Builds one of two formula objects from the same twelve injected providers, choosing by the
 * classId fixed at construction. On each get() call it reads classId, calls get() on every
 * provider in slot order and passes the results positionally to the chosen constructor, so each
 * call builds a new formula. The fields are typed for ICOrderSuccessFormula, yet in the non-zero
 * branch each slot's value is cast to the ICItemListFormula dependency at the same position.
 * Whoever constructs this factory must therefore fill each slot with a provider whose value fits
 * the branch that classId selects.
 */
package com.instacart.client.ordersuccess;

import android.content.Context;

import com.instacart.client.containers.ICContainerRxFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase;
import com.instacart.client.core.dialog.ICDialogRenderModelFactory;
import com.instacart.client.doubledecker.ICDoubleDeckerFormula;
import com.instacart.client.item.cards.ICItemCardLayoutFormula;
import com.instacart.client.ordersuccess.education.modal.modal.ICEducationModalActionRouterFactory;
import com.instacart.client.ordersuccess.replacementsV3.ICSaveReplacementChoiceUseCase;
import com.instacart.client.pickup.ICPickupShareUseCase;
import com.instacart.client.storefront.collections.ICBasedOnYourPurchasesDataSource;
import com.instacart.client.storefront.collections.ICCollectionDataSource;
import com.instacart.client.storefront.collections.ICCollectionHubCollectionProductsDataSource;
import com.instacart.client.storefront.collections.ICCollectionSubjectDataSource;
import com.instacart.client.storefront.collections.ICDiscoverItemsDataSource;
import com.instacart.client.storefront.collections.ICFeaturedProductDataSource;
import com.instacart.client.storefront.collections.ICFeaturedProductsCollectionDataSource;
import com.instacart.client.storefront.collections.ICItemListFormula;
import com.instacart.client.storefront.collections.ICPersonalizedCollectionDataSource;
import com.instacart.client.storefront.collections.ICProductCategoryItemsDataSource;
import com.instacart.client.storefront.collections.ICYourItemsDataSource;
import com.instacart.client.toasts.ICToastManager;

import javax.inject.Provider;

public final class ICOrderSuccessFormula_Factory implements Provider {
  // 0 builds the order success formula, any other id builds the item list formula.
  public final int classId;

  public final Provider<Context> contextProvider;

  public final Provider<ICOrderSuccessRelay> relayProvider;

  public final Provider<ICLoggedInContainerParameterUseCase> containerParamUseCaseProvider;

  public final Provider<ICContainerRxFormula> containerFormulaProvider;

  public final Provider<ICOrderSuccessSectionProviders> sectionProvidersProvider;

  public final Provider<ICContainerAnalyticsService> containerAnalyticsServiceProvider;

  public final Provider<ICOrderSuccessSendRequestUseCase> sendRequestUseCaseProvider;

  public final Provider<ICSaveReplacementChoiceUseCase> saveReplacementChoiceUseCaseProvider;

  public final Provider<ICEducationModalActionRouterFactory> modalActionRouterFactoryProvider;

  public final Provider<ICPickupShareUseCase> shareUseCaseProvider;

  public final Provider<ICToastManager> toastManagerProvider;

  public final Provider<ICDialogRenderModelFactory> dialogFactoryProvider;

  /**
   * The parameters are raw Provider, so each one is stored into its typed field without any type
   * check. A provider yielding the wrong type is not caught here; it fails only later, when get()
   * casts its value or passes it on. classId comes last, and because the field is final the branch
   * choice cannot change for this factory's lifetime.
   */
  public ICOrderSuccessFormula_Factory(Provider contextProvider,
      Provider relayProvider,
      Provider containerParamUseCaseProvider,
      Provider containerFormulaProvider,
      Provider sectionProvidersProvider,
      Provider containerAnalyticsServiceProvider,
      Provider sendRequestUseCaseProvider,
      Provider saveReplacementChoiceUseCaseProvider,
      Provider modalActionRouterFactoryProvider,
      Provider shareUseCaseProvider,
      Provider toastManagerProvider,
      Provider dialogFactoryProvider, int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
    this.relayProvider = relayProvider;
    this.containerParamUseCaseProvider = containerParamUseCaseProvider;
    this.containerFormulaProvider = containerFormulaProvider;
    this.sectionProvidersProvider = sectionProvidersProvider;
    this.containerAnalyticsServiceProvider = containerAnalyticsServiceProvider;
    this.sendRequestUseCaseProvider = sendRequestUseCaseProvider;
    this.saveReplacementChoiceUseCaseProvider = saveReplacementChoiceUseCaseProvider;
    this.modalActionRouterFactoryProvider = modalActionRouterFactoryProvider;
    this.shareUseCaseProvider = shareUseCaseProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public Object get() {
    // Only 0 selects the order success formula. Every other value, negative ids included, falls
    // through to default, so an unexpected id yields an ICItemListFormula rather than an error.
    switch (classId) {
      case 0:
        // The providers are called left to right in slot order, from contextProvider to
        // dialogFactoryProvider, so any side effects of their get() calls happen in that order.
        // Each call constructs a fresh ICOrderSuccessFormula.
        return new ICOrderSuccessFormula(contextProvider.get(), relayProvider.get(), containerParamUseCaseProvider.get(), containerFormulaProvider.get(), sectionProvidersProvider.get(), containerAnalyticsServiceProvider.get(), sendRequestUseCaseProvider.get(), saveReplacementChoiceUseCaseProvider.get(), modalActionRouterFactoryProvider.get(), shareUseCaseProvider.get(), toastManagerProvider.get(), dialogFactoryProvider.get());
      default:
        // Each slot's value is cast through Object to the item-list dependency at the same
        // position. For example, contextProvider must yield an ICItemCardLayoutFormula and
        // dialogFactoryProvider an ICCollectionHubCollectionProductsDataSource. A value of any
        // other type throws ClassCastException at its cast, and providers in later slots are then
        // never called.
        return new ICItemListFormula(
            (ICItemCardLayoutFormula) (Object) contextProvider.get(),
            (ICDoubleDeckerFormula) (Object) relayProvider.get(),
            (ICCollectionDataSource) (Object) containerParamUseCaseProvider.get(),
            (ICCollectionSubjectDataSource) (Object) containerFormulaProvider.get(),
            (ICDiscoverItemsDataSource) (Object) sectionProvidersProvider.get(),
            (ICFeaturedProductDataSource) (Object) containerAnalyticsServiceProvider.get(),
            (ICFeaturedProductsCollectionDataSource) (Object) sendRequestUseCaseProvider.get(),
            (ICYourItemsDataSource) (Object) saveReplacementChoiceUseCaseProvider.get(),
            (ICProductCategoryItemsDataSource) (Object) modalActionRouterFactoryProvider.get(),
            (ICBasedOnYourPurchasesDataSource) (Object) shareUseCaseProvider.get(),
            (ICPersonalizedCollectionDataSource) (Object) toastManagerProvider.get(),
            (ICCollectionHubCollectionProductsDataSource) (Object) dialogFactoryProvider.get());
    }
  }
}
