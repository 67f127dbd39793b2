/*
 * Builds one GraphQL query for a collection hub on Apollo's runtime interfaces, and holds the
 * typed tree its response is parsed into. The outer class carries six request variables. Its
 * variables object turns them into a map, and into a marshaller that writes them into the request
 * body; it leaves out zoneId and addressId when their Input is absent. Parsing starts at
 * responseFieldMapper and goes to Data.invoke. From there each nested class's companion invoke
 * reads its fields by position from its RESPONSE_FIELDS array and calls the next class's invoke
 * for nested objects, list items and fragments. Each marshaller walks the same array in the same
 * order to write an object back, so a class's reader, writer and field array must change together.
 */
package com.instacart.client.collectionhub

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
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.fragment.CollectionHubTrackingEvents
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CollectionsNavigationSubType
import com.instacart.client.graphql.core.type.CollectionsNavigationType
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ResolversRetailersAvailableRetailerServicesCollectionResolverAvailableRetailerServicesOrderBy
import com.instacart.client.graphql.core.type.UsersCoordinatesInput
import java.util.LinkedHashMap
import okio.ByteString

/**
 * Holds the variables of one request. The same instance serves as the Query and as the app's
 * ICApolloOperation, and equality and hashing cover all six constructor properties.
 */
class GetCollectionHubQuery(
    val postalCode: String,
    val coordinates: UsersCoordinatesInput,
    val zoneId: Input<String>,
    val addressId: Input<String>,
    val category: String,
    val orderBy: ResolversRetailersAvailableRetailerServicesCollectionResolverAvailableRetailerServicesOrderBy
) : Query<GetCollectionHubQuery.Data, GetCollectionHubQuery.Data, Operation.Variables>, ICApolloOperation<GetCollectionHubQuery.Data, GetCollectionHubQuery.Data, Operation.Variables> {
    /**
     * Marked transient, so JVM serialization leaves this anonymous object out. It keeps no copy of
     * the variables; each call reads the query's own properties.
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new LinkedHashMap on each call, so keys come out in declaration order. With
        // zoneId absent and addressId defined, the map holds five entries: postalCode,
        // coordinates, addressId, category, orderBy.
        override fun valueMap(): Map<String, Any?> {
            // A LinkedHashMap keeps insertion order, so the order of the assignments below is the
            // order callers see when they iterate.
            val result = LinkedHashMap<String, Any?>()
            result["postalCode"] = postalCode
            result["coordinates"] = coordinates
            // An absent Input adds no key at all. A defined Input is stored even when its value is
            // null, so "sent as null" and "not sent" stay distinct.
            if (zoneId.defined) {
                result["zoneId"] = zoneId.value
            }
            if (addressId.defined) {
                result["addressId"] = addressId.value
            }
            // category and orderBy are stored as the raw Kotlin values. The enum is turned into
            // its raw string only in the marshaller below.
            result["category"] = category
            result["orderBy"] = orderBy
            return result
        }

        // Writes the same variables, in the same order as valueMap, through the writer handed in
        // by the request composer. The two methods must be kept in step when a variable is added
        // or removed.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("postalCode", postalCode)
            // coordinates is an input object, so it is written as a nested object by delegating to
            // its own marshaller instead of as a scalar.
            writer.writeObject("coordinates", coordinates.marshaller())
            if (zoneId.defined) {
                // Passing CustomType.ID routes the value through whatever scalar adapter is
                // registered for the ID type, rather than writing it as a plain string.
                writer.writeCustom("zoneId", CustomType.ID, zoneId.value)
            }
            if (addressId.defined) {
                writer.writeCustom("addressId", CustomType.ID, addressId.value)
            }
            writer.writeString("category", category)
            // The enum goes out as its rawValue string, which is the name the server schema knows,
            // not the Kotlin constant name.
            writer.writeString("orderBy", orderBy.rawValue)
        }
    }

    /**
     * Hands this operation and the three flags to Apollo's composer, which reads the name,
     * variables, query document and operation id from the overrides below to build the body bytes.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the single variables object built at construction, so repeated calls share one
     * instance.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * A fixed string that does not depend on the constructor arguments, so every instance of this
     * query returns the same id.
     */
    override fun operationId(): String = "b3bff595d7d7541366e756f218c5bdf78d75bfb20ecc6ee9fbfe4bf9b3e6983d"

    /**
     * Returns the minified text held in the companion, computed once for the class rather than per
     * instance.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped result type, so the parsed data is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Each call returns a new mapper that parses the root of a response by handing its reader to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
    }

    /**
     * Two queries are equal when all six variables match. Input values are compared with the Input
     * wrappers' own equals, so an absent input and a defined null input are compared by that
     * class's rules.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is GetCollectionHubQuery) return false
        val that = other as GetCollectionHubQuery
        return (
                this.postalCode == that.postalCode
                        && this.coordinates == that.coordinates
                        && this.zoneId == that.zoneId
                        && this.addressId == that.addressId
                        && this.category == that.category
                        && this.orderBy == that.orderBy
                )
    }

    /**
     * Folds the six property hashes with multiplier 31, in the same order equals checks them. With
     * postalCode hashing to 1, coordinates to 2 and the rest to 0, the result is 33 * 31^4 =
     * 30476193. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = this.postalCode.hashCode()
        result = result * 31 + this.coordinates.hashCode()
        result = result * 31 + this.zoneId.hashCode()
        result = result * 31 + this.addressId.hashCode()
        result = result * 31 + this.category.hashCode()
        result = result * 31 + this.orderBy.hashCode()
        return result
    }

    /**
     * zoneId and addressId print through the Input wrapper's toString, not as their bare values.
     */
    override fun toString(): String {
        return "GetCollectionHubQuery(postalCode=$postalCode, coordinates=$coordinates, zoneId=$zoneId, addressId=$addressId, category=$category, orderBy=$orderBy)"
    }

    /**
     * Root of the parsed response; its single field is the top-level selection of the query
     * document.
     */
    class Data(
        val availableRetailerServicesCollection: AvailableRetailerServicesCollection
    ) : Operation.Data {
        /**
         * Writes the root field under RESPONSE_FIELDS[0], delegating its contents to the nested
         * object's marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], availableRetailerServicesCollection.marshaller())
            }
        }

        companion object {
            /**
             * The argument map ties each field argument to a variable by name ("kind" Variable) so
             * the runtime can resolve the argument values from this operation's variables. zoneId
             * and category are not listed here; they belong to the nested collectionHub field.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("availableRetailerServicesCollection", "availableRetailerServicesCollection", mapOf<String, Any>(
                    "postalCode" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "postalCode"
                    ),
                    "coordinates" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "coordinates"
                    ),
                    "addressId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "addressId"
                    ),
                    "orderBy" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "orderBy"
                    )
                ), false, null)
            )

            /**
             * readObject gives the nested reader to AvailableRetailerServicesCollection.invoke.
             * The !! makes a null or missing root object throw NullPointerException instead of
             * yielding Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val availableRetailerServicesCollection = reader.readObject<AvailableRetailerServicesCollection>(RESPONSE_FIELDS[0]) { objectReader ->
                    AvailableRetailerServicesCollection.invoke(objectReader)
                }!!
                // Only reached once the required root object has been parsed, so Data always wraps
                // a non-null value.
                return Data(availableRetailerServicesCollection)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Data) return false
            val that = other as Data
            // Equality rests entirely on the single nested object's equals.
            return this.availableRetailerServicesCollection == that.availableRetailerServicesCollection
        }

        override fun hashCode(): Int {
            return this.availableRetailerServicesCollection.hashCode()
        }

        override fun toString(): String {
            return "Data(availableRetailerServicesCollection=$availableRetailerServicesCollection)"
        }
    }

    /**
     * Wraps the hub and the retailer-service list returned by the root field. The list may hold
     * null entries, which is why its element type is nullable.
     */
    class AvailableRetailerServicesCollection(
        val __typename: String,
        val collectionHub: CollectionHub,
        val retailerServices: List<RetailerService?>
    ) {
        /**
         * Writes index 0, 1 and 2 in order, matching the positions that invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], collectionHub.marshaller())
            // Each element is written as an object. A null element passes null to writeObject
            // because of value?.marshaller(), so nulls inside the list are kept.
            writer.writeList(RESPONSE_FIELDS[2], retailerServices) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }

        companion object {
            /**
             * Array order fixes the indices used in marshaller and invoke. collectionHub carries
             * the category and zoneId variable references that the query document passes to it.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("collectionHub", "collectionHub", mapOf<String, Any>(
                    "category" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "category"
                    ),
                    "zoneId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "zoneId"
                    )
                ), false, null),
                ResponseField.forList("retailerServices", "retailerServices", null, false, null)
            )

            /**
             * Reads __typename, the hub and the list in index order. Each uses !!, so a null at
             * any of these three throws and no partial object is built.
             */
            operator fun invoke(reader: ResponseReader): AvailableRetailerServicesCollection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val collectionHub = reader.readObject<CollectionHub>(RESPONSE_FIELDS[1]) { objectReader ->
                    CollectionHub.invoke(objectReader)
                }!!
                // The !! applies to the list itself. Items are read one by one with readObject,
                // and an item that comes back null stays null in the resulting list.
                val retailerServices = reader.readList<RetailerService>(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject<RetailerService> { objectReader -> RetailerService.invoke(objectReader) }
                }!!
                return AvailableRetailerServicesCollection(__typename, collectionHub, retailerServices)
            }
        }

        /**
         * The list is compared with List.equals, element by element and in order, so the same
         * retailers in another order are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is AvailableRetailerServicesCollection) return false
            val that = other as AvailableRetailerServicesCollection
            return (
                    this.__typename == that.__typename
                            && this.collectionHub == that.collectionHub
                            && this.retailerServices == that.retailerServices
                    )
        }

        /**
         * Same 31-multiplier fold as the outer query, over the three fields in equals order.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + this.collectionHub.hashCode()
            result = result * 31 + this.retailerServices.hashCode()
            return result
        }

        override fun toString(): String {
            return "AvailableRetailerServicesCollection(__typename=$__typename, collectionHub=$collectionHub, retailerServices=$retailerServices)"
        }
    }

    /**
     * One entry of retailerServices: a type name and a retailer id read as an ID scalar.
     */
    class RetailerService(
        val __typename: String,
        val retailerId: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The array is typed as ResponseField, so the cast is needed to reach writeCustom.
            // Index 1 was built with forCustomType, which produces a CustomTypeField.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, retailerId)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null)
            )

            operator fun invoke(reader: ResponseReader): RetailerService {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The ID scalar is read as a String through its registered adapter; the !! throws
                // when the id is null or missing.
                val retailerId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                return RetailerService(__typename, retailerId)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is RetailerService) return false
            val that = other as RetailerService
            return (
                    this.__typename == that.__typename
                            && this.retailerId == that.retailerId
                    )
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + this.retailerId.hashCode()
            return result
        }

        override fun toString(): String {
            return "RetailerService(__typename=$__typename, retailerId=$retailerId)"
        }
    }

    /**
     * The hub itself. Each nullable property matches an entry marked optional (true) in
     * RESPONSE_FIELDS, and each non-null one matches an entry marked false.
     */
    class CollectionHub(
        val __typename: String,
        val id: String,
        val bannerId: String?,
        val bannerPlacementId: String?,
        val collection: Collection?,
        val hubSummaries: List<HubSummary?>,
        val retailerIds: List<String?>,
        val navigationType: CollectionsNavigationType,
        val navigationSubType: CollectionsNavigationSubType?,
        val viewSection: ViewSection2
    ) {
        /**
         * Writes the ten fields at indices 0 to 9, the same positions that invoke reads from.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            // bannerId and bannerPlacementId may be null; writeCustom receives the null as is
            // rather than skipping the field.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, bannerId)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, bannerPlacementId)
            // When collection is null, the safe call passes null to writeObject, so the field is
            // written as null.
            writer.writeObject(RESPONSE_FIELDS[4], collection?.marshaller())
            writer.writeList(RESPONSE_FIELDS[5], hubSummaries) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
            // retailerIds is a list of ID scalars, so each element goes through writeCustom with
            // CustomType.ID; null elements are passed straight through.
            writer.writeList(RESPONSE_FIELDS[6], retailerIds) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeCustom(CustomType.ID, value) }
            }
            // Enums are written as their rawValue strings. A null navigationSubType makes the safe
            // call yield null, which is written as a null string.
            writer.writeString(RESPONSE_FIELDS[7], navigationType.rawValue)
            writer.writeString(RESPONSE_FIELDS[8], navigationSubType?.rawValue)
            // viewSection is required here, so it is written without a null check.
            writer.writeObject(RESPONSE_FIELDS[9], viewSection.marshaller())
        }

        companion object {
            /**
             * The fourth argument of each factory marks a field as optional, and those optional
             * entries are exactly the ones invoke reads without !!. hubSummaries reuses the
             * postalCode and coordinates variables already passed to the root field.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forCustomType("bannerId", "bannerId", null, true, CustomType.ID, null),
                ResponseField.forCustomType("bannerPlacementId", "bannerPlacementId", null, true, CustomType.ID, null),
                ResponseField.forObject("collection", "collection", null, true, null),
                ResponseField.forList("hubSummaries", "hubSummaries", mapOf<String, Any>(
                    "postalCode" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "postalCode"
                    ),
                    "coordinates" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "coordinates"
                    )
                ), false, null),
                ResponseField.forList("retailerIds", "retailerIds", null, false, null),
                ResponseField.forEnum("navigationType", "navigationType", null, false, null),
                ResponseField.forEnum("navigationSubType", "navigationSubType", null, true, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )

            /**
             * Reads indices 0 to 9 in order and builds the hub from them. Any required field that
             * comes back null throws at its !!, and no partial hub is built.
             */
            operator fun invoke(reader: ResponseReader): CollectionHub {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // bannerId and bannerPlacementId are optional, so a missing value stays null
                // instead of throwing.
                val bannerId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
                val bannerPlacementId = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
                // collection is optional as well; readObject returns null for it without calling
                // Collection.invoke.
                val collection = reader.readObject<Collection>(RESPONSE_FIELDS[4]) { objectReader ->
                    Collection.invoke(objectReader)
                }
                // The hubSummaries list must be present, but its items may be null, just as with
                // retailerServices.
                val hubSummaries = reader.readList<HubSummary>(RESPONSE_FIELDS[5]) { listItemReader ->
                    listItemReader.readObject<HubSummary> { objectReader -> HubSummary.invoke(objectReader) }
                }!!
                // Each list item is read as an ID scalar by type rather than by field, since list
                // items have no ResponseField of their own.
                val retailerIds = reader.readList<String>(RESPONSE_FIELDS[6]) { listItemReader ->
                    listItemReader.readCustomType<String>(CustomType.ID)
                }!!
                // The raw string is forced non-null first and then mapped through safeValueOf, so
                // a missing navigationType throws before any enum lookup.
                val navigationType = CollectionsNavigationType.safeValueOf(reader.readString(RESPONSE_FIELDS[7])!!)
                // let runs only for a non-null string, so a missing subtype stays null instead of
                // being passed to safeValueOf.
                val navigationSubType = reader.readString(RESPONSE_FIELDS[8])?.let {
                    CollectionsNavigationSubType.safeValueOf(it)
                }
                // viewSection here is the ViewSection2 shape, the hub-level settings, not the
                // section types used under collection.
                val viewSection = reader.readObject<ViewSection2>(RESPONSE_FIELDS[9]) { objectReader ->
                    ViewSection2.invoke(objectReader)
                }!!
                return CollectionHub(
                    __typename, id, bannerId, bannerPlacementId, collection, hubSummaries, retailerIds,
                    navigationType, navigationSubType, viewSection
                )
            }
        }

        /**
         * Compares all ten fields in declaration order. Lists compare element by element and enums
         * by identity through ==.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is CollectionHub) return false
            val that = other as CollectionHub
            return (
                    this.__typename == that.__typename
                            && this.id == that.id
                            && this.bannerId == that.bannerId
                            && this.bannerPlacementId == that.bannerPlacementId
                            && this.collection == that.collection
                            && this.hubSummaries == that.hubSummaries
                            && this.retailerIds == that.retailerIds
                            && this.navigationType == that.navigationType
                            && this.navigationSubType == that.navigationSubType
                            && this.viewSection == that.viewSection
                    )
        }

        /**
         * Null fields add 0 at their step. With bannerId null, the step becomes result * 31 + 0,
         * so the hash still shifts by one factor of 31 for that position.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + this.id.hashCode()
            result = result * 31 + (this.bannerId?.hashCode() ?: 0)
            result = result * 31 + (this.bannerPlacementId?.hashCode() ?: 0)
            result = result * 31 + (this.collection?.hashCode() ?: 0)
            result = result * 31 + this.hubSummaries.hashCode()
            result = result * 31 + this.retailerIds.hashCode()
            result = result * 31 + this.navigationType.hashCode()
            result = result * 31 + (this.navigationSubType?.hashCode() ?: 0)
            result = result * 31 + this.viewSection.hashCode()
            return result
        }

        override fun toString(): String {
            return "CollectionHub(__typename=$__typename, id=$id, bannerId=$bannerId, bannerPlacementId=$bannerPlacementId, collection=$collection, hubSummaries=$hubSummaries, retailerIds=$retailerIds, navigationType=$navigationType, navigationSubType=$navigationSubType, viewSection=$viewSection)"
        }
    }

    /**
     * One hub summary: a collection id, a total item count and per-retailer counts, fetched with
     * the same location variables as the root field.
     */
    class HubSummary(
        val __typename: String,
        val collectionId: String,
        val itemCount: Int,
        val retailerSummaries: List<RetailerSummary?>
    ) {
        /**
         * Writes __typename, collectionId, itemCount and the summary list at indices 0 to 3.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, collectionId)
            // itemCount is a plain Int and is written with writeInt, not as a custom scalar.
            writer.writeInt(RESPONSE_FIELDS[2], itemCount)
            writer.writeList(RESPONSE_FIELDS[3], retailerSummaries) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("collectionId", "collectionId", null, false, CustomType.ID, null),
                ResponseField.forInt("itemCount", "itemCount", null, false, null),
                ResponseField.forList("retailerSummaries", "retailerSummaries", null, false, null)
            )

            /**
             * All four fields are required, so each read ends in !!; the list's items may still be
             * null.
             */
            operator fun invoke(reader: ResponseReader): HubSummary {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val collectionId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // readInt returns a nullable Int; the !! unboxes it and throws when the count is
                // missing.
                val itemCount = reader.readInt(RESPONSE_FIELDS[2])!!
                val retailerSummaries = reader.readList<RetailerSummary>(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.readObject<RetailerSummary> { objectReader -> RetailerSummary.invoke(objectReader) }
                }!!
                return HubSummary(__typename, collectionId, itemCount, retailerSummaries)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is HubSummary) return false
            val that = other as HubSummary
            return (
                    this.__typename == that.__typename
                            && this.collectionId == that.collectionId
                            && this.itemCount == that.itemCount
                            && this.retailerSummaries == that.retailerSummaries
                    )
        }

        /**
         * itemCount is added directly, since an Int is its own hash. With hashes 10 and 20 for the
         * two strings, itemCount 3 and a list hash of 0, the result is ((10*31+20)*31+3)*31 =
         * 317223.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + this.collectionId.hashCode()
            result = result * 31 + this.itemCount
            result = result * 31 + this.retailerSummaries.hashCode()
            return result
        }

        override fun toString(): String {
            return "HubSummary(__typename=$__typename, collectionId=$collectionId, itemCount=$itemCount, retailerSummaries=$retailerSummaries)"
        }
    }

    /**
     * A per-retailer count inside a hub summary, keyed by retailer id.
     */
    class RetailerSummary(
        val __typename: String,
        val itemCount: Int,
        val retailerId: String
    ) {
        /**
         * Writes index 0, 1 and 2 in order; retailerId goes through the ID scalar path like the
         * other ids in this query.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], itemCount)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, retailerId)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("itemCount", "itemCount", null, false, null),
                ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null)
            )

            /**
             * All three fields are required; a null at any of them throws at its !!.
             */
            operator fun invoke(reader: ResponseReader): RetailerSummary {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val itemCount = reader.readInt(RESPONSE_FIELDS[1])!!
                val retailerId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                return RetailerSummary(__typename, itemCount, retailerId)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is RetailerSummary) return false
            val that = other as RetailerSummary
            return (
                    this.__typename == that.__typename
                            && this.itemCount == that.itemCount
                            && this.retailerId == that.retailerId
                    )
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            // itemCount is folded in as its own value, the same way as in HubSummary.
            result = result * 31 + this.itemCount
            result = result * 31 + this.retailerId.hashCode()
            return result
        }

        override fun toString(): String {
            return "RetailerSummary(__typename=$__typename, itemCount=$itemCount, retailerId=$retailerId)"
        }
    }

    /**
     * The hub's optional collection, with its child collections and a section of type
     * ViewSection1. The child collections use the separate type ViewSection for theirs.
     */
    class Collection(
        val __typename: String,
        val id: String,
        val name: String?,
        val slug: String?,
        val childCollections: List<ChildCollection?>,
        val viewSection: ViewSection1
    ) {
        /**
         * Writes the six fields at indices 0 to 5, delegating the child list and the section to
         * their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            // name and slug are optional plain strings; writeString takes the null as is.
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], slug)
            writer.writeList(RESPONSE_FIELDS[4], childCollections) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
            writer.writeObject(RESPONSE_FIELDS[5], viewSection.marshaller())
        }

        companion object {
            /**
             * name and slug are the only entries marked optional, matching the two nullable
             * properties.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("slug", "slug", null, true, null),
                ResponseField.forList("childCollections", "childCollections", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )

            /**
             * id, the child list and the section are required. name and slug may be null, so they
             * are read without !!.
             */
            operator fun invoke(reader: ResponseReader): Collection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(RESPONSE_FIELDS[2])
                val slug = reader.readString(RESPONSE_FIELDS[3])
                // The child list itself must be present, while individual children may be null.
                val childCollections = reader.readList<ChildCollection>(RESPONSE_FIELDS[4]) { listItemReader ->
                    listItemReader.readObject<ChildCollection> { objectReader -> ChildCollection.invoke(objectReader) }
                }!!
                val viewSection = reader.readObject<ViewSection1>(RESPONSE_FIELDS[5]) { objectReader ->
                    ViewSection1.invoke(objectReader)
                }!!
                return Collection(__typename, id, name, slug, childCollections, viewSection)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Collection) return false
            val that = other as Collection
            return (
                    this.__typename == that.__typename
                            && this.id == that.id
                            && this.name == that.name
                            && this.slug == that.slug
                            && this.childCollections == that.childCollections
                            && this.viewSection == that.viewSection
                    )
        }

        /**
         * name and slug contribute 0 when null. The child list and section add their own hashes,
         * which in turn fold their nested fields.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + this.id.hashCode()
            result = result * 31 + (this.name?.hashCode() ?: 0)
            result = result * 31 + (this.slug?.hashCode() ?: 0)
            result = result * 31 + this.childCollections.hashCode()
            result = result * 31 + this.viewSection.hashCode()
            return result
        }

        override fun toString(): String {
            return "Collection(__typename=$__typename, id=$id, name=$name, slug=$slug, childCollections=$childCollections, viewSection=$viewSection)"
        }
    }

    /**
     * A child of the hub's collection. It has the same fields as Collection except for the nested
     * child list, and its section is of type ViewSection.
     */
    class ChildCollection(
        val __typename: String,
        val id: String,
        val name: String?,
        val slug: String?,
        val viewSection: ViewSection
    ) {
        /**
         * Writes the five fields at indices 0 to 4, with the section delegated to ViewSection's
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], slug)
            writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("slug", "slug", null, true, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )

            /**
             * Same null rules as Collection: id and the section are required, name and slug are
             * not.
             */
            operator fun invoke(reader: ResponseReader): ChildCollection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(RESPONSE_FIELDS[2])
                val slug = reader.readString(RESPONSE_FIELDS[3])
                val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[4]) { objectReader ->
                    ViewSection.invoke(objectReader)
                }!!
                return ChildCollection(__typename, id, name, slug, viewSection)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ChildCollection) return false
            val that = other as ChildCollection
            return (
                    this.__typename == that.__typename
                            && this.id == that.id
                            && this.name == that.name
                            && this.slug == that.slug
                            && this.viewSection == that.viewSection
                    )
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + this.id.hashCode()
            result = result * 31 + (this.name?.hashCode() ?: 0)
            result = result * 31 + (this.slug?.hashCode() ?: 0)
            result = result * 31 + this.viewSection.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChildCollection(__typename=$__typename, id=$id, name=$name, slug=$slug, viewSection=$viewSection)"
        }
    }

    /**
     * The section attached to each child collection: an optional illustration image plus the
     * CollectionHubTrackingEvents fragment data.
     */
    class ViewSection(
        val __typename: String,
        val hubIllustrationsImage: HubIllustrationsImage?,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and the image through indices 0 and 1, then lets the fragment holder
         * write its own fields.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], hubIllustrationsImage?.marshaller())
            // The fragment is marshalled into this same writer, not under a separate key, because
            // a spread fragment's fields sit beside the object's own fields in the response.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            // The trailing __typename entry stands for the spread fragment fields.
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("hubIllustrationsImage", "hubIllustrationsImage", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and the optional image by index, then hands the same reader to
             * Fragments.invoke.
             */
            operator fun invoke(reader: ResponseReader): ViewSection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The image is optional; a null or missing value skips
                // HubIllustrationsImage.invoke and leaves the property null.
                val hubIllustrationsImage = reader.readObject<HubIllustrationsImage>(RESPONSE_FIELDS[1]) { objectReader ->
                    HubIllustrationsImage.invoke(objectReader)
                }
                // The fragment is read from the reader of this object, not from a nested one,
                // since its fields share this object's level.
                val fragments = Fragments.invoke(reader)
                return ViewSection(__typename, hubIllustrationsImage, fragments)
            }
        }

        /**
         * Equality includes the fragment holder, so two sections with the same image but different
         * tracking data are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ViewSection) return false
            val that = other as ViewSection
            return (
                    this.__typename == that.__typename
                            && this.hubIllustrationsImage == that.hubIllustrationsImage
                            && this.fragments == that.fragments
                    )
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + (this.hubIllustrationsImage?.hashCode() ?: 0)
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewSection(__typename=$__typename, hubIllustrationsImage=$hubIllustrationsImage, fragments=$fragments)"
        }

        /**
         * Holds the CollectionHubTrackingEvents fragment data spread into ViewSection.
         */
        class Fragments(
            val collectionHubTrackingEvents: CollectionHubTrackingEvents
        ) {
            /**
             * writeFragment takes the fragment's marshaller, which writes its fields into the
             * enclosing object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(collectionHubTrackingEvents.marshaller())
            }

            companion object {
                /**
                 * The single entry, built with forFragment and an empty condition list, is the key
                 * passed to readFragment below.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                /**
                 * readFragment hands a fragment reader to the fragment's invoke. The !! makes a
                 * null result throw instead of producing a holder without tracking data.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val collectionHubTrackingEvents = reader.readFragment<CollectionHubTrackingEvents>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        CollectionHubTrackingEvents.invoke(fragmentReader)
                    }!!
                    return Fragments(collectionHubTrackingEvents)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other == null || other !is Fragments) return false
                val that = other as Fragments
                return this.collectionHubTrackingEvents == that.collectionHubTrackingEvents
            }

            override fun hashCode(): Int {
                return this.collectionHubTrackingEvents.hashCode()
            }

            override fun toString(): String {
                return "Fragments(collectionHubTrackingEvents=$collectionHubTrackingEvents)"
            }
        }
    }

    /**
     * Image wrapper under ViewSection: only __typename is read directly, and the image fields
     * themselves arrive through the ImageModel fragment.
     */
    class HubIllustrationsImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename by index, then the ImageModel fragment into the same writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Both entries describe __typename, built with empty argument maps and condition
             * lists. The image's own fields come through Fragments rather than from this array.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            /**
             * Reads __typename with !!, then parses the fragment from the same reader.
             */
            operator fun invoke(reader: ResponseReader): HubIllustrationsImage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return HubIllustrationsImage(__typename, fragments)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is HubIllustrationsImage) return false
            val that = other as HubIllustrationsImage
            return (
                    this.__typename == that.__typename
                            && this.fragments == that.fragments
                    )
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "HubIllustrationsImage(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Holds the ImageModel fragment for this image; its marshaller and invoke mirror the
         * tracking-events holder in ViewSection.
         */
        class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(imageModel.marshaller())
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                /**
                 * A null fragment result throws at the !!, so every parsed image carries an
                 * ImageModel.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        ImageModel.invoke(fragmentReader)
                    }!!
                    return Fragments(imageModel)
                }
            }

            /**
             * Equality rests on the ImageModel fragment's own equals.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other == null || other !is Fragments) return false
                val that = other as Fragments
                return this.imageModel == that.imageModel
            }

            override fun hashCode(): Int {
                return this.imageModel.hashCode()
            }

            override fun toString(): String {
                return "Fragments(imageModel=$imageModel)"
            }
        }
    }

    /**
     * The section attached to the hub's collection. It has the same fields as ViewSection but is a
     * separate type, and since equals checks for ViewSection1, it never equals a ViewSection with
     * identical contents.
     */
    class ViewSection1(
        val __typename: String,
        val hubIllustrationsImage: HubIllustrationsImage1?,
        val fragments: Fragments
    ) {
        /**
         * Same write order as ViewSection: __typename, the optional image, then the fragment
         * fields into the same writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], hubIllustrationsImage?.marshaller())
            fragments.marshaller().marshal(writer)
        }

        companion object {
            // The trailing __typename entry stands for the spread fragment fields.
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("hubIllustrationsImage", "hubIllustrationsImage", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads index 0 and 1, then parses the fragment from this object's reader, as
             * ViewSection does.
             */
            operator fun invoke(reader: ResponseReader): ViewSection1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The image uses HubIllustrationsImage1, the wrapper type for this section, and
                // stays null when absent.
                val hubIllustrationsImage = reader.readObject<HubIllustrationsImage1>(RESPONSE_FIELDS[1]) { objectReader ->
                    HubIllustrationsImage1.invoke(objectReader)
                }
                // Parsed from the same reader because the fragment's fields sit at this object's
                // level.
                val fragments = Fragments.invoke(reader)
                return ViewSection1(__typename, hubIllustrationsImage, fragments)
            }
        }

        /**
         * Compares type name, optional image and fragment holder; a null image equals only another
         * null image.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ViewSection1) return false
            val that = other as ViewSection1
            return (
                    this.__typename == that.__typename
                            && this.hubIllustrationsImage == that.hubIllustrationsImage
                            && this.fragments == that.fragments
                    )
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + (this.hubIllustrationsImage?.hashCode() ?: 0)
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewSection1(__typename=$__typename, hubIllustrationsImage=$hubIllustrationsImage, fragments=$fragments)"
        }

        /**
         * Holds the CollectionHubTrackingEvents fragment for ViewSection1. It has the same shape
         * as the holder nested in ViewSection, but is a distinct type.
         */
        class Fragments(
            val collectionHubTrackingEvents: CollectionHubTrackingEvents
        ) {
            /**
             * Writes the fragment's fields into the enclosing section's writer through
             * writeFragment.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(collectionHubTrackingEvents.marshaller())
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                /**
                 * The !! makes a missing tracking fragment fail the whole parse of the section.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val collectionHubTrackingEvents = reader.readFragment<CollectionHubTrackingEvents>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        CollectionHubTrackingEvents.invoke(fragmentReader)
                    }!!
                    return Fragments(collectionHubTrackingEvents)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other == null || other !is Fragments) return false
                val that = other as Fragments
                return this.collectionHubTrackingEvents == that.collectionHubTrackingEvents
            }

            override fun hashCode(): Int {
                return this.collectionHubTrackingEvents.hashCode()
            }

            override fun toString(): String {
                return "Fragments(collectionHubTrackingEvents=$collectionHubTrackingEvents)"
            }
        }
    }

    /**
     * Image wrapper under ViewSection1; like HubIllustrationsImage, its image data comes entirely
     * from the ImageModel fragment.
     */
    class HubIllustrationsImage1(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename by index, then the fragment fields into the same writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            /**
             * Reads __typename with !! and parses the fragment from the same reader.
             */
            operator fun invoke(reader: ResponseReader): HubIllustrationsImage1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return HubIllustrationsImage1(__typename, fragments)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is HubIllustrationsImage1) return false
            val that = other as HubIllustrationsImage1
            return (
                    this.__typename == that.__typename
                            && this.fragments == that.fragments
                    )
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "HubIllustrationsImage1(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Holds the ImageModel fragment for HubIllustrationsImage1.
         */
        class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(imageModel.marshaller())
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                /**
                 * readFragment passes a fragment reader to ImageModel.invoke; a null result throws
                 * at the !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        ImageModel.invoke(fragmentReader)
                    }!!
                    return Fragments(imageModel)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other == null || other !is Fragments) return false
                val that = other as Fragments
                return this.imageModel == that.imageModel
            }

            override fun hashCode(): Int {
                return this.imageModel.hashCode()
            }

            override fun toString(): String {
                return "Fragments(imageModel=$imageModel)"
            }
        }
    }

    /**
     * Hub-level display settings, carried as plain strings rather than enums, plus an optional
     * overview illustration. itemLayoutVariant is the only nullable string.
     */
    class ViewSection2(
        val __typename: String,
        val priceQuickAddVisibilityVariant: String,
        val itemLayoutVariant: String?,
        val tabLayoutVariant: String,
        val overviewTabVariant: String,
        val overviewTabIllustrationImage: OverviewTabIllustrationImage?
    ) {
        /**
         * Writes the six fields at indices 0 to 5; the image is delegated to its own marshaller or
         * written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], priceQuickAddVisibilityVariant)
            // itemLayoutVariant may be null, and writeString accepts the null as is.
            writer.writeString(RESPONSE_FIELDS[2], itemLayoutVariant)
            writer.writeString(RESPONSE_FIELDS[3], tabLayoutVariant)
            writer.writeString(RESPONSE_FIELDS[4], overviewTabVariant)
            writer.writeObject(RESPONSE_FIELDS[5], overviewTabIllustrationImage?.marshaller())
        }

        companion object {
            /**
             * itemLayoutVariant and overviewTabIllustrationImage are the two optional entries,
             * matching the two nullable properties.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("priceQuickAddVisibilityVariant", "priceQuickAddVisibilityVariant", null, false, null),
                ResponseField.forString("itemLayoutVariant", "itemLayoutVariant", null, true, null),
                ResponseField.forString("tabLayoutVariant", "tabLayoutVariant", null, false, null),
                ResponseField.forString("overviewTabVariant", "overviewTabVariant", null, false, null),
                ResponseField.forObject("overviewTabIllustrationImage", "overviewTabIllustrationImage", null, true, null)
            )

            /**
             * The three required variant strings end in !!, so a response missing any of them
             * fails here.
             */
            operator fun invoke(reader: ResponseReader): ViewSection2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val priceQuickAddVisibilityVariant = reader.readString(RESPONSE_FIELDS[1])!!
                // Optional, so it is read without !! and may stay null.
                val itemLayoutVariant = reader.readString(RESPONSE_FIELDS[2])
                val tabLayoutVariant = reader.readString(RESPONSE_FIELDS[3])!!
                val overviewTabVariant = reader.readString(RESPONSE_FIELDS[4])!!
                // An absent image leaves the property null without calling
                // OverviewTabIllustrationImage.invoke.
                val overviewTabIllustrationImage = reader.readObject<OverviewTabIllustrationImage>(RESPONSE_FIELDS[5]) { objectReader ->
                    OverviewTabIllustrationImage.invoke(objectReader)
                }
                return ViewSection2(
                    __typename, priceQuickAddVisibilityVariant, itemLayoutVariant, tabLayoutVariant,
                    overviewTabVariant, overviewTabIllustrationImage
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ViewSection2) return false
            val that = other as ViewSection2
            return (
                    this.__typename == that.__typename
                            && this.priceQuickAddVisibilityVariant == that.priceQuickAddVisibilityVariant
                            && this.itemLayoutVariant == that.itemLayoutVariant
                            && this.tabLayoutVariant == that.tabLayoutVariant
                            && this.overviewTabVariant == that.overviewTabVariant
                            && this.overviewTabIllustrationImage == that.overviewTabIllustrationImage
                    )
        }

        /**
         * The two nullable fields contribute 0 when null. The other four fold their string hashes
         * with the usual multiplier of 31.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + this.priceQuickAddVisibilityVariant.hashCode()
            result = result * 31 + (this.itemLayoutVariant?.hashCode() ?: 0)
            result = result * 31 + this.tabLayoutVariant.hashCode()
            result = result * 31 + this.overviewTabVariant.hashCode()
            result = result * 31 + (this.overviewTabIllustrationImage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ViewSection2(__typename=$__typename, priceQuickAddVisibilityVariant=$priceQuickAddVisibilityVariant, itemLayoutVariant=$itemLayoutVariant, tabLayoutVariant=$tabLayoutVariant, overviewTabVariant=$overviewTabVariant, overviewTabIllustrationImage=$overviewTabIllustrationImage)"
        }
    }

    /**
     * The overview tab's image. It carries only __typename and the ImageModel fragment, like the
     * other image wrappers here.
     */
    class OverviewTabIllustrationImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename by index, then the fragment's fields into the same writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            /**
             * Reads __typename with !! and parses the ImageModel fragment from the same reader.
             */
            operator fun invoke(reader: ResponseReader): OverviewTabIllustrationImage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return OverviewTabIllustrationImage(__typename, fragments)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is OverviewTabIllustrationImage) return false
            val that = other as OverviewTabIllustrationImage
            return (
                    this.__typename == that.__typename
                            && this.fragments == that.fragments
                    )
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "OverviewTabIllustrationImage(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Holds the ImageModel fragment for the overview tab image.
         */
        class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(imageModel.marshaller())
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                /**
                 * A missing ImageModel result throws at the !!, so a parsed overview image always
                 * has its fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        ImageModel.invoke(fragmentReader)
                    }!!
                    return Fragments(imageModel)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other == null || other !is Fragments) return false
                val that = other as Fragments
                return this.imageModel == that.imageModel
            }

            override fun hashCode(): Int {
                return this.imageModel.hashCode()
            }

            override fun toString(): String {
                return "Fragments(imageModel=$imageModel)"
            }
        }
    }

    /**
     * Companion constants are shared by every instance and are computed once when the class is
     * initialized.
     */
    companion object {
        /**
         * Minified once at class load. The text holds the query followed by every fragment it
         * spreads, including TrackingEvent, which is used only inside CollectionHubTrackingEvents.
         * zoneId and addressId are declared without !, matching their Input types. Field names and
         * arguments here must match the RESPONSE_FIELDS entries and argument maps above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetCollectionHub(\$postalCode: String!, \$coordinates: UsersCoordinatesInput!, \$zoneId: ID, \$addressId: ID, \$category: String!, \$orderBy: ResolversRetailersAvailableRetailerServicesCollectionResolverAvailableRetailerServicesOrderBy!) {\n" +
                "  availableRetailerServicesCollection(postalCode: \$postalCode, coordinates: \$coordinates, addressId: \$addressId, orderBy: \$orderBy) {\n" +
                "    __typename\n" +
                "    collectionHub(category: \$category, zoneId: \$zoneId) {\n" +
                "      __typename\n" +
                "      id\n" +
                "      bannerId\n" +
                "      bannerPlacementId\n" +
                "      collection {\n" +
                "        __typename\n" +
                "        id\n" +
                "        name\n" +
                "        slug\n" +
                "        childCollections {\n" +
                "          __typename\n" +
                "          id\n" +
                "          name\n" +
                "          slug\n" +
                "          viewSection {\n" +
                "            __typename\n" +
                "            ...CollectionHubTrackingEvents\n" +
                "            hubIllustrationsImage {\n" +
                "              __typename\n" +
                "              ...ImageModel\n" +
                "            }\n" +
                "          }\n" +
                "        }\n" +
                "        viewSection {\n" +
                "          __typename\n" +
                "          ...CollectionHubTrackingEvents\n" +
                "          hubIllustrationsImage {\n" +
                "            __typename\n" +
                "            ...ImageModel\n" +
                "          }\n" +
                "        }\n" +
                "      }\n" +
                "      hubSummaries(postalCode: \$postalCode, coordinates: \$coordinates) {\n" +
                "        __typename\n" +
                "        collectionId\n" +
                "        itemCount\n" +
                "        retailerSummaries {\n" +
                "          __typename\n" +
                "          itemCount\n" +
                "          retailerId\n" +
                "        }\n" +
                "      }\n" +
                "      retailerIds\n" +
                "      navigationType\n" +
                "      navigationSubType\n" +
                "      viewSection {\n" +
                "        __typename\n" +
                "        priceQuickAddVisibilityVariant\n" +
                "        itemLayoutVariant\n" +
                "        tabLayoutVariant\n" +
                "        overviewTabVariant\n" +
                "        overviewTabIllustrationImage {\n" +
                "          __typename\n" +
                "          ...ImageModel\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "    retailerServices {\n" +
                "      __typename\n" +
                "      retailerId\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment CollectionHubTrackingEvents on CollectionsResponseBackedCollectionSection {\n" +
                "  __typename\n" +
                "  hubViewTrackingEvent {\n" +
                "    __typename\n" +
                "    ...TrackingEvent\n" +
                "  }\n" +
                "  hubAddItemTrackingEvent {\n" +
                "    __typename\n" +
                "    ...TrackingEvent\n" +
                "  }\n" +
                "  hubViewItemDetailsTrackingEvent {\n" +
                "    __typename\n" +
                "    ...TrackingEvent\n" +
                "  }\n" +
                "  hubCategoryClickTrackingEvent {\n" +
                "    __typename\n" +
                "    ...TrackingEvent\n" +
                "  }\n" +
                "  hubLoadTrackingEvent {\n" +
                "    __typename\n" +
                "    ...TrackingEvent\n" +
                "  }\n" +
                "}\n" +
                "fragment TrackingEvent on Tracking {\n" +
                "  __typename\n" +
                "  name\n" +
                "  properties\n" +
                "}\n" +
                "fragment ImageModel on Image {\n" +
                "  __typename\n" +
                "  altText\n" +
                "  height\n" +
                "  width\n" +
                "  templateUrl\n" +
                "  url\n" +
                "}"
        )

        /**
         * Returns "GetCollectionHub", the same name declared after the query keyword in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetCollectionHub"
        }
    }
}
