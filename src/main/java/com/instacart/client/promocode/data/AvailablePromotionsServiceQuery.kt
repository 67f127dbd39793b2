/*
 * Declares a GraphQL query with no variables that fetches the promotions screen data. That data is
 * a header section (title, subtitle, a variant string and an optional view tracking event) plus a
 * list of promotions, each with a large view section of display strings, formatted terms, a logo
 * and an optional click tracking event. The Apollo client builds the request through
 * composeRequestBody from QUERY_DOCUMENT, OPERATION_NAME and operationId, then parses the response
 * through responseFieldMapper, whose reader walks down Data, AvailablePromotionsService,
 * ViewSection, AvailablePromotion and ViewSection1. Each nested type pairs a companion
 * RESPONSE_FIELDS array with an invoke that reads fields by index and a marshaller that writes
 * them back by the same indices, so array, reader and writer must stay aligned. Wrappers around
 * shared fragments hand their own reader or writer to a Fragments class, so fragment fields live
 * in the same JSON object as the wrapper's __typename.
 */
package com.instacart.client.promocode.data

import com.instacart.client.apollo.ICApolloOperation

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Implements both the library Query contract and ICApolloOperation, with Data as both the raw and
 * the wrapped result and no variables; the class holds no state of its own, so one instance can
 * serve any number of requests.
 */
class AvailablePromotionsServiceQuery : Query<AvailablePromotionsServiceQuery.Data, AvailablePromotionsServiceQuery.Data, Operation.Variables>, ICApolloOperation<AvailablePromotionsServiceQuery.Data, AvailablePromotionsServiceQuery.Data, Operation.Variables> {
    /**
     * Fixed operation identifier returned unchanged on every call; it does not depend on the
     * autoPersistQueries or withQueryDocument flags, and the library reads it through this
     * instance when it composes the request body.
     */
    override fun operationId(): String = "8a6cb75477668acc194c9ab4e2638b0f6c530ee0a7bb2f67c3a1cfbff5d72ab4"

    /**
     * Returns the minified text held in the companion, so minification runs once when the
     * companion is initialised, not on each request.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates the whole body to the library composer, passing this query so it can read name(),
     * variables(), queryDocument() and operationId(); the two flags pass through unchanged and
     * decide whether the body carries the full query text and the persisted-query data, while the
     * scalar adapters serialise variable values, of which this query has none.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * The raw and wrapped data types are the same Data class, so the parsed value is handed back
     * untouched, including null when parsing produced no data.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The query declares no arguments, so the shared empty variables object is returned and
     * nothing needs to be serialised for them.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Builds a mapper from the lambda; the library calls it with a reader on the response's data
     * object, and Data.invoke starts the recursive read from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data(reader) }

    /**
     * Root of the parsed result; its single field is non-null, so a response whose data lacks
     * availablePromotionsService cannot be turned into a Data value.
     */
    data class Data(
        val availablePromotionsService: AvailablePromotionsService
    ) : Operation.Data {
        /**
         * Writes the nested object under the same ResponseField used for reading and leaves its
         * contents to AvailablePromotionsService.marshaller, so a Data value can be turned back
         * into response form.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    availablePromotionsService.marshaller()
                )
            }
        }
        companion object {
            /**
             * One non-optional object field with no arguments and no conditions; response name and
             * field name are identical because the query uses no alias.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("availablePromotionsService", "availablePromotionsService", emptyMap(), false, emptyList()))

            operator fun invoke(reader: ResponseReader): Data {
                // The !! turns a missing or null availablePromotionsService into a
                // NullPointerException, so parsing fails instead of producing a Data with a null
                // the type does not allow.
                val availablePromotionsService = reader.readObject<AvailablePromotionsService>(RESPONSE_FIELDS[0]) { serviceReader ->
                    AvailablePromotionsService(serviceReader)
                }!!
                return Data(availablePromotionsService)
            }
        }
    }

    /**
     * Holds the header section and the promotion list; the list itself is required, but its items
     * are typed nullable, so a null entry in the response array is kept as null rather than
     * dropped.
     */
    data class AvailablePromotionsService(
        val __typename: String,
        val viewSection: ViewSection,
        val availablePromotions: List<AvailablePromotion?>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
            // Each element goes through the list item writer; a null element is written as a null
            // object, keeping list length and positions, so for [a, null] two entries are written
            // and the second is null.
            writer.writeList(RESPONSE_FIELDS[2], availablePromotions) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }

        companion object {
            /**
             * Index 0 is __typename, 1 viewSection and 2 availablePromotions, all non-optional;
             * invoke and marshaller refer to these positions by number, so inserting a field means
             * updating every later index in both.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("viewSection", "viewSection", null, false, null), ResponseField.forList("availablePromotions", "availablePromotions", null, false, null))

            operator fun invoke(reader: ResponseReader): AvailablePromotionsService {
                // The !! throws if the response omits __typename, which the query selects
                // explicitly on this object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[1]) { sectionReader ->
                    ViewSection(sectionReader)
                }!!
                // The outer !! rejects a null list, while the item lambda may yield null for a
                // null element; an empty JSON array gives an empty list, not an error.
                val availablePromotions = reader.readList<AvailablePromotion>(RESPONSE_FIELDS[2]) { itemReader ->
                    itemReader.readObject<AvailablePromotion> { promotionReader -> AvailablePromotion(promotionReader) }
                }!!
                return AvailablePromotionsService(__typename, viewSection, availablePromotions)
            }
        }
    }

    /**
     * Header section of the promotions screen: four required strings and a tracking event that
     * stays null when the response has none.
     */
    data class ViewSection(
        val __typename: String,
        val titleString: String,
        val subTitleString: String,
        val accountPromoAndroidVariant: String,
        val promotionViewTrackingEvent: PromotionViewTrackingEvent?
    ) {
        /**
         * Writes the five fields in RESPONSE_FIELDS order; a null promotionViewTrackingEvent is
         * written as a null object because the safe call yields no marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], titleString)
            writer.writeString(RESPONSE_FIELDS[2], subTitleString)
            writer.writeString(RESPONSE_FIELDS[3], accountPromoAndroidVariant)
            writer.writeObject(RESPONSE_FIELDS[4], promotionViewTrackingEvent?.marshaller())
        }

        companion object {
            /**
             * Only index 4 is marked optional, matching the nullable promotionViewTrackingEvent
             * property; the strings at indices 0 to 3 are required, which is why invoke applies !!
             * to each of them.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("titleString", "titleString", null, false, null), ResponseField.forString("subTitleString", "subTitleString", null, false, null), ResponseField.forString("accountPromoAndroidVariant", "accountPromoAndroidVariant", null, false, null), ResponseField.forObject("promotionViewTrackingEvent", "promotionViewTrackingEvent", null, true, null))

            operator fun invoke(reader: ResponseReader): ViewSection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val titleString = reader.readString(RESPONSE_FIELDS[1])!!
                val subTitleString = reader.readString(RESPONSE_FIELDS[2])!!
                val accountPromoAndroidVariant = reader.readString(RESPONSE_FIELDS[3])!!
                // No !! here, so an absent or null tracking event leaves the property null instead
                // of failing the whole parse.
                val promotionViewTrackingEvent = reader.readObject<PromotionViewTrackingEvent>(RESPONSE_FIELDS[4]) { eventReader ->
                    PromotionViewTrackingEvent(eventReader)
                }
                return ViewSection(__typename, titleString, subTitleString, accountPromoAndroidVariant, promotionViewTrackingEvent)
            }
        }
    }

    /**
     * Wrapper around the shared TrackingEvent fragment: it keeps its own __typename and leaves the
     * fragment's name and properties to Fragments.
     */
    data class PromotionViewTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        // The fragment fields are written into the same object as __typename.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * invoke and marshaller use only index 0 of this array; the fragment's own field is
             * declared in Fragments.RESPONSE_FIELDS.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))

            operator fun invoke(reader: ResponseReader): PromotionViewTrackingEvent {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The wrapper's own reader is handed to Fragments, not a child reader, so
                // TrackingEvent reads from the same JSON object in which __typename was just read.
                val fragments = Fragments(reader)
                return PromotionViewTrackingEvent(__typename, fragments)
            }
        }

        /**
         * Carries the parsed fragment for one wrapper; trackingEvent is non-null, so every wrapper
         * that finishes construction holds a TrackingEvent.
         */
        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {
            /**
             * Delegates entirely to the fragment's own marshaller; this class writes no key of its
             * own.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(trackingEvent.marshaller())
            }

            companion object {
                /**
                 * A fragment field keyed on __typename with no type conditions attached;
                 * readFragment uses it to read the fragment from the current object.
                 */
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! fails parsing when the reader returns no fragment value for this
                    // object.
                    val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        TrackingEvent(fragmentReader)
                    }!!
                    return Fragments(trackingEvent)
                }
            }
        }
    }

    /**
     * One entry of availablePromotions: a typename plus the required per-promotion view section.
     */
    data class AvailablePromotion(
        val __typename: String,
        val viewSection: ViewSection1
    ) {
        /**
         * Writes __typename and then leaves the nested view section to ViewSection1.marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 viewSection, both non-optional.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forObject("viewSection", "viewSection", emptyMap(), false, emptyList()))

            operator fun invoke(reader: ResponseReader): AvailablePromotion {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The !! makes a promotion without viewSection fail the whole parse rather than
                // becoming a null list entry.
                val viewSection = reader.readObject<ViewSection1>(RESPONSE_FIELDS[1]) { sectionReader ->
                    ViewSection1(sectionReader)
                }!!
                return AvailablePromotion(__typename, viewSection)
            }
        }
    }

    /**
     * Display data for one promotion across 24 response fields, 8 of them nullable: five header or
     * line-item strings, maximumDiscountValueString, the exclusive-orders formatted text and the
     * click tracking event; every other field must be present.
     */
    data class ViewSection1(
        val __typename: String,
        val id: String,
        val titleString: String,
        val headerString: String?,
        val orderLimitString: String,
        val expirationDateLongString: String,
        val expirationDateShortString: String,
        val orderLimitLineItemString: String,
        val firstOrderLineItemString: String?,
        val pickupOrderLineItemString: String?,
        val giftOrderLineItemString: String?,
        val applyAnyStoreString: String,
        val expirationDateLineItemString: String,
        val applyCheckoutLineItemString: String,
        val stackableLineItemString: String?,
        val detailsTitleString: String,
        val expirationTitleString: String,
        val termTitleString: String,
        val brandTextString: String,
        val maximumDiscountValueString: String?,
        val termStringFormatted: TermStringFormatted,
        val exclusiveOrdersFromStringFormatted: ExclusiveOrdersFromStringFormatted?,
        val logoImage: LogoImage,
        val detailClickTrackingEvent: DetailClickTrackingEvent?
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order 0 to 23; nullable strings are passed as they are,
         * so a null headerString is written as a null value at index 3.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField; index 1 is built
            // with forCustomType, so the cast holds, but reordering the array would make it throw
            // ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], titleString)
            writer.writeString(RESPONSE_FIELDS[3], headerString)
            writer.writeString(RESPONSE_FIELDS[4], orderLimitString)
            writer.writeString(RESPONSE_FIELDS[5], expirationDateLongString)
            writer.writeString(RESPONSE_FIELDS[6], expirationDateShortString)
            writer.writeString(RESPONSE_FIELDS[7], orderLimitLineItemString)
            writer.writeString(RESPONSE_FIELDS[8], firstOrderLineItemString)
            writer.writeString(RESPONSE_FIELDS[9], pickupOrderLineItemString)
            writer.writeString(RESPONSE_FIELDS[10], giftOrderLineItemString)
            writer.writeString(RESPONSE_FIELDS[11], applyAnyStoreString)
            writer.writeString(RESPONSE_FIELDS[12], expirationDateLineItemString)
            writer.writeString(RESPONSE_FIELDS[13], applyCheckoutLineItemString)
            writer.writeString(RESPONSE_FIELDS[14], stackableLineItemString)
            writer.writeString(RESPONSE_FIELDS[15], detailsTitleString)
            writer.writeString(RESPONSE_FIELDS[16], expirationTitleString)
            writer.writeString(RESPONSE_FIELDS[17], termTitleString)
            writer.writeString(RESPONSE_FIELDS[18], brandTextString)
            writer.writeString(RESPONSE_FIELDS[19], maximumDiscountValueString)
            writer.writeObject(RESPONSE_FIELDS[20], termStringFormatted.marshaller())
            writer.writeObject(RESPONSE_FIELDS[21], exclusiveOrdersFromStringFormatted?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[22], logoImage.marshaller())
            writer.writeObject(RESPONSE_FIELDS[23], detailClickTrackingEvent?.marshaller())
        }

        companion object {
            /**
             * Index map shared by invoke and marshaller: 0 __typename, 1 id as the custom ID
             * scalar, 2 to 19 strings, 20 to 23 objects; the optional flag is true exactly at
             * indices 3, 8, 9, 10, 14, 19, 21 and 23, matching the nullable properties.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("titleString", "titleString", null, false, null), ResponseField.forString("headerString", "headerString", null, true, null), ResponseField.forString("orderLimitString", "orderLimitString", null, false, null), ResponseField.forString("expirationDateLongString", "expirationDateLongString", null, false, null), ResponseField.forString("expirationDateShortString", "expirationDateShortString", null, false, null), ResponseField.forString("orderLimitLineItemString", "orderLimitLineItemString", null, false, null), ResponseField.forString("firstOrderLineItemString", "firstOrderLineItemString", null, true, null), ResponseField.forString("pickupOrderLineItemString", "pickupOrderLineItemString", null, true, null), ResponseField.forString("giftOrderLineItemString", "giftOrderLineItemString", null, true, null), ResponseField.forString("applyAnyStoreString", "applyAnyStoreString", null, false, null), ResponseField.forString("expirationDateLineItemString", "expirationDateLineItemString", null, false, null), ResponseField.forString("applyCheckoutLineItemString", "applyCheckoutLineItemString", null, false, null), ResponseField.forString("stackableLineItemString", "stackableLineItemString", null, true, null), ResponseField.forString("detailsTitleString", "detailsTitleString", null, false, null), ResponseField.forString("expirationTitleString", "expirationTitleString", null, false, null), ResponseField.forString("termTitleString", "termTitleString", null, false, null), ResponseField.forString("brandTextString", "brandTextString", null, false, null), ResponseField.forString("maximumDiscountValueString", "maximumDiscountValueString", null, true, null), ResponseField.forObject("termStringFormatted", "termStringFormatted", null, false, null), ResponseField.forObject("exclusiveOrdersFromStringFormatted", "exclusiveOrdersFromStringFormatted", null, true, null), ResponseField.forObject("logoImage", "logoImage", null, false, null), ResponseField.forObject("detailClickTrackingEvent", "detailClickTrackingEvent", null, true, null))

            /**
             * Reads all 24 fields by index and applies !! only to the non-optional ones; a
             * response with headerString null parses with headerString = null, while a null
             * orderLimitString at index 4 throws a NullPointerException and aborts the parse.
             */
            operator fun invoke(reader: ResponseReader): ViewSection1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The ID value goes through the scalar adapter for CustomType.ID and is typed here
                // as String; the !! rejects a missing id.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val titleString = reader.readString(RESPONSE_FIELDS[2])!!
                val headerString = reader.readString(RESPONSE_FIELDS[3])
                val orderLimitString = reader.readString(RESPONSE_FIELDS[4])!!
                val expirationDateLongString = reader.readString(RESPONSE_FIELDS[5])!!
                val expirationDateShortString = reader.readString(RESPONSE_FIELDS[6])!!
                val orderLimitLineItemString = reader.readString(RESPONSE_FIELDS[7])!!
                val firstOrderLineItemString = reader.readString(RESPONSE_FIELDS[8])
                val pickupOrderLineItemString = reader.readString(RESPONSE_FIELDS[9])
                val giftOrderLineItemString = reader.readString(RESPONSE_FIELDS[10])
                val applyAnyStoreString = reader.readString(RESPONSE_FIELDS[11])!!
                val expirationDateLineItemString = reader.readString(RESPONSE_FIELDS[12])!!
                val applyCheckoutLineItemString = reader.readString(RESPONSE_FIELDS[13])!!
                val stackableLineItemString = reader.readString(RESPONSE_FIELDS[14])
                val detailsTitleString = reader.readString(RESPONSE_FIELDS[15])!!
                val expirationTitleString = reader.readString(RESPONSE_FIELDS[16])!!
                val termTitleString = reader.readString(RESPONSE_FIELDS[17])!!
                val brandTextString = reader.readString(RESPONSE_FIELDS[18])!!
                val maximumDiscountValueString = reader.readString(RESPONSE_FIELDS[19])
                // The formatted terms are required; the lambda builds TermStringFormatted from the
                // nested object's reader.
                val termStringFormatted = reader.readObject<TermStringFormatted>(RESPONSE_FIELDS[20]) { termReader ->
                    TermStringFormatted(termReader)
                }!!
                // Optional object read without !!, so a null exclusiveOrdersFromStringFormatted
                // stays null.
                val exclusiveOrdersFromStringFormatted = reader.readObject<ExclusiveOrdersFromStringFormatted>(RESPONSE_FIELDS[21]) { exclusiveReader ->
                    ExclusiveOrdersFromStringFormatted(exclusiveReader)
                }
                val logoImage = reader.readObject<LogoImage>(RESPONSE_FIELDS[22]) { imageReader ->
                    LogoImage(imageReader)
                }!!
                // Optional; null leaves the promotion without click tracking data rather than
                // failing the parse.
                val detailClickTrackingEvent = reader.readObject<DetailClickTrackingEvent>(RESPONSE_FIELDS[23]) { eventReader ->
                    DetailClickTrackingEvent(eventReader)
                }
                // Arguments are positional and follow the constructor order, which matches
                // RESPONSE_FIELDS; swapping two adjacent strings here would still compile but put
                // values into the wrong properties.
                return ViewSection1(
                    __typename,
                    id,
                    titleString,
                    headerString,
                    orderLimitString,
                    expirationDateLongString,
                    expirationDateShortString,
                    orderLimitLineItemString,
                    firstOrderLineItemString,
                    pickupOrderLineItemString,
                    giftOrderLineItemString,
                    applyAnyStoreString,
                    expirationDateLineItemString,
                    applyCheckoutLineItemString,
                    stackableLineItemString,
                    detailsTitleString,
                    expirationTitleString,
                    termTitleString,
                    brandTextString,
                    maximumDiscountValueString,
                    termStringFormatted,
                    exclusiveOrdersFromStringFormatted,
                    logoImage,
                    detailClickTrackingEvent
                )
            }
        }
    }

    /**
     * Wrapper for the required terms text, carrying the shared FormattedString fragment and its
     * named sections next to its own __typename.
     */
    data class TermStringFormatted(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // After __typename, the fragment marshaller runs directly on this writer instead of
            // through writeObject, so no extra nesting level appears in the output.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))

            operator fun invoke(reader: ResponseReader): TermStringFormatted {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The same reader is passed on, so the fragment's sections are read from this
                // object.
                val fragments = Fragments(reader)
                return TermStringFormatted(__typename, fragments)
            }
        }

        /**
         * Holds the parsed FormattedString; it has the same shape as the Fragments class under
         * ExclusiveOrdersFromStringFormatted but is a distinct type.
         */
        data class Fragments(
            val formattedString: FormattedString
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(formattedString.marshaller())
            }

            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! makes parsing fail if the fragment yields no value.
                    val formattedString = reader.readFragment<FormattedString>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        FormattedString(fragmentReader)
                    }!!
                    return Fragments(formattedString)
                }
            }
        }
    }

    /**
     * Same layout as TermStringFormatted, used for the optional exclusive-orders text: the wrapper
     * may be null inside ViewSection1, while its fragment is required once the wrapper exists.
     */
    data class ExclusiveOrdersFromStringFormatted(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))

            operator fun invoke(reader: ResponseReader): ExclusiveOrdersFromStringFormatted {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Reuses the wrapper's reader, so __typename and the fragment's fields come from
                // one JSON object.
                val fragments = Fragments(reader)
                return ExclusiveOrdersFromStringFormatted(__typename, fragments)
            }
        }

        data class Fragments(
            val formattedString: FormattedString
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(formattedString.marshaller())
            }

            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // Required inside the wrapper; nullability is handled one level up, at index
                    // 21 of ViewSection1.
                    val formattedString = reader.readFragment<FormattedString>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        FormattedString(fragmentReader)
                    }!!
                    return Fragments(formattedString)
                }
            }
        }
    }

    /**
     * Required logo wrapper carrying the shared ImageModel fragment, which holds alt text, size
     * and URLs, next to its own __typename.
     */
    data class LogoImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))

            operator fun invoke(reader: ResponseReader): LogoImage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments reads the image fields from this same object.
                val fragments = Fragments(reader)
                return LogoImage(__typename, fragments)
            }
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(imageModel.marshaller())
            }

            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! makes a logo without parsed image data fail the parse of the whole
                    // response.
                    val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        ImageModel(fragmentReader)
                    }!!
                    return Fragments(imageModel)
                }
            }
        }
    }

    /**
     * Optional click tracking wrapper built like PromotionViewTrackingEvent around the same
     * TrackingEvent fragment, but declared as a separate type.
     */
    data class DetailClickTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))

            operator fun invoke(reader: ResponseReader): DetailClickTrackingEvent {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Passes its own reader so TrackingEvent reads name and properties from this
                // object.
                val fragments = Fragments(reader)
                return DetailClickTrackingEvent(__typename, fragments)
            }
        }

        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(trackingEvent.marshaller())
            }

            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // Required once the wrapper exists; the wrapper's own absence is handled at
                    // index 23 of ViewSection1.
                    val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        TrackingEvent(fragmentReader)
                    }!!
                    return Fragments(trackingEvent)
                }
            }
        }
    }
    /**
     * Constants shared by every instance of the query.
     */
    companion object {
        /**
         * Query text sent when the request includes the document; the three fragment definitions
         * follow the operation because each spread needs its definition in the same document.
         * Minify collapses newlines and indentation once at initialisation. Selected fields must
         * match the RESPONSE_FIELDS arrays, or the readers ask for keys the response does not
         * contain.
         */
        @JvmField
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query AvailablePromotionsService {\n" +
                "  availablePromotionsService {\n" +
                "    __typename\n" +
                "    viewSection {\n" +
                "      __typename\n" +
                "      titleString\n" +
                "      subTitleString\n" +
                "      accountPromoAndroidVariant\n" +
                "      promotionViewTrackingEvent {\n" +
                "        __typename\n" +
                "        ...TrackingEvent\n" +
                "      }\n" +
                "    }\n" +
                "    availablePromotions {\n" +
                "      __typename\n" +
                "      viewSection {\n" +
                "        __typename\n" +
                "        id\n" +
                "        titleString\n" +
                "        headerString\n" +
                "        orderLimitString\n" +
                "        expirationDateLongString\n" +
                "        expirationDateShortString\n" +
                "        orderLimitLineItemString\n" +
                "        firstOrderLineItemString\n" +
                "        pickupOrderLineItemString\n" +
                "        giftOrderLineItemString\n" +
                "        applyAnyStoreString\n" +
                "        expirationDateLineItemString\n" +
                "        applyCheckoutLineItemString\n" +
                "        stackableLineItemString\n" +
                "        detailsTitleString\n" +
                "        expirationTitleString\n" +
                "        termTitleString\n" +
                "        brandTextString\n" +
                "        maximumDiscountValueString\n" +
                "        termStringFormatted {\n" +
                "          __typename\n" +
                "          ...FormattedString\n" +
                "        }\n" +
                "        exclusiveOrdersFromStringFormatted {\n" +
                "          __typename\n" +
                "          ...FormattedString\n" +
                "        }\n" +
                "        logoImage {\n" +
                "          __typename\n" +
                "          ...ImageModel\n" +
                "        }\n" +
                "        detailClickTrackingEvent {\n" +
                "          __typename\n" +
                "          ...TrackingEvent\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment TrackingEvent on Tracking {\n" +
                "  __typename\n" +
                "  name\n" +
                "  properties\n" +
                "}\n" +
                "fragment FormattedString on ViewFormattedString {\n" +
                "  __typename\n" +
                "  sections {\n" +
                "    __typename\n" +
                "    name\n" +
                "    content\n" +
                "  }\n" +
                "}\n" +
                "fragment ImageModel on Image {\n" +
                "  __typename\n" +
                "  altText\n" +
                "  height\n" +
                "  width\n" +
                "  templateUrl\n" +
                "  url\n" +
                "}"
        )

        /**
         * Operation name placed in the request; it must equal the name declared in QUERY_DOCUMENT,
         * since GraphQL uses the operation name to pick that operation out of the document.
         */
        @JvmField
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AvailablePromotionsService"
            }
        }
    }
}
