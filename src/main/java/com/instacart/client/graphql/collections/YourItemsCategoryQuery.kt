/*
 * Fetches the yourItemsCategory object for a retailer inventory session token and an optional id,
 * and turns the JSON reply into typed Kotlin objects. A caller builds the query with its three
 * variables, then Apollo calls variables() and composeRequestBody to send them and
 * responseFieldMapper to read the reply. The reply is read into Data, then YourItemsCategory,
 * which holds a list of Item and a ViewSection. Each nested class pairs a RESPONSE_FIELDS array
 * with a marshaller that writes the same fields back, and both the reader and the writers pick
 * entries by position. Each item's content comes from the shared ItemData fragment.
 */
package com.instacart.client.graphql.collections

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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * Holds the three variables immutably. equals and hashCode cover all three, so two queries built
 * from equal inputs compare equal.
 */
class YourItemsCategoryQuery(
    val retailerInventorySessionToken: String,
    val id: Input<String>,
    val numberOfItems: Int
) : Query<YourItemsCategoryQuery.Data, YourItemsCategoryQuery.Data, Operation.Variables>, ICApolloOperation<YourItemsCategoryQuery.Data, YourItemsCategoryQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Built once when the class loads. numberOfItems feeds items(first:), and id is the
         * nullable ID type, so it may be left out. The Quantity, ImageModel and TrackingEvent
         * fragments are in the text because ItemData refers to them, and the server needs every
         * fragment a query uses.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query YourItemsCategory(\$retailerInventorySessionToken: String!, \$id: ID, \$numberOfItems: Int!) {\n  yourItemsCategory(retailerInventorySessionToken: \$retailerInventorySessionToken, id: \$id) {\n    __typename\n    items(first: \$numberOfItems) {\n      __typename\n      ...ItemData\n    }\n    viewSection {\n      __typename\n      trackingProperties\n    }\n  }\n}\nfragment ItemData on ItemsItem {\n  __typename\n  id\n  legacyId\n  legacyV3Id\n  name\n  productId\n  configurableProductId\n  productRating {\n    __typename\n    amount\n    value\n    viewSection {\n      __typename\n      amountString\n    }\n  }\n  availability {\n    __typename\n    available\n    viewSection {\n      __typename\n      warningIconImage {\n        __typename\n        ...ImageModel\n      }\n      outOfStockCtaString\n      stockLevelLabelString\n    }\n  }\n  quantityAttributes {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesEach {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesWeight {\n    __typename\n    ...Quantity\n  }\n  retailerId\n  size\n  tags\n  variantDimensionValues\n  variantGroupId\n  variantGroup {\n    __typename\n    viewSection {\n      __typename\n      viewTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n      optionsSummaryString\n    }\n  }\n  viewSection {\n    __typename\n    itemImage {\n      __typename\n      ...ImageModel\n    }\n    quantityAttributesVariant\n    itemCardRatingVariant\n    lowStockVariant\n    fullBleedImageVariant\n    itemCardHideQuickAddPriceVariant\n    trackingProperties\n    servingSizeString\n    requestAddString\n  }\n}\nfragment Quantity on ItemsQuantityAttributes {\n  __typename\n  increment\n  initial\n  max\n  min\n  quantityType\n  viewSection {\n    __typename\n    unitString\n    maxedOutString\n    minReachedString\n    variableWeightDisclaimerString\n    iconUnitTypeVisibilityVariant\n    stepperUnitTypeVisibilityVariant\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}")
        /**
         * Shared by all instances. The returned string matches the operation name declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "YourItemsCategory"
            }
        }
    }

    /**
     * Passes this operation to the composer, which reads operationId, queryDocument and variables
     * as the two flags ask and writes them into one request body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["retailerInventorySessionToken"] = retailerInventorySessionToken
            // Input.defined tells an omitted id from an explicit null. Input.absent() leaves the
            // "id" key out of the map entirely, while Input.fromNullable(null) is defined and puts
            // "id" to null.
            if (id.defined) {
                result["id"] = id.value
            }
            // The two required variables are written unconditionally, so the map always holds at
            // least two keys and at most three.
            result["numberOfItems"] = numberOfItems
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same keys under the same defined rule as valueMap, so the JSON body and
            // the map agree.
            return InputFieldMarshaller { writer ->
                writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
                if (id.defined) {
                    // Sent through the CustomType.ID adapter from the ScalarTypeAdapters, not as a
                    // plain string.
                    writer.writeCustom("id", CustomType.ID, id.value)
                }
                writer.writeInt("numberOfItems", numberOfItems)
            }
        }
    }

    /**
     * Returns the data unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? {
        return (data)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * A fixed identifier string. It does not depend on the variables, so every instance returns
     * the same value.
     */
    override fun operationId(): String {
        return "92385c3637c3b525a16d94d862ad4ad94c9272b29b207d62eefd5c264f37b0c1"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Reads the tree top down, and each readX call picks its field by index from the matching
        // RESPONSE_FIELDS array, so reordering an array breaks reading. Every field is declared
        // non-null, and the !! checks throw NullPointerException if the reply lacks one. readList
        // gives List<Item?>, and map { it!! } turns it into List<Item>, throwing if any entry is
        // null.
        return ResponseFieldMapper<Data> { reader ->
            Data(
                    yourItemsCategory = reader.readObject<YourItemsCategory>(Data.RESPONSE_FIELDS[0]) { reader ->
                        YourItemsCategory(
                                __typename = reader.readString(YourItemsCategory.RESPONSE_FIELDS[0])!!,
                                items = reader.readList<Item>(YourItemsCategory.RESPONSE_FIELDS[1]) { reader ->
                                    reader.readObject<Item> { reader ->
                                        Item(
                                                __typename = reader.readString(Item.RESPONSE_FIELDS[0])!!,
                                                fragments = Item.Fragments(
                                                        itemData = reader.readFragment<ItemData>(Item.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                                            ItemData.invoke(reader)
                                                        }!!
                                                )
                                        )
                                    }
                                }!!.map { it!! },
                                viewSection = reader.readObject<ViewSection>(YourItemsCategory.RESPONSE_FIELDS[2]) { reader ->
                                    ViewSection(
                                            __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                                            trackingProperties = (reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField))!!
                                    )
                                }!!
                        )
                    }!!
            )
        }

    }

    override fun toString(): String {
        return "YourItemsCategoryQuery(retailerInventorySessionToken=$retailerInventorySessionToken, id=$id, numberOfItems=$numberOfItems)"
    }

    /**
     * Folds the fields with the usual 31 multiplier over the same three fields equals compares.
     * For example, token hash h, id hash i and numberOfItems 5 give (31*h + i)*31 + 5.
     */
    override fun hashCode(): Int {
        var result = retailerInventorySessionToken.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + numberOfItems
        return result
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is YourItemsCategoryQuery) return false

        if (retailerInventorySessionToken != other.retailerInventorySessionToken) return false
        if (id != other.id) return false
        return numberOfItems == other.numberOfItems
    }

    /**
     * The root of the reply. Its only field is the required yourItemsCategory object.
     */
    class Data(
        val yourItemsCategory: YourItemsCategory
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the category object under RESPONSE_FIELDS[0], the same entry the mapper reads
            // it from.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(Data.RESPONSE_FIELDS[0], yourItemsCategory.marshaller())
            }
        }

        override fun toString(): String {
            return "Data(yourItemsCategory=$yourItemsCategory)"
        }

        override fun hashCode(): Int {
            return yourItemsCategory.hashCode()
        }

        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (yourItemsCategory != other.yourItemsCategory) return false
            return true
        }

        companion object {
            /**
             * The arguments map marks both arguments as "Variable" kinds naming the query's
             * variables, so their values come from variables() when the field is resolved, not
             * from literals. numberOfItems is not listed here because it belongs to the nested
             * items field.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "yourItemsCategory",
                    "yourItemsCategory",
                    mapOf<String, Any>(
                        "retailerInventorySessionToken" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "retailerInventorySessionToken"
                        ),
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "id"
                        )
                    ),
                    false,
                    listOf()
                )
            )
        }
    }

    /**
     * Holds the category's __typename, its item list and its tracking view section, all required.
     */
    class YourItemsCategory(
        val __typename: String,
        val items: List<Item>,
        val viewSection: ViewSection
    ) {
        override fun toString(): String {
            return "YourItemsCategory(__typename=$__typename, items=$items, viewSection=$viewSection)"
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + items.hashCode()
            result = 31 * result + viewSection.hashCode()
            return result
        }

        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is YourItemsCategory) return false

            if (__typename != other.__typename) return false
            if (items != other.items) return false
            if (viewSection != other.viewSection) return false
            return true
        }

        companion object {
            /**
             * Order is __typename, items, viewSection, which is index 0, 1 and 2. The mapper and
             * marshaller both rely on this order.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "items",
                    "items",
                    mapOf<String, Any>(
                        "first" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "numberOfItems"
                        )
                    ),
                    false,
                    null
                ),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(YourItemsCategory.RESPONSE_FIELDS[0], __typename)
                // The list writer calls back with the list and a per-element writer. The null
                // check covers the callback's nullable parameter, and each item then writes itself
                // as an object.
                writer.writeList(
                    YourItemsCategory.RESPONSE_FIELDS[1],
                    items
                ) { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.writeObject(item.marshaller())
                        }
                    }
                }
                // Written last, matching its index 2 position.
                writer.writeObject(YourItemsCategory.RESPONSE_FIELDS[2], viewSection.marshaller())
            }
        }
    }

    /**
     * One entry of the list. Beyond __typename, its data lives only in the ItemData fragment.
     */
    class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Item.RESPONSE_FIELDS[0], __typename)
                // writeFragment writes ItemData's fields into this same object rather than under a
                // nested key, mirroring how the fragment was spread in the query.
                writer.writeFragment(fragments.itemData.marshaller())
            }
        }

        override fun toString(): String {
            return "Item(__typename=$__typename, fragments=$fragments)"
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        companion object {
            /**
             * The mapper reads __typename from index 0 of this array.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Groups the fragments that apply to an item. Only ItemData is spread on items in the
         * query, so itemData is the only one held.
         */
        class Fragments(
            val itemData: ItemData
        ) {
            override fun toString(): String {
                return "Fragments(itemData=$itemData)"
            }

            override fun hashCode(): Int {
                var result = itemData.hashCode()
                return result
            }

            override fun equals(other: kotlin.Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (itemData != other.itemData) return false
                return true
            }

            companion object {
                /**
                 * The fragment entry is read from the same JSON object as the item itself, so
                 * ItemData is built from the item's own fields.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * Carries the category-level trackingProperties, a JSON value wrapped in ICGraphQLMapWrapper.
     */
    class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(ViewSection.RESPONSE_FIELDS[0], __typename)
                // The cast is needed because writeCustom takes a CustomTypeField. It holds only
                // while index 1 stays a forCustomType entry, and otherwise a ClassCastException is
                // thrown here and in the mapper.
                writer.writeCustom(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
            }
        }

        override fun toString(): String {
            return "ViewSection(__typename=$__typename, trackingProperties=$trackingProperties)"
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + trackingProperties.hashCode()
            return result
        }

        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is ViewSection) return false

            if (__typename != other.__typename) return false
            if (trackingProperties != other.trackingProperties) return false
            return true
        }

        companion object {
            /**
             * trackingProperties is declared as the JSON custom type, so the reader and writer
             * convert it through the adapter registered for CustomType.JSON.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "trackingProperties",
                    "trackingProperties",
                    null,
                    false,
                    CustomType.JSON,
                    listOf()
                )
            )
        }
    }
}
