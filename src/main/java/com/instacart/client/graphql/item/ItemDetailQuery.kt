/*
 * Defines a GraphQL query for one item's detail data on the Apollo Android runtime, with nested
 * model classes that mirror the query's selection set. The query is built from a retailer token
 * and an item id, which variables() exposes. The companion holds the operation name and the
 * minified query text. When a response arrives, responseFieldMapper passes the reader to Data's
 * companion invoke. From there each nested type (ItemDetail, ViewSection1, ViewLayout and the
 * rest) reads its own fields in the order of its RESPONSE_FIELDS array. Each model's marshaller
 * writes the same fields back in the same order, so a type's reader, writer and field array must
 * change together.
 */
package com.instacart.client.graphql.item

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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * The query is keyed by retailerToken and id. Because variables is declared in the class body,
 * equals, hashCode and copy use only these two constructor values.
 */
data class ItemDetailQuery(
    val retailerToken: String,
    val id: String
) : Query<ItemDetailQuery.Data, ItemDetailQuery.Data, Operation.Variables>, ICApolloOperation<ItemDetailQuery.Data, ItemDetailQuery.Data, Operation.Variables> {
    /**
     * Returns a constant identifier string that the request body composer reads from this object.
     * It is not derived from QUERY_DOCUMENT at runtime, so editing the document leaves it
     * unchanged.
     */
    override fun operationId(): String = "a213fa2c94b9612e3b4e0faf0fce6005456c09abe3d093651dfd2025c00f8178"

    /**
     * Returns the text minified once in the companion, not a new string on each call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Exposes the variables object declared below, which is built once per query instance.
     */
    override fun variables() = variables

    /**
     * Every parse builds a Data through its companion invoke, which reads the whole response tree
     * eagerly and does not stop at the root.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data(responseReader)
    }

    /**
     * Data is already the result type, so wrapping is the identity and a null response stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys are the GraphQL variable names declared in the query. The value under
        // retailerToken feeds the itemDetail argument named retailerInventorySessionToken.
        override fun valueMap(): Map<String, Any?> = mapOf(
            "retailerToken" to retailerToken,
            "id" to id
        )

        override fun marshaller(): InputFieldMarshaller {
            // retailerToken is written as a plain string, but id goes through writeCustom with
            // CustomType.ID. The scalar adapters registered for ID therefore decide how the id is
            // encoded.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("retailerToken", this@ItemDetailQuery.retailerToken)
                writer.writeCustom("id", CustomType.ID, this@ItemDetailQuery.id)
            }
        }
    }

    /**
     * Delegates to Apollo's composer. autoPersistQueries and withQueryDocument decide what the
     * composer puts into the request body, and the scalar adapters are forwarded for the custom ID
     * variable.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the companion's OPERATION_NAME, whose value matches the name after the query keyword
     * in QUERY_DOCUMENT.
     */
    override fun name() = OPERATION_NAME

    /**
     * Root of the parsed response. Both top-level fields are required, so every Data built by
     * invoke has an itemDetail and a viewLayout.
     */
    data class Data(
        val itemDetail: ItemDetail,
        val viewLayout: ViewLayout
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes the two root objects in RESPONSE_FIELDS order, each through its own
                    // nested marshaller.
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        itemDetail.marshaller()
                    )
                    writer.writeObject(
                        RESPONSE_FIELDS[1],
                        viewLayout.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * Index 0 is itemDetail and index 1 is viewLayout; invoke and the marshaller address
             * fields by these indices, so reordering the array breaks both. The argument map binds
             * retailerInventorySessionToken to the variable retailerToken and id to the variable
             * id.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "itemDetail",
                    "itemDetail",
                    mapOf(
                        "retailerInventorySessionToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "retailerToken"
                        ),
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "id"
                        )
                    ),
                    false,
                    null
                ),
                ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
            )

            /**
             * Reads in the reader's scope. The !! after each readObject turns a null or missing
             * required field into a NullPointerException, so no partly built Data is returned.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val itemDetail = readObject<ItemDetail>(RESPONSE_FIELDS[0]) { objectReader ->
                    ItemDetail(objectReader)
                }!!
                val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[1]) { objectReader ->
                    ViewLayout(objectReader)
                }!!
                Data(itemDetail, viewLayout)
            }
        }
    }

    /**
     * The item as selected under the root itemDetail field; itemEbt is the only field that may be
     * absent.
     */
    data class ItemDetail(
        val __typename: String,
        val id: String,
        val shareLink: String,
        val itemEbt: ItemEbt?,
        val viewSection: ViewSection1
    ) {
        /**
         * Mirrors invoke field for field. A null itemEbt is written as a null object because
         * ?.marshaller() yields null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ItemDetail.__typename)
            // The cast is needed because writeCustom takes a CustomTypeField. It holds because
            // RESPONSE_FIELDS[1] is built with forCustomType.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ItemDetail.id)
            writer.writeString(RESPONSE_FIELDS[2], this@ItemDetail.shareLink)
            writer.writeObject(RESPONSE_FIELDS[3], this@ItemDetail.itemEbt?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[4], this@ItemDetail.viewSection.marshaller())
        }

        companion object {
            /**
             * The id entry is a custom ID scalar, read back as a String. itemEbt is the only entry
             * flagged optional (true); all the others are required.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id", "id", null, false,
                    CustomType.ID, null
                ),
                ResponseField.forString("shareLink", "shareLink", null, false, null),
                ResponseField.forObject("itemEbt", "itemEbt", null, true, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ItemDetail = reader.run {
                // __typename is required on every type here, so each invoke starts by failing fast
                // if it is null.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Reads the ID through its scalar adapter as a String; the cast matches the one in
                // the marshaller.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val shareLink = readString(RESPONSE_FIELDS[2])!!
                // There is no !! here. When itemEbt is null, readObject returns null and
                // ItemDetail keeps null.
                val itemEbt = readObject<ItemEbt>(RESPONSE_FIELDS[3]) { objectReader ->
                    ItemEbt(objectReader)
                }
                // viewSection is required, so a null value throws and aborts the whole ItemDetail
                // read.
                val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[4]) { objectReader ->
                    ViewSection1(objectReader)
                }!!
                ItemDetail(__typename, id, shareLink, itemEbt, viewSection)
            }
        }
    }

    /**
     * Optional EBT block of an item. When present, it must carry its own viewSection.
     */
    data class ItemEbt(
        val __typename: String,
        val viewSection: ViewSection
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ItemEbt.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@ItemEbt.viewSection.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )

            /**
             * Both fields are required. A null viewSection inside a present itemEbt throws here,
             * and the exception propagates up through ItemDetail and Data, failing the entire
             * parse.
             */
            operator fun invoke(reader: ResponseReader): ItemEbt = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[1]) { objectReader ->
                    ViewSection(objectReader)
                }!!
                ItemEbt(__typename, viewSection)
            }
        }
    }

    /**
     * Text pair shown for the EBT block; all three strings are required.
     */
    data class ViewSection(
        val __typename: String,
        val ebtString: String,
        val ebtAriaString: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ViewSection.ebtString)
            writer.writeString(RESPONSE_FIELDS[2], this@ViewSection.ebtAriaString)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("ebtString", "ebtString", null, false, null),
                ResponseField.forString("ebtAriaString", "ebtAriaString", null, false, null)
            )

            /**
             * Reads the three strings in array order; any null one throws on its !!.
             */
            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val ebtString = readString(RESPONSE_FIELDS[1])!!
                val ebtAriaString = readString(RESPONSE_FIELDS[2])!!
                ViewSection(__typename, ebtString, ebtAriaString)
            }
        }
    }

    /**
     * Main body of an item. The two sections may be null, while both lists and
     * weightsAndMeasureVariant are required.
     */
    data class ViewSection1(
        val __typename: String,
        val carouselSection: CarouselSection?,
        val prop65WarningSection: Prop65WarningSection?,
        val detailSections: List<DetailSection>,
        val detailImages: List<DetailImage>,
        val weightsAndMeasureVariant: String
    ) {
        /**
         * Lists are written element by element through listItemWriter. The safe call on values
         * only guards the callback's nullable parameter, since both list properties are non-null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ViewSection1.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection1.carouselSection?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], this@ViewSection1.prop65WarningSection?.marshaller())
            writer.writeList(RESPONSE_FIELDS[3], this@ViewSection1.detailSections) { values, listItemWriter ->
                values?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[4], this@ViewSection1.detailImages) { values, listItemWriter ->
                values?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            writer.writeString(RESPONSE_FIELDS[5], this@ViewSection1.weightsAndMeasureVariant)
        }

        companion object {
            /**
             * Indices are 0 __typename, 1 carouselSection, 2 prop65WarningSection, 3
             * detailSections, 4 detailImages and 5 weightsAndMeasureVariant. The reader and the
             * marshaller both rely on these positions.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "carouselSection",
                    "carouselSection",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "prop65WarningSection",
                    "prop65WarningSection",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "detailSections",
                    "detailSections", null,
                    false, null
                ),
                ResponseField.forList(
                    "detailImages",
                    "detailImages", null,
                    false, null
                ),
                ResponseField.forString("weightsAndMeasureVariant", "weightsAndMeasureVariant", null, false, null)
            )

            /**
             * Reads fields in array order. The two optional sections are left null without !!, and
             * every other field is forced non-null.
             */
            operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val carouselSection = readObject<CarouselSection>(RESPONSE_FIELDS[1]) { objectReader ->
                    CarouselSection(objectReader)
                }
                val prop65WarningSection = readObject<Prop65WarningSection>(RESPONSE_FIELDS[2]) { objectReader ->
                    Prop65WarningSection(objectReader)
                }
                // Each list element is read as an object. The !! on readList rejects a null list,
                // and map { it!! } rejects any null element. An empty list passes as an empty
                // list, and two sections come back as a two-item list in response order, while a
                // list holding one null throws.
                val detailSections = readList<DetailSection>(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.readObject<DetailSection> { objectReader ->
                        DetailSection(objectReader)
                    }
                }!!.map { it!! }
                // Follows the same null rules as detailSections. Each element is built by
                // DetailImage, which also reads its ImageModel fragment.
                val detailImages = readList<DetailImage>(RESPONSE_FIELDS[4]) { listItemReader ->
                    listItemReader.readObject<DetailImage> { objectReader ->
                        DetailImage(objectReader)
                    }
                }!!.map { it!! }
                // Read last, matching its index 5 and its position in the constructor call.
                val weightsAndMeasureVariant = readString(RESPONSE_FIELDS[5])!!
                ViewSection1(
                    __typename,
                    carouselSection,
                    prop65WarningSection,
                    detailSections,
                    detailImages,
                    weightsAndMeasureVariant
                )
            }
        }
    }

    /**
     * Carousel texts and variant values; all eleven strings are required.
     */
    data class CarouselSection(
        val __typename: String,
        val featuredProductDisclaimerString: String,
        val featuredProductSuggestionTitleString: String,
        val featuredProductSuggestionVariant: String,
        val alcoholSuggestionTitleString: String,
        val alcoholSuggestionVariant: String,
        val recommendationsSuggestionTitleString: String,
        val recommendationsSuggestionVariant: String,
        val replacementsSuggestionTitleString: String,
        val replacementsSuggestionVariant: String,
        val viewMoreString: String
    ) {
        /**
         * Writes the eleven strings at indices 0 to 10, the same order invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@CarouselSection.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@CarouselSection.featuredProductDisclaimerString)
            writer.writeString(RESPONSE_FIELDS[2], this@CarouselSection.featuredProductSuggestionTitleString)
            writer.writeString(RESPONSE_FIELDS[3], this@CarouselSection.featuredProductSuggestionVariant)
            writer.writeString(RESPONSE_FIELDS[4], this@CarouselSection.alcoholSuggestionTitleString)
            writer.writeString(RESPONSE_FIELDS[5], this@CarouselSection.alcoholSuggestionVariant)
            writer.writeString(RESPONSE_FIELDS[6], this@CarouselSection.recommendationsSuggestionTitleString)
            writer.writeString(RESPONSE_FIELDS[7], this@CarouselSection.recommendationsSuggestionVariant)
            writer.writeString(RESPONSE_FIELDS[8], this@CarouselSection.replacementsSuggestionTitleString)
            writer.writeString(RESPONSE_FIELDS[9], this@CarouselSection.replacementsSuggestionVariant)
            writer.writeString(RESPONSE_FIELDS[10], this@CarouselSection.viewMoreString)
        }

        companion object {
            /**
             * Eleven entries, indices 0 to 10. Adding a field means appending an entry here and
             * updating both the reader and the marshaller with the new index.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "featuredProductDisclaimerString",
                    "featuredProductDisclaimerString",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "featuredProductSuggestionTitleString",
                    "featuredProductSuggestionTitleString",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "featuredProductSuggestionVariant",
                    "featuredProductSuggestionVariant",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "alcoholSuggestionTitleString",
                    "alcoholSuggestionTitleString",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "alcoholSuggestionVariant",
                    "alcoholSuggestionVariant",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "recommendationsSuggestionTitleString",
                    "recommendationsSuggestionTitleString", null,
                    false, null
                ),
                ResponseField.forString(
                    "recommendationsSuggestionVariant",
                    "recommendationsSuggestionVariant", null,
                    false, null
                ),
                ResponseField.forString(
                    "replacementsSuggestionTitleString",
                    "replacementsSuggestionTitleString", null,
                    false, null
                ),
                ResponseField.forString(
                    "replacementsSuggestionVariant",
                    "replacementsSuggestionVariant", null,
                    false, null
                ),
                ResponseField.forString("viewMoreString", "viewMoreString", null, false, null)
            )

            /**
             * Any missing string throws on its !!, so a CarouselSection is built only when every
             * field is present.
             */
            operator fun invoke(reader: ResponseReader): CarouselSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val featuredProductDisclaimerString = readString(RESPONSE_FIELDS[1])!!
                val featuredProductSuggestionTitleString = readString(RESPONSE_FIELDS[2])!!
                val featuredProductSuggestionVariant = readString(RESPONSE_FIELDS[3])!!
                val alcoholSuggestionTitleString = readString(RESPONSE_FIELDS[4])!!
                val alcoholSuggestionVariant = readString(RESPONSE_FIELDS[5])!!
                val recommendationsSuggestionTitleString = readString(RESPONSE_FIELDS[6])!!
                val recommendationsSuggestionVariant = readString(RESPONSE_FIELDS[7])!!
                val replacementsSuggestionTitleString = readString(RESPONSE_FIELDS[8])!!
                val replacementsSuggestionVariant = readString(RESPONSE_FIELDS[9])!!
                val viewMoreString = readString(RESPONSE_FIELDS[10])!!
                CarouselSection(
                    __typename,
                    featuredProductDisclaimerString,
                    featuredProductSuggestionTitleString,
                    featuredProductSuggestionVariant,
                    alcoholSuggestionTitleString,
                    alcoholSuggestionVariant,
                    recommendationsSuggestionTitleString,
                    recommendationsSuggestionVariant,
                    replacementsSuggestionTitleString,
                    replacementsSuggestionVariant,
                    viewMoreString
                )
            }
        }
    }

    /**
     * Optional warning block. Its header and body text are both required once the block exists.
     */
    data class Prop65WarningSection(
        val __typename: String,
        val headerString: String,
        val bodyString: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Prop65WarningSection.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Prop65WarningSection.headerString)
            writer.writeString(RESPONSE_FIELDS[2], this@Prop65WarningSection.bodyString)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerString", "headerString", null, false, null),
                ResponseField.forString("bodyString", "bodyString", null, false, null)
            )

            /**
             * Reads the three required strings in array order.
             */
            operator fun invoke(reader: ResponseReader): Prop65WarningSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val headerString = readString(RESPONSE_FIELDS[1])!!
                val bodyString = readString(RESPONSE_FIELDS[2])!!
                Prop65WarningSection(__typename, headerString, bodyString)
            }
        }
    }

    /**
     * One entry of the detailSections list. It has the same shape as Prop65WarningSection but is a
     * separate type.
     */
    data class DetailSection(
        val __typename: String,
        val headerString: String,
        val bodyString: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@DetailSection.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@DetailSection.headerString)
            writer.writeString(RESPONSE_FIELDS[2], this@DetailSection.bodyString)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerString", "headerString", null, false, null),
                ResponseField.forString("bodyString", "bodyString", null, false, null)
            )

            /**
             * A null string in any list element throws, and that exception also fails the list
             * read in ViewSection1.
             */
            operator fun invoke(reader: ResponseReader): DetailSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val headerString = readString(RESPONSE_FIELDS[1])!!
                val bodyString = readString(RESPONSE_FIELDS[2])!!
                DetailSection(__typename, headerString, bodyString)
            }
        }
    }

    /**
     * Image entry whose data is split between its own __typename and the ImageModel fragment
     * fields held in fragments.
     */
    data class DetailImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * After __typename, the fragment marshaller writes into the same writer, so the image
         * fields go into the same object rather than a nested one.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@DetailImage.__typename)
            this@DetailImage.fragments.marshaller().marshal(writer)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments reads from this same reader, because the fragment's fields sit in the same
             * response object as __typename. Only RESPONSE_FIELDS[0] is read here.
             */
            operator fun invoke(reader: ResponseReader): DetailImage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                DetailImage(__typename, fragments)
            }
        }

        /**
         * Holds the ImageModel fragment read from one image entry.
         */
        data class Fragments(
            val imageModel: ImageModel
        ) {
            /**
             * writeFragment hands the writer to ImageModel's marshaller, which writes into the
             * current object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(this@Fragments.imageModel.marshaller())
            }

            companion object {
                /**
                 * The single fragment entry that invoke passes to readFragment.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment's fields are parsed by the ImageModel(fragmentReader) call. The !!
                 * makes a null result fail the parse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        ImageModel(fragmentReader)
                    }!!
                    Fragments(imageModel)
                }
            }
        }
    }

    /**
     * Second top-level field. Its itemDetail is typed ItemDetail1, a separate type from the root
     * ItemDetail with a different selection.
     */
    data class ViewLayout(
        val __typename: String,
        val itemDetail: ItemDetail1
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ViewLayout.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@ViewLayout.itemDetail.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("itemDetail", "itemDetail", null, false, null)
            )

            /**
             * Both fields are required, so a missing itemDetail here throws.
             */
            operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val itemDetail = readObject<ItemDetail1>(RESPONSE_FIELDS[1]) { objectReader ->
                    ItemDetail1(objectReader)
                }!!
                ViewLayout(__typename, itemDetail)
            }
        }
    }

    /**
     * Carries only the optional disclaimer section.
     */
    data class ItemDetail1(
        val __typename: String,
        val detailSection: DetailSection1?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ItemDetail1.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@ItemDetail1.detailSection?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("detailSection", "detailSection", null, true, null)
            )

            /**
             * A null detailSection is kept as null; only __typename is required.
             */
            operator fun invoke(reader: ResponseReader): ItemDetail1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val detailSection = readObject<DetailSection1>(RESPONSE_FIELDS[1]) { objectReader ->
                    DetailSection1(objectReader)
                }
                ItemDetail1(__typename, detailSection)
            }
        }
    }

    /**
     * Disclaimer text, required when the section exists.
     */
    data class DetailSection1(
        val __typename: String,
        val detailDisclaimerString: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@DetailSection1.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@DetailSection1.detailDisclaimerString)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("detailDisclaimerString", "detailDisclaimerString", null, false, null)
            )

            /**
             * Reads both required strings in array order.
             */
            operator fun invoke(reader: ResponseReader): DetailSection1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val detailDisclaimerString = readString(RESPONSE_FIELDS[1])!!
                DetailSection1(__typename, detailDisclaimerString)
            }
        }
    }

    companion object {
        /**
         * Name reported by name(); it must match the query name ItemDetail in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ItemDetail"
            }
        }

        /**
         * Built once when the companion loads. trimMargin drops everything up to each | marker,
         * ${'$'} yields a literal dollar sign inside the raw string, and minify compresses the
         * text. The ImageModel fragment definition is included because detailImages spreads it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query ItemDetail(${'$'}retailerToken: String!, ${'$'}id: ID!) {
            |  itemDetail(retailerInventorySessionToken: ${'$'}retailerToken, id: ${'$'}id) {
            |    __typename
            |    id
            |    shareLink
            |    itemEbt {
            |      __typename
            |      viewSection {
            |        __typename
            |        ebtString
            |        ebtAriaString
            |      }
            |    }
            |    viewSection {
            |      __typename
            |      carouselSection {
            |        __typename
            |        featuredProductDisclaimerString
            |        featuredProductSuggestionTitleString
            |        featuredProductSuggestionVariant
            |        alcoholSuggestionTitleString
            |        alcoholSuggestionVariant
            |        recommendationsSuggestionTitleString
            |        recommendationsSuggestionVariant
            |        replacementsSuggestionTitleString
            |        replacementsSuggestionVariant
            |        viewMoreString
            |      }
            |      prop65WarningSection {
            |        __typename
            |        headerString
            |        bodyString
            |      }
            |      detailSections {
            |        __typename
            |        headerString
            |        bodyString
            |      }
            |      detailImages {
            |        __typename
            |        ...ImageModel
            |      }
            |      weightsAndMeasureVariant
            |    }
            |  }
            |  viewLayout {
            |    __typename
            |    itemDetail {
            |      __typename
            |      detailSection {
            |        __typename
            |        detailDisclaimerString
            |      }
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
