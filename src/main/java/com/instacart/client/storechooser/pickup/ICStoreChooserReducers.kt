/*
 * Store chooser reducers turn container loads, container events, location search results and user
 * actions into a new ICStoreChooserState plus a set of effects. The header module's data supplies
 * the query parameter names and container path used for retailer requests. The current container's
 * analytics are merged with each trackable to build analytics events. Grid, overlay and
 * service-type clicks share one handler that picks an effect from the action type, and the
 * confirmation overlay is set by one action and cleared on dismissal.
 */
package com.instacart.client.storechooser.pickup

import com.instacart.client.api.ICQueryParamsBuilder
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.action.ICOpenConfirmationData
import com.instacart.client.api.action.ICOpenPickupLocationChooserData
import com.instacart.client.api.action.ICOpenStoreChooserData
import com.instacart.client.api.action.ICStepTransitionData
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.retailer.ICStoreChooserHeaderData
import com.instacart.client.api.retailer.ICLocationSearchResult
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.logging.ICLog
import com.instacart.client.retailerrow.ICRetailerRowRenderModel
import com.instacart.formula.Next
import com.instacart.formula.Reducers

class ICStoreChooserReducers : Reducers<ICStoreChooserState, ICStoreChooserEffect>() {

  fun onContainerLoadStartedEvent() = withoutEffects { state ->
    // clears the header data until the new container has loaded
    state.copy(headerData = ICStoreChooserHeaderData.EMPTY)
  }

  /**
   * Header state changes only when the container has a header module carrying data; otherwise the
   * previous state stays, which may still be the EMPTY header set when loading started.
   */
  fun onContainerChanged(snapshot: ICComputedContainer<*>) = reduce { state ->
    val module = snapshot.findModuleOfType(ICModules.TYPE_STORE_CHOOSER_HEADER)
    val moduleData = module?.data as ICStoreChooserHeaderData?
    val finalState = if (module != null && moduleData != null) {
      state.copy(
          headerModule = module,
          headerData = moduleData,
      )
    } else {
      state
    }
    Next(finalState, emptySet())
  }

  fun onContainerEvent(containerState: ICContainerEvent<ICLoggedInAppConfiguration>) = reduce { state ->
    if (state.trackPageLoadPerformance) {
      val content = containerState.gridRenderModel.content.contentOrNull()
      val hasRetailerRow = content?.rows?.any { it is ICRetailerRowRenderModel } == true
      val container = containerState.containerEvent.contentOrNull()
      // A page load is reported only once the grid shows a retailer row and the container content
      // has loaded; after that the flag goes false and later events skip this branch.
      val effect = if (hasRetailerRow && container != null) {
        ICStoreChooserEffect.TrackPageLoad(container.analytics)
      } else {
        null
      }
      // keeps tracking until the page load has been reported once
      Next(
          state.copy(
              containerState = containerState,
              trackPageLoadPerformance = effect == null,
          ),
          effect?.let { setOf(it) } ?: emptySet()
      )
    } else {
      Next(state.copy(containerState = containerState), emptySet())
    }
  }

  /**
   * Sends a new retailers request for the chosen location, plus a "change_location" analytics
   * event when a current container exists. A saved address sends only its id; a predicted postal
   * code also sends lat and lon when it has them.
   */
  fun onSearchParamsReceived(result: ICLocationSearchResult) = onlyEffects { state ->
    val data = state.headerData
    val builder = ICQueryParamsBuilder()

    when (result) {
      is ICLocationSearchResult.UserAddress -> {
        builder.add(data.addressIdParamName, result.addressId)
      }
      is ICLocationSearchResult.PredictedPostalCode -> {
        builder.add(data.postalCodeParamName, result.postalCode)
        if (result.haveLatLon()) {
          builder.add(data.latParamName, result.lat.toString())
          builder.add(data.lonParamName, result.lon.toString())
        }
      }
    }
    val params = builder.build()

    val effects = mutableSetOf<ICStoreChooserEffect>()
    effects.add(ICStoreChooserEffect.RequestRetailersIntent(data.containerPath, params))

    state.containerState?.currentContainer?.analytics
      ?.merge(state.headerData, false)
      ?.let { ICStoreChooserEffect.AnalyticsEvent(it, "change_location") }
      ?.let(effects::add)

    effects
  }

  /**
   * Grid, overlay and service-type clicks all go through actionHandler, so each produces the same
   * effects for the same action.
   */
  fun onGridAction(action: ICAction) = reduce { state ->
    actionHandler(action, state)
  }

  fun overlayButtonClicked(action: ICAction) = reduce { state ->
    actionHandler(action, state)
  }

  fun serviceTypeButtonClicked(action: ICAction) = reduce { state ->
    actionHandler(action, state)
  }

  /**
   * The exit event is built from the dismissed confirmation data and the still-unchanged state,
   * then the overlay is cleared.
   */
  fun overlayDismissed(action: ICOpenConfirmationData) = reduce { state ->
    val effects = mutableSetOf<ICStoreChooserEffect>()
    trackEvent("exit", action, state)?.let(effects::add)
    Next(
        state.copy(
            overlayData = null
        ),
        effects
    )
  }

  /**
   * Every action first gets a "click" event, and the type string then picks at most one further
   * effect. Unknown types are logged and add nothing, so the result then holds the click event
   * alone, or is empty without a current container.
   */
  private fun actionHandler(action: ICAction, state: ICStoreChooserState): Next<ICStoreChooserState, ICStoreChooserEffect> {
    var newState = state
    val effects = mutableSetOf<ICStoreChooserEffect>()
    trackEvent("click", action.data, state)?.let(effects::add)
    val eff = when (action.type) {
      "open_pickup_location_chooser" -> {
        // Without a current container the location chooser is not opened, though the click event
        // is still attempted.
        if (state.containerState?.currentContainer != null) {
          ICStoreChooserEffect.OpenLocationChooser(action.data as ICOpenPickupLocationChooserData)
        } else {
          null
        }
      }
      "update_bundle" -> {
        ICStoreChooserEffect.UpdateBundle(action.data as ICUpdateBundleData)
      }
      "step_transition" -> {
        ICStoreChooserEffect.StepChangeIntent((action.data as ICStepTransitionData).step)
      }
      "open_store_chooser" -> {
        ICStoreChooserEffect.RequestRetailersIntent((action.data as ICOpenStoreChooserData).container.path)
      }
      "open_confirmation" -> {
        // Instead of an effect, this stores the data as the overlay and adds a "view" event, so
        // the set can hold both a click and a view event.
        val data = action.data as ICOpenConfirmationData
        trackEvent("view", action.data, state)?.let(effects::add)
        newState = state.copy(
            overlayData = data
        )
        null
      }
      "switch_to_wind_down_retailer" -> {
        ICStoreChooserEffect.SwitchToWindDownRetailer((action.data as ICNavigateToContainerData).container.path)
      }
      else -> {
        ICLog.w("Action not supported $action")
        null
      }
    }
    eff?.let(effects::add)
    return Next(newState, effects)
  }

  /**
   * Returns null when the trackable is null or there is no current container with analytics.
   * Otherwise it merges the trackable into the container's analytics under eventName.
   */
  fun trackEvent(
      eventName: String,
      trackable: ICTrackable?,
      state: ICStoreChooserState
  ): ICStoreChooserEffect? {
    return trackable?.let { action ->
      state.containerState?.currentContainer?.analytics
        ?.merge(action, false)
        ?.let { ICStoreChooserEffect.AnalyticsEvent(it, eventName) }
    }
  }
}
