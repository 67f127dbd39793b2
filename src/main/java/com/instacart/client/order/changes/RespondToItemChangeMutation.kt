/*
 * Builds the GraphQL mutation that responds to a change on one order item and parses what the
 * server sends back, using the Apollo runtime types it imports. The constructor values reach the
 * request through the `variables` object, which `composeRequestBody` hands to
 * `OperationRequestBodyComposer` along with `QUERY_DOCUMENT` and the operation name. On the way
 * back, `responseFieldMapper` starts a chain of companion `invoke` readers (`Data`, then
 * `RespondToOrderItemChange`, then `ViewSection`), and each one reads the slots of its own
 * `RESPONSE_FIELDS` array by index. The `marshaller` methods write those same slots back out, so
 * each array's order, the readers, the writers and the selection set in `QUERY_DOCUMENT` must all
 * change together.
 */
package com.instacart.client.order.changes

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrderChangesReplacementItem
import com.instacart.client.graphql.core.type.OrderChangesRespondToOrderItemChangeActionType
import com.instacart.client.graphql.core.type.OrderChangesRespondToOrderItemChangeStatusType
import com.instacart.client.graphql.core.type.OrderChangesSnapshottedOriginalItem
import okio.ByteString

/**
 * One instance holds one fixed set of mutation arguments in read-only properties, and two
 * instances are equal exactly when all six arguments match. It implements both Apollo's `Mutation`
 * and `ICApolloOperation`, with the same `Data` type as raw and wrapped result.
 */
class RespondToItemChangeMutation(
    val actionType: OrderChangesRespondToOrderItemChangeActionType,
    val orderItemChangeId: String,
    val orderId: String,
    val deliveryId: String,
    val originalItem: OrderChangesSnapshottedOriginalItem,
    val replacementItem: Input<OrderChangesReplacementItem>
) : Mutation<RespondToItemChangeMutation.Data, RespondToItemChangeMutation.Data, Operation.Variables>, ICApolloOperation<RespondToItemChangeMutation.Data, RespondToItemChangeMutation.Data, Operation.Variables> {

    /**
     * Returns a constant identifier string for this operation, not one computed at runtime from
     * `QUERY_DOCUMENT`.
     */
    override fun operationId(): String {
        return "78c2e32c41880d52394c248f0577a62fc1c27f02280c88f93bbd4aad92fbee0d"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    @Transient
    private val variables = object : Operation.Variables() {
        // The map always holds the five required keys, and `replacementItem` is the only key that
        // can be missing.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["actionType"] = this@RespondToItemChangeMutation.actionType
            result["orderItemChangeId"] = this@RespondToItemChangeMutation.orderItemChangeId
            result["orderId"] = this@RespondToItemChangeMutation.orderId
            result["deliveryId"] = this@RespondToItemChangeMutation.deliveryId
            result["originalItem"] = this@RespondToItemChangeMutation.originalItem
            // An `Input` that is not defined leaves the key out entirely. A defined `Input`
            // holding null adds a key with a null value, so the server can tell "not sent" apart
            // from "sent as null".
            if (replacementItem.defined) {
                result["replacementItem"] = replacementItem.value
            }
            return result
        }

        // Writes the variables into the request JSON with a type-specific call for each one, so
        // the scalar type adapters given to `composeRequestBody` can take part.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("actionType", actionType.rawValue)
                // All three ID arguments go through the `ID` custom scalar, so any adapter
                // registered for `ID` formats them, rather than writing them as plain strings.
                val type = CustomType.ID
                writer.writeCustom("orderItemChangeId", type, this@RespondToItemChangeMutation.orderItemChangeId)
                writer.writeCustom("orderId", type, this@RespondToItemChangeMutation.orderId)
                writer.writeCustom("deliveryId", type, this@RespondToItemChangeMutation.deliveryId)
                // The snapshot input type serializes its own nested fields through its
                // `marshaller`.
                writer.writeObject(
                    "originalItem", this@RespondToItemChangeMutation.originalItem.marshaller()
                )
                // Follows the same rule as `valueMap`: an absent `Input` writes nothing. A defined
                // `Input` holding null passes a null marshaller, which puts an explicit null into
                // the request.
                if (replacementItem.defined) {
                    val value = replacementItem.value
                    writer.writeObject(
                        "replacementItem",
                        value?.marshaller()
                    )
                }
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Parsing begins at the root `Data` reader, which descends into the nested readers.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader ->
            Data.Companion.invoke(reader)
        }
    }

    /**
     * The raw and wrapped data types are both `Data`, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return RespondToItemChangeMutation.OPERATION_NAME
    }

    /**
     * Delegates the whole request body to the Apollo composer and passes this operation, so the
     * composer can take the variables, name, operation id and document from the methods above. The
     * two flags and the adapters are passed through unchanged.
     */
    override fun composeRequestBody(withQueryDocument: Boolean, withData: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this@RespondToItemChangeMutation,
            withQueryDocument,
            withData,
            scalarTypeAdapters
        )
    }

    /**
     * Compares all six constructor arguments in declaration order. `replacementItem` is compared
     * through `Input`'s own `equals`, so its value and whether it is defined both count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RespondToItemChangeMutation) {
            return false
        }
        if (actionType != other.actionType) {
            return false
        }
        if (orderItemChangeId != other.orderItemChangeId) {
            return false
        }
        if (orderId != other.orderId) {
            return false
        }
        if (deliveryId != other.deliveryId) {
            return false
        }
        if (originalItem != other.originalItem) {
            return false
        }
        if (replacementItem != other.replacementItem) {
            return false
        }
        return true
    }

    /**
     * Folds the same six fields as `equals`, each nesting level multiplying by 31 in Int
     * arithmetic that wraps on overflow. For example, if `actionType` hashes to `a` and every
     * other field hashes to 0, the result is 31^5 × `a`, because `actionType` sits five levels
     * deep.
     */
    override fun hashCode(): Int {
        return replacementItem.hashCode() + 31 * (originalItem.hashCode() + 31 * (deliveryId.hashCode() + 31 * (orderId.hashCode() + 31 * (orderItemChangeId.hashCode() + 31 * actionType.hashCode()))))
    }

    override fun toString(): String {
        return "RespondToItemChangeMutation(actionType=" + actionType +
            ", orderItemChangeId=" + orderItemChangeId +
            ", orderId=" + orderId +
            ", deliveryId=" + deliveryId +
            ", originalItem=" + originalItem +
            ", replacementItem=" + replacementItem + ')'
    }

    /**
     * The view payload returned inside the mutation result, with a required type name and a
     * message that may be null.
     */
    class ViewSection(
        val __typename: String,
        val statusMsgString: String?
    ) {

        /**
         * Writes each field into the `RESPONSE_FIELDS` slot its reader uses: slot 0 for the type
         * name and slot 1 for the message.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), this@ViewSection.__typename)
                writer.writeString(RESPONSE_FIELDS.get(1), this@ViewSection.statusMsgString)
            }
        }

        override fun hashCode(): Int {
            // A null message adds 0, so a section whose type name hashes to `h` and whose message
            // is null hashes to `h` × 31.
            return __typename.hashCode() * 31 + (if (statusMsgString != null) statusMsgString.hashCode() else 0)
        }

        override fun toString(): String {
            return "ViewSection(__typename=" + __typename + ", statusMsgString=" + statusMsgString + ')'
        }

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
            if (statusMsgString != other.statusMsgString) {
                return false
            }
            return true
        }

        companion object {
            /**
             * The fourth argument of each `forString` call marks the field as optional.
             * `__typename` is required (false) and `statusMsgString` may be null (true), matching
             * the property types.
             */
            val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("statusMsgString", "statusMsgString", emptyMap(), true, emptyList())
            )

            /**
             * Builds a `ViewSection` from the reader at its current object by reading the two
             * slots in order.
             */
            operator fun invoke(reader: ResponseReader): RespondToItemChangeMutation.ViewSection {
                val resField = RespondToItemChangeMutation.ViewSection.RESPONSE_FIELDS
                // The `!!` turns a missing `__typename` into a `NullPointerException` during
                // parsing, while a missing message simply stays null.
                val typename = reader.readString(resField.get(0))!!
                val statusMsgString = reader.readString(resField.get(1))
                return ViewSection(__typename = typename, statusMsgString = statusMsgString)
            }
        }
    }

    /**
     * The mutation's result object, holding a status enum and a required nested `ViewSection`.
     */
    class RespondToOrderItemChange(
        val __typename: String,
        val status: OrderChangesRespondToOrderItemChangeStatusType,
        val viewSection: RespondToItemChangeMutation.ViewSection
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), this@RespondToOrderItemChange.__typename)
                // The status is written as its raw string, the same form that `invoke` reads and
                // maps back to an enum constant.
                writer.writeString(RESPONSE_FIELDS.get(1), this@RespondToOrderItemChange.status.rawValue)
                // The nested section is written through its own `marshaller`, under slot 2.
                writer.writeObject(RESPONSE_FIELDS.get(2), this@RespondToOrderItemChange.viewSection.marshaller())
            }
        }

        override fun hashCode(): Int {
            // Uses the same 31-multiplier folding as the outer class, over the type name, status
            // and view section.
            return viewSection.hashCode() + 31 * (status.hashCode() + 31 * __typename.hashCode())
        }

        override fun toString(): String {
            return "RespondToOrderItemChange(__typename=" + __typename + ", status=" + status + ", viewSection=" + viewSection + ')'
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RespondToOrderItemChange) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (status != other.status) {
                return false
            }
            if (viewSection != other.viewSection) {
                return false
            }
            return true
        }

        companion object {
            /**
             * Three required fields. `status` is declared as an enum field and read as a string,
             * and `viewSection` is declared as an object field and read through a nested reader.
             */
            val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forEnum(
                    "status",
                    "status",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                ResponseField.forObject(
                    "viewSection",
                    "viewSection",
                    emptyMap(),
                    false,
                    emptyList()
                )
            )

            /**
             * Reads the result object. A null type name, status or view section throws at its `!!`
             * instead of yielding a partly built object.
             */
            operator fun invoke(
                reader: ResponseReader
            ): RespondToItemChangeMutation.RespondToOrderItemChange {
                val resField = RespondToItemChangeMutation.RespondToOrderItemChange.RESPONSE_FIELDS
                val typename = reader.readString(resField.get(0))!!
                val rawStatus = reader.readString(resField.get(1))!!
                // Raw values this client does not know map to UNKNOWN__
                val enum = OrderChangesRespondToOrderItemChangeStatusType.values().firstOrNull { it.rawValue == rawStatus }
                    ?: OrderChangesRespondToOrderItemChangeStatusType.UNKNOWN__
                // Hands the nested reader to `ViewSection.invoke`. The `!!` relies on the field
                // being declared non-optional in `RESPONSE_FIELDS` slot 2.
                val readObject = reader.readObject(resField.get(2), object : Function1<ResponseReader, RespondToItemChangeMutation.ViewSection> {
                    override fun invoke(reader: ResponseReader): RespondToItemChangeMutation.ViewSection {
                        return RespondToItemChangeMutation.ViewSection.Companion.invoke(reader)
                    }
                })!!
                // Arguments are positional, in the same order as the constructor: type name,
                // status, then view section.
                return RespondToItemChangeMutation.RespondToOrderItemChange(typename, enum, readObject)
            }
        }
    }

    /**
     * The root of the response, with one nullable field, so a null `respondToOrderItemChange`
     * still yields a `Data` instance.
     */
    class Data(
        val respondToOrderItemChange: RespondToItemChangeMutation.RespondToOrderItemChange?
    ) : Operation.Data {
        /**
         * When the result object is null, a null marshaller is passed, which writes the field as
         * null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RespondToItemChangeMutation.Data.RESPONSE_FIELDS.get(0),
                    this@Data.respondToOrderItemChange?.marshaller()
                )
            }
        }

        override fun hashCode(): Int {
            // An absent result hashes to 0, so two `Data` objects with null results are equal and
            // hash the same.
            return respondToOrderItemChange?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(respondToOrderItemChange=" + this@Data.respondToOrderItemChange + ')'
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RespondToItemChangeMutation.Data) {
                return false
            }
            if (respondToOrderItemChange != other.respondToOrderItemChange) {
                return false
            }
            return true
        }

        companion object {
            /**
             * The only root field. Its argument map binds each server argument to a mutation
             * variable by name. The server argument `orderDeliveryId` is fed from the variable
             * `deliveryId`, the same binding the query document uses, and `true` marks the whole
             * field as optional.
             */
            val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject(
                    "respondToOrderItemChange",
                    "respondToOrderItemChange",
                    mapOf(
                        Pair(
                            "actionType",
                            mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "actionType")
                            )
                        ),
                        Pair(
                            "orderItemChangeId",
                            mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "orderItemChangeId")
                            )
                        ),
                        Pair(
                            "orderId",
                            mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "orderId")
                            )
                        ),
                        Pair(
                            "orderDeliveryId",
                            mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "deliveryId")
                            )
                        ),
                        Pair(
                            "originalItem",
                            mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "originalItem")
                            )
                        ),
                        Pair(
                            "replacementItem",
                            mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "replacementItem")
                            )
                        )
                    ),
                    true,
                    emptyList()
                )
            )

            /**
             * Reads the root object. There is no `!!` here, so a null result from the reader is
             * stored as is.
             */
            operator fun invoke(
                reader: ResponseReader
            ): RespondToItemChangeMutation.Data {
                return RespondToItemChangeMutation.Data(
                    reader.readObject(
                        RESPONSE_FIELDS.get(0),
                        object :
                            Function1<ResponseReader, RespondToItemChangeMutation.RespondToOrderItemChange> {
                            // Each non-null result object is parsed by the
                            // `RespondToOrderItemChange` companion reader.
                            override fun invoke(reader: ResponseReader): RespondToItemChangeMutation.RespondToOrderItemChange {
                                return RespondToItemChangeMutation.RespondToOrderItemChange.Companion.invoke(reader)
                            }
                        }
                    )
                )
            }
        }
    }

    companion object {
        /**
         * A single shared name object whose string matches the operation name declared in
         * `QUERY_DOCUMENT`.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "RespondToItemChange"
            }
        }
        /**
         * Built and minified once, when the companion is initialized. In the Kotlin raw string,
         * `${'$'}` produces a literal dollar sign for each GraphQL variable, and `trimMargin`
         * strips the leading `|` margins. `$replacementItem` is the only variable without a `!`,
         * which matches it being the one argument wrapped in `Input`, and the selection set must
         * keep the same fields as the `RESPONSE_FIELDS` arrays.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
        |mutation RespondToItemChange(${'$'}actionType: OrderChangesRespondToOrderItemChangeActionType!, ${'$'}orderItemChangeId: ID!, ${'$'}orderId: ID!, ${'$'}deliveryId: ID!, ${'$'}originalItem: OrderChangesSnapshottedOriginalItem!, ${'$'}replacementItem: OrderChangesReplacementItem) {
        |  respondToOrderItemChange(actionType: ${'$'}actionType, orderItemChangeId: ${'$'}orderItemChangeId, orderId: ${'$'}orderId, orderDeliveryId: ${'$'}deliveryId, originalItem: ${'$'}originalItem, replacementItem: ${'$'}replacementItem) {
        |    __typename
        |    status
        |    viewSection {
        |      __typename
        |      statusMsgString
        |    }
        |  }
        |}
        """.trimMargin()
        )
    }
}
