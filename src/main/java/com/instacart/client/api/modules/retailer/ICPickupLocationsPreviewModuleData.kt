/*
 * Describes a module that previews retailer pickup locations. It holds the action to run, the
 * pickup location response to show, and loading data with an active location and a map span in
 * meters. Each property defaults to an EMPTY constant or an empty map, so any of them can be left
 * out when it is built.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.retailer.ICRetailerPickupLocationResponse

data class ICPickupLocationsPreviewModuleData(
   @JsonProperty("tracking_params")
   override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

   @JsonProperty("tracking_event_names")
   override val trackingEventNames: Map<String, String> = mapOf(),

   @JsonProperty("action")
   val action: ICAction = ICAction.EMPTY,

   @JsonProperty("loading_data")
   val loadingData: ICLoadingData = ICLoadingData.EMPTY,

   @JsonProperty("pickup_locations_preview")
   val pickupLocationsPreview: ICRetailerPickupLocationResponse = ICRetailerPickupLocationResponse.EMPTY
) : ICModule.Data {

   /**
    * By default, the active location is its EMPTY value and the span is 10,000 meters, which is 10
    * km.
    */
   data class ICLoadingData(
      @JsonProperty("active_location")
      val activeLocation: ICRetailerPickupLocationResponse.ICPickupMapActiveLocation = ICRetailerPickupLocationResponse.ICPickupMapActiveLocation.EMPTY,

      @JsonProperty("span_meters")
      val spanMeters: Float = 10_000f
   ) {
      companion object {
         /**
          * Shared instance built only from the constructor defaults; the outer class uses it when
          * loadingData is left out.
          */
         val EMPTY = ICLoadingData()
      }
   }
}
