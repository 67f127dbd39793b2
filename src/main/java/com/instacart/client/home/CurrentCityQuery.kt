/*
 * Defines a GraphQL query that takes a locality code and returns that locality's view-section city
 * string, built on the Apollo runtime API. The query instance holds the code and exposes it two
 * ways: as a variable map, and as a marshaller that writes it into the request. It passes its
 * minified document, name and id to the request composer. On a response, the field mapper reads
 * the nested locality and viewSection objects into Data, Locality and ViewSection, addressing each
 * class's RESPONSE_FIELDS array by index. Data.marshaller writes the same shape back out.
 */
package com.instacart.client.home

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

data class CurrentCityQuery(
  @JvmField val code: String
) : com.apollographql.apollo.api.Query<CurrentCityQuery.Data, CurrentCityQuery.Data, com.apollographql.apollo.api.Operation.Variables>, ICApolloOperation<CurrentCityQuery.Data, CurrentCityQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
  @Transient
  @JvmField
  val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on each call, with "code" as its only entry; that key must match the
    // $code variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["code"] = this@CurrentCityQuery.code
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        // Uses the same "code" name as valueMap, so both views of the variables agree.
        writer -> writer.writeString("code", this@CurrentCityQuery.code)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

  /**
   * The data and view types are the same class, so the input is returned as is, including null.
   */
  override fun wrapData(data: CurrentCityQuery.Data?): CurrentCityQuery.Data? = data

  override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      /**
       * Each !! turns a null string or object into a NullPointerException instead of a partly
       * built Data. The indexes 0 and 1 must line up with the order of the matching
       * RESPONSE_FIELDS arrays.
       */
      override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): CurrentCityQuery.Data {
        return CurrentCityQuery.Data(
          responseReader.readObject<Locality>(Data.RESPONSE_FIELDS[0]) { reader ->
             Locality(
              reader.readString(Locality.RESPONSE_FIELDS[0])!!,
              reader.readObject<ViewSection>(Locality.RESPONSE_FIELDS[1]) { reader ->
                ViewSection(
                  reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                  reader.readString(ViewSection.RESPONSE_FIELDS[1])!!
                )
              }!!
            )
          }!!
        )
      }
    }
  }

  /**
   * Both flags and the adapters are passed straight to Apollo's composer, which decides what goes
   * into the request body.
   */
  final override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )


  data class Data(
    val locality: Locality
  ) : com.apollographql.apollo.api.Operation.Data {
    // Locality has no marshaller of its own, so its two fields are written inline here. They are
    // written in Locality.RESPONSE_FIELDS order, with __typename first and viewSection second.
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(
          field = RESPONSE_FIELDS.get(0),
           marshaller = object : ResponseFieldMarshaller {
              override fun marshal(writer: ResponseWriter) {
                writer.writeString(Locality.RESPONSE_FIELDS.get(0), locality.__typename)
                writer.writeObject(Locality.RESPONSE_FIELDS.get(1), locality.viewSection.marshaller())
              }
            }
        )
      }
    }

    companion object {
      /**
       * The argument map binds locality's code argument to the query variable "code" rather than
       * to a literal value.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(responseName = "locality", fieldName = "locality", arguments = mapOf("code" to mapOf("kind" to "Variable", "variableName" to "code")), optional = false, conditions = emptyList())
      )
    }
  }

  data class Locality(
    val __typename: String,
    val viewSection: ViewSection
  ) {
    companion object {
      /**
       * The mapper and the Data marshaller read this array by position: __typename is at index 0
       * and viewSection at index 1.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = emptyMap(), optional = false, conditions = emptyList()),
        ResponseField.forObject(responseName = "viewSection", fieldName = "viewSection", arguments = emptyMap(), optional = false, conditions = emptyList())
      )
    }
  }

  data class ViewSection(
    val __typename: String,
    val cityString: String
  ) {
    /**
     * Called from Data.marshaller to write the nested viewSection object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(Companion.RESPONSE_FIELDS[0], this@ViewSection.__typename)
        writer.writeString(Companion.RESPONSE_FIELDS[1], this@ViewSection.cityString)
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = emptyMap(), optional = false, conditions = emptyList()),
        ResponseField.forString(responseName = "cityString", fieldName = "cityString", arguments = emptyMap(), optional = false, conditions = emptyList())
      )
    }
  }

  companion object {
    /**
     * Minified once, when the companion is initialized; queryDocument() returns this same string
     * on every call.
     */
    @JvmField
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query CurrentCity(${'$'}code: String!) {
        |  locality(code: ${'$'}code) {
        |    __typename
        |    viewSection {
        |      __typename
        |      cityString
        |    }
        |  }
        |}
        """.trimMargin()
    )

    @JvmField
    val OPERATION_ID: String = "303bd67955e6336aa1b1852da578899ae1507f65e47e69711f0e589225b1a8da"

    /**
     * The name "CurrentCity" matches the operation name declared in QUERY_DOCUMENT.
     */
    @JvmField
    val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object : com.apollographql.apollo.api.OperationName {
      override fun name(): String = "CurrentCity"
    }
  }
}
