/*
 * Models one GraphQL fragment response as a tree of immutable value objects: the outer record
 * holds a ViewSection, which may hold DisplayParameters, which may hold a LifestyleXlImage
 * wrapping an ImageModel fragment. Each companion's invoke(reader) reads its class's fields and
 * builds the nested levels through the next companion. marshaller() writes the same fields back,
 * recursing into the nested marshallers. Within each class, one index into RESPONSE_FIELDS links
 * the field descriptor, the read call, the constructor argument and the write call, so all four
 * must stay in step.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor

/**
 * Top-level record built by the companion invoke. Every field is non-null, and invoke unwraps each
 * read with !!, so a missing value throws a NullPointerException while reading instead of
 * producing a partial object.
 */
class AdsFeaturedProductData(
  val __typename: String,
  val productId: String,
  val eligibleId: String,
  val itemIndex: Int,
  val retailerLocationId: String,
  val viewSection: ViewSection
) {
    /**
     * Returns a writer callback instead of writing at once. The lambda captures this instance's
     * fields and runs only when the caller's serializer invokes it, and since all fields are vals
     * the written values match construction.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // productId, eligibleId and retailerLocationId are declared with CustomType.ID, so
            // they go through writeCustom, which needs the descriptor cast to CustomTypeField. The
            // cast holds because forCustomType built the entries at indexes 1, 2 and 4.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, productId)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, eligibleId)
            writer.writeInt(RESPONSE_FIELDS[3], itemIndex)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, retailerLocationId)
            // The nested object is written by handing the writer ViewSection's own marshaller,
            // which writes its eleven fields under the viewSection key.
            writer.writeObject(RESPONSE_FIELDS[5], viewSection.marshaller())
        }
    }

    override fun toString(): String {
        // Nested objects print through their own toString, so the output shows the whole tree down
        // to the ImageModel.
        return "AdsFeaturedProductData(__typename=$__typename, productId=$productId, eligibleId=$eligibleId, itemIndex=$itemIndex, retailerLocationId=$retailerLocationId, viewSection=$viewSection)"
    }

    /**
     * Folds each field into the result with the multiplier 31, in constructor order. For instance,
     * if __typename hashed to 1 and productId to 2, the value after two steps is 1*31+2 = 33. Int
     * arithmetic wraps on overflow, and every field that equals compares is hashed here, so equal
     * objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + productId.hashCode()
        result = result * 31 + eligibleId.hashCode()
        result = result * 31 + itemIndex
        result = result * 31 + retailerLocationId.hashCode()
        return result * 31 + viewSection.hashCode()
    }

    /**
     * Identical references short-circuit to true and a different type gives false. Otherwise each
     * field is compared in declaration order, and the method returns at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsFeaturedProductData) return false
        if (this.__typename != other.__typename) return false
        if (this.productId != other.productId) return false
        if (this.eligibleId != other.eligibleId) return false
        if (this.itemIndex != other.itemIndex) return false
        if (this.retailerLocationId != other.retailerLocationId) return false
        return if (this.viewSection != other.viewSection) false else true
    }

    /**
     * Nested object for the viewSection field. badgeColor is the only enum. displayParameters and
     * the five event-name strings may be null, while the other strings and trackingProperties are
     * required by the reader.
     */
    class ViewSection(
    val __typename: String,
    val badgeColor: ViewColor,
    val badgeLabelString: String,
    val cardSizeVariant: String,
    val displayParameters: DisplayParameters?,
    val firstPixelTrackingEventName: String?,
    val trackingProperties: ICGraphQLMapWrapper,
    val viewableTrackingEventName: String?,
    val trackedFeaturedProductTrackingEventName: String?,
    val beginToRenderTrackingEventName: String?,
    val featuredProductOutOfStockTrackingEventName: String?
  ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The enum is written as its rawValue string, which is the form invoke later turns
                // back into a ViewColor through ViewColor.safeValueOf.
                writer.writeString(RESPONSE_FIELDS[1], badgeColor.rawValue)
                writer.writeString(RESPONSE_FIELDS[2], badgeLabelString)
                writer.writeString(RESPONSE_FIELDS[3], cardSizeVariant)
                // A null displayParameters passes null instead of a marshaller, so the key is
                // written with no object. The descriptor at index 4 is declared optional to match.
                writer.writeObject(RESPONSE_FIELDS[4], displayParameters?.marshaller())
                writer.writeString(RESPONSE_FIELDS[5], firstPixelTrackingEventName)
                // trackingProperties is declared as CustomType.JSON, and it is written and read as
                // an ICGraphQLMapWrapper rather than as a String.
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, trackingProperties)
                writer.writeString(RESPONSE_FIELDS[7], viewableTrackingEventName)
                writer.writeString(RESPONSE_FIELDS[8], trackedFeaturedProductTrackingEventName)
                writer.writeString(RESPONSE_FIELDS[9], beginToRenderTrackingEventName)
                writer.writeString(RESPONSE_FIELDS[10], featuredProductOutOfStockTrackingEventName)
            }
        }

        override fun toString(): String {
            return "ViewSection(__typename=$__typename, badgeColor=$badgeColor, badgeLabelString=$badgeLabelString, cardSizeVariant=$cardSizeVariant, displayParameters=$displayParameters, firstPixelTrackingEventName=$firstPixelTrackingEventName, trackingProperties=$trackingProperties, viewableTrackingEventName=$viewableTrackingEventName, trackedFeaturedProductTrackingEventName=$trackedFeaturedProductTrackingEventName, beginToRenderTrackingEventName=$beginToRenderTrackingEventName, featuredProductOutOfStockTrackingEventName=$featuredProductOutOfStockTrackingEventName)"
        }

        /**
         * Uses the same 31-multiplier fold as the outer class. Each nullable field contributes 0
         * when null, so a null displayParameters or a null event name still gives a defined hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + badgeColor.hashCode()
            result = result * 31 + badgeLabelString.hashCode()
            result = result * 31 + cardSizeVariant.hashCode()
            result = result * 31 + (displayParameters?.hashCode() ?: 0)
            result = result * 31 + (firstPixelTrackingEventName?.hashCode() ?: 0)
            result = result * 31 + trackingProperties.hashCode()
            result = result * 31 + (viewableTrackingEventName?.hashCode() ?: 0)
            result = result * 31 + (trackedFeaturedProductTrackingEventName?.hashCode() ?: 0)
            result = result * 31 + (beginToRenderTrackingEventName?.hashCode() ?: 0)
            return result * 31 + (featuredProductOutOfStockTrackingEventName?.hashCode() ?: 0)
        }

        /**
         * Compares all eleven fields. Nullable fields use Kotlin's !=, so two nulls count as
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewSection) return false
            if (this.__typename != other.__typename) return false
            if (this.badgeColor != other.badgeColor) return false
            if (this.badgeLabelString != other.badgeLabelString) return false
            if (this.cardSizeVariant != other.cardSizeVariant) return false
            if (this.displayParameters != other.displayParameters) return false
            if (this.firstPixelTrackingEventName != other.firstPixelTrackingEventName) return false
            if (this.trackingProperties != other.trackingProperties) return false
            if (this.viewableTrackingEventName != other.viewableTrackingEventName) return false
            if (this.trackedFeaturedProductTrackingEventName != other.trackedFeaturedProductTrackingEventName) return false
            if (this.beginToRenderTrackingEventName != other.beginToRenderTrackingEventName) return false
            return if (this.featuredProductOutOfStockTrackingEventName != other.featuredProductOutOfStockTrackingEventName) false else true
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false, null),
                            ResponseField.forEnum("badgeColor", "badgeColor", null, false, null),
                            ResponseField.forString("badgeLabelString", "badgeLabelString", null, false, null),
                            ResponseField.forString("cardSizeVariant", "cardSizeVariant", null, false, null),
                            ResponseField.forObject("displayParameters", "displayParameters", null, true, null),
                            ResponseField.forString("firstPixelTrackingEventName", "firstPixelTrackingEventName", null, true, null),
                            ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
                            ResponseField.forString("viewableTrackingEventName", "viewableTrackingEventName", null, true, null),
                            ResponseField.forString("trackedFeaturedProductTrackingEventName", "trackedFeaturedProductTrackingEventName", null, true, null),
                            ResponseField.forString("beginToRenderTrackingEventName", "beginToRenderTrackingEventName", null, true, null),
                            ResponseField.forString("featuredProductOutOfStockTrackingEventName", "featuredProductOutOfStockTrackingEventName", null, true, null)
                    )

            /**
             * Called as ViewSection(reader) from the parent's readObject lambda. Because the
             * argument is a ResponseReader, this operator is chosen over the constructor. A null
             * __typename, badgeColor, badgeLabelString, cardSizeVariant or trackingProperties
             * throws through !!. displayParameters is built only inside readObject, from a reader
             * scoped to that child object.
             */
            operator fun invoke(reader: ResponseReader): ViewSection {
                return ViewSection(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        ViewColor.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
                        reader.readString(RESPONSE_FIELDS[2])!!,
                        reader.readString(RESPONSE_FIELDS[3])!!,
                        reader.readObject<DisplayParameters>(RESPONSE_FIELDS[4]) { DisplayParameters(it) },
                        reader.readString(RESPONSE_FIELDS[5]),
                        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!,
                        reader.readString(RESPONSE_FIELDS[7]),
                        reader.readString(RESPONSE_FIELDS[8]),
                        reader.readString(RESPONSE_FIELDS[9]),
                        reader.readString(RESPONSE_FIELDS[10])
                )
            }
        }
    }

    /**
     * Optional nested object of ViewSection. Only __typename is required, and the image and the
     * three label strings may each be null.
     */
    class DisplayParameters(
    val __typename: String,
    val lifestyleXlImage: LifestyleXlImage?,
    val labelPositionString: String?,
    val labelTypeString: String?,
    val labelStringString: String?
  ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A missing image writes null at the lifestyleXlImage key. Otherwise the image's
                // marshaller writes its typename and the ImageModel fragment under that key.
                writer.writeObject(RESPONSE_FIELDS[1], lifestyleXlImage?.marshaller())
                writer.writeString(RESPONSE_FIELDS[2], labelPositionString)
                writer.writeString(RESPONSE_FIELDS[3], labelTypeString)
                writer.writeString(RESPONSE_FIELDS[4], labelStringString)
            }
        }

        override fun toString(): String {
            return "DisplayParameters(__typename=$__typename, lifestyleXlImage=$lifestyleXlImage, labelPositionString=$labelPositionString, labelTypeString=$labelTypeString, labelStringString=$labelStringString)"
        }

        /**
         * Nullable fields add 0 when null. With lifestyleXlImage and all three labels null, the
         * result is __typename.hashCode() multiplied by 31 four times, wrapping on overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + (lifestyleXlImage?.hashCode() ?: 0)
            result = result * 31 + (labelPositionString?.hashCode() ?: 0)
            result = result * 31 + (labelTypeString?.hashCode() ?: 0)
            return result * 31 + (labelStringString?.hashCode() ?: 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayParameters) return false
            if (this.__typename != other.__typename) return false
            if (this.lifestyleXlImage != other.lifestyleXlImage) return false
            if (this.labelPositionString != other.labelPositionString) return false
            if (this.labelTypeString != other.labelTypeString) return false
            return if (this.labelStringString != other.labelStringString) false else true
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false, null),
                            ResponseField.forObject("lifestyleXlImage", "lifestyleXlImage", null, true, null),
                            ResponseField.forString("labelPositionString", "labelPositionString", null, true, null),
                            ResponseField.forString("labelTypeString", "labelTypeString", null, true, null),
                            ResponseField.forString("labelStringString", "labelStringString", null, true, null)
                    )

            /**
             * Reads the five fields by index. Only __typename is unwrapped with !!, so an absent
             * image or label simply stays null.
             */
            operator fun invoke(reader: ResponseReader): DisplayParameters {
                return DisplayParameters(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readObject<LifestyleXlImage>(RESPONSE_FIELDS[1]) { LifestyleXlImage(it) },
                        reader.readString(RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]),
                        reader.readString(RESPONSE_FIELDS[4])
                )
            }
        }
    }

    /**
     * Holds a typename plus a Fragments wrapper. The image data lives in the ImageModel fragment,
     * whose fields sit on this same response object rather than under a separate key.
     */
    class LifestyleXlImage(
    val __typename: String,
    val fragments: Fragments
  ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment is written with writeFragment and no field key, so ImageModel's
                // marshaller writes its fields at this object's level. This matches how Fragments
                // reads them from the same reader.
                writer.writeFragment(fragments.imageModel.marshaller())
            }
        }

        override fun toString(): String {
            return "LifestyleXlImage(__typename=$__typename, fragments=$fragments)"
        }

        override fun hashCode(): Int {
            // A two-field version of the 31 fold: a typename hash of 2 and a fragments hash of 5
            // give 2*31+5 = 67.
            return (this.__typename.hashCode() * 31) + this.fragments.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LifestyleXlImage) return false
            if (this.__typename != other.__typename) return false
            return if (this.fragments != other.fragments) false else true
        }

        /**
         * Groups the fragments spread into this image object. Only imageModel is present, so the
         * wrapper's hash and equality are those of the ImageModel.
         */
        class Fragments(
      val imageModel: ImageModel
    ) {
            override fun toString(): String {
                return "Fragments(imageModel=$imageModel)"
            }

            override fun hashCode(): Int {
                return this.imageModel.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                return if (this.imageModel != other.imageModel) false else true
            }

            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))

                /**
                 * Reads the ImageModel fragment from the reader of the enclosing LifestyleXlImage
                 * object, not from a child reader. The descriptor lists no conditions, and the
                 * result is unwrapped with !!, so a null fragment throws.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { ImageModel.invoke(it) }!!)
                }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(
                            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
                    )

            /**
             * Reads __typename through index 0. It then hands the same reader to Fragments, so the
             * ImageModel fields are taken from this object's level.
             */
            operator fun invoke(reader: ResponseReader): LifestyleXlImage {
                return LifestyleXlImage(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        Fragments(reader)
                )
            }
        }
    }

    companion object {
        /**
         * Descriptors for the top-level record. Index 3 is a plain Int, indexes 1, 2 and 4 are ID
         * custom types read as String, and index 5 is the required viewSection object.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, null),
                        ResponseField.forCustomType("eligibleId", "eligibleId", null, false, CustomType.ID, null),
                        ResponseField.forInt("itemIndex", "itemIndex", null, false, null),
                        ResponseField.forCustomType("retailerLocationId", "retailerLocationId", null, false, CustomType.ID, null),
                        ResponseField.forObject("viewSection", "viewSection", null, false, null)
                )

        /**
         * Entry point for building the whole tree from a reader. Every field is required, and each
         * read is unwrapped with !!. viewSection is built by the ViewSection companion inside
         * readObject, which in turn builds any DisplayParameters and LifestyleXlImage below it.
         */
        operator fun invoke(reader: ResponseReader): AdsFeaturedProductData {
            return AdsFeaturedProductData(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[3])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                    reader.readObject<ViewSection>(RESPONSE_FIELDS[5]) { ViewSection(it) }!!
            )
        }
    }
}
