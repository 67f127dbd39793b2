/*
 * Defines a GraphQL query with no arguments that fetches the order-issues layout, along with the
 * data classes for its response and the mapper that parses it. Parsing reads viewLayout here, then
 * hands orderIssuesTopics to OrderIssuesTopicsReader, which uses GetHelpReader and
 * TopicsListItemReader for the nested parts. In the other direction, Data.marshaller starts a
 * chain of ViewLayoutMarshaller, OrderIssuesTopicsMarshaller, GetHelpMarshaller and
 * TopicsListsWriter that writes the same fields. Readers and marshallers address fields by index
 * into each class's RESPONSE_FIELDS array, so reordering an array changes which field each index
 * means.
 */
package com.instacart.client.orderissues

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
import okio.ByteString

class OrderIssuesTopicsLayoutQuery : Query<OrderIssuesTopicsLayoutQuery.Data, OrderIssuesTopicsLayoutQuery.Data, Operation.Variables>, ICApolloOperation<OrderIssuesTopicsLayoutQuery.Data, OrderIssuesTopicsLayoutQuery.Data, Operation.Variables> {
    /**
     * Returns a hard-coded id string that nothing here computes, so editing QUERY_DOCUMENT does
     * not change it.
     */
    override fun operationId(): String = "f537df64e99075e5b1d6c04493c0812b297398c76b127cbca62e9d2f3f1474f6"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates body building to Apollo's OperationRequestBodyComposer. The two flags decide
     * whether persisted-query data and the document text go into the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Passes data through unchanged, because the raw and wrapped data types are the same Data
     * class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Reads the viewLayout object inline. Both viewLayout and its orderIssuesTopics are required,
     * so a null for either throws a NullPointerException through !!.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader ->
        Data(responseReader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
            ViewLayout(
                __typename = reader.readString(ViewLayout.RESPONSE_FIELDS[0])!!,
                orderIssuesTopics = reader.readObject(ViewLayout.RESPONSE_FIELDS[1], OrderIssuesTopicsReader)!!
            )
        }!!)
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "OrderIssuesTopicsLayout"
        }

        /**
         * trimMargin strips each line up to its leading '|', and the result is then minified. The
         * fields requested here must match the RESPONSE_FIELDS arrays below, or reads will find
         * them missing.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query OrderIssuesTopicsLayout {
        |  viewLayout {
        |    __typename
        |    orderIssuesTopics {
        |      __typename
        |      getHelp {
        |        __typename
        |        titleString
        |        cancelString
        |      }
        |      topicsLists {
        |        __typename
        |        titleString
        |        sectionVariant
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )
    }

    /**
     * Root of the response. Its marshaller writes viewLayout through ViewLayoutMarshaller, which
     * writes the whole nested tree beneath it.
     */
    data class Data(val viewLayout: ViewLayout) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], ViewLayoutMarshaller(viewLayout))
        }

        companion object {
            /**
             * The false argument marks viewLayout as non-optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("viewLayout",
                    "viewLayout", null, false, emptyList()))
        }
    }

    /**
     * getHelp is the only nullable field in the response tree. topicsLists is required and, as
     * read, never holds null elements.
     */
    data class OrderIssuesTopics(val __typename: String, val getHelp: GetHelp?, val topicsLists: List<TopicsList>) {
        companion object {
            /**
             * Index 1 (getHelp) is marked optional with true, which is why OrderIssuesTopicsReader
             * reads it without !!.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("getHelp", "getHelp", null, true, null),
                    ResponseField.forList("topicsLists", "topicsLists", null, false, null))
        }
    }

    data class GetHelp(val __typename: String, val titleString: String, val cancelString: String) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("titleString", "titleString", null, false, null),
                    ResponseField.forString("cancelString", "cancelString", null, false, null))
        }
    }

    data class TopicsList(val __typename: String, val titleString: String, val sectionVariant: String) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("titleString", "titleString", null, false, null),
                    ResponseField.forString("sectionVariant", "sectionVariant", null, false, null))
        }
    }

    data class ViewLayout(val __typename: String, val orderIssuesTopics: OrderIssuesTopics) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("orderIssuesTopics", "orderIssuesTopics", null, false, null))
        }
    }
}
