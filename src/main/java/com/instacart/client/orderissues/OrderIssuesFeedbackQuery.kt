/*
 * Builds a GraphQL query that takes one string, issueVariant, and fetches
 * viewLayout.orderIssuesFeedback with an optional page and an optional feedback block. The query
 * object carries the minified document, the operation name, a fixed operation id and a variables
 * object built from issueVariant. On a response, the Apollo runtime calls responseFieldMapper,
 * which builds Data. Data reads ViewLayout, which reads OrderIssuesFeedback, which reads Page and
 * Feedback; each type reads its fields by index from its own RESPONSE_FIELDS array. Each
 * marshaller walks the same array in the same order to write the object back out, so each array,
 * its readers and writers, and QUERY_DOCUMENT must stay in step.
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.util.LinkedHashMap
import okio.ByteString

/**
 * issueVariant is the only input. It is sent as the $issueVariant variable, which the document
 * passes on as the orderIssuesFeedback field argument.
 */
class OrderIssuesFeedbackQuery(
    val issueVariant: String
) : Query<OrderIssuesFeedbackQuery.Data, OrderIssuesFeedbackQuery.Data, Operation.Variables>, ICApolloOperation<OrderIssuesFeedbackQuery.Data, OrderIssuesFeedbackQuery.Data, Operation.Variables> {

    /**
     * Excluded from Java serialization of the query. The anonymous object reads issueVariant from
     * the enclosing query each time it is asked, so it never holds a separate copy.
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps insertion order; with one key the map always has exactly one entry,
        // for example issueVariant "a" gives {issueVariant=a}. The key must match the variable
        // name declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> {
            val map = LinkedHashMap<String, Any>()
            map["issueVariant"] = issueVariant
            return map
        }

        // Writes the same single variable as a string input field. The name "issueVariant" must
        // match both the valueMap key and the $issueVariant declaration, or the server receives a
        // variable the document does not declare.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer ->
                writer.writeString("issueVariant", issueVariant)
            }
        }
    }

    /**
     * Delegates body building to the library composer and passes this query, so the composer can
     * take the name, document, variables and id from the overrides below.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersist,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data is used both as the raw and the wrapped type, so the data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Entry point for parsing: the root reader is handed to Data.invoke, which reads the nested
     * types in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader -> Data(reader) }
    }

    /**
     * A constant string, independent of issueVariant, so every instance returns the same id.
     */
    override fun operationId(): String {
        return "6c59711836c14ca2f370f689db190ddebab21ade5fdd0ca28e59f45d60dd2eee"
    }

    /**
     * Root of the response. Its only field, viewLayout, is non-null.
     */
    data class Data(
        val viewLayout: ViewLayout
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        viewLayout.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * One required object field at index 0, used by both invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "viewLayout",
                    fieldName = "viewLayout",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )

            /**
             * readObject gives the lambda a reader scoped to the viewLayout object. The !! throws
             * a NullPointerException if viewLayout comes back null, and that exception fails the
             * whole parse.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { reader ->
                    ViewLayout(reader)
                }!!
                Data(viewLayout)
            }
        }
    }

    /**
     * Wraps the feedback payload. __typename is read at each level because the document requests
     * it explicitly.
     */
    data class ViewLayout(
        val __typename: String,
        val orderIssuesFeedback: OrderIssuesFeedback
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], orderIssuesFeedback.marshaller())
                }
            }
        }

        companion object {
            /**
             * Built inside run so the variable map stays local to this initializer. Index 0 is
             * __typename and index 1 is orderIssuesFeedback; invoke and marshaller both rely on
             * this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = run {
                // Binds the field's issueVariant argument to the query variable of the same name
                val issueVariantkindVariableMap = mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "issueVariant"
                )

                arrayOf(
                    ResponseField.forString(
                        responseName = "__typename",
                        fieldName = "__typename",
                        arguments = null,
                        optional = false,
                        conditions = null
                    ),
                    ResponseField.forObject(
                        responseName = "orderIssuesFeedback",
                        fieldName = "orderIssuesFeedback",
                        arguments = mapOf<String, Any>("issueVariant" to issueVariantkindVariableMap),
                        optional = false,
                        conditions = null
                    )
                )
            }

            /**
             * Reads the fields in array order. Both are required, so a null in either throws
             * instead of producing a partial ViewLayout.
             */
            operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val orderIssuesFeedback = readObject<OrderIssuesFeedback>(RESPONSE_FIELDS[1]) { reader ->
                    OrderIssuesFeedback(reader)
                }!!
                ViewLayout(__typename, orderIssuesFeedback)
            }
        }
    }

    /**
     * page and feedback are nullable to match optional = true in RESPONSE_FIELDS. A response may
     * carry either one, both, or neither.
     */
    data class OrderIssuesFeedback(
        val __typename: String,
        val page: Page?,
        val feedback: Feedback?
    ) {

        /**
         * When page or feedback is null, the safe call yields a null marshaller, and that null is
         * passed to writeObject for the field instead of an object writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(
                        RESPONSE_FIELDS[1],
                        page?.marshaller()
                    )
                    writer.writeObject(
                        RESPONSE_FIELDS[2],
                        feedback?.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * Only __typename is required here; page and feedback are marked optional, which
             * matches the nullable properties and the missing !! in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "page",
                    fieldName = "page",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "feedback",
                    fieldName = "feedback",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * page and feedback are read without !!, so a null or missing object stays null rather
             * than throwing. __typename is still forced.
             */
            operator fun invoke(reader: ResponseReader): OrderIssuesFeedback = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val page = readObject<Page>(RESPONSE_FIELDS[1]) { reader ->
                    Page(reader)
                }
                val feedback = readObject<Feedback>(RESPONSE_FIELDS[2]) { reader ->
                    Feedback(reader)
                }
                OrderIssuesFeedback(__typename, page, feedback)
            }
        }
    }

    /**
     * The page title block has two required strings.
     */
    data class Page(
        val __typename: String,
        val titleString: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], titleString)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "titleString",
                    fieldName = "titleString",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )

            /**
             * A null in either string throws here, and the failure propagates up through
             * OrderIssuesFeedback, ViewLayout and Data.
             */
            operator fun invoke(reader: ResponseReader): Page = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val titleString = readString(RESPONSE_FIELDS[1])!!
                Page(__typename, titleString)
            }
        }
    }

    /**
     * All six strings are required and non-null. The two button strings are separate fields, so
     * the response supplies both texts.
     */
    data class Feedback(
        val __typename: String,
        val titleString: String,
        val subtitleString: String,
        val placeholderString: String,
        val buttonTextEnabledString: String,
        val buttonTextDisabledString: String
    ) {

        /**
         * Writes indices 0 to 5 in the same order invoke reads them. Adding a field means
         * extending RESPONSE_FIELDS, this method, invoke and the feedback selection in
         * QUERY_DOCUMENT together.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], titleString)
                    writer.writeString(RESPONSE_FIELDS[2], subtitleString)
                    writer.writeString(RESPONSE_FIELDS[3], placeholderString)
                    writer.writeString(RESPONSE_FIELDS[4], buttonTextEnabledString)
                    writer.writeString(RESPONSE_FIELDS[5], buttonTextDisabledString)
                }
            }
        }

        companion object {
            /**
             * Order and names must mirror the feedback selection set in QUERY_DOCUMENT, because
             * readers look fields up by these entries, not by position in the JSON.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "titleString",
                    fieldName = "titleString",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "subtitleString",
                    fieldName = "subtitleString",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "placeholderString",
                    fieldName = "placeholderString",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "buttonTextEnabledString",
                    fieldName = "buttonTextEnabledString",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "buttonTextDisabledString",
                    fieldName = "buttonTextDisabledString",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )

            /**
             * Each read uses !!, so one null string among the six fails the parse of the whole
             * response instead of producing a Feedback with gaps.
             */
            operator fun invoke(reader: ResponseReader): Feedback = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val titleString = readString(RESPONSE_FIELDS[1])!!
                val subtitleString = readString(RESPONSE_FIELDS[2])!!
                val placeholderString = readString(RESPONSE_FIELDS[3])!!
                val buttonTextEnabledString = readString(RESPONSE_FIELDS[4])!!
                val buttonTextDisabledString = readString(RESPONSE_FIELDS[5])!!
                Feedback(
                    __typename,
                    titleString,
                    subtitleString,
                    placeholderString,
                    buttonTextEnabledString,
                    buttonTextDisabledString
                )
            }
        }
    }

    /**
     * Shared by every instance, so the document is minified once, when the class is first loaded.
     */
    companion object {
        /**
         * ${'$'} places a literal dollar sign in the raw string, since a bare $ would start a
         * Kotlin template. Each selection here must have a matching RESPONSE_FIELDS entry in the
         * type that reads it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            query OrderIssuesFeedback(${'$'}issueVariant: String!) {
              viewLayout {
                __typename
                orderIssuesFeedback(issueVariant: ${'$'}issueVariant) {
                  __typename
                  page {
                    __typename
                    titleString
                  }
                  feedback {
                    __typename
                    titleString
                    subtitleString
                    placeholderString
                    buttonTextEnabledString
                    buttonTextDisabledString
                  }
                }
              }
            }
        """.trimIndent())

        /**
         * The name returned by name(). It matches the operation name declared at the top of
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "OrderIssuesFeedback"
            }
        }
    }

    /**
     * Only issueVariant is compared; the variables object is not, since it is derived from
     * issueVariant. For example, two queries built with "a" are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderIssuesFeedbackQuery) return false
        if (issueVariant != other.issueVariant) return false

        return true
    }

    /**
     * Uses the same single property as equals, so equal queries always hash alike.
     */
    override fun hashCode(): Int {
        return issueVariant.hashCode()
    }

    /**
     * Shows the only input, which is enough to tell two queries apart, because equality depends on
     * nothing else.
     */
    override fun toString(): String {
        return "OrderIssuesFeedbackQuery(issueVariant=$issueVariant)"
    }
}
