/*
 * Turns a loaded checkout container into the screen state and carries out the checkout actions
 * that modules trigger. createCheckoutState reads the container's modules and the list of steps to
 * build the tab, banner, primary-button, order-attribute and row state, then passes it to the step
 * service. Each action callback does one of three things: it posts an intent through the relay,
 * emits a dialog on dialogStream, or rewrites state through relay.setState. Container changes go
 * through navigateToContainer. Order-placed and pickup-onboarding paths go to the
 * checkout-finished relay, and any other key goes to containerKeyRelay. reloadContainer re-sends
 * currentContainerKey on that relay.
 */
package com.instacart.client.checkout.v3

import androidx.collection.ArrayMap
import com.google.android.gms.common.api.Status
import com.instacart.client.account.loyalty.ICLoyaltyCardManager
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICCheckoutItemKey
import com.instacart.client.api.checkout.v3.actions.ICCheckoutV3ActionImplementation
import com.instacart.client.api.checkout.v3.actions.ICCreateOrderData
import com.instacart.client.api.checkout.v3.actions.ICSplitPaymentData
import com.instacart.client.api.checkout.v3.actions.ICUpdateOrderAttributesData
import com.instacart.client.api.checkout.v3.actions.ICUpdatePickupLocationCheckoutData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutCreateButtonModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutServiceChooserModuleData
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.banners.ICFreeDeliveryPlacementData
import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationUseCase
import com.instacart.client.checkout.v3.address.ICCheckoutAddressEditorUseCase
import com.instacart.client.checkout.v3.alcohol.ICAlcoholComplianceUseCase
import com.instacart.client.checkout.v3.analytics.ICLatencyMetricsUseCase
import com.instacart.client.checkout.v3.express.ICCheckoutExpressUseCase
import com.instacart.client.checkout.v3.expresscashback.ICCheckoutViewExpressCashBackPlacementUseCase
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentMethodEditorUseCase
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayService
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderUseCase
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutSplitTenderDialogRenderModelGenerator
import com.instacart.client.checkout.v3.phone.ICCheckoutInternationalPhoneReducerFactory
import com.instacart.client.checkout.v3.pickup.ICCheckoutPickupMapUseCase
import com.instacart.client.checkout.v3.review.ICCheckoutCartUseCase
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsState
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.expressusecases.ICExpressPickupTooltipUseCase
import com.instacart.client.icon.ICIcon
import com.instacart.client.pickcontact.ICPickAndroidSystemContactUseCase
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.ui.freedeliverybanner.ICReorderFreeDeliveryBannerRenderModel
import com.instacart.formula.android.events.ActivityResult
import com.instacart.library.network.ILServerManager
import com.instacart.library.util.isNotNullOrBlank
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import org.threeten.bp.Instant

/**
 * The constructor only stores its collaborators as public properties. The methods below reach them
 * directly, and the companion helper reaches them through a formula instance.
 */
class ICCheckoutV3Formula(
    val containerFormula: ICContainerRxFormula,
    val containerParamUseCase: ICLoggedInContainerParameterUseCase,
    val moduleSectionProviders: ICCheckoutSectionProviders,
    val relay: ICCheckoutV3Relay,
    val focusManager: ICCheckoutFocusManager,
    val expandStepUseCase: ICCheckoutExpandStepUseCase,
    val asyncDependencyService: ICCheckoutAsyncDependencyService,
    val stepService: ICCheckoutStepService,
    val orderService: ICCheckoutOrderService,
    val addressEditorUseCase: ICCheckoutAddressEditorUseCase,
    val paymentMethodEditorUseCase: ICCheckoutPaymentMethodEditorUseCase,
    val splitTenderDialogRenderModelGenerator: ICCheckoutSplitTenderDialogRenderModelGenerator,
    val viewExpressCashBackPlacementUseCase: ICCheckoutViewExpressCashBackPlacementUseCase,
    val applyPromoCodeUseCase: ICApplyPromoCodeUseCase,
    val cartUseCase: ICCheckoutCartUseCase,
    val stepViewedUseCase: ICCheckoutStepViewedUseCase,
    val analyticsService: ICCheckoutAnalyticsService,
    val containerAnalyticsService: ICContainerAnalyticsService,
    val googlePayService: ICGooglePayService,
    val placeOrderUseCase: ICPlaceOrderUseCase,
    val alcoholComplianceUseCase: ICAlcoholComplianceUseCase,
    val checkoutFinishedUseCase: ICCheckoutFinishedUseCase,
    val activityResults: Observable<ActivityResult>,
    val modelBuilder: ICCheckoutListRenderModelGenerator,
    val pickupMapUseCase: ICCheckoutPickupMapUseCase,
    val latencyAnalytics: ICPerformanceAnalyticsService,
    val expressSubscriptionUseCase: ICCheckoutExpressUseCase,
    val paymentSplitTenderUseCase: ICCheckoutPaymentMethodChooserSplitTenderUseCase,
    val primaryButtonUseCase: ICCheckoutPrimaryButtonUseCase,
    val resources: ICResourceLocator,
    val errorModuleUseCase: ICCheckoutErrorModuleUseCase,
    val latencyMetricsUseCase: ICLatencyMetricsUseCase,
    val loyaltyCardManager: ICLoyaltyCardManager,
    val serverManager: ILServerManager,
    val exitDialogRenderModelGenerator: ICCheckoutExitDialogRenderModelGenerator,
    val stepsManagementBridge: ICCheckoutStepsManagementBridge,
    val accountCreationUseCase: ICCheckoutAccountCreationUseCase,
    val expressPickupTooltipUseCase: ICExpressPickupTooltipUseCase,
    val qualityGuaranteeUseCase: ICCheckoutQualityGuaranteeUseCase,
    val paypalUseCase: ICCheckoutPayPalUseCase,
    val pickContactUseCase: ICPickAndroidSystemContactUseCase,
    val internationalPhoneUseCase: ICCheckoutInternationalPhoneReducerFactory,
    val toastManager: ICToastManager
) : ICCheckoutV3ActionImplementation {
    // Read only by reloadContainer, and while it is null a reload request does nothing.
    var currentContainerKey: ICContainerKey? = null
    // Read from relay once, when the object is constructed.
    val store = relay.store
    // A BehaviorRelay keeps the latest container key and replays it to each new subscriber.
    // navigateToContainer and reloadContainer are the writers in this class.
    val containerKeyRelay = BehaviorRelay.create<ICContainerKey>()
    // A PublishRelay does not replay. A dialog accepted while nobody is subscribed is lost.
    val dialogStream = PublishRelay.create<ICCheckoutDialog>()
    // A PublishRelay like dialogStream, so events reach only subscribers present at the time they
    // are accepted.
    val navigationStream = PublishRelay.create<ICCheckoutNavigationEvent>()

    // Starts as false, and as a BehaviorRelay it hands the latest value to each new subscriber.
    val resumedRelay = BehaviorRelay.createDefault(false)

    // The state built here is not returned as is. It is passed to stepService.moveToNextStep with
    // true, and whatever that returns becomes the result. The steps list is untyped: only
    // ICCheckoutStep and ICCheckoutTotalsState entries add attributes, and only ICIdentifiable
    // entries become rows.
    internal fun createCheckoutState(container: ICComputedContainer<ICLoggedInAppConfiguration>, steps: List<Any>): ICCheckoutState {
        val modules = container.rawContainer.modules
        // Only the first module whose data is service-chooser data is used. Any later ones are
        // ignored.
        val serviceChooserData = modules.firstNotNullOfOrNull { it.data as? ICCheckoutServiceChooserModuleData }
        // Tabs are built only when the module exists and has sticky tabs enabled. Otherwise the
        // state is marked hidden and carries no model.
        val serviceChooserTabsState = if (serviceChooserData != null && serviceChooserData.stickyTabsEnabled) {
            val tabs = serviceChooserData.serviceTypes.map { serviceType ->
                // The pickup tooltip is only attached while the tooltip use case still allows it
                val tooltip = if (serviceType.tooltip.isNotNullOrBlank() && expressPickupTooltipUseCase.shouldDisplay()) {
                    // This call happens inside state building, so it runs on every rebuild in
                    // which a tab has a non-blank tooltip and shouldDisplay still returns true.
                    expressPickupTooltipUseCase.displayed()
                    serviceType.tooltip
                } else {
                    null
                }
                ICServiceTypeTab(
                    serviceType.type,
                    serviceType.labelAction.copy(label = serviceType.label),
                    tooltip = tooltip
                )
            }
            // Selecting a tab opens the checkout container of its service type (checkout/<type>).
            val model = ICTabRenderModel.fromServiceTypes(tabs, ServiceChooserTabModel(this))
            ICCheckoutServiceChooserTabsState(true, model)
        } else {
            ICCheckoutServiceChooserTabsState(false)
        }

        // The banner is null when the placement module is missing or when either bannerProperties
        // or countdown is null. The early return@let exits only this block.
        val freeDeliveryPlacement = container.findModuleOfType(ICModules.TYPE_CHECKOUT_FREE_DELIVERY_PLACEMENT)?.let { module ->
            val placementData = module.data as ICFreeDeliveryPlacementData
            val bannerProperties = placementData.bannerProperties ?: return@let null
            val countdown = placementData.countdown ?: return@let null
            ICReorderFreeDeliveryBannerRenderModel(
                ICIcon.fromSnacks(bannerProperties.snacksIcon, false),
                placementData.formattedCopy,
                Instant.parse(countdown.expiresAt),
                false,
                ICColorUtils.parse(bannerProperties.backgroundColor, 0),
                ICColorUtils.parse(bannerProperties.expiredBackgroundColor, 0),
                { containerAnalyticsService.trackViewModule(module) },
                { containerAnalyticsService.trackCustomEvent(module, "click") }
            )
        }

        // As with the service chooser, only the first create-button module counts.
        val createButtonData = modules.firstNotNullOfOrNull { it.data as? ICCheckoutCreateButtonModuleData }
        // The primary button is visible whenever the create button module is present; its click
        // places the order (or opens the upsell its action names).
        val buttonState = if (createButtonData != null) {
            // The label action may be null, in which case the button is visible with a null label.
            val createOrderLabelAction = createButtonData.createOrderLabelAction
            ICCheckoutPrimaryButtonState(
                label = createOrderLabelAction?.label,
                isVisible = true,
                onClick = ButtonStateClick(createOrderLabelAction, this)
            )
        } else {
            ICCheckoutPrimaryButtonState(isVisible = false)
        }

        // Collects the attributes preselected by the steps and the totals section
        val orderAttributes = ArrayList<Pair<String, Any>>()
        // Each ICCheckoutStep adds its own attributes plus the alcohol-compliance attributes of
        // its module. A totals state adds its preselected attributes without null values, and any
        // other entry is skipped by the continue. For example, preselected {a=1, b=null}
        // contributes only a to 1.
        for (step in steps) {
            val attributes = when (step) {
                is ICCheckoutStep<*, *> -> step.getOrderAttributes().toList() +
                    alcoholComplianceUseCase.extractAlcoholComplianceAttributes(step.module)
                        .map { (key, value) -> key to value }
                is ICCheckoutTotalsState -> step.module.preselectedAttributes.mapNotNull { (key, value) -> value?.let { key to it } }
                else -> null
            } ?: continue
            // Pairs keep step order here, so repeated keys are all present until the map is
            // filled.
            orderAttributes.addAll(attributes)
        }
        // putAll inserts pairs in list order, so with a duplicate key the later step's value wins.
        // For example, [x to 1, x to 2] yields x=2.
        val orderAttributesMap = ArrayMap<String, Any>().apply { putAll(orderAttributes) }

        // isLoading is false because this state is always built from an already computed
        // container.
        val state = ICCheckoutState(
            isLoading = false,
            container = container,
            serviceChooserTabsState = serviceChooserTabsState,
            primaryButtonState = buttonState,
            orderAttributes = orderAttributesMap,
            rows = steps.filterIsInstance<ICIdentifiable>(),
            freeDeliveryPlacement = freeDeliveryPlacement
        )
        // The true flag is passed for every state built here.
        return stepService.moveToNextStep(state, true)
    }

    // Routing is by path prefix and checked in order. "order_placed…" ends checkout with
    // OrderSuccess, and "next_gen/pickup/onboarding…" ends it with OnboardingPickup. Both carry
    // the full path. Any other key, such as "checkout/delivery", is pushed to containerKeyRelay
    // instead.
    internal fun navigateToContainer(key: ICContainerKey) {
        if (key.containerPath.startsWith("order_placed")) {
            checkoutFinishedUseCase.relay.accept(ICCheckoutFinishedEvent.OrderSuccess(key.containerPath))
        } else if (key.containerPath.startsWith("next_gen/pickup/onboarding")) {
            checkoutFinishedUseCase.relay.accept(ICCheckoutFinishedEvent.OnboardingPickup(key.containerPath))
        } else {
            containerKeyRelay.accept(key)
        }
    }

    // Analytics are sent only if the data names a "click" event. The CreateOrder intent is posted
    // either way, after tracking.
    override fun createOrder(data: ICCreateOrderData, moduleTrackingParams: ICTrackingParams) {
        val eventName = data.trackingEventNames["click"]
        if (eventName != null) {
            // Parameters merge the module's tracking params with the action's own. The resulting
            // map is used both to build the event name and as the event's properties.
            val params = analyticsService.buildParams(moduleTrackingParams, data.trackingParams).all
            analyticsService.analyticsService.track(analyticsService.buildEventName(eventName, params), params)
        }
        relay.postIntent(ICCheckoutIntent.CreateOrder(data))
    }

    // The dialog receives the relay and the analytics service, so it can post changes and track on
    // its own once shown.
    override fun editItemInstruction(data: ICCheckoutItemKey) {
        dialogStream.accept(
            ICCheckoutDialog.ItemInstructionsDialog(
                relay, analyticsService, data
            )
        )
    }

    // Re-emits the same key, so containerKeyRelay subscribers receive it again even though nothing
    // changed.
    override fun reloadContainer() {
        currentContainerKey?.let(containerKeyRelay::accept)
    }

    // Differs from updateSplitTenderInstructions only in passing true to the render-model
    // generator. The result replaces dialogRenderModel in the relay state.
    override fun submitSplitTenderInstructions(data: ICSplitPaymentData) {
        relay.setState {
            it.copy(
                dialogRenderModel = splitTenderDialogRenderModelGenerator.renderModel(data, true)
            )
        }
    }

    // Unlike createOrder, no analytics are sent here. The tracking params are handed to the dialog
    // together with the relay.
    override fun updateOrderAttributes(
        data: ICUpdateOrderAttributesData,
        moduleTrackingParams: ICTrackingParams
    ) {
        dialogStream.accept(
            ICCheckoutDialog.UpdateOrderAttributesDialog(
                relay,
                analyticsService,
                data,
                moduleTrackingParams
            )
        )
    }

    // Same as submitSplitTenderInstructions but passes false to the generator.
    override fun updateSplitTenderInstructions(data: ICSplitPaymentData) {
        relay.setState {
            it.copy(
                dialogRenderModel = splitTenderDialogRenderModelGenerator.renderModel(data, false)
            )
        }
    }

    // Every callback is nullable, while the pickup-map location stream is required.
    class Input(
        val containerKey: ICContainerKey?,
        val onNavigationEvent: ((ICCheckoutNavigationEvent) -> Unit)?,
        val onCheckoutFinished: ((ICCheckoutFinishedEvent) -> Unit)?,
        val onNavigateToCheckoutDialog: ((ICCheckoutDialog) -> Unit)?,
        val onKeyboardOpenEvent: ((Boolean) -> Unit)?,
        val onCloseCheckout: ((closing: Boolean) -> Unit)?,
        val onGlobalAction: ((ICAction) -> Unit)?,
        val locationFromPickupMapStream: Observable<ICUpdatePickupLocationCheckoutData>,
        val onResolvableGooglePayError: ((Status) -> Unit)?
    )

    // fetchContainerState takes the formula as an argument, so it needs no instance of its own. It
    // feeds the container formula a parameter stream built from the key's path and query
    // parameters, plus a section-provider factory and an action handler that both wrap the
    // formula.
    companion object {
        @JvmField
        val VALID_ACTIVITY_REQUEST_CODES = arrayOf(224, 226)

        // Loads the container for the given key through the container formula
        fun fetchContainerState(
            formula: ICCheckoutV3Formula,
            containerKey: ICContainerKey
        ) = formula.containerFormula.state(
            formula.containerParamUseCase.parameterStream(containerKey.containerPath, containerKey.queryParameters),
            ModuleSectionProvidersFactory(formula),
            onTriggeredAction = TriggeredActionHandler(formula)
        )
    }
}
