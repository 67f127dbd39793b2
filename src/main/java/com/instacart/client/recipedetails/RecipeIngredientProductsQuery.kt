/*
 * Defines a GraphQL query that fetches, for one recipe, each ingredient's product quantities and
 * up to productLimit item records, and turns the JSON response into typed objects. The three
 * constructor arguments become the operation's variables. QUERY_DOCUMENT, OPERATION_NAME and
 * operationId identify the request, and composeRequestBody packs them with the variables into the
 * request body. On the way back, responseFieldMapper walks the response with a reader and builds
 * Data, then IngredientProduct, then ProductQuantity and Item, each of which hands its shared
 * fields to a fragment class. Every nested class can also write itself back out through its
 * marshaller, using the same RESPONSE_FIELDS array that drives reading, so the index order in each
 * array has to match both paths.
 */
package com.instacart.client.recipedetails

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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * The query is an immutable value: its only state is the three constructor arguments, and equals,
 * hashCode and toString are all derived from them.
 */
class RecipeIngredientProductsQuery(
  val recipeId: String,
  val retailerInventorySessionToken: String,
  val productLimit: Int
) : Query<RecipeIngredientProductsQuery.Data, RecipeIngredientProductsQuery.Data, Operation.Variables>, ICApolloOperation<RecipeIngredientProductsQuery.Data, RecipeIngredientProductsQuery.Data, Operation.Variables> {

    companion object {
        /**
         * ${'$'} puts a literal dollar sign into the string, so $recipeId and the other variables
         * reach the server instead of being read as Kotlin templates. trimMargin strips everything
         * up to each '|', and minify then compacts the text. The document has to carry every
         * fragment it spreads, including ImageModel, Quantity and TrackingEvent, which are reached
         * only through ItemData.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
"""
  |query RecipeIngredientProducts(${'$'}recipeId: ID!, ${'$'}retailerInventorySessionToken: String!, ${'$'}productLimit: Int!) {
  |  ingredientProducts(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, recipeId: ${'$'}recipeId, productLimit: ${'$'}productLimit) {
  |    __typename
  |    ingredientId
  |    productQuantities {
  |      __typename
  |      ...ProductQuantity
  |    }
  |    items(first: ${'$'}productLimit) {
  |      __typename
  |      ...ItemData
  |    }
  |  }
  |}
  |fragment ProductQuantity on RecipesProductQuantity {
  |  __typename
  |  productId
  |  quantity
  |  quantityType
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
  """.trimMargin())
        /**
         * Returns the same name as the query declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "RecipeIngredientProducts"
            }
        }
    }

    /**
     * Marked transient so that JVM serialization of the query skips this anonymous object, which
     * holds a reference back to the query's properties.
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
            // Builds a new map on each call, with keys that match the $-variable names in
            // QUERY_DOCUMENT. productLimit is stored once but is used twice in the document: as an
            // argument of ingredientProducts and as the first: page size of items.
            override fun valueMap(): Map<String, Any> {
                val result = mutableMapOf<String, Any>()
                result["recipeId"] = recipeId
                result["retailerInventorySessionToken"] = retailerInventorySessionToken
                result["productLimit"] = productLimit
                return result
            }

            override fun marshaller(): InputFieldMarshaller {
                // recipeId is written through the ID custom scalar because the document declares
                // it as ID!, while the token is a plain String and the limit a plain Int.
                return InputFieldMarshaller { writer ->
                    writer.writeCustom("recipeId", CustomType.ID, recipeId)
                    writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
                    writer.writeInt("productLimit", productLimit)
                }
            }
        }

    /**
     * Delegates entirely to the library composer, which takes the document, name, id and variables
     * from this object. The two flags are passed through unchanged.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)

    /**
     * There is no wrapper type, so the parsed Data is returned as is, and null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * A fixed identifier string for this operation, returned unchanged on every call.
     */
    override fun operationId(): String = "355a0621f029d5eaa78fd8141ce837bc18947a0ea7a32d1c2f097e331dced6b4"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the single variables instance created with the query, so its values always follow
     * the constructor arguments.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Reads the response in the same nesting as the document: the ingredientProducts list, then
     * per element its typename, id and two nested lists. Each read uses the matching index in that
     * class's RESPONSE_FIELDS.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<RecipeIngredientProductsQuery.Data> {
        // The outer list is declared nullable, so a missing ingredientProducts gives Data(null)
        // through ?.map. A null element inside a present list still throws at it!!.
        return ResponseFieldMapper { responseReader ->
            RecipeIngredientProductsQuery.Data(
                responseReader.readList<IngredientProduct>(Data.RESPONSE_FIELDS[0]) {
                    // Each list element is an object, read with a reader scoped to that element;
                    // the inner reader shadows the outer one.
                    it.readObject<IngredientProduct> { reader ->
                        IngredientProduct(
                            __typename = reader.readString(RecipeIngredientProductsQuery.IngredientProduct.RESPONSE_FIELDS[0])!!, 
                            ingredientId = reader.readCustomType<String>(RecipeIngredientProductsQuery.IngredientProduct.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, 
                            productQuantities = reader.readList<ProductQuantity>(RecipeIngredientProductsQuery.IngredientProduct.RESPONSE_FIELDS[2]) {
                                // productQuantities and items are non-null in the schema: a
                                // missing list or a null element makes the !! calls throw a
                                // NullPointerException instead of producing a partial result.
                                it.readObject<ProductQuantity> { reader ->
                                    ProductQuantity(
                                        __typename = reader.readString(RecipeIngredientProductsQuery.ProductQuantity.RESPONSE_FIELDS[0])!!, 
                                        fragments = ProductQuantity.Fragments(
                                            productQuantity = (reader.readFragment(RecipeIngredientProductsQuery.ProductQuantity.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                                com.instacart.client.recipedetails.fragment.ProductQuantity(reader)
                                            })!!
                                        )
                                    )
                                }
                            }!!.map { it!! }, 
                            items = reader.readList<Item>(RecipeIngredientProductsQuery.IngredientProduct.RESPONSE_FIELDS[3]) {
                                // Each item's fields are read as a whole by the ItemData fragment
                                // from the same object as __typename. If readFragment yields null,
                                // the !! throws.
                                it.readObject<Item> { reader ->
                                    Item(
                                        __typename = reader.readString(RecipeIngredientProductsQuery.Item.RESPONSE_FIELDS[0])!!, 
                                        fragments = Item.Fragments(
                                            itemData = (reader.readFragment(RecipeIngredientProductsQuery.Item.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                                ItemData(reader)
                                            })!!
                                        )
                                    )
                                }
                            }!!.map { it!! }
                        )
                    }
                }?.map { it!! }
            )
        }
    }

    override fun toString(): String {
        return "RecipeIngredientProductsQuery(recipeId=$recipeId, retailerInventorySessionToken=$retailerInventorySessionToken, productLimit=$productLimit)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipeIngredientProductsQuery) return false
        // Compares all three arguments, which keeps equals consistent with hashCode below.
        return recipeId == other.recipeId && retailerInventorySessionToken == other.retailerInventorySessionToken && productLimit == other.productLimit
    }

    override fun hashCode(): Int {
        var result = recipeId.hashCode()
        result = result * 31 + retailerInventorySessionToken.hashCode()
        // Combines the fields with the usual multiply-by-31 scheme. For example, if the first two
        // steps give h, the result is h * 31 + productLimit, so productLimit 5 adds exactly 5 to h
        // * 31.
        result = result * 31 + productLimit
        return result
    }

    /**
     * Root of the response. The list is null when the server returned no ingredientProducts field
     * value.
     */
    class Data(
        val ingredientProducts: List<IngredientProduct>?
    ) : Operation.Data {

        companion object {
            /**
             * The argument map records which query variables feed the field, not their values, so
             * field keys can be resolved against the variables at runtime. The true flag marks the
             * field as nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("ingredientProducts", "ingredientProducts", mapOf<String, Any>("retailerInventorySessionToken" to mapOf<String, Any>("kind" to "Variable", "variableName" to "retailerInventorySessionToken"), "recipeId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "recipeId"), "productLimit" to mapOf<String, Any>("kind" to "Variable", "variableName" to "productLimit")
                ), true, emptyList())
            )
        }

        /**
         * writeList receives the possibly null list. value?.forEach writes no elements for null,
         * and each element marshals itself as a nested object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
             writer ->
            writer.writeList(RESPONSE_FIELDS[0], ingredientProducts) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        override fun toString(): String {
            return "Data(ingredientProducts=$ingredientProducts)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return ingredientProducts == other.ingredientProducts
        }

        override fun hashCode(): Int {
            // A null list hashes to 0, which matches equals treating two null lists as equal.
            var result = ingredientProducts?.hashCode() ?: 0
            return result
        }
    }

    /**
     * One ingredient with its product quantities and items. All four fields are non-null, as
     * enforced by the !! calls in the mapper.
     */
    class IngredientProduct(
        val __typename: String,
        val ingredientId: String,
        val productQuantities: List<ProductQuantity>,
        val items: List<Item>
    ) {

        companion object {
            /**
             * Indices 0 to 3 are read in this order by the mapper and written in the same order by
             * marshaller. The items entry records that its first: argument comes from the
             * productLimit variable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("ingredientId", "ingredientId", null, false, CustomType.ID, null),
                ResponseField.forList("productQuantities", "productQuantities", null, false, null),
                ResponseField.forList("items", "items", mapOf<String, Any>("first" to mapOf<String, Any>("kind" to "Variable", "variableName" to "productLimit")
                ), false, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
             writer ->
            writer.writeString(RESPONSE_FIELDS[0], `__typename`)
            // The cast is needed because writeCustom takes a CustomTypeField, and index 1 is built
            // with forCustomType for the ID scalar.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, ingredientId)
            writer.writeList(RESPONSE_FIELDS[2], productQuantities) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[3], items) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        override fun toString(): String {
            return "IngredientProduct(__typename=$__typename, ingredientId=$ingredientId, productQuantities=$productQuantities, items=$items)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IngredientProduct) return false
            return __typename == other.__typename && ingredientId == other.ingredientId && productQuantities == other.productQuantities && items == other.items
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + ingredientId.hashCode()
            result = result * 31 + productQuantities.hashCode()
            result = result * 31 + items.hashCode()
            return result
        }
    }

    /**
     * Wraps one item. Beyond its __typename, the item's data lives only in fragments.itemData.
     */
    class Item(
        val __typename: String,
        val fragments: Fragments
    ) {

        companion object {
            /**
             * Index 0 is the __typename read and written by this class.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
             writer ->
            writer.writeString(RESPONSE_FIELDS[0], `__typename`)
            // The fragment's marshaller writes into the same writer, so the ItemData fields end up
            // in this item's object rather than in a nested one.
            fragments.marshaller().marshal(writer)
        }

        override fun toString(): String {
            return "Item(__typename=$__typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Item) return false
            return __typename == other.__typename && fragments == other.fragments
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + fragments.hashCode()
            return result
        }

        /**
         * Holds the ItemData fragment, which is parsed from the same JSON object as the enclosing
         * Item.
         */
        class Fragments(
            val itemData: ItemData
        ) {

            companion object {
                /**
                 * A fragment entry keyed on __typename. The mapper passes it to readFragment to
                 * read the fragment from the current object.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }

            /**
             * writeFragment merges the fragment's own fields into the current object being
             * written.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                 writer ->
                writer.writeFragment(itemData.marshaller())
            }

            override fun toString(): String {
                return "Fragments(itemData=$itemData)"
            }

            override fun equals(other: Any?): Boolean {
                if(this === other) return true
                if(other !is Fragments) return false
                return itemData == other.itemData
            }

            override fun hashCode(): Int {
                var result = itemData.hashCode()
                return result
            }
        }
    }

    /**
     * Wraps one product quantity, whose productId, quantity and quantityType are reached through
     * fragments.productQuantity.
     */
    class ProductQuantity(
        val __typename: String,
        val fragments: Fragments
    ) {

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
             writer ->
            writer.writeString(RESPONSE_FIELDS[0], `__typename`)
            // Same pattern as Item: the fragment writes its fields into this object, after
            // __typename.
            fragments.marshaller().marshal(writer)
        }

        override fun toString(): String {
            return "ProductQuantity(__typename=$__typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is ProductQuantity) return false
            return __typename == other.__typename && fragments == other.fragments
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + fragments.hashCode()
            return result
        }

        /**
         * The fully qualified type separates the fragment class from this enclosing
         * ProductQuantity, which has the same simple name.
         */
        class Fragments(
            val productQuantity: com.instacart.client.recipedetails.fragment.ProductQuantity
        ) {

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }

            /**
             * Writes the fragment's productId, quantity and quantityType into the enclosing object
             * through writeFragment.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                 writer ->
                writer.writeFragment(productQuantity.marshaller())
            }

            override fun toString(): String {
                return "Fragments(productQuantity=$productQuantity)"
            }

            override fun equals(other: Any?): Boolean {
                if(this === other) return true
                if(other !is Fragments) return false
                return productQuantity == other.productQuantity
            }

            override fun hashCode(): Int {
                var result = productQuantity.hashCode()
                return result
            }
        }
    }
}
