/*
 * Drives a pickup-location chooser screen. It loads a retailer's pickup locations, passes them to
 * child formulas for ETAs and the map, and builds list rows plus a map model. Three sources feed
 * one relay, which writes state.pickupLocationsRequest, so every evaluation rebuilds from that
 * single field: the initial GET on input.path, search responses from input, and a loading reset
 * when the user selects an address. Marker taps and row clicks push a position straight into
 * mapPosition, while list scroll positions go through a 500 ms debounce first. commandedPosition
 * is set on a marker tap and cleared once the list reports that same position.
 */
package com.instacart.pickup.location.chooser.ui

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.ICLatLng
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.retailer.ICRetailerNoPickupLocations
import com.instacart.client.api.retailer.ICRetailerPickupLocationResponse
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.graphql.core.toColor
import com.instacart.client.graphql.core.type.AvailabilityRetailerLocationInput
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.pickupmap.ICFocusedPickupLocationState
import com.instacart.client.pickupmap.ICMapLocation
import com.instacart.client.pickupmap.ICMarkerState
import com.instacart.client.pickupmap.ICPickupMapFormula
import com.instacart.client.retailer.servicesetas.ICServiceAvailability
import com.instacart.client.retailer.servicesetas.pickup.ICPickupEtasQueryFormula
import com.instacart.design.atoms.Text
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.instacart.pickup.location.chooser.ui.delegates.ICPickupRowAdapterDelegate
import com.instacart.snacks.icon.Icon
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICPickupLocationChooserFormula(
  private val analyticsService: ICV3AnalyticsTracker,
  private val mapFormula: ICPickupMapFormula,
  private val sendRequestUseCase: ICSendRequestUseCase,
  private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
  private val pickupEtasQueryFormula: ICPickupEtasQueryFormula,
) : Formula<ICPickupLocationChooserFormula.Input, ICPickupState, ICPickupScreenRenderModel>() {

  /**
   * Every value accepted here replaces state.pickupLocationsRequest, so whichever source emits
   * last wins.
   */
  private val pickupLocationsResponseRelay: PublishRelay<UCT<ICRetailerPickupLocationResponse>> = PublishRelay.create()

  private val commandedPositionRelay: PublishRelay<Int> = PublishRelay.create()
  /**
   * Only the last scroll position inside a 500 ms quiet window gets through: positions 1, 2, 3
   * sent 100 ms apart yield just 3. The result is moved back to the main thread because RxJava's
   * debounce emits on its computation scheduler.
   */
  private val debouncedCommandedPositionRelay: PublishRelay<Int> = PublishRelay.create()

  /**
   * Immediate and debounced positions merge into one stream, and that stream is the only writer of
   * mapPosition.
   */
  private val commandedPositionStream: Observable<Int> = Observable.merge(
      commandedPositionRelay,
      debouncedCommandedPositionRelay.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
  )

  /**
   * The screen starts in loading, so it shows loading until the first response arrives through the
   * relay.
   */
  override fun initialState(input: Input): ICPickupState {
    return ICPickupState(pickupLocationsRequest = UCT.loading())
  }

  override fun Snapshot<Input, ICPickupState>.evaluate(): Evaluation<ICPickupScreenRenderModel> {
    val loggedInConfig = context.child(loggedInConfigurationFormula).value
    val cacheKey = loggedInConfig?.bundle?.cacheKey


    // The ETA child formula runs only when content is present, with one retailer-id and
    // location-id pair per location, and its value is wrapped as content. Loading and error pass
    // through unchanged, and any other LCE type throws.
    val locations = when (val request = state.pickupLocationsRequest.asLceType()) {
      is Type.Loading.UnitType -> request
      is Type.Content -> Type.Content(
          context.child(
              pickupEtasQueryFormula,
              ICPickupEtasQueryFormula.Input(
                  cacheKey,
                  request.value.pickupLocations.map { location ->
                    AvailabilityRetailerLocationInput(
                      retailerId = location.warehouse.id,
                      retailerLocationId = location.id
                    )
                  }
              )
          ).value
      )
      is Type.Error.ThrowableType -> request
      else -> error("this should not happen: $request")
    }

    val response = state.pickupLocationsRequest.contentOrNull()
    // Marker index equals the location's list index, so one position number picks out both a row
    // and a marker. Without content the list is empty.
    val markerStates = response?.pickupLocations
        ?.mapIndexed { index, location ->
          ICMarkerState(
              location.id,
              index,
              ICLatLng(location.address.latitude, location.address.longitude),
              ICPickupLocationChooserMapIcon(location.warehouse.logo)
          )
        }
        .orEmpty()

    // The focused marker comes from getOrNull, so an out-of-range mapPosition gives no focus:
    // position 5 with 3 markers focuses nothing.
    val mapModel = context.child(
        mapFormula,
        ICPickupMapFormula.Input(
          markerStates,
          response?.activeLocation?.let {
            ICMapLocation(it.location, it.coordinates.lat, it.coordinates.lon)
          },
          Icon.LOCATION_MARKER_FILLED.resId,
          response?.mapCenter,
          10f,
          markerStates.getOrNull(state.mapPosition),
          context.eventCallback<ICFocusedPickupLocationState> { positionState ->
            transition(state.copy(commandedPosition = positionState)) {
              // A marker tap records commandedPosition and then pushes the position to the
              // undebounced relay, so the map refocuses at once.
              commandedPositionRelay.accept(positionState.position)
            }
          }
        )
    )

    val listContent: UCT<ICPickupContentData> = when (val request = state.pickupLocationsRequest.asLceType()) {
      is Type.Loading.UnitType -> request
      is Type.Content -> {
        val pickupResponse = request.value
        val etas = locations.contentOrNull()

        val rowUiModels = mutableListOf<ICPickupRowAdapterDelegate.RenderModel>()

        // The EMPTY sentinel becomes null, so an empty state is passed on only when the response
        // carries a real one.
        val emptyState = pickupResponse?.emptyLocation.takeIf { it != ICRetailerNoPickupLocations.EMPTY }

        pickupResponse?.pickupLocations?.forEach { location ->
          context.key(location.id) {

            val id = location.id
            val logo = location.warehouse.logo
            val headline = location.businessName
            val streetAddress = location.address.structuredAddress.joinToString("\n")
            // An ETA must match both location id and retailer id. If ETAs are still loading or
            // nothing matches, the row gets Text.EMPTY.
            val serviceEtas = etas?.firstOrNull {
              it.retailerLocationId == location.id
                  && it.retailerId == location.warehouse.id
            }?.let { ICServiceAvailability(it.serviceEta.formattedEtaString(), it.serviceEta.textColor.toColor(), it.serviceEta.etaString) }
                ?: Text.EMPTY
            val distanceText = location.distanceFromLocation
            val badge = location.badge
            val onClick = context.callback {
              transition {
                // A row click moves the map to that row's index with no debounce, then hands the
                // row's select action to the host.
                pickupResponse?.pickupLocations?.indexOf(location)?.let { commandedPositionRelay.accept(it) }
                // The location's own select action chooses it (the host sends it on).
                input.onAction(location.selectWarehouseLocation)
              }
            }
            rowUiModels.add(ICPickupRowAdapterDelegate.RenderModel(id, logo, headline, streetAddress, serviceEtas, distanceText, badge, onSelect = onClick))
          }
        }

        Type.Content(
            ICPickupContentData(
                rowUiModels,
                emptyState,
                pickupResponse?.activeLocation?.location ?: ""
            )
        )
      }
      is Type.Error.ThrowableType -> request
      else -> error("this should not happen: $request")
    }

    // Reaching the commanded position clears it; the position itself is pushed through the debounced relay.
    val listener = context.eventCallback<Int> { position ->
      val newState = if (state.commandedPosition?.position == position) {
        state.copy(commandedPosition = null)
      } else {
        state
      }
      transition(newState) {
        // Every reported position still goes to the debounced relay, whether or not it cleared the
        // command.
        debouncedCommandedPositionRelay.accept(position)
      }
    }

    val onUpNav = context.callback {
      transition { input.onUpNav() }
    }
    val onShowLocationSearchScreen = context.callback {
      transition { input.onShowLocationSearchScreen(emptyList()) }
    }

    return Evaluation(
        output = ICPickupScreenRenderModel(
            listContent,
            mapModel,
            state.commandedPosition,
            listener,
            onUpNavigationTapped = onUpNav,
            onChangeLocationTapped = onShowLocationSearchScreen,
        ),
        updates = context.updates {
          // Only the startWithItem value ever triggers switchMap, so this stream sends a single
          // GET for input.path.
          val initialRequest = RxStream.fromObservable {
            val requestTrigger = PublishRelay.create<Unit>().toSerialized()
            requestTrigger.startWithItem(Unit).switchMap {
              sendRequestUseCase.requestSingle(input.path, emptyMap(), "GET", ICRetailerPickupLocationResponse::class.java)
                  .toObservable()
                  .toUCT()
            }
          }
          onEvent(initialRequest) { result ->
            transition { pickupLocationsResponseRelay.accept(result) }
          }
          // Search responses from the host are converted into the same wrapper type and go through
          // the shared relay.
          onEvent(RxStream.fromObservable { input.retailerLocationResponse.map { it.response }.toUCT() }) { result ->
            transition { pickupLocationsResponseRelay.accept(result) }
          }
          // Selecting an address resets the screen to loading until a new response comes in.
          onEvent(RxStream.fromObservable { input.onUserAddressSelected }) {
            transition { pickupLocationsResponseRelay.accept(UCT.loading()) }
          }

          onEvent(RxStream.fromObservable { pickupLocationsResponseRelay }) { result ->
            transition(state.copy(pickupLocationsRequest = result)) {
              // Only content moves the map, to the first location; loading and error leave
              // mapPosition as it was.
              if (result.contentOrNull() != null) {
                commandedPositionRelay.accept(0)
              }
            }
          }

          onEvent(RxStream.fromObservable { commandedPositionStream }) { position ->
            transition(state.copy(mapPosition = position))
          }
        }
    )
  }

  /**
   * The host supplies the request path and the incoming streams, and receives the navigation and
   * action callbacks.
   */
  class Input(
      val path: String,
      val retailerLocationResponse: Observable<ICPickupLocationSearchResponseContext>,
      val onAction: (ICAction) -> Unit,
      val onUpNav: () -> Unit,
      val onShowLocationSearchScreen: (List<ICV3Address>) -> Unit,
      val onUserAddressSelected: Observable<Unit>,
  )
}
