/*
 * Keeps the latest cart header render model in formula state and outputs it, starting as None
 * before any container arrives. evaluate listens to the container event stream, looks up the cart
 * header module in each emitted container, and maps it to a render model or to None when the
 * module is absent. Every emission replaces the state, so a container without the module clears
 * the header.
 */
package com.instacart.client.cart.drawer

import arrow.core.None
import arrow.core.Option
import arrow.core.partially1
import arrow.core.toOption
import com.instacart.client.api.cart.ICCartHeaderData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICCartContainerParamUseCase
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.modules.cart.ICCartHeaderRenderModel
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class ICCartHeaderFormula(
    private val resourceLocator: ICResourceLocator
) : Formula<ICCartHeaderFormula.Input, ICCartHeaderFormula.State, Option<ICCartHeaderRenderModel>>() {

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Option<ICCartHeaderRenderModel>> = Evaluation(
        state.renderModel,
        context.updates {
            events(RxStream.fromObservable {
                input.containerEvents
                    .map { container ->
                        val module = container.findModuleOfType(ICModules.TYPE_CART_HEADER)
                        val renderModel = if (module != null) {
                            val data = module.data as ICCartHeaderData
                            // Partially applying route with the module leaves a callback that
                            // takes only the remaining argument when a menu action is performed.
                            val performAction = input.router::route
                            ICCartHeaderRenderModel(
                                title = if (data.isGroupCart) {
                                    // Group carts show a fixed localized title instead of the
                                    // cart's own name.
                                    resourceLocator.getString(R.string.ic__cart_text_group_cart_title)
                                } else {
                                    data.name
                                },
                                subtitle = data.description,
                                actions = mapOf(R.id.ic__cart_menu_item_my_carts to data.action),
                                perform = performAction.partially1(module)
                            )
                        } else {
                            null
                        }
                        // A null model becomes None, which clears the header output on this
                        // emission.
                        renderModel.toOption()
                    }
            }) { renderModel ->
                transition(state.copy(renderModel = renderModel))
            }
        }
    )

    data class Input(
        val containerEvents: Observable<ICComputedContainer<ICCartContainerParamUseCase.CartContainerContext>>,
        val router: ICLabeledActionRouter
    )

    data class State(
        val renderModel: Option<ICCartHeaderRenderModel> = None
    )
}
