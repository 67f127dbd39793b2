/*
 * Builds the object graph for the rate activity from the outer dependencies, the activity's store
 * context and the rate flow callbacks, wiring them into providers during init and handing objects
 * out through accessor methods and inject. Providers wrapped in DoubleCheck.provider create their
 * object once and reuse it for the component's lifetime, while the small nested Provider classes
 * forward to one dependencies method on every get. The order-rating providers form a chain rooted
 * at the shared bridge, so init must assign them in dependency order. Most accessors and inject
 * read dependencies directly and turn a null result into a NullPointerException.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.checkout.v3.error.ICErrorModelBuilder_Factory
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.ICSendRequestUseCaseImpl_Factory
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.layouts.ICLayoutAnalytics_Factory
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.main.dialog.ICBackendPopupIntegration_Factory
import com.instacart.client.network.ICWebViewHeaderProvider
import com.instacart.client.rate.order.ICOrderRatingAnalytics
import com.instacart.client.rate.order.ICOrderRatingBridge
import com.instacart.client.rate.order.ICOrderRatingFormula
import com.instacart.client.rate.order.ICOrderRatingFormula_Factory
import com.instacart.client.rate.order.ICOrderRatingSectionProviders
import com.instacart.client.rate.order.rating.ICRatingStepFormula
import com.instacart.client.rate.order.replacements.ICReplacementHeaderStepSectionProvider_Factory
import com.instacart.client.rate.order.replacements.ICReplacementRowStepFormula
import com.instacart.client.rate.order.replacements.ICReplacementRowStepSectionProvider
import com.instacart.client.receipt.ICReceiptFormula
import com.instacart.client.receipt.ICReceiptFormula_Factory
import com.instacart.client.receipt.rate.selfservice.ICSelfServiceListFactory
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReasonFormula
import com.instacart.client.returns.ICReturnsInputFactory
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.formula.android.ActivityStoreContext

import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory

import java.util.Objects

import javax.inject.Provider

/**
 * The three constructor values are kept as properties so that the accessors and inject can still
 * reach them after init has run.
 */
class DaggerICRateComponent(
  val dependencies: ICRateDI.Dependencies,
  val storeContext: ActivityStoreContext<com.instacart.client.receipt.rate.ICRateActivity>,
  val rateFlowCallbacks: ICRateFlowCallbacks) : ICRateComponent {

    /**
     * Every provider field below is assigned exactly once, in init; because they are lateinit,
     * reading one before its assignment in init throws UninitializedPropertyAccessException.
     */
    lateinit var activityDelegateProvider: Provider<ICActivityDelegate>

    lateinit var loggedInConfigurationFormulaProvider: Provider<ICLoggedInConfigurationFormula>

    lateinit var containerFormulaProvider: Provider<ICContainerRxFormula>

    lateinit var containerParamUseCaseProvider: Provider<ICLoggedInContainerParameterUseCase>

    lateinit var bridgeProvider: Provider<ICOrderRatingBridge>

    lateinit var ratingStepFormulaProvider: Provider<ICRatingStepFormula>

    lateinit var ratingStepSectionProvider: Provider<com.instacart.client.rate.order.rating.ICRatingStepSectionProvider>

    lateinit var replacementRowStepFormulaProvider: Provider<ICReplacementRowStepFormula>

    lateinit var replacementStepSectionProvider: Provider<com.instacart.client.rate.order.replacements.ICReplacementRowStepSectionProvider>

    lateinit var ratingStepSectionProvidersProvider: Provider<com.instacart.client.rate.order.ICOrderRatingSectionProviders>

    lateinit var sendRequestUseCaseProvider: Provider<ICSendRequestUseCase>

    lateinit var orderRatingAnalyticsProvider: Provider<ICOrderRatingAnalytics>

    lateinit var dialogRenderModelFactoryProvider: Provider<ICDialogRenderModelFactory>

    lateinit var iCOrderRatingFormulaProvider: Provider<ICOrderRatingFormula>

    lateinit var webViewHeaderProvider: Provider<ICWebViewHeaderProvider>

    lateinit var iCReceiptFormulaProvider: Provider<com.instacart.client.receipt.ICReceiptFormula>

    lateinit var storeContextProvider: Provider<ActivityStoreContext<ICRateActivity>>

    lateinit var toastRenderViewProvider: Provider<ICToastRenderView>

    lateinit var toastManagerProvider: Provider<ICToastManager>

    /**
     * Assignments run top to bottom, and each dependent factory reads the provider fields when it
     * is constructed, so a provider must be assigned before any factory that takes it; for example
     * bridgeProvider comes before the rating-step and replacement-row formulas, and all eight
     * inputs come before iCOrderRatingFormulaProvider.
     */
    init {
        // DoubleCheck.provider caches the first object the wrapped factory returns, so this
        // component gives the same activity delegate to activityDelegate() and to inject.
        @Suppress("UNCHECKED_CAST")
        activityDelegateProvider = DoubleCheck.provider(ICRateModule_ActivityDelegateFactory.InstanceHolder.INSTANCE) as Provider<ICActivityDelegate>
        // These dependency providers are not wrapped in DoubleCheck, so every get() on them calls
        // the matching dependencies method again.
        this.loggedInConfigurationFormulaProvider =
          com_instacart_client_receipt_rate_ICRateDI_Dependencies_loggedInConfigurationFormula(dependencies)
        this.containerFormulaProvider = com_instacart_client_receipt_rate_ICRateDI_Dependencies_containerFormula(dependencies)
        this.containerParamUseCaseProvider =
          com_instacart_client_receipt_rate_ICRateDI_Dependencies_containerParamUseCase(dependencies)
        // Because the bridge is cached, the rating-step formula, the replacement-row formula and
        // the order-rating formula all get one and the same bridge instance from this provider.
        @Suppress("UNCHECKED_CAST")
        bridgeProvider = DoubleCheck.provider(ICRateModule_BridgeFactory.InstanceHolder.INSTANCE) as Provider<ICOrderRatingBridge>
        // This formula is built from the cached bridge and is cached itself, so the section
        // provider on the next step wraps a single rating-step formula.
        ratingStepFormulaProvider =
          DoubleCheck.provider(ICRateModule_RatingStepFormulaFactory(bridgeProvider))
        ratingStepSectionProvider =
          DoubleCheck.provider(ICRateModule_RatingStepSectionProviderFactory(ratingStepFormulaProvider))
        // The replacement-row formula and its section provider follow the same pattern as the
        // rating step: each is cached and each is fed by the provider assigned just before it.
        replacementRowStepFormulaProvider =
          DoubleCheck.provider(ICLayoutAnalytics_Factory(bridgeProvider, 3) as Provider<ICReplacementRowStepFormula>)
        replacementStepSectionProvider =
          DoubleCheck.provider(ICErrorModelBuilder_Factory(
            replacementRowStepFormulaProvider,
            3
          ) as Provider<ICReplacementRowStepSectionProvider>)
        // Combines the rating-step section provider, the replacement-row section provider and the
        // shared header section provider instance into the single section-providers object that
        // the order-rating formula takes.
        ratingStepSectionProvidersProvider =
          DoubleCheck.provider(ICBackendPopupIntegration_Factory(
            ratingStepSectionProvider,
            replacementStepSectionProvider,
            ICReplacementHeaderStepSectionProvider_Factory.InstanceHolder.INSTANCE,
            5
          ) as Provider<ICOrderRatingSectionProviders>)
        this.sendRequestUseCaseProvider =
          com_instacart_client_receipt_rate_ICRateDI_Dependencies_sendRequestUseCase(dependencies)
        this.orderRatingAnalyticsProvider =
          com_instacart_client_receipt_rate_ICRateDI_Dependencies_orderRatingAnalytics(dependencies)
        this.dialogRenderModelFactoryProvider =
          com_instacart_client_receipt_rate_ICRateDI_Dependencies_dialogRenderModelFactory(dependencies)
        // Six of these inputs come straight from dependencies and are not cached, while the
        // section providers and the bridge are; only the resulting order-rating formula is
        // memoized here.
        iCOrderRatingFormulaProvider = DoubleCheck.provider(ICOrderRatingFormula_Factory(
          loggedInConfigurationFormulaProvider,
          containerFormulaProvider,
          containerParamUseCaseProvider,
          ratingStepSectionProvidersProvider,
          bridgeProvider,
          sendRequestUseCaseProvider,
          orderRatingAnalyticsProvider,
          dialogRenderModelFactoryProvider,
          0
        ) as Provider<ICOrderRatingFormula>)
        this.webViewHeaderProvider =
          com_instacart_client_receipt_rate_ICRateDI_Dependencies_webViewHeaderProvider(dependencies)
        // This provider is not wrapped in DoubleCheck, so nothing in this component caches what it
        // returns.
        this.iCReceiptFormulaProvider =
          ICReceiptFormula_Factory(webViewHeaderProvider, 0) as Provider<ICReceiptFormula>
        // Wraps the constructor's storeContext as a Provider that returns that same instance, so
        // it can be passed to factories.
        this.storeContextProvider = InstanceFactory.create(storeContext)
        this.toastRenderViewProvider =
          com_instacart_client_receipt_rate_ICRateDI_Dependencies_toastRenderView(dependencies)
        // The toast manager is built from the activity's store context and the toast render view,
        // and it is cached once built.
        this.toastManagerProvider = DoubleCheck.provider(ICSendRequestUseCaseImpl_Factory(
          storeContextProvider,
          toastRenderViewProvider,
          5
        ) as Provider<ICToastManager>)
    }

    /**
     * Returns the cached delegate, which is the same instance that inject assigns to the activity.
     */
    override fun activityDelegate() = activityDelegateProvider.get()

    /**
     * Each pass-through accessor calls dependencies on every call, with no caching; a null result
     * throws NullPointerException with the message shown.
     */
    override fun apiServer() =
      Objects.requireNonNull(dependencies.apiServer(), "Cannot return null from a non-@Nullable component method")

    override fun apolloApi() =
      Objects.requireNonNull(dependencies.apolloApi(), "Cannot return null from a non-@Nullable component method")

    override fun context() =
      Objects.requireNonNull(dependencies.context(), "Cannot return null from a non-@Nullable component method")

    override fun dialogRenderModelFactory() =
      Objects.requireNonNull(dependencies.dialogRenderModelFactory(), "Cannot return null from a non-@Nullable component method")

    override fun generalAdapterDelegateFactory() =
      Objects.requireNonNull(dependencies.generalAdapterDelegateFactory(), "Cannot return null from a non-@Nullable component method")

    /**
     * Assigns the activity's fields one by one, so a null from any dependency throws partway
     * through and leaves only the earlier fields set. A repeat call overwrites every field with
     * fresh service, factory and formula objects, while activityDelegate stays the cached
     * instance.
     */
    override fun inject(activity: ICRateActivity) {
        activity.activityDelegate = activityDelegateProvider.get()
        activity.accessibilityService =
          Objects.requireNonNull(dependencies.accessibilityManager(), "Cannot return null from a non-@Nullable component method")
        activity.animationDelegate =
          Objects.requireNonNull(dependencies.animationDelegate(), "Cannot return null from a non-@Nullable component method")
        activity.userBundleManager =
          Objects.requireNonNull(dependencies.userBundleManager(), "Cannot return null from a non-@Nullable component method")
        activity.ratingDetailsUseCase =
          Objects.requireNonNull(dependencies.ratingDetailsUseCase(), "Cannot return null from a non-@Nullable component method")
        activity.orderRepo =
          Objects.requireNonNull(dependencies.orderV2Repo(), "Cannot return null from a non-@Nullable component method")
        activity.receiptLinkUseCase =
          Objects.requireNonNull(dependencies.receiptLinkUseCase(), "Cannot return null from a non-@Nullable component method")
        // The activity's rateService and the one inside selfServiceListFactory are two separate
        // ICRateService objects.
        activity.rateService = ICRateService()
        activity.selfServiceListFactory = ICSelfServiceListFactory(
          Objects.requireNonNull(dependencies.analyticsInterface(), "Cannot return null from a non-@Nullable component method"),
          ICRateService()
        )
        activity.editTextEventBus =
          Objects.requireNonNull(dependencies.simpleEditTextEventBus(), "Cannot return null from a non-@Nullable component method")
        // analyticsInterface() is queried again here, apart from the call above, and its result is
        // null-checked again.
        activity.rateAnalyticsService =
          ICRateAnalyticsService(
            Objects.requireNonNull(dependencies.analyticsInterface(), "Cannot return null from a non-@Nullable component method")
          )
        activity.tipReasonFormula = ICTipReasonFormula()
        // The created formula is not stored.
        ICReceiptFormula(
          Objects.requireNonNull(dependencies.webViewHeaderProvider(), "Cannot return null from a non-@Nullable component method")
        )
        activity.orderIssuesContractFactory =
          Objects.requireNonNull(dependencies.orderIssuesContractFactory(), "Cannot return null from a non-@Nullable component method")
    }

    override fun layoutAnalytics(): ICLayoutAnalytics =
      Objects.requireNonNull(dependencies.layoutAnalytics(), "Cannot return null from a non-@Nullable component method")

    /**
     * Reads dependencies directly rather than going through loggedInConfigurationFormulaProvider;
     * both paths end in the same dependencies call.
     */
    override fun loggedInConfigurationFormula() =
      Objects.requireNonNull(dependencies.loggedInConfigurationFormula(), "Cannot return null from a non-@Nullable component method")

    override fun loggedInContainerFormula() =
      Objects.requireNonNull(dependencies.loggedInContainerFormula(), "Cannot return null from a non-@Nullable component method")

    override fun resourceLocator(): ICResourceLocator =
      Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method")

    /**
     * Builds a new returns input factory on every call from the constructor's store context and
     * callbacks, plus a web page router factory fetched from dependencies each time.
     */
    override fun returnsInputFactory(): ICReturnsInputFactory =
      ICRateModule.returnsInputFactory(
        storeContext,
        rateFlowCallbacks,
        Objects.requireNonNull(dependencies.webPageRouterFactory(), "Cannot return null from a non-@Nullable component method")
      )

    override fun sendRequestUseCase() =
      Objects.requireNonNull(dependencies.sendRequestUseCase(), "Cannot return null from a non-@Nullable component method")

    /**
     * Adapts one dependencies method to the Provider interface so that it can be passed to
     * factories; each get() repeats the call and the null check, with no caching.
     */
    class com_instacart_client_receipt_rate_ICRateDI_Dependencies_toastRenderView(
      val dependencies: ICRateDI.Dependencies) : Provider<ICToastRenderView> {
        override fun get() =
          Objects.requireNonNull(dependencies.toastRenderView(), "Cannot return null from a non-@Nullable component method")
    }

    /**
     * Feeds webViewHeaderProvider, which is the only input of the receipt formula provider.
     */
    class com_instacart_client_receipt_rate_ICRateDI_Dependencies_webViewHeaderProvider(
      val dependencies: ICRateDI.Dependencies) : Provider<ICWebViewHeaderProvider> {
        override fun get() =
          Objects.requireNonNull(dependencies.webViewHeaderProvider(), "Cannot return null from a non-@Nullable component method")
    }

    /**
     * Supplies the dialog factory to the order-rating formula; dialogRenderModelFactory() skips
     * this wrapper and calls dependencies itself.
     */
    class com_instacart_client_receipt_rate_ICRateDI_Dependencies_dialogRenderModelFactory(
      val dependencies: ICRateDI.Dependencies) : Provider<ICDialogRenderModelFactory> {
        override fun get() =
          Objects.requireNonNull(dependencies.dialogRenderModelFactory(), "Cannot return null from a non-@Nullable component method")
    }

    /**
     * Supplies the rating analytics to the order-rating formula.
     */
    class com_instacart_client_receipt_rate_ICRateDI_Dependencies_orderRatingAnalytics(
      val dependencies: ICRateDI.Dependencies) : Provider<ICOrderRatingAnalytics> {
        override fun get() =
          Objects.requireNonNull(dependencies.orderRatingAnalytics(), "Cannot return null from a non-@Nullable component method")
    }

    /**
     * Supplies the order-rating formula; sendRequestUseCase() skips this wrapper and calls
     * dependencies itself.
     */
    class com_instacart_client_receipt_rate_ICRateDI_Dependencies_sendRequestUseCase(
      val dependencies: ICRateDI.Dependencies) : Provider<ICSendRequestUseCase> {
        override fun get() =
          Objects.requireNonNull(dependencies.sendRequestUseCase(), "Cannot return null from a non-@Nullable component method")
    }

    /**
     * Supplies the container parameter use case to the order-rating formula.
     */
    class com_instacart_client_receipt_rate_ICRateDI_Dependencies_containerParamUseCase(
      val dependencies: ICRateDI.Dependencies) :
      Provider<ICLoggedInContainerParameterUseCase> {
        override fun get() =
          Objects.requireNonNull(dependencies.containerParamUseCase(), "Cannot return null from a non-@Nullable component method")
    }

    /**
     * Supplies the container formula to the order-rating formula.
     */
    class com_instacart_client_receipt_rate_ICRateDI_Dependencies_containerFormula(val dependencies: ICRateDI.Dependencies) :
      Provider<ICContainerRxFormula> {
        override fun get() =
          Objects.requireNonNull(dependencies.containerFormula(), "Cannot return null from a non-@Nullable component method")
    }

    /**
     * Supplies the logged-in configuration formula to the order-rating formula; the
     * loggedInConfigurationFormula() accessor skips this wrapper.
     */
    class com_instacart_client_receipt_rate_ICRateDI_Dependencies_loggedInConfigurationFormula(
      val dependencies: ICRateDI.Dependencies) :
      Provider<ICLoggedInConfigurationFormula> {
        override fun get() =
          Objects.requireNonNull(dependencies.loggedInConfigurationFormula(), "Cannot return null from a non-@Nullable component method")
    }
}
