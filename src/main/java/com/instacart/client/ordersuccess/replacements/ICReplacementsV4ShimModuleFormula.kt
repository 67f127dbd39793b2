/*
 * Embeds the goldilocks replacements formula as a child. It feeds the child the delivery id from
 * the module data and returns the child's item list as this module's whole output. The child's
 * toast, navigation and close callbacks are turned into ICOrderSuccessEffect posts on the
 * order-success relay. Its pick and save event streams come straight from the selection-saved
 * relay. The state carries nothing that evaluate reads, so every evaluation depends only on the
 * input and the child.
 */
package com.instacart.client.ordersuccess.replacements

import com.instacart.client.api.ordersuccess.ICGoldilocksReplacementsV4Shim
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.client.ordersuccess.ICOrderSuccessRelay
import com.instacart.client.replacements.choice.ICReplacementSelectionSavedRelay
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICReplacementsV4ShimModuleFormula(
    val relay: ICOrderSuccessRelay,
    val replacementsFormula: ICGoldilocksReplacementsFormula,
    val replacementSelectionSavedRelay: ICReplacementSelectionSavedRelay
): ICModuleFormula<ICGoldilocksReplacementsV4Shim, ICReplacementsV4ShimModuleFormula.State>() {
    /**
     * Every instance is built with the default value and nothing changes it, so all states compare
     * equal and no transition ever alters state.
     */
    data class State(
        // do not allow empty data class
        val emptyProc: String = ""
    )

    /**
     * The input is ignored; every module starts from the same fixed state.
     */
    override fun initialState(input: ICComputedModule<ICGoldilocksReplacementsV4Shim>): State {
        return State()
    }

    override fun Snapshot<ICComputedModule<ICGoldilocksReplacementsV4Shim>, State>.evaluate(): Evaluation<List<Any>> {
        // Only orderDeliveryId is read from the shim data; all other child inputs come from the
        // callbacks and relays below.
        val shimData = input.data
        return Evaluation(
            context.child(
                replacementsFormula,
                ICGoldilocksReplacementsFormula.Input(
                    deliveryId = shimData.orderDeliveryId,
                    showToast = context.eventCallback { msg ->
                        transition {
                            // The post is wrapped in a transition so it runs when the event is
                            // handled, not while evaluate builds the output.
                            relay.post(ICOrderSuccessEffect.ShowSnackbar(msg))
                        }
                    },
                    navigate = context.eventCallback { navigation ->
                        transition {
                            // Each navigation case maps to exactly one relay effect; a type not
                            // matched here posts nothing.
                            when(navigation) {
                                is ICGoldilocksReplacementsFormula.Navigation.Item -> {
                                    // The original item id goes first and the replacement item id
                                    // second, matching the effect's parameter order.
                                    relay.post(ICOrderSuccessEffect.NavigateToItem(navigation.originalItemId, navigation.replacementItemId))
                                }
                                is ICGoldilocksReplacementsFormula.Navigation.PickReplacement -> {
                                    // Named arguments keep the legacy id and the new item id from
                                    // being swapped, since both are passed side by side.
                                    relay.post(ICOrderSuccessEffect.NavigateToSearchForReplacement(
                                        legacyItemId = navigation.legacyItemId,
                                        itemId = navigation.itemId
                                    ))
                                }
                            }
                        }
                    },
                    closeSubPages = context.callback {
                        // This callback takes no argument, so it uses callback rather than
                        // eventCallback; it only asks the host to leave the pick-replacement
                        // screen.
                        transition {
                            relay.post(ICOrderSuccessEffect.NavigateOutOfPickReplacement)
                        }
                    },
                    pickReplacementEvents = replacementSelectionSavedRelay.replacementChoiceRelay,
                    saveReplacementEvents = replacementSelectionSavedRelay.observeReplacementSaves()
                )
            ).items)
    }
}
