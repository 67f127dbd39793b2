/*
 * Handles the load-more callback by starting a next-page run only when the current content reports
 * another page and no next page is loading.
 */
package com.instacart.client.promosandcreditshistory

import com.instacart.client.logging.ICLog
import com.instacart.formula.ActionState
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICPromosAndCreditsHistoryFormulaLoadNextPageTransition : Transition<ICPromosAndCreditsHistoryFormula.Input, ICPromosAndCreditsHistoryFormula.State, Unit> {

  override fun TransitionContext<ICPromosAndCreditsHistoryFormula.Input, ICPromosAndCreditsHistoryFormula.State>.toResult(
    event: Unit
  ): Transition.Result<ICPromosAndCreditsHistoryFormula.State> {
    val historyData = state.data.contentOrNull()
    val nextCursor = historyData?.nextCursor
    // Without content yet (loading or error data) the history is null, so canFetch is false and
    // nothing is fetched.
    val canFetch = historyData?.hasNextPage == true
    // Only a next page still loading blocks another; a failed one is fetched again.
    val nextPageNotInFlight = state.nextPageData?.isLoading() != true

    return if (canFetch && nextPageNotInFlight) {
      if (ICLog.isDebugLoggingEnabled) {
        ICLog.d("Loading more data with nextCursor $nextCursor")
      }
      // Bumps the run id so the next page stream starts with the new cursor
      val previousRun = state.fetchNextPage as? ActionState.Run<*>
      // Example: after run 3, the next call yields run 4 with the current cursor. From Idle it
      // starts at 1.
      val id = if (previousRun != null) previousRun.id + 1 else 1L
      transition(
        state.copy(
          fetchNextPage = ActionState.Run(id, nextCursor)
        )
      )
    } else {
      if (ICLog.isDebugLoggingEnabled) {
        ICLog.d("Cannot load more data (nextCursor: $nextCursor, hasNext: $canFetch, canFetch $nextPageNotInFlight)")
      }
      // none() leaves state untouched, so repeated calls while a page loads are dropped.
      none()
    }
  }
}
