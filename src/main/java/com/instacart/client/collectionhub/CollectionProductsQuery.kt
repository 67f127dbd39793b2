/*
 * Builds one GraphQL query for a collection's products and handles both directions of its wire
 * format through Apollo's runtime. The constructor holds the query variables, and the private
 * variables object turns them into a value map and into typed JSON, leaving out any optional Input
 * that is not defined. On the way back, responseFieldMapper hands the root reader to Data, which
 * reads CollectionProducts and from there Collection, ViewSection, Item, RankingInfo and Score,
 * each through its own RESPONSE_FIELDS table. Each type's marshaller writes the same fields back
 * in that table's order, and QUERY_DOCUMENT carries the query text along with every fragment it
 * spreads.
 */
package com.instacart.client.collectionhub

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CollectionsCollectionProductsOrderBy
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.FilterInput
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * Holds the seven query variables: retailerInventorySessionToken and first are required, and the
 * other five are Apollo Input wrappers that may be absent. As a data class, two queries with equal
 * variables compare equal. The variables object below is declared in the body, so it takes no part
 * in equals, hashCode or toString.
 */
data class CollectionProductsQuery(
    val retailerInventorySessionToken: String,
    val id: Input<String>,
    val slug: Input<String>,
    val first: Int,
    val productLimit: Input<Int>,
    val orderBy: Input<CollectionsCollectionProductsOrderBy>,
    val filters: Input<List<FilterInput>>
) : Query<CollectionProductsQuery.Data, CollectionProductsQuery.Data, Operation.Variables>, ICApolloOperation<CollectionProductsQuery.Data, CollectionProductsQuery.Data, Operation.Variables> {
    /**
     * Returns a fixed identifier for this operation, which Apollo's request composer can send in
     * place of the full document when autoPersistQueries is on.
     */
    override fun operationId(): String = "f38b0f54e170deb69a89163b5da95cf8f8e29f50baf2f6a07eeba72686c318b0"

    /**
     * All instances share the one minified QUERY_DOCUMENT string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The parsed data and the returned data are the same Data type, so the value is passed through
     * unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the same variables object on every call, and its valueMap builds a fresh map from
     * the constructor values each time.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Delegates to Apollo's composer, which reads operationId, queryDocument and variables from
     * this object; withQueryDocument decides whether the document text goes into the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Every response parse starts here: the root reader goes to Data.invoke, which then walks down
     * through the nested types.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = buildMap<String, Any?> {
            put("retailerInventorySessionToken", retailerInventorySessionToken)
            // An Input counts as defined when it was given a value, even a null one, so
            // Input.fromNullable(null) puts an explicit null for id while Input.absent() leaves
            // the key out. With id defined as "c1" and slug absent, the map holds
            // retailerInventorySessionToken, id and first, and has no slug key.
            if (this@CollectionProductsQuery.id.defined) {
                put("id", this@CollectionProductsQuery.id.value)
            }
            if (this@CollectionProductsQuery.slug.defined) {
                put("slug", this@CollectionProductsQuery.slug.value)
            }
            // first is required and always put, even though collectionProducts itself takes no
            // first argument; the query passes it to items(first:).
            put("first", first)
            if (this@CollectionProductsQuery.productLimit.defined) {
                put("productLimit", this@CollectionProductsQuery.productLimit.value)
            }
            if (this@CollectionProductsQuery.orderBy.defined) {
                put("orderBy", this@CollectionProductsQuery.orderBy.value)
            }
            if (this@CollectionProductsQuery.filters.defined) {
                put("filters", this@CollectionProductsQuery.filters.value)
            }
        }

        // Writes the same keys as valueMap in the same order, but with types: id as the ID custom
        // type, orderBy as its raw string and filters as a list of objects. Keep the two methods
        // in step so the map and the written JSON agree.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
            if (this@CollectionProductsQuery.id.defined) {
                // Writing id through CustomType.ID lets the scalar adapters given to
                // composeRequestBody decide its JSON form.
                writer.writeCustom("id", CustomType.ID, this@CollectionProductsQuery.id.value)
            }
            if (this@CollectionProductsQuery.slug.defined) {
                writer.writeString("slug", this@CollectionProductsQuery.slug.value)
            }
            writer.writeInt("first", first)
            if (this@CollectionProductsQuery.productLimit.defined) {
                writer.writeInt("productLimit", this@CollectionProductsQuery.productLimit.value)
            }
            if (this@CollectionProductsQuery.orderBy.defined) {
                // The enum is sent as its rawValue string, and a defined Input that holds null
                // writes null here.
                writer.writeString("orderBy", this@CollectionProductsQuery.orderBy.value?.rawValue)
            }
            if (this@CollectionProductsQuery.filters.defined) {
                // If filters is defined but holds a null list, null reaches writeList and filters
                // is sent as null. Otherwise each FilterInput is written as an object by its own
                // marshaller, in list order.
                writer.writeList("filters", this@CollectionProductsQuery.filters.value?.let { filters ->
                    object : InputFieldWriter.ListWriter {
                        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                            // Elements are non-null both in the Kotlin type and in the query's
                            // [FilterInput!] declaration, so each one is written without a null
                            // check.
                            filters.forEach { filters_item ->
                                listItemWriter.writeObject(filters_item.marshaller())
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Root of the response, holding the query's single top-level field, which must not be null.
     */
    data class Data(
        val collectionProducts: CollectionProducts
    ) : Operation.Data {
        /**
         * Writes collectionProducts under the field at index 0, using the nested type's own
         * marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], collectionProducts.marshaller())
        }

        companion object {
            /**
             * Each argument is given as a Variable reference by name, so Apollo resolves it from
             * the operation's variables rather than storing a value here. The set matches the
             * arguments in QUERY_DOCUMENT's collectionProducts call, which leaves out first.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "collectionProducts",
                    "collectionProducts",
                    mapOf<String, Any>(
                        "retailerInventorySessionToken" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "retailerInventorySessionToken"
                        ),
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "id"
                        ),
                        "slug" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "slug"
                        ),
                        "orderBy" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "orderBy"
                        ),
                        "productLimit" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "productLimit"
                        ),
                        "filters" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "filters"
                        )
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // If collectionProducts is null, the !! throws a NullPointerException, so a
                // response without this field fails to parse instead of producing Data.
                val collectionProducts = readObject<CollectionProducts>(RESPONSE_FIELDS[0]) { reader ->
                    CollectionProducts(reader)
                }!!
                Data(collectionProducts = collectionProducts)
            }
        }
    }

    /**
     * Holds the collection, its item ids, the item objects and optional ranking data. itemIds is
     * requested without the first argument that items receives.
     */
    data class CollectionProducts(
        val __typename: String,
        val collection: Collection,
        val itemIds: List<String>,
        val items: List<Item>,
        val rankingInfo: List<RankingInfo>?
    ) {
        /**
         * Fields are written in RESPONSE_FIELDS order, from __typename at index 0 to rankingInfo
         * at index 4. invoke reads by the same indexes, so reordering the table breaks both
         * methods.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], collection.marshaller())
            writer.writeList(RESPONSE_FIELDS[2], itemIds) { values, listItemWriter -> values?.forEach { value -> listItemWriter.writeString(value) } }
            writer.writeList(RESPONSE_FIELDS[3], items) { values, listItemWriter -> values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
            // rankingInfo may be null; writeList then gets a null list and the lambda writes no
            // items.
            writer.writeList(RESPONSE_FIELDS[4], rankingInfo) { values, listItemWriter -> values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
        }

        companion object {
            /**
             * Only items carries an argument, bound to the first variable. rankingInfo is the one
             * field here whose optional flag, the fourth argument, is true.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("collection", "collection", null, false, null),
                ResponseField.forList("itemIds", "itemIds", null, false, null),
                ResponseField.forList(
                    "items",
                    "items",
                    mapOf<String, Any>(
                        "first" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "first"
                        )
                    ),
                    false,
                    null
                ),
                ResponseField.forList("rankingInfo", "rankingInfo", null, true, null)
            )

            /**
             * Required fields are read with !!, so a null __typename, collection, itemIds or items
             * stops the parse with a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): CollectionProducts = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val collection = readObject<Collection>(RESPONSE_FIELDS[1]) { reader ->
                    Collection(reader)
                }!!
                // readString may return null for each element. map { it!! } turns any null entry
                // into a NullPointerException, and a missing list fails at the !! just before it.
                val itemIds = readList<String>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readString()
                }!!.map { it!! }
                val items = readList<Item>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<Item> { reader -> Item(reader) }
                }!!.map { it!! }
                // Unlike items, a missing rankingInfo list gives null through ?.map, though a null
                // element inside a present list still throws.
                val rankingInfo = readList<RankingInfo>(RESPONSE_FIELDS[4]) { reader ->
                    reader.readObject<RankingInfo> { reader -> RankingInfo(reader) }
                }?.map { it!! }
                CollectionProducts(
                    __typename = __typename,
                    collection = collection,
                    itemIds = itemIds,
                    items = items,
                    rankingInfo = rankingInfo
                )
            }
        }
    }

    /**
     * The collection's header data: id and viewSection are required, and the other fields may be
     * null.
     */
    data class Collection(
        val __typename: String,
        val id: String,
        val legacyPath: String?,
        val name: String?,
        val slug: String?,
        val childrenCount: Int?,
        val viewSection: ViewSection
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast holds because RESPONSE_FIELDS[1] is built with forCustomType. Moving the id
            // entry to another index would make this cast, and the one in invoke, throw
            // ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], legacyPath)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], slug)
            // childrenCount is the alias under which the response carries the schema field
            // collectionsCount.
            writer.writeInt(RESPONSE_FIELDS[5], childrenCount)
            writer.writeObject(RESPONSE_FIELDS[6], viewSection.marshaller())
        }

        companion object {
            /**
             * forInt takes the response name childrenCount and the schema field collectionsCount,
             * matching "childrenCount: collectionsCount" in QUERY_DOCUMENT, so the reader finds
             * the value under the alias.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("legacyPath", "legacyPath", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("slug", "slug", null, true, null),
                ResponseField.forInt("childrenCount", "collectionsCount", null, true, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Collection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // id is read through the ID custom type and must be present; legacyPath, name,
                // slug and childrenCount are read without !! and may each stay null.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val legacyPath = readString(RESPONSE_FIELDS[2])
                val name = readString(RESPONSE_FIELDS[3])
                val slug = readString(RESPONSE_FIELDS[4])
                val childrenCount = readInt(RESPONSE_FIELDS[5])
                // viewSection is required, so a null object here throws through the !!.
                val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[6]) { reader ->
                    ViewSection(reader)
                }!!
                Collection(
                    __typename = __typename,
                    id = id,
                    legacyPath = legacyPath,
                    name = name,
                    slug = slug,
                    childrenCount = childrenCount,
                    viewSection = viewSection
                )
            }
        }
    }

    /**
     * The tracking event is optional, and a missing one is kept as null instead of failing the
     * parse.
     */
    data class ViewSection(
        val __typename: String,
        val hubRetailerHeaderClickTrackingEvent: HubRetailerHeaderClickTrackingEvent?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // With no event, ?.marshaller() gives null and writeObject writes a null object.
            writer.writeObject(RESPONSE_FIELDS[1], hubRetailerHeaderClickTrackingEvent?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("hubRetailerHeaderClickTrackingEvent", "hubRetailerHeaderClickTrackingEvent", null, true, null)
            )

            /**
             * readObject returns null for a missing or null event, and the constructor accepts
             * that.
             */
            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val hubRetailerHeaderClickTrackingEvent = readObject<HubRetailerHeaderClickTrackingEvent>(RESPONSE_FIELDS[1]) { reader ->
                    HubRetailerHeaderClickTrackingEvent(reader)
                }
                ViewSection(
                    __typename = __typename,
                    hubRetailerHeaderClickTrackingEvent = hubRetailerHeaderClickTrackingEvent
                )
            }
        }
    }

    /**
     * Pairs the event's __typename with the TrackingEvent fragment read from the same JSON object.
     */
    data class HubRetailerHeaderClickTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // writeFragment lays the fragment's fields into the current object instead of nesting
            // them under a new key, just as Fragments.invoke reads them from the same reader.
            val fragments_trackingEvent = fragments.trackingEvent.marshaller()
            writer.writeFragment(fragments_trackingEvent)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): HubRetailerHeaderClickTrackingEvent = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Fragments gets this same reader, not a child reader, because the fragment's
                // fields sit beside __typename in the one object.
                val fragments = Fragments(reader)
                HubRetailerHeaderClickTrackingEvent(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                val trackingEvent = trackingEvent.marshaller()
                writer.writeFragment(trackingEvent)
            }

            companion object {
                /**
                 * The fragment field is keyed on __typename and carries no type conditions (null),
                 * so readFragment reads it for this object whatever its type name.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The !! turns a missing TrackingEvent fragment into a NullPointerException,
                    // so every event present in the response must parse as that fragment.
                    val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
                        TrackingEvent(reader)
                    }!!
                    Fragments(trackingEvent = trackingEvent)
                }
            }
        }
    }

    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and then merges the ItemData fragment's fields into the same item
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            val fragments_itemData = fragments.itemData.marshaller()
            writer.writeFragment(fragments_itemData)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename and the ItemData fragment are both read from the same reader, so each
             * item object must carry the fragment's fields next to its own __typename.
             */
            operator fun invoke(reader: ResponseReader): Item = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                Item(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        data class Fragments(
            val itemData: ItemData
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                val itemData = itemData.marshaller()
                writer.writeFragment(itemData)
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // If ItemData cannot be read, the !! throws, so an item without the fragment's
                    // data fails the whole parse.
                    val itemData = readFragment<ItemData>(RESPONSE_FIELDS[0]) { reader ->
                        ItemData(reader)
                    }!!
                    Fragments(itemData = itemData)
                }
            }
        }
    }

    /**
     * Holds an ID-typed id and a required list of scores. invoke maps every entry with !!, so no
     * score in the list is null.
     */
    data class RankingInfo(
        val __typename: String,
        val id: String,
        val scores: List<Score>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            // scores is non-null in this type, so the values?.forEach guard never skips a real
            // list here.
            writer.writeList(RESPONSE_FIELDS[2], scores) { values, listItemWriter -> values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forList("scores", "scores", null, false, null)
            )

            /**
             * __typename, id and scores are all required, and a null in any of them throws through
             * !!.
             */
            operator fun invoke(reader: ResponseReader): RankingInfo = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val scores = readList<Score>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<Score> { reader -> Score(reader) }
                }!!.map { it!! }
                RankingInfo(
                    __typename = __typename,
                    id = id,
                    scores = scores
                )
            }
        }
    }

    /**
     * One named score: id and name are required, and value is a nullable Double.
     */
    data class Score(
        val __typename: String,
        val id: String,
        val name: String,
        val value: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // writeDouble takes the nullable value and writes null when the score has none.
            writer.writeDouble(RESPONSE_FIELDS[3], value)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forDouble("value", "value", null, true, null)
            )

            /**
             * name is read with !! like id, while value is left nullable, so a score with no
             * number still parses.
             */
            operator fun invoke(reader: ResponseReader): Score = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val name = readString(RESPONSE_FIELDS[2])!!
                val value = readDouble(RESPONSE_FIELDS[3])
                Score(
                    __typename = __typename,
                    id = id,
                    name = name,
                    value = value
                )
            }
        }
    }

    companion object {
        /**
         * name() returns this object, and its string matches the operation name declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CollectionProducts"
        }

        /**
         * ${'$'} gives a literal dollar sign inside the raw string, where a bare $ would start a
         * Kotlin template. trimMargin drops everything up to each |, and minify then compacts the
         * text once, when the companion is initialized. The fragments after the query must stay:
         * the query spreads ItemData and TrackingEvent, and ItemData spreads Quantity, ImageModel
         * and TrackingEvent in turn.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
              """
              |query CollectionProducts(${'$'}retailerInventorySessionToken: String!, ${'$'}id: ID, ${'$'}slug: String, ${'$'}first: Int!, ${'$'}productLimit: Int, ${'$'}orderBy: CollectionsCollectionProductsOrderBy, ${'$'}filters: [FilterInput!]) {
              |  collectionProducts(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, id: ${'$'}id, slug: ${'$'}slug, orderBy: ${'$'}orderBy, productLimit: ${'$'}productLimit, filters: ${'$'}filters) {
              |    __typename
              |    collection {
              |      __typename
              |      id
              |      legacyPath
              |      name
              |      slug
              |      childrenCount: collectionsCount
              |      viewSection {
              |        __typename
              |        hubRetailerHeaderClickTrackingEvent {
              |          __typename
              |          ...TrackingEvent
              |        }
              |      }
              |    }
              |    itemIds
              |    items(first: ${'$'}first) {
              |      __typename
              |      ...ItemData
              |    }
              |    rankingInfo {
              |      __typename
              |      id
              |      scores {
              |        __typename
              |        id
              |        name
              |        value
              |      }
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
              """.trimMargin()
        )
    }
}
