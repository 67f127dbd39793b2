/*
 * Builds a GraphQL mutation that sends an order delivery id, a list of highlight variants and an
 * optional thank-you note, then reads back the updateFeedbackHighlights result. The variables
 * object turns the three constructor values into request input in two ways: through a field
 * marshaller for the wire, and as a plain map. composeRequestBody hands the whole operation to the
 * library composer, which uses the name, document, id and variables overrides below. Responses go
 * through responseFieldMapper, which builds Data, then UpdateFeedbackHighlights, then ViewSection
 * by indexing each class's RESPONSE_FIELDS. Data.marshaller writes that same tree back using the
 * same indices.
 */
package com.instacart.client.ordersatisfaction

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrderIssuesHighlightVariant
import okio.ByteString

class RecordHighlightsMutation(
  val orderDeliveryId: String,
  val highlights: List<OrderIssuesHighlightVariant>,
  val thankYouNote: Input<String>
) : Mutation<RecordHighlightsMutation.Data, RecordHighlightsMutation.Data, Operation.Variables>, ICApolloOperation<RecordHighlightsMutation.Data, RecordHighlightsMutation.Data, Operation.Variables> {

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Written as the CustomType.ID scalar, so the configured scalar adapters decide its wire
          // form; this matches the ID! type declared in QUERY_DOCUMENT.
          writer.writeCustom("orderDeliveryId", CustomType.ID, orderDeliveryId)
          // Each variant is written as its rawValue string, in list order. An empty list still
          // writes the key, with an empty array.
          writer.writeList("highlights") { listItemWriter ->
            highlights.forEach {
              listItemWriter.writeString(it.rawValue)
            }
          }
          // An undefined Input leaves the thankYouNote key out of the request entirely, while a
          // defined one is written even when its value is null.
          if (thankYouNote.defined) {
            writer.writeString("thankYouNote", thankYouNote.value)
          }
        }
      }
    }

    // This differs from marshaller: highlights stays a list of enum objects rather than rawValue
    // strings. The LinkedHashMap keeps the keys in declaration order.
    override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      
      map["orderDeliveryId"] = orderDeliveryId
      map["highlights"] = highlights
      if (thankYouNote.defined) {
        map["thankYouNote"] = thankYouNote.value
      }
      return map
    }
  }

  /**
   * The library composer reads queryDocument, name, operationId and variables from this object.
   * The two flags decide whether a persisted-query reference and the full document go into the
   * body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this@RecordHighlightsMutation, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Fields are read by position in each class's RESPONSE_FIELDS, so those arrays must stay in this
   * order. __typename, success and viewSection are unwrapped with !!, so a null in any of them
   * throws while parsing. updateFeedbackHighlights and completionMessageString may be null.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper<Data> { responseReader ->
      Data(
          updateFeedbackHighlights = responseReader.readObject<UpdateFeedbackHighlights>(Data.RESPONSE_FIELDS[0]) { reader ->
            UpdateFeedbackHighlights(
                __typename = reader.readString(UpdateFeedbackHighlights.RESPONSE_FIELDS[0])!!,
                success = reader.readBoolean(UpdateFeedbackHighlights.RESPONSE_FIELDS[1])!!,
                viewSection = reader.readObject<ViewSection>(UpdateFeedbackHighlights.RESPONSE_FIELDS[2]) { viewSectionReader ->
                  ViewSection(
                      __typename = viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                      completionMessageString = viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[1])
                  )
                }!!
            )
          }
      )
    }
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Data is already the type callers receive, so it is passed through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Compares the three constructor values. highlights uses List equality, so both the order and
   * any duplicates matter.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RecordHighlightsMutation) {
      return false
    }
    val that = other
    if (this.orderDeliveryId != that.orderDeliveryId) {
      return false
    }
    if (this.highlights != that.highlights) {
      return false
    }
    if (this.thankYouNote != that.thankYouNote) {
      return false
    }
    return true
  }

  /**
   * Combines the same three values that equals compares, using a 31 multiplier, which keeps
   * hashCode consistent with equals.
   */
  override fun hashCode(): Int {
    var result = orderDeliveryId.hashCode()
    result = 31 * result + highlights.hashCode()
    result = 31 * result + thankYouNote.hashCode()
    return result
  }

  /**
   * A fixed string returned as is; nothing here derives it from QUERY_DOCUMENT.
   */
  override fun operationId(): String {
    return "ef96f4d98a34df95e50863346bb3aa0bd347820aeb0ec6f00544be770fa27105"
  }

  override fun toString(): String {
    return StringBuilder()
        .append("RecordHighlightsMutation(orderDeliveryId=")
        .append(orderDeliveryId)
        .append(", highlights=")
        .append(highlights)
        .append(", thankYouNote=")
        .append(thankYouNote)
        .append(")")
        .toString()
  }

  /**
   * Innermost result object. completionMessageString is its only nullable field and defaults to
   * null.
   */
  class ViewSection(
    val __typename: String,
    val completionMessageString: String? = null
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ViewSection) {
        return false
      }
      val that = other
      if (this.__typename != that.__typename) {
        return false
      }
      if (this.completionMessageString != that.completionMessageString) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // When the message is null it contributes 0, so the hash is just __typename.hashCode() * 31.
      return __typename.hashCode() * 31 + (completionMessageString?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return StringBuilder()
          .append("ViewSection(__typename=")
          .append(__typename)
          .append(", completionMessageString=")
          .append(completionMessageString)
          .append(")")
          .toString()
    }

    /**
     * The fourth argument marks a field as nullable: false for __typename and true for
     * completionMessageString, matching the Kotlin types.
     */
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("completionMessageString", "completionMessageString", null, true, null)
      )
    }
  }

  /**
   * Middle result object. Every field is non-null, so the parser above requires all three in the
   * response.
   */
  class UpdateFeedbackHighlights(
    val __typename: String,
    val success: Boolean,
    val viewSection: ViewSection
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UpdateFeedbackHighlights) {
        return false
      }
      val that = other
      if (this.__typename != that.__typename) {
        return false
      }
      if (this.success != that.success) {
        return false
      }
      if (this.viewSection != that.viewSection) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // success is folded in as 1 or 0. For example, with a __typename hash h and success true,
      // result becomes 31 * h + 1, then 31 times that plus the viewSection hash.
      result = 31 * result + (if (success) 1 else 0)
      result = 31 * result + viewSection.hashCode()
      return result
    }

    override fun toString(): String {
      return StringBuilder()
          .append("UpdateFeedbackHighlights(__typename=")
          .append(__typename)
          .append(", success=")
          .append(success)
          .append(", viewSection=")
          .append(viewSection)
          .append(")")
          .toString()
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("success", "success", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * Root of the response. updateFeedbackHighlights defaults to null, and the root field is
   * declared optional in RESPONSE_FIELDS.
   */
  class Data(
    val updateFeedbackHighlights: UpdateFeedbackHighlights? = null
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Mirrors responseFieldMapper with the same field indices. When updateFeedbackHighlights is
      // null, null is written for the root field and no nested marshallers are built.
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], if (updateFeedbackHighlights != null) {
          object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
              writer.writeString(UpdateFeedbackHighlights.RESPONSE_FIELDS[0], updateFeedbackHighlights.__typename)
              writer.writeBoolean(UpdateFeedbackHighlights.RESPONSE_FIELDS[1], updateFeedbackHighlights.success)
              writer.writeObject(UpdateFeedbackHighlights.RESPONSE_FIELDS[2], object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                  writer.writeString(ViewSection.RESPONSE_FIELDS[0], updateFeedbackHighlights.viewSection.__typename)
                  // A null completionMessageString is written as null; the field is declared
                  // optional.
                  writer.writeString(ViewSection.RESPONSE_FIELDS[1], updateFeedbackHighlights.viewSection.completionMessageString)
                }
              })
            }
          }
        } else null)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      val that = other
      if (this.updateFeedbackHighlights != that.updateFeedbackHighlights) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return updateFeedbackHighlights?.hashCode() ?: 0
    }

    override fun toString(): String {
      return StringBuilder()
          .append("Data(updateFeedbackHighlights=")
          .append(updateFeedbackHighlights)
          .append(")")
          .toString()
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("updateFeedbackHighlights", "updateFeedbackHighlights", mapOf(
                  "orderDeliveryId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "orderDeliveryId"
                  ),
                  "highlights" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "highlights"
                  ),
                  "thankYouNote" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "thankYouNote"
                  )
              ), true, emptyList())
      )
    }
  }

  companion object {
    /**
     * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin template.
     * trimMargin strips everything up to each |, and minify compacts the text. thankYouNote is
     * declared as a nullable String, which matches its Input wrapper.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation RecordHighlights(${'$'}orderDeliveryId: ID!, ${'$'}highlights: [OrderIssuesHighlightVariant!]!, ${'$'}thankYouNote: String) {
        |  updateFeedbackHighlights(orderDeliveryId: ${'$'}orderDeliveryId, highlights: ${'$'}highlights, thankYouNote: ${'$'}thankYouNote) {
        |    __typename
        |    success
        |    viewSection {
        |      __typename
        |      completionMessageString
        |    }
        |  }
        |}
        """.trimMargin()
      )

    /**
     * Must match the operation name in QUERY_DOCUMENT, which is RecordHighlights.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "RecordHighlights"
      }
    }
  }
}
