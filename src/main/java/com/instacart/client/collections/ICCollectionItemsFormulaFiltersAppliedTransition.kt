/*
 * Applies sort and filter selections from the filter event bus to state, but only when the event
 * targets the page currently shown.
 */
package com.instacart.client.collections

import com.instacart.client.sortfilter.ICSortFilterSelections
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICCollectionItemsFormulaFiltersAppliedTransition(
    private val formula: ICCollectionItemsFormula
) : Transition<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State, Pair<String, ICSortFilterSelections>> {
  override fun TransitionContext<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State>.toResult(
      event: Pair<String, ICSortFilterSelections>
  ): Transition.Result<ICCollectionItemsFormula.State> = with(formula) {
    // The first element of the pair is matched against the aisle slug or the shelf subject id of
    // the current presentation.
    val (sourceLoadId, sortFilterSelections) = event
    // Events for aisle or shelf pages that are not the current one are ignored with none(). So are
    // events for any other presentation type, such as an aisle carousel.
    when (val type = input.collectionPresentation) {
      is ICCollectionItemsFormula.CollectionPresentation.AislePage -> {
        // Make sure we only react on the event for the same aisle
        if (sourceLoadId == type.aisleSlug) {
          transition(state.copy(selections = sortFilterSelections))
        } else {
          none()
        }
      }
      is ICCollectionItemsFormula.CollectionPresentation.ShelfPage -> {
        // Make sure we only react on the event for the same shelf
        if (sourceLoadId == type.subjectId) {
          transition(state.copy(selections = sortFilterSelections))
        } else {
          none()
        }
      }
      else -> none()
    }
  }
}
