/*
 * Describes a GraphQL query with no variables that asks for the current location's coordinates,
 * through a shared fragment, and its first address line. On parsing, responseFieldMapper reads
 * Data through CurrentLocationReader, which passes coordinates to CoordinatesReader and address to
 * AddressReader. Data.marshaller walks the same tree back out. The readers and the marshaller both
 * pick entries from the RESPONSE_FIELDS arrays by index, so reordering an array changes what each
 * index means in both. Only currentLocation, coordinates and address may be null; every field
 * below them is required.
 */
package com.instacart.client.collectionhub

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
import okio.ByteString

class CurrentLocationQuery : Query<CurrentLocationQuery.Data, CurrentLocationQuery.Data, Operation.Variables>, ICApolloOperation<CurrentLocationQuery.Data, CurrentLocationQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type, so wrapping returns the same instance.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * currentLocation is optional, so a null response value yields Data(null) instead of failing.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader.readObject(Data.RESPONSE_FIELDS[0], CurrentLocationReader))
  }

  /**
   * This passes Apollo's flags straight through; the composer takes the document, name and empty
   * variables from this operation.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this@CurrentLocationQuery,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(
    val currentLocation: CurrentLocation?
  ) : Operation.Data {
    // This mirrors the readers field for field: a null currentLocation, coordinates or address is
    // written as a null object, and each present object gets its own nested marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], currentLocation?.let { _currentLocation ->
          ResponseFieldMarshaller { writer ->
            writer.writeString(CurrentLocation.RESPONSE_FIELDS[0], _currentLocation.__typename)
            writer.writeObject(CurrentLocation.RESPONSE_FIELDS[1], _currentLocation.coordinates?.let { _coordinates ->
                ResponseFieldMarshaller { writer ->
                  writer.writeString(Coordinates.RESPONSE_FIELDS[0], _coordinates.__typename)
                  // The fragment's fields are written through the fragment's own marshaller into
                  // the same object, not as a child object, matching the readFragment call in
                  // CoordinatesReader.
                  _coordinates.fragments.let { _fragments ->
                    writer.writeFragment(_fragments.coordinates.marshaller())
                  }
                }
              })
            writer.writeObject(CurrentLocation.RESPONSE_FIELDS[2], _currentLocation.address?.let { _address ->
                ResponseFieldMarshaller { writer ->
                  writer.writeString(Address.RESPONSE_FIELDS[0], _address.__typename)
                  // viewSection is non-null, so plain let is used here and a nested object is
                  // always written.
                  writer.writeObject(Address.RESPONSE_FIELDS[1], _address.viewSection.let { _viewSection ->
                      ResponseFieldMarshaller { writer ->
                        writer.writeString(ViewSection.RESPONSE_FIELDS[0], _viewSection.__typename)
                        writer.writeString(ViewSection.RESPONSE_FIELDS[1], _viewSection.lineOneString)
                      }
                    })
                }
              })
          }
        })
    }

    companion object {
      /**
       * The arguments are response name, field name, arguments (none), optional (true) and
       * conditions (none).
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("currentLocation", "currentLocation", null, true, null)
      )
    }
  }

  data class CurrentLocation(
    val __typename: String,
    val coordinates: Coordinates?,
    val address: Address?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("coordinates", "coordinates", null, true, null),
        ResponseField.forObject("address", "address", null, true, null)
      )
    }
  }

  data class Coordinates(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      /**
       * CoordinatesReader and the marshaller use only index 0 for the __typename string.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val coordinates: com.instacart.client.graphql.core.fragment.Coordinates
    ) {
      companion object {
        /**
         * CoordinatesReader passes this entry to readFragment, and FragmentCoordinatesReader
         * builds the shared fragment from it.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  data class Address(
    val __typename: String,
    val viewSection: ViewSection
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  data class ViewSection(
    val __typename: String,
    val lineOneString: String
  ) {
    companion object {
      /**
       * Both fields are declared non-optional; AddressViewSectionReader asserts non-null on them.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("lineOneString", "lineOneString", null, false, null)
      )
    }
  }

  companion object {
    val OPERATION_ID: String =
        "84f8827c63c3048a67fb9c8388dee416988fd173007ac94ffb2d3df2e1c15788"

    /**
     * trimMargin strips the leading "|" margins, and the result is then minified; the Coordinates
     * fragment definition has to be in the same document because the query spreads ...Coordinates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query CurrentLocation {
          |  currentLocation {
          |    __typename
          |    coordinates {
          |      __typename
          |      ...Coordinates
          |    }
          |    address {
          |      __typename
          |      viewSection {
          |        __typename
          |        lineOneString
          |      }
          |    }
          |  }
          |}
          |fragment Coordinates on SharedGpsCoordinates {
          |  __typename
          |  latitude
          |  longitude
          |}
          """.trimMargin()
        )

    /**
     * This returns "CurrentLocation", the same name the query document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CurrentLocation"
    }
  }
}
