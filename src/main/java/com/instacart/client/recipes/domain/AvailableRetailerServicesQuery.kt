/*
 * Builds a GraphQL query for the retailer services available at one postal code and turns the JSON
 * reply into a tree of immutable data classes. The query object gives the Apollo runtime its
 * variables, minified document, name and id. The runtime calls composeRequestBody to build the
 * request and responseFieldMapper to parse the reply. Parsing starts at Data.invoke, which hands
 * each list element to AvailableRetailerService, and that type calls the nested types' invoke
 * functions in turn. In each nested type, invoke and marshaller share one RESPONSE_FIELDS array by
 * index, so reading and writing go through the fields in the same order.
 */
package com.instacart.client.recipes.domain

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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor
import okio.ByteString
import org.threeten.bp.Instant

/**
 * The query's identity is postalCode alone: equals, hashCode and toString look at no other state.
 * The same type serves as both raw and wrapped result.
 */
class AvailableRetailerServicesQuery(@JvmField val postalCode: String) : Query<AvailableRetailerServicesQuery.Data, AvailableRetailerServicesQuery.Data, Operation.Variables>, ICApolloOperation<AvailableRetailerServicesQuery.Data, AvailableRetailerServicesQuery.Data, Operation.Variables> {

    @Transient
    @JvmField
    val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call. Its single key must match the $postalCode variable in
        // QUERY_DOCUMENT and the argument map in Data.RESPONSE_FIELDS; renaming only one of them
        // breaks the binding.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["postalCode"] = postalCode
        }

        // Writes the same single variable as a string, which fits the String! type declared in the
        // document; keep it in step with valueMap.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("postalCode", postalCode)
            }
        }
    }

    /**
     * Passes this query and the three settings to Apollo's composer unchanged, so the composer can
     * pull the name, variables, document and id from the methods below.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters)
    }

    override fun name() = OPERATION_NAME

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Returns a new mapper on each call. It only forwards to Data.invoke, so every null check and
     * type conversion lives in the nested companions.
     */
    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Raw and wrapped data are the same type, so the input comes back unchanged, null included.
     */
    override fun wrapData(data: Data?) = data

    override fun variables() = variables

    /**
     * Checks identity first, then type, then postalCode. A query for another type or another
     * postal code is never equal.
     */
    operator override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is AvailableRetailerServicesQuery -> false
        postalCode != other.postalCode -> false
        else -> true
    }

    /**
     * Stays consistent with equals: only postalCode contributes, so equal queries always hash
     * alike.
     */
    override fun hashCode(): Int = postalCode.hashCode()

    /**
     * Returns a constant identifier that is the same for every postalCode; the variable value
     * travels separately in the request.
     */
    override fun operationId(): String = "d0449d0d13a83efbd0cef2ce1aaed60d651ca545b7f50377c8f8364baeab91f6"

    override fun toString(): String = "AvailableRetailerServicesQuery(postalCode=$postalCode)"

    companion object {
        /**
         * Minified once, when the companion object is first loaded. orderBy is a literal inside
         * the text, while postalCode is bound through a variable. Each selection here must line up
         * with a RESPONSE_FIELDS entry below, including the ImageModel fragment that LogoImage
         * reads.
         */
        @JvmField val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query AvailableRetailerServices(\$postalCode: String!) {\n" +
                "  availableRetailerServices(postalCode: \$postalCode, orderBy: LAST_VISITED_AT_LAST_ORDERED_AT_DESC) {\n" +
                "    __typename\n" +
                "    retailer {\n" +
                "      __typename\n" +
                "      id\n" +
                "      name\n" +
                "      viewSection {\n" +
                "        __typename\n" +
                "        logoImage {\n" +
                "          __typename\n" +
                "          ...ImageModel\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "    lastOrderedAt\n" +
                "    viewSection {\n" +
                "      __typename\n" +
                "      deliveryEta {\n" +
                "        __typename\n" +
                "        iconVariant\n" +
                "        etaVariant\n" +
                "        textColor\n" +
                "        etaString\n" +
                "        etaTemplateString\n" +
                "      }\n" +
                "    }\n" +
                "    recipesConfiguration {\n" +
                "      __typename\n" +
                "      recipesEnabled\n" +
                "      sortPosition\n" +
                "    }\n" +
                "    alcoholAllowed\n" +
                "  }\n" +
                "}\n" +
                "fragment ImageModel on Image {\n" +
                "  __typename\n" +
                "  altText\n" +
                "  height\n" +
                "  width\n" +
                "  templateUrl\n" +
                "  url\n" +
                "}"
        )

        /**
         * A single shared instance; name() on every query returns this object.
         */
        @JvmField val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "AvailableRetailerServices"
        }
    }

    /**
     * One element of the result list. The required objects retailer and viewSection are
     * force-unwrapped on read, while lastOrderedAt and recipesConfiguration may be null.
     */
    data class AvailableRetailerService(
        @JvmField val __typename: String,
        @JvmField val retailer: Retailer,
        @JvmField val lastOrderedAt: Instant?,
        @JvmField val viewSection: ViewSection1,
        @JvmField val recipesConfiguration: RecipesConfiguration?,
        @JvmField val alcoholAllowed: Boolean
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS index order. A null recipesConfiguration yields a null
         * marshaller through the safe call, so a null object is written.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], retailer.marshaller())
            // writeCustom accepts only a CustomTypeField. Element 2 is built with forCustomType,
            // so the cast holds; reordering the array would make this cast throw
            // ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, lastOrderedAt)
            writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
            writer.writeObject(RESPONSE_FIELDS[4], recipesConfiguration?.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[5], alcoholAllowed)
        }

        companion object {
            /**
             * Reads by the same indexes the marshaller uses. Each `!!` on a required field turns a
             * missing value into a NullPointerException, so no half-filled object is built.
             */
            operator fun invoke(reader: ResponseReader) = AvailableRetailerService(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                retailer = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    Retailer(reader)
                }!!,
                lastOrderedAt = reader.readCustomType<Instant>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                viewSection = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
                    ViewSection1(reader)
                }!!,
                recipesConfiguration = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                    RecipesConfiguration(reader)
                },
                alcoholAllowed = reader.readBoolean(RESPONSE_FIELDS[5])!!
            )

            /**
             * The order of this array is the shared index contract for invoke and marshaller. The
             * nullable flag is true only for lastOrderedAt and recipesConfiguration, matching
             * their Kotlin types. ISO8601DATETIME makes the reader use that scalar's registered
             * adapter to produce an Instant.
             */
            @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("retailer", "retailer", null, false, null),
                ResponseField.forCustomType("lastOrderedAt", "lastOrderedAt", null, true, CustomType.ISO8601DATETIME, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null),
                ResponseField.forObject("recipesConfiguration", "recipesConfiguration", null, true, null),
                ResponseField.forBoolean("alcoholAllowed", "alcoholAllowed", null, false, null)
            )
        }
    }

    data class Retailer(
        @JvmField val __typename: String,
        @JvmField val id: String,
        @JvmField val name: String,
        @JvmField val viewSection: ViewSection
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // id is the custom ID scalar, so element 1 must stay a CustomTypeField for this cast
            // and for readCustomType.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
        }

        companion object {
            /**
             * All four fields are required. readCustomType<String> expects the ID scalar to be
             * mapped to String in the adapters given to the runtime.
             */
            operator fun invoke(reader: ResponseReader) = Retailer(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                name = reader.readString(RESPONSE_FIELDS[2])!!,
                viewSection = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
                    ViewSection(reader)
                }!!
            )

            @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * This is the retailer's view section, which holds only the logo. ViewSection1 is the service
     * entry's section, which holds the delivery ETA. The document names both viewSection, so the
     * two types carry different names.
     */
    data class ViewSection(
        @JvmField val __typename: String,
        @JvmField val logoImage: LogoImage
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], logoImage.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader) = ViewSection(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                logoImage = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    LogoImage(reader)
                }!!
            )

            @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("logoImage", "logoImage", null, false, null)
            )
        }
    }

    data class LogoImage(
        @JvmField val __typename: String,
        @JvmField val fragments: Fragments
    ) {
        /**
         * Writes __typename, then lets the fragment marshal into the same writer. The ImageModel
         * fields therefore sit flat inside the logo object rather than in a nested object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            @JvmField val imageModel: ImageModel
        ) {
            /**
             * writeFragment gives the ImageModel marshaller the current writer, so the fragment
             * needs no field name of its own.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(imageModel.marshaller())
            }

            companion object {
                // The ImageModel fragment is read from the same object as the enclosing logo image
                operator fun invoke(reader: ResponseReader) = Fragments(
                    reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                        ImageModel.invoke(reader)
                    }!!
                )

                @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            /**
             * Reads __typename first. Fragments then reads from this same reader instead of
             * through readObject, and throws NullPointerException if readFragment returns null.
             */
            operator fun invoke(reader: ResponseReader) = LogoImage(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments(reader)
            )

            @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * deliveryEta is optional: a null in the reply is read as null and written back as a null
     * object.
     */
    data class ViewSection1(
        @JvmField val __typename: String,
        @JvmField val deliveryEta: DeliveryEta?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], deliveryEta?.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader) = ViewSection1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                deliveryEta = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    DeliveryEta(reader)
                }
            )

            @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("deliveryEta", "deliveryEta", null, true, null)
            )
        }
    }

    /**
     * Only etaVariant and textColor are required among the ETA fields; the icon variant and both
     * ETA strings may be absent.
     */
    data class DeliveryEta(
        @JvmField val __typename: String,
        @JvmField val iconVariant: String?,
        @JvmField val etaVariant: String,
        @JvmField val textColor: ViewColor,
        @JvmField val etaString: String?,
        @JvmField val etaTemplateString: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], iconVariant)
            writer.writeString(RESPONSE_FIELDS[2], etaVariant)
            // The enum is written as its rawValue string, which mirrors the read side, where the
            // string is turned back into a ViewColor with safeValueOf.
            writer.writeString(RESPONSE_FIELDS[3], textColor.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], etaString)
            writer.writeString(RESPONSE_FIELDS[5], etaTemplateString)
        }

        companion object {
            /**
             * The nullable strings are read without `!!` and stay null when absent. A missing
             * etaVariant or textColor throws NullPointerException before safeValueOf runs.
             */
            operator fun invoke(reader: ResponseReader) = DeliveryEta(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                iconVariant = reader.readString(RESPONSE_FIELDS[1]),
                etaVariant = reader.readString(RESPONSE_FIELDS[2])!!,
                textColor = reader.readString(RESPONSE_FIELDS[3])!!.let { ViewColor.safeValueOf(it) },
                etaString = reader.readString(RESPONSE_FIELDS[4]),
                etaTemplateString = reader.readString(RESPONSE_FIELDS[5])
            )

            @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("iconVariant", "iconVariant", null, true, null),
                ResponseField.forString("etaVariant", "etaVariant", null, false, null),
                ResponseField.forEnum("textColor", "textColor", null, false, null),
                ResponseField.forString("etaString", "etaString", null, true, null),
                ResponseField.forString("etaTemplateString", "etaTemplateString", null, true, null)
            )
        }
    }

    /**
     * recipesEnabled is required and sortPosition is optional. Their order here must match the
     * three RESPONSE_FIELDS entries.
     */
    data class RecipesConfiguration(
        @JvmField val __typename: String,
        @JvmField val recipesEnabled: Boolean,
        @JvmField val sortPosition: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], recipesEnabled)
            // A null sortPosition is passed to writeInt unchanged, so the output has an explicit
            // null rather than a missing field.
            writer.writeInt(RESPONSE_FIELDS[2], sortPosition)
        }

        companion object {
            operator fun invoke(reader: ResponseReader) = RecipesConfiguration(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                recipesEnabled = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                sortPosition = reader.readInt(RESPONSE_FIELDS[2])
            )

            @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("recipesEnabled", "recipesEnabled", null, false, null),
                ResponseField.forInt("sortPosition", "sortPosition", null, true, null)
            )
        }
    }

    /**
     * Root of the parsed reply, holding the services in the order the server returned them; the
     * orderBy literal decides that order.
     */
    data class Data(
        @JvmField val availableRetailerServices: List<AvailableRetailerService>
    ) : Operation.Data {
        /**
         * Each list element writes its own object through its marshaller, in list order. The null
         * check only guards the lambda's nullable parameter; the list itself is never null.
         */
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], availableRetailerServices) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        companion object {
            // Every item of the list is required to be present
            operator fun invoke(reader: ResponseReader) = Data(
                availableRetailerServices = reader.readList(RESPONSE_FIELDS[0]) {
                    // Each element is read through readObject and parsed by
                    // AvailableRetailerService. A null list fails at the first `!!` and a null
                    // element fails at `it!!`. An empty list yields a Data with an empty list.
                    it.readObject<AvailableRetailerService> { reader ->
                        AvailableRetailerService(reader)
                    }
                }!!.map { it!! }
            )

            /**
             * The argument map mirrors the document. postalCode is a Variable reference that the
             * runtime resolves from the query's variables, and orderBy repeats the literal enum
             * from QUERY_DOCUMENT. The false flag marks the list as non-nullable, which matches
             * the `!!` in invoke.
             */
            @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "availableRetailerServices",
                    "availableRetailerServices",
                    mapOf(
                        "postalCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "postalCode"
                        ),
                        "orderBy" to "LAST_VISITED_AT_LAST_ORDERED_AT_DESC"
                    ),
                    false,
                    null
                )
            )
        }
    }
}
