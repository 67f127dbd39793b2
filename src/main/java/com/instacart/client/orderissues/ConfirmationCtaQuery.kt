/*
 * Defines a GraphQL query that fetches a confirmation call-to-action for one issue variant and
 * plugs it into Apollo's operation interfaces. The constructor's issueVariant feeds variables(),
 * which supplies both the value map and the input marshaller. composeRequestBody passes this
 * operation to Apollo's request composer. On the way back, responseFieldMapper builds Data from a
 * ResponseReader, and Data in turn builds the nullable nested ConfirmationCta from three non-null
 * fields read by index. Each nested type's marshaller writes fields at the same RESPONSE_FIELDS
 * indices its invoke reads, so the field array order is shared by reading and writing.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.PageVariant
import okio.ByteString

class ConfirmationCtaQuery(
  val issueVariant: IssueVariant
) : Query<ConfirmationCtaQuery.Data, ConfirmationCtaQuery.Data, Operation.Variables>, ICApolloOperation<ConfirmationCtaQuery.Data, ConfirmationCtaQuery.Data, Operation.Variables> {
  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fixed string returned whatever the variables are, so every instance reports the same id.
   */
  override fun operationId(): String =
      "8faa2192578e1436d0047742c52648abf973d512c3e6d08516b096c89fb1755c"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the raw and the wrapped type, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Excluded from Java serialization; its contents are derived entirely from issueVariant.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match $issueVariant in QUERY_DOCUMENT and the variableName in
      // Data.RESPONSE_FIELDS.
      result["issueVariant"] = issueVariant
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The enum goes over the wire as its rawValue string, not as its Kotlin constant name.
        writer.writeString("issueVariant", issueVariant.rawValue)
      }
    }
  }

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

  override fun toString(): String = "ConfirmationCtaQuery(issueVariant=$issueVariant)"

  /**
   * Hash and equality depend only on issueVariant, so two queries for the same variant are
   * interchangeable as map keys.
   */
  override fun hashCode(): Int = issueVariant.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConfirmationCtaQuery) return false

    if (issueVariant != other.issueVariant) return false
    return true
  }

  class ConfirmationCta(
    val __typename: String,
    val issueVariant: IssueVariant,
    val pageVariant: PageVariant
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      // Write order follows RESPONSE_FIELDS indices 0 to 2, mirroring invoke below.
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], issueVariant.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], pageVariant.rawValue)
      }
    }

    override fun toString(): String = "ConfirmationCta(__typename=$__typename, issueVariant=$issueVariant, pageVariant=$pageVariant)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Standard 31-multiplier combination over all three properties, consistent with equals.
      result = 31 * result + issueVariant.hashCode()
      result = 31 * result + pageVariant.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ConfirmationCta) return false

      if (__typename != other.__typename) return false
      if (issueVariant != other.issueVariant) return false
      if (pageVariant != other.pageVariant) return false
      return true
    }

    companion object {
      /**
       * The false flags mark every field as non-optional; invoke and marshaller address entries by
       * index, so reordering means updating both.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("issueVariant", "issueVariant", null, false, null),
          ResponseField.forEnum("pageVariant", "pageVariant", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ConfirmationCta = with(reader) {
        // The !! throws NullPointerException if the response lacks a value for any of these
        // required fields.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The raw string is converted back to the enum through safeValueOf rather than valueOf.
        val issueVariant = IssueVariant.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        val pageVariant = PageVariant.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        return ConfirmationCta(
            __typename = __typename,
            issueVariant = issueVariant,
            pageVariant = pageVariant
        )
      }
    }
  }

  class Data(
    val confirmationCta: ConfirmationCta?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // A null confirmationCta passes a null marshaller, so the object is written as null.
          writer.writeObject(RESPONSE_FIELDS[0], confirmationCta?.marshaller())
        }
      }
    }

    override fun toString(): String = "Data(confirmationCta=$confirmationCta)"

    /**
     * Kotlin's Any?.hashCode returns 0 when confirmationCta is null.
     */
    override fun hashCode(): Int = (confirmationCta.hashCode())

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Data) return false

      if (confirmationCta != other.confirmationCta) return false
      return true
    }

    companion object {
      /**
       * The argument map binds the field's issueVariant argument to the query variable; true marks
       * it optional, matching the nullable property.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("confirmationCta", "confirmationCta", mapOf(
              "issueVariant" to mapOf("kind" to "Variable", "variableName" to "issueVariant")
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        // The nested reader for the object is turned into a ConfirmationCta through its companion
        // invoke.
        return Data(
            confirmationCta = readObject<ConfirmationCta>(RESPONSE_FIELDS[0]) { reader ->
              ConfirmationCta(reader)
            })
      }
    }
  }

  companion object {
    /**
     * ${'$'} produces a literal dollar sign so Kotlin does not interpolate the GraphQL variable;
     * trimMargin strips the pipe margins before minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query ConfirmationCta(${'$'}issueVariant: IssueVariant!) {
        |  confirmationCta(issueVariant: ${'$'}issueVariant) {
        |    __typename
        |    issueVariant
        |    pageVariant
        |  }
        |}
        """.trimMargin()
      )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        // Must match the operation name declared in QUERY_DOCUMENT.
        return "ConfirmationCta"
      }
    }
  }
}
