/*
 * Declares a GraphQL query that reads the orderIssuesReturnDetails selection under viewLayout for
 * one variant string, and the typed model a response is parsed into. The query object gives the
 * Apollo runtime its document text, operation name, id and variables, and hands back a mapper that
 * turns a response into Data. Parsing runs top-down: each class's companion invoke reads its
 * fields by index from its own RESPONSE_FIELDS array and passes nested objects to the child
 * class's invoke. Writing runs the same tree through each class's marshaller with the same
 * indexes. For each class, the array, invoke, marshaller and the matching selection in
 * QUERY_DOCUMENT must stay aligned.
 */
package com.instacart.client.orderreturns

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
import okio.ByteString
import java.util.LinkedHashMap

/**
 * Holds the one input, variant, which is sent as the $variant variable, and serves as the
 * operation descriptor the Apollo client works from. Equality and hash depend only on variant, so
 * two instances built from the same string are interchangeable wherever queries are compared or
 * used as keys.
 */
public class GetOrderIssuesReturnDetailsLayoutQuery(
    public val variant: String
) : Query<GetOrderIssuesReturnDetailsLayoutQuery.Data, GetOrderIssuesReturnDetailsLayoutQuery.Data, Operation.Variables>, ICApolloOperation<GetOrderIssuesReturnDetailsLayoutQuery.Data, GetOrderIssuesReturnDetailsLayoutQuery.Data, Operation.Variables> {
    /**
     * Constants here are shared by every instance; only variables and the variant property differ
     * between instances.
     */
    public companion object {
        /**
         * Returned unchanged by operationId() and independent of variant, so every instance
         * reports the same identifier whatever variable value it carries.
         */
        public val OPERATION_ID: String =
                "569ff32f95f4319f77d5dad45a504a669c31d6b93cd90f078f13ac9dcd93a53c"

        /**
         * In the raw string, ${'$'} produces a literal dollar sign, because a bare $variant would
         * be Kotlin string interpolation of the nonexistent local. trimMargin drops each line's
         * leading whitespace and '|' marker, and minify then compacts the text once, when the
         * companion is initialized. Every object in the selection has a matching nested class
         * below, and __typename is requested at each level because each class reads it as a
         * required field.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetOrderIssuesReturnDetailsLayout(${'$'}variant: String!) {
          |  viewLayout {
          |    __typename
          |    orderIssuesReturnDetails(variant: ${'$'}variant) {
          |      __typename
          |      header {
          |        __typename
          |        titleString
          |        disclaimerTextString
          |        disclaimerTextReturnReasons {
          |          __typename
          |          valueString
          |        }
          |      }
          |      instructions {
          |        __typename
          |        titleString
          |        bodyString
          |        returnByDateLabelString
          |        retailerOrderNumberLabelString
          |      }
          |      closestStore {
          |        __typename
          |        titleString
          |        directionsLabelString
          |      }
          |      returnItems {
          |        __typename
          |        titleString
          |      }
          |      policy {
          |        __typename
          |        policyLabelString
          |      }
          |      primaryAction {
          |        __typename
          |        actionLabelString
          |        actionVariant
          |        submitTrackingEvent {
          |          __typename
          |          name
          |        }
          |        clickTrackingEvent {
          |          __typename
          |          name
          |        }
          |      }
          |      receiptAction {
          |        __typename
          |        actionLabelString
          |        actionVariant
          |        clickTrackingEventName
          |      }
          |      returnActions {
          |        __typename
          |        actionLabelString
          |        actionVariant
          |        clickTrackingEvent {
          |          __typename
          |          name
          |        }
          |        submitTrackingEvent {
          |          __typename
          |          name
          |        }
          |      }
          |      confirmation {
          |        __typename
          |        titleString
          |        returnByString
          |        descriptionString
          |        buttonTextString
          |        mainImage {
          |          __typename
          |          url
          |        }
          |      }
          |      cancelModal {
          |        __typename
          |        headerString
          |        bodyString
          |        affirmButtonTextString
          |        rejectButtonTextString
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

        /**
         * The name returned here matches the operation name declared in QUERY_DOCUMENT; one
         * anonymous instance is shared by all queries of this type.
         */
        public val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetOrderIssuesReturnDetailsLayout"
        }
    }

    /**
     * operationId, queryDocument and name all return companion constants, so nothing they report
     * depends on the instance.
     */
    public override fun operationId(): String = OPERATION_ID

    public override fun queryDocument(): String = QUERY_DOCUMENT

    public override fun name(): OperationName = OPERATION_NAME

    /**
     * Passes this query to Apollo's OperationRequestBodyComposer, which reads the name, id,
     * document and variables from it. The two flags are forwarded as given, so the caller decides
     * whether the document text and the persisted-query data go into the body. The scalar adapters
     * are forwarded unchanged; the only variable is a plain String.
     */
    public override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    /**
     * Data is both the raw and the wrapped type here, so the parsed value is returned as is and
     * null stays null.
     */
    public override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point for parsing a response. The runtime supplies a reader for the data object, and
     * Data.invoke walks the whole tree from there. A required field that is null or absent at any
     * depth stops the parse with a NullPointerException from one of the !! checks in the nested
     * invoke methods.
     */
    public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
    }

    @Transient
    public val variables: Operation.Variables = object : Operation.Variables() {
        // Writes variant as a String input under the key "variant", the name declared as $variant:
        // String! in the document. The labelled this@ makes it explicit that the value comes from
        // the enclosing query.
        public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("variant", this@GetOrderIssuesReturnDetailsLayoutQuery.variant)
        }

        // Gives the same single entry as the marshaller, in map form. A new LinkedHashMap is built
        // on every call, so changes to the returned map never reach the query. Any variable added
        // later has to appear both here and in the marshaller.
        public override fun valueMap(): Map<String, Any> {
            var valueMap = LinkedHashMap<String, Any>()
            valueMap.put("variant", variant)
            return valueMap
        }
    }

    /**
     * Returns the object created at construction, not a new one per call.
     */
    public override fun variables(): Operation.Variables = variables

    /**
     * Compares only variant, consistent with hashCode below. A query with variant "a" equals any
     * other built with "a", whatever the state of its variables object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetOrderIssuesReturnDetailsLayoutQuery) return false
        if (variant != other.variant) return false
        return true
    }

    /**
     * Same value as variant's own hash, for example 97 for the one-character variant "a".
     */
    override fun hashCode(): Int = variant.hashCode()

    override fun toString(): String =
            "GetOrderIssuesReturnDetailsLayoutQuery(variant=$variant)"

    /**
     * Root of the parsed response. viewLayout is non-null, so a response whose viewLayout is null
     * cannot become a Data instance at all.
     */
    public class Data(
        public val viewLayout: ViewLayout
    ) : Operation.Data {
        /**
         * Rebuilds the response shape from this object. viewLayout's marshaller recurses into
         * every nested section, so one call here writes the whole tree.
         */
        public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer
                ->
            val fields = RESPONSE_FIELDS
            writer.writeObject(fields[0],
                    viewLayout.marshaller())
        }

        public companion object {
            /**
             * The forObject arguments are response name, field name, arguments, optional flag and
             * conditions. Optional is false here, matching the non-null viewLayout property; the
             * index 0 is what both invoke and marshaller use.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
            )

            /**
             * readObject calls the lambda with a reader scoped to the nested object and returns
             * null when the field is null. The !! turns that null into an exception, so a Data
             * object is never built with a missing root.
             */
            public operator fun invoke(reader: ResponseReader): Data {
                val viewLayout = reader.readObject<ViewLayout>(RESPONSE_FIELDS[0]) { objectReader ->
                    ViewLayout.invoke(objectReader)
                }!!
                return Data(viewLayout)
            }
        }

        /**
         * Each nested class overrides equals field by field, so comparing two Data values compares
         * the entire parsed tree, every label string included.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (viewLayout != other.viewLayout) return false
            return true
        }

        override fun hashCode(): Int {
            return viewLayout.hashCode()
        }

        override fun toString(): String =
                "Data(viewLayout=$viewLayout)"
    }

    /**
     * Middle level of the tree. It carries the only field in the selection that takes an argument,
     * orderIssuesReturnDetails, and both of its properties are required.
     */
    public class ViewLayout(
        public val __typename: String,
        public val orderIssuesReturnDetails: OrderIssuesReturnDetails
    ) {
        /**
         * __typename is written with its index-0 field and the details object with index 1, the
         * same positions invoke reads from.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], orderIssuesReturnDetails.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewLayout) return false
            if (__typename != other.__typename) return false
            if (orderIssuesReturnDetails != other.orderIssuesReturnDetails) return false
            return true
        }

        /**
         * Folds field hashes with the factor 31: if __typename hashes to t and the details object
         * to d, the result is 31 * t + d. Int overflow wraps silently, which is harmless for a
         * hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + orderIssuesReturnDetails.hashCode()
            return result
        }

        override fun toString(): String =
                "ViewLayout(__typename=$__typename, orderIssuesReturnDetails=$orderIssuesReturnDetails)"

        public companion object {
            /**
             * The arguments map marks variant as a Variable reference named "variant" rather than
             * a literal, so the field's argument is tied to the operation's variables. This
             * mirrors orderIssuesReturnDetails(variant: $variant) in QUERY_DOCUMENT, and the name
             * must stay in step with the variable declared there.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "orderIssuesReturnDetails",
                    "orderIssuesReturnDetails",
                    mapOf(
                      "variant" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "variant"
                      )
                    ),
                    false,
                    null
                )
            )

            /**
             * Both reads are forced with !!, so a null __typename or null details object makes the
             * whole parse fail rather than yield a partial ViewLayout.
             */
            public operator fun invoke(reader: ResponseReader): ViewLayout {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val orderIssuesReturnDetails = reader.readObject<OrderIssuesReturnDetails>(RESPONSE_FIELDS[1]) { objectReader ->
                    OrderIssuesReturnDetails.invoke(objectReader)
                }!!
                return ViewLayout(__typename, orderIssuesReturnDetails)
            }
        }
    }

    /**
     * Every section except __typename and returnActions is nullable, so the server may return null
     * for any of them and the object is still built. returnActions itself must be present but may
     * hold null entries.
     */
    public class OrderIssuesReturnDetails(
        public val __typename: String,
        public val header: Header?,
        public val instructions: Instructions?,
        public val closestStore: ClosestStore?,
        public val returnItems: ReturnItems?,
        public val policy: Policy?,
        public val primaryAction: PrimaryAction?,
        public val receiptAction: ReceiptAction?,
        public val returnActions: List<ReturnAction?>,
        public val confirmation: Confirmation?,
        public val cancelModal: CancelModal?
    ) {
        /**
         * The safe calls hand a null marshaller to writeObject for absent sections, so nullable
         * sections need no separate branch. Index numbers here must match RESPONSE_FIELDS and the
         * argument order of invoke.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], header?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], instructions?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], closestStore?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[4], returnItems?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[5], policy?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[6], primaryAction?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[7], receiptAction?.marshaller())
            // Each element, null or not, gets exactly one writeObject call, so the written list
            // keeps the length of returnActions and the positions of any null entries.
            writer.writeList(RESPONSE_FIELDS[8], returnActions) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
            writer.writeObject(RESPONSE_FIELDS[9], confirmation?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[10], cancelModal?.marshaller())
        }

        /**
         * returnActions is compared with List equality, which checks size, order and each
         * element's equals, so the same actions in a different order make two details objects
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderIssuesReturnDetails) return false
            if (__typename != other.__typename) return false
            if (header != other.header) return false
            if (instructions != other.instructions) return false
            if (closestStore != other.closestStore) return false
            if (returnItems != other.returnItems) return false
            if (policy != other.policy) return false
            if (primaryAction != other.primaryAction) return false
            if (receiptAction != other.receiptAction) return false
            if (returnActions != other.returnActions) return false
            if (confirmation != other.confirmation) return false
            if (cancelModal != other.cancelModal) return false
            return true
        }

        /**
         * An absent section contributes 0, so a details object whose only difference is a null
         * header hashes as though the header's hash were 0. equals still tells the two apart.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (header?.hashCode() ?: 0)
            result = 31 * result + (instructions?.hashCode() ?: 0)
            result = 31 * result + (closestStore?.hashCode() ?: 0)
            result = 31 * result + (returnItems?.hashCode() ?: 0)
            result = 31 * result + (policy?.hashCode() ?: 0)
            result = 31 * result + (primaryAction?.hashCode() ?: 0)
            result = 31 * result + (receiptAction?.hashCode() ?: 0)
            result = 31 * result + returnActions.hashCode()
            result = 31 * result + (confirmation?.hashCode() ?: 0)
            result = 31 * result + (cancelModal?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints every property through the nested toString methods, so logging one details object
         * prints all its sections and their text.
         */
        override fun toString(): String =
                "OrderIssuesReturnDetails(__typename=$__typename, header=$header, instructions=$instructions, closestStore=$closestStore, returnItems=$returnItems, policy=$policy, primaryAction=$primaryAction, receiptAction=$receiptAction, returnActions=$returnActions, confirmation=$confirmation, cancelModal=$cancelModal)"

        public companion object {
            /**
             * Positions 0 to 10 are the indexes marshaller and invoke both use. Optional is true
             * for every object section and false for __typename and the returnActions list,
             * matching which constructor parameters are nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("header", "header", null, true, null),
                ResponseField.forObject("instructions", "instructions", null, true, null),
                ResponseField.forObject("closestStore", "closestStore", null, true, null),
                ResponseField.forObject("returnItems", "returnItems", null, true, null),
                ResponseField.forObject("policy", "policy", null, true, null),
                ResponseField.forObject("primaryAction", "primaryAction", null, true, null),
                ResponseField.forObject("receiptAction", "receiptAction", null, true, null),
                ResponseField.forList("returnActions", "returnActions", null, false,
                        null),
                ResponseField.forObject("confirmation", "confirmation", null, true, null),
                ResponseField.forObject("cancelModal", "cancelModal", null, true, null)
            )

            /**
             * Object sections are read without !!, so a null section becomes a null property
             * instead of a failure. A section that is present but lacks one of its own required
             * fields still fails, inside that section's invoke.
             */
            public operator fun invoke(reader: ResponseReader): OrderIssuesReturnDetails {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val header = reader.readObject<Header>(RESPONSE_FIELDS[1]) { objectReader ->
                    Header.invoke(objectReader)
                }
                val instructions = reader.readObject<Instructions>(RESPONSE_FIELDS[2]) { objectReader ->
                    Instructions.invoke(objectReader)
                }
                val closestStore = reader.readObject<ClosestStore>(RESPONSE_FIELDS[3]) { objectReader ->
                    ClosestStore.invoke(objectReader)
                }
                val returnItems = reader.readObject<ReturnItems>(RESPONSE_FIELDS[4]) { objectReader ->
                    ReturnItems.invoke(objectReader)
                }
                val policy = reader.readObject<Policy>(RESPONSE_FIELDS[5]) { objectReader ->
                    Policy.invoke(objectReader)
                }
                val primaryAction = reader.readObject<PrimaryAction>(RESPONSE_FIELDS[6]) { objectReader ->
                    PrimaryAction.invoke(objectReader)
                }
                val receiptAction = reader.readObject<ReceiptAction>(RESPONSE_FIELDS[7]) { objectReader ->
                    ReceiptAction.invoke(objectReader)
                }
                // readList calls the lambda once per element with an item reader. readObject on
                // that reader yields null for a null element, hence List<ReturnAction?>. The outer
                // !! fails only when the whole list is null; an empty list is accepted and gives
                // an empty returnActions.
                val returnActions = reader.readList<ReturnAction>(RESPONSE_FIELDS[8]) { listItemReader ->
                    listItemReader.readObject<ReturnAction> { objectReader ->
                        ReturnAction.invoke(objectReader)
                    }
                }!!
                val confirmation = reader.readObject<Confirmation>(RESPONSE_FIELDS[9]) { objectReader ->
                    Confirmation.invoke(objectReader)
                }
                val cancelModal = reader.readObject<CancelModal>(RESPONSE_FIELDS[10]) { objectReader ->
                    CancelModal.invoke(objectReader)
                }
                // Constructor arguments are positional, so their order must follow the property
                // order of the class, not just the read order above.
                return OrderIssuesReturnDetails(__typename, header, instructions, closestStore, returnItems, policy,
                        primaryAction, receiptAction, returnActions, confirmation, cancelModal)
            }
        }
    }

    /**
     * The three strings and the reasons list are required; only the individual reasons may be
     * null. Because header is nullable in the parent, a null header is fine, but a header missing
     * titleString fails the whole parse.
     */
    public class Header(
        public val __typename: String,
        public val titleString: String,
        public val disclaimerTextString: String,
        public val disclaimerTextReturnReasons: List<DisclaimerTextReturnReason?>
    ) {
        /**
         * Writes the three strings and then the reasons list, each under the index invoke reads it
         * from.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], titleString)
            writer.writeString(RESPONSE_FIELDS[2], disclaimerTextString)
            // Same list pattern as returnActions: one writeObject per element, with null entries
            // written as null.
            writer.writeList(RESPONSE_FIELDS[3], disclaimerTextReturnReasons) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false
            if (__typename != other.__typename) return false
            if (titleString != other.titleString) return false
            if (disclaimerTextString != other.disclaimerTextString) return false
            if (disclaimerTextReturnReasons != other.disclaimerTextReturnReasons) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + titleString.hashCode()
            result = 31 * result + disclaimerTextString.hashCode()
            result = 31 * result + disclaimerTextReturnReasons.hashCode()
            return result
        }

        override fun toString(): String =
                "Header(__typename=$__typename, titleString=$titleString, disclaimerTextString=$disclaimerTextString, disclaimerTextReturnReasons=$disclaimerTextReturnReasons)"

        public companion object {
            /**
             * Optional is false for every entry, including the forList entry for
             * disclaimerTextReturnReasons, so the list itself may not be null even though its
             * elements may.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null), ResponseField.forString(
                    "disclaimerTextString",
                    "disclaimerTextString", null, false, null
                ), ResponseField.forList(
                    "disclaimerTextReturnReasons",
                    "disclaimerTextReturnReasons", null, false, null
                )
            )

            /**
             * Each !! guards a required field; the first null one met throws and no Header is
             * created.
             */
            public operator fun invoke(reader: ResponseReader): Header {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val titleString = reader.readString(RESPONSE_FIELDS[1])!!
                val disclaimerTextString = reader.readString(RESPONSE_FIELDS[2])!!
                // An empty reasons list yields an empty property; only a null list trips the !!.
                val disclaimerTextReturnReasons = reader.readList<DisclaimerTextReturnReason>(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.readObject<DisclaimerTextReturnReason> { objectReader ->
                        DisclaimerTextReturnReason.invoke(objectReader)
                    }
                }!!
                return Header(__typename, titleString, disclaimerTextString, disclaimerTextReturnReasons)
            }
        }
    }

    /**
     * All five strings are required. Since a NullPointerException from a !! is not caught anywhere
     * in this parse, a null field here fails the whole response, even though instructions itself
     * is a nullable section.
     */
    public class Instructions(
        public val __typename: String,
        public val titleString: String,
        public val bodyString: String,
        public val returnByDateLabelString: String,
        public val retailerOrderNumberLabelString: String
    ) {
        /**
         * Writes the five strings in index order 0 to 4, with the same positions invoke reads
         * from.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], titleString)
            writer.writeString(RESPONSE_FIELDS[2], bodyString)
            writer.writeString(RESPONSE_FIELDS[3], returnByDateLabelString)
            writer.writeString(RESPONSE_FIELDS[4], retailerOrderNumberLabelString)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Instructions) return false
            if (__typename != other.__typename) return false
            if (titleString != other.titleString) return false
            if (bodyString != other.bodyString) return false
            if (returnByDateLabelString != other.returnByDateLabelString) return false
            if (retailerOrderNumberLabelString != other.retailerOrderNumberLabelString) return false
            return true
        }

        /**
         * Five required strings, so no null case applies; each hash is folded in by 31 in
         * declaration order, so swapping two label texts changes the hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + titleString.hashCode()
            result = 31 * result + bodyString.hashCode()
            result = 31 * result + returnByDateLabelString.hashCode()
            result = 31 * result + retailerOrderNumberLabelString.hashCode()
            return result
        }

        override fun toString(): String =
                "Instructions(__typename=$__typename, titleString=$titleString, bodyString=$bodyString, returnByDateLabelString=$returnByDateLabelString, retailerOrderNumberLabelString=$retailerOrderNumberLabelString)"

        public companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null),
                ResponseField.forString("bodyString", "bodyString", null, false, null),
                ResponseField.forString(
                    "returnByDateLabelString",
                    "returnByDateLabelString", null, false, null
                ), ResponseField.forString(
                    "retailerOrderNumberLabelString",
                    "retailerOrderNumberLabelString", null, false, null
                )
            )

            /**
             * Reads the five strings by index; reordering RESPONSE_FIELDS without updating these
             * indexes would load one label into another property.
             */
            public operator fun invoke(reader: ResponseReader): Instructions {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val titleString = reader.readString(RESPONSE_FIELDS[1])!!
                val bodyString = reader.readString(RESPONSE_FIELDS[2])!!
                val returnByDateLabelString = reader.readString(RESPONSE_FIELDS[3])!!
                val retailerOrderNumberLabelString = reader.readString(RESPONSE_FIELDS[4])!!
                return Instructions(__typename, titleString, bodyString, returnByDateLabelString,
                        retailerOrderNumberLabelString)
            }
        }
    }

    /**
     * Both text fields are required. The section as a whole may be absent from the details object,
     * in which case this class is never built.
     */
    public class ClosestStore(
        public val __typename: String,
        public val titleString: String,
        public val directionsLabelString: String
    ) {
        /**
         * Writes __typename, titleString and directionsLabelString at indexes 0 to 2.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], titleString)
            writer.writeString(RESPONSE_FIELDS[2], directionsLabelString)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClosestStore) return false
            if (__typename != other.__typename) return false
            if (titleString != other.titleString) return false
            if (directionsLabelString != other.directionsLabelString) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + titleString.hashCode()
            result = 31 * result + directionsLabelString.hashCode()
            return result
        }

        override fun toString(): String =
                "ClosestStore(__typename=$__typename, titleString=$titleString, directionsLabelString=$directionsLabelString)"

        public companion object {
            /**
             * Three required string fields, in the order marshaller and invoke use them.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null),
                ResponseField.forString(
                    "directionsLabelString", "directionsLabelString",
                    null, false, null
                )
            )

            /**
             * A null titleString or directionsLabelString throws here and stops the parse above
             * it.
             */
            public operator fun invoke(reader: ResponseReader): ClosestStore {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val titleString = reader.readString(RESPONSE_FIELDS[1])!!
                val directionsLabelString = reader.readString(RESPONSE_FIELDS[2])!!
                return ClosestStore(__typename, titleString, directionsLabelString)
            }
        }
    }

    /**
     * Only titleString is selected for this section in the document, so this class carries no item
     * data, just the heading text.
     */
    public class ReturnItems(
        public val __typename: String,
        public val titleString: String
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], titleString)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReturnItems) return false
            if (__typename != other.__typename) return false
            if (titleString != other.titleString) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + titleString.hashCode()
            return result
        }

        override fun toString(): String =
                "ReturnItems(__typename=$__typename, titleString=$titleString)"

        public companion object {
            /**
             * Both entries are required strings at indexes 0 and 1.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null)
            )

            /**
             * Two forced reads; a null titleString fails the whole response, not just this
             * section.
             */
            public operator fun invoke(reader: ResponseReader): ReturnItems {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val titleString = reader.readString(RESPONSE_FIELDS[1])!!
                return ReturnItems(__typename, titleString)
            }
        }
    }

    /**
     * A single required label string; the policy section is nullable only as a whole in the
     * parent.
     */
    public class Policy(
        public val __typename: String,
        public val policyLabelString: String
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], policyLabelString)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Policy) return false
            if (__typename != other.__typename) return false
            if (policyLabelString != other.policyLabelString) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + policyLabelString.hashCode()
            return result
        }

        override fun toString(): String =
                "Policy(__typename=$__typename, policyLabelString=$policyLabelString)"

        public companion object {
            /**
             * Two required string entries; index 1 is the label that invoke and marshaller share.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "policyLabelString", "policyLabelString",
                    null, false, null
                )
            )

            /**
             * Forces both strings, so an empty policy object without its label cannot be
             * represented.
             */
            public operator fun invoke(reader: ResponseReader): Policy {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val policyLabelString = reader.readString(RESPONSE_FIELDS[1])!!
                return Policy(__typename, policyLabelString)
            }
        }
    }

    /**
     * Label and actionVariant are required strings, and the two tracking events are optional
     * objects. Here submitTrackingEvent comes before clickTrackingEvent, the reverse of
     * ReturnAction, following the selection order in QUERY_DOCUMENT; the indexes follow that order
     * too.
     */
    public class PrimaryAction(
        public val __typename: String,
        public val actionLabelString: String,
        public val actionVariant: String,
        public val submitTrackingEvent: SubmitTrackingEvent?,
        public val clickTrackingEvent: ClickTrackingEvent?
    ) {
        /**
         * Indexes 3 and 4 are submit then click here; copying this body into ReturnAction without
         * swapping them would mix up the two events.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], actionLabelString)
            writer.writeString(RESPONSE_FIELDS[2], actionVariant)
            writer.writeObject(RESPONSE_FIELDS[3], submitTrackingEvent?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[4], clickTrackingEvent?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrimaryAction) return false
            if (__typename != other.__typename) return false
            if (actionLabelString != other.actionLabelString) return false
            if (actionVariant != other.actionVariant) return false
            if (submitTrackingEvent != other.submitTrackingEvent) return false
            if (clickTrackingEvent != other.clickTrackingEvent) return false
            return true
        }

        /**
         * Absent tracking events add 0, so an action with neither event hashes as 31 * 31 * (31 *
         * t + l) + v, where t, l and v are the hashes of __typename, the label and actionVariant.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + actionLabelString.hashCode()
            result = 31 * result + actionVariant.hashCode()
            result = 31 * result + (submitTrackingEvent?.hashCode() ?: 0)
            result = 31 * result + (clickTrackingEvent?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "PrimaryAction(__typename=$__typename, actionLabelString=$actionLabelString, actionVariant=$actionVariant, submitTrackingEvent=$submitTrackingEvent, clickTrackingEvent=$clickTrackingEvent)"

        public companion object {
            /**
             * Optional is false for the three strings and true for both tracking objects, matching
             * the nullable constructor parameters.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "actionLabelString", "actionLabelString",
                    null, false, null
                ), ResponseField.forString(
                    "actionVariant", "actionVariant", null, false,
                    null
                ), ResponseField.forObject(
                    "submitTrackingEvent",
                    "submitTrackingEvent", null, true, null
                ), ResponseField.forObject(
                    "clickTrackingEvent",
                    "clickTrackingEvent", null, true, null
                )
            )

            /**
             * The event objects are read without !!, so an action with no tracking data is still
             * built, with null events.
             */
            public operator fun invoke(reader: ResponseReader): PrimaryAction {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val actionLabelString = reader.readString(RESPONSE_FIELDS[1])!!
                val actionVariant = reader.readString(RESPONSE_FIELDS[2])!!
                // readObject passes a reader scoped to the event object to
                // SubmitTrackingEvent.invoke, which requires both __typename and name once the
                // event is present.
                val submitTrackingEvent = reader.readObject<SubmitTrackingEvent>(RESPONSE_FIELDS[3]) { objectReader ->
                    SubmitTrackingEvent.invoke(objectReader)
                }
                val clickTrackingEvent = reader.readObject<ClickTrackingEvent>(RESPONSE_FIELDS[4]) { objectReader ->
                    ClickTrackingEvent.invoke(objectReader)
                }
                return PrimaryAction(__typename, actionLabelString, actionVariant, submitTrackingEvent,
                        clickTrackingEvent)
            }
        }
    }

    /**
     * Unlike the other two action types, the click tracking value here is a nullable plain String,
     * not an object with a name, so it is read and written as a scalar.
     */
    public class ReceiptAction(
        public val __typename: String,
        public val actionLabelString: String,
        public val actionVariant: String,
        public val clickTrackingEventName: String?
    ) {
        /**
         * Writes the three required strings and the nullable event name at indexes 0 to 3.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], actionLabelString)
            writer.writeString(RESPONSE_FIELDS[2], actionVariant)
            // clickTrackingEventName may be null and is passed to writeString as is.
            writer.writeString(RESPONSE_FIELDS[3], clickTrackingEventName)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReceiptAction) return false
            if (__typename != other.__typename) return false
            if (actionLabelString != other.actionLabelString) return false
            if (actionVariant != other.actionVariant) return false
            if (clickTrackingEventName != other.clickTrackingEventName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + actionLabelString.hashCode()
            result = 31 * result + actionVariant.hashCode()
            result = 31 * result + (clickTrackingEventName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "ReceiptAction(__typename=$__typename, actionLabelString=$actionLabelString, actionVariant=$actionVariant, clickTrackingEventName=$clickTrackingEventName)"

        public companion object {
            /**
             * The last entry is a forString with optional true, which matches the String?
             * property.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "actionLabelString", "actionLabelString",
                    null, false, null
                ), ResponseField.forString(
                    "actionVariant", "actionVariant", null, false,
                    null
                ), ResponseField.forString(
                    "clickTrackingEventName",
                    "clickTrackingEventName", null, true, null
                )
            )

            public operator fun invoke(reader: ResponseReader): ReceiptAction {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val actionLabelString = reader.readString(RESPONSE_FIELDS[1])!!
                val actionVariant = reader.readString(RESPONSE_FIELDS[2])!!
                // No !! here: a null clickTrackingEventName becomes a null property instead of a
                // failure.
                val clickTrackingEventName = reader.readString(RESPONSE_FIELDS[3])
                return ReceiptAction(__typename, actionLabelString, actionVariant, clickTrackingEventName)
            }
        }
    }

    /**
     * Built from each non-null entry of returnActions. Its events use ClickTrackingEvent1 and
     * SubmitTrackingEvent1, separate classes with the same shape as PrimaryAction's, so instances
     * of the two pairs never compare equal even with identical fields.
     */
    public class ReturnAction(
        public val __typename: String,
        public val actionLabelString: String,
        public val actionVariant: String,
        public val clickTrackingEvent: ClickTrackingEvent1?,
        public val submitTrackingEvent: SubmitTrackingEvent1?
    ) {
        /**
         * Click is written at index 3 and submit at index 4, the opposite of PrimaryAction,
         * matching this class's RESPONSE_FIELDS.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], actionLabelString)
            writer.writeString(RESPONSE_FIELDS[2], actionVariant)
            writer.writeObject(RESPONSE_FIELDS[3], clickTrackingEvent?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[4], submitTrackingEvent?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReturnAction) return false
            if (__typename != other.__typename) return false
            if (actionLabelString != other.actionLabelString) return false
            if (actionVariant != other.actionVariant) return false
            if (clickTrackingEvent != other.clickTrackingEvent) return false
            if (submitTrackingEvent != other.submitTrackingEvent) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + actionLabelString.hashCode()
            result = 31 * result + actionVariant.hashCode()
            result = 31 * result + (clickTrackingEvent?.hashCode() ?: 0)
            result = 31 * result + (submitTrackingEvent?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "ReturnAction(__typename=$__typename, actionLabelString=$actionLabelString, actionVariant=$actionVariant, clickTrackingEvent=$clickTrackingEvent, submitTrackingEvent=$submitTrackingEvent)"

        public companion object {
            /**
             * Index 3 is clickTrackingEvent and index 4 submitTrackingEvent, and both are optional
             * objects.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "actionLabelString", "actionLabelString",
                    null, false, null
                ), ResponseField.forString(
                    "actionVariant", "actionVariant", null, false,
                    null
                ), ResponseField.forObject(
                    "clickTrackingEvent",
                    "clickTrackingEvent", null, true, null
                ), ResponseField.forObject(
                    "submitTrackingEvent",
                    "submitTrackingEvent", null, true, null
                )
            )

            /**
             * Called once per non-null list element by the readList in
             * OrderIssuesReturnDetails.invoke; null elements never reach here.
             */
            public operator fun invoke(reader: ResponseReader): ReturnAction {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val actionLabelString = reader.readString(RESPONSE_FIELDS[1])!!
                val actionVariant = reader.readString(RESPONSE_FIELDS[2])!!
                // A null click event becomes a null property; a present one must carry both of its
                // strings.
                val clickTrackingEvent = reader.readObject<ClickTrackingEvent1>(RESPONSE_FIELDS[3]) { objectReader ->
                    ClickTrackingEvent1.invoke(objectReader)
                }
                val submitTrackingEvent = reader.readObject<SubmitTrackingEvent1>(RESPONSE_FIELDS[4]) { objectReader ->
                    SubmitTrackingEvent1.invoke(objectReader)
                }
                return ReturnAction(__typename, actionLabelString, actionVariant, clickTrackingEvent,
                        submitTrackingEvent)
            }
        }
    }

    /**
     * Four required strings and a required mainImage. The section is nullable in the parent, but
     * once present it must include the image object.
     */
    public class Confirmation(
        public val __typename: String,
        public val titleString: String,
        public val returnByString: String,
        public val descriptionString: String,
        public val buttonTextString: String,
        public val mainImage: MainImage
    ) {
        /**
         * mainImage is non-null, so its marshaller is called directly, without a safe call.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], titleString)
            writer.writeString(RESPONSE_FIELDS[2], returnByString)
            writer.writeString(RESPONSE_FIELDS[3], descriptionString)
            writer.writeString(RESPONSE_FIELDS[4], buttonTextString)
            writer.writeObject(RESPONSE_FIELDS[5], mainImage.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Confirmation) return false
            if (__typename != other.__typename) return false
            if (titleString != other.titleString) return false
            if (returnByString != other.returnByString) return false
            if (descriptionString != other.descriptionString) return false
            if (buttonTextString != other.buttonTextString) return false
            if (mainImage != other.mainImage) return false
            return true
        }

        /**
         * Every property is required, so no field falls back to 0; the image's own hash is folded
         * in last.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + titleString.hashCode()
            result = 31 * result + returnByString.hashCode()
            result = 31 * result + descriptionString.hashCode()
            result = 31 * result + buttonTextString.hashCode()
            result = 31 * result + mainImage.hashCode()
            return result
        }

        override fun toString(): String =
                "Confirmation(__typename=$__typename, titleString=$titleString, returnByString=$returnByString, descriptionString=$descriptionString, buttonTextString=$buttonTextString, mainImage=$mainImage)"

        public companion object {
            /**
             * Optional is false for all six entries, including the mainImage object at index 5.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null),
                ResponseField.forString("returnByString", "returnByString", null, false,
                        null),
                ResponseField.forString("descriptionString", "descriptionString",
                        null, false, null),
                ResponseField.forString("buttonTextString", "buttonTextString", null, false,
                        null),
                ResponseField.forObject("mainImage", "mainImage", null, false, null)
            )

            /**
             * Reads the four strings and then the image; any null among them throws.
             */
            public operator fun invoke(reader: ResponseReader): Confirmation {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val titleString = reader.readString(RESPONSE_FIELDS[1])!!
                val returnByString = reader.readString(RESPONSE_FIELDS[2])!!
                val descriptionString = reader.readString(RESPONSE_FIELDS[3])!!
                val buttonTextString = reader.readString(RESPONSE_FIELDS[4])!!
                // The !! here rejects a confirmation whose mainImage is null, even though the
                // confirmation itself is optional.
                val mainImage = reader.readObject<MainImage>(RESPONSE_FIELDS[5]) { objectReader ->
                    MainImage.invoke(objectReader)
                }!!
                return Confirmation(__typename, titleString, returnByString, descriptionString, buttonTextString,
                        mainImage)
            }
        }
    }

    /**
     * Four required text fields: a header, a body and the texts for the two buttons.
     */
    public class CancelModal(
        public val __typename: String,
        public val headerString: String,
        public val bodyString: String,
        public val affirmButtonTextString: String,
        public val rejectButtonTextString: String
    ) {
        /**
         * Writes the four strings after __typename at indexes 1 to 4.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], headerString)
            writer.writeString(RESPONSE_FIELDS[2], bodyString)
            writer.writeString(RESPONSE_FIELDS[3], affirmButtonTextString)
            writer.writeString(RESPONSE_FIELDS[4], rejectButtonTextString)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CancelModal) return false
            if (__typename != other.__typename) return false
            if (headerString != other.headerString) return false
            if (bodyString != other.bodyString) return false
            if (affirmButtonTextString != other.affirmButtonTextString) return false
            if (rejectButtonTextString != other.rejectButtonTextString) return false
            return true
        }

        /**
         * All five strings are required, so the hash is a plain fold of five string hashes with
         * factor 31.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + headerString.hashCode()
            result = 31 * result + bodyString.hashCode()
            result = 31 * result + affirmButtonTextString.hashCode()
            result = 31 * result + rejectButtonTextString.hashCode()
            return result
        }

        override fun toString(): String =
                "CancelModal(__typename=$__typename, headerString=$headerString, bodyString=$bodyString, affirmButtonTextString=$affirmButtonTextString, rejectButtonTextString=$rejectButtonTextString)"

        public companion object {
            /**
             * Five required string entries, in the order invoke and marshaller index them.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerString", "headerString", null, false, null),
                ResponseField.forString("bodyString", "bodyString", null, false, null),
                ResponseField.forString(
                    "affirmButtonTextString",
                    "affirmButtonTextString", null, false, null
                ),
                ResponseField.forString(
                    "rejectButtonTextString",
                    "rejectButtonTextString", null, false, null
                )
            )

            /**
             * Reads all five with !!; a cancelModal missing either button text fails the parse.
             */
            public operator fun invoke(reader: ResponseReader): CancelModal {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val headerString = reader.readString(RESPONSE_FIELDS[1])!!
                val bodyString = reader.readString(RESPONSE_FIELDS[2])!!
                val affirmButtonTextString = reader.readString(RESPONSE_FIELDS[3])!!
                val rejectButtonTextString = reader.readString(RESPONSE_FIELDS[4])!!
                return CancelModal(__typename, headerString, bodyString, affirmButtonTextString,
                        rejectButtonTextString)
            }
        }
    }

    /**
     * Holds the url as a plain String exactly as received; nothing here checks its format.
     */
    public class MainImage(
        public val __typename: String,
        public val url: String
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], url)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MainImage) return false
            if (__typename != other.__typename) return false
            if (url != other.url) return false
            return true
        }

        /**
         * Example: with __typename "A" and url "B", whose hashes are 65 and 66, the result is 31 *
         * 65 + 66 = 2081.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        /**
         * Prints the url as is, so logging a Confirmation shows the image address.
         */
        override fun toString(): String = "MainImage(__typename=$__typename, url=$url)"

        public companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null)
            )

            /**
             * Both fields are forced, so an image object without a url cannot be built.
             */
            public operator fun invoke(reader: ResponseReader): MainImage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val url = reader.readString(RESPONSE_FIELDS[1])!!
                return MainImage(__typename, url)
            }
        }
    }

    /**
     * ReturnAction refers to this type for its submitTrackingEvent; it has the same fields as
     * SubmitTrackingEvent but is a distinct class.
     */
    public class SubmitTrackingEvent1(
        public val __typename: String,
        public val name: String
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
        }

        /**
         * The type check uses SubmitTrackingEvent1 exactly, so a SubmitTrackingEvent with the same
         * name is not equal to it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubmitTrackingEvent1) return false
            if (__typename != other.__typename) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String =
                "SubmitTrackingEvent1(__typename=$__typename, name=$name)"

        public companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * Both strings are required; a present event without a name fails the parse.
             */
            public operator fun invoke(reader: ResponseReader): SubmitTrackingEvent1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                return SubmitTrackingEvent1(__typename, name)
            }
        }
    }

    /**
     * ReturnAction refers to this type for its clickTrackingEvent; it mirrors ClickTrackingEvent
     * but is a separate class.
     */
    public class ClickTrackingEvent1(
        public val __typename: String,
        public val name: String
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
        }

        /**
         * Equality needs the same class and the same two strings; ClickTrackingEvent instances
         * never match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClickTrackingEvent1) return false
            if (__typename != other.__typename) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String =
                "ClickTrackingEvent1(__typename=$__typename, name=$name)"

        public companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * A null name here throws, even though the event itself is optional in ReturnAction.
             */
            public operator fun invoke(reader: ResponseReader): ClickTrackingEvent1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                return ClickTrackingEvent1(__typename, name)
            }
        }
    }

    /**
     * PrimaryAction refers to this type for its submitTrackingEvent; both fields are required once
     * the event is present.
     */
    public class SubmitTrackingEvent(
        public val __typename: String,
        public val name: String
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubmitTrackingEvent) return false
            if (__typename != other.__typename) return false
            if (name != other.name) return false
            return true
        }

        /**
         * Same fold as the other two-field classes: 31 times the __typename hash plus the name
         * hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String =
                "SubmitTrackingEvent(__typename=$__typename, name=$name)"

        public companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * Forces __typename and name, in the order of RESPONSE_FIELDS.
             */
            public operator fun invoke(reader: ResponseReader): SubmitTrackingEvent {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                return SubmitTrackingEvent(__typename, name)
            }
        }
    }

    /**
     * PrimaryAction refers to this type for its clickTrackingEvent; its shape is identical to
     * ClickTrackingEvent1, yet the two are never equal.
     */
    public class ClickTrackingEvent(
        public val __typename: String,
        public val name: String
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClickTrackingEvent) return false
            if (__typename != other.__typename) return false
            if (name != other.name) return false
            return true
        }

        /**
         * Two required fields, so the hash is 31 times the __typename hash plus the name hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String =
                "ClickTrackingEvent(__typename=$__typename, name=$name)"

        public companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * Both reads are forced; a click event with a null name cannot be built.
             */
            public operator fun invoke(reader: ResponseReader): ClickTrackingEvent {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                return ClickTrackingEvent(__typename, name)
            }
        }
    }

    /**
     * One element of Header.disclaimerTextReturnReasons; it is built only for non-null entries of
     * that list.
     */
    public class DisclaimerTextReturnReason(
        public val __typename: String,
        public val valueString: String
    ) {
        /**
         * Writes both strings; Header's list writer calls this once per non-null element.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], valueString)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisclaimerTextReturnReason) return false
            if (__typename != other.__typename) return false
            if (valueString != other.valueString) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + valueString.hashCode()
            return result
        }

        override fun toString(): String =
                "DisclaimerTextReturnReason(__typename=$__typename, valueString=$valueString)"

        public companion object {
            /**
             * Two required strings at indexes 0 and 1.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("valueString", "valueString", null, false, null)
            )

            /**
             * A reason whose valueString is null throws here and stops the parse of the whole
             * response.
             */
            public operator fun invoke(reader: ResponseReader): DisclaimerTextReturnReason {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val valueString = reader.readString(RESPONSE_FIELDS[1])!!
                return DisclaimerTextReturnReason(__typename, valueString)
            }
        }
    }
}
