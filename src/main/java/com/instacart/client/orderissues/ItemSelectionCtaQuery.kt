/*
 * Runs a GraphQL query through Apollo that sends an issue variant and a state tag and reads back
 * one itemSelectionCta object holding its __typename, a page variant and an issue variant. The
 * constructor properties feed the variables object, which the request body composer serializes
 * with the operation id, name and query document. Responses come back through responseFieldMapper,
 * which reads fields by index from the RESPONSE_FIELDS arrays. Data.marshaller writes the same
 * fields back in the same index order.
 */
package com.instacart.client.orderissues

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
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.PageVariant
import okio.ByteString

data class ItemSelectionCtaQuery(
  val issueVariant: IssueVariant,
  val stateTag: String
) : Query<ItemSelectionCtaQuery.Data, ItemSelectionCtaQuery.Data, Operation.Variables>, ICApolloOperation<ItemSelectionCtaQuery.Data, ItemSelectionCtaQuery.Data, Operation.Variables> {
  // Built once per query and left out of serialization, equals and toString.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map holds the IssueVariant object itself, while the marshaller below writes only its
    // rawValue string; both read the constructor properties each time they are called.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any>()
      result["issueVariant"] = issueVariant
      result["stateTag"] = stateTag
      return result
    }

    // These keys must match the $issueVariant and $stateTag names declared in QUERY_DOCUMENT and
    // referenced in Data.RESPONSE_FIELDS.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("issueVariant", issueVariant.rawValue)
      writer.writeString("stateTag", stateTag)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo's composer pulls operationId, queryDocument, name and variables from this object; the
   * two flags decide whether the body carries the persisted-query id, the document text or both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument =
          withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The top-level field is declared optional, so a null itemSelectionCta yields Data(null). Inside
   * it, each !! throws if a non-null field comes back missing. For example, a null pageVariant
   * fails the whole mapping.
   */
  override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data(responseReader.readObject<ItemSelectionCta>(Data.RESPONSE_FIELDS[0]) { reader ->
        ItemSelectionCta(
          __typename = reader.readString(ItemSelectionCta.RESPONSE_FIELDS[0])!!,
          pageVariant = reader.readString(ItemSelectionCta.RESPONSE_FIELDS[1])!!.let{
            PageVariant.safeValueOf(it)
          },
          issueVariant = reader.readString(ItemSelectionCta.RESPONSE_FIELDS[2])!!.let{
            IssueVariant.safeValueOf(it)
          }
        )
      })
    }
  }

  data class ItemSelectionCta(
    val __typename: String,
    val pageVariant: PageVariant,
    val issueVariant: IssueVariant
  ) {
    companion object {
      /**
       * Index order here is 0 for __typename, 1 for pageVariant and 2 for issueVariant. The mapper
       * and the marshaller both depend on it, so reordering this array breaks both.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
          ResponseField.forEnum("pageVariant", "pageVariant", null, false, null),
          ResponseField.forEnum("issueVariant", "issueVariant", null, false, null))
    }
  }

  data class Data(
    val itemSelectionCta: ItemSelectionCta?
  ) : Operation.Data {
    /**
     * Mirrors the mapper by writing the enums as rawValue strings. A null itemSelectionCta is
     * written as a null object instead of a nested marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], itemSelectionCta.let{ itemSelectionCta ->
        if (itemSelectionCta == null) null else ResponseFieldMarshaller { writer ->
          writer.writeString(ItemSelectionCta.RESPONSE_FIELDS[0], itemSelectionCta.__typename)
          writer.writeString(ItemSelectionCta.RESPONSE_FIELDS[1], itemSelectionCta.pageVariant.rawValue)
          writer.writeString(ItemSelectionCta.RESPONSE_FIELDS[2], itemSelectionCta.issueVariant.rawValue)
        }
      })
    }

    companion object {
      /**
       * The arguments map tells Apollo to take both field arguments from the operation variables
       * of the same names, not from literal values.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("itemSelectionCta",
          "itemSelectionCta", mapOf<String, Any>("issueVariant" to mapOf<String,
          Any>("kind" to "Variable", "variableName" to "issueVariant"), "stateTag" to
          mapOf<String, Any>("kind" to "Variable", "variableName" to "stateTag")), true, listOf()))
    }
  }

  companion object {
    const val OPERATION_ID: String = "71a4745093d2c43c934df15b1d8f2ff4a4f4c4e69414ba8ae83f4093d5b54b09"

    /**
     * The document is minified once, when the companion object is initialized, and queryDocument()
     * returns that same string on every call.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ItemSelectionCta(${'$'}issueVariant: IssueVariant!, ${'$'}stateTag: String!) {
          |  itemSelectionCta(issueVariant: ${'$'}issueVariant, stateTag: ${'$'}stateTag) {
          |    __typename
          |    pageVariant
          |    issueVariant
          |  }
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ItemSelectionCta"
    }
  }
}
