/*
 * Defines a GraphQL query that fetches items by a list of IDs and reads each result through the
 * shared ItemData fragment. The ids list feeds the variables object, which exposes it as a map and
 * also writes it as a list of ID custom scalars. composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer. On the way back, responseFieldMapper builds Data from a
 * ResponseReader, Data reads the items list, and each Item reads its __typename and then its
 * ItemData fragment from the same reader. Data.marshaller writes the same shapes in the same
 * order, so the field arrays, the readers and QUERY_DOCUMENT must stay in step.
 */
package com.instacart.client.graphql.item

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * As a data class, equality and hashing use only the constructor property ids, so the variables
 * property below takes no part in equals.
 */
data class ItemsQuery(
    val ids: List<String>
) : Query<ItemsQuery.Data, ItemsQuery.Data, Operation.Variables>, ICApolloOperation<ItemsQuery.Data, ItemsQuery.Data, Operation.Variables> {
    /**
     * The identifier is a constant string and is not computed from QUERY_DOCUMENT at runtime, so
     * editing the document does not change it.
     */
    override fun operationId(): String {
        return "ce3c17de274792a92826e5a1cf17aeaac42b2533632ece56724c60e11d18f198"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Data and the wrapped type are the same class, so the parsed response passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // A new map is built on each call, holding the list under the key "ids" to match the
            // $ids variable declared in QUERY_DOCUMENT.
            return mutableMapOf<String, Any>("ids" to ids)
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes ids as a list and each entry as the ID custom scalar, so the scalar adapters
            // decide its wire form. For example, ["a","b"] goes out under "ids" as two ID values,
            // and an empty list writes an empty list.
            return InputFieldMarshaller { writer ->
                writer.writeList("ids") { listItemWriter ->
                    for (value in ids) {
                        listItemWriter.writeCustom(CustomType.ID, value)
                    }
                }
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Each call returns a new mapper that builds Data directly from the top-level reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            Data(reader = it)
        }
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Passes this operation itself, so the composer can read the name, variables, document and
        // identifier, together with the flags and scalar adapters unchanged.
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * One entry of the items list, made of its concrete __typename plus a view of the ItemData
     * fragment.
     */
    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val itemData: ItemData
        ) {

            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! turns a null fragment result into a NullPointerException, so a single
                    // item without ItemData fails the whole parse.
                    val itemData = reader.readFragment<ItemData>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        ItemData(fragmentReader)
                    }!!
                    return Fragments(itemData)
                }
            }
        }
        companion object {
            /**
             * Only the first entry is read and written below. Both entries describe the same
             * required __typename string, with false marking it as not optional.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Item {
                // The !! throws if the reader yields null for __typename.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from the same reader after __typename, so the fragment's fields
                // come from the same response object as the typename.
                val fragments = Fragments(reader)
                return Item(__typename, fragments)
            }
        }
    }

    /**
     * The root result. items is non-null and holds no nulls, because invoke below enforces both.
     */
    data class Data(
        val items: List<Item>
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // For each item, writes an object holding __typename followed by the ItemData
            // fragment's own marshaller, the same order Item.invoke reads them in. The list?.
            // guard matters only if the writer hands back null.
            return ResponseFieldMarshaller { writer ->
                writer.writeList(
                    Data.Companion.RESPONSE_FIELDS[0],
                    items
                ) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.writeObject(ResponseFieldMarshaller { itemWriter: ResponseWriter ->
                            itemWriter.writeString(
                                ItemsQuery.Item.RESPONSE_FIELDS[0],
                                value.__typename
                            )
                            val fragments = value.fragments
                            itemWriter.writeFragment(fragments.itemData.marshaller())
                        })
                    }
                }
            }
        }

        companion object {
            /**
             * The arguments map binds the items field's ids argument to the variable named "ids",
             * so its value comes from the operation's variables rather than from a literal.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    "items",
                    "items",
                    mapOf<String, Any?>(
                        "ids" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "ids"
                        )
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // Each element is read as an object through Item.invoke. The first !! rejects a
                // null list, and map { it!! } rejects any null entry. For example, a response of
                // [{…}, null] throws at the second element.
                val items = reader.readList<Item>(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<Item> { itemReader ->
                        Item(itemReader)
                    }
                }!!.map { it!! }
                return Data(items)
            }
        }
    }

    companion object {
        /**
         * The document is minified once, when the companion object initializes. Its items
         * selection asks for __typename and then ...ItemData, the same two steps Item.invoke
         * takes.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query Items(\$ids: [ID!]!) {\n" +
            "  items(ids: \$ids) {\n" +
            "    __typename\n" +
            "    ...ItemData\n" +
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
            "fragment Quantity on ItemsQuantityAttributes {\n" +
            "  __typename\n" +
            "  increment\n" +
            "  initial\n" +
            "  max\n" +
            "  min\n" +
            "  quantityType\n" +
            "  viewSection {\n" +
            "    __typename\n" +
            "    unitString\n" +
            "    maxedOutString\n" +
            "    minReachedString\n" +
            "    variableWeightDisclaimerString\n" +
            "    iconUnitTypeVisibilityVariant\n" +
            "    stepperUnitTypeVisibilityVariant\n" +
            "  }\n" +
            "}\n" +
            "fragment ImageModel on Image {\n" +
            "  __typename\n" +
            "  altText\n" +
            "  height\n" +
            "  width\n" +
            "  templateUrl\n" +
            "  url\n" +
            "}\n" +
            "fragment TrackingEvent on Tracking {\n" +
            "  __typename\n" +
            "  name\n" +
            "  properties\n" +
            "}"
        )

        /**
         * The returned name "Items" matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Items"
            }
        }
    }
}
