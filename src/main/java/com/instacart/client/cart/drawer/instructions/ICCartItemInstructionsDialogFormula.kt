/*
 * Formula state for the special-instructions dialog. It starts in a loading state with empty text
 * and, while not dismissed, listens to the cart for the item's current instructions. It then
 * renders editable content. Save, cancel and dismiss each set isDismissed, which renders
 * ICDialogRenderModel.None and drops the cart subscription. Save additionally calls
 * cartService.updateSpecialInstructions as the transition's effect. If the loaded cart lacks the
 * item, the dialog dismisses itself.
 */
package com.instacart.client.cart.drawer.instructions

import arrow.core.toOption
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.cart.ICCartService
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable

class ICCartItemInstructionsDialogFormula(
    val cartService: ICCartService
) : Formula<ICCartItemInstructionsDialogFormula.Input, ICCartItemInstructionsDialogFormula.State, ICDialogRenderModel<ICCartItemInstructionsRenderModel>>() {

    data class Input(
        val legacyId: ICLegacyItemId
    )

    /**
     * The dialog opens showing Loading until the cart stream delivers the item.
     */
    override fun initialState(input: Input) = State(
        instructions = "",
        isLoading = true,
        isDismissed = false
    )

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICDialogRenderModel<ICCartItemInstructionsRenderModel>> {
        val snapshot = this
        val input = snapshot.input
        val state = snapshot.state
        val context = snapshot.context

        return Evaluation(
            renderModel = if (state.isDismissed) {
                // Once dismissed, no dialog is rendered.
                ICDialogRenderModel.None
            } else {
                ICDialogRenderModel.Shown(
                    state = ICCartItemInstructionsRenderModel(
                        content = if (state.isLoading) {
                            Type.Loading.UnitType
                        } else {
                            Type.Content(
                                ICCartItemInstructionsRenderModel.Content(
                                    instructions = state.instructions,
                                    onSave = context.eventCallback { newInstructions ->
                                        transition(state.copy(isDismissed = true)) {
                                            // This runs as an effect of the transition, after
                                            // isDismissed is set, so the save call happens once
                                            // per onSave event.
                                            cartService.updateSpecialInstructions(input.legacyId, newInstructions)
                                        }
                                    },
                                    onCancel = context.callback {
                                        transition(state.copy(isDismissed = true))
                                    }
                                )
                            )
                        }
                    ),
                    onDismiss = context.callback {
                        transition(state.copy(isDismissed = true))
                    }
                )
            },
            updates = context.updates {
                // The stream is declared only while not dismissed, so dismissal stops the cart
                // subscription on the next evaluation.
                if (!state.isDismissed) {
                    // Waits for the cart's first load, then emits the item's current entry.
                    events(RxStream.fromObservable {
                        // switchMap drops the previous controller's stream whenever a new
                        // controller option arrives. An empty option emits nothing, so loading
                        // continues.
                        cartService.cartMemoryCache.cartControllerStream()
                            .switchMap { controllerOption ->
                                controllerOption.orNull()?.let { controller ->
                                    controller.controllerDelegate.cartFirstLoadStream()
                                        .filter { it }
                                        .map { controller.findCartItemV2(input.legacyId, null).toOption() }
                                } ?: Observable.empty()
                            }
                    }) { item ->
                        val cartItem = item.orNull()
                        // An item without instructions, or an absent item, shows as empty text.
                        val instructions = cartItem?.specialInstructions ?: ""
                        // For example, if the cart finishes loading without this legacyId, item is
                        // empty, so the state becomes not loading and dismissed, and None is
                        // rendered.
                        val isCartItemMissing = item.isEmpty()
                        // A fresh State is built rather than copied, so each emission replaces the
                        // text loaded earlier.
                        transition(State(instructions, isLoading = false, isDismissed = isCartItemMissing))
                    }
                }
            }
        )
    }

    /**
     * Holds the text to show, whether the cart item is still loading, and whether the dialog
     * should be hidden.
     */
    data class State(
        val instructions: String,
        val isLoading: Boolean,
        val isDismissed: Boolean
    )
}
