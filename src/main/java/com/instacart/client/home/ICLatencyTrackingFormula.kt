/*
 * Reports a page load to performance analytics once per tracker, until a different tracker
 * arrives. Each evaluation compares the input tracker with the last one stored in state. Once the
 * status leaves LOADING, a start event stores that tracker and calls trackPageLoad only if the
 * status is LOADED. An ERROR status uses up the tracker without reporting, so a later LOADED with
 * an equal tracker is never reported.
 */
package com.instacart.client.home

import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream

class ICLatencyTrackingFormula(
  val analytics: ICPerformanceAnalyticsService,
) :
  Formula<ICLatencyTrackingFormula.Input, ICLatencyTrackingFormula.State, Unit>() {
  data class Input(
    val pageName: String,
    val otherParams: Map<String, Any?>,
    val tracker: ICElapsedTimeTracker?,
    val status: ICLatencyStatus,
  )

  /**
   * Null until the first non-LOADING input that has a tracker; it keeps only the latest one, so
   * trackers A, B, A count as new each time.
   */
  data class State(val lastClearedTracker: ICElapsedTimeTracker? = null)

  override fun initialState(input: Input) = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<Unit> {
    val snapshot = this
    return Evaluation(
      output = Unit,
      updates = snapshot.context.updates {
        val input = input
        // Example: tracker T with LOADING does nothing; T with LOADED fires once and stores T, so
        // later evaluations with T and LOADED skip this block.
        if (input.tracker != null && input.tracker != state.lastClearedTracker && input.status != ICLatencyStatus.LOADING) {
          events(StartEventStream(Unit)) {
            // Remember the tracker first, then report the load once it has finished successfully
            transition(state.copy(lastClearedTracker = input.tracker)) {
              if (input.status == ICLatencyStatus.LOADED) {
                analytics.trackPageLoad(
                  pageName = input.pageName,
                  tracker = input.tracker,
                  otherParams = input.otherParams,
                )
              }
            }
          }
        }
      }
    )
  }
}
