/*
 * Builds the model for a non-member subscription landing screen from a container of computed
 * modules. Each evaluation looks up the landing, plan selector and partnership offer modules and
 * runs a child formula for each. It then joins their rows with a call-to-action block, but only
 * when both the landing and plan selector modules exist. State holds the selected plan, its button
 * label and whether the promo code child screen is open, and plan clicks, the promo CTA, back
 * presses and promo exits change it. At start the default plan is selected, and each value pushed
 * to closeRelay asks the host to refresh the container.
 */
package com.instacart.client.express.account.nonmember

import com.instacart.client.addpromocode.ICAddPromoCodeFormula
import com.instacart.client.addpromocode.ICAddPromoCodeRenderModel
import com.instacart.client.addpromocode.ICCloseAddPromoCodeScreen
import com.instacart.client.addpromocode.ICPromoCodeRedeemRequest
import com.instacart.client.api.express.modules.ICNonMemberAccountLandingData
import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData.Plan
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.ICModules
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.express.actions.ICExpressActionRouterFactory
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.FormulaContext
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.android.BackCallback
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.BehaviorRelay

class ICExpressNonMemberAccountFormula(
    val landingModuleFormula: ICExpressNonMemberAccountLandingFormula,
    val planSelectorModuleFormula: ICExpressNonMemberAccountPlanSelectionFormula,
    val promotionsModuleFormula: ICExpressNonMemberAccountPromotionsFormula,
    val addCouponFormula: ICAddPromoCodeFormula,
    val redeemCouponRequest: ICPromoCodeRedeemRequest,
    val actionRouterFactory: ICExpressActionRouterFactory,
) : Formula<ICExpressNonMemberAccountFormula.Input, ICExpressNonMemberAccountFormula.State, ICExpressNonMemberAccountRenderModel>() {
    /**
     * Pushing a value here leads to input.refreshContainer() through the updates in evaluate.
     * BehaviorRelay replays its latest value to a new subscriber, so a value pushed before the
     * stream subscribes still causes a refresh.
     */
    val closeRelay = BehaviorRelay.create<Unit>()

    data class Input(
        val delegate: ICExpressActionDelegate,
        val refreshContainer: () -> Unit,
        val container: ICComputedContainer<ICLoggedInAppConfiguration>
    )

    /**
     * The defaults hold until the default plan arrives at start or the user clicks a plan. Until
     * then the CTA button shows an empty label.
     */
    data class State(
        val selectedPlan: Plan = Plan.EMPTY,
        val ctaLabel: String = "",
        val isAddPromoCodeScreenShowing: Boolean = false
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICExpressNonMemberAccountRenderModel> {
        val container = input.container
        // findModuleOfType returns null for an absent module, and later branches depend on that.
        val landingModule = container.findModuleOfType(ICModules.TYPE_EXPRESS_NON_MEMBER_ACCOUNT_LANDING)
        val planSelectorModule = container.findModuleOfType(ICModules.TYPE_EXPRESS_NON_MEMBER_ACCOUNT_PLAN_SELECTOR)
        val partnershipOfferModule = container.findModuleOfType(ICModules.TYPE_EXPRESS_PARTNERSHIP_OFFERS)
        val landingModuleData = landingModule?.data
        // With no landing module the header falls back to the EMPTY data and the relaunch flag is
        // false.
        val headerData = landingModuleData ?: ICNonMemberAccountLandingData.EMPTY
        val isRelaunchFeatureEnabled = landingModuleData?.isRelaunchFeatureEnabled ?: false

        // This does nothing while the promo screen is hidden, so a back press then causes no
        // transition.
        val closeAddPromoCodeScreen = context.callback<Unit> {
            if (state.isAddPromoCodeScreenShowing) {
                transition(state.copy(isAddPromoCodeScreenShowing = false))
            } else {
                none()
            }
        }

        val addPromoCodeRenderModel = createAddPromoCodeRenderModel(state, input, context)

        var renderModel = ICExpressNonMemberAccountRenderModel(
            rows = emptyList(),
            headerData = headerData,
            addPromoCodeRenderModel = addPromoCodeRenderModel,
            onCloseClicked = input.delegate::closeFlow,
            backCallback = object : BackCallback {
                // Consumes the back press only while the promo code screen is showing.
                override fun onBackPressed(): Boolean {
                    closeAddPromoCodeScreen()
                    // This reads the state captured for this evaluation, not the state after the
                    // close above. So it returns true exactly when the press closed the promo
                    // screen.
                    return state.isAddPromoCodeScreenShowing
                }
            },
            isRelaunchFeatureEnabled = isRelaunchFeatureEnabled
        )

        // Without both modules the screen keeps an empty row list. The partnership offer module is
        // optional.
        if (landingModule != null && planSelectorModule != null) {
            // In relaunch mode the landing child formula is not run. A single benefits row is
            // built from the landing data instead.
            val landingModuleRenderModels = if (isRelaunchFeatureEnabled) {
                buildList {
                    landingModuleData?.let {
                        add(
                            ICExpressNonMemberAccountRelaunchBenefitsData(
                                header = it.valuePropsTitle,
                                valueProps = it.valueProps
                            )
                        )
                    }
                }
            } else {
                context.child(
                    formula = landingModuleFormula,
                    input = landingModule as ICComputedModule<ICModule.Data>
                )
            }

            // The child receives the selected plan so it can mark it. A click stores the plan and
            // reads its button label from the current container.
            val planSelectorModuleRenderModels = context.child(
                formula = planSelectorModuleFormula,
                input = ICModuleFormula.CustomModuleInput(
                    module = planSelectorModule,
                    input = ICExpressNonMemberAccountPlanSelectionFormula.Input(
                        selectedPlan = state.selectedPlan,
                        onPlanClicked = context.eventCallback { plan ->
                            transition(
                                state.copy(
                                    selectedPlan = plan,
                                    ctaLabel = ctaLabelFor(container, plan)
                                )
                            )
                        },
                        onPromoCodeCtaClicked = context.callback {
                            // Opening the screen makes createAddPromoCodeRenderModel run the promo
                            // child on the next evaluation.
                            transition(state.copy(isAddPromoCodeScreenShowing = true))
                        }
                    )
                )
            )

            // A router is built on each evaluation from the offer module and the delegate, and the
            // module's CTA actions go through it.
            val promotionsModuleRenderModels = partnershipOfferModule?.let {
                val actionRouter = actionRouterFactory.buildRouter(
                    module = it,
                    delegate = input.delegate
                )
                context.child(
                    formula = promotionsModuleFormula,
                    input = ICModuleFormula.CustomModuleInput(
                        module = partnershipOfferModule,
                        input = ICExpressNonMemberAccountPromotionsFormula.Input(ctaActionHandler = actionRouter::route)
                    )
                )
            } ?: emptyList()

            // Routing is an effect of the transition, with no state change. It sends the selected
            // plan's action through a router built for the plan selector module.
            val ctaClicked = context.callback<Unit> {
                transition {
                    actionRouterFactory
                        .buildRouter(module = planSelectorModule, delegate = input.delegate)
                        .route(state.selectedPlan.action)
                }
            }

            // The block is a divider, a 4dp spacer, the button and a 6dp spacer. The ids come from
            // the plan selector module id, so an id of "p" gives "space p - cta top", which keeps
            // the rows distinct.
            val cta = buildList {
                add(ICDividerAdapterDelegate.RenderModel())
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "space ${planSelectorModule.id} - cta top",
                        height = Dimension.Dp(0),
                        width = Dimension.Dp(4),
                        color = R.color.ic__transparent
                    )
                )

                add(
                    ICButtonRenderModel(
                        text = state.ctaLabel,
                        onTap = ctaClicked,
                        id = "${planSelectorModule.id} main subscription cta"
                    )
                )
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "space ${planSelectorModule.id} - cta bottom",
                        height = Dimension.Dp(0),
                        width = Dimension.Dp(6),
                        color = R.color.ic__transparent
                    )
                )
            }

            // This order sets the order on screen: landing, plan selector, promotions, then the
            // CTA block.
            val rows = buildList {
                addAll(landingModuleRenderModels)
                addAll(planSelectorModuleRenderModels)
                addAll(promotionsModuleRenderModels)
                addAll(cta)
            }

            // Every other field is copied from the first model, and only rows is replaced.
            renderModel = ICExpressNonMemberAccountRenderModel(
                rows = rows,
                headerData = renderModel.headerData,
                addPromoCodeRenderModel = renderModel.addPromoCodeRenderModel,
                onCloseClicked = renderModel.onCloseClicked,
                backCallback = renderModel.backCallback,
                isRelaunchFeatureEnabled = renderModel.isRelaunchFeatureEnabled
            )
        }

        return Evaluation(
            renderModel = renderModel,
            updates = context.updates {
                // The default plan is the first plan flagged default. If none is flagged, state
                // keeps Plan.EMPTY and an empty label.
                val defaultPlan = container
                    .findModuleOfType(ICModules.TYPE_EXPRESS_NON_MEMBER_ACCOUNT_PLAN_SELECTOR)
                    ?.data
                    ?.plans
                    ?.firstOrNull { plan -> plan.default }
                if (defaultPlan != null) {
                    // onInit emits once when this update starts, not on each evaluation. A default
                    // plan therefore does not override a plan the user chose later.
                    events(Stream.onInit()) {
                        transition(
                            state.copy(
                                selectedPlan = defaultPlan,
                                ctaLabel = ctaLabelFor(container, defaultPlan)
                            )
                        )
                    }
                }
                events(RxStream.fromObservable { closeRelay }) {
                    // This transition only runs an effect and leaves the state unchanged.
                    transition { input.refreshContainer() }
                }
            }
        )
    }

    private fun createAddPromoCodeRenderModel(
        state: State,
        input: Input,
        context: FormulaContext<Input, State>
    ): ICAddPromoCodeRenderModel? {
        // The child runs only while the screen is showing. Once it is hidden the child is no
        // longer evaluated, so reopening the screen starts the child fresh.
        return if (state.isAddPromoCodeScreenShowing) {
            val addPromoCodeScreenRenderModel = context.child(
                formula = addCouponFormula,
                input = ICAddPromoCodeFormula.Input(
                    redeemPromoCodeRequest = redeemCouponRequest,
                    onAccessibilityMessage = input.delegate::processAxMessage,
                    openUrl = { url -> input.delegate.navigateToUrl(url) },
                    onExit = context.eventCallback { event: ICCloseAddPromoCodeScreen ->
                        transition(state.copy(isAddPromoCodeScreenShowing = false)) {
                            // A redeemed code changes the offer, so the container is loaded again
                            // as an effect after the state change.
                            if (event.redeemedPromoCodeDescription != null) input.refreshContainer()
                        }
                    }
                )
            )
            // The onExit transition closes the screen every time. It refreshes the container only
            // when the event reports a redeemed code description.
            addPromoCodeScreenRenderModel
        } else {
            null
        }
    }

    /**
     * The label comes from the plan whose id matches within the container's current plan selector
     * module, not from the passed plan. It is empty when the container is null, the module is
     * missing, no plan matches or the match has no label. For example, a plan with id 7 gets the
     * label of the module's plan with id 7.
     */
    private fun ctaLabelFor(
        container: ICComputedContainer<ICLoggedInAppConfiguration>?,
        plan: Plan
    ): String {
        return container?.findModuleOfType(ICModules.TYPE_EXPRESS_NON_MEMBER_ACCOUNT_PLAN_SELECTOR)
            ?.data
            ?.plans
            ?.find { it.id == plan.id }
            ?.ctaLabel
            .orEmpty()
    }
}
