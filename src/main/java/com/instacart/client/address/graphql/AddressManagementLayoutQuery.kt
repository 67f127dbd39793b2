/*
 * Defines a GraphQL query with no variables whose response is a tree of string fields under
 * viewLayout.addressManagement, and turns that JSON into immutable data classes. The Apollo
 * runtime calls responseFieldMapper, whose Data factory reads viewLayout, which reads
 * addressManagement, which in turn reads six optional sections and one required list. Each nested
 * class has a companion invoke that pulls its fields from a child ResponseReader. Every class
 * keeps a RESPONSE_FIELDS array whose indexes are shared by its reader factory and its marshaller,
 * and the marshaller writes the same tree back out in the same order. The operation id, the
 * minified document and the name live in the outer companion and are returned by the overridden
 * Operation methods.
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
import okio.ByteString

/**
 * Implements both Apollo's Query and ICApolloOperation with Data as both the raw and the wrapped
 * result type, and with plain Operation.Variables because the query declares no arguments.
 */
class AddressManagementLayoutQuery : Query<AddressManagementLayoutQuery.Data, AddressManagementLayoutQuery.Data, Operation.Variables>, ICApolloOperation<AddressManagementLayoutQuery.Data, AddressManagementLayoutQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID literal, since nothing in this class computes it.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Raw and wrapped data share the Data type, so the response is passed through unchanged,
   * including a null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The document declares no variables, so the shared empty variables object is returned on every
   * call.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Entry point for parsing: Apollo hands the root reader to this mapper, and Data(it) resolves to
   * the companion invoke below, which drives the whole nested read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Delegates body building to Apollo's composer, passing the persisted-query and document flags
   * through unchanged, so this class adds nothing to the body itself.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this@AddressManagementLayoutQuery, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the result. viewLayout is non-null, so a response without it fails during parsing
   * instead of producing a Data.
   */
  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    // Writes viewLayout under RESPONSE_FIELDS[0] by nesting the child's own marshaller, so
    // serialising Data walks the whole tree.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    }

    companion object {
      /**
       * This is the only entry, and its false optional flag marks viewLayout as required, which
       * matches the !! in invoke.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
      )

      /**
       * reader.run lets readObject be called on the root reader, and the lambda's own reader
       * parameter is the child reader scoped to the viewLayout object. If the field is null, !!
       * throws NullPointerException, so a response of {viewLayout: null} never reaches the Data
       * constructor.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { reader ->
          ViewLayout(reader)
        }!!

        Data(viewLayout)
      }
    }
  }

  /**
   * Middle layer holding the __typename that the document requests for every object, plus the
   * required addressManagement object.
   */
  data class ViewLayout(
    val __typename: String,
    val addressManagement: AddressManagement
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], addressManagement.marshaller())
    }

    companion object {
      /**
       * Fields are addressed by index in both marshaller and invoke, so inserting an entry shifts
       * every later index and the change must be mirrored in both places.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("addressManagement", "addressManagement", null, false, null)
      )

      /**
       * Reads __typename before addressManagement, in the same index order the marshaller writes
       * them. Both values are required, and !! throws on a null.
       */
      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val addressManagement = readObject<AddressManagement>(RESPONSE_FIELDS[1]) { reader ->
          AddressManagement(reader)
        }!!

        ViewLayout(__typename, addressManagement)
      }
    }
  }

  /**
   * Holds six optional sections and one required list. A section that the response omits or sets
   * to null stays null here instead of failing the parse.
   */
  data class AddressManagement(
    val __typename: String,
    val addressForm: AddressForm?,
    val addressSearch: AddressSearch?,
    val deleteAddressModal: DeleteAddressModal?,
    val header: Header?,
    val currentLocationPermissionModal: CurrentLocationPermissionModal?,
    val clientValidationErrors: ClientValidationErrors?,
    val validationErrorLists: List<ValidationErrorList>
  ) {
    /**
     * Nullable children are written through ?.marshaller(), so an absent section is written as a
     * null object rather than being skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], addressForm?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], addressSearch?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], deleteAddressModal?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], header?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], currentLocationPermissionModal?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], clientValidationErrors?.marshaller())
      // Each list element is written with its own marshaller, in list order. The lambda's value is
      // typed nullable, hence the ?. guard, even though the property itself is non-null.
      writer.writeList(RESPONSE_FIELDS[7], validationErrorLists) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      /**
       * Indexes 1 to 6 pass true as the optional flag, matching the nullable properties. Index 7,
       * the list, passes false, matching the !! after readList.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("addressForm", "addressForm", null, true, null),
          ResponseField.forObject("addressSearch", "addressSearch", null, true, null),
          ResponseField.forObject("deleteAddressModal", "deleteAddressModal", null, true, null),
          ResponseField.forObject("header", "header", null, true, null),
          ResponseField.forObject("currentLocationPermissionModal", "currentLocationPermissionModal", null, true,
              null),
          ResponseField.forObject("clientValidationErrors", "clientValidationErrors", null, true, null),
          ResponseField.forList("validationErrorLists", "validationErrorLists", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AddressManagement = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Unlike the required fields, these readObject results carry no !!, so a null section
        // reaches the constructor as null.
        val addressForm = readObject<AddressForm>(RESPONSE_FIELDS[1]) { reader ->
          AddressForm(reader)
        }

        val addressSearch = readObject<AddressSearch>(RESPONSE_FIELDS[2]) { reader ->
          AddressSearch(reader)
        }

        val deleteAddressModal = readObject<DeleteAddressModal>(RESPONSE_FIELDS[3]) { reader ->
          DeleteAddressModal(reader)
        }

        val header = readObject<Header>(RESPONSE_FIELDS[4]) { reader ->
          Header(reader)
        }
        val currentLocationPermissionModal = readObject<CurrentLocationPermissionModal>(RESPONSE_FIELDS[5]) { reader ->
          CurrentLocationPermissionModal(reader)
        }

        val clientValidationErrors = readObject<ClientValidationErrors>(RESPONSE_FIELDS[6]) { reader ->
          ClientValidationErrors(reader)
        }

        // readList returns null for a null field, and the !! then throws. For each element, the
        // item reader parses one ValidationErrorList. The map then rejects null elements: for [a,
        // null] the second it!! throws, while an empty array yields an empty list.
        val validationErrorLists = readList(RESPONSE_FIELDS[7]) {
          it.readObject {
            ValidationErrorList(it)
          }
        }!!.map { it!! }

        // Arguments follow the constructor's parameter order, which is also the RESPONSE_FIELDS
        // order.
        AddressManagement(__typename, addressForm, addressSearch, deleteAddressModal, header,
            currentLocationPermissionModal, clientValidationErrors, validationErrorLists)
      }
    }
  }

  /**
   * Eight required strings. The section is optional on its parent but each string inside is
   * required, so a single null string throws while reading addressForm rather than making
   * addressForm null.
   */
  data class AddressForm(
    val __typename: String,
    val addressString: String,
    val aptString: String,
    val businessString: String,
    val deleteString: String,
    val deliveryInstructionsString: String,
    val postalCodeString: String,
    val saveString: String
  ) {
    /**
     * Writes the eight strings at indexes 0 to 7, in the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], addressString)
      writer.writeString(RESPONSE_FIELDS[2], aptString)
      writer.writeString(RESPONSE_FIELDS[3], businessString)
      writer.writeString(RESPONSE_FIELDS[4], deleteString)
      writer.writeString(RESPONSE_FIELDS[5], deliveryInstructionsString)
      writer.writeString(RESPONSE_FIELDS[6], postalCodeString)
      writer.writeString(RESPONSE_FIELDS[7], saveString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("addressString", "addressString", null, false, null),
          ResponseField.forString("aptString", "aptString", null, false, null),
          ResponseField.forString("businessString", "businessString", null, false, null),
          ResponseField.forString("deleteString", "deleteString", null, false, null),
          ResponseField.forString("deliveryInstructionsString", "deliveryInstructionsString", null, false,
              null),
          ResponseField.forString("postalCodeString", "postalCodeString", null, false, null),
          ResponseField.forString("saveString", "saveString", null, false, null)
      )

      /**
       * Values are passed positionally, so argument k must be readString(RESPONSE_FIELDS[k]) and
       * must line up with constructor parameter k. Reordering one side without the other would
       * silently swap strings between properties.
       */
      operator fun invoke(reader: ResponseReader): AddressForm = reader.run {
        AddressForm(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!, readString(RESPONSE_FIELDS[3])!!, readString(RESPONSE_FIELDS[4])!!,
            readString(RESPONSE_FIELDS[5])!!, readString(RESPONSE_FIELDS[6])!!, readString(RESPONSE_FIELDS[7])!!)
      }
    }
  }

  /**
   * Six required strings, read and written by index with the same layout rules as AddressForm.
   */
  data class AddressSearch(
    val __typename: String,
    val currentLocationString: String,
    val editString: String,
    val inputString: String,
    val manualEntryLineOneString: String,
    val manualEntryLineTwoString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currentLocationString)
      writer.writeString(RESPONSE_FIELDS[2], editString)
      writer.writeString(RESPONSE_FIELDS[3], inputString)
      writer.writeString(RESPONSE_FIELDS[4], manualEntryLineOneString)
      writer.writeString(RESPONSE_FIELDS[5], manualEntryLineTwoString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("currentLocationString", "currentLocationString", null, false, null),
          ResponseField.forString("editString", "editString", null, false, null),
          ResponseField.forString("inputString", "inputString", null, false, null),
          ResponseField.forString("manualEntryLineOneString", "manualEntryLineOneString", null, false,
              null),
          ResponseField.forString("manualEntryLineTwoString", "manualEntryLineTwoString", null, false,
              null)
      )

      /**
       * Same positional rule: field index k feeds constructor parameter k, and any null string
       * throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): AddressSearch = reader.run {
        AddressSearch(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!, readString(RESPONSE_FIELDS[3])!!,
            readString(RESPONSE_FIELDS[4])!!, readString(RESPONSE_FIELDS[5])!!)
      }
    }
  }

  data class DeleteAddressModal(
    val __typename: String,
    val cancelString: String,
    val confirmString: String,
    val messageString: String
  ) {
    /**
     * Writes the four strings at indexes 0 to 3, in the order invoke reads them back.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cancelString)
      writer.writeString(RESPONSE_FIELDS[2], confirmString)
      writer.writeString(RESPONSE_FIELDS[3], messageString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cancelString", "cancelString", null, false, null),
          ResponseField.forString("confirmString", "confirmString", null, false, null),
          ResponseField.forString("messageString", "messageString", null, false, null)
      )

      /**
       * Four strings in field order. The constructor call depends on RESPONSE_FIELDS matching the
       * parameter list exactly.
       */
      operator fun invoke(reader: ResponseReader): DeleteAddressModal = reader.run {
        DeleteAddressModal(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!, readString(RESPONSE_FIELDS[3])!!)
      }
    }
  }

  /**
   * Smallest section: __typename at index 0 and titleString at index 1, both required.
   */
  data class Header(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("titleString", "titleString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Header = reader.run {
        // Both reads use !!, so a header object that is present but has a null titleString throws
        // instead of yielding a Header.
        Header(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  /**
   * messageString and titleString share names with fields in other classes, but each class reads
   * them through its own RESPONSE_FIELDS, so equal names never collide across sections.
   */
  data class CurrentLocationPermissionModal(
    val __typename: String,
    val actionString: String,
    val messageString: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], actionString)
      writer.writeString(RESPONSE_FIELDS[2], messageString)
      writer.writeString(RESPONSE_FIELDS[3], titleString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("actionString", "actionString", null, false, null),
          ResponseField.forString("messageString", "messageString", null, false, null),
          ResponseField.forString("titleString", "titleString", null, false, null)
      )

      /**
       * Index k again maps to constructor parameter k, and a null in any of the four strings
       * throws.
       */
      operator fun invoke(reader: ResponseReader): CurrentLocationPermissionModal = reader.run {
        CurrentLocationPermissionModal(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!, readString(RESPONSE_FIELDS[3])!!)
      }
    }
  }

  /**
   * Two required strings plus __typename. The section itself may be null on AddressManagement, but
   * when it is present both strings must be present too.
   */
  data class ClientValidationErrors(
    val __typename: String,
    val emptyStreetAddressString: String,
    val invalidPostalCodeString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], emptyStreetAddressString)
      writer.writeString(RESPONSE_FIELDS[2], invalidPostalCodeString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("emptyStreetAddressString", "emptyStreetAddressString", null, false,
              null),
          ResponseField.forString("invalidPostalCodeString", "invalidPostalCodeString", null, false,
              null)
      )

      /**
       * Reads __typename, emptyStreetAddressString and invalidPostalCodeString in that order,
       * matching the constructor.
       */
      operator fun invoke(reader: ResponseReader): ClientValidationErrors = reader.run {
        ClientValidationErrors(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!)
      }
    }
  }

  /**
   * One element of the validationErrorLists array. Unlike the sections, it is built once per array
   * item by the item reader in AddressManagement.
   */
  data class ValidationErrorList(
    val __typename: String,
    val errorTypeVariant: String,
    val messageString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], errorTypeVariant)
      writer.writeString(RESPONSE_FIELDS[2], messageString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("errorTypeVariant", "errorTypeVariant", null, false, null),
          ResponseField.forString("messageString", "messageString", null, false, null)
      )

      /**
       * All three strings are required, so one malformed element fails the whole list, and with it
       * the whole response.
       */
      operator fun invoke(reader: ResponseReader): ValidationErrorList = reader.run {
        ValidationErrorList(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(). It is a plain literal and is not derived from
     * QUERY_DOCUMENT at runtime, so editing the document leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "8241a48d31f086db7e31ec4309bed6a266906deb46f440c15c87851dc74f9456"

    /**
     * trimMargin first strips each line up to its '|' margin, then minify shrinks the whitespace.
     * The field order inside each block matches the RESPONSE_FIELDS order of the class that reads
     * it, and each block selects __typename first.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query AddressManagementLayout {
        |  viewLayout {
        |    __typename
        |    addressManagement {
        |      __typename
        |      addressForm {
        |        __typename
        |        addressString
        |        aptString
        |        businessString
        |        deleteString
        |        deliveryInstructionsString
        |        postalCodeString
        |        saveString
        |      }
        |      addressSearch {
        |        __typename
        |        currentLocationString
        |        editString
        |        inputString
        |        manualEntryLineOneString
        |        manualEntryLineTwoString
        |      }
        |      deleteAddressModal {
        |        __typename
        |        cancelString
        |        confirmString
        |        messageString
        |      }
        |      header {
        |        __typename
        |        titleString
        |      }
        |      currentLocationPermissionModal {
        |        __typename
        |        actionString
        |        messageString
        |        titleString
        |      }
        |      clientValidationErrors {
        |        __typename
        |        emptyStreetAddressString
        |        invalidPostalCodeString
        |      }
        |      validationErrorLists {
        |        __typename
        |        errorTypeVariant
        |        messageString
        |      }
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * Matches the operation name declared in QUERY_DOCUMENT, but the two are separate literals, so
     * renaming one leaves the other unchanged.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddressManagementLayout"
    }
  }
}
