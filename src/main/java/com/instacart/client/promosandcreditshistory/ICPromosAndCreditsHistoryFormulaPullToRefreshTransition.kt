/*
 * Handles pull-to-refresh by replacing fetchInitialPage with a run whose id is one higher, which
 * evaluate sees as a new stream key.
 */
package com.instacart.client.promosandcreditshistory

import com.instacart.formula.ActionState
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICPromosAndCreditsHistoryFormulaPullToRefreshTransition: Transition<ICPromosAndCreditsHistoryFormula.Input, ICPromosAndCreditsHistoryFormula.State, Unit> {

  override fun TransitionContext<ICPromosAndCreditsHistoryFormula.Input, ICPromosAndCreditsHistoryFormula.State>.toResult(
    event: Unit
  ): Transition.Result<ICPromosAndCreditsHistoryFormula.State> {
    // Bumps the run id so the initial page stream restarts
    val previousRun = state.fetchInitialPage as? ActionState.Run<*>
    // The fallback to 1 applies only when the state is not a run. Otherwise run 1 becomes 2 and
    // run 2 becomes 3.
    val id = if (previousRun != null) previousRun.id + 1 else 1L
    return transition(
      state.copy(
        fetchInitialPage = ActionState.Run(id, Unit)
      )
    )
  }
}
