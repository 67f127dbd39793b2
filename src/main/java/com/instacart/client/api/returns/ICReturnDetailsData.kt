/*
 * Models the data behind a return details module as Jackson-annotated Kotlin data classes, with
 * each property bound to a snake_case JSON key. Every constructor parameter has a default. Each
 * nested type keeps an all-defaults EMPTY instance in its companion, so callers can compare
 * against that value instead of checking for null. The top-level class meets ICModule.Data through
 * its trackingParams and trackingEventNames overrides.
 */
package com.instacart.client.api.returns

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.barcodebuilder.ICBarcode
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * barcode is the only nullable property in this model; every other property falls back to an empty
 * string, list or map, or to an EMPTY value.
 */
data class ICReturnDetailsData(
    @JsonProperty("title")
    val title: String = "",

    @JsonProperty("disclaimer_header")
    val disclaimerHeader: DisclaimerHeader = DisclaimerHeader.EMPTY,

    @JsonProperty("primary_action")
    val primaryAction: ICLabelledAction = ICLabelledAction.EMPTY,

    @JsonProperty("secondary_actions")
    val secondaryActions: List<ICLabelledAction> = emptyList(),

    @JsonProperty("details_info")
    val detailsInfo: DetailsInfo = DetailsInfo.EMPTY,

    @JsonProperty("items_info_header")
    val itemsInfoHeader: String = "",

    @JsonProperty("store_info")
    val storeInfo: StoreInfo = StoreInfo.EMPTY,

    @JsonProperty("return_policy")
    val returnPolicy: DetailLine = DetailLine.EMPTY,

    @JsonProperty("barcode")
    val barcode: ICBarcode? = null,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {

  /**
   * associatedReasons is read from the JSON key "reasons", so the Kotlin name and the wire name
   * differ here.
   */
  data class DisclaimerHeader(
      @JsonProperty("text")
      val text: String = "",

      @JsonProperty("reasons")
      val associatedReasons: List<String> = emptyList()
  ) {
    companion object {
      val EMPTY: DisclaimerHeader = DisclaimerHeader()
    }
  }

  data class DetailsInfo(
      @JsonProperty("title")
      val title: String = "",

      @JsonProperty("content")
      val content: String = "",

      @JsonProperty("details")
      val details: List<DetailLine> = emptyList()
  ) {
    companion object {
      val EMPTY: DetailsInfo = DetailsInfo()
    }
  }

  data class ItemsInfo(
      @JsonProperty("header")
      val header: String = "",

      @JsonProperty("header_action")
      val headerAction: ICLabelledAction = ICLabelledAction.EMPTY
  ) {
    companion object {
      val EMPTY: ItemsInfo = ItemsInfo()
    }
  }

  /**
   * structuredAddress holds the address as separate string entries, and the header's action comes
   * from the key "header_action", the same key ItemsInfo uses.
   */
  data class StoreInfo(
      @JsonProperty("header")
      val header: Header = Header.EMPTY,

      @JsonProperty("display_name")
      val displayName: String = "",

      @JsonProperty("image")
      val image: ICImageModel = ICImageModel.EMPTY,

      @JsonProperty("structured_address")
      val structuredAddress: List<String> = emptyList(),

      @JsonProperty("location_preview")
      val locationPreview: LocationPreview = LocationPreview.EMPTY
  ) {
    data class Header(
        @JsonProperty("text")
        val text: String = "",

        @JsonProperty("header_action")
        val action: ICLabelledAction = ICLabelledAction.EMPTY
    ) {
      companion object {
        val EMPTY: Header = Header()
      }
    }

    /**
     * center defaults to a two-element list of zeros, so EMPTY still has a center of size two,
     * together with zoom 0f and spanMeters 0.
     */
    data class LocationPreview(
        @JsonProperty("geographic_center")
        val center: List<Double> = listOf(0.0, 0.0),

        @JsonProperty("zoom")
        val zoom: Float = 0f,

        @JsonProperty("span_meters")
        val spanMeters: Int = 0
    ) {
      companion object {
        val EMPTY: LocationPreview = LocationPreview()
      }
    }

    companion object {
      val EMPTY: StoreInfo = StoreInfo()
    }
  }

  data class DetailLine(
      @JsonProperty("label")
      val label: String = "",

      @JsonProperty("value")
      val value: String = "",

      @JsonProperty("trailing_icon")
      val trailingIcon: String = "",

      @JsonProperty("action")
      val action: ICAction = ICAction.EMPTY
  ) {

    /**
     * Uses data-class equality across label, value, trailingIcon and action, so a change from the
     * default in any one field makes this true. For example, DetailLine(label =
     * "Refund").isNotEmpty() is true, while DetailLine() gives false.
     */
    fun isNotEmpty(): Boolean = this != EMPTY

    companion object {
      val EMPTY: DetailLine = DetailLine()
    }
  }
}
