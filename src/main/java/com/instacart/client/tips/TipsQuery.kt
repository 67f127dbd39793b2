/*
 * Defines a GraphQL query run through the Apollo runtime. It takes one ID variable and fetches a
 * screen layout with tip-adjustment and toast strings, plus order feedback with tip options for
 * that same ID, passed as orderDeliveryId. The outer class hands the Apollo client the operation
 * id, minified query text, name and variables, and composeRequestBody leaves the wire format to
 * OperationRequestBodyComposer. Parsing runs top-down: responseFieldMapper builds Data, and each
 * companion invoke reads its children by calling the child companion invoke. Each nested class
 * mirrors one selection set, and its RESPONSE_FIELDS array serves both that invoke and its
 * marshaller, which writes the same fields back in the same order.
 */
package com.instacart.client.tips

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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrderIssuesTipVariant
import okio.ByteString

/**
 * The only input is id. equals, hashCode and toString below use id alone, so two TipsQuery
 * instances built with the same id compare equal.
 */
class TipsQuery(
    val id: String
) : Query<TipsQuery.Data, TipsQuery.Data, Operation.Variables>, ICApolloOperation<TipsQuery.Data, TipsQuery.Data, Operation.Variables> {
    /**
     * Returns the constant OPERATION_ID. When persisted queries are enabled, the request body
     * composer can send this id instead of, or alongside, the query text, so it has to describe
     * the same document that QUERY_DOCUMENT holds.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns text that was minified once, when the companion was initialised, not on each call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the single variables object made with this instance; its map and marshaller read id
     * when they are called.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped data type of this operation, so the parsed value passes
     * through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Apollo calls this mapper with a reader over the response's data object. Data.invoke then
     * reads viewLayout and orderFeedback, and through them the whole tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Delegates to the library composer. autoPersistQueries and withQueryDocument decide whether
     * the body carries the operation id, the query text, or both, and scalarTypeAdapters serialise
     * custom scalars such as the ID variable.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Built once per query instance and marked transient for Java serialisation. Both members read
     * the enclosing id, so the key "id" here must match $id in QUERY_DOCUMENT and the variableName
     * in Data's argument map.
     */
    @Transient
    private val variables: Operation.Variables = object :Operation.Variables() {
        // Builds a new mutable map on each call with the single entry "id" mapped to the query's
        // id.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            this["id"] = this@TipsQuery.id
        }

        // Writes id as the ID custom scalar rather than a plain string, so the ID adapter among
        // the scalar adapters decides its wire form.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("id", CustomType.ID, this@TipsQuery.id)
        }
    }

    /**
     * Root of the response. viewLayout is non-null and orderFeedback may be null, matching the
     * nullable flags false and true in RESPONSE_FIELDS.
     */
    class Data(
        val viewLayout: ViewLayout,
        val orderFeedback: OrderFeedback?
    ) : Operation.Data {
        /**
         * Writes viewLayout first, then orderFeedback. When orderFeedback is null, the safe call
         * passes a null marshaller, so the field is written as null rather than skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], orderFeedback?.marshaller())
        }

        override fun toString(): String {
            return "Data(viewLayout=$viewLayout, orderFeedback=$orderFeedback)"
        }

        /**
         * Compares field by field, and nested objects compare through their own equals, so two
         * parsed trees are equal only when every nested value matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (viewLayout != other.viewLayout) return false
            if (orderFeedback != other.orderFeedback) return false
            return true
        }

        /**
         * Standard 31-multiplier combination in which a null orderFeedback adds 0. For example,
         * with viewLayout hashing to 5 and no orderFeedback, the result is 31 * 5 + 0 = 155.
         */
        override fun hashCode(): Int {
            var result = viewLayout.hashCode()
            result = 31 * result + (orderFeedback?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * Index 0 is viewLayout (required). Index 1 is orderFeedback (nullable), whose
             * orderDeliveryId argument is a map of kind "Variable" naming "id", so the runtime
             * takes the argument value from the query variables and not from a literal.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("viewLayout", "viewLayout", emptyMap(), false, emptyList()),
                ResponseField.forObject("orderFeedback", "orderFeedback", mapOf<String, Any>(
                    "orderDeliveryId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "id"
                    )), true, emptyList())
            )

            /**
             * Reads in RESPONSE_FIELDS order. The !! on viewLayout makes a missing or null
             * viewLayout throw a NullPointerException during parsing, while a null orderFeedback
             * yields Data with orderFeedback set to null.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { ViewLayout(it) }!!
                val orderFeedback = readObject<OrderFeedback>(RESPONSE_FIELDS[1]) { OrderFeedback(it) }
                Data(viewLayout, orderFeedback)
            }
        }
    }

    /**
     * Wrapper around orderSatisfaction. Like every nested class here, it carries the required
     * __typename that the query selects on each object.
     */
    class ViewLayout(
        val __typename: String,
        val orderSatisfaction: OrderSatisfaction
    ) {
        /**
         * The write order, __typename then orderSatisfaction, uses the same indices that invoke
         * reads.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], orderSatisfaction.marshaller())
        }

        override fun toString(): String {
            return "ViewLayout(__typename=$__typename, orderSatisfaction=$orderSatisfaction)"
        }

        /**
         * Equal only when both __typename and the whole orderSatisfaction subtree match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewLayout) return false
            if (__typename != other.__typename) return false
            if (orderSatisfaction != other.orderSatisfaction) return false
            return true
        }

        /**
         * Combines __typename with the orderSatisfaction hash using the 31 multiplier; both fields
         * are non-null, so no null branch is needed.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + orderSatisfaction.hashCode()
            return result
        }

        companion object {
            /**
             * Both entries are non-nullable, and invoke enforces this with !! on each read.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("orderSatisfaction", "orderSatisfaction", emptyMap(), false, emptyList())
            )

            /**
             * Reads __typename before descending into orderSatisfaction. A null in either position
             * throws and aborts parsing of the whole response.
             */
            operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val orderSatisfaction = readObject<OrderSatisfaction>(RESPONSE_FIELDS[1]) { OrderSatisfaction(it) }!!
                ViewLayout(__typename, orderSatisfaction)
            }
        }
    }

    /**
     * Both children are optional. A response may carry the tip adjustment strings, the toast,
     * both, or neither.
     */
    class OrderSatisfaction(
        val __typename: String,
        val tipAdjustment: TipAdjustment?,
        val toast: Toast?
    ) {
        /**
         * The two optional children go through safe calls, so a missing one is written as a null
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], tipAdjustment?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], toast?.marshaller())
        }

        override fun toString(): String {
            return "OrderSatisfaction(__typename=$__typename, tipAdjustment=$tipAdjustment, toast=$toast)"
        }

        /**
         * Nullable children compare with !=, so two nulls count as equal and a null never equals a
         * present value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderSatisfaction) return false
            if (__typename != other.__typename) return false
            if (tipAdjustment != other.tipAdjustment) return false
            if (toast != other.toast) return false
            return true
        }

        /**
         * Each null child adds 0 before the next multiply. With __typename hashing to h and both
         * children null, the result is 31 * (31 * h + 0) + 0 = 961h.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (tipAdjustment?.hashCode() ?: 0)
            result = 31 * result + (toast?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * Indices 1 and 2 are nullable (true), which matches invoke reading them without !!.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("tipAdjustment", "tipAdjustment", emptyMap(), true, emptyList()),
                ResponseField.forObject("toast", "toast", emptyMap(), true, emptyList())
            )

            /**
             * Only __typename is forced non-null here; a missing tipAdjustment or toast simply
             * stays null.
             */
            operator fun invoke(reader: ResponseReader): OrderSatisfaction = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val tipAdjustment = readObject<TipAdjustment>(RESPONSE_FIELDS[1]) { TipAdjustment(it) }
                val toast = readObject<Toast>(RESPONSE_FIELDS[2]) { Toast(it) }
                OrderSatisfaction(__typename, tipAdjustment, toast)
            }
        }
    }

    /**
     * Holds a single required success message string besides __typename.
     */
    class Toast(
        val __typename: String,
        val successToastString: String
    ) {
        /**
         * Writes both strings with the same RESPONSE_FIELDS entries that invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], successToastString)
        }

        override fun toString(): String {
            return "Toast(__typename=$__typename, successToastString=$successToastString)"
        }

        /**
         * Plain structural equality over the two strings.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Toast) return false
            if (__typename != other.__typename) return false
            if (successToastString != other.successToastString) return false
            return true
        }

        /**
         * Two non-null strings combined with the 31 multiplier.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + successToastString.hashCode()
            return result
        }

        companion object {
            /**
             * Both entries are non-nullable, so a response with a null successToastString fails in
             * invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("successToastString", "successToastString", null, false, null)
            )

            /**
             * Each read is forced with !!, so a toast object without either string throws instead
             * of producing a partial Toast.
             */
            operator fun invoke(reader: ResponseReader): Toast = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val successToastString = readString(RESPONSE_FIELDS[1])!!
                Toast(__typename, successToastString)
            }
        }
    }

    /**
     * Display strings for the tip-adjustment screen under viewLayout. It is a different type from
     * TipAdjustment1, which sits under orderFeedback. Seven strings are required, and the two
     * tracking event names may be null.
     */
    class TipAdjustment(
        val __typename: String,
        val buttonContinueString: String,
        val buttonSkipString: String,
        val buttonSubmitString: String,
        val customTipPlaceholderString: String,
        val customTipTitleString: String,
        val customTipButtonEditString: String,
        val tipBoostContinueTrackingEventName: String?,
        val tipBoostViewTrackingEventName: String?
    ) {
        /**
         * writeString also accepts null, which covers the two nullable event-name fields at
         * indices 7 and 8 without special handling.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], buttonContinueString)
            writer.writeString(RESPONSE_FIELDS[2], buttonSkipString)
            writer.writeString(RESPONSE_FIELDS[3], buttonSubmitString)
            writer.writeString(RESPONSE_FIELDS[4], customTipPlaceholderString)
            writer.writeString(RESPONSE_FIELDS[5], customTipTitleString)
            writer.writeString(RESPONSE_FIELDS[6], customTipButtonEditString)
            writer.writeString(RESPONSE_FIELDS[7], tipBoostContinueTrackingEventName)
            writer.writeString(RESPONSE_FIELDS[8], tipBoostViewTrackingEventName)
        }

        override fun toString(): String {
            return "TipAdjustment(__typename=$__typename, buttonContinueString=$buttonContinueString, buttonSkipString=$buttonSkipString, buttonSubmitString=$buttonSubmitString, customTipPlaceholderString=$customTipPlaceholderString, customTipTitleString=$customTipTitleString, customTipButtonEditString=$customTipButtonEditString, tipBoostContinueTrackingEventName=$tipBoostContinueTrackingEventName, tipBoostViewTrackingEventName=$tipBoostViewTrackingEventName)"
        }

        /**
         * Checks every one of the nine fields in declaration order and returns false at the first
         * mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TipAdjustment) return false
            if (__typename != other.__typename) return false
            if (buttonContinueString != other.buttonContinueString) return false
            if (buttonSkipString != other.buttonSkipString) return false
            if (buttonSubmitString != other.buttonSubmitString) return false
            if (customTipPlaceholderString != other.customTipPlaceholderString) return false
            if (customTipTitleString != other.customTipTitleString) return false
            if (customTipButtonEditString != other.customTipButtonEditString) return false
            if (tipBoostContinueTrackingEventName != other.tipBoostContinueTrackingEventName) return false
            if (tipBoostViewTrackingEventName != other.tipBoostViewTrackingEventName) return false
            return true
        }

        /**
         * Folds all nine fields with the 31 multiplier; only the two nullable event names need the
         * null-to-0 branch.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + buttonContinueString.hashCode()
            result = 31 * result + buttonSkipString.hashCode()
            result = 31 * result + buttonSubmitString.hashCode()
            result = 31 * result + customTipPlaceholderString.hashCode()
            result = 31 * result + customTipTitleString.hashCode()
            result = 31 * result + customTipButtonEditString.hashCode()
            result = 31 * result + (tipBoostContinueTrackingEventName?.hashCode() ?: 0)
            result = 31 * result + (tipBoostViewTrackingEventName?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * Nullability flags: indices 0 to 6 are false and 7 to 8 are true. Changing a flag
             * here also needs the matching !! added to or removed from invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("buttonContinueString", "buttonContinueString", null, false, null),
                ResponseField.forString("buttonSkipString", "buttonSkipString", null, false, null),
                ResponseField.forString("buttonSubmitString", "buttonSubmitString", null, false, null),
                ResponseField.forString("customTipPlaceholderString", "customTipPlaceholderString", null, false, null),
                ResponseField.forString("customTipTitleString", "customTipTitleString", null, false, null),
                ResponseField.forString("customTipButtonEditString", "customTipButtonEditString", null, false, null),
                ResponseField.forString("tipBoostContinueTrackingEventName", "tipBoostContinueTrackingEventName", null, true, null),
                ResponseField.forString("tipBoostViewTrackingEventName", "tipBoostViewTrackingEventName", null, true, null)
            )

            /**
             * Seven forced reads and two optional reads, in index order. The first missing
             * required string throws, so no TipAdjustment is built from incomplete data.
             */
            operator fun invoke(reader: ResponseReader): TipAdjustment = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val buttonContinueString = readString(RESPONSE_FIELDS[1])!!
                val buttonSkipString = readString(RESPONSE_FIELDS[2])!!
                val buttonSubmitString = readString(RESPONSE_FIELDS[3])!!
                val customTipPlaceholderString = readString(RESPONSE_FIELDS[4])!!
                val customTipTitleString = readString(RESPONSE_FIELDS[5])!!
                val customTipButtonEditString = readString(RESPONSE_FIELDS[6])!!
                val tipBoostContinueTrackingEventName = readString(RESPONSE_FIELDS[7])
                val tipBoostViewTrackingEventName = readString(RESPONSE_FIELDS[8])
                // Arguments are positional and follow the declaration order of the constructor,
                // not the names, so reordering the properties means reordering this call too.
                TipAdjustment(__typename, buttonContinueString, buttonSkipString, buttonSubmitString,
                    customTipPlaceholderString, customTipTitleString, customTipButtonEditString,
                    tipBoostContinueTrackingEventName, tipBoostViewTrackingEventName)
            }
        }
    }

    /**
     * The feedback object for the order delivery named by the query's id. All four fields are
     * required, including the nested TipAdjustment1.
     */
    class OrderFeedback(
        val __typename: String,
        val orderId: String,
        val tipAdjustment: TipAdjustment1,
        val hasReplacements: Boolean
    ) {
        /**
         * orderId is written as the ID custom scalar, and hasReplacements as a boolean.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // writeCustom needs a CustomTypeField. The cast holds because index 1 was built with
            // forCustomType; moving entries in RESPONSE_FIELDS without updating the index would
            // throw ClassCastException here.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, orderId)
            writer.writeObject(RESPONSE_FIELDS[2], tipAdjustment.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[3], hasReplacements)
        }

        override fun toString(): String {
            return "OrderFeedback(__typename=$__typename, orderId=$orderId, tipAdjustment=$tipAdjustment, hasReplacements=$hasReplacements)"
        }

        /**
         * hasReplacements compares as a primitive boolean; the other fields compare structurally.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderFeedback) return false
            if (__typename != other.__typename) return false
            if (orderId != other.orderId) return false
            if (tipAdjustment != other.tipAdjustment) return false
            if (hasReplacements != other.hasReplacements) return false
            return true
        }

        /**
         * The boolean adds 1 for true and 0 for false. For example, from a running value r, the
         * last step gives 31 * r + 1 when hasReplacements is true.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + tipAdjustment.hashCode()
            result = 31 * result + (if (hasReplacements) 1 else 0)
            return result
        }

        companion object {
            /**
             * orderId is declared with CustomType.ID, so reading and writing it go through the ID
             * scalar adapter, not the plain string path.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("orderId", "orderId", null, false, CustomType.ID, emptyList()),
                ResponseField.forObject("tipAdjustment", "tipAdjustment", emptyMap(), false, emptyList()),
                ResponseField.forBoolean("hasReplacements", "hasReplacements", null, false, null)
            )

            /**
             * Every read is forced. A null orderId, tipAdjustment or hasReplacements throws, and
             * since orderFeedback itself is nullable, only a wholly absent object gives a null
             * result.
             */
            operator fun invoke(reader: ResponseReader): OrderFeedback = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Reads orderId as String through the ID adapter, then forces it non-null with !!.
                val orderId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val tipAdjustment = readObject<TipAdjustment1>(RESPONSE_FIELDS[2]) { TipAdjustment1(it) }!!
                val hasReplacements = readBoolean(RESPONSE_FIELDS[3])!!
                OrderFeedback(__typename, orderId, tipAdjustment, hasReplacements)
            }
        }
    }

    /**
     * Tip data for the feedback flow: a maximum amount, an extra-tip flag, the list of tip options
     * and one view section. All five fields are required.
     */
    class TipAdjustment1(
        val __typename: String,
        val maxAmount: Double,
        val isExtraTip: Boolean,
        val tipOptions: List<TipOption>,
        val viewSection: ViewSection1
    ) {
        /**
         * Writes the scalars first, then the list, then viewSection, in the index order of
         * RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], maxAmount)
            writer.writeBoolean(RESPONSE_FIELDS[2], isExtraTip)
            // The lambda's value parameter is typed nullable by the writer API; here it is always
            // the non-null tipOptions. Each option is written with its own marshaller, in list
            // order.
            writer.writeList(RESPONSE_FIELDS[3], tipOptions) { value, listItemWriter ->
                value?.forEach { it.marshaller().let(listItemWriter::writeObject) }

            }
            writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
        }

        override fun toString(): String {
            return "TipAdjustment1(__typename=$__typename, maxAmount=$maxAmount, isExtraTip=$isExtraTip, tipOptions=$tipOptions, viewSection=$viewSection)"
        }

        /**
         * tipOptions compares as a list, so order matters. The same options in a different order
         * make the objects unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TipAdjustment1) return false
            if (__typename != other.__typename) return false
            if (maxAmount.compareTo(other.maxAmount) != 0) return false
            if (isExtraTip != other.isExtraTip) return false
            if (tipOptions != other.tipOptions) return false
            if (viewSection != other.viewSection) return false
            return true
        }

        /**
         * The list hash depends on element order as well, which keeps it consistent with equals.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + maxAmount.hashCode()
            result = 31 * result + (if (isExtraTip) 1 else 0)
            result = 31 * result + tipOptions.hashCode()
            result = 31 * result + viewSection.hashCode()
            return result
        }

        companion object {
            /**
             * tipOptions is a non-nullable list field with no type conditions. Its elements are
             * read as objects in invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("maxAmount", "maxAmount", null, false, null),
                ResponseField.forBoolean("isExtraTip", "isExtraTip", null, false, null),
                ResponseField.forList("tipOptions", "tipOptions", null, false, emptyList()),
                ResponseField.forObject("viewSection", "viewSection", emptyMap(), false, emptyList())
            )

            /**
             * Reads the scalars, then the list, then viewSection. Each one is forced non-null.
             */
            operator fun invoke(reader: ResponseReader): TipAdjustment1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val maxAmount = readDouble(RESPONSE_FIELDS[1])!!
                val isExtraTip = readBoolean(RESPONSE_FIELDS[2])!!
                // The outer !! requires the list itself, and map { it!! } requires every element.
                // A three-item list with a null middle item throws rather than giving a two-item
                // list, while an empty list gives an empty tipOptions.
                val tipOptions = readList<TipOption>(RESPONSE_FIELDS[3]) { item ->
                    item.readObject<TipOption> { TipOption(it) }
                }!!.map { it!! }
                val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[4]) { ViewSection1(it) }!!
                TipAdjustment1(__typename, maxAmount, isExtraTip, tipOptions, viewSection)
            }
        }
    }

    /**
     * Headline strings, an avatar image and tracking data for the tip adjustment.
     * originalTipString is the only nullable field.
     */
    class ViewSection1(
        val __typename: String,
        val titleString: String,
        val subtitleString: String,
        val shopperAvatarImage: ShopperAvatarImage,
        val originalTipString: String?,
        val tipAboveMaxThresholdString: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        /**
         * Writes trackingProperties last, through the JSON custom scalar path, after the plain
         * strings and the avatar object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], titleString)
            writer.writeString(RESPONSE_FIELDS[2], subtitleString)
            writer.writeObject(RESPONSE_FIELDS[3], shopperAvatarImage.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], originalTipString)
            writer.writeString(RESPONSE_FIELDS[5], tipAboveMaxThresholdString)
            // Same cast rule as orderId: index 6 must stay a CustomTypeField built with
            // CustomType.JSON.
            writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, trackingProperties)
        }

        override fun toString(): String {
            return "ViewSection1(__typename=$__typename, titleString=$titleString, subtitleString=$subtitleString, shopperAvatarImage=$shopperAvatarImage, originalTipString=$originalTipString, tipAboveMaxThresholdString=$tipAboveMaxThresholdString, trackingProperties=$trackingProperties)"
        }

        /**
         * trackingProperties compares with ICGraphQLMapWrapper's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewSection1) return false
            if (__typename != other.__typename) return false
            if (titleString != other.titleString) return false
            if (subtitleString != other.subtitleString) return false
            if (shopperAvatarImage != other.shopperAvatarImage) return false
            if (originalTipString != other.originalTipString) return false
            if (tipAboveMaxThresholdString != other.tipAboveMaxThresholdString) return false
            if (trackingProperties != other.trackingProperties) return false
            return true
        }

        /**
         * originalTipString is the only field that takes the null-to-0 branch; every other field
         * is non-null.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + titleString.hashCode()
            result = 31 * result + subtitleString.hashCode()
            result = 31 * result + shopperAvatarImage.hashCode()
            result = 31 * result + (originalTipString?.hashCode() ?: 0)
            result = 31 * result + tipAboveMaxThresholdString.hashCode()
            result = 31 * result + trackingProperties.hashCode()
            return result
        }

        companion object {
            /**
             * Index 4 (originalTipString) is nullable, and index 6 declares CustomType.JSON, whose
             * adapter decides how the raw JSON becomes a value.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null),
                ResponseField.forString("subtitleString", "subtitleString", null, false, null),
                ResponseField.forObject("shopperAvatarImage", "shopperAvatarImage", emptyMap(), false, emptyList()),
                ResponseField.forString("originalTipString", "originalTipString", null, true, null),
                ResponseField.forString("tipAboveMaxThresholdString", "tipAboveMaxThresholdString", null, false, null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false,
                    CustomType.JSON, emptyList())
            )

            /**
             * The avatar image is read as a nested object, and its fragment fields come from that
             * same object.
             */
            operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val titleString = readString(RESPONSE_FIELDS[1])!!
                val subtitleString = readString(RESPONSE_FIELDS[2])!!
                val shopperAvatarImage = readObject<ShopperAvatarImage>(RESPONSE_FIELDS[3]) { ShopperAvatarImage(it) }!!
                // Only this read lacks !!, so a null original tip string passes through unchanged.
                val originalTipString = readString(RESPONSE_FIELDS[4])
                val tipAboveMaxThresholdString = readString(RESPONSE_FIELDS[5])!!
                // readCustomType is generic, so the code assumes the adapter registered for
                // CustomType.JSON returns an ICGraphQLMapWrapper; the !! makes a missing value
                // throw.
                val trackingProperties = readCustomType<ICGraphQLMapWrapper>(
                    RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
                ViewSection1(__typename, titleString, subtitleString, shopperAvatarImage, originalTipString,
                    tipAboveMaxThresholdString, trackingProperties)
            }
        }
    }

    /**
     * Image object selected with __typename plus the ImageModel fragment. The fragment data lives
     * in fragments, not in its own fields.
     */
    class ShopperAvatarImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // writeFragment merges the ImageModel fields into this same object, not under a child
            // key, which mirrors how the fragment spread is read.
            writer.writeFragment(fragments.imageModel.marshaller())
        }

        override fun toString(): String {
            return "ShopperAvatarImage(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Equality goes through fragments, so two avatars differ whenever their ImageModel values
         * differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShopperAvatarImage) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        /**
         * Holds the fragment data read from the image object. Its equality and hash come from
         * imageModel alone.
         */
        class Fragments(
            val imageModel: ImageModel
        ) {
            override fun toString(): String {
                return "Fragments(imageModel=$imageModel)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (imageModel != other.imageModel) return false
                return true
            }

            override fun hashCode(): Int {
                return imageModel.hashCode()
            }

            companion object {
                /**
                 * A single fragment entry with an empty condition list, used by invoke to hand the
                 * reader to ImageModel's own parser.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                /**
                 * Delegates parsing of the fragment's fields to ImageModel, whose code lives with
                 * the fragment type. A null result throws.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { ImageModel(it) }!!
                    Fragments(imageModel)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then passes the same reader to Fragments.invoke, so the
             * fragment fields are taken from this image object and not from a nested one.
             */
            operator fun invoke(reader: ResponseReader): ShopperAvatarImage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                ShopperAvatarImage(__typename, fragments)
            }
        }
    }

    /**
     * One tip choice. tipVariant is required, floatPercent and amount are each optional, and
     * isSelected marks the option flagged by the response.
     */
    class TipOption(
        val __typename: String,
        val tipVariant: OrderIssuesTipVariant,
        val floatPercent: Double?,
        val amount: Double?,
        val isSelected: Boolean,
        val viewSection: ViewSection
    ) {
        /**
         * The fields are written in RESPONSE_FIELDS order, with viewSection last.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The enum is written as its rawValue string, the counterpart of the string read in
            // invoke.
            writer.writeString(RESPONSE_FIELDS[1], tipVariant.rawValue)
            writer.writeDouble(RESPONSE_FIELDS[2], floatPercent)
            writer.writeDouble(RESPONSE_FIELDS[3], amount)
            writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
            writer.writeObject(RESPONSE_FIELDS[5], viewSection.marshaller())
        }

        override fun toString(): String {
            return "TipOption(__typename=$__typename, tipVariant=$tipVariant, floatPercent=$floatPercent, amount=$amount, isSelected=$isSelected, viewSection=$viewSection)"
        }

        /**
         * Optional doubles are compared with != on nullable values, so two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TipOption) return false
            if (__typename != other.__typename) return false
            if (tipVariant != other.tipVariant) return false
            if (floatPercent != other.floatPercent) return false
            if (amount != other.amount) return false
            if (isSelected != other.isSelected) return false
            if (viewSection != other.viewSection) return false
            return true
        }

        /**
         * Both nullable doubles add 0 when absent, and isSelected adds 1 or 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + tipVariant.hashCode()
            result = 31 * result + (floatPercent?.hashCode() ?: 0)
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + (if (isSelected) 1 else 0)
            result = 31 * result + viewSection.hashCode()
            return result
        }

        companion object {
            /**
             * tipVariant is declared as an enum field, but invoke reads it as a string and
             * converts it itself.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("tipVariant", "tipVariant", null, false, null),
                ResponseField.forDouble("floatPercent", "floatPercent", null, true, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forBoolean("isSelected", "isSelected", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", emptyMap(), false, emptyList())
            )

            /**
             * Every required read is forced with !!, and the two doubles may stay null. The nested
             * viewSection must be present.
             */
            operator fun invoke(reader: ResponseReader): TipOption = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A null variant string throws at !! before the conversion runs. Otherwise the raw
                // string is mapped through OrderIssuesTipVariant.safeValueOf.
                val tipVariant = OrderIssuesTipVariant.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
                val floatPercent = readDouble(RESPONSE_FIELDS[2])
                val amount = readDouble(RESPONSE_FIELDS[3])
                val isSelected = readBoolean(RESPONSE_FIELDS[4])!!
                val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[5]) { ViewSection(it) }!!
                TipOption(__typename, tipVariant, floatPercent, amount, isSelected, viewSection)
            }
        }
    }

    /**
     * Per-option display strings and tracking data. The percent and amount strings are optional,
     * and trackingProperties is required.
     */
    class ViewSection(
        val __typename: String,
        val percentString: String?,
        val amountString: String?,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        /**
         * trackingProperties goes through the JSON custom scalar path, like ViewSection1's field
         * of the same name.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], percentString)
            writer.writeString(RESPONSE_FIELDS[2], amountString)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, trackingProperties)
        }

        override fun toString(): String {
            return "ViewSection(__typename=$__typename, percentString=$percentString, amountString=$amountString, trackingProperties=$trackingProperties)"
        }

        /**
         * Two views are equal only when the optional strings and the tracking map all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewSection) return false
            if (__typename != other.__typename) return false
            if (percentString != other.percentString) return false
            if (amountString != other.amountString) return false
            if (trackingProperties != other.trackingProperties) return false
            return true
        }

        /**
         * Nullable strings contribute 0 when absent; the tracking map always contributes its own
         * hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (percentString?.hashCode() ?: 0)
            result = 31 * result + (amountString?.hashCode() ?: 0)
            result = 31 * result + trackingProperties.hashCode()
            return result
        }

        companion object {
            /**
             * Indices 1 and 2 are nullable. Index 3 must remain a CustomTypeField for the cast in
             * invoke and the marshaller.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("percentString", "percentString", null, true, null),
                ResponseField.forString("amountString", "amountString", null, true, null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false,
                    CustomType.JSON, emptyList())
            )

            /**
             * Reads the two optional strings without !!, then requires trackingProperties as a
             * JSON custom scalar.
             */
            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val percentString = readString(RESPONSE_FIELDS[1])
                val amountString = readString(RESPONSE_FIELDS[2])
                val trackingProperties = readCustomType<ICGraphQLMapWrapper>(
                    RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
                ViewSection(__typename, percentString, amountString, trackingProperties)
            }
        }
    }

    /**
     * Prints only the id, since the id is the query's whole input.
     */
    override fun toString(): String {
        return "TipsQuery(id=$id)"
    }

    /**
     * Equality by id, which matches the single value that the variables carry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipsQuery) return false
        if (id != other.id) return false
        return true
    }

    /**
     * The hash is the id's hash, consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * Constant paired with QUERY_DOCUMENT and returned by operationId(). Any edit to the query
         * text needs a matching id here.
         */
        val OPERATION_ID: String = "26c2c93dd66ddd5d8b5ac2095d86b15135c73307ca637b93a716d3cc6a1eba42"

        /**
         * Built once at class initialisation. The minifier compacts the text before it is sent,
         * and ${'$'} yields a literal dollar sign so that $id reaches the server and is not
         * treated as a Kotlin template. The ImageModel fragment definition must stay in the
         * document because shopperAvatarImage spreads it. Each selection set lists its fields in
         * the same order as the matching RESPONSE_FIELDS array.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query Tips(${'$'}id: ID!) {\n" +
                "  viewLayout {\n" +
                "    __typename\n" +
                "    orderSatisfaction {\n" +
                "      __typename\n" +
                "      tipAdjustment {\n" +
                "        __typename\n" +
                "        buttonContinueString\n" +
                "        buttonSkipString\n" +
                "        buttonSubmitString\n" +
                "        customTipPlaceholderString\n" +
                "        customTipTitleString\n" +
                "        customTipButtonEditString\n" +
                "        tipBoostContinueTrackingEventName\n" +
                "        tipBoostViewTrackingEventName\n" +
                "      }\n" +
                "      toast {\n" +
                "        __typename\n" +
                "        successToastString\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "  orderFeedback(orderDeliveryId: ${'$'}id) {\n" +
                "    __typename\n" +
                "    orderId\n" +
                "    tipAdjustment {\n" +
                "      __typename\n" +
                "      maxAmount\n" +
                "      isExtraTip\n" +
                "      tipOptions {\n" +
                "        __typename\n" +
                "        tipVariant\n" +
                "        floatPercent\n" +
                "        amount\n" +
                "        isSelected\n" +
                "        viewSection {\n" +
                "          __typename\n" +
                "          percentString\n" +
                "          amountString\n" +
                "          trackingProperties\n" +
                "        }\n" +
                "      }\n" +
                "      viewSection {\n" +
                "        __typename\n" +
                "        titleString\n" +
                "        subtitleString\n" +
                "        shopperAvatarImage {\n" +
                "          __typename\n" +
                "          ...ImageModel\n" +
                "        }\n" +
                "        originalTipString\n" +
                "        tipAboveMaxThresholdString\n" +
                "        trackingProperties\n" +
                "      }\n" +
                "    }\n" +
                "    hasReplacements\n" +
                "  }\n" +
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
         * Returns "Tips", which matches the operation name declared in the query text.
         */
        val OPERATION_NAME: OperationName = object :OperationName {
            override fun name(): String = "Tips"
        }
    }
}
