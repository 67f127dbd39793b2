/*
 * Defines the Apollo GraphQL query that fetches a brand page from four variables: a slug, an
 * inventory session token, a page view id and an optional interaction id. Its Variables object
 * turns the constructor properties into a value map and an input marshaller, and
 * composeRequestBody passes the whole operation to OperationRequestBodyComposer to build the
 * request. On a response, responseFieldMapper calls Data.invoke, which walks the nested brandPage
 * tree through each type's companion invoke. Each type's marshaller writes the tree back in the
 * same field order. Readers and marshallers look up RESPONSE_FIELDS by position, so the arrays,
 * the readers, the marshallers and the QUERY_DOCUMENT selection have to stay aligned.
 */
package com.instacart.client.brandpages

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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * The four properties are the query's variables. interactionId is wrapped in Input so that "not
 * set" can be told apart from "set to null". Because this is a data class, two queries with equal
 * variables are equal.
 */
data class BrandPageQuery(
    val slug: String,
    val retailerInventorySessionToken: String,
    val pageViewId: String,
    val interactionId: Input<String>,
) : Query<BrandPageQuery.Data, BrandPageQuery.Data, Operation.Variables>, ICApolloOperation<BrandPageQuery.Data, BrandPageQuery.Data, Operation.Variables> {
    /**
     * Fixed id string for the operation, passed along to the request body composer with this
     * operation. It identifies QUERY_DOCUMENT, so editing the document text without updating it
     * would pair the id with a different query.
     */
    override fun operationId(): String = "5d5e80cd94511aa2a6b3759b947cd30fd4145c0fda735cd364818d596affc055"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates entirely to OperationRequestBodyComposer. The flags control whether the
     * persisted-query id is sent and whether the QUERY_DOCUMENT text is included.
     * scalarTypeAdapters serializes the ID custom values.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Data is already the wrapped type, so the parsed result is handed back unchanged, including
     * null.
     */
    override fun wrapData(data: BrandPageQuery.Data?): BrandPageQuery.Data? = data

    /**
     * Every parsed response is turned into Data through Data.invoke, which reads the tree from the
     * top-level reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<BrandPageQuery.Data> =
        ResponseFieldMapper { responseReader -> BrandPageQuery.Data(responseReader) }

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the dollar-prefixed variable names in QUERY_DOCUMENT. For example, with
        // an undefined interactionId the map holds three keys. With interactionId defined but
        // holding null, it holds four keys and the fourth maps to null, so an explicit null is
        // sent.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["slug"] = slug
            result["retailerInventorySessionToken"] = retailerInventorySessionToken
            result["pageViewId"] = pageViewId
            // interactionId is optional and only sent when it was set
            if (interactionId.defined) {
                result["interactionId"] = interactionId.value
            }
            return result
        }

        // pageViewId and interactionId go through writeCustom with CustomType.ID because the
        // document declares them as ID, while slug and the token are declared String. The defined
        // check on interactionId mirrors valueMap, so a missing interactionId never writes the
        // field.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("slug", slug)
                writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
                writer.writeCustom("pageViewId", CustomType.ID, pageViewId)
                if (interactionId.defined) {
                    writer.writeCustom("interactionId", CustomType.ID, interactionId.value)
                }
            }
        }
    }

    /**
     * Root of the response. brandPage is non-null, so a response without it cannot become Data.
     */
    data class Data(
        val brandPage: BrandPage,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->
          writer.writeObject(RESPONSE_FIELDS[0], brandPage.marshaller())
        }

        companion object {
            /**
             * The brandPage field carries its arguments as variable references by name. These are
             * resolved against the query's current variables, so a renamed variable must be
             * renamed here as well. The false marks the field as non-optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("brandPage", "brandPage", mapOf(
                      "slug" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "slug"
                      )
                ,
                      "retailerInventorySessionToken" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "retailerInventorySessionToken"
                      )
                ,
                      "pageViewId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "pageViewId"
                      )
                ,
                      "interactionId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "interactionId"
                      )
                ), false, null)
            )

            /**
             * The !! means that a null or missing brandPage throws a NullPointerException during
             * parsing instead of producing a partial Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val brandPage = reader.readObject<BrandPage>(RESPONSE_FIELDS[0]){ reader ->
                    BrandPage(reader) }!!
                return Data(brandPage)
            }
        }
    }

    /**
     * Top-level brand page object. All five fields are required, so a null in any of them fails
     * the whole parse.
     */
    data class BrandPage(
        val __typename: String,
        val identifier: Identifier,
        val itemGridBlockIdentifier: ItemGridBlockIdentifier,
        val slug: String,
        val viewSection: ViewSection,
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS index order, 0 through 4, matching the reading
         * order in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], identifier.marshaller())
          writer.writeObject(RESPONSE_FIELDS[2], itemGridBlockIdentifier.marshaller())
          writer.writeString(RESPONSE_FIELDS[3], slug)
          writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("identifier", "identifier", null, false, null),
                ResponseField.forObject("itemGridBlockIdentifier", "itemGridBlockIdentifier", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )

            /**
             * Reads each field by its array position and asserts non-null with !!. Each nested
             * object is built by passing a child reader to that type's invoke.
             */
            operator fun invoke(reader: ResponseReader): BrandPage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val identifier = reader.readObject<Identifier>(RESPONSE_FIELDS[1]){ reader ->
                    Identifier(reader)
                    }!!
                val itemGridBlockIdentifier = reader.readObject<ItemGridBlockIdentifier>(RESPONSE_FIELDS[2]){ reader ->
                    ItemGridBlockIdentifier(reader)
                    }!!
                val slug = reader.readString(RESPONSE_FIELDS[3])!!
                val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[4]){ reader ->
                    ViewSection(reader)
                    }!!
                return BrandPage(__typename, identifier, itemGridBlockIdentifier, slug, viewSection)
            }
        }
    }

    /**
     * id is an ID custom scalar read as a String through the scalar adapters, and version is a
     * required Int.
     */
    data class Identifier(
        val __typename: String,
        val id: String,
        val version: Int,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The cast is needed because writeCustom takes a CustomTypeField while the array is
          // typed as plain ResponseField. If index 1 were changed to a non-custom field, the cast
          // would throw a ClassCastException.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
          writer.writeInt(RESPONSE_FIELDS[2], version)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forInt("version", "version", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Identifier {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val version = reader.readInt(RESPONSE_FIELDS[2])!!
                return Identifier(__typename, id, version)
            }
        }
    }

    /**
     * Same shape as Identifier but kept as its own type, since it maps the separate
     * itemGridBlockIdentifier selection.
     */
    data class ItemGridBlockIdentifier(
        val __typename: String,
        val id: String,
        val version: Int,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
          writer.writeInt(RESPONSE_FIELDS[2], version)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forInt("version", "version", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ItemGridBlockIdentifier {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val version = reader.readInt(RESPONSE_FIELDS[2])!!
                return ItemGridBlockIdentifier(__typename, id, version)
            }
        }
    }

    /**
     * banner and viewTrackingEventName are nullable, matching the true optional flags at indices 1
     * and 4 below. trackingProperties is a required JSON custom scalar held in
     * ICGraphQLMapWrapper.
     */
    data class ViewSection(
        val __typename: String,
        val banner: Banner?,
        val titleString: String,
        val legalDisclaimerString: String,
        val viewTrackingEventName: String?,
        val trackingProperties: ICGraphQLMapWrapper,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // With no banner, the safe call passes null, so a null is written for this optional
          // object field.
          writer.writeObject(RESPONSE_FIELDS[1], banner?.marshaller())
          writer.writeString(RESPONSE_FIELDS[2], titleString)
          writer.writeString(RESPONSE_FIELDS[3], legalDisclaimerString)
          writer.writeString(RESPONSE_FIELDS[4], viewTrackingEventName)
          writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, trackingProperties)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("banner", "banner", null, true, null),
                ResponseField.forString("titleString", "titleString", null, false, null),
                ResponseField.forString("legalDisclaimerString", "legalDisclaimerString", null, false, null),
                ResponseField.forString("viewTrackingEventName", "viewTrackingEventName", null, true, null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
            )

            operator fun invoke(reader: ResponseReader): ViewSection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // There is no !! here, so an absent or null banner stays null instead of failing
                // the parse.
                val banner = reader.readObject<Banner>(RESPONSE_FIELDS[1]){ reader ->
                    Banner(reader)
                    }
                val titleString = reader.readString(RESPONSE_FIELDS[2])!!
                val legalDisclaimerString = reader.readString(RESPONSE_FIELDS[3])!!
                // Optional field read without assertion, so a missing event name yields null.
                val viewTrackingEventName = reader.readString(RESPONSE_FIELDS[4])
                // The JSON custom scalar is converted by whichever adapter is registered for
                // CustomType.JSON into an ICGraphQLMapWrapper. A null value throws through !!.
                val trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
                return ViewSection(__typename, banner, titleString, legalDisclaimerString, viewTrackingEventName, trackingProperties)
            }
        }
    }

    /**
     * Banner is optional on ViewSection, but when present its mobileImage is required.
     */
    data class Banner(
        val __typename: String,
        val mobileImage: MobileImage,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], mobileImage.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("mobileImage", "mobileImage", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Banner {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val mobileImage = reader.readObject<MobileImage>(RESPONSE_FIELDS[1]){ reader ->
                    MobileImage(reader)
                    }!!
                return Banner(__typename, mobileImage)
            }
        }
    }

    /**
     * Image details are not listed as fields here. They arrive only through the ImageModel
     * fragment held in fragments.
     */
    data class MobileImage(
        val __typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The fragment is written into the same writer rather than as a nested object, so its
          // fields sit beside __typename at the same JSON level.
          fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val imageModel: ImageModel,
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer->
              writer.writeFragment(imageModel.marshaller())
            }

            companion object {
                /**
                 * The fragment is keyed on __typename with no conditions, so it is read from the
                 * same object as its parent.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment hands the current reader to ImageModel, which builds the image from
                 * the same object's fields. A null result throws through !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]){ reader ->
                        ImageModel(reader)
                        }!!
                    return Fragments(imageModel)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is read first, and then the same reader is passed to Fragments. This way
             * ImageModel reads its fields from this mobileImage object and not from a child
             * object.
             */
            operator fun invoke(reader: ResponseReader): MobileImage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return MobileImage(__typename, fragments)
            }
        }
    }

    companion object {
        /**
         * The name must match the query name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "BrandPage"
        }

        /**
         * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin string
         * template. trimMargin removes the leading | margins before the minifier compacts the
         * text. The ImageModel fragment is included so that the spread inside mobileImage
         * resolves, and the selection has to match the RESPONSE_FIELDS arrays above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query BrandPage(${'$'}slug: String!, ${'$'}retailerInventorySessionToken: String!, ${'$'}pageViewId: ID!, ${'$'}interactionId: ID) {
          |  brandPage(slug: ${'$'}slug, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, pageViewId: ${'$'}pageViewId, interactionId: ${'$'}interactionId) {
          |    __typename
          |    identifier {
          |      __typename
          |      id
          |      version
          |    }
          |    itemGridBlockIdentifier {
          |      __typename
          |      id
          |      version
          |    }
          |    slug
          |    viewSection {
          |      __typename
          |      banner {
          |        __typename
          |        mobileImage {
          |          __typename
          |          ...ImageModel
          |        }
          |      }
          |      titleString
          |      legalDisclaimerString
          |      viewTrackingEventName
          |      trackingProperties
          |    }
          |  }
          |}
          |fragment ImageModel on Image {
          |  __typename
          |  altText
          |  height
          |  width
          |  templateUrl
          |  url
          |}
          """.trimMargin()
        )
    }
}
