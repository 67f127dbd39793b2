/*
 * Defines the Apollo GraphQL query that fetches a user's phone number for one phone number type,
 * together with the view layout carrying the PhoneNumberLayout fragment. The Apollo runtime asks
 * it for the id, document, name and variables when building a request, and composeRequestBody
 * passes the serialization to OperationRequestBodyComposer. Responses go through
 * responseFieldMapper into Data.invoke, which hands nested objects to the top-level reader
 * lambdas. Data.marshaller writes the same tree back in the same shape. Each nested class keeps a
 * RESPONSE_FIELDS array whose positions the readers and marshallers index directly, so reordering
 * an array breaks the code that reads it.
 */
package com.instacart.client.phonenumber

import com.instacart.client.apollo.ICApolloOperation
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.MutationsUsersCommonPhoneNumberType
import com.instacart.client.phonenumber.fragment.PhoneNumberLayout
import com.instacart.client.phonenumber.fragment.PhoneNumberLayoutMarshaller
import okio.ByteString

/**
 * Only phoneNumberType is a constructor property, so equals, hashCode and copy compare the query
 * by that value alone; variables is built in the class body.
 */
data class UsersPhoneNumberQuery(
    val phoneNumberType: MutationsUsersCommonPhoneNumberType
) : Query<UsersPhoneNumberQuery.Data, UsersPhoneNumberQuery.Data, Operation.Variables>, ICApolloOperation<UsersPhoneNumberQuery.Data, UsersPhoneNumberQuery.Data, Operation.Variables> {
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // Returns the enum value itself under the GraphQL variable name and builds a new map on
        // each call.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["phoneNumberType"] = this@UsersPhoneNumberQuery.phoneNumberType
            return result
        }

        // Writes the enum's rawValue string rather than the enum object, so the request body
        // carries the GraphQL enum by its string name.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("phoneNumberType", this@UsersPhoneNumberQuery.phoneNumberType.rawValue)
        }
    }

    /**
     * The same fixed OPERATION_ID is returned for every instance, whatever phoneNumberType holds.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Data.invoke is the root of the reader chain, which continues through UserPhoneNumberReader,
     * PhoneNumberReader and ViewLayoutReader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

    /**
     * Returns data unchanged because the raw and wrapped data types of this query are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The two flags choose whether the operation id and the document text go into the body, and
     * scalarTypeAdapters serializes the variables.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * userPhoneNumber is nullable to match its optional response field, while viewLayout is
     * required and parsing fails if it is missing.
     */
    data class Data(
        val userPhoneNumber: UserPhoneNumber?,
        val viewLayout: ViewLayout
    ) : Operation.Data {
        // Rebuilds the response tree in the order of each RESPONSE_FIELDS array. A null
        // userPhoneNumber or phoneNumber is written as a null object instead of a nested
        // marshaller.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], userPhoneNumber?.let { userPhoneNumber -> ResponseFieldMarshaller { writer ->
                writer.writeString(UserPhoneNumber.RESPONSE_FIELDS[0], userPhoneNumber.__typename)
                writer.writeObject(UserPhoneNumber.RESPONSE_FIELDS[1], userPhoneNumber.phoneNumber?.let { phoneNumber -> ResponseFieldMarshaller { writer ->
                    writer.writeString(PhoneNumber.RESPONSE_FIELDS[0], phoneNumber.__typename)
                    writer.writeString(PhoneNumber.RESPONSE_FIELDS[1], phoneNumber.phoneNumber)
                    writer.writeString(PhoneNumber.RESPONSE_FIELDS[2], phoneNumber.phoneNumberFormatted)
                    writer.writeString(PhoneNumber.RESPONSE_FIELDS[3], phoneNumber.countryCallingCode)
                }})
            }})
            // viewLayout is non-null, so let only binds it. Its fragment fields are written by
            // PhoneNumberLayoutMarshaller into the same object rather than under a separate key.
            writer.writeObject(RESPONSE_FIELDS[1], viewLayout.let { viewLayout -> ResponseFieldMarshaller { writer ->
                writer.writeString(ViewLayout.RESPONSE_FIELDS[0], viewLayout.__typename)
                viewLayout.fragments.let { fragments ->
                    writer.writeFragment(PhoneNumberLayoutMarshaller(fragments.phoneNumberLayout))
                }
            }})
        }

        companion object {
            /**
             * The userPhoneNumber argument is a reference to the phoneNumberType variable, not a
             * literal, so its value comes from variables(). Index 0 is optional and index 1 is
             * required.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("userPhoneNumber", "userPhoneNumber", mapOf<String, Any>("phoneNumberType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "phoneNumberType")), true, listOf()), ResponseField.forObject("viewLayout", "viewLayout", null, false, listOf()))

            /**
             * readObject gives null for an absent userPhoneNumber, which the nullable property
             * accepts. The !! on viewLayout throws a NullPointerException if the response has no
             * viewLayout.
             */
            @JvmStatic
            operator fun invoke(responseReader: ResponseReader): Data =
                Data(userPhoneNumber = responseReader.readObject(RESPONSE_FIELDS[0], UserPhoneNumberReader), viewLayout = responseReader.readObject(RESPONSE_FIELDS[1], ViewLayoutReader)!!)
        }
    }

    data class UserPhoneNumber(
        val __typename: String,
        val phoneNumber: PhoneNumber?
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf()), ResponseField.forObject("phoneNumber", "phoneNumber", mapOf<String, Any>(), true, listOf()))
        }
    }

    /**
     * phoneNumberFormatted is the only nullable field. PhoneNumberReader reads the others with !!,
     * so indices 0, 1 and 3 must stay non-optional.
     */
    data class PhoneNumber(
        val __typename: String,
        val phoneNumber: String,
        val phoneNumberFormatted: String?,
        val countryCallingCode: String
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf()), ResponseField.forString("phoneNumber", "phoneNumber", null, false, listOf()), ResponseField.forString("phoneNumberFormatted", "phoneNumberFormatted", null, true, listOf()), ResponseField.forString("countryCallingCode", "countryCallingCode", null, false, listOf()))
        }
    }

    /**
     * Carries the typename plus the PhoneNumberLayout fragment, which ViewLayoutReader reads from
     * the same response object.
     */
    data class ViewLayout(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf()), ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf()))
        }

        data class Fragments(
            val phoneNumberLayout: PhoneNumberLayout
        ) {
            companion object {
                /**
                 * The single fragment entry is what ViewLayoutReader passes to readFragment along
                 * with PhoneNumberLayoutReader.
                 */
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", listOf()))
            }
        }
    }

    companion object {
        private const val OPERATION_ID: String = "63c8cb93bf1b20b540fd57721271856f85207b4890a6316c62cdc951107811b6"

        /**
         * trimMargin strips everything up to each '|', and minify then compacts the text. ${'$'}
         * produces a literal dollar sign, so the GraphQL variable is not read as a Kotlin string
         * template.
         */
        @JvmField
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
      |query UsersPhoneNumber(${'$'}phoneNumberType: MutationsUsersCommonPhoneNumberType!) {
      |  userPhoneNumber(phoneNumberType: ${'$'}phoneNumberType) {
      |    __typename
      |    phoneNumber {
      |      __typename
      |      phoneNumber
      |      phoneNumberFormatted
      |      countryCallingCode
      |    }
      |  }
      |  viewLayout {
      |    __typename
      |    ...PhoneNumberLayout
      |  }
      |}
      |fragment PhoneNumberLayout on ViewLayouts {
      |  __typename
      |  phoneNumber {
      |    __typename
      |    phoneNumberDescriptors {
      |      __typename
      |      phoneNumberString
      |      invalidPhoneNumberString
      |      noPhoneNumberString
      |    }
      |    supportedCountryCallingCodeLists {
      |      __typename
      |      countryCallingCodeString
      |      countryIsoString
      |      countryNameString
      |    }
      |    phoneNumberVariants {
      |      __typename
      |      accountSettingsVariant
      |      checkoutVariant
      |      giftingVariant
      |      loginOrSignupVariant
      |    }
      |  }
      |}
      """.trimMargin(),
        )

        /**
         * The name reported by name() matches the operation name inside QUERY_DOCUMENT.
         */
        @JvmField
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UsersPhoneNumber"
        }
    }
}
