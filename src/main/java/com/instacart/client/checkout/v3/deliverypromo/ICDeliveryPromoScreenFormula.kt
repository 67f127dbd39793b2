/*
 * Builds the delivery promo screen model by running a logged-in container formula as a child. That
 * formula is configured to turn the header, item grid and actions module types into sections. The
 * container path comes from Input. A "dismiss_modal" action from the container is routed to
 * onContinueToCheckout. The CTA label is read from the actions module, and everything is packed
 * into one render model.
 */
package com.instacart.client.checkout.v3.deliverypromo

import androidx.collection.arrayMapOf

import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICDeliveryPromoScreenFormula(
    formula: ICLoggedInContainerFormula,
    val itemGridFactory: ICCheckoutItemGridFactory,
    val deliveryPromoPrimaryActionProvider: ICDeliveryPromoPrimaryActionProvider,
    val headerProvider: ICDeliveryPromoHeaderProvider
) : StatelessFormula<ICDeliveryPromoScreenFormula.Input, ICDeliveryPromoScreenRenderModel>() {

    data class Input(
        val containerPath: String,
        val onContinueToCheckout: () -> Unit
    )

    /**
     * The configured child formula is built once per instance, so all evaluations share the same
     * provider map keyed by module type string.
     */
    val updatedFormula = formula.updateConfiguration(
        ICContainerFormula.Configuration({
            /**
             * The items grid provider is created from the params context each time the sections
             * are built.
             */
            ICModuleSectionProviders(
                typeToProviderMap = arrayMapOf(
                    ICModules.TYPE_CHECKOUT_DP_MODAL_HEADER.type to headerProvider,
                    ICModules.TYPE_ITEMS_GRID.type to itemGridFactory.gridProvider(it.params.context),
                    ICModules.TYPE_CHECKOUT_DP_MODAL_ACTIONS.type to deliveryPromoPrimaryActionProvider
                )
            )
        })
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICDeliveryPromoScreenRenderModel> {
        val event = context.child(
            formula = updatedFormula,
            input = ICLoggedInContainerFormula.Input(
                containerPath = input.containerPath,
                callbacks = ICContainerFormula.Callbacks({ action ->
                    if (action.type == "dismiss_modal") {
                        input.onContinueToCheckout.invoke()
                    }
                })
            )
        )
        // This is null when no container is loaded yet or the actions module has no secondary
        // action; the screen then keeps the button's earlier text.
        val ctaText = event.currentContainer
            ?.findModuleOfType(ICModules.TYPE_CHECKOUT_DP_MODAL_ACTIONS)
            ?.data
            ?.secondaryAction
            ?.label
        // The LCE state and the grid model both come from the same child output, so they stay
        // consistent.
        return Evaluation(renderModel = ICDeliveryPromoScreenRenderModel(
            contentLce = event.gridRenderModel.content,
            containerRenderModel = event.gridRenderModel,
            title = event.currentContainer?.rawContainer?.title,
            ctaText = ctaText,
            continueToCheckout = input.onContinueToCheckout
        ))
    }
}
