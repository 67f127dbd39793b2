/*
 * Drives a delivery-details screen: evaluate builds a render model from State and wires callbacks
 * that edit the instruction text and the unattended flag, go to rescheduling, or close. A child
 * query formula feeds order data into State and refreshes the editable fields whenever that data
 * has content. Tapping update pushes a payload into a relay, where switchMap runs the save use
 * case and yields Loading, then Content or a retryable error. Each result is stored in
 * updateInstructionsLce, and a toast is shown on success.
 */
package com.instacart.client.orderstatus.deliverydetails

import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.v2.ICSaveOrderResponse
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusAnalytics
import com.instacart.client.orderstatus.ICOrderStatusQueryFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICDeliveryDetailsFormula(
  private val resources: ICResourceLocator,
  private val renderModelGenerator: ICDeliveryDetailsRenderModelGenerator,
  private val updateUseCase: ICUpdateInstructionsUseCase,
  private val dataFormula: ICOrderStatusQueryFormula,
  private val analytics: ICOrderStatusAnalytics
) : Formula<ICDeliveryDetailsFormula.Input, ICDeliveryDetailsFormula.State, ICDeliveryDetailsRenderModel>() {

  data class Input(
    val orderId: String,
    val deliveryId: String,

    val onShowToast: (message: CharSequence) -> Unit,
    val onNavigateToReschedule: (orderId: String, deliveryId: String) -> Unit,
    val onClose: () -> Unit
  )

  /**
   * Starts in Loading with the unattended choice on and no save result; a null
   * updateInstructionsLce means no save has been started yet.
   */
  data class State(
    val data: UCE<DeliveryQuery.Data, ICRetryableException> = Type.Loading.UnitType,
    val deliveryLce: UCE<ICOrderDelivery, ICRetryableException>? = null,
    val updateInstructionsLce: UCE<ICSaveOrderResponse, ICRetryableException>? = null,
    val unattendedChoice: Boolean = true,
    val deliveryInstructions: String = "",
  )

  override fun initialState(input: Input): State = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICDeliveryDetailsRenderModel> {
    val onBack = context.callback {
      transition { input.onClose() }
    }

    val onReschedule = context.callback {
      transition { input.onNavigateToReschedule(input.orderId, input.deliveryId) }
    }

    /**
     * Each edit replaces the whole text, but a later order-data emission with non-null
     * userInstructions overwrites it.
     */
    val onInstructionEntered = context.eventCallback<String> { instructions ->
      transition(state.copy(deliveryInstructions = instructions))
    }

    val onUnattendedChoice = context.eventCallback<Boolean> { isUnattended ->
      transition(
        state.copy(
          unattendedChoice = isUnattended
        )
      )
    }

    val onUpdateInstructionsTap = context.callback {
      transition {
        // The payload copies the fields at tap time; a second tap while a save is running cancels
        // the earlier save through switchMap.
        updateInstructionsRelay.accept(
          UpdatePayload(
            orderId = input.orderId,
            instructions = state.deliveryInstructions,
            unattendedChoice = state.unattendedChoice,
          )
        )
      }
    }

    val renderModel = renderModelGenerator.toRenderModel(
      state = state,
      onReschedule = onReschedule,
      onUnattendedChoice = onUnattendedChoice,
      onInstructionEntered = onInstructionEntered,
      onUpdateInstructionsTap = onUpdateInstructionsTap,
      onBack = onBack
    )

    val updates = context.updates {
      val deliveryData = context.child(
        dataFormula,
        ICOrderStatusQueryFormula.Input(input.orderId, input.deliveryId)
      )

      // keep the latest order data and sync the editable fields with it
      events(Stream.onData(deliveryData)) { lce ->
        val data = lce.contentOrNull()
        // When the content has isUnattended = false, unattendedChoice becomes false; Loading or
        // error emissions have no content, so the current values are kept.
        transition(
          state.copy(
            data = lce,
            // set the unattendedChoice from most recent order data
            unattendedChoice = data?.orderDelivery?.isUnattended ?: state.unattendedChoice,
            deliveryInstructions = data?.orderDelivery?.userInstructions ?: state.deliveryInstructions
          )
        )
      }

      // result of saving the delivery instructions
      events(updateInstructionsStream) { networkResult ->
        transition(
          state.copy(
            updateInstructionsLce = networkResult
          )
        ) {
          // The Loading emission and error emissions have no content, so the toast is shown only
          // for a completed save.
          if (networkResult.contentOrNull() != null) {
            input.onShowToast(resources.getString(R.string.ic__order_status_update_delivery_instructions))
          }
        }
      }

      // analytics
      val screenData = state.data.contentOrNull()
      // The stream is added only once content exists, so onInit fires when the data first loads
      // rather than during the initial Loading.
      if (screenData != null) {
        events(Stream.onInit()) {
          transition { analytics.trackStatusDeliveryDetailsOpen(screenData) }
        }
      }
    }

    return Evaluation(renderModel, updates)
  }

  data class UpdatePayload(
    val orderId: String,
    val instructions: String,
    val unattendedChoice: Boolean?
  )

  private val updateInstructionsRelay = PublishRelay.create<UpdatePayload>()
  /**
   * onErrorReturn sits on the inner save stream, so a failure ends only that save and the relay
   * keeps working for later taps.
   */
  private val updateInstructionsEvents: Observable<UCE<ICSaveOrderResponse, ICRetryableException>> = updateInstructionsRelay.switchMap { payload ->
    updateUseCase.saveUserInfo(
      payload.orderId,
      payload.instructions,
      payload.unattendedChoice,
    ).map<UCE<ICSaveOrderResponse, ICRetryableException>> { Type.Content(it) }
      .startWithItem(Type.Loading.UnitType)
      .onErrorReturn {
        // Retrying pushes the same payload back into the relay, which starts the save again with
        // Loading first.
        UCE.error(
          ICRetryableException(RuntimeException()) {
            updateInstructionsRelay.accept(payload)
          }
        )
      }
  }

  private val updateInstructionsStream: Stream<UCE<ICSaveOrderResponse, ICRetryableException>> =
    object : RxStream<UCE<ICSaveOrderResponse, ICRetryableException>> {
      // The constant key keeps a single subscription across evaluations instead of subscribing
      // again on each state change.
      override fun key(): Any = Unit

      override fun observable(): Observable<UCE<ICSaveOrderResponse, ICRetryableException>> = updateInstructionsEvents
    }
}
