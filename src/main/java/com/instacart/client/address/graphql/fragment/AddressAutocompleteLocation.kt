/*
 * Holds one address autocomplete result read from a GraphQL response, and can write it back out
 * with Apollo's marshalling API. The companion's invoke reads each top-level field through a
 * ResponseReader, following the order of RESPONSE_FIELDS. It builds the nested Coordinates and
 * ViewSection values inside their readObject blocks. Each marshaller writes the fields back in the
 * same index order. Each class's RESPONSE_FIELDS array is tied by index to its read and write
 * code, so adding, removing or reordering an entry means changing the matching reader and
 * marshaller lines. Non-optional values are unwrapped with !!, so a missing one makes the read
 * throw instead of yielding null.
 */
package com.instacart.client.address.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The nullable properties match the entries marked optional in RESPONSE_FIELDS; __typename and
 * viewSection are the required ones.
 */
data class AddressAutocompleteLocation (
  val __typename: String,
  val businessName: String?,
  val coordinates: Coordinates?,
  val postalCode: String?,
  val streetAddress: String?,
  val viewSection: ViewSection
) {
  /**
   * Has no location fields of its own: its content is carried entirely by the shared Coordinates
   * fragment, plus its own __typename.
   */
  data class Coordinates (
    val __typename: String = "SharedGpsCoordinates",
    val fragments: Fragments
  ) {
    data class Fragments (
      // The shared top-level Coordinates fragment, not the enclosing nested class
      val coordinates: com.instacart.client.address.graphql.fragment.Coordinates
    ) {
      /**
       * invoke passes this single forFragment entry to readFragment when it builds Fragments.
       */
      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    /**
     * Writes __typename from index 0, then passes the nested fragment data to
     * CoordinatesMarshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      RESPONSE_FIELDS[0].also { responseField ->
        writer.writeString(field = responseField, value = this@Coordinates.__typename)
      }
      val responseField0 = this@Coordinates.fragments
      val responseField1 = responseField0.coordinates
      writer.writeFragment(CoordinatesMarshaller(responseField1))
    }

    /**
     * invoke reads index 0 as this object's __typename, and marshaller writes the same index.
     */
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
      )
    }
  }

  /**
   * Holds address text already split into display lines; all four strings are required, so a null
   * in any of them makes the read in invoke throw.
   */
  data class ViewSection (
    val __typename: String,
    val cityStateString: String,
    val lineOneString: String,
    val lineTwoString: String
  ) {
    /**
     * Writes the four strings in RESPONSE_FIELDS index order, which is the order invoke reads them
     * back.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      RESPONSE_FIELDS[0].also { responseField ->
        writer.writeString(field = responseField, value = this@ViewSection.__typename)
      }
      RESPONSE_FIELDS[1].also { responseField ->
        writer.writeString(field = responseField, value = this@ViewSection.cityStateString)
      }
      RESPONSE_FIELDS[2].also { responseField ->
        writer.writeString(field = responseField, value = this@ViewSection.lineOneString)
      }
      RESPONSE_FIELDS[3].also { responseField ->
        writer.writeString(field = responseField, value = this@ViewSection.lineTwoString)
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "cityStateString",
          fieldName = "cityStateString",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "lineOneString",
          fieldName = "lineOneString",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "lineTwoString",
          fieldName = "lineTwoString",
          arguments = null,
          optional = false,
          conditions = null
        )
      )
    }
  }

  /**
   * Writes the six top-level fields in RESPONSE_FIELDS index order; the two object fields go
   * through writeObject, using the nested marshallers.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    RESPONSE_FIELDS[0].also { responseField ->
      writer.writeString(field = responseField, value = this@AddressAutocompleteLocation.__typename)
    }
    RESPONSE_FIELDS[1].also { responseField ->
      writer.writeString(field = responseField, value = this@AddressAutocompleteLocation.businessName)
    }
    val responseField0 = RESPONSE_FIELDS[2]
    val responseField1 = this@AddressAutocompleteLocation.coordinates
    // A null coordinates value is passed on as a null marshaller, which fits RESPONSE_FIELDS[2]
    // being declared optional.
    writer.writeObject(field = responseField0, marshaller = if (responseField1 != null) {
        responseField1.marshaller()
    } else {
        null
    })
    RESPONSE_FIELDS[3].also { responseField ->
      writer.writeString(field = responseField, value = this@AddressAutocompleteLocation.postalCode)
    }
    RESPONSE_FIELDS[4].also { responseField ->
      writer.writeString(field = responseField, value = this@AddressAutocompleteLocation.streetAddress)
    }
    val responseField2 = RESPONSE_FIELDS[5]
    // viewSection is non-null by type, so a marshaller is always supplied for it.
    val responseField3 = this@AddressAutocompleteLocation.viewSection
    writer.writeObject(field = responseField2, marshaller = responseField3.marshaller())
  }

  companion object {
    /**
     * marshaller and invoke both depend on these positions: 0 typename, 1 businessName, 2
     * coordinates, 3 postalCode, 4 streetAddress, 5 viewSection.
     */
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString(
        responseName = "__typename",
        fieldName = "__typename",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forString(
        responseName = "businessName",
        fieldName = "businessName",
        arguments = null,
        optional = true,
        conditions = null
      ),
      ResponseField.forObject(responseName = "coordinates", fieldName = "coordinates",
          arguments = null, optional = true, conditions = null),
      ResponseField.forString(
        responseName = "postalCode",
        fieldName = "postalCode",
        arguments = null,
        optional = true,
        conditions = null
      ),
      ResponseField.forString(
        responseName = "streetAddress",
        fieldName = "streetAddress",
        arguments = null,
        optional = true,
        conditions = null
      ),
      ResponseField.forObject(responseName = "viewSection", fieldName = "viewSection",
          arguments = null, optional = false, conditions = null)
    )

    /**
     * Reads the fields by index and builds the instance; a required value that comes back null
     * raises a NullPointerException through !!. For example, a response without lineTwoString
     * fails inside the ViewSection block, so no AddressAutocompleteLocation is returned.
     */
    operator fun invoke(reader: ResponseReader): AddressAutocompleteLocation = with(reader)  {
      val responseField0 = RESPONSE_FIELDS[0]
      val responseFd0 = readString(field = responseField0)!!
      val responseField1 = RESPONSE_FIELDS[1]
      val responseFd1 = readString(field = responseField1)
      val responseField2 = RESPONSE_FIELDS[2]
      // Coordinates is built from its own __typename plus the shared fragment read through
      // readFragment; because the field is optional, a null from readObject is kept as a null
      // coordinates.
      val responseFd2 = readObject<Coordinates>(responseField2) { reader ->
        Coordinates(
          __typename = reader.readString(field = Coordinates.RESPONSE_FIELDS[0])!!,
          fragments = Coordinates.Fragments(
            coordinates = reader.readFragment(field = Coordinates.Fragments.RESPONSE_FIELDS[0]) {
                // This !! makes the whole read fail when a coordinates object is present but its
                // fragment data is not.
                reader -> com.instacart.client.address.graphql.fragment.Coordinates(reader)}!!))
      }
      val responseField3 = RESPONSE_FIELDS[3]
      val responseFd3 = readString(field = responseField3)
      val responseField4 = RESPONSE_FIELDS[4]
      val responseFd4 = readString(field = responseField4)
      val responseField5 = RESPONSE_FIELDS[5]
      val responseFd5 = readObject<ViewSection>(responseField5) { reader ->
        ViewSection(
          __typename = reader.readString(field = ViewSection.RESPONSE_FIELDS[0])!!,
          cityStateString = reader.readString(field = ViewSection.RESPONSE_FIELDS[1])!!,
          lineOneString = reader.readString(field = ViewSection.RESPONSE_FIELDS[2])!!,
          lineTwoString = reader.readString(field = ViewSection.RESPONSE_FIELDS[3])!!
        )
      }
      // viewSection is unwrapped here because readObject returns a nullable type, even though the
      // field is declared non-optional.
      AddressAutocompleteLocation(__typename = responseFd0, businessName = responseFd1,
          coordinates = responseFd2, postalCode = responseFd3, streetAddress = responseFd4,
          viewSection = responseFd5!!)
    }
  }
}
