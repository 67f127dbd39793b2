package com.instacart.client.collections

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import kotlin.math.max

object ICCollectionsDepartmentsAndAislesFormulaUceTransition : Transition<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State, UCE<ICCollectionsRepo.ParentCollection, ICRetryableException>> {
    override fun TransitionContext<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>.toResult(callback: UCE<ICCollectionsRepo.ParentCollection, ICRetryableException>): Transition.Result<ICCollectionsDepartmentsAndAislesFormula.State> {
        // Once content has arrived, collectionEvent keeps it through later loading or error
        // events.
        val newState = state.copy(
            // track last valid full content after errors
            collectionEvent = if (state.collectionEvent.isContent() && !callback.isContent()) state.collectionEvent else callback,
        )

        // Loading and Error fall through to newState with tabIndex unchanged. Any other type
        // throws.
        when (val lce = callback.asLceType()) {
            is Type.Loading.UnitType -> {

            }
            is Type.Content -> {
                val formulaState = newState.copy(
                    // this is first time we're getting the tab so we need to select it "proper" way
                    tabIndex = if (state.tabIndex == -1) {
                        val collection = lce.value.collection
                        var foundTabIndex = -1

                        // Tab 0 is the parent itself, and children start at tab 1. For example, if
                        // childSlug matches the child at index 2, the result is tab 3.
                        when (collection.parentCollection) {
                            null -> {
                                // parent collection was opened
                                when (input.childSlug) {
                                    null -> {
                                        // no child navigation requested so let's select first tab
                                        foundTabIndex = 0
                                    }
                                    else -> {
                                        // navigation with child was requested find index of first child that matches slug, plus one
                                        collection.childCollections.forEachIndexed { index, childCollection ->
                                            if (foundTabIndex == -1 && childCollection.fragments.collectionFields.slug == input.childSlug) {
                                                // The foundTabIndex == -1 check makes the first
                                                // matching child win over later duplicates.
                                                foundTabIndex = index + 1
                                            }
                                        }

                                        // if selection is not present we fallback to first
                                        foundTabIndex = max(0, foundTabIndex)
                                    }
                                }
                            }
                            else -> {
                                // child collection was opened directly, selection is direct child of parent collection
                                val id = collection.fragments.collectionFields.id
                                // The opened child's id is looked up among the parent's children,
                                // so the same offset of one applies.
                                lce.value.children.forEachIndexed { index, parentCollection ->
                                    if (foundTabIndex == -1 && parentCollection.id == id) {
                                        foundTabIndex = index + 1
                                    }
                                }
                                // if selection is not present we fallback to first
                                foundTabIndex = max(0, foundTabIndex)
                            }
                        }

                        // No match leaves -1, which is clamped to 0, the parent tab.
                        foundTabIndex
                    } else {
                        state.tabIndex
                    }
                )

                return transition(formulaState)
            }
            is Type.Error -> {}
            else -> error("this should not happen: $lce")
        }
        return transition(newState)
    }
}
