/*
 * Defines an Apollo GraphQL query that fetches the issue topics for one order, keyed by orderId.
 * The query supplies its document text, operation id and name from companion constants, and its
 * variables object writes orderId as an ID custom scalar. responseFieldMapper turns the response
 * into Data, a list of OrderIssuesTopic entries, each with a nested ViewSection. Each model's
 * marshaller writes itself back out through the same RESPONSE_FIELDS arrays the mapper reads, so
 * both sides depend on the index order of those arrays.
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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.IssueVariant
import okio.ByteString
import java.util.LinkedHashMap

class OrderIssuesTopicsQuery(val orderId: String) : Query<OrderIssuesTopicsQuery.Data, OrderIssuesTopicsQuery.Data, Operation.Variables>, ICApolloOperation<OrderIssuesTopicsQuery.Data, OrderIssuesTopicsQuery.Data, Operation.Variables> {
    /**
     * Hands this query, the two flags and the scalar adapters to OperationRequestBodyComposer,
     * which builds the request bytes.
     */
    override fun composeRequestBody(
      includeQueryDocument: Boolean,
      includeDataFields: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, includeQueryDocument, includeDataFields, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
      // Reads fields by position in each RESPONSE_FIELDS array: for each list item it reads
      // __typename, parses issueVariant through IssueVariant.safeValueOf, and reads the
      // viewSection object. Every read ends in !!, so a null list, a null item or any null field
      // throws a NullPointerException instead of producing a partial Data. This matches the
      // non-null flags declared on every field.
      override fun map(responseReader: ResponseReader): Data = Data(orderIssuesTopics = responseReader.readList(Data.RESPONSE_FIELDS[0]) { reader -> reader.readObject { reader -> OrderIssuesTopic(__typename = reader.readString(OrderIssuesTopic.RESPONSE_FIELDS[0])!!, issueVariant = IssueVariant.safeValueOf(reader.readString(OrderIssuesTopic.RESPONSE_FIELDS[1])!!), viewSection = reader.readObject(OrderIssuesTopic.RESPONSE_FIELDS[2]) { reader -> ViewSection(__typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!, titleString = reader.readString(ViewSection.RESPONSE_FIELDS[1])!!, sectionVariant = reader.readString(ViewSection.RESPONSE_FIELDS[2])!!, ctaPageVariant = reader.readString(ViewSection.RESPONSE_FIELDS[3])!!) }!!) } }!!.map { it!! })
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Kept out of Java serialization of the query object; it reads orderId from the enclosing
     * instance when called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
      // Holds just one entry, keyed by the same name used in the document's $orderId variable.
      override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply { put("orderId", orderId) }

      override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Written as CustomType.ID so that scalarTypeAdapters can encode it to match the ID!
          // type declared for $orderId in QUERY_DOCUMENT.
          writer.writeCustom("orderId", CustomType.ID, this@OrderIssuesTopicsQuery.orderId)
        }
      }
    }

    override fun wrapData(data: Data?): Data? = data

    /**
     * Equality and the hash code depend only on orderId, so two queries for the same order compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OrderIssuesTopicsQuery) return false
      if (orderId != other.orderId) return false
      return true
    }

    override fun hashCode(): Int = orderId.hashCode()

    override fun operationId(): String = ID

    override fun toString(): String = "OrderIssuesTopicsQuery(orderId=$orderId)"

    /**
     * One topic entry, holding its GraphQL type name, the parsed IssueVariant and its ViewSection.
     */
    data class OrderIssuesTopic(
      val __typename: String,
      val issueVariant: IssueVariant,
      val viewSection: ViewSection
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // Writes the enum's rawValue, which is the string form that safeValueOf parses on read.
          writer.writeString(RESPONSE_FIELDS[1], issueVariant.rawValue)
          writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("issueVariant", "issueVariant", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
        )
      }
    }

    /**
     * Display data for a topic; all four strings are required by the mapper.
     */
    data class ViewSection(
      val __typename: String,
      val titleString: String,
      val sectionVariant: String,
      val ctaPageVariant: String
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], titleString)
          writer.writeString(RESPONSE_FIELDS[2], sectionVariant)
          writer.writeString(RESPONSE_FIELDS[3], ctaPageVariant)
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("titleString", "titleString", null, false, null),
          ResponseField.forString("sectionVariant", "sectionVariant", null, false, null),
          ResponseField.forString("ctaPageVariant", "ctaPageVariant", null, false, null)
        )
      }
    }

    /**
     * Root of the response; the list may be empty, but neither the list nor any of its items can
     * be null.
     */
    data class Data(val orderIssuesTopics: List<OrderIssuesTopic>) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Writes each topic as a nested object through that topic's own marshaller.
          writer.writeList(RESPONSE_FIELDS[0], orderIssuesTopics) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("orderIssuesTopics", "orderIssuesTopics", mapOf("orderId" to mapOf(
              "kind" to "Variable",
              "variableName" to "orderId")), false, emptyList())
        )
      }
    }
  companion object {
    /**
     * Returned by operationId() to identify this operation.
     */
    const val ID: String = "f86b0487c68945d35b4347a1c2447b97740fd5fabdbd255640806ec1f0ba71aa"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderIssuesTopics"
    }

    /**
     * ${'$'} puts a literal dollar sign in the text, so Kotlin does not treat $orderId as string
     * interpolation; minify shrinks the whitespace in the document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query OrderIssuesTopics(${'$'}orderId: ID!) {\n  orderIssuesTopics(orderId: ${'$'}orderId) {\n    __typename\n    issueVariant\n    viewSection {\n      __typename\n      titleString\n      sectionVariant\n      ctaPageVariant\n    }\n  }\n}")

  }

}
