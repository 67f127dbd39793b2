/*
 * Defines a GraphQL query that fetches one order delivery by two ID variables and turns the JSON
 * response into a tree of immutable Kotlin classes. A request starts from the query object. Its
 * variables marshaller writes id and orderId, composeRequestBody builds the HTTP body, and the
 * server runs either QUERY_DOCUMENT or the matching operationId. A response takes the reverse
 * path: responseFieldMapper passes a ResponseReader to Data.invoke, which descends through
 * OrderDelivery into the companion invoke of each nested class. Each class pairs a RESPONSE_FIELDS
 * array with a marshaller that writes the same fields back, so the field indices must stay aligned
 * across the array, invoke and marshal.
 */
package com.instacart.client.orderstatus.items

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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus
import com.instacart.client.orderstatus.items.fragment.ItemChange

import okio.ByteString

/**
 * The class implements both Apollo's Query and the app's ICApolloOperation, using Data as both the
 * raw and the wrapped result type. The two constructor values are the only inputs, and they are
 * sent unchanged as the $id and $orderId variables. Instances hold no mutable state after
 * construction, so one query object can be reused for repeated requests.
 */
class DeliveryItemsQuery(val id: String, val orderId: String) : Query<DeliveryItemsQuery.Data, DeliveryItemsQuery.Data, Operation.Variables>, ICApolloOperation<DeliveryItemsQuery.Data, DeliveryItemsQuery.Data, Operation.Variables> {

    /**
     * The identifier is returned as a fixed string. When persisted queries are used,
     * OperationRequestBodyComposer can send this identifier in the request body in place of the
     * full QUERY_DOCUMENT text.
     */
    override fun operationId(): String
        = "f03b54882233106d0733bd55918a47c18ebf91c787a565685cd07b16739d2ae2"

    /**
     * The minified text is computed once in the companion object, so every call returns the same
     * string instance.
     */
    override fun queryDocument(): String
        = QUERY_DOCUMENT

    /**
     * The name is shared through the companion object. It must stay equal to the operation name
     * written in QUERY_DOCUMENT, which is also DeliveryItems.
     */
    override fun name(): OperationName
        = OPERATION_NAME

    /**
     * Body building is left entirely to Apollo's composer. autoPersistQueries and
     * withQueryDocument decide whether the body carries the operationId, the document text or
     * both. scalarTypeAdapters encode the two ID variables, which are written through
     * variables().marshaller().
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString
        = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * No wrapping takes place: the parsed Data is returned as it is, including null. This is why
     * the raw and wrapped type parameters are the same class.
     */
    override fun wrapData(data: Data?): Data?
        = data

    /**
     * ResponseFieldMapper.invoke adapts the lambda into a mapper. Inside the lambda, Data(it)
     * receives a ResponseReader and not an OrderDelivery. Kotlin therefore resolves the call to
     * the companion invoke operator, which starts the recursive parse at the root object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data>
        = ResponseFieldMapper.invoke { Data(it) }

    /**
     * Every call returns the same Variables instance, because it is built once when the query is
     * constructed.
     */
    override fun variables(): Operation.Variables
        = variables

    @Transient private val variables: Operation.Variables = object: Operation.Variables() {
        // Both values are written with CustomType.ID, which makes the request's ScalarTypeAdapters
        // encode them as GraphQL ID scalars. The keys "id" and "orderId" must match the $id and
        // $orderId declarations in QUERY_DOCUMENT. Otherwise the server would report a missing
        // required variable, since both are declared ID!.
        override fun marshaller(): InputFieldMarshaller
            = InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("id", CustomType.ID, this@DeliveryItemsQuery.id)
                // The order of the writes does not matter for the server, because the variables
                // are sent as a keyed JSON object and not by position.
                writer.writeCustom("orderId", CustomType.ID, this@DeliveryItemsQuery.orderId)
            }

        // valueMap gives the same two variables as a plain map under the same keys as the
        // marshaller. A new mutable map is built on each call, so a caller that edits the returned
        // map does not change what later calls return or what the marshaller writes.
        override fun valueMap(): MutableMap<String, Any?>
            = mutableMapOf<String, Any?>().apply {
                this["id"] = id
                this["orderId"] = orderId
            }
    }

    /**
     * This is the root of the parsed response. It holds exactly one non-null orderDelivery, and a
     * response without one cannot produce a Data instance.
     */
    class Data(
        val orderDelivery: OrderDelivery
    ) : Operation.Data {
        /**
         * The marshaller writes the tree back into Apollo's response format, for example for a
         * normalized cache store. It must produce the same shape that invoke reads.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // writeObject receives RESPONSE_FIELDS[0], so the field's argument bindings to
                    // $id and $orderId go along with the nested marshaller's output.
                    writer.writeObject(RESPONSE_FIELDS[0], this@Data.orderDelivery.marshaller())
                }
            }
        }

        /**
         * The identity check is a quick path. Kotlin classes are final by default, so the is check
         * accepts only Data instances. Equality then depends on the equals of OrderDelivery, which
         * compares the whole tree field by field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (orderDelivery != other.orderDelivery) return false
            return true
        }

        /**
         * With a single field, the hash is exactly orderDelivery's hash. Two equal Data instances
         * therefore hash alike, as the equals contract requires.
         */
        override fun hashCode(): Int =
            orderDelivery.hashCode()

        /**
         * Interpolating orderDelivery calls its toString, which in turn prints every nested
         * object. One call therefore renders the whole response tree.
         */
        override fun toString(): String = "Data(orderDelivery=$orderDelivery)"

        companion object {
            /**
             * Each entry in the argument map has the form kind=Variable with a variableName. This
             * tells Apollo to take the argument value from the operation's variables instead of a
             * literal. The false flag marks orderDelivery as non-optional, which matches the !! in
             * invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("orderDelivery", "orderDelivery", mapOf<String, Any>(
                "id" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "id"
                ),
                "orderId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "orderId"
                )
                ), false, emptyList())
            )

            /**
             * reader.run makes the reader the receiver, so readObject is called on it without a
             * qualifier.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // The lambda parses the nested object with OrderDelivery's companion invoke. If
                // the field is missing or null, the !! throws a NullPointerException and the whole
                // parse fails instead of returning a partial Data.
                val orderDelivery = readObject<OrderDelivery>(RESPONSE_FIELDS[0]) { OrderDelivery(it) }!!
                Data(orderDelivery)
            }
        }
    }

    /**
     * OrderDelivery maps the orderDelivery selection set. Of its sixteen fields, only legacyUuid,
     * receiptUrl and legacyFirebaseCustomerChangesUrl may be null. These three match the three
     * entries in RESPONSE_FIELDS whose optional flag is true. There are two view-section types
     * here: viewSection uses ViewSection1, while orderItemCollection.viewSection uses ViewSection,
     * because the two selections have different fields.
     */
    class OrderDelivery(
        val __typename: String,
        val id: String,
        val legacyOrderId: String,
        val legacyUuid: String?,
        val legacyOrderUuid: String,
        val obfuscatedId: String,
        val isMulti: Boolean,
        val serviceType: String,
        val receiptUrl: String?,
        val retailer: Retailer,
        val actions: Actions,
        val workflowState: String,
        val legacyFirebaseCustomerChangesUrl: String?,
        val orderItems: List<OrderItem>,
        val orderItemCollection: OrderItemCollection,
        val viewSection: ViewSection1
    ) {
        /**
         * Fields are written in the same order and at the same indices that invoke reads them.
         * Nested objects and list elements are written by their own marshallers, so the output
         * mirrors the full response tree.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The cast to CustomTypeField succeeds only because entries 1 to 5 are built
                    // with forCustomType. If one of them were changed to forString, this line
                    // would throw a ClassCastException at marshal time.
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, legacyOrderId)
                    // legacyUuid may be null here. The null value is passed on to the writer as
                    // is, which matches the optional flag of entry 3.
                    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, legacyUuid)
                    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, legacyOrderUuid)
                    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, obfuscatedId)
                    writer.writeBoolean(RESPONSE_FIELDS[6], isMulti)
                    writer.writeString(RESPONSE_FIELDS[7], serviceType)
                    writer.writeString(RESPONSE_FIELDS[8], receiptUrl)
                    writer.writeObject(RESPONSE_FIELDS[9], this@OrderDelivery.retailer.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[10], this@OrderDelivery.actions.marshaller())
                    writer.writeString(RESPONSE_FIELDS[11], workflowState)
                    writer.writeString(RESPONSE_FIELDS[12], legacyFirebaseCustomerChangesUrl)
                    // Elements are written in list order, each through its own OrderItem
                    // marshaller. The value?. guard makes the lambda tolerate a null list,
                    // although orderItems itself is declared non-null.
                    writer.writeList(RESPONSE_FIELDS[13], orderItems) { value, _writer ->
                    value?.forEach { _writer.writeObject(it.marshaller()) }
                }
                    writer.writeObject(RESPONSE_FIELDS[14], this@OrderDelivery.orderItemCollection.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[15], this@OrderDelivery.viewSection.marshaller())
                }
            }
        }

        /**
         * The fields are compared in declaration order, and the method returns false at the first
         * difference. List fields such as orderItems compare element by element in order, so the
         * same items in a different order make two deliveries unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderDelivery) return false
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (legacyOrderId != other.legacyOrderId) return false
            if (legacyUuid != other.legacyUuid) return false
            if (legacyOrderUuid != other.legacyOrderUuid) return false
            if (obfuscatedId != other.obfuscatedId) return false
            if (isMulti != other.isMulti) return false
            if (serviceType != other.serviceType) return false
            if (receiptUrl != other.receiptUrl) return false
            if (retailer != other.retailer) return false
            if (actions != other.actions) return false
            if (workflowState != other.workflowState) return false
            if (legacyFirebaseCustomerChangesUrl != other.legacyFirebaseCustomerChangesUrl) return false
            if (orderItems != other.orderItems) return false
            if (orderItemCollection != other.orderItemCollection) return false
            if (viewSection != other.viewSection) return false
            return true
        }

        /**
         * This is the usual 31-multiplier chain over every field that equals compares. A null
         * field adds 0 and isMulti adds 1 or 0. Int overflow wraps around silently, which is
         * harmless for hashing. For example, if the first two values hashed to 5 and 7, the
         * running result would be 31 × 5 + 7 = 162.
         */
        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + id.hashCode()
            __result = 31 * __result + legacyOrderId.hashCode()
            __result = 31 * __result + (legacyUuid?.hashCode() ?: 0)
            __result = 31 * __result + legacyOrderUuid.hashCode()
            __result = 31 * __result + obfuscatedId.hashCode()
            __result = 31 * __result + (if (isMulti) 1 else 0)
            __result = 31 * __result + serviceType.hashCode()
            __result = 31 * __result + (receiptUrl?.hashCode() ?: 0)
            __result = 31 * __result + retailer.hashCode()
            __result = 31 * __result + actions.hashCode()
            __result = 31 * __result + workflowState.hashCode()
            __result = 31 * __result + (legacyFirebaseCustomerChangesUrl?.hashCode() ?: 0)
            __result = 31 * __result + orderItems.hashCode()
            __result = 31 * __result + orderItemCollection.hashCode()
            __result = 31 * __result + viewSection.hashCode()
            return __result
        }

        /**
         * Nested objects print through their own toString methods, so the output contains the full
         * item lists and the view sections.
         */
        override fun toString(): String = "OrderDelivery(__typename=$__typename, id=$id, legacyOrderId=$legacyOrderId, legacyUuid=$legacyUuid, legacyOrderUuid=$legacyOrderUuid, obfuscatedId=$obfuscatedId, isMulti=$isMulti, serviceType=$serviceType, receiptUrl=$receiptUrl, retailer=$retailer, actions=$actions, workflowState=$workflowState, legacyFirebaseCustomerChangesUrl=$legacyFirebaseCustomerChangesUrl, orderItems=$orderItems, orderItemCollection=$orderItemCollection, viewSection=$viewSection)"

        /**
         * The array position of each entry is its index in marshal and invoke. An entry inserted
         * in the middle shifts every later index, and both methods must then be updated together.
         * Entries 1 to 5 are ID custom scalars, and the optional flags are true only at indices 3,
         * 8 and 12.
         */
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
                ResponseField.forCustomType("legacyOrderId", "legacyOrderId", null, false, CustomType.ID, emptyList()),
                ResponseField.forCustomType("legacyUuid", "legacyUuid", null, true, CustomType.ID, emptyList()),
                ResponseField.forCustomType("legacyOrderUuid", "legacyOrderUuid", null, false, CustomType.ID, emptyList()),
                ResponseField.forCustomType("obfuscatedId", "obfuscatedId", null, false, CustomType.ID, emptyList()),
                ResponseField.forBoolean("isMulti", "isMulti", null, false, emptyList()),
                ResponseField.forString("serviceType", "serviceType", null, false, emptyList()),
                ResponseField.forString("receiptUrl", "receiptUrl", null, true, emptyList()),
                ResponseField.forObject("retailer", "retailer", null, false, emptyList()),
                ResponseField.forObject("actions", "actions", null, false, emptyList()),
                ResponseField.forString("workflowState", "workflowState", null, false, emptyList()),
                ResponseField.forString("legacyFirebaseCustomerChangesUrl", "legacyFirebaseCustomerChangesUrl", null, true, emptyList()),
                ResponseField.forList("orderItems", "orderItems", null, false, emptyList()),
                ResponseField.forObject("orderItemCollection", "orderItemCollection", null, false, emptyList()),
                ResponseField.forObject("viewSection", "viewSection", null, false, emptyList())
            )

            /**
             * The fields are read in array order. Each !! marks a field that is non-optional in
             * RESPONSE_FIELDS, and a null value there throws a NullPointerException. legacyUuid,
             * receiptUrl and legacyFirebaseCustomerChangesUrl are read without !!, so null passes
             * through to the nullable properties.
             */
            operator fun invoke(reader: ResponseReader): OrderDelivery = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val legacyOrderId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val legacyUuid = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
                val legacyOrderUuid = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
                val obfuscatedId = readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
                val isMulti = readBoolean(RESPONSE_FIELDS[6])!!
                val serviceType = readString(RESPONSE_FIELDS[7])!!
                val receiptUrl = readString(RESPONSE_FIELDS[8])
                val retailer = readObject<Retailer>(RESPONSE_FIELDS[9]) { Retailer(it) }!!
                val actions = readObject<Actions>(RESPONSE_FIELDS[10]) { Actions(it) }!!
                val workflowState = readString(RESPONSE_FIELDS[11])!!
                val legacyFirebaseCustomerChangesUrl = readString(RESPONSE_FIELDS[12])
                // readList calls the lambda once for each element and returns a nullable list of
                // nullable items. The first !! rejects a null list, and map { it!! } rejects any
                // null element while copying the items into a new non-null list. An empty JSON
                // array gives an empty list.
                val orderItems = readList<OrderItem>(RESPONSE_FIELDS[13]) { item ->
                    item.readObject<OrderItem> { OrderItem(it) }
                }!!.map { it!! }
                val orderItemCollection = readObject<OrderItemCollection>(RESPONSE_FIELDS[14]) { OrderItemCollection(it) }!!
                val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[15]) { ViewSection1(it) }!!
                OrderDelivery(__typename, id, legacyOrderId, legacyUuid, legacyOrderUuid, obfuscatedId, isMulti,
                    serviceType, receiptUrl, retailer, actions, workflowState, legacyFirebaseCustomerChangesUrl,
                    orderItems, orderItemCollection, viewSection)
            }
        }
    }

    /**
     * Retailer carries only the type name and the display name, and both are required by
     * RESPONSE_FIELDS and by invoke.
     */
    class Retailer(
        val __typename: String,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], name)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Retailer) return false
            if (__typename != other.__typename) return false
            if (name != other.name) return false
            return true
        }

        /**
         * For example, if __typename were "a" (hash 97) and name were "b" (hash 98), the result
         * would be 31 × 97 + 98 = 3105.
         */
        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + name.hashCode()
            return __result
        }

        override fun toString(): String = "Retailer(__typename=$__typename, name=$name)"

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("name", "name", null, false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Retailer = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                Retailer(__typename, name)
            }
        }
    }

    /**
     * Actions holds two parallel views of what can be done with the delivery. permittedActions is
     * a list of enum values, and forbiddenActions is a list of objects, each wrapping one enum
     * value. Both lists are non-null, and so is every element in them.
     */
    class Actions(
        val __typename: String,
        val permittedActions: List<OrdersOrderAction>,
        val forbiddenActions: List<ForbiddenAction>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Each enum value is written as its rawValue string, which is the form invoke
                    // reads back through safeValueOf.
                    writer.writeList(RESPONSE_FIELDS[1], permittedActions) { value, _writer ->
                    value?.forEach { _writer.writeString(it.rawValue) }
                }
                    // Each forbidden action is written as a nested object through its own
                    // marshaller, because the query selects __typename and action for each one.
                    writer.writeList(RESPONSE_FIELDS[2], forbiddenActions) { value, _writer ->
                    value?.forEach { _writer.writeObject(it.marshaller()) }
                }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Actions) return false
            if (__typename != other.__typename) return false
            if (permittedActions != other.permittedActions) return false
            if (forbiddenActions != other.forbiddenActions) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + permittedActions.hashCode()
            __result = 31 * __result + forbiddenActions.hashCode()
            return __result
        }

        override fun toString(): String = "Actions(__typename=$__typename, permittedActions=$permittedActions, forbiddenActions=$forbiddenActions)"

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forList("permittedActions", "permittedActions", null, false, emptyList()),
                ResponseField.forList("forbiddenActions", "forbiddenActions", null, false, emptyList())
            )

            /**
             * The three fields are read in array order. Both lists go through the same pattern: !!
             * on the list, then map { it!! } on its elements. A null list or a null element
             * therefore throws instead of being skipped.
             */
            operator fun invoke(reader: ResponseReader): Actions = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Each element's string is converted by OrdersOrderAction.safeValueOf. The
                // conversion happens inside the readList lambda, so the result is already typed
                // when the non-null checks run.
                val permittedActions = readList<OrdersOrderAction>(RESPONSE_FIELDS[1]) { item ->
                    OrdersOrderAction.safeValueOf(item.readString())
                }!!.map { it!! }
                val forbiddenActions = readList<ForbiddenAction>(RESPONSE_FIELDS[2]) { item ->
                    item.readObject<ForbiddenAction> { ForbiddenAction(it) }
                }!!.map { it!! }
                Actions(__typename, permittedActions, forbiddenActions)
            }
        }
    }

    /**
     * ForbiddenAction wraps a single enum value read from the "action" field. Like every class
     * here, it keeps __typename for cache normalization and for writing the response back.
     */
    class ForbiddenAction(
        val __typename: String,
        val action: OrdersOrderAction
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Writing action.rawValue keeps the written form as a string, the same form
                    // that invoke passes to safeValueOf.
                    writer.writeString(RESPONSE_FIELDS[1], action.rawValue)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ForbiddenAction) return false
            if (__typename != other.__typename) return false
            if (action != other.action) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + action.hashCode()
            return __result
        }

        override fun toString(): String = "ForbiddenAction(__typename=$__typename, action=$action)"

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forEnum("action", "action", null, false, emptyList())
            )

            /**
             * The two fields are read in the order of RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): ForbiddenAction = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The !! comes before safeValueOf, so a missing or null action fails with a
                // NullPointerException before any enum conversion is tried.
                val action = OrdersOrderAction.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
                ForbiddenAction(__typename, action)
            }
        }
    }

    /**
     * OrderItem holds one line of the order. Both item and currentItem are parsed with the same
     * fragment, which gives the two sides the same shape so they can be compared. The fragment
     * type has the same simple name as this class, so the code refers to it by its fully qualified
     * name to keep the two apart.
     */
    class OrderItem(
        val __typename: String,
        val id: String,
        val legacyObfuscatedId: String,
        val status: OrdersOrderItemStatus,
        val item: Item,
        val currentItem: CurrentItem
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, legacyObfuscatedId)
                    // status is written back as its rawValue string, the mirror image of the
                    // safeValueOf call in invoke.
                    writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
                    writer.writeObject(RESPONSE_FIELDS[4], this@OrderItem.item.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[5], this@OrderItem.currentItem.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderItem) return false
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (legacyObfuscatedId != other.legacyObfuscatedId) return false
            if (status != other.status) return false
            if (item != other.item) return false
            if (currentItem != other.currentItem) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + id.hashCode()
            __result = 31 * __result + legacyObfuscatedId.hashCode()
            __result = 31 * __result + status.hashCode()
            __result = 31 * __result + item.hashCode()
            __result = 31 * __result + currentItem.hashCode()
            return __result
        }

        override fun toString(): String = "OrderItem(__typename=$__typename, id=$id, legacyObfuscatedId=$legacyObfuscatedId, status=$status, item=$item, currentItem=$currentItem)"

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
                ResponseField.forCustomType("legacyObfuscatedId", "legacyObfuscatedId", null, false, CustomType.ID, emptyList()),
                ResponseField.forEnum("status", "status", null, false, emptyList()),
                ResponseField.forObject("item", "item", null, false, emptyList()),
                ResponseField.forObject("currentItem", "currentItem", null, false, emptyList())
            )

            /**
             * Every field in this class is non-optional, so each read uses !! and any null value
             * aborts the parse. The status enum is converted from its string only after the null
             * check has passed.
             */
            operator fun invoke(reader: ResponseReader): OrderItem = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val legacyObfuscatedId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val status = OrdersOrderItemStatus.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
                val item = readObject<Item>(RESPONSE_FIELDS[4]) { Item(it) }!!
                val currentItem = readObject<CurrentItem>(RESPONSE_FIELDS[5]) { CurrentItem(it) }!!
                OrderItem(__typename, id, legacyObfuscatedId, status, item, currentItem)
            }
        }
    }

    /**
     * Item is a thin wrapper: __typename, plus a Fragments holder for the OrderItem fragment
     * fields, which live in the same JSON object.
     */
    class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The fragment marshaller writes to the same writer as __typename. The
                    // fragment's fields are therefore merged into this object, as in the query's
                    // spread syntax, and do not become a nested object.
                    this@Item.fragments.marshaller().marshal(writer)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + fragments.hashCode()
            return __result
        }

        override fun toString(): String = "Item(__typename=$__typename, fragments=$fragments)"

        /**
         * Fragments holds the parsed fragment. It refers to the fragment class by its fully
         * qualified name because DeliveryItemsQuery.OrderItem would otherwise win the simple-name
         * lookup.
         */
        class Fragments(
            val orderItem: com.instacart.client.orderstatus.items.fragment.OrderItem
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // writeFragment passes the fragment's own marshaller to the current
                        // writer, so the fragment decides which fields it contributes.
                        writer.writeFragment(orderItem.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (orderItem != other.orderItem) return false
                return true
            }

            override fun hashCode(): Int =
                orderItem.hashCode()

            override fun toString(): String = "Fragments(orderItem=$orderItem)"

            companion object {
                /**
                 * The single entry is a fragment marker keyed on __typename. readFragment uses it
                 * to parse the fragment from the same object the enclosing reader is on.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                /**
                 * The fragment is parsed from the current object's reader. The !! turns a null
                 * result from readFragment into a NullPointerException, so a Fragments instance
                 * always holds a fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val orderItem = readFragment<com.instacart.client.orderstatus.items.fragment.OrderItem>(RESPONSE_FIELDS[0]) {
                        com.instacart.client.orderstatus.items.fragment.OrderItem(it)
                    }!!
                    Fragments(orderItem)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            /**
             * __typename is read first, and then the same reader is passed to Fragments. Both
             * values therefore come from one JSON object, and no nested reader is opened for the
             * fragment.
             */
            operator fun invoke(reader: ResponseReader): Item = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Fragments(reader) calls the companion invoke operator and not the constructor,
                // because the argument is a ResponseReader.
                val fragments = Fragments(reader)
                Item(__typename, fragments)
            }
        }
    }

    /**
     * CurrentItem has the same structure as Item but is a separate class, so the two fields keep
     * distinct types. It reads and writes the OrderItem fragment in the same way.
     */
    class CurrentItem(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // As in Item, the fragment's fields are written into the same object right
                    // after __typename.
                    this@CurrentItem.fragments.marshaller().marshal(writer)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentItem) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + fragments.hashCode()
            return __result
        }

        override fun toString(): String = "CurrentItem(__typename=$__typename, fragments=$fragments)"

        class Fragments(
            val orderItem: com.instacart.client.orderstatus.items.fragment.OrderItem
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(orderItem.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (orderItem != other.orderItem) return false
                return true
            }

            override fun hashCode(): Int =
                orderItem.hashCode()

            override fun toString(): String = "Fragments(orderItem=$orderItem)"

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                /**
                 * The fragment is read from the current object's reader. A null result throws at
                 * the !!, so a CurrentItem always carries a fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val orderItem = readFragment<com.instacart.client.orderstatus.items.fragment.OrderItem>(RESPONSE_FIELDS[0]) {
                        com.instacart.client.orderstatus.items.fragment.OrderItem(it)
                    }!!
                    Fragments(orderItem)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            /**
             * The __typename is read first, and then the fragment is read from the same reader.
             * The order is the same as in Item.invoke.
             */
            operator fun invoke(reader: ResponseReader): CurrentItem = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                CurrentItem(__typename, fragments)
            }
        }
    }

    /**
     * OrderItemCollection groups the order's change lists with a progress view section.
     * orderChanges is the only field that may be null, which matches its optional flag set to
     * true.
     */
    class OrderItemCollection(
        val __typename: String,
        val orderChanges: OrderChanges?,
        val viewSection: ViewSection
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // When orderChanges is null, the safe call passes null to writeObject, and the
                    // field is written as null instead of being left out.
                    writer.writeObject(RESPONSE_FIELDS[1], orderChanges?.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[2], this@OrderItemCollection.viewSection.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderItemCollection) return false
            if (__typename != other.__typename) return false
            if (orderChanges != other.orderChanges) return false
            if (viewSection != other.viewSection) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + (orderChanges?.hashCode() ?: 0)
            __result = 31 * __result + viewSection.hashCode()
            return __result
        }

        override fun toString(): String = "OrderItemCollection(__typename=$__typename, orderChanges=$orderChanges, viewSection=$viewSection)"

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("orderChanges", "orderChanges", null, true, emptyList()),
                ResponseField.forObject("viewSection", "viewSection", null, false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): OrderItemCollection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // No !! is used here, so a missing or null orderChanges simply gives null.
                // viewSection on the next line is required.
                val orderChanges = readObject<OrderChanges>(RESPONSE_FIELDS[1]) { OrderChanges(it) }
                val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[2]) { ViewSection(it) }!!
                OrderItemCollection(__typename, orderChanges, viewSection)
            }
        }
    }

    /**
     * OrderChanges lists the changes to the order. adjustment, shopped and unshopped are lists of
     * plain strings, while refund and replacement are lists of objects that carry the ItemChange
     * fragment. All five lists and all their elements are non-null.
     */
    class OrderChanges(
        val __typename: String,
        val adjustment: List<String>,
        val refund: List<Refund>,
        val replacement: List<Replacement>,
        val shopped: List<String>,
        val unshopped: List<String>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // String lists write each element directly. Object lists, such as refund
                    // below, delegate each element to its own marshaller.
                    writer.writeList(RESPONSE_FIELDS[1], adjustment) { value, _writer ->
                    value?.forEach { _writer.writeString(it) }
                }
                    writer.writeList(RESPONSE_FIELDS[2], refund) { value, _writer ->
                    value?.forEach { _writer.writeObject(it.marshaller()) }
                }
                    writer.writeList(RESPONSE_FIELDS[3], replacement) { value, _writer ->
                    value?.forEach { _writer.writeObject(it.marshaller()) }
                }
                    writer.writeList(RESPONSE_FIELDS[4], shopped) { value, _writer ->
                    value?.forEach { _writer.writeString(it) }
                }
                    writer.writeList(RESPONSE_FIELDS[5], unshopped) { value, _writer ->
                    value?.forEach { _writer.writeString(it) }
                }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderChanges) return false
            if (__typename != other.__typename) return false
            if (adjustment != other.adjustment) return false
            if (refund != other.refund) return false
            if (replacement != other.replacement) return false
            if (shopped != other.shopped) return false
            if (unshopped != other.unshopped) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + adjustment.hashCode()
            __result = 31 * __result + refund.hashCode()
            __result = 31 * __result + replacement.hashCode()
            __result = 31 * __result + shopped.hashCode()
            __result = 31 * __result + unshopped.hashCode()
            return __result
        }

        override fun toString(): String = "OrderChanges(__typename=$__typename, adjustment=$adjustment, refund=$refund, replacement=$replacement, shopped=$shopped, unshopped=$unshopped)"

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forList("adjustment", "adjustment", null, false, emptyList()),
                ResponseField.forList("refund", "refund", null, false, emptyList()),
                ResponseField.forList("replacement", "replacement", null, false, emptyList()),
                ResponseField.forList("shopped", "shopped", null, false, emptyList()),
                ResponseField.forList("unshopped", "unshopped", null, false, emptyList())
            )

            /**
             * All five lists go through the same non-null handling: a null list or a null element
             * throws. An empty JSON array becomes an empty list, and the server's order of
             * elements is kept.
             */
            operator fun invoke(reader: ResponseReader): OrderChanges = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // it.readString() reads one array element as a string, and map { it!! } then
                // rejects nulls. For example, ["x","y"] gives listOf("x","y"), while ["x",null]
                // throws.
                val adjustment = readList<String>(RESPONSE_FIELDS[1]) { it.readString() }!!.map { it!! }
                val refund = readList<Refund>(RESPONSE_FIELDS[2]) { item ->
                    item.readObject<Refund> { Refund(it) }
                }!!.map { it!! }
                val replacement = readList<Replacement>(RESPONSE_FIELDS[3]) { item ->
                    item.readObject<Replacement> { Replacement(it) }
                }!!.map { it!! }
                val shopped = readList<String>(RESPONSE_FIELDS[4]) { it.readString() }!!.map { it!! }
                val unshopped = readList<String>(RESPONSE_FIELDS[5]) { it.readString() }!!.map { it!! }
                OrderChanges(__typename, adjustment, refund, replacement, shopped, unshopped)
            }
        }
    }

    /**
     * Refund is a single refund entry. Its data is held entirely in the ItemChange fragment next
     * to __typename.
     */
    class Refund(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    this@Refund.fragments.marshaller().marshal(writer)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Refund) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + fragments.hashCode()
            return __result
        }

        override fun toString(): String = "Refund(__typename=$__typename, fragments=$fragments)"

        class Fragments(
            val itemChange: ItemChange
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // The ItemChange fragment writes its own fields into the refund's JSON
                        // object.
                        writer.writeFragment(itemChange.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (itemChange != other.itemChange) return false
                return true
            }

            override fun hashCode(): Int =
                itemChange.hashCode()

            override fun toString(): String = "Fragments(itemChange=$itemChange)"

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                /**
                 * The ItemChange fragment is parsed from the same reader. The !! makes a null
                 * result fail instead of producing a Refund without change data.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val itemChange = readFragment<ItemChange>(RESPONSE_FIELDS[0]) { ItemChange(it) }!!
                    Fragments(itemChange)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            /**
             * The steps match Item.invoke: __typename first, then the fragment from the same
             * reader.
             */
            operator fun invoke(reader: ResponseReader): Refund = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                Refund(__typename, fragments)
            }
        }
    }

    /**
     * Replacement has the same shape as Refund. It is kept as a separate class so that the two
     * lists in OrderChanges have distinct element types.
     */
    class Replacement(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    this@Replacement.fragments.marshaller().marshal(writer)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Replacement) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + fragments.hashCode()
            return __result
        }

        override fun toString(): String = "Replacement(__typename=$__typename, fragments=$fragments)"

        class Fragments(
            val itemChange: ItemChange
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(itemChange.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (itemChange != other.itemChange) return false
                return true
            }

            override fun hashCode(): Int =
                itemChange.hashCode()

            override fun toString(): String = "Fragments(itemChange=$itemChange)"

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                /**
                 * The fragment is parsed from the same reader. A null result throws at the !!, as
                 * it does in Refund.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val itemChange = readFragment<ItemChange>(RESPONSE_FIELDS[0]) { ItemChange(it) }!!
                    Fragments(itemChange)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            /**
             * __typename is read first, and then the fragment from the same reader, as in Refund.
             */
            operator fun invoke(reader: ResponseReader): Replacement = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                Replacement(__typename, fragments)
            }
        }
    }

    /**
     * ViewSection is the view section nested in orderItemCollection. Both of its strings are
     * required, so a null shoppingProgressString fails the parse.
     */
    class ViewSection(
        val __typename: String,
        val shoppingProgressString: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], shoppingProgressString)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewSection) return false
            if (__typename != other.__typename) return false
            if (shoppingProgressString != other.shoppingProgressString) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + shoppingProgressString.hashCode()
            return __result
        }

        override fun toString(): String = "ViewSection(__typename=$__typename, shoppingProgressString=$shoppingProgressString)"

        companion object {
            /**
             * Unlike the other arrays, these entries pass emptyMap() and not null as the
             * arguments. Neither field takes arguments in the query text.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("shoppingProgressString", "shoppingProgressString", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val shoppingProgressString = readString(RESPONSE_FIELDS[1])!!
                ViewSection(__typename, shoppingProgressString)
            }
        }
    }

    /**
     * ViewSection1 is the delivery-level view section. Its four display strings may be null, while
     * trackingProperties is required and typed through the JSON custom scalar.
     */
    class ViewSection1(
        val __typename: String,
        val currentShopperNameString: String?,
        val statusDescriptionString: String?,
        val itemChangesInfoString: String?,
        val addedItemsLimitWarningString: String?,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], currentShopperNameString)
                    writer.writeString(RESPONSE_FIELDS[2], statusDescriptionString)
                    writer.writeString(RESPONSE_FIELDS[3], itemChangesInfoString)
                    writer.writeString(RESPONSE_FIELDS[4], addedItemsLimitWarningString)
                    // trackingProperties goes through writeCustom with the JSON scalar type. This
                    // relies on the cast to CustomTypeField, which holds because entry 5 is built
                    // with forCustomType.
                    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, trackingProperties)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewSection1) return false
            if (__typename != other.__typename) return false
            if (currentShopperNameString != other.currentShopperNameString) return false
            if (statusDescriptionString != other.statusDescriptionString) return false
            if (itemChangesInfoString != other.itemChangesInfoString) return false
            if (addedItemsLimitWarningString != other.addedItemsLimitWarningString) return false
            if (trackingProperties != other.trackingProperties) return false
            return true
        }

        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + (currentShopperNameString?.hashCode() ?: 0)
            __result = 31 * __result + (statusDescriptionString?.hashCode() ?: 0)
            __result = 31 * __result + (itemChangesInfoString?.hashCode() ?: 0)
            __result = 31 * __result + (addedItemsLimitWarningString?.hashCode() ?: 0)
            __result = 31 * __result + trackingProperties.hashCode()
            return __result
        }

        override fun toString(): String = "ViewSection1(__typename=$__typename, currentShopperNameString=$currentShopperNameString, statusDescriptionString=$statusDescriptionString, itemChangesInfoString=$itemChangesInfoString, addedItemsLimitWarningString=$addedItemsLimitWarningString, trackingProperties=$trackingProperties)"

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("currentShopperNameString", "currentShopperNameString", null, true, emptyList()),
                ResponseField.forString("statusDescriptionString", "statusDescriptionString", null, true, emptyList()),
                ResponseField.forString("itemChangesInfoString", "itemChangesInfoString", null, true, emptyList()),
                ResponseField.forString("addedItemsLimitWarningString", "addedItemsLimitWarningString", null, true, emptyList()),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, emptyList())
            )

            /**
             * The four optional strings are read without !!, so null values pass through to the
             * nullable properties.
             */
            operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val currentShopperNameString = readString(RESPONSE_FIELDS[1])
                val statusDescriptionString = readString(RESPONSE_FIELDS[2])
                val itemChangesInfoString = readString(RESPONSE_FIELDS[3])
                val addedItemsLimitWarningString = readString(RESPONSE_FIELDS[4])
                // The JSON scalar is decoded by the adapter for CustomType.JSON in the response's
                // scalar adapters and typed as ICGraphQLMapWrapper. The !! rejects a missing or
                // null value.
                val trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
                ViewSection1(__typename, currentShopperNameString, statusDescriptionString, itemChangesInfoString,
                    addedItemsLimitWarningString, trackingProperties)
            }
        }
    }

    /**
     * The companion holds the per-class constants that every instance of the query shares: the
     * operation name and the minified query text.
     */
    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // This string must match the operation name after the query keyword in
                // QUERY_DOCUMENT.
                return "DeliveryItems"
            }
        }

        /**
         * Kotlin raw strings do not process escapes, and a bare $ would start a template, so
         * ${'$'} inserts a literal dollar sign for the GraphQL variables. trimMargin removes each
         * line's indentation up to and including the pipe. The result is then passed to minify.
         * The text contains the operation plus the OrderItem, ImageModel and ItemChange fragments
         * that the Fragments classes parse. A field added to a selection here is read only after
         * it is added to the matching RESPONSE_FIELDS and invoke.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
          |query DeliveryItems(${'$'}id: ID!, ${'$'}orderId: ID!) {
          |  orderDelivery(id: ${'$'}id, orderId: ${'$'}orderId) {
          |    __typename
          |    id
          |    legacyOrderId
          |    legacyUuid
          |    legacyOrderUuid
          |    obfuscatedId
          |    isMulti
          |    serviceType
          |    receiptUrl
          |    retailer {
          |      __typename
          |      name
          |    }
          |    actions {
          |      __typename
          |      permittedActions
          |      forbiddenActions {
          |        __typename
          |        action
          |      }
          |    }
          |    workflowState
          |    legacyFirebaseCustomerChangesUrl
          |    orderItems {
          |      __typename
          |      id
          |      legacyObfuscatedId
          |      status
          |      item {
          |        __typename
          |        ...OrderItem
          |      }
          |      currentItem {
          |        __typename
          |        ...OrderItem
          |      }
          |    }
          |    orderItemCollection {
          |      __typename
          |      orderChanges {
          |        __typename
          |        adjustment
          |        refund {
          |          __typename
          |          ...ItemChange
          |        }
          |        replacement {
          |          __typename
          |          ...ItemChange
          |        }
          |        shopped
          |        unshopped
          |      }
          |      viewSection {
          |        __typename
          |        shoppingProgressString
          |      }
          |    }
          |    viewSection {
          |      __typename
          |      currentShopperNameString
          |      statusDescriptionString
          |      itemChangesInfoString
          |      addedItemsLimitWarningString
          |      trackingProperties
          |    }
          |  }
          |}
          |fragment OrderItem on OrdersItem {
          |  __typename
          |  alcoholic
          |  legacyId
          |  name
          |  basketProduct {
          |    __typename
          |    ... on BasketProductsBasketProductSpecialRequest {
          |      id
          |    }
          |    ... on BasketProductsBasketProductPricedItemSnapshot {
          |      item {
          |        __typename
          |        productId
          |      }
          |    }
          |    ... on BasketProductsBasketProductRxItem {
          |      id
          |    }
          |  }
          |  viewSection {
          |    __typename
          |    adjustedStatusString
          |    customerPriceString
          |    displaySizeString
          |    fullItemDescriptionString
          |    fullPriceString
          |    lineThroughPriceString
          |    primaryImage {
          |      __typename
          |      ...ImageModel
          |    }
          |    priceDescriptionString
          |  }
          |}
          |fragment ImageModel on Image {
          |  __typename
          |  altText
          |  height
          |  width
          |  templateUrl
          |  url
          |}
          |fragment ItemChange on OrderChangesOrderItemChange {
          |  __typename
          |  id
          |  orderItemId
          |  updatedAt
          |  viewSection {
          |    __typename
          |    approvalString
          |    headerIconColor
          |    headerIconNameString
          |    headerString
          |    otherOptionString
          |    responseConfirmationIconNameString
          |    responseConfirmationString
          |    substituteString
          |    approvalClickTrackingEventName
          |    noChangesRedirectTrackingEventName
          |    otherOptionsCancelTrackingEventName
          |    otherOptionsClickTrackingEventName
          |  }
          |}
        """.trimMargin()
      )
    }
}
