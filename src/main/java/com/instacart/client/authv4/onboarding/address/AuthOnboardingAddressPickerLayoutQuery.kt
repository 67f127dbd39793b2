/*
 * Declares a GraphQL query with no variables that fetches the text for an onboarding address
 * picker (address search labels, a header title, a location permission dialog, client-side
 * validation messages and a list of typed error messages) together with the current user's id. The
 * companion object builds the minified document, the id and the name once, and the operation
 * methods return those shared values. responseFieldMapper turns a response into a tree of
 * immutable data classes, and Data.marshaller writes that tree back out. Both directions look
 * fields up by index in each class's RESPONSE_FIELDS array, so those arrays, the document's
 * selections and both walks must stay in the same order.
 */
package com.instacart.client.authv4.onboarding.address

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * The parsed type and the wrapped type are both Data, so the Query and ICApolloOperation sides
 * share one model and wrapData has nothing to convert.
 */
class AuthOnboardingAddressPickerLayoutQuery : Query<AuthOnboardingAddressPickerLayoutQuery.Data, AuthOnboardingAddressPickerLayoutQuery.Data, Operation.Variables>, ICApolloOperation<AuthOnboardingAddressPickerLayoutQuery.Data, AuthOnboardingAddressPickerLayoutQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Constant returned as-is by operationId(); nothing in this class computes it from
         * QUERY_DOCUMENT or checks it against the document.
         */
        const val OPERATION_ID: String = "3a1428527016b2e202c7b69b0a8edcbb42775669b20dbc96886ef2eadac2a490"

        /**
         * Minified once, when the companion object is first initialised, and shared by every
         * instance. Each selection here has to have a matching entry in some RESPONSE_FIELDS
         * array, because the mapper reads only fields listed there. Every object selects
         * __typename, and each data class keeps it as its first property at index 0.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query AuthOnboardingAddressPickerLayout {\n" +
                "  viewLayout {\n" +
                "    __typename\n" +
                "    authOnboarding {\n" +
                "      __typename\n" +
                "      addressSearch {\n" +
                "        __typename\n" +
                "        currentLocationString\n" +
                "        inputString\n" +
                "        onboardingSubheaderString\n" +
                "        subheaderString\n" +
                "      }\n" +
                "      header {\n" +
                "        __typename\n" +
                "        titleString\n" +
                "      }\n" +
                "      currentLocationPermissionModal {\n" +
                "        __typename\n" +
                "        actionString\n" +
                "        messageString\n" +
                "        titleString\n" +
                "      }\n" +
                "      clientValidationErrors {\n" +
                "        __typename\n" +
                "        emptyStreetAddressString\n" +
                "        invalidPostalCodeString\n" +
                "      }\n" +
                "      validationErrorLists {\n" +
                "        __typename\n" +
                "        errorTypeVariant\n" +
                "        messageString\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "  currentUser {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "}"
        )

        /**
         * A single anonymous OperationName shared by all instances; its name repeats the operation
         * name written after "query" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "AuthOnboardingAddressPickerLayout"
        }
    }

    /**
     * Gives back the shared constant, so every instance reports the same id.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The document declares no arguments, so the library's shared empty variables object stands in
     * for them.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Builds Data from a response in one nested pass; each lambda gets a reader scoped to the
     * object it builds. Fields are fetched as RESPONSE_FIELDS[i], so reordering an array without
     * updating these indices reads the wrong field. A required value that comes back null fails
     * its !! and throws NullPointerException. The whole parse then fails. Nullable objects such as
     * header simply stay null. For example, a null header gives header = null, but an
     * addressSearch missing subheaderString throws. The error list is asserted twice: a null list
     * and any null element both throw.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(
            viewLayout = responseReader.readObject(Data.RESPONSE_FIELDS[0]) { responseReader1 ->
                ViewLayout(
                    __typename = responseReader1.readString(ViewLayout.RESPONSE_FIELDS[0])!!,
                    authOnboarding = responseReader1.readObject(ViewLayout.RESPONSE_FIELDS[1]) { responseReader2 ->
                        AuthOnboarding(
                            __typename = responseReader2.readString(AuthOnboarding.RESPONSE_FIELDS[0])!!,
                            addressSearch = responseReader2.readObject(AuthOnboarding.RESPONSE_FIELDS[1]) { responseReader3 ->
                                AddressSearch(
                                    __typename = responseReader3.readString(AddressSearch.RESPONSE_FIELDS[0])!!,
                                    currentLocationString = responseReader3.readString(AddressSearch.RESPONSE_FIELDS[1])!!,
                                    inputString = responseReader3.readString(AddressSearch.RESPONSE_FIELDS[2])!!,
                                    onboardingSubheaderString = responseReader3.readString(AddressSearch.RESPONSE_FIELDS[3])!!,
                                    subheaderString = responseReader3.readString(AddressSearch.RESPONSE_FIELDS[4])!!
                                )
                            },
                            header = responseReader2.readObject(AuthOnboarding.RESPONSE_FIELDS[2]) { responseReader3 ->
                                Header(
                                    __typename = responseReader3.readString(Header.RESPONSE_FIELDS[0])!!,
                                    titleString = responseReader3.readString(Header.RESPONSE_FIELDS[1])!!
                                )
                            },
                            currentLocationPermissionModal = responseReader2.readObject(AuthOnboarding.RESPONSE_FIELDS[3]) { responseReader3 ->
                                CurrentLocationPermissionModal(
                                    __typename = responseReader3.readString(CurrentLocationPermissionModal.RESPONSE_FIELDS[0])!!,
                                    actionString = responseReader3.readString(CurrentLocationPermissionModal.RESPONSE_FIELDS[1])!!,
                                    messageString = responseReader3.readString(CurrentLocationPermissionModal.RESPONSE_FIELDS[2])!!,
                                    titleString = responseReader3.readString(CurrentLocationPermissionModal.RESPONSE_FIELDS[3])!!
                                )
                            },
                            clientValidationErrors = responseReader2.readObject(AuthOnboarding.RESPONSE_FIELDS[4]) { responseReader3 ->
                                ClientValidationErrors(
                                    __typename = responseReader3.readString(ClientValidationErrors.RESPONSE_FIELDS[0])!!,
                                    emptyStreetAddressString = responseReader3.readString(ClientValidationErrors.RESPONSE_FIELDS[1])!!,
                                    invalidPostalCodeString = responseReader3.readString(ClientValidationErrors.RESPONSE_FIELDS[2])!!
                                )
                            },
                            validationErrorLists = responseReader2.readList(AuthOnboarding.RESPONSE_FIELDS[5]) { responseReader3 ->
                                responseReader3.readObject { responseReader4 ->
                                    ValidationErrorList(
                                        __typename = responseReader4.readString(ValidationErrorList.RESPONSE_FIELDS[0])!!,
                                        errorTypeVariant = responseReader4.readString(ValidationErrorList.RESPONSE_FIELDS[1])!!,
                                        messageString = responseReader4.readString(ValidationErrorList.RESPONSE_FIELDS[2])!!
                                    )
                                }
                            }!!.map { it!! }
                        )
                    }!!
                )
            }!!,
            currentUser = responseReader.readObject(Data.RESPONSE_FIELDS[1]) { responseReader1 ->
                CurrentUser(
                    __typename = responseReader1.readString(CurrentUser.RESPONSE_FIELDS[0])!!,
                    id = responseReader1.readCustomType<String>(CurrentUser.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }
        )
    }

    /**
     * Identity pass-through: whatever the mapper produced, including null, is what callers
     * receive.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Builds no part of the body itself; this operation and the caller's three arguments go
     * unchanged to the library composer, which reads the operation's document, name and variables
     * from it.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Root of the response tree: viewLayout is declared required and is asserted non-null when
     * parsed, while currentUser may be absent and is then null.
     */
    data class Data(
        val viewLayout: ViewLayout,
        val currentUser: CurrentUser?
    ) : Operation.Data {
        // Walks the tree in the same field order the mapper reads it, producing one nested
        // marshaller per object. Required children are wrapped with plain let, and nullable ones
        // with ?.let, so a null child reaches writeObject as a null marshaller instead of a
        // field-by-field write.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(
                Data.RESPONSE_FIELDS[0],
                viewLayout.let { viewLayout2 ->
                    object : ResponseFieldMarshaller {
                        // Writes __typename at index 0 before the nested authOnboarding at index
                        // 1, matching ViewLayout.RESPONSE_FIELDS.
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeString(ViewLayout.RESPONSE_FIELDS[0], viewLayout2.__typename)
                            // authOnboarding is non-null, so a marshaller is always created for
                            // it.
                            writer.writeObject(
                                ViewLayout.RESPONSE_FIELDS[1],
                                viewLayout2.authOnboarding.let { authOnboarding2 ->
                                    object : ResponseFieldMarshaller {
                                        // Emits the six fields of AuthOnboarding.RESPONSE_FIELDS
                                        // in index order 0 to 5: the type name, the four nullable
                                        // objects, then the list.
                                        override fun marshal(writer: ResponseWriter) {
                                            writer.writeString(AuthOnboarding.RESPONSE_FIELDS[0], authOnboarding2.__typename)
                                            // A null addressSearch makes ?.let yield null, so the
                                            // writer gets a null marshaller for index 1.
                                            writer.writeObject(
                                                AuthOnboarding.RESPONSE_FIELDS[1],
                                                authOnboarding2.addressSearch?.let { addressSearch2 ->
                                                    object : ResponseFieldMarshaller {
                                                        // Writes the five required strings at indices 0 to
                                                        // 4, the same slots the mapper reads them from.
                                                        override fun marshal(writer: ResponseWriter) {
                                                            writer.writeString(AddressSearch.RESPONSE_FIELDS[0], addressSearch2.__typename)
                                                            writer.writeString(AddressSearch.RESPONSE_FIELDS[1], addressSearch2.currentLocationString)
                                                            writer.writeString(AddressSearch.RESPONSE_FIELDS[2], addressSearch2.inputString)
                                                            writer.writeString(AddressSearch.RESPONSE_FIELDS[3], addressSearch2.onboardingSubheaderString)
                                                            writer.writeString(AddressSearch.RESPONSE_FIELDS[4], addressSearch2.subheaderString)
                                                        }
                                                    }
                                                }
                                            )
                                            // Same null handling as addressSearch: with no header,
                                            // index 2 receives a null marshaller.
                                            writer.writeObject(
                                                AuthOnboarding.RESPONSE_FIELDS[2],
                                                authOnboarding2.header?.let { header2 ->
                                                    object : ResponseFieldMarshaller {
                                                        override fun marshal(writer: ResponseWriter) {
                                                            // The type name goes to index 0 and the title to
                                                            // index 1, as in Header.RESPONSE_FIELDS.
                                                            writer.writeString(Header.RESPONSE_FIELDS[0], header2.__typename)
                                                            writer.writeString(Header.RESPONSE_FIELDS[1], header2.titleString)
                                                        }
                                                    }
                                                }
                                            )
                                            // The permission modal is optional; ?.let passes null
                                            // through when it is absent, otherwise a marshaller
                                            // for its four strings.
                                            writer.writeObject(
                                                AuthOnboarding.RESPONSE_FIELDS[3],
                                                authOnboarding2.currentLocationPermissionModal?.let { currentLocationPermissionModal2 ->
                                                    object : ResponseFieldMarshaller {
                                                        override fun marshal(writer: ResponseWriter) {
                                                            // Indices 0 to 3 are written in order (type name,
                                                            // action, message, title), mirroring the mapper's
                                                            // reads.
                                                            writer.writeString(
                                                                CurrentLocationPermissionModal.RESPONSE_FIELDS[0],
                                                                currentLocationPermissionModal2.__typename
                                                            )
                                                            writer.writeString(
                                                                CurrentLocationPermissionModal.RESPONSE_FIELDS[1],
                                                                currentLocationPermissionModal2.actionString
                                                            )
                                                            writer.writeString(
                                                                CurrentLocationPermissionModal.RESPONSE_FIELDS[2],
                                                                currentLocationPermissionModal2.messageString
                                                            )
                                                            writer.writeString(
                                                                CurrentLocationPermissionModal.RESPONSE_FIELDS[3],
                                                                currentLocationPermissionModal2.titleString
                                                            )
                                                        }
                                                    }
                                                }
                                            )
                                            // Client validation messages are optional; when
                                            // present, their three strings are written at indices
                                            // 0 to 2 of ClientValidationErrors.RESPONSE_FIELDS.
                                            writer.writeObject(
                                                AuthOnboarding.RESPONSE_FIELDS[4],
                                                authOnboarding2.clientValidationErrors?.let { clientValidationErrors2 ->
                                                    object : ResponseFieldMarshaller {
                                                        override fun marshal(writer: ResponseWriter) {
                                                            writer.writeString(
                                                                ClientValidationErrors.RESPONSE_FIELDS[0],
                                                                clientValidationErrors2.__typename
                                                            )
                                                            writer.writeString(
                                                                ClientValidationErrors.RESPONSE_FIELDS[1],
                                                                clientValidationErrors2.emptyStreetAddressString
                                                            )
                                                            writer.writeString(
                                                                ClientValidationErrors.RESPONSE_FIELDS[2],
                                                                clientValidationErrors2.invalidPostalCodeString
                                                            )
                                                        }
                                                    }
                                                }
                                            )
                                            // The property is never null, but the callback's list
                                            // parameter is nullable, hence list?.forEach. An empty
                                            // list runs the loop zero times and writes no items.
                                            // Items are written in list order, each through its
                                            // own marshaller.
                                            writer.writeList(
                                                AuthOnboarding.RESPONSE_FIELDS[5],
                                                authOnboarding2.validationErrorLists
                                            ) { list, listItemWriter ->
                                                list?.forEach { validationErrorList ->
                                                    listItemWriter.writeObject(validationErrorList.let { validationErrorList2 ->
                                                        object : ResponseFieldMarshaller {
                                                            // Writes one error entry's three strings at indices
                                                            // 0 to 2 of ValidationErrorList.RESPONSE_FIELDS.
                                                            override fun marshal(writer: ResponseWriter) {
                                                                writer.writeString(
                                                                    ValidationErrorList.RESPONSE_FIELDS[0],
                                                                    validationErrorList2.__typename
                                                                )
                                                                writer.writeString(
                                                                    ValidationErrorList.RESPONSE_FIELDS[1],
                                                                    validationErrorList2.errorTypeVariant
                                                                )
                                                                writer.writeString(
                                                                    ValidationErrorList.RESPONSE_FIELDS[2],
                                                                    validationErrorList2.messageString
                                                                )
                                                            }
                                                        }
                                                    })
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            )
            // currentUser is nullable, so a missing user reaches writeObject as a null marshaller
            // at Data index 1.
            writer.writeObject(
                Data.RESPONSE_FIELDS[1],
                currentUser?.let { currentUser2 ->
                    object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            // The type name is written as a plain string at index 0.
                            writer.writeString(CurrentUser.RESPONSE_FIELDS[0], currentUser2.__typename)
                            // The id is written through writeCustom, not writeString, because its
                            // field is declared with the custom ID type. The cast is needed
                            // because RESPONSE_FIELDS is typed as plain ResponseField. The mapper
                            // reads the same slot back with readCustomType<String>.
                            writer.writeCustom(CurrentUser.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, currentUser2.id)
                        }
                    }
                }
            )
        }

        companion object {
            /**
             * The fourth argument of each forObject call marks the field as optional. viewLayout
             * is false and currentUser is true, which matches the nullability of the two Data
             * properties.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("viewLayout", "viewLayout", null, false, null),
                ResponseField.forObject("currentUser", "currentUser", null, true, null)
            )
        }
    }

    /**
     * Intermediate wrapper: its only data is the required authOnboarding block, which the mapper
     * asserts non-null.
     */
    data class ViewLayout(
        val __typename: String,
        val authOnboarding: AuthOnboarding
    ) {
        companion object {
            /**
             * Index 0 is __typename and index 1 is authOnboarding; both are required, as the
             * mapper's !! on each read shows.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("authOnboarding", "authOnboarding", null, false, null)
            )
        }
    }

    /**
     * Four optional sections and one required list. The list's elements are also non-null, because
     * the mapper asserts each one as it maps the list.
     */
    data class AuthOnboarding(
        val __typename: String,
        val addressSearch: AddressSearch?,
        val header: Header?,
        val currentLocationPermissionModal: CurrentLocationPermissionModal?,
        val clientValidationErrors: ClientValidationErrors?,
        val validationErrorLists: List<ValidationErrorList>
    ) {
        companion object {
            /**
             * Indices 1 to 4 are optional objects and index 5 is a required list, matching the
             * ?-types of the properties above. The mapper and marshaller address them by these
             * positions.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("addressSearch", "addressSearch", null, true, null),
                ResponseField.forObject("header", "header", null, true, null),
                ResponseField.forObject("currentLocationPermissionModal", "currentLocationPermissionModal", null, true, null),
                ResponseField.forObject("clientValidationErrors", "clientValidationErrors", null, true, null),
                ResponseField.forList("validationErrorLists", "validationErrorLists", null, false, null)
            )
        }
    }

    /**
     * Holds the strings for the address search area, all required; a single missing one makes the
     * mapper throw instead of building a partial object.
     */
    data class AddressSearch(
        val __typename: String,
        val currentLocationString: String,
        val inputString: String,
        val onboardingSubheaderString: String,
        val subheaderString: String
    ) {
        companion object {
            /**
             * Five string fields, none optional, read and written at indices 0 to 4 in this exact
             * order.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("currentLocationString", "currentLocationString", null, false, null),
                ResponseField.forString("inputString", "inputString", null, false, null),
                ResponseField.forString("onboardingSubheaderString", "onboardingSubheaderString", null, false, null),
                ResponseField.forString("subheaderString", "subheaderString", null, false, null)
            )
        }
    }

    /**
     * Holds only a type name and a required title string.
     */
    data class Header(
        val __typename: String,
        val titleString: String
    ) {
        companion object {
            /**
             * Two required strings: __typename at index 0 and titleString at index 1.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null)
            )
        }
    }

    /**
     * Holds the text for the location permission dialog: action, message and title, all required
     * when the dialog object is present at all.
     */
    data class CurrentLocationPermissionModal(
        val __typename: String,
        val actionString: String,
        val messageString: String,
        val titleString: String
    ) {
        companion object {
            /**
             * Four required strings. Their order here fixes which index the mapper and marshaller
             * use for action, message and title.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("actionString", "actionString", null, false, null),
                ResponseField.forString("messageString", "messageString", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null)
            )
        }
    }

    /**
     * Holds two required messages, one for an empty street address and one for an invalid postal
     * code.
     */
    data class ClientValidationErrors(
        val __typename: String,
        val emptyStreetAddressString: String,
        val invalidPostalCodeString: String
    ) {
        companion object {
            /**
             * The indices here decide where the two messages are read from and written to, after
             * __typename at index 0.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("emptyStreetAddressString", "emptyStreetAddressString", null, false, null),
                ResponseField.forString("invalidPostalCodeString", "invalidPostalCodeString", null, false, null)
            )
        }
    }

    /**
     * One entry of the required error list. errorTypeVariant is kept as a free-form String; no
     * enum or check limits its values here.
     */
    data class ValidationErrorList(
        val __typename: String,
        val errorTypeVariant: String,
        val messageString: String
    ) {
        companion object {
            /**
             * Three required strings per list element, at indices 0 to 2.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("errorTypeVariant", "errorTypeVariant", null, false, null),
                ResponseField.forString("messageString", "messageString", null, false, null)
            )
        }
    }

    /**
     * id is held as a Kotlin String even though its field is declared with the custom ID type; the
     * conversion goes through the custom-type read and write calls.
     */
    data class CurrentUser(
        val __typename: String,
        val id: String
    ) {
        companion object {
            /**
             * Index 1 uses forCustomType with CustomType.ID, which is why both the mapper and the
             * marshaller cast this entry to ResponseField.CustomTypeField.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )
        }
    }
}
