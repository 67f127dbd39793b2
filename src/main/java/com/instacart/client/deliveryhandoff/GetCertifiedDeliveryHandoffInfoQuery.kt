/*
 * Defines an Apollo GraphQL query that sends three variables (state, retailerId and alcoholic) and
 * reads back one optional certifiedDeliveryHandoff object. To build a request, composeRequestBody
 * hands the operation to OperationRequestBodyComposer, which draws on name, operationId,
 * queryDocument and variables. For a response, responseFieldMapper builds Data, then
 * CertifiedDeliveryHandoff, then ViewSection. Data.marshaller writes that same tree back out. Both
 * directions look fields up by index in each class's RESPONSE_FIELDS, so those arrays, the reads,
 * the writes and QUERY_DOCUMENT must all list fields in the same order.
 */
package com.instacart.client.deliveryhandoff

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
import com.instacart.client.graphql.core.type.CertifiedDeliveryHandoffSteps
import okio.ByteString

data class GetCertifiedDeliveryHandoffInfoQuery(
  val state: String,
  val retailerId: Int,
  val alcoholic: Boolean
) : Query<GetCertifiedDeliveryHandoffInfoQuery.Data, GetCertifiedDeliveryHandoffInfoQuery.Data, Operation.Variables>, ICApolloOperation<GetCertifiedDeliveryHandoffInfoQuery.Data, GetCertifiedDeliveryHandoffInfoQuery.Data, Operation.Variables>  {
  /**
   * Created once per instance from the constructor properties and excluded from Java
   * serialization. The names emitted here must match the $state, $retailerId and $alcoholic
   * declarations in QUERY_DOCUMENT and the "variableName" entries in Data.RESPONSE_FIELDS.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
        // A new map is built on every call; for example, state "CA", retailerId 12 and alcoholic
        // true give {state=CA, retailerId=12, alcoholic=true}.
        val result = mutableMapOf<String, Any?>()
        result["state"] = this@GetCertifiedDeliveryHandoffInfoQuery.state
        result["retailerId"] = this@GetCertifiedDeliveryHandoffInfoQuery.retailerId
        result["alcoholic"] = this@GetCertifiedDeliveryHandoffInfoQuery.alcoholic
        return result
      }

      override fun marshaller(): InputFieldMarshaller {
        // Writes the same three values with typed writers, so retailerId goes out as an Int and
        // alcoholic as a Boolean rather than as strings.
        return InputFieldMarshaller {
          writer ->
          writer.writeString("state", state)
          writer.writeInt("retailerId", retailerId)
          writer.writeBoolean("alcoholic", alcoholic)
        }
      }
    }

  /**
   * Both flags are passed through unchanged, and the composer reads everything else it needs from
   * this operation's own overrides.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = "c8d3b8b276cd9f2c37b79d38c4a362c46735b27a2fcdc32e32ae2dbdb0cf1754"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns its input unchanged, because Data serves as both the raw and the wrapped data type of
   * this operation.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The top-level object is read as nullable, so a null certifiedDeliveryHandoff yields
   * Data(null). Inside it, __typename, the handoffSteps list and viewSection are forced with !!,
   * so a null in any of them throws a NullPointerException.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
    responseReader ->
    Data(
      certifiedDeliveryHandoff = responseReader.readObject<CertifiedDeliveryHandoff>(Data.RESPONSE_FIELDS[0]) {
        reader -> CertifiedDeliveryHandoff(
          __typename = reader.readString(CertifiedDeliveryHandoff.RESPONSE_FIELDS[0])!!,
          handoffSteps = reader.readList<CertifiedDeliveryHandoffSteps>(CertifiedDeliveryHandoff.RESPONSE_FIELDS[1]) {
            reader ->
            val rawValue = reader.readString()
            // A raw string that matches no rawValue, including a null one, becomes UNKNOWN__
            // instead of failing. List items are therefore never null, and the later map { it!! }
            // only narrows the element type.
            CertifiedDeliveryHandoffSteps.values().find {
            it.rawValue == rawValue
          } ?: CertifiedDeliveryHandoffSteps.UNKNOWN__
          }!!.map { it!! },
          viewSection = reader.readObject<ViewSection>(CertifiedDeliveryHandoff.RESPONSE_FIELDS[2]) {
            // Only __typename is required here; both warning strings may be null.
            reader -> ViewSection(
              __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
              alcoholWarningString = reader.readString(ViewSection.RESPONSE_FIELDS[1]),
              alcoholWarningLinkString = reader.readString(ViewSection.RESPONSE_FIELDS[2])
            )
          }!!
        )
      }
    )
  }

  class Data(
    val certifiedDeliveryHandoff: CertifiedDeliveryHandoff?
  ) : Operation.Data {
    /**
     * Writes the tree in the same index order the mapper reads it, and a null
     * certifiedDeliveryHandoff is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.certifiedDeliveryHandoff?.let {
          certifiedDeliveryHandoff -> ResponseFieldMarshaller {
            writer ->
            writer.writeString(CertifiedDeliveryHandoff.RESPONSE_FIELDS[0], certifiedDeliveryHandoff.__typename)
            writer.writeList(CertifiedDeliveryHandoff.RESPONSE_FIELDS[1], certifiedDeliveryHandoff.handoffSteps) {
              // Each step is written by its rawValue, and a null list writes no items.
              value, listItemWriter -> value?.forEach {
              value -> listItemWriter.writeString(value.rawValue)
            }
            }
            writer.writeObject(CertifiedDeliveryHandoff.RESPONSE_FIELDS[2], certifiedDeliveryHandoff.viewSection.let {
              viewSection -> ResponseFieldMarshaller {
                writer ->
                writer.writeString(ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
                writer.writeString(ViewSection.RESPONSE_FIELDS[1], viewSection.alcoholWarningString)
                writer.writeString(ViewSection.RESPONSE_FIELDS[2], viewSection.alcoholWarningLinkString)
              }
            })
          }
        })
      }
    /**
     * Equality depends only on certifiedDeliveryHandoff, so two Data instances that both hold null
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other == null)
        return false

      if (other !is Data)
        return false
      if (!(certifiedDeliveryHandoff == other.certifiedDeliveryHandoff)) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      return certifiedDeliveryHandoff?.hashCode() ?: 0
    }

    override fun toString(): String =
        "Data(certifiedDeliveryHandoff=$certifiedDeliveryHandoff)"
    
    companion object {
      /**
       * The arguments refer to operation variables by name rather than to fixed values, and the
       * final true marks the field as nullable, which matches the nullable read in
       * responseFieldMapper.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
        "certifiedDeliveryHandoff",
        "certifiedDeliveryHandoff",
        mapOf<String, Any>(
          "alcoholic" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "alcoholic"
          ),
          "state" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "state"
          ),
          "retailerId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "retailerId"
          )
        ),
        true,
        null
      )
      )
    }
  }

  /**
   * All three properties are non-null, which the !! calls in responseFieldMapper enforce.
   */
  class CertifiedDeliveryHandoff(
    val __typename: String,
    val handoffSteps: List<CertifiedDeliveryHandoffSteps>,
    val viewSection: ViewSection
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other == null)
        return false

      if (other !is CertifiedDeliveryHandoff)
        return false
      if (!(__typename == other.__typename)) {
        return false
      }
      if (!(handoffSteps == other.handoffSteps)) {
        return false
      }
      if (!(viewSection == other.viewSection)) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      // Combines the field hashes with the usual multiply-by-31 scheme, so the result is
      // consistent with equals, which compares the same three fields.
      var result = __typename.hashCode()
      result = 31 * result + (handoffSteps.hashCode())
      result = 31 * result + (viewSection.hashCode())
      return result
    }

    override fun toString(): String =
        "CertifiedDeliveryHandoff(__typename=$__typename, handoffSteps=$handoffSteps, viewSection=$viewSection)"
    
    companion object {
      /**
       * Index 0 is __typename, 1 is handoffSteps and 2 is viewSection; the mapper and the
       * marshaller both rely on exactly these positions.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
        "__typename",
        "__typename",
        null,
        false,
        null
      ),
      ResponseField.forList(
        "handoffSteps",
        "handoffSteps",
        null,
        false,
        null
      ),
      ResponseField.forObject(
        "viewSection",
        "viewSection",
        null,
        false,
        null
      )
      )
    }
  }

  class ViewSection(
    val __typename: String,
    val alcoholWarningString: String?,
    val alcoholWarningLinkString: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other == null)
        return false

      if (other !is ViewSection)
        return false
      if (!(__typename == other.__typename)) {
        return false
      }
      if (!(alcoholWarningString == other.alcoholWarningString)) {
        return false
      }
      if (!(alcoholWarningLinkString == other.alcoholWarningLinkString)) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null warning string contributes 0, so two ViewSections with the same __typename and both
      // strings null hash alike.
      result = 31 * result + (alcoholWarningString?.hashCode() ?: 0)
      result = 31 * result + (alcoholWarningLinkString?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ViewSection(__typename=$__typename, alcoholWarningString=$alcoholWarningString, alcoholWarningLinkString=$alcoholWarningLinkString)"
    
    companion object {
      /**
       * The two warning fields are declared nullable (true), unlike __typename.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
        "__typename",
        "__typename",
        null,
        false,
        null
      ),
      ResponseField.forString(
        "alcoholWarningString",
        "alcoholWarningString",
        null,
        true,
        null
      ),
      ResponseField.forString(
        "alcoholWarningLinkString",
        "alcoholWarningLinkString",
        null,
        true,
        null
      )
      )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "GetCertifiedDeliveryHandoffInfo"
      }

    /**
     * Minified once, when the companion object initializes. ${"$"} puts a literal dollar sign into
     * the raw string, which would otherwise start a template, and trimMargin strips each line up
     * to and including its leading "|".
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetCertifiedDeliveryHandoffInfo(${"$"}state: String!, ${"$"}retailerId: Int!, ${"$"}alcoholic: Boolean!) {
        |  certifiedDeliveryHandoff(alcoholic:${"$"}alcoholic, state:${"$"}state, retailerId:${"$"}retailerId) {
        |    __typename
        |    handoffSteps
        |    viewSection {
        |      __typename
        |      alcoholWarningString
        |      alcoholWarningLinkString
        |    }
        |  }
        |}
      """.trimMargin()
    )
  }
}
