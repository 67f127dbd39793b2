/*
 * Builds and parses one GraphQL query that fetches an order delivery by optional id and orderId,
 * along with its retailer's name and logo image and a delivery window string. The outer query
 * class hands the minified document, operation name and variables to the Apollo runtime, which
 * calls responseFieldMapper to turn a response into Data. Parsing runs top down: Data reads
 * OrderDelivery, which reads Retailer and ViewSection1. Retailer reads ViewSection, which reads
 * LogoImage, and LogoImage passes the same reader to Fragments to build an ImageModel. Each nested
 * class's marshaller writes fields back by index into its own RESPONSE_FIELDS array, so the two
 * must stay in step.
 */
package com.instacart.client.ordersatisfaction

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Both arguments default to Input.absent(), so a query built with no arguments sends no variables.
 * Only id and orderId are constructor properties, so equals and hashCode compare just these two
 * inputs.
 */
data class OrderSatisfactionDetailsQuery(
    val id: Input<String> = Input.absent(),
    val orderId: Input<String> = Input.absent(),
) : Query<OrderSatisfactionDetailsQuery.Data, OrderSatisfactionDetailsQuery.Data, Operation.Variables>, ICApolloOperation<OrderSatisfactionDetailsQuery.Data, OrderSatisfactionDetailsQuery.Data, Operation.Variables> {

    /**
     * Returns a fixed identifier string that the Apollo runtime uses to name this operation, for
     * example when persisted queries are sent.
     */
    override fun operationId(): String {
        return "80f04e35e2c8c97345b84e42fd8a4b09e9bff838b7ece9c86c178502b7406ff7"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Delegates to OperationRequestBodyComposer, which reads this object's variables and operation
     * id to build the request body bytes. The document text is also read when withQueryDocument is
     * true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Each response is parsed by Data.invoke. A required field that comes back null makes the
     * parse throw a NullPointerException from the !! checks below.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data(it) }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data and the wrapped type are the same here, so the parsed value is returned unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Only defined inputs are added. Example: OrderSatisfactionDetailsQuery(orderId =
        // Input.fromNullable("42")) gives a map holding just "orderId" to "42", with no "id" key.
        // A defined input whose value is null is still added, with a null value.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                if (id.defined) {
                    put("id", id.value)
                }
                if (orderId.defined) {
                    put("orderId", orderId.value)
                }
            }
        }

        // Writes the same keys as valueMap under the same guards, but through the ID custom type,
        // so any scalar adapter registered for ID formats the value.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (id.defined) {
                    writer.writeCustom("id", CustomType.ID, id.value)
                }
                if (orderId.defined) {
                    writer.writeCustom("orderId", CustomType.ID, orderId.value)
                }
            }
        }
    }

    /**
     * Root of the response. orderDelivery is marked non-null in RESPONSE_FIELDS, so a missing
     * delivery fails the whole parse rather than yielding a Data without one.
     */
    data class Data(
        val orderDelivery: OrderDelivery,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller invoke@ { writer ->
                writer.writeObject(Data.RESPONSE_FIELDS[0], this@Data.orderDelivery.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map ties the orderDelivery field to the query variables by name. Its
             * variableName values must match the keys used in valueMap and the variables declared
             * in QUERY_DOCUMENT.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("orderDelivery", "orderDelivery", mapOf<String, Any?>(
                    "id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "id"),
                    "orderId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "orderId")), false, emptyList()),
            )

            /**
             * Reads the single root field through OrderDelivery.invoke; the !! turns a null object
             * into an exception.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val orderDelivery = readObject<OrderDelivery>(RESPONSE_FIELDS[0]) { reader ->
                    OrderDelivery(reader)
                }!!
                Data(orderDelivery)
            }
        }
    } // data

    /**
     * The delivery itself. Its id is a GraphQL ID read as a String, and it holds two separate view
     * sections: the retailer's ViewSection and its own ViewSection1.
     */
    data class OrderDelivery(
        val __typename: String,
        val id: String,
        val retailer: Retailer,
        val viewSection: ViewSection1,
    ) {
        /**
         * Writes fields by index into RESPONSE_FIELDS. Reordering that array without changing
         * these calls would pair values with the wrong field names.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller invoke@ { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@OrderDelivery.__typename)
                // The cast is needed because writeCustom takes a CustomTypeField, which is what
                // forCustomType built at index 1.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@OrderDelivery.id)
                writer.writeObject(RESPONSE_FIELDS[2], this@OrderDelivery.retailer.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], this@OrderDelivery.viewSection.marshaller())
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
                ResponseField.forObject("retailer", "retailer", null, false, emptyList()),
                ResponseField.forObject("viewSection", "viewSection", null, false, emptyList()),
            )

            /**
             * Reads fields in array order and rebuilds nested objects through their own invoke
             * functions. A null in any of the four required fields throws.
             */
            operator fun invoke(reader: ResponseReader): OrderDelivery = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val retailer = readObject<Retailer>(RESPONSE_FIELDS[2]) { reader ->
                    Retailer(reader)
                }!!
                val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[3]) { reader ->
                    ViewSection1(reader)
                }!!
                OrderDelivery(__typename, id, retailer, viewSection)
            }
        }
    } // orderDelivery

    /**
     * Retailer name plus a nested view section that carries only the logo image.
     */
    data class Retailer(
        val __typename: String,
        val name: String,
        val viewSection: ViewSection,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller invoke@ { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Retailer.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Retailer.name)
                writer.writeObject(RESPONSE_FIELDS[2], this@Retailer.viewSection.marshaller())
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("name", "name", null, false, emptyList()),
                ResponseField.forObject("viewSection", "viewSection", null, false, emptyList()),
            )

            operator fun invoke(reader: ResponseReader): Retailer = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[2]) { reader ->
                    ViewSection(reader)
                }!!
                Retailer(__typename, name, viewSection)
            }
        }
    } // retailer

    /**
     * Retailer-level view section. The delivery's own viewSection field selects different fields,
     * so it maps to the separate ViewSection1 class.
     */
    data class ViewSection(
        val __typename: String,
        val logoImage: LogoImage,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller invoke@ { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection.logoImage.marshaller())
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("logoImage", "logoImage", null, false, emptyList()),
            )

            /**
             * Both fields are required, so a missing logoImage throws rather than leaving the
             * section half built.
             */
            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val logoImage = readObject<LogoImage>(RESPONSE_FIELDS[1]) { reader ->
                    LogoImage(reader)
                }!!
                ViewSection(__typename, logoImage)
            }
        }
    } // viewSection

    /**
     * Logo image whose fields beyond __typename come only from the ImageModel fragment.
     */
    data class LogoImage(
        val __typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller invoke@ { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@LogoImage.__typename)
                // The fragment marshaller writes into the same writer rather than into a nested
                // object, so the image fields sit beside __typename.
                this@LogoImage.fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
            )

            /**
             * Only index 0 is read here. The fragment fields are pulled from the same reader by
             * Fragments.invoke on the next step.
             */
            operator fun invoke(reader: ResponseReader): LogoImage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                LogoImage(__typename, fragments)
            }
        }

        /**
         * Wraps the ImageModel fragment spread. Its single RESPONSE_FIELDS entry is a fragment
         * field, not an object field, so no nested object is opened when reading it.
         */
        data class Fragments(
            val imageModel: ImageModel,
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller invoke@ { writer ->
                    writer.writeFragment(this@Fragments.imageModel.marshaller())
                }
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null),
                )

                /**
                 * readFragment builds ImageModel from the current object's own fields; the !!
                 * makes a null result throw.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
                        ImageModel(reader)
                    }!!
                    Fragments(imageModel)
                }
            }
        } // Fragments
    } // logoImage

    /**
     * Delivery-level view section holding only windowFullString, with both fields required.
     */
    data class ViewSection1(
        val __typename: String,
        val windowFullString: String,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller invoke@ { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ViewSection1.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@ViewSection1.windowFullString)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("windowFullString", "windowFullString", null, false, emptyList()),
            )

            /**
             * Both strings are required, so a null in either throws before the object is
             * constructed.
             */
            operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val windowFullString = readString(RESPONSE_FIELDS[1])!!
                ViewSection1(__typename, windowFullString)
            }
        }
    } // viewSection

    companion object {
        /**
         * Minified once when the companion loads. The ImageModel fragment definition is appended
         * after the query so that the ...ImageModel spread resolves within the same document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query OrderSatisfactionDetails(\$id: ID, \$orderId: ID) {\n  orderDelivery(id: \$id, orderId: \$orderId) {\n    __typename\n    id\n    retailer {\n      __typename\n      name\n      viewSection {\n        __typename\n        logoImage {\n          __typename\n          ...ImageModel\n        }\n      }\n    }\n    viewSection {\n      __typename\n      windowFullString\n    }\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}")
        /**
         * Returns the operation name, which matches the name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "OrderSatisfactionDetails"
            }
        }
    }
}
