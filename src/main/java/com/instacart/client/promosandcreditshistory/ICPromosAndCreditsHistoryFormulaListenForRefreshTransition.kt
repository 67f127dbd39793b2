/*
 * Stores every emission of the first-page stream, whether loading, content or error, directly as
 * State.data.
 */
package com.instacart.client.promosandcreditshistory

import com.instacart.client.promosandcreditshistory.models.PromosAndCreditsHistory
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

class ICPromosAndCreditsHistoryFormulaListenForRefreshTransition(
    private val state: ICPromosAndCreditsHistoryFormula.State,
  ) : Transition<ICPromosAndCreditsHistoryFormula.Input, ICPromosAndCreditsHistoryFormula.State, UCT<PromosAndCreditsHistory>> {

  override fun TransitionContext<ICPromosAndCreditsHistoryFormula.Input, ICPromosAndCreditsHistoryFormula.State>.toResult(
    event: UCT<PromosAndCreditsHistory>
  ): Transition.Result<ICPromosAndCreditsHistoryFormula.State> {
    // Works on the state captured when the stream was registered
    val state = this@ICPromosAndCreditsHistoryFormulaListenForRefreshTransition.state
    // Replacing data wholesale drops any pages appended earlier, so a refresh restarts the list
    // from the first page. nextPageData and fetchNextPage are left as they were.
    return transition(
      state.copy(
        data = event
      )
    )
  }
}
