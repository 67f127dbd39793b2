/*
 * Describes one GraphQL autocomplete query, built from an address text and optional coordinates,
 * together with the typed tree its response is parsed into. The two constructor values feed the
 * variables object, which lists them in a map and hands writing off to
 * AddressAutocompleteQueryVariablesMarshaller. For the response, responseFieldMapper starts a
 * chain of reader objects from Data down to each Location, and the Data marshaller runs the
 * matching writers back out. Both directions share the RESPONSE_FIELDS arrays in the nested
 * classes, so each array's order must stay in step with the indices those readers and writers use.
 */
package com.instacart.client.address.graphql

import com.instacart.client.apollo.ICApolloOperation

import com.apollographql.apollo.api.Input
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
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.client.address.graphql.type.CoordinatesInput
import okio.ByteString

data class AddressAutocompleteQuery(
  val query: String,
  val coordinates: Input<CoordinatesInput>
) : Query<AddressAutocompleteQuery.Data, AddressAutocompleteQuery.Data, Operation.Variables>, ICApolloOperation<AddressAutocompleteQuery.Data, AddressAutocompleteQuery.Data, Operation.Variables> {

  /**
   * Marked transient so Java serialization skips this anonymous object. Because it is declared in
   * the body rather than the constructor, data class equality and hashing use only query and
   * coordinates.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("query", query)
      // An absent Input leaves the key out entirely, while a defined Input holding null still puts
      // "coordinates" mapped to null, so the map keeps not-sent apart from sent-as-null.
      if (coordinates.defined) {
        put("coordinates", coordinates.value)
      }
    }

    // A new marshaller is built on each call from the enclosing query, so it writes the same two
    // values the map lists.
    override fun marshaller(): InputFieldMarshaller {
      return AddressAutocompleteQueryVariablesMarshaller(this@AddressAutocompleteQuery)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Delegates to Apollo's composer; the two flags decide whether the ID from operationId, the text
   * from queryDocument, or both go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this@AddressAutocompleteQuery,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Data is both the parsed type and the exposed type, so no wrapping is done.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      AddressAutocompleteQueryResponseFieldMapper()

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val autocompleteLocations: AutocompleteLocations
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0],
              AddressAutocompleteQueryAutocompleteLocationsMarshaller(autocompleteLocations))
        }

    companion object {
      /**
       * The only entry, read and written at index 0. The field takes both arguments from the
       * query's variables by name and is marked non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("autocompleteLocations", "autocompleteLocations",
              mapOf(Pair("query", mapOf(Pair("kind", "Variable"), Pair("variableName", "query"))),
          Pair("coordinates", mapOf(Pair("kind", "Variable"), Pair("variableName",
              "coordinates")))), false, null)
          )
    }
  }

  data class AutocompleteLocations(
    val __typename: String,
    val locations: List<Location>
  ) {
    companion object {
      /**
       * Index 0 is __typename and index 1 is the locations list; the reader and the marshaller
       * address them by these positions.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forList("locations", "locations",
          null, false, null)
      )
    }
  }

  data class Location(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("__typename", "__typename", null, false,
          null)
      )
    }

    data class Fragments(
      val addressAutocompleteLocation: AddressAutocompleteLocation
    ) {
      companion object {
        /**
         * Read at index 0 by AddressAutocompleteQueryLocationReader to fill
         * addressAutocompleteLocation.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "185e8e247e1a926bc976ffd17e21ad9a251d47e4563c2174be74b420bc8b9d2f"

    /**
     * Minified before use. The selections here must match the RESPONSE_FIELDS arrays above,
     * because the readers look fields up through those arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query AddressAutocomplete(\$query: String!, \$coordinates: CoordinatesInput) {\n" +
        "  autocompleteLocations(query: \$query, coordinates: \$coordinates) {\n" +
        "    __typename\n" +
        "    locations {\n" +
        "      __typename\n" +
        "      ...AddressAutocompleteLocation\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment AddressAutocompleteLocation on UsersAutocompleteLocation {\n" +
        "  __typename\n" +
        "  businessName\n" +
        "  coordinates {\n" +
        "    __typename\n" +
        "    ...Coordinates\n" +
        "  }\n" +
        "  postalCode\n" +
        "  streetAddress\n" +
        "  viewSection {\n" +
        "    __typename\n" +
        "    cityStateString\n" +
        "    lineOneString\n" +
        "    lineTwoString\n" +
        "  }\n" +
        "}\n" +
        "fragment Coordinates on SharedGpsCoordinates {\n" +
        "  __typename\n" +
        "  latitude\n" +
        "  longitude\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddressAutocomplete"
    }
  }
}
