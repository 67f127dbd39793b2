/*
 * Describes one GraphQL query for a retailer's service options and turns its JSON response into
 * typed Kotlin objects and back. The outer class holds six inputs. Its variables object exposes
 * them both as a map and through an input marshaller, and it leaves out any optional Input that is
 * not defined. responseFieldMapper builds Data, which reads getServiceOptions and then descends
 * through the nested classes. Each nested class pairs a RESPONSE_FIELDS table with an invoke that
 * reads those fields and a marshaller that writes them back. Every type defines value equality,
 * hashing and toString by hand.
 */
package com.instacart.client.serviceoptions

import com.instacart.client.apollo.ICApolloOperation

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.AvailabilityCartContext
import com.instacart.client.graphql.core.type.AvailabilityGroupingType
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.Service
import com.instacart.client.graphql.core.type.ViewColor
import okio.ByteString

/**
 * Query object for one request. retailerId, cartContext and serviceType are always sent, while
 * addressId, retailerLocationId and groupBy are Input wrappers that can be left out of the request
 * entirely. It implements both Query and ICApolloOperation with the same three type arguments. The
 * raw and wrapped data types are the same Data class, so wrapData has nothing to convert. Two
 * instances with equal inputs compare equal and hash alike.
 */
class ServiceOptionsQuery(
        retailerId: String,
        addressId: Input<String>,
        retailerLocationId: Input<String>,
        cartContext: AvailabilityCartContext,
        serviceType: Service,
        groupBy: Input<AvailabilityGroupingType>
) : Query<ServiceOptionsQuery.Data, ServiceOptionsQuery.Data, Operation.Variables>, ICApolloOperation<ServiceOptionsQuery.Data, ServiceOptionsQuery.Data, Operation.Variables> {
    /**
     * Required ID variable; both variable views include it whatever the other inputs hold.
     */
    val retailerId: String
    /**
     * Optional ID variable. When the wrapper is not defined, the key is left out of both the map
     * and the marshalled input. When it is defined but holds null, an explicit null is sent
     * instead.
     */
    val addressId: Input<String>
    /**
     * Declared as the query variable retailerLocationId, but the document and Data.RESPONSE_FIELDS
     * pass it to the field argument explicitRetailerLocationId, so a rename on either side must
     * keep that mapping.
     */
    val retailerLocationId: Input<String>
    /**
     * Input object. The map view stores the object itself, while the marshaller writes it as a
     * nested object through cartContext.marshaller().
     */
    val cartContext: AvailabilityCartContext
    /**
     * Required enum. Only its rawValue string reaches the marshalled input, while the map view
     * keeps the enum instance.
     */
    val serviceType: Service
    /**
     * Optional grouping enum, handled like addressId. It is omitted when undefined, sent as its
     * rawValue when defined and non-null, and sent as null when defined with a null value.
     */
    val groupBy: Input<AvailabilityGroupingType>

    @Transient
    private val variables: Operation.Variables =
            object : Operation.Variables() {
                // Builds a fresh map from the current fields on every call. Example: with
                // addressId undefined, retailerLocationId defined as "7" and groupBy undefined,
                // the map holds retailerId, retailerLocationId, cartContext and serviceType, and
                // has no addressId key.
                override fun valueMap(): Map<String, Any?> {
                    // LinkedHashMap keeps insertion order, so keys come out as retailerId,
                    // addressId, retailerLocationId, cartContext, serviceType, groupBy, skipping
                    // any undefined optional.
                    val result: MutableMap<String, Any?> = LinkedHashMap()
                    result["retailerId"] = this@ServiceOptionsQuery.retailerId
                    // Testing defined rather than the value is what separates an omitted variable
                    // from an explicit null. A value != null test would drop defined nulls.
                    if (this@ServiceOptionsQuery.addressId.defined) {
                        result["addressId"] = this@ServiceOptionsQuery.addressId.value
                    }
                    if (this@ServiceOptionsQuery.retailerLocationId.defined) {
                        result["retailerLocationId"] = this@ServiceOptionsQuery.retailerLocationId.value
                    }
                    // Map values are raw Kotlin objects: the input object and the enum go in
                    // unconverted. The marshaller below instead writes rawValue strings and a
                    // nested object.
                    result["cartContext"] = this@ServiceOptionsQuery.cartContext
                    result["serviceType"] = this@ServiceOptionsQuery.serviceType
                    if (this@ServiceOptionsQuery.groupBy.defined) {
                        result["groupBy"] = this@ServiceOptionsQuery.groupBy.value
                    }
                    return result
                }

                // Writes the same variables as valueMap, in the same order and with the same
                // defined checks, but in wire form through the InputFieldWriter. Both methods must
                // change together when a variable is added, or the map and the request body will
                // disagree.
                override fun marshaller(): InputFieldMarshaller {
                    return object : InputFieldMarshaller {
                        override fun marshal(writer: InputFieldWriter) {
                            // The unqualified names resolve to the outer query's properties, the
                            // same ones the qualified this@ServiceOptionsQuery checks read.
                            writer.writeString("retailerId", retailerId)
                            if (this@ServiceOptionsQuery.addressId.defined) {
                                // Reached only when the wrapper is defined; a defined null value
                                // is written as a null string.
                                writer.writeString("addressId", addressId.value)
                            }
                            if (this@ServiceOptionsQuery.retailerLocationId.defined) {
                                writer.writeString("retailerLocationId", retailerLocationId.value)
                            }
                            // The input object supplies its own marshaller, so its fields are
                            // written inside a nested cartContext object rather than flattened
                            // into the variables.
                            writer.writeObject("cartContext", cartContext.marshaller())
                            // Enums go over the wire as their rawValue string, not their Kotlin
                            // constant name.
                            writer.writeString("serviceType", serviceType.rawValue)
                            if (this@ServiceOptionsQuery.groupBy.defined) {
                                // The value can be null even when defined. A null is passed
                                // through as null, and only a present value is cast to
                                // AvailabilityGroupingType to read its rawValue.
                                writer.writeString("groupBy", if (groupBy.value == null) null else (groupBy.value as AvailabilityGroupingType).rawValue)
                            }
                        }
                    }
                }
            }

    /**
     * Hands back the single variables object built at construction. Repeated calls share one
     * instance whose output follows the query's fields.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Builds the request body by passing this query, both flags and the scalar adapters unchanged
     * to OperationRequestBodyComposer.compose.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                scalarTypeAdapters)
    }

    /**
     * The response path starts here. The mapper gives the root ResponseReader to Data's invoke,
     * which reads getServiceOptions and calls each nested type's invoke down the tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> Data(reader) }
    }

    /**
     * Data is both the raw response type and the wrapped type, so it is returned unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Value equality over all six inputs. The Input wrappers are compared through their own equals
     * rather than by unwrapping them.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is ServiceOptionsQuery) {
            return this.retailerId == other.retailerId && this.addressId == other.addressId && this.retailerLocationId == other.retailerLocationId && this.cartContext == other.cartContext && this.serviceType == other.serviceType && this.groupBy == other.groupBy
        }
        return false
    }

    /**
     * 31-multiplier hash over the same six inputs that equals compares, so equal queries hash
     * alike. Example: if the six hashes were 1, 2, 3, 4, 5 and 6, the steps give 33, 1026, 31810,
     * 986115 and finally 30569571. With real string hashes the Int arithmetic wraps on overflow
     * without error.
     */
    override fun hashCode(): Int {
        var h = retailerId.hashCode()
        h *= 31
        h += addressId.hashCode()
        h *= 31
        h += retailerLocationId.hashCode()
        h *= 31
        h += cartContext.hashCode()
        h *= 31
        h += serviceType.hashCode()
        h *= 31
        h += groupBy.hashCode()
        return h
    }

    /**
     * Returns the fixed OPERATION_ID constant, so every instance reports the same id whatever its
     * variables hold.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the document that was minified once when the companion values were initialized, not
     * per call.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the shared OPERATION_NAME object, whose name() matches the operation name declared
     * in the query document.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Prints each Input wrapper through its own toString rather than unwrapping its value.
     */
    override fun toString(): String {
        return ("ServiceOptionsQuery(retailerId=" + retailerId + ", addressId=" + addressId + ", retailerLocationId=" + retailerLocationId + ", cartContext=" + cartContext + ", serviceType=" + serviceType + ", groupBy=" + groupBy + ")")
    }

    /**
     * Title entry for a sub-grouping: a required id and an optional title string. Each
     * ServiceOptionSubGrouping requires exactly one of these.
     */
    class ViewSection2(
            val __typename: String,
            val id: String,
            val subGroupingTitleString: String?
    ) {
        /**
         * Writes the three fields back in table order. The id goes through writeCustom because it
         * is declared as the custom ID scalar, which needs the CustomTypeField cast.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], subGroupingTitleString)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is ViewSection2) {
                return this.__typename == other.__typename && this.id == other.id && this.subGroupingTitleString == other.subGroupingTitleString
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += id.hashCode()
            h *= 31
            h += (subGroupingTitleString?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("ViewSection2(__typename=" + __typename + ", id=" + id + ", subGroupingTitleString=" + subGroupingTitleString + ")")
        }

        companion object {
            /**
             * Field table: __typename and id are non-optional and subGroupingTitleString is
             * optional (fourth argument true), matching the properties' Kotlin nullability. Adding
             * a field means updating this array, invoke, marshaller, equals, hashCode and toString
             * together.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("subGroupingTitleString", "subGroupingTitleString", null, true, null))

            /**
             * Reads each field by its index in RESPONSE_FIELDS and builds the object. A null for a
             * non-optional field throws a NullPointerException at its !! instead of producing a
             * partial object.
             */
            operator fun invoke(reader: ResponseReader): ViewSection2 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The ID scalar is read through readCustomType as a String, using whatever scalar
                // handling is set up for CustomType.ID.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val subGroupingTitleString = readString(RESPONSE_FIELDS[2])
                ViewSection2(__typename, id, subGroupingTitleString)
            }
        }
    }

    /**
     * One text chunk of the placement message. Unlike Section1 through Section5 it has no name,
     * because the query selects only __typename and content under messageStringFormatted.
     */
    class Section(
            val __typename: String,
            val content: String
    ) {
        /**
         * Writes __typename and then content as plain strings, following the two-entry table in
         * the companion.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], content)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is Section) {
                return this.__typename == other.__typename && this.content == other.content
            }
            return false
        }

        /**
         * Example: a __typename hash of 5 and a content hash of 7 give 5·31 + 7 = 162. Swapping
         * the two values gives 7·31 + 5 = 222, so field order affects the result.
         */
        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += content.hashCode()
            return h
        }

        override fun toString(): String {
            return ("Section(__typename=" + __typename + ", content=" + content + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("content", "content", null, false, null))

            /**
             * Both fields are required, so a response missing content fails here rather than
             * yielding a Section with a placeholder.
             */
            operator fun invoke(reader: ResponseReader): Section = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val content = readString(RESPONSE_FIELDS[1])!!
                Section(__typename, content)
            }
        }
    }

    /**
     * Formatted placement message as an ordered list of Section chunks. The list itself and each
     * entry are required.
     */
    class MessageStringFormatted(
            val __typename: String,
            val sections: List<Section>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes each Section through its own marshaller as a nested object inside the list.
            // The null-safe call only covers the lambda's nullable parameter; this non-null
            // property is always iterated.
            writer.writeList(RESPONSE_FIELDS[1], sections) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is MessageStringFormatted) {
                return this.__typename == other.__typename && this.sections == other.sections
            }
            return false
        }

        /**
         * sections contributes the List's own hashCode, which combines its elements' hashes in
         * order. The same chunks in another order usually hash differently.
         */
        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += sections.hashCode()
            return h
        }

        override fun toString(): String {
            return ("MessageStringFormatted(__typename=" + __typename + ", sections=" + sections + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forList("sections", "sections", null, false, emptyList()))

            operator fun invoke(reader: ResponseReader): MessageStringFormatted = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // readList yields a nullable list of nullable items. The first !! rejects a
                // missing list, and map { it!! } rejects any null entry, so one null chunk fails
                // the whole parse. An empty list passes and gives no sections.
                val sections = readList<Section>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Section> { objectReader -> Section(objectReader) }
                }!!.map { it!! }
                MessageStringFormatted(__typename, sections)
            }
        }
    }

    /**
     * View data for the placement: a required id, optional background and message colors, and an
     * optional formatted message.
     */
    class ViewSection(
            val __typename: String,
            val backgroundColor: ViewColor?,
            val id: String,
            val messageColor: ViewColor?,
            val messageStringFormatted: MessageStringFormatted?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Nullable enums are written as their rawValue string, or as null when unset, through
            // writeString.
            writer.writeString(RESPONSE_FIELDS[1], backgroundColor?.rawValue)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[3], messageColor?.rawValue)
            writer.writeObject(RESPONSE_FIELDS[4], messageStringFormatted?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is ViewSection) {
                return this.__typename == other.__typename && this.backgroundColor == other.backgroundColor && this.id == other.id && this.messageColor == other.messageColor && this.messageStringFormatted == other.messageStringFormatted
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += (backgroundColor?.hashCode() ?: 0)
            h *= 31
            h += id.hashCode()
            h *= 31
            h += (messageColor?.hashCode() ?: 0)
            h *= 31
            h += (messageStringFormatted?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("ViewSection(__typename=" + __typename + ", backgroundColor=" + backgroundColor + ", id=" + id + ", messageColor=" + messageColor + ", messageStringFormatted=" + messageStringFormatted + ")")
        }

        companion object {
            /**
             * The colors are declared with forEnum but are read and written as strings.
             * messageStringFormatted is an optional object field.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("backgroundColor", "backgroundColor", null, true, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forEnum("messageColor", "messageColor", null, true, null), ResponseField.forObject("messageStringFormatted", "messageStringFormatted", null, true, null))

            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A null color string stays null through ?.let. Only a present string is passed to
                // ViewColor.safeValueOf for conversion.
                val backgroundColor = readString(RESPONSE_FIELDS[1])?.let { ViewColor.safeValueOf(it) }
                val id = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val messageColor = readString(RESPONSE_FIELDS[3])?.let { ViewColor.safeValueOf(it) }
                // There is no !! here, so a missing message leaves the property null instead of
                // failing.
                val messageStringFormatted = readObject<MessageStringFormatted>(RESPONSE_FIELDS[4]) { objectReader ->
                    MessageStringFormatted(objectReader)
                }
                ViewSection(__typename, backgroundColor, id, messageColor, messageStringFormatted)
            }
        }
    }

    /**
     * Wrapper around the placement's required view section.
     */
    class Placement(
            val __typename: String,
            val viewSection: ViewSection
    ) {
        /**
         * Nests the view section as its own object under viewSection by delegating to
         * ViewSection.marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is Placement) {
                return this.__typename == other.__typename && this.viewSection == other.viewSection
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += viewSection.hashCode()
            return h
        }

        override fun toString(): String {
            return ("Placement(__typename=" + __typename + ", viewSection=" + viewSection + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forObject("viewSection", "viewSection", null, false, emptyList()))

            operator fun invoke(reader: ResponseReader): Placement = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The view section is required, so a placement object without one throws here and
                // stops the parse of the whole result.
                val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[1]) { objectReader ->
                    ViewSection(objectReader)
                }!!
                Placement(__typename, viewSection)
            }
        }
    }

    /**
     * First formatted message line of a grouping's view section: a required list of Section1
     * chunks.
     */
    class GroupingMessageLine1StringFormatted(
            val __typename: String,
            val sections: List<Section1>
    ) {
        /**
         * Each chunk is written as a nested object inside the list, the same shape the reader
         * expects under sections.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], sections) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is GroupingMessageLine1StringFormatted) {
                return this.__typename == other.__typename && this.sections == other.sections
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += sections.hashCode()
            return h
        }

        override fun toString(): String {
            return ("GroupingMessageLine1StringFormatted(__typename=" + __typename + ", sections=" + sections + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forList("sections", "sections", null, false, emptyList()))

            /**
             * Strict like the other formatted types: the list and every entry must be present,
             * while each entry's own name may be null.
             */
            operator fun invoke(reader: ResponseReader): GroupingMessageLine1StringFormatted = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val sections = readList<Section1>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Section1> { objectReader -> Section1(objectReader) }
                }!!.map { it!! }
                GroupingMessageLine1StringFormatted(__typename, sections)
            }
        }
    }

    /**
     * Text chunk with required content and an optional name. Section2 through Section5 have the
     * same shape but are separate types, and equals checks the exact class, so a Section1 never
     * equals a Section2 with the same values.
     */
    class Section1(
            val __typename: String,
            val content: String,
            val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], content)
            writer.writeString(RESPONSE_FIELDS[2], name)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is Section1) {
                return this.__typename == other.__typename && this.content == other.content && this.name == other.name
            }
            return false
        }

        /**
         * Example: with a __typename hash of 2, a content hash of 3 and a null name, h = (2·31 +
         * 3)·31 + 0 = 2015. A null name adds zero rather than failing.
         */
        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += content.hashCode()
            h *= 31
            h += (name?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("Section1(__typename=" + __typename + ", content=" + content + ", name=" + name + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("content", "content", null, false, null), ResponseField.forString("name", "name", null, true, null))

            operator fun invoke(reader: ResponseReader): Section1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val content = readString(RESPONSE_FIELDS[1])!!
                // name is the only optional field here, so it is read without !!.
                val name = readString(RESPONSE_FIELDS[2])
                Section1(__typename, content, name)
            }
        }
    }

    /**
     * Second formatted message line, built like the first but holding Section2 chunks.
     */
    class GroupingMessageLine2StringFormatted(
            val __typename: String,
            val sections: List<Section2>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], sections) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is GroupingMessageLine2StringFormatted) {
                return this.__typename == other.__typename && this.sections == other.sections
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += sections.hashCode()
            return h
        }

        override fun toString(): String {
            return ("GroupingMessageLine2StringFormatted(__typename=" + __typename + ", sections=" + sections + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forList("sections", "sections", null, false, emptyList()))

            operator fun invoke(reader: ResponseReader): GroupingMessageLine2StringFormatted = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // An empty sections list is accepted and gives an object with no sections. Only a
                // missing list or a null entry fails.
                val sections = readList<Section2>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Section2> { objectReader -> Section2(objectReader) }
                }!!.map { it!! }
                GroupingMessageLine2StringFormatted(__typename, sections)
            }
        }
    }

    /**
     * Chunk of the second grouping message line.
     */
    class Section2(
            val __typename: String,
            val content: String,
            val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], content)
            // name is passed even when null, so the written object carries an explicit null for
            // it.
            writer.writeString(RESPONSE_FIELDS[2], name)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is Section2) {
                return this.__typename == other.__typename && this.content == other.content && this.name == other.name
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += content.hashCode()
            h *= 31
            h += (name?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("Section2(__typename=" + __typename + ", content=" + content + ", name=" + name + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("content", "content", null, false, null), ResponseField.forString("name", "name", null, true, null))

            operator fun invoke(reader: ResponseReader): Section2 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val content = readString(RESPONSE_FIELDS[1])!!
                val name = readString(RESPONSE_FIELDS[2])
                Section2(__typename, content, name)
            }
        }
    }

    /**
     * View data for a service option grouping: three required strings and two optional formatted
     * message lines.
     */
    class ViewSection1(
            val __typename: String,
            val groupingFullString: String,
            val groupingTitleString: String,
            val groupingSubtitleString: String,
            val groupingMessageLine1StringFormatted: GroupingMessageLine1StringFormatted?,
            val groupingMessageLine2StringFormatted: GroupingMessageLine2StringFormatted?
    ) {
        /**
         * Writes the six fields in table order. An absent message line passes a null marshaller to
         * writeObject.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], groupingFullString)
            writer.writeString(RESPONSE_FIELDS[2], groupingTitleString)
            writer.writeString(RESPONSE_FIELDS[3], groupingSubtitleString)
            writer.writeObject(RESPONSE_FIELDS[4], groupingMessageLine1StringFormatted?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[5], groupingMessageLine2StringFormatted?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is ViewSection1) {
                return this.__typename == other.__typename && this.groupingFullString == other.groupingFullString && this.groupingTitleString == other.groupingTitleString && this.groupingSubtitleString == other.groupingSubtitleString && this.groupingMessageLine1StringFormatted == other.groupingMessageLine1StringFormatted && this.groupingMessageLine2StringFormatted == other.groupingMessageLine2StringFormatted
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += groupingFullString.hashCode()
            h *= 31
            h += groupingTitleString.hashCode()
            h *= 31
            h += groupingSubtitleString.hashCode()
            h *= 31
            h += (groupingMessageLine1StringFormatted?.hashCode() ?: 0)
            h *= 31
            h += (groupingMessageLine2StringFormatted?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("ViewSection1(__typename=" + __typename + ", groupingFullString=" + groupingFullString + ", groupingTitleString=" + groupingTitleString + ", groupingSubtitleString=" + groupingSubtitleString + ", groupingMessageLine1StringFormatted=" + groupingMessageLine1StringFormatted + ", groupingMessageLine2StringFormatted=" + groupingMessageLine2StringFormatted + ")")
        }

        companion object {
            /**
             * Six-entry table. The last two entries are optional objects, matching the nullable
             * message line properties.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("groupingFullString", "groupingFullString", null, false, null), ResponseField.forString("groupingTitleString", "groupingTitleString", null, false, null), ResponseField.forString("groupingSubtitleString", "groupingSubtitleString", null, false, null), ResponseField.forObject("groupingMessageLine1StringFormatted", "groupingMessageLine1StringFormatted", null, true, null), ResponseField.forObject("groupingMessageLine2StringFormatted", "groupingMessageLine2StringFormatted", null, true, null))

            operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The three grouping strings are all required, and each throws on null at its own
                // !!.
                val groupingFullString = readString(RESPONSE_FIELDS[1])!!
                val groupingTitleString = readString(RESPONSE_FIELDS[2])!!
                val groupingSubtitleString = readString(RESPONSE_FIELDS[3])!!
                // Optional nested object. It stays null when the response has no value, and
                // otherwise it is built by GroupingMessageLine1StringFormatted's invoke.
                val groupingMessageLine1StringFormatted = readObject<GroupingMessageLine1StringFormatted>(RESPONSE_FIELDS[4]) { objectReader ->
                    GroupingMessageLine1StringFormatted(objectReader)
                }
                val groupingMessageLine2StringFormatted = readObject<GroupingMessageLine2StringFormatted>(RESPONSE_FIELDS[5]) { objectReader ->
                    GroupingMessageLine2StringFormatted(objectReader)
                }
                ViewSection1(__typename, groupingFullString, groupingTitleString, groupingSubtitleString,
                        groupingMessageLine1StringFormatted, groupingMessageLine2StringFormatted)
            }
        }
    }

    /**
     * A grouping of service options: an optional default-selection flag, an optional list of
     * option ids and a required view section.
     */
    class ServiceOptionGrouping(
            val __typename: String,
            val defaultSelection: Boolean?,
            val serviceOptionIds: List<String>?,
            val viewSection: ViewSection1
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // defaultSelection is a nullable Boolean, so a null is passed through as null.
            writer.writeBoolean(RESPONSE_FIELDS[1], defaultSelection)
            // Each id is written as a string list item. When the list is null the lambda has
            // nothing to iterate.
            writer.writeList(RESPONSE_FIELDS[2], serviceOptionIds) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeString(value) }
            }
            writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is ServiceOptionGrouping) {
                return this.__typename == other.__typename && this.defaultSelection == other.defaultSelection && this.serviceOptionIds == other.serviceOptionIds && this.viewSection == other.viewSection
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += (defaultSelection?.hashCode() ?: 0)
            h *= 31
            h += (serviceOptionIds?.hashCode() ?: 0)
            h *= 31
            h += viewSection.hashCode()
            return h
        }

        override fun toString(): String {
            return ("ServiceOptionGrouping(__typename=" + __typename + ", defaultSelection=" + defaultSelection + ", serviceOptionIds=" + serviceOptionIds + ", viewSection=" + viewSection + ")")
        }

        companion object {
            /**
             * Four entries: only __typename and viewSection are non-optional; defaultSelection and
             * serviceOptionIds may be null.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("defaultSelection", "defaultSelection", null, true, null), ResponseField.forList("serviceOptionIds", "serviceOptionIds", null, true, null), ResponseField.forObject("viewSection", "viewSection", null, false, null))

            operator fun invoke(reader: ResponseReader): ServiceOptionGrouping = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Read without !!, so a missing defaultSelection stays null. Callers must tell
                // that apart from false.
                val defaultSelection = readBoolean(RESPONSE_FIELDS[1])
                // The list may be absent, giving null, but a present list may not contain null
                // ids. ?.map skips the check for an absent list, and it!! enforces it for each
                // element.
                val serviceOptionIds = readList<String>(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readString()
                }?.map { it!! }
                // The grouping's view section is required, so a grouping without one throws here.
                val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[3]) { objectReader ->
                    ViewSection1(objectReader)
                }!!
                ServiceOptionGrouping(__typename, defaultSelection, serviceOptionIds, viewSection)
            }
        }
    }

    // serviceOptionSubGroupings
    class ServiceOptionSubGrouping(
            val __typename: String,
            val serviceOptionIds: List<String>?,
            val viewSection: ViewSection2
    ) {
        /**
         * Writes a sub-grouping, which pairs an optional list of option ids with a required
         * ViewSection2. Unlike ServiceOptionGrouping it has no default-selection flag.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], serviceOptionIds) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeString(value) }
            }
            writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is ServiceOptionSubGrouping) {
                return this.__typename == other.__typename && this.serviceOptionIds == other.serviceOptionIds && this.viewSection == other.viewSection
            }
            return false
        }

        /**
         * Example: with a null id list the middle step adds 0, so h = t·961 + v, where t and v are
         * the __typename and view section hashes.
         */
        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += (serviceOptionIds?.hashCode() ?: 0)
            h *= 31
            h += viewSection.hashCode()
            return h
        }

        override fun toString(): String {
            return ("ServiceOptionSubGrouping(__typename=" + __typename + ", serviceOptionIds=" + serviceOptionIds + ", viewSection=" + viewSection + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("serviceOptionIds", "serviceOptionIds", null, true, null), ResponseField.forObject("viewSection", "viewSection", null, false, null))

            /**
             * Reads the three fields in table order; only the id list may be missing.
             */
            operator fun invoke(reader: ResponseReader): ServiceOptionSubGrouping = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val serviceOptionIds = readList<String>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readString()
                }?.map { it!! }
                val viewSection = readObject<ViewSection2>(RESPONSE_FIELDS[2]) { objectReader ->
                    ViewSection2(objectReader)
                }!!
                ServiceOptionSubGrouping(__typename, serviceOptionIds, viewSection)
            }
        }
    }

    // serviceOptions
    class ServiceOption(
            val __typename: String,
            val id: String,
            val viewSection: ViewSection3
    ) {
        /**
         * Writes a service option: __typename, its custom ID and its required ViewSection3 nested
         * under viewSection.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is ServiceOption) {
                return this.__typename == other.__typename && this.id == other.id && this.viewSection == other.viewSection
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += id.hashCode()
            h *= 31
            h += viewSection.hashCode()
            return h
        }

        override fun toString(): String {
            return ("ServiceOption(__typename=" + __typename + ", id=" + id + ", viewSection=" + viewSection + ")")
        }

        companion object {
            /**
             * id is a non-optional custom ID and viewSection a non-optional object, so both carry
             * !! in invoke.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forObject("viewSection", "viewSection", null, false, null))

            /**
             * Reads one entry of the serviceOptions list. AsAvailabilityServiceOptions calls it
             * once per list item.
             */
            operator fun invoke(reader: ResponseReader): ServiceOption = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val viewSection = readObject<ViewSection3>(RESPONSE_FIELDS[2]) { objectReader ->
                    ViewSection3(objectReader)
                }!!
                ServiceOption(__typename, id, viewSection)
            }
        }
    }

    /**
     * Display data for one service option: required window and time-window texts and an optional
     * description, each a list of named chunks.
     */
    class ViewSection3(
            val __typename: String,
            val windowStringFormatted: WindowStringFormatted,
            val timeWindowStringFormatted: TimeWindowStringFormatted,
            val descriptionStringFormatted: DescriptionStringFormatted?
    ) {
        /**
         * Writes the two required objects through their marshallers. The optional description
         * passes a null marshaller when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], windowStringFormatted.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], timeWindowStringFormatted.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], descriptionStringFormatted?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is ViewSection3) {
                return this.__typename == other.__typename && this.windowStringFormatted == other.windowStringFormatted && this.timeWindowStringFormatted == other.timeWindowStringFormatted && this.descriptionStringFormatted == other.descriptionStringFormatted
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += windowStringFormatted.hashCode()
            h *= 31
            h += timeWindowStringFormatted.hashCode()
            h *= 31
            h += (descriptionStringFormatted?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("ViewSection3(__typename=" + __typename + ", windowStringFormatted=" + windowStringFormatted + ", timeWindowStringFormatted=" + timeWindowStringFormatted + ", descriptionStringFormatted=" + descriptionStringFormatted + ")")
        }

        companion object {
            /**
             * Only descriptionStringFormatted is marked optional; the two window objects are
             * required.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("windowStringFormatted", "windowStringFormatted", null, false, null), ResponseField.forObject("timeWindowStringFormatted", "timeWindowStringFormatted", null, false, null), ResponseField.forObject("descriptionStringFormatted", "descriptionStringFormatted", null, true, null))

            operator fun invoke(reader: ResponseReader): ViewSection3 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Both window objects are required, so a null for either ends the parse with a
                // NullPointerException.
                val windowStringFormatted = readObject<WindowStringFormatted>(RESPONSE_FIELDS[1]) { objectReader ->
                    WindowStringFormatted(objectReader)
                }!!
                val timeWindowStringFormatted = readObject<TimeWindowStringFormatted>(RESPONSE_FIELDS[2]) { objectReader ->
                    TimeWindowStringFormatted(objectReader)
                }!!
                // The description is optional and stays null when the response has none.
                val descriptionStringFormatted = readObject<DescriptionStringFormatted>(RESPONSE_FIELDS[3]) { objectReader ->
                    DescriptionStringFormatted(objectReader)
                }
                ViewSection3(__typename, windowStringFormatted, timeWindowStringFormatted, descriptionStringFormatted)
            }
        }
    }

    /**
     * Optional description text of a service option, built from Section5 chunks.
     */
    class DescriptionStringFormatted(
            val __typename: String,
            val sections: List<Section5>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], sections) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is DescriptionStringFormatted) {
                return this.__typename == other.__typename && this.sections == other.sections
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += sections.hashCode()
            return h
        }

        override fun toString(): String {
            return ("DescriptionStringFormatted(__typename=" + __typename + ", sections=" + sections + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forList("sections", "sections", null, false, emptyList()))

            operator fun invoke(reader: ResponseReader): DescriptionStringFormatted = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Each item is read with listItemReader.readObject and Section5's invoke, so
                // sections keep the order they have in the response.
                val sections = readList<Section5>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Section5> { objectReader -> Section5(objectReader) }
                }!!.map { it!! }
                DescriptionStringFormatted(__typename, sections)
            }
        }
    }

    /**
     * Description chunk with required content and an optional name.
     */
    class Section5(
            val __typename: String,
            val content: String,
            val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], content)
            writer.writeString(RESPONSE_FIELDS[2], name)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is Section5) {
                return this.__typename == other.__typename && this.content == other.content && this.name == other.name
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += content.hashCode()
            h *= 31
            h += (name?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("Section5(__typename=" + __typename + ", content=" + content + ", name=" + name + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("content", "content", null, false, null), ResponseField.forString("name", "name", null, true, null))

            operator fun invoke(reader: ResponseReader): Section5 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val content = readString(RESPONSE_FIELDS[1])!!
                val name = readString(RESPONSE_FIELDS[2])
                Section5(__typename, content, name)
            }
        }
    }

    /**
     * Required time-window text of a service option, an ordered list of Section4 chunks.
     */
    class TimeWindowStringFormatted(val __typename: String, val sections: List<Section4>) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], sections) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is TimeWindowStringFormatted) {
                return this.__typename == other.__typename && this.sections == other.sections
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += sections.hashCode()
            return h
        }

        override fun toString(): String {
            return ("TimeWindowStringFormatted(__typename=" + __typename + ", sections=" + sections + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forList("sections", "sections", null, false, emptyList()))

            /**
             * Reads __typename and then the required sections list, matching the table's two
             * entries.
             */
            operator fun invoke(reader: ResponseReader): TimeWindowStringFormatted = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val sections = readList<Section4>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Section4> { objectReader -> Section4(objectReader) }
                }!!.map { it!! }
                TimeWindowStringFormatted(__typename, sections)
            }
        }
    }

    /**
     * Chunk of the time-window text.
     */
    class Section4(
            val __typename: String,
            val content: String,
            val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], content)
            writer.writeString(RESPONSE_FIELDS[2], name)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is Section4) {
                return this.__typename == other.__typename && this.content == other.content && this.name == other.name
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += content.hashCode()
            h *= 31
            h += (name?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("Section4(__typename=" + __typename + ", content=" + content + ", name=" + name + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("content", "content", null, false, null), ResponseField.forString("name", "name", null, true, null))

            operator fun invoke(reader: ResponseReader): Section4 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val content = readString(RESPONSE_FIELDS[1])!!
                val name = readString(RESPONSE_FIELDS[2])
                Section4(__typename, content, name)
            }
        }
    }

    /**
     * Required window text of a service option, made of Section3 chunks.
     */
    class WindowStringFormatted(
            val __typename: String,
            val sections: List<Section3>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], sections) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is WindowStringFormatted) {
                return this.__typename == other.__typename && this.sections == other.sections
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += sections.hashCode()
            return h
        }

        override fun toString(): String {
            return ("WindowStringFormatted(__typename=" + __typename + ", sections=" + sections + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forList("sections", "sections", null, false, emptyList()))

            operator fun invoke(reader: ResponseReader): WindowStringFormatted = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A missing list throws at the first !!, and a null chunk throws inside map, so a
                // partial window text is never built.
                val sections = readList<Section3>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Section3> { objectReader -> Section3(objectReader) }
                }!!.map { it!! }
                WindowStringFormatted(__typename, sections)
            }
        }
    }

    /**
     * Chunk of the window text. The name may be null, while content must be present.
     */
    class Section3(
            val __typename: String,
            val content: String,
            val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], content)
            writer.writeString(RESPONSE_FIELDS[2], name)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is Section3) {
                return this.__typename == other.__typename && this.content == other.content && this.name == other.name
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += content.hashCode()
            h *= 31
            h += (name?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("Section3(__typename=" + __typename + ", content=" + content + ", name=" + name + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("content", "content", null, false, null), ResponseField.forString("name", "name", null, true, null))

            operator fun invoke(reader: ResponseReader): Section3 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val content = readString(RESPONSE_FIELDS[1])!!
                val name = readString(RESPONSE_FIELDS[2])
                Section3(__typename, content, name)
            }
        }
    }

    /**
     * One tier entry: an optional serviceOptionId custom ID, three required flags, a required
     * tracking source string and a required ViewSection4.
     */
    class Tier(
            val __typename: String,
            val serviceOptionId: String?,
            val isAvailable: Boolean,
            val isExpandable: Boolean,
            val isPreselected: Boolean,
            val trackingEventSource: String,
            val viewSection: ViewSection4
    ) {
        /**
         * Writes all seven fields in table order, with the booleans through writeBoolean and the
         * view section as a nested object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // serviceOptionId is nullable but still goes through writeCustom with the ID field, so
            // a null id is written as null.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, serviceOptionId)
            writer.writeBoolean(RESPONSE_FIELDS[2], isAvailable)
            writer.writeBoolean(RESPONSE_FIELDS[3], isExpandable)
            writer.writeBoolean(RESPONSE_FIELDS[4], isPreselected)
            writer.writeString(RESPONSE_FIELDS[5], trackingEventSource)
            writer.writeObject(RESPONSE_FIELDS[6], viewSection.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is Tier) {
                return this.__typename == other.__typename && this.serviceOptionId == other.serviceOptionId && this.isAvailable == other.isAvailable && this.isExpandable == other.isExpandable && this.isPreselected == other.isPreselected && this.trackingEventSource == other.trackingEventSource && this.viewSection == other.viewSection
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += (serviceOptionId?.hashCode() ?: 0)
            h *= 31
            // Booleans add 1 or 0. Example: a __typename hash of 1, a null serviceOptionId,
            // isAvailable true, isExpandable false and isPreselected true give 31, then 962, then
            // 29822, then 924483 after this flag block.
            h += if (isAvailable) 1 else 0
            h *= 31
            h += if (isExpandable) 1 else 0
            h *= 31
            h += if (isPreselected) 1 else 0
            h *= 31
            h += trackingEventSource.hashCode()
            h *= 31
            h += viewSection.hashCode()
            return h
        }

        override fun toString(): String {
            return ("Tier(__typename=" + __typename + ", serviceOptionId=" + serviceOptionId + ", isAvailable=" + isAvailable + ", isExpandable=" + isExpandable + ", isPreselected=" + isPreselected + ", trackingEventSource=" + trackingEventSource + ", viewSection=" + viewSection + ")")
        }

        companion object {
            /**
             * Seven entries; serviceOptionId is the only optional one, so the flags, tracking
             * string and view section must all be present.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("serviceOptionId", "serviceOptionId", null, true, CustomType.ID, null), ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null), ResponseField.forBoolean("isExpandable", "isExpandable", null, false, null), ResponseField.forBoolean("isPreselected", "isPreselected", null, false, null), ResponseField.forString("trackingEventSource", "trackingEventSource", null, false, null), ResponseField.forObject("viewSection", "viewSection", null, false, null))

            operator fun invoke(reader: ResponseReader): Tier = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Read without !!, so an absent serviceOptionId is kept as null.
                val serviceOptionId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                // All three flags are required. A null in any of them throws at its !! rather than
                // defaulting to false.
                val isAvailable = readBoolean(RESPONSE_FIELDS[2])!!
                val isExpandable = readBoolean(RESPONSE_FIELDS[3])!!
                val isPreselected = readBoolean(RESPONSE_FIELDS[4])!!
                val trackingEventSource = readString(RESPONSE_FIELDS[5])!!
                val viewSection = readObject<ViewSection4>(RESPONSE_FIELDS[6]) { objectReader ->
                    ViewSection4(objectReader)
                }!!
                Tier(__typename, serviceOptionId, isAvailable, isExpandable, isPreselected, trackingEventSource, viewSection)
            }
        }
    }

    /**
     * Labels, icon and colors for a tier. The primary label, tier name and icon strings are
     * required, while the secondary label and all three highlight colors may be null.
     */
    class ViewSection4(
            val __typename: String,
            val primaryLabelString: String,
            val secondaryLabelString: String?,
            val tierNameString: String,
            val iconString: String,
            val iconHighlightColor: ViewColor?,
            val primaryLabelHighlightColor: ViewColor?,
            val secondaryLabelHighlightColor: ViewColor?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], primaryLabelString)
            writer.writeString(RESPONSE_FIELDS[2], secondaryLabelString)
            writer.writeString(RESPONSE_FIELDS[3], tierNameString)
            writer.writeString(RESPONSE_FIELDS[4], iconString)
            // Each highlight color is written as its rawValue, or as null when unset.
            writer.writeString(RESPONSE_FIELDS[5], iconHighlightColor?.rawValue)
            writer.writeString(RESPONSE_FIELDS[6], primaryLabelHighlightColor?.rawValue)
            writer.writeString(RESPONSE_FIELDS[7], secondaryLabelHighlightColor?.rawValue)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is ViewSection4) {
                return this.__typename == other.__typename && this.primaryLabelString == other.primaryLabelString && this.secondaryLabelString == other.secondaryLabelString && this.tierNameString == other.tierNameString && this.iconString == other.iconString && this.iconHighlightColor == other.iconHighlightColor && this.primaryLabelHighlightColor == other.primaryLabelHighlightColor && this.secondaryLabelHighlightColor == other.secondaryLabelHighlightColor
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += primaryLabelString.hashCode()
            h *= 31
            h += (secondaryLabelString?.hashCode() ?: 0)
            h *= 31
            h += tierNameString.hashCode()
            h *= 31
            h += iconString.hashCode()
            h *= 31
            h += (iconHighlightColor?.hashCode() ?: 0)
            h *= 31
            h += (primaryLabelHighlightColor?.hashCode() ?: 0)
            h *= 31
            h += (secondaryLabelHighlightColor?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("ViewSection4(__typename=" + __typename + ", primaryLabelString=" + primaryLabelString + ", secondaryLabelString=" + secondaryLabelString + ", tierNameString=" + tierNameString + ", iconString=" + iconString + ", iconHighlightColor=" + iconHighlightColor + ", primaryLabelHighlightColor=" + primaryLabelHighlightColor + ", secondaryLabelHighlightColor=" + secondaryLabelHighlightColor + ")")
        }

        companion object {
            /**
             * Eight entries; the secondary label and the three highlight colors are optional.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("primaryLabelString", "primaryLabelString", null, false, null), ResponseField.forString("secondaryLabelString", "secondaryLabelString", null, true, null), ResponseField.forString("tierNameString", "tierNameString", null, false, null), ResponseField.forString("iconString", "iconString", null, false, null), ResponseField.forEnum("iconHighlightColor", "iconHighlightColor", null, true, null), ResponseField.forEnum("primaryLabelHighlightColor", "primaryLabelHighlightColor", null, true, null), ResponseField.forEnum("secondaryLabelHighlightColor", "secondaryLabelHighlightColor", null, true, null))

            operator fun invoke(reader: ResponseReader): ViewSection4 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val primaryLabelString = readString(RESPONSE_FIELDS[1])!!
                val secondaryLabelString = readString(RESPONSE_FIELDS[2])
                val tierNameString = readString(RESPONSE_FIELDS[3])!!
                val iconString = readString(RESPONSE_FIELDS[4])!!
                // The three colors are converted independently, so a null in one leaves the others
                // unaffected.
                val iconHighlightColor = readString(RESPONSE_FIELDS[5])?.let { ViewColor.safeValueOf(it) }
                val primaryLabelHighlightColor = readString(RESPONSE_FIELDS[6])?.let { ViewColor.safeValueOf(it) }
                val secondaryLabelHighlightColor = readString(RESPONSE_FIELDS[7])?.let { ViewColor.safeValueOf(it) }
                ViewSection4(__typename, primaryLabelString, secondaryLabelString, tierNameString, iconString,
                        iconHighlightColor, primaryLabelHighlightColor, secondaryLabelHighlightColor)
            }
        }
    }

    /**
     * Error branch of the result, picked by the AvailabilityError type condition in
     * GetServiceOptions. It carries only a required view section.
     */
    class AsAvailabilityError(
            val __typename: String,
            val viewSection: ViewSection5
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is AsAvailabilityError) {
                return this.__typename == other.__typename && this.viewSection == other.viewSection
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += viewSection.hashCode()
            return h
        }

        override fun toString(): String {
            return ("AsAvailabilityError(__typename=" + __typename + ", viewSection=" + viewSection + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forObject("viewSection", "viewSection", null, false, emptyList()))

            operator fun invoke(reader: ResponseReader): AsAvailabilityError = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The error view is required, so an error branch without one throws here.
                val viewSection = readObject<ViewSection5>(RESPONSE_FIELDS[1]) { objectReader ->
                    ViewSection5(objectReader)
                }!!
                AsAvailabilityError(__typename, viewSection)
            }
        }
    }

    /**
     * Error view with a title, a description and an image. Every field is required, so any null
     * ends the parse.
     */
    class ViewSection5(
            val __typename: String,
            val descriptionString: String,
            val errorStateImage: ErrorStateImage,
            val titleString: String
    ) {
        /**
         * The image is written as a nested object through ErrorStateImage.marshaller, between the
         * description and title strings as in the table.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], descriptionString)
            writer.writeObject(RESPONSE_FIELDS[2], errorStateImage.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], titleString)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is ViewSection5) {
                return this.__typename == other.__typename && this.descriptionString == other.descriptionString && this.errorStateImage == other.errorStateImage && this.titleString == other.titleString
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += descriptionString.hashCode()
            h *= 31
            h += errorStateImage.hashCode()
            h *= 31
            h += titleString.hashCode()
            return h
        }

        override fun toString(): String {
            return ("ViewSection5(__typename=" + __typename + ", descriptionString=" + descriptionString + ", errorStateImage=" + errorStateImage + ", titleString=" + titleString + ")")
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("descriptionString", "descriptionString", null, false, null), ResponseField.forObject("errorStateImage", "errorStateImage", null, false, null), ResponseField.forString("titleString", "titleString", null, false, null))

            operator fun invoke(reader: ResponseReader): ViewSection5 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val descriptionString = readString(RESPONSE_FIELDS[1])!!
                // The image object is required and is read through ErrorStateImage's invoke, which
                // also reads the ImageModel fragment.
                val errorStateImage = readObject<ErrorStateImage>(RESPONSE_FIELDS[2]) { objectReader ->
                    ErrorStateImage(objectReader)
                }!!
                val titleString = readString(RESPONSE_FIELDS[3])!!
                ViewSection5(__typename, descriptionString, errorStateImage, titleString)
            }
        }
    }

    /**
     * Image of the error view: its __typename plus the ImageModel fragment fields. Those fields
     * sit on the same JSON object rather than in a nested one.
     */
    class ErrorStateImage(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes the fragment's fields into this same writer after __typename. This flattens
            // them onto the errorStateImage object, the same place invoke reads them from.
            fragments.marshaller().marshal(writer)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is ErrorStateImage) {
                return this.__typename == other.__typename && this.fragments == other.fragments
            }
            return false
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += fragments.hashCode()
            return h
        }

        override fun toString(): String {
            return ("ErrorStateImage(__typename=" + __typename + ", fragments=" + fragments + ")")
        }

        /**
         * Holds the ImageModel fragment spread into errorStateImage. Its fields come from the same
         * object as __typename.
         */
        class Fragments(
                val imageModel: ImageModel
        ) {
            /**
             * Hands ImageModel's own marshaller to writeFragment, so the fragment class decides
             * which fields are written.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(imageModel.marshaller())
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) {
                    return true
                }
                if (other is Fragments) {
                    return this.imageModel == other.imageModel
                }
                return false
            }

            override fun hashCode(): Int {
                // The hash is ImageModel's hashCode alone, matching equals, which compares only
                // that property.
                var h = imageModel.hashCode()
                return h
            }

            override fun toString(): String {
                return ("Fragments(imageModel=" + imageModel + ")")
            }

            companion object {
                /**
                 * A fragment field keyed on __typename that carries no type condition.
                 */
                val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))

                /**
                 * The fragment is required, so a null from readFragment throws at !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        ImageModel(fragmentReader)
                    }!!
                    Fragments(imageModel)
                }
            }
        }

        companion object {
            /**
             * invoke reads __typename through the first entry and then passes the same reader to
             * Fragments.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("__typename", "__typename", null, false, emptyList()))

            operator fun invoke(reader: ResponseReader): ErrorStateImage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Passes the same reader, not a nested one, because the fragment's fields live on
                // this object.
                val fragments = Fragments(reader)
                ErrorStateImage(__typename, fragments)
            }
        }
    }

    /**
     * Success branch of the result. placement, serviceOptionGroupings and
     * serviceOptionSubGroupings are optional, while the serviceOptions and tiers lists are
     * required.
     */
    class AsAvailabilityServiceOptions(
            val __typename: String,
            val placement: Placement?,
            val serviceOptionGroupings: List<ServiceOptionGrouping>?,
            val serviceOptionSubGroupings: List<ServiceOptionSubGrouping>?,
            val serviceOptions: List<ServiceOption>,
            val tiers: List<Tier>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // placement is nullable, so an absent placement passes a null marshaller.
            writer.writeObject(RESPONSE_FIELDS[1], placement?.marshaller())
            // Each list of objects is written item by item through the item's marshaller. The two
            // grouping lists may be null.
            writer.writeList(RESPONSE_FIELDS[2], serviceOptionGroupings) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[3], serviceOptionSubGroupings) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[4], serviceOptions) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[5], tiers) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is AsAvailabilityServiceOptions) {
                return this.__typename == other.__typename && this.placement == other.placement && this.serviceOptionGroupings == other.serviceOptionGroupings && this.serviceOptionSubGroupings == other.serviceOptionSubGroupings && this.serviceOptions == other.serviceOptions && this.tiers == other.tiers
            }
            return false
        }

        /**
         * Null members add 0, while an empty List hashes to 1 under the List contract. A null and
         * an empty grouping list therefore give different hashes, just as equals tells them apart.
         */
        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += (placement?.hashCode() ?: 0)
            h *= 31
            h += (serviceOptionGroupings?.hashCode() ?: 0)
            h *= 31
            h += (serviceOptionSubGroupings?.hashCode() ?: 0)
            h *= 31
            h += serviceOptions.hashCode()
            h *= 31
            h += tiers.hashCode()
            return h
        }

        override fun toString(): String {
            return ("AsAvailabilityServiceOptions(__typename=" + __typename + ", placement=" + placement + ", serviceOptionGroupings=" + serviceOptionGroupings + ", serviceOptionSubGroupings=" + serviceOptionSubGroupings + ", serviceOptions=" + serviceOptions + ", tiers=" + tiers + ")")
        }

        companion object {
            /**
             * Six entries: placement and both grouping lists are optional; serviceOptions and
             * tiers are not.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forObject("placement", "placement", null, true, emptyList()), ResponseField.forList("serviceOptionGroupings", "serviceOptionGroupings", null, true, emptyList()), ResponseField.forList("serviceOptionSubGroupings", "serviceOptionSubGroupings", null, true, emptyList()), ResponseField.forList("serviceOptions", "serviceOptions", null, false, emptyList()), ResponseField.forList("tiers", "tiers", null, false, emptyList()))

            operator fun invoke(reader: ResponseReader): AsAvailabilityServiceOptions = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // placement is read without !!, so a result without a placement still parses.
                val placement = readObject<Placement>(RESPONSE_FIELDS[1]) { objectReader ->
                    Placement(objectReader)
                }
                // Optional lists: an absent list gives null, but a present list must contain no
                // null items.
                val serviceOptionGroupings = readList<ServiceOptionGrouping>(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject<ServiceOptionGrouping> { objectReader -> ServiceOptionGrouping(objectReader) }
                }?.map { it!! }
                val serviceOptionSubGroupings = readList<ServiceOptionSubGrouping>(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.readObject<ServiceOptionSubGrouping> { objectReader -> ServiceOptionSubGrouping(objectReader) }
                }?.map { it!! }
                // Required lists: serviceOptions and tiers must both be present, though either may
                // be empty.
                val serviceOptions = readList<ServiceOption>(RESPONSE_FIELDS[4]) { listItemReader ->
                    listItemReader.readObject<ServiceOption> { objectReader -> ServiceOption(objectReader) }
                }!!.map { it!! }
                val tiers = readList<Tier>(RESPONSE_FIELDS[5]) { listItemReader ->
                    listItemReader.readObject<Tier> { objectReader -> Tier(objectReader) }
                }!!.map { it!! }
                AsAvailabilityServiceOptions(__typename, placement, serviceOptionGroupings, serviceOptionSubGroupings,
                        serviceOptions, tiers)
            }
        }
    }

    /**
     * Root result object: __typename plus the two branch properties. Each branch is read through a
     * fragment field whose type condition names one type, so at most one of them is filled.
     */
    class GetServiceOptions(
            val __typename: String,
            val asAvailabilityServiceOptions: AsAvailabilityServiceOptions?,
            val asAvailabilityError: AsAvailabilityError?
    ) {
        /**
         * Writes __typename and then each branch as a fragment, so its fields merge into this
         * object. A null branch passes a null marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeFragment(asAvailabilityServiceOptions?.marshaller())
            writer.writeFragment(asAvailabilityError?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is GetServiceOptions) {
                return this.__typename == other.__typename && this.asAvailabilityServiceOptions == other.asAvailabilityServiceOptions && this.asAvailabilityError == other.asAvailabilityError
            }
            return false
        }

        /**
         * Example: with only the success branch s present, h = (t·31 + s)·31. With only the error
         * branch e, h = t·961 + e, where t is the __typename hash.
         */
        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h *= 31
            h += (asAvailabilityServiceOptions?.hashCode() ?: 0)
            h *= 31
            h += (asAvailabilityError?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("GetServiceOptions(__typename=" + __typename + ", asAvailabilityServiceOptions=" + asAvailabilityServiceOptions + ", asAvailabilityError=" + asAvailabilityError + ")")
        }

        companion object {
            /**
             * Entries 1 and 2 are fragment fields keyed on __typename with type conditions
             * AvailabilityServiceOptions and AvailabilityError. These conditions decide which
             * branch class is built.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AvailabilityServiceOptions")))), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AvailabilityError")))))

            operator fun invoke(reader: ResponseReader): GetServiceOptions = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // If __typename matches neither listed type, both branches come back null and the
                // object holds only __typename.
                val asAvailabilityServiceOptions = readFragment<AsAvailabilityServiceOptions>(RESPONSE_FIELDS[1]) { fragmentReader ->
                    AsAvailabilityServiceOptions(fragmentReader)
                }
                val asAvailabilityError = readFragment<AsAvailabilityError>(RESPONSE_FIELDS[2]) { fragmentReader ->
                    AsAvailabilityError(fragmentReader)
                }
                GetServiceOptions(__typename, asAvailabilityServiceOptions, asAvailabilityError)
            }
        }
    }

    /**
     * Top-level response data holding the single required getServiceOptions field.
     */
    class Data(
            val getServiceOptions: GetServiceOptions
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes getServiceOptions as a nested object through its marshaller, the
                    // reverse of what invoke reads.
                    writer.writeObject(RESPONSE_FIELDS[0], this@Data.getServiceOptions.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is Data) {
                return this.getServiceOptions == other.getServiceOptions
            }
            return false
        }

        override fun hashCode(): Int {
            // The hash is just getServiceOptions's hash, since it is the only property equals
            // compares.
            var h = getServiceOptions.hashCode()
            return h
        }

        override fun toString(): String {
            return ("Data(getServiceOptions=" + getServiceOptions + ")")
        }

        companion object {
            /**
             * Declares getServiceOptions with its argument map. Each argument either names a query
             * variable or carries a literal. explicitRetailerLocationId takes the
             * retailerLocationId variable and includePlacement is the literal "true", as in the
             * document. The field itself is non-optional.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("getServiceOptions", "getServiceOptions", mapOf("retailerId" to mapOf("kind" to "Variable", "variableName" to "retailerId"), "addressId" to mapOf("kind" to "Variable", "variableName" to "addressId"), "explicitRetailerLocationId" to mapOf("kind" to "Variable", "variableName" to "retailerLocationId"), "cartContext" to mapOf("kind" to "Variable", "variableName" to "cartContext"), "groupBy" to mapOf("kind" to "Variable", "variableName" to "groupBy"), "serviceType" to mapOf("kind" to "Variable", "variableName" to "serviceType"), "includePlacement" to "true"), false, null))

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // A null getServiceOptions fails the whole parse with a NullPointerException.
                val getServiceOptions = readObject<GetServiceOptions>(RESPONSE_FIELDS[0]) { objectReader ->
                    GetServiceOptions(objectReader)
                }!!
                Data(getServiceOptions)
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(). It is a plain constant, not computed from
         * QUERY_DOCUMENT here, so editing the document leaves it unchanged.
         */
        val OPERATION_ID: String = "bcbb2d09991ca26ec3a9015ee2b6e33f28c3b64fb87288af1c60dd6660d3efdc"
        /**
         * The document is a raw string in which each ${'$'} inserts a literal dollar sign for a
         * GraphQL variable. trimIndent strips the common indent, and QueryDocumentMinifier.minify
         * processes the result once when the companion values are initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        query ServiceOptions(${'$'}retailerId: ID!, ${'$'}addressId: ID, ${'$'}retailerLocationId: ID, ${'$'}cartContext: AvailabilityCartContext!, ${'$'}serviceType: Service!, ${'$'}groupBy: AvailabilityGroupingType) {
          getServiceOptions(retailerId: ${'$'}retailerId, addressId: ${'$'}addressId, explicitRetailerLocationId: ${'$'}retailerLocationId, cartContext: ${'$'}cartContext, groupBy: ${'$'}groupBy, serviceType: ${'$'}serviceType, includePlacement: true) {
            __typename
            ... on AvailabilityServiceOptions {
              placement {
                __typename
                viewSection {
                  __typename
                  backgroundColor
                  id
                  messageColor
                  messageStringFormatted {
                    __typename
                    sections {
                      __typename
                      content
                    }
                  }
                }
              }
              serviceOptionGroupings {
                __typename
                defaultSelection
                serviceOptionIds
                viewSection {
                  __typename
                  groupingFullString
                  groupingTitleString
                  groupingSubtitleString
                  groupingMessageLine1StringFormatted {
                    __typename
                    sections {
                      __typename
                      content
                      name
                    }
                  }
                  groupingMessageLine2StringFormatted {
                    __typename
                    sections {
                      __typename
                      content
                      name
                    }
                  }
                  groupingFullString
                }
              }
              serviceOptionSubGroupings {
                __typename
                serviceOptionIds
                viewSection {
                  __typename
                  id
                  subGroupingTitleString
                }
              }
              serviceOptions {
                __typename
                id
                viewSection {
                  __typename
                  windowStringFormatted {
                    __typename
                    sections {
                      __typename
                      content
                      name
                    }
                  }
                  timeWindowStringFormatted {
                    __typename
                    sections {
                      __typename
                      content
                      name
                    }
                  }
                  descriptionStringFormatted {
                    __typename
                    sections {
                      __typename
                      content
                      name
                    }
                  }
                }
              }
              tiers {
                __typename
                serviceOptionId
                isAvailable
                isExpandable
                isPreselected
                trackingEventSource
                viewSection {
                  __typename
                  primaryLabelString
                  secondaryLabelString
                  tierNameString
                  iconString
                  iconHighlightColor
                  primaryLabelHighlightColor
                  secondaryLabelHighlightColor
                }
              }
            }
            ... on AvailabilityError {
              viewSection {
                __typename
                descriptionString
                errorStateImage {
                  __typename
                  ...ImageModel
                }
                titleString
              }
            }
          }
        }
        fragment ImageModel on Image {
          __typename
          altText
          height
          width
          templateUrl
          url
        }
        """.trimIndent())
        /**
         * Anonymous OperationName whose name() returns "ServiceOptions", the same name the query
         * document declares.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ServiceOptions"
            }
        }
    }

    /**
     * Assigns the constructor parameters to the properties declared above without initializers.
     * Kotlin requires each of them to be set before construction ends.
     */
    init {
        this.retailerId = retailerId
        this.addressId = addressId
        this.retailerLocationId = retailerLocationId
        this.cartContext = cartContext
        this.serviceType = serviceType
        this.groupBy = groupBy
    }
}
