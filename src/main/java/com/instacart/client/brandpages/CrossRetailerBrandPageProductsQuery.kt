package com.instacart.client.brandpages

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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.AdsBrandPageInputsAvailableRetailer
import com.instacart.client.graphql.core.type.AdsBrandPageInputsVersionedId
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class CrossRetailerBrandPageProductsQuery(
  val brandPageIdentifier: AdsBrandPageInputsVersionedId,
  val availableRetailers: List<AdsBrandPageInputsAvailableRetailer>,
  val zoneId: String
) : Query<CrossRetailerBrandPageProductsQuery.Data, CrossRetailerBrandPageProductsQuery.Data, Operation.Variables>, ICApolloOperation<CrossRetailerBrandPageProductsQuery.Data, CrossRetailerBrandPageProductsQuery.Data, Operation.Variables> {
  /**
   * The server looks this operation up by this identifier when the document text is not sent, so
   * it must stay in step with QUERY_DOCUMENT. Any edit to the query text or the ImageModel
   * fragment needs a matching new identifier.
   */
  override fun operationId(): String = "bd146fd7046e4fd962f4e8b810abb6270c8d3c5487cd653193650488917efe70"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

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

  override fun variables(): Operation.Variables = variables

  /**
   * Every response is parsed through Data.invoke, which throws on any missing required field
   * rather than returning partial data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader
      ->
    Data.invoke(responseReader)
  }

  /**
   * Data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Kept out of Java serialization of the query object. The map and marshaller below read the
   * constructor properties each time they run, so they always reflect current values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $-variable names declared in QUERY_DOCUMENT and the "variableName"
    // entries in Data.RESPONSE_FIELDS. A mismatch leaves a required variable unset.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("brandPageIdentifier", brandPageIdentifier)
      put("availableRetailers", availableRetailers)
      put("zoneId", zoneId)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // Input objects delegate to their own marshallers. Every retailer in the list is written in
      // order, and an empty list is sent as [].
      it.writeObject("brandPageIdentifier", brandPageIdentifier.marshaller())
      it.writeList("availableRetailers") { listItemWriter ->
        availableRetailers.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }

      // Sent as the ID scalar to match "$zoneId: ID!" in the document, not as a plain string.
      it.writeCustom("zoneId", CustomType.ID, zoneId)
    }
  }

  data class Data(
    val crossRetailerBrandPageProducts: CrossRetailerBrandPageProducts
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], crossRetailerBrandPageProducts.marshaller())
    }

    companion object {
      /**
       * The arguments point at the operation variables rather than literal values, so they resolve
       * against valueMap() at read and cache time.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("crossRetailerBrandPageProducts", "crossRetailerBrandPageProducts", mapOf(
            "brandPageIdentifier" to mapOf(
              "kind" to "Variable",
              "variableName" to "brandPageIdentifier"
            ),
            "availableRetailers" to mapOf(
              "kind" to "Variable",
              "variableName" to "availableRetailers"
            ),
            "zoneId" to mapOf(
              "kind" to "Variable",
              "variableName" to "zoneId"
            )
          ), false, listOf())
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The root field is non-optional. A null crossRetailerBrandPageProducts throws here
        // instead of yielding an empty Data.
        val crossRetailerBrandPageProducts = reader.readObject<CrossRetailerBrandPageProducts>(RESPONSE_FIELDS[0],
            { reader: ResponseReader ->
          CrossRetailerBrandPageProducts.invoke(reader)
        })!!
        return Data(
          crossRetailerBrandPageProducts = crossRetailerBrandPageProducts
        )
      }
    }
  }

  data class CrossRetailerBrandPageProducts(
    val __typename: String,
    val crossRetailerProducts: List<CrossRetailerProduct>,
    val retailerProducts: List<RetailerProduct>
  ) {
    /**
     * Mirrors invoke() field by field so a parsed value can be written back, for example to a
     * cache. value?. only guards the writer's callback; the properties themselves are non-null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], crossRetailerProducts) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }

      it.writeList(RESPONSE_FIELDS[2], retailerProducts) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }

    }

    companion object {
      /**
       * Index order here is what marshaller() and invoke() rely on: 0 is __typename, 1
       * crossRetailerProducts, 2 retailerProducts. The sideload arguments 10 and 12 are fixed
       * literals and must equal the ones written into QUERY_DOCUMENT, or the cache key and the
       * sent query disagree.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("crossRetailerProducts", "crossRetailerProducts", null, false, null),
        ResponseField.forList("retailerProducts", "retailerProducts", mapOf(
            "numRetailersToSideload" to "10",
            "numProductsPerRetailerToSideload" to "12"
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): CrossRetailerBrandPageProducts {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Both the list and each element are required. A null list or a null entry throws
        // NullPointerException. map { it!! } turns List<T?> into List<T>, and an empty list passes
        // through unchanged.
        val crossRetailerProducts = reader.readList(RESPONSE_FIELDS[1], { reader: ResponseReader.ListItemReader ->
          reader.readObject { reader ->
            CrossRetailerProduct.invoke(reader)
          }
        })!!.map { it!! }
        val retailerProducts = reader.readList<RetailerProduct>(RESPONSE_FIELDS[2],
            { reader: ResponseReader.ListItemReader ->
          reader.readObject<RetailerProduct> { reader ->
            RetailerProduct.invoke(reader)
          }
        })!!.map { it!! }
        return CrossRetailerBrandPageProducts(
          __typename = __typename,
          crossRetailerProducts = crossRetailerProducts,
          retailerProducts = retailerProducts
        )
      }
    }
  }

  data class CrossRetailerProduct(
    val __typename: String,
    val retailerId: String,
    val productIds: List<String>,
    val retailerProductIds: List<String>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Index 1 is built with forCustomType, so this cast holds. Reordering RESPONSE_FIELDS
      // without updating the indices here and in invoke() gives a ClassCastException.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, retailerId)
      it.writeList(RESPONSE_FIELDS[2], productIds) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
      }

      it.writeList(RESPONSE_FIELDS[3], retailerProductIds) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
      }

    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
        ResponseField.forList("productIds", "productIds", null, false, null),
        ResponseField.forList("retailerProductIds", "retailerProductIds", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CrossRetailerProduct {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The ID scalar is read as a String. A null retailerId throws rather than producing an
        // empty value.
        val retailerId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val productIds = reader.readList(RESPONSE_FIELDS[2], { reader: ResponseReader.ListItemReader ->
          reader.readCustomType<String>(CustomType.ID)
        })!!.map { it!! }
        val retailerProductIds = reader.readList(RESPONSE_FIELDS[3], { reader: ResponseReader.ListItemReader ->
          reader.readCustomType<String>(CustomType.ID)
        })!!.map { it!! }
        return CrossRetailerProduct(
          __typename = __typename,
          retailerId = retailerId,
          productIds = productIds,
          retailerProductIds = retailerProductIds
        )
      }
    }
  }

  data class RetailerProduct(
    val __typename: String,
    val id: String,
    val name: String,
    val retailerId: String,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Indices 1 and 3 are both ID custom fields. Swapping them would write id under retailerId
      // without any type error.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, retailerId)
      it.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RetailerProduct {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // name is a required plain String. A null name throws.
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val retailerId = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        // viewSection and its nested image are both required, so a product without an image fails
        // the whole response.
        val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[4],
            { reader: ResponseReader ->
          ViewSection.invoke(reader)
        })!!
        return RetailerProduct(
          __typename = __typename,
          id = id,
          name = name,
          retailerId = retailerId,
          viewSection = viewSection
        )
      }
    }
  }

  data class ViewSection(
    val __typename: String,
    val retailerProductImage: RetailerProductImage
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], retailerProductImage.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forObject("retailerProductImage", "retailerProductImage", mapOf(), false, listOf())
      )

      operator fun invoke(reader: ResponseReader): ViewSection {
        // The fields are read in array order. The __typename read comes before the nested object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val retailerProductImage = reader.readObject<RetailerProductImage>(RESPONSE_FIELDS[1],
            { reader: ResponseReader ->
          RetailerProductImage.invoke(reader)
        })!!
        return ViewSection(
          __typename = __typename,
          retailerProductImage = retailerProductImage
        )
      }
    }
  }

  data class RetailerProductImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written inline into this object, not under a nested key,
      // matching how ...ImageModel spreads into retailerProductImage.
      it.writeFragment(fragments.imageModel.marshaller())
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )

        /**
         * The field is typed FRAGMENT under the name __typename. Its !! means a missing ImageModel
         * makes the whole response fail to parse instead of giving an image-less product.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0],
              { reader: ResponseReader ->
            ImageModel.invoke(reader)
          })!!
          return Fragments(
            imageModel = imageModel
          )
        }
      }
    }

    companion object {
      /**
       * Index 0 is the only entry read by invoke(). The fragment fields are read separately
       * through Fragments.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )

      operator fun invoke(reader: ResponseReader): RetailerProductImage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same reader right after __typename, so the ImageModel
        // fields come from this same image object. Fragments.RESPONSE_FIELDS has no conditions, so
        // the fragment is always read and never skipped by type.
        val fragments = Fragments(reader)
        return RetailerProductImage(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * Whitespace is collapsed before sending. Because the identifier above corresponds to the
     * document text, editing this string, including the ImageModel fragment, means the identifier
     * must change too.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query CrossRetailerBrandPageProductsQuery(\$brandPageIdentifier: AdsBrandPageInputsVersionedId!, \$availableRetailers: [AdsBrandPageInputsAvailableRetailer!]!, \$zoneId: ID!) {\n"
          + "  crossRetailerBrandPageProducts(brandPageIdentifier: \$brandPageIdentifier, availableRetailers: \$availableRetailers, zoneId: \$zoneId) {\n"
          + "    __typename\n"
          + "    crossRetailerProducts {\n"
          + "      __typename\n"
          + "      retailerId\n"
          + "      productIds\n"
          + "      retailerProductIds\n"
          + "    }\n"
          + "    retailerProducts(numRetailersToSideload: 10, numProductsPerRetailerToSideload: 12) {\n"
          + "      __typename\n"
          + "      id\n"
          + "      name\n"
          + "      retailerId\n"
          + "      viewSection {\n"
          + "        __typename\n"
          + "        retailerProductImage {\n"
          + "          __typename\n"
          + "          ...ImageModel\n"
          + "        }\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment ImageModel on Image {\n"
          + "  __typename\n"
          + "  altText\n"
          + "  height\n"
          + "  width\n"
          + "  templateUrl\n"
          + "  url\n"
          + "}"
    )

    /**
     * Must equal the operation name in the query header "query
     * CrossRetailerBrandPageProductsQuery".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CrossRetailerBrandPageProductsQuery"
    }
  }
}
