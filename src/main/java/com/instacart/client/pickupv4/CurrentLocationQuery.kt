/*
 * Defines a GraphQL query with no variables that fetches the current location's first address line
 * and its GPS coordinates, and turns the response into nested immutable data classes. When
 * parsing, the runtime calls responseFieldMapper, and the read goes down from Data to
 * CurrentLocation, then Address and ViewSection, then Coordinates. Each class reads its fields by
 * index from its own RESPONSE_FIELDS array, and each marshaller writes the same fields back under
 * the same indexes. Nullability in the classes follows the optional flags in those field
 * definitions, and required fields are enforced with !!. composeRequestBody passes this object to
 * Apollo's composer, which takes the document, id and variables from the overrides.
 */
package com.instacart.client.pickupv4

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
import com.apollographql.apollo.api.internal.ResponseWriter

import okio.ByteString

class CurrentLocationQuery : Query<CurrentLocationQuery.Data, CurrentLocationQuery.Data, Operation.Variables>, ICApolloOperation<CurrentLocationQuery.Data, CurrentLocationQuery.Data, Operation.Variables> {
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The parsed data is returned unchanged, so the raw data type and the exposed data type are the
   * same Data class.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    // The query document declares no variables, so the shared empty instance is used.
    return Operation.EMPTY_VARIABLES
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      /**
       * Each parse starts at the top-level Data and builds the whole tree through the companion
       * invoke functions.
       */
      override fun map(responseReader: ResponseReader): CurrentLocationQuery.Data {
        return Data.invoke(responseReader)
      }
    }
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The flags are only passed through to the composer, which uses them to decide whether the id,
    // the document text or both go into the body.
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  data class Data(
      val currentLocation: CurrentLocation?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // When currentLocation is null, a null marshaller is written for the field.
          writer.writeObject(RESPONSE_FIELDS[0], currentLocation?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The flag is true, so the response may omit currentLocation or return it as null, and Data
       * then holds null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("currentLocation", "currentLocation", null, true, null)
      )

      /**
       * readObject calls the lambda only for a present object, so a null field leaves
       * currentLocation null without reaching CurrentLocation(reader).
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            currentLocation = reader.readObject<CurrentLocation>(RESPONSE_FIELDS[0]) { reader ->
              CurrentLocation(reader)
            }
        )
      }
    }
  }

  data class CurrentLocation(
      val __typename: String,
      val address: Address?,
      val coordinates: Coordinates?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Writes use the same RESPONSE_FIELDS indexes as the reads in invoke, so a marshalled
          // value reads back into an equal object.
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], address?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[2], coordinates?.marshaller())
        }
      }
    }

    companion object {
      /**
       * invoke and marshaller both rely on these indexes, so reordering entries means updating
       * both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("address", "address", null, true, null),
          ResponseField.forObject("coordinates", "coordinates", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CurrentLocation {
        // __typename is declared non-optional, so !! raises a NullPointerException for a missing
        // value instead of storing null.
        return CurrentLocation(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            address = reader.readObject<Address>(RESPONSE_FIELDS[1]) { reader ->
              Address(reader)
            },
            coordinates = reader.readObject<Coordinates>(RESPONSE_FIELDS[2]) { reader ->
              Coordinates(reader)
            }
        )
      }
    }
  }

  data class Address(
      val __typename: String,
      val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * viewSection is required, unlike the optional address and coordinates, so a null result
       * from readObject fails at the trailing !!.
       */
      operator fun invoke(reader: ResponseReader): Address {
        return Address(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[1]) { reader ->
              ViewSection(reader)
            }!!
        )
      }
    }
  }

  data class ViewSection(
      val __typename: String,
      val lineOneString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], lineOneString)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("lineOneString", "lineOneString", null, false, null)
      )

      /**
       * Both strings are required, and either one missing makes the whole read throw.
       */
      operator fun invoke(reader: ResponseReader): ViewSection {
        return ViewSection(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            lineOneString = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  data class Coordinates(
      val __typename: String,
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The fragment's fields are written into this same object next to __typename, not as a
          // nested object, which matches how invoke reads them.
          writer.writeFragment(fragments.coordinates.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Coordinates {
        return Coordinates(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            // The fragment is read from the same object as the outer fields
            fragments = Fragments(reader)
        )
      }
    }

    data class Fragments(
        val coordinates: com.instacart.client.graphql.core.fragment.Coordinates
    ) {
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is required here, so a response whose coordinates object lacks what the
         * fragment class needs fails at !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              coordinates = reader.readFragment<com.instacart.client.graphql.core.fragment.Coordinates>(
                  RESPONSE_FIELDS[0]) { reader ->
                com.instacart.client.graphql.core.fragment.Coordinates(reader)
              }!!
          )
        }
      }
    }
  }

  companion object {
    /**
     * The value returned by operationId is a separate constant, so editing QUERY_DOCUMENT does not
     * change it.
     */
    const val OPERATION_ID: String =
        "31214e724741298e346e9ef529134eeddffe87874dcfacf3b40b502b20bea8d4"

    /**
     * The document is minified once, when the companion is initialised. Its selections must stay
     * in line with the RESPONSE_FIELDS arrays, because the readers look up these exact response
     * names. The Coordinates fragment on SharedGpsCoordinates supplies the fields that the shared
     * fragment class reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query CurrentLocation {
        |  currentLocation {
        |    __typename
        |    address {
        |      __typename
        |      viewSection {
        |        __typename
        |        lineOneString
        |      }
        |    }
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
        """.trimMargin()
    )

    /**
     * This returns the same name that the query document declares after the query keyword.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "CurrentLocation"
      }
    }
  }
}
