package com.instacart.client.recipes.domain

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class CreatePotluckVideoFavoriteMutation(
  val postId: String
) : Mutation<CreatePotluckVideoFavoriteMutation.Data, CreatePotluckVideoFavoriteMutation.Data, Operation.Variables>, ICApolloOperation<CreatePotluckVideoFavoriteMutation.Data, CreatePotluckVideoFavoriteMutation.Data, Operation.Variables> {

  override fun variables(): Operation.Variables = variables

  /**
   * Marked transient so the anonymous variables object, which captures this instance, is left out
   * when the data class is serialized.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {

    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["postId"] = this@CreatePotluckVideoFavoriteMutation.postId
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {

      override fun marshal(writer: InputFieldWriter) {
        // Written as the ID custom type to match the ID! declaration of the variable in
        // QUERY_DOCUMENT.
        writer.writeCustom(
          "postId",
          CustomType.ID,
          postId
        )
      }
    }
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * This hash identifies the operation for persisted queries; it has to change whenever
   * QUERY_DOCUMENT changes, or the server may run a different document.
   */
  override fun operationId(): String = "512c438f981d9ba2e39bfff5d527dee7c3ce477336e428298c2b7ba1e1d1523b"
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
    operation = this@CreatePotluckVideoFavoriteMutation,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(val createPotluckVideoFavorite: CreatePotluckVideoFavorite?) : Operation.Data {

    companion object {
      /**
       * The arguments map binds the field argument to the operation variable named postId, so it
       * must match the key written by valueMap and marshal.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("createPotluckVideoFavorite", "createPotluckVideoFavorite", mapOf("postId" to mapOf("kind" to "Variable", "variableName" to "postId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          createPotluckVideoFavorite = reader.readObject<CreatePotluckVideoFavorite>(RESPONSE_FIELDS[0]) { reader ->
            CreatePotluckVideoFavorite(reader)
          }
        )
      }
    }

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createPotluckVideoFavorite?.marshaller())
    }
  }

  data class CreatePotluckVideoFavorite(val __typename: String, val postId: String) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreatePotluckVideoFavorite.__typename)
      // The cast is needed because writeCustom takes a CustomTypeField, and index 1 is built with
      // forCustomType, so the cast holds only while the array order stays as declared.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@CreatePotluckVideoFavorite.postId)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("postId", "postId", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): CreatePotluckVideoFavorite {
        return CreatePotluckVideoFavorite(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          postId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreatePotluckVideoFavorite"
    }

    /**
     * Minified once at class load, so every request reuses the same string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation CreatePotluckVideoFavorite(${'$'}postId: ID!) {
      |  createPotluckVideoFavorite(postId: ${'$'}postId) {
      |    __typename
      |    postId
      |  }
      |}
      """.trimMargin()
    )
  }
}
