/*
 * Writes an OrderItem back out through Apollo's ResponseWriter, mirroring OrderItem.invoke field
 * for field with the same RESPONSE_FIELDS indexes. Nested objects are written by passing anonymous
 * ResponseFieldMarshaller objects to writeObject or writeFragment, and the writer calls them to
 * emit the inner fields. A null nested value is passed as a null marshaller. Writes follow the
 * array order, so adding a field to OrderItem means adding it to the matching array, the reader
 * and this method in the same position.
 */
package com.instacart.client.orderstatus.items.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Created by OrderItem.marshaller(); it keeps the item and reads it only when marshal runs.
 */
class OrderItemMarshaller(
  private val orderItem: OrderItem
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderItem.RESPONSE_FIELDS[0], orderItem.__typename)
    writer.writeBoolean(OrderItem.RESPONSE_FIELDS[1], orderItem.alcoholic)
    // legacyId may be null and is passed on as is; the cast relies on entry 2 being declared with
    // forCustomType.
    writer.writeCustom(OrderItem.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
        orderItem.legacyId)
    writer.writeString(OrderItem.RESPONSE_FIELDS[3], orderItem.name)
    // An absent basketProduct becomes null through ?.let, and that null is what gets passed to
    // writeObject.
    writer.writeObject(OrderItem.RESPONSE_FIELDS[4],
        orderItem.basketProduct?.let { basketProduct -> object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderItem.BasketProduct.RESPONSE_FIELDS[0], basketProduct.__typename)
        // Each variant is written with its own writeFragment call, and a null variant passes null
        // as its marshaller.
        writer.writeFragment(basketProduct.asBasketProductsBasketProductSpecialRequest?.let {
            asBasketProductsBasketProductSpecialRequest -> object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(OrderItem.AsBasketProductsBasketProductSpecialRequest.RESPONSE_FIELDS[0], asBasketProductsBasketProductSpecialRequest.__typename)
            writer.writeCustom(OrderItem.AsBasketProductsBasketProductSpecialRequest.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, asBasketProductsBasketProductSpecialRequest.id)
          }
        } })
        writer.writeFragment(basketProduct.asBasketProductsBasketProductPricedItemSnapshot?.let {
            asBasketProductsBasketProductPricedItemSnapshot -> object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(OrderItem.AsBasketProductsBasketProductPricedItemSnapshot.RESPONSE_FIELDS[0], asBasketProductsBasketProductPricedItemSnapshot.__typename)
            // item is non-null, so let here only names it for the nested marshaller, which writes
            // __typename and productId by Item.RESPONSE_FIELDS indexes.
            writer.writeObject(OrderItem.AsBasketProductsBasketProductPricedItemSnapshot.RESPONSE_FIELDS[1], asBasketProductsBasketProductPricedItemSnapshot.item.let { item -> object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(OrderItem.Item.RESPONSE_FIELDS[0], item.__typename)
            writer.writeCustom(OrderItem.Item.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, item.productId)
          }
        } })
          }
        } })
        writer.writeFragment(basketProduct.asBasketProductsBasketProductRxItem?.let {
            asBasketProductsBasketProductRxItem -> object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(OrderItem.AsBasketProductsBasketProductRxItem.RESPONSE_FIELDS[0], asBasketProductsBasketProductRxItem.__typename)
            writer.writeCustom(OrderItem.AsBasketProductsBasketProductRxItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, asBasketProductsBasketProductRxItem.id)
          }
        } })
      }
    } })
    // viewSection is required, so its marshaller is always built. The nullable strings at indexes
    // 1 and 5 are written as given, null included.
    writer.writeObject(OrderItem.RESPONSE_FIELDS[5], orderItem.viewSection.let { viewSection ->
        object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderItem.ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
        writer.writeString(OrderItem.ViewSection.RESPONSE_FIELDS[1],
            viewSection.adjustedStatusString)
        writer.writeString(OrderItem.ViewSection.RESPONSE_FIELDS[2],
            viewSection.customerPriceString)
        writer.writeString(OrderItem.ViewSection.RESPONSE_FIELDS[3],
            viewSection.displaySizeString)
        writer.writeString(OrderItem.ViewSection.RESPONSE_FIELDS[4],
            viewSection.fullItemDescriptionString)
        writer.writeString(OrderItem.ViewSection.RESPONSE_FIELDS[5], viewSection.fullPriceString)
        writer.writeString(OrderItem.ViewSection.RESPONSE_FIELDS[6],
            viewSection.lineThroughPriceString)
        writer.writeObject(OrderItem.ViewSection.RESPONSE_FIELDS[7], viewSection.primaryImage.let {
            primaryImage -> object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(OrderItem.PrimaryImage.RESPONSE_FIELDS[0], primaryImage.__typename)
            // The image model writes itself through its own marshaller via writeFragment, so no
            // entry of Fragments.RESPONSE_FIELDS is used here.
            primaryImage.fragments.let { fragments ->
              val imageModel = fragments.imageModel
              writer.writeFragment(imageModel.marshaller())
            }
          }
        } })
        writer.writeString(OrderItem.ViewSection.RESPONSE_FIELDS[8],
            viewSection.priceDescriptionString)
      }
    } })
  }
}
