/*
 * Describes one GraphQL query that fetches a collection subject's products, and supplies the
 * Apollo runtime with its text, variables and response parsers. The outer class holds the four
 * request arguments and exposes them twice: as a variable map and as an input marshaller. It also
 * hands the query document, operation id and name to the request composer. A response enters
 * through responseFieldMapper into Data.invoke, then descends through CollectionSubjectProducts
 * into Subject, ViewSection, Item and FeaturedProduct. Each of those types reads its fields by
 * position in its own RESPONSE_FIELDS array, and its marshaller writes them back in that same
 * order, so the readers, writers and arrays must stay aligned.
 */
package com.instacart.client.storefront

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import kotlin.jvm.Transient
import okio.ByteString

/**
 * Holds the arguments of one request. Only pageSource may be left out: it is an Input, so a caller
 * can pass Input.absent() to omit it or Input.optional(null) to send an explicit null. Both equals
 * and hashCode cover all four arguments.
 */
class CollectionSubjectProductsQuery(
    val retailerInventorySessionToken: String,
    val id: String,
    val pageSource: Input<String>,
    val pageViewId: String
) : Query<CollectionSubjectProductsQuery.Data, CollectionSubjectProductsQuery.Data, Operation.Variables>, ICApolloOperation<CollectionSubjectProductsQuery.Data, CollectionSubjectProductsQuery.Data, Operation.Variables> {
    /**
     * Marks the backing field as transient on the JVM, so Java serialization skips it. The
     * anonymous object holds no copies of the arguments; each call to valueMap or marshaller reads
     * the current constructor properties.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. For example, with pageSource = Input.absent() the map
        // holds three keys, and with Input.optional(null) it holds four, with pageSource mapped to
        // null.
        override fun valueMap(): Map<String, Any?> {
            // mutableMapOf returns an insertion-ordered map, so the keys come out in the order
            // they are put here.
            val result = mutableMapOf<String, Any?>()
            result["retailerInventorySessionToken"] = retailerInventorySessionToken
            result["id"] = id as Any?
            if (pageSource.defined) {
                // This line runs only when pageSource is defined, so value can still be null here;
                // the map then carries the key with a null value instead of leaving the key out.
                result["pageSource"] = pageSource.value
            }
            result["pageViewId"] = pageViewId as Any?
            return result
        }
        // Writes the same variables as valueMap to the request's input writer, and applies the
        // same rule for pageSource. The two methods have to be changed together, or the variable
        // map and the serialized request will disagree.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
                // id and pageViewId are declared as ID! in the query, so they go through
                // writeCustom with CustomType.ID, which lets the scalar adapters serialize them,
                // and not through writeString.
                writer.writeCustom("id", CustomType.ID, id)
                // Skipping the write when pageSource is undefined leaves the variable out of the
                // request entirely. When pageSource is defined with a null value, writeString is
                // called with null.
                if (pageSource.defined) writer.writeString("pageSource", pageSource.value)
                writer.writeCustom("pageViewId", CustomType.ID, pageViewId)
            }
        }
    }
    /**
     * Returns the fixed OPERATION_ID from the companion. composeRequestBody passes this whole
     * query to the composer, so the id, name, document and variables all come from the overrides
     * in this class.
     */
    override fun operationId(): String = OPERATION_ID
    /**
     * Delegates the whole body to OperationRequestBodyComposer and passes the three flags through
     * unchanged. The composer reads operationId(), name(), queryDocument() and variables() back
     * from this instance.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    override fun name() = OPERATION_NAME
    /**
     * Returns the minified document built once in the companion, not the indented source text.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun variables() = variables
    /**
     * Data serves as both the raw response type and the wrapped type, so wrapping returns its
     * argument unchanged, null included.
     */
    override fun wrapData(data: Data?) = data
    /**
     * Entry point for parsing. The root reader goes to Data.invoke, which reads
     * collectionSubjectProducts and recurses into each nested type's invoke in turn.
     */
    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(responseReader)
        }
    }
    /**
     * Compares the four arguments in declaration order and returns at the first difference.
     * pageSource is compared through Input's own equals, so an absent input and an input defined
     * as null may not compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CollectionSubjectProductsQuery) {
            return false
        }
        if (retailerInventorySessionToken != other.retailerInventorySessionToken) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (pageSource != other.pageSource) {
            return false
        }
        if (pageViewId != other.pageViewId) {
            return false
        }
        return true
    }
    /**
     * Folds the four hashes with multiplier 31, in the same order equals compares them. For
     * example, if the four hashes were 1, 2, 3 and 4, the steps give 1, 33, 1026 and 31810.
     */
    override fun hashCode(): Int {
        var result = retailerInventorySessionToken.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + pageSource.hashCode()
        result = 31 * result + pageViewId.hashCode()
        return result
    }
    /**
     * Prints all four arguments, including retailerInventorySessionToken, in the form they were
     * passed.
     */
    override fun toString(): String {
        return "CollectionSubjectProductsQuery(retailerInventorySessionToken=$retailerInventorySessionToken, " +
            "id=$id, pageSource=$pageSource, pageViewId=$pageViewId" +
            ")"
    }
    companion object {
        /**
         * Returned by operationId() and so handed to OperationRequestBodyComposer alongside the
         * document whenever a request body is composed.
         */
        const val OPERATION_ID: String = "a47f1edc8ec262374c470b7977f6aa634dc1ee62817596f3ac140958311038dc"
        /**
         * Each line starts with a margin "|" that trimMargin strips, and ${'$'} yields a literal
         * dollar sign, since a bare "$" would start a Kotlin string template.
         * QueryDocumentMinifier then compacts the whitespace. The fragment definitions after the
         * query are the ones referenced by the spreads inside it, so removing one while a spread
         * still names it would leave the document incomplete.
         */
        @JvmField
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query CollectionSubjectProducts(${'$'}retailerInventorySessionToken: String!, ${'$'}id: ID!, ${'$'}pageSource: String, ${'$'}pageViewId: ID!) {
            |  collectionSubjectProducts(id: ${'$'}id, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, pageSource: ${'$'}pageSource, pageViewId: ${'$'}pageViewId) {
            |    __typename
            |    subject {
            |      __typename
            |      id
            |      name
            |      viewSection {
            |        __typename
            |        trackingProperties
            |      }
            |    }
            |    subjectId
            |    itemIds
            |    items(first: 20) {
            |      __typename
            |      ...ItemData
            |    }
            |    featuredProducts {
            |      __typename
            |      ...AdsFeaturedProductData
            |    }
            |  }
            |}
            |fragment ItemData on ItemsItem {
            |  __typename
            |  id
            |  legacyId
            |  legacyV3Id
            |  name
            |  productId
            |  configurableProductId
            |  productRating {
            |    __typename
            |    amount
            |    value
            |    viewSection {
            |      __typename
            |      amountString
            |    }
            |  }
            |  availability {
            |    __typename
            |    available
            |    viewSection {
            |      __typename
            |      warningIconImage {
            |        __typename
            |        ...ImageModel
            |      }
            |      outOfStockCtaString
            |      stockLevelLabelString
            |    }
            |  }
            |  quantityAttributes {
            |    __typename
            |    ...Quantity
            |  }
            |  quantityAttributesEach {
            |    __typename
            |    ...Quantity
            |  }
            |  quantityAttributesWeight {
            |    __typename
            |    ...Quantity
            |  }
            |  retailerId
            |  size
            |  tags
            |  variantDimensionValues
            |  variantGroupId
            |  variantGroup {
            |    __typename
            |    viewSection {
            |      __typename
            |      viewTrackingEvent {
            |        __typename
            |        ...TrackingEvent
            |      }
            |      optionsSummaryString
            |    }
            |  }
            |  viewSection {
            |    __typename
            |    itemImage {
            |      __typename
            |      ...ImageModel
            |    }
            |    quantityAttributesVariant
            |    itemCardRatingVariant
            |    lowStockVariant
            |    fullBleedImageVariant
            |    itemCardHideQuickAddPriceVariant
            |    trackingProperties
            |    servingSizeString
            |    requestAddString
            |  }
            |}
            |fragment Quantity on ItemsQuantityAttributes {
            |  __typename
            |  increment
            |  initial
            |  max
            |  min
            |  quantityType
            |  viewSection {
            |    __typename
            |    unitString
            |    maxedOutString
            |    minReachedString
            |    variableWeightDisclaimerString
            |    iconUnitTypeVisibilityVariant
            |    stepperUnitTypeVisibilityVariant
            |  }
            |}
            |fragment ImageModel on Image {
            |  __typename
            |  altText
            |  height
            |  width
            |  templateUrl
            |  url
            |}
            |fragment TrackingEvent on Tracking {
            |  __typename
            |  name
            |  properties
            |}
            |fragment AdsFeaturedProductData on AdsFeaturedProduct {
            |  __typename
            |  productId
            |  eligibleId
            |  itemIndex
            |  retailerLocationId
            |  viewSection {
            |    __typename
            |    badgeColor
            |    badgeLabelString
            |    cardSizeVariant
            |    displayParameters {
            |      __typename
            |      lifestyleXlImage {
            |        __typename
            |        ...ImageModel
            |      }
            |      labelPositionString
            |      labelTypeString
            |      labelStringString
            |    }
            |    firstPixelTrackingEventName
            |    trackingProperties
            |    viewableTrackingEventName
            |    trackedFeaturedProductTrackingEventName
            |    beginToRenderTrackingEventName
            |    featuredProductOutOfStockTrackingEventName
            |  }
            |}
            """.trimMargin()
        )
        /**
         * Supplies name() for the class. The string must match the operation name written after
         * "query" in QUERY_DOCUMENT.
         */
        @JvmField
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "CollectionSubjectProducts"
        }
    }
    /**
     * Mirrors the collectionSubjectProducts selection. Every property is non-null and each list's
     * elements are non-null, so a response that violates either rule fails in invoke and never
     * yields a partial object.
     */
    data class CollectionSubjectProducts(
        val __typename: String,
        val subject: Subject,
        val subjectId: String,
        val itemIds: List<String>,
        val items: List<Item>,
        val featuredProducts: List<FeaturedProduct>
    ) {
        /**
         * Writes fields by index into RESPONSE_FIELDS, in the same order invoke reads them. The
         * index of each write must keep pointing at the entry with the matching name and kind.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], subject.marshaller())
                // The cast succeeds only because index 2 is built with forCustomType. If the array
                // were reordered, this line would throw ClassCastException at run time.
                writer.writeCustom(RESPONSE_FIELDS[2] as CustomTypeField, subjectId)
                // The list writer hands the lambda a nullable list, hence the safe call; each ID
                // is written through the ID scalar adapter. The two lines below write each element
                // by running that element's own marshaller.
                writer.writeList(RESPONSE_FIELDS[3], itemIds) { value, listItemWriter -> value?.forEach { listItemWriter.writeCustom(CustomType.ID, it) } }
                writer.writeList(RESPONSE_FIELDS[4], items) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[5], featuredProducts) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            }
        }
        /**
         * Compares the same six properties that the data class declares, in order, and stops at
         * the first mismatch. List properties compare element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CollectionSubjectProducts) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (subject != other.subject) {
                return false
            }
            if (subjectId != other.subjectId) {
                return false
            }
            if (itemIds != other.itemIds) {
                return false
            }
            if (items != other.items) {
                return false
            }
            if (featuredProducts != other.featuredProducts) {
                return false
            }
            return true
        }
        /**
         * Combines the six property hashes with multiplier 31, in the order equals checks them.
         * Two empty lists hash alike, so instances that differ only in which empty list they hold
         * hash the same.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + subject.hashCode()
            result = 31 * result + subjectId.hashCode()
            result = 31 * result + itemIds.hashCode()
            result = 31 * result + items.hashCode()
            result = 31 * result + featuredProducts.hashCode()
            return result
        }
        /**
         * Concatenates every property, so nested objects and whole lists appear through their own
         * toString output.
         */
        override fun toString(): String {
            return "CollectionSubjectProducts(__typename=" +
                __typename +
                ", " +
                "subject=" +
                subject +
                ", " +
                "subjectId=" +
                subjectId +
                ", " +
                "itemIds=" +
                itemIds +
                ", " +
                "items=" +
                items +
                ", " +
                "featuredProducts=" +
                featuredProducts +
                ")"
        }
        companion object {
            /**
             * Reads the six fields in array order. Each !! throws NullPointerException if the
             * response is missing a required field. For the lists, .map { it!! } also throws on
             * any null element, while an empty list passes through as empty.
             */
            operator fun invoke(reader: ResponseReader): CollectionSubjectProducts {
                return CollectionSubjectProducts(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    subject = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        Subject.invoke(reader)
                    }!!,
                    subjectId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as CustomTypeField)!!,
                    itemIds = reader.readList(RESPONSE_FIELDS[3]) { reader ->
                        reader.readCustomType<String>(CustomType.ID)
                    }!!.map { it!! },
                    items = reader.readList(RESPONSE_FIELDS[4]) { reader ->
                        reader.readObject { reader ->
                            Item.invoke(reader)
                        }
                    }!!.map { it!! },
                    featuredProducts = reader.readList(RESPONSE_FIELDS[5]) { reader ->
                        reader.readObject { reader ->
                            FeaturedProduct.invoke(reader)
                        }
                    }!!.map { it!! }
                )
            }
            /**
             * Index positions 0 to 5 are shared by invoke and marshaller. The items entry carries
             * the argument first set to "20", matching the items(first: 20) literal in
             * QUERY_DOCUMENT, so that field is described here with the same argument the document
             * uses.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),ResponseField.forObject(
                "subject",
                "subject",
                null,
                false,
                null
            ),ResponseField.forCustomType(
                "subjectId",
                "subjectId",
                null,
                false,
                CustomType.ID,
                null
            ),ResponseField.forList(
                "itemIds",
                "itemIds",
                null,
                false,
                null
            ),ResponseField.forList(
                "items",
                "items",
                mapOf<String, Any?>("first" to "20"),
                false,
                null
            ),ResponseField.forList(
                "featuredProducts",
                "featuredProducts",
                null,
                false,
                null
            ))
        }
    }
    /**
     * The subject's view section. trackingProperties is declared as the JSON custom scalar and is
     * held as an ICGraphQLMapWrapper.
     */
    data class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        /**
         * Writes __typename, then trackingProperties through the custom-type path, so the scalar
         * adapter registered for CustomType.JSON turns the wrapper back into response form.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Index 1 is built with forCustomType, which is what makes this cast valid.
                    writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, trackingProperties)
                }
        }
        /**
         * Compares __typename, then trackingProperties, and relies on the wrapper's own equals for
         * the second.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ViewSection) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (trackingProperties != other.trackingProperties) {
                return false
            }
            return true
        }
        /**
         * For example, with a __typename hash of 1 and a trackingProperties hash of 2, this yields
         * 31 * 1 + 2 = 33.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + trackingProperties.hashCode()
            return result
        }
        override fun toString(): String {
            return "ViewSection(__typename=" +
                __typename +
                ", " +
                "trackingProperties=" +
                trackingProperties +
                ")"
        }
        companion object {
            /**
             * Both fields are required. A missing value, or an adapter that returns null for the
             * JSON scalar, ends in NullPointerException from !!.
             */
            operator fun invoke(reader: ResponseReader): ViewSection {
                return ViewSection(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[1] as CustomTypeField)!!
                )
            }
            /**
             * Index 1 links trackingProperties to CustomType.JSON. That link selects the scalar
             * adapter used both when reading and when writing.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),ResponseField.forCustomType(
                "trackingProperties",
                "trackingProperties",
                null,
                false,
                CustomType.JSON,
                null
            ))
        }
    }
    /**
     * One entry of the items list. Its data is held through the ItemData fragment, wrapped in
     * Fragments, and not as separate properties.
     */
    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment writes into the same writer as __typename, so its fields land flat
                // on the item object with no nested object in between.
                fragments.marshaller().marshal(writer)
            }
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Item) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }
        override fun toString(): String {
            return "Item(__typename=$__typename, fragments=$fragments)"
        }
        companion object {
            /**
             * Passes the same reader on to Fragments.invoke. The fragment fields sit on the same
             * response object as __typename, not under a child key.
             */
            operator fun invoke(reader: ResponseReader): Item {
                return Item(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ))
        }
        /**
         * Holds the ItemData fragment read from the same object as the enclosing Item.
         */
        data class Fragments(
            val itemData: ItemData
        ) {
            /**
             * Delegates all field writing to ItemData's own marshaller through writeFragment.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(itemData.marshaller())
                }
            }
            companion object {
                /**
                 * readFragment passes the reader to ItemData.invoke. The !! makes a null fragment
                 * result fail here with NullPointerException.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        itemData = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            ItemData.invoke(reader)
                        }!!
                    )
                }
                /**
                 * The fragment field is keyed on __typename and passes null conditions, so the
                 * fragment is read without a type condition from this side.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    null
                ))
            }
        }
    }
    /**
     * One entry of the featuredProducts list. Like Item, it keeps its data inside a fragment, here
     * AdsFeaturedProductData.
     */
    data class FeaturedProduct(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes the fragment's fields into the same writer as __typename, so they appear
                // directly on the featured-product object.
                fragments.marshaller().marshal(writer)
            }
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FeaturedProduct) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }
        override fun toString(): String {
            return "FeaturedProduct(__typename=$__typename, fragments=$fragments)"
        }
        companion object {
            /**
             * Reads __typename, then builds Fragments from the same reader, since the fragment's
             * fields belong to this object.
             */
            operator fun invoke(reader: ResponseReader): FeaturedProduct {
                return FeaturedProduct(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ))
        }
        /**
         * Holds the AdsFeaturedProductData fragment for the enclosing FeaturedProduct.
         */
        data class Fragments(
            val adsFeaturedProductData: AdsFeaturedProductData
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(adsFeaturedProductData.marshaller())
                }
            }
            companion object {
                /**
                 * Fails with NullPointerException through !! if the fragment cannot be produced
                 * from the reader.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        adsFeaturedProductData = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            AdsFeaturedProductData.invoke(reader)
                        }!!
                    )
                }
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    null
                ))
            }
        }
    }
    /**
     * The subject of the collection. name is the only nullable property in this file, which
     * matches the optional flag set to true on its entry in RESPONSE_FIELDS.
     */
    data class Subject(
        val __typename: String,
        val id: String,
        val name: String?,
        val viewSection: ViewSection
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
                // writeString accepts null, so a missing name is written back as null and not
                // skipped.
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
            }
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Subject) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (viewSection != other.viewSection) {
                return false
            }
            return true
        }
        /**
         * name is nullable, and Kotlin's hashCode on a null reference returns 0. A subject with no
         * name therefore still hashes without error.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + viewSection.hashCode()
            return result
        }
        override fun toString(): String {
            return "Subject(__typename=" +
                __typename +
                ", " +
                "id=" +
                id +
                ", " +
                "name=" +
                name +
                ", " +
                "viewSection=" +
                viewSection +
                ")"
        }
        companion object {
            /**
             * id and viewSection are required and use !!, while name is read without !! so that a
             * null name is kept. The nested viewSection is parsed by ViewSection.invoke from a
             * child reader.
             */
            operator fun invoke(reader: ResponseReader): Subject {
                return Subject(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)!!,
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    viewSection = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
                        ViewSection.invoke(reader)
                    }!!
                )
            }
            /**
             * The order of the entries fixes the indexes that invoke and marshaller use. Index 1
             * uses CustomType.ID and index 2 is marked optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),ResponseField.forCustomType(
                "id",
                "id",
                null,
                false,
                CustomType.ID,
                null
            ),ResponseField.forString(
                "name",
                "name",
                null,
                true,
                null
            ),ResponseField.forObject(
                "viewSection",
                "viewSection",
                null,
                false,
                null
            ))
        }
    }
    /**
     * Root of the response and the type that responseFieldMapper produces. Its single required
     * field holds the whole result.
     */
    data class Data(
        val collectionSubjectProducts: CollectionSubjectProducts
    ) : Operation.Data {
        /**
         * Writes the root field by running CollectionSubjectProducts' marshaller, which in turn
         * calls the marshaller of each nested type.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], collectionSubjectProducts.marshaller())
            }
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (collectionSubjectProducts != other.collectionSubjectProducts) {
                return false
            }
            return true
        }
        override fun hashCode(): Int {
            var result = collectionSubjectProducts.hashCode()
            return result
        }
        override fun toString(): String {
            return "Data(collectionSubjectProducts=$collectionSubjectProducts)"
        }
        companion object {
            /**
             * A null collectionSubjectProducts in the response makes !! throw, so a successful
             * parse always yields a fully populated tree.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    collectionSubjectProducts = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        CollectionSubjectProducts.invoke(reader)
                    }!!
                )
            }
            /**
             * Each argument of the root field is described as a reference to the operation
             * variable of the same name, not as a literal value. That lets the runtime substitute
             * the values from variables(), for example when it computes the field's cache key.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
                "collectionSubjectProducts",
                "collectionSubjectProducts",
                mapOf<String, Any?>("id" to mapOf<String, Any?>("kind" to "Variable","variableName" to "id"),"retailerInventorySessionToken" to mapOf<String, Any?>("kind" to "Variable","variableName" to "retailerInventorySessionToken"),"pageSource" to mapOf<String, Any?>("kind" to "Variable","variableName" to "pageSource"),"pageViewId" to mapOf<String, Any?>("kind" to "Variable","variableName" to "pageViewId")),
                false,
                null
            ))
        }
    }
}
