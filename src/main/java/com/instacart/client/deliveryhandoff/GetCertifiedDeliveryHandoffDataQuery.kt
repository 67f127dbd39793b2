/*
 * Defines one GraphQL query that takes a delivery id and fetches three things: the current user's
 * first name, the store's branded name, and that delivery's address, items and retailer id. It
 * turns the response into nested immutable data classes. Apollo takes the variables, request body
 * and minified document from this object, then parses through responseFieldMapper. Parsing enters
 * Data.invoke, and each nested type's companion invoke reads its own RESPONSE_FIELDS by index and
 * recurses into its children. Each marshaller() walks the same tree back out by the same indices,
 * so the arrays, readers, writers and QUERY_DOCUMENT must stay in step.
 */
package com.instacart.client.deliveryhandoff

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
import okio.ByteString

/**
 * order_delivery_id is the only input. Being a data class, two queries built with the same id are
 * equal and share a hashCode.
 */
data class GetCertifiedDeliveryHandoffDataQuery(val order_delivery_id: String) : Query<GetCertifiedDeliveryHandoffDataQuery.Data, GetCertifiedDeliveryHandoffDataQuery.Data, Operation.Variables>, ICApolloOperation<GetCertifiedDeliveryHandoffDataQuery.Data, GetCertifiedDeliveryHandoffDataQuery.Data, Operation.Variables> {

    /**
     * Excluded from Java serialization of the query. The object keeps no copy of the id; each call
     * reads order_delivery_id from the enclosing query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must match the $order_delivery_id variable name declared in QUERY_DOCUMENT and
        // referenced by the orderDelivery argument map below.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["order_delivery_id"] = this@GetCertifiedDeliveryHandoffDataQuery.order_delivery_id
        }

        // Written through CustomType.ID so the registered ID scalar adapter serializes it,
        // matching the ID! type declared for the variable in the document.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("order_delivery_id", CustomType.ID, this@GetCertifiedDeliveryHandoffDataQuery.order_delivery_id)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Delegates to Apollo's composer. Depending on the two flags, the body carries the operationId
     * hash, the full QUERY_DOCUMENT, or both, together with the variables marshalled above.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Data is used both as the raw and the wrapped data type in the generic parameters, so
     * wrapping is the identity and null passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Fixed identifier paired with QUERY_DOCUMENT for persisted queries. Editing the document
     * without updating this value would leave the two out of step.
     */
    override fun operationId(): String = "c06eb114b6a8896bb44263c3f6727192c8fae593f289e69032216e835b321261"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Entry point Apollo uses to parse a response; it hands the root reader to Data.invoke, which
     * builds the whole tree top down.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * Root of the response. currentUser is nullable because its field is marked optional; the
     * other two are required and forced non-null on read.
     */
    data class Data(
        val currentUser: CurrentUser?,
        val currentStoreConfiguration: CurrentStoreConfiguration,
        val orderDelivery: OrderDelivery
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the three root objects at the same indices the reader uses. A null
            // currentUser is written as a null object rather than skipped.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], currentUser?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[1], currentStoreConfiguration.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], orderDelivery.marshaller())
            }
        }

        companion object {
            /**
             * The fourth argument of each field is its optional flag; only currentUser is true.
             * orderDelivery carries an argument map that binds its id argument to the
             * order_delivery_id variable, so the field resolves against the query's own input.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("currentUser", "currentUser", null, true, null),
                ResponseField.forObject("currentStoreConfiguration", "currentStoreConfiguration", null, false, null),
                ResponseField.forObject(
                    "orderDelivery",
                    "orderDelivery",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "order_delivery_id"
                        )
                    ),
                    false,
                    null
                )
            )
            /**
             * Reads fields in RESPONSE_FIELDS order. The !! on currentStoreConfiguration and
             * orderDelivery throws NullPointerException if the server returns null for either,
             * failing the whole parse.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                        currentUser = readObject<CurrentUser>(RESPONSE_FIELDS[0]) { reader ->
                            CurrentUser(reader)
                        },
                        currentStoreConfiguration = readObject<CurrentStoreConfiguration>(RESPONSE_FIELDS[1]) { reader ->
                            CurrentStoreConfiguration(reader)
                        }!!,
                        orderDelivery = readObject<OrderDelivery>(RESPONSE_FIELDS[2]) { reader ->
                            OrderDelivery(reader)
                        }!!
                )
            }
        }
    }

    /**
     * Only firstName may be null; __typename is always required and forced with !! when read.
     */
    data class CurrentUser(val __typename: String, val firstName: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], firstName)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("firstName", "firstName", null, true, emptyList())
            )
            operator fun invoke(reader: ResponseReader): CurrentUser = reader.run {
                CurrentUser(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    firstName = readString(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    /**
     * pickedQuantityValue is the only nullable field here. currentItem and certifiedDelivery are
     * required, and a missing value throws while parsing.
     */
    data class OrderItem(val __typename: String, val currentItem: CurrentItem, val pickedQuantityValue: Double?, val certifiedDelivery: Boolean) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], currentItem.marshaller())
                writer.writeDouble(RESPONSE_FIELDS[2], pickedQuantityValue)
                writer.writeBoolean(RESPONSE_FIELDS[3], certifiedDelivery)
            }
        }

        companion object {
            /**
             * Index order is 0 __typename, 1 currentItem, 2 pickedQuantityValue, 3
             * certifiedDelivery. The marshaller and invoke both address fields by these positions,
             * so inserting an entry shifts every later read and write.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forObject("currentItem", "currentItem", null, false, emptyList()), ResponseField.forDouble("pickedQuantityValue", "pickedQuantityValue", null, true, emptyList()), ResponseField.forBoolean("certifiedDelivery", "certifiedDelivery", null, false, emptyList()))
            operator fun invoke(reader: ResponseReader): OrderItem = reader.run {
                OrderItem(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        currentItem = readObject<CurrentItem>(RESPONSE_FIELDS[1]) { reader ->
                            CurrentItem(reader)
                        }!!,
                        pickedQuantityValue = readDouble(RESPONSE_FIELDS[2]),
                        certifiedDelivery = readBoolean(RESPONSE_FIELDS[3])!!
                )
            }
        }
    }

    /**
     * Both address parts are optional strings; a delivery with no state still parses, leaving
     * state null.
     */
    data class DeliveryAddress(val __typename: String, val state: String?, val streetAddress: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], state)
                writer.writeString(RESPONSE_FIELDS[2], streetAddress)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("state", "state", null, true, emptyList()),
                ResponseField.forString("streetAddress", "streetAddress", null, true, emptyList())
            )
            operator fun invoke(reader: ResponseReader): DeliveryAddress = reader.run {
                DeliveryAddress(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    state = readString(RESPONSE_FIELDS[1]),
                    streetAddress = readString(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    /**
     * brandedName is required, so a null from the server throws at readString(...)!! rather than
     * producing a blank name.
     */
    data class CurrentStoreConfiguration(val __typename: String, val brandedName: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], brandedName)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("brandedName", "brandedName", null, false, emptyList())
            )
            operator fun invoke(reader: ResponseReader): CurrentStoreConfiguration = reader.run {
                CurrentStoreConfiguration(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    brandedName = readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * mainImage is optional and read without !!, so an item whose view section has no image parses
     * with mainImage null.
     */
    data class ViewSection(val __typename: String, val mainImage: MainImage?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], mainImage?.marshaller())
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forObject("mainImage", "mainImage", null, true, emptyList()))
            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                ViewSection(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        mainImage = readObject<MainImage>(RESPONSE_FIELDS[1]) { reader ->
                            MainImage(reader)
                        }
                )
            }
        }
    }

    /**
     * Pairs the object's __typename with the ImageModel fragment fields, which are read from the
     * same JSON object rather than a nested one.
     */
    data class MainImage(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeFragment lets ImageModel's own marshaller write its fields into this same
                // object. This mirrors how Fragments reads them from the parent reader.
                writer.writeFragment(fragments.imageModel.marshaller())
            }
        }

        /**
         * Holds the ImageModel fragment parsed out of the image object; the !! makes a missing
         * fragment fail the parse.
         */
        data class Fragments(val imageModel: ImageModel) {
            companion object {
                /**
                 * The fragment field is keyed on __typename with no type conditions, so
                 * readFragment is always attempted for the image object.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                            imageModel = readFragment(RESPONSE_FIELDS[0]) { reader ->
                                ImageModel(reader)
                            }!!
                    )
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )
            /**
             * Fragments is given this same reader, not a child reader, so ImageModel reads
             * altText, height, width and the URLs directly from the mainImage object.
             */
            operator fun invoke(reader: ResponseReader): MainImage = reader.run {
                MainImage(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader)
                )
            }
        }
    }

    /**
     * deliveryAddress, orderItems and retailerId are all required. orderItems holds every item of
     * the delivery in the order the server lists them.
     */
    data class OrderDelivery(val __typename: String, val deliveryAddress: DeliveryAddress, val orderItems: List<OrderItem>, val retailerId: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], deliveryAddress.marshaller())
                // Each element is written with its own OrderItem marshaller. The null-safe forEach
                // writes nothing if the list is null, though the field type here never is.
                writer.writeList(RESPONSE_FIELDS[2], orderItems) { list, listItemWriter ->
                    list?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                // The cast succeeds because index 3 is built with forCustomType below. Reordering
                // the array would make it throw ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, retailerId)
            }
        }

        companion object {
            /**
             * retailerId is declared as CustomType.ID, so it is read and written through the ID
             * scalar adapter as a String.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forObject("deliveryAddress", "deliveryAddress", null, false, emptyList()), ResponseField.forList("orderItems", "orderItems", null, false, emptyList()), ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, emptyList()))
            /**
             * A null orderItems list or any null element throws, through the outer !! and the map
             * { it!! }. An empty JSON array yields an empty list, for example [] maps to
             * emptyList().
             */
            operator fun invoke(reader: ResponseReader): OrderDelivery = reader.run {
                OrderDelivery(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        deliveryAddress = readObject<DeliveryAddress>(RESPONSE_FIELDS[1]) { reader ->
                            DeliveryAddress(reader)
                        }!!,
                        orderItems = readList<OrderItem>(RESPONSE_FIELDS[2]) { reader ->
                            reader.readObject<OrderItem> { reader ->
                                OrderItem(reader)
                            }
                        }!!.map { it!! },
                        retailerId = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    /**
     * Every field is required. alcoholic is read with readBoolean(...)!!, so a missing flag throws
     * instead of defaulting to false.
     */
    data class CurrentItem(val __typename: String, val name: String, val alcoholic: Boolean, val viewSection: ViewSection) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeBoolean(RESPONSE_FIELDS[2], alcoholic)
                writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
            }
        }

        companion object {
            /**
             * Index order is 0 __typename, 1 name, 2 alcoholic, 3 viewSection, shared by the
             * marshaller and invoke below.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("name", "name", null, false, emptyList()), ResponseField.forBoolean("alcoholic", "alcoholic", null, false, emptyList()), ResponseField.forObject("viewSection", "viewSection", null, false, emptyList()))
            operator fun invoke(reader: ResponseReader): CurrentItem = reader.run {
                CurrentItem(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        name = readString(RESPONSE_FIELDS[1])!!,
                        alcoholic = readBoolean(RESPONSE_FIELDS[2])!!,
                        viewSection = readObject<ViewSection>(RESPONSE_FIELDS[3]) { reader ->
                            ViewSection(reader)
                        }!!
                )
            }
        }
    }

    companion object {
        /**
         * The name sent to the server and used in logs; it must match the operation name declared
         * in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetCertifiedDeliveryHandoffData"

        }

        /**
         * The minifier strips whitespace from the readable text before sending. The ImageModel
         * fragment definition is appended because the query spreads ...ImageModel inside
         * mainImage, and every selected field must line up with a RESPONSE_FIELDS entry above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query GetCertifiedDeliveryHandoffData(\$order_delivery_id: ID!) {\n"
                    + "  currentUser {\n"
                    + "    __typename\n"
                    + "    firstName\n"
                    + "  }\n"
                    + "  currentStoreConfiguration {\n"
                    + "    __typename\n"
                    + "    brandedName\n"
                    + "  }\n"
                    + "  orderDelivery(id: \$order_delivery_id) {\n"
                    + "    __typename\n"
                    + "    deliveryAddress {\n"
                    + "      __typename\n"
                    + "      state\n"
                    + "      streetAddress\n"
                    + "    }\n"
                    + "    orderItems {\n"
                    + "      __typename\n"
                    + "      currentItem {\n"
                    + "        __typename\n"
                    + "        name\n"
                    + "        alcoholic\n"
                    + "        viewSection {\n"
                    + "          __typename\n"
                    + "          mainImage {\n"
                    + "            __typename\n"
                    + "            ...ImageModel\n"
                    + "          }\n"
                    + "        }\n"
                    + "      }\n"
                    + "      pickedQuantityValue\n"
                    + "      certifiedDelivery\n"
                    + "    }\n"
                    + "    retailerId\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment ImageModel on Image {\n"
                    + "  __typename\n"
                    + "  altText\n"
                    + "  height\n"
                    + "  width\n"
                    + "  templateUrl\n"
                    + "  url\n"
                    + "}"
        )
    }
}
