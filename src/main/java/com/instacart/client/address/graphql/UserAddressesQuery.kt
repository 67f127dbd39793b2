/*
 * Defines the UserAddresses GraphQL query, which takes no variables, and models its response as
 * nested data classes. Apollo calls responseFieldMapper, which builds Data by reading the
 * userAddresses list through UserAddressListItemReader. That reader builds each UserAddress,
 * passing UserAddressCoordinatesReader for coordinates, while viewSection is parsed with
 * ViewSection.invoke. Each class keeps a RESPONSE_FIELDS array whose indices are shared by its
 * invoke reader and its marshaller, so array entries and reads must stay in the same positions.
 * Coordinates hands its fragment fields to the shared Coordinates fragment type.
 */
package com.instacart.client.address.graphql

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
import com.instacart.client.address.graphql.type.CustomType
import okio.ByteString

class UserAddressesQuery : Query<UserAddressesQuery.Data, UserAddressesQuery.Data, Operation.Variables>, ICApolloOperation<UserAddressesQuery.Data, UserAddressesQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier for this operation; composeRequestBody hands the whole operation, including
   * this id, to OperationRequestBodyComposer.
   */
  override fun operationId(): String = "62c95d1a288cca6a2f0661fc849d054cf82d743badbf81616059ca8d5133a345"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query declares no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo uses this mapper to build Data from a response; the list-item reader decides how each
   * userAddresses element becomes a UserAddress.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = com.apollographql.apollo.api.internal.ResponseFieldMapper {
      Data.invoke(it, UserAddressListItemReader)
  }

  /**
   * Data is already the type callers receive, so it is returned unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Passes both flags through unchanged; they decide whether the body carries the operation id,
   * the full QUERY_DOCUMENT, or both.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Top-level response; userAddresses is non-null and holds no null items.
   */
  data class Data(
    val userAddresses: List<UserAddress>
  ) : Operation.Data {
    /**
     * Writes the list under RESPONSE_FIELDS[0]; each address is written as an object through its
     * own marshaller, and the null check covers the nullable value the writer callback receives.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeList(RESPONSE_FIELDS[0], userAddresses, { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      })
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("userAddresses", "userAddresses", null, false, null)
      )

      /**
       * The first !! throws if the list is missing, and map { it!! } throws on any null element,
       * so a response such as [a, null] fails instead of yielding a shorter list.
       */
      operator fun invoke(reader: ResponseReader, userAddressListReader: (reader: ResponseReader.ListItemReader) -> UserAddress): Data = reader.run {
        Data(
          userAddresses = readList(RESPONSE_FIELDS[0], userAddressListReader)!!.map { it!! }
         )
       }
    }
  }

  /**
   * One saved address; only __typename, id and viewSection are required, and every other field may
   * be null.
   */
  data class UserAddress(
    val __typename: String,
    val id: String,
    val apartmentNumber: String?,
    val businessName: String?,
    val coordinates: Coordinates?,
    val instructions: String?,
    val postalCode: String?,
    val streetAddress: String?,
    val viewSection: ViewSection
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order, so index i here must describe the same property as
     * index i in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id is declared as the custom ID scalar, so it goes through the custom-type path where
      // scalar adapters apply.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], apartmentNumber)
      writer.writeString(RESPONSE_FIELDS[3], businessName)
      // The ?. call passes a null marshaller when coordinates is absent.
      writer.writeObject(RESPONSE_FIELDS[4], coordinates?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], instructions)
      writer.writeString(RESPONSE_FIELDS[6], postalCode)
      writer.writeString(RESPONSE_FIELDS[7], streetAddress)
      writer.writeObject(RESPONSE_FIELDS[8], viewSection.marshaller())
    }

    companion object {
      /**
       * Array order sets the indices used by invoke and marshaller; the Boolean marks a field
       * optional, matching which reads below skip !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("apartmentNumber", "apartmentNumber", null, true, null),
        ResponseField.forString("businessName", "businessName", null, true, null),
        ResponseField.forObject("coordinates", "coordinates", null, true, null),
        ResponseField.forString("instructions", "instructions", null, true, null),
        ResponseField.forString("postalCode", "postalCode", null, true, null),
        ResponseField.forString("streetAddress", "streetAddress", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Coordinates use the injected reader, while viewSection always uses ViewSection.invoke;
       * each !! throws if the response lacks a required field.
       */
      operator fun invoke(reader: ResponseReader, coordinatesReader: (reader: ResponseReader) -> Coordinates): UserAddress = reader.run {
        UserAddress(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          apartmentNumber = readString(RESPONSE_FIELDS[2]),
          businessName = readString(RESPONSE_FIELDS[3]),
          coordinates = readObject<Coordinates>(RESPONSE_FIELDS[4], coordinatesReader),
          instructions = readString(RESPONSE_FIELDS[5]),
          postalCode = readString(RESPONSE_FIELDS[6]),
          streetAddress = readString(RESPONSE_FIELDS[7]),
          viewSection = readObject<ViewSection>(RESPONSE_FIELDS[8]) { reader ->
            ViewSection.invoke(reader)
           }!!
         )
       }
    }
  }

  /**
   * Display strings for the address; all four are required, so a null in the response throws while
   * reading.
   */
  data class ViewSection(
    val __typename: String,
    val cityStateString: String,
    val lineOneString: String,
    val lineTwoString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cityStateString)
      writer.writeString(RESPONSE_FIELDS[2], lineOneString)
      writer.writeString(RESPONSE_FIELDS[3], lineTwoString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cityStateString", "cityStateString", null, false, null),
        ResponseField.forString("lineOneString", "lineOneString", null, false, null),
        ResponseField.forString("lineTwoString", "lineTwoString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        ViewSection(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          cityStateString = readString(RESPONSE_FIELDS[1])!!,
          lineOneString = readString(RESPONSE_FIELDS[2])!!,
          lineTwoString = readString(RESPONSE_FIELDS[3])!!
         )
       }
    }
  }

  /**
   * Wraps the coordinates object: its own __typename plus the Coordinates fragment fields held in
   * fragments.
   */
  data class Coordinates(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Fragment fields are written into the same writer after __typename, so they sit flat in the
     * coordinates object rather than nested.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader goes to Fragments, so fragment fields are read from this object, not from
       * a child object.
       */
      operator fun invoke(reader: ResponseReader): Coordinates = reader.run {
        Coordinates(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
       }
    }

    data class Fragments(
      val coordinates: com.instacart.client.address.graphql.fragment.Coordinates
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeFragment(com.instacart.client.address.graphql.fragment.CoordinatesMarshaller(coordinates))
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes a missing fragment an error, so every Coordinates carries fragment data.
          val coordinates = readFragment<com.instacart.client.address.graphql.fragment.Coordinates>(RESPONSE_FIELDS[0], FragmentsCoordinatesReader)!!
          Fragments(
            coordinates = coordinates
           )
         }
      }
    }
  }
  companion object {
    /**
     * Minified once when the companion loads; its selections must match the RESPONSE_FIELDS
     * arrays, because readers look fields up by those names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query UserAddresses {
            userAddresses {
              __typename
              id
              apartmentNumber
              businessName
              coordinates {
                __typename
                ...Coordinates
              }
              instructions
              postalCode
              streetAddress
              viewSection {
                __typename
                cityStateString
                lineOneString
                lineTwoString
              }
            }
          }
          fragment Coordinates on SharedGpsCoordinates {
            __typename
            latitude
            longitude
          }
          """.trimIndent()
        )

    /**
     * Name reported for the operation; it matches the query name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserAddresses"
    }
  }
}
