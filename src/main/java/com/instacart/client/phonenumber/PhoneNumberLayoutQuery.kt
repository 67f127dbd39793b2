/*
 * Defines a parameterless GraphQL query that fetches the view layout for phone-number screens,
 * with the response read and written by hand. Data reads the required viewLayout object.
 * ViewLayout reads its __typename and then hands the same reader to Fragments, which reads the
 * PhoneNumberLayout fragment. Each marshaller writes fields back through the same RESPONSE_FIELDS
 * entries used for reading. The query text, operation id and operation name are kept in the
 * companion object and returned by the overrides.
 */
package com.instacart.client.phonenumber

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
import com.instacart.client.phonenumber.fragment.PhoneNumberLayout
import com.instacart.client.phonenumber.fragment.PhoneNumberLayoutMarshaller
import okio.ByteString

class PhoneNumberLayoutQuery : Query<PhoneNumberLayoutQuery.Data, PhoneNumberLayoutQuery.Data, Operation.Variables>, ICApolloOperation<PhoneNumberLayoutQuery.Data, PhoneNumberLayoutQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        // The query declares no arguments, so the shared empty variables object is returned.
        return Operation.EMPTY_VARIABLES
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Body building is handed to the Apollo composer, with both flags and the scalar adapters
        // passed through unchanged.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * No conversion is done, so the parsed Data is used as the result type directly.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data(responseReader)
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    data class Data(
        val viewLayout: ViewLayout
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.viewLayout.marshaller())
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("viewLayout", "viewLayout", emptyMap(), false, emptyList())
            )

            /**
             * viewLayout is declared non-null, and the read result is forced with !!, so a
             * response without it throws a NullPointerException while parsing.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val viewLayout = reader.readObject<ViewLayout>(RESPONSE_FIELDS[0]) { viewLayoutReader ->
                    ViewLayout(viewLayoutReader)
                }!!
                return Data(viewLayout)
            }
        }
    }

    data class ViewLayout(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ViewLayout.__typename)
                // PhoneNumberLayoutMarshaller writes the fragment's fields into the same writer
                // right after __typename, mirroring how Fragments reads them from the shared
                // reader.
                writer.writeFragment(PhoneNumberLayoutMarshaller(this@ViewLayout.fragments.phoneNumberLayout))
            }
        }

        data class Fragments(
            val phoneNumberLayout: PhoneNumberLayout
        ) {
            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment is located through the __typename entry; a null result is forced
                 * with !!, so a response lacking the fragment fails here.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val phoneNumberLayout = reader.readFragment<PhoneNumberLayout>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        PhoneNumberLayout(fragmentReader)
                    }!!
                    return Fragments(phoneNumberLayout)
                }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()))

            operator fun invoke(reader: ResponseReader): ViewLayout {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from the same reader as ViewLayout itself, matching the query,
                // where the PhoneNumberLayout fragment is spread directly inside viewLayout.
                val fragments = Fragments(reader)
                return ViewLayout(__typename, fragments)
            }
        }
    }

    companion object {
        @JvmField
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PhoneNumberLayout"
            }
        }
        const val OPERATION_ID = "29b102b15043805ca90f98169e756870abffdaa468d57e40023e2787b28bd39b"
        /**
         * The query and its fragment definition form one document, which is minified. The fragment
         * asks for the phone number descriptor strings, the list of supported country calling
         * codes with ISO code and name, and the variant flags for account settings, checkout,
         * gifting and login or signup.
         */
        @JvmField
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query PhoneNumberLayout {\n" +
                    "  viewLayout {\n" +
                    "    __typename\n" +
                    "    ...PhoneNumberLayout\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment PhoneNumberLayout on ViewLayouts {\n" +
                    "  __typename\n" +
                    "  phoneNumber {\n" +
                    "    __typename\n" +
                    "    phoneNumberDescriptors {\n" +
                    "      __typename\n" +
                    "      phoneNumberString\n" +
                    "      invalidPhoneNumberString\n" +
                    "      noPhoneNumberString\n" +
                    "    }\n" +
                    "    supportedCountryCallingCodeLists {\n" +
                    "      __typename\n" +
                    "      countryCallingCodeString\n" +
                    "      countryIsoString\n" +
                    "      countryNameString\n" +
                    "    }\n" +
                    "    phoneNumberVariants {\n" +
                    "      __typename\n" +
                    "      accountSettingsVariant\n" +
                    "      checkoutVariant\n" +
                    "      giftingVariant\n" +
                    "      loginOrSignupVariant\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )
    }
}
