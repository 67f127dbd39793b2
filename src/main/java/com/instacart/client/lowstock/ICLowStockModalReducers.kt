/*
 * Defines the low-stock modal's state transitions, each returning the next ICLowStockModalState
 * plus a set of effects. Handlers built with reduce may change state and emit effects, onlyEffects
 * handlers keep state and only emit effects, and withoutEffects handlers only change state.
 * onContainerLoaded and onModuleLoaded fill in the container and original item that the other
 * handlers read. Until a content container arrives, container-dependent effects are dropped, and
 * most exit paths also emit HandleItemWithReplacement once the original item is known.
 */
package com.instacart.client.lowstock

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.core.ICOption
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.replacement.ICLowStockReplacementModule
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.containers.ICContainerEvent
import com.instacart.formula.Next
import com.instacart.formula.Reducers

class ICLowStockModalReducers : Reducers<ICLowStockModalState, ICLowStockModalEffect>() {
    data class ReplacementSelection(
        val originalItem: ICV3Item,
        val replacementItem: ICV3Item
    )

    fun onChipSelected(trait: ICOption) = reduce { state ->
        val container = state.container
        /**
         * Without a loaded container the tap is ignored, so the selection is not recorded and no
         * effect is sent.
         */
        if (container == null) {
            Next(state, emptySet())
        } else {
            // Copying into a new set leaves the previous state's set untouched; the trait is
            // toggled, so tapping a selected chip removes it.
            val newSelectedTraits = state.selectedTraits.toMutableSet()
            if (newSelectedTraits.contains(trait)) {
                newSelectedTraits.remove(trait)
            } else {
                newSelectedTraits.add(trait)
            }

            Next(
                state.copy(
                    selectedTraits = newSelectedTraits
                ),
                setOf(ICLowStockModalEffect.SuggestionToggled(container, trait.value))
            )
        }
    }

    fun onCloseModal() = onlyEffects { state ->
        buildSet {
            add(ICLowStockModalEffect.CloseModal)
            // CloseModal is emitted every time, while item handling needs an item from
            // onModuleLoaded.
            state.originalItem?.let { item ->
                add(ICLowStockModalEffect.HandleItemWithReplacement(item))
            }
        }
    }

    fun onContainerLoaded(event: ICContainerEvent<*>) = reduce { state ->
        if (event.containerEvent.isContent()) {
            Next(
                state.copy(
                    container = event.currentContainer,
                    containerEvent = event
                ),
                emptySet()
            )
        } else {
            Next(
                state.copy(
                    container = null,
                    containerEvent = null
                ),
                emptySet()
            )
        }
    }

    fun onModuleLoaded(module: ICLowStockReplacementModule) = reduce { state ->
        Next(
            state.copy(originalItem = module.item),
            emptySet()
        )
    }

    fun onOtherOptionsSelected(action: ICAction) = reduce { state ->
        val container = state.container
        if (container == null) {
            Next(state, emptySet())
        } else {
            Next(
                state.copy(
                    isOtherOptionsShown = true
                ),
                setOf(ICLowStockModalEffect.OtherOptions(container, action))
            )
        }
    }

    fun onReplacementAccept(replacementSelection: ReplacementSelection) = onlyEffects { state ->
        buildSet {
            // Approval needs a container; without one only the item-handling effect can be
            // emitted. Both ids in the payload are legacy ids.
            state.container?.let { container ->
                add(ICLowStockModalEffect.ApproveReplacement(
                    replacementPayload = ICReplacementPayload.UsersChoice.Cart(
                        legacyItemId = replacementSelection.originalItem.legacyId,
                        replacementItemId = replacementSelection.replacementItem.legacyId,
                        replacementItemName = replacementSelection.replacementItem.name
                    ),
                    container,
                    replacementSelection.replacementItem
                ))
            }
            // This uses the original item from state, not the one inside replacementSelection.
            state.originalItem?.let { originalItem ->
                add(ICLowStockModalEffect.HandleItemWithReplacement(originalItem))
            }
        }
    }

    fun onReplacementSavedFromOutsideModal(replacementPayload: ICReplacementPayload?) = onlyEffects { state ->
        buildSet {
            add(ICLowStockModalEffect.ReplacementSavedFromOutsideModal)

            // A null payload also passes this check, since null is not DoNotReplace; only an
            // explicit DoNotReplace leaves just ReplacementSavedFromOutsideModal.
            if (replacementPayload !is ICReplacementPayload.DoNotReplace) {
                state.originalItem?.let { originalItem ->
                    add(ICLowStockModalEffect.HandleItemWithReplacement(originalItem))
                }
            }
        }
    }

    fun onSaveSpecialInstructions(originalItem: ICV3Item) = onlyEffects { state ->
        buildSet {
            // Trait labels go into the payload and values into selectedSuggestionValues; with no
            // traits the payload suggestions become null while the value list is empty. The
            // argument item supplies the legacy id, whereas the state's item drives the handling
            // effect.
            state.container?.let { container ->
                add(ICLowStockModalEffect.SaveSpecialInstructions(
                    container = container,
                    replacementPayload = ICReplacementPayload.ShoppersChoice.Cart(
                        legacyItemId = originalItem.legacyId,
                        specialInstructions = state.specialInstructions,
                        suggestions = state.selectedTraits.map { it.label }.ifEmpty { null }
                    ),
                    selectedSuggestionValues = state.selectedTraits.map { it.value }
                ))
            }
            state.originalItem?.let { item ->
                add(ICLowStockModalEffect.HandleItemWithReplacement(item))
            }
        }
    }

    fun onSpecialInstructionsEntered(specialInstructions: String?) = withoutEffects { state ->
        if (specialInstructions != null) {
            state.copy(
                specialInstructions = specialInstructions
            )
        } else {
            state
        }
    }
}
