/*
 * Defines one GraphQL query that fetches a product's nutritional information by product id and
 * turns the JSON response into nested immutable Kotlin data classes. The outer class holds the
 * single productId variable and passes it, with the minified query text, operation id and
 * operation name, to Apollo's request body composer. Its response mapper starts parsing at Data,
 * which reads ProductNutritionalInfo, which reads NutritionalInfo, which reads ViewSection. Each
 * nested class pairs a RESPONSE_FIELDS array with an invoke reader and a marshaller writer, and
 * the reader and writer use the same indexes in the same order. Fields marked non-optional are
 * forced with !!, so a null in any of them makes parsing throw. Optional fields stay nullable.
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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * The query has one input, productId. Because this is a data class and productId is its only
 * constructor property, two queries for the same product are equal and have equal hash codes. The
 * variables object below is not part of that equality.
 */
data class ItemsProductNutritionalInfoQuery(
    val productId: String
) : Query<ItemsProductNutritionalInfoQuery.Data, ItemsProductNutritionalInfoQuery.Data, Operation.Variables>, ICApolloOperation<ItemsProductNutritionalInfoQuery.Data, ItemsProductNutritionalInfoQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a map with exactly one entry, keyed "productId". That key matches the $productId
    // variable declared in QUERY_DOCUMENT and the variableName used in Data's field arguments.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["productId"] = this@ItemsProductNutritionalInfoQuery.productId
    }

    // Writes productId as the CustomType.ID scalar, matching the ID! type in the query text. The
    // scalarTypeAdapters passed to composeRequestBody control how that value is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("productId", CustomType.ID, this@ItemsProductNutritionalInfoQuery.productId)
    }
  }

  /**
   * Returns the constant from the companion object. It does not depend on productId, so every
   * instance of this query reports the same id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified text, which was built once when the companion object was initialised, so
   * repeated calls do no more work.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Passes both flags and the adapters straight to OperationRequestBodyComposer, together with
   * this operation. The composer takes the variables, id and document it needs from the methods
   * above.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Data(it) calls the companion object's invoke operator, not the constructor, because it is a
   * ResponseReader. All parsing of the response starts here and goes down through the nested
   * invoke functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The raw and wrapped data types are the same Data class, so the value is returned unchanged,
   * including when it is null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the same Variables object each time, not a new one.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The root of the response. It holds the single productNutritionalInfo field, which is required.
   */
  data class Data(
    val productNutritionalInfo: ProductNutritionalInfo
  ) : Operation.Data {
    /**
     * Writes the one field back out through the nested marshaller. This is the reverse of invoke
     * below and uses the same RESPONSE_FIELDS index.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], productNutritionalInfo.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the field's productId argument to the query variable named
       * productId. The false argument marks the field as non-optional, which is why invoke forces
       * it with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("productNutritionalInfo", "productNutritionalInfo", mapOf<String, Any>(
            "productId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "productId")), false, null)
      )

      /**
       * The !! after readObject means a response where productNutritionalInfo is null or missing
       * throws, and no Data is built.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val productNutritionalInfo = readObject<ProductNutritionalInfo>(RESPONSE_FIELDS[0]) { reader ->
          ProductNutritionalInfo(reader)
        }!!
        Data(
          productNutritionalInfo = productNutritionalInfo
        )
      }
    }
  }

  /**
   * Carries the GraphQL __typename and a nullable nutritionalInfo. The nested object can be absent
   * even when this wrapper is present.
   */
  data class ProductNutritionalInfo(
    val __typename: String,
    val nutritionalInfo: NutritionalInfo?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order: 0 is __typename and 1 is nutritionalInfo.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When nutritionalInfo is null, the safe call passes a null marshaller, so the nested object
      // is written as null.
      writer.writeObject(RESPONSE_FIELDS[1], nutritionalInfo?.marshaller())
    }

    companion object {
      /**
       * The second entry passes true for optional, which matches the nullable nutritionalInfo
       * property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("nutritionalInfo", "nutritionalInfo", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ProductNutritionalInfo = reader.run {
        // __typename is non-optional, so a null value here throws.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Has no !!, so a null nutritionalInfo in the response is kept as null and does not fail.
        val nutritionalInfo = readObject<NutritionalInfo>(RESPONSE_FIELDS[1]) { reader ->
          NutritionalInfo(reader)
        }
        ProductNutritionalInfo(
          __typename = __typename,
          nutritionalInfo = nutritionalInfo
        )
      }
    }
  }

  /**
   * Only calories, servingSize and viewSection are required; every other nutrient value is
   * nullable. Numbers are held as Double, while servingSize and servingsPerContainer are held as
   * Strings.
   */
  data class NutritionalInfo(
    val __typename: String,
    val calories: Double,
    val carbohydrate: Double?,
    val cholesterol: Double?,
    val fat: Double?,
    val fiber: Double?,
    val monounsaturatedFat: Double?,
    val polyunsaturatedFat: Double?,
    val protein: Double?,
    val saturatedFat: Double?,
    val servingSize: String,
    val servingsPerContainer: String?,
    val sodium: Double?,
    val sugars: Double?,
    val transFat: Double?,
    val viewSection: ViewSection
  ) {
    /**
     * Each write uses the same index that invoke reads from. Reordering RESPONSE_FIELDS without
     * updating both functions would pair values with the wrong field definitions.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], calories)
      writer.writeDouble(RESPONSE_FIELDS[2], carbohydrate)
      writer.writeDouble(RESPONSE_FIELDS[3], cholesterol)
      writer.writeDouble(RESPONSE_FIELDS[4], fat)
      writer.writeDouble(RESPONSE_FIELDS[5], fiber)
      writer.writeDouble(RESPONSE_FIELDS[6], monounsaturatedFat)
      writer.writeDouble(RESPONSE_FIELDS[7], polyunsaturatedFat)
      writer.writeDouble(RESPONSE_FIELDS[8], protein)
      writer.writeDouble(RESPONSE_FIELDS[9], saturatedFat)
      writer.writeString(RESPONSE_FIELDS[10], servingSize)
      writer.writeString(RESPONSE_FIELDS[11], servingsPerContainer)
      writer.writeDouble(RESPONSE_FIELDS[12], sodium)
      writer.writeDouble(RESPONSE_FIELDS[13], sugars)
      writer.writeDouble(RESPONSE_FIELDS[14], transFat)
      writer.writeObject(RESPONSE_FIELDS[15], viewSection.marshaller())
    }

    companion object {
      /**
       * Has 16 entries, indexed 0 to 15. The fourth argument is the optional flag: false for
       * __typename, calories, servingSize and viewSection, and true for the rest.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("calories", "calories", null, false, null),
          ResponseField.forDouble("carbohydrate", "carbohydrate", null, true, null),
          ResponseField.forDouble("cholesterol", "cholesterol", null, true, null),
          ResponseField.forDouble("fat", "fat", null, true, null),
          ResponseField.forDouble("fiber", "fiber", null, true, null),
          ResponseField.forDouble("monounsaturatedFat", "monounsaturatedFat", null, true, null),
          ResponseField.forDouble("polyunsaturatedFat", "polyunsaturatedFat", null, true, null),
          ResponseField.forDouble("protein", "protein", null, true, null),
          ResponseField.forDouble("saturatedFat", "saturatedFat", null, true, null),
          ResponseField.forString("servingSize", "servingSize", null, false, null),
          ResponseField.forString("servingsPerContainer", "servingsPerContainer", null, true,
              null),
          ResponseField.forDouble("sodium", "sodium", null, true, null),
          ResponseField.forDouble("sugars", "sugars", null, true, null),
          ResponseField.forDouble("transFat", "transFat", null, true, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Reads each field in index order and forces only the non-optional ones. For example, a
       * response with carbohydrate set to null gives carbohydrate = null, but a null calories
       * throws at the !! before the object is built.
       */
      operator fun invoke(reader: ResponseReader): NutritionalInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val calories = readDouble(RESPONSE_FIELDS[1])!!
        val carbohydrate = readDouble(RESPONSE_FIELDS[2])
        val cholesterol = readDouble(RESPONSE_FIELDS[3])
        val fat = readDouble(RESPONSE_FIELDS[4])
        val fiber = readDouble(RESPONSE_FIELDS[5])
        val monounsaturatedFat = readDouble(RESPONSE_FIELDS[6])
        val polyunsaturatedFat = readDouble(RESPONSE_FIELDS[7])
        val protein = readDouble(RESPONSE_FIELDS[8])
        val saturatedFat = readDouble(RESPONSE_FIELDS[9])
        // servingSize is non-optional and is forced with !!, while servingsPerContainer on the
        // next line may be null.
        val servingSize = readString(RESPONSE_FIELDS[10])!!
        val servingsPerContainer = readString(RESPONSE_FIELDS[11])
        val sodium = readDouble(RESPONSE_FIELDS[12])
        val sugars = readDouble(RESPONSE_FIELDS[13])
        val transFat = readDouble(RESPONSE_FIELDS[14])
        // The nested view section is non-optional, so a NutritionalInfo whose viewSection is null
        // cannot be parsed.
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[15]) { reader ->
          ViewSection(reader)
        }!!
        NutritionalInfo(
          __typename = __typename,
          calories = calories,
          carbohydrate = carbohydrate,
          cholesterol = cholesterol,
          fat = fat,
          fiber = fiber,
          monounsaturatedFat = monounsaturatedFat,
          polyunsaturatedFat = polyunsaturatedFat,
          protein = protein,
          saturatedFat = saturatedFat,
          servingSize = servingSize,
          servingsPerContainer = servingsPerContainer,
          sodium = sodium,
          sugars = sugars,
          transFat = transFat,
          viewSection = viewSection
        )
      }
    }
  }

  /**
   * Holds 30 fields, all non-null Strings: __typename plus 29 fields whose names pair with the
   * nutrients above. None of them are computed from the numbers in NutritionalInfo; each is read
   * from the response as is.
   */
  data class ViewSection(
    val __typename: String,
    val carbohydratePctString: String,
    val carbohydrateString: String,
    val carbohydrateValueString: String,
    val cholesterolPctString: String,
    val cholesterolString: String,
    val cholesterolValueString: String,
    val disclaimerString: String,
    val fiberPctString: String,
    val fiberString: String,
    val fiberValueString: String,
    val monounsaturatedFatString: String,
    val monounsaturatedFatValueString: String,
    val polyunsaturatedFatString: String,
    val polyunsaturatedFatValueString: String,
    val proteinString: String,
    val proteinValueString: String,
    val saturatedFatPctString: String,
    val saturatedFatString: String,
    val saturatedFatValueString: String,
    val sodiumPctString: String,
    val sodiumString: String,
    val sodiumValueString: String,
    val sugarsString: String,
    val sugarsValueString: String,
    val totalFatPctString: String,
    val totalFatString: String,
    val totalFatValueString: String,
    val transFatString: String,
    val transFatValueString: String
  ) {
    /**
     * Writes all 30 strings in index order 0 to 29. To add a field, extend this function,
     * RESPONSE_FIELDS, invoke and the selection in QUERY_DOCUMENT together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], carbohydratePctString)
      writer.writeString(RESPONSE_FIELDS[2], carbohydrateString)
      writer.writeString(RESPONSE_FIELDS[3], carbohydrateValueString)
      writer.writeString(RESPONSE_FIELDS[4], cholesterolPctString)
      writer.writeString(RESPONSE_FIELDS[5], cholesterolString)
      writer.writeString(RESPONSE_FIELDS[6], cholesterolValueString)
      writer.writeString(RESPONSE_FIELDS[7], disclaimerString)
      writer.writeString(RESPONSE_FIELDS[8], fiberPctString)
      writer.writeString(RESPONSE_FIELDS[9], fiberString)
      writer.writeString(RESPONSE_FIELDS[10], fiberValueString)
      writer.writeString(RESPONSE_FIELDS[11], monounsaturatedFatString)
      writer.writeString(RESPONSE_FIELDS[12], monounsaturatedFatValueString)
      writer.writeString(RESPONSE_FIELDS[13], polyunsaturatedFatString)
      writer.writeString(RESPONSE_FIELDS[14], polyunsaturatedFatValueString)
      writer.writeString(RESPONSE_FIELDS[15], proteinString)
      writer.writeString(RESPONSE_FIELDS[16], proteinValueString)
      writer.writeString(RESPONSE_FIELDS[17], saturatedFatPctString)
      writer.writeString(RESPONSE_FIELDS[18], saturatedFatString)
      writer.writeString(RESPONSE_FIELDS[19], saturatedFatValueString)
      writer.writeString(RESPONSE_FIELDS[20], sodiumPctString)
      writer.writeString(RESPONSE_FIELDS[21], sodiumString)
      writer.writeString(RESPONSE_FIELDS[22], sodiumValueString)
      writer.writeString(RESPONSE_FIELDS[23], sugarsString)
      writer.writeString(RESPONSE_FIELDS[24], sugarsValueString)
      writer.writeString(RESPONSE_FIELDS[25], totalFatPctString)
      writer.writeString(RESPONSE_FIELDS[26], totalFatString)
      writer.writeString(RESPONSE_FIELDS[27], totalFatValueString)
      writer.writeString(RESPONSE_FIELDS[28], transFatString)
      writer.writeString(RESPONSE_FIELDS[29], transFatValueString)
    }

    companion object {
      /**
       * Every entry passes false for optional, so the whole section is required. The index of each
       * entry is what links it to the marshaller and to invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("carbohydratePctString", "carbohydratePctString", null, false, null),
          ResponseField.forString("carbohydrateString", "carbohydrateString", null, false, null),
          ResponseField.forString("carbohydrateValueString", "carbohydrateValueString", null, false, null),
          ResponseField.forString("cholesterolPctString", "cholesterolPctString", null, false, null),
          ResponseField.forString("cholesterolString", "cholesterolString", null, false, null),
          ResponseField.forString("cholesterolValueString", "cholesterolValueString", null, false, null),
          ResponseField.forString("disclaimerString", "disclaimerString", null, false, null),
          ResponseField.forString("fiberPctString", "fiberPctString", null, false, null),
          ResponseField.forString("fiberString", "fiberString", null, false, null),
          ResponseField.forString("fiberValueString", "fiberValueString", null, false, null),
          ResponseField.forString("monounsaturatedFatString", "monounsaturatedFatString", null, false, null),
          ResponseField.forString("monounsaturatedFatValueString", "monounsaturatedFatValueString", null, false, null),
          ResponseField.forString("polyunsaturatedFatString", "polyunsaturatedFatString", null, false, null),
          ResponseField.forString("polyunsaturatedFatValueString", "polyunsaturatedFatValueString", null, false, null),
          ResponseField.forString("proteinString", "proteinString", null, false, null),
          ResponseField.forString("proteinValueString", "proteinValueString", null, false, null),
          ResponseField.forString("saturatedFatPctString", "saturatedFatPctString", null, false, null),
          ResponseField.forString("saturatedFatString", "saturatedFatString", null, false, null),
          ResponseField.forString("saturatedFatValueString", "saturatedFatValueString", null, false, null),
          ResponseField.forString("sodiumPctString", "sodiumPctString", null, false, null),
          ResponseField.forString("sodiumString", "sodiumString", null, false, null),
          ResponseField.forString("sodiumValueString", "sodiumValueString", null, false, null),
          ResponseField.forString("sugarsString", "sugarsString", null, false, null),
          ResponseField.forString("sugarsValueString", "sugarsValueString", null, false, null),
          ResponseField.forString("totalFatPctString", "totalFatPctString", null, false, null),
          ResponseField.forString("totalFatString", "totalFatString", null, false, null),
          ResponseField.forString("totalFatValueString", "totalFatValueString", null, false, null),
          ResponseField.forString("transFatString", "transFatString", null, false, null),
          ResponseField.forString("transFatValueString", "transFatValueString", null, false, null)
      )

      /**
       * Reads straight into the constructor's named arguments. Kotlin evaluates them in the order
       * written, which here is index order, and the first null it meets throws.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        ViewSection(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            carbohydratePctString = readString(RESPONSE_FIELDS[1])!!,
            carbohydrateString = readString(RESPONSE_FIELDS[2])!!,
            carbohydrateValueString = readString(RESPONSE_FIELDS[3])!!,
            cholesterolPctString = readString(RESPONSE_FIELDS[4])!!,
            cholesterolString = readString(RESPONSE_FIELDS[5])!!,
            cholesterolValueString = readString(RESPONSE_FIELDS[6])!!,
            disclaimerString = readString(RESPONSE_FIELDS[7])!!,
            fiberPctString = readString(RESPONSE_FIELDS[8])!!,
            fiberString = readString(RESPONSE_FIELDS[9])!!,
            fiberValueString = readString(RESPONSE_FIELDS[10])!!,
            monounsaturatedFatString = readString(RESPONSE_FIELDS[11])!!,
            monounsaturatedFatValueString = readString(RESPONSE_FIELDS[12])!!,
            polyunsaturatedFatString = readString(RESPONSE_FIELDS[13])!!,
            polyunsaturatedFatValueString = readString(RESPONSE_FIELDS[14])!!,
            proteinString = readString(RESPONSE_FIELDS[15])!!,
            proteinValueString = readString(RESPONSE_FIELDS[16])!!,
            saturatedFatPctString = readString(RESPONSE_FIELDS[17])!!,
            saturatedFatString = readString(RESPONSE_FIELDS[18])!!,
            saturatedFatValueString = readString(RESPONSE_FIELDS[19])!!,
            sodiumPctString = readString(RESPONSE_FIELDS[20])!!,
            sodiumString = readString(RESPONSE_FIELDS[21])!!,
            sodiumValueString = readString(RESPONSE_FIELDS[22])!!,
            sugarsString = readString(RESPONSE_FIELDS[23])!!,
            sugarsValueString = readString(RESPONSE_FIELDS[24])!!,
            totalFatPctString = readString(RESPONSE_FIELDS[25])!!,
            totalFatString = readString(RESPONSE_FIELDS[26])!!,
            totalFatValueString = readString(RESPONSE_FIELDS[27])!!,
            transFatString = readString(RESPONSE_FIELDS[28])!!,
            transFatValueString = readString(RESPONSE_FIELDS[29])!!
        )
      }
    }
  }

  /**
   * Shared constants that describe the operation to Apollo. They are the same for every productId.
   */
  companion object {
    /**
     * Returned as is by operationId(). It must describe the same operation as QUERY_DOCUMENT, so
     * changing the query text without also changing this value would leave the two out of step.
     */
    const val OPERATION_ID: String =
        "45d4997e113deca1a65585d8cc331bb3dadd195e2f4068c8db07b7868e6343d8"

    /**
     * The dollar signs are escaped so that Kotlin does not treat $productId as string
     * interpolation. The field names selected here must match the names in the RESPONSE_FIELDS
     * arrays, or the readers will not find their values.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query ItemsProductNutritionalInfo(\$productId: ID!) {\n" +
          "  productNutritionalInfo(productId: \$productId) {\n" +
          "    __typename\n" +
          "    nutritionalInfo {\n" +
          "      __typename\n" +
          "      calories\n" +
          "      carbohydrate\n" +
          "      cholesterol\n" +
          "      fat\n" +
          "      fiber\n" +
          "      monounsaturatedFat\n" +
          "      polyunsaturatedFat\n" +
          "      protein\n" +
          "      saturatedFat\n" +
          "      servingSize\n" +
          "      servingsPerContainer\n" +
          "      sodium\n" +
          "      sugars\n" +
          "      transFat\n" +
          "      viewSection {\n" +
          "        __typename\n" +
          "        carbohydratePctString\n" +
          "        carbohydrateString\n" +
          "        carbohydrateValueString\n" +
          "        cholesterolPctString\n" +
          "        cholesterolString\n" +
          "        cholesterolValueString\n" +
          "        disclaimerString\n" +
          "        fiberPctString\n" +
          "        fiberString\n" +
          "        fiberValueString\n" +
          "        monounsaturatedFatString\n" +
          "        monounsaturatedFatValueString\n" +
          "        polyunsaturatedFatString\n" +
          "        polyunsaturatedFatValueString\n" +
          "        proteinString\n" +
          "        proteinValueString\n" +
          "        saturatedFatPctString\n" +
          "        saturatedFatString\n" +
          "        saturatedFatValueString\n" +
          "        sodiumPctString\n" +
          "        sodiumString\n" +
          "        sodiumValueString\n" +
          "        sugarsString\n" +
          "        sugarsValueString\n" +
          "        totalFatPctString\n" +
          "        totalFatString\n" +
          "        totalFatValueString\n" +
          "        transFatString\n" +
          "        transFatValueString\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "}"
    )

    /**
     * The name returned here is the same one declared after the query keyword in QUERY_DOCUMENT,
     * and name() returns this single object.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ItemsProductNutritionalInfo"
    }
  }
}
