/*
 * Defines the RecipeSets GraphQL query for the Apollo runtime. It takes a required session token
 * and an optional limit, exposes them as operation variables, and turns the response into typed
 * Data, RecipeSet and ViewSection objects. The client builds the request from variables() and
 * composeRequestBody(), then reads the reply through responseFieldMapper(). Each model pairs a
 * RESPONSE_FIELDS array with a marshaller, and both the mapper and the marshallers use that array
 * by index. The arrays, the mapper and the query document must therefore stay in step.
 */
package com.instacart.client.recipes.domain

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class RecipeSetsQuery(
  val retailerInventorySessionToken: String,
  val limit: Input<Int>
) : Query<RecipeSetsQuery.Data, RecipeSetsQuery.Data, Operation.Variables>, ICApolloOperation<RecipeSetsQuery.Data, RecipeSetsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()

      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      if (limit.defined) {
        result["limit"] = limit.value
      }

      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
          if (limit.defined) {
            writer.writeInt("limit", limit.value)
          }
        }
      }
    }
  }

  /**
   * This fixed identifier is what the operation reports as its id. composeRequestBody hands the
   * whole operation to the composer, so the id goes out with the request.
   */
  override fun operationId(): String = "9233078f2a3b6750d7d54e007c80e0b11099ecaa2d0e5738801736e698909265"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * When withQueryDocument is false, the composer can omit QUERY_DOCUMENT from the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Every field except recipeSets is read with !!, so a null __typename, id, viewSection or
   * titleString throws instead of yielding a partial object. A null list item also throws in the
   * final map, but a null recipeSets list stays null.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      return Data(
        recipeSets = reader.readList(Data.RESPONSE_FIELDS[0]) { reader ->
          reader.readObject { reader ->
            RecipeSet(
              __typename = reader.readString(RecipeSet.RESPONSE_FIELDS[0])!!,
              id = reader.readCustomType<String>(RecipeSet.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
              viewSection = reader.readObject(RecipeSet.RESPONSE_FIELDS[2]) { reader ->
                ViewSection(
                  __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                  titleString = reader.readString(ViewSection.RESPONSE_FIELDS[1])!!
                )
              }!!
            )
          }
        }?.map { it!! }
      )
    }
  }

  data class Data(
    val recipeSets: List<RecipeSet>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null recipeSets is passed to writeList as null, so the forEach writes no items.
        writer.writeList(RESPONSE_FIELDS[0], recipeSets) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The argument map refers to variables by name, which means the values are taken from
       * variables() at request time. The fourth argument, true, marks the list as nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("recipeSets", "recipeSets", mapOf("retailerInventorySessionToken" to mapOf("kind" to "Variable", "variableName" to "retailerInventorySessionToken"), "limit" to mapOf("kind" to "Variable", "variableName" to "limit")), true, null)
      )
    }
  }

  data class ViewSection(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Fields are written in the order of RESPONSE_FIELDS, the same order the mapper reads
        // them.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], titleString)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("titleString", "titleString", null, false, null)
      )
    }
  }

  data class RecipeSet(
    val __typename: String,
    val id: String,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast only works because index 1 of RESPONSE_FIELDS is the custom-type field for id.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
      }
    }

    companion object {
      /**
       * Both __typename and id are declared with CustomType.ID, and neither of them is nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), 
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RecipeSets"
    }

    /**
     * Minified once when the companion is initialised. Each ${'$'} produces a literal $ for a
     * GraphQL variable, and the selection set has to match the fields the mapper reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query RecipeSets(${'$'}retailerInventorySessionToken: String!, ${'$'}limit: Int) {
            recipeSets(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, limit: ${'$'}limit) {
              __typename
              id
              viewSection {
                __typename
                titleString
              }
            }
          }
          """.trimIndent()
    )
  }
}
