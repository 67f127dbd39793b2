/*
 * Adapts a virtual convenience modal module into the shared info tray CTA formula, so the module
 * renders as a tray with a title, a formatted body and two buttons. Each evaluation builds the
 * child formula's Input from the module data and the caller's Input, passing every navigation
 * callback through unchanged. The child's output becomes this module's item list. The confirm and
 * dismiss actions are routed when a button is clicked, and State holds the cart-sync flag that
 * drives the primary button's loading indicator.
 */
package com.instacart.client.infotray.sectionprovider

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.cart.action.ICCartSwitchSyncData
import com.instacart.client.api.checkout.v3.modules.ICPickupChooserConfirmationModalData
import com.instacart.client.api.checkout.v3.modules.ICVirtualConvenienceModalData
import com.instacart.client.infotray.ICInfoTrayCtaFormula
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICInfoTrayCtaModuleFormula(
    val ctaFormula: ICInfoTrayCtaFormula
) : ICModuleFormula.Custom<ICVirtualConvenienceModalData, ICInfoTrayCtaModuleFormula.Input, ICInfoTrayCtaModuleFormula.State>() {

    /**
     * isSyncingCart is read on every evaluation as isPrimaryCtaLoading. initialState starts it
     * false, so the primary button does not show loading until the state changes.
     */
    data class State(
        val isSyncingCart: Boolean = false,
        val cartSwitchSyncData: ICCartSwitchSyncData? = null
    )

    data class Input(
        val addHeaderSpace: Boolean,
        val onClickAction: (ICAction) -> Unit,
        val actionRouter: ICActionRouter,
        val onClose: () -> Unit,
        val navigateToPreviousScreen: () -> Unit,
        val navigateToRetailer: (retailerContainerId: String) -> Unit,
        val navigateToPickupSearch: (data: ICPickupChooserConfirmationModalData, retailerId: String) -> Unit,
    )

    override fun initialState(input: ICModuleFormula.CustomModuleInput<ICVirtualConvenienceModalData, Input>): State {
        return State()
    }

    override fun Snapshot<ICModuleFormula.CustomModuleInput<ICVirtualConvenienceModalData, Input>, State>.evaluate(): Evaluation<List<Any>> {
        val snapshot = this
        val data: ICVirtualConvenienceModalData = snapshot.input.module.data

        return Evaluation(
            output = snapshot.context.child(
                formula = ctaFormula,
                input = ICInfoTrayCtaFormula.Input(
                    layoutData = ICInfoTrayCtaFormula.Layout(
                        id = snapshot.input.module.id,
                        title = data.title,
                        formattedBody = data.formattedBody,
                        primaryCta = ICInfoTrayCtaFormula.Cta(
                            label = data.confirmAction.label,
                            onClicked = { router ->
                                router.route(data.confirmAction.action)
                            }
                        ),
                        secondaryCta = ICInfoTrayCtaFormula.Cta(
                            label = data.dismissAction.label,
                            onClicked = { router ->
                                router.route(data.dismissAction.action)
                            }
                        ),
                        isPrimaryCtaLoading = snapshot.state.isSyncingCart,
                        onViewed = {}
                    ),
                    addHeaderSpace = snapshot.input.input.addHeaderSpace,
                    onClickAction = snapshot.input.input.onClickAction,
                    actionRouter = snapshot.input.input.actionRouter,
                    onClose = snapshot.input.input.onClose,
                    navigateToPreviousScreen = snapshot.input.input.navigateToPreviousScreen,
                    navigateToRetailer = snapshot.input.input.navigateToRetailer,
                    navigateToPickupSearch = snapshot.input.input.navigateToPickupSearch,
                ),
            ),
        )
    }
}
