/*
 * Holds one GraphQL query operation for the Apollo client: it carries the query's variables, sends
 * a fixed query document, and turns the JSON response into nested immutable data classes. The
 * constructor values flow into the variables object, which composeRequestBody serialises together
 * with QUERY_DOCUMENT and OPERATION_NAME. The response flows the other way: responseFieldMapper
 * calls Data.invoke, which reads YourItemsCategory, which in turn reads each Item (with its
 * ItemData fragment) and its ViewSection. Each nested class has a RESPONSE_FIELDS array that both
 * its reader and its marshaller index by position, so the two must stay in the same order.
 */
package com.instacart.client.home.buyitagain

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.YourItemsOrderBy
import com.instacart.client.graphql.item.fragment.ItemData
import java.util.LinkedHashMap
import okio.ByteString

/**
 * The seven constructor values are the query variables; because this is a data class, two queries
 * with the same values are equal and hash alike.
 */
data class YourItemsCategoryQuery(
  val id: String,
  val retailerInventorySessionToken: String,
  val pageViewId: String,
  val pageSource: String,
  val first: Int,
  val orderBy: Input<YourItemsOrderBy>,
  val disableAds: Boolean
) : Query<YourItemsCategoryQuery.Data, YourItemsCategoryQuery.Data, Operation.Variables>, ICApolloOperation<YourItemsCategoryQuery.Data, YourItemsCategoryQuery.Data, Operation.Variables> {
    /**
     * The anonymous object only reads the outer properties and holds no state of its own, so it is
     * left out of Java serialisation.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Writes each variable under the name the document declares with a $ prefix; a name
            // that does not match is not bound to the query.
            return InputFieldMarshaller { writer ->
                writer.writeCustom("id", CustomType.ID, id)
                writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
                writer.writeCustom("pageViewId", CustomType.ID, pageViewId)
                writer.writeString("pageSource", pageSource)
                writer.writeInt("first", first)
                // An undefined Input writes nothing, so the server falls back to the document's
                // default of MOST_RELEVANT. For example, Input.absent() omits the key, while
                // Input.optional(null) is defined and sends an explicit null.
                if (this@YourItemsCategoryQuery.orderBy.defined) {
                    // Enums are sent by rawValue; a defined Input holding null writes null here
                    // rather than skipping the key.
                    writer.writeString("orderBy", orderBy.value?.rawValue)
                }
                writer.writeBoolean("disableAds", disableAds)
            }
        }

        // Produces the same keys under the same orderBy rule as marshaller, but orderBy keeps its
        // enum object instead of the raw string. LinkedHashMap keeps the insertion order.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            put("id", id)
            put("retailerInventorySessionToken", retailerInventorySessionToken)
            put("pageViewId", pageViewId)
            put("pageSource", pageSource)
            put("first", first)
            if (this@YourItemsCategoryQuery.orderBy.defined) {
                put("orderBy", orderBy.value)
            }
            put("disableAds", disableAds)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * This is a constant; it is not computed from QUERY_DOCUMENT in this class, so editing the
     * document leaves the identifier unchanged.
     */
    override fun operationId(): String = "d9ab03c15289acae847a6a9133c0887fe2b3327d3ef65fd8324dcc362aa4b643"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Returns the parsed data unchanged; no wrapping layer is added.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * This is the entry point for parsing a response, and it starts at the root Data reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * The call simply delegates to Apollo's composer with this operation, passing the caller's
     * flags and scalar adapters through unchanged.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = 
            OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
            )

    data class Data(
        val yourItemsCategory: YourItemsCategory
    ) : Operation.Data {
        // Writes the single root object back through its own marshaller, so the output nests the
        // same way it was read.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], yourItemsCategory.marshaller())
        }

        companion object {
            /**
             * Each argument maps to a Variable reference by name, so the field is tied to the
             * current variable values rather than literals. first does not appear here because the
             * document applies it to items. The false marks the field as non-optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("yourItemsCategory", "yourItemsCategory", mapOf<String, Any>(
                    "id" to mapOf<String, Any>(
                            "kind" to "Variable", 
                            "variableName" to "id"), 
                    "retailerInventorySessionToken" to mapOf<String, Any>(
                            "kind" to "Variable", 
                            "variableName" to "retailerInventorySessionToken"), 
                    "pageViewId" to mapOf<String, Any>(
                            "kind" to "Variable", 
                            "variableName" to "pageViewId"), 
                    "pageSource" to mapOf<String, Any>(
                            "kind" to "Variable", 
                            "variableName" to "pageSource"), 
                    "orderBy" to mapOf<String, Any>(
                            "kind" to "Variable", 
                            "variableName" to "orderBy"), 
                    "disableAds" to mapOf<String, Any>(
                            "kind" to "Variable", 
                            "variableName" to "disableAds")
                  ), false, emptyList<ResponseField.Condition>()))

            /**
             * The !! throws if the response carries no yourItemsCategory object, so a null root is
             * never turned into a Data instance.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                yourItemsCategory = reader.readObject<YourItemsCategory>(RESPONSE_FIELDS[0]) { reader ->
                    YourItemsCategory(reader)
                }!!
            )
        }
    }

    /**
     * Holds the category object from the response. itemIds and items are separate lists, and
     * nothing here requires them to have the same length, since items is limited by first.
     */
    data class YourItemsCategory(
        val __typename: String,
        val itemIds: List<String>,
        val items: List<Item>,
        val viewSection: ViewSection
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS index order: 0 is __typename, 1 is itemIds, 2 is items
         * and 3 is viewSection.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The lambda gets the list as nullable, so the null check guards the loop; each id is
            // written back through the ID scalar it was read with.
            writer.writeList(RESPONSE_FIELDS[1], itemIds) { value, listItemWriter ->
                if (value != null) {
                    for (item in value) {
                        listItemWriter.writeCustom(CustomType.ID, item)
                    }
                }
            }
            writer.writeList(RESPONSE_FIELDS[2], items) { value, listItemWriter ->
                if (value != null) {
                    for (item in value) {
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
            writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
        }

        companion object {
            /**
             * The items entry carries the first argument as a variable reference, matching
             * items(first: $first) in the document.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), 
                      ResponseField.forList("itemIds", "itemIds", null, false, null), 
                      ResponseField.forList("items", "items", mapOf<String, Any>(
                            "first" to mapOf<String, Any>(
                                  "kind" to "Variable", 
                                  "variableName" to "first")
                          ), false, null), 
                      ResponseField.forObject("viewSection", "viewSection", null, false, null))

            /**
             * Every field is non-null. A missing list or a null element makes !! throw, so a
             * response with itemIds of ["a", null] fails instead of yielding a shorter list.
             */
            @JvmStatic
            operator fun invoke(reader: ResponseReader): YourItemsCategory = YourItemsCategory(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                itemIds = reader.readList<String>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readCustomType<String>(CustomType.ID)
                }!!.map { it!! },
                items = reader.readList<Item>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<Item>() { reader ->
                        Item(reader)
                    }
                }!!.map { it!! },
                viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[3]) { reader ->
                    ViewSection(reader)
                }!!
            )
        }
    }

    /**
     * Holds the category's view section, where trackingProperties is the JSON custom scalar
     * wrapped as ICGraphQLMapWrapper.
     */
    data class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The array is typed as ResponseField, so the cast recovers the CustomTypeField
            // subtype that writeCustom needs; forCustomType built this entry, so the cast holds.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), 
                      ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null))

            /**
             * Both values use !!, so a missing __typename or trackingProperties throws while the
             * response is read.
             */
            @JvmStatic
            operator fun invoke(reader: ResponseReader): ViewSection = ViewSection(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            )
        }
    }

    /**
     * Holds one entry of items; all of its fields beyond __typename come from the ItemData
     * fragment.
     */
    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's fields are written into this same object rather than under a nested
            // key, mirroring how they were read.
            writer.writeFragment(fragments.itemData.marshaller())
        }

        data class Fragments(
            val itemData: ItemData
        ) {
            companion object {
                /**
                 * A fragment field with no type conditions is always read on the same reader as
                 * Item, with no type check on __typename.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                @JvmStatic
                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! throws if the fragment reader yields nothing, so every Item has an
                    // ItemData.
                    val itemData = reader.readFragment<ItemData>(RESPONSE_FIELDS[0]) { reader ->
                        ItemData.invoke(reader)
                    }!!
                    return Fragments(
                        itemData = itemData
                    )
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), 
                      ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Reads __typename first and then hands the same reader to Fragments, so Item and
             * ItemData parse one JSON object.
             */
            @JvmStatic
            operator fun invoke(reader: ResponseReader): Item = Item(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments.invoke(reader)
            )
        }
    }

    companion object {
        /**
         * Kotlin's ${'$'} puts a literal dollar sign into the string so that the GraphQL variable
         * names are not read as string templates. minify then compacts the whitespace. The
         * document must also include every fragment it uses, directly or through other fragments:
         * ItemData, Quantity, ImageModel and TrackingEvent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query YourItemsCategory(${'$'}id: ID!, ${'$'}retailerInventorySessionToken: String!, ${'$'}pageViewId: ID!, ${'$'}pageSource: String!, ${'$'}first: Int!, ${'$'}orderBy: YourItemsOrderBy = MOST_RELEVANT, ${'$'}disableAds: Boolean!) {\n" +
                "  yourItemsCategory(id: ${'$'}id, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, pageViewId: ${'$'}pageViewId, pageSource: ${'$'}pageSource, orderBy: ${'$'}orderBy, disableAds: ${'$'}disableAds) {\n" +
                "    __typename\n" +
                "    itemIds\n" +
                "    items(first: ${'$'}first) {\n" +
                "      __typename\n" +
                "      ...ItemData\n" +
                "    }\n" +
                "    viewSection {\n" +
                "      __typename\n" +
                "      trackingProperties\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment ItemData on ItemsItem {\n" +
                "  __typename\n" +
                "  id\n" +
                "  legacyId\n" +
                "  legacyV3Id\n" +
                "  name\n" +
                "  productId\n" +
                "  configurableProductId\n" +
                "  productRating {\n" +
                "    __typename\n" +
                "    amount\n" +
                "    value\n" +
                "    viewSection {\n" +
                "      __typename\n" +
                "      amountString\n" +
                "    }\n" +
                "  }\n" +
                "  availability {\n" +
                "    __typename\n" +
                "    available\n" +
                "    viewSection {\n" +
                "      __typename\n" +
                "      warningIconImage {\n" +
                "        __typename\n" +
                "        ...ImageModel\n" +
                "      }\n" +
                "      outOfStockCtaString\n" +
                "      stockLevelLabelString\n" +
                "    }\n" +
                "  }\n" +
                "  quantityAttributes {\n" +
                "    __typename\n" +
                "    ...Quantity\n" +
                "  }\n" +
                "  quantityAttributesEach {\n" +
                "    __typename\n" +
                "    ...Quantity\n" +
                "  }\n" +
                "  quantityAttributesWeight {\n" +
                "    __typename\n" +
                "    ...Quantity\n" +
                "  }\n" +
                "  retailerId\n" +
                "  size\n" +
                "  tags\n" +
                "  variantDimensionValues\n" +
                "  variantGroupId\n" +
                "  variantGroup {\n" +
                "    __typename\n" +
                "    viewSection {\n" +
                "      __typename\n" +
                "      viewTrackingEvent {\n" +
                "        __typename\n" +
                "        ...TrackingEvent\n" +
                "      }\n" +
                "      optionsSummaryString\n" +
                "    }\n" +
                "  }\n" +
                "  viewSection {\n" +
                "    __typename\n" +
                "    itemImage {\n" +
                "      __typename\n" +
                "      ...ImageModel\n" +
                "    }\n" +
                "    quantityAttributesVariant\n" +
                "    itemCardRatingVariant\n" +
                "    lowStockVariant\n" +
                "    fullBleedImageVariant\n" +
                "    itemCardHideQuickAddPriceVariant\n" +
                "    trackingProperties\n" +
                "    servingSizeString\n" +
                "    requestAddString\n" +
                "  }\n" +
                "}\n" +
                "fragment Quantity on ItemsQuantityAttributes {\n  __typename\n  increment\n  initial\n  max\n  min\n  quantityType\n  viewSection {\n    __typename\n" +
                "    unitString\n    maxedOutString\n    minReachedString\n    variableWeightDisclaimerString\n" +
                "    iconUnitTypeVisibilityVariant\n    stepperUnitTypeVisibilityVariant\n  }\n}\n" +
                "fragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\n" +
                "fragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}")

        /**
         * The name returned here matches the operation name declared at the start of
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "YourItemsCategory"
        }
    }
}
