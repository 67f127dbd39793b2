/*
 * Defines the CharityConfig GraphQL query for Apollo, which takes no variables and reads the
 * user's express charity donation settings plus the postal code of their last location.
 * OperationRequestBodyComposer builds each request from this object. SimpleOperationResponseParser
 * reads each response and calls responseFieldMapper to build Data. Data builds its two nested
 * objects through their own invoke factories, each driven by a RESPONSE_FIELDS array, and each
 * marshaller writes the same fields back in the same order.
 */
package com.instacart.client.charity

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class CharityConfigQuery : Query<CharityConfigQuery.Data, CharityConfigQuery.Data, Operation.Variables> {

    override fun operationId(): String {
        return "a29db5bc152dd95eb2b8d9af9111dafdde0f949238a61da5390aaa253fa8fdf9"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Passes data through unchanged, because the query's result type and its wrapped type are both
     * Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Data.invoke reads both top-level objects and fails if either is null, so a successful map
     * always yields a complete Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Each shorter overload fills in defaults and ends here, so request encoding depends only on
     * these three arguments.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Defaults to no auto-persisting and to sending the full QUERY_DOCUMENT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Each other parse overload ends here: a ByteString is copied into an okio Buffer first, and a
     * missing adapters argument becomes ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    companion object {
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "CharityConfig"
            }
        }

        /**
         * Minified once, when the companion is first used, and then reused for every request that
         * includes the document.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query CharityConfig {\n  expressCharityDonationUserInfo {\n    __typename\n    beamUid\n    beamFrontendKey\n    environment\n    nationalImpactWidgetUrl\n  }\n  lastUserLocation {\n    __typename\n    postalCode\n  }\n}"
        )
    }

    data class ExpressCharityDonationUserInfo(
        val __typename: String,
        val beamUid: String,
        val beamFrontendKey: String?,
        val environment: String,
        val nationalImpactWidgetUrl: String
    ) {

        companion object {
            /**
             * Positions matter: invoke and marshaller index this array by number, so reordering
             * entries would swap values between fields. Only beamFrontendKey, the one entry with
             * true, is optional.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("beamUid", "beamUid", null, false, null),
                ResponseField.forString("beamFrontendKey", "beamFrontendKey", null, true, null),
                ResponseField.forString("environment", "environment", null, false, null),
                ResponseField.forString(
                    "nationalImpactWidgetUrl",
                    "nationalImpactWidgetUrl",
                    null,
                    false,
                    null
                )
            )

            /**
             * Each non-optional read ends in !!, so a missing or null value throws
             * NullPointerException while parsing. beamFrontendKey is read without !! and may stay
             * null.
             */
            operator fun invoke(
                reader: ResponseReader
            ) = ExpressCharityDonationUserInfo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                beamUid = reader.readString(RESPONSE_FIELDS[1])!!,
                beamFrontendKey = reader.readString(RESPONSE_FIELDS[2]),
                environment = reader.readString(RESPONSE_FIELDS[3])!!,
                nationalImpactWidgetUrl = reader.readString(RESPONSE_FIELDS[4])!!
            )
        }

        /**
         * Writes the fields in the same order and at the same indices that invoke reads them, so
         * the output can be read back by invoke.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], beamUid)
            writer.writeString(RESPONSE_FIELDS[2], beamFrontendKey)
            writer.writeString(RESPONSE_FIELDS[3], environment)
            writer.writeString(RESPONSE_FIELDS[4], nationalImpactWidgetUrl)
        }
    }

    data class LastUserLocation(
        val __typename: String,
        val postalCode: String
    ) {

        companion object {
            /**
             * Both fields are non-optional, so invoke applies !! to each.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("postalCode", "postalCode", null, false, null)
            )

            /**
             * Throws NullPointerException if either string is missing, which also makes the
             * enclosing Data.invoke fail.
             */
            operator fun invoke(
                reader: ResponseReader
            ) = LastUserLocation(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                postalCode = reader.readString(RESPONSE_FIELDS[1])!!
            )
        }

        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], postalCode)
        }
    }

    data class Data(
        val expressCharityDonationUserInfo: ExpressCharityDonationUserInfo,
        val lastUserLocation: LastUserLocation
    ) : Operation.Data {

        companion object {
            /**
             * Both objects are marked non-optional, so a response where either is null cannot
             * produce Data.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "expressCharityDonationUserInfo",
                    "expressCharityDonationUserInfo",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "lastUserLocation",
                    "lastUserLocation",
                    null,
                    false,
                    null
                )
            )

            /**
             * readObject gives each nested factory a reader scoped to that object. The trailing !!
             * means a null object throws here rather than leaving a null in a non-null property.
             */
            operator fun invoke(
                reader: ResponseReader
            ) = Data(
                expressCharityDonationUserInfo = reader.readObject<ExpressCharityDonationUserInfo>(RESPONSE_FIELDS[0]) { reader ->
                    ExpressCharityDonationUserInfo(reader)
                }!!,
                lastUserLocation = reader.readObject<LastUserLocation>(RESPONSE_FIELDS[1]) { reader ->
                    LastUserLocation(reader)
                }!!
            )
        }

        /**
         * Writes each nested object by delegating to that object's own marshaller.
         */
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], expressCharityDonationUserInfo.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], lastUserLocation.marshaller())
        }
    }
}
