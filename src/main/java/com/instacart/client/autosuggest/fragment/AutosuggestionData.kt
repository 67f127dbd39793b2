/*
 * Converts one GraphQL autosuggestion entry to and from Kotlin objects for three result kinds:
 * aisle, department and search term. Reading starts at the companion `invoke` of
 * AutosuggestionData. It reads `__typename` and then offers the same reader to three fragment
 * slots, each guarded by a type condition, so the variant matching the response's type is filled
 * and the others stay null. Each variant carries a relative URL and a view section, and that
 * section reads its thumbnail and optional click event through the shared ImageModel and
 * TrackingEvent fragments. `marshaller()` walks the same RESPONSE_FIELDS in the same order as
 * `invoke`, so the two directions must change together.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType

/**
 * Holds the type name plus three nullable variant views of the same response object. A well-formed
 * response fills at most one of them, the one whose type condition matches `__typename`; the other
 * two are null.
 */
data class AutosuggestionData(
    val __typename: String,
    val asAutosuggestAisleAutosuggestion: AsAutosuggestAisleAutosuggestion?,

    val asAutosuggestDepartmentAutosuggestion: AsAutosuggestDepartmentAutosuggestion?,

    val asAutosuggestSearchTermAutosuggestion: AsAutosuggestSearchTermAutosuggestion?
) {
    /**
     * Writes `__typename` first, then hands each variant's marshaller to `writeFragment`. Fragment
     * fields are written flat beside `__typename`, not nested under a key. Absent variants are
     * passed as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeFragment(asAutosuggestAisleAutosuggestion?.marshaller())
        it.writeFragment(asAutosuggestDepartmentAutosuggestion?.marshaller())
        it.writeFragment(asAutosuggestSearchTermAutosuggestion?.marshaller())
    }

    /**
     * Field tables and the reading entry point shared by every instance.
     */
    companion object {
        /**
         * Index 0 is the plain type name. Indices 1 to 3 are fragment slots, each naming one
         * concrete autosuggestion type in its type condition. `invoke` and `marshaller` address
         * these entries by fixed position, so reordering the array silently pairs a slot with the
         * wrong variant reader.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forFragment(
                "__typename",
                "__typename",
                listOf(
                    ResponseField.Condition.typeCondition(
                        arrayOf("AutosuggestAisleAutosuggestion")
                    )
                )
            ),
            ResponseField.forFragment(
                "__typename",
                "__typename",
                listOf(
                    ResponseField.Condition.typeCondition(
                        arrayOf("AutosuggestDepartmentAutosuggestion")
                    )
                )
            ),
            ResponseField.forFragment(
                "__typename",
                "__typename",
                listOf(
                    ResponseField.Condition.typeCondition(
                        arrayOf("AutosuggestSearchTermAutosuggestion")
                    )
                )
            )
        )
        /**
         * Builds the object from a reader positioned on one autosuggestion. For example, if
         * `__typename` is "AutosuggestDepartmentAutosuggestion", the reader skips slots 1 and 3,
         * so those stay null, and slot 2 yields a department variant.
         */
        operator fun invoke(reader: ResponseReader): AutosuggestionData = reader.run {
            // `__typename` is required, so `!!` throws a NullPointerException when the response
            // omits it rather than building a half-empty object.
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // The lambda gets a reader over the same JSON object, because fragments share their
            // parent's fields instead of owning a nested one. No `!!` here: a non-matching type
            // leaves this null.
            val asAutosuggestAisleAutosuggestion = readFragment<AsAutosuggestAisleAutosuggestion>(
                RESPONSE_FIELDS[1]
            ) { reader ->
                AsAutosuggestAisleAutosuggestion.invoke(reader)
            }

            // Same pattern as slot 1, but tied to the department type condition at index 2.
            val asAutosuggestDepartmentAutosuggestion = readFragment<AsAutosuggestDepartmentAutosuggestion>(
                RESPONSE_FIELDS[2]
            ) { reader ->
                AsAutosuggestDepartmentAutosuggestion.invoke(reader)
            }

            // Same pattern again for the search-term type at index 3, the last fragment slot.
            val asAutosuggestSearchTermAutosuggestion = readFragment<AsAutosuggestSearchTermAutosuggestion>(
                RESPONSE_FIELDS[3]
            ) { reader ->
                AsAutosuggestSearchTermAutosuggestion.invoke(reader)
            }

            // Any mix of the three nullable variants is accepted here; nothing checks that exactly
            // one is present.
            AutosuggestionData(
                __typename = __typename,asAutosuggestAisleAutosuggestion = asAutosuggestAisleAutosuggestion,
                asAutosuggestDepartmentAutosuggestion = asAutosuggestDepartmentAutosuggestion,
                asAutosuggestSearchTermAutosuggestion = asAutosuggestSearchTermAutosuggestion
            )
        }
    }

    /**
     * Aisle result: a required relative URL and a required view section describing how to show it.
     */
    data class AsAutosuggestAisleAutosuggestion(
        val __typename: String,
        val relativeUrl: String,
        val viewSection: ViewSection
    ) {
        /**
         * Field order matches indices 0, 1 and 2 of this type's RESPONSE_FIELDS. `viewSection` is
         * written as a nested object through its own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], relativeUrl)
            it.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
        }

        companion object {
            /**
             * The fourth argument `false` marks each field as non-optional, which matches the `!!`
             * in `invoke`.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("relativeUrl", "relativeUrl", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
            /**
             * Reads the type name and URL as scalars, then descends into the nested `viewSection`
             * object.
             */
            operator fun invoke(reader: ResponseReader): AsAutosuggestAisleAutosuggestion = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val relativeUrl = readString(RESPONSE_FIELDS[1])!!
                // The nested reader is scoped to the `viewSection` object. `!!` throws if the
                // server sends the field as null.
                val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[2]) { reader ->
                    ViewSection.invoke(reader)
                }!!

                // Builds the aisle variant from the three values that were checked for non-null
                // above.
                AsAutosuggestAisleAutosuggestion(
                    __typename = __typename,
                    relativeUrl = relativeUrl,
                    viewSection = viewSection
                )
            }
        }
    }

    /**
     * Display data for one suggestion: label text, a thumbnail, JSON tracking properties and an
     * optional click-tracking event. ViewSection1 and ViewSection2 repeat this same shape for the
     * other two variants.
     */
    data class ViewSection(
        val __typename: String,
        val textString: String,
        val thumbnailImage: ThumbnailImage,
        val trackingProperties: ICGraphQLMapWrapper,
        val clickTrackingEvent: ClickTrackingEvent?
    ) {
        /**
         * Writes the five fields in table order. The thumbnail and click event are nested objects;
         * the tracking properties go through the JSON custom-type path.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], textString)
            it.writeObject(RESPONSE_FIELDS[2], thumbnailImage.marshaller())
            // The cast is needed because the table is typed as plain ResponseField. It holds
            // because index 3 is built with `forCustomType`; moving that entry would make this
            // cast throw ClassCastException.
            it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, trackingProperties)
            // When there is no click event, null is handed to `writeObject` instead of a
            // marshaller.
            it.writeObject(RESPONSE_FIELDS[4], clickTrackingEvent?.marshaller())
        }

        companion object {
            /**
             * Only index 4 passes `true` for optional, which matches `clickTrackingEvent` being
             * the sole nullable property.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("textString", "textString", null, false, null),
                ResponseField.forObject("thumbnailImage", "thumbnailImage", null, false, null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
                ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null)
            )
            /**
             * Reads the fields in table order. Four of them are forced non-null; only the click
             * event may be missing.
             */
            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val textString = readString(RESPONSE_FIELDS[1])!!
                // The thumbnail is required; its reader pulls both `__typename` and the image
                // fragment fields from the same nested object.
                val thumbnailImage = readObject<ThumbnailImage>(RESPONSE_FIELDS[2]) { reader ->
                    ThumbnailImage.invoke(reader)
                }!!

                // The JSON value is turned into ICGraphQLMapWrapper by whatever scalar adapter the
                // Apollo client has for CustomType.JSON; `!!` rejects a null result.
                val trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
                // There is no `!!` here, so a missing or null `clickTrackingEvent` simply leaves
                // the property null.
                val clickTrackingEvent = readObject<ClickTrackingEvent>(RESPONSE_FIELDS[4]) { reader ->
                    ClickTrackingEvent.invoke(reader)
                }

                // Builds the view section from the five values read above.
                ViewSection(
                    __typename = __typename,textString = textString,
                    thumbnailImage = thumbnailImage,
                    trackingProperties = trackingProperties,
                    clickTrackingEvent = clickTrackingEvent
                )
            }
        }
    }

    /**
     * Thumbnail object: its own type name plus the ImageModel fragment fields, which sit on the
     * same JSON object.
     */
    data class ThumbnailImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * After `__typename`, the fragment marshaller writes its fields onto this same writer, so
         * the image fields end up beside the type name.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }

        /**
         * Groups the fragments spread into the thumbnail; here that is just ImageModel.
         */
        data class Fragments(
            val imageModel: ImageModel
        ) {
            companion object {
                /**
                 * The empty condition list means the fragment has no type guard and is read
                 * whatever `__typename` holds.
                 */
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )
            }

            /**
             * Delegates entirely to ImageModel's own marshaller on the caller's writer.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                imageModel.marshaller().marshal(it)
            }
        }

        companion object {
            /**
             * `invoke` and `marshaller` reach only index 0 of this table; the fragment is located
             * through Fragments.RESPONSE_FIELDS[0] instead.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    mapOf(
                    ),
                    false,
                    emptyList()
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    mapOf(
                    ),
                    false,
                    emptyList()
                )
            )
            /**
             * Reads the type name, then reads ImageModel from the same object, since the fragment
             * shares the thumbnail's fields.
             */
            operator fun invoke(reader: ResponseReader): ThumbnailImage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // `!!` is consistent with the unguarded fragment: with no type condition the read
                // is expected to return a value, and null would mean a malformed thumbnail.
                val fragments = Fragments(
                    imageModel = readFragment<ImageModel>(Fragments.RESPONSE_FIELDS[0]) { reader ->
                        ImageModel.invoke(reader)
                    }!!
                )
                // Builds the thumbnail from the type name and the wrapped image fragment.
                ThumbnailImage(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    /**
     * Click-tracking object: its type name plus the TrackingEvent fragment fields from the same
     * JSON object.
     */
    data class ClickTrackingEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes `__typename`, then lets the TrackingEvent marshaller add its fields flat onto the
         * same writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }

        /**
         * Holds the single TrackingEvent fragment spread into the click event.
         */
        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {
            companion object {
                /**
                 * No type condition, so TrackingEvent is read whatever concrete type the click
                 * event reports.
                 */
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )
            }

            /**
             * Delegates to TrackingEvent's marshaller with the caller's writer.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                trackingEvent.marshaller().marshal(it)
            }
        }

        companion object {
            /**
             * Only index 0 is looked up here; the fragment uses the Fragments table.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    mapOf(
                    ),
                    false,
                    emptyList()
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    mapOf(
                    ),
                    false,
                    emptyList()
                )
            )
            /**
             * Called only when `clickTrackingEvent` is present, because the parent's `readObject`
             * skips a null field; inside, both values are required.
             */
            operator fun invoke(reader: ResponseReader): ClickTrackingEvent = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A TrackingEvent fragment that comes back null throws here, which fails the whole
                // autosuggestion read.
                val fragments = Fragments(
                    trackingEvent = readFragment<TrackingEvent>(Fragments.RESPONSE_FIELDS[0]) { reader ->
                        TrackingEvent.invoke(reader)
                    }!!
                )
                // Builds the click event from its type name and the wrapped TrackingEvent
                // fragment.
                ClickTrackingEvent(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    /**
     * Department result, laid out exactly like the aisle variant but pointing at ViewSection1 so
     * each branch keeps its own nested types.
     */
    data class AsAutosuggestDepartmentAutosuggestion(
        val __typename: String,
        val relativeUrl: String,
        val viewSection: ViewSection1
    ) {
        /**
         * Same write order as the aisle variant: type name, URL, then the nested view section.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], relativeUrl)
            it.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
        }

        companion object {
            /**
             * All three fields are required, which matches the `!!` checks in `invoke`.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("relativeUrl", "relativeUrl", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
            /**
             * Reached only through fragment slot 2 of the parent, after the department type
             * condition has matched.
             */
            operator fun invoke(reader: ResponseReader): AsAutosuggestDepartmentAutosuggestion = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val relativeUrl = readString(RESPONSE_FIELDS[1])!!
                // The required view section is read with its own nested reader and rejected with
                // `!!` when null.
                val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[2]) { reader ->
                    ViewSection1.invoke(reader)
                }!!

                // Builds the department variant from the three values read above.
                AsAutosuggestDepartmentAutosuggestion(
                    __typename = __typename,
                    relativeUrl = relativeUrl,
                    viewSection = viewSection
                )
            }
        }
    }

    /**
     * Department view section, field-for-field the same as ViewSection but built on
     * ThumbnailImage1 and ClickTrackingEvent1.
     */
    data class ViewSection1(
        val __typename: String,
        val textString: String,
        val thumbnailImage: ThumbnailImage1,
        val trackingProperties: ICGraphQLMapWrapper,
        val clickTrackingEvent: ClickTrackingEvent1?
    ) {
        /**
         * Writes in table order; the custom-type cast at index 3 and the nullable click event
         * behave as in the aisle branch.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], textString)
            it.writeObject(RESPONSE_FIELDS[2], thumbnailImage.marshaller())
            it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, trackingProperties)
            it.writeObject(RESPONSE_FIELDS[4], clickTrackingEvent?.marshaller())
        }

        companion object {
            /**
             * The five entries mirror ViewSection's table; again only `clickTrackingEvent` is
             * marked optional.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("textString", "textString", null, false, null),
                ResponseField.forObject("thumbnailImage", "thumbnailImage", null, false, null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
                ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null)
            )
            /**
             * Four fields must be non-null; an absent click event yields null instead of failing.
             */
            operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val textString = readString(RESPONSE_FIELDS[1])!!
                // The thumbnail read fails with `!!` if the nested object is missing.
                val thumbnailImage = readObject<ThumbnailImage1>(RESPONSE_FIELDS[2]) { reader ->
                    ThumbnailImage1.invoke(reader)
                }!!

                // The JSON tracking map goes through the same custom-type adapter path as in the
                // aisle branch.
                val trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
                // Optional; a null field produces a null ClickTrackingEvent1.
                val clickTrackingEvent = readObject<ClickTrackingEvent1>(RESPONSE_FIELDS[4]) { reader ->
                    ClickTrackingEvent1.invoke(reader)
                }

                // Builds the department view section from the values read above.
                ViewSection1(
                    __typename = __typename,textString = textString,
                    thumbnailImage = thumbnailImage,
                    trackingProperties = trackingProperties,
                    clickTrackingEvent = clickTrackingEvent
                )
            }
        }
    }

    /**
     * Department thumbnail, carrying the ImageModel fragment exactly like ThumbnailImage.
     */
    data class ThumbnailImage1(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes the type name, then the image fragment fields flat onto the same writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }

        /**
         * Holds the department branch's ImageModel fragment.
         */
        data class Fragments(
            val imageModel: ImageModel
        ) {
            companion object {
                /**
                 * The empty condition list applies the image fragment unconditionally.
                 */
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )
            }

            /**
             * Delegates to ImageModel's marshaller on the caller's writer.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                imageModel.marshaller().marshal(it)
            }
        }

        companion object {
            /**
             * The read path uses only index 0 of this table.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    mapOf(
                    ),
                    false,
                    emptyList()
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    mapOf(
                    ),
                    false,
                    emptyList()
                )
            )
            /**
             * The type name and image fragment are read from the same JSON object; both are
             * required.
             */
            operator fun invoke(reader: ResponseReader): ThumbnailImage1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A null ImageModel result throws and aborts the surrounding department read.
                val fragments = Fragments(
                    imageModel = readFragment<ImageModel>(Fragments.RESPONSE_FIELDS[0]) { reader ->
                        ImageModel.invoke(reader)
                    }!!
                )
                // Builds the department thumbnail from the type name and the wrapped image
                // fragment.
                ThumbnailImage1(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    /**
     * Department click event, carrying the TrackingEvent fragment exactly like ClickTrackingEvent.
     */
    data class ClickTrackingEvent1(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes the type name, then the tracking fragment fields beside it.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }

        /**
         * Holds the department branch's TrackingEvent fragment.
         */
        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {
            companion object {
                /**
                 * No type guard, so the tracking fragment is always attempted.
                 */
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )
            }

            /**
             * Delegates to TrackingEvent's marshaller on the caller's writer.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                trackingEvent.marshaller().marshal(it)
            }
        }

        companion object {
            /**
             * Only the first entry is used when reading.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    mapOf(
                    ),
                    false,
                    emptyList()
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    mapOf(
                    ),
                    false,
                    emptyList()
                )
            )
            /**
             * Runs only for a non-null click-event field; both parts are then mandatory.
             */
            operator fun invoke(reader: ResponseReader): ClickTrackingEvent1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // `!!` turns a missing tracking fragment into a failure of the whole read.
                val fragments = Fragments(
                    trackingEvent = readFragment<TrackingEvent>(Fragments.RESPONSE_FIELDS[0]) { reader ->
                        TrackingEvent.invoke(reader)
                    }!!
                )
                // Builds the department click event from the values read above.
                ClickTrackingEvent1(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    /**
     * Search-term result, with the same three required fields as the other variants and
     * ViewSection2 as its section type.
     */
    data class AsAutosuggestSearchTermAutosuggestion(
        val __typename: String,
        val relativeUrl: String,
        val viewSection: ViewSection2
    ) {
        /**
         * Writes in table order: type name, relative URL, nested view section.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], relativeUrl)
            it.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
        }

        companion object {
            /**
             * All three fields are non-optional, matching the `!!` in `invoke`.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("relativeUrl", "relativeUrl", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
            /**
             * Reached through fragment slot 3 of the parent, once the search-term type condition
             * matches.
             */
            operator fun invoke(reader: ResponseReader): AsAutosuggestSearchTermAutosuggestion = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val relativeUrl = readString(RESPONSE_FIELDS[1])!!
                // The required nested view section fails with `!!` if the server sends null.
                val viewSection = readObject<ViewSection2>(RESPONSE_FIELDS[2]) { reader ->
                    ViewSection2.invoke(reader)
                }!!

                // Builds the search-term variant from the three values read above.
                AsAutosuggestSearchTermAutosuggestion(
                    __typename = __typename,
                    relativeUrl = relativeUrl,
                    viewSection = viewSection
                )
            }
        }
    }

    /**
     * Search-term view section, identical in shape to the other two but built on ThumbnailImage2
     * and ClickTrackingEvent2.
     */
    data class ViewSection2(
        val __typename: String,
        val textString: String,
        val thumbnailImage: ThumbnailImage2,
        val trackingProperties: ICGraphQLMapWrapper,
        val clickTrackingEvent: ClickTrackingEvent2?
    ) {
        /**
         * Writes the five fields in table order, with `clickTrackingEvent` allowed to be null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], textString)
            it.writeObject(RESPONSE_FIELDS[2], thumbnailImage.marshaller())
            it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, trackingProperties)
            it.writeObject(RESPONSE_FIELDS[4], clickTrackingEvent?.marshaller())
        }

        companion object {
            /**
             * As in the other branches, index 4 is the only optional entry and index 3 is the JSON
             * custom type.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("textString", "textString", null, false, null),
                ResponseField.forObject("thumbnailImage", "thumbnailImage", null, false, null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
                ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null)
            )
            /**
             * Four values are forced non-null and the click event stays optional.
             */
            operator fun invoke(reader: ResponseReader): ViewSection2 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val textString = readString(RESPONSE_FIELDS[1])!!
                // The required thumbnail is read from its own nested object.
                val thumbnailImage = readObject<ThumbnailImage2>(RESPONSE_FIELDS[2]) { reader ->
                    ThumbnailImage2.invoke(reader)
                }!!

                // The cast to CustomTypeField holds because index 3 is built with `forCustomType`;
                // the decoded map must be non-null.
                val trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
                // Null when the response omits the click event or sends it as null.
                val clickTrackingEvent = readObject<ClickTrackingEvent2>(RESPONSE_FIELDS[4]) { reader ->
                    ClickTrackingEvent2.invoke(reader)
                }

                // Builds the search-term view section from the values read above.
                ViewSection2(
                    __typename = __typename,textString = textString,
                    thumbnailImage = thumbnailImage,
                    trackingProperties = trackingProperties,
                    clickTrackingEvent = clickTrackingEvent
                )
            }
        }
    }

    /**
     * Search-term thumbnail: type name plus the ImageModel fragment on the same object.
     */
    data class ThumbnailImage2(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The image fragment fields follow `__typename` on the same writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }

        /**
         * Holds the search-term branch's ImageModel fragment.
         */
        data class Fragments(
            val imageModel: ImageModel
        ) {
            companion object {
                /**
                 * With no conditions, the image fragment is read for any thumbnail type.
                 */
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )
            }

            /**
             * Delegates to ImageModel's marshaller on the caller's writer.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                imageModel.marshaller().marshal(it)
            }
        }

        companion object {
            /**
             * Reading addresses only index 0 of this table.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    mapOf(
                    ),
                    false,
                    emptyList()
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    mapOf(
                    ),
                    false,
                    emptyList()
                )
            )
            /**
             * The type name and image fragment are both required and read from the same object.
             */
            operator fun invoke(reader: ResponseReader): ThumbnailImage2 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A null image fragment throws here.
                val fragments = Fragments(
                    imageModel = readFragment<ImageModel>(Fragments.RESPONSE_FIELDS[0]) { reader ->
                        ImageModel.invoke(reader)
                    }!!
                )
                // Builds the search-term thumbnail from the type name and the wrapped image
                // fragment.
                ThumbnailImage2(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    /**
     * Search-term click event: type name plus the TrackingEvent fragment.
     */
    data class ClickTrackingEvent2(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes the type name, then the tracking fields flat beside it.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }

        /**
         * Holds the search-term branch's TrackingEvent fragment.
         */
        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {
            companion object {
                /**
                 * An empty condition list, so TrackingEvent is always applied.
                 */
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )
            }

            /**
             * Delegates to TrackingEvent's marshaller on the caller's writer.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                trackingEvent.marshaller().marshal(it)
            }
        }

        companion object {
            /**
             * Only index 0 is consulted by `invoke` and `marshaller`.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    mapOf(
                    ),
                    false,
                    emptyList()
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    mapOf(
                    ),
                    false,
                    emptyList()
                )
            )
            /**
             * Called only for a present click-event object; both of its parts must be non-null.
             */
            operator fun invoke(reader: ResponseReader): ClickTrackingEvent2 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A missing TrackingEvent fragment throws and fails the whole search-term
                // suggestion.
                val fragments = Fragments(
                    trackingEvent = readFragment<TrackingEvent>(Fragments.RESPONSE_FIELDS[0]) { reader ->
                        TrackingEvent.invoke(reader)
                    }!!
                )
                // Builds the search-term click event from its type name and the wrapped tracking
                // fragment.
                ClickTrackingEvent2(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }
}
