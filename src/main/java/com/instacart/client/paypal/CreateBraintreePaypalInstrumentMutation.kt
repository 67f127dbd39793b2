/*
 * Defines a GraphQL mutation that sends a PayPal payment method nonce and reads back the created
 * instrument's type name, id and legacy instrument id. The nonce is exposed twice through the
 * variables object, as a value map and as an input marshaller, and the request body composer uses
 * it when building the request. Responses are parsed by responseFieldMapper into Data and its
 * nested CreateBraintreePaypalInstrument, and the marshaller methods write the same values back
 * out. Readers and writers index the companion RESPONSE_FIELDS arrays by position, so field order
 * in those arrays must stay in step with the mapper and marshaller code.
 */
package com.instacart.client.paypal

import com.instacart.client.apollo.ICApolloOperation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

class CreateBraintreePaypalInstrumentMutation(
  val paymentMethodNonce: String
) : Mutation<CreateBraintreePaypalInstrumentMutation.Data, CreateBraintreePaypalInstrumentMutation.Data, Operation.Variables>, ICApolloOperation<CreateBraintreePaypalInstrumentMutation.Data, CreateBraintreePaypalInstrumentMutation.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The parsed Data is passed through unchanged, since Data fills both of the operation's data
   * type parameters.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Reads the single top-level field described by Data.RESPONSE_FIELDS[0] and hands its nested
    // reader to the instrument Mapper; Data accepts null here, matching the field's nullable
    // declaration.
    return ResponseFieldMapper.invoke { reader ->
      Data(reader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
        CreateBraintreePaypalInstrument.Mapper.invoke(reader)
      })
    }
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)
  }

  /**
   * Two mutations are equal whenever their nonces match, which is consistent with hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateBraintreePaypalInstrumentMutation) return false
    return paymentMethodNonce == other.paymentMethodNonce
  }

  override fun hashCode(): Int {
    return paymentMethodNonce.hashCode()
  }

  override fun toString(): String {
    return "CreateBraintreePaypalInstrumentMutation(paymentMethodNonce=$paymentMethodNonce)"
  }

  class Data(
    val createBraintreePaypalInstrument: CreateBraintreePaypalInstrument?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createBraintreePaypalInstrument?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return createBraintreePaypalInstrument == other.createBraintreePaypalInstrument
    }

    override fun hashCode(): Int {
      return createBraintreePaypalInstrument?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(createBraintreePaypalInstrument=$createBraintreePaypalInstrument)"
    }

    companion object {
      /**
       * The argument map ties the field's paymentMethodNonce argument to the operation variable of
       * the same name, and the true flag marks the field as nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createBraintreePaypalInstrument", "createBraintreePaypalInstrument",
        mapOf<String, Any>(
          "paymentMethodNonce" to mapOf(
            "kind" to "Variable", 
            "variableName" to "paymentMethodNonce"
          )
        ), true, listOf<ResponseField.Condition>())
      )
    }
  }

  class CreateBraintreePaypalInstrument(
    val __typename: String,
    val id: String,
    val legacyInstrumentId: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CreateBraintreePaypalInstrument) return false
      if(__typename != other.__typename) return false
      if(id != other.id) return false
      if(legacyInstrumentId != other.legacyInstrumentId) return false
      return true
    }

    override fun hashCode(): Int {
      // Combines the three fields with the usual 31 multiplier, in the same order that equals
      // compares them.
      var hash = __typename.hashCode()
      hash = hash * 31 + id.hashCode()
      hash = hash * 31 + legacyInstrumentId.hashCode()
      return hash
    }

    override fun toString(): String {
      return "CreateBraintreePaypalInstrument(__typename=$__typename, id=$id, legacyInstrumentId=$legacyInstrumentId)"
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // These casts rely on entries 1 and 2 being built with forCustomType, so reordering
        // RESPONSE_FIELDS would break them.
        writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
        writer.writeCustom(RESPONSE_FIELDS[2] as CustomTypeField, legacyInstrumentId)
      }
    }

    companion object {
      /**
       * Every field is declared non-null, so the !! operators turn a missing value into a
       * NullPointerException rather than a partly built instrument.
       */
      val Mapper: (ResponseReader) -> CreateBraintreePaypalInstrument = { reader ->
          CreateBraintreePaypalInstrument(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)!!,
            reader.readCustomType<String>(RESPONSE_FIELDS[2] as CustomTypeField)!!
          )
      }

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("legacyInstrumentId", "legacyInstrumentId", null, false, CustomType.ID, null)
      )
    }
  }

  companion object {
    val OPERATION_ID: String
          = "dc6c34ad52c77f6bbf10732caa5947c257749b5b02b29d31788a6e50a2fc53b9"

    /**
     * ${'$'} puts a literal dollar sign into the raw string so the GraphQL variable syntax
     * survives Kotlin templating, and trimMargin strips the pipe prefixes before minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation CreateBraintreePaypalInstrument(${'$'}paymentMethodNonce: String!) {
          |  createBraintreePaypalInstrument(paymentMethodNonce: ${'$'}paymentMethodNonce) {
          |    __typename
          |    id
          |    legacyInstrumentId
          |  }
          |}
          """.trimMargin())

    /**
     * The name returned here matches the operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "CreateBraintreePaypalInstrument"
      }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["paymentMethodNonce"] = paymentMethodNonce

      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("paymentMethodNonce", this@CreateBraintreePaypalInstrumentMutation.paymentMethodNonce)
      }
    }
  }
}
