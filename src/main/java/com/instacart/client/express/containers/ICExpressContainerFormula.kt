/*
 * Drives an express container screen as a Formula. Each evaluation reads the logged-in
 * configuration and, only when state asks for it, the selected payment method from child formulas,
 * then builds the render model from the snapshot. Module clicks and reloads do not change state
 * directly: they are pushed into relays, and the streams built from this formula and the snapshot
 * are handed to the formula's updates. Containers are fetched per parameter set and turned into
 * rows by a switch-mapped stream. Module actions go through a router built for each click. State
 * is immutable and changes only through copies.
 */
package com.instacart.client.express.containers

import android.content.Context
import com.instacart.client.account.loyalty.ICLoyaltyCardListUseCase
import com.instacart.client.account.loyalty.ICV4LoyaltyCardService
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.express.modules.ICPartnershipConfirmSubscriptionFormModuleData
import com.instacart.client.api.loyalty.ICV3LoyaltyCard
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.promocode.ICAddPromoCodeData
import com.instacart.client.cart.ICV3AddOrderItemsToCartInterface
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionFormula
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.ICModuleToListUseCase
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.banners.ICGraphicsBannerSectionProvider
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.express.account.member.ICExpressMemberAccountFormula
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountFormula
import com.instacart.client.express.account.nonmember.confirmation.ICExpressNonMemberAccountConfirmationFormFormula
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.express.actions.ICExpressActionRouterFactory
import com.instacart.client.express.placement.paid.ICExpressPaidPlacementFormula
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementFormula
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.TransitionContext
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider

/**
 * Many dependencies are internal rather than private, so code in the same module that receives
 * this instance can reach them. Such code includes ICExpressContainerStreams,
 * ICExpressContainerSwitchMapUCT and SnapshotActionDelegate.
 */
class ICExpressContainerFormula(
    internal val context: Context,
    internal val containerAnalytics: ICContainerAnalyticsService,
    internal val containerParamUseCase: ICLoggedInContainerParameterUseCase,
    private val fetchContainerUseCase: ICFetchContainerUseCase,
    internal val trialPlacementFormulaProvider: Provider<ICExpressTrialPlacementFormula>,
    internal val paidPlacementFormulaProvider: Provider<ICExpressPaidPlacementFormula>,
    internal val nonMemberAccountFormulaProvider: Provider<ICExpressNonMemberAccountFormula>,
    internal val nonMemberAccountConfirmationFormulaProvider: Provider<ICExpressNonMemberAccountConfirmationFormFormula>,
    internal val memberAccountFormulaProvider: Provider<ICExpressMemberAccountFormula>,
    internal val expressPartnershipStepWizardProvider: Provider<ICExpressToolkitConfirmSubscriptionFormula>,
    internal val addOrderItemsToCartService: ICV3AddOrderItemsToCartInterface,
    internal val subscriptionUseCase: ICExpressSubscriptionEvents,
    internal val graphicsBannerSectionProviderFactory: ICGraphicsBannerSectionProvider.Factory,
    internal val moduleToListUseCase: ICModuleToListUseCase,
    internal val resourceLocator: ICResourceLocator,
    private val renderModelGenerator: ICExpressContainerRenderModelGenerator,
    private val selectedPaymentMethodFormula: ICSelectedPaymentMethodFormula,
    private val actionRouterFactory: ICExpressActionRouterFactory,
    internal val loyaltyCardListUseCase: ICLoyaltyCardListUseCase,
    internal val expressOnSubscribeUseCase: ICExpressOnSubscribeUseCase,
    internal val v4LoyaltyCardService: ICV4LoyaltyCardService,
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
) : Formula<
    ICExpressContainerFormula.Input,
    ICExpressContainerFormula.State,
    ICExpressContainerRenderModel>() {

    // Created with a Unit default, so each subscriber gets one trigger at once, before any reload.
    // Every call of the reload callback from evaluate emits another Unit.
    internal val refreshRelay = BehaviorRelay.createDefault(Unit)
    // Has no initial value until the first evaluation pushes one. After that, a late subscriber
    // still gets the latest payment method content.
    internal val selectedPaymentMethodRelay = BehaviorRelay.create<UCT<ICV3PaymentMethod?>>()
    // A PublishRelay replays nothing, so an intent reaches only the subscribers present when it is
    // accepted.
    internal val intentRelay = PublishRelay.create<Intent>()

    // With the defaults, the container and both loyalty card lists start as Loading and no dialog
    // is shown. The needs flags are false, so the payment method child formula is not run until
    // needsSelectedPaymentMethod turns true.
    data class State(
        val containerAndRows: UCT<ContainerAndRows> = Type.Loading.UnitType,
        val subscriptionEvent: UCT<Any>? = null,
        val addPromoCodeDialogState: AddPromoCodeDialogState = AddPromoCodeDialogState.None,
        val needsSelectedPaymentMethod: Boolean = false,
        val needsLoyaltyInfo: Boolean = false,
        val needsV4LoyaltyInfo: Boolean = false,
        val loyaltyCards: UCT<List<ICV3LoyaltyCard>> = Type.Loading.UnitType,
        val v4LoyaltyCards: UCT<List<ICV4LoyaltyCardService.Card>> = Type.Loading.UnitType,
        val addingLoyaltyCard: AddingLoyaltyCardData? = null
    ) {

        // Returns to None from either Shown or Redeemed, and leaves all other fields as they are.
        fun hidePromoCodeDialogs(): State {
            return copy(addPromoCodeDialogState = AddPromoCodeDialogState.None)
        }

        // Replaces whatever dialog state is current, including Redeemed, with Shown for the given
        // data and module.
        fun showAddPromoCodeDialog(data: ICAddPromoCodeData, module: ICComputedModule<*>?): State {
            return copy(addPromoCodeDialogState = AddPromoCodeDialogState.Shown(data, module))
        }
        // Holds the card being added. The V3 variant carries an existing card and its source type,
        // while the V4 variant carries a partner code and the texts for the entry form.
        sealed class AddingLoyaltyCardData {
            data class V3Data(val loyaltyCard: ICV3LoyaltyCard, val sourceType: String) : AddingLoyaltyCardData()
            data class V4Data(
                val partnerCode: String,
                val loyaltyProgramName: String,
                val loyaltyInstructions: String,
                val loyaltyInputLabel: String
            ) : AddingLoyaltyCardData()

        }
        // Redeemed keeps the same data and module as Shown and adds a label and sublabel.
        sealed class AddPromoCodeDialogState {
            object None : AddPromoCodeDialogState()

            data class Shown(val data: ICAddPromoCodeData, val module: ICComputedModule<*>?) : AddPromoCodeDialogState()

            data class Redeemed(val label: String, val sublabel: String, val data: ICAddPromoCodeData, val module: ICComputedModule<*>?) : AddPromoCodeDialogState()
        }

        // Rows are untyped, and the container may be null even when rows are present.
        data class ContainerAndRows(
            val rows: List<Any>,
            val container: ICComputedContainer<*>?
        )
    }


    // The delegate given here is the one the action router receives in handleAction.
    data class Input(
        val state: ICExpressContainerState,
        val delegate: ICExpressActionDelegate,
        val showAndroidToast: (String) -> Unit
    )

    // Ignores the input, so every start begins from the State defaults.
    override fun initialState(input: Input): State {
        return State()
    }

    // Intents travel through intentRelay. Only ClickActionInModule is emitted in this class, by
    // the onAction callback in evaluate.
    sealed class Intent {
        data class ClickActionInModule(
            val action: ICAction,
            val module: ICComputedModule<*>?
        ) : Intent()

        data class AddLoyaltyCard(val addLoyaltyCardData: State.AddingLoyaltyCardData) : Intent()

        data class AddPromoCode(
            val promoCodeData: ICAddPromoCodeData,
            val module: ICComputedModule<*>?
        ) : Intent()
    }

    override fun Snapshot<Input, ICExpressContainerFormula.State>.evaluate(): Evaluation<ICExpressContainerRenderModel> {
        // Names the Snapshot receiver so it can be passed on explicitly. Inside this function the
        // formula itself must be written as this@ICExpressContainerFormula.
        val snapshot = this
        // The cache key of the logged-in configuration bundle, for which the loyalty programs are
        // fetched.
        val cacheKey = snapshot.context.child(loggedInConfigurationFormula).value?.bundle?.cacheKey
        // Yields the payment method content for the render model and mirrors it into
        // selectedPaymentMethodRelay.
        val selectedPaymentMethodContent = kotlin.run {
            val pending: UCT<ICV3PaymentMethod?> = if (snapshot.state.needsSelectedPaymentMethod) {
                snapshot.context.child(selectedPaymentMethodFormula)
            } else {
                Type.Loading.UnitType
            }
            // Accepted on every evaluation, even when unchanged, and BehaviorRelay does not drop
            // repeats. When the flag is false, subscribers see Loading, not a stale method.
            selectedPaymentMethodRelay.accept(pending)
            pending
        }
        // Only forwards the click as an intent, so the resulting transition happens through the
        // updates stream and not inside evaluate.
        val onAction = { action: ICAction, model: ICComputedModule<*>? ->
            intentRelay.accept(ICExpressContainerFormula.Intent.ClickActionInModule(action, model))
        }

        // The reload callback only triggers refreshRelay. The generator receives the same content
        // value that was just pushed to the relay.
        val renderModel = renderModelGenerator.toRenderModel(
            snapshot,
            selectedPaymentMethodContent,
            onAction,
            reload = { refreshRelay.accept(Unit) }
        )

        // Rebuilt on every evaluation with the current snapshot. The cacheKey is null while the
        // configuration child has no value or no bundle.
        val handleSelectActionIntent = snapshot.context.updates(ICExpressContainerStreams(cacheKey, this@ICExpressContainerFormula, snapshot))

        return Evaluation(renderModel, handleSelectActionIntent)
    }

    /**
     * The container fetched for [params], its modules laid out as rows by the section providers
     * that [ICExpressContainerSwitchMapUCT] registers.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun containerAndRowsEvents(
        params: ICContainerParams<ICLoggedInAppConfiguration>,
        state: ICExpressContainerState,
        delegate: ICExpressActionDelegate
    ): Observable<UCT<State.ContainerAndRows>> {
        // switchMap drops the row mapping of an older fetch state as soon as a newer one arrives.
        // The cast is unchecked because the switch-map function is typed with Any.
        return fetchContainerUseCase.state(params)
            .map { it.asUCT() }
            .switchMap(ICExpressContainerSwitchMapUCT<Any, Any>(this, state, delegate)) as Observable<UCT<State.ContainerAndRows>>
    }

    // A module's action goes through the express action router: the delegate's navigation,
    // subscription requests, and the promo code and loyalty card dialogs of this screen.
    internal fun handleAction(
        me: ICExpressContainerFormula,
        context: TransitionContext<Input, State>,
        clickIntent: Intent.ClickActionInModule,
        snapshot: Snapshot<Input, State>
    ) {
        // A fresh router is built for each click, with the possibly null module, the input's
        // delegate, and a delegate wrapping the snapshot current at transition time.
        actionRouterFactory.buildRouter(clickIntent.module, context.input.delegate, SnapshotActionDelegate(snapshot, me))
            .route(clickIntent.action)
    }

    // Plan of the partnership confirm-subscription form module, if the loaded container has one.
    internal fun partnershipFormPlan(
        containerAndRows: UCT<State.ContainerAndRows>
    ): ICPartnershipConfirmSubscriptionFormModuleData.Plan? {
        // Null when the UCT holds no content, the container is null, or no module of that type
        // exists. Otherwise the module data is treated as partnership form data.
        val data = containerAndRows.contentOrNull()?.container
            ?.findModuleOfType(ICModules.TYPE_PARTNERSHIP_CONFIRM_SUBSCRIPTION_FORM)
            ?.data as ICPartnershipConfirmSubscriptionFormModuleData?
        return data?.formattedPlan
    }
}
