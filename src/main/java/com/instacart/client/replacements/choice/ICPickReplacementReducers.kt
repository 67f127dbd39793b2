/*
 * Reducers turn container updates, replacement choices, save-request responses and search events
 * into new ICPickReplacementState values and effects. onContainerEvent must store a container
 * first, because onReplacementChosenFromItemDetails reads the success module from it. A save
 * response is stored in sendRequestState and then branched on. Loading emits no effects. Content
 * and a 403 error both emit ReplacementChoiceSaved followed by Done.
 */
package com.instacart.client.replacements.choice

import arrow.core.Option
import com.instacart.client.api.isErrorCode
import com.instacart.client.api.modules.ICModules
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent
import com.instacart.formula.Next
import com.instacart.formula.Reducers
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICPickReplacementReducers : Reducers<ICPickReplacementState, ICPickReplacementEffect>() {

    fun onContainerEvent(event: ICContainerEvent<ICLoggedInAppConfiguration>) = withoutEffects { state ->
        state.copy(containerEvent = event)
    }

    /**
     * State stays unchanged. SaveReplacementChoice is always emitted, and
     * PickedReplacementFromItemDetails is added only when the choice carries a computed item
     * module. successModule stays null until a container with content holding that module type has
     * been stored.
     */
    fun onReplacementChosenFromItemDetails(replacementChoice: ICReplacementChoice) = onlyEffects { state ->
        val successModule = state.containerEvent
            ?.containerEvent
            ?.contentOrNull()
            ?.findModuleOfType(ICModules.TYPE_ORDER_SUCCESS_REPLACEMENT_CHOICE)

        buildSet {
            add(
                ICPickReplacementEffect.SaveReplacementChoice(
                    choice = replacementChoice.replacementPayload
                )
            )

            replacementChoice.computedItemModule?.let { module ->
                add(
                    ICPickReplacementEffect.PickedReplacementFromItemDetails(
                        itemModule = module,
                        replacementModule = successModule
                    )
                )
            }
        }
    }

    fun onReplacementRequest(response: UCT<ICReplacementChoice>) = reduce { state ->
        val nextState = state.copy(sendRequestState = response)
        when (val lce = response.asLceType()) {
            is Type.Loading.UnitType -> {
                Next(nextState, emptySet())
            }
            is Type.Content -> Next(
                nextState,
                setOf(
                    ICPickReplacementEffect.ReplacementChoiceSaved(response),
                    ICPickReplacementEffect.Done
                )
            )
            is Type.Error.ThrowableType -> {
                val error = response.errorOrNull()
                // A 403 response is handled like a saved choice.
                val effects: Set<ICPickReplacementEffect> = if (error?.isErrorCode(403) == true) {
                    setOf(
                        ICPickReplacementEffect.ReplacementChoiceSaved(response),
                        ICPickReplacementEffect.Done
                    )
                } else {
                    // Any error other than 403 only records the failure in sendRequestState and
                    // emits nothing.
                    emptySet()
                }

                Next(nextState, effects)
            }
            else -> error("this should not happen: $lce")
        }
    }

    /**
     * A loading or error event only updates searchState and keeps the previous searchResult.
     */
    fun onSearchEvent(event: UCT<Option<ICSearchReplacementUseCase.SearchResult>>) = reduce { state ->
        val option = event.contentOrNull()
        // Content of Some(result) yields result, while content of None yields null. For example,
        // content None clears searchResult to null and emits SearchResultReceived(null).
        val searchResult = option?.orNull()
        val nextState = when {
            // A null option means the event had no content (loading or error), so the previous
            // searchResult is kept.
            option != null -> state.copy(searchState = event, searchResult = searchResult)
            else -> state.copy(searchState = event)
        }
        when {
            option != null -> Next(nextState, setOf(ICPickReplacementEffect.SearchResultReceived(searchResult)))
            else -> Next(nextState, emptySet())
        }
    }
}
