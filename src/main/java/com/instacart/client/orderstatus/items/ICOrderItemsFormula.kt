/*
 * Turns an order's item data into a render model for an order-items screen, showing either a flat
 * list or sectioned rows depending on delivery progress. Each evaluation builds callbacks first,
 * runs the child query formula with the order and delivery ids, then maps its loading, content or
 * error result into a list of rows. Visibility events from the screen travel through a shared
 * relay into the child query formula. The title is computed separately from the same query
 * content.
 */
package com.instacart.client.orderstatus.items

import com.instacart.design.compose.atoms.text.toTextSpec

import com.instacart.client.orderstatus.items.section.section
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.logging.ICLog
import com.instacart.client.orderstatus.items.item.ICOrderItemSpec
import com.instacart.client.orderstatus.items.outputs.DeliveryState
import com.instacart.client.orderstatus.items.outputs.ICOrderItemsOutputFactory
import com.instacart.client.orderstatus.items.outputs.shopped.ICShoppedItemsOutputFactory
import com.instacart.client.orderstatus.items.section.ICQtyNameAndNameText
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.instacart.client.lce.utils.ICRetryableException

/**
 * Holds no state of its own beyond the relay field, so one instance shares that relay across every
 * evaluation and input it is run with.
 */
class ICOrderItemsFormula(
  private val outputFactory: ICOrderItemsOutputFactory,
  private val dataFormula: ICOrderItemsQueryFormula,
  performanceAnalytics: ICPerformanceAnalyticsService
) : Formula<ICOrderItemsFormula.Input, ICOrderItemsFormula.State, ICOrderItemsRenderModel>() {
  /**
   * The onClose callback is invoked from the back transition, so the caller owns what closing
   * means.
   */
  data class Input(
    val orderId: String,
    val deliveryId: String,
    val onClose: () -> Unit
  )

  data class State(
    val someId: String = ""
  )

  /**
   * Carries the item id used when a row requests navigation.
   */
  sealed class Navigation {
    data class Item(val v3ItemId: String) : Navigation()
  }

  /**
   * Built fresh on each evaluation and handed to the output factories so every row reports back
   * through the same callbacks.
   */
  data class Functions(
    val onBack: () -> Unit,
    val onDisplayed: (ICOrderItemsQueryFormula.LifecycleEvent) -> Unit,
    val onNavigate: (Navigation) -> Unit
  )

  /**
   * A BehaviorRelay replays its latest event to new subscribers, so a query subscribing after the
   * screen reported a lifecycle event still receives that event.
   */
  private val visibilityRelay = BehaviorRelay.create<ICOrderItemsQueryFormula.LifecycleEvent>()

  /**
   * Produces a row list wrapped in the same loading, content or error shape as the query result,
   * plus a title taken from the raw query content.
   */
  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderItemsRenderModel> {
    val snapshot = this
    val functions = Functions(
      onBack = snapshot.context.callback<Unit> {
        transition {
          input.onClose()
        }
      },
      onDisplayed = snapshot.context.onEvent<ICOrderItemsQueryFormula.LifecycleEvent> { event ->
        transition {
          // Pushing into the relay is how the child query learns about screen lifecycle, since the
          // relay is passed as its lifecycleEvents input below.
          visibilityRelay.accept(event)
        }
      },
      onNavigate = snapshot.context.onEvent<Navigation> { event ->
        none()
      }
    )

    /**
     * Both the row list and the title are derived from this single child result.
     */
    val dataUce = snapshot.context.child(
      dataFormula,
      ICOrderItemsQueryFormula.Input(
        orderId = snapshot.input.orderId,
        deliveryId = snapshot.input.deliveryId,
        lifecycleEvents = visibilityRelay
      )
    )
    /**
     * Loading and error results pass through unchanged, and any other type throws, so only content
     * is ever transformed into rows.
     */
    val itemsUce: UCE<List<Any>, ICRetryableException> = when(val type = dataUce.asLceType()) {
      is Type.Loading.UnitType -> type
      is Type.Content -> {
        val data = type.value
        // Checks run in order. For example, a delivery whose workflowState is picking counts as
        // Shopping even if it permits editing items, and a delivery that is neither in those
        // states nor editable is treated as Shopped.
        val deliveryState = when {
          setOf(
            "picking",
            "verifying_replacements"
          ).contains(data.orderDelivery.workflowState) -> DeliveryState.Shopping

          data.orderDelivery.actions.permittedActions.contains(OrdersOrderAction.EDITEXISTINGITEMS) -> DeliveryState.Initial

          else -> DeliveryState.Shopped
        }
        Type.Content(
          when(deliveryState) {
            // While shopping is in progress, content is reported with no rows at all.
            DeliveryState.Shopping -> emptyList()
            DeliveryState.Initial -> outputFactory.tobeShoppedItemsOutputFactory.output(snapshot, data, functions)
            // Shopped orders are grouped into found, replaced and refunded sections.
            DeliveryState.Shopped -> ArrayList<Any>().apply {
              val shoppedItemsFactory = outputFactory.shoppedItemsFactory

              // Without order changes the apply block returns early, so the result is content with
              // an empty list rather than an error.
              val orderChanges = data.orderDelivery.orderItemCollection.orderChanges
                  ?: run {
                    ICLog.e("no order changes for ${data.orderDelivery.id}, ${data.orderDelivery.workflowState} ")
                    return@apply
                  }

              val found = orderChanges.adjustment
              val shopped = orderChanges.shopped
              // The found header counts adjustments and shopped ids together, so with 2 adjusted
              // and 3 shopped ids it shows 5, even if some of those ids later fail to match an
              // item.
              if (found.isNotEmpty() || shopped.isNotEmpty()) {
                val items = data.orderDelivery.orderItems
                section(ICQtyNameAndNameText(found.size + shopped.size, R.plurals.ic_order_item__item_found),
                  Icons.Approved,
                  "found"
                )
                // Each id is matched against orderItems with a linear search. An unmatched id is
                // logged and skipped, and the loop continues with the next id.
                found.forEach { itemId ->
                  val item = items.firstOrNull { it.id == itemId }
                    ?: run {
                      ICLog.e("missing item $itemId")
                      return@forEach
                    }
                  val orderItem = item.currentItem.fragments.orderItem
                  val viewSection = orderItem.viewSection
                  // The key suffix keeps keys distinct when the same item id appears in several
                  // sections, for example "7- adjusted" versus "7- replacement".
                  add(
                    shoppedItemsFactory.itemSpecFactory.item(
                      snapshot = snapshot,
                        orderItem = orderItem,
                        key = "$itemId- adjusted",
                        replacement = viewSection.adjustedStatusString?.let {
                          // An adjustment badge appears only when the view section supplies an
                          // adjusted status string, and otherwise the row has no replacement
                          // label.
                          ICOrderItemSpec.Replacement(
                            label = it.toTextSpec(),
                            icon = Icons.Adjustment
                          )
                        },
                        bottomSuffixPrice = viewSection.lineThroughPriceString?.toTextSpec(),
                        functions = functions
                      )
                  )
                }
                // Shopped rows carry no replacement label and pass no bottom suffix price.
                shopped.forEach { itemId ->
                  val item = items.firstOrNull { it.id == itemId }
                      ?: run {
                        ICLog.e("missing item $itemId")
                        return@forEach
                      }
                  val orderItem = item.currentItem.fragments.orderItem
                  add(
                      shoppedItemsFactory.itemSpecFactory.item(
                        snapshot = snapshot,
                            orderItem = orderItem,
                            key = "$itemId- found",
                            replacement = null,
                            functions = functions
                        )
                  )
                }
              }

              val replacement = orderChanges.replacement
              if (replacement.isNotEmpty()) {
                val items = data.orderDelivery.orderItems

                section(ICQtyNameAndNameText(replacement.size, R.plurals.ic_order_item__replacements_items),
                  Icons.Replace,
                  "replace"
                )
                // Replacement changes point at items through orderItemId rather than holding the
                // id directly, unlike the found and shopped lists.
                replacement.forEach { changeRef ->
                  val itemChange = changeRef.fragments.itemChange
                  val item = items.firstOrNull { it.id == itemChange.orderItemId }
                    ?: run {
                      ICLog.e("missing item $itemChange")
                      return@forEach
                    }
                  val orderItem = item.currentItem.fragments.orderItem
                  // The row shows currentItem, while its label is built from the name on
                  // item.item's order-item fragment.
                  val replacementFor = item.item.fragments.orderItem
                  add(
                      shoppedItemsFactory.itemSpecFactory.item(
                        snapshot = snapshot,
                            orderItem = orderItem,
                            key = "${item.id}- replacement",
                            replacement = ICOrderItemSpec.Replacement(
                              label = replacementFor.name.let {
                                ICShoppedItemsOutputFactory.ReplacementFor(it)
                              },
                              icon = Icons.Replace
                            ),
                            functions = functions
                        )
                  )
                }
              }

              // Refund rows reuse the same lookup-and-skip pattern and set no bottom suffix price.
              if (orderChanges.refund.isNotEmpty()) {
                val items = data.orderDelivery.orderItems

                section(ICQtyNameAndNameText(orderChanges.refund.size, R.plurals.ic_order_item__refunds),
                  Icons.Refund,
                  "refund"
                )

                orderChanges.refund.forEach { changeRef ->
                  val itemChange = changeRef.fragments.itemChange
                  val item = items.firstOrNull { it.id == itemChange.orderItemId }
                      ?: run {
                        ICLog.e("missing item $itemChange")
                        return@forEach
                      }
                  val orderItem = item.currentItem.fragments.orderItem
                  add(
                      shoppedItemsFactory.itemSpecFactory.item(
                        snapshot = snapshot,
                            orderItem = orderItem,
                            key = "${item.id}- refund",
                            bottomSuffixPrice = null,
                            functions = functions
                        )
                  )
                }
              }
            }
          }
        )
      }
      is Type.Error -> type
      else -> throw IllegalStateException("this should not happen: $type")
    }

    val data = dataUce.contentOrNull()
    /**
     * The count covers every order item in the query content, not just the rows built above. While
     * loading or on error there is no content, so the title falls back to an empty string.
     */
    val subtitle = data?.let { data ->
      val count = data.orderDelivery.orderItems.size
      outputFactory.resources.getQuantityString(
        R.plurals.ic_order_item_title,
        count,
        count
      )
    } ?: ""

    /**
     * No dialog is ever shown, and the empty updates block means this formula subscribes to
     * nothing itself; data arrives only through the child formula.
     */
    return Evaluation(
      ICOrderItemsRenderModel(
        dataUce = itemsUce,
        onBack = { functions.onBack() },
        onDisplayed = functions.onDisplayed,
        title = subtitle,
        currentDialog = ICDialogRenderModel.None
      ),
      snapshot.context.updates { }
    )
  }

  /**
   * The state is always the default, whatever the input.
   */
  override fun initialState(input: Input): State {
    return State()
  }
}
