/*
 * Defines a GraphQL query with no variables that fetches the pickup chooser confirmation modal
 * layout, together with the model classes its response maps into. To build a request, Apollo asks
 * the query for its name, document and id. The result is read back through responseFieldMapper,
 * which starts at Data and descends via the reader objects into ViewLayout,
 * PickupChooserConfirmationModal and its three optional children. Data.marshaller goes the other
 * way, through the marshaller classes. Each nested class owns a RESPONSE_FIELDS array that readers
 * and marshallers address by index, so the array order, the query text and those indexes must
 * agree.
 */
package com.instacart.client.infotray

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Implements both Query and ICApolloOperation with Data as the raw and the wrapped result type.
 * That is why wrapData can return its argument unchanged.
 */
class PickupChooserConfirmationModalLayoutQuery : Query<PickupChooserConfirmationModalLayoutQuery.Data, PickupChooserConfirmationModalLayoutQuery.Data, Operation.Variables>, ICApolloOperation<PickupChooserConfirmationModalLayoutQuery.Data, PickupChooserConfirmationModalLayoutQuery.Data, Operation.Variables> {
    constructor() : super()

    /**
     * Delegates body building to OperationRequestBodyComposer, passing both flags and the scalar
     * adapters through untouched. What the body contains is therefore decided by the composer and
     * the caller.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the shared instance held in the companion rather than creating one per call.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns the document that the companion minifies once, so every call yields the same string.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            /**
             * Reads viewLayout with DataViewLayoutReader. The !! throws NullPointerException if
             * the result is null, so a response without viewLayout fails to map instead of
             * producing a Data with no layout.
             */
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader.readObject(Data.RESPONSE_FIELDS[0], DataViewLayoutReader)!!)
            }
        }
    }

    /**
     * The query declares no variables, so the shared empty set is returned and the request carries
     * no arguments.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * No wrapping takes place: the raw Data is already the result type, and a null input comes
     * back as null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * A fixed string returned on every call. Nothing here derives it from QUERY_DOCUMENT, so
     * editing the query text leaves this value unchanged.
     */
    override fun operationId(): String {
        return "2e36ebc0559e04ef3ce9fb8d6a30a0721fcfeef13650ac3abaf350f8d408df2f"
    }

    /**
     * Data from the response after executing this GraphQL operation
     */
    class Data(
            val viewLayout: ViewLayout
    ) : Operation.Data {
        /**
         * Builds a marshaller that writes viewLayout through ViewLayoutMarshaller, mirroring the
         * mapper above so a Data can be written back in the same field layout.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // this@Data is required because a plain this inside the anonymous object would
                    // refer to the marshaller itself.
                    writer.writeObject(RESPONSE_FIELDS[0], ViewLayoutMarshaller(this@Data.viewLayout))
                }
            }
        }

        /**
         * Produces Data(viewLayout=...), which nests the toString of every child model down to the
         * tracking events.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("Data(")
            builder.append("viewLayout=").append(viewLayout).append(")")
            return builder.toString()
        }

        /**
         * Equality compares the single viewLayout, so it cascades through each nested class's
         * equals down to the tracking event properties.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val that: Data = other
            return (this.viewLayout == that.viewLayout)
        }

        override fun hashCode(): Int {
            return viewLayout.hashCode()
        }

        companion object {
            /**
             * Index 0 is shared by the mapper and the marshaller. The false argument marks
             * viewLayout as non-optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
            )
        }
    }

    /**
     * Holds the root viewLayout object: its GraphQL type name and the required pickup chooser
     * modal.
     */
    class ViewLayout(
            val __typename: String,
            val pickupChooserConfirmationModal: PickupChooserConfirmationModal
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("ViewLayout(")
            builder.append("__typename=").append(__typename).append(", ")
            builder.append("pickupChooserConfirmationModal=").append(pickupChooserConfirmationModal).append(")")
            return builder.toString()
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is ViewLayout) {
                return false
            }
            val that: ViewLayout = other
            return (this.__typename == that.__typename) && (this.pickupChooserConfirmationModal == that.pickupChooserConfirmationModal)
        }

        override fun hashCode(): Int {
            // Combines field hashes with the multiplier 31. For a type name hash of 2 and a modal
            // hash of 5, the result is 2 * 31 + 5 = 67. Int overflow wraps around silently.
            var result = __typename.hashCode()
            result = result * 31 + pickupChooserConfirmationModal.hashCode()
            return result
        }

        companion object {
            /**
             * DataViewLayoutReader and ViewLayoutMarshaller read index 0 as __typename and index 1
             * as the modal, so these two entries must keep their order.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pickupChooserConfirmationModal", "pickupChooserConfirmationModal", null, false, null)
            )
        }
    }

    /**
     * Groups the three parts of the confirmation dialog. Each is nullable and is null whenever the
     * response leaves it out, so code using them has to check each one.
     */
    class PickupChooserConfirmationModal(
            val __typename: String,
            val confirmationModal: ConfirmationModal?,
            val confirmAction: ConfirmAction?,
            val dismissAction: DismissAction?
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("PickupChooserConfirmationModal(")
            builder.append("__typename=").append(__typename).append(", ")
            builder.append("confirmationModal=").append(confirmationModal).append(", ")
            builder.append("confirmAction=").append(confirmAction).append(", ")
            builder.append("dismissAction=").append(dismissAction).append(")")
            return builder.toString()
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is PickupChooserConfirmationModal) {
                return false
            }
            val that: PickupChooserConfirmationModal = other
            // Kotlin's == on nullable values treats two nulls as equal. Two modals that both lack,
            // say, a dismiss action can therefore still be equal.
            return (this.__typename == that.__typename) && (this.confirmationModal == that.confirmationModal) && (this.confirmAction == that.confirmAction) && (this.dismissAction == that.dismissAction)
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // A null child adds 0. With a __typename hash of 3 and all children absent, the result
            // is ((3 * 31 + 0) * 31 + 0) * 31 + 0 = 89373.
            result = result * 31 + (confirmationModal?.hashCode() ?: 0)
            result = result * 31 + (confirmAction?.hashCode() ?: 0)
            result = result * 31 + (dismissAction?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * The true argument on the three object fields marks them optional, which is why
             * ViewLayoutPickupChooserConfirmationModalReader reads them without !!. The order 0 to
             * 3 is shared with that reader and with PickupChooserConfirmationModalMarshaller.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("confirmationModal", "confirmationModal", null, true, null),
                ResponseField.forObject("confirmAction", "confirmAction", null, true, null),
                ResponseField.forObject("dismissAction", "dismissAction", null, true, null)
            )
        }
    }

    /**
     * Holds the dialog text, with title and body required. It also carries an optional view event
     * that ConfirmationModalViewTrackingEventReader fills when the response includes one.
     */
    class ConfirmationModal(
            val __typename: String,
            val titleString: String,
            val bodyString: String,
            val viewTrackingEvent: ViewTrackingEvent?
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("ConfirmationModal(")
            builder.append("__typename=").append(__typename).append(", ")
            builder.append("titleString=").append(titleString).append(", ")
            builder.append("bodyString=").append(bodyString).append(", ")
            builder.append("viewTrackingEvent=").append(viewTrackingEvent).append(")")
            return builder.toString()
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is ConfirmationModal) {
                return false
            }
            val that: ConfirmationModal = other
            return (this.__typename == that.__typename) && (this.titleString == that.titleString) && (this.bodyString == that.bodyString) && (this.viewTrackingEvent == that.viewTrackingEvent)
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + titleString.hashCode()
            result = result * 31 + bodyString.hashCode()
            // A missing view event contributes 0, so the hash then depends only on the three
            // strings.
            result = result * 31 + (viewTrackingEvent?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * Fixed positions: 0 is the type name, 1 the title, 2 the body and 3
             * viewTrackingEvent. PickupChooserConfirmationModalConfirmationModalReader and
             * ConfirmationModalMarshaller both rely on them, and only index 3 is optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null),
                ResponseField.forString("bodyString", "bodyString", null, false, null),
                ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, emptyList<ResponseField.Condition>())
            )
        }
    }

    /**
     * The tracking event attached to the modal's view. properties holds the JSON custom scalar as
     * ICGraphQLMapWrapper, and equals and hashCode depend on that wrapper's own equality.
     */
    class ViewTrackingEvent(
            val __typename: String,
            val name: String,
            val properties: ICGraphQLMapWrapper
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("ViewTrackingEvent(")
            builder.append("__typename=").append(__typename).append(", ")
            builder.append("name=").append(name).append(", ")
            builder.append("properties=").append(properties).append(")")
            return builder.toString()
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is ViewTrackingEvent) {
                return false
            }
            val that: ViewTrackingEvent = other
            return (this.__typename == that.__typename) && (this.name == that.name) && (this.properties == that.properties)
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + name.hashCode()
            result = result * 31 + properties.hashCode()
            return result
        }

        companion object {
            /**
             * Index 2 is created with forCustomType and CustomType.JSON, which lets readers and
             * marshallers cast it to ResponseField.CustomTypeField. Declaring it as a plain string
             * field would make those casts throw ClassCastException.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("properties", "properties", null, false, CustomType.JSON, emptyList<ResponseField.Condition>())
            )
        }
    }

    /**
     * The confirm button: required label and variant strings, plus an optional ClickTrackingEvent
     * read by ConfirmActionClickTrackingEventReader.
     */
    class ConfirmAction(
            val __typename: String,
            val actionLabelString: String,
            val actionVariant: String,
            val clickTrackingEvent: ClickTrackingEvent?
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("ConfirmAction(")
            builder.append("__typename=").append(__typename).append(", ")
            builder.append("actionLabelString=").append(actionLabelString).append(", ")
            builder.append("actionVariant=").append(actionVariant).append(", ")
            builder.append("clickTrackingEvent=").append(clickTrackingEvent).append(")")
            return builder.toString()
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is ConfirmAction) {
                return false
            }
            val that: ConfirmAction = other
            return (this.__typename == that.__typename) && (this.actionLabelString == that.actionLabelString) && (this.actionVariant == that.actionVariant) && (this.clickTrackingEvent == that.clickTrackingEvent)
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + actionLabelString.hashCode()
            result = result * 31 + actionVariant.hashCode()
            result = result * 31 + (clickTrackingEvent?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * PickupChooserConfirmationModalConfirmActionReader and ConfirmActionMarshaller
             * address these entries by index. Index 3 is optional, so the click event may be
             * absent.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("actionLabelString", "actionLabelString", null, false, null),
                ResponseField.forString("actionVariant", "actionVariant", null, false, null),
                ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, emptyList<ResponseField.Condition>())
            )
        }
    }

    /**
     * The click event for the confirm action. Its fields match ClickTrackingEvent1 exactly, yet an
     * instance never equals a ClickTrackingEvent1, because equals checks the exact type with !is.
     */
    class ClickTrackingEvent(
            val __typename: String,
            val name: String,
            val properties: ICGraphQLMapWrapper
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("ClickTrackingEvent(")
            builder.append("__typename=").append(__typename).append(", ")
            builder.append("name=").append(name).append(", ")
            builder.append("properties=").append(properties).append(")")
            return builder.toString()
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is ClickTrackingEvent) {
                return false
            }
            val that: ClickTrackingEvent = other
            return (this.__typename == that.__typename) && (this.name == that.name) && (this.properties == that.properties)
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + name.hashCode()
            result = result * 31 + properties.hashCode()
            return result
        }

        companion object {
            /**
             * The same three entries as ViewTrackingEvent's array.
             * ConfirmActionClickTrackingEventReader and ClickTrackingEventMarshaller cast index 2
             * to CustomTypeField.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("properties", "properties", null, false, CustomType.JSON, emptyList<ResponseField.Condition>())
            )
        }
    }

    /**
     * The dismiss button, shaped like ConfirmAction but typed with ClickTrackingEvent1. Its event
     * must therefore go through DismissActionClickTrackingEventReader and
     * DismissClickTrackingEventMarshaller.
     */
    class DismissAction(
            val __typename: String,
            val actionLabelString: String,
            val actionVariant: String,
            val clickTrackingEvent: ClickTrackingEvent1?
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("DismissAction(")
            builder.append("__typename=").append(__typename).append(", ")
            builder.append("actionLabelString=").append(actionLabelString).append(", ")
            builder.append("actionVariant=").append(actionVariant).append(", ")
            builder.append("clickTrackingEvent=").append(clickTrackingEvent).append(")")
            return builder.toString()
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is DismissAction) {
                return false
            }
            val that: DismissAction = other
            return (this.__typename == that.__typename) && (this.actionLabelString == that.actionLabelString) && (this.actionVariant == that.actionVariant) && (this.clickTrackingEvent == that.clickTrackingEvent)
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + actionLabelString.hashCode()
            result = result * 31 + actionVariant.hashCode()
            result = result * 31 + (clickTrackingEvent?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * The index order is shared with PickupChooserConfirmationModalDismissActionReader and
             * DismissActionMarshaller. Only clickTrackingEvent is optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("actionLabelString", "actionLabelString", null, false, null),
                ResponseField.forString("actionVariant", "actionVariant", null, false, null),
                ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, emptyList<ResponseField.Condition>())
            )
        }
    }

    /**
     * The click event for the dismiss action. It is a distinct class from ClickTrackingEvent even
     * though the fields match, so the compiler rejects placing a ConfirmAction's event into a
     * DismissAction.
     */
    class ClickTrackingEvent1(
            val __typename: String,
            val name: String,
            val properties: ICGraphQLMapWrapper
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("ClickTrackingEvent1(")
            builder.append("__typename=").append(__typename).append(", ")
            builder.append("name=").append(name).append(", ")
            builder.append("properties=").append(properties).append(")")
            return builder.toString()
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is ClickTrackingEvent1) {
                return false
            }
            val that: ClickTrackingEvent1 = other
            return (this.__typename == that.__typename) && (this.name == that.name) && (this.properties == that.properties)
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + name.hashCode()
            result = result * 31 + properties.hashCode()
            return result
        }

        companion object {
            /**
             * properties at index 2 is a required JSON custom scalar, so a null value makes
             * DismissActionClickTrackingEventReader throw at its !!.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("properties", "properties", null, false, CustomType.JSON, emptyList<ResponseField.Condition>())
            )
        }
    }

    companion object {
        /**
         * The query text is minified once, when the companion is first initialized. Its selection
         * sets must name the same fields, in the same nesting, as the RESPONSE_FIELDS arrays,
         * because the readers look values up only by the names declared there.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query PickupChooserConfirmationModalLayout {
  viewLayout {
    __typename
    pickupChooserConfirmationModal {
      __typename
      confirmationModal {
        __typename
        titleString
        bodyString
        viewTrackingEvent {
          __typename
          name
          properties
        }
      }
      confirmAction {
        __typename
        actionLabelString
        actionVariant
        clickTrackingEvent {
          __typename
          name
          properties
        }
      }
      dismissAction {
        __typename
        actionLabelString
        actionVariant
        clickTrackingEvent {
          __typename
          name
          properties
        }
      }
    }
  }
}""")
        /**
         * A single shared OperationName whose name() matches the operation name declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PickupChooserConfirmationModalLayout"
            }
        }
    }
}
