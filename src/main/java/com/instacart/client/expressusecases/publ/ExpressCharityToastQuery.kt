/*
 * Defines a GraphQL query with no variables that fetches the current express charity donation, its
 * view section, an optional toast and the toast's optional tracking event. Each nested data class
 * keeps a RESPONSE_FIELDS array whose order is shared by its marshaller and by the matching local
 * reader function in responseFieldMapper. Reading parses the response from the top level down,
 * each object's reader calling the reader for the next level. Writing goes back the same way
 * through the marshallers. The request body is built by OperationRequestBodyComposer from this
 * operation's document, name and id.
 */
package com.instacart.client.expressusecases.publ

import com.apollographql.apollo.api.Operation
import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.expressusecases.publ.type.CustomType
import okio.ByteString

class ExpressCharityToastQuery : Query<ExpressCharityToastQuery.Data, ExpressCharityToastQuery.Data, Operation.Variables>, ICApolloOperation<ExpressCharityToastQuery.Data, ExpressCharityToastQuery.Data, Operation.Variables> {
  /**
   * Top-level selection; viewSection is required, so it is never null here.
   */
  data class ExpressCharityDonation(
    val __typename: String,
    val id: String,
    val viewSection: ViewSection
  ) {
    /**
     * Each RESPONSE_FIELDS index must name the same field as the property written, or values go
     * under the wrong keys.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes only a CustomTypeField; id is written through
      // the CustomType.ID scalar adapter rather than as a plain string.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
          )
    }
  }

  data class ViewSection(
    val __typename: String,
    val id: String,
    val toast: Toast?
  ) {
    /**
     * A null toast is written as a null object, not skipped, since writeObject receives
     * toast?.marshaller().
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], toast?.marshaller())
    }

    companion object {
      /**
       * The true flag marks toast as optional, matching the nullable toast property.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("toast", "toast", null, true, null)
          )
    }
  }

  data class Toast(
    val __typename: String,
    val id: String,
    val charityToastString: String?,
    val seeImpactString: String,
    val viewTrackingEvent: ViewTrackingEvent?
  ) {
    /**
     * Writes all five fields in RESPONSE_FIELDS order; the two nullable ones may be written as
     * null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], charityToastString)
      writer.writeString(RESPONSE_FIELDS[3], seeImpactString)
      writer.writeObject(RESPONSE_FIELDS[4], viewTrackingEvent?.marshaller())
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("charityToastString", "charityToastString", null, true, null),
          ResponseField.forString("seeImpactString", "seeImpactString", null, false, null),
          ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
          )
    }
  }

  /**
   * properties is the JSON custom scalar, carried as an ICGraphQLMapWrapper instead of being
   * parsed into typed fields.
   */
  data class ViewTrackingEvent(
    val __typename: String,
    val name: String,
    val properties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      // Needs a scalar adapter for CustomType.JSON that accepts ICGraphQLMapWrapper, or
      // serializing fails.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, properties)
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("properties", "properties", null, false, CustomType.JSON, null)
          )
    }
  }

  /**
   * Root of the response; only expressCharityDonation is selected.
   */
  data class Data(val expressCharityDonation: ExpressCharityDonation) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], expressCharityDonation.marshaller())
    }

    companion object {
      /**
       * A required object with no arguments or conditions.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("expressCharityDonation", "expressCharityDonation", null, false, null)
          )
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query takes no arguments, so the request carries empty variables.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Returns the parsed data unchanged; no extra wrapping is applied.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // The local functions are declared innermost-first so each one can call the reader for the
    // level below it.
    return ResponseFieldMapper.invoke<Data> { responseReader: ResponseReader ->
      fun viewTrackingEvent(reader: ResponseReader): ViewTrackingEvent {
        return ViewTrackingEvent(
          reader.readString(ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
          reader.readString(ViewTrackingEvent.RESPONSE_FIELDS[1])!!,
          reader.readCustomType<ICGraphQLMapWrapper>(ViewTrackingEvent.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        )
      }

      fun toast(reader: ResponseReader): Toast {
        return Toast(
          reader.readString(Toast.RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(Toast.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.readString(Toast.RESPONSE_FIELDS[2]),
          reader.readString(Toast.RESPONSE_FIELDS[3])!!,
          reader.readObject<ViewTrackingEvent>(Toast.RESPONSE_FIELDS[4]) { fieldReader -> viewTrackingEvent(fieldReader) }
        )
      }

      fun viewSection(reader: ResponseReader): ViewSection {
        return ViewSection(
          reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.readObject<Toast>(ViewSection.RESPONSE_FIELDS[2]) { fieldReader -> toast(fieldReader) }
        )
      }

      fun expressCharityDonation(reader: ResponseReader): ExpressCharityDonation {
        return ExpressCharityDonation(
          reader.readString(ExpressCharityDonation.RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(ExpressCharityDonation.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.readObject<ViewSection>(ExpressCharityDonation.RESPONSE_FIELDS[2]) { fieldReader -> viewSection(fieldReader) }!!
        )
      }

      // Parsing starts here; each nested object is built before its parent's constructor runs.
      Data(
        responseReader.readObject<ExpressCharityDonation>(Data.RESPONSE_FIELDS[0]) { fieldReader -> expressCharityDonation(fieldReader) }!!
      )
    }
  }

  /**
   * Fixed identifier passed with the operation to the request-body composer; it is kept as a
   * constant, separate from QUERY_DOCUMENT.
   */
  override fun operationId(): String = "bbc1d2f6d4d7215bbd4edaeb0ee21d73983ac371cc83881b38b1988f33965ce2"

  /**
   * Body building is handed to the library composer; autoPersistQueries and withQueryDocument
   * decide what the composer puts in the body.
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

  companion object {
    // trimMargin removes the leading margin and pipes, then the minifier collapses whitespace. The
    // selected fields must stay in line with every RESPONSE_FIELDS array, or the readers look up
    // keys that are not in the response.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query ExpressCharityToast {
        |  expressCharityDonation {
        |    __typename
        |    id
        |    viewSection {
        |      __typename
        |      id
        |      toast {
        |        __typename
        |        id
        |        charityToastString
        |        seeImpactString
        |        viewTrackingEvent {
        |          __typename
        |          name
        |          properties
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    // Anonymous OperationName that returns the operation name used in the query text above.
    val OPERATION_NAME: OperationName = object:OperationName {
      override fun name(): String = "ExpressCharityToast"
    }
  }
}
