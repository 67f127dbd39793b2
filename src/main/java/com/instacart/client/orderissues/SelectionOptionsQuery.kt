/*
 * Defines an Apollo GraphQL query that sends an issue variant and an order id and reads back a
 * required list of selection options, each carrying two enums and a nested view section of two
 * strings. The outer class supplies the variables, the minified document, the operation name and
 * the request body, and its responseFieldMapper turns the response into Data, SelectionOption and
 * ViewSection objects. Each nested class has a marshaller that writes the same fields back in the
 * same shape. The mapper and the marshallers index into each class's RESPONSE_FIELDS array, so
 * that array's order is a contract shared by both directions.
 */
package com.instacart.client.orderissues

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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.OrderIssuesSelectedOptionVariant
import okio.ByteString

class SelectionOptionsQuery(
    val issueVariant: IssueVariant,
    val orderId: String
) : Query<SelectionOptionsQuery.Data, SelectionOptionsQuery.Data, Operation.Variables>, ICApolloOperation<SelectionOptionsQuery.Data, SelectionOptionsQuery.Data, Operation.Variables> {
    /**
     * Excluded from Java serialization; the anonymous object reads the outer issueVariant and
     * orderId each time it is asked, so it never holds its own copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The map holds the enum object itself, while the marshaller below sends the enum's
        // rawValue string.
        override fun valueMap(): Map<String, Any> = mapOf(
            "issueVariant" to issueVariant,
            "orderId" to orderId
        )

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("issueVariant", issueVariant.rawValue)
            // orderId goes through the ID custom scalar, so its encoding depends on the
            // ScalarTypeAdapters passed at request time.
            it.writeCustom("orderId", CustomType.ID, orderId)
        }
    }

    /**
     * Fixed string, the same for every instance whatever the variables are.
     */
    override fun operationId(): String = "9db5782688665687c071ba956ea4e8304a8ff887e78dc120c73483dd0ecde807"

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is both the response type and the wrapped type, so no conversion happens here.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Any required field missing from the response makes a !! throw NullPointerException, so a
     * partial response fails the whole parse instead of producing a partly filled option. For
     * selectedOptionVariant, a raw value that matches no constant's rawValue, for example a string
     * the server adds later, maps to UNKNOWN__ rather than failing. The final map with !! also
     * throws if any list element comes back null.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it.readList<SelectionOption>(Data.Companion.RESPONSE_FIELDS[0]) { list ->
            list.readObject<SelectionOption> { reader ->
                SelectionOption(
                    __typename = reader.readString(SelectionOption.Companion.RESPONSE_FIELDS[0])!!,
                    issueVariant = IssueVariant.safeValueOf(reader.readString(SelectionOption.Companion.RESPONSE_FIELDS[1])!!),
                    selectedOptionVariant = reader.readString(SelectionOption.Companion.RESPONSE_FIELDS[2])!!.let { value ->
                        OrderIssuesSelectedOptionVariant.values().find { v -> v.rawValue == value }
                    } ?: OrderIssuesSelectedOptionVariant.UNKNOWN__,
                    viewSection = reader.readObject<ViewSection>(SelectionOption.Companion.RESPONSE_FIELDS[3]) { reader ->
                        ViewSection(
                            __typename = reader.readString(ViewSection.Companion.RESPONSE_FIELDS[0])!!,
                            titleString = reader.readString(ViewSection.Companion.RESPONSE_FIELDS[1])!!,
                            buttonEnabledTextString = reader.readString(ViewSection.Companion.RESPONSE_FIELDS[2])!!
                        )
                    }!!
                )
            }
        }!!.map { option -> option!! })
    }

    /**
     * Delegates to the library composer with this operation, so the body is built from name(),
     * queryDocument() or operationId() and the variables marshaller above.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Root of the response; the list is non-null and its elements are non-null once the mapper
     * succeeds.
     */
    class Data(
        val selectionOptions: List<SelectionOption>
    ) : Operation.Data {
        /**
         * selectionOptions is never null, but the writeList callback gets a nullable value, so the
         * safe call is still needed; each option writes itself through its own marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeList(RESPONSE_FIELDS[0], selectionOptions) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument entries name the variables "issueVariant" and "orderId", and these must
             * match the keys used in valueMap and the variables marshaller.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    responseName = "selectionOptions",
                    fieldName = "selectionOptions",
                    arguments = mapOf(
                        "issueVariant" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "issueVariant"
                        ),
                        "orderId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "orderId"
                        )
                    ),
                    optional = false,
                    conditions = null
                )
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            // List equality compares element by element in order, which uses
            // SelectionOption.equals.
            return (selectionOptions == other.selectionOptions)
        }

        override fun hashCode(): Int {
            return selectionOptions.hashCode()
        }

        override fun toString(): String {
            return "Data(selectionOptions=${selectionOptions})"
        }

    }

    /**
     * A selectable option for an order issue
     */
    class SelectionOption(
        val __typename: String,
        /**
         * Enum representing the issue variant
         */
        val issueVariant: IssueVariant,
        /**
         * Enum representing the selected option variant
         */
        val selectedOptionVariant: OrderIssuesSelectedOptionVariant,
        /**
         * Section of the screen used to present issue and provide call to action
         */
        val viewSection: ViewSection
    ) {
        /**
         * Writes the enums as their rawValue strings, mirroring how responseFieldMapper reads
         * them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], issueVariant.rawValue)
            it.writeString(RESPONSE_FIELDS[2], selectedOptionVariant.rawValue)
            it.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
        }

        companion object {
            /**
             * Indexes 0 to 3 are used by position in both responseFieldMapper and marshaller, so
             * reordering entries here breaks both unless those indexes change too.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("issueVariant", "issueVariant", null, false, null),
                ResponseField.forEnum("selectedOptionVariant", "selectedOptionVariant", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }

        /**
         * Equal only when all four fields are equal, including the nested viewSection.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectionOption) return false
            if (__typename != other.__typename) return false
            if (issueVariant != other.issueVariant) return false
            if (selectedOptionVariant != other.selectedOptionVariant) return false
            if (viewSection != other.viewSection) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in with the factor 31, for example h = ((h0·31 + h1)·31 + h2)·31 +
            // h3, so two options that are equal under equals get the same hash.
            var result = __typename.hashCode()
            result = 31 * result + issueVariant.hashCode()
            result = 31 * result + selectedOptionVariant.hashCode()
            result = 31 * result + viewSection.hashCode()
            return result
        }

        override fun toString(): String {
            return "SelectionOption(__typename=$__typename, issueVariant=$issueVariant, selectedOptionVariant=$selectedOptionVariant, viewSection=$viewSection)"
        }

    }

    /**
     * Section of the screen used to present issue and provide call to action
     */
    class ViewSection(
        val __typename: String,
        /**
         * Text presented as the title
         */
        val titleString: String,
        /**
         * Text presented as the button label
         */
        val buttonEnabledTextString: String
    ) {
        /**
         * Field order matches RESPONSE_FIELDS below; all three values are required strings.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], titleString)
            it.writeString(RESPONSE_FIELDS[2], buttonEnabledTextString)
        }

        companion object {
            /**
             * Positions 0 to 2 are read by the ViewSection block in responseFieldMapper, which
             * uses these same indexes.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null),
                ResponseField.forString("buttonEnabledTextString", "buttonEnabledTextString", null, false, null)
            )
        }

        override fun equals(other: Any?): Boolean {
            // Compares all three strings; the hashCode below combines the same three fields,
            // keeping it consistent with this method.
            if (this === other) return true
            if (other !is ViewSection) return false
            if (__typename != other.__typename) return false
            if (titleString != other.titleString) return false
            if (buttonEnabledTextString != other.buttonEnabledTextString) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + titleString.hashCode()
            result = 31 * result + buttonEnabledTextString.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewSection(__typename=$__typename, titleString=$titleString, buttonEnabledTextString=$buttonEnabledTextString)"
        }

    }

    companion object {
        /**
         * The name "SelectionOptions" matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SelectionOptions"
            }
        }

        /**
         * Minified once when the companion is initialized; the escaped \$ keeps the GraphQL
         * variable names literal instead of letting Kotlin treat them as string templates. The
         * selected fields must stay in step with the RESPONSE_FIELDS arrays.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query SelectionOptions(\$issueVariant: IssueVariant!, \$orderId: ID!) {\n" +
                "  selectionOptions(issueVariant: \$issueVariant, orderId: \$orderId) {\n" +
                "    __typename\n" +
                "    issueVariant\n" +
                "    selectedOptionVariant\n" +
                "    viewSection {\n" +
                "      __typename\n" +
                "      titleString\n" +
                "      buttonEnabledTextString\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )
    }
}
