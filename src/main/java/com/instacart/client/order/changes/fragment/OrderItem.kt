/*
 * Parses one order item from an Apollo GraphQL response and writes it back out. OrderItem.invoke
 * reads the top-level fields in RESPONSE_FIELDS order and hands nested objects to BasketProduct
 * and ViewSection, which in turn hand off to Item, PrimaryImage and the variant types. Each class
 * keeps its own RESPONSE_FIELDS array. Its reader and its marshaller both address fields by index
 * in that array, so all three must stay in step. Required fields are forced with !!, so a response
 * missing one throws NullPointerException during parsing instead of yielding a partial object.
 */
package com.instacart.client.order.changes.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType

/**
 * The properties match RESPONSE_FIELDS indices 0 to 5 in order. Only legacyId and basketProduct
 * are nullable, which matches the optional flag set to true on their ResponseField entries.
 */
data class OrderItem(
  val __typename: String,
  val alcoholic: Boolean,
  val legacyId: String?,
  val name: String,
  val basketProduct: BasketProduct?,
  val viewSection: ViewSection
) {
  /**
   * A null basketProduct passes a null marshaller to writeObject through ?., so the object is
   * written as absent. viewSection is required and always marshals.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeBoolean(RESPONSE_FIELDS[1], alcoholic)
    // The cast holds only because index 2 is built with forCustomType. Moving entries in
    // RESPONSE_FIELDS would turn this cast into a ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, legacyId)
    writer.writeString(RESPONSE_FIELDS[3], name)
    writer.writeObject(RESPONSE_FIELDS[4], basketProduct?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[5], viewSection.marshaller())
  }

  companion object {
    /**
     * The position of each entry is the contract shared by invoke and marshaller. Adding a field
     * means appending here and updating both methods with the new index.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forBoolean("alcoholic", "alcoholic", null, false, null),
      ResponseField.forCustomType("legacyId", "legacyId", null, true, CustomType.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forObject("basketProduct", "basketProduct", null, true, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null)
    )

    /**
     * reader.run makes the read calls resolve on the reader. basketProduct stays null when the
     * response omits it. The !! on viewSection rejects a missing section.
     */
    operator fun invoke(reader: ResponseReader): OrderItem = reader.run { OrderItem(
      __typename = readString(RESPONSE_FIELDS[0])!!,
      alcoholic = readBoolean(RESPONSE_FIELDS[1])!!,
      legacyId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
      name = readString(RESPONSE_FIELDS[3])!!,
      basketProduct = readObject<BasketProduct>(RESPONSE_FIELDS[4]) { reader ->
        BasketProduct(reader)
      },
      viewSection = readObject<ViewSection>(RESPONSE_FIELDS[5]) { reader ->
        ViewSection(reader)
      }!!
    )}
  }

  /**
   * Holds the primary image's own __typename plus the ImageModel fragment read from the same JSON
   * object.
   */
  data class PrimaryImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields go into the same writer, so the image fields sit beside __typename rather
      // than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(imageModel.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment field has no type condition. The !! therefore assumes ImageModel is always
         * present on this object.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run { Fragments(
          imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
            ImageModel.invoke(reader)
          }!!
        )}
      }
    }
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments receives the same reader rather than a nested readObject, so ImageModel reads
       * its fields from the primaryImage object itself.
       */
      operator fun invoke(reader: ResponseReader): PrimaryImage = reader.run { PrimaryImage(
        __typename = readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )}
    }
  }

  /**
   * Exactly one __typename is read, so at most one of the three variant properties can match its
   * type condition. For example, a __typename of "BasketProductsBasketProductRxItem" fills
   * asBasketProductsBasketProductRxItem and leaves the other two null.
   */
  data class BasketProduct(
    val __typename: String,
    val asBasketProductsBasketProductSpecialRequest: AsBasketProductsBasketProductSpecialRequest?,
    val asBasketProductsBasketProductPricedItemSnapshot: AsBasketProductsBasketProductPricedItemSnapshot?,
    val asBasketProductsBasketProductRxItem: AsBasketProductsBasketProductRxItem?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The variants are written in the same order as fragment entries 1 to 3. A null variant
      // contributes a null marshaller.
      writer.writeFragment(asBasketProductsBasketProductSpecialRequest?.marshaller())
      writer.writeFragment(asBasketProductsBasketProductPricedItemSnapshot?.marshaller())
      writer.writeFragment(asBasketProductsBasketProductRxItem?.marshaller())
    }

    companion object {
      /**
       * Entries 1 to 3 share the response name "__typename". Only the typeCondition list tells
       * them apart, and it picks which variant gets parsed.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BasketProductsBasketProductSpecialRequest")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BasketProductsBasketProductPricedItemSnapshot")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BasketProductsBasketProductRxItem"))))
      )

      /**
       * Each readFragment lambda builds its variant from the same reader. Unmatched variants come
       * back null, and no !! is applied, so that null is kept.
       */
      operator fun invoke(reader: ResponseReader): BasketProduct = reader.run { BasketProduct(
        __typename = readString(RESPONSE_FIELDS[0])!!,
        asBasketProductsBasketProductSpecialRequest = readFragment(RESPONSE_FIELDS[1]) { reader ->
          AsBasketProductsBasketProductSpecialRequest(reader)
        },
        asBasketProductsBasketProductPricedItemSnapshot = readFragment(RESPONSE_FIELDS[2]) { reader ->
          AsBasketProductsBasketProductPricedItemSnapshot(reader)
        },
        asBasketProductsBasketProductRxItem = readFragment(RESPONSE_FIELDS[3]) { reader ->
          AsBasketProductsBasketProductRxItem(reader)
        }
      )}
    }
  }

  /**
   * The special-request variant carries only a required ID. It has the same shape as the Rx item
   * variant, but the two are separate types chosen by __typename.
   */
  data class AsBasketProductsBasketProductSpecialRequest(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      /**
       * Index 1 is a CustomType.ID field read as String. The !! rejects a special request without
       * an id.
       */
      operator fun invoke(reader: ResponseReader): AsBasketProductsBasketProductSpecialRequest =
          reader.run {
        AsBasketProductsBasketProductSpecialRequest(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  /**
   * The priced snapshot variant points to its product through a required item object, not a direct
   * ID.
   */
  data class AsBasketProductsBasketProductPricedItemSnapshot(
    val __typename: String,
    val item: Item
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], item.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("item", "item", null, false, null)
      )

      /**
       * Item is parsed from its own nested object. The !! fails parsing if the snapshot lacks
       * item.
       */
      operator fun invoke(reader: ResponseReader):
          AsBasketProductsBasketProductPricedItemSnapshot = reader.run {
        AsBasketProductsBasketProductPricedItemSnapshot(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          item = readObject<Item>(RESPONSE_FIELDS[1]) { reader ->
            Item(reader)
          }!!
        )
      }
    }
  }

  /**
   * Holds the product ID of a priced snapshot as a custom ID scalar read as String.
   */
  data class Item(
    val __typename: String,
    val productId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, productId)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, null)
      )

      /**
       * Both fields are required. A missing productId throws NullPointerException here.
       */
      operator fun invoke(reader: ResponseReader): Item = reader.run { Item(
        __typename = readString(RESPONSE_FIELDS[0])!!,
        productId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      )}
    }
  }

  /**
   * The prescription variant mirrors the special-request one: __typename plus a required custom
   * ID.
   */
  data class AsBasketProductsBasketProductRxItem(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      /**
       * The same !! rule applies: the id must be present for this variant to parse.
       */
      operator fun invoke(reader: ResponseReader): AsBasketProductsBasketProductRxItem =
          reader.run {
        AsBasketProductsBasketProductRxItem(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  /**
   * Holds display strings for the item row plus its primary image. adjustedStatusString and
   * fullPriceString are the only nullable properties, which matches the optional flag at indices 1
   * and 5.
   */
  data class ViewSection(
    val __typename: String,
    val adjustedStatusString: String?,
    val customerPriceString: String,
    val displaySizeString: String,
    val fullItemDescriptionString: String,
    val fullPriceString: String?,
    val lineThroughPriceString: String,
    val primaryImage: PrimaryImage,
    val priceDescriptionString: String
  ) {
    /**
     * Writes indices 0 to 8 in order. The two nullable strings may be written as null, and
     * primaryImage delegates to its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], adjustedStatusString)
      writer.writeString(RESPONSE_FIELDS[2], customerPriceString)
      writer.writeString(RESPONSE_FIELDS[3], displaySizeString)
      writer.writeString(RESPONSE_FIELDS[4], fullItemDescriptionString)
      writer.writeString(RESPONSE_FIELDS[5], fullPriceString)
      writer.writeString(RESPONSE_FIELDS[6], lineThroughPriceString)
      writer.writeObject(RESPONSE_FIELDS[7], primaryImage.marshaller())
      writer.writeString(RESPONSE_FIELDS[8], priceDescriptionString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("adjustedStatusString", "adjustedStatusString", null, true, null),
        ResponseField.forString("customerPriceString", "customerPriceString", null, false, null),
        ResponseField.forString("displaySizeString", "displaySizeString", null, false, null),
        ResponseField.forString("fullItemDescriptionString", "fullItemDescriptionString", null, false, null),
        ResponseField.forString("fullPriceString", "fullPriceString", null, true, null),
        ResponseField.forString("lineThroughPriceString", "lineThroughPriceString", null, false, null),
        ResponseField.forObject("primaryImage", "primaryImage", null, false, null),
        ResponseField.forString("priceDescriptionString", "priceDescriptionString", null, false, null)
      )

      /**
       * Every field except indices 1 and 5 is forced with !!. The required primaryImage is built
       * by PrimaryImage.invoke from the nested object at index 7.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = reader.run { ViewSection(
        __typename = readString(RESPONSE_FIELDS[0])!!,
        adjustedStatusString = readString(RESPONSE_FIELDS[1]),
        customerPriceString = readString(RESPONSE_FIELDS[2])!!,
        displaySizeString = readString(RESPONSE_FIELDS[3])!!,
        fullItemDescriptionString = readString(RESPONSE_FIELDS[4])!!,
        fullPriceString = readString(RESPONSE_FIELDS[5]),
        lineThroughPriceString = readString(RESPONSE_FIELDS[6])!!,
        primaryImage = readObject<PrimaryImage>(RESPONSE_FIELDS[7]) { reader ->
          PrimaryImage(reader)
        }!!,
        priceDescriptionString = readString(RESPONSE_FIELDS[8])!!
      )}
    }
  }
}
