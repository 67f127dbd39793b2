/*
 * Describes one GraphQL query for an intro sheet keyed by a postal code and a retailer, built on
 * the Apollo Android runtime. The query object carries the two variables and writes them into the
 * request body along with the query text, name and a fixed operation id. The response mapper reads
 * the reply through ResponseReader into a tree of nested data classes, and Data.marshaller writes
 * that tree back out through ResponseWriter. Each nested class keeps a RESPONSE_FIELDS array whose
 * positions are the indices both the mapper and the marshaller use. Reading, writing, those arrays
 * and the selections in QUERY_DOCUMENT must therefore stay in the same order.
 */
package com.instacart.client.homeonloadmodal

import com.instacart.client.apollo.ICApolloOperation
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
import com.instacart.client.homeonloadmodal.type.CustomType
import kotlin.jvm.Transient
import okio.ByteString

/**
 * Only postalCode and retailerId take part in the generated equals, hashCode and copy, because the
 * variables object is declared in the body rather than in the constructor. Two queries with equal
 * inputs therefore compare equal.
 */
data class RetailerIntroSheetQuery(
    val postalCode: String,
    val retailerId: String
) : Query<RetailerIntroSheetQuery.Data, RetailerIntroSheetQuery.Data, Operation.Variables>, ICApolloOperation<RetailerIntroSheetQuery.Data, RetailerIntroSheetQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        override fun valueMap(): Map<String, Any?> {
            // A LinkedHashMap keeps insertion order, so the map lists postalCode before
            // retailerId, the same order the marshaller writes them in.
            val result = LinkedHashMap<String, Any?>()
            result["postalCode"] = postalCode
            result["retailerId"] = retailerId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("postalCode", postalCode)
                    // retailerId goes through writeCustom with CustomType.ID, so the
                    // ScalarTypeAdapters passed to composeRequestBody decide its encoding, while
                    // postalCode is written as a plain string. This mirrors the String! and ID!
                    // declarations in QUERY_DOCUMENT.
                    writer.writeCustom("retailerId", CustomType.ID, retailerId)
                }
            }
        }

    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Hands the whole body to Apollo's composer, which reads name() and variables(), adds
        // queryDocument() when withQueryDocument is set, and adds the persisted-query extension
        // carrying operationId() when autoPersistQueries is set.
        return `OperationRequestBodyComposer`.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Returns the same variables object on every call rather than building a new one.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Builds Data top-down: each readObject lambda receives a reader scoped to that nested object,
     * and each index must match the position of the field in that class's RESPONSE_FIELDS.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                // Non-optional fields are forced with !!. A null retailerIntroSheet, viewSection,
                // contentImage, titleString, dismissString, any __typename, the valueProps list or
                // any of its items therefore throws NullPointerException. The two ID fields are
                // read as custom scalars and cast with as String, which throws on null. Only
                // ctaAction, sheetHeaderString, imageFooterString and ctaString may stay null.
                return Data(
                    retailerIntroSheet = responseReader.readObject<RetailerIntroSheet>(Data.RESPONSE_FIELDS[0]) { reader ->
                        RetailerIntroSheet(
                            __typename = reader.readString(RetailerIntroSheet.RESPONSE_FIELDS[0])!!,
                            id = reader.readCustomType<String>(RetailerIntroSheet.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String,
                            ctaAction = reader.readObject<CtaAction>(RetailerIntroSheet.RESPONSE_FIELDS[2]) { reader ->
                                CtaAction(
                                    __typename = reader.readString(CtaAction.RESPONSE_FIELDS[0])!!,
                                    asRetailersHomeCtaActionNavigateToStorefront = reader.readFragment<AsRetailersHomeCtaActionNavigateToStorefront>(
                                        CtaAction.RESPONSE_FIELDS[1]
                                    ) { reader ->
                                        AsRetailersHomeCtaActionNavigateToStorefront(
                                            __typename = reader.readString(AsRetailersHomeCtaActionNavigateToStorefront.RESPONSE_FIELDS[0])!!,
                                            retailerId = reader.readCustomType<String>(AsRetailersHomeCtaActionNavigateToStorefront.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String
                                        )
                                    }
                                )
                            },
                            viewSection = reader.readObject<ViewSection>(RetailerIntroSheet.RESPONSE_FIELDS[3]) { reader ->
                                ViewSection(
                                    __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                                    sheetHeaderString = reader.readString(ViewSection.RESPONSE_FIELDS[1]),
                                    contentImage = reader.readObject<ContentImage>(ViewSection.RESPONSE_FIELDS[2]) { reader ->
                                        ContentImage(
                                            __typename = reader.readString(ContentImage.RESPONSE_FIELDS[0])!!,
                                            url = reader.readString(ContentImage.RESPONSE_FIELDS[1])!!,
                                            resizedUrl = reader.readString(ContentImage.RESPONSE_FIELDS[2])!!
                                        )
                                    }!!,
                                    imageFooterString = reader.readString(ViewSection.RESPONSE_FIELDS[3]),
                                    titleString = reader.readString(ViewSection.RESPONSE_FIELDS[4])!!,
                                    valueProps = reader.readList<ValueProp>(ViewSection.RESPONSE_FIELDS[5]) { listItemReader ->
                                        listItemReader.readObject<ValueProp> { reader ->
                                            ValueProp(
                                                __typename = reader.readString(ValueProp.RESPONSE_FIELDS[0])!!,
                                                iconString = reader.readString(ValueProp.RESPONSE_FIELDS[1])!!,
                                                valuePropString = reader.readString(ValueProp.RESPONSE_FIELDS[2])!!
                                            )
                                        }
                                    }!!.map { it!! },
                                    dismissString = reader.readString(ViewSection.RESPONSE_FIELDS[6])!!,
                                    ctaString = reader.readString(ViewSection.RESPONSE_FIELDS[7])
                                )
                            }!!
                        )
                    }!!
                )
            }

        }
    }

    /**
     * A constant identifier for this operation. The request body composer reads it when it adds
     * the persisted-query extension.
     */
    override fun operationId(): String {
        return "2951ea4ae48e7464c39fce2368dc936c48b0b4d088e5f6800427b33213b950ed"
    }

    /**
     * The response type and the exposed data type are both Data, so the parsed value passes
     * through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Root of the response. retailerIntroSheet is required, so a reply without it cannot be
     * mapped.
     */
    data class Data(
        val retailerIntroSheet: RetailerIntroSheet
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes nested objects in the same field order the mapper reads them. Reusing
                    // each class's RESPONSE_FIELDS keeps names and optional flags the same on both
                    // sides.
                    writer.writeObject(RESPONSE_FIELDS[0], object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeString(RetailerIntroSheet.RESPONSE_FIELDS[0], retailerIntroSheet.__typename)
                            writer.writeCustom(RetailerIntroSheet.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, retailerIntroSheet.id)
                            // ctaAction is optional, so when it is null a null marshaller is
                            // passed instead of an object. Inside, the smart cast on
                            // retailerIntroSheet.ctaAction holds because it is a val of a data
                            // class in the same module.
                            writer.writeObject(RetailerIntroSheet.RESPONSE_FIELDS[2], if (retailerIntroSheet.ctaAction == null) null else object : ResponseFieldMarshaller {
                                override fun marshal(writer: ResponseWriter) {
                                    writer.writeString(CtaAction.RESPONSE_FIELDS[0], retailerIntroSheet.ctaAction.__typename)
                                    // When the fragment is null nothing extra is written, so a
                                    // ctaAction of another type round-trips as just its
                                    // __typename. When present, the fragment's __typename and
                                    // retailerId go into the same writer as ctaAction's own
                                    // fields.
                                    writer.writeFragment(if (retailerIntroSheet.ctaAction.asRetailersHomeCtaActionNavigateToStorefront == null) null else object : ResponseFieldMarshaller {
                                        override fun marshal(writer: ResponseWriter) {
                                            writer.writeString(AsRetailersHomeCtaActionNavigateToStorefront.RESPONSE_FIELDS[0], retailerIntroSheet.ctaAction.asRetailersHomeCtaActionNavigateToStorefront.__typename)
                                            writer.writeCustom(AsRetailersHomeCtaActionNavigateToStorefront.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, retailerIntroSheet.ctaAction.asRetailersHomeCtaActionNavigateToStorefront.retailerId)
                                        }

                                    })
                                }

                            })
                            // viewSection is required, so a marshaller is always passed here,
                            // unlike ctaAction above. contentImage is nested the same way below.
                            writer.writeObject(RetailerIntroSheet.RESPONSE_FIELDS[3], object : ResponseFieldMarshaller {
                                override fun marshal(writer: ResponseWriter) {
                                    writer.writeString(ViewSection.RESPONSE_FIELDS[0], retailerIntroSheet.viewSection.__typename)
                                    writer.writeString(ViewSection.RESPONSE_FIELDS[1], retailerIntroSheet.viewSection.sheetHeaderString)
                                    writer.writeObject(ViewSection.RESPONSE_FIELDS[2], object : ResponseFieldMarshaller {
                                        override fun marshal(writer: ResponseWriter) {
                                            writer.writeString(ContentImage.RESPONSE_FIELDS[0], retailerIntroSheet.viewSection.contentImage.__typename)
                                            writer.writeString(ContentImage.RESPONSE_FIELDS[1], retailerIntroSheet.viewSection.contentImage.url)
                                            writer.writeString(ContentImage.RESPONSE_FIELDS[2], retailerIntroSheet.viewSection.contentImage.resizedUrl)
                                        }

                                    })
                                    writer.writeString(ViewSection.RESPONSE_FIELDS[3], retailerIntroSheet.viewSection.imageFooterString)
                                    writer.writeString(ViewSection.RESPONSE_FIELDS[4], retailerIntroSheet.viewSection.titleString)
                                    // Each ValueProp is written as a separate object through
                                    // listItemWriter, in list order, with its three fields in
                                    // ValueProp.RESPONSE_FIELDS order.
                                    writer.writeList(ViewSection.RESPONSE_FIELDS[5], retailerIntroSheet.viewSection.valueProps) { value, listItemWriter ->
                                        value?.forEach {
                                            listItemWriter.writeObject(object : ResponseFieldMarshaller {
                                                override fun marshal(writer: ResponseWriter) {
                                                    writer.writeString(ValueProp.RESPONSE_FIELDS[0], it.__typename)
                                                    writer.writeString(ValueProp.RESPONSE_FIELDS[1], it.iconString)
                                                    writer.writeString(ValueProp.RESPONSE_FIELDS[2], it.valuePropString)
                                                }

                                            })
                                        }
                                    }
                                    // dismissString is required while ctaString may be null. Both
                                    // nullable and non-null strings go to writeString unchanged.
                                    writer.writeString(ViewSection.RESPONSE_FIELDS[6], retailerIntroSheet.viewSection.dismissString)
                                    writer.writeString(ViewSection.RESPONSE_FIELDS[7], retailerIntroSheet.viewSection.ctaString)
                                }

                            })
                        }

                    })
                }

            }
        }

        companion object {
            /**
             * The arguments map holds no literal values. Each entry names a variable of kind
             * Variable, which Apollo resolves from variables() when it builds the field's cache
             * key. The same retailerIntroSheet selection with a different postalCode or retailerId
             * therefore gets a different key.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forObject(responseName = "retailerIntroSheet", fieldName = "retailerIntroSheet", arguments = mapOf(Pair("postalCode", mapOf(Pair("kind", "Variable"),
                Pair("variableName", "postalCode"))),
                Pair("retailerId", mapOf(Pair("kind", "Variable"),
                Pair("variableName", "retailerId")))), optional = false, conditions = listOf()))
        }
    }

    /**
     * Mirrors the retailerIntroSheet selection. Only ctaAction is nullable, matching optional =
     * true at RESPONSE_FIELDS index 2.
     */
    data class RetailerIntroSheet(
        val __typename: String,
        val id: String,
        val ctaAction: CtaAction?,
        val viewSection: ViewSection
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = listOf()),
                ResponseField.forCustomType(responseName = "id", fieldName = "id", arguments = null, optional = false, scalarType = CustomType.ID, conditions = listOf()),
                ResponseField.forObject(responseName = "ctaAction", fieldName = "ctaAction", arguments = null, optional = true, conditions = listOf()),
                ResponseField.forObject(responseName = "viewSection", fieldName = "viewSection", arguments = null, optional = false, conditions = listOf()))
        }
    }

    data class CtaAction(
        val __typename: String,
        val asRetailersHomeCtaActionNavigateToStorefront: AsRetailersHomeCtaActionNavigateToStorefront?
    ) {
        companion object {
            /**
             * The second entry is a fragment on __typename with a type condition, not a real
             * field. readFragment only builds AsRetailersHomeCtaActionNavigateToStorefront when
             * the returned __typename is RetailersHomeCtaActionNavigateToStorefront. For example,
             * a ctaAction with any other __typename maps to a CtaAction holding that typename and
             * a null fragment.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = listOf()),
                ResponseField.forFragment(responseName = "__typename", fieldName = "__typename", conditions = listOf(ResponseField.Condition.typeCondition(arrayOf("RetailersHomeCtaActionNavigateToStorefront")))))
        }
    }

    /**
     * Holds the fields of the storefront-navigation variant. retailerId is a non-null ID, so the
     * mapper's cast throws if the reply carries null.
     */
    data class AsRetailersHomeCtaActionNavigateToStorefront(
        val __typename: String,
        val retailerId: String
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = listOf()),
                ResponseField.forCustomType(responseName = "retailerId", fieldName = "retailerId", arguments = null, optional = false, scalarType = CustomType.ID, conditions = listOf()))
        }
    }

    /**
     * Nullability follows the optional flags at the same positions in RESPONSE_FIELDS: indices 1,
     * 3 and 7 are optional and typed String?, and every other field is required.
     */
    data class ViewSection(
        val __typename: String,
        val sheetHeaderString: String?,
        val contentImage: ContentImage,
        val imageFooterString: String?,
        val titleString: String,
        val valueProps: List<ValueProp>,
        val dismissString: String,
        val ctaString: String?
    ) {
        companion object {
            /**
             * This order fixes the indices 0 to 7 used by both the mapper and the marshaller.
             * Inserting a field means shifting every later index in both places.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = listOf()),
                ResponseField.forString(responseName = "sheetHeaderString", fieldName = "sheetHeaderString", arguments = null, optional = true, conditions = listOf()),
                ResponseField.forObject(responseName = "contentImage", fieldName = "contentImage", arguments = null, optional = false, conditions = listOf()),
                ResponseField.forString(responseName = "imageFooterString", fieldName = "imageFooterString", arguments = null, optional = true, conditions = listOf()),
                ResponseField.forString(responseName = "titleString", fieldName = "titleString", arguments = null, optional = false, conditions = listOf()),
                ResponseField.forList(responseName = "valueProps", fieldName = "valueProps", arguments = null, optional = false, conditions = listOf()),
                ResponseField.forString(responseName = "dismissString", fieldName = "dismissString", arguments = null, optional = false, conditions = listOf()),
                ResponseField.forString(responseName = "ctaString", fieldName = "ctaString", arguments = null, optional = true, conditions = listOf()))
        }
    }

    /**
     * Both url and resizedUrl are required, and contentImage itself is non-null in ViewSection, so
     * a reply without an image fails to map.
     */
    data class ContentImage(
        val __typename: String,
        val url: String,
        val resizedUrl: String
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = listOf()),
                ResponseField.forString(responseName = "url", fieldName = "url", arguments = null, optional = false, conditions = listOf()),
                ResponseField.forString(responseName = "resizedUrl", fieldName = "resizedUrl", arguments = null, optional = false, conditions = listOf()))
        }
    }

    /**
     * One entry of valueProps. All three strings are required.
     */
    data class ValueProp(
        val __typename: String,
        val iconString: String,
        val valuePropString: String
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = listOf()),
                ResponseField.forString(responseName = "iconString", fieldName = "iconString", arguments = null, optional = false, conditions = listOf()),
                ResponseField.forString(responseName = "valuePropString", fieldName = "valuePropString", arguments = null, optional = false, conditions = listOf()))
        }
    }

    companion object {
        /**
         * ${'$'} puts a literal dollar sign into the raw string for the GraphQL variable names,
         * and trimMargin drops everything up to each | on each line. minify then compacts the text
         * once, when the companion is initialized. The selection set must list the same fields, in
         * the same nesting, as the RESPONSE_FIELDS arrays.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query RetailerIntroSheet(${'$'}postalCode: String!, ${'$'}retailerId: ID!) {
        |  retailerIntroSheet(postalCode: ${'$'}postalCode, retailerId: ${'$'}retailerId) {
        |    __typename
        |    id
        |    ctaAction {
        |      __typename
        |      ... on RetailersHomeCtaActionNavigateToStorefront {
        |        retailerId
        |      }
        |    }
        |    viewSection {
        |      __typename
        |      sheetHeaderString
        |      contentImage {
        |        __typename
        |        url
        |        resizedUrl
        |      }
        |      imageFooterString
        |      titleString
        |      valueProps {
        |        __typename
        |        iconString
        |        valuePropString
        |      }
        |      dismissString
        |      ctaString
        |    }
        |  }
        |}
        """.trimMargin()
        )

        /**
         * Must match the operation name declared in QUERY_DOCUMENT, because the composer sends it
         * as operationName beside the query.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "RetailerIntroSheet"
            }

        }
    }
}
