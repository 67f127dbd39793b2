/*
 * Retrofit endpoint that looks up an item by its UPC barcode. It returns a Single of the
 * Jackson-mapped response, whose data holds an optional item id and product id.
 */
package com.instacart.client.barcodescanner

import com.fasterxml.jackson.annotation.JsonProperty
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ICBarcodeAPI {
  @GET("v3/items/by_upc/{barcode}")
  fun byUpc(
    @Path(value = "barcode") barcode: String
  ): Single<UpcResponse>

  data class UpcResponse(
    @JsonProperty("data") val data: UpcResponseData
  ) {
    data class UpcResponseData(
      @JsonProperty("item_id") val itemId: String? = null,
      @JsonProperty("product_id") val productId : String? = null
    )
  }
}
