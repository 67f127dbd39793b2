/*
 * Builds the member account screen's render model from a container of server modules. It picks out
 * the banner, stats, benefits and account section modules, passes each to its own child formula,
 * and joins their rows in a fixed order. The only local state is whether the add promo code screen
 * is showing. A section action of type show_promo_code_modal sets that flag, and a back press or
 * the promo child's exit clears it. All other actions go through a router built from the module
 * and the input delegate.
 */
package com.instacart.client.express.account.member

import com.instacart.client.addpromocode.ICAddPromoCodeFormula
import com.instacart.client.addpromocode.ICPromoCodeRedeemRequest
import com.instacart.client.api.express.modules.ICSimpleAccountSectionData
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountBannerData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.express.actions.ICExpressActionRouterFactory
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.android.BackCallback

class ICExpressMemberAccountFormula(
    private val accountStatsFormula: ICExpressMemberAccountStatsFormula,
    private val accountOffersFormula: ICExpressMemberAccountOffersFormula,
    private val accountBenefitsFormula: ICExpressMemberAccountBenefitsFormula,
    private val accountMembershipSectionsFormula: ICExpressMemberAccountSectionsFormula,
    private val addCouponFormula: ICAddPromoCodeFormula,
    private val redeemCouponRequest: ICPromoCodeRedeemRequest,
    private val actionRouterFactory: ICExpressActionRouterFactory
) : Formula<ICExpressMemberAccountFormula.Input, ICExpressMemberAccountFormula.State, ICExpressMemberAccountRenderModel>() {

    data class Input(
        val delegate: ICExpressActionDelegate,
        val refreshContainer: () -> Unit,
        val container: ICComputedContainer<ICLoggedInAppConfiguration>
    )

    data class State(
        val isAddPromoCodeScreenShowing: Boolean = false
    )

    /**
     * Every evaluation starts with the promo code screen hidden, whatever the input.
     */
    override fun initialState(input: Input) = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICExpressMemberAccountRenderModel> {
        /**
         * When the promo screen is hidden this returns none(), so nothing changes and no state
         * update is emitted.
         */
        val onBackPressed = context.callback {
            if (state.isAddPromoCodeScreenShowing) {
                transition(state.copy(isAddPromoCodeScreenShowing = false))
            } else {
                none()
            }
        }
        val onAddPromoCodeClicked = context.callback {
            transition(state.copy(isAddPromoCodeScreenShowing = true))
        }
        val headerModule = input.container.findModuleOfType(ICModules.TYPE_EXPRESS_MEMBER_ACCOUNT_BANNER)
        /**
         * A missing banner module falls back to EMPTY, so the render model always gets non-null
         * header data.
         */
        val header = headerModule?.data ?: ICExpressMemberAccountBannerData.EMPTY
        val statsModule = input.container.findModuleOfType(ICModules.TYPE_EXPRESS_MEMBER_ACCOUNT_STATS)
        val benefitsModule = input.container.findModuleOfType(ICModules.TYPE_EXPRESS_MEMBER_ACCOUNT_BENEFITS)
        /**
         * Sections are chosen by data type, not by module type, so every module whose data is
         * ICSimpleAccountSectionData becomes a section, kept in container order.
         */
        val sectionModules = input.container.currentModules.filter { it.data is ICSimpleAccountSectionData }
        /**
         * A missing benefits module or missing data counts as disabled, which keeps the regular
         * benefits child formula in use.
         */
        val relaunchEnabled = benefitsModule?.data?.relaunchFeatureEnabled ?: false

        /**
         * An absent module gives an empty list, so the rows can still be joined.
         */
        val statsRows = statsModule?.let { context.child(accountStatsFormula, it) } ?: emptyList()
        val accountOfferRows = benefitsModule?.let { module ->
            context.child(
                formula = accountOffersFormula,
                input = ICModuleFormula.CustomModuleInput(
                    module = module,
                    input = ICExpressMemberAccountOffersFormula.Input(
                        onOfferClicked = actionRouterFactory.buildRouter(module, input.delegate)::route
                    )
                )
            )
        } ?: emptyList()
        /**
         * With relaunch on, the benefits child formula is not run. A single relaunch row is built
         * straight from the module data instead, or no row at all if that data is null.
         */
        val benefitRows = if (relaunchEnabled) {
            listOfNotNull(
                benefitsModule?.data?.let {
                    ICExpressMemberAccountRelaunchBenefitsData(
                        benefitsList = it.benefitsList,
                        headerText = it.benefitsHeaderText
                    )
                }
            )
        } else {
            benefitsModule?.let { context.child(accountBenefitsFormula, it) } ?: emptyList()
        }

        /**
         * Each section's child rows go into one mutable list in module order. For example,
         * sections giving 2 and then 3 rows produce 5 rows, with the first section's rows leading.
         */
        val membershipSectionRows = sectionModules.fold(ArrayList<Any>()) { acc, module ->
            val result = context.child(
                formula = accountMembershipSectionsFormula,
                input = ICModuleFormula.CustomModuleInput(
                    module = module,
                    input = ICExpressMemberAccountSectionsFormula.Input { action ->
                        // show_promo_code_modal action handled locally
                        if (action.type == "show_promo_code_modal") {
                            onAddPromoCodeClicked()
                        } else {
                            // A router is built for each routed action, bound to the module that
                            // raised it.
                            actionRouterFactory.buildRouter(module, input.delegate).route(action)
                        }
                    }
                )
            )
            acc.also { it.addAll(result) }
        }

        /**
         * Rows are ordered stats, then offers, then benefits, then membership sections.
         */
        val allRows = {
            statsRows + accountOfferRows + benefitRows + membershipSectionRows
        }
        /**
         * The promo child formula runs only while the flag is set. Otherwise the model is null and
         * no promo screen is rendered.
         */
        val addPromoCodeRenderModel = if (state.isAddPromoCodeScreenShowing) {
            context.child(
                addCouponFormula,
                ICAddPromoCodeFormula.Input(
                    redeemPromoCodeRequest = redeemCouponRequest,
                    onAccessibilityMessage = input.delegate::processAxMessage,
                    openUrl = { url: String -> input.delegate.navigateToUrl(url) },
                    onExit = context.eventCallback {
                        // The container refresh runs as an effect of the transition that hides the
                        // promo screen, so it comes after the flag is cleared.
                        transition(state.copy(isAddPromoCodeScreenShowing = false)) {
                            input.refreshContainer()
                        }
                    }
                )
            )
        } else null
        return Evaluation(
            output = ICExpressMemberAccountRenderModel(
                rows = allRows(),
                headerData = header,
                addPromoCodeRenderModel = addPromoCodeRenderModel,
                onCloseClicked = input.delegate::closeFlow,
                backCallback = BackCallback {
                    // Here state is the value captured for this evaluation, so the return value
                    // reflects the flag as it was before this press.
                    onBackPressed()
                    // The press is consumed only while the promo screen is showing, because
                    // onBackPressed then clears the flag.
                    state.isAddPromoCodeScreenShowing
                },
                isRelaunchFeatureEnabled = relaunchEnabled
            )
        )
    }
}
