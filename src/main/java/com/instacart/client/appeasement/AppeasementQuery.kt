/*
 * Defines a GraphQL query, run through the Apollo client, that fetches one order delivery by its
 * id and turns the response into a tree of immutable Kotlin data classes. The query object
 * supplies its operation id, the minified query text, its name and one variable, and
 * composeRequestBody hands all of these to Apollo's request composer. On the way back,
 * responseFieldMapper calls Data.invoke, and each nested object is read by the companion invoke of
 * its own class. Each class's RESPONSE_FIELDS array fixes the index that both its reader and its
 * marshaller use. Each marshaller writes the same fields back out in that order, so reading and
 * writing stay symmetric.
 */
package com.instacart.client.appeasement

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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * The query carries only the delivery id. Being a data class, two queries with the same id are
 * equal, and id is the only value sent as a variable.
 */
data class AppeasementQuery(
    val id: String
) : Query<AppeasementQuery.Data, AppeasementQuery.Data, Operation.Variables>, ICApolloOperation<AppeasementQuery.Data, AppeasementQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed constant from the companion. composeRequestBody passes this query to the
     * composer, which can send this id with the query text or, for persisted queries, in its
     * place.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the text that was minified once when the companion initialized, so every call
     * returns the same string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Passes the parsed data through unchanged, including null, because the query's data type and
     * its wrapped type are the same Data class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the single variables object built for this instance. Its map always reflects id,
     * which is a val and cannot change.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Apollo calls this mapper with a reader over the response's data object. Data.invoke then
     * walks the tree from orderDelivery downward, one companion invoke per nested class.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Delegates body building to Apollo's composer. The two flags decide whether the
     * persisted-query id and the full query text go into the body, and the scalar adapters encode
     * the id variable.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters)

    /**
     * Marked transient so Java serialization of the query skips this anonymous object. Because it
     * is not a constructor parameter, it also plays no part in equals, hashCode or toString.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call with the single key id. That key must match the $id
        // variable declared in QUERY_DOCUMENT, or the server will not bind it.
        override fun valueMap(): Map<String, Any?> = mutableMapOf(
                "id" to id,
            )

        // Returns a new VariablesMarshaller on each call; each one writes the same id value as an
        // ID custom scalar.
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller()
    }

    /**
     * Root of the response tree. orderDelivery is non-null, so a response in which it is null
     * fails while reading and never produces a Data.
     */
    data class Data(
        val orderDelivery: OrderDelivery
    ) : Operation.Data {
        /**
         * Nothing is written until Apollo calls marshal on the returned lambda. It then writes
         * orderDelivery under the same descriptor used to read it and lets OrderDelivery's
         * marshaller write the nested fields.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0]!!,
                    orderDelivery.marshaller())
        }

        companion object {
            
            /**
             * The single descriptor maps orderDelivery and records that its id argument refers to
             * the query variable named id, not a literal value. The false flag marks the field as
             * not optional.
             */
            @Suppress("ArrayInDataClass")
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("orderDelivery", "orderDelivery", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")),
                            false, emptyList())
            ) 

            // Builds the query result from the response reader
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // The !! turns a null orderDelivery into a NullPointerException here, instead of
                // yielding a Data with a missing root.
                val orderDelivery = readObject<OrderDelivery>(RESPONSE_FIELDS[0]!!) { reader ->
                    OrderDelivery(reader)
                }!!
                Data(orderDelivery = orderDelivery)
            }
        }
    }

    /**
     * Holds the delivery-level view section and the list of appeasements. The list itself is
     * required, but each element in it may be null.
     */
    data class OrderDelivery(
        val __typename: String,
        val viewSection: ViewSection,
        val deliveryAppeasements: List<DeliveryAppeasement?>
    ) {
        /**
         * Writes the three fields in descriptor order: the type name, then the nested viewSection
         * through its own marshaller, then the appeasement list.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!,
                        __typename)
                writer.writeObject(RESPONSE_FIELDS[1]!!,
                        viewSection.marshaller())
                // A null list throws here, while a null item inside it is written as a null
                // entry, matching the nullable element type.
                writer.writeList(RESPONSE_FIELDS[2]!!,
                        deliveryAppeasements) { value, listItemWriter ->
                    value!!.forEach { listItem ->
                        listItemWriter.writeObject(listItem?.marshaller()
                            )
                    }
                }
                }

        companion object {
            
            /**
             * Index order here is the contract shared by invoke and marshaller: 0 is __typename, 1
             * is viewSection and 2 is deliveryAppeasements. Inserting a field means shifting every
             * later index in both methods.
             */
            @Suppress("ArrayInDataClass")
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forObject("viewSection", "viewSection", null, false, emptyList()),
                    ResponseField.forList("deliveryAppeasements", "deliveryAppeasements", null, false, emptyList())
            )

            /**
             * Reads the fields in descriptor order and forces each one with !!. For example, an
             * empty deliveryAppeasements array yields an empty list, while a null array throws.
             */
            operator fun invoke(reader: ResponseReader): OrderDelivery = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[1]!!) { reader ->
                    ViewSection(reader)
                }!!
                // Each element is read as an object. Because the inner readObject result is not
                // forced, a JSON null element stays null at its position in the list.
                val deliveryAppeasements = readList<DeliveryAppeasement>(RESPONSE_FIELDS[2]!!) { reader ->
                    reader.readObject<DeliveryAppeasement> { reader ->
                        DeliveryAppeasement(reader)
                    }
                }!!
                OrderDelivery(
                    __typename = __typename,
                    viewSection = viewSection,
                    deliveryAppeasements = deliveryAppeasements
                )
            }
        }
    }

    /**
     * One appeasement entry. All of its content sits in ViewSection1, which is a different type
     * from the delivery-level ViewSection.
     */
    data class DeliveryAppeasement(
        val __typename: String,
        val viewSection: ViewSection1
    ) {
        /**
         * Writes the type name, then delegates the nested view section to ViewSection1's
         * marshaller under descriptor 1.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!,
                        __typename)
                writer.writeObject(RESPONSE_FIELDS[1]!!,
                        viewSection.marshaller())
                }

        companion object {
            
            @Suppress("ArrayInDataClass")
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forObject("viewSection", "viewSection", null, false, emptyList())
            )

            /**
             * Both fields are required. A null type name or view section throws while reading this
             * entry, and that exception propagates out of the whole list read in OrderDelivery.
             */
            operator fun invoke(reader: ResponseReader): DeliveryAppeasement = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[1]!!) { reader ->
                    ViewSection1(reader)
                }!!
                DeliveryAppeasement(
                    __typename = __typename,
                    viewSection = viewSection
                )
            }
        }
    }

    /**
     * Delivery-level view data. pickerNameString may be null, and trackingProperties is a JSON
     * custom scalar held as an ICGraphQLMapWrapper.
     */
    data class ViewSection(
        val __typename: String,
        val pickerNameString: String?,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        /**
         * Writes the type name, then pickerNameString, which may be null, then trackingProperties
         * through the custom-type path so the JSON adapter serializes it.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!,
                        __typename)
                writer.writeString(RESPONSE_FIELDS[1]!!,
                        pickerNameString)
                // The cast is needed because the array is typed as plain ResponseField. It holds
                // only because index 2 was built with forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
                        trackingProperties)
                }

        companion object {
            
            /**
             * The true flag on pickerNameString marks it optional, matching its nullable property.
             * trackingProperties is tied to CustomType.JSON, so the scalar adapter for that type
             * turns the JSON into the wrapper.
             */
            @Suppress("ArrayInDataClass")
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("pickerNameString", "pickerNameString", null, true, emptyList()),
                    ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, emptyList())
            )

            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                // Not forced with !!, so a missing or null pickerNameString is kept as null.
                val pickerNameString = readString(RESPONSE_FIELDS[1]!!)
                // Read through the adapter for the JSON custom type; the result is forced
                // non-null, so a null trackingProperties throws.
                val trackingProperties = readCustomType<ICGraphQLMapWrapper>(
                        RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                ViewSection(
                    __typename = __typename,
                    pickerNameString = pickerNameString,
                    trackingProperties = trackingProperties
                )
            }
        }
    }

    /**
     * Per-appeasement view. The redeemable banner, the redeemed banner, the info popup and the
     * error message are each optional, while the type name and appeasementTypeString are required.
     */
    data class ViewSection1(
        val __typename: String,
        val redeemableBanner: RedeemableBanner?,
        val redeemedBanner: RedeemedBanner?,
        val infoPopup: InfoPopup?,
        val errorMessageString: String?,
        val appeasementTypeString: String
    ) {
        /**
         * The safe calls pass a null marshaller to writeObject for any absent banner or popup, so
         * that field is written as null rather than being skipped.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!,
                        __typename)
                writer.writeObject(RESPONSE_FIELDS[1]!!,
                        redeemableBanner?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2]!!,
                        redeemedBanner?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3]!!,
                        infoPopup?.marshaller())
                writer.writeString(RESPONSE_FIELDS[4]!!,
                        errorMessageString)
                writer.writeString(RESPONSE_FIELDS[5]!!,
                        appeasementTypeString)
                }

        companion object {
            
            /**
             * Six descriptors, indices 0 to 5, in the same order as the constructor parameters.
             * Every nullable property has true as its optional flag here.
             */
            @Suppress("ArrayInDataClass")
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forObject("redeemableBanner", "redeemableBanner", null, true, emptyList()),
                    ResponseField.forObject("redeemedBanner", "redeemedBanner", null, true, emptyList()),
                    ResponseField.forObject("infoPopup", "infoPopup", null, true, emptyList()),
                    ResponseField.forString("errorMessageString", "errorMessageString", null, true, emptyList()),
                    ResponseField.forString("appeasementTypeString", "appeasementTypeString", null, false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                // Unlike the required objects elsewhere in this query, these three object reads
                // are not forced with !!, so an absent banner or popup yields null.
                val redeemableBanner = readObject<RedeemableBanner>(RESPONSE_FIELDS[1]!!) { reader ->
                    RedeemableBanner(reader)
                }
                val redeemedBanner = readObject<RedeemedBanner>(RESPONSE_FIELDS[2]!!) { reader ->
                    RedeemedBanner(reader)
                }
                val infoPopup = readObject<InfoPopup>(RESPONSE_FIELDS[3]!!) { reader ->
                    InfoPopup(reader)
                }
                val errorMessageString = readString(RESPONSE_FIELDS[4]!!)
                // appeasementTypeString is required, so a null value here fails the read of the
                // whole appeasement entry.
                val appeasementTypeString = readString(RESPONSE_FIELDS[5]!!)!!
                ViewSection1(
                    __typename = __typename,
                    redeemableBanner = redeemableBanner,
                    redeemedBanner = redeemedBanner,
                    infoPopup = infoPopup,
                    errorMessageString = errorMessageString,
                    appeasementTypeString = appeasementTypeString
                )
            }
        }
    }

    /**
     * Banner content with a coupon code and accept-button text. The three tracking event names are
     * optional; everything else, including iconImage, is required.
     */
    data class RedeemableBanner(
        val __typename: String,
        val acceptButtonString: String,
        val bannerViewTrackingEventName: String?,
        val couponCodeString: String,
        val creditAcceptTrackingEventName: String?,
        val creditErrorTrackingEventName: String?,
        val descriptionString: String,
        val iconImage: IconImage,
        val titleString: String
    ) {
        /**
         * Writes nine fields in descriptor order, 0 through 8. iconImage's nested marshaller
         * writes its own type name and its fragment fields.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!,
                        __typename)
                writer.writeString(RESPONSE_FIELDS[1]!!,
                        acceptButtonString)
                writer.writeString(RESPONSE_FIELDS[2]!!,
                        bannerViewTrackingEventName)
                writer.writeString(RESPONSE_FIELDS[3]!!,
                        couponCodeString)
                writer.writeString(RESPONSE_FIELDS[4]!!,
                        creditAcceptTrackingEventName)
                writer.writeString(RESPONSE_FIELDS[5]!!,
                        creditErrorTrackingEventName)
                writer.writeString(RESPONSE_FIELDS[6]!!,
                        descriptionString)
                writer.writeObject(RESPONSE_FIELDS[7]!!, iconImage.marshaller())
                writer.writeString(RESPONSE_FIELDS[8]!!,
                        titleString)
                }

        companion object {
            
            @Suppress("ArrayInDataClass")
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("acceptButtonString", "acceptButtonString", null, false, emptyList()),
                    ResponseField.forString("bannerViewTrackingEventName", "bannerViewTrackingEventName", null, true, emptyList()),
                    ResponseField.forString("couponCodeString", "couponCodeString", null, false, emptyList()),
                    ResponseField.forString("creditAcceptTrackingEventName", "creditAcceptTrackingEventName", null, true, emptyList()),
                    ResponseField.forString("creditErrorTrackingEventName", "creditErrorTrackingEventName", null, true, emptyList()),
                    ResponseField.forString("descriptionString", "descriptionString", null, false, emptyList()),
                    ResponseField.forObject("iconImage", "iconImage", null, false, emptyList()),
                    ResponseField.forString("titleString", "titleString", null, false, emptyList())
            )

            /**
             * Reads in the same order, 0 to 8. Each required string throws on null, while the
             * three tracking event names pass null through unchanged.
             */
            operator fun invoke(reader: ResponseReader): RedeemableBanner = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                val acceptButtonString = readString(RESPONSE_FIELDS[1]!!)!!
                val bannerViewTrackingEventName = readString(RESPONSE_FIELDS[2]!!)
                val couponCodeString = readString(RESPONSE_FIELDS[3]!!)!!
                val creditAcceptTrackingEventName = readString(RESPONSE_FIELDS[4]!!)
                val creditErrorTrackingEventName = readString(RESPONSE_FIELDS[5]!!)
                val descriptionString = readString(RESPONSE_FIELDS[6]!!)!!
                // iconImage is read as a nested object, and its own invoke then reads the
                // ImageModel fragment from that same object.
                val iconImage = readObject<IconImage>(RESPONSE_FIELDS[7]!!) { reader ->
                    IconImage(reader)
                }!!
                val titleString = readString(RESPONSE_FIELDS[8]!!)!!
                RedeemableBanner(
                    __typename = __typename,
                    acceptButtonString = acceptButtonString,
                    bannerViewTrackingEventName = bannerViewTrackingEventName,
                    couponCodeString = couponCodeString,
                    creditAcceptTrackingEventName = creditAcceptTrackingEventName,
                    creditErrorTrackingEventName = creditErrorTrackingEventName,
                    descriptionString = descriptionString,
                    iconImage = iconImage,
                    titleString = titleString
                )
            }
        }
    }

    /**
     * An image object whose fields beyond the type name come from the ImageModel fragment, held in
     * Fragments.
     */
    data class IconImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes the type name, then lets the fragment's marshaller write into the same writer.
         * The fragment fields therefore land at this object's level, not under a nested key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!,
                        __typename)
                fragments.marshaller().marshal(writer)
                }

        companion object {
            
            /**
             * invoke and marshaller read and write only index 0 of this array; the fragment's
             * fields use Fragments.RESPONSE_FIELDS instead.
             */
            @Suppress("ArrayInDataClass")
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): IconImage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                // Fragments is built from the same reader rather than through a nested readObject,
                // because fragment fields sit beside __typename in one JSON object.
                val fragments = Fragments(reader)
                IconImage(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        /**
         * Wraps the ImageModel fragment, imported from the core fragment package, which supplies
         * its own reader constructor and marshaller.
         */
        data class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                    imageModel.marshaller().marshal(writer)
                    }

            companion object {
                
                /**
                 * The single fragment descriptor is the one readFragment uses to read ImageModel.
                 * Its condition list is empty.
                 */
                @Suppress("ArrayInDataClass")
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // readFragment hands ImageModel a reader over the same image object. The !!
                    // makes a null fragment result throw.
                    val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]!!) { reader ->
                        ImageModel(reader)
                    }!!
                    Fragments(imageModel = imageModel)
                }
            }
        }
    }

    /**
     * Banner shown after redemption. Only bannerViewTrackingEventName may be null, and the leading
     * and trailing icons are given as name strings rather than as image objects.
     */
    data class RedeemedBanner(
        val __typename: String,
        val actionAccessibilityString: String,
        val bannerViewTrackingEventName: String?,
        val leadingIconNameString: String,
        val messageString: String,
        val trailingIconNameString: String
    ) {
        /**
         * Writes six strings in descriptor order; the one nullable value is passed straight
         * through as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!,
                        __typename)
                writer.writeString(RESPONSE_FIELDS[1]!!,
                        actionAccessibilityString)
                writer.writeString(RESPONSE_FIELDS[2]!!,
                        bannerViewTrackingEventName)
                writer.writeString(RESPONSE_FIELDS[3]!!,
                        leadingIconNameString)
                writer.writeString(RESPONSE_FIELDS[4]!!,
                        messageString)
                writer.writeString(RESPONSE_FIELDS[5]!!,
                        trailingIconNameString)
                }

        companion object {
            
            @Suppress("ArrayInDataClass")
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("actionAccessibilityString", "actionAccessibilityString", null, false, emptyList()),
                    ResponseField.forString("bannerViewTrackingEventName", "bannerViewTrackingEventName", null, true, emptyList()),
                    ResponseField.forString("leadingIconNameString", "leadingIconNameString", null, false, emptyList()),
                    ResponseField.forString("messageString", "messageString", null, false, emptyList()),
                    ResponseField.forString("trailingIconNameString", "trailingIconNameString", null, false, emptyList())
            )

            /**
             * If any of the five required strings is null, its !! throws and no RedeemedBanner is
             * built.
             */
            operator fun invoke(reader: ResponseReader): RedeemedBanner = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                val actionAccessibilityString = readString(RESPONSE_FIELDS[1]!!)!!
                val bannerViewTrackingEventName = readString(RESPONSE_FIELDS[2]!!)
                val leadingIconNameString = readString(RESPONSE_FIELDS[3]!!)!!
                val messageString = readString(RESPONSE_FIELDS[4]!!)!!
                val trailingIconNameString = readString(RESPONSE_FIELDS[5]!!)!!
                RedeemedBanner(
                    __typename = __typename,
                    actionAccessibilityString = actionAccessibilityString,
                    bannerViewTrackingEventName = bannerViewTrackingEventName,
                    leadingIconNameString = leadingIconNameString,
                    messageString = messageString,
                    trailingIconNameString = trailingIconNameString
                )
            }
        }
    }

    /**
     * Popup content with a formatted body, a button label and a title image.
     * popupOpenTrackingEventName is its only nullable field.
     */
    data class InfoPopup(
        val __typename: String,
        val bodyStringFormatted: BodyStringFormatted,
        val buttonLabelString: String,
        val popupOpenTrackingEventName: String?,
        val titleImage: TitleImage,
        val titleString: String
    ) {
        /**
         * Writes the fields in descriptor order, nesting bodyStringFormatted and titleImage
         * through their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!,
                        __typename)
                writer.writeObject(RESPONSE_FIELDS[1]!!,
                        bodyStringFormatted.marshaller())
                writer.writeString(RESPONSE_FIELDS[2]!!,
                        buttonLabelString)
                writer.writeString(RESPONSE_FIELDS[3]!!,
                        popupOpenTrackingEventName)
                writer.writeObject(RESPONSE_FIELDS[4]!!,
                        titleImage.marshaller())
                writer.writeString(RESPONSE_FIELDS[5]!!,
                        titleString)
                }

        companion object {
            
            @Suppress("ArrayInDataClass")
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forObject("bodyStringFormatted", "bodyStringFormatted", null, false, emptyList()),
                    ResponseField.forString("buttonLabelString", "buttonLabelString", null, false, emptyList()),
                    ResponseField.forString("popupOpenTrackingEventName", "popupOpenTrackingEventName", null, true, emptyList()),
                    ResponseField.forObject("titleImage", "titleImage", null, false, emptyList()),
                    ResponseField.forString("titleString", "titleString", null, false, emptyList())
            )

            /**
             * Both nested objects are forced with !!, so a popup without its body or title image
             * throws. InfoPopup is nullable only as a field of ViewSection1.
             */
            operator fun invoke(reader: ResponseReader): InfoPopup = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                val bodyStringFormatted = readObject<BodyStringFormatted>(RESPONSE_FIELDS[1]!!) { reader ->
                    BodyStringFormatted(reader)
                }!!
                val buttonLabelString = readString(RESPONSE_FIELDS[2]!!)!!
                val popupOpenTrackingEventName = readString(RESPONSE_FIELDS[3]!!)
                val titleImage = readObject<TitleImage>(RESPONSE_FIELDS[4]!!) { reader ->
                    TitleImage(reader)
                }!!
                val titleString = readString(RESPONSE_FIELDS[5]!!)!!
                InfoPopup(
                    __typename = __typename,
                    bodyStringFormatted = bodyStringFormatted,
                    buttonLabelString = buttonLabelString,
                    popupOpenTrackingEventName = popupOpenTrackingEventName,
                    titleImage = titleImage,
                    titleString = titleString
                )
            }
        }
    }

    /**
     * A formatted body made of a list of sections, kept in the order the response lists them.
     */
    data class BodyStringFormatted(
        val __typename: String,
        val sections: List<Section?>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!,
                        __typename)
                // The same rule applies to the list as in OrderDelivery: a null sections list
                // throws while writing, and a null section is written as a null entry.
                writer.writeList(RESPONSE_FIELDS[1]!!,
                        sections) { value, listItemWriter ->
                    value!!.forEach { listItem ->
                        listItemWriter.writeObject(listItem?.marshaller()
                            )
                    }
                }
                }

        companion object {
            
            @Suppress("ArrayInDataClass")
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forList("sections", "sections", null, false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): BodyStringFormatted = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                // Uses the same pattern as deliveryAppeasements: null elements stay in place as
                // null, an empty array gives an empty list, and a null array throws.
                val sections = readList<Section>(RESPONSE_FIELDS[1]!!) { reader ->
                    reader.readObject<Section> { reader ->
                        Section(reader)
                    }
                }!!
                BodyStringFormatted(
                    __typename = __typename,
                    sections = sections
                )
            }
        }
    }

    /**
     * One body section: content is required, while name may be null.
     */
    data class Section(
        val __typename: String,
        val name: String?,
        val content: String
    ) {
        /**
         * Writes the type name, then name, which may be null, then content, in descriptor order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!,
                        __typename)
                writer.writeString(RESPONSE_FIELDS[1]!!,
                        name)
                writer.writeString(RESPONSE_FIELDS[2]!!,
                        content)
                }

        companion object {
            
            @Suppress("ArrayInDataClass")
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("name", "name", null, true, emptyList()),
                    ResponseField.forString("content", "content", null, false, emptyList())
            )

            /**
             * For example, a section with a null name and a content string reads into a Section
             * whose name is null; a null content throws instead.
             */
            operator fun invoke(reader: ResponseReader): Section = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                val name = readString(RESPONSE_FIELDS[1]!!)
                val content = readString(RESPONSE_FIELDS[2]!!)!!
                Section(
                    __typename = __typename,
                    name = name,
                    content = content
                )
            }
        }
    }

    /**
     * Has the same shape as IconImage but its own Fragments class, so title images and icon images
     * stay separate Kotlin types.
     */
    data class TitleImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!,
                        __typename)
                // As in IconImage, the fragment fields are written into this object's writer next
                // to __typename.
                fragments.marshaller().marshal(writer)
                }

        companion object {
            
            @Suppress("ArrayInDataClass")
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): TitleImage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                // Reads the fragment from the same reader, because its fields share this JSON
                // object with __typename.
                val fragments = Fragments(reader)
                TitleImage(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        /**
         * Wraps the ImageModel fragment for the title image; it mirrors IconImage.Fragments field
         * for field.
         */
        data class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                    imageModel.marshaller().marshal(writer)
                    }

            companion object {
                
                @Suppress("ArrayInDataClass")
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // A null fragment result throws here through !!, just as it does for the icon
                    // image.
                    val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]!!) { reader ->
                        ImageModel(reader)
                    }!!
                    Fragments(imageModel = imageModel)
                }
            }
        }
    }

    /**
     * Constants for the whole operation, shared by every query instance.
     */
    companion object {
        /**
         * Returned unchanged by operationId for every instance, whatever its id. The composer
         * sends it with the query text or instead of it, depending on the flags given to
         * composeRequestBody.
         */
        const val OPERATION_ID: String = "754dac1b43f0968a797d6eed307d99c31d9119b56b4829358102bc1d13800107"

        /**
         * The raw text declares $id as a non-null ID. It must ask for the same fields, in the same
         * nesting, that the RESPONSE_FIELDS arrays read, including the ImageModel fragment defined
         * at its end.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query Appeasement(${'$'}id: ID!) {\n  orderDelivery(id: ${'$'}id) {\n    __typename\n    viewSection {\n      __typename\n      pickerNameString\n      trackingProperties\n    }\n    deliveryAppeasements {\n      __typename\n      viewSection {\n        __typename\n        redeemableBanner {\n          __typename\n          acceptButtonString\n          bannerViewTrackingEventName\n          couponCodeString\n          creditAcceptTrackingEventName\n          creditErrorTrackingEventName\n          descriptionString\n          iconImage {\n            __typename\n            ...ImageModel\n          }\n          titleString\n        }\n        redeemedBanner {\n          __typename\n          actionAccessibilityString\n          bannerViewTrackingEventName\n          leadingIconNameString\n          messageString\n          trailingIconNameString\n        }\n        infoPopup {\n          __typename\n          bodyStringFormatted {\n            __typename\n            sections {\n              __typename\n              name\n              content\n            }\n          }\n          buttonLabelString\n          popupOpenTrackingEventName\n          titleImage {\n            __typename\n            ...ImageModel\n          }\n          titleString\n        }\n        errorMessageString\n        appeasementTypeString\n      }\n    }\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}"
                )

        /**
         * The name Appeasement matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Appeasement"
        }
    }

    /**
     * An inner class, so that it can read the enclosing query's id.
     */
    private inner class VariablesMarshaller : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Writes id under the key id as the ID custom scalar, so the scalar adapters decide
            // its JSON form. This key must agree with the one in valueMap and the variable in the
            // document.
            writer.writeCustom("id", CustomType.ID, id)
        }
    }
}
