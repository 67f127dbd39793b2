/*
 * Describes one GraphQL mutation that removes a recipe from the user's favorites, for the Apollo
 * client to send and parse. The recipeId passed to the constructor is exposed both as the variable
 * map and, through the input marshaller, as an ID custom scalar. composeRequestBody hands this
 * object to OperationRequestBodyComposer, which reads the operation id, query document, name and
 * variables from the overrides below. responseFieldMapper builds Data by reading fields by
 * position from the RESPONSE_FIELDS arrays, and Data.marshaller writes them in that same order, so
 * the arrays and both directions must stay in step.
 */
package com.instacart.client.recipes.domain

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class DeleteUserRecipeFavoriteMutation(
  val recipeId: String
) : Mutation<DeleteUserRecipeFavoriteMutation.Data, DeleteUserRecipeFavoriteMutation.Data, Operation.Variables>, ICApolloOperation<DeleteUserRecipeFavoriteMutation.Data, DeleteUserRecipeFavoriteMutation.Data, Operation.Variables> {
  @Transient private val variables: Operation.Variables = object: Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      
      put("recipeId", recipeId)

      
    }

    // Writing recipeId as CustomType.ID lets the ScalarTypeAdapters chosen at request time decide
    // its JSON form, unlike the raw value in valueMap.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("recipeId", CustomType.ID, recipeId)

    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed and the wrapped type, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Index 0 is the nullable deleteUserRecipeFavorite object, so a null in the reply gives Data
   * with a null field; inside it, the !! throws if the server omits __typename or recipeId.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { responseReader ->
    com.instacart.client.recipes.domain.DeleteUserRecipeFavoriteMutation.Data(
      deleteUserRecipeFavorite = responseReader.readObject<DeleteUserRecipeFavorite>(Data.RESPONSE_FIELDS[0])
        { reader ->
        return@readObject com.instacart.client.recipes.domain.DeleteUserRecipeFavoriteMutation.DeleteUserRecipeFavorite(
        __typename = reader.readString(DeleteUserRecipeFavorite.RESPONSE_FIELDS[0])!!,
        recipeId = reader.readCustomType<kotlin.String>(DeleteUserRecipeFavorite.RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
      )}
    )
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this@DeleteUserRecipeFavoriteMutation,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(
    val deleteUserRecipeFavorite: DeleteUserRecipeFavorite?
  ) : Operation.Data {
    // Writes a null object when deleteUserRecipeFavorite is null, otherwise its two fields in
    // RESPONSE_FIELDS order.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(Data.RESPONSE_FIELDS[0], deleteUserRecipeFavorite?.let { deleteUserRecipeFavorite ->
            ResponseFieldMarshaller { writer ->
              writer.writeString(DeleteUserRecipeFavorite.RESPONSE_FIELDS[0], deleteUserRecipeFavorite.__typename)
              writer.writeCustom(DeleteUserRecipeFavorite.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                  deleteUserRecipeFavorite.recipeId)
            }
          })
    }

    companion object {
      /**
       * The argument map binds the field to the operation variable recipeId instead of a literal,
       * and the true marks the field nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("deleteUserRecipeFavorite", "deleteUserRecipeFavorite", mapOf<String, Any?>(
            "recipeId" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "recipeId"
            )
            ), true, null)
          )
    }
  }

  data class DeleteUserRecipeFavorite(
    val __typename: String,
    val recipeId: String
  ) {
    companion object {
      /**
       * Position matters: the mapper and marshaller read index 0 and 1 directly and both cast
       * index 1 to a custom-type field.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("recipeId", "recipeId", null, false, CustomType.ID, null)
          )
    }
  }

  companion object {
    val OPERATION_ID: String = "36b8ce10287666bad10756d78c92920ee7190c8073a817aa619f6e8d8a68058a"

    /**
     * The ${'$'} escapes put a literal dollar sign for GraphQL variables into the raw string, and
     * trimMargin strips the | margins before minify runs.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation DeleteUserRecipeFavorite(${'$'}recipeId: ID!) {
          |  deleteUserRecipeFavorite(recipeId: ${'$'}recipeId) {
          |    __typename
          |    recipeId
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object: OperationName {
      override fun name(): String = "DeleteUserRecipeFavorite"
    }
  }
}
