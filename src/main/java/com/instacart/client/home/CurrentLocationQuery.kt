/*
 * Defines the CurrentLocation GraphQL query, which takes no variables, and the nested classes its
 * response maps into: Data holds an optional CurrentLocation, which holds an optional Address,
 * which holds a required ViewSection. Reading starts in responseFieldMapper, which hands the top
 * field to CurrentLocationReader, which calls AddressReader, which calls ViewSectionReader. Each
 * class's marshaller writes the same fields back by index into its own RESPONSE_FIELDS array. The
 * array order, the readers and the marshallers must therefore stay in step.
 */
package com.instacart.client.home

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

public class CurrentLocationQuery :
    Query<CurrentLocationQuery.Data, CurrentLocationQuery.Data, Operation.Variables>, ICApolloOperation<CurrentLocationQuery.Data, CurrentLocationQuery.Data, Operation.Variables> {
  /**
   * Returns a fixed identifier string for this operation that does not depend on any instance
   * state.
   */
  public override fun operationId(): String =
      "d9bc458a3ea2bb510a7bd1ca4add459589b2697ef5cea27f30e357afc841568a"

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  public override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Delegates body building to Apollo's OperationRequestBodyComposer, passing this query and the
   * caller's flags through unchanged.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    // The currentLocation field is marked optional, so a null from readObject goes straight into
    // Data as a null location.
    public override fun map(responseReader: ResponseReader): Data {
      return Data(
          currentLocation =
          responseReader.readObject<CurrentLocation>(Data.RESPONSE_FIELDS[0], CurrentLocationReader)
      )
    }
  }

  /**
   * Data is both the raw and the wrapped result type, so it is returned without conversion.
   */
  public override fun wrapData(data: Data?): Data? = data

  public data class ViewSection(
    public val __typename: String,
    public val lineOneString: String,
  ) {
    /**
     * Writes __typename at index 0 and lineOneString at index 1, matching the order in
     * RESPONSE_FIELDS.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val writer: ResponseWriter = it
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ViewSection.lineOneString)
    }

    public companion object {
      /**
       * The fourth argument marks a field optional, and it is false for both fields here, which is
       * why ViewSectionReader unwraps both reads with !!.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("lineOneString", "lineOneString", null, false, null)
          )
    }
  }

  public data class Address(
    public val __typename: String,
    public val viewSection: ViewSection,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val writer: ResponseWriter = it
      writer.writeString(RESPONSE_FIELDS[0], this@Address.__typename)
      // viewSection is non-null, so its marshaller is called directly, unlike address in
      // CurrentLocation.
      writer.writeObject(RESPONSE_FIELDS[1], this@Address.viewSection.marshaller())
    }

    public companion object {
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("viewSection", "viewSection", null, false, null)
          )
    }
  }

  public data class CurrentLocation(
    public val __typename: String,
    public val address: Address?,
    public val postalCode: String?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val writer: ResponseWriter = it
      writer.writeString(RESPONSE_FIELDS[0], this@CurrentLocation.__typename)
      // A null address still writes the field, as a null object, through the safe call.
      writer.writeObject(RESPONSE_FIELDS[1], this@CurrentLocation.address?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], this@CurrentLocation.postalCode)
    }

    public companion object {
      /**
       * address and postalCode are marked optional (true), matching their nullable properties,
       * while __typename is not.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("address", "address", null, true, null),
              ResponseField.forString("postalCode", "postalCode", null, true, null)
          )
    }
  }

  public data class Data(
    public val currentLocation: CurrentLocation?,
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val writer: ResponseWriter = it
      // The let keeps a null location writing null instead of calling marshaller on it.
      writer.writeObject(RESPONSE_FIELDS[0],
          currentLocation?.let { currentLocation.marshaller() })
    }

    public companion object {
      /**
       * This is the only top-level field, and its last argument is an empty condition list rather
       * than the null the nested fields use.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("currentLocation", "currentLocation", null, true, emptyList())
          )
    }
  }

  public companion object {
    public val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT.
      public override fun name(): String = "CurrentLocation"
    }

    /**
     * Minified once when the companion is initialised, and its selection set mirrors the data
     * classes above field by field.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query CurrentLocation {\n  currentLocation {\n    __typename\n    address {\n      __typename\n      viewSection {\n        __typename\n        lineOneString\n      }\n    }\n    postalCode\n  }\n}"
    )
  }
}
