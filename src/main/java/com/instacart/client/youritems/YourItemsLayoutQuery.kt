/*
 * Holds a GraphQL query with no variables that fetches a tree of display strings, variant names
 * and tracking fields, together with the model classes that receive the result. The query text,
 * operation id and name are fixed once in the companion object and returned by the Operation
 * overrides, and composeRequestBody hands the query object itself to the library composer. A
 * response comes back through responseFieldMapper, which reads a ViewLayout holding an Items
 * subtree and a YourItems subtree, building each nested class from its own RESPONSE_FIELDS entries
 * by index. Each model class also has a marshaller that writes the same fields back out in the
 * same index order, plus value-based equals, hashCode and toString.
 */
package com.instacart.client.youritems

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ItemCardLayout
import com.instacart.client.graphql.core.type.CustomType
import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import okio.ByteString
import org.jetbrains.annotations.NotNull

/**
 * Implements both the Apollo Query contract and ICApolloOperation with the same three type
 * arguments. Data serves as both the raw and the wrapped data type, and the query takes no
 * variables, so an instance carries no state of its own. Any two instances return the same
 * document, id, name and variables.
 */
class YourItemsLayoutQuery() : Query<YourItemsLayoutQuery.Data, YourItemsLayoutQuery.Data, Operation.Variables>, ICApolloOperation<YourItemsLayoutQuery.Data, YourItemsLayoutQuery.Data, Operation.Variables> {

    companion object {
        /**
         * Returned unchanged by operationId(). It is an opaque fixed string: nothing in this class
         * computes it or checks it against QUERY_DOCUMENT, so changing one does not change the
         * other.
         */
        val OPERATION_ID: String = "a9aec4f264ec209d4f2d30227d13b3bd714cd446a9807ac9975d9276e94176f6"

        /**
         * minify compacts the indented text once, when the companion is initialised, so
         * queryDocument() always returns the compact form. The ItemCardLayout fragment is spread
         * inside items, and GraphQL requires it to be defined in the same document. Each field
         * selected here is matched by a ResponseField entry in one of the nested classes'
         * RESPONSE_FIELDS. Adding or removing a field therefore means changing the document, that
         * array, the mapper and the class constructor together.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                  query YourItemsLayout {
                    viewLayout {
                      __typename
                      items {
                        __typename
                        ...ItemCardLayout
                      }
                      yourItems {
                        __typename
                        header {
                          __typename
                          labelString
                        }
                        alternateBrands {
                          __typename
                          carouselTitleString
                          disclaimerLabelString
                          positionVariant
                        }
                        itemCard {
                          __typename
                          yourItemCardSizeAndroidVariant
                        }
                        sort {
                          __typename
                          sortByString
                          itemsSingularString
                          itemsPluralString
                          closeString
                          defaultSortVariant
                          leastRecentlyBoughtLabelString
                          mostFrequentlyBoughtLabelString
                          mostRecentlyBoughtLabelString
                          mostRelevantLabelString
                        }
                        pageViewId
                        trackingProperties
                        tracking {
                          __typename
                          legacyPageViewTrackingEventName
                        }
                        outOfStockAlternates {
                          __typename
                          callToActionVariant
                          carouselTitleString
                          disclaimerLabelString
                          hideSimilarString
                          showSimilarString
                          hideSimilarButtonClickTrackingEventName
                          hideSimilarButtonViewTrackingEventName
                          replacementCarouselViewTrackingEventName
                          seeSimilarButtonClickTrackingEventName
                          seeSimilarButtonViewTrackingEventName
                        }
                      }
                    }
                  }
                  fragment ItemCardLayout on ItemLayout {
                    __typename
                    itemCard {
                      __typename
                      imageSizeVariant
                      itemCardSizeBrowseVariant
                      itemCardSizeStorefrontVariant
                      itemCardDiscountBadgeAndroidVariant
                    }
                  }
                """.trimIndent()
        )

        /**
         * Anonymous OperationName with a fixed name. It is created once in the companion and
         * shared by every instance through name().
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "YourItemsLayout"
            }
        }
    }

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Passes this whole operation to the library composer, which reaches the document, id and
        // empty variables through the overrides below. The two flags and the scalar adapters are
        // forwarded unchanged; the composer alone decides from them what goes into the request
        // body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * This accessor, queryDocument() and name() all return shared companion constants, so repeated
     * calls hand back the same objects.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query declares no variables, so the shared empty instance from Operation is returned and
     * nothing is allocated per call.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Raw and wrapped data use the same Data type, so the parsed object is passed through
     * untouched, including when it is null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns a fresh anonymous mapper on each call. The mapper holds no fields, so all of its
     * input comes from the ResponseReader it is given.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            /**
             * Builds the tree depth first: items and yourItems are built before the enclosing
             * ViewLayout, and ViewLayout's __typename is read last. Every !! turns a missing
             * required value into a NullPointerException, which aborts the whole parse. Only
             * fields whose ResponseField is flagged optional are read without !! and may be null
             * in the result.
             */
            override fun map(responseReader: ResponseReader): Data {
                // Reads the whole response tree into the nested model classes
                val viewLayout = responseReader.readObject<ViewLayout>(Data.RESPONSE_FIELDS[0]) { viewLayoutReader ->
                    val items = viewLayoutReader.readObject<Items>(ViewLayout.RESPONSE_FIELDS[1]) { itemsReader ->
                        Items(
                                itemsReader.readString(Items.RESPONSE_FIELDS[0])!!,
                                Items.Fragments(
                                        itemsReader.readFragment<ItemCardLayout>(Items.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
                                            ItemCardLayout(fragmentReader)
                                        }!!
                                )
                        )
                    }!!
                    // The nine YourItems constructor arguments follow YourItems.RESPONSE_FIELDS
                    // indices 0 through 8. The optional objects (header, alternateBrands,
                    // itemCard, sort, tracking, outOfStockAlternates) stay nullable, while the
                    // typename and the two custom scalars are forced with !!. pageViewId is read
                    // as String and trackingProperties as ICGraphQLMapWrapper, both through the
                    // reader's custom-type path. Inside OutOfStockAlternates, indices 0 to 5 are
                    // forced and 6 to 10 may be null; Tracking index 1 follows the same nullable
                    // pattern.
                    val yourItems = viewLayoutReader.readObject<YourItems>(ViewLayout.RESPONSE_FIELDS[2]) { yourItemsReader ->
                        YourItems(
                                yourItemsReader.readString(YourItems.RESPONSE_FIELDS[0])!!,
                                yourItemsReader.readObject<Header>(YourItems.RESPONSE_FIELDS[1]) { headerReader ->
                                    Header(
                                            headerReader.readString(Header.RESPONSE_FIELDS[0])!!,
                                            headerReader.readString(Header.RESPONSE_FIELDS[1])!!
                                    )
                                },
                                yourItemsReader.readObject<AlternateBrands>(YourItems.RESPONSE_FIELDS[2]) { brandsReader ->
                                    AlternateBrands(
                                            brandsReader.readString(AlternateBrands.RESPONSE_FIELDS[0])!!,
                                            brandsReader.readString(AlternateBrands.RESPONSE_FIELDS[1])!!,
                                            brandsReader.readString(AlternateBrands.RESPONSE_FIELDS[2])!!,
                                            brandsReader.readString(AlternateBrands.RESPONSE_FIELDS[3])!!
                                    )
                                },
                                yourItemsReader.readObject<ItemCard>(YourItems.RESPONSE_FIELDS[3]) { cardReader ->
                                    ItemCard(
                                            cardReader.readString(ItemCard.RESPONSE_FIELDS[0])!!,
                                            cardReader.readString(ItemCard.RESPONSE_FIELDS[1])!!
                                    )
                                },
                                yourItemsReader.readObject<Sort>(YourItems.RESPONSE_FIELDS[4]) { sortReader ->
                                    Sort(
                                            sortReader.readString(Sort.RESPONSE_FIELDS[0])!!,
                                            sortReader.readString(Sort.RESPONSE_FIELDS[1])!!,
                                            sortReader.readString(Sort.RESPONSE_FIELDS[2])!!,
                                            sortReader.readString(Sort.RESPONSE_FIELDS[3])!!,
                                            sortReader.readString(Sort.RESPONSE_FIELDS[4])!!,
                                            sortReader.readString(Sort.RESPONSE_FIELDS[5])!!,
                                            sortReader.readString(Sort.RESPONSE_FIELDS[6])!!,
                                            sortReader.readString(Sort.RESPONSE_FIELDS[7])!!,
                                            sortReader.readString(Sort.RESPONSE_FIELDS[8])!!,
                                            sortReader.readString(Sort.RESPONSE_FIELDS[9])!!
                                    )
                                },
                                yourItemsReader.readCustomType<String>(YourItems.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!,
                                yourItemsReader.readCustomType<ICGraphQLMapWrapper>(YourItems.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!,
                                yourItemsReader.readObject<Tracking>(YourItems.RESPONSE_FIELDS[7]) { trackingReader ->
                                    Tracking(
                                            trackingReader.readString(Tracking.RESPONSE_FIELDS[0])!!,
                                            trackingReader.readString(Tracking.RESPONSE_FIELDS[1])
                                    )
                                },
                                yourItemsReader.readObject<OutOfStockAlternates>(YourItems.RESPONSE_FIELDS[8]) { alternatesReader ->
                                    OutOfStockAlternates(
                                            alternatesReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[0])!!,
                                            alternatesReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[1])!!,
                                            alternatesReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[2])!!,
                                            alternatesReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[3])!!,
                                            alternatesReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[4])!!,
                                            alternatesReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[5])!!,
                                            alternatesReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[6]),
                                            alternatesReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[7]),
                                            alternatesReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[8]),
                                            alternatesReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[9]),
                                            alternatesReader.readString(OutOfStockAlternates.RESPONSE_FIELDS[10])
                                    )
                                }
                        )
                    }!!
                    // The arguments are in constructor order, which differs from the order of the
                    // reads above: the typename uses index 0 but is read only now, after both
                    // subtrees.
                    ViewLayout(
                            viewLayoutReader.readString(ViewLayout.RESPONSE_FIELDS[0])!!,
                            items,
                            yourItems
                    )
                }!!
                // A null viewLayout would already have thrown at the !! above, so Data is only
                // ever built around a present layout.
                return Data(viewLayout)
            }
        }
    }

    /**
     * Root of the parsed tree. Its only field corresponds to Data.RESPONSE_FIELDS[0], the required
     * viewLayout selection.
     */
    class Data(@NotNull
               val viewLayout: YourItemsLayoutQuery.ViewLayout) : Operation.Data {

        /**
         * Works in the reverse direction from the mapper. It writes viewLayout as an object and
         * lets ViewLayout's marshaller write the children, so the whole tree is emitted through
         * nested marshallers, each in its own RESPONSE_FIELDS order.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
                }
            }
        }

        /**
         * Value equality: an identical reference returns true at once, any other type returns
         * false, and the fields are then compared with ==, which calls each nested class's own
         * equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {   
                return true
            }
            if (other !is Data) {
                return false
            }
            // other is already known to be a non-null Data at this point, so the nullable cast
            // succeeds and the !! on the next line cannot throw. The same holds in every equals
            // below.
            val that = other as Data?
            if (this.viewLayout != that!!.viewLayout) return false
            return true
        }

        /**
         * Uses viewLayout alone, which keeps it consistent with equals comparing only that field.
         */
        override fun hashCode(): Int {
            return viewLayout.hashCode()
        }

        override fun toString(): String {
            return "Data(viewLayout=$viewLayout)"
        }

        companion object {
            /**
             * Index 0 is read by the mapper and written by the marshaller. The field is required
             * (optional flag false) and is passed an empty argument map and an empty conditions
             * list.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("viewLayout", "viewLayout", emptyMap(), false, emptyList()))
        }
    }

    /**
     * All three properties are non-null Kotlin types matching the required flags in
     * RESPONSE_FIELDS. The mapper's !! calls make a missing value fail the parse instead of
     * producing a partial ViewLayout.
     */
    class ViewLayout(@NotNull
                     val __typename: String,
                     @NotNull
                     val items: YourItemsLayoutQuery.Items,
                     val yourItems: YourItemsLayoutQuery.YourItems) {

        /**
         * Writes in index order 0, 1, 2. items and yourItems delegate to their own marshallers,
         * which write into nested objects under those keys.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], items.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[2], yourItems.marshaller())
                }
            }
        }

        /**
         * Same identity, type and field-by-field pattern as Data.equals, over the typename, items
         * and yourItems.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ViewLayout) {
                return false
            }
            val that = other as ViewLayout?
            if (this.__typename != that!!.__typename) return false
            if (this.items != that.items) return false
            if (this.yourItems != that.yourItems) return false
            return true
        }

        /**
         * A 31-based polynomial over the three fields in declaration order, wrapping silently on
         * Int overflow. Example: with field hashes 1, 2 and 3 the result is (1 × 31 + 2) × 31 + 3
         * = 1026. Swapping items and yourItems would give a different value, so the order is part
         * of the result.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result *= 31
            result = result + items.hashCode()
            result *= 31
            return result + yourItems.hashCode()
        }

        override fun toString(): String {
            return "ViewLayout(__typename=$__typename, items=$items, yourItems=$yourItems)"
        }

        companion object {
            /**
             * Positions are referenced by number in both the mapper and the marshaller: 0 is
             * __typename, 1 is items and 2 is yourItems, all required. Inserting an entry shifts
             * the later indices in both places.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("items", "items", null, false, null),
                    ResponseField.forObject("yourItems", "yourItems", null, false, null))
        }
    }

    /**
     * Holds the typename plus the ItemCardLayout fragment that is read from the same response
     * object. The fragment's fields sit on that object itself, not under a nested key.
     */
    class Items(@NotNull val __typename: String, val fragments: YourItemsLayoutQuery.Items.Fragments) {

        /**
         * The mapper reads only index 0, while this marshaller writes indices 0 and 1, both with
         * the typename value, before handing the same writer to the fragment.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], __typename)
                    // The fragment's own marshaller writes its fields into this same writer, so
                    // they land on the items object next to __typename rather than in a child
                    // object.
                    val itemCardLayout = fragments.itemCardLayout
                    itemCardLayout.marshaller().marshal(writer)
                }
            }
        }

        /**
         * Same pattern as Data.equals, over the typename and the fragments wrapper.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Items) {
                return false
            }
            val that = other as Items?
            if (this.__typename != that!!.__typename) return false
            if (this.fragments != that.fragments) return false
            return true
        }

        /**
         * Example: a typename hash of 5 and a fragments hash of 7 give 5 × 31 + 7 = 162.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result *= 31
            return result + fragments.hashCode()
        }

        override fun toString(): String {
            return "Items(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Wraps the fragment spread. Equality and hashing defer to ItemCardLayout's own equals and
         * hashCode, so two Items are equal only when those report equal fragment data.
         */
        class Fragments(val itemCardLayout: ItemCardLayout) {

            /**
             * Same identity, type and field pattern as Data.equals. The operator modifier changes
             * nothing, since equals already backs the == operator.
             */
            override operator
            fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                val that = other as Fragments?
                if (this.itemCardLayout != that!!.itemCardLayout) return false
                return true
            }

            override fun hashCode(): Int {
                return itemCardLayout.hashCode()
            }

            override fun toString(): String {
                return "Fragments(itemCardLayout=$itemCardLayout)"
            }

            companion object {
                /**
                 * The only entry is the forFragment field that readFragment uses in the mapper,
                 * built with an empty conditions list. The mapper forces its result with !!, so a
                 * null fragment read aborts the parse.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {
            /**
             * Both entries carry the typename name. Index 0 feeds the mapper, and the marshaller
             * writes both.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
        }
    }

    /**
     * The six nested objects are nullable, matching the entries flagged optional in
     * RESPONSE_FIELDS. __typename, pageViewId and trackingProperties are required and forced
     * non-null by the mapper.
     */
    class YourItems(
            @NotNull val __typename: String,
            val header: YourItemsLayoutQuery.Header?,
            val alternateBrands: YourItemsLayoutQuery.AlternateBrands?,
            val itemCard: YourItemsLayoutQuery.ItemCard?,
            val sort: YourItemsLayoutQuery.Sort?,
            @NotNull val pageViewId: String,
            @NotNull val trackingProperties: ICGraphQLMapWrapper,
            val tracking: YourItemsLayoutQuery.Tracking?,
            val outOfStockAlternates: YourItemsLayoutQuery.OutOfStockAlternates?
    ) {

        /**
         * Writes all nine fields in index order, mirroring the argument order the mapper uses.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // For a null optional child, the safe call yields a null marshaller, so
                    // writeObject receives null for that field instead of a nested object.
                    writer.writeObject(RESPONSE_FIELDS[1], header?.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[2], alternateBrands?.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[3], itemCard?.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[4], sort?.marshaller())
                    // These casts succeed only because indices 5 and 6 were built with
                    // forCustomType. Putting any other kind of entry in either slot would make the
                    // cast throw ClassCastException, both here and in the mapper.
                    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, pageViewId)
                    writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, trackingProperties)
                    writer.writeObject(RESPONSE_FIELDS[7], tracking?.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[8], outOfStockAlternates?.marshaller())
                }
            }
        }

        /**
         * Compares all nine fields. Nullable children are compared with ==, so two null children
         * count as equal, and a null never equals a present child.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is YourItems) {
                return false
            }
            val that = other as YourItems?
            if (this.__typename != that!!.__typename) return false
            if (this.header != that.header) return false
            if (this.alternateBrands != that.alternateBrands) return false
            if (this.itemCard != that.itemCard) return false
            if (this.sort != that.sort) return false
            if (this.pageViewId != that.pageViewId) return false
            if (this.trackingProperties != that.trackingProperties) return false
            if (this.tracking != that.tracking) return false
            if (this.outOfStockAlternates != that.outOfStockAlternates) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result *= 31
            // Each null optional child adds 0 at its step. Example: if __typename hashes to 2 and
            // header is null, the running value after the header step is 2 × 31 + 0 = 62.
            result = result + (if (header == null) 0 else header.hashCode())
            result *= 31
            result = result + (if (alternateBrands == null) 0 else alternateBrands.hashCode())
            result *= 31
            result = result + (if (itemCard == null) 0 else itemCard.hashCode())
            result *= 31
            result = result + (if (sort == null) 0 else sort.hashCode())
            result *= 31
            result = result + (pageViewId.hashCode())
            result *= 31
            result = result + (trackingProperties.hashCode())
            result *= 31
            result = result + (if (tracking == null) 0 else tracking.hashCode())
            result *= 31
            result = result + (if (outOfStockAlternates == null) 0 else outOfStockAlternates.hashCode())
            return result
        }

        override fun toString(): String {
            return "YourItems(__typename=$__typename, header=$header, alternateBrands=$alternateBrands, itemCard=$itemCard, sort=$sort, pageViewId=$pageViewId, trackingProperties=$trackingProperties, tracking=$tracking, outOfStockAlternates=$outOfStockAlternates)"
        }

        companion object {
            /**
             * Indices 1 to 4, 7 and 8 are optional objects. Index 5 is the ID custom scalar and
             * index 6 the JSON custom scalar, both required. The mapper, the marshaller and the
             * casts at 5 and 6 all depend on this exact order.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("header", "header", null, true, null),
                    ResponseField.forObject("alternateBrands", "alternateBrands", null, true, null),
                    ResponseField.forObject("itemCard", "itemCard", null, true, null),
                    ResponseField.forObject("sort", "sort", null, true, null),
                    ResponseField.forCustomType("pageViewId", "pageViewId", null, false, CustomType.ID, null),
                    ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
                    ResponseField.forObject("tracking", "tracking", null, true, null),
                    ResponseField.forObject("outOfStockAlternates", "outOfStockAlternates", null, true, null))
        }
    }

    /**
     * Both strings are required, and the mapper forces each of them with !!.
     */
    class Header(
            @NotNull val __typename: String,
            @NotNull val labelString: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], labelString)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Header) {
                return false
            }
            val that = other as Header?
            if (this.__typename != that!!.__typename) return false
            if (this.labelString != that.labelString) return false
            return true
        }

        /**
         * Example: field hashes 3 and 4 give 3 × 31 + 4 = 97.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result *= 31
            return result + labelString.hashCode()
        }

        override fun toString(): String {
            return "Header(__typename=$__typename, labelString=$labelString)"
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("labelString", "labelString", null, false, null))
        }
    }

    /**
     * Four required strings that the mapper passes positionally from indices 0 to 3. The parameter
     * order here and the entry order in RESPONSE_FIELDS must stay aligned.
     */
    class AlternateBrands(
            @NotNull val __typename: String,
            @NotNull val carouselTitleString: String,
            @NotNull val disclaimerLabelString: String,
            @NotNull val positionVariant: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], carouselTitleString)
                    writer.writeString(RESPONSE_FIELDS[2], disclaimerLabelString)
                    writer.writeString(RESPONSE_FIELDS[3], positionVariant)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AlternateBrands) {
                return false
            }
            val that = other as AlternateBrands?
            if (this.__typename != that!!.__typename) return false
            if (this.carouselTitleString != that.carouselTitleString) return false
            if (this.disclaimerLabelString != that.disclaimerLabelString) return false
            if (this.positionVariant != that.positionVariant) return false
            return true
        }

        /**
         * Example: field hashes 1, 0, 0 and 0 give 1 × 31 × 31 × 31 = 29791, showing how the first
         * field is scaled by every later step.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result *= 31
            result = result + carouselTitleString.hashCode()
            result *= 31
            result = result + disclaimerLabelString.hashCode()
            result *= 31
            return result + positionVariant.hashCode()
        }

        override fun toString(): String {
            return "AlternateBrands(__typename=$__typename, carouselTitleString=$carouselTitleString, disclaimerLabelString=$disclaimerLabelString, positionVariant=$positionVariant)"
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("carouselTitleString", "carouselTitleString", null, false, null),
                    ResponseField.forString("disclaimerLabelString", "disclaimerLabelString", null, false, null),
                    ResponseField.forString("positionVariant", "positionVariant", null, false, null))
        }
    }

    /**
     * yourItemCardSizeAndroidVariant is a non-null String that the mapper reads with !!, matching
     * the required flag on index 1.
     */
    class ItemCard(@NotNull val __typename: String, val yourItemCardSizeAndroidVariant: String) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], yourItemCardSizeAndroidVariant)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ItemCard) {
                return false
            }
            val that = other as ItemCard?
            if (this.__typename != that!!.__typename) return false
            if (this.yourItemCardSizeAndroidVariant != that.yourItemCardSizeAndroidVariant) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result *= 31
            return result + yourItemCardSizeAndroidVariant.hashCode()
        }

        override fun toString(): String {
            return "ItemCard(__typename=$__typename, yourItemCardSizeAndroidVariant=$yourItemCardSizeAndroidVariant)"
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("yourItemCardSizeAndroidVariant", "yourItemCardSizeAndroidVariant", null, false, null))
        }
    }

    /**
     * Ten required strings taken positionally from indices 0 to 9. Because every parameter has the
     * same type, swapping two of them would still compile while mixing up the labels, so keep this
     * order identical to RESPONSE_FIELDS and the mapper.
     */
    class Sort(
            @NotNull val __typename: String,
            @NotNull val sortByString: String,
            @NotNull val itemsSingularString: String,
            @NotNull val itemsPluralString: String,
            @NotNull val closeString: String,
            @NotNull val defaultSortVariant: String,
            @NotNull val leastRecentlyBoughtLabelString: String,
            @NotNull val mostFrequentlyBoughtLabelString: String,
            @NotNull val mostRecentlyBoughtLabelString: String,
            @NotNull val mostRelevantLabelString: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], sortByString)
                    writer.writeString(RESPONSE_FIELDS[2], itemsSingularString)
                    writer.writeString(RESPONSE_FIELDS[3], itemsPluralString)
                    writer.writeString(RESPONSE_FIELDS[4], closeString)
                    writer.writeString(RESPONSE_FIELDS[5], defaultSortVariant)
                    writer.writeString(RESPONSE_FIELDS[6], leastRecentlyBoughtLabelString)
                    writer.writeString(RESPONSE_FIELDS[7], mostFrequentlyBoughtLabelString)
                    writer.writeString(RESPONSE_FIELDS[8], mostRecentlyBoughtLabelString)
                    writer.writeString(RESPONSE_FIELDS[9], mostRelevantLabelString)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Sort) {
                return false
            }
            val that = other as Sort?
            if (this.__typename != that!!.__typename) return false
            if (this.sortByString != that.sortByString) return false
            if (this.itemsSingularString != that.itemsSingularString) return false
            if (this.itemsPluralString != that.itemsPluralString) return false
            if (this.closeString != that.closeString) return false
            if (this.defaultSortVariant != that.defaultSortVariant) return false
            if (this.leastRecentlyBoughtLabelString != that.leastRecentlyBoughtLabelString) return false
            if (this.mostFrequentlyBoughtLabelString != that.mostFrequentlyBoughtLabelString) return false
            if (this.mostRecentlyBoughtLabelString != that.mostRecentlyBoughtLabelString) return false
            if (this.mostRelevantLabelString != that.mostRelevantLabelString) return false
            return true
        }

        /**
         * Folds ten fields with 31, and the final step returns directly instead of reassigning.
         * Example for that last step: a running value of 10 before it and a
         * mostRelevantLabelString hash of 5 give 10 × 31 + 5 = 315.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result *= 31
            result = result + (sortByString.hashCode())
            result *= 31
            result = result + (itemsSingularString.hashCode())
            result *= 31
            result = result + (itemsPluralString.hashCode())
            result *= 31
            result = result + (closeString.hashCode())
            result *= 31
            result = result + (defaultSortVariant.hashCode())
            result *= 31
            result = result + (leastRecentlyBoughtLabelString.hashCode())
            result *= 31
            result = result + (mostFrequentlyBoughtLabelString.hashCode())
            result *= 31
            result = result + (mostRecentlyBoughtLabelString.hashCode())
            result *= 31
            return result + mostRelevantLabelString.hashCode()
        }

        override fun toString(): String {
            return "Sort(__typename=$__typename, sortByString=$sortByString, itemsSingularString=$itemsSingularString, itemsPluralString=$itemsPluralString, closeString=$closeString, defaultSortVariant=$defaultSortVariant, leastRecentlyBoughtLabelString=$leastRecentlyBoughtLabelString, mostFrequentlyBoughtLabelString=$mostFrequentlyBoughtLabelString, mostRecentlyBoughtLabelString=$mostRecentlyBoughtLabelString, mostRelevantLabelString=$mostRelevantLabelString)"
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("sortByString", "sortByString", null, false, null),
                    ResponseField.forString("itemsSingularString", "itemsSingularString", null, false, null),
                    ResponseField.forString("itemsPluralString", "itemsPluralString", null, false, null),
                    ResponseField.forString("closeString", "closeString", null, false, null),
                    ResponseField.forString("defaultSortVariant", "defaultSortVariant", null, false, null),
                    ResponseField.forString("leastRecentlyBoughtLabelString", "leastRecentlyBoughtLabelString", null, false, null),
                    ResponseField.forString("mostFrequentlyBoughtLabelString", "mostFrequentlyBoughtLabelString", null, false, null),
                    ResponseField.forString("mostRecentlyBoughtLabelString", "mostRecentlyBoughtLabelString", null, false, null),
                    ResponseField.forString("mostRelevantLabelString", "mostRelevantLabelString", null, false, null))
        }
    }

    /**
     * The event name may be null, matching the optional flag true on index 1, and the mapper reads
     * it without !!.
     */
    class Tracking(@NotNull val __typename: String, val legacyPageViewTrackingEventName: String?) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // When there is no event name, null is passed straight to writeString for that
                    // field.
                    writer.writeString(RESPONSE_FIELDS[1], legacyPageViewTrackingEventName)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Tracking) {
                return false
            }
            val that = other as Tracking?
            if (this.__typename != that!!.__typename) return false
            if (this.legacyPageViewTrackingEventName != that.legacyPageViewTrackingEventName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result *= 31
            // A null event name contributes 0. Example: a typename hash of 3 with a null name
            // gives 3 × 31 + 0 = 93.
            return result + (if (legacyPageViewTrackingEventName == null) 0 else legacyPageViewTrackingEventName.hashCode())
        }

        override fun toString(): String {
            return "Tracking(__typename=$__typename, legacyPageViewTrackingEventName=$legacyPageViewTrackingEventName)"
        }

        companion object {
            /**
             * Index 1 is the only optional entry. The typename at index 0 stays required, as in
             * every other class here.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("legacyPageViewTrackingEventName", "legacyPageViewTrackingEventName", null, true, null))
        }
    }

    /**
     * The first six properties are required strings and the last five are nullable event names.
     * The mapper forces only indices 0 to 5, so a response may omit any of the last five.
     */
    class OutOfStockAlternates(
            @NotNull val __typename: String,
            @NotNull val callToActionVariant: String,
            @NotNull val carouselTitleString: String,
            @NotNull val disclaimerLabelString: String,
            @NotNull val hideSimilarString: String,
            @NotNull val showSimilarString: String,
            val hideSimilarButtonClickTrackingEventName: String?,
            val hideSimilarButtonViewTrackingEventName: String?,
            val replacementCarouselViewTrackingEventName: String?,
            val seeSimilarButtonClickTrackingEventName: String?,
            val seeSimilarButtonViewTrackingEventName: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], callToActionVariant)
                    writer.writeString(RESPONSE_FIELDS[2], carouselTitleString)
                    writer.writeString(RESPONSE_FIELDS[3], disclaimerLabelString)
                    writer.writeString(RESPONSE_FIELDS[4], hideSimilarString)
                    writer.writeString(RESPONSE_FIELDS[5], showSimilarString)
                    // Indices 6 to 10 may pass null to writeString, mirroring the nullable
                    // properties they hold.
                    writer.writeString(RESPONSE_FIELDS[6], hideSimilarButtonClickTrackingEventName)
                    writer.writeString(RESPONSE_FIELDS[7], hideSimilarButtonViewTrackingEventName)
                    writer.writeString(RESPONSE_FIELDS[8], replacementCarouselViewTrackingEventName)
                    writer.writeString(RESPONSE_FIELDS[9], seeSimilarButtonClickTrackingEventName)
                    writer.writeString(RESPONSE_FIELDS[10], seeSimilarButtonViewTrackingEventName)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OutOfStockAlternates) {
                return false
            }
            val that = other as OutOfStockAlternates?
            if (this.__typename != that!!.__typename) return false
            if (this.callToActionVariant != that.callToActionVariant) return false
            if (this.carouselTitleString != that.carouselTitleString) return false
            if (this.disclaimerLabelString != that.disclaimerLabelString) return false
            if (this.hideSimilarString != that.hideSimilarString) return false
            if (this.showSimilarString != that.showSimilarString) return false
            if (this.hideSimilarButtonClickTrackingEventName != that.hideSimilarButtonClickTrackingEventName) return false
            if (this.hideSimilarButtonViewTrackingEventName != that.hideSimilarButtonViewTrackingEventName) return false
            if (this.replacementCarouselViewTrackingEventName != that.replacementCarouselViewTrackingEventName) return false
            if (this.seeSimilarButtonClickTrackingEventName != that.seeSimilarButtonClickTrackingEventName) return false
            if (this.seeSimilarButtonViewTrackingEventName != that.seeSimilarButtonViewTrackingEventName) return false
            return true
        }

        /**
         * Folds eleven fields with 31, and each of the five nullable event names contributes 0
         * when absent. Example for the final step: a running value of 4 and a null
         * seeSimilarButtonViewTrackingEventName give 4 × 31 + 0 = 124.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result *= 31
            result = result + callToActionVariant.hashCode()
            result *= 31
            result = result + carouselTitleString.hashCode()
            result *= 31
            result = result + disclaimerLabelString.hashCode()
            result *= 31
            result = result + hideSimilarString.hashCode()
            result *= 31
            result = result + showSimilarString.hashCode()
            result *= 31
            result = result + (if (hideSimilarButtonClickTrackingEventName == null) 0 else hideSimilarButtonClickTrackingEventName.hashCode())
            result *= 31
            result = result + (if (hideSimilarButtonViewTrackingEventName == null) 0 else hideSimilarButtonViewTrackingEventName.hashCode())
            result *= 31
            result = result + (if (replacementCarouselViewTrackingEventName == null) 0 else replacementCarouselViewTrackingEventName.hashCode())
            result *= 31
            result = result + (if (seeSimilarButtonClickTrackingEventName == null) 0 else seeSimilarButtonClickTrackingEventName.hashCode())
            result *= 31
            return result + (if (seeSimilarButtonViewTrackingEventName == null) 0 else seeSimilarButtonViewTrackingEventName.hashCode())
        }

        /**
         * Concatenated across several source lines, but the result has the same single-line
         * Name(field=value, ...) shape as the other classes' toString.
         */
        override fun toString(): String {
            return "OutOfStockAlternates(" +
                    "__typename=$__typename, " +
                    "callToActionVariant=$callToActionVariant, " +
                    "carouselTitleString=$carouselTitleString, " +
                    "disclaimerLabelString=$disclaimerLabelString, " +
                    "hideSimilarString=$hideSimilarString, " +
                    "showSimilarString=$showSimilarString, " +
                    "hideSimilarButtonClickTrackingEventName=$hideSimilarButtonClickTrackingEventName, " +
                    "hideSimilarButtonViewTrackingEventName=$hideSimilarButtonViewTrackingEventName, " +
                    "replacementCarouselViewTrackingEventName=$replacementCarouselViewTrackingEventName, " +
                    "seeSimilarButtonClickTrackingEventName=$seeSimilarButtonClickTrackingEventName, " +
                    "seeSimilarButtonViewTrackingEventName=$seeSimilarButtonViewTrackingEventName)"
        }

        companion object {
            /**
             * Optional flags are false for indices 0 to 5 and true for 6 to 10, the same split the
             * mapper follows when it uses !!.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("callToActionVariant", "callToActionVariant", null, false, null),
                    ResponseField.forString("carouselTitleString", "carouselTitleString", null, false, null),
                    ResponseField.forString("disclaimerLabelString", "disclaimerLabelString", null, false, null),
                    ResponseField.forString("hideSimilarString", "hideSimilarString", null, false, null),
                    ResponseField.forString("showSimilarString", "showSimilarString", null, false, null),
                    ResponseField.forString("hideSimilarButtonClickTrackingEventName", "hideSimilarButtonClickTrackingEventName", null, true, null),
                    ResponseField.forString("hideSimilarButtonViewTrackingEventName", "hideSimilarButtonViewTrackingEventName", null, true, null),
                    ResponseField.forString("replacementCarouselViewTrackingEventName", "replacementCarouselViewTrackingEventName", null, true, null),
                    ResponseField.forString("seeSimilarButtonClickTrackingEventName", "seeSimilarButtonClickTrackingEventName", null, true, null),
                    ResponseField.forString("seeSimilarButtonViewTrackingEventName", "seeSimilarButtonViewTrackingEventName", null, true, null))
        }
    }
}
