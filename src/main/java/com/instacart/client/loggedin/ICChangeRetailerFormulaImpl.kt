/*
 * Tracks one pending retailer change and completes it once the user bundle reports the requested
 * retailer. The event callback compares each request with the retailer in the child configuration.
 * A request for the same retailer succeeds at once, while a different one is stored as pending and
 * handed to the change-retailer use case. While an event is pending, the formula listens to bundle
 * content events. When a bundle's current retailer matches, it clears the pending event and posts
 * the success callback.
 */
package com.instacart.client.loggedin

import android.os.Handler
import android.os.Looper
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.logging.ICLog
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.rxjava3.onlyContentEventsUCT

internal class ICChangeRetailerFormulaImpl(
    private val configurationFormula: ICLoggedInConfigurationFormula,
    private val userBundleManager: ICUserBundleManager,
    private val changeRetailerUseCase: ICChangeRetailerUseCase
) : Formula<Unit, ICChangeRetailerFormulaImpl.State, ICChangeRetailerFormula.Output>(),
    ICChangeRetailerFormula {

  /**
   * A non-null pendingEvent marks a change that has started but is not yet confirmed. A later
   * event for another retailer replaces it, dropping the earlier callback.
   */
  data class State(
      val pendingEvent: ICChangeRetailerFormula.ChangeRetailerEvent? = null,
  )

  override fun initialState(input: Unit): State {
    return State()
  }

  override fun Snapshot<Unit, State>.evaluate(): Evaluation<ICChangeRetailerFormula.Output> {
    val currentConfiguration = context.child(configurationFormula, Unit)
    // This is null while the configuration has no value or bundle; events arriving then are only
    // logged.
    val currentRetailerId = currentConfiguration.value?.bundle?.currentRetailerId
    val changeRetailerEvent = context.eventCallback<ICChangeRetailerFormula.ChangeRetailerEvent> { event ->
      if (currentRetailerId == null) {
        transition {
          ICLog.w("Invoked change retailer event when current retailer is null")
        }
      } else if (currentRetailerId == event.retailerId) {
        // retailer already active, notify success
        transition { event.postSuccessCallback() }
      } else {
        // Storing the event turns on the bundle listener below. The use case returns nothing, so
        // success is detected only through the bundle.
        transition(state.copy(pendingEvent = event)) {
          changeRetailerUseCase.fireAndForget(
              retailerId = event.retailerId,
              serviceType = event.serviceType,
              showSplash = event.showSplash
          )
        }
      }
    }
    return Evaluation(
        output = ICChangeRetailerFormula.Output(
          onChangeRetailerEvent = changeRetailerEvent,
          isChangingRetailer = state.pendingEvent != null
        ),
        updates = context.updates {
          // The listener exists only while an event is pending. Bundles for other retailers are
          // ignored; for example, a pending "b" waits through bundles reporting "a".
          state.pendingEvent?.let { pendingEvent ->
            val bundleStream = RxStream.fromObservable {
              userBundleManager.bundleEventStream.onlyContentEventsUCT()
            }
            onEvent(bundleStream) { bundle ->
              if (bundle.currentRetailerId == pendingEvent.retailerId) {
                transition(state.copy(pendingEvent = null)) {
                  pendingEvent.postSuccessCallback()
                }
              } else {
                none()
              }
            }
          }
        }
    )
  }

  // Runs the success callback on the main thread
  private fun ICChangeRetailerFormula.ChangeRetailerEvent.postSuccessCallback() {
    // A Handler on the main looper posts the callback, so it runs on the main thread whatever
    // thread triggered it.
    Handler(Looper.getMainLooper()).post { successCallback.invoke() }
  }
}
