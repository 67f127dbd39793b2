/*
 * Builds one of six objects from the same seven providers, chosen by the classId fixed at
 * construction. Case 0 builds the order repository that the field names describe. Cases 1 to 4 and
 * the default reuse the seven providers by position, casting each provided value to a parameter
 * type of another constructor. The providers therefore make sense only together with the classId
 * they were wired for. Each get reads all seven once, in field order, and returns a new object.
 */
package com.instacart.client.browse.orders;

import android.content.Context;

import com.instacart.client.addpromocode.ICAddPromoCodeFormula;
import com.instacart.client.addpromocode.ICPromoCodeRedeemRequest;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.tiereddeliveryoptions.ICTieredDeliveryOptionModelBuilder;
import com.instacart.client.checkout.v3.tiereddeliveryoptions.ICTieredDeliveryOptionsActionDelegate;
import com.instacart.client.checkout.v3.totals.ICExpressPlacementActionDelegate;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubChildCollectionCtaRenderModelFactory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubHeaderRenderModelFactory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubItemCardLayoutFactory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubPlacementHeaderRenderModelFactory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubRenderModelGenerator;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubStoreRowFactory;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubTabsRenderModelFactory;
import com.instacart.client.collectionhub.rendermodel.ICValuePropBannerRenderModelFactory;
import com.instacart.client.configuration.ICLoggedInConfigurationUseCase;
import com.instacart.client.core.ICMainThreadLogger;
import com.instacart.client.core.ICRefreshTimerUseCase;
import com.instacart.client.core.rx.ICAppSchedulers;
import com.instacart.client.core.user.ICUserBundleManagerImpl;
import com.instacart.client.core.user.ICUserBundleReducers;
import com.instacart.client.core.user.ICUserBundleRepositoryImpl;
import com.instacart.client.express.account.member.ICExpressMemberAccountBenefitsFormula;
import com.instacart.client.express.account.member.ICExpressMemberAccountFormula;
import com.instacart.client.express.account.member.ICExpressMemberAccountOffersFormula;
import com.instacart.client.express.account.member.ICExpressMemberAccountSectionsFormula;
import com.instacart.client.express.account.member.ICExpressMemberAccountStatsFormula;
import com.instacart.client.express.actions.ICExpressActionRouterFactory;
import com.instacart.client.loggedin.ICEditableOrderCountUseCase;
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula;
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionUpdateTrigger;
import com.instacart.client.ordersatisfaction.data.ICRecordRatingRepo;
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsFormula;
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderModelGenerator;
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionToastMessageUseCase;
import com.instacart.client.ordersatisfaction.thumbs.analytics.ICOrderSatisfactionThumbsAnalytics;

import javax.inject.Provider;

public final class ICOrderV2RepoImpl_Factory implements Provider {
  // Selects which type this shared factory builds.
  public final int classId;
  /**
   * The seven provider fields are named for case 0; in the other cases they act as positional
   * slots, e.g. apiServerProvider supplies the Context in case 1 and the store row factory in case
   * 2.
   */
  public final Provider<ICApiServer> apiServerProvider;
  public final Provider<ICInstacartApiServer> oldApiServerProvider;
  public final Provider<ICOrderService> orderServiceProvider;
  public final Provider<ICOrderMemoryCache> orderCacheProvider;
  public final Provider<ICOrderV2Formula> orderFormulaProvider;
  public final Provider<ICRefreshOrderUseCase> refreshOrdersUseCaseProvider;
  public final Provider<ICEditableOrderCountUseCase> editableOrderCountUseCaseProvider;
  /**
   * Stores the providers without calling them, so construction is cheap and no dependency is
   * created until get runs.
   */
  public ICOrderV2RepoImpl_Factory(Provider apiServerProvider, Provider oldApiServerProvider, Provider orderServiceProvider, Provider orderCacheProvider, Provider orderFormulaProvider, Provider refreshOrdersUseCaseProvider, Provider editableOrderCountUseCaseProvider, int classId){
    this.classId = classId;
    this.apiServerProvider = apiServerProvider;
    this.oldApiServerProvider = oldApiServerProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.orderCacheProvider = orderCacheProvider;
    this.orderFormulaProvider = orderFormulaProvider;
    this.refreshOrdersUseCaseProvider = refreshOrdersUseCaseProvider;
    this.editableOrderCountUseCaseProvider = editableOrderCountUseCaseProvider;
  }

  /**
   * Any classId other than 0 to 4, including 5 or a negative number, falls through to the default
   * and builds the satisfaction thumbs formula.
   */
  public Object get() {
    switch (classId) {

    // Case 0 assembles the order repository from both API servers, the order service, the memory
    // cache, the order formula, the refresh use case and the editable-order count use case, in
    // that order.
    case 0: {
              return new ICOrderV2RepoImpl(this.apiServerProvider.get(),this.oldApiServerProvider.get(),this.orderServiceProvider.get(),this.orderCacheProvider.get(),this.orderFormulaProvider.get(),this.refreshOrdersUseCaseProvider.get(),this.editableOrderCountUseCaseProvider.get());
              }
    // Case 1 builds the tiered delivery option model builder. Slot one is taken as an Android
    // Context, the middle five as checkout action delegates and step factories, and the last as
    // the checkout analytics service.
    case 1: {
              return new ICTieredDeliveryOptionModelBuilder((Context) (Object) this.apiServerProvider.get(),(ICTieredDeliveryOptionsActionDelegate) (Object) this.oldApiServerProvider.get(),(ICCheckoutStepActionDelegate) (Object) this.orderServiceProvider.get(),(ICCheckoutStepTextHeaderFactory) (Object) this.orderCacheProvider.get(),(ICCheckoutStepFactory) (Object) this.orderFormulaProvider.get(),(ICExpressPlacementActionDelegate) (Object) this.refreshOrdersUseCaseProvider.get(),(ICCheckoutAnalyticsService) (Object) this.editableOrderCountUseCaseProvider.get());
              }
    // Case 2 builds the collection hub render model generator from seven render-model factories,
    // starting with the store row factory from the first slot and ending with the placement header
    // factory from the last.
    case 2: {
              return new ICCollectionHubRenderModelGenerator((ICCollectionHubStoreRowFactory) (Object) this.apiServerProvider.get(),(ICCollectionHubHeaderRenderModelFactory) this.oldApiServerProvider.get(),(ICCollectionHubItemCardLayoutFactory) (Object) this.orderServiceProvider.get(),(ICValuePropBannerRenderModelFactory) (Object) this.orderCacheProvider.get(),(ICCollectionHubTabsRenderModelFactory) (Object) this.orderFormulaProvider.get(),(ICCollectionHubChildCollectionCtaRenderModelFactory) (Object) this.refreshOrdersUseCaseProvider.get(),(ICCollectionHubPlacementHeaderRenderModelFactory) (Object) this.editableOrderCountUseCaseProvider.get());
              }
    // Case 3 builds the user bundle manager. The first six slots are cast to configuration,
    // refresh timer, repository, reducers, schedulers and main-thread logger. The seventh is
    // passed through uncast, so that constructor parameter accepts the editable-order count use
    // case type.
    case 3: {
              return new ICUserBundleManagerImpl((ICLoggedInConfigurationUseCase) (Object) this.apiServerProvider.get(),(ICRefreshTimerUseCase) (Object) this.oldApiServerProvider.get(),(ICUserBundleRepositoryImpl) (Object) this.orderServiceProvider.get(),(ICUserBundleReducers) (Object) this.orderCacheProvider.get(),(ICAppSchedulers) (Object) this.orderFormulaProvider.get(),(ICMainThreadLogger) (Object) this.refreshOrdersUseCaseProvider.get(),this.editableOrderCountUseCaseProvider.get());
              }
    // Case 4 builds the express member account formula from its stats, offers, benefits and
    // sections formulas, a promo code formula, a promo code redeem request and an action router
    // factory, taken from the slots in that order.
    case 4: {
              return new ICExpressMemberAccountFormula((ICExpressMemberAccountStatsFormula) (Object) this.apiServerProvider.get(),(ICExpressMemberAccountOffersFormula) (Object) this.oldApiServerProvider.get(),(ICExpressMemberAccountBenefitsFormula) (Object) this.orderServiceProvider.get(),(ICExpressMemberAccountSectionsFormula) (Object) this.orderCacheProvider.get(),(ICAddPromoCodeFormula) (Object) this.orderFormulaProvider.get(),(ICPromoCodeRedeemRequest) (Object) this.refreshOrdersUseCaseProvider.get(),(ICExpressActionRouterFactory) (Object) this.editableOrderCountUseCaseProvider.get());
              }
    // The default builds the order satisfaction thumbs formula from a data formula, schedulers, a
    // render model generator, a rating repository, a toast message use case, analytics and an
    // update trigger, in slot order. A slot holding any other type throws ClassCastException when
    // this branch runs.
    default: {
              return new ICOrderSatisfactionThumbsFormula((ICOrderSatisfactionDataFormula) this.apiServerProvider.get(),(ICAppSchedulers) (Object) this.oldApiServerProvider.get(),(ICOrderSatisfactionThumbsRenderModelGenerator) (Object) this.orderServiceProvider.get(),(ICRecordRatingRepo) (Object) this.orderCacheProvider.get(),(ICOrderSatisfactionToastMessageUseCase) (Object) this.orderFormulaProvider.get(),(ICOrderSatisfactionThumbsAnalytics) (Object) this.refreshOrdersUseCaseProvider.get(),(ICOrderSatisfactionUpdateTrigger) (Object) this.editableOrderCountUseCaseProvider.get());
             }
    }
  }
}
