/*
 * Builds the track-delivery screen from two Rx streams: shopper locations from the shopper
 * location repo and order events for the input order id. Each emission replaces one field of
 * State, and evaluate recomputes everything else from that state: a footer header model or error,
 * map markers for shoppers and the delivery address, whether the map may auto-animate, and a
 * confirm dialog once the order is completed for the user. The first user map move is stored in
 * state and turns off camera animation.
 */
package com.instacart.client.trackdelivery

import android.content.Context
import arrow.core.Either
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.shopper.ICLocation
import com.instacart.client.api.v2.account.ICFetchShopperLocationResponse
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.api.v2.account.ICShopperLocationV2Repo
import com.instacart.client.browse.orders.ICDeliveryStatus
import com.instacart.client.browse.orders.ICDeliveryStatus.DELIVERED
import com.instacart.client.browse.orders.ICDeliveryStatus.DONE_SHOPPING
import com.instacart.client.browse.orders.ICDeliveryStatus.ON_THE_WAY
import com.instacart.client.checkout.v2.review.ICRetailerSectionHelper
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.features.order.model.ICMultipleDeliveryHeaderModel
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.design.atoms.Text
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

/**
 * The suppression covers the unchecked cast of the shopper location response data to a map of
 * locations.
 */
@Suppress("UNCHECKED_CAST")
class ICTrackDeliveryFormula(
    private val appContext: Context,
    private val orderV2Repo: ICOrderV2Repo,
    private val orderTextFactory: ICTrackDeliveryTextFactory,
    private val confirmDialogFactory: ICDialogRenderModelFactory,
    private val shopperLocationRepo: ICShopperLocationV2Repo,
) : Formula<ICTrackDeliveryFormula.Input, ICTrackDeliveryFormula.State, ICTrackDeliveryFormula.ICTrackDeliveryRenderModel>() {

    override fun initialState(input: Input): State {
        // Starts with no shopper markers, the order loading, and no user camera position, so the
        // map animates until the user moves it.
        return State()
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICTrackDeliveryRenderModel> {
        // Both streams use a constant key, so Formula keeps the same subscriptions across
        // evaluations instead of restarting them.
        val events = context.updates {
            events(object : RxStream<ICFetchShopperLocationResponse> {
                override fun key(): Any = Unit
                // A delay of 3 * 1000 is passed to the repo, and each response replaces the whole
                // shopperLocations map.
                override fun observable() = shopperLocationRepo.observeShopperLocation(input.orderId, delay = 3 * 1000)
            }) { response ->
                transition(state.copy(shopperLocations = response.data as Map<String, ICLocation?>))
            }
            events(object : RxStream<UCE<ICOrder, ICRetryableException>> {
                override fun key(): Any = Unit
                // Each emitted order event replaces orderEvent wholesale, so the footer, address
                // marker and dialog always reflect the latest event.
                override fun observable() = orderV2Repo.orderEventStream(input.orderId)
            }) { event ->
                transition(state.copy(orderEvent = event))
            }
        }

        // Null means loading or no delivery could be chosen, Right carries the header, and Left
        // carries the retryable error; any other LCE type throws.
        val footer: Either<ICRetryableException, ICMultipleDeliveryHeaderModel>? = when (val lce = state.orderEvent.asLceType()) {
            is Type.Loading.UnitType -> null
            is Type.Content -> {
                val order = lce.value
                val orderDeliveryId = input.orderDeliveryId
                // Content can hold a null order, which also yields a null footer.
                val headerModel = if (order != null) {
                    // A requested delivery id wins only if some delivery matches it; otherwise
                    // selection falls back to the priority pick below.
                    val selectedDelivery = if (orderDeliveryId != null) {
                        order.orderDeliveries.firstOrNull { it.id == orderDeliveryId }
                    } else null
                    val orderDelivery = selectedDelivery ?: run {
                        // Picks the first delivery with the highest display priority
                        var best: Pair<ICOrderDelivery, ICDeliveryStatus>? = null
                        // Only deliveries whose status is in DISPLAY_PRIORITIES take part. Because
                        // the comparison is strict, ties keep the earlier delivery: with A and
                        // then B both ON_THE_WAY, A stays best.
                        for (delivery in order.orderDeliveries.filter { DISPLAY_PRIORITIES.contains(ICDeliveryStatus.getDeliveryStatus(it)) }) {
                            val deliveryStatus = ICDeliveryStatus.getDeliveryStatus(delivery)
                            if (best == null || displayPriorityHelper.isHigherPriorityThan(deliveryStatus, best.second)) {
                                best = Pair(delivery, deliveryStatus)
                            }
                        }
                        // Stays null when no delivery has a listed status.
                        best?.first
                    }

                    if (orderDelivery != null) {
                        // The estimate and the title both come from the text factory, keyed by the
                        // chosen delivery.
                        val deliveryEstimate = orderTextFactory.deliveryEstimate(order, orderDelivery)
                        val screenTitle = orderTextFactory.screenTitle(order, orderDelivery.id)
                        // Builds the accessibility description from the chosen delivery's
                        // warehouse name and item count.
                        val initialSectionStatus = ICRetailerSectionHelper.orderStatusSectionContentDescription(
                            context = appContext,
                            warehouseName = orderDelivery.warehouseName,
                            orderItemCount = orderDelivery.orderItemsCount,
                        )

                        // Only the section status, estimate and title are filled; the other two
                        // slots are passed as null.
                        ICMultipleDeliveryHeaderModel(
                            null,
                            initialSectionStatus,
                            null,
                            deliveryEstimate,
                            screenTitle,
                        )
                    } else {
                        // Logged, and the footer is left null, which the render model treats as
                        // still loading.
                        ICLog.i("order delivery is null")
                        null
                    }
                } else null
                // Wraps a built header as Right; a null header stays a null footer.
                headerModel?.let { Either.Right(it) }
            }
            is Type.Error -> {
                // The error is passed through unchanged, so the screen can offer a retry.
                Either.Left(lce.value)
            }
            else -> error("this should not happen: $lce")
        }

        // Each map entry becomes one marker keyed by its map key; a null location gives a marker
        // with no position.
        val markerStates: List<MarkerState> = state.shopperLocations.mapValues {
            val latLon = it.value?.let { location ->
                LatLng(location.latitude, location.longitude)
            }

            MarkerState(
                id = it.key,
                latLon = latLon
            )
        }.values.toList()


        val addressLocation = if (state.orderEvent.isContent()) {
            state.orderEvent.contentOrNull()?.address?.let { formattedAddress ->
                MarkerState(
                    id = "Address",
                    latLon = LatLng(formattedAddress.latitude.toDouble(), formattedAddress.longitude.toDouble()),
                    title = formattedAddress.formattedStreetAddress,
                )
            }
        } else {
            null
        }

        /**
         * Used to track when we should move the camera so that all the markers are visible.
         */
        val shouldAnimateMap = state.cameraPositionSetByUser == null

        // The dialog is rebuilt on every evaluation while the latest order is completed for the
        // user.
        val dialogRenderModel = if (state.orderEvent.isContent()) {
            val order = state.orderEvent.contentOrNull()
            if (order != null && order.isCompletedForUser) {
                val title = appContext.getString(com.instacart.client.starmarket.R.string.ic__receipt_title_deliveryerror)
                val body = appContext.getString(com.instacart.client.starmarket.R.string.ic__receipt_text_deliverymodaltext)
                confirmDialogFactory.confirm(
                    title = Text.value(title),
                    message = Text.value(body),
                    onDismiss = context.eventCallback { confirmed: Boolean ->
                        transition {
                            // Confirming navigates up and changes no state; dismissing without
                            // confirming does nothing.
                            if (confirmed) input.onUpNav()
                        }
                    }
                )
            } else {
                ICDialogRenderModel.None
            }
        } else {
            ICDialogRenderModel.None
        }

        // Returning the events as updates is what keeps both streams subscribed.
        return Evaluation(
            renderModel = ICTrackDeliveryRenderModel(
                addressLocation = addressLocation,
                shopperLocations = markerStates,
                footer = footer,
                onUserMovedMap = context.eventCallback {
                    // Storing the first camera position makes shouldAnimateMap false from then on,
                    // since nothing resets it.
                    transition(state.copy(cameraPositionSetByUser = it))
                },
                animateMapToNewBounds = shouldAnimateMap,
                dialogRenderModel = dialogRenderModel
            ),
            updates = events
        )
    }

    /**
     * A map marker; latLon is null when the shopper has no known location.
     */
    data class MarkerState(
        val id: String,
        val latLon: LatLng? = null,
        val title: String? = null,
    )

    /**
     * Everything the track-delivery screen draws, plus the callback for map moves and the dialog
     * model required by ICHasDialog.
     */
    data class ICTrackDeliveryRenderModel(
        val addressLocation: MarkerState?,
        val shopperLocations: List<MarkerState>,
        /**
         * Null means still loading
         */
        val footer: Either<ICRetryableException, ICMultipleDeliveryHeaderModel>?,
        val onUserMovedMap: (CameraPosition) -> Unit = {},
        val animateMapToNewBounds: Boolean,
        override val dialogRenderModel: ICDialogRenderModel<*>
    ): ICHasDialog

    /**
     * Holds the order to track, an optional delivery to focus on, and the callback used after the
     * completion dialog is confirmed.
     */
    data class Input(
        val onUpNav: () -> Unit,
        val orderId: String,
        val orderDeliveryId: String?
    )

    /**
     * Holds only the raw stream results and the user's camera position; all display values are
     * derived in evaluate.
     */
    data class State(
        val shopperLocations: Map<String, ICLocation?> = emptyMap(),
        val orderEvent: UCE<ICOrder, ICRetryableException> = Type.Loading.UnitType,
        /**
         * Set once the user moves the map; null until then.
         */
        val cameraPositionSetByUser: CameraPosition? = null,
    )

    companion object {
        /**
         * Used both to filter deliveries and, in this order, as the ranking given to the priority
         * helper.
         */
        private val DISPLAY_PRIORITIES = listOf(DELIVERED, DONE_SHOPPING, ON_THE_WAY)
        private val displayPriorityHelper = ICDisplayPriorityHelper(DISPLAY_PRIORITIES)
    }
}
