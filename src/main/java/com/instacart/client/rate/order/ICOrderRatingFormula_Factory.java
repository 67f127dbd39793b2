/*
 * Builds one of four objects from eight providers, chosen by classId. It makes an order rating
 * formula for 0, a split tender payment method chooser model builder for 1, a replacements formula
 * for 2, and a notification service for any other value. The eight provider fields are typed for
 * the order rating case but act as positional slots shared by every case; the other cases read the
 * same slots and cast each result to the type they need. Each get() call fetches from all eight
 * providers and constructs a fresh object from them.
 */
package com.instacart.client.rate.order;

import android.content.Context;

import com.instacart.client.ICAppInfo;
import com.instacart.client.ICDeviceInfo;
import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.ICInstacartServerFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentEditorRenderModelGenerator;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderActionDelegate;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderModelBuilder;
import com.instacart.client.containers.ICContainerRxFormula;
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.ICSendRequestUseCase;
import com.instacart.client.core.dialog.ICDialogRenderModelFactory;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsAnalytics;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFunctionsFactory;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsOutputFactory;
import com.instacart.client.goldilocks.replacements.v4.data.ICGoldilocksReplacementsDataFormula;
import com.instacart.client.goldilocks.replacements.v4.data.ICSetReplacementChoiceRepo;
import com.instacart.client.items.pricing.pricingattrsusecase.ICItemPricingAttrsUseCase;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.notification.ICChannelController;
import com.instacart.client.notification.ICNotificationServiceImpl;
import com.instacart.client.persistence.ICConfiguration;
import com.instacart.client.replacements.choice.ICSaveReplacementV3Repository;
import com.instacart.client.user.ICSignedInUseCase;

import javax.inject.Provider;

public final class ICOrderRatingFormula_Factory implements Provider {
  // Several factories share this class; the id selects which object get() builds.
  public final int classId;

  /**
   * First slot: the logged-in configuration formula for case 0, a Context for case 1 and the
   * default case, and the replacements data formula for case 2.
   */
  public final Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;

  /**
   * Second slot: the container formula for case 0, the checkout step action delegate for case 1,
   * the replacements output factory for case 2, and app info for the default case.
   */
  public final Provider<ICContainerRxFormula> containerFormulaProvider;

  /**
   * Third slot: the container parameter use case for 0, the checkout step text header factory for
   * 1, the replacements functions factory for 2, and the channel controller for the default case.
   */
  public final Provider<ICLoggedInContainerParameterUseCase> containerParamUseCaseProvider;

  /**
   * Fourth slot: the section providers for 0, the checkout step factory for 1, the set replacement
   * choice repo for 2, and the configuration for the default case.
   */
  public final Provider<ICOrderRatingSectionProviders> sectionProvidersProvider;

  /**
   * Fifth slot: the bridge for 0, the split tender action delegate for 1, the save replacement
   * repository for 2, and device info for the default case.
   */
  public final Provider<ICOrderRatingBridge> bridgeProvider;

  /**
   * Sixth slot: the send request use case for 0, the checkout relay for 1, the item pricing attrs
   * use case for 2, and the server factory for the default case.
   */
  public final Provider<ICSendRequestUseCase> sendRequestUseCaseProvider;

  /**
   * Seventh slot: the order rating analytics for 0, the payment editor render model generator for
   * 1, the resource locator for 2, and the API server for the default case.
   */
  public final Provider<ICOrderRatingAnalytics> analyticsProvider;

  /**
   * Eighth slot: the dialog render model factory for 0, the checkout analytics service for 1, the
   * replacements analytics for 2, and the signed-in use case for the default case.
   */
  public final Provider<ICDialogRenderModelFactory> dialogFactoryProvider;

  /**
   * The raw Provider parameters let any provider fill any slot. Arguments must come in the slot
   * order above, with classId last, and a provider whose value does not fit its case's cast fails
   * only when get() runs.
   */
  public ICOrderRatingFormula_Factory(Provider loggedInConfigurationFormulaProvider, Provider containerFormulaProvider, Provider containerParamUseCaseProvider, Provider sectionProvidersProvider, Provider bridgeProvider, Provider sendRequestUseCaseProvider, Provider analyticsProvider, Provider dialogFactoryProvider, int classId) {
    this.classId = classId;
    this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormulaProvider;
    this.containerFormulaProvider = containerFormulaProvider;
    this.containerParamUseCaseProvider = containerParamUseCaseProvider;
    this.sectionProvidersProvider = sectionProvidersProvider;
    this.bridgeProvider = bridgeProvider;
    this.sendRequestUseCaseProvider = sendRequestUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public Object get() {
    // For example, classId 2 fills the eight replacements formula arguments from the slots in
    // order, while 3, 4 or -1 all fall to the default branch.
    switch (classId) {
      case 0: {
        // Each provider is asked once, in slot order, before the constructor runs, so a provider
        // that throws stops get() before any object is built.
        ICLoggedInConfigurationFormula loggedInConfigurationFormula = loggedInConfigurationFormulaProvider.get();
        ICContainerRxFormula containerFormula = containerFormulaProvider.get();
        ICLoggedInContainerParameterUseCase containerParamUseCase = containerParamUseCaseProvider.get();
        ICOrderRatingSectionProviders sectionProviders = sectionProvidersProvider.get();
        ICOrderRatingBridge bridge = bridgeProvider.get();
        ICSendRequestUseCase sendRequestUseCase = sendRequestUseCaseProvider.get();
        ICOrderRatingAnalytics analytics = analyticsProvider.get();
        ICDialogRenderModelFactory dialogFactory = dialogFactoryProvider.get();
        return new ICOrderRatingFormula(loggedInConfigurationFormula, containerFormula, containerParamUseCase, sectionProviders, bridge, sendRequestUseCase, analytics, dialogFactory);
      }
      case 1: {
        // The value is cast through Object to the type this case needs. A value of any other type
        // makes get() throw ClassCastException, and the same holds for every cast in cases 1, 2
        // and the default case.
        Context context = (Context) (Object) loggedInConfigurationFormulaProvider.get();
        ICCheckoutStepActionDelegate stepActionDelegate = (ICCheckoutStepActionDelegate) (Object) containerFormulaProvider.get();
        ICCheckoutStepTextHeaderFactory textHeaderFactory = (ICCheckoutStepTextHeaderFactory) (Object) containerParamUseCaseProvider.get();
        ICCheckoutStepFactory stepFactory = (ICCheckoutStepFactory) (Object) sectionProvidersProvider.get();
        ICCheckoutPaymentMethodChooserSplitTenderActionDelegate splitTenderActionDelegate = (ICCheckoutPaymentMethodChooserSplitTenderActionDelegate) (Object) bridgeProvider.get();
        ICCheckoutV3Relay relay = (ICCheckoutV3Relay) (Object) sendRequestUseCaseProvider.get();
        ICCheckoutPaymentEditorRenderModelGenerator renderModelGenerator = (ICCheckoutPaymentEditorRenderModelGenerator) (Object) analyticsProvider.get();
        ICCheckoutAnalyticsService analyticsService = (ICCheckoutAnalyticsService) (Object) dialogFactoryProvider.get();
        return new ICCheckoutPaymentMethodChooserSplitTenderModelBuilder(context, stepActionDelegate, textHeaderFactory, stepFactory, splitTenderActionDelegate, relay, renderModelGenerator, analyticsService);
      }
      case 2: {
        ICGoldilocksReplacementsDataFormula dataFormula = (ICGoldilocksReplacementsDataFormula) (Object) loggedInConfigurationFormulaProvider.get();
        ICGoldilocksReplacementsOutputFactory outputFactory = (ICGoldilocksReplacementsOutputFactory) (Object) containerFormulaProvider.get();
        ICGoldilocksReplacementsFunctionsFactory functionsFactory = (ICGoldilocksReplacementsFunctionsFactory) (Object) containerParamUseCaseProvider.get();
        ICSetReplacementChoiceRepo setReplacementChoiceRepo = (ICSetReplacementChoiceRepo) (Object) sectionProvidersProvider.get();
        ICSaveReplacementV3Repository saveReplacementRepository = (ICSaveReplacementV3Repository) (Object) bridgeProvider.get();
        ICItemPricingAttrsUseCase pricingAttrsUseCase = (ICItemPricingAttrsUseCase) (Object) sendRequestUseCaseProvider.get();
        ICResourceLocator resourceLocator = (ICResourceLocator) (Object) analyticsProvider.get();
        ICGoldilocksReplacementsAnalytics replacementsAnalytics = (ICGoldilocksReplacementsAnalytics) (Object) dialogFactoryProvider.get();
        return new ICGoldilocksReplacementsFormula(dataFormula, outputFactory, functionsFactory, setReplacementChoiceRepo, saveReplacementRepository, pricingAttrsUseCase, resourceLocator, replacementsAnalytics);
      }
      default: {
        Context context = (Context) (Object) loggedInConfigurationFormulaProvider.get();
        ICAppInfo appInfo = (ICAppInfo) (Object) containerFormulaProvider.get();
        ICChannelController channelController = (ICChannelController) (Object) containerParamUseCaseProvider.get();
        ICConfiguration configuration = (ICConfiguration) (Object) sectionProvidersProvider.get();
        ICDeviceInfo deviceInfo = (ICDeviceInfo) (Object) bridgeProvider.get();
        ICInstacartServerFactory serverFactory = (ICInstacartServerFactory) (Object) sendRequestUseCaseProvider.get();
        ICInstacartApiServer apiServer = (ICInstacartApiServer) (Object) analyticsProvider.get();
        ICSignedInUseCase signedInUseCase = (ICSignedInUseCase) (Object) dialogFactoryProvider.get();
        return new ICNotificationServiceImpl(context, appInfo, channelController, configuration, deviceInfo, serverFactory, apiServer, signedInUseCase);
      }
    }
  }
}
