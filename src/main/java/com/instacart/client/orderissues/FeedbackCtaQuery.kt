/*
 * Defines an Apollo GraphQL query that fetches the feedback call-to-action for one issue variant.
 * The constructor's variant is sent as the single query variable and is also the only input to
 * equality. The response mapper turns the nullable feedbackCta object into Data and FeedbackCta.
 * Data's marshaller writes the same fields back out. Reader and writer both index the
 * RESPONSE_FIELDS arrays by position, so those arrays must stay aligned with the field order in
 * QUERY_DOCUMENT.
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
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.PageVariant
import okio.ByteString

class FeedbackCtaQuery(
    val issueVariant: IssueVariant
) : Query<FeedbackCtaQuery.Data, FeedbackCtaQuery.Data, Operation.Variables>, ICApolloOperation<FeedbackCtaQuery.Data, FeedbackCtaQuery.Data, Operation.Variables> {
  /**
   * Returns the companion constant. The request composer uses it with or instead of the document
   * text, depending on the autoPersistQueries and withQueryDocument flags.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Built once per query instance and marked transient, so Java serialization skips it. valueMap
   * exposes the enum object itself, while the marshaller sends only its rawValue string as the
   * issueVariant argument.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
        "issueVariant" to issueVariant
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("issueVariant", issueVariant.rawValue)
    }
  }

  override fun variables(): Operation.Variables = variables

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

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  /**
   * Reads index 0 of Data.RESPONSE_FIELDS, which is optional, so a null feedbackCta yields
   * Data(null). Inside it, the three fields are read by position and forced non-null with !!, so a
   * null typename or enum string throws NullPointerException. safeValueOf turns each enum string
   * into a constant.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(
        feedbackCta = responseReader.readObject<FeedbackCta>(Data.RESPONSE_FIELDS[0]) { reader ->
          FeedbackCta(
              __typename = reader.readString(FeedbackCta.RESPONSE_FIELDS[0])!!,
              pageVariant = reader.readString(FeedbackCta.RESPONSE_FIELDS[1])!!.let { PageVariant.safeValueOf(it) },
              issueVariant = reader.readString(FeedbackCta.RESPONSE_FIELDS[2])!!.let { IssueVariant.safeValueOf(it) }
          )
        }
    )
  }

  data class Data(
    val feedbackCta: FeedbackCta?
  ) : Operation.Data {
    /**
     * When feedbackCta is null, writeObject gets null instead of a nested marshaller. Both enums
     * are written as rawValue strings, mirroring how the mapper reads them.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], feedbackCta?.let { it: FeedbackCta ->
        ResponseFieldMarshaller { writer ->
          writer.writeString(FeedbackCta.RESPONSE_FIELDS[0], it.__typename)
          writer.writeString(FeedbackCta.RESPONSE_FIELDS[1], it.pageVariant.rawValue)
          writer.writeString(FeedbackCta.RESPONSE_FIELDS[2], it.issueVariant.rawValue)
        }
      })
    }

    companion object {
      /**
       * The argument map binds feedbackCta's issueVariant argument to the query variable of the
       * same name. The true flag marks the object optional, matching the nullable
       * Data.feedbackCta.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "feedbackCta", "feedbackCta", mapOf("issueVariant" to mapOf("kind" to "Variable", "variableName" to "issueVariant")), true, null
          )
      )
    }
  }

  data class FeedbackCta(
    val __typename: String,
    val pageVariant: PageVariant,
    val issueVariant: IssueVariant
  ) {
    companion object {
      /**
       * This order must match the mapper's reads at indexes 0 to 2 and the marshaller's writes.
       * All three fields are non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("pageVariant", "pageVariant", null, false, null),
          ResponseField.forEnum("issueVariant", "issueVariant", null, false, null)
      )
    }
  }

  /**
   * Equality and hashCode use only issueVariant, so two queries built with the same variant
   * compare equal.
   */
  override fun equals(o: Any?) = o is FeedbackCtaQuery && issueVariant == o.issueVariant

  override fun hashCode(): Int = issueVariant.hashCode()

  override fun toString(): String = "FeedbackCtaQuery(issueVariant=$issueVariant)"

  companion object {
    const val OPERATION_ID: String = "b96edc36b78fa1da333ffcf4f8976396a31b4694dc6db8e63d9e1e436c564b08"

    /**
     * The ${'$'} expression puts a literal dollar sign into the raw string as the GraphQL variable
     * marker. Minifying happens once, when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query FeedbackCta(${'$'}issueVariant: IssueVariant!) {
      |  feedbackCta(issueVariant: ${'$'}issueVariant) {
      |    __typename
      |    pageVariant
      |    issueVariant
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "FeedbackCta"
    }
  }
}
