/*
 * Describes one GraphQL query that fetches an order delivery by its id, the returns recorded
 * against it and optional return instructions, and turns the JSON response into immutable Kotlin
 * objects through the Apollo runtime. The outer class holds the single orderDeliveryId variable,
 * the query text and the request-body builders. Apollo calls responseFieldMapper, which starts
 * Data(reader); each nested companion invoke reads its own fields and recurses into child objects,
 * lists and fragments. Each marshaller writes its fields back in the order its RESPONSE_FIELDS
 * array gives, and the selections in QUERY_DOCUMENT must keep matching those arrays, because
 * values are looked up by the response names listed there.
 */
package com.instacart.client.orderreturns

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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrderIssuesReturnReason
import com.instacart.client.graphql.core.type.OrderIssuesReturnStatus
import com.instacart.client.graphql.core.type.SharedCostUnit
import com.instacart.client.orderreturns.fragment.AddressViewSection
import okio.ByteString

/**
 * The only constructor property is orderDeliveryId, so equals, hashCode, toString and copy of the
 * query depend on that one value. Two queries built with the same id compare equal even though
 * each holds its own variables object. Every nested data class below mirrors one selection set in
 * QUERY_DOCUMENT: a required field becomes a non-null property enforced with !! when read, and a
 * field marked nullable in RESPONSE_FIELDS becomes a nullable property.
 */
data class GetOrderDeliveryByIdQuery(
    val orderDeliveryId: String
) : Query<GetOrderDeliveryByIdQuery.Data, GetOrderDeliveryByIdQuery.Data, Operation.Variables>, ICApolloOperation<GetOrderDeliveryByIdQuery.Data, GetOrderDeliveryByIdQuery.Data, Operation.Variables> {
    /**
     * The retailer logo under retailer.viewSection.logoImage: its __typename plus the ImageModel
     * fragment, whose fields sit directly in this object rather than in a nested one.
     */
    data class LogoImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first, then lets the fragment write its own fields into the same
         * writer, so the output is one flat object, just as the fragment's fields arrive in the
         * response.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@LogoImage.__typename)
            // Calling marshal on the same writer, instead of writeObject, keeps the fragment
            // fields at this level; a nested writeObject would add a level that invoke does not
            // read.
            this@LogoImage.fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Reads in the same order the marshaller writes: the type name at index 0, then the
             * fragment from the same reader.
             */
            operator fun invoke(reader: ResponseReader): LogoImage = reader.run {
                // __typename is declared non-null, so a missing value fails here with a
                // NullPointerException instead of producing a partly filled LogoImage.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Passes the same reader, not a child reader, because the ImageModel fields belong
                // to this very JSON object.
                val fragments = Fragments(reader)
                LogoImage(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            /**
             * invoke and the marshaller address this array only by position, so each index must
             * keep meaning the same field in both methods.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the parsed ImageModel fragment for LogoImage; it is built from the parent's reader
         * and never from a nested object.
         */
        data class Fragments(
            val imageModel: ImageModel
        ) {
            /**
             * writeFragment hands the fragment's own marshaller to the writer, which writes
             * altText, height, width, templateUrl and url at the current level.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.imageModel.marshaller())
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The fragment entry has no type condition, so the reader builds ImageModel
                    // from the current object; the !! makes a null result a hard failure rather
                    // than a missing image.
                    val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        ImageModel(fragmentReader)
                    }!!
                    Fragments(
                        imageModel = imageModel
                    )
                }

                /**
                 * A single fragment entry keyed on __typename with no conditions, which is what
                 * readFragment above looks up.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * The view section of the retailer, holding only the required logo image object.
     */
    data class ViewSection(
        val __typename: String,
        val logoImage: LogoImage
    ) {
        /**
         * Writes __typename and then the logo as a nested object, matching the nesting that invoke
         * reads back.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
            // Unlike the fragment case, logoImage is a real child object in the JSON, so it goes
            // through writeObject with the child's marshaller.
            writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection.logoImage.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // readObject gives the lambda a reader scoped to the logoImage object; the !!
                // enforces the non-null flag set at index 1.
                val logoImage = readObject<LogoImage>(RESPONSE_FIELDS[1]) { objectReader ->
                    LogoImage(objectReader)
                }!!
                ViewSection(
                    __typename = __typename,
                    logoImage = logoImage
                )
            }

            /**
             * Both entries are non-nullable (the fourth argument is false), which matches the !!
             * used on each read in invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("logoImage", "logoImage", null, false, null)
            )
        }
    }

    /**
     * The delivery's retailer: a required display name and a required view section carrying the
     * logo.
     */
    data class Retailer(
        val __typename: String,
        val name: String,
        val viewSection: ViewSection
    ) {
        /**
         * Field order here must match invoke and RESPONSE_FIELDS: type name, name, then the nested
         * view section.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Retailer.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Retailer.name)
            writer.writeObject(RESPONSE_FIELDS[2], this@Retailer.viewSection.marshaller())
        }

        companion object {
            /**
             * Each step reads one index from RESPONSE_FIELDS and the !! turns a null into an
             * immediate failure, so a Retailer is never built with a missing name or view section.
             */
            operator fun invoke(reader: ResponseReader): Retailer = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[2]) { objectReader ->
                    ViewSection(objectReader)
                }!!
                Retailer(
                    __typename = __typename,
                    name = name,
                    viewSection = viewSection
                )
            }

            /**
             * Indexes 0, 1 and 2 are the positions used by both invoke and the marshaller above.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * GPS coordinates of the closest retailer address. This nested class shares its name with the
     * Coordinates fragment class, so the fragment type has to be written with its full package
     * name inside it.
     */
    data class Coordinates(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes the type name and then the Coordinates fragment fields (latitude and longitude)
         * flat into the same object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Coordinates.__typename)
            this@Coordinates.fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Reads __typename and then the fragment fields from the same reader, since the
             * fragment's fields sit at this level of the JSON.
             */
            operator fun invoke(reader: ResponseReader): Coordinates = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                Coordinates(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            /**
             * invoke and the marshaller use these entries only by position.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Wraps the Coordinates fragment; the qualified name points at the fragment class, because
         * the bare name Coordinates here resolves to the enclosing nested class.
         */
        data class Fragments(
            val coordinates: com.instacart.client.graphql.core.fragment.Coordinates
        ) {
            /**
             * Delegates to the fragment's marshaller so its fields are written at the current
             * level of the writer.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.coordinates.marshaller())
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // Builds the fragment from the current object; the !! treats a missing
                    // fragment as an error.
                    val coordinates = readFragment<com.instacart.client.graphql.core.fragment.Coordinates>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        com.instacart.client.graphql.core.fragment.Coordinates(fragmentReader)
                    }!!
                    Fragments(
                        coordinates = coordinates
                    )
                }

                /**
                 * One unconditioned fragment entry, the one readFragment uses above.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * Address text for the closest retailer address, carried by the AddressViewSection fragment
     * (lineOneString and lineTwoString in the query).
     */
    data class ViewSection1(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes the type name, then the AddressViewSection fields into the same object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ViewSection1.__typename)
            this@ViewSection1.fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Reads the type name and builds the fragment from the same reader, not from a child
             * object.
             */
            operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                ViewSection1(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            /**
             * Only the positions matter to invoke and the marshaller.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the AddressViewSection fragment parsed from the parent's fields.
         */
        data class Fragments(
            val addressViewSection: AddressViewSection
        ) {
            /**
             * Writes the fragment's fields through its own marshaller at the current level.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.addressViewSection.marshaller())
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The !! means an address view section that cannot be read aborts parsing of
                    // the whole response.
                    val addressViewSection = readFragment<AddressViewSection>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        AddressViewSection(fragmentReader)
                    }!!
                    Fragments(
                        addressViewSection = addressViewSection
                    )
                }

                /**
                 * The unconditioned fragment entry used by readFragment above.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * The closest retailer address, which may be absent as a whole; when present, coordinates are
     * optional and the view section is required.
     */
    data class ClosestRetailerAddress(
        val __typename: String,
        val coordinates: Coordinates?,
        val viewSection: ViewSection1
    ) {
        /**
         * A null coordinates value reaches writeObject as null through the safe call, so the field
         * is written as null instead of being skipped.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ClosestRetailerAddress.__typename)
            // coordinates?.marshaller() gives null when there are no coordinates, which
            // writeObject records as a null field.
            writer.writeObject(RESPONSE_FIELDS[1], this@ClosestRetailerAddress.coordinates?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], this@ClosestRetailerAddress.viewSection.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ClosestRetailerAddress = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // No !! here: coordinates is nullable (true at index 1), so a null or missing
                // object simply leaves the property null.
                val coordinates = readObject<Coordinates>(RESPONSE_FIELDS[1]) { objectReader ->
                    Coordinates(objectReader)
                }
                // The view section is required, so the !! fails parsing when it is null even
                // though the address around it is optional.
                val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[2]) { objectReader ->
                    ViewSection1(objectReader)
                }!!
                ClosestRetailerAddress(
                    __typename = __typename,
                    coordinates = coordinates,
                    viewSection = viewSection
                )
            }

            /**
             * Index 1 is the only nullable entry; the nullable flags must agree with where invoke
             * does or does not use !!.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("coordinates", "coordinates", null, true, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * Same shape as Coordinates but bound to retailerAddress. Each selection gets its own class,
     * so values of the two types cannot be passed for each other even though their fields match.
     */
    data class Coordinates1(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes the type name followed by the Coordinates fragment fields at the same level.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Coordinates1.__typename)
            this@Coordinates1.fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Reads the type name and the fragment from one reader, as for Coordinates.
             */
            operator fun invoke(reader: ResponseReader): Coordinates1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                Coordinates1(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            /**
             * Used only by position from invoke and the marshaller.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Wraps the Coordinates fragment for retailerAddress; the full package name is needed
         * because the nested name Coordinates refers to the sibling class.
         */
        data class Fragments(
            val coordinates: com.instacart.client.graphql.core.fragment.Coordinates
        ) {
            /**
             * The fragment marshaller writes latitude and longitude into the current object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.coordinates.marshaller())
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // Builds the fragment from the current object; a null result is a parsing
                    // failure because of the !!.
                    val coordinates = readFragment<com.instacart.client.graphql.core.fragment.Coordinates>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        com.instacart.client.graphql.core.fragment.Coordinates(fragmentReader)
                    }!!
                    Fragments(
                        coordinates = coordinates
                    )
                }

                /**
                 * The fragment entry looked up by readFragment above.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * Address text for retailerAddress, the same fragment as ViewSection1 but a distinct type
     * bound to this field.
     */
    data class ViewSection2(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes the type name, then the fragment's address lines at the same level.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ViewSection2.__typename)
            this@ViewSection2.fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Fragment fields are read from the same reader as the type name.
             */
            operator fun invoke(reader: ResponseReader): ViewSection2 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                ViewSection2(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            /**
             * Only positions are used by the methods above.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the AddressViewSection fragment for retailerAddress.
         */
        data class Fragments(
            val addressViewSection: AddressViewSection
        ) {
            /**
             * Delegates writing to the fragment's own marshaller.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.addressViewSection.marshaller())
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // A missing fragment aborts parsing through the !!.
                    val addressViewSection = readFragment<AddressViewSection>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        AddressViewSection(fragmentReader)
                    }!!
                    Fragments(
                        addressViewSection = addressViewSection
                    )
                }

                /**
                 * The unconditioned fragment entry used by readFragment.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * The retailer address of the delivery. Unlike closestRetailerAddress it is required, so a
     * null here fails the whole parse, while its coordinates may still be null.
     */
    data class RetailerAddress(
        val __typename: String,
        val coordinates: Coordinates1?,
        val viewSection: ViewSection2
    ) {
        /**
         * Same writing order as ClosestRetailerAddress: type name, optional coordinates, required
         * view section.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@RetailerAddress.__typename)
            // The safe call turns missing coordinates into a null object field.
            writer.writeObject(RESPONSE_FIELDS[1], this@RetailerAddress.coordinates?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], this@RetailerAddress.viewSection.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): RetailerAddress = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Nullable read: a null coordinates object leaves the property null without an
                // error.
                val coordinates = readObject<Coordinates1>(RESPONSE_FIELDS[1]) { objectReader ->
                    Coordinates1(objectReader)
                }
                // Required read: the !! fails when the view section is null.
                val viewSection = readObject<ViewSection2>(RESPONSE_FIELDS[2]) { objectReader ->
                    ViewSection2(objectReader)
                }!!
                RetailerAddress(
                    __typename = __typename,
                    coordinates = coordinates,
                    viewSection = viewSection
                )
            }

            /**
             * Only index 1 is nullable, matching the single read without !! in invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("coordinates", "coordinates", null, true, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * The product image of an ordered item, carrying the ImageModel fragment at its own level.
     */
    data class PrimaryImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes the type name, then the image fields flat, as for LogoImage.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@PrimaryImage.__typename)
            this@PrimaryImage.fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Reads the type name and the ImageModel fragment from the same reader.
             */
            operator fun invoke(reader: ResponseReader): PrimaryImage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                PrimaryImage(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            /**
             * invoke and the marshaller reach these entries only by index.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the ImageModel fragment for the product image.
         */
        data class Fragments(
            val imageModel: ImageModel
        ) {
            /**
             * Writes the image fields through the fragment's marshaller.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.imageModel.marshaller())
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // A null fragment result fails the parse because of the !!.
                    val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        ImageModel(fragmentReader)
                    }!!
                    Fragments(
                        imageModel = imageModel
                    )
                }

                /**
                 * The fragment entry read by readFragment above.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * Display data for the ordered item: a required price string, kept as text exactly as
     * received, and a required primary image.
     */
    data class ViewSection3(
        val __typename: String,
        val customerPriceString: String,
        val primaryImage: PrimaryImage
    ) {
        /**
         * Writes the type name, the price string, and the image as a nested object, in the index
         * order of RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ViewSection3.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ViewSection3.customerPriceString)
            writer.writeObject(RESPONSE_FIELDS[2], this@ViewSection3.primaryImage.marshaller())
        }

        companion object {
            /**
             * Each value is required; any null stops parsing with a NullPointerException at the
             * matching !!.
             */
            operator fun invoke(reader: ResponseReader): ViewSection3 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val customerPriceString = readString(RESPONSE_FIELDS[1])!!
                val primaryImage = readObject<PrimaryImage>(RESPONSE_FIELDS[2]) { objectReader ->
                    PrimaryImage(objectReader)
                }!!
                ViewSection3(
                    __typename = __typename,
                    customerPriceString = customerPriceString,
                    primaryImage = primaryImage
                )
            }

            /**
             * All three entries are non-nullable, matching the three !! reads in invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("customerPriceString", "customerPriceString", null, false, null),
                ResponseField.forObject("primaryImage", "primaryImage", null, false, null)
            )
        }
    }

    /**
     * The item as currently shown for an order line: its name and its view section with price and
     * image.
     */
    data class CurrentItem(
        val __typename: String,
        val name: String,
        val viewSection: ViewSection3
    ) {
        /**
         * Writes the type name, name and nested view section in RESPONSE_FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@CurrentItem.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@CurrentItem.name)
            writer.writeObject(RESPONSE_FIELDS[2], this@CurrentItem.viewSection.marshaller())
        }

        companion object {
            /**
             * Each field is required and read in the same order the marshaller writes it.
             */
            operator fun invoke(reader: ResponseReader): CurrentItem = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                val viewSection = readObject<ViewSection3>(RESPONSE_FIELDS[2]) { objectReader ->
                    ViewSection3(objectReader)
                }!!
                CurrentItem(
                    __typename = __typename,
                    name = name,
                    viewSection = viewSection
                )
            }

            /**
             * Positions 0 to 2 are what invoke and the marshaller depend on.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * One line of the order. id is a GraphQL ID read through the custom scalar support; the
     * quantity type and both quantity values may each be null independently, and the values are
     * stored as received, with nothing derived from them here.
     */
    data class OrderItem(
        val __typename: String,
        val id: String,
        val selectedQuantityType: String?,
        val selectedQuantityValue: Double?,
        val pickedQuantityValue: Double?,
        val currentItem: CurrentItem
    ) {
        /**
         * Writes all six fields in index order; the nullable ones are written as null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@OrderItem.__typename)
            // RESPONSE_FIELDS[1] was built by forCustomType, so the cast to CustomTypeField holds,
            // and writeCustom uses the ID scalar mapping for the value.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@OrderItem.id)
            writer.writeString(RESPONSE_FIELDS[2], this@OrderItem.selectedQuantityType)
            writer.writeDouble(RESPONSE_FIELDS[3], this@OrderItem.selectedQuantityValue)
            writer.writeDouble(RESPONSE_FIELDS[4], this@OrderItem.pickedQuantityValue)
            writer.writeObject(RESPONSE_FIELDS[5], this@OrderItem.currentItem.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): OrderItem = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // readCustomType converts the ID through the scalar adapters to a String; the !!
                // rejects a null id.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // Nullable string: a null or missing value stays null.
                val selectedQuantityType = readString(RESPONSE_FIELDS[2])
                // readDouble returns null for a null value, so selectedQuantityValue and
                // pickedQuantityValue are never replaced by a default such as 0.0.
                val selectedQuantityValue = readDouble(RESPONSE_FIELDS[3])
                val pickedQuantityValue = readDouble(RESPONSE_FIELDS[4])
                // The current item is required, so a null object fails the parse here.
                val currentItem = readObject<CurrentItem>(RESPONSE_FIELDS[5]) { objectReader ->
                    CurrentItem(objectReader)
                }!!
                OrderItem(
                    __typename = __typename,
                    id = id,
                    selectedQuantityType = selectedQuantityType,
                    selectedQuantityValue = selectedQuantityValue,
                    pickedQuantityValue = pickedQuantityValue,
                    currentItem = currentItem
                )
            }

            /**
             * Index 1 uses CustomType.ID, which is what lets the casts above succeed; indexes 2, 3
             * and 4 are nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("selectedQuantityType", "selectedQuantityType", null, true, null),
                ResponseField.forDouble("selectedQuantityValue", "selectedQuantityValue", null, true, null),
                ResponseField.forDouble("pickedQuantityValue", "pickedQuantityValue", null, true, null),
                ResponseField.forObject("currentItem", "currentItem", null, false, null)
            )
        }
    }

    /**
     * The root delivery object. It needs an id, a retailer, a retailer address and an order item
     * list; receiptUrl and closestRetailerAddress may be null.
     */
    data class OrderDelivery(
        val __typename: String,
        val id: String,
        /**
         * A URL link to the receipt of the order.
         */
        val receiptUrl: String?,
        val retailer: Retailer,
        val closestRetailerAddress: ClosestRetailerAddress?,
        val retailerAddress: RetailerAddress,
        val orderItems: List<OrderItem>
    ) {
        /**
         * Writes scalars first, then nested objects, then the item list, following the indexes of
         * RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@OrderDelivery.__typename)
            // The id is written through the ID custom scalar path, as OrderItem does.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@OrderDelivery.id)
            writer.writeString(RESPONSE_FIELDS[2], this@OrderDelivery.receiptUrl)
            writer.writeObject(RESPONSE_FIELDS[3], this@OrderDelivery.retailer.marshaller())
            // A null closest address is written as a null object through the safe call.
            writer.writeObject(RESPONSE_FIELDS[4], this@OrderDelivery.closestRetailerAddress?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[5], this@OrderDelivery.retailerAddress.marshaller())
            // writeList calls the lambda with the list; each item is written as its own object.
            // values is null only when a null list is passed, and then no items are written.
            writer.writeList(RESPONSE_FIELDS[6], this@OrderDelivery.orderItems) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): OrderDelivery = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Reads the delivery id through the ID scalar adapter; the !! rejects a null id.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val receiptUrl = readString(RESPONSE_FIELDS[2])
                // The retailer is required; a null object fails here.
                val retailer = readObject<Retailer>(RESPONSE_FIELDS[3]) { objectReader ->
                    Retailer(objectReader)
                }!!
                // Nullable object: when the response has null, the property is null and parsing
                // goes on.
                val closestRetailerAddress = readObject<ClosestRetailerAddress>(RESPONSE_FIELDS[4]) { objectReader ->
                    ClosestRetailerAddress(objectReader)
                }
                // The retailer address is required, unlike the closest address read just before.
                val retailerAddress = readObject<RetailerAddress>(RESPONSE_FIELDS[5]) { objectReader ->
                    RetailerAddress(objectReader)
                }!!
                // The list itself must be present (first !!) and every element must be non-null
                // (map with !!). For example [] gives an empty list, while [item, null] fails with
                // a NullPointerException on the second element.
                val orderItems = readList<OrderItem>(RESPONSE_FIELDS[6]) { listReader ->
                    listReader.readObject<OrderItem> { objectReader ->
                        OrderItem(objectReader)
                    }
                }!!.map { it!! }
                OrderDelivery(
                    __typename = __typename,
                    id = id,
                    receiptUrl = receiptUrl,
                    retailer = retailer,
                    closestRetailerAddress = closestRetailerAddress,
                    retailerAddress = retailerAddress,
                    orderItems = orderItems
                )
            }

            /**
             * Nullable flags here (indexes 2 and 4) must stay in step with the reads in invoke
             * that skip !!.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("receiptUrl", "receiptUrl", null, true, null),
                ResponseField.forObject("retailer", "retailer", null, false, null),
                ResponseField.forObject("closestRetailerAddress", "closestRetailerAddress", null, true, null),
                ResponseField.forObject("retailerAddress", "retailerAddress", null, false, null),
                ResponseField.forList("orderItems", "orderItems", null, false, null)
            )
        }
    }

    /**
     * The unit used for an expected quantity. Both the unit code and the cost unit may be null;
     * the cost unit is an enum travelling as its raw string.
     */
    data class MeasurementUnit(
        val __typename: String,
        val unitCode: String?,
        val costUnit: SharedCostUnit?
    ) {
        /**
         * Enums are written as their raw string, the same form invoke reads them in.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@MeasurementUnit.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@MeasurementUnit.unitCode)
            // The safe call writes null when costUnit is null instead of failing.
            writer.writeString(RESPONSE_FIELDS[2], this@MeasurementUnit.costUnit?.rawValue)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): MeasurementUnit = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val unitCode = readString(RESPONSE_FIELDS[1])
                // Reads the raw string and converts it with SharedCostUnit.safeValueOf only when
                // it is not null; a null string leaves costUnit null without calling the
                // conversion.
                val costUnit = readString(RESPONSE_FIELDS[2])?.let { SharedCostUnit.safeValueOf(it) }
                MeasurementUnit(
                    __typename = __typename,
                    unitCode = unitCode,
                    costUnit = costUnit
                )
            }

            /**
             * Declared as an enum field, yet read and written as a string; the conversion happens
             * in invoke and the marshaller.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("unitCode", "unitCode", null, true, null),
                ResponseField.forEnum("costUnit", "costUnit", null, true, null)
            )
        }
    }

    /**
     * The quantity expected for a return unit: an optional number with an optional measurement
     * unit. The number is stored as received.
     */
    data class ExpectedQuantity(
        val __typename: String,
        val quantity: Double?,
        val measurementUnit: MeasurementUnit?
    ) {
        /**
         * Writes the type name, the nullable quantity and the nullable unit object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ExpectedQuantity.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@ExpectedQuantity.quantity)
            // A missing unit is written as a null object through the safe call.
            writer.writeObject(RESPONSE_FIELDS[2], this@ExpectedQuantity.measurementUnit?.marshaller())
        }

        companion object {
            /**
             * Neither quantity nor measurementUnit uses !!, so both stay null when the response
             * has null.
             */
            operator fun invoke(reader: ResponseReader): ExpectedQuantity = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val quantity = readDouble(RESPONSE_FIELDS[1])
                val measurementUnit = readObject<MeasurementUnit>(RESPONSE_FIELDS[2]) { objectReader ->
                    MeasurementUnit(objectReader)
                }
                ExpectedQuantity(
                    __typename = __typename,
                    quantity = quantity,
                    measurementUnit = measurementUnit
                )
            }

            /**
             * Indexes 1 and 2 are nullable, matching the reads in invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("quantity", "quantity", null, true, null),
                ResponseField.forObject("measurementUnit", "measurementUnit", null, true, null)
            )
        }
    }

    /**
     * Same shape as MeasurementUnit but bound to returnedQuantity, so the two types are not
     * interchangeable.
     */
    data class MeasurementUnit1(
        val __typename: String,
        val unitCode: String?,
        val costUnit: SharedCostUnit?
    ) {
        /**
         * Writes the type name, unit code and raw cost-unit string, null where absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@MeasurementUnit1.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@MeasurementUnit1.unitCode)
            // The raw enum string is written, or null when costUnit is null.
            writer.writeString(RESPONSE_FIELDS[2], this@MeasurementUnit1.costUnit?.rawValue)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): MeasurementUnit1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val unitCode = readString(RESPONSE_FIELDS[1])
                // The raw string is converted only when present; null stays null.
                val costUnit = readString(RESPONSE_FIELDS[2])?.let { SharedCostUnit.safeValueOf(it) }
                MeasurementUnit1(
                    __typename = __typename,
                    unitCode = unitCode,
                    costUnit = costUnit
                )
            }

            /**
             * costUnit is declared as an enum but travels as a string, as in MeasurementUnit.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("unitCode", "unitCode", null, true, null),
                ResponseField.forEnum("costUnit", "costUnit", null, true, null)
            )
        }
    }

    /**
     * The quantity actually returned for a return unit, shaped like ExpectedQuantity but with its
     * own unit type.
     */
    data class ReturnedQuantity(
        val __typename: String,
        val quantity: Double?,
        val measurementUnit: MeasurementUnit1?
    ) {
        /**
         * Same writing order as ExpectedQuantity: type name, quantity, unit.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ReturnedQuantity.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@ReturnedQuantity.quantity)
            // A missing unit is written as a null object.
            writer.writeObject(RESPONSE_FIELDS[2], this@ReturnedQuantity.measurementUnit?.marshaller())
        }

        companion object {
            /**
             * Both quantity and unit are optional and read without !!.
             */
            operator fun invoke(reader: ResponseReader): ReturnedQuantity = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val quantity = readDouble(RESPONSE_FIELDS[1])
                val measurementUnit = readObject<MeasurementUnit1>(RESPONSE_FIELDS[2]) { objectReader ->
                    MeasurementUnit1(objectReader)
                }
                ReturnedQuantity(
                    __typename = __typename,
                    quantity = quantity,
                    measurementUnit = measurementUnit
                )
            }

            /**
             * The nullable entries here match the reads in invoke that skip !!.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("quantity", "quantity", null, true, null),
                ResponseField.forObject("measurementUnit", "measurementUnit", null, true, null)
            )
        }
    }

    /**
     * One returned line. id and orderItemId are both required IDs read through the scalar
     * adapters; the reason and both quantity objects are optional. orderItemId is held as a plain
     * string, and nothing in this class joins it to an OrderItem.
     */
    data class ReturnUnit(
        val __typename: String,
        val id: String,
        val orderItemId: String,
        val returnReason: OrderIssuesReturnReason?,
        val expectedQuantity: ExpectedQuantity?,
        val returnedQuantity: ReturnedQuantity?
    ) {
        /**
         * Writes both IDs through the custom scalar path and the reason as its raw enum string.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ReturnUnit.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ReturnUnit.id)
            // orderItemId also comes from forCustomType, so the cast to CustomTypeField is valid.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@ReturnUnit.orderItemId)
            // A null reason is written as null through the safe call.
            writer.writeString(RESPONSE_FIELDS[3], this@ReturnUnit.returnReason?.rawValue)
            writer.writeObject(RESPONSE_FIELDS[4], this@ReturnUnit.expectedQuantity?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[5], this@ReturnUnit.returnedQuantity?.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ReturnUnit = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // A null orderItemId fails parsing, the same as a null id.
                val orderItemId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                // The reason string is converted with safeValueOf only when present; null leaves
                // returnReason null.
                val returnReason = readString(RESPONSE_FIELDS[3])?.let { OrderIssuesReturnReason.safeValueOf(it) }
                val expectedQuantity = readObject<ExpectedQuantity>(RESPONSE_FIELDS[4]) { objectReader ->
                    ExpectedQuantity(objectReader)
                }
                // The returned quantity may be null, for example when nothing has been recorded as
                // returned yet, and is read without !!.
                val returnedQuantity = readObject<ReturnedQuantity>(RESPONSE_FIELDS[5]) { objectReader ->
                    ReturnedQuantity(objectReader)
                }
                ReturnUnit(
                    __typename = __typename,
                    id = id,
                    orderItemId = orderItemId,
                    returnReason = returnReason,
                    expectedQuantity = expectedQuantity,
                    returnedQuantity = returnedQuantity
                )
            }

            /**
             * Indexes 1 and 2 use CustomType.ID; indexes 3, 4 and 5 are nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forCustomType("orderItemId", "orderItemId", null, false, CustomType.ID, null),
                ResponseField.forEnum("returnReason", "returnReason", null, true, null),
                ResponseField.forObject("expectedQuantity", "expectedQuantity", null, true, null),
                ResponseField.forObject("returnedQuantity", "returnedQuantity", null, true, null)
            )
        }
    }

    /**
     * One return recorded for the delivery: a required status enum and a required list of return
     * units.
     */
    data class OrderDeliveryReturn(
        val __typename: String,
        val status: OrderIssuesReturnStatus,
        val returnUnits: List<ReturnUnit>
    ) {
        /**
         * Writes the status as its raw string, then each return unit as an object inside the list.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@OrderDeliveryReturn.__typename)
            // status is non-null, so rawValue is read without a safe call.
            writer.writeString(RESPONSE_FIELDS[1], this@OrderDeliveryReturn.status.rawValue)
            writer.writeList(RESPONSE_FIELDS[2], this@OrderDeliveryReturn.returnUnits) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): OrderDeliveryReturn = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Unlike the optional enums above, status is required: the !! fails on null before
                // safeValueOf converts the raw string.
                val status = OrderIssuesReturnStatus.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
                // Every element and the list itself must be non-null; an empty list is accepted
                // and gives an empty returnUnits.
                val returnUnits = readList<ReturnUnit>(RESPONSE_FIELDS[2]) { listReader ->
                    listReader.readObject<ReturnUnit> { objectReader ->
                        ReturnUnit(objectReader)
                    }
                }!!.map { it!! }
                OrderDeliveryReturn(
                    __typename = __typename,
                    status = status,
                    returnUnits = returnUnits
                )
            }

            /**
             * status is declared as an enum but read and written as a string.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forList("returnUnits", "returnUnits", null, false, null)
            )
        }
    }

    /**
     * One paragraph of a return policy section; its body text is required.
     */
    data class ContentSection(
        val __typename: String,
        val bodyString: String
    ) {
        /**
         * Writes the type name and the body string in index order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ContentSection.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ContentSection.bodyString)
        }

        companion object {
            /**
             * Both fields are required; a null in either fails the parse.
             */
            operator fun invoke(reader: ResponseReader): ContentSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val bodyString = readString(RESPONSE_FIELDS[1])!!
                ContentSection(
                    __typename = __typename,
                    bodyString = bodyString
                )
            }

            /**
             * Both entries are non-nullable, matching the two !! reads.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("bodyString", "bodyString", null, false, null)
            )
        }
    }

    /**
     * One section of the return policy: a required header and a required list of content
     * paragraphs.
     */
    data class PolicySection(
        val __typename: String,
        val headerString: String,
        val contentSections: List<ContentSection>
    ) {
        /**
         * Writes the header and then each content section as an object within the list.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@PolicySection.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@PolicySection.headerString)
            // Each list item is written through its own marshaller; no item is written when the
            // list passed in is null.
            writer.writeList(RESPONSE_FIELDS[2], this@PolicySection.contentSections) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): PolicySection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val headerString = readString(RESPONSE_FIELDS[1])!!
                // Neither the list nor any element may be null; [] gives an empty contentSections.
                val contentSections = readList<ContentSection>(RESPONSE_FIELDS[2]) { listReader ->
                    listReader.readObject<ContentSection> { objectReader ->
                        ContentSection(objectReader)
                    }
                }!!.map { it!! }
                PolicySection(
                    __typename = __typename,
                    headerString = headerString,
                    contentSections = contentSections
                )
            }

            /**
             * Positions 0 to 2 are what invoke and the marshaller use.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerString", "headerString", null, false, null),
                ResponseField.forList("contentSections", "contentSections", null, false, null)
            )
        }
    }

    /**
     * The return policy as a title plus a list of sections, each with a list of paragraphs, so
     * parsing descends three levels: ReturnPolicy, PolicySection, ContentSection.
     */
    data class ReturnPolicy(
        val __typename: String,
        val titleString: String,
        val policySections: List<PolicySection>
    ) {
        /**
         * Writes the title and then every policy section, each of which writes its own content
         * list.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ReturnPolicy.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ReturnPolicy.titleString)
            // The nested lists are written depth-first as each section's marshaller runs.
            writer.writeList(RESPONSE_FIELDS[2], this@ReturnPolicy.policySections) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ReturnPolicy = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val titleString = readString(RESPONSE_FIELDS[1])!!
                // A null list or a null section fails parsing; an empty list is accepted.
                val policySections = readList<PolicySection>(RESPONSE_FIELDS[2]) { listReader ->
                    listReader.readObject<PolicySection> { objectReader ->
                        PolicySection(objectReader)
                    }
                }!!.map { it!! }
                ReturnPolicy(
                    __typename = __typename,
                    titleString = titleString,
                    policySections = policySections
                )
            }

            /**
             * Index 2 is a non-null list, matching the !! in invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null),
                ResponseField.forList("policySections", "policySections", null, false, null)
            )
        }
    }

    /**
     * Text shown for a return: optional variant and date strings, required instructions, and an
     * optional policy. The date strings are kept as text and are not parsed here.
     */
    data class ViewSection4(
        val __typename: String,
        val returnVariant: String?,
        val returnByDateString: String?,
        val confirmationReturnByDateString: String?,
        val returnInstructionsString: String,
        val returnPolicy: ReturnPolicy?
    ) {
        /**
         * Writes the fields in index order; nullable strings and the optional policy are written
         * as null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ViewSection4.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ViewSection4.returnVariant)
            writer.writeString(RESPONSE_FIELDS[2], this@ViewSection4.returnByDateString)
            writer.writeString(RESPONSE_FIELDS[3], this@ViewSection4.confirmationReturnByDateString)
            writer.writeString(RESPONSE_FIELDS[4], this@ViewSection4.returnInstructionsString)
            // The safe call writes a null policy object when there is no policy.
            writer.writeObject(RESPONSE_FIELDS[5], this@ViewSection4.returnPolicy?.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ViewSection4 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Three optional strings are read without !!, so each stays null when absent.
                val returnVariant = readString(RESPONSE_FIELDS[1])
                val returnByDateString = readString(RESPONSE_FIELDS[2])
                val confirmationReturnByDateString = readString(RESPONSE_FIELDS[3])
                // The instructions string is required; a null fails the parse.
                val returnInstructionsString = readString(RESPONSE_FIELDS[4])!!
                // The policy object is optional and read without !!.
                val returnPolicy = readObject<ReturnPolicy>(RESPONSE_FIELDS[5]) { objectReader ->
                    ReturnPolicy(objectReader)
                }
                ViewSection4(
                    __typename = __typename,
                    returnVariant = returnVariant,
                    returnByDateString = returnByDateString,
                    confirmationReturnByDateString = confirmationReturnByDateString,
                    returnInstructionsString = returnInstructionsString,
                    returnPolicy = returnPolicy
                )
            }

            /**
             * Indexes 1, 2, 3 and 5 are nullable; index 4 is the one required string besides the
             * type name.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("returnVariant", "returnVariant", null, true, null),
                ResponseField.forString("returnByDateString", "returnByDateString", null, true, null),
                ResponseField.forString("confirmationReturnByDateString", "confirmationReturnByDateString", null, true, null),
                ResponseField.forString("returnInstructionsString", "returnInstructionsString", null, false, null),
                ResponseField.forObject("returnPolicy", "returnPolicy", null, true, null)
            )
        }
    }

    /**
     * Extra return information for the delivery: optional links and barcode value, a required
     * barcode encoding and support menu key, and a required view section. The barcode value and
     * encoding are stored as plain strings; nothing here renders or checks them.
     */
    data class OrderIssuesReturnInfo(
        val __typename: String,
        val googleMapsUrl: String?,
        val returnPolicyUrl: String?,
        val barcodeValue: String?,
        val barcodeEncoding: String,
        val supportMenuKey: String,
        val viewSection: ViewSection4
    ) {
        /**
         * Writes all seven fields in index order, ending with the nested view section.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@OrderIssuesReturnInfo.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@OrderIssuesReturnInfo.googleMapsUrl)
            writer.writeString(RESPONSE_FIELDS[2], this@OrderIssuesReturnInfo.returnPolicyUrl)
            writer.writeString(RESPONSE_FIELDS[3], this@OrderIssuesReturnInfo.barcodeValue)
            writer.writeString(RESPONSE_FIELDS[4], this@OrderIssuesReturnInfo.barcodeEncoding)
            writer.writeString(RESPONSE_FIELDS[5], this@OrderIssuesReturnInfo.supportMenuKey)
            // The view section is required, so its marshaller is called without a safe call.
            writer.writeObject(RESPONSE_FIELDS[6], this@OrderIssuesReturnInfo.viewSection.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): OrderIssuesReturnInfo = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The two link strings and the barcode value are optional and read without !!.
                val googleMapsUrl = readString(RESPONSE_FIELDS[1])
                val returnPolicyUrl = readString(RESPONSE_FIELDS[2])
                val barcodeValue = readString(RESPONSE_FIELDS[3])
                // barcodeEncoding is required even though barcodeValue may be null, so a response
                // with an encoding and no value still parses.
                val barcodeEncoding = readString(RESPONSE_FIELDS[4])!!
                val supportMenuKey = readString(RESPONSE_FIELDS[5])!!
                // The view section must be present; a null object fails the parse.
                val viewSection = readObject<ViewSection4>(RESPONSE_FIELDS[6]) { objectReader ->
                    ViewSection4(objectReader)
                }!!
                OrderIssuesReturnInfo(
                    __typename = __typename,
                    googleMapsUrl = googleMapsUrl,
                    returnPolicyUrl = returnPolicyUrl,
                    barcodeValue = barcodeValue,
                    barcodeEncoding = barcodeEncoding,
                    supportMenuKey = supportMenuKey,
                    viewSection = viewSection
                )
            }

            /**
             * Indexes 1, 2 and 3 are the nullable ones, matching invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("googleMapsUrl", "googleMapsUrl", null, true, null),
                ResponseField.forString("returnPolicyUrl", "returnPolicyUrl", null, true, null),
                ResponseField.forString("barcodeValue", "barcodeValue", null, true, null),
                ResponseField.forString("barcodeEncoding", "barcodeEncoding", null, false, null),
                ResponseField.forString("supportMenuKey", "supportMenuKey", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * The top of the response. The delivery and the list of returns are required; the return info
     * object may be null. All three root fields take the same orderDeliveryId variable.
     */
    data class Data(
        val orderDelivery: OrderDelivery,
        val orderDeliveryReturns: List<OrderDeliveryReturn>,
        val orderIssuesReturnInfo: OrderIssuesReturnInfo?
    ) : Operation.Data {
        /**
         * Writes the three root fields in RESPONSE_FIELDS order; the return info is written as a
         * null object when absent.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], orderDelivery.marshaller())
            writer.writeList(RESPONSE_FIELDS[1], orderDeliveryReturns) { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
            writer.writeObject(RESPONSE_FIELDS[2], orderIssuesReturnInfo?.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // A null orderDelivery fails the whole parse, so a missing delivery cannot give a
                // Data value.
                val orderDelivery = readObject<OrderDelivery>(RESPONSE_FIELDS[0]) { objectReader ->
                    OrderDelivery(objectReader)
                }!!
                // The returns list must be present and free of null elements; a delivery with no
                // returns gives an empty list, not null.
                val orderDeliveryReturns = readList<OrderDeliveryReturn>(RESPONSE_FIELDS[1]) { listReader ->
                    listReader.readObject<OrderDeliveryReturn> { objectReader ->
                        OrderDeliveryReturn(objectReader)
                    }
                }!!.map { it!! }
                // Return info is optional; null simply leaves the property null.
                val orderIssuesReturnInfo = readObject<OrderIssuesReturnInfo>(RESPONSE_FIELDS[2]) { objectReader ->
                    OrderIssuesReturnInfo(objectReader)
                }
                Data(
                    orderDelivery = orderDelivery,
                    orderDeliveryReturns = orderDeliveryReturns,
                    orderIssuesReturnInfo = orderIssuesReturnInfo
                )
            }

            /**
             * Each root field carries its argument map: the key is the argument name in the query
             * (id for orderDelivery, orderDeliveryId for the others) and the value points to the
             * variable orderDeliveryId, which the runtime looks up in variables(). These argument
             * names must match QUERY_DOCUMENT.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("orderDelivery", "orderDelivery", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "orderDeliveryId")), false, null),
                ResponseField.forList("orderDeliveryReturns", "orderDeliveryReturns", mapOf("orderDeliveryId" to mapOf("kind" to "Variable", "variableName" to "orderDeliveryId")), false, null),
                ResponseField.forObject("orderIssuesReturnInfo", "orderIssuesReturnInfo", mapOf("orderDeliveryId" to mapOf("kind" to "Variable", "variableName" to "orderDeliveryId")), true, null)
            )
        }
    }

    /**
     * Returns a fixed identifier string for this operation.
     */
    override fun operationId(): String = "83129d052240d3506eb7257f9fd20259eac4e3665aca46757bac3e107d0f3b56"
    /**
     * Returns the minified query text built once in the companion object.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    /**
     * This overload always asks for the full query document and turns automatic persisted queries
     * off.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Lets the caller choose whether to use persisted queries and whether to include the document;
     * both overloads hand the work to OperationRequestBodyComposer with this operation.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Data and the wrapped result are the same type here, so the parsed data is returned
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data
    /**
     * The entry point for parsing a response: each call builds Data from the root reader, which
     * then reads every nested object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call with the single key orderDeliveryId, which must match the
        // $orderDeliveryId name in the query text and the variableName values in
        // Data.RESPONSE_FIELDS.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["orderDeliveryId"] = orderDeliveryId
        }

        // Writes the variable for the request body under the same name used in valueMap.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The ID is written with writeString, so it goes out as a JSON string.
                writer.writeString("orderDeliveryId", this@GetOrderDeliveryByIdQuery.orderDeliveryId)
            }
        }
    }

    /**
     * Returns the same variables object each time.
     */
    override fun variables(): Operation.Variables = variables

    companion object {
        /**
         * The query text is built once for the class. trimMargin removes everything up to and
         * including each leading bar, so "|  orderDelivery(" becomes "  orderDelivery("; ${'$'}
         * puts a literal dollar sign where a bare one would start a Kotlin string template. The
         * minifier then compacts the text, and the three fragment definitions at the end supply
         * the fields that the Fragments classes read.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query GetOrderDeliveryById(${'$'}orderDeliveryId: ID!) {
            |  orderDelivery(id: ${'$'}orderDeliveryId) {
            |    __typename
            |    id
            |    receiptUrl
            |    retailer {
            |      __typename
            |      name
            |      viewSection {
            |        __typename
            |        logoImage {
            |          __typename
            |          ...ImageModel
            |        }
            |      }
            |    }
            |    closestRetailerAddress {
            |      __typename
            |      coordinates {
            |        __typename
            |        ...Coordinates
            |      }
            |      viewSection {
            |        __typename
            |        ...AddressViewSection
            |      }
            |    }
            |    retailerAddress {
            |      __typename
            |      coordinates {
            |        __typename
            |        ...Coordinates
            |      }
            |      viewSection {
            |        __typename
            |        ...AddressViewSection
            |      }
            |    }
            |    orderItems {
            |      __typename
            |      id
            |      selectedQuantityType
            |      selectedQuantityValue
            |      pickedQuantityValue
            |      currentItem {
            |        __typename
            |        name
            |        viewSection {
            |          __typename
            |          customerPriceString
            |          primaryImage {
            |            __typename
            |            ...ImageModel
            |          }
            |        }
            |      }
            |    }
            |  }
            |  orderDeliveryReturns(orderDeliveryId: ${'$'}orderDeliveryId) {
            |    __typename
            |    status
            |    returnUnits {
            |      __typename
            |      id
            |      orderItemId
            |      returnReason
            |      expectedQuantity {
            |        __typename
            |        quantity
            |        measurementUnit {
            |          __typename
            |          unitCode
            |          costUnit
            |        }
            |      }
            |      returnedQuantity {
            |        __typename
            |        quantity
            |        measurementUnit {
            |          __typename
            |          unitCode
            |          costUnit
            |        }
            |      }
            |    }
            |  }
            |  orderIssuesReturnInfo(orderDeliveryId: ${'$'}orderDeliveryId) {
            |    __typename
            |    googleMapsUrl
            |    returnPolicyUrl
            |    barcodeValue
            |    barcodeEncoding
            |    supportMenuKey
            |    viewSection {
            |      __typename
            |      returnVariant
            |      returnByDateString
            |      confirmationReturnByDateString
            |      returnInstructionsString
            |      returnPolicy {
            |        __typename
            |        titleString
            |        policySections {
            |          __typename
            |          headerString
            |          contentSections {
            |            __typename
            |            bodyString
            |          }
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
            |fragment Coordinates on SharedGpsCoordinates {
            |  __typename
            |  latitude
            |  longitude
            |}
            |fragment AddressViewSection on RetailersResponseBackedRetailerAddressSection {
            |  __typename
            |  lineOneString
            |  lineTwoString
            |}
            """.trimMargin()
        )

        /**
         * Supplies the operation name, which must match the name after the query keyword in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetOrderDeliveryById"
        }
    }
}
