/*
 * Defines a GraphQL query that asks for pickup ETA display data for a list of retailer locations
 * on one availability page type, and turns the response into typed Kotlin objects. The query
 * supplies its operation id, minified document and name, and its variables object sends the two
 * constructor arguments as request input. Responses are parsed from the top down: Data reads a
 * list of PickupEta, and each PickupEta reads one nested ViewSection. Each level also has a
 * marshaller that writes the same fields back in the same order. Every reader and marshaller finds
 * its fields by position in the RESPONSE_FIELDS array of its class, so the reader, the marshaller
 * and the array must stay in step.
 */
package com.instacart.client.retailer.servicesetas

import com.instacart.client.apollo.ICApolloOperation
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
import com.instacart.client.graphql.core.type.AvailabilityPageType
import com.instacart.client.graphql.core.type.AvailabilityRetailerLocationInput
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor

data class RetailerPickupEtasQuery(
  val retailerLocations: List<AvailabilityRetailerLocationInput>,
  val pageType: AvailabilityPageType
) : Query<RetailerPickupEtasQuery.Data, RetailerPickupEtasQuery.Data, Operation.Variables>, ICApolloOperation<RetailerPickupEtasQuery.Data, RetailerPickupEtasQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the query skips this anonymous object; its methods
   * read the constructor properties each time they are called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // These keys must match the $retailerLocations and $pageType variable names in
      // QUERY_DOCUMENT and the variable references in Data.RESPONSE_FIELDS.
      result["retailerLocations"] = retailerLocations
      result["pageType"] = pageType
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeList("retailerLocations", object : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
          // Each input object writes itself through its own marshaller; an empty list writes an
          // empty array.
          retailerLocations.forEach { source -> listItemWriter.writeObject(source.marshaller()) }
        }
      })

      // The enum is sent as its raw string, not as its Kotlin constant name.
      writer.writeString("pageType", pageType.rawValue)
    }
  }

  override fun operationId() = OPERATION_ID

  override fun queryDocument() = QUERY_DOCUMENT

  override fun name() = OPERATION_NAME

  /**
   * Returns the data unchanged, because this query uses Data as both its raw and its wrapped data
   * type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper() = ResponseFieldMapper.invoke { responseReader ->
    Data.invoke(responseReader)
  }

  override fun variables() = variables

  /**
   * Hands the work to Apollo's composer; the two flags choose whether the body carries the
   * persisted query hash, the full document, or both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val pickupEtas: List<PickupEta>
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller =
      ResponseFieldMarshaller.invoke { writer ->
        writer.writeList(RESPONSE_FIELDS[0], pickupEtas, { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        })
      }

    companion object {
      /**
       * The argument map points at query variables by name, so the server resolves pickupEtas with
       * the variables from the request; false marks the list as non-null.
       */
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forList("pickupEtas", "pickupEtas", mapOf("retailerLocations" to mapOf("kind" to "Variable",
          "variableName" to "retailerLocations"), "pageType" to mapOf("kind" to "Variable",
          "variableName" to "pageType")), false, null)
      )

      /**
       * The `!!` on the list and on each element means a null pickupEtas or a null entry throws
       * NullPointerException instead of yielding partial Data.
       */
      operator fun invoke(responseReader: ResponseReader) = responseReader.run {
        Data(
            pickupEtas = readList<PickupEta>(RESPONSE_FIELDS[0], { listItemReader ->
              listItemReader.readObject<PickupEta> { responseReader -> PickupEta(responseReader) }
            })!!.map { it!! }
        )
      }
    }
  }

  data class PickupEta(
    val __typename: String,
    val retailerId: String,
    val retailerLocationId: String?,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast only succeeds because index 1 was built with forCustomType; a different builder
      // there would cause a ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, retailerId)
      // This field is nullable, so a missing location id is written as null.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, retailerLocationId)
      writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
          ResponseField.forCustomType("retailerLocationId", "retailerLocationId", null, true,
              CustomType.ID, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Non-null schema fields are forced with `!!`. retailerLocationId is read without it, so
       * null passes through.
       */
      operator fun invoke(responseReader: ResponseReader) = responseReader.run {
        PickupEta(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            retailerId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            retailerLocationId = readCustomType<String>(RESPONSE_FIELDS[2] as
                ResponseField.CustomTypeField),
            viewSection = readObject<ViewSection>(RESPONSE_FIELDS[3], { responseReader ->
              ViewSection(responseReader)
            })!!
        )
      }
    }
  }

  data class ViewSection(
    val __typename: String,
    val iconVariant: String?,
    val etaVariant: String,
    val textColor: ViewColor,
    val etaString: String?,
    val etaTemplateString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], iconVariant)
      writer.writeString(RESPONSE_FIELDS[2], etaVariant)
      // The enum is written as its raw string, matching how the reader below takes it in as a
      // plain string.
      writer.writeString(RESPONSE_FIELDS[3], textColor.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], etaString)
      writer.writeString(RESPONSE_FIELDS[5], etaTemplateString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("iconVariant", "iconVariant", null, true, null),
          ResponseField.forString("etaVariant", "etaVariant", null, false, null),
          ResponseField.forEnum("textColor", "textColor", null, false, null),
          ResponseField.forString("etaString", "etaString", null, true, null),
          ResponseField.forString("etaTemplateString", "etaTemplateString", null, true, null)
      )

      operator fun invoke(responseReader: ResponseReader) = responseReader.run {
        ViewSection(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            iconVariant = readString(RESPONSE_FIELDS[1]),
            etaVariant = readString(RESPONSE_FIELDS[2])!!,
            textColor = readString(RESPONSE_FIELDS[3])!!.let(ViewColor.Companion::safeValueOf),
            etaString = readString(RESPONSE_FIELDS[4]),
            etaTemplateString = readString(RESPONSE_FIELDS[5])
        )
      }
    }
  }

  companion object {
    /**
     * operationId() returns this value, and the request composer uses it as the query hash when
     * automatic persisted queries are enabled.
     */
    const val OPERATION_ID: String =
        "d7aa01a110a01d2b56b87b5ec6d2454f0d978bf7850cf21dfe957f1bce8e9248"

    /**
     * Minified once when the class loads. `${'$'}` puts a literal dollar sign in the string, which
     * stops Kotlin from treating the variable names as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query RetailerPickupEtas(${'$'}retailerLocations: [AvailabilityRetailerLocationInput!]!, ${'$'}pageType: AvailabilityPageType!) {\n  pickupEtas(retailerLocations: ${'$'}retailerLocations, pageType: ${'$'}pageType) {\n    __typename\n    retailerId\n    retailerLocationId\n    viewSection {\n      __typename\n      iconVariant\n      etaVariant\n      textColor\n      etaString\n      etaTemplateString\n    }\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name must match the operation name declared in QUERY_DOCUMENT.
      override fun name() = "RetailerPickupEtas"
    }
  }
}
