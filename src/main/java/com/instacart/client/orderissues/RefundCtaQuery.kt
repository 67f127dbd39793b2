/*
 * Defines a GraphQL query that asks for the refund call-to-action tied to one issue variant, and
 * turns the reply back into typed objects. The constructor's issueVariant feeds both the request
 * variables and the equality checks. When the request is composed, the variables marshaller writes
 * the variant as its raw string. On the way back, the response mapper reads fields by position
 * from each RESPONSE_FIELDS array. The Data and RefundCta marshallers write the same fields back
 * out in that same order.
 */
package com.instacart.client.orderissues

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
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.PageVariant
import okio.ByteString

class RefundCtaQuery(
  val issueVariant: IssueVariant
) : Query<RefundCtaQuery.Data, RefundCtaQuery.Data, Operation.Variables>, ICApolloOperation<RefundCtaQuery.Data, RefundCtaQuery.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap holds the enum object itself, while the marshaller below sends only its rawValue
    // string.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("issueVariant", issueVariant)
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("issueVariant", issueVariant.rawValue)
      }
    }
  }

  override fun operationId(): String = "c02f568e663b17df22e945b43da7be2e50758fe302f0e5b6f90b40bd87b16411"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * OperationRequestBodyComposer builds the request bytes; withQueryDocument decides whether the
   * minified QUERY_DOCUMENT text goes into the body.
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

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    // Indexes 0 to 2 must match the order of the RESPONSE_FIELDS arrays. refundCta may come back
    // null because its field is declared nullable. Inside it, a missing __typename or enum string
    // makes the !! throw.
    override fun map(responseReader: ResponseReader): Data = Data(
      refundCta = responseReader.readObject<RefundCta>(Data.RESPONSE_FIELDS[0]) { reader ->
        RefundCta(
          __typename = reader.readString(RefundCta.RESPONSE_FIELDS[0])!!,
          pageVariant = reader.readString(RefundCta.RESPONSE_FIELDS[1])!!.let { PageVariant.safeValueOf(it) },
          issueVariant = reader.readString(RefundCta.RESPONSE_FIELDS[2])!!.let { IssueVariant.safeValueOf(it) }
        )
      }
    )
  }

  /**
   * Data is both the raw and the wrapped type, so the result passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun toString(): String = "RefundCtaQuery(issueVariant=$issueVariant)"

  /**
   * Only issueVariant decides equality, so two queries for the same variant compare equal and hash
   * alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RefundCtaQuery) return false

    if (issueVariant != other.issueVariant) return false

    return true
  }

  override fun hashCode(): Int = issueVariant.hashCode()

  data class Data(
    val refundCta: RefundCta?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      val field = RESPONSE_FIELDS[0]
      // A null refundCta is written as a null object rather than being skipped.
      writer.writeObject(field, refundCta?.marshaller())
    }

    companion object {
      /**
       * The argument map refers to the operation variable issueVariant instead of a literal value;
       * the true flag marks the field as nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("refundCta", "refundCta", mapOf<String, Any?>(
            "issueVariant" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "issueVariant"
              )
            ), true, emptyList<ResponseField.Condition>())
        )
    }
  }

  data class RefundCta(
    val __typename: String,
    val pageVariant: PageVariant,
    val issueVariant: IssueVariant
  ) {
    /**
     * This is the inverse of the response mapper: enums go out as rawValue strings, in
     * RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], pageVariant.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], issueVariant.rawValue)
    }

    companion object {
      /**
       * All three fields are declared non-null (false), which is why the mapper applies !! to each
       * read.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("pageVariant", "pageVariant", null, false, null),
        ResponseField.forEnum("issueVariant", "issueVariant", null, false, null)
        )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RefundCta"
    }

    /**
     * The document is built once, when the companion loads. trimMargin strips the leading |
     * markers, and ${'$'} produces a literal $ inside the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query RefundCta(${'$'}issueVariant: IssueVariant!) {
      |  refundCta(issueVariant: ${'$'}issueVariant) {
      |    __typename
      |    pageVariant
      |    issueVariant
      |  }
      |}
      """.trimMargin()
      )
  }
}
