/*
 * Describes the HomeOnLoadPlacement GraphQL query for Apollo: the query object holds four
 * variables, serializes them through variables, and exposes the query text, operation id and name
 * used to build the request. responseFieldMapper parses the response into Data, which holds an
 * optional HomeOnLoadPlacement. That placement holds an AsContentManagementSheetsRetailerIntro
 * only when the returned type matches the fragment. Each nested class's RESPONSE_FIELDS array is
 * indexed by position in both its marshaller and its reader, so the entry order must stay in step
 * with both.
 */
package com.instacart.client.homeonloadmodal

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.instacart.client.homeonloadmodal.type.CustomType
import com.instacart.client.homeonloadmodal.type.UsersCoordinatesInput
import okio.ByteString

/**
 * postalCode is required; the three Input values tell an omitted variable apart from one that was
 * set, and only the defined ones are sent.
 */
class HomeOnLoadPlacementQuery(
    val cacheKey: Input<String>,
    val postalCode: String,
    val addressId: Input<String>,
    val coordinates: Input<UsersCoordinatesInput>
) : Query<HomeOnLoadPlacementQuery.Data, HomeOnLoadPlacementQuery.Data, Operation.Variables>, ICApolloOperation<HomeOnLoadPlacementQuery.Data, HomeOnLoadPlacementQuery.Data, Operation.Variables> {
     /**
      * Holds the fields selected by the ContentManagementSheetsRetailerIntro fragment; id may be
      * null but retailerId may not, matching the optional flags in RESPONSE_FIELDS.
      */
     class AsContentManagementSheetsRetailerIntro(
        val __typename: String,
        val id: String?,
        val retailerId: String
    ) {
        /**
         * Writes the three fields through the same RESPONSE_FIELDS entries the reader uses, and id
         * and retailerId go through the ID custom type, so writing and reading use matching
         * definitions.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@AsContentManagementSheetsRetailerIntro.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                this@AsContentManagementSheetsRetailerIntro.id)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
                this@AsContentManagementSheetsRetailerIntro.retailerId)
        }

        /**
         * Value equality over all three properties; hashCode below combines the same properties,
         * so equal objects hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as AsContentManagementSheetsRetailerIntro

            if (this.__typename != other.__typename) return false
            if (this.id != other.id) return false
            if (this.retailerId != other.retailerId) return false

            return true
        }

        /**
         * Folds the fields in declaration order with the multiplier 31, and a null id contributes
         * 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + retailerId.hashCode()
            return result
        }

        override fun toString(): String {
            return "AsContentManagementSheetsRetailerIntro(__typename=$__typename, id=$id, retailerId=$retailerId)"
        }

        companion object {
            /**
             * Index 0 is the non-null __typename, 1 the optional id and 2 the required retailerId,
             * both typed with CustomType.ID; marshaller and
             * AsContentManagementSheetsRetailerIntroReader read these positions directly.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename",
                null, false, null), ResponseField.forCustomType("id", "id", null, true,
                CustomType.ID, null),
                ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID,
                    null))
        }
    }

     /**
      * Result of the homeOnLoadPlacement field: __typename is always read, and
      * asContentManagementSheetsRetailerIntro is set only when that type is
      * ContentManagementSheetsRetailerIntro.
      */
     class HomeOnLoadPlacement(
        val __typename: String,
        val asContentManagementSheetsRetailerIntro: AsContentManagementSheetsRetailerIntro?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@HomeOnLoadPlacement.__typename)
            // The fragment's marshaller writes its own fields, including its own __typename,
            // through this same writer rather than into a nested object.
            writer.writeFragment(this@HomeOnLoadPlacement.asContentManagementSheetsRetailerIntro?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as HomeOnLoadPlacement

            if (this.__typename != other.__typename) return false
            if (this.asContentManagementSheetsRetailerIntro !=
                other.asContentManagementSheetsRetailerIntro) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (asContentManagementSheetsRetailerIntro?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "HomeOnLoadPlacement(__typename=$__typename," +
                " asContentManagementSheetsRetailerIntro=$asContentManagementSheetsRetailerIntro)"
        }

        companion object {
            /**
             * Entry 1 is a fragment entry whose type condition lists only
             * ContentManagementSheetsRetailerIntro; HomeOnLoadPlacementReader passes it to
             * readFragment to decide whether the fragment is built.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false,
                emptyList()), ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf(
                "ContentManagementSheetsRetailerIntro"))))
            )
        }
    }

     /**
      * Root of the response; homeOnLoadPlacement is null when the server returns no placement,
      * because the field is declared optional.
      */
     class Data(
        val homeOnLoadPlacement: HomeOnLoadPlacement?
    ) : Operation.Data {
        /**
         * Writes a null object when there is no placement, since ?. then yields a null marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.homeOnLoadPlacement?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as Data

            if (this.homeOnLoadPlacement != other.homeOnLoadPlacement) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable receiver returns 0 for null, so a Data with no
            // placement hashes to 0.
            var result = homeOnLoadPlacement.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(homeOnLoadPlacement=$homeOnLoadPlacement)"
        }

        companion object {
            /**
             * Each of the four arguments is bound to the query variable of the same name, matching
             * the argument list in QUERY_DOCUMENT; the true flag marks the field optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forObject("homeOnLoadPlacement", "homeOnLoadPlacement",
                    (mapOf("postalCode" to (mapOf("kind" to "Variable",
                            "variableName" to "postalCode")),
                         "addressId" to (mapOf("kind" to "Variable",
                            "variableName" to "addressId")),
                         "coordinates" to (mapOf("kind" to "Variable",
                            "variableName" to "coordinates")),
                         "cacheKey" to (mapOf("kind" to "Variable",
                            "variableName" to "cacheKey")))), true, emptyList())
            )
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The parsed data and the wrapped result are the same Data type, so the value is returned as
     * is.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Parsing starts here: the root object is read with HomeOnLoadPlacementReader, which reads the
     * fragment through AsContentManagementSheetsRetailerIntroReader, and a null field yields
     * Data(null).
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data(responseReader.readObject<HomeOnLoadPlacement>(Data.RESPONSE_FIELDS[0],
                HomeOnLoadPlacementReader))
        }
    }

    /**
     * Passes the flags straight to Apollo's composer, which builds the body from this operation's
     * id, document and variables.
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
     * Two queries are equal when all four variables are equal; the comparison is on the Input
     * wrappers themselves, not on their unwrapped values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as HomeOnLoadPlacementQuery

        if (this.cacheKey != other.cacheKey) return false
        if (this.postalCode != other.postalCode) return false
        if (this.addressId != other.addressId) return false
        if (this.coordinates != other.coordinates) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cacheKey.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + addressId.hashCode()
        result = 31 * result + coordinates.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeOnLoadPlacementQuery(cacheKey=$cacheKey, postalCode=$postalCode, addressId=$addressId, coordinates=$coordinates)"
    }

    companion object {
        const val OPERATION_ID: String =
                "79423acb5afe6938a73ed586451835d7c52121ff9ae68feb274cc90d6a741db1"

        /**
         * trimMargin removes the leading | from each line and the minifier then shortens the
         * whitespace; ${'$'} puts a literal dollar sign in the raw string, so Kotlin does not
         * treat $cacheKey and the other variable names as templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query HomeOnLoadPlacement(${'$'}cacheKey: String, ${'$'}postalCode: String!, ${'$'}addressId: ID, ${'$'}coordinates: UsersCoordinatesInput) {
          |  homeOnLoadPlacement(postalCode: ${'$'}postalCode, addressId: ${'$'}addressId, coordinates: ${'$'}coordinates, cacheKey: ${'$'}cacheKey) {
          |    __typename
          |    ... on ContentManagementSheetsRetailerIntro {
          |      id
          |      retailerId
          |    }
          |  }
          |}
          """.trimMargin()
        )

        /**
         * name() returns the same name that QUERY_DOCUMENT gives the query.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "HomeOnLoadPlacement"
            }
        }
    }

    @Transient
    val variables = object : Operation.Variables() {
        // postalCode is always present, and each Input key appears only when it is defined. For
        // example, cacheKey absent, addressId defined with a null value and coordinates absent
        // give a map with postalCode and addressId, where addressId maps to null.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().also { result ->
                if (cacheKey.defined) {
                    result["cacheKey"] = cacheKey.value
                }
                result["postalCode"] = postalCode
                if (addressId.defined) {
                    result["addressId"] = addressId.value
                }
                if (coordinates.defined) {
                    result["coordinates"] = coordinates.value
                }
            }
        }

        // Writes the same keys under the same conditions as valueMap, so the two must be changed
        // together; addressId goes through the ID custom type and coordinates through its own
        // marshaller, and a null coordinates value is written as a null object.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (cacheKey.defined) {
                    writer.writeString("cacheKey", cacheKey.value)
                }
                writer.writeString("postalCode", postalCode)
                if (addressId.defined) {
                    writer.writeCustom("addressId", CustomType.ID, addressId.value as Any?)
                }
                if (coordinates.defined) {
                    writer.writeObject("coordinates", coordinates.value?.marshaller())
                }
            }
        }
    }
}
