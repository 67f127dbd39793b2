/*
 * Folds each emission of the next-page stream into the formula's state. Loading and error
 * emissions only land in nextPageData, which the load-next-page transition checks before starting
 * another fetch, while content is appended to the existing data.
 */
package com.instacart.client.promosandcreditshistory

import com.instacart.client.promosandcreditshistory.models.PromosAndCreditsHistory
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICPromosAndCreditsHistoryFormulaFetchNextPageTransition(
    private val state: ICPromosAndCreditsHistoryFormula.State,
  ) : Transition<ICPromosAndCreditsHistoryFormula.Input, ICPromosAndCreditsHistoryFormula.State, UCT<PromosAndCreditsHistory>> {

  override fun TransitionContext<ICPromosAndCreditsHistoryFormula.Input, ICPromosAndCreditsHistoryFormula.State>.toResult(
    event: UCT<PromosAndCreditsHistory>
  ): Transition.Result<ICPromosAndCreditsHistoryFormula.State> {
    // Works on the state captured when the stream was registered
    val state = this@ICPromosAndCreditsHistoryFormulaFetchNextPageTransition.state
    return when (val uct = event.asLceType()) {
      is Type.Loading.UnitType -> {
        transition(
          state.copy(
            nextPageData = event
          )
        )
      }
      is Type.Content -> {
        // When data already holds content, the merged history keeps the old nodes followed by the
        // new ones and takes the cursor, hasNextPage and empty-state strings from the new page.
        // For example, 20 old nodes plus 10 new ones give 30, with the newest cursor.
        val nextPageData = uct.value
        val stateData = state.data
        val newData: UCT<PromosAndCreditsHistory> = when (val uct = stateData.asLceType()) {
          is Type.Loading.UnitType -> uct
          is Type.Content -> {
            Type.Content(
              PromosAndCreditsHistory(
                "",
                nextPageData.nextCursor,
                nextPageData.hasNextPage,
                nextPageData.noCreditHistoryTitle,
                nextPageData.noCreditHistorySubtitle,
                uct.value.nodes + nextPageData.nodes
              )
            )
          }
          is Type.Error.ThrowableType -> uct
          else -> {
            error("this should not happen: $uct")
          }
        }
        // Clearing nextPageData after a merge means the next load-more call is no longer blocked.
        transition(
          state.copy(
            data = newData,
            nextPageData = null
          )
        )
      }
      is Type.Error.ThrowableType -> {
        transition(
          state.copy(
            nextPageData = event
          )
        )
      }
      else -> {
        error("this should not happen: $uct")
      }
    }
  }
}
