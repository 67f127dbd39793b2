/*
 * Drives a sort-options dialog whose state is the list of rows shown, or None while dismissed.
 * Each list from the input's open events replaces the state and opens the dialog. Selecting a row
 * dismisses it and runs ICSortDialogEffect to forward the click and log analytics.
 */
package com.instacart.client.sort

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class ICSortDialogFormula(
  val analyticsService: ICV3AnalyticsTracker
) : Formula<ICSortDialogFormula.Input, Option<List<ICSortOptionRow>>, Option<ICSortDialogRenderModel>>() {
  data class Input(
    val openEvents: Observable<List<ICSortOptionRow>>,
    val onSortOptionSelected: (ICSortOptionRow.Click) -> Unit
  )

  /**
   * None marks a closed dialog; it is the initial state and the state after any selection or
   * dismissal.
   */
  val DISMISSED: Option<List<ICSortOptionRow>> = None

  override fun Snapshot<Input, Option<List<ICSortOptionRow>>>.evaluate(): Evaluation<Option<ICSortDialogRenderModel>> {
    val snapshot = this
    // Mapping the Option means a None state yields no render model.
    return Evaluation(
      renderModel = snapshot.state.map { sortOptionRows ->
        ICSortDialogRenderModel(
          sortOptionRows,
          snapshot.context.eventCallback { click: ICSortOptionRow.Click ->
            transition(DISMISSED, ICSortDialogEffect(this, click, this@ICSortDialogFormula))
          },
          snapshot.context.callback {
            // Dismissing without a choice only clears the state, so onSortOptionSelected is not
            // called and no analytics are sent.
            transition(DISMISSED)
          }
        )
      },
      updates = snapshot.context.updates {
        // Each emission of the open events shows the dialog with the given options.
        onEvent(RxStream.fromObservable { input.openEvents }) {
          transition(Option.just(it))
        }
      }
    )
  }

  override fun initialState(input: Input): Option<List<ICSortOptionRow>> = DISMISSED
}
