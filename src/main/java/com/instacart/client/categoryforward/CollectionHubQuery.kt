/*
 * Defines one GraphQL query that takes a category, a postal code and user coordinates, and maps
 * the response into a tree of immutable Kotlin classes. The response holds the retailer services
 * available at that location and the category's collection hub. The query object gives Apollo its
 * minified document, operation id, name and variables. Apollo then calls responseFieldMapper,
 * whose Data(reader) goes down through AvailableRetailerServicesCollection, CollectionHub,
 * Collection, ChildCollection, ViewSection and PrimaryImage, with each class reading its own
 * RESPONSE_FIELDS table by index. Each response class also has a marshaller that writes the same
 * fields back from that same table, and non-null fields are unwrapped with !!, so a missing
 * required value throws during parsing rather than producing a partial object.
 */
package com.instacart.client.categoryforward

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.UsersCoordinatesInput
import okio.ByteString

/**
 * The three constructor values feed both the variables sent with the request and equals/hashCode,
 * so two queries built with the same category, postal code and coordinates count as
 * interchangeable.
 */
class CollectionHubQuery(val category: String, val postalCode: String, val coordinates: UsersCoordinatesInput) : Query<CollectionHubQuery.Data, CollectionHubQuery.Data, Operation.Variables>, ICApolloOperation<CollectionHubQuery.Data, CollectionHubQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A LinkedHashMap keeps the keys in the order category, postalCode, coordinates;
        // coordinates goes in as the input object itself, not split into its parts.
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = LinkedHashMap()
            result["category"] = category
            result["postalCode"] = postalCode
            result["coordinates"] = coordinates
            return result
        }

        // Writes the request's variables: the two strings as JSON strings and coordinates as a
        // nested object through its own input marshaller. The keys must match the $-names declared
        // in QUERY_DOCUMENT, because all three are declared non-null there.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("category", category)
                writer.writeString("postalCode", postalCode)
                writer.writeObject("coordinates", coordinates.marshaller())
            }
        }
    }

    /**
     * Hands body assembly to Apollo's composer, which pulls name, operationId, queryDocument and
     * variables from this object; the two flags choose whether the persisted-query id, the full
     * document, or both go into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the shared OPERATION_NAME, whose value is the name written after "query" in
     * QUERY_DOCUMENT, not the class name.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the same instance on every call; its contents are built fresh from the constructor
     * properties whenever valueMap or marshaller runs.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Parsing entry point: Apollo passes the root reader to Data's invoke operator, which builds
     * the whole object tree top-down.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> Data(reader) }
    }

    /**
     * The data type and the wrapped type are the same here, so the parsed value passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun toString(): String {
        return "CollectionHubQuery(category=$category, postalCode=$postalCode, coordinates=$coordinates)" }

    /**
     * Combines the three hashes with the multiply-by-31 scheme in the same order that equals
     * compares them. If the hashes were 1, 2 and 3, the result would be (1*31+2)*31+3 = 1026. Int
     * arithmetic wraps silently on overflow, which does not affect hashing.
     */
    override fun hashCode(): Int {
        var h: Int = category.hashCode()

        h = h * 31 + postalCode.hashCode()
        h = h * 31 + coordinates.hashCode()

        return h
    }

    /**
     * Queries are equal only when all three variables are equal; for coordinates this relies on
     * UsersCoordinatesInput's own equals.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }

        if (o !is CollectionHubQuery) {
            return false
        }

        val that = o

        return this.category.equals(that.category) && this.postalCode.equals(that.postalCode) && this.coordinates.equals(that.coordinates)
    }

    /**
     * The image reached through viewSection.primaryImage; apart from __typename, its fields come
     * from the ImageModel fragment held in fragments.
     */
    class PrimaryImage(val __typename: String, val fragments: Fragments) {
        /**
         * Writes __typename, then has the fragment holder write into the same writer, so the
         * ImageModel fields end up at the same level as __typename rather than nested below it.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        override fun toString(): String {
            return "PrimaryImage(__typename=$__typename, fragments=$fragments)" }

        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()

            h = h * 31 + fragments.hashCode()

            return h
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o !is PrimaryImage) {
                return false
            }

            val that = o

            return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments)
        }

        /**
         * Holds the fragment spread into PrimaryImage; ImageModel is read from the same JSON
         * object as PrimaryImage, not from a child field.
         */
        class Fragments(val imageModel: ImageModel) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeFragment(imageModel.marshaller())
                }
            }

            override fun toString(): String {
                return "Fragments(imageModel=$imageModel)" }

            override fun hashCode(): Int {
                return imageModel.hashCode()
            }

            override fun equals(o: Any?): Boolean {
                if (o === this) {
                    return true
                }

                if (o !is Fragments) {
                    return false
                }

                val that = o

                return this.imageModel.equals(that.imageModel)
            }

            companion object {
                /**
                 * The single fragment entry that invoke passes to readFragment, which runs the
                 * ImageModel reader over the current object.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! turns a null fragment result into a NullPointerException, so a
                    // Fragments never exists without its ImageModel.
                    val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        ImageModel(fragmentReader)
                    }!!
                    return Fragments(imageModel)
                }
            }
        }

        companion object {
            // The second __typename entry carries the fragment spread.
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first and then builds Fragments from the same reader, which is why
             * Fragments receives this reader and not a sub-reader.
             */
            operator fun invoke(reader: ResponseReader): PrimaryImage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return PrimaryImage(__typename, fragments)
            }
        }
    }

    /**
     * The display section of a child collection; primaryImage is flagged nullable in
     * RESPONSE_FIELDS and stays null when the response has no image.
     */
    class ViewSection(val __typename: String, val primaryImage: PrimaryImage?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // When there is no image, the safe call hands the writer a null marshaller for
                // primaryImage.
                writer.writeObject(RESPONSE_FIELDS[1], primaryImage?.marshaller())
            }
        }

        override fun toString(): String {
            return "ViewSection(__typename=$__typename, primaryImage=$primaryImage)" }

        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()

            // A null primaryImage adds 0, which keeps hashCode consistent with equals, where two
            // null images count as equal.
            h = h * 31 + (if (primaryImage == null) 0 else primaryImage.hashCode())

            return h
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o !is ViewSection) {
                return false
            }

            val that = o

            // primaryImage uses == because it is nullable: == is true for two nulls and calls
            // equals only when the left side is non-null.
            return this.__typename.equals(that.__typename) && this.primaryImage == that.primaryImage
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("primaryImage", "primaryImage", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ViewSection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // No !! follows this read, so a null or absent primaryImage is kept as null,
                // matching the nullable field.
                val primaryImage = reader.readObject<PrimaryImage>(RESPONSE_FIELDS[1]) { imageReader ->
                    PrimaryImage(imageReader)
                }
                return ViewSection(__typename, primaryImage)
            }
        }
    }

    /**
     * One child of the hub's collection. __typename, id and viewSection are required, while name
     * and slug may be null, following the nullability flags in its RESPONSE_FIELDS.
     */
    class ChildCollection(
        val __typename: String,
        val id: String,
        val name: String?,
        val slug: String?,
        val viewSection: ViewSection
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast works only while index 1 is built with forCustomType; if that entry
                // were changed to another factory, this line and the matching read would throw
                // ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], slug)
                writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
            }
        }

        override fun toString(): String {
            return "ChildCollection(__typename=$__typename, id=$id, name=$name, slug=$slug, viewSection=$viewSection)" }

        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()

            h = h * 31 + id.hashCode()
            h = h * 31 + (if (name == null) 0 else name.hashCode())
            h = h * 31 + (if (slug == null) 0 else slug.hashCode())
            h = h * 31 + viewSection.hashCode()

            return h
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o !is ChildCollection) {
                return false
            }

            val that = o

            return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.name == that.name && this.slug == that.slug && this.viewSection.equals(that.viewSection)
        }

        companion object {
            /**
             * Both marshaller and invoke look up these entries by position, so reordering the
             * array without updating every index would write and read fields under the wrong
             * names.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("slug", "slug", null, true, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ChildCollection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // ID is a custom scalar mapped to String; readCustomType converts the value
                // through the scalar adapters, and !! rejects a null id.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(RESPONSE_FIELDS[2])
                val slug = reader.readString(RESPONSE_FIELDS[3])
                // viewSection is required: a null object throws here, so every ChildCollection has
                // a section, even though the image inside it may be absent.
                val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[4]) { sectionReader ->
                    ViewSection(sectionReader)
                }!!
                return ChildCollection(__typename, id, name, slug, viewSection)
            }
        }
    }

    /**
     * The hub's collection and its children; childCollections is a non-null list with non-null
     * items, and it may be empty.
     */
    class Collection(
        val __typename: String,
        val id: String,
        val name: String?,
        val childCollections: List<ChildCollection>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                // The list lambda receives its values as nullable, hence the ?. even though
                // childCollections itself is never null; each child writes itself as a nested
                // object in list order.
                writer.writeList(RESPONSE_FIELDS[3], childCollections) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                }
            }
        }

        override fun toString(): String {
            return "Collection(__typename=$__typename, id=$id, name=$name, childCollections=$childCollections)" }

        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()

            h = h * 31 + id.hashCode()
            h = h * 31 + (if (name == null) 0 else name.hashCode())
            h = h * 31 + childCollections.hashCode()

            return h
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o !is Collection) {
                return false
            }

            val that = o

            return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.name == that.name && this.childCollections.equals(that.childCollections)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forList("childCollections", "childCollections", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Collection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(RESPONSE_FIELDS[2])
                // readList yields a list of nullable ChildCollection. !! rejects a missing list,
                // and map { it!! } throws on the first null item, so a single null child stops
                // parsing of the whole response. An empty list comes through as an empty list.
                val childCollections = reader.readList<ChildCollection>(RESPONSE_FIELDS[3]) { listReader ->
                    listReader.readObject<ChildCollection> { itemReader -> ChildCollection(itemReader) }
                }!!.map { it!! }
                return Collection(__typename, id, name, childCollections)
            }
        }
    }

    /**
     * The category hub: its id, the retailer ids and types, per-collection item summaries and an
     * optional collection.
     */
    class CollectionHub(
        val __typename: String,
        val id: String,
        val retailerIds: List<String>,
        val hubSummaries: List<HubSummary>,
        val retailerTypes: List<String>,
        val collection: Collection?
    ) {
        /**
         * Writes the six fields in table order; each of the three lists uses its own item writer
         * because the items differ: ID scalars for retailerIds, nested objects for hubSummaries
         * and plain strings for retailerTypes.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeList(RESPONSE_FIELDS[2], retailerIds) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeCustom(CustomType.ID, value) }
                }
                writer.writeList(RESPONSE_FIELDS[3], hubSummaries) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[4], retailerTypes) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeString(value) }
                }
                writer.writeObject(RESPONSE_FIELDS[5], collection?.marshaller())
            }
        }

        override fun toString(): String {
            return "CollectionHub(__typename=$__typename, " +
                    "id=$id, retailerIds=$retailerIds, " +
                    "hubSummaries=$hubSummaries, " +
                    "retailerTypes=$retailerTypes, " +
                    "collection=$collection" +
                    ")" }

        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()

            h = h * 31 + id.hashCode()
            h = h * 31 + retailerIds.hashCode()
            h = h * 31 + hubSummaries.hashCode()
            h = h * 31 + retailerTypes.hashCode()
            h = h * 31 + (if (collection == null) 0 else collection.hashCode())

            return h
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o !is CollectionHub) {
                return false
            }

            val that = o

            return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.retailerIds.equals(that.retailerIds) && this.hubSummaries.equals(that.hubSummaries) && this.retailerTypes.equals(that.retailerTypes) && this.collection == that.collection
        }

        companion object {
            /**
             * hubSummaries carries an argument map: each argument name points to a query variable
             * by name, with kind Variable. These entries must agree with the hubSummaries
             * arguments in QUERY_DOCUMENT, which reuse $postalCode and $coordinates.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forList("retailerIds", "retailerIds", null, false, null),
                ResponseField.forList("hubSummaries", "hubSummaries", mapOf(
                    "postalCode" to mapOf("kind" to "Variable", "variableName" to "postalCode"),
                    "coordinates" to mapOf("kind" to "Variable", "variableName" to "coordinates")
                ), false, null),
                ResponseField.forList("retailerTypes", "retailerTypes", null, false, null),
                ResponseField.forObject("collection", "collection", null, true, null)
            )

            /**
             * Reads in table order; every list must be present and contain no nulls, or !! throws,
             * and collection is the only field here that may be null.
             */
            operator fun invoke(reader: ResponseReader): CollectionHub {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // Each retailer id is read with the ID scalar adapter, just as the marshaller
                // writes it with writeCustom(CustomType.ID, …).
                val retailerIds = reader.readList<String>(RESPONSE_FIELDS[2]) { listReader ->
                    listReader.readCustomType<String>(CustomType.ID)
                }!!.map { it!! }
                val hubSummaries = reader.readList<HubSummary>(RESPONSE_FIELDS[3]) { listReader ->
                    listReader.readObject<HubSummary> { itemReader -> HubSummary(itemReader) }
                }!!.map { it!! }
                val retailerTypes = reader.readList<String>(RESPONSE_FIELDS[4]) { listReader ->
                    listReader.readString()
                }!!.map { it!! }
                // A null collection is kept as null, so code using the hub must handle a hub that
                // has no collection.
                val collection = reader.readObject<Collection>(RESPONSE_FIELDS[5]) { collectionReader ->
                    Collection(collectionReader)
                }
                return CollectionHub(__typename, id, retailerIds, hubSummaries, retailerTypes, collection)
            }
        }
    }

    /**
     * The root object of the response: the retailer services available at the given location,
     * together with the hub for the requested category.
     */
    class AvailableRetailerServicesCollection(
        val __typename: String,
        val retailerServices: List<RetailerService>,
        val collectionHub: CollectionHub
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], retailerServices) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[2], collectionHub.marshaller())
            }
        }

        override fun toString(): String {
            return "AvailableRetailerServicesCollection(__typename=$__typename, retailerServices=$retailerServices, collectionHub=$collectionHub)" }

        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()

            h = h * 31 + retailerServices.hashCode()
            h = h * 31 + collectionHub.hashCode()

            return h
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o !is AvailableRetailerServicesCollection) {
                return false
            }

            val that = o

            return this.__typename.equals(that.__typename) && this.retailerServices.equals(that.retailerServices) && this.collectionHub.equals(that.collectionHub)
        }

        companion object {
            /**
             * collectionHub takes the category variable while its parent field takes postalCode
             * and coordinates, so the query's three variables are spread over two levels.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("retailerServices", "retailerServices", null, false, null),
                ResponseField.forObject("collectionHub", "collectionHub", mapOf(
                    "category" to mapOf("kind" to "Variable", "variableName" to "category")
                ), false, null)
            )

            operator fun invoke(reader: ResponseReader): AvailableRetailerServicesCollection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val retailerServices = reader.readList<RetailerService>(RESPONSE_FIELDS[1]) { listReader ->
                    listReader.readObject<RetailerService> { itemReader -> RetailerService(itemReader) }
                }!!.map { it!! }
                // A missing hub throws, so every parsed Data has a CollectionHub even when that
                // hub has no collection.
                val collectionHub = reader.readObject<CollectionHub>(RESPONSE_FIELDS[2]) { hubReader ->
                    CollectionHub(hubReader)
                }!!
                return AvailableRetailerServicesCollection(__typename, retailerServices, collectionHub)
            }
        }
    }

    /**
     * The top of the response tree; responseFieldMapper builds it from a reader, and its
     * marshaller writes the tree back starting from the root field.
     */
    class Data(val availableRetailerServicesCollection: AvailableRetailerServicesCollection) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Uses an explicit anonymous ResponseFieldMarshaller instead of the invoke helper the
            // nested classes use; the result is the same: one nested object under the root field.
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(RESPONSE_FIELDS[0], availableRetailerServicesCollection.marshaller()) } } }

        override fun toString(): String {
            return "Data(availableRetailerServicesCollection=$availableRetailerServicesCollection)" }

        override fun hashCode(): Int {
            return availableRetailerServicesCollection.hashCode()
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o !is Data) {
                return false
            }

            val that = o

            return this.availableRetailerServicesCollection.equals(that.availableRetailerServicesCollection)
        }

        companion object {
            /**
             * The root field passes postalCode and coordinates as arguments bound to the query
             * variables of the same names, the same pair that hubSummaries uses further down.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("availableRetailerServicesCollection", "availableRetailerServicesCollection", mapOf(
                    "postalCode" to mapOf("kind" to "Variable", "variableName" to "postalCode"),
                    "coordinates" to mapOf("kind" to "Variable", "variableName" to "coordinates")
                ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                val availableRetailerServicesCollection = reader.readObject<AvailableRetailerServicesCollection>(RESPONSE_FIELDS[0]) { collectionReader ->
                    AvailableRetailerServicesCollection(collectionReader)
                }!!
                return Data(availableRetailerServicesCollection)
            }
        }
    }

    /**
     * One retailer service available at the location; only __typename and its retailerId, an ID
     * scalar, are selected.
     */
    class RetailerService(val __typename: String, val retailerId: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, retailerId)
            }
        }

        override fun toString(): String {
            return "RetailerService(__typename=$__typename, retailerId=$retailerId)" }

        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()

            h = h * 31 + retailerId.hashCode()

            return h
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o !is RetailerService) {
                return false
            }

            val that = o

            return this.__typename.equals(that.__typename) && this.retailerId.equals(that.retailerId)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null)
            )

            operator fun invoke(reader: ResponseReader): RetailerService {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val retailerId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                return RetailerService(__typename, retailerId)
            }
        }
    }

    /**
     * An item count for one collection id; all three fields are required, and itemCount is read as
     * a plain Int.
     */
    class HubSummary(
        val __typename: String,
        val collectionId: String,
        val itemCount: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, collectionId)
                writer.writeInt(RESPONSE_FIELDS[2], itemCount)
            }
        }

        override fun toString(): String {
            return "HubSummary(__typename=$__typename, collectionId=$collectionId, itemCount=$itemCount)" }

        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()

            h = h * 31 + collectionId.hashCode()
            // itemCount is added directly because an Int serves as its own hash, so counts
            // differing by one change the result by exactly one.
            h = h * 31 + itemCount

            return h
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }

            if (o !is HubSummary) {
                return false
            }

            val that = o

            return this.__typename.equals(that.__typename) && this.collectionId.equals(that.collectionId) && this.itemCount == that.itemCount
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("collectionId", "collectionId", null, false, CustomType.ID, null),
                ResponseField.forInt("itemCount", "itemCount", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): HubSummary {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val collectionId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // readInt returns null for a missing value; !! turns that into a
                // NullPointerException instead of defaulting to 0.
                val itemCount = reader.readInt(RESPONSE_FIELDS[2])!!
                return HubSummary(__typename, collectionId, itemCount)
            }
        }
    }

    companion object {
        /**
         * Minified once, when the companion object is first used, and sent as the query text
         * whenever the document is included. Its field order, nesting and arguments must agree
         * with the RESPONSE_FIELDS tables above, and the ImageModel fragment is appended because
         * PrimaryImage spreads it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query CollectionHub(\$category: String!, \$postalCode: String!, \$coordinates: UsersCoordinatesInput!) {\n"
                + "  availableRetailerServicesCollection(postalCode: \$postalCode, coordinates: \$coordinates) {\n"
                + "    __typename\n"
                + "    retailerServices {\n"
                + "      __typename\n"
                + "      retailerId\n"
                + "    }\n"
                + "    collectionHub(category: \$category) {\n"
                + "      __typename\n"
                + "      id\n"
                + "      retailerIds\n"
                + "      hubSummaries(postalCode: \$postalCode, coordinates: \$coordinates) {\n"
                + "        __typename\n"
                + "        collectionId\n"
                + "        itemCount\n"
                + "      }\n"
                + "      retailerTypes\n"
                + "      collection {\n"
                + "        __typename\n"
                + "        id\n"
                + "        name\n"
                + "        childCollections {\n"
                + "          __typename\n"
                + "          id\n"
                + "          name\n"
                + "          slug\n"
                + "          viewSection {\n"
                + "            __typename\n"
                + "            primaryImage {\n"
                + "              __typename\n"
                + "              ...ImageModel\n"
                + "            }\n"
                + "          }\n"
                + "        }\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "}\n"
                + "fragment ImageModel on Image {\n"
                + "  __typename\n"
                + "  altText\n"
                + "  height\n"
                + "  width\n"
                + "  templateUrl\n"
                + "  url\n"
                + "}")
        /**
         * The id returned by operationId(), which the request composer sends when persisted
         * queries are enabled.
         */
        val OPERATION_ID: String = "4b752f25c312e13334cae5bec28347a919b0e88281b70756b7240248544372e5"
        /**
         * A single shared name object; name() returns the same operation name that QUERY_DOCUMENT
         * declares.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "CollectionHub" } }
    }
}
