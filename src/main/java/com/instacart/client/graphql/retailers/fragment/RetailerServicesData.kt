/*
 * Converts one retailer's service details between Apollo GraphQL response data and immutable
 * Kotlin values, in both directions. Each class pairs a companion invoke(reader), which pulls
 * fields from a ResponseReader, with a marshaller(), which pushes the same fields to a writer.
 * Both index into that class's RESPONSE_FIELDS array, so the array order, the reads and the writes
 * must stay aligned. Parsing descends from RetailerServicesData into ViewSection and PickupEta,
 * and from there into StoreAttribute, DeliveryEta, Badge, StoreCategory and ViewSection1; each
 * child's invoke receives a nested reader. Fields typed non-nullable are forced with !!, so an
 * absent value throws instead of producing a partial object.
 */
package com.instacart.client.graphql.retailers.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.RetailersSmartServiceAreaType
import com.instacart.client.graphql.core.type.ViewColor
import org.threeten.bp.Instant

/**
 * Each constructor parameter's nullability matches the optional flag, the fourth argument, of its
 * RESPONSE_FIELDS entry. For example, lastOrderedAt is Instant? and its entry passes true, while
 * retailerId is String and its entry passes false.
 */
data class RetailerServicesData(
    val __typename: String,
    val services: List<String>,
    val retailerId: String,
    val lastOrderedAt: Instant?,
    val closestPickupRetailerLocationId: String?,
    val deliveryRetailerLocationId: String?,
    val smartServiceAreaType: RetailersSmartServiceAreaType?,
    val viewSection: ViewSection,
    val pickupEta: PickupEta?,
    val lastVisitedAt: Instant?
) {
    /**
     * Writes fields in the same index order the companion reads them. Nested objects go through
     * their own marshaller, and a null pickupEta passes null to writeObject in place of a
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The lambda receives the list as nullable, but services is never null here. An empty list
        // therefore writes an empty array, and each string is written in list order.
        writer.writeList(RESPONSE_FIELDS[1], services) { value, listItemWriter ->
            if (value != null) {
                for (item_value in value) {
                    listItemWriter.writeString(item_value)
                }
            }
        }
        // The cast to CustomTypeField holds only because index 2 is built with forCustomType.
        // Switching that entry to another factory would make this cast throw ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, retailerId)
        // An Instant goes out under CustomType.ISO8601DATETIME. A null lastOrderedAt is written as
        // null, which its entry's optional flag allows.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, lastOrderedAt)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, closestPickupRetailerLocationId)
        writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, deliveryRetailerLocationId)
        // The enum is sent as its rawValue string. If parsing mapped an unrecognised value to
        // UNKNOWN__, the received text is not kept, and UNKNOWN__'s rawValue is written instead.
        writer.writeString(RESPONSE_FIELDS[6], smartServiceAreaType?.rawValue)
        // viewSection is non-null, so a nested object is always written here.
        writer.writeObject(RESPONSE_FIELDS[7], viewSection.marshaller())
        writer.writeObject(RESPONSE_FIELDS[8], pickupEta?.marshaller())
        writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, lastVisitedAt)
    }

    companion object {
        /**
         * Array order defines the index that every read and write uses. Entry 3 is lastOrderedAt,
         * so inserting a field before it would move lastOrderedAt to 4, and every later index in
         * invoke and marshaller would have to shift with it.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("services", "services", null, false, null),
            ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
            ResponseField.forCustomType("lastOrderedAt", "lastOrderedAt", null, true,
                CustomType.ISO8601DATETIME, null),
            ResponseField.forCustomType("closestPickupRetailerLocationId", "closestPickupRetailerLocationId",
                null, true, CustomType.ID, null),
            ResponseField.forCustomType("deliveryRetailerLocationId", "deliveryRetailerLocationId", null, true,
                CustomType.ID, null),
            ResponseField.forEnum("smartServiceAreaType", "smartServiceAreaType", null, true, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null),
            ResponseField.forObject("pickupEta", "pickupEta", null, true, null),
            ResponseField.forCustomType("lastVisitedAt", "lastVisitedAt", null, true,
                CustomType.ISO8601DATETIME, null)
        )

        /**
         * Reads the fields top to bottom by index, then builds the value. Required fields are
         * unwrapped with !!, so a missing __typename, services, retailerId or viewSection throws
         * NullPointerException out of this call.
         */
        operator fun invoke(reader: ResponseReader): RetailerServicesData {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // Each element is read as a string. The outer !! rejects a missing list, and map {
            // it!! } rejects any null element, turning List<String?> into List<String>. An empty
            // list passes through as empty.
            val services = reader.readList(RESPONSE_FIELDS[1]) {
                it.readString()
            }!!.map { it!! }
            // The ID custom scalar is read as a String. A null result is turned into an exception
            // by !!, since this field is required.
            val retailerId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
            // This datetime is optional, so a null value stays null rather than failing. The same
            // holds for the two location IDs and lastVisitedAt.
            val lastOrderedAt = reader.readCustomType<Instant>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
            val closestPickupRetailerLocationId = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
            val deliveryRetailerLocationId = reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
            // Raw values without a matching constant fall back to UNKNOWN__
            val smartServiceAreaType = reader.readString(RESPONSE_FIELDS[6])?.let { rawValue -> RetailersSmartServiceAreaType.values().find { it.rawValue == rawValue} ?: RetailersSmartServiceAreaType.UNKNOWN__ }
            // The nested reader goes to ViewSection's own invoke, which reads that object through
            // ViewSection.RESPONSE_FIELDS, not the root table.
            val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[7]) { reader ->
                ViewSection(reader)
            }!!
            // No !! is used here, so a null pickupEta yields null instead of throwing.
            val pickupEta = reader.readObject<PickupEta>(RESPONSE_FIELDS[8]) { reader ->
                PickupEta(reader)
            }
            val lastVisitedAt = reader.readCustomType<Instant>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
            return RetailerServicesData(
                __typename = __typename,
                services = services,
                retailerId = retailerId,
                lastOrderedAt = lastOrderedAt,
                closestPickupRetailerLocationId = closestPickupRetailerLocationId,
                deliveryRetailerLocationId = deliveryRetailerLocationId,
                smartServiceAreaType = smartServiceAreaType,
                viewSection = viewSection,
                pickupEta = pickupEta,
                lastVisitedAt = lastVisitedAt
            )
        }
    }

    /**
     * Element type of ViewSection.storeAttributes. It carries its type name plus a StoreAttributes
     * value that is read from the same object through a fragment.
     */
    data class StoreAttribute(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first, then lets Fragments write into the same writer. The fragment's
         * fields therefore sit beside __typename in one object rather than under a nested key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Only index 0 is used by invoke and marshaller. The fragment is read through the
             * separate table in Fragments.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): StoreAttribute {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments is built from this same reader, not from a nested one, because
                // fragment fields live at the same level as __typename.
                val fragments = Fragments(reader)
                return StoreAttribute(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        data class Fragments(
            val storeAttributes: StoreAttributes
        ) {
            /**
             * Wraps storeAttributes in StoreAttributesMarshaller and passes it to writeFragment on
             * the current writer, so no separate object is opened.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(StoreAttributesMarshaller(storeAttributes))
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The fragment is required here. If readFragment yields null, !! makes
                    // building the StoreAttribute fail with an exception.
                    val storeAttributes = reader.readFragment<StoreAttributes>(RESPONSE_FIELDS[0]) { reader ->
                        StoreAttributes(reader)
                    }!!
                    return Fragments(
                        storeAttributes = storeAttributes
                    )
                }
            }
        }
    }

    /**
     * Has exactly the same fields, flags and parsing as ViewSection1, but the two are independent
     * classes. A schema change meant for both must therefore be made in each.
     */
    data class DeliveryEta(
        val __typename: String,
        val iconVariant: String?,
        val etaVariant: String,
        val textColor: ViewColor,
        val etaString: String?,
        val etaTemplateString: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // iconVariant may be null, and its entry is marked optional, so null is written as is.
            // etaString and etaTemplateString behave the same way.
            writer.writeString(RESPONSE_FIELDS[1], iconVariant)
            writer.writeString(RESPONSE_FIELDS[2], etaVariant)
            // ViewColor is written as its rawValue. An UNKNOWN__ that came from an unrecognised
            // color writes UNKNOWN__'s rawValue rather than the received text.
            writer.writeString(RESPONSE_FIELDS[3], textColor.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], etaString)
            writer.writeString(RESPONSE_FIELDS[5], etaTemplateString)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("iconVariant", "iconVariant", null, true, null),
                ResponseField.forString("etaVariant", "etaVariant", null, false, null),
                ResponseField.forEnum("textColor", "textColor", null, false, null),
                ResponseField.forString("etaString", "etaString", null, true, null),
                ResponseField.forString("etaTemplateString", "etaTemplateString", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): DeliveryEta {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val iconVariant = reader.readString(RESPONSE_FIELDS[1])
                val etaVariant = reader.readString(RESPONSE_FIELDS[2])!!
                // Unlike the optional smartServiceAreaType, textColor is required. !! throws on a
                // missing value before the lookup runs, and only a present but unmatched value
                // falls back to UNKNOWN__.
                val textColor = reader.readString(RESPONSE_FIELDS[3])!!.let { rawValue -> ViewColor.values().find { it.rawValue == rawValue} ?: ViewColor.UNKNOWN__ }
                val etaString = reader.readString(RESPONSE_FIELDS[4])
                val etaTemplateString = reader.readString(RESPONSE_FIELDS[5])
                return DeliveryEta(
                    __typename = __typename,
                    iconVariant = iconVariant,
                    etaVariant = etaVariant,
                    textColor = textColor,
                    etaString = etaString,
                    etaTemplateString = etaTemplateString
                )
            }
        }
    }

    /**
     * All three fields are required, so a badge object missing any of them fails to parse.
     * ViewSection.badge itself may still be null.
     */
    data class Badge(
        val __typename: String,
        val labelString: String,
        val backgroundColor: ViewColor
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], labelString)
            writer.writeString(RESPONSE_FIELDS[2], backgroundColor.rawValue)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("labelString", "labelString", null, false, null),
                ResponseField.forEnum("backgroundColor", "backgroundColor", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Badge {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val labelString = reader.readString(RESPONSE_FIELDS[1])!!
                // Uses the same mapping as DeliveryEta.textColor: a present but unmatched color
                // becomes UNKNOWN__, while an absent color throws.
                val backgroundColor = reader.readString(RESPONSE_FIELDS[2])!!.let { rawValue -> ViewColor.values().find { it.rawValue == rawValue} ?: ViewColor.UNKNOWN__ }
                return Badge(
                    __typename = __typename,
                    labelString = labelString,
                    backgroundColor = backgroundColor
                )
            }
        }
    }

    /**
     * Element type of ViewSection.storeCategories. Both of its fields are required and forced with
     * !! when read.
     */
    data class StoreCategory(
        val __typename: String,
        val categoryString: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], categoryString)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("categoryString", "categoryString", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): StoreCategory {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val categoryString = reader.readString(RESPONSE_FIELDS[1])!!
                return StoreCategory(
                    __typename = __typename,
                    categoryString = categoryString
                )
            }
        }
    }

    /**
     * Display block for the retailer. Both lists are required but may be empty. Apart from
     * __typename and showCategoryDescriptorVariant, the string and object fields may be null.
     */
    data class ViewSection(
        val __typename: String,
        val storeAttributes: List<StoreAttribute>,
        val deliveryString: String?,
        val deliveryEta: DeliveryEta?,
        val pickupString: String?,
        val badge: Badge?,
        val lastOrderedAtAgoString: String?,
        val lastVisitedAtAgoString: String?,
        val storeCategories: List<StoreCategory>,
        val showCategoryDescriptorVariant: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each StoreAttribute is written as a nested object through its own marshaller, in
            // list order. storeCategories at index 8 follows the same pattern.
            writer.writeList(RESPONSE_FIELDS[1], storeAttributes) { value, listItemWriter ->
                if (value != null) {
                    for (item_value in value) {
                        listItemWriter.writeObject(item_value.marshaller())
                    }
                }
            }
            writer.writeString(RESPONSE_FIELDS[2], deliveryString)
            // A null deliveryEta writes null for the field, and the same goes for badge at index
            // 5. A present value is written through its own marshaller.
            writer.writeObject(RESPONSE_FIELDS[3], deliveryEta?.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], pickupString)
            writer.writeObject(RESPONSE_FIELDS[5], badge?.marshaller())
            writer.writeString(RESPONSE_FIELDS[6], lastOrderedAtAgoString)
            writer.writeString(RESPONSE_FIELDS[7], lastVisitedAtAgoString)
            writer.writeList(RESPONSE_FIELDS[8], storeCategories) { value, listItemWriter ->
                if (value != null) {
                    for (item_value in value) {
                        listItemWriter.writeObject(item_value.marshaller())
                    }
                }
            }
            writer.writeString(RESPONSE_FIELDS[9], showCategoryDescriptorVariant)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("storeAttributes", "storeAttributes", null, false, null),
                ResponseField.forString("deliveryString", "deliveryString", null, true, null),
                ResponseField.forObject("deliveryEta", "deliveryEta", null, true, null),
                ResponseField.forString("pickupString", "pickupString", null, true, null),
                ResponseField.forObject("badge", "badge", null, true, null),
                ResponseField.forString("lastOrderedAtAgoString", "lastOrderedAtAgoString", null, true, null),
                ResponseField.forString("lastVisitedAtAgoString", "lastVisitedAtAgoString", null, true, null),
                ResponseField.forList("storeCategories", "storeCategories", null, false, null),
                ResponseField.forString("showCategoryDescriptorVariant", "showCategoryDescriptorVariant", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ViewSection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list element gets its own object reader, which is passed to
                // StoreAttribute.invoke. A missing list or a null element throws through !!.
                val storeAttributes = reader.readList(RESPONSE_FIELDS[1]) {
                    it.readObject {
                        StoreAttribute(it)
                    }
                }!!.map { it!! }
                val deliveryString = reader.readString(RESPONSE_FIELDS[2])
                // Optional nested object: its absence gives null, while a present object still
                // needs every required DeliveryEta field.
                val deliveryEta = reader.readObject<DeliveryEta>(RESPONSE_FIELDS[3]) { reader ->
                    DeliveryEta(reader)
                }
                val pickupString = reader.readString(RESPONSE_FIELDS[4])
                val badge = reader.readObject<Badge>(RESPONSE_FIELDS[5]) { reader ->
                    Badge(reader)
                }
                // Optional strings are read without !!, so null passes straight through to the
                // constructor.
                val lastOrderedAtAgoString = reader.readString(RESPONSE_FIELDS[6])
                val lastVisitedAtAgoString = reader.readString(RESPONSE_FIELDS[7])
                // Parsed like storeAttributes above, each element through StoreCategory.invoke. An
                // empty array gives an empty list.
                val storeCategories = reader.readList(RESPONSE_FIELDS[8]) {
                    it.readObject {
                        StoreCategory(it)
                    }
                }!!.map { it!! }
                // The last required field. A missing value throws even though all earlier fields
                // have already been read.
                val showCategoryDescriptorVariant = reader.readString(RESPONSE_FIELDS[9])!!
                return ViewSection(
                    __typename = __typename,
                    storeAttributes = storeAttributes,
                    deliveryString = deliveryString,
                    deliveryEta = deliveryEta,
                    pickupString = pickupString,
                    badge = badge,
                    lastOrderedAtAgoString = lastOrderedAtAgoString,
                    lastVisitedAtAgoString = lastVisitedAtAgoString,
                    storeCategories = storeCategories,
                    showCategoryDescriptorVariant = showCategoryDescriptorVariant
                )
            }
        }
    }

    /**
     * Holds the ETA reached through PickupEta.viewSection. Because its fields and enum handling
     * match DeliveryEta, pickup and delivery ETAs arrive in the same form.
     */
    data class ViewSection1(
        val __typename: String,
        val iconVariant: String?,
        val etaVariant: String,
        val textColor: ViewColor,
        val etaString: String?,
        val etaTemplateString: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], iconVariant)
            writer.writeString(RESPONSE_FIELDS[2], etaVariant)
            // textColor is never null, so a string is always written. An UNKNOWN__ writes its own
            // rawValue.
            writer.writeString(RESPONSE_FIELDS[3], textColor.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], etaString)
            writer.writeString(RESPONSE_FIELDS[5], etaTemplateString)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("iconVariant", "iconVariant", null, true, null),
                ResponseField.forString("etaVariant", "etaVariant", null, false, null),
                ResponseField.forEnum("textColor", "textColor", null, false, null),
                ResponseField.forString("etaString", "etaString", null, true, null),
                ResponseField.forString("etaTemplateString", "etaTemplateString", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ViewSection1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val iconVariant = reader.readString(RESPONSE_FIELDS[1])
                val etaVariant = reader.readString(RESPONSE_FIELDS[2])!!
                // A missing textColor throws, and an unmatched one maps to UNKNOWN__, as in
                // DeliveryEta.
                val textColor = reader.readString(RESPONSE_FIELDS[3])!!.let { rawValue -> ViewColor.values().find { it.rawValue == rawValue} ?: ViewColor.UNKNOWN__ }
                val etaString = reader.readString(RESPONSE_FIELDS[4])
                val etaTemplateString = reader.readString(RESPONSE_FIELDS[5])
                return ViewSection1(
                    __typename = __typename,
                    iconVariant = iconVariant,
                    etaVariant = etaVariant,
                    textColor = textColor,
                    etaString = etaString,
                    etaTemplateString = etaTemplateString
                )
            }
        }
    }

    /**
     * Optional at the root, but its viewSection is required when present. A pickupEta object
     * without one makes invoke throw.
     */
    data class PickupEta(
        val __typename: String,
        val viewSection: ViewSection1
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // viewSection is non-null, so a nested ViewSection1 object is always written.
            writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): PickupEta {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Reads the nested ViewSection1 with that class's own field table. If the object
                // is absent, !! turns the null into an exception.
                val viewSection = reader.readObject<ViewSection1>(RESPONSE_FIELDS[1]) { reader ->
                    ViewSection1(reader)
                }!!
                return PickupEta(
                    __typename = __typename,
                    viewSection = viewSection
                )
            }
        }
    }
}
