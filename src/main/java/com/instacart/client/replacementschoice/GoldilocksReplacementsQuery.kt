/*
 * Maps the response of a GraphQL order-replacements query onto nested, immutable Kotlin classes,
 * each with a static RESPONSE_FIELDS table, a companion reader and a Marshaller that writes it
 * back out. Parsing flows from OrderDelivery.invoke into its order item list, from each OrderItem
 * into its Item, and from Item into its nested objects, through small singleton reader objects
 * that forward to each type's companion invoke. Writing mirrors this: each Marshaller emits its
 * fields in table order and hands every nested object its own marshaller. A type's reader and its
 * Marshaller both index into the same RESPONSE_FIELDS array, so the positions in that array are
 * the contract between them.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus

/**
 * Acts only as an enclosing scope for the nested response types and holds no state of its own.
 */
class GoldilocksReplacementsQuery {

  /**
   * One product within an order item. A response missing __typename, name or viewSection cannot
   * build an Item, because invoke asserts those three are non-null. The remaining fields may be
   * absent and then stay null.
   */
  class Item(
    val __typename: String,
    val basketProduct: BasketProduct?,
    val name: String,
    val id: String?,
    val legacyId: String?,
    val quantityAttributesEach: QuantityAttributesEach?,
    val quantityAttributesWeight: QuantityAttributesWeight?,
    val viewSection: ViewSection3
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return Item.Marshaller(item = this)
    }

    companion object {
      /**
       * invoke and Marshaller both address entries by position, so adding or reordering a field
       * means updating both in step. The fourth argument marks a field as nullable, and id and
       * legacyId are declared as CustomType.ID but carried as String.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("basketProduct", "basketProduct", null, true, emptyList()),
        ResponseField.forString("name", "name", null, false, emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, emptyList()),
        ResponseField.forCustomType("legacyId", "legacyId", null, true, CustomType.ID,
            emptyList()),
        ResponseField.forObject("quantityAttributesEach", "quantityAttributesEach", null, true,
            emptyList()),
        ResponseField.forObject("quantityAttributesWeight", "quantityAttributesWeight", null, true,
            emptyList()),
        ResponseField.forObject("viewSection", "viewSection", null, false, emptyList())
      )

      /**
       * Reads each field by its index. A `!!` on a required field turns a missing value into a
       * NullPointerException instead of a partly filled Item. Optional nested objects read as null
       * when the response omits them.
       */
      operator fun invoke(
        reader: ResponseReader
      ): Item {
        val responseFields = RESPONSE_FIELDS
        return Item(
          __typename = reader.readString(responseFields[0])!!,
          basketProduct = reader.readObject(responseFields[1], Item.BasketProductReader),
          name = reader.readString(responseFields[2])!!,
          id = reader.readCustomType<String>(responseFields[3] as
              ResponseField.CustomTypeField),
          legacyId = reader.readCustomType<String>(responseFields[4] as
              ResponseField.CustomTypeField),
          quantityAttributesEach = reader.readObject(responseFields[5],
              Item.QuantityAttributesEachReader),
          quantityAttributesWeight = reader.readObject(responseFields[6],
              Item.QuantityAttributesWeightReader),
          viewSection = reader.readObject(responseFields[7], Item.ViewSection3Reader)!!
        )
      }
    }

    /**
     * Adapts the companion invoke to the Function1 shape that readObject expects. It is a
     * singleton, so no reader is allocated per call.
     */
    object BasketProductReader : Function1<ResponseReader, BasketProduct> {
      override fun invoke(reader: ResponseReader): BasketProduct {
        return BasketProduct.invoke(reader)
      }
    }

    object QuantityAttributesEachReader : Function1<ResponseReader, QuantityAttributesEach> {
      override fun invoke(reader: ResponseReader): QuantityAttributesEach {
        return QuantityAttributesEach.invoke(reader)
      }
    }

    object QuantityAttributesWeightReader : Function1<ResponseReader, QuantityAttributesWeight> {
      override fun invoke(reader: ResponseReader): QuantityAttributesWeight {
        return QuantityAttributesWeight.invoke(reader)
      }
    }

    object ViewSection3Reader : Function1<ResponseReader, ViewSection3> {
      override fun invoke(reader: ResponseReader): ViewSection3 {
        return ViewSection3.invoke(reader)
      }
    }

    /**
     * Writes fields in the same index order that invoke reads them. Optional objects pass a null
     * marshaller through `?.`, so an absent object is written as null. viewSection is non-null and
     * is therefore always marshalled.
     */
    class Marshaller(private val item: Item) : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        val responseFields = RESPONSE_FIELDS
        writer.writeString(responseFields[0], item.__typename)
        writer.writeObject(responseFields[1], item.basketProduct?.marshaller())
        writer.writeString(responseFields[2], item.name)
        writer.writeCustom(responseFields[3] as ResponseField.CustomTypeField, item.id)
        writer.writeCustom(responseFields[4] as ResponseField.CustomTypeField, item.legacyId)
        writer.writeObject(responseFields[5], item.quantityAttributesEach?.marshaller())
        writer.writeObject(responseFields[6], item.quantityAttributesWeight?.marshaller())
        writer.writeObject(responseFields[7], item.viewSection.marshaller())
      }
    }
  }

  /**
   * Holds just a type name and a required product id typed as CustomType.ID. Its Marshaller writes
   * them at indices 0 and 1.
   */
  class Item1(
    val __typename: String,
    val productId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return Item1.Marshaller(item = this)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID,
            emptyList())
      )
    }

    class Marshaller(private val item: Item1) : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        val responseFields = RESPONSE_FIELDS
        writer.writeString(responseFields[0], item.__typename)
        writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, item.productId)
      }
    }
  }

  /**
   * A delivery with its order items and an optional shop, where the shown parse chain begins.
   */
  class OrderDelivery(
    val __typename: String,
    val orderItems: List<OrderItem>,
    val shop: Shop?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return OrderDelivery.Marshaller(delivery = this)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forList("orderItems", "orderItems", null, false, emptyList()),
        ResponseField.forObject("shop", "shop", null, true, emptyList())
      )

      operator fun invoke(
        reader: ResponseReader
      ): OrderDelivery {
        val responseFields = RESPONSE_FIELDS
        return OrderDelivery(
          __typename = reader.readString(responseFields[0])!!,
          orderItems = reader.readList(responseFields[1], OrderDelivery.OrderItemsReader)!!
              .map { it!! },
          shop = reader.readObject(responseFields[2], OrderDelivery.ShopReader)
        )
      }
    }

    /**
     * List elements arrive as ListItemReader, so readObject is needed to obtain a ResponseReader
     * for the element before OrderItemReader builds the OrderItem.
     */
    object OrderItemsReader : Function1<ListItemReader, OrderItem> {
      override fun invoke(reader: ListItemReader): OrderItem {
        return reader.readObject(OrderItemReader)
      }
    }

    object OrderItemReader : Function1<ResponseReader, OrderItem> {
      override fun invoke(reader: ResponseReader): OrderItem {
        return OrderItem.invoke(reader)
      }
    }

    object ShopReader : Function1<ResponseReader, Shop> {
      override fun invoke(reader: ResponseReader): Shop {
        return Shop.invoke(reader)
      }
    }

    /**
     * The list is written through OrderItemsWriter, and a null shop yields a null marshaller, so
     * it is written as null.
     */
    class Marshaller(private val delivery: OrderDelivery) : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        val responseFields = RESPONSE_FIELDS
        writer.writeString(responseFields[0], delivery.__typename)
        writer.writeList(
            responseFields[1],
            delivery.orderItems,
            OrderDelivery.OrderItemsWriter
        )
        writer.writeObject(responseFields[2], delivery.shop?.marshaller())
      }
    }

    /**
     * A null list writes no elements. Otherwise each item is written in list order with its own
     * marshaller, so a delivery with two items makes two writeObject calls.
     */
    object OrderItemsWriter : Function2<List<OrderItem>?, ListItemWriter, Unit> {
      override fun invoke(`value`: List<OrderItem>?, listItemWriter: ListItemWriter) {
        if (`value` != null) {
          for (item in `value`) {
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
    }
  }

  /**
   * One line of an order, pairing its status and quantities with the product Item. id, status and
   * item are required, and the three quantity fields are optional.
   */
  class OrderItem(
    val __typename: String,
    val id: String,
    val status: OrdersOrderItemStatus,
    val selectedQuantityType: String?,
    val selectedQuantityValue: Double?,
    val pickedQuantityValue: Double?,
    val item: Item
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return OrderItem.Marshaller(orderItem = this)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
        ResponseField.forString("status", "status", null, false, emptyList()),
        ResponseField.forString("selectedQuantityType", "selectedQuantityType", null, true,
            emptyList()),
        ResponseField.forDouble("selectedQuantityValue", "selectedQuantityValue", null, true,
            emptyList()),
        ResponseField.forDouble("pickedQuantityValue", "pickedQuantityValue", null, true,
            emptyList()),
        ResponseField.forObject("item", "item", null, false, emptyList())
      )

      operator fun invoke(
        reader: ResponseReader
      ): OrderItem {
        val responseFields = RESPONSE_FIELDS
        return OrderItem(
          __typename = reader.readString(responseFields[0])!!,
          id = reader.readCustomType<String>(responseFields[1] as
              ResponseField.CustomTypeField)!!,
          status = OrdersOrderItemStatus.safeValueOf(reader.readString(responseFields[2])!!),
          selectedQuantityType = reader.readString(responseFields[3]),
          selectedQuantityValue = reader.readDouble(responseFields[4]),
          pickedQuantityValue = reader.readDouble(responseFields[5]),
          item = reader.readObject(responseFields[6], OrderItem.ItemReader)!!
        )
      }
    }

    object ItemReader : Function1<ResponseReader, Item> {
      override fun invoke(reader: ResponseReader): Item {
        return Item.invoke(reader)
      }
    }

    class Marshaller(private val orderItem: OrderItem) : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        val responseFields = RESPONSE_FIELDS
        writer.writeString(responseFields[0], orderItem.__typename)
        writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, orderItem.id)
        // Writes the enum back as its rawValue string, which matches the forString declaration at
        // index 2.
        writer.writeString(responseFields[2], orderItem.status.rawValue)
        writer.writeString(responseFields[3], orderItem.selectedQuantityType)
        writer.writeDouble(responseFields[4], orderItem.selectedQuantityValue)
        writer.writeDouble(responseFields[5], orderItem.pickedQuantityValue)
        writer.writeObject(responseFields[6], orderItem.item.marshaller())
      }
    }
  }

  /**
   * An image whose content comes from the ImageModel fragment rather than from fields of its own.
   * The fragment entry is keyed on __typename.
   */
  class PrimaryImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return PrimaryImage.Marshaller(image = this)
    }

    class Fragments(
      val imageModel: ImageModel
    )

    companion object {
      /**
       * Only index 0 is used by the Marshaller. The fragment entry at index 1 is not passed to
       * writeFragment.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forFragment("__typename", "__typename", null)
      )
    }

    /**
     * Forwards to ImageModel.invoke so that the fragment can be read through a Function1.
     */
    object ImageModelReader : Function1<ResponseReader, ImageModel> {
      override fun invoke(reader: ResponseReader): ImageModel {
        return ImageModel.invoke(reader)
      }
    }

    class Marshaller(private val image: PrimaryImage) : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        val responseFields = RESPONSE_FIELDS
        // The type name is written first, then writeFragment delegates to the fragment's own
        // marshaller, which takes no field argument.
        writer.writeString(responseFields[0], image.__typename)
        writer.writeFragment(image.fragments.imageModel.marshaller())
      }
    }
  }

  /**
   * Per-unit quantity details, whose only payload is a required viewSection.
   */
  class QuantityAttributesEach(
    val __typename: String,
    val viewSection: ViewSection1
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return QuantityAttributesEach.Marshaller(each = this)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("viewSection", "viewSection", null, false, emptyList())
      )

      /**
       * Reading fails with a NullPointerException when __typename or viewSection is missing, since
       * both are asserted non-null.
       */
      operator fun invoke(
        reader: ResponseReader
      ): QuantityAttributesEach {
        val responseFields = RESPONSE_FIELDS
        return QuantityAttributesEach(
          __typename = reader.readString(responseFields[0])!!,
          viewSection = reader.readObject(responseFields[1],
              QuantityAttributesEach.ViewSection1Reader)!!
        )
      }
    }

    object ViewSection1Reader : Function1<ResponseReader, ViewSection1> {
      override fun invoke(reader: ResponseReader): ViewSection1 {
        return ViewSection1.invoke(reader)
      }
    }

    /**
     * Writes __typename and then the nested viewSection through its own marshaller, matching
     * indices 0 and 1 of the table.
     */
    class Marshaller(private val each: QuantityAttributesEach) : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        val responseFields = RESPONSE_FIELDS
        writer.writeString(responseFields[0], each.__typename)
        writer.writeObject(responseFields[1], each.viewSection.marshaller())
      }
    }
  }
}
