/*
 * Defines a GraphQL query that takes a postal code and fetches the home view layout's buy-it-again
 * section, with its display strings and eight optional tracking events, and maps the response into
 * nested Kotlin data classes. The outer class supplies the document text, the single variable, the
 * operation name and id, and the request body. The nested classes follow the response tree from
 * Data to ViewLayout to GlobalHome to BuyItAgain and on to the tracking-event wrappers. Each
 * nested class pairs a companion invoke, which reads fields by position in its RESPONSE_FIELDS
 * array, with a marshaller that writes the same fields back in the same order.
 */
package com.instacart.client.home.buyitagain

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import okio.ByteString

/**
 * The query holds one input, postalCode, which the server requires because the document declares
 * it as String!. It implements both Apollo's Query and the app's ICApolloOperation, so the app's
 * Apollo layer can run it. Parsing starts at Data.invoke through responseFieldMapper, and each
 * level's invoke then calls the next level down.
 */
class BuyItAgainViewLayoutQuery(val postalCode: String) : Query<BuyItAgainViewLayoutQuery.Data, BuyItAgainViewLayoutQuery.Data, Operation.Variables>, ICApolloOperation<BuyItAgainViewLayoutQuery.Data, BuyItAgainViewLayoutQuery.Data, Operation.Variables> {
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new mutable map on every call, holding exactly one entry keyed "postalCode".
        // Later changes to a returned map do not affect the query.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["postalCode"] = postalCode
            return result
        }

        // Writes the variable as a GraphQL string input. The this@BuyItAgainViewLayoutQuery label
        // is needed because inside this anonymous object a bare this would refer to the Variables
        // instance, not the query.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("postalCode", this@BuyItAgainViewLayoutQuery.postalCode)
            }
        }
    }

    /**
     * Returns the shared minified text from the companion, so each query instance sends the same
     * document.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the object built once at construction. Both valueMap and marshaller read postalCode,
     * a val, so the variables cannot drift from the query.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The lambda hands each ResponseReader to Data's companion invoke. A missing required field
     * anywhere below then surfaces as a NullPointerException from one of the !! reads.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Data already is the wrapped type, so this returns its argument unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the same fixed id string on every call. It travels with the document under the flags
     * given to composeRequestBody, so a change to QUERY_DOCUMENT's fields belongs together with a
     * change here.
     */
    override fun operationId(): String = "b51725da6e9a076c187f01362f7c29584bbbb9881dfcc39554eb9146be1b9796"

    /**
     * Delegates to Apollo's composer. autoPersistQueries and withQueryDocument decide whether the
     * body carries the document text, the persisted-query id, or both, and scalarTypeAdapters
     * encode the variable values.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Root of the response. viewLayout is non-null, matching the field's optional flag of false
     * below.
     */
    data class Data(val viewLayout: ViewLayout) : Operation.Data {
        // Writes viewLayout as a nested object under the first and only response field.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
          }
        companion object {
            /**
             * The field takes no arguments (null) and no conditions (empty list), and optional
             * false marks it as always present.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("viewLayout", "viewLayout", null, false, listOf())
            )

            /**
             * reader.run makes readObject callable directly on the reader.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // The !! turns a null or absent viewLayout into a NullPointerException, so a Data
                // instance always holds a layout.
                val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { ViewLayout(it) }!!
                Data(viewLayout = viewLayout)
            }
        }
    }

    /**
     * The buy-it-again section. Its four strings are required, and each of its eight tracking
     * events may be null. Only fields listed in the query document ever arrive here.
     */
    data class BuyItAgain(
        val __typename: String,
        val shopRetailerString: String,
        val titleString: String,
        val experimentVariant: String,
        val shopRetailerClickTrackingEvent: ShopRetailerClickTrackingEvent?,
        val loadTrackingEvent: LoadTrackingEvent?,
        val viewTrackingEvent: ViewTrackingEvent?,
        val viewMoreClickTrackingEvent: ViewMoreClickTrackingEvent?,
        val addToCartClickTrackingEvent: AddToCartClickTrackingEvent?,
        val changeQuantityTrackingEvent: ChangeQuantityTrackingEvent?,
        val viewItemListTrackingEvent: ViewItemListTrackingEvent?,
        val itemCardClickTrackingEvent: ItemCardClickTrackingEvent?
    ) {
        /**
         * Index i here must match index i in RESPONSE_FIELDS and in invoke below. For example,
         * RESPONSE_FIELDS[5] is loadTrackingEvent, so reordering one list without the others would
         * write values under the wrong names.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], shopRetailerString)
            it.writeString(RESPONSE_FIELDS[2], titleString)
            it.writeString(RESPONSE_FIELDS[3], experimentVariant)
            // When an event is null, the safe call passes null to writeObject, so the field is
            // written as null and not left out.
            it.writeObject(RESPONSE_FIELDS[4], shopRetailerClickTrackingEvent?.marshaller())
            it.writeObject(RESPONSE_FIELDS[5], loadTrackingEvent?.marshaller())
            it.writeObject(RESPONSE_FIELDS[6], viewTrackingEvent?.marshaller())
            it.writeObject(RESPONSE_FIELDS[7], viewMoreClickTrackingEvent?.marshaller())
            it.writeObject(RESPONSE_FIELDS[8], addToCartClickTrackingEvent?.marshaller())
            it.writeObject(RESPONSE_FIELDS[9], changeQuantityTrackingEvent?.marshaller())
            it.writeObject(RESPONSE_FIELDS[10], viewItemListTrackingEvent?.marshaller())
            it.writeObject(RESPONSE_FIELDS[11], itemCardClickTrackingEvent?.marshaller())
          }
        companion object {
            /**
             * Twelve entries: indices 0 to 3 are required strings (optional false), and indices 4
             * to 11 are nullable objects (optional true), in the same order as the constructor
             * parameters.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("shopRetailerString", "shopRetailerString", null, false, listOf()),
                ResponseField.forString("titleString", "titleString", null, false, listOf()),
                ResponseField.forString("experimentVariant", "experimentVariant", null, false, listOf()),
                ResponseField.forObject("shopRetailerClickTrackingEvent", "shopRetailerClickTrackingEvent", null, true,
                    listOf()),
                ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, listOf()),
                ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, listOf()),
                ResponseField.forObject("viewMoreClickTrackingEvent", "viewMoreClickTrackingEvent", null, true, listOf()),
                ResponseField.forObject("addToCartClickTrackingEvent", "addToCartClickTrackingEvent", null, true, listOf()),
                ResponseField.forObject("changeQuantityTrackingEvent", "changeQuantityTrackingEvent", null, true, listOf()),
                ResponseField.forObject("viewItemListTrackingEvent", "viewItemListTrackingEvent", null, true, listOf()),
                ResponseField.forObject("itemCardClickTrackingEvent", "itemCardClickTrackingEvent", null, true, listOf())
            )

            /**
             * Reads the twelve fields in array order. Any of the first four being null throws at
             * its !!, before any tracking event is read.
             */
            operator fun invoke(reader: ResponseReader): BuyItAgain = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val shopRetailerString = readString(RESPONSE_FIELDS[1])!!
                val titleString = readString(RESPONSE_FIELDS[2])!!
                val experimentVariant = readString(RESPONSE_FIELDS[3])!!
                // readObject returns null without calling the lambda when the field is null.
                // Otherwise the lambda receives a reader scoped to that nested object.
                val shopRetailerClickTrackingEvent = readObject<ShopRetailerClickTrackingEvent>(RESPONSE_FIELDS[4]) {
                    ShopRetailerClickTrackingEvent(it)
                }
                val loadTrackingEvent = readObject<LoadTrackingEvent>(RESPONSE_FIELDS[5]) { LoadTrackingEvent(it) }
                val viewTrackingEvent = readObject<ViewTrackingEvent>(RESPONSE_FIELDS[6]) { ViewTrackingEvent(it) }
                val viewMoreClickTrackingEvent = readObject<ViewMoreClickTrackingEvent>(RESPONSE_FIELDS[7]) {
                    ViewMoreClickTrackingEvent(it)
                }
                val addToCartClickTrackingEvent = readObject<AddToCartClickTrackingEvent>(RESPONSE_FIELDS[8]) {
                    AddToCartClickTrackingEvent(it)
                }
                val changeQuantityTrackingEvent = readObject<ChangeQuantityTrackingEvent>(RESPONSE_FIELDS[9]) {
                    ChangeQuantityTrackingEvent(it)
                }
                val viewItemListTrackingEvent = readObject<ViewItemListTrackingEvent>(RESPONSE_FIELDS[10]) {
                    ViewItemListTrackingEvent(it)
                }
                val itemCardClickTrackingEvent = readObject<ItemCardClickTrackingEvent>(RESPONSE_FIELDS[11]) {
                    ItemCardClickTrackingEvent(it)
                }
                // Uses named arguments, so the constructor call stays correct even if the
                // parameter order changes.
                BuyItAgain(
                    __typename = __typename,
                    shopRetailerString = shopRetailerString,
                    titleString = titleString,
                    experimentVariant = experimentVariant,
                    shopRetailerClickTrackingEvent = shopRetailerClickTrackingEvent,
                    loadTrackingEvent = loadTrackingEvent,
                    viewTrackingEvent = viewTrackingEvent,
                    viewMoreClickTrackingEvent = viewMoreClickTrackingEvent,
                    addToCartClickTrackingEvent = addToCartClickTrackingEvent,
                    changeQuantityTrackingEvent = changeQuantityTrackingEvent,
                    viewItemListTrackingEvent = viewItemListTrackingEvent,
                    itemCardClickTrackingEvent = itemCardClickTrackingEvent
                )
            }
        }
    }

    /**
     * Wraps one tracking object. __typename comes from the object itself, and the name and
     * properties fields come from the shared TrackingEvent fragment, which the Fragments class
     * holds.
     */
    data class ChangeQuantityTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment is marshalled onto the same writer `it` and not nested under a field name,
         * so its fields land in the same response object beside __typename.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("__typename", "__typename", null, false, listOf())
            )

            /**
             * Only RESPONSE_FIELDS[0] is read directly. Everything else in this object is read by
             * Fragments.
             */
            operator fun invoke(reader: ResponseReader): ChangeQuantityTrackingEvent = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Passes the same reader, not a nested one, because the fragment's fields are
                // spread into this object in the query (... TrackingEvent).
                val fragments = Fragments(reader)
                ChangeQuantityTrackingEvent(__typename = __typename, fragments = fragments)
            }
        }
        /**
         * Holds the parsed TrackingEvent fragment, which the query document defines on type
         * Tracking with __typename, name and properties.
         */
        data class Fragments(val trackingEvent: TrackingEvent) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                // writeFragment lets the fragment's own marshaller write its fields directly into
                // the enclosing object.
                it.writeFragment(trackingEvent.marshaller())
              }
            companion object {
                /**
                 * forFragment with an empty condition list makes the fragment apply whatever the
                 * concrete __typename is.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // readFragment builds the TrackingEvent from the current object's fields. The
                    // !! throws if the reader yields no fragment, so a wrapper never holds a null
                    // trackingEvent.
                    val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { TrackingEvent(it) }!!
                    Fragments(trackingEvent = trackingEvent)
                }
            }
        }
    }

    /**
     * Same layout as ChangeQuantityTrackingEvent: a __typename plus a TrackingEvent fragment read
     * from the same response object.
     */
    data class AddToCartClickTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * __typename is written first, then the fragment's fields, mirroring the read order in
         * invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("__typename", "__typename", null, false, listOf())
            )

            operator fun invoke(reader: ResponseReader): AddToCartClickTrackingEvent = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from the reader already positioned on this object, so no extra
                // nesting level appears in the response.
                val fragments = Fragments(reader)
                AddToCartClickTrackingEvent(__typename = __typename, fragments = fragments)
            }
        }
        /**
         * Each wrapper class declares its own Fragments type, so
         * AddToCartClickTrackingEvent.Fragments and the other wrappers' Fragments are distinct
         * classes even though their shapes match.
         */
        data class Fragments(val trackingEvent: TrackingEvent) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(trackingEvent.marshaller())
              }
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // A missing fragment fails here with a NullPointerException, and that failure
                    // takes down the whole BuyItAgain read through the enclosing invoke calls.
                    val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { TrackingEvent(it) }!!
                    Fragments(trackingEvent = trackingEvent)
                }
            }
        }
    }

    /**
     * The home section for the requested postal code. buyItAgain is nullable, so a response
     * without that section still parses.
     */
    data class GlobalHome(
        val __typename: String,
        val buyItAgain: BuyItAgain?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // A null buyItAgain is written as an explicit null through the safe call.
            it.writeObject(RESPONSE_FIELDS[1], buyItAgain?.marshaller())
          }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forObject("buyItAgain", "buyItAgain", null, true, listOf())
            )

            operator fun invoke(reader: ResponseReader): GlobalHome = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // When buyItAgain is null, the BuyItAgain parser never runs, so its
                // required-string checks do not apply.
                val buyItAgain = readObject<BuyItAgain>(RESPONSE_FIELDS[1]) { BuyItAgain(it) }
                GlobalHome(__typename = __typename, buyItAgain = buyItAgain)
            }
        }
    }

    /**
     * Tracking wrapper for item card clicks, with the same __typename-plus-fragment shape as the
     * other seven wrappers.
     */
    data class ItemCardClickTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // Calling marshal(it) on the fragment marshaller writes into the current object writer
            // and does not open a child object.
            fragments.marshaller().marshal(it)
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("__typename", "__typename", null, false, listOf())
            )

            operator fun invoke(reader: ResponseReader): ItemCardClickTrackingEvent = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The reader passed here is the one readObject gave for itemCardClickTrackingEvent
                // in BuyItAgain.invoke.
                val fragments = Fragments(reader)
                ItemCardClickTrackingEvent(__typename = __typename, fragments = fragments)
            }
        }
        /**
         * Carries only the TrackingEvent fragment; the wrapper's own __typename is stored beside
         * it, outside this class.
         */
        data class Fragments(val trackingEvent: TrackingEvent) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(trackingEvent.marshaller())
              }
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The lambda runs against this object's fields, which include the name and
                    // properties the fragment selects.
                    val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { TrackingEvent(it) }!!
                    Fragments(trackingEvent = trackingEvent)
                }
            }
        }
    }

    /**
     * Wrapper for the shop-retailer click event, read from RESPONSE_FIELDS[4] of BuyItAgain.
     */
    data class ShopRetailerClickTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The output order is __typename first, then the fragment's fields, the same order
            // every wrapper uses.
            fragments.marshaller().marshal(it)
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("__typename", "__typename", null, false, listOf())
            )

            operator fun invoke(reader: ResponseReader): ShopRetailerClickTrackingEvent = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Fragments is built after __typename has been read, matching the order in which
                // marshaller writes them.
                val fragments = Fragments(reader)
                ShopRetailerClickTrackingEvent(__typename = __typename, fragments = fragments)
            }
        }
        /**
         * The trackingEvent property is non-null, and that guarantee rests on the !! inside invoke
         * below.
         */
        data class Fragments(val trackingEvent: TrackingEvent) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(trackingEvent.marshaller())
              }
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // Throws if the fragment is absent, even though the wrapper field itself is
                    // optional in BuyItAgain.
                    val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { TrackingEvent(it) }!!
                    Fragments(trackingEvent = trackingEvent)
                }
            }
        }
    }

    /**
     * Wrapper for the item-list view event, read from RESPONSE_FIELDS[10] of BuyItAgain.
     */
    data class ViewItemListTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // Writing the fragment after __typename keeps a read-then-write round trip in the same
            // order.
            fragments.marshaller().marshal(it)
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("__typename", "__typename", null, false, listOf())
            )

            operator fun invoke(reader: ResponseReader): ViewItemListTrackingEvent = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A null itemList event never reaches this line, because readObject in BuyItAgain
                // returns null first.
                val fragments = Fragments(reader)
                ViewItemListTrackingEvent(__typename = __typename, fragments = fragments)
            }
        }
        /**
         * Holds the shared fragment for the item-list view event.
         */
        data class Fragments(val trackingEvent: TrackingEvent) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(trackingEvent.marshaller())
              }
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // TrackingEvent(it) is the fragment's own companion invoke, applied to the
                    // object-level reader.
                    val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { TrackingEvent(it) }!!
                    Fragments(trackingEvent = trackingEvent)
                }
            }
        }
    }

    /**
     * Wrapper for the load event, read from RESPONSE_FIELDS[5] of BuyItAgain.
     */
    data class LoadTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The wrapper adds no fields of its own beyond __typename, so this writes only that
            // string plus the fragment.
            fragments.marshaller().marshal(it)
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("__typename", "__typename", null, false, listOf())
            )

            operator fun invoke(reader: ResponseReader): LoadTrackingEvent = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Shares the reader with Fragments, the same as every other tracking wrapper in
                // this query.
                val fragments = Fragments(reader)
                LoadTrackingEvent(__typename = __typename, fragments = fragments)
            }
        }
        /**
         * Holds the fragment for the load event.
         */
        data class Fragments(val trackingEvent: TrackingEvent) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(trackingEvent.marshaller())
              }
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The result wraps the parsed fragment as is, without checking name or
                    // properties.
                    val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { TrackingEvent(it) }!!
                    Fragments(trackingEvent = trackingEvent)
                }
            }
        }
    }

    /**
     * Top-level layout object. globalHome is required, and it is the only field that carries the
     * query variable.
     */
    data class ViewLayout(
        val __typename: String,
        val globalHome: GlobalHome
    ) {
        /**
         * The __typename is written first, then globalHome as a nested object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeObject(RESPONSE_FIELDS[1], globalHome.marshaller())
          }
        companion object {
            // globalHome is requested with the query's postalCode variable as its argument
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forObject("globalHome", "globalHome", mapOf<String,
                    Any>("postalCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "postalCode")), false,
                    listOf())
            )

            /**
             * Reads __typename and then globalHome, the same order the marshaller writes them.
             */
            operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A null globalHome throws here, so ViewLayout never holds a missing home.
                val globalHome = readObject<GlobalHome>(RESPONSE_FIELDS[1]) { GlobalHome(it) }!!
                ViewLayout(__typename = __typename, globalHome = globalHome)
            }
        }
    }

    /**
     * Wrapper for the view event, read from RESPONSE_FIELDS[6] of BuyItAgain.
     */
    data class ViewTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragment fields follow __typename in the same writer.
            fragments.marshaller().marshal(it)
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("__typename", "__typename", null, false, listOf())
            )

            operator fun invoke(reader: ResponseReader): ViewTrackingEvent = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The fragment is parsed from this object's own fields, not from a child object.
                val fragments = Fragments(reader)
                ViewTrackingEvent(__typename = __typename, fragments = fragments)
            }
        }
        /**
         * Holds the fragment for the view event.
         */
        data class Fragments(val trackingEvent: TrackingEvent) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(trackingEvent.marshaller())
              }
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // Like the other wrappers, a missing fragment throws instead of leaving
                    // trackingEvent null.
                    val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { TrackingEvent(it) }!!
                    Fragments(trackingEvent = trackingEvent)
                }
            }
        }
    }

    /**
     * Wrapper for the view-more click event, read from RESPONSE_FIELDS[7] of BuyItAgain. It is the
     * last of the eight wrappers, all with identical shape.
     */
    data class ViewMoreClickTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes the same two parts as every other wrapper, so code that reads these events
            // can treat all eight alike.
            fragments.marshaller().marshal(it)
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("__typename", "__typename", null, false, listOf())
            )

            operator fun invoke(reader: ResponseReader): ViewMoreClickTrackingEvent = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The same reader reaches Fragments, keeping the flat layout that the spread in
                // the query produces.
                val fragments = Fragments(reader)
                ViewMoreClickTrackingEvent(__typename = __typename, fragments = fragments)
            }
        }
        /**
         * Holds the fragment for the view-more click event.
         */
        data class Fragments(val trackingEvent: TrackingEvent) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(trackingEvent.marshaller())
              }
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // This is the last step of the parse chain that starts in Data.invoke.
                    val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { TrackingEvent(it) }!!
                    Fragments(trackingEvent = trackingEvent)
                }
            }
        }
    }

    companion object {
        /**
         * The raw string uses ${"$"} because a bare $ starts a Kotlin template. For example,
         * ${"$"}postalCode becomes $postalCode in the text. trimIndent strips the shared
         * indentation, and minify then compacts the whitespace before the text is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query BuyItAgainViewLayout(${"$"}postalCode: String!) {
          viewLayout {
            __typename
            globalHome(postalCode: ${"$"}postalCode) {
              __typename
              buyItAgain {
                __typename
                shopRetailerString
                titleString
                experimentVariant
                shopRetailerClickTrackingEvent {
                  __typename
                  ... TrackingEvent
                }
                loadTrackingEvent {
                  __typename
                  ... TrackingEvent
                }
                viewTrackingEvent {
                  __typename
                  ... TrackingEvent
                }
                viewMoreClickTrackingEvent {
                  __typename
                  ... TrackingEvent
                }
                addToCartClickTrackingEvent {
                  __typename
                  ... TrackingEvent
                }
                changeQuantityTrackingEvent {
                  __typename
                  ... TrackingEvent
                }
                viewItemListTrackingEvent {
                  __typename
                  ... TrackingEvent
                }
                itemCardClickTrackingEvent {
                  __typename
                  ... TrackingEvent
                }
              }
            }
          }
        }
        fragment TrackingEvent on Tracking {
          __typename
          name
          properties
        }
        """.trimIndent())

        /**
         * Returns "BuyItAgainViewLayout", the same name as the query declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "BuyItAgainViewLayout"
        }
    }
}
