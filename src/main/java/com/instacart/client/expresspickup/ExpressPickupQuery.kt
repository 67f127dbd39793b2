/*
 * Defines a GraphQL query with no arguments that fetches the express pickup view section, with an
 * optional banner and an optional bottom sheet. It also defines the Kotlin data classes that turn
 * the response into objects and write those objects back out. On reading, the mapper builds Data,
 * and each nested class's companion invoke reads its fields from its own RESPONSE_FIELDS array,
 * going down through readObject, readList and readFragment. On writing, each marshaller walks the
 * same array indexes in the same order, so reads and writes depend on those index positions
 * together. Required fields are forced with !!, so a null or missing required value throws while
 * the response is being parsed.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.Operation
import com.instacart.client.apollo.ICApolloOperation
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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor
import okio.ByteString

/**
 * One class serves as both the Apollo Query and the app's ICApolloOperation, using Data as both
 * the raw and the wrapped result type, and it takes no variables.
 */
class ExpressPickupQuery : Query<ExpressPickupQuery.Data, ExpressPickupQuery.Data, Operation.Variables>, ICApolloOperation<ExpressPickupQuery.Data, ExpressPickupQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed OPERATION_ID constant. Apollo sends this as the persisted-query identifier
     * when automatic persisted queries are enabled.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query document declares no arguments, so the shared empty variables object is used and
     * the request carries no variable values.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Raw and wrapped data are the same type, so the parsed value is passed through unchanged. A
     * null input stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Builds the HTTP body through Apollo's composer. The two flags control whether the
     * persisted-query extension and the full QUERY_DOCUMENT text are included, and the scalar
     * adapters are used to serialize any custom scalars.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * For each response, Apollo calls this mapper with a reader positioned on the top-level data
     * object. Data(it) resolves to the companion invoke below, not to the constructor.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    /**
     * Root of the response tree. expressPickup is declared non-null, matching the non-optional
     * field in RESPONSE_FIELDS.
     */
    data class Data(
        val expressPickup: ExpressPickup
    ) : Operation.Data {
        /**
         * Writes the root object back through the same field descriptor used for reading, so the
         * written output has the shape of the server response.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object:ResponseFieldMarshaller {
                override fun marshal(writer:ResponseWriter) {
                    // Index 0 must stay aligned with the single entry in RESPONSE_FIELDS. The
                    // nested ExpressPickup supplies its own marshaller for the object body.
                    writer.writeObject(RESPONSE_FIELDS[0], expressPickup.marshaller())
                }
            }
        }

        companion object {
            /**
             * The forObject arguments are the response key, the schema field name, no arguments,
             * optional set to false, and no conditions.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("expressPickup", "expressPickup", null, false, emptyList())
            )

            /**
             * Reads the expressPickup object by delegating to ExpressPickup's invoke. The !! turns
             * a null or absent expressPickup into a NullPointerException instead of returning a
             * partial Data.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val expressPickup = readObject<ExpressPickup>(RESPONSE_FIELDS[0]) { objectReader ->
                    ExpressPickup(objectReader)
                }!!
                Data(expressPickup)
            }
        }
    }

    /**
     * Wrapper object holding the GraphQL type name and the required view section.
     */
    data class ExpressPickup(
        val __typename: String,
        val viewSection: ViewSection
    ) {
        /**
         * Writes __typename first and then viewSection, in the same index order that invoke reads
         * them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
        }

        /**
         * The order of entries matters, because both invoke and the marshaller access them by
         * position: 0 for __typename and 1 for viewSection.
         */
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("viewSection", "viewSection", null, false, emptyList())
            )

            /**
             * Both fields are required, so either one arriving as null throws here. viewSection is
             * parsed recursively by ViewSection's invoke.
             */
            operator fun invoke(reader: ResponseReader): ExpressPickup = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[1]) { objectReader ->
                    ViewSection(objectReader)
                }!!
                ExpressPickup(__typename, viewSection)
            }
        }
    }

    /**
     * Both banner and bottomSheet are nullable, matching their optional true descriptors. A
     * response may therefore contain either one, both, or neither.
     */
    data class ViewSection(
        val __typename: String,
        val banner: Banner?,
        val bottomSheet: BottomSheet?
    ) {
        /**
         * Null children are still passed to writeObject instead of being skipped, so the output
         * keeps an explicit null entry for each absent banner or bottom sheet.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], banner?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], bottomSheet?.marshaller())
        }

        companion object {
            /**
             * Entries 1 and 2 are marked optional, which is why invoke below does not apply !! to
             * them.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("banner", "banner", null, true, emptyList()),
                ResponseField.forObject("bottomSheet", "bottomSheet", null, true, emptyList())
            )

            /**
             * banner and bottomSheet are read without !!. When the server sends null, the nested
             * factory is not used for that field and the property is null.
             */
            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val banner = readObject<Banner>(RESPONSE_FIELDS[1]) { objectReader ->
                    Banner(objectReader)
                }
                val bottomSheet = readObject<BottomSheet>(RESPONSE_FIELDS[2]) { objectReader ->
                    BottomSheet(objectReader)
                }
                ViewSection(__typename, banner, bottomSheet)
            }
        }
    }

    /**
     * Bottom sheet content. The title, disclaimer and call-to-action text may be null, while the
     * value-prop list and header image are required.
     */
    data class BottomSheet(
        val __typename: String,
        val titleString: String?,
        val disclaimerString: String?,
        val valueProps: List<ValueProp>,
        val ctaString: String?,
        val headerImage: HeaderImage
    ) {
        /**
         * The six fields are written in index order 0 through 5, matching the read order in
         * invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], titleString)
            writer.writeString(RESPONSE_FIELDS[2], disclaimerString)
            // writeList hands the list back to the lambda, and each item is written as a nested
            // object through its own marshaller. An empty list produces an empty array.
            writer.writeList(RESPONSE_FIELDS[3], valueProps) { value, listItemWriter ->
                value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
            }
            writer.writeString(RESPONSE_FIELDS[4], ctaString)
            writer.writeObject(RESPONSE_FIELDS[5], headerImage.marshaller())
        }

        companion object {
            /**
             * Index 3 is a list descriptor and index 5 an object descriptor. Changing either kind
             * requires changing the matching read and write calls.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("titleString", "titleString", null, true, emptyList()),
                ResponseField.forString("disclaimerString", "disclaimerString", null, true, emptyList()),
                ResponseField.forList("valueProps", "valueProps", null, false, emptyList()),
                ResponseField.forString("ctaString", "ctaString", null, true, emptyList()),
                ResponseField.forObject("headerImage", "headerImage", null, false, emptyList())
            )

            /**
             * Reads the fields strictly by index. The three nullable strings keep null when
             * absent, and the other fields are forced.
             */
            operator fun invoke(reader: ResponseReader): BottomSheet = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val titleString = readString(RESPONSE_FIELDS[1])
                val disclaimerString = readString(RESPONSE_FIELDS[2])
                // Each array element is parsed as a ValueProp object. The first !! rejects a null
                // list, and map { it!! } rejects any null element. For example, [a, null] throws,
                // while [] yields an empty list.
                val valueProps = readList<ValueProp>(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.readObject<ValueProp> { objectReader -> ValueProp(objectReader) }
                }!!.map { it!! }
                val ctaString = readString(RESPONSE_FIELDS[4])
                // headerImage is required. HeaderImage's invoke reads both its own type name and
                // the ImageModel fragment from the same object.
                val headerImage = readObject<HeaderImage>(RESPONSE_FIELDS[5]) { objectReader ->
                    HeaderImage(objectReader)
                }!!
                BottomSheet(__typename, titleString, disclaimerString, valueProps, ctaString, headerImage)
            }
        }
    }

    /**
     * Image holder whose image data arrives through the shared ImageModel fragment instead of as
     * declared fields of its own.
     */
    data class HeaderImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes the type name and then lets the fragment write its fields into the same writer.
         * The fragment's fields therefore appear beside __typename, not under a nested key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        /**
         * Groups the fragment data spread into this object. Here that is only the ImageModel
         * fragment.
         */
        data class Fragments(
            val imageModel: ImageModel
        ) {
            /**
             * Delegates entirely to ImageModel's own marshaller, so any field layout for the image
             * comes from that fragment class.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                val imageModelFragment = imageModel.marshaller()
                imageModelFragment.marshal(writer)
            }

            companion object {
                /**
                 * The fragment descriptor is keyed on __typename with no type conditions, so
                 * readFragment applies it to the current object.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Called with the parent's reader, not with a nested object reader, so the
                 * fragment fields are read from the same JSON object as the parent's __typename.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // ImageModel(fragmentReader) parses the fragment. The !! makes a missing
                    // fragment result fail the whole HeaderImage parse.
                    val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        ImageModel(fragmentReader)
                    }!!
                    Fragments(imageModel)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )

            /**
             * Reads __typename from index 0 and then builds the fragments from the same reader, in
             * that order.
             */
            operator fun invoke(reader: ResponseReader): HeaderImage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Passing reader directly keeps the fragment read at the current object level,
                // which matches the query, where ...ImageModel is spread inside headerImage.
                val fragments = Fragments(reader)
                HeaderImage(__typename, fragments)
            }
        }
    }

    /**
     * A single value proposition line in the bottom sheet. Both its type name and its label are
     * required.
     */
    data class ValueProp(
        val __typename: String,
        val labelString: String
    ) {
        /**
         * Writes the two strings in index order. Neither can be null here because both properties
         * are non-null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], labelString)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("labelString", "labelString", null, false, emptyList())
            )

            /**
             * A null labelString throws, and that failure propagates up through BottomSheet's list
             * parsing.
             */
            operator fun invoke(reader: ResponseReader): ValueProp = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val labelString = readString(RESPONSE_FIELDS[1])!!
                ValueProp(__typename, labelString)
            }
        }
    }

    /**
     * Banner content and styling. Colors come either as ViewColor enum values or as plain hex
     * strings, and the tracking events are optional.
     */
    data class Banner(
        val __typename: String,
        val id: String,
        val titleStringFormatted: TitleStringFormatted,
        val bannerCtaModalVariant: String,
        val ctaString: String?,
        val backgroundColor: ViewColor,
        val titleTextColorHexString: String,
        val ctaButtonTextColorHexString: String,
        val ctaButtonBackgroundColor: ViewColor,
        val ctaButtonTextColor: ViewColor,
        val iconImage: IconImage,
        val viewTrackingEvent: ViewTrackingEvent?,
        val clickTrackingEvent: ClickTrackingEvent?
    ) {
        /**
         * Writes all thirteen fields in index order 0 to 12. The three optional values pass
         * through as null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom accepts only a CustomTypeField. It succeeds
            // only while index 1 is built with forCustomType, so moving entries in the array would
            // raise a ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            // The formatted title is written as a nested object through its own marshaller, which
            // writes the sections list.
            writer.writeObject(RESPONSE_FIELDS[2], titleStringFormatted.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], bannerCtaModalVariant)
            writer.writeString(RESPONSE_FIELDS[4], ctaString)
            // ViewColor enums are written back as their rawValue string. The same applies at
            // indexes 8 and 9, so the output keeps the wire form that invoke converted from.
            writer.writeString(RESPONSE_FIELDS[5], backgroundColor.rawValue)
            writer.writeString(RESPONSE_FIELDS[6], titleTextColorHexString)
            writer.writeString(RESPONSE_FIELDS[7], ctaButtonTextColorHexString)
            writer.writeString(RESPONSE_FIELDS[8], ctaButtonBackgroundColor.rawValue)
            writer.writeString(RESPONSE_FIELDS[9], ctaButtonTextColor.rawValue)
            writer.writeObject(RESPONSE_FIELDS[10], iconImage.marshaller())
            writer.writeObject(RESPONSE_FIELDS[11], viewTrackingEvent?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[12], clickTrackingEvent?.marshaller())
        }

        companion object {
            /**
             * Entry 1 uses the ID custom scalar. Entries 5, 8 and 9 are enums, read as strings and
             * then converted. Entries 4, 11 and 12 are the only optional fields.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
                ResponseField.forObject("titleStringFormatted", "titleStringFormatted", null, false, emptyList()),
                ResponseField.forString("bannerCtaModalVariant", "bannerCtaModalVariant", null, false, emptyList()),
                ResponseField.forString("ctaString", "ctaString", null, true, emptyList()),
                ResponseField.forEnum("backgroundColor", "backgroundColor", null, false, emptyList()),
                ResponseField.forString("titleTextColorHexString", "titleTextColorHexString", null, false, emptyList()),
                ResponseField.forString("ctaButtonTextColorHexString", "ctaButtonTextColorHexString", null, false, emptyList()),
                ResponseField.forEnum("ctaButtonBackgroundColor", "ctaButtonBackgroundColor", null, false, emptyList()),
                ResponseField.forEnum("ctaButtonTextColor", "ctaButtonTextColor", null, false, emptyList()),
                ResponseField.forObject("iconImage", "iconImage", null, false, emptyList()),
                ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, emptyList()),
                ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, emptyList())
            )

            /**
             * Reads every field in array order and forces each required value with !!. Only
             * ctaString and the two tracking events may come back null.
             */
            operator fun invoke(reader: ResponseReader): Banner = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The ID scalar is read through the configured scalar adapters and typed as
                // String. A null id throws.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val titleStringFormatted = readObject<TitleStringFormatted>(RESPONSE_FIELDS[2]) { objectReader ->
                    TitleStringFormatted(objectReader)
                }!!
                val bannerCtaModalVariant = readString(RESPONSE_FIELDS[3])!!
                val ctaString = readString(RESPONSE_FIELDS[4])
                // The raw enum string must be non-null before it is converted by
                // ViewColor.safeValueOf. The same pattern applies to the two button colors below.
                val backgroundColor = ViewColor.safeValueOf(readString(RESPONSE_FIELDS[5])!!)
                val titleTextColorHexString = readString(RESPONSE_FIELDS[6])!!
                val ctaButtonTextColorHexString = readString(RESPONSE_FIELDS[7])!!
                val ctaButtonBackgroundColor = ViewColor.safeValueOf(readString(RESPONSE_FIELDS[8])!!)
                val ctaButtonTextColor = ViewColor.safeValueOf(readString(RESPONSE_FIELDS[9])!!)
                // iconImage is required. IconImage's invoke pulls both its type name and the
                // ImageModel fragment from this one nested object.
                val iconImage = readObject<IconImage>(RESPONSE_FIELDS[10]) { objectReader ->
                    IconImage(objectReader)
                }!!
                // Both tracking events are optional. A null value skips the nested factory and
                // leaves the property null.
                val viewTrackingEvent = readObject<ViewTrackingEvent>(RESPONSE_FIELDS[11]) { objectReader ->
                    ViewTrackingEvent(objectReader)
                }
                val clickTrackingEvent = readObject<ClickTrackingEvent>(RESPONSE_FIELDS[12]) { objectReader ->
                    ClickTrackingEvent(objectReader)
                }
                // Arguments are passed by position, so their order must match the constructor's
                // parameter order exactly. Several adjacent parameters share the String or
                // ViewColor type, so a swap would still compile.
                Banner(__typename, id, titleStringFormatted, bannerCtaModalVariant, ctaString, backgroundColor,
                    titleTextColorHexString, ctaButtonTextColorHexString, ctaButtonBackgroundColor,
                    ctaButtonTextColor, iconImage, viewTrackingEvent, clickTrackingEvent)
            }
        }
    }

    /**
     * Banner icon image. Its structure mirrors HeaderImage, with image fields supplied by the
     * ImageModel fragment.
     */
    data class IconImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's marshaller writes into the same writer, so the image fields sit
            // alongside __typename in the output.
            fragments.marshaller().marshal(writer)
        }

        /**
         * Holds the ImageModel fragment read from the icon's JSON object.
         */
        data class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                val imageModelFragment = imageModel.marshaller()
                imageModelFragment.marshal(writer)
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Uses the parent's reader, so readFragment sees the same object as IconImage's
                 * __typename. A null fragment result throws.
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
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )

            /**
             * Reads __typename first and then the fragment data, without moving into a nested
             * object.
             */
            operator fun invoke(reader: ResponseReader): IconImage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                IconImage(__typename, fragments)
            }
        }
    }

    /**
     * Optional banner impression event whose data comes through the shared TrackingEvent fragment.
     */
    data class ViewTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The tracking fragment's fields are written flat into the same writer, right after
            // __typename.
            fragments.marshaller().marshal(writer)
        }

        /**
         * Wraps the TrackingEvent fragment for the view event.
         */
        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {
            /**
             * Writing the event is delegated entirely to TrackingEvent's own marshaller.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                val trackingEventFragment = trackingEvent.marshaller()
                trackingEventFragment.marshal(writer)
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the fragment from the same object as the parent. The !! makes a missing
                 * fragment fail the event parse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        TrackingEvent(fragmentReader)
                    }!!
                    Fragments(trackingEvent)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )

            /**
             * This object is reached only when Banner's viewTrackingEvent is non-null, so the !!
             * checks here apply only to events that are present.
             */
            operator fun invoke(reader: ResponseReader): ViewTrackingEvent = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                ViewTrackingEvent(__typename, fragments)
            }
        }
    }

    /**
     * Optional banner click event, built the same way as ViewTrackingEvent from the TrackingEvent
     * fragment.
     */
    data class ClickTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes the type name and then the fragment fields into the same writer.
            fragments.marshaller().marshal(writer)
        }

        /**
         * Wraps the TrackingEvent fragment for the click event.
         */
        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {
            /**
             * Defers to TrackingEvent's marshaller for the event's fields.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                val trackingEventFragment = trackingEvent.marshaller()
                trackingEventFragment.marshal(writer)
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Parsed from the parent's reader, so the fragment fields come from the
                 * clickTrackingEvent object itself.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        TrackingEvent(fragmentReader)
                    }!!
                    Fragments(trackingEvent)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )

            /**
             * Reached only for a non-null clickTrackingEvent. It reads __typename and then the
             * fragment from the same reader.
             */
            operator fun invoke(reader: ResponseReader): ClickTrackingEvent = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                ClickTrackingEvent(__typename, fragments)
            }
        }
    }

    /**
     * Banner title split into ordered sections, each with content and an optional name.
     */
    data class TitleStringFormatted(
        val __typename: String,
        val sections: List<Section>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each section is written as a nested object, in list order, so the order of sections
            // is preserved on output.
            writer.writeList(RESPONSE_FIELDS[1], sections) { value, listItemWriter ->
                value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forList("sections", "sections", null, false, emptyList())
            )

            /**
             * Reads the type name and then the required sections array.
             */
            operator fun invoke(reader: ResponseReader): TitleStringFormatted = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Both the list and each of its elements are forced non-null. One null section
                // fails the parse, while an empty array gives an empty list.
                val sections = readList<Section>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Section> { objectReader -> Section(objectReader) }
                }!!.map { it!! }
                TitleStringFormatted(__typename, sections)
            }
        }
    }

    /**
     * One title section. content is required and name may be null.
     */
    data class Section(
        val __typename: String,
        val content: String,
        val name: String?
    ) {
        /**
         * name is written as null when absent, in the same index order as invoke reads it.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], content)
            writer.writeString(RESPONSE_FIELDS[2], name)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("content", "content", null, false, emptyList()),
                ResponseField.forString("name", "name", null, true, emptyList())
            )

            /**
             * Only name is read without !!. A null __typename or content throws.
             */
            operator fun invoke(reader: ResponseReader): Section = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val content = readString(RESPONSE_FIELDS[1])!!
                val name = readString(RESPONSE_FIELDS[2])
                Section(__typename, content, name)
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(). It is a separate constant from
         * QUERY_DOCUMENT, so editing the document does not change this value.
         */
        val OPERATION_ID: String = "f10e6ace37d40b75f3596016c81824ff9207499d240c3126174257d6d335e855"

        /**
         * trimMargin strips each leading "|", and minify then compacts the text before it is sent.
         * The selected fields must match the RESPONSE_FIELDS arrays above, and both fragments
         * spread in the query are defined after it so the document is complete.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
            |query ExpressPickup {
            |  expressPickup {
            |    __typename
            |    viewSection {
            |      __typename
            |      banner {
            |        __typename
            |        id
            |        titleStringFormatted {
            |          __typename
            |          sections {
            |            __typename
            |            content
            |            name
            |          }
            |        }
            |        bannerCtaModalVariant
            |        ctaString
            |        backgroundColor
            |        titleTextColorHexString
            |        ctaButtonTextColorHexString
            |        ctaButtonBackgroundColor
            |        ctaButtonTextColor
            |        iconImage {
            |          __typename
            |          ...ImageModel
            |        }
            |        viewTrackingEvent {
            |          __typename
            |          ...TrackingEvent
            |        }
            |        clickTrackingEvent {
            |          __typename
            |          ...TrackingEvent
            |        }
            |      }
            |      bottomSheet {
            |        __typename
            |        titleString
            |        disclaimerString
            |        valueProps {
            |          __typename
            |          labelString
            |        }
            |        ctaString
            |        headerImage {
            |          __typename
            |          ...ImageModel
            |        }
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
            |fragment TrackingEvent on Tracking {
            |  __typename
            |  name
            |  properties
            |}
            """.trimMargin()
        )

        /**
         * The name returned here matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ExpressPickup"
        }
    }
}
