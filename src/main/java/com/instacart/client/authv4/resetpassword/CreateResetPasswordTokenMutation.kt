/*
 * Builds and decodes the GraphQL mutation that asks the server for a password reset token, sending
 * an email and a captcha response. The outer class holds the two inputs and exposes them as
 * variables. It also supplies the query document, name and id that Apollo's composer puts into the
 * request body. Responses go through responseFieldMapper, which hands the nested object to
 * CreateResetPasswordTokenReader and its fragment readers. The result carries either a success
 * flag or a list of error type strings, depending on __typename. The readers and marshallers
 * address each RESPONSE_FIELDS array by position, so the order of its entries is fixed.
 */
package com.instacart.client.authv4.resetpassword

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
import okio.ByteString

/**
 * Equality and hashing depend only on email and recaptcha, so two instances built from the same
 * inputs compare equal and hash alike.
 */
class CreateResetPasswordTokenMutation(
    val email: String,
    val recaptcha: String
) : Mutation<CreateResetPasswordTokenMutation.Data, CreateResetPasswordTokenMutation.Data, Operation.Variables>, ICApolloOperation<CreateResetPasswordTokenMutation.Data, CreateResetPasswordTokenMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes both values under the variable names declared in QUERY_DOCUMENT ($email,
        // $recaptcha). Both are declared String! there, so each key must match its variable name
        // exactly for the server to receive a value.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("email", this@CreateResetPasswordTokenMutation.email)
            writer.writeString("recaptcha", this@CreateResetPasswordTokenMutation.recaptcha)
        }

        // Returns the same two entries as marshaller, in map form; a variable added to one must be
        // added to the other as well.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("email", this@CreateResetPasswordTokenMutation.email)
            put("recaptcha", this@CreateResetPasswordTokenMutation.recaptcha)
        }
    }

    /**
     * Delegates to Apollo's composer, which takes the name, document, id and variables from this
     * instance. The two flags choose whether the persisted id and the full document text go into
     * the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Reads the single top-level field at Data.RESPONSE_FIELDS[0], and
     * CreateResetPasswordTokenReader builds the nested object. That field is declared nullable, so
     * createResetPasswordToken may come back null.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(
            createResetPasswordToken = reader.readObject<CreateResetPasswordToken>(Data.RESPONSE_FIELDS[0]) { reader ->
                CreateResetPasswordTokenReader.invoke(reader)
            }
        )
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data is already the type callers receive, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateResetPasswordTokenMutation) return false
        if (email != other.email) return false
        if (recaptcha != other.recaptcha) return false
        return true
    }

    /**
     * Worked example: an email hash of 10 and a recaptcha hash of 3 give 31 * 10 + 3 = 313.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + recaptcha.hashCode()
        return result
    }

    /**
     * Returns a constant identifier as-is; it is not computed from QUERY_DOCUMENT here.
     */
    override fun operationId(): String = "ae7b5436b30db4aade20bfe3c9047edf22d745e52b080e4275f1cbcf95e015ea"

    override fun toString(): String = "CreateResetPasswordTokenMutation(email=$email, recaptcha=$recaptcha)"

    class Data(
        val createResetPasswordToken: CreateResetPasswordToken?
    ) : com.apollographql.apollo.api.Operation.Data {
        /**
         * Writes the decoded data back in response shape. __typename comes first, then each
         * fragment, which gets a marshaller only when its as* value is non-null. A null
         * createResetPasswordToken produces a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this.createResetPasswordToken?.let { createResetPasswordToken ->
                ResponseFieldMarshaller { writer ->
                    writer.writeString(CreateResetPasswordToken.RESPONSE_FIELDS[0], createResetPasswordToken.__typename)
                    writer.writeFragment(createResetPasswordToken.asUsersSuccessResponse?.let { asUsersSuccessResponse ->
                        ResponseFieldMarshaller { writer ->
                            writer.writeString(AsUsersSuccessResponse.RESPONSE_FIELDS[0], asUsersSuccessResponse.__typename)
                            writer.writeBoolean(AsUsersSuccessResponse.RESPONSE_FIELDS[1], asUsersSuccessResponse.success)
                        }
                    })
                    writer.writeFragment(createResetPasswordToken.asSharedError?.let { asSharedError ->
                        ResponseFieldMarshaller { writer ->
                            writer.writeString(AsSharedError.RESPONSE_FIELDS[0], asSharedError.__typename)
                            // Writes each error type as one string item, keeping list order.
                            writer.writeList(AsSharedError.RESPONSE_FIELDS[1], asSharedError.errorTypes) { value, listItemWriter ->
                                value?.forEach { item ->
                                    listItemWriter.writeString(item)
                                }
                            }
                        }
                    })
                }
            })
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (createResetPasswordToken != other.createResetPasswordToken) return false
            return true
        }

        override fun hashCode(): Int {
            return createResetPasswordToken?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(createResetPasswordToken=$createResetPasswordToken)"

        companion object {
            /**
             * The GraphQL argument is named captcha while the variable is recaptcha, and this map
             * records that binding alongside email to $email. The true flag marks the field as
             * nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createResetPasswordToken", "createResetPasswordToken", mapOf("email" to mapOf("kind" to "Variable", "variableName" to "email"), "captcha" to mapOf("kind" to "Variable", "variableName" to "recaptcha")), true, emptyList()))
        }
    }

    /**
     * Holds __typename plus at most one populated fragment view; a view stays null when __typename
     * does not match its type condition.
     */
    class CreateResetPasswordToken(
        val __typename: String,
        val asUsersSuccessResponse: AsUsersSuccessResponse?,
        val asSharedError: AsSharedError?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateResetPasswordToken) return false
            if (__typename != other.__typename) return false
            if (asUsersSuccessResponse != other.asUsersSuccessResponse) return false
            if (asSharedError != other.asSharedError) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (asUsersSuccessResponse?.hashCode() ?: 0)
            result = 31 * result + (asSharedError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "CreateResetPasswordToken(__typename=$__typename, asUsersSuccessResponse=$asUsersSuccessResponse, asSharedError=$asSharedError)"

        companion object {
            /**
             * Index 0 is __typename, and indexes 1 and 2 are fragment slots whose type conditions
             * name UsersSuccessResponse and SharedError. CreateResetPasswordTokenReader reads them
             * at these exact positions.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UsersSuccessResponse")))), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("SharedError")))))
        }
    }

    class AsUsersSuccessResponse(
        val __typename: String,
        val success: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsUsersSuccessResponse) return false
            if (__typename != other.__typename) return false
            if (success != other.success) return false
            return true
        }

        /**
         * Worked example: success true adds 1, so the hash is 31 * __typename.hashCode() + 1;
         * false adds 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (if (success) 1 else 0)
            return result
        }

        override fun toString(): String = "AsUsersSuccessResponse(__typename=$__typename, success=$success)"

        companion object {
            /**
             * Both fields are declared non-null, matching the non-null checks in
             * UsersSuccessResponseFragmentReader.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forBoolean("success", "success", null, false, emptyList()))
        }
    }

    class AsSharedError(
        val __typename: String,
        val errorTypes: List<String>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsSharedError) return false
            if (__typename != other.__typename) return false
            if (errorTypes != other.errorTypes) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + errorTypes.hashCode()
            return result
        }

        override fun toString(): String = "AsSharedError(__typename=$__typename, errorTypes=$errorTypes)"

        companion object {
            /**
             * errorTypes is declared as a non-null list, and SharedErrorFragmentReader also
             * requires every entry to be non-null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forList("errorTypes", "errorTypes", null, false, emptyList()))
        }
    }

    companion object {
        /**
         * Minified when the companion is initialised. The mutation name here must equal
         * OPERATION_NAME, and its variable names must match the keys written by variables().
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateResetPasswordToken(\$email: String!, \$recaptcha: String!) {\n  createResetPasswordToken(email: \$email, captcha: \$recaptcha) {\n    __typename\n    ... on UsersSuccessResponse {\n      success\n    }\n    ... on SharedError {\n      errorTypes\n    }\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateResetPasswordToken"
        }
    }
}
