/*
 * Turns a pick-replacement module into the rows the screen shows, keeping a small State: the
 * latest search result and whether suggestions are forced back into view. Each evaluate call packs
 * the input module, that state and two event callbacks into an ICReplacementChoiceSection and
 * hands it to modelBuilder. Taps go out through ICPickReplacementRelay as side effects. Effects
 * coming back on relay.relay are the only thing that changes the state.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.modules.replacement.choice.ICPickReplacement
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.replacements.choice.delegates.ICPickReplacementFooter
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import javax.inject.Inject

class ICReplacementChoiceModuleFormula @Inject constructor(
    val modelBuilder: ICReplacementChoiceModelBuilder,
    val relay: ICPickReplacementRelay,
) : Formula<ICComputedModule<ICPickReplacement>, ICReplacementChoiceModuleFormula.State, List<Any>>() {

    /**
     * The input is not read here, so every new instance starts with no search result and
     * suggestions not forced.
     */
    override fun initialState(input: ICComputedModule<ICPickReplacement>): State {
        return State()
    }

    override fun Snapshot<ICComputedModule<ICPickReplacement>, State>.evaluate(): Evaluation<List<Any>> {
        val snapshot = this
        val section = ICReplacementChoiceSection(
            module = snapshot.input,
            forceShowSuggestions = snapshot.state.forceShowSuggestions,
            searchResult = snapshot.state.searchResult,
            onPickReplacementAction = snapshot.context.eventCallback<ICReplacementSelected> {
                // This is a transition with no new state: the relay call runs as a side effect and
                // the state stays as it was.
                transition {
                    relay.onReplacementSelected(it)
                }
            },
            onDoNotReplaceAction = snapshot.context.eventCallback<ICPickReplacementFooter> {
                transition {
                    relay.onDoNotReplace(input, it)
                }
            }
        )
        return Evaluation(
            output = modelBuilder.build(section),
            updates = snapshot.context.updates {
                // Listens to relay.relay while this formula runs; any effect other than the two
                // handled below produces no transition.
                onEvent(RxStream.fromObservable { relay.relay }) {
                    when (it) {
                        is ICPickReplacementEffect.SearchResultReceived -> {
                            // Stores the newest result and clears the flag, so a ResetQuery
                            // followed by a new result leaves forceShowSuggestions false again.
                            transition(
                                state.copy(
                                    forceShowSuggestions = false,
                                    searchResult = it.result,
                                )
                            )

                        }

                        // Shows the suggestions again but keeps the last search result.
                        is ICPickReplacementEffect.ResetQuery -> {
                            transition(
                                state.copy(
                                    forceShowSuggestions = true,
                                )
                            )
                        }

                        else -> none()
                    }
                }
            }
        )
    }

    data class State(
        val forceShowSuggestions: Boolean = false,
        val searchResult: ICSearchReplacementUseCase.SearchResult? = null,
    )
}
