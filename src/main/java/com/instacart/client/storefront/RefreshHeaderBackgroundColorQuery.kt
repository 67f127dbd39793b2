/*
 * Fetches one retailer by ID and reads back its type name and a header background colour hex
 * string. The constructor's id feeds both the variables map and the marshaller that writes it as
 * an ID scalar. The request body is built from this operation, the minified query document and the
 * operation id. The response mapper reads fields by index from Data.RESPONSE_FIELDS and
 * Retailer.RESPONSE_FIELDS, and the marshallers write them back in that same order, so the arrays
 * and the indices must stay aligned.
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

class RefreshHeaderBackgroundColorQuery(
  val id: String
) : Query<RefreshHeaderBackgroundColorQuery.Data, RefreshHeaderBackgroundColorQuery.Data, Operation.Variables>, ICApolloOperation<RefreshHeaderBackgroundColorQuery.Data, RefreshHeaderBackgroundColorQuery.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {

    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["id"] = id
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke {
        // Written through CustomType.ID so the value goes through the ID scalar adapter rather
        // than as a plain string.
        it.writeCustom("id", CustomType.ID, id)
      }
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke {
      // Every field here is declared non-null, so the !! calls throw if the server sends a null
      // retailer, a null __typename or a null colour.
      Data(
        retailer = it.readObject<Retailer>(Data.RESPONSE_FIELDS[0]) {
          Retailer(
            __typename = it.readString(Retailer.RESPONSE_FIELDS[0])!!,
            refreshHeaderBackgroundColorHex = it.readString(Retailer.RESPONSE_FIELDS[1])!!
          )
        }!!
      )
    }
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Data is both the raw and the wrapped type, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is RefreshHeaderBackgroundColorQuery) return false

    // Only id takes part in equality, and hashCode matches it, so two queries for the same
    // retailer id compare equal.
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String {
    return "RefreshHeaderBackgroundColorQuery(id=$id)"
  }

  data class Data(
    val retailer: Retailer
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke {
        // Index 0 is the same retailer field that responseFieldMapper reads.
        it.writeObject(RESPONSE_FIELDS[0], retailer.marshaller())
      }
    }

    companion object {
      /**
       * The argument map marks id as a Variable named "id", which ties the retailer field's
       * argument to the $id declared in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("retailer", "retailer", mapOf<String, Any>(
          "id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "id")),
            false, listOf<ResponseField.Condition>()
          )
      )
    }
  }

  data class Retailer(
    val __typename: String,
    val refreshHeaderBackgroundColorHex: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke {
        // The write order matches the read indices in responseFieldMapper: type name first, then
        // the colour.
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], refreshHeaderBackgroundColorHex)
      }
    }

    companion object {
      /**
       * The false argument marks each field as non-nullable, which matches the !! reads.
       */
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>(
  
          )
          ),
          ResponseField.forString("refreshHeaderBackgroundColorHex", "refreshHeaderBackgroundColorHex", null, false, listOf<ResponseField.Condition>(
  
          )
          )
      )
    }
  }

  companion object {
    /**
     * Returned by operationId for composeRequestBody, so a request can refer to the query by this
     * id instead of sending the full document.
     */
    const val OPERATION_ID: String = "c773a81089a7f1b3f3960a64d9a728bbae89e7d3e88cdc5207a602a7a5257050"

    /**
     * ${'$'} puts a literal $ into the string, because plain $id would be Kotlin string
     * interpolation; trimMargin strips the | margins before minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query RefreshHeaderBackgroundColor(${'$'}id: ID!) {
        |  retailer(id: ${'$'}id) {
        |    __typename
        |    refreshHeaderBackgroundColorHex
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "RefreshHeaderBackgroundColor"
      }
    }
  }
}
