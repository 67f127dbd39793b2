/*
 * Models one order's delivery-notification payload as an immutable tree of Kotlin data classes and
 * parses it from an Apollo ResponseReader. Each nested type has a companion RESPONSE_FIELDS array
 * that lists its fields in order, with name, arguments and an optional flag. The top-level invoke
 * operator walks that tree depth first. At each level it hands the nested reader to a lambda,
 * which builds the child object by indexing into the child's own array. Fields are read through
 * those indices, so array order and reading code must change together. Required fields are
 * asserted non-null, so one missing value makes the whole parse throw.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType
import org.threeten.bp.Instant

/**
 * Root result of the parse: scalar order fields plus the nested appeasement, view, item, action
 * and message objects. Non-nullable properties match entries flagged false in the root
 * RESPONSE_FIELDS. Nullable ones match entries flagged true, such as receiptUrl and
 * closestRetailerAddress.
 */
data class OrderDeliveryNotificationData(
    val __typename: String,
    /**
     * Primary ID of the order
     */
    val id: String,
    /**
     * Instant when the order was created
     */
    val createdAt: Instant,
    /**
     * Unique id for the retailer
     */
    val retailerId: String,
    val legacyOrderId: String,
    /**
     * Obfuscated id for the order.
     */
    val obfuscatedOrderId: String,
    /**
     * Obfuscated id of the order.
     */
    val obfuscatedId: String,
    val receiptUrl: String?,
    val legacyUuid: String?,
    /**
     * Whether the order is part of a multi order
     */
    val isMulti: Boolean,
    /**
     * Service type for the order
     */
    val serviceType: String,
    val closestRetailerAddress: ClosestRetailerAddress?,
    val deliveryAppeasements: List<DeliveryAppeasement>,
    val viewSection: OrderViewSection,
    val orderItems: List<OrderItem>,
    val actions: Actions,
    val unreadShopperMessagesSummary: UnreadShopperMessagesSummary?
) {
    /**
     * Nearest retailer address, reduced to its id and a postal code that may be absent. The whole
     * object is optional on the root, so callers see null when the response omits it.
     */
    data class ClosestRetailerAddress(
        val __typename: String,
        val id: String,
        val postalCode: String?
    ) {
        companion object {
            /**
             * Index 1 is built with forCustomType, so invoke can cast it to CustomTypeField when
             * it reads the id. Index 2 is the only optional entry here.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("postalCode", "postalCode", null, true, null)
            )
        }
    }

    /**
     * Icon for a redeemable banner. Its content lives in the shared ImageModel fragment, reached
     * through fragments rather than through direct properties.
     */
    data class IconImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Holds the fragment parsed from the same object as the enclosing IconImage. Invoke builds
         * it by passing the fragment reader to ImageModel, so ImageModel decides which fields are
         * read.
         */
        data class Fragments(
            val imageModel: ImageModel
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Banner offering a coupon inside an appeasement view section. The two tracking event names
     * are the only nullable fields. Every other property, including iconImage, must be present or
     * parsing throws.
     */
    data class RedeemableBanner(
        val __typename: String,
        /**
         * Text on accept button
         */
        val acceptButtonString: String,
        /**
         * Tracking event name for banner View event.
         */
        val bannerViewTrackingEventName: String?,
        val couponCodeString: String,
        /**
         * Tracking event name for credit accept event.
         */
        val creditAcceptTrackingEventName: String?,
        /**
         * Helper text
         */
        val descriptionString: String,
        val iconImage: IconImage,
        /**
         * Title text
         */
        val titleString: String
    ) {
        companion object {
            /**
             * Positions matter. Invoke reads acceptButtonString at index 1, iconImage at index 6
             * as a nested object, and titleString at index 7. Reordering entries here without
             * updating invoke would read values into the wrong properties or fail the cast to an
             * object read.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("acceptButtonString", "acceptButtonString", null, false, null),
                ResponseField.forString("bannerViewTrackingEventName", "bannerViewTrackingEventName", null, true, null),
                ResponseField.forString("couponCodeString", "couponCodeString", null, false, null),
                ResponseField.forString("creditAcceptTrackingEventName", "creditAcceptTrackingEventName", null, true, null),
                ResponseField.forString("descriptionString", "descriptionString", null, false, null),
                ResponseField.forObject("iconImage", "iconImage", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null)
            )
        }
    }

    /**
     * Display data for one delivery appeasement. The redeemableBanner may be null, while the
     * appeasement type label is required.
     */
    data class ViewSection(
        val __typename: String,
        val redeemableBanner: RedeemableBanner?,
        /**
         * appeasement type
         */
        val appeasementTypeString: String
    ) {
        /**
         * Index 1 is flagged optional, matching the nullable redeemableBanner. Invoke passes its
         * readObject result through without a non-null assertion, unlike indices 0 and 2.
         */
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("redeemableBanner", "redeemableBanner", null, true, null),
                ResponseField.forString("appeasementTypeString", "appeasementTypeString", null, false, null)
            )
        }
    }

    /**
     * One entry of the root deliveryAppeasements list. It only wraps a required ViewSection, which
     * invoke asserts non-null after reading.
     */
    data class DeliveryAppeasement(
        val __typename: String,
        val viewSection: ViewSection
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * Optional order-changes block carrying one required variant string. It is present only when
     * the response includes orderChanges under the order view section.
     */
    data class OrderChanges(
        val __typename: String,
        val orderChangesV4Variant: String
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("orderChangesV4Variant", "orderChangesV4Variant", null, false, null)
            )
        }
    }

    /**
     * Image shown in a notification header, carrying both the plain url and a resized url; all
     * three properties are required.
     */
    data class HeaderImage(
        val __typename: String,
        val url: String,
        val resizedUrl: String
    ) {
        companion object {
            /**
             * The resizedUrl entry carries a width and a height argument, both the string "100",
             * which are sent as arguments of that field. PrimaryImage declares the same pair.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forString("resizedUrl", "resizedUrl", mapOf(Pair("width", "100"), Pair("height", "100")), false, null)
            )
        }
    }

    /**
     * Tracking event attached to the notification's primary action, parsed through the shared
     * TrackingEvent fragment. The secondary, chevron and view variants below have the same shape.
     * They differ only in which Notification index they are read from: 10 here, then 14, 15 and
     * 17.
     */
    data class PrimaryActionClickTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Same shape as PrimaryActionClickTrackingEvent. It is read from Notification index 14, right
     * after the secondary action's variant and label strings.
     */
    data class SecondaryActionClickTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Read from Notification index 15. Like the other tracking events it is optional, so a missing
     * chevron event yields null rather than an error.
     */
    data class ChevronClickTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Read from the last Notification entry, index 17, after titleString. When present, its
     * fragment must parse or the whole notification fails.
     */
    data class ViewTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Notification content for the order view. Only __typename, headerString, headerImages,
     * bodyVariant and titleString are required. Every other string, variant and tracking event may
     * be null. A notification with no actions therefore has null primary and secondary fields
     * rather than empty ones.
     */
    data class Notification(
        val __typename: String,
        val headerString: String,
        val headerAltString: String?,
        val subheaderString: String?,
        val headerImages: List<HeaderImage>,
        val bodyString: String?,
        val bodyAltString: String?,
        val bodyVariant: String,
        val primaryActionVariant: String?,
        val primaryActionLabelString: String?,
        val primaryActionClickTrackingEvent: PrimaryActionClickTrackingEvent?,
        val ratingAriaLabelString: String?,
        val secondaryActionVariant: String?,
        val secondaryActionLabelString: String?,
        val secondaryActionClickTrackingEvent: SecondaryActionClickTrackingEvent?,
        val chevronClickTrackingEvent: ChevronClickTrackingEvent?,
        val titleString: String,
        val viewTrackingEvent: ViewTrackingEvent?
    ) {
        companion object {
            /**
             * Eighteen entries, read by index 0 to 17 in invoke. The headerImages entry at index 4
             * is a list, and each of its elements is parsed as a HeaderImage object.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerString", "headerString", null, false, null),
                ResponseField.forString("headerAltString", "headerAltString", null, true, null),
                ResponseField.forString("subheaderString", "subheaderString", null, true, null),
                ResponseField.forList("headerImages", "headerImages", null, false, null),
                ResponseField.forString("bodyString", "bodyString", null, true, null),
                ResponseField.forString("bodyAltString", "bodyAltString", null, true, null),
                ResponseField.forString("bodyVariant", "bodyVariant", null, false, null),
                ResponseField.forString("primaryActionVariant", "primaryActionVariant", null, true, null),
                ResponseField.forString("primaryActionLabelString", "primaryActionLabelString", null, true, null),
                ResponseField.forObject("primaryActionClickTrackingEvent", "primaryActionClickTrackingEvent", null, true, null),
                ResponseField.forString("ratingAriaLabelString", "ratingAriaLabelString", null, true, null),
                ResponseField.forString("secondaryActionVariant", "secondaryActionVariant", null, true, null),
                ResponseField.forString("secondaryActionLabelString", "secondaryActionLabelString", null, true, null),
                ResponseField.forObject("secondaryActionClickTrackingEvent", "secondaryActionClickTrackingEvent", null, true, null),
                ResponseField.forObject("chevronClickTrackingEvent", "chevronClickTrackingEvent", null, true, null),
                ResponseField.forString("titleString", "titleString", null, false, null),
                ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
            )
        }
    }

    /**
     * Order-level view data: required variant and relative-time strings, optional orderChanges and
     * notification blocks, and trackingProperties. The trackingProperties value is read as the
     * JSON custom type into an ICGraphQLMapWrapper.
     */
    data class OrderViewSection(
        val __typename: String,
        val addToOrderSearchV4Variant: String,
        val orderChanges: OrderChanges?,
        val notification: Notification?,
        val createdAtAgoString: String,
        /**
         * Variants used for Order Satisfaction
         */
        val orderSatisfactionVariant: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        companion object {
            /**
             * The trackingProperties entry at index 6 uses CustomType.JSON, so invoke must cast it
             * to CustomTypeField before reading it. The orderChanges and notification entries are
             * the only two optional ones.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("addToOrderSearchV4Variant", "addToOrderSearchV4Variant", null, false, null),
                ResponseField.forObject("orderChanges", "orderChanges", null, true, null),
                ResponseField.forObject("notification", "notification", null, true, null),
                ResponseField.forString("createdAtAgoString", "createdAtAgoString", null, false, null),
                ResponseField.forString("orderSatisfactionVariant", "orderSatisfactionVariant", null, false, null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
            )
        }
    }

    /**
     * Item thumbnail with the same fields and resize arguments as HeaderImage; all three values
     * are required.
     */
    data class PrimaryImage(
        val __typename: String,
        val url: String,
        val resizedUrl: String
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forString("resizedUrl", "resizedUrl", mapOf(Pair("width", "100"), Pair("height", "100")), false, null)
            )
        }
    }

    /**
     * View data for one order item, holding only its required primary image.
     */
    data class OrderItemViewSection(
        val __typename: String,
        val primaryImage: PrimaryImage
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("primaryImage", "primaryImage", null, false, null)
            )
        }
    }

    /**
     * Wraps the item view section, which is required, so an order item without it fails the parse.
     */
    data class Item(
        val __typename: String,
        val viewSection: OrderItemViewSection
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * One element of the root orderItems list. It pairs the item id, read as an ID custom type,
     * with its required item data.
     */
    data class OrderItem(
        val __typename: String,
        val id: String,
        val item: Item
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forObject("item", "item", null, false, null)
            )
        }
    }

    /**
     * Order actions. The object itself is required on the root, but trackOrderUrl may be null.
     */
    data class Actions(
        val __typename: String,
        val trackOrderUrl: String?
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("trackOrderUrl", "trackOrderUrl", null, true, null)
            )
        }
    }

    /**
     * View data for unread shopper messages. The count label may be null even when the summary
     * itself is present.
     */
    data class UnreadMessagesViewSection(
        val __typename: String,
        val messageCountString: String?
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("messageCountString", "messageCountString", null, true, null)
            )
        }
    }

    /**
     * Optional unread-message summary on the root. When present, its view section is required.
     */
    data class UnreadShopperMessagesSummary(
        val __typename: String,
        val viewSection: UnreadMessagesViewSection
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    companion object {
        /**
         * Root field table. Indices 0 to 16 map one to one to the local reads in invoke; for
         * example, index 12 is deliveryAppeasements and index 13 is viewSection. The four entries
         * whose fourth argument is true (receiptUrl, legacyUuid, closestRetailerAddress and
         * unreadShopperMessagesSummary) are read without a non-null assertion.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.ISO8601DATETIME, null),
            ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
            ResponseField.forCustomType("legacyOrderId", "legacyOrderId", null, false, CustomType.ID, null),
            ResponseField.forCustomType("obfuscatedOrderId", "obfuscatedOrderId", null, false, CustomType.ID, null),
            ResponseField.forCustomType("obfuscatedId", "obfuscatedId", null, false, CustomType.ID, null),
            ResponseField.forString("receiptUrl", "receiptUrl", null, true, null),
            ResponseField.forCustomType("legacyUuid", "legacyUuid", null, true, CustomType.ID, null),
            ResponseField.forBoolean("isMulti", "isMulti", null, false, null),
            ResponseField.forString("serviceType", "serviceType", null, false, null),
            ResponseField.forObject("closestRetailerAddress", "closestRetailerAddress", null, true, null),
            ResponseField.forList("deliveryAppeasements", "deliveryAppeasements", null, false, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null),
            ResponseField.forList("orderItems", "orderItems", null, false, null),
            ResponseField.forObject("actions", "actions", null, false, null),
            ResponseField.forObject("unreadShopperMessagesSummary", "unreadShopperMessagesSummary", null, true, null)
        )

        /**
         * Parses the fragment from a response reader; non-optional fields must be present.
         */
        operator fun invoke(reader: ResponseReader): OrderDeliveryNotificationData {
            // Fields are read in RESPONSE_FIELDS order, one local per entry, and assembled only at
            // the end. Any failing read therefore throws before any OrderDeliveryNotificationData
            // is built.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // The cast holds because index 1 was built with forCustomType. The ID custom type is
            // read back as a String, as are the other ID fields at indices 3 to 6 and 8.
            val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            // createdAt uses the ISO8601DATETIME custom type and is requested here as an
            // org.threeten.bp Instant.
            val createdAt = reader.readCustomType<Instant>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
            val retailerId = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
            val legacyOrderId = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
            val obfuscatedOrderId = reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
            val obfuscatedId = reader.readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
            // receiptUrl and legacyUuid are optional entries, so they are kept as read and may be
            // null.
            val receiptUrl = reader.readString(RESPONSE_FIELDS[7])
            val legacyUuid = reader.readCustomType<String>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
            // isMulti comes back as a nullable Boolean and is asserted non-null before being
            // stored in the non-nullable property.
            val isMulti = reader.readBoolean(RESPONSE_FIELDS[9])!!
            val serviceType = reader.readString(RESPONSE_FIELDS[10])!!
            // The lambda's reader is scoped to the nested address, so its indices refer to
            // ClosestRetailerAddress.RESPONSE_FIELDS. Each nested lambda below works the same way.
            // When the response has no address, the local stays null.
            val closestRetailerAddress = reader.readObject<ClosestRetailerAddress>(RESPONSE_FIELDS[11]) { reader ->
                ClosestRetailerAddress(
                    __typename = reader.readString(ClosestRetailerAddress.RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(ClosestRetailerAddress.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    postalCode = reader.readString(ClosestRetailerAddress.RESPONSE_FIELDS[2])
                )
            }
            // Each list element is read as an object and built down through ViewSection,
            // RedeemableBanner and IconImage. The trailing !! and map { it!! } assert that the
            // list and every element are non-null. An empty list gives an empty result, but a
            // three-element list whose second element is null throws at the map step. Only
            // redeemableBanner may be null in this branch.
            val deliveryAppeasements = reader.readList<DeliveryAppeasement>(RESPONSE_FIELDS[12]) { reader ->
                reader.readObject<DeliveryAppeasement> { reader ->
                    DeliveryAppeasement(
                        __typename = reader.readString(DeliveryAppeasement.RESPONSE_FIELDS[0])!!,
                        viewSection = reader.readObject<ViewSection>(DeliveryAppeasement.RESPONSE_FIELDS[1]) { reader ->
                            ViewSection(
                                __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                                redeemableBanner = reader.readObject<RedeemableBanner>(ViewSection.RESPONSE_FIELDS[1]) { reader ->
                                    RedeemableBanner(
                                        __typename = reader.readString(RedeemableBanner.RESPONSE_FIELDS[0])!!,
                                        acceptButtonString = reader.readString(RedeemableBanner.RESPONSE_FIELDS[1])!!,
                                        bannerViewTrackingEventName = reader.readString(RedeemableBanner.RESPONSE_FIELDS[2]),
                                        couponCodeString = reader.readString(RedeemableBanner.RESPONSE_FIELDS[3])!!,
                                        creditAcceptTrackingEventName = reader.readString(RedeemableBanner.RESPONSE_FIELDS[4]),
                                        descriptionString = reader.readString(RedeemableBanner.RESPONSE_FIELDS[5])!!,
                                        iconImage = reader.readObject<IconImage>(RedeemableBanner.RESPONSE_FIELDS[6]) { reader ->
                                            IconImage(
                                                __typename = reader.readString(IconImage.RESPONSE_FIELDS[0])!!,
                                                fragments = reader.readFragment<IconImage.Fragments>(IconImage.RESPONSE_FIELDS[1]) { reader ->
                                                    IconImage.Fragments(
                                                        imageModel = ImageModel(reader)
                                                    )
                                                }!!
                                            )
                                        }!!,
                                        titleString = reader.readString(RedeemableBanner.RESPONSE_FIELDS[7])!!
                                    )
                                },
                                appeasementTypeString = reader.readString(ViewSection.RESPONSE_FIELDS[2])!!
                            )
                        }!!
                    )
                }
            }!!.map { it!! }
            // Required root view section. Inside it, orderChanges and notification are optional,
            // and notification's headerImages list follows the same non-null-element rule as
            // deliveryAppeasements. Each tracking event is parsed by passing its fragment reader
            // to TrackingEvent. An event that is present but yields no fragment throws.
            val viewSection = reader.readObject<OrderViewSection>(RESPONSE_FIELDS[13]) { reader ->
                OrderViewSection(
                    __typename = reader.readString(OrderViewSection.RESPONSE_FIELDS[0])!!,
                    addToOrderSearchV4Variant = reader.readString(OrderViewSection.RESPONSE_FIELDS[1])!!,
                    orderChanges = reader.readObject<OrderChanges>(OrderViewSection.RESPONSE_FIELDS[2]) { reader ->
                        OrderChanges(
                            __typename = reader.readString(OrderChanges.RESPONSE_FIELDS[0])!!,
                            orderChangesV4Variant = reader.readString(OrderChanges.RESPONSE_FIELDS[1])!!
                        )
                    },
                    notification = reader.readObject<Notification>(OrderViewSection.RESPONSE_FIELDS[3]) { reader ->
                        Notification(
                            __typename = reader.readString(Notification.RESPONSE_FIELDS[0])!!,
                            headerString = reader.readString(Notification.RESPONSE_FIELDS[1])!!,
                            headerAltString = reader.readString(Notification.RESPONSE_FIELDS[2]),
                            subheaderString = reader.readString(Notification.RESPONSE_FIELDS[3]),
                            headerImages = reader.readList<HeaderImage>(Notification.RESPONSE_FIELDS[4]) { reader ->
                                reader.readObject<HeaderImage> { reader ->
                                    HeaderImage(
                                        __typename = reader.readString(HeaderImage.RESPONSE_FIELDS[0])!!,
                                        url = reader.readString(HeaderImage.RESPONSE_FIELDS[1])!!,
                                        resizedUrl = reader.readString(HeaderImage.RESPONSE_FIELDS[2])!!
                                    )
                                }
                            }!!.map { it!! },
                            bodyString = reader.readString(Notification.RESPONSE_FIELDS[5]),
                            bodyAltString = reader.readString(Notification.RESPONSE_FIELDS[6]),
                            bodyVariant = reader.readString(Notification.RESPONSE_FIELDS[7])!!,
                            primaryActionVariant = reader.readString(Notification.RESPONSE_FIELDS[8]),
                            primaryActionLabelString = reader.readString(Notification.RESPONSE_FIELDS[9]),
                            primaryActionClickTrackingEvent = reader.readObject<PrimaryActionClickTrackingEvent>(Notification.RESPONSE_FIELDS[10]) { reader ->
                                PrimaryActionClickTrackingEvent(
                                    __typename = reader.readString(PrimaryActionClickTrackingEvent.RESPONSE_FIELDS[0])!!,
                                    fragments = reader.readFragment<PrimaryActionClickTrackingEvent.Fragments>(PrimaryActionClickTrackingEvent.RESPONSE_FIELDS[1]) { reader ->
                                        PrimaryActionClickTrackingEvent.Fragments(
                                            trackingEvent = TrackingEvent(reader)
                                        )
                                    }!!
                                )
                            },
                            ratingAriaLabelString = reader.readString(Notification.RESPONSE_FIELDS[11]),
                            secondaryActionVariant = reader.readString(Notification.RESPONSE_FIELDS[12]),
                            secondaryActionLabelString = reader.readString(Notification.RESPONSE_FIELDS[13]),
                            secondaryActionClickTrackingEvent = reader.readObject<SecondaryActionClickTrackingEvent>(Notification.RESPONSE_FIELDS[14]) { reader ->
                                SecondaryActionClickTrackingEvent(
                                    __typename = reader.readString(SecondaryActionClickTrackingEvent.RESPONSE_FIELDS[0])!!,
                                    fragments = reader.readFragment<SecondaryActionClickTrackingEvent.Fragments>(SecondaryActionClickTrackingEvent.RESPONSE_FIELDS[1]) { reader ->
                                        SecondaryActionClickTrackingEvent.Fragments(
                                            trackingEvent = TrackingEvent(reader)
                                        )
                                    }!!
                                )
                            },
                            chevronClickTrackingEvent = reader.readObject<ChevronClickTrackingEvent>(Notification.RESPONSE_FIELDS[15]) { reader ->
                                ChevronClickTrackingEvent(
                                    __typename = reader.readString(ChevronClickTrackingEvent.RESPONSE_FIELDS[0])!!,
                                    fragments = reader.readFragment<ChevronClickTrackingEvent.Fragments>(ChevronClickTrackingEvent.RESPONSE_FIELDS[1]) { reader ->
                                        ChevronClickTrackingEvent.Fragments(
                                            trackingEvent = TrackingEvent(reader)
                                        )
                                    }!!
                                )
                            },
                            titleString = reader.readString(Notification.RESPONSE_FIELDS[16])!!,
                            viewTrackingEvent = reader.readObject<ViewTrackingEvent>(Notification.RESPONSE_FIELDS[17]) { reader ->
                                ViewTrackingEvent(
                                    __typename = reader.readString(ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
                                    fragments = reader.readFragment<ViewTrackingEvent.Fragments>(ViewTrackingEvent.RESPONSE_FIELDS[1]) { reader ->
                                        ViewTrackingEvent.Fragments(
                                            trackingEvent = TrackingEvent(reader)
                                        )
                                    }!!
                                )
                            }
                        )
                    },
                    createdAtAgoString = reader.readString(OrderViewSection.RESPONSE_FIELDS[4])!!,
                    orderSatisfactionVariant = reader.readString(OrderViewSection.RESPONSE_FIELDS[5])!!,
                    trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(OrderViewSection.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
                )
            }!!
            // Order items nest four required levels: OrderItem, Item, OrderItemViewSection and
            // PrimaryImage. One item lacking a primary image url therefore fails the whole parse.
            // The list and its elements follow the same non-null rule as the other lists.
            val orderItems = reader.readList<OrderItem>(RESPONSE_FIELDS[14]) { reader ->
                reader.readObject<OrderItem> { reader ->
                    OrderItem(
                        __typename = reader.readString(OrderItem.RESPONSE_FIELDS[0])!!,
                        id = reader.readCustomType<String>(OrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                        item = reader.readObject<Item>(OrderItem.RESPONSE_FIELDS[2]) { reader ->
                            Item(
                                __typename = reader.readString(Item.RESPONSE_FIELDS[0])!!,
                                viewSection = reader.readObject<OrderItemViewSection>(Item.RESPONSE_FIELDS[1]) { reader ->
                                    OrderItemViewSection(
                                        __typename = reader.readString(OrderItemViewSection.RESPONSE_FIELDS[0])!!,
                                        primaryImage = reader.readObject<PrimaryImage>(OrderItemViewSection.RESPONSE_FIELDS[1]) { reader ->
                                            PrimaryImage(
                                                __typename = reader.readString(PrimaryImage.RESPONSE_FIELDS[0])!!,
                                                url = reader.readString(PrimaryImage.RESPONSE_FIELDS[1])!!,
                                                resizedUrl = reader.readString(PrimaryImage.RESPONSE_FIELDS[2])!!
                                            )
                                        }!!
                                    )
                                }!!
                            )
                        }!!
                    )
                }
            }!!.map { it!! }
            // Actions must be present, though its trackOrderUrl may be null.
            val actions = reader.readObject<Actions>(RESPONSE_FIELDS[15]) { reader ->
                Actions(
                    __typename = reader.readString(Actions.RESPONSE_FIELDS[0])!!,
                    trackOrderUrl = reader.readString(Actions.RESPONSE_FIELDS[1])
                )
            }!!
            // Optional summary that stays null when absent. Once present, its view section is
            // asserted non-null.
            val unreadShopperMessagesSummary = reader.readObject<UnreadShopperMessagesSummary>(RESPONSE_FIELDS[16]) { reader ->
                UnreadShopperMessagesSummary(
                    __typename = reader.readString(UnreadShopperMessagesSummary.RESPONSE_FIELDS[0])!!,
                    viewSection = reader.readObject<UnreadMessagesViewSection>(UnreadShopperMessagesSummary.RESPONSE_FIELDS[1]) { reader ->
                        UnreadMessagesViewSection(
                            __typename = reader.readString(UnreadMessagesViewSection.RESPONSE_FIELDS[0])!!,
                            messageCountString = reader.readString(UnreadMessagesViewSection.RESPONSE_FIELDS[1])
                        )
                    }!!
                )
            }
            // All locals are passed by name, so argument order does not depend on RESPONSE_FIELDS
            // order. Reaching this point means every required field was present and parsed.
            return OrderDeliveryNotificationData(
                __typename = __typename,
                id = id,
                createdAt = createdAt,
                retailerId = retailerId,
                legacyOrderId = legacyOrderId,
                obfuscatedOrderId = obfuscatedOrderId,
                obfuscatedId = obfuscatedId,
                receiptUrl = receiptUrl,
                legacyUuid = legacyUuid,
                isMulti = isMulti,
                serviceType = serviceType,
                closestRetailerAddress = closestRetailerAddress,
                deliveryAppeasements = deliveryAppeasements,
                viewSection = viewSection,
                orderItems = orderItems,
                actions = actions,
                unreadShopperMessagesSummary = unreadShopperMessagesSummary
            )
        }
    }
}
