/*
 * Defines a GraphQL query that takes a list of product ids and a zone id and fetches, for each
 * retailer product, its ids, name, optional size, image and tracking data. The `variables` object
 * turns the two constructor values into request variables. `responseFieldMapper` reads the reply
 * into a tree: Data, then RetailerProduct, then ViewSection, then RetailerProductImage, then the
 * ImageModel fragment. Each marshaller writes that tree back out. Every step indexes its class's
 * RESPONSE_FIELDS array by position. Those positions must stay in step with the reader, the
 * marshaller and the selections in QUERY_DOCUMENT.
 */
package com.instacart.client.crossretailerproductimages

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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Being a data class, two queries with equal ids and zoneId compare equal. Both values go out as
 * GraphQL ID variables.
 */
data class CrossRetailerProductImagesQuery(
  val ids: List<String>,
  val zoneId: String
) : Query<CrossRetailerProductImagesQuery.Data, CrossRetailerProductImagesQuery.Data, Operation.Variables>, ICApolloOperation<CrossRetailerProductImagesQuery.Data, CrossRetailerProductImagesQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed hash constant rather than computing one from the document text, so it must
   * be kept in step with QUERY_DOCUMENT by hand.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to the library composer with this operation. The two flags decide whether the body
   * carries the persisted-query hash, the full document, or both.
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
   * Returns the parsed data unchanged, so the wrapped and unwrapped data types are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Parses top-down in field order. Every `!!` turns a null in a non-null field into a
   * NullPointerException that fails the whole parse, and `size` is the only field allowed to be
   * null. The closing `map { it!! }` also rejects null entries inside the product list.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(retailerProducts = responseReader.readList(Data.RESPONSE_FIELDS[0]) { reader ->
      reader.readObject { reader1 ->
        RetailerProduct(
            __typename = reader1.readString(RetailerProduct.RESPONSE_FIELDS[0])!!,
            id = reader1.readCustomType<String>(RetailerProduct.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            name = reader1.readString(RetailerProduct.RESPONSE_FIELDS[2])!!,
            retailerId = reader1.readCustomType<String>(RetailerProduct.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
            productId = reader1.readCustomType<String>(RetailerProduct.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
            size = reader1.readString(RetailerProduct.RESPONSE_FIELDS[5]),
            viewSection = reader1.readObject<ViewSection>(RetailerProduct.RESPONSE_FIELDS[6]) { reader2 ->
              ViewSection(
                  __typename = reader2.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                  retailerProductImage = reader2.readObject<RetailerProductImage>(ViewSection.RESPONSE_FIELDS[1]) { reader3 ->
                    RetailerProductImage(
                        __typename = reader3.readString(RetailerProductImage.RESPONSE_FIELDS[0])!!,
                        fragments = RetailerProductImage.Fragments(
                            imageModel = reader3.readFragment<ImageModel>(RetailerProductImage.Fragments.RESPONSE_FIELDS[0]) {
                              // Hands the fragment's reader to ImageModel, which parses its own
                              // fields (altText, height, width, templateUrl, url).
                              ImageModel.invoke(it)
                            }!!
                        )
                    )
                  }!!,
                  trackingProperties = reader2.readCustomType<ICGraphQLMapWrapper>(
                      ViewSection.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField
                  )!!
              )
            }!!
        )
      }
    }!!.map { it!! })
  }

  /**
   * Returns the single `variables` instance built when the query was constructed, not a fresh one
   * per call.
   */
  override fun variables(): Operation.Variables = variables

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. Its keys match the `$ids` and `$zoneId` names declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["ids"] = ids
      result["zoneId"] = zoneId
      return result
    }

    // Writes ids as a list in their given order, each item as CustomType.ID. For example, ids
    // ["a","b"] become a two-element ID list.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeList("ids") { listItemWriter ->
        this@CrossRetailerProductImagesQuery.ids.forEach { item ->
          listItemWriter.writeCustom(CustomType.ID, item)
        }
      }
      // zoneId is a single ID scalar that the schema marks non-null.
      writer.writeCustom("zoneId", CustomType.ID, this@CrossRetailerProductImagesQuery.zoneId)
    }
  }

  /**
   * Root of the response, holding the `retailerProducts` list in server order.
   */
  data class Data(
    val retailerProducts: List<RetailerProduct>
  ) : Operation.Data {
    /**
     * The `value?.` guard is defensive only: retailerProducts is non-null, so every element's own
     * marshaller is always called.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], retailerProducts) { value, listItemWriter -> value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      } }
    }

    companion object {
      /**
       * The argument map points at variables by name rather than by value, so one field definition
       * serves every ids/zoneId pair.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("retailerProducts", "retailerProducts", mapOf<String, Any>(
                "ids" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "ids"),
                "zoneId" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "zoneId")
            ), false, listOf())
      )
    }
  }

  /**
   * One product from the reply. Its id, retailerId and productId are ID scalars read as String.
   */
  data class RetailerProduct(
    val __typename: String,
    val id: String,
    val name: String,
    val retailerId: String,
    val productId: String,
    val size: String?,
    val viewSection: ViewSection
  ) {
    /**
     * Writes the fields in the same index order the mapper reads them, so a marshal-then-parse
     * round trip lines up.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, retailerId)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, productId)
      writer.writeString(RESPONSE_FIELDS[5], size)
      writer.writeObject(RESPONSE_FIELDS[6], viewSection.marshaller())
    }

    companion object {
      /**
       * The fourth argument is the nullable flag: only `size` passes true, which matches the
       * mapper reading it without `!!`.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
          ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, null),
          ResponseField.forString("size", "size", null, true, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * Display section of a product, pairing its image with a map of tracking properties.
   */
  data class ViewSection(
    val __typename: String,
    val retailerProductImage: RetailerProductImage,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], retailerProductImage.marshaller())
      // trackingProperties is a JSON custom scalar held in ICGraphQLMapWrapper, read and written
      // through the CustomType.JSON field.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, trackingProperties)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("retailerProductImage", "retailerProductImage", null, false, null),
          ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON,
              null)
      )
    }
  }

  data class RetailerProductImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes `__typename`, then marshals the fragment into the same writer. The image fields
     * therefore sit beside `__typename` instead of under a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      /**
       * writeFragment inlines ImageModel's own fields, which mirrors how the mapper reads the
       * fragment from the same object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(imageModel.marshaller())
      }

      companion object {
        /**
         * A fragment entry on `__typename` with no type conditions, so the ImageModel fragment is
         * always read.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "e25a5109870ed89062a9093e90aa1bcba354e78c8c7110f79cb613cd2f1d256a"

    /**
     * trimMargin strips the leading `|` margins before minifying. `${'$'}` produces a literal
     * dollar sign inside the raw string, so `$ids` and `$zoneId` reach the document as GraphQL
     * variables. The document is minified once, when the companion object is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query CrossRetailerProductImages(${'$'}ids: [ID!]!, ${'$'}zoneId: ID!) {
        |  retailerProducts(ids: ${'$'}ids, zoneId: ${'$'}zoneId) {
        |    __typename
        |    id
        |    name
        |    retailerId
        |    productId
        |    size
        |    viewSection {
        |      __typename
        |      retailerProductImage {
        |        __typename
        |        ...ImageModel
        |      }
        |      trackingProperties
        |    }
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
        """.trimMargin()
        )

    /**
     * Returns the same name as the `query CrossRetailerProductImages` declaration in the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CrossRetailerProductImages"
    }
  }
}
