/*
 * Defines a GraphQL query that fetches the available retailer services for a postal code, along
 * with the response model classes and their field descriptors. The postal code is the only
 * variable; it goes out through the input marshaller and the value map, and the Data field's
 * argument map binds it to availableRetailerServices. Responses go through responseFieldMapper
 * into Data.invoke, and the standalone reader objects then fill each nested class using the
 * RESPONSE_FIELDS arrays declared here. The marshaller classes write data back out using the same
 * arrays in the same index order.
 */
package com.instacart.client.startNewOrder

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * As a data class with only postalCode in its constructor, its equality, hashCode and copy depend
 * on postalCode alone. The variables object declared in the body takes no part in them.
 */
data class StoresOpenLateQuery(
    val postalCode: String
) : Query<StoresOpenLateQuery.Data, StoresOpenLateQuery.Data, Operation.Variables>, ICApolloOperation<StoresOpenLateQuery.Data, StoresOpenLateQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes postalCode as a String input under the key postalCode, matching the non-null
        // $postalCode variable declared in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer: InputFieldWriter ->
            writer.writeString("postalCode", this@StoresOpenLateQuery.postalCode)
        }

        // Returns a new map on every call with the single postalCode entry. It uses the same key
        // that the argument map in Data.RESPONSE_FIELDS names as its variableName.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["postalCode"] = this@StoresOpenLateQuery.postalCode
        }
    }

    /**
     * Constant identifier for this operation; it does not vary with postalCode.
     */
    override fun operationId(): String = "34613cd7848a1424544c9d9cbf51bae8aeaa22821d564f390f0deb686e9172c6"
    override fun variables(): Operation.Variables = variables
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates entirely to OperationRequestBodyComposer, passing this operation so it can read
     * the variables, document and name through the methods above. The two flags and the scalar
     * adapters are forwarded unchanged.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Each call creates a new, stateless mapper that just passes the reader to Data.invoke, which
     * starts the whole nested read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(responseReader)
        }
    }

    /**
     * The data type and the wrapped type are the same, so the parsed data is returned unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Optional estimate object inside ViewSection; only condensedEtaString may be null. Equality
     * and hashing are written by hand and cover both fields.
     */
    class DeliveryEta(
        val __typename: String,
        val condensedEtaString: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DeliveryEta) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (condensedEtaString != other.condensedEtaString) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null condensedEtaString adds 0, so the result is then just 31 *
            // __typename.hashCode(), with Int overflow wrapping silently.
            return 31 * __typename.hashCode() + (condensedEtaString?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "DeliveryEta(__typename=$__typename, condensedEtaString=$condensedEtaString)"
        }

        companion object {
            /**
             * Index 0 is the required __typename and index 1 the nullable string; the fourth
             * argument marks a field as optional. Readers and marshallers address fields by these
             * indices, so reordering entries here breaks both.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("condensedEtaString", "condensedEtaString", null, true, null)
            )
        }
    }

    /**
     * View section attached directly to an AvailableRetailerService, separate from the
     * ViewSection1 under Retailer. __typename and id are required; the other three fields may be
     * null.
     */
    class ViewSection(
        val __typename: String,
        val deliveryEta: DeliveryEta?,
        val pickupString: String?,
        val pickupOnlyString: String?,
        val id: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ViewSection) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (deliveryEta != other.deliveryEta) {
                return false
            }
            if (pickupString != other.pickupString) {
                return false
            }
            if (pickupOnlyString != other.pickupOnlyString) {
                return false
            }
            if (id != other.id) {
                return false
            }
            return true
        }

        /**
         * Folds the fields in declaration order with the usual 31 multiplier, counting nulls as 0.
         * For example, a section with only __typename and id set hashes to 923521 (31^4) times the
         * typename hash plus the id hash, modulo Int overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (deliveryEta?.hashCode() ?: 0)
            result = 31 * result + (pickupString?.hashCode() ?: 0)
            result = 31 * result + (pickupOnlyString?.hashCode() ?: 0)
            result = 31 * result + id.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewSection(__typename=$__typename, deliveryEta=$deliveryEta, pickupString=$pickupString, pickupOnlyString=$pickupOnlyString, id=$id)"
        }

        companion object {
            /**
             * forCustomType ties index 4 to CustomType.ID. That is why the reader and the
             * marshaller cast this entry to CustomTypeField before handling id.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("deliveryEta", "deliveryEta", null, true, null),
                ResponseField.forString("pickupString", "pickupString", null, true, null),
                ResponseField.forString("pickupOnlyString", "pickupOnlyString", null, true, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )
        }
    }

    /**
     * Logo image under ViewSection1. Besides its typename, it holds the ImageModel fragment
     * wrapped in Fragments, which ViewSection1LogoImageReader fills and LogoImageMarshaller writes
     * back through the fragment's own marshaller.
     */
    class LogoImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LogoImage) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "LogoImage(__typename=$__typename, fragments=$fragments)"
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holder for the spread ImageModel fragment; equality and hashing delegate to imageModel
         * alone.
         */
        class Fragments(val imageModel: ImageModel) {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (imageModel != other.imageModel) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return imageModel.hashCode()
            }

            override fun toString(): String {
                return "Fragments(imageModel=$imageModel)"
            }

            companion object {
                /**
                 * Fragment descriptor under the __typename key, passed to readFragment by
                 * ViewSection1LogoImageReader.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * The retailer's own view section, carrying only a required logo image; it is separate from
     * the ViewSection type on AvailableRetailerService.
     */
    class ViewSection1(
        val __typename: String,
        val logoImage: LogoImage
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ViewSection1) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (logoImage != other.logoImage) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + logoImage.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewSection1(__typename=$__typename, logoImage=$logoImage)"
        }

        companion object {
            /**
             * Both fields are required. logoImage is an object field, read by
             * ViewSection1LogoImageReader and written by LogoImageMarshaller.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("logoImage", "logoImage", null, false, null)
            )
        }
    }

    /**
     * Retailer nested in each service. All four fields are required; id is typed as CustomType.ID
     * and viewSection holds the logo.
     */
    class Retailer(
        val __typename: String,
        val name: String,
        val id: String,
        val viewSection: ViewSection1
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Retailer) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (viewSection != other.viewSection) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + viewSection.hashCode()
            return result
        }

        override fun toString(): String {
            return "Retailer(__typename=$__typename, name=$name, id=$id, viewSection=$viewSection)"
        }

        companion object {
            /**
             * Index 2 is the custom ID field, so RetailerReader and RetailerMarshaller cast it to
             * CustomTypeField. Index 3 is the nested ViewSection1 object.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * Ranking record for each service. Both ranks are nullable Ints, and equals compares them with
     * !=, so two null ranks count as equal.
     */
    class ModuleRetailerRankings(
        val __typename: String,
        val id: String,
        val boostedRetailersRank: Int?,
        val storesOpenLateRank: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ModuleRetailerRankings) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (boostedRetailersRank != other.boostedRetailersRank) {
                return false
            }
            if (storesOpenLateRank != other.storesOpenLateRank) {
                return false
            }
            return true
        }

        /**
         * Example: with boostedRetailersRank null and storesOpenLateRank 3, the last two steps add
         * 0 and then 3, giving 31 * (31 * (31 * typenameHash + idHash) + 0) + 3.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + (boostedRetailersRank?.hashCode() ?: 0)
            result = 31 * result + (storesOpenLateRank?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ModuleRetailerRankings(__typename=$__typename, id=$id, boostedRetailersRank=$boostedRetailersRank, storesOpenLateRank=$storesOpenLateRank)"
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forInt("boostedRetailersRank", "boostedRetailersRank", null, true, null),
                ResponseField.forInt("storesOpenLateRank", "storesOpenLateRank", null, true, null)
            )
        }
    }

    /**
     * One element of the query result. Its deliveryEta is a nullable Int, unrelated to the
     * DeliveryEta object inside viewSection; the other four fields are required.
     */
    class AvailableRetailerService(
        val __typename: String,
        val viewSection: ViewSection,
        val retailer: Retailer,
        val deliveryEta: Int?,
        val moduleRetailerRankings: ModuleRetailerRankings
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AvailableRetailerService) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (viewSection != other.viewSection) {
                return false
            }
            if (retailer != other.retailer) {
                return false
            }
            if (deliveryEta != other.deliveryEta) {
                return false
            }
            if (moduleRetailerRankings != other.moduleRetailerRankings) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + viewSection.hashCode()
            result = 31 * result + retailer.hashCode()
            result = 31 * result + (deliveryEta?.hashCode() ?: 0)
            result = 31 * result + moduleRetailerRankings.hashCode()
            return result
        }

        override fun toString(): String {
            return "AvailableRetailerService(__typename=$__typename, viewSection=$viewSection, retailer=$retailer, deliveryEta=$deliveryEta, moduleRetailerRankings=$moduleRetailerRankings)"
        }

        companion object {
            /**
             * AvailableRetailerServiceReader and AvailableRetailerServiceMarshaller both address
             * these entries by index 0 to 4, so this order is shared with both of them.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null),
                ResponseField.forObject("retailer", "retailer", null, false, null),
                ResponseField.forInt("deliveryEta", "deliveryEta", null, true, null),
                ResponseField.forObject("moduleRetailerRankings", "moduleRetailerRankings", null, false, null)
            )
        }
    }

    /**
     * Root of the response: a non-null list whose items are each non-null. It is read through
     * Data.invoke and written back with one AvailableRetailerServiceMarshaller per item.
     */
    data class Data(
        val availableRetailerServices: List<AvailableRetailerService>
    ) : Operation.Data {
        /**
         * writeList passes the list back as items. The ?. writes nothing if that list is null;
         * otherwise each item is written as an object in list order.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], availableRetailerServices) { items, listItemWriter ->
                items?.forEach { item ->
                    listItemWriter.writeObject(AvailableRetailerServiceMarshaller(item))
                }
            }
        }

        companion object {
            /**
             * The argument map binds the field's postalCode argument to the operation variable
             * named postalCode, which is the key that valueMap supplies.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("availableRetailerServices", "availableRetailerServices",
                    mapOf("postalCode" to mapOf("kind" to "Variable", "variableName" to "postalCode")), false, null)
            )

            /**
             * Entry point used by responseFieldMapper, reading the list with
             * AvailableRetailerServiceListItemReader. The !! on the list and it!! on each element
             * make a null list or any null item throw instead of being dropped; an empty list
             * yields Data with no services.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val availableRetailerServices = reader.readList<AvailableRetailerService>(RESPONSE_FIELDS[0], AvailableRetailerServiceListItemReader)!!.map { it!! }
                return Data(availableRetailerServices)
            }
        }
    }

    companion object {
        /**
         * Minified once, when the companion is initialized. Its selection set mirrors the
         * RESPONSE_FIELDS arrays above, and it declares $postalCode as a non-null String.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query StoresOpenLateQuery(\$postalCode: String!) {\n  availableRetailerServices(postalCode: \$postalCode) {\n    __typename\n    viewSection {\n      __typename\n      deliveryEta {\n        __typename\n        condensedEtaString\n      }\n      pickupString\n      pickupOnlyString\n      id\n    }\n    retailer {\n      __typename\n      name\n      id\n      viewSection {\n        __typename\n        logoImage {\n          __typename\n          ...ImageModel\n        }\n      }\n    }\n    deliveryEta\n    moduleRetailerRankings {\n      __typename\n      id\n      boostedRetailersRank\n      storesOpenLateRank\n    }\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}"
        )
        /**
         * Returned by name(); the string matches the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "StoresOpenLateQuery"
            }
        }
    }
}
