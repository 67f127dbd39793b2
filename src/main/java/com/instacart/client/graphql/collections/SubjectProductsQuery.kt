/*
 * Defines a GraphQL query for a collection subject's products within a retailer inventory session,
 * and the typed model its response is read into. Callers build it from two required strings and
 * four optional Input values. The variables object turns these into a value map and an input
 * marshaller, and composeRequestBody passes the whole operation to the Apollo request composer.
 * responseFieldMapper reads the reply into Data, then CollectionSubjectProducts, then Subject,
 * SelectedFilter, item ids and FeaturedProduct. Each nested model's RESPONSE_FIELDS array and
 * marshaller use the same index order as the mapper, and equality and hashing compare values.
 */
package com.instacart.client.graphql.collections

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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CollectionsSubjectProductsOrderBy
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.FilterInput
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import okio.ByteString

/**
 * The optional arguments default to Input.absent(), which is not the same as a defined null. An
 * absent value is left out of the variables entirely, while a defined null is sent as an explicit
 * null. retailerInventorySessionToken and id are always sent.
 */
class SubjectProductsQuery(
    val retailerInventorySessionToken: String,
    val id: String,
    val orderBy: Input<CollectionsSubjectProductsOrderBy> = Input.absent(),
    val filters: Input<List<FilterInput>> = Input.absent(),
    val productLimit: Input<Int> = Input.absent(),
    val pageViewId: Input<String> = Input.absent()
) : Query<SubjectProductsQuery.Data, SubjectProductsQuery.Data, Operation.Variables>, ICApolloOperation<SubjectProductsQuery.Data, SubjectProductsQuery.Data, Operation.Variables> {

    companion object {
        /**
         * operationId() returns this identifier, and the request composer uses it to name the
         * operation when persisted queries are requested. It and QUERY_DOCUMENT are separate
         * constants, so changing the document text does not change this value.
         */
        const val OPERATION_ID: String = "2b5233debd4287c0bcdad30a85f767767feee3704f252df27ae72e453d460005"
        /**
         * The document declares $id as ID! and $pageViewId as ID, so the input marshaller writes
         * both through CustomType.ID instead of writeString. Both fragment definitions are
         * appended because the selection spreads AdsFeaturedProductData, and that fragment in turn
         * spreads ImageModel.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query SubjectProductsQuery(\$retailerInventorySessionToken: String!, \$id: ID!, \$orderBy: CollectionsSubjectProductsOrderBy, \$filters: [FilterInput!], \$productLimit: Int, \$pageViewId: ID) {\n" +
            "  collectionSubjectProducts(retailerInventorySessionToken: \$retailerInventorySessionToken, id: \$id, orderBy: \$orderBy, filters: \$filters, productLimit: \$productLimit, pageViewId: \$pageViewId) {\n" +
            "    __typename\n" +
            "    subject {\n" +
            "      __typename\n" +
            "      id\n" +
            "      name\n" +
            "      viewSection {\n" +
            "        __typename\n" +
            "        trackingProperties\n" +
            "      }\n" +
            "    }\n" +
            "    subjectId\n" +
            "    orderBy\n" +
            "    selectedFilters {\n" +
            "      __typename\n" +
            "      key\n" +
            "      value\n" +
            "    }\n" +
            "    itemIds\n" +
            "    featuredProducts {\n" +
            "      __typename\n" +
            "      ...AdsFeaturedProductData\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment AdsFeaturedProductData on AdsFeaturedProduct {\n" +
            "  __typename\n" +
            "  productId\n" +
            "  eligibleId\n" +
            "  itemIndex\n" +
            "  retailerLocationId\n" +
            "  viewSection {\n" +
            "    __typename\n" +
            "    badgeColor\n" +
            "    badgeLabelString\n" +
            "    cardSizeVariant\n" +
            "    displayParameters {\n" +
            "      __typename\n" +
            "      lifestyleXlImage {\n" +
            "        __typename\n" +
            "        ...ImageModel\n" +
            "      }\n" +
            "      labelPositionString\n" +
            "      labelTypeString\n" +
            "      labelStringString\n" +
            "    }\n" +
            "    firstPixelTrackingEventName\n" +
            "    trackingProperties\n" +
            "    viewableTrackingEventName\n" +
            "    trackedFeaturedProductTrackingEventName\n" +
            "    beginToRenderTrackingEventName\n" +
            "    featuredProductOutOfStockTrackingEventName\n" +
            "  }\n" +
            "}\n" +
            "fragment ImageModel on Image {\n" +
            "  __typename\n" +
            "  altText\n" +
            "  height\n" +
            "  width\n" +
            "  templateUrl\n" +
            "  url\n" +
            "}")

        /**
         * Built once in the companion, so name() hands every caller the same instance.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SubjectProductsQuery"
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): MutableMap<String, Any?> {
            // LinkedHashMap keeps insertion order. With only productLimit defined, the map lists
            // retailerInventorySessionToken, id, productLimit in that order.
            val result = LinkedHashMap<String, Any?>()
            result["retailerInventorySessionToken"] = retailerInventorySessionToken
            result["id"] = id
            // Each optional key is added only when its Input is defined. Input.fromNullable(null)
            // still adds the key with a null value, while Input.absent() adds nothing.
            if (orderBy.defined) {
                result["orderBy"] = orderBy.value
            }
            if (filters.defined) {
                result["filters"] = filters.value
            }
            if (productLimit.defined) {
                result["productLimit"] = productLimit.value
            }
            if (pageViewId.defined) {
                result["pageViewId"] = pageViewId.value
            }
            return result
        }

        // Writes the same keys as valueMap, but through typed writer calls, so enums, lists and ID
        // scalars get their wire form instead of raw Kotlin objects.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
                // Writing through CustomType.ID lets the scalar adapters supplied to
                // composeRequestBody decide how the id is encoded.
                writer.writeCustom("id", CustomType.ID, id)
                if (orderBy.defined) {
                    // The enum is sent by its rawValue, and a defined null value writes a null
                    // string.
                    writer.writeString("orderBy", orderBy.value?.rawValue)
                }
                if (filters.defined) {
                    // If the defined list is null, writeList receives null. Otherwise each
                    // FilterInput writes itself as an object through its own marshaller, in list
                    // order.
                    writer.writeList("filters", filters.value?.let { listItems ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            listItems.forEach { listItemWriter.writeObject(it.marshaller()) }
                        }
                    })
                }
                if (productLimit.defined) {
                    // A defined null here writes a null int rather than omitting the key.
                    writer.writeInt("productLimit", productLimit.value)
                }
                if (pageViewId.defined) {
                    // pageViewId goes through CustomType.ID, matching its ID type in the document.
                    writer.writeCustom("pageViewId", CustomType.ID, pageViewId.value)
                }
            }
        }
    }

    /**
     * Returns the single instance built above, so repeated calls share one variables object.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The wrapped data type is Data itself, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Reads the nested response depth-first, in the argument order of each constructor, taking
        // field definitions from each class's RESPONSE_FIELDS by index. Every !! turns a missing
        // value into a NullPointerException that aborts the whole parse. Only Subject.name
        // (Subject index 2) and orderBy (CollectionSubjectProducts index 3) are read without one.
        // Each list is read element by element and then mapped with it!!, so a null inside
        // selectedFilters, itemIds or featuredProducts fails too. Featured products are parsed by
        // handing the reader to AdsFeaturedProductData through readFragment.
        return ResponseFieldMapper { responseReader ->
            Data(responseReader.readObject(Data.RESPONSE_FIELDS[0]) { responseReader ->
                CollectionSubjectProducts(responseReader.readString(CollectionSubjectProducts.RESPONSE_FIELDS[0])!!, responseReader.readObject(CollectionSubjectProducts.RESPONSE_FIELDS[1]) { responseReader ->
                    Subject(responseReader.readString(Subject.RESPONSE_FIELDS[0])!!, responseReader.readCustomType<String>(Subject.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, responseReader.readString(Subject.RESPONSE_FIELDS[2]), responseReader.readObject(Subject.RESPONSE_FIELDS[3]) { responseReader ->
                        ViewSection(responseReader.readString(ViewSection.RESPONSE_FIELDS[0])!!, responseReader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)
                    }!!)
                }!!, responseReader.readCustomType<String>(CollectionSubjectProducts.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!, responseReader.readString(CollectionSubjectProducts.RESPONSE_FIELDS[3]), responseReader.readList(CollectionSubjectProducts.RESPONSE_FIELDS[4]) { responseReader ->
                    responseReader.readObject { responseReader ->
                        SelectedFilter(responseReader.readString(SelectedFilter.RESPONSE_FIELDS[0])!!, responseReader.readString(SelectedFilter.RESPONSE_FIELDS[1])!!, responseReader.readString(SelectedFilter.RESPONSE_FIELDS[2])!!)
                    }!!
                }!!.map { it!! }, responseReader.readList(CollectionSubjectProducts.RESPONSE_FIELDS[5]) { responseReader ->
                    responseReader.readCustomType<String>(CustomType.ID)!!
                }!!.map { it!! }, responseReader.readList(CollectionSubjectProducts.RESPONSE_FIELDS[6]) { responseReader ->
                    responseReader.readObject { responseReader ->
                        FeaturedProduct(responseReader.readString(FeaturedProduct.RESPONSE_FIELDS[0])!!, FeaturedProduct.Fragments(responseReader.readFragment<AdsFeaturedProductData>(FeaturedProduct.Fragments.RESPONSE_FIELDS[0]) { responseReader ->
                            AdsFeaturedProductData(responseReader)
                        }!!))
                    }!!
                }!!.map { it!! })
            }!!)
        }
    }

    /**
     * Passes this operation to OperationRequestBodyComposer. The two flags decide whether the body
     * carries the persisted-query id, the QUERY_DOCUMENT text, or both, and the adapters encode
     * the custom scalars in the variables.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * Compares the six constructor values pairwise with ==, so two queries built with equal
     * arguments are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubjectProductsQuery) {
            return false
        }
        val that = other as SubjectProductsQuery?
        return this.retailerInventorySessionToken == that!!.retailerInventorySessionToken && this.id == that.id && this.orderBy == that.orderBy && this.filters == that.filters && this.productLimit == that.productLimit && this.pageViewId == that.pageViewId
    }

    /**
     * Standard multiply-by-31 hash over the same six values equals compares, so equal queries get
     * equal hashes. A change of d in id.hashCode() is multiplied by 31 four more times, shifting
     * the result by 923521·d, with Int overflow wrapping silently.
     */
    override fun hashCode(): Int {
        var result = retailerInventorySessionToken.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + orderBy.hashCode()
        result = 31 * result + filters.hashCode()
        result = 31 * result + productLimit.hashCode()
        result = 31 * result + pageViewId.hashCode()
        return result
    }

    /**
     * Prints every argument as it is held, with Input values shown through their own toString.
     */
    override fun toString(): String {
        return "SubjectProductsQuery(retailerInventorySessionToken=$retailerInventorySessionToken, id=$id, orderBy=$orderBy, filters=$filters, productLimit=$productLimit, pageViewId=$pageViewId)"
    }

    /**
     * Root of the response. It holds the single non-null collectionSubjectProducts object read by
     * responseFieldMapper.
     */
    class Data(val collectionSubjectProducts: CollectionSubjectProducts) : Operation.Data {
        /**
         * Writes the one field back under RESPONSE_FIELDS[0], delegating the nested content to
         * CollectionSubjectProducts.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(Data.RESPONSE_FIELDS[0], collectionSubjectProducts.marshaller())
            }
        }

        companion object {
            /**
             * Each argument is a Variable reference whose variableName matches a key in valueMap,
             * so the field's arguments resolve from the operation variables. The false marks the
             * field non-null, which the mapper enforces with !!.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "collectionSubjectProducts",
                    "collectionSubjectProducts",
                    mapOf<String, Any>(
                        "retailerInventorySessionToken" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "retailerInventorySessionToken"
                        ),
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "id"
                        ),
                        "orderBy" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "orderBy"
                        ),
                        "filters" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "filters"
                        ),
                        "productLimit" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "productLimit"
                        ),
                        "pageViewId" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "pageViewId"
                        )
                    ),
                    false,
                    listOf<ResponseField.Condition>()
                )
            )
        }

        /**
         * Compares only collectionSubjectProducts, the one value Data holds.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val that = other as Data?
            return collectionSubjectProducts == that!!.collectionSubjectProducts
        }

        override fun hashCode(): Int {
            return collectionSubjectProducts.hashCode()
        }

        override fun toString(): String {
            return "Data(collectionSubjectProducts=${collectionSubjectProducts})"
        }
    }

    /**
     * Mirrors the collectionSubjectProducts selection. subjectId and itemIds hold ID scalars as
     * Strings, and orderBy is the only nullable property.
     */
    class CollectionSubjectProducts(val __typename: String, val subject: Subject, val subjectId: String, val orderBy: String?, val selectedFilters: List<SelectedFilter>, val itemIds: List<String>, val featuredProducts: List<FeaturedProduct>) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(CollectionSubjectProducts.RESPONSE_FIELDS[0], __typename)
                writer.writeObject(CollectionSubjectProducts.RESPONSE_FIELDS[1], subject.marshaller())
                // The cast is needed because writeCustom takes a CustomTypeField, and index 2 is
                // built with forCustomType and CustomType.ID.
                writer.writeCustom(CollectionSubjectProducts.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, subjectId)
                writer.writeString(CollectionSubjectProducts.RESPONSE_FIELDS[3], orderBy)
                // Each list is written element by element. listItems?.forEach writes nothing for
                // the elements when the writer hands back a null list.
                writer.writeList(CollectionSubjectProducts.RESPONSE_FIELDS[4], selectedFilters) { listItems, listItemWriter ->
                    listItems?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                // Ids are written through CustomType.ID, matching how the mapper reads them with
                // readCustomType.
                writer.writeList(CollectionSubjectProducts.RESPONSE_FIELDS[5], itemIds) { listItems, listItemWriter ->
                    listItems?.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
                }
                writer.writeList(CollectionSubjectProducts.RESPONSE_FIELDS[6], featuredProducts) { listItems, listItemWriter ->
                    listItems?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        /**
         * Compares all seven properties, including list contents, with ==.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CollectionSubjectProducts) {
                return false
            }
            val that = other as CollectionSubjectProducts?
            return this.__typename == that!!.__typename && this.subject == that.subject && this.subjectId == that.subjectId && this.orderBy == that.orderBy && this.selectedFilters == that.selectedFilters && this.itemIds == that.itemIds && this.featuredProducts == that.featuredProducts
        }

        /**
         * Hashes the same seven properties equals compares, in the same order, with the
         * multiply-by-31 scheme.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (subject?.hashCode() ?: 0)
            result = 31 * result + (subjectId?.hashCode() ?: 0)
            result = 31 * result + (orderBy?.hashCode() ?: 0)
            result = 31 * result + (selectedFilters?.hashCode() ?: 0)
            result = 31 * result + (itemIds?.hashCode() ?: 0)
            result = 31 * result + (featuredProducts?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CollectionSubjectProducts(__typename=$__typename, subject=$subject, subjectId=$subjectId, orderBy=$orderBy, selectedFilters=$selectedFilters, itemIds=$itemIds, featuredProducts=$featuredProducts)"
        }

        companion object {
            /**
             * Index positions 0 to 6 are shared by the mapper and the marshaller, so inserting or
             * reordering an entry shifts both. The fourth argument is nullability, and only
             * orderBy is true.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("subject", "subject", null, false, null),
                ResponseField.forCustomType(
                    "subjectId",
                    "subjectId",
                    null,
                    false,
                    CustomType.ID,
                    null
                ),
                ResponseField.forString("orderBy", "orderBy", null, true, null),
                ResponseField.forList("selectedFilters", "selectedFilters", null, false, null),
                ResponseField.forList("itemIds", "itemIds", null, false, null),
                ResponseField.forList("featuredProducts", "featuredProducts", null, false, null)
            )
        }
    }

    /**
     * Holds each featured product's __typename together with the AdsFeaturedProductData fragment
     * parsed from the same JSON object.
     */
    class FeaturedProduct(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FeaturedProduct.RESPONSE_FIELDS[0], __typename)
                // The fragment marshals into the same writer, not a nested object, because a
                // fragment's fields sit at the same level as __typename.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Compares __typename and the fragment holder.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FeaturedProduct) {
                return false
            }
            val that = other as FeaturedProduct?
            return this.__typename == that!!.__typename && this.fragments == that.fragments
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (fragments?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FeaturedProduct(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Wraps the fragment data so the fragment can be parsed and written separately from the
         * outer __typename.
         */
        class Fragments(val adsFeaturedProductData: AdsFeaturedProductData) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(adsFeaturedProductData.marshaller())
                }
            }

            /**
             * Equal when both hold equal AdsFeaturedProductData.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                val that = other as Fragments?
                return this.adsFeaturedProductData == that!!.adsFeaturedProductData
            }

            override fun hashCode(): Int {
                return adsFeaturedProductData.hashCode()
            }

            override fun toString(): String {
                return "Fragments(adsFeaturedProductData=$adsFeaturedProductData)"
            }

            companion object {
                /**
                 * The forFragment entry the mapper passes to readFragment. Its empty condition
                 * list places no condition on reading the fragment.
                 */
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        listOf<ResponseField.Condition>()
                    )
                )
            }
        }

        companion object {
            /**
             * The mapper and marshaller both use index 0 for the non-null __typename of each
             * featured product.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, listOf<ResponseField.Condition>())
            )
        }
    }

    /**
     * One filter echoed back by the server. All three strings are non-null, and the mapper reads
     * each with !!.
     */
    class SelectedFilter(val __typename: String, val key: String, val value: String) {
        /**
         * Writes __typename, key and value in RESPONSE_FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(SelectedFilter.RESPONSE_FIELDS[0], __typename)
                writer.writeString(SelectedFilter.RESPONSE_FIELDS[1], key)
                writer.writeString(SelectedFilter.RESPONSE_FIELDS[2], value)
            }
        }

        /**
         * Compares all three strings.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SelectedFilter) {
                return false
            }
            val that = other as SelectedFilter?
            return this.__typename == that!!.__typename && this.key == that.key && this.value == that.value
        }

        /**
         * Combines the three string hashes with the multiply-by-31 scheme, in the order equals
         * compares them.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (key?.hashCode() ?: 0)
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SelectedFilter(__typename=$__typename, key=$key, value=$value)"
        }

        companion object {
            /**
             * Every entry is a non-null string, in the order SelectedFilter's constructor and
             * marshaller use.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, false, null),
                ResponseField.forString("value", "value", null, false, null)
            )
        }
    }

    /**
     * The collection subject. id is an ID scalar held as a String, name may be null, and
     * viewSection is required.
     */
    class Subject(val __typename: String, val id: String, val name: String?, val viewSection: ViewSection) {
        /**
         * Writes the four fields in RESPONSE_FIELDS order, with id through its CustomTypeField and
         * viewSection as a nested object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Subject.RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(Subject.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(Subject.RESPONSE_FIELDS[2], name)
                writer.writeObject(Subject.RESPONSE_FIELDS[3], viewSection.marshaller())
            }
        }

        /**
         * Compares the four properties, including the nested viewSection.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Subject) {
                return false
            }
            val that = other as Subject?
            return this.__typename == that!!.__typename && this.id == that.id && this.name == that.name && this.viewSection == that.viewSection
        }

        /**
         * Hashes the same four properties equals compares, in the same order.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (viewSection?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Subject(__typename=$__typename, id=$id, name=$name, viewSection=$viewSection)"
        }

        companion object {
            /**
             * name is the only nullable entry, and id is read and written as CustomType.ID.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * Tracking data for a subject. trackingProperties is a JSON scalar held as an
     * ICGraphQLMapWrapper, converted by whichever adapter is registered for CustomType.JSON.
     */
    class ViewSection(val __typename: String, val trackingProperties: ICGraphQLMapWrapper) {
        /**
         * Writes __typename, then trackingProperties through the JSON custom type so the same
         * adapter encodes it back.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(ViewSection.RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
            }
        }

        /**
         * Compares __typename and trackingProperties, the latter through ICGraphQLMapWrapper's own
         * equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ViewSection) {
                return false
            }
            val that = other as ViewSection?
            return this.__typename == that!!.__typename && this.trackingProperties == that.trackingProperties
        }

        /**
         * Hashes the two properties equals compares, with the multiply-by-31 scheme.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (trackingProperties?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ViewSection(__typename=$__typename, trackingProperties=$trackingProperties)"
        }

        companion object {
            /**
             * Both entries are non-null, and index 1 carries CustomType.JSON, which selects the
             * adapter used by the mapper and the marshaller.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    listOf<ResponseField.Condition>()
                ),
                ResponseField.forCustomType(
                    "trackingProperties",
                    "trackingProperties",
                    null,
                    false,
                    CustomType.JSON,
                    listOf<ResponseField.Condition>()
                )
            )
        }
    }
}
