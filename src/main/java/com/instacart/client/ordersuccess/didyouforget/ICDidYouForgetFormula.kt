/*
 * Drives a post-checkout module that shows suggested items, lets the user change each one's
 * quantity, and adds those quantities to the placed order. Picker and quick-add callbacks push
 * each change into pickerRelay, which updates the local quantity state, and into a per-item
 * request relay kept in sendRequestsRelays. Each evaluation subscribes every request relay,
 * debounces it, and sends the latest quantity through ICAddToOrderUseCase, recording successful
 * results as validated quantities. Items, quantities and the open picker id live in State and are
 * turned into render models by ICDidYouForgetRenderModelGenerator.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.interaction.interactions.ICOrderSuccessAddToOrderInteractionData
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.grid.ICAsyncDependencyService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.ordersuccess.ICOrderSuccessAnalyticsService
import com.instacart.client.ordersuccess.ICOrderSuccessRelay
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class ICDidYouForgetFormula(
  internal val relay: ICOrderSuccessRelay,
  internal val resources: ICResourceLocator,
  internal val asyncDependencyService: ICAsyncDependencyService,
  internal val schedulers: ICAppSchedulers,
  internal val dataService: ICDidYouForgetDataService,
  private val renderModelGenerator: ICDidYouForgetRenderModelGenerator,
  private val addToOrderUseCase: ICAddToOrderUseCase,
  internal val analytics: ICOrderSuccessAnalyticsService,
  internal val dialogFactory: ICDialogRenderModelFactory,
) : ICModuleFormula<ICDidYouForget, ICDidYouForgetFormula.State>() {

  /**
   * Each emission clears the fetched items in evaluate.
   */
  internal val retryRelay = PublishRelay.create<Unit>()
  internal val pickerRelay = PublishRelay.create<ItemUpdate>()
  /**
   * Keyed by item id, with relays created lazily by the quantity callbacks.
   */
  internal val sendRequestsRelays = mutableMapOf<String, PublishRelay<ItemRequest>>()

  override fun initialState(input: ICComputedModule<ICDidYouForget>): State = State()

  override fun Snapshot<ICComputedModule<ICDidYouForget>, State>.evaluate(): Evaluation<List<Any>> {
    // Unlike the other callbacks, this one is not built with context.callback, so it changes state
    // only through the relays.
    val onQuantityPickerChange: (ICV3Item) -> (ICItemQuantity) -> Unit = { item ->
      { quantity ->
        // The item's request relay exists before the quantity's transition, so the evaluation that
        // follows subscribes it before this request is sent.
        val requests = sendRequestsRelays.getOrPut(item.id) { PublishRelay.create() }
        // The same quantity goes to local state at once and to the network after the debounce
        // below.
        pickerRelay.accept(ItemUpdate(item, quantity))
        requests.accept(ItemRequest(item, item.addToOrderInteraction, quantity))
      }
    }

    // Closes the quantity picker.
    val onFocusLost: (ICV3Item) -> () -> Unit = { item ->
      context.callback(item.id) {
        transition(state.copy(openPickerItemId = ""))
      }
    }

    val onQuickAddTap: (ICV3Item) -> () -> Unit = { item ->
      {
        val current = state.quantities[item] ?: ICItemQuantity.EMPTY
        // Starts from ICItemQuantity.EMPTY when the item has no local quantity, so a stored value
        // of 2 becomes 3.
        val quantity = current.copy(value = current.value + BigDecimal.ONE)
        // The item's request relay exists before the quantity's transition, so the evaluation that
        // follows subscribes it before this request is sent.
        val requests = sendRequestsRelays.getOrPut(item.id) { PublishRelay.create() }
        pickerRelay.accept(ItemUpdate(item, quantity))
        requests.accept(ItemRequest(item, item.addToOrderInteraction, quantity))
      }
    }

    // Opens the quantity picker for the tapped item.
    val onBadgeTap: (ICV3Item) -> () -> Unit = { item ->
      context.callback(item.id) {
        transition(state.copy(openPickerItemId = item.id))
      }
    }

    // Receives the callback factories rather than callbacks so each rendered item can bind its own
    // item.
    val models = renderModelGenerator.toRenderModels(
      state = state,
      onQuantityPickerChange = onQuantityPickerChange,
      onFocusLost = onFocusLost,
      onQuickAddTap = onQuickAddTap,
      onBadgeTap = onBadgeTap,
    )

    return Evaluation(
      output = models,
      updates = context.updates {
        // Transitions run on the main scheduler because of observeOn.
        events(RxStream.fromObservable {
          dataService.fetch(input).observeOn(schedulers.main)
        }) { items ->
          transition(state.copy(items = items))
        }
        // Keys are ICV3Item values, so a later update for an equal item replaces the earlier
        // quantity.
        events(RxStream.fromObservable { pickerRelay }) { update ->
          transition(state.copy(quantities = state.quantities + (update.item to update.quantity)))
        }
        events(RxStream.fromObservable { retryRelay }) {
          transition(state.copy(items = null))
        }
        // Each map entry yields its own stream, named by item id so the streams stay apart.
        sendRequestsRelays.forEach { entry ->
          // Waits for the quantity to settle before sending the add to order request.
          val requests = entry.value
            .debounce(700, TimeUnit.MILLISECONDS)
            .switchMap {
              addToOrderUseCase.addToOrder(
                item = it.item,
                interaction = it.interaction,
                quantity = it.quantity,
              ).map { result -> result to it }
            }
            .observeOn(schedulers.main)
          events(RxStream.fromObservable("data requests for item : ${entry.key}") { requests }) { (result, request) ->
            if (result.contentOrNull() != null) {
              transition(state.copy(validatedQuantities = state.validatedQuantities + (request.item to request.quantity)))
            } else {
              none()
            }
          }
        }
      }
    )
  }

  /**
   * quantities holds what the user picked, validatedQuantities what add-to-order accepted, and
   * items stays null until the fetch emits.
   */
  data class State(
    val quantities: Map<ICV3Item, ICItemQuantity> = emptyMap(),
    val validatedQuantities: Map<ICV3Item, ICItemQuantity> = emptyMap(),
    val openPickerItemId: String = "",
    val items: List<ICV3Item>? = null
  )

  data class ItemUpdate(val item: ICV3Item, val quantity: ICItemQuantity)

  /**
   * Carries the item's add-to-order interaction so the use case can send it with the quantity.
   */
  data class ItemRequest(
    val item: ICV3Item,
    val interaction: ICOrderSuccessAddToOrderInteractionData,
    val quantity: ICItemQuantity
  )
}
