/*
 * Maps one item record between Apollo's GraphQL response reader and writer and plain Kotlin data
 * classes, nested to match the shape of the response. Each class has a companion `invoke(reader)`
 * that builds an instance, a `marshaller()` that writes it back, and a `RESPONSE_FIELDS` array
 * that both use by position. Parsing starts at `ItemData.invoke`, which reads the top-level fields
 * in array order and hands each nested object's reader to that class's own `invoke`. Writing goes
 * the same way in reverse through the `marshaller()` chain. Adding, removing or reordering a field
 * means editing the constructor, the reader, the writer and the array together.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ItemsItemTags

/**
 * Properties follow the same order as `RESPONSE_FIELDS` below, index 0 to 18. A property is
 * nullable exactly where its field entry has the optional flag (fourth argument) set to true, so
 * `configurableProductId`, `productRating`, the three quantity objects, `size`, `variantGroupId`
 * and `variantGroup` may be absent while everything else is required.
 */
data class ItemData(
  val __typename: String,
  val id: String,
  val legacyId: String,
  val legacyV3Id: String,
  val name: String,
  val productId: String,
  val configurableProductId: String?,
  val productRating: ProductRating?,
  val availability: Availability,
  val quantityAttributes: QuantityAttributes?,
  val quantityAttributesEach: QuantityAttributesEach?,
  val quantityAttributesWeight: QuantityAttributesWeight?,
  val retailerId: String,
  val size: String?,
  val tags: List<ItemsItemTags>,
  val variantDimensionValues: List<String>,
  val variantGroupId: String?,
  val variantGroup: VariantGroup?,
  val viewSection: ViewSection3
) {
  /**
   * Builds a writer callback that emits every property against the field definition at the same
   * index used when reading. Nested objects are written by passing their own marshaller, so the
   * whole tree is serialised by one call on the root.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // `RESPONSE_FIELDS` is typed as plain `ResponseField`, so entries made with `forCustomType`
    // must be cast back to `CustomTypeField` before `writeCustom` accepts them. If an entry at
    // this index were changed to another kind, this cast would throw `ClassCastException` at write
    // time.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, legacyId)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, legacyV3Id)
    writer.writeString(RESPONSE_FIELDS[4], name)
    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, productId)
    // A nullable ID goes straight through. When it is null, the writer receives null for an
    // optional field rather than the field being skipped.
    writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, configurableProductId)
    // The safe call yields a null marshaller when the rating is absent, so an item without a
    // rating writes null at index 7 and no nested object.
    writer.writeObject(RESPONSE_FIELDS[7], productRating?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[8], availability.marshaller())
    writer.writeObject(RESPONSE_FIELDS[9], quantityAttributes?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[10], quantityAttributesEach?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[11], quantityAttributesWeight?.marshaller())
    writer.writeCustom(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField, retailerId)
    writer.writeString(RESPONSE_FIELDS[13], size)
    // Tags are written as their `rawValue` strings, the reverse of `safeValueOf` used when
    // reading. The `value?.` guard reflects the nullable list type in the callback signature,
    // although the property itself is non-null.
    writer.writeList(RESPONSE_FIELDS[14], tags) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeString(it.rawValue) }
    }
    // Dimension values are plain strings, written one by one in list order. An empty list writes
    // an empty array, not null.
    writer.writeList(RESPONSE_FIELDS[15], variantDimensionValues) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeString(it) }
    }
    writer.writeCustom(RESPONSE_FIELDS[16] as ResponseField.CustomTypeField, variantGroupId)
    writer.writeObject(RESPONSE_FIELDS[17], variantGroup?.marshaller())
    // `viewSection` is required, so its marshaller is always called. This is the largest nested
    // block, `ViewSection3`.
    writer.writeObject(RESPONSE_FIELDS[18], viewSection.marshaller())
  }

  /**
   * Rating data: a required integer `amount`, an optional integer `value`, and a required display
   * block holding the formatted amount string.
   */
  data class ProductRating(
    val __typename: String,
    val amount: Int,
    val value: Int?,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // `amount` is a non-null `Int`, while `value` on the next line is `Int?` and may be written
      // as null. This matches the optional flags false and true at indices 1 and 2.
      writer.writeInt(RESPONSE_FIELDS[1], amount)
      writer.writeInt(RESPONSE_FIELDS[2], value)
      writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
    }

    companion object {
      /**
       * Field order here fixes both the read order in `invoke` and the write indices in
       * `marshaller`. For example, index 3 is the nested `viewSection` object.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("amount", "amount", null, false, null),
        ResponseField.forInt("value", "value", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Runs inside `reader.run`, so the unqualified `readString` and `readInt` calls go to this
       * object's reader. Each `!!` turns a missing required field into a `NullPointerException`
       * that aborts parsing of the whole item.
       */
      operator fun invoke(reader: ResponseReader): ProductRating = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readInt(RESPONSE_FIELDS[1])!!
        val value = readInt(RESPONSE_FIELDS[2])
        // The lambda's `reader` shadows the outer one. It is the reader scoped to the nested
        // `viewSection` object and is passed on to `ViewSection.invoke`.
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[3]) { reader ->
          ViewSection.invoke(reader)
        }!!
        ProductRating(
          __typename = __typename,
          amount = amount,
          value = value,
          viewSection = viewSection
        )
      }
    }
  }

  /**
   * Holds a required availability flag and a required `ViewSection1` carrying the warning icon and
   * the stock-related strings.
   */
  data class Availability(
    val __typename: String,
    val available: Boolean,
    val viewSection: ViewSection1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], available)
      writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("available", "available", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Reads `__typename`, `available` and `viewSection` in index order 0 to 2. All three are
       * required, so a null from the reader for any of them throws here.
       */
      operator fun invoke(reader: ResponseReader): Availability = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val available = readBoolean(RESPONSE_FIELDS[1])!!
        // `ViewSection1` is required here, but the fields inside it are mostly optional. A present
        // `viewSection` may still have a null icon and null strings.
        val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[2]) { reader ->
          ViewSection1.invoke(reader)
        }!!
        Availability(
          __typename = __typename,
          available = available,
          viewSection = viewSection
        )
      }
    }
  }

  /**
   * A wrapper whose content comes from the shared `Quantity` fragment rather than from its own
   * fields. Only `__typename` is read directly; everything else is reached through
   * `fragments.quantity`.
   */
  data class QuantityAttributes(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment is written through `writeFragment`, with no field entry. Its fields are
      // merged into the same object as `__typename` rather than nested under a key.
      writer.writeFragment(fragments.marshaller())
    }

    /**
     * Holds the parsed `Quantity` fragment. It is built from the same reader as its parent object,
     * not from a child reader.
     */
    data class Fragments(
      val quantity: Quantity
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(quantity.marshaller())
      }

      companion object {
        /**
         * A single fragment entry keyed on `__typename`. The reader uses it to decide whether the
         * `Quantity` fragment's fields apply to this object.
         */
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The `!!` makes the fragment mandatory. If the reader returns null for it, for example
          // because the type condition does not match, parsing throws instead of producing an
          // empty `Fragments`.
          val quantity = readFragment<Quantity>(RESPONSE_FIELDS[0]) { reader ->
            Quantity.invoke(reader)
          }!!
          Fragments(quantity = quantity)
        }
      }
    }

    companion object {
      /**
       * Index 0 is the only entry this class reads itself. Fragment content is described by
       * `Fragments.RESPONSE_FIELDS`.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Order matters: `__typename` is read first, then `Fragments.invoke` is handed the same
       * reader, so the fragment reads its fields from this very object.
       */
      operator fun invoke(reader: ResponseReader): QuantityAttributes = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        QuantityAttributes(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * Same structure as `QuantityAttributes`, a `__typename` plus a `Quantity` fragment, filled from
   * the `quantityAttributesEach` field at index 10. The two classes are separate, so a change to
   * one does not reach the other.
   */
  data class QuantityAttributesEach(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.marshaller())
    }

    data class Fragments(
      val quantity: Quantity
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(quantity.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val quantity = readFragment<Quantity>(RESPONSE_FIELDS[0]) { reader ->
            Quantity.invoke(reader)
          }!!
          Fragments(quantity = quantity)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): QuantityAttributesEach = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        QuantityAttributesEach(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * A third copy of the `Quantity`-fragment wrapper, filled from `quantityAttributesWeight` at
   * index 11. An item may have any combination of the three quantity objects present or null.
   */
  data class QuantityAttributesWeight(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.marshaller())
    }

    data class Fragments(
      val quantity: Quantity
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(quantity.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val quantity = readFragment<Quantity>(RESPONSE_FIELDS[0]) { reader ->
            Quantity.invoke(reader)
          }!!
          Fragments(quantity = quantity)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): QuantityAttributesWeight = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        QuantityAttributesWeight(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * Groups variants of the item. Its only content besides `__typename` is a required
   * `ViewSection2` with an optional tracking event and an optional summary string.
   */
  data class VariantGroup(
    val __typename: String,
    val viewSection: ViewSection2
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Both fields are required. A variant group whose `viewSection` is missing throws, although
       * the group itself is optional on `ItemData`.
       */
      operator fun invoke(reader: ResponseReader): VariantGroup = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val viewSection = readObject<ViewSection2>(RESPONSE_FIELDS[1]) { reader ->
          ViewSection2.invoke(reader)
        }!!
        VariantGroup(__typename = __typename, viewSection = viewSection)
      }
    }
  }

  /**
   * The display block under `ProductRating`. `amountString` is required, so a rating always comes
   * with its text form.
   */
  data class ViewSection(
    val __typename: String,
    val amountString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], amountString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("amountString", "amountString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amountString = readString(RESPONSE_FIELDS[1])!!
        ViewSection(__typename = __typename, amountString = amountString)
      }
    }
  }

  /**
   * An image wrapper filled entirely from the shared `ImageModel` fragment. The same reading and
   * writing scheme as the quantity wrappers applies: `__typename`, then a fragment read from the
   * same reader.
   */
  data class WarningIconImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.marshaller())
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(imageModel.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The image fragment is mandatory once a `WarningIconImage` object exists. Whether the
          // object exists is decided earlier, by the optional `warningIconImage` field in
          // `ViewSection1`.
          val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
            ImageModel.invoke(reader)
          }!!
          Fragments(imageModel = imageModel)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): WarningIconImage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        WarningIconImage(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * The availability display block. Apart from `__typename`, all three fields are optional,
   * matching the true flags at indices 1 to 3.
   */
  data class ViewSection1(
    val __typename: String,
    val warningIconImage: WarningIconImage?,
    val outOfStockCtaString: String?,
    val stockLevelLabelString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], warningIconImage?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], outOfStockCtaString)
      writer.writeString(RESPONSE_FIELDS[3], stockLevelLabelString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("warningIconImage", "warningIconImage", null, true, null),
        ResponseField.forString("outOfStockCtaString", "outOfStockCtaString", null, true, null),
        ResponseField.forString("stockLevelLabelString", "stockLevelLabelString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // There is no `!!` here, unlike the required objects, so a null or absent icon becomes a
        // null property. `WarningIconImage.invoke` runs only when the reader supplies an object.
        val warningIconImage = readObject<WarningIconImage>(RESPONSE_FIELDS[1]) { reader ->
          WarningIconImage.invoke(reader)
        }
        val outOfStockCtaString = readString(RESPONSE_FIELDS[2])
        val stockLevelLabelString = readString(RESPONSE_FIELDS[3])
        ViewSection1(
          __typename = __typename,
          warningIconImage = warningIconImage,
          outOfStockCtaString = outOfStockCtaString,
          stockLevelLabelString = stockLevelLabelString
        )
      }
    }
  }

  /**
   * Wraps the shared `TrackingEvent` fragment, using the same read and write pattern as the image
   * and quantity wrappers.
   */
  data class ViewTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.marshaller())
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // As in the other wrappers, a null fragment result is not tolerated and throws, so a
          // present `viewTrackingEvent` always carries a `TrackingEvent`.
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent.invoke(reader)
          }!!
          Fragments(trackingEvent = trackingEvent)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        ViewTrackingEvent(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * The variant group's display block. The tracking event and the summary string are both optional
   * and are written as null when absent.
   */
  data class ViewSection2(
    val __typename: String,
    val viewTrackingEvent: ViewTrackingEvent?,
    val optionsSummaryString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], viewTrackingEvent?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], optionsSummaryString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null),
        ResponseField.forString("optionsSummaryString", "optionsSummaryString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Optional object read: if the response has no `viewTrackingEvent`, the property stays
        // null and the marshaller later writes null at index 1.
        val viewTrackingEvent = readObject<ViewTrackingEvent>(RESPONSE_FIELDS[1]) { reader ->
          ViewTrackingEvent.invoke(reader)
        }
        val optionsSummaryString = readString(RESPONSE_FIELDS[2])
        ViewSection2(
          __typename = __typename,
          viewTrackingEvent = viewTrackingEvent,
          optionsSummaryString = optionsSummaryString
        )
      }
    }
  }

  /**
   * The item's main image, another `ImageModel`-fragment wrapper. Unlike the warning icon, it sits
   * under a required field of `ViewSection3`.
   */
  data class ItemImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.marshaller())
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(imageModel.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
            ImageModel.invoke(reader)
          }!!
          Fragments(imageModel = imageModel)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ItemImage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        ItemImage(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * The top-level display block. It holds a required image, five required string variants, a
   * required JSON tracking map and two optional strings, in the same order as its
   * `RESPONSE_FIELDS`.
   */
  data class ViewSection3(
    val __typename: String,
    val itemImage: ItemImage,
    val quantityAttributesVariant: String,
    val itemCardRatingVariant: String,
    val lowStockVariant: String,
    val fullBleedImageVariant: String,
    val itemCardHideQuickAddPriceVariant: String,
    val trackingProperties: ICGraphQLMapWrapper,
    val servingSizeString: String?,
    val requestAddString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], itemImage.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], quantityAttributesVariant)
      writer.writeString(RESPONSE_FIELDS[3], itemCardRatingVariant)
      writer.writeString(RESPONSE_FIELDS[4], lowStockVariant)
      writer.writeString(RESPONSE_FIELDS[5], fullBleedImageVariant)
      writer.writeString(RESPONSE_FIELDS[6], itemCardHideQuickAddPriceVariant)
      // `trackingProperties` is written through the custom-scalar path because its field entry is
      // declared as `CustomType.JSON` (index 7). The cast is needed for the same reason as in the
      // parent marshaller.
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, trackingProperties)
      writer.writeString(RESPONSE_FIELDS[8], servingSizeString)
      writer.writeString(RESPONSE_FIELDS[9], requestAddString)
    }

    companion object {
      /**
       * Ten entries, indices 0 to 9. Only the last two, `servingSizeString` and
       * `requestAddString`, are optional.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("itemImage", "itemImage", null, false, null),
        ResponseField.forString("quantityAttributesVariant", "quantityAttributesVariant", null, false, null),
        ResponseField.forString("itemCardRatingVariant", "itemCardRatingVariant", null, false, null),
        ResponseField.forString("lowStockVariant", "lowStockVariant", null, false, null),
        ResponseField.forString("fullBleedImageVariant", "fullBleedImageVariant", null, false, null),
        ResponseField.forString("itemCardHideQuickAddPriceVariant", "itemCardHideQuickAddPriceVariant", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
        ResponseField.forString("servingSizeString", "servingSizeString", null, true, null),
        ResponseField.forString("requestAddString", "requestAddString", null, true, null)
      )

      /**
       * Reads all ten fields in index order. The `!!` on indices 0 to 7 means a single missing
       * variant string aborts the parse of the whole item, not just this block.
       */
      operator fun invoke(reader: ResponseReader): ViewSection3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val itemImage = readObject<ItemImage>(RESPONSE_FIELDS[1]) { reader ->
          ItemImage.invoke(reader)
        }!!
        val quantityAttributesVariant = readString(RESPONSE_FIELDS[2])!!
        val itemCardRatingVariant = readString(RESPONSE_FIELDS[3])!!
        val lowStockVariant = readString(RESPONSE_FIELDS[4])!!
        val fullBleedImageVariant = readString(RESPONSE_FIELDS[5])!!
        val itemCardHideQuickAddPriceVariant = readString(RESPONSE_FIELDS[6])!!
        // The JSON scalar is requested as `ICGraphQLMapWrapper` through the generic type argument.
        // The `!!` rejects a null value because the field is required.
        val trackingProperties =
          readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!
        val servingSizeString = readString(RESPONSE_FIELDS[8])
        val requestAddString = readString(RESPONSE_FIELDS[9])
        ViewSection3(
          __typename = __typename,
          itemImage = itemImage,
          quantityAttributesVariant = quantityAttributesVariant,
          itemCardRatingVariant = itemCardRatingVariant,
          lowStockVariant = lowStockVariant,
          fullBleedImageVariant = fullBleedImageVariant,
          itemCardHideQuickAddPriceVariant = itemCardHideQuickAddPriceVariant,
          trackingProperties = trackingProperties,
          servingSizeString = servingSizeString,
          requestAddString = requestAddString
        )
      }
    }
  }

  /**
   * Holds both the top-level parser and the shared field table. `RESPONSE_FIELDS` is initialised
   * when the companion loads, before `invoke` can use it, even though it is declared after
   * `invoke`.
   */
  companion object {
    /**
     * The entry point for parsing one item. It reads the 19 fields strictly in index order, sends
     * each nested object to its own `invoke`, and fails with `NullPointerException` on the first
     * required field that comes back null.
     */
    operator fun invoke(reader: ResponseReader): ItemData = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The `ID` scalar fields are read as `String`. The explicit `reader.` prefix refers to the
      // same receiver that `run` already provides.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val legacyId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val legacyV3Id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[4])!!
      val productId = reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
      // Optional `ID`: no `!!`, so an absent value stays null. The same holds for `variantGroupId`
      // at index 16.
      val configurableProductId = reader.readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
      val productRating = reader.readObject<ProductRating>(RESPONSE_FIELDS[7]) { reader ->
        ProductRating.invoke(reader)
      }
      val availability = reader.readObject<Availability>(RESPONSE_FIELDS[8]) { reader ->
        Availability.invoke(reader)
      }!!
      val quantityAttributes = reader.readObject<QuantityAttributes>(RESPONSE_FIELDS[9]) { reader ->
        QuantityAttributes.invoke(reader)
      }
      val quantityAttributesEach = reader.readObject<QuantityAttributesEach>(RESPONSE_FIELDS[10]) { reader ->
        QuantityAttributesEach.invoke(reader)
      }
      val quantityAttributesWeight = reader.readObject<QuantityAttributesWeight>(RESPONSE_FIELDS[11]) { reader ->
        QuantityAttributesWeight.invoke(reader)
      }
      val retailerId = reader.readCustomType<String>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField)!!
      val size = readString(RESPONSE_FIELDS[13])
      // Each raw string is mapped through `safeValueOf`. The list itself must be present (`!!`),
      // and `map { it!! }` then rejects any null element. For example, a two-element list whose
      // second entry maps to null throws on that entry.
      val tags = readList<ItemsItemTags>(RESPONSE_FIELDS[14]) { reader ->
        ItemsItemTags.safeValueOf(reader.readString())
      }!!.map { it!! }
      // The same pattern for plain strings. A list like `["x", null]` passes the first `!!` but
      // fails in `map`, while an empty list gives an empty result.
      val variantDimensionValues = readList<String>(RESPONSE_FIELDS[15]) { reader ->
        reader.readString()
      }!!.map { it!! }
      val variantGroupId = reader.readCustomType<String>(RESPONSE_FIELDS[16] as ResponseField.CustomTypeField)
      val variantGroup = reader.readObject<VariantGroup>(RESPONSE_FIELDS[17]) { reader ->
        VariantGroup.invoke(reader)
      }
      // The view section is required. It is read last, so any failure earlier in this method stops
      // parsing before this block is reached.
      val viewSection = readObject<ViewSection3>(RESPONSE_FIELDS[18]) { reader ->
        ViewSection3.invoke(reader)
      }!!
      ItemData(
        __typename = __typename,
        id = id,
        legacyId = legacyId,
        legacyV3Id = legacyV3Id,
        name = name,
        productId = productId,
        configurableProductId = configurableProductId,
        productRating = productRating,
        availability = availability,
        quantityAttributes = quantityAttributes,
        quantityAttributesEach = quantityAttributesEach,
        quantityAttributesWeight = quantityAttributesWeight,
        retailerId = retailerId,
        size = size,
        tags = tags,
        variantDimensionValues = variantDimensionValues,
        variantGroupId = variantGroupId,
        variantGroup = variantGroup,
        viewSection = viewSection
      )
    }

    /**
     * Nineteen entries, indices 0 to 18, shared by `invoke` and `marshaller`. The fourth argument
     * marks a field optional, and `forCustomType` entries also name their scalar (`ID` or `JSON`),
     * which is why reads and writes of those indices use `CustomTypeField`.
     */
    val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forCustomType("legacyId", "legacyId", null, false, CustomType.ID, null),
      ResponseField.forCustomType("legacyV3Id", "legacyV3Id", null, false, CustomType.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, null),
      ResponseField.forCustomType("configurableProductId", "configurableProductId", null, true, CustomType.ID, null),
      ResponseField.forObject("productRating", "productRating", null, true, null),
      ResponseField.forObject("availability", "availability", null, false, null),
      ResponseField.forObject("quantityAttributes", "quantityAttributes", null, true, null),
      ResponseField.forObject("quantityAttributesEach", "quantityAttributesEach", null, true, null),
      ResponseField.forObject("quantityAttributesWeight", "quantityAttributesWeight", null, true, null),
      ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
      ResponseField.forString("size", "size", null, true, null),
      ResponseField.forList("tags", "tags", null, false, null),
      ResponseField.forList("variantDimensionValues", "variantDimensionValues", null, false, null),
      ResponseField.forCustomType("variantGroupId", "variantGroupId", null, true, CustomType.ID, null),
      ResponseField.forObject("variantGroup", "variantGroup", null, true, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null)
    )
  }
}
