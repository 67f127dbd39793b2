/*
 * Defines a GraphQL query with no arguments. It fetches the store chooser's header and disclaimer
 * strings, an onboarding experiment variant and the current user's id, and turns the response into
 * nested immutable data classes. Reading starts at responseFieldMapper, which builds Data; each
 * type's companion invoke reads its own RESPONSE_FIELDS in array order and calls the child type's
 * invoke for each nested object. The marshaller methods walk the same tree the other way, writing
 * each value against the same field descriptors. Each RESPONSE_FIELDS array is shared by its
 * reader and writer, so the indices in both must follow the array order and the selection in
 * QUERY_DOCUMENT.
 */
package com.instacart.client.authv4.onboarding.retailerchooser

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
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * The same Data type is both the raw and the wrapped result, and variables are always empty. So
 * the operation adds nothing beyond fixed constants and the mapping tree nested inside it.
 */
class StoreChooserLayoutQuery() : Query<StoreChooserLayoutQuery.Data, StoreChooserLayoutQuery.Data, Operation.Variables>, ICApolloOperation<StoreChooserLayoutQuery.Data, StoreChooserLayoutQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed companion constant, which the request body composer can send in place of, or
   * next to, the full document when persisted queries are enabled.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Raw and wrapped types are both Data, so the parsed value is passed through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query document declares no variables, so the shared empty instance is returned and nothing
   * is serialized for them.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Called by Apollo for each response; parsing starts at the root reader and descends through
   * every nested invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  /**
   * Delegates body building to the library; the two flags decide whether the body carries the
   * operation id, the query text, or both.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the response tree; viewLayout must be present, while currentUser may be absent.
   */
  data class Data(
    val viewLayout: ViewLayout,
    val currentUser: CurrentUser?
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      val `field` = RESPONSE_FIELDS[0]
      writer.writeObject(`field`, viewLayout.marshaller())
      // A null currentUser gives a null marshaller, so the field is written as null rather than
      // skipped.
      writer.writeObject(RESPONSE_FIELDS[1], currentUser?.marshaller())
    }

    companion object {
      /**
       * The fourth argument of forObject marks optionality: viewLayout is required (false) and
       * currentUser is optional (true), matching the nullability of the two properties.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("viewLayout", "viewLayout", null, false, emptyList()),
          ResponseField.forObject("currentUser", "currentUser", null, true, emptyList())
        )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! makes a missing viewLayout fail the whole parse with a NullPointerException
        // instead of producing a partial Data.
        val viewLayout = reader.readObject<ViewLayout>(RESPONSE_FIELDS[0]) {
              ViewLayout.invoke(it)
        }!!
        // No !! here, so a null currentUser in the response yields Data with currentUser = null.
        val currentUser = reader.readObject<CurrentUser>(RESPONSE_FIELDS[1]) { value ->
              CurrentUser.invoke(value)
        }

        return Data(viewLayout = viewLayout,
            currentUser = currentUser)
      }
    }
  }

  /**
   * All four properties are non-null, and invoke enforces this with !! on every read.
   */
  data class ViewLayout(
    val __typename: String,
    val storeChooser: StoreChooser,
    val authOnboarding: AuthOnboarding,
    val activationsExperiments: ActivationsExperiments
  ) {
    /**
     * Writes fields in the same index order that invoke reads them, so the marshalled output
     * round-trips through invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      val `field` = RESPONSE_FIELDS[1]
      writer.writeObject(`field`, storeChooser.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], authOnboarding.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], activationsExperiments.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forObject("storeChooser", "storeChooser", null, false, emptyList()),
          ResponseField.forObject("authOnboarding", "authOnboarding", null, false, emptyList()),
          ResponseField.forObject("activationsExperiments", "activationsExperiments", null, false,
          emptyList())
        )

      operator fun invoke(reader: ResponseReader): ViewLayout {
        // __typename is read first because it is index 0 in RESPONSE_FIELDS; reordering the array
        // without changing these indices would read the wrong field.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val storeChooser = reader.readObject<StoreChooser>(RESPONSE_FIELDS[1]) {
              StoreChooser.invoke(it)
        }!!
        val authOnboarding = reader.readObject<AuthOnboarding>(RESPONSE_FIELDS[2]) {
              AuthOnboarding.invoke(it)
        }!!
        // A null activationsExperiments object throws here, so the store chooser data already read
        // is discarded with it.
        val activationsExperiments = reader.readObject<ActivationsExperiments>(RESPONSE_FIELDS[3])
            {
              ActivationsExperiments.invoke(it)
        }!!

        return ViewLayout(__typename = __typename,
            storeChooser = storeChooser,
            authOnboarding = authOnboarding,
            activationsExperiments = activationsExperiments)
      }
    }
  }

  /**
   * Only the header is optional; __typename is always required.
   */
  data class StoreChooser(
    val __typename: String,
    val header: Header?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      val `field` = RESPONSE_FIELDS[1]
      // Writes null when no header was returned, mirroring the nullable read in invoke.
      writer.writeObject(`field`, header?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forObject("header", "header", null, true, emptyList())
        )

      operator fun invoke(reader: ResponseReader): StoreChooser {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Without !!, an absent header stays null and StoreChooser is still built.
        val header = reader.readObject<Header>(RESPONSE_FIELDS[1]) {
              Header.invoke(it)
        }

        return StoreChooser(__typename = __typename,
            header = header)
      }
    }
  }

  /**
   * All three strings are required; any null among them fails parsing of the enclosing
   * StoreChooser and so of the whole response.
   */
  data class Header(
    val __typename: String,
    val headerString: String,
    val locationString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headerString)
      writer.writeString(RESPONSE_FIELDS[2], locationString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forString("headerString", "headerString", null, false, emptyList()),
          ResponseField.forString("locationString", "locationString", null, false, emptyList())
        )

      operator fun invoke(reader: ResponseReader): Header {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // headerString and locationString are read in array order after __typename; each !! throws
        // on a missing value.
        val headerString = reader.readString(RESPONSE_FIELDS[1])!!
        val locationString = reader.readString(RESPONSE_FIELDS[2])!!

        return Header(__typename = __typename,
            headerString = headerString,
            locationString = locationString)
      }
    }
  }

  /**
   * availableRetailerServices is optional, so the disclaimer string may be unavailable even when
   * the response parses successfully.
   */
  data class AuthOnboarding(
    val __typename: String,
    val availableRetailerServices: AvailableRetailerServices?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      val `field` = RESPONSE_FIELDS[1]
      writer.writeObject(`field`, availableRetailerServices?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forObject("availableRetailerServices", "availableRetailerServices", null,
          true, emptyList())
        )

      operator fun invoke(reader: ResponseReader): AuthOnboarding {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda runs only for a non-null object; a null value skips it and leaves the
        // property null.
        val availableRetailerServices = reader.readObject<AvailableRetailerServices>(RESPONSE_FIELDS[1])
            {
              AvailableRetailerServices.invoke(it)
        }

        return AuthOnboarding(__typename = __typename,
            availableRetailerServices = availableRetailerServices)
      }
    }
  }

  /**
   * Reached only when AuthOnboarding has a non-null availableRetailerServices; both of its strings
   * are then required.
   */
  data class AvailableRetailerServices(
    val __typename: String,
    val storeDisclaimerString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], storeDisclaimerString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forString("storeDisclaimerString", "storeDisclaimerString", null, false,
          emptyList())
        )

      operator fun invoke(reader: ResponseReader): AvailableRetailerServices {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val storeDisclaimerString = reader.readString(RESPONSE_FIELDS[1])!!

        return AvailableRetailerServices(__typename = __typename,
            storeDisclaimerString = storeDisclaimerString)
      }
    }
  }

  /**
   * onboarding is required, so this type always carries a variant string once parsed.
   */
  data class ActivationsExperiments(
    val __typename: String,
    val onboarding: Onboarding
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      val `field` = RESPONSE_FIELDS[1]
      writer.writeObject(`field`, onboarding.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forObject("onboarding", "onboarding", null, false, emptyList())
        )

      operator fun invoke(reader: ResponseReader): ActivationsExperiments {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val onboarding = reader.readObject<Onboarding>(RESPONSE_FIELDS[1]) {
              Onboarding.invoke(it)
        }!!

        return ActivationsExperiments(__typename = __typename, onboarding = onboarding)
      }
    }
  }

  /**
   * The variant value is kept as a plain String; no parsing or validation of its contents happens
   * here.
   */
  data class Onboarding(
    val __typename: String,
    val activationOnboardingStoreChooserDeliveryEtaAndroidVariant: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Written back as a plain string, like every other String field in this tree.
      writer.writeString(RESPONSE_FIELDS[1], activationOnboardingStoreChooserDeliveryEtaAndroidVariant)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forString("activationOnboardingStoreChooserDeliveryEtaAndroidVariant",
          "activationOnboardingStoreChooserDeliveryEtaAndroidVariant", null, false, emptyList())
        )

      operator fun invoke(reader: ResponseReader): Onboarding {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val activationOnboardingStoreChooserDeliveryEtaAndroidVariant =
            reader.readString(RESPONSE_FIELDS[1])!!

        return Onboarding(__typename = __typename,
            activationOnboardingStoreChooserDeliveryEtaAndroidVariant =
                activationOnboardingStoreChooserDeliveryEtaAndroidVariant)
      }
    }
  }

  /**
   * id is declared as the ID custom scalar rather than a plain string, so it goes through the
   * custom type path on both read and write.
   */
  data class CurrentUser(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The array is typed as ResponseField, so this index must be cast to CustomTypeField; the
      // cast fails if index 1 is changed to a non-custom field.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList())
        )

      operator fun invoke(reader: ResponseReader): CurrentUser {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readCustomType converts the value through the scalar adapter for CustomType.ID and
        // expects a String back; !! rejects a null id.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!

        return CurrentUser(__typename = __typename, id = id)
      }
    }
  }

  companion object {
    /**
     * Fixed value returned by operationId(); it is not computed at runtime, so it does not follow
     * later edits to QUERY_DOCUMENT.
     */
    val OPERATION_ID: String =
        "22d09775ae3c1b2c5db0eb5304582cde25e7055646610e3eacee7064d3c1396e"

    /**
     * trimMargin strips the leading "|" markers first, then the minifier compacts the whitespace.
     * Every field selected here must have a matching RESPONSE_FIELDS entry and invoke read, or it
     * would be requested but never parsed.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query StoreChooserLayout {
          |  viewLayout {
          |    __typename
          |    storeChooser {
          |      __typename
          |      header {
          |        __typename
          |        headerString
          |        locationString
          |      }
          |    }
          |    authOnboarding {
          |      __typename
          |      availableRetailerServices {
          |        __typename
          |        storeDisclaimerString
          |      }
          |    }
          |    activationsExperiments {
          |      __typename
          |      onboarding {
          |        __typename
          |        activationOnboardingStoreChooserDeliveryEtaAndroidVariant
          |      }
          |    }
          |  }
          |  currentUser {
          |    __typename
          |    id
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name returned here matches the name declared in the query document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StoreChooserLayout"
    }
  }
}
