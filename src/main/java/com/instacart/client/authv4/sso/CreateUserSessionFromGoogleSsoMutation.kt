/*
 * Defines a GraphQL mutation that trades a Google access token for a user session and parses the
 * reply into typed objects. The mutation supplies the token as its only variable, along with the
 * query text and an operation name, and OperationRequestBodyComposer turns these into the request
 * body. On reply, responseFieldMapper starts at Data, which reads a nullable
 * authCreateUserSessionFromGoogleSso object. That object reads its __typename and then at most one
 * matching branch: UsersAuthResponse, carrying an auth token and an isLogin flag, or SharedError,
 * carrying error type names. Each nested class's marshaller writes its fields back in the order of
 * its RESPONSE_FIELDS array.
 */
package com.instacart.client.authv4.sso

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Equality and hashing depend only on accessToken, so two instances built from the same token are
 * interchangeable.
 */
class CreateUserSessionFromGoogleSsoMutation(
    val accessToken: String
) : Mutation<CreateUserSessionFromGoogleSsoMutation.Data, CreateUserSessionFromGoogleSsoMutation.Data, Operation.Variables>, ICApolloOperation<CreateUserSessionFromGoogleSsoMutation.Data, CreateUserSessionFromGoogleSsoMutation.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips it; it is rebuilt from accessToken and holds no
     * state of its own.
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // The key must match the $accessToken variable declared in QUERY_DOCUMENT, or the server
        // sees the variable as missing.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>("accessToken" to (accessToken))

        // Writes the same single value as valueMap, reading it from the outer instance rather than
        // from the map.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("accessToken", this@CreateUserSessionFromGoogleSsoMutation.accessToken)
        }
    }
    /**
     * The flags and adapters are passed through unchanged; this object supplies the name, document
     * and variables that the composer reads.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersist,
        withQueryDocument,
        scalarTypeAdapters
    )

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Parsing always starts at Data, which in turn drives every nested reader shown below.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the raw and the wrapped type here, so the value is returned as is, null
     * included.
     */
    override fun wrapData(`data`: Data?): Data? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateUserSessionFromGoogleSsoMutation) return false
        if (accessToken != other.accessToken) return false
        return true
    }

    override fun hashCode(): Int {
        return accessToken.hashCode()
    }
    /**
     * Fixed for this operation and independent of the token value.
     */
    override fun operationId(): String
        = "a69f9b0c6c66f28b98038268e9d1f96cd436b90d632cecf1fa180491af14196f"
    override fun toString(): String = "CreateUserSessionFromGoogleSsoMutation(accessToken=$accessToken)"

    /**
     * Error branch, filled only when the returned __typename matches SharedError.
     */
    class AsSharedError(
        val __typename: String,
        val errorTypes: List<String>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null list is written as nothing; each present item is written as a string.
            writer.writeList(RESPONSE_FIELDS[1], errorTypes) { values, listItemWriter ->
                values?.forEach { listItemWriter.writeString(it) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsSharedError) return false
            if (__typename != other.__typename) return false
            if (errorTypes != other.errorTypes) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // For example, a __typename hash of 10 and an errorTypes hash of 3 give 31 * 10 + 3 =
            // 313.
            result = 31 * result + errorTypes.hashCode()
            return result
        }

        override fun toString(): String = "AsSharedError(__typename=$__typename, errorTypes=$errorTypes)"
        companion object {

            operator fun invoke(reader: ResponseReader): AsSharedError {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Both the list and each element are forced non-null, so a null list or a null
                // entry throws instead of being skipped.
                val errorTypes = reader.readList<String>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readString()
                }!!.map { it!! }
                return AsSharedError(
                    __typename = __typename,
                    errorTypes = errorTypes
                )
            }

            /**
             * Order matters: invoke and marshaller index this array by position, so entry 0 is
             * __typename and entry 1 is errorTypes.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("errorTypes", "errorTypes", null, false, null)
            )
        }
    }

    /**
     * Success branch, filled only when the returned __typename matches UsersAuthResponse.
     */
    class AsUsersAuthResponse(
        val __typename: String,
        val authToken: AuthToken,
        val isLogin: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], authToken.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[2], isLogin)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsUsersAuthResponse) return false
            if (__typename != other.__typename) return false
            if (authToken != other.authToken) return false
            if (isLogin != other.isLogin) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + authToken.hashCode()
            // A null isLogin hashes to 0 through Kotlin's nullable hashCode extension, so null and
            // a real Boolean still give different hashes.
            result = 31 * result + isLogin.hashCode()
            return result
        }

        override fun toString(): String = "AsUsersAuthResponse(__typename=$__typename, authToken=$authToken, isLogin=$isLogin)"
        companion object {

            operator fun invoke(reader: ResponseReader): AsUsersAuthResponse {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // authToken is declared non-optional, so a missing object fails here rather than
                // producing a partial result.
                val authToken = reader.readObject<AuthToken>(RESPONSE_FIELDS[1]) { reader ->
                    AuthToken.invoke(reader)
                }!!
                // Left nullable because its field is marked optional in RESPONSE_FIELDS.
                val isLogin = reader.readBoolean(RESPONSE_FIELDS[2])
                return AsUsersAuthResponse(
                    __typename = __typename,
                    authToken = authToken,
                    isLogin = isLogin
                )
            }

            /**
             * The last argument of each entry marks optionality: only isLogin is true, matching
             * its nullable property.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("authToken", "authToken", null, false, null),
                ResponseField.forBoolean("isLogin", "isLogin", null, true, null)
            )
        }
    }

    /**
     * Holds the result of the mutation field; which of the two branches is set follows from
     * __typename.
     */
    class AuthCreateUserSessionFromGoogleSso(
        val __typename: String,
        val asUsersAuthResponse: AsUsersAuthResponse?,
        val asSharedError: AsSharedError?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // At most one branch is non-null; a null marshaller is passed through for the branch
            // that is absent.
            writer.writeFragment(asUsersAuthResponse?.marshaller())
            writer.writeFragment(asSharedError?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthCreateUserSessionFromGoogleSso) return false
            if (__typename != other.__typename) return false
            if (asUsersAuthResponse != other.asUsersAuthResponse) return false
            if (asSharedError != other.asSharedError) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (asUsersAuthResponse?.hashCode() ?: 0)
            result = 31 * result + (asSharedError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "AuthCreateUserSessionFromGoogleSso(__typename=$__typename, asUsersAuthResponse=$asUsersAuthResponse, asSharedError=$asSharedError)"
        companion object {

            /**
             * __typename is read first because the fragment reads below are chosen by comparing it
             * against each type condition.
             */
            operator fun invoke(reader: ResponseReader): AuthCreateUserSessionFromGoogleSso {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Yields null when __typename is not UsersAuthResponse, so a SharedError reply
                // leaves this branch empty.
                val asUsersAuthResponse = reader.readFragment<AsUsersAuthResponse>(RESPONSE_FIELDS[1]) { reader ->
                    AsUsersAuthResponse.invoke(reader)
                }
                val asSharedError = reader.readFragment<AsSharedError>(RESPONSE_FIELDS[2]) { reader ->
                    AsSharedError.invoke(reader)
                }
                return AuthCreateUserSessionFromGoogleSso(
                    __typename = __typename,
                    asUsersAuthResponse = asUsersAuthResponse,
                    asSharedError = asSharedError
                )
            }

            /**
             * Both fragment entries reuse the name __typename and differ only in their type
             * condition, so lookups go by position: 1 for success, 2 for error.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UsersAuthResponse")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("SharedError"))))
            )
        }
    }

    /**
     * Carries the session token string returned on success; both fields are required.
     */
    class AuthToken(
        val __typename: String,
        val token: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], token)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthToken) return false
            if (__typename != other.__typename) return false
            if (token != other.token) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + token.hashCode()
            return result
        }

        override fun toString(): String = "AuthToken(__typename=$__typename, token=$token)"
        companion object {

            /**
             * Either field being absent throws through the non-null assertions, so an AuthToken
             * never holds a null token.
             */
            operator fun invoke(reader: ResponseReader): AuthToken {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val token = reader.readString(RESPONSE_FIELDS[1])!!
                return AuthToken(
                    __typename = __typename,
                    token = token
                )
            }

            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("token", "token", null, false, null)
            )
        }
    }

    /**
     * Root of the reply; the mutation field is nullable, so a reply without it still parses to a
     * Data with a null field.
     */
    class Data(
        val authCreateUserSessionFromGoogleSso: AuthCreateUserSessionFromGoogleSso?
    ) : Operation.Data {
        /**
         * A null field writes a null object instead of skipping the entry, keeping the shape of
         * the reply.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], authCreateUserSessionFromGoogleSso?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (authCreateUserSessionFromGoogleSso != other.authCreateUserSessionFromGoogleSso) return false
            return true
        }

        override fun hashCode(): Int {
            return authCreateUserSessionFromGoogleSso?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(authCreateUserSessionFromGoogleSso=$authCreateUserSessionFromGoogleSso)"
        companion object {

            /**
             * The argument map links the field's accessToken argument to the operation variable of
             * the same name, not to a literal value.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("authCreateUserSessionFromGoogleSso", "authCreateUserSessionFromGoogleSso", mapOf<String, Any>(
                "accessToken" to mapOf<String, Any>(
                    "kind" to ("Variable"),
                    "variableName" to ("accessToken")
                )
            ), true, null))

            /**
             * The nested reader runs only when the object is present; otherwise the field stays
             * null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    authCreateUserSessionFromGoogleSso = reader.readObject<AuthCreateUserSessionFromGoogleSso>(RESPONSE_FIELDS[0]) { reader ->
                        AuthCreateUserSessionFromGoogleSso.invoke(reader)
                    }

                )
            }
        }
    }

    companion object {
        /**
         * Must match the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateUserSessionFromGoogleSso"
        }

        /**
         * Minified once when the companion initializes, so every call to queryDocument returns the
         * same compact text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation CreateUserSessionFromGoogleSso(\$accessToken: String!) {\n  authCreateUserSessionFromGoogleSso(accessToken: \$accessToken) {\n    __typename\n    ... on UsersAuthResponse {\n      authToken {\n        __typename\n        token\n      }\n      isLogin\n    }\n    ... on SharedError {\n      errorTypes\n    }\n  }\n}"
        )
    }
}
