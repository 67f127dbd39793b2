/*
 * Builds the list of render models for an info tray with two call-to-action buttons, and runs the
 * cart transfer that one of those actions can start. Each evaluation combines a local action
 * router with the caller's router through ICInOrderActionRouter and passes the result to both
 * button callbacks. A "switch_sync_cart" action stores its data in State. While that data holds a
 * transferCart, a keyed mutation stream runs. Its loading, content and error events toggle the
 * primary button's loading flag, and on content the change-retailer child formula is asked to
 * switch stores.
 */
package com.instacart.client.infotray

import arrow.core.partially1
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.actions.internal.ICInOrderActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.cart.action.ICCartSwitchSyncData
import com.instacart.client.api.checkout.v3.modules.ICPickupChooserConfirmationModalData
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.apollo.ICMutation
import com.instacart.client.cart.ICCartManager
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.infotray.delegate.ICInfoTrayCtaRowDelegate
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.search.ICSearchQueryStore
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type

class ICInfoTrayCtaFormula(
    private val changeRetailerFormula: ICChangeRetailerFormula,
    private val cartSyncRepo: ICCartSyncRepo,
    private val cartManager: ICCartManager,
    private val queryStore: ICSearchQueryStore,
) : Formula<ICInfoTrayCtaFormula.Input, ICInfoTrayCtaFormula.State, List<Any>>() {
    /**
     * Supplied by the parent. Its callbacks are invoked from inside action handlers and effects,
     * not stored in State.
     */
    data class Input(
        val layoutData: Layout,
        val addHeaderSpace: Boolean,
        val onClickAction: (ICAction) -> Unit,
        val actionRouter: ICActionRouter,
        val onClose: () -> Unit,
        val navigateToPreviousScreen: () -> Unit,
        val navigateToRetailer: (retailerId: String) -> Unit,
        val navigateToPickupSearch: (modalData: ICPickupChooserConfirmationModalData, searchQuery: String) -> Unit,
    )
    /**
     * isSyncingCart drives the primary button's loading indicator. cartSwitchSyncData is set only
     * by the "switch_sync_cart" action, and its transferCart part is what starts the transfer
     * stream.
     */
    data class State(
        val isSyncingCart: Boolean = false,
        val cartSwitchSyncData: ICCartSwitchSyncData? = null,
    )
    data class Layout(
        val id: String,
        val title: String,
        val formattedBody: ICFormattedText,
        val primaryCta: Cta,
        val secondaryCta: Cta,
        val isPrimaryCtaLoading: Boolean,
        val onViewed: () -> Unit,
    )
    /**
     * onClicked receives the router built in evaluate, so a button's handler can dispatch actions
     * back into this formula.
     */
    data class Cta(
        val label: String,
        val onClicked: (ICActionRouter) -> Unit,
    )
      /**
       * Starts with no transfer pending and nothing loading. The input is not read.
       */
      override fun initialState(input: Input): State {
        return State()
      }

      override fun Snapshot<Input, State>.evaluate(): Evaluation<List<Any>> {
            // Rebuilt on every evaluation. Handlers that change state go through
            // context.eventCallback so their transitions reach this formula.
            val actionRouter = ICActionRouter.Builder()
                .onData("switch_sync_cart", ICCartSwitchSyncData::class, context.eventCallback { sync ->
                    transition(state.copy(cartSwitchSyncData = sync))
                })
                .onType("close_nested_container") {
                    // Only navigates and changes no state, so no transition is needed.
                    input.navigateToPreviousScreen.invoke()
                }
                .onData("pickup_search_results", ICPickupChooserConfirmationModalData::class, context.eventCallback { pickupChooserData ->
                    transition(Effects {
                        // The last query is read before clear runs, otherwise the pickup search
                        // would receive the cleared value.
                        input.navigateToPickupSearch(pickupChooserData, queryStore.lastSearchQuery)
                        queryStore.clear()
                    })
                })
                .build()
                .let { chainedActionRouter ->
                    ICInOrderActionRouter(chainedActionRouter, input.actionRouter)
                }

            val modules = ArrayList<Any>()
            // The spacer ids include the layout id, so the spacers of different trays stay
            // distinct. The list holds three entries with the header spacer and two without it.
            if (input.addHeaderSpace) {
                modules.add(
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "top space ${input.layoutData.id}",
                        width = Dimension.Dp(0),
                        height = Dimension.Dp(16),
                        color = R.color.ic__transparent
                    ))
            }
            val primaryCta = input.layoutData.primaryCta
            modules.add(ICInfoTrayCtaRowDelegate.RenderModel(
                title = input.layoutData.title,
                formattedBody = input.layoutData.formattedBody,
                primaryCta = primaryCta.label,
                secondaryCta = input.layoutData.secondaryCta.label,
                onView = input.layoutData.onViewed,
                onPrimaryCtaClick = primaryCta.onClicked.partially1(actionRouter),
                onSecondaryCtaClick = input.layoutData.secondaryCta.onClicked.partially1(actionRouter),
                isPrimaryCtaLoading = state.isSyncingCart
            ))
            // The 8dp bottom spacer is always added, after the CTA row.
            modules.add(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "bottom space ${input.layoutData.id}",
                    width = Dimension.Dp(0),
                    height = Dimension.Dp(8),
                    color = R.color.ic__transparent
                ))

        // The child is obtained during evaluation so the success effect below can send it an
        // event.
        val changeRetailerChild = context.child(changeRetailerFormula)
        // handle cart switch request
        val updates = context.updates {
            val syncCartData = state.cartSwitchSyncData?.transferCart
            if (syncCartData != null) {
                // Destructuring follows the component order of transferCart, while the mutation
                // takes the token first.
                val (sourceRetailerId, destinationRetailerId, retailerInventorySessionToken) = syncCartData
                // Keying the stream on the transfer data keeps one stream running while that data
                // is unchanged. A new transferCart value starts a new stream.
                onEvent(RxStream.fromObservable(key = syncCartData) {
                    val mutation = TransferCartToRetailerMutation(
                        retailerInventorySessionToken,
                        sourceRetailerId,
                        destinationRetailerId
                    )
                    // Each emission of the followed mutation is mapped to its response before
                    // being turned into an LCE type.
                    cartSyncRepo.requestStore
                        .mutationNode(TransferCartToRetailerMutation::class, "transfer cart to another retailer")
                        .sendAndFollow(ICMutation(mutation))
                        .map { it.response }
                }) { uce ->
                    when (val type = uce.asLceType()) {
                        is Type.Loading.UnitType -> {
                            // Sets the flag that shows the primary button as loading.
                            transition(state.copy(isSyncingCart = true))
                        }

                        is Type.Content<*> -> {
                            transition(
                                state.copy(isSyncingCart = false),
                                Effects {
                                    // Falls back to an empty id when the sync data has no
                                    // storefront redirection.
                                    val retailerId = state.cartSwitchSyncData?.storefrontRedirection?.retailerId ?: ""
                                    // On a successful retailer change, the cart is force-refreshed
                                    // before navigating to that retailer.
                                    changeRetailerChild.onChangeRetailerEvent(
                                        ICChangeRetailerFormula.ChangeRetailerEvent(
                                            retailerId = retailerId,
                                            successCallback = {
                                                cartManager.forceRefresh()
                                                input.navigateToRetailer.invoke(retailerId)
                                            }
                                        )
                                    )
                                }
                            )
                        }

                        is Type.Error<*> -> {
                            // The error value is logged only if it is a Throwable. The loading
                            // flag is cleared, but cartSwitchSyncData stays set.
                            ICLog.e(type.value as? Throwable, "cartSync error")
                            transition(state.copy(isSyncingCart = false))
                        }

                        else -> error("this should not happen: $type")
                    }
                }
            }
        }

        // Emits the modules together with the update streams declared above.
        return Evaluation(modules, updates)
    }
}
