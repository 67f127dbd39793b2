/*
 * Queues incoming operations by configuration, runs each queued one, and reports progress on an
 * outgoing relay. Operations pushed to requestRelay are added to the state map according to their
 * configuration's policy, and an event with a null result is published. Each evaluation declares
 * one stream for every pending operation. When a stream emits, that operation leaves its queue and
 * an event carrying the result is published.
 */
package com.instacart.client.api.store

import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.rxjava3.toCT
import io.reactivex.rxjava3.core.Observable

/**
 * A formula whose goal is to take requests in and, on a per-config basis, run each
 * request and map its events out of the system.
 */
class ICProcessorFormula(
   private val schedulers: ICAppSchedulers
) : Formula<Unit, ICProcessorFormula.ProcessorState, ICProcessorFormula.ProcessorState>() {

   override fun initialState(input: Unit): ProcessorState = ProcessorState()

   /**
    * Input side: each accepted operation is queued by the onEvent handler in evaluate.
    */
   internal val requestRelay = PublishRelay.create<ICOperation>()
   /**
    * Output side: receives one event per queued operation and one per emitted result.
    */
   internal val eventRelay = PublishRelay.create<ICProcessorEvent>()

   override fun Snapshot<Unit, ProcessorState>.evaluate(): Evaluation<ProcessorState> {
      return Evaluation(
         output = state,
         updates = context.updates {
            // Streams are keyed by the configuration and request pair, so the set of streams
            // follows whatever is left in pendingRequests.
            state.pendingRequests.forEach { (configuration, operations) ->
               operations.forEach { operation ->
                  events(
                     RxStream.fromObservable(operation.configuration to operation.request) {
                        applyDebounce(operation, configuration.debounce)
                           .toCT()
                     }
                  ) { result ->
                     val newState = state.update(configuration) {
                        this - operation
                     }
                     // The event carries newState, so listeners see the queue after this operation
                     // was removed.
                     transition(newState) {
                        eventRelay.accept(
                           ICProcessorEvent(
                              newState = newState,
                              operation = operation,
                              result = result
                           )
                        )
                     }
                  }
               }
            }
            onEvent(
               RxStream.fromObservable { requestRelay }
            ) { operation ->
               val config = operation.configuration
               val newState = state.update(operation.configuration) {
                  when (config.policy) {
                     // Given a queue of [a, b] and a new operation c, CANCEL_PREVIOUS leaves [c]
                     // while RUN_ALL leaves [a, b, c].
                     ICRequestStore.Policy.CANCEL_PREVIOUS -> {
                        // Cancel previous jobs on the queue
                        listOf(operation)
                     }
                     ICRequestStore.Policy.RUN_ALL -> this + operation
                  }
               }
               // A null result marks that the operation was only queued, not finished.
               transition(newState) {
                  eventRelay.accept(
                     ICProcessorEvent(
                        newState = newState,
                        operation = operation,
                        result = null
                     )
                  )
               }
            }
         }
      )
   }

   private fun applyDebounce(
      operation: ICOperation,
      debounce: ICRequestStore.Debounce?
   ): Observable<Any> {
      // With a debounce, init runs on the main scheduler only after the timer fires.
      return if (debounce != null) {
         Observable.timer(debounce.time, debounce.unit)
            .observeOn(schedulers.main)
            .flatMapSingle { operation.init.invoke() }
            as Observable<Any>
      } else {
         // Without a debounce, init is invoked as soon as this method is called.
         operation.init.invoke().toObservable() as Observable<Any>
      }
   }

   private fun ProcessorState.update(
      configuration: ICRequestStore.Configuration,
      update: List<ICOperation>.() -> List<ICOperation>
   ): ProcessorState {
      // An empty result deletes the configuration's entry, so the map holds only non-empty queues.
      return operations(configuration).update().let { requests ->
         copy(pendingRequests = if (requests.isEmpty()) {
            pendingRequests - configuration
         } else {
            pendingRequests + (configuration to requests)
         })
      }
   }

   data class ProcessorState(
      /**
       * We keep track of queues and their requests because streams that fire on a
       * [Transition] for a stream's [Observable] will remove that operation so they
       * can be kicked off again, if the ids are the same.
       */
      val pendingRequests: Map<ICRequestStore.Configuration, List<ICOperation>> = emptyMap()
   ) {
      /**
       * Configurations with no entry yield an empty list, so update lambdas treat absent and empty
       * queues alike.
       */
      fun operations(configuration: ICRequestStore.Configuration): List<ICOperation> {
         return pendingRequests[configuration] ?: emptyList()
      }
   }
}
