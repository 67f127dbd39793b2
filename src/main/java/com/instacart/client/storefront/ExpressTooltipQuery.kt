/*
 * Defines a GraphQL query that fetches the express credit-back tooltip text for a single retailer
 * id. The constructor's retailerId is exposed through variables(), written as an ID scalar, and
 * bound to the $retailerId variable of QUERY_DOCUMENT. There it is wrapped in a one-element list
 * for the retailerIds argument. responseFieldMapper() reads the reply top-down into Data, then
 * ExpressCreditBackTooltip, then ViewSection. Each nested type's marshaller() writes the same
 * fields back out in the same order. Every field is non-optional, so a null anywhere in the reply
 * fails parsing instead of producing partial data.
 */
package com.instacart.client.storefront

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
import okio.ByteString

/**
 * Equality, hashing and toString depend only on retailerId, so two queries built for the same
 * retailer are interchangeable as map keys or cache keys.
 */
class ExpressTooltipQuery(
        val retailerId: String
) : Query<ExpressTooltipQuery.Data, ExpressTooltipQuery.Data, Operation.Variables>, ICApolloOperation<ExpressTooltipQuery.Data, ExpressTooltipQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips this field; it holds no state of its own and
   * reads retailerId from the enclosing query on each call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the variable name declared in QUERY_DOCUMENT, or the server receives an
      // unbound $retailerId.
      result["retailerId"] = this@ExpressTooltipQuery.retailerId
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the value with CustomType.ID to match the ID! type declared in the document, so the
      // configured scalar adapters decide its wire form.
      return InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("retailerId", CustomType.ID, this@ExpressTooltipQuery.retailerId)
      }
    }
  }

  override fun operationId(): String = "caf1f4b78fb47b29d5455e05768fa8d17e1fa7153b29be92bb09e2df750907b5"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Passes both flags and the adapters straight through; the composer reads this operation's id,
   * document and variables to build the body.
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

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns its input unchanged because the wire type and the exposed type are the same Data
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Each readObject hands its lambda a reader scoped to that nested object. The RESPONSE_FIELDS
   * indices used here must line up with the arrays' order. Every !! turns a missing or null field
   * into a NullPointerException, which matches optional = false on each field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data(
        expressCreditBackTooltip = responseReader.readObject<ExpressCreditBackTooltip>(Data.RESPONSE_FIELDS[0]) { responseReader ->
          ExpressCreditBackTooltip(
              __typename = responseReader.readString(ExpressCreditBackTooltip.RESPONSE_FIELDS[0])!!,
              viewSection = responseReader.readObject<ViewSection>(ExpressCreditBackTooltip.RESPONSE_FIELDS[1]) { responseReader ->
                ViewSection(
                    __typename = responseReader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                    tooltipString = responseReader.readString(ViewSection.RESPONSE_FIELDS[1])!!
                )
              }!!
          )
        }!!
    )
  }

  override fun toString(): String = "ExpressTooltipQuery(retailerId=$retailerId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExpressTooltipQuery) return false
    if (this.retailerId != other.retailerId) return false
    return true
  }

  override fun hashCode(): Int {
    val result = this.retailerId.hashCode()
    return result
  }

  data class Data(
          val expressCreditBackTooltip: ExpressCreditBackTooltip
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(Data.RESPONSE_FIELDS[0], this@Data.expressCreditBackTooltip.marshaller())
    }

    companion object {
      /**
       * The argument map tells the response reader which arguments the field was queried with:
       * retailerIds is a list holding one reference to the variable retailerId, the same shape as
       * [$retailerId] in the document.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              responseName = "expressCreditBackTooltip",
              fieldName = "expressCreditBackTooltip",
              arguments = mapOf("retailerIds" to listOf(mapOf("kind" to "Variable", "variableName" to "retailerId"))),
              optional = false,
              conditions = emptyList()
          )
      )
    }
  }

  data class ExpressCreditBackTooltip(
          val __typename: String,
          val viewSection: ViewSection
  ) {
    /**
     * Writes __typename before viewSection, at indices 0 and 1, and delegates the nested object to
     * ViewSection's own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(ExpressCreditBackTooltip.RESPONSE_FIELDS[0], this@ExpressCreditBackTooltip.__typename)
      writer.writeObject(ExpressCreditBackTooltip.RESPONSE_FIELDS[1], this@ExpressCreditBackTooltip.viewSection.marshaller())
    }

    override fun toString(): String = "ExpressCreditBackTooltip(__typename=$__typename, viewSection=$viewSection)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ExpressCreditBackTooltip) return false
      if (this.__typename != other.__typename) return false
      if (this.viewSection != other.viewSection) return false
      return true
    }

    override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      // Combines the two field hashes with the usual 31 multiplier. For example, hashes 1 and 2
      // give 31 * 1 + 2 = 33.
      result = 31 * result + this.viewSection.hashCode()
      return result
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 is viewSection; the mapper and the marshaller both
       * address fields by these positions, so reordering this array breaks both.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = emptyMap(),
              optional = false,
              conditions = emptyList()
          ),
          ResponseField.forObject(
              responseName = "viewSection",
              fieldName = "viewSection",
              arguments = emptyMap(),
              optional = false,
              conditions = emptyList()
          )
      )
    }
  }

  data class ViewSection(
          val __typename: String,
          val tooltipString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(ViewSection.RESPONSE_FIELDS[0], this@ViewSection.__typename)
      writer.writeString(ViewSection.RESPONSE_FIELDS[1], this@ViewSection.tooltipString)
    }

    override fun toString(): String = "ViewSection(__typename=$__typename, tooltipString=$tooltipString)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection) return false
      if (this.__typename != other.__typename) return false
      if (this.tooltipString != other.tooltipString) return false
      return true
    }

    override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      result = 31 * result + this.tooltipString.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = emptyMap(),
              optional = false,
              conditions = emptyList()
          ),
          ResponseField.forString(
              responseName = "tooltipString",
              fieldName = "tooltipString",
              arguments = emptyMap(),
              optional = false,
              conditions = emptyList()
          )
      )
    }
  }

  companion object {
    /**
     * ${'$'} places a literal dollar sign inside the raw string. trimMargin strips everything up
     * to each leading bar, and the minifier then collapses the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query ExpressTooltipQuery(${'$'}retailerId: ID!) {
        |  expressCreditBackTooltip(retailerIds: [${'$'}retailerId]) {
        |    __typename
        |    viewSection {
        |      __typename
        |      tooltipString
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * Returns the same name as the query declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ExpressTooltipQuery"
    }
  }
}
