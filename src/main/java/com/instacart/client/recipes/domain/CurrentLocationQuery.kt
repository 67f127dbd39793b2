/*
 * Defines a GraphQL query with no variables that asks for the current location and its
 * coordinates, and turns the response into nested data classes. Apollo calls responseFieldMapper,
 * which builds Data through each class's companion invoke, reading fields by the entries in its
 * RESPONSE_FIELDS. Data.marshaller writes the same tree back out in the same shape. Latitude and
 * longitude are reached only through the shared Coordinates fragment class, which reads and writes
 * at the same object level as the coordinates' __typename.
 */
package com.instacart.client.recipes.domain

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

class CurrentLocationQuery : Query<CurrentLocationQuery.Data, CurrentLocationQuery.Data, Operation.Variables>, ICApolloOperation<CurrentLocationQuery.Data, CurrentLocationQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier sent with the request alongside or instead of QUERY_DOCUMENT; it is tied to
   * the document text, so the two should be edited together.
   */
  override fun operationId(): String = "cb8f0ef2b67c4704d96c5e56913eb8435e2b9a83b9320afb3ccddcdba2314f45"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is both the raw and the wrapped type, so the parsed response is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters:
      ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val currentLocation: CurrentLocation?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null currentLocation is written as a null object, which RESPONSE_FIELDS[0] allows
        // because it is marked optional.
        writer.writeObject(RESPONSE_FIELDS[0], currentLocation?.let { location ->
        object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(CurrentLocation.RESPONSE_FIELDS[0], location.__typename)
            writer.writeObject(CurrentLocation.RESPONSE_FIELDS[1], location.coordinates?.let { coordinates ->
            object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                        writer.writeString(Coordinates.RESPONSE_FIELDS[0], coordinates.__typename)
              // The fragment writes its own fields into this same writer, with no nested key,
              // mirroring how Fragments.invoke reads them from the same reader.
              coordinates.fragments!!.let { fragments ->  val __coordinates = fragments.coordinates.marshaller()
                  writer.writeFragment(__coordinates) }
            }
          } })
          }
        } })
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("currentLocation", "currentLocation", emptyMap(), true, emptyList())
      )

      operator fun invoke(
        responseReader: ResponseReader
      ): Data = Data (
        currentLocation = responseReader.readObject<CurrentLocation>(RESPONSE_FIELDS[0]) { responseReader ->
          CurrentLocation.invoke(responseReader)
        }
      )
    }
  }

  data class CurrentLocation(
    val __typename: String,
    val coordinates: Coordinates?
  ) {
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forObject("coordinates", "coordinates", emptyMap(), true, emptyList())
      )

      operator fun invoke(
        responseReader: ResponseReader
      ): CurrentLocation = CurrentLocation (
        __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
        coordinates = responseReader.readObject<Coordinates>(RESPONSE_FIELDS[1]) { responseReader ->
          Coordinates.invoke(responseReader)
        }
      )
    }
  }

  data class Coordinates(
    val __typename: String,
    val fragments: Fragments
  ) {
    override fun toString(): String = "Coordinates(__typename=$__typename, fragments=$fragments)"

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
      )

      operator fun invoke(
        responseReader: ResponseReader
      ): Coordinates = Coordinates (
        __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(responseReader)
      )
    }

    data class Fragments(
      val coordinates: com.instacart.client.graphql.core.fragment.Coordinates
    ) {
      override fun toString(): String = "Fragments(coordinates=$coordinates)"

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )

        operator fun invoke(
          responseReader: ResponseReader
        ): Fragments = Fragments (
          coordinates = responseReader.readFragment(RESPONSE_FIELDS[0]) { responseReader ->
            com.instacart.client.graphql.core.fragment.Coordinates.invoke(responseReader)
          }!!
        )
      }
    }
  }

  companion object {
    /**
     * trimMargin first removes the leading whitespace and "|" from each line, then minify compacts
     * the text that is sent as the query. The fragment's selected fields must match what the
     * fragment class parses.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query CurrentLocation {
        |  currentLocation {
        |    __typename
        |    coordinates {
        |      __typename
        |      ...Coordinates
        |    }
        |  }
        |}
        |fragment Coordinates on SharedGpsCoordinates {
        |  __typename
        |  latitude
        |  longitude
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name "CurrentLocation" declared in QUERY_DOCUMENT.
      override fun name(): String = "CurrentLocation"
    }
  }
}
