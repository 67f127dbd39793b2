/*
 * Defines an Apollo GraphQL query that takes a retailer inventory session token, an ingredient
 * string and a product limit, and returns text-ingredient products with their item ids, items
 * (read through the ItemData fragment) and product quantities. The query object hands the Apollo
 * runtime its document, name, identifier, variables and request body. responseFieldMapper turns a
 * response into the nested Data, TextIngredientProduct, Item and ProductQuantity classes, and
 * Data.marshaller writes that tree back in the same field order. Each nested class keeps a
 * RESPONSE_FIELDS array whose indexes the reader and writer share, so the arrays, the mapper and
 * the marshaller must change together.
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * The three constructor values are the only inputs: they feed the variables object and so every
 * argument in QUERY_DOCUMENT. As a data class, equality and hashing use just these three, so two
 * queries with the same token, ingredient and limit compare equal.
 */
data class TextIngredientProductQuery(
  val retailerInventorySessionToken: String,
  val ingredient: String,
  val productLimit: Int
) : Query<TextIngredientProductQuery.Data, TextIngredientProductQuery.Data, Operation.Variables>, ICApolloOperation<TextIngredientProductQuery.Data, TextIngredientProductQuery.Data, Operation.Variables> {

  /**
   * Fixed identifier returned on every call. It is tied to this exact operation, so it must be
   * kept in step with QUERY_DOCUMENT whenever the document changes.
   */
  override fun operationId(): String =
      "a3963804e7c124d00d6533cee826de23bea0c08c69cf0669ba676308b8961dad"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type here, so the parsed value passes through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper object is built on each call; it holds no state and only reads from the
   * ResponseReader it is given.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      /**
       * Fields are read by index from the RESPONSE_FIELDS arrays, so each index here must name the
       * same field the marshaller writes at that index. Every field marked non-null is forced with
       * !!, so a null __typename, common, ingredientId or any of the three inner lists (or a null
       * element in them) throws instead of yielding a partial product. The outer list alone may be
       * null; it then stays null, while a null element inside it still throws. Each Item and
       * ProductQuantity reads its fragment from the same object, so the fragment sees that
       * object's fields.
       */
      override fun map(responseReader: ResponseReader): Data {
        // Reads every product together with its item ids, items and product quantities
        val textIngredientProducts = responseReader.readList<TextIngredientProduct>(Data.RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<TextIngredientProduct> { reader ->
            TextIngredientProduct(reader.readString(TextIngredientProduct.RESPONSE_FIELDS[0])!!, reader.readBoolean(TextIngredientProduct.RESPONSE_FIELDS[1])!!, reader.readCustomType<String>(TextIngredientProduct.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!, reader.readList<String>(TextIngredientProduct.RESPONSE_FIELDS[3]) { reader -> reader.readCustomType<String>(CustomType.ID) }!!.map { it!! }, reader.readList<Item>(TextIngredientProduct.RESPONSE_FIELDS[4]) { reader -> reader.readObject { reader -> Item(reader.readString(Item.RESPONSE_FIELDS[0])!!, Item.Fragments((reader.readFragment<ItemData>(Item.Fragments.RESPONSE_FIELDS[0]) { reader -> ItemData.invoke(reader) })!!)) } }!!.map { it!! }, reader.readList<ProductQuantity>(TextIngredientProduct.RESPONSE_FIELDS[5]) { reader -> reader.readObject { reader -> ProductQuantity(reader.readString(ProductQuantity.RESPONSE_FIELDS[0])!!, ProductQuantity.Fragments((reader.readFragment<com.instacart.client.recipedetails.fragment.ProductQuantity>(ProductQuantity.Fragments.RESPONSE_FIELDS[0]) { reader -> com.instacart.client.recipedetails.fragment.ProductQuantity.invoke(reader) })!!)) } }!!.map { it!! })
          }
        }?.map { it!! }
        // textIngredientProducts is null when the response field was null, and an empty list when
        // the server sent an empty array.
        return Data(textIngredientProducts)
      }
    }
  }

  /**
   * The two flags and the scalar adapters are passed through untouched; this class adds no body
   * logic of its own.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * The nullable list matches the outer field being declared optional in RESPONSE_FIELDS and
   * nullable in the mapper.
   */
  data class Data(val textIngredientProducts: List<TextIngredientProduct>?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Writes the tree in the same order and with the same indexes the mapper reads, so mapping a
      // response and marshalling the result gives back the same field set. A null list is still
      // passed to writeList; the forEach is skipped, so no elements are written.
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], textIngredientProducts) { list, listItemWriter ->
          list?.forEach { listitem ->
            listItemWriter.writeObject(object : ResponseFieldMarshaller {
              override fun marshal(writer: ResponseWriter){
                writer.writeString(TextIngredientProduct.RESPONSE_FIELDS[0], listitem.__typename)
                writer.writeBoolean(TextIngredientProduct.RESPONSE_FIELDS[1], listitem.common)
                // ingredientId goes through the custom-type path with the field's declared ID
                // type, mirroring readCustomType in the mapper.
                writer.writeCustom(TextIngredientProduct.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, listitem.ingredientId)
                // Each item id is written with CustomType.ID, the same type the mapper uses to
                // read them.
                writer.writeList(TextIngredientProduct.RESPONSE_FIELDS[3], listitem.itemIds) { list, listItemWriter ->
                  list?.forEach { listitem ->
                    listItemWriter.writeCustom(CustomType.ID, listitem)
                  }
                }
                writer.writeList(TextIngredientProduct.RESPONSE_FIELDS[4], listitem.items) { list, listItemWriter ->
                  list?.forEach { listitem ->
                    listItemWriter.writeObject(object : ResponseFieldMarshaller {
                      override fun marshal(writer: ResponseWriter){
                        writer.writeString(Item.RESPONSE_FIELDS[0], listitem.__typename)
                        val fragments = listitem.fragments
                        // The ItemData fragment writes its own fields into this same object
                        // writer, so an Item is written as one flat object holding __typename plus
                        // the fragment's fields, matching how the mapper reads it.
                        writer.writeFragment(fragments.itemData.marshaller())
                      }
                    }
                    )
                  }
                }
                writer.writeList(TextIngredientProduct.RESPONSE_FIELDS[5], listitem.productQuantities) { list, listItemWriter ->
                  list?.forEach { listitem ->
                    listItemWriter.writeObject(object : ResponseFieldMarshaller {
                      override fun marshal(writer: ResponseWriter){
                        writer.writeString(ProductQuantity.RESPONSE_FIELDS[0], listitem.__typename)
                        val fragments = listitem.fragments
                        // As with items, the ProductQuantity fragment writes its fields into the
                        // same object as this __typename.
                        writer.writeFragment(fragments.productQuantity.marshaller())
                      }
                    }
                    )
                  }
                }
              }
            }
            )
          }
        }
      }
    }

    companion object {
      /**
       * Each argument points to an operation variable by name. The runtime resolves it from
       * variables().valueMap(), so with productLimit = 5 the field is called with productLimit 5.
       * The true marks the field as optional, matching Data's nullable list.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList(
          "textIngredientProducts",
          "textIngredientProducts",
          mapOf(
            "retailerInventorySessionToken" to mapOf("kind" to "Variable", "variableName" to "retailerInventorySessionToken"),
            "ingredient" to mapOf("kind" to "Variable", "variableName" to "ingredient"),
            "productLimit" to mapOf("kind" to "Variable", "variableName" to "productLimit")
          ),
          true,
          null
        ))
    }
  }

  data class TextIngredientProduct(
    val __typename: String,
    val common: Boolean,
    val ingredientId: String,
    val itemIds: List<String>,
    val items: List<Item>,
    val productQuantities: List<ProductQuantity>
  ) {
    companion object {
      /**
       * The indexes are the positional contract for the mapper and marshaller: 0 typename, 1
       * common, 2 ingredientId, 3 itemIds, 4 items, 5 productQuantities.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("common", "common", null, false, null),
          ResponseField.forCustomType("ingredientId", "ingredientId", null, false, CustomType.ID, null),
          ResponseField.forList("itemIds", "itemIds", null, false, null),
          ResponseField.forList("items", "items", mapOf(
            "first" to mapOf("kind" to "Variable", "variableName" to "productLimit")
          ), false, null),
          ResponseField.forList("productQuantities", "productQuantities", null, false, null))
    }
  }

  data class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      /**
       * Only index 0 is read and written by the mapper and marshaller of this file; the fragment
       * is reached through Fragments.RESPONSE_FIELDS instead.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))
    }

    data class Fragments(
      val itemData: ItemData
    ) {
      companion object {
        /**
         * readFragment uses this entry to hand the current object's reader to ItemData.invoke,
         * which builds the fragment from the fields selected by ...ItemData.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))
      }
    }
  }

  data class ProductQuantity(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      /**
       * Only index 0 is used here; the fragment entry lives in Fragments.RESPONSE_FIELDS.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))
    }

    data class Fragments(
      val productQuantity: com.instacart.client.recipedetails.fragment.ProductQuantity
    ) {
      companion object {
        /**
         * Same pattern as Item.Fragments: the reader for this object is passed to the
         * recipedetails ProductQuantity fragment's invoke.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))
      }
    }
  }

  companion object {
    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "textIngredientProduct"
      }
    }

    /**
     * Built once when the companion loads. trimMargin strips the leading bars, and ${'$'} yields a
     * literal dollar sign where a bare one would start a Kotlin template. The document has to
     * define every fragment it spreads, including those nested in ItemData (Quantity, ImageModel,
     * TrackingEvent), or the server rejects it. The variable types are non-null, matching the
     * non-null Kotlin properties.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query textIngredientProduct(${'$'}retailerInventorySessionToken: String!, ${'$'}ingredient:String!, ${'$'}productLimit: Int!) {
        |  textIngredientProducts(retailerInventorySessionToken:${'$'}retailerInventorySessionToken, ingredient: ${'$'}ingredient, productLimit: ${'$'}productLimit) {
        |    __typename
        |    common
        |    ingredientId
        |    itemIds
        |    items(first: ${'$'}productLimit) {
        |      __typename
        |      ...ItemData
        |    }
        |    productQuantities {
        |      __typename
        |      ...ProductQuantity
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
        |fragment ProductQuantity on RecipesProductQuantity {
        |  __typename
        |  productId
        |  quantity
        |  quantityType
        |}
        """.trimMargin())
  }

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the variable names in QUERY_DOCUMENT and the variableName entries in the
    // RESPONSE_FIELDS argument maps, or those arguments resolve to nothing.
    override fun valueMap(): Map<String, Any> {
      return mapOf<String, Any>(
        "retailerInventorySessionToken" to retailerInventorySessionToken,
        "ingredient" to ingredient,
        "productLimit" to productLimit
        )
    }

    // Writes the same three values as valueMap, with typed writers: both strings as strings and
    // productLimit as an int, matching String! and Int! in the document.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
        writer.writeString("ingredient", ingredient)
        writer.writeInt("productLimit", productLimit)
      }
    }
  }
}
