/*
 * Models the account-picker sections of a click-to-redeem coupon response as Apollo GraphQL data
 * classes that can be built from a ResponseReader and written back through a ResponseWriter. Every
 * class keeps a private RESPONSE_FIELDS array, and its marshaller and its invoke reader both walk
 * that array by the same indices in the same order. Mapper() wraps invoke so the class can be
 * passed to Apollo wherever a ResponseFieldMapper is expected. RedemptionAccount nests
 * AvatarImage1, which reads its typename and then hands the same reader to Fragments to pull in an
 * ImageModel fragment.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.fragment.ImageModel

class RedeemClickToRedeemCouponQuery :
    Query<RedeemClickToRedeemCouponQuery.Data, RedeemClickToRedeemCouponQuery.Data, Operation.Variables> {

    /**
     * Holds the current-account section; __typename is the only required field, and the avatar and
     * both strings may be null.
     */
    data class CurrentAccount(
        val __typename: String = "ClickToRedeemCouponResponseBackedRedemptionAccountPickerCurrentAccountSection",
        val avatarImage: AvatarImage?,
        val identifierString: String?,
        val signedInString: String?,
    ) {

        /**
         * Writes each value at its RESPONSE_FIELDS index; a null avatarImage passes a null
         * marshaller to writeObject, so the avatar is written as absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], avatarImage?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[2], identifierString)
                    writer.writeString(RESPONSE_FIELDS[3], signedInString)
                }
            }
        }

        companion object {
            /**
             * This index order is the contract shared by marshaller and invoke, so reordering
             * entries without changing both would swap values between fields. Only __typename is
             * marked non-optional (false).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("avatarImage", "avatarImage", null, true, null),
                ResponseField.forString("identifierString", "identifierString", null, true, null),
                ResponseField.forString("signedInString", "signedInString", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<CurrentAccount> {
                return ResponseFieldMapper.invoke { mapperReader -> invoke(mapperReader) }
            }

            operator fun invoke(reader: ResponseReader): CurrentAccount {
                // readString for __typename is forced with !!, so a response lacking it throws
                // NullPointerException. The optional fields pass null through unchanged, and the
                // avatar is parsed only when readObject supplies a nested reader.
                return CurrentAccount(
                  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                  avatarImage = reader.readObject<AvatarImage>(RESPONSE_FIELDS[1]) { objectReader -> AvatarImage.invoke(objectReader) },
                  identifierString = reader.readString(RESPONSE_FIELDS[2]),
                  signedInString = reader.readString(RESPONSE_FIELDS[3])
                )
            }
        }
    }

    /**
     * An image holder whose data lives entirely in the ImageModel fragment; it adds only its own
     * __typename.
     */
    data class AvatarImage1(
        val __typename: String = "Image",
        val fragments: Fragments,
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The fragment writes into the same writer as the typename, so its fields sit
                    // at this object's level rather than under a nested key.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING, "__typename", "__typename",
                    emptyMap(), false, emptyList()
                ),
                ResponseField(
                    ResponseField.Type.STRING, "__typename", "__typename",
                    emptyMap(), false, emptyList()
                )
            )

            fun Mapper(): ResponseFieldMapper<AvatarImage1> {
                return ResponseFieldMapper.invoke { mapperReader -> invoke(mapperReader) }
            }

            /**
             * Only RESPONSE_FIELDS[0] is read here. Fragments.invoke then reads from the same
             * reader, so the typename and the fragment come from one response object.
             */
            operator fun invoke(reader: ResponseReader): AvatarImage1 {
                return AvatarImage1(
                  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                  fragments = Fragments.invoke(reader)
                )
            }
        }

        data class Fragments(
            val imageModel: ImageModel,
        ) {

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(imageModel.marshaller())
                    }
                }
            }

            companion object {
                /**
                 * A single FRAGMENT-typed entry keyed on __typename, which readFragment receives
                 * to locate the ImageModel data.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(
                        type = ResponseField.Type.FRAGMENT,
                        responseName = "__typename",
                        fieldName = "__typename",
                        arguments = emptyMap(),
                        optional = false,
                        conditions = emptyList()
                    )
                )

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke { mapperReader -> invoke(mapperReader) }
                }

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The result of readFragment is forced with !!, so if the fragment cannot be
                    // read this throws instead of yielding a Fragments with no image.
                    return Fragments(
                      imageModel =                     reader.readFragment<ImageModel>(RESPONSE_FIELDS[0], ImageModel.Companion::invoke)!!
                    )
                }
            }
        }
    }

    /**
     * Mirrors CurrentAccount in shape but carries redemptionString instead of signedInString and
     * uses AvatarImage1 for its avatar, so a present avatar always holds an ImageModel fragment.
     */
    data class RedemptionAccount(
        val __typename: String = "ClickToRedeemCouponResponseBackedRedemptionAccountPickerRedemptionAccountSection",
        val avatarImage: AvatarImage1?,
        val identifierString: String?,
        val redemptionString: String?,
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], avatarImage?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[2], identifierString)
                    writer.writeString(RESPONSE_FIELDS[3], redemptionString)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("avatarImage", "avatarImage", null, true, null),
                ResponseField.forString("identifierString", "identifierString", null, true, null),
                ResponseField.forString("redemptionString", "redemptionString", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<RedemptionAccount> {
                return ResponseFieldMapper.invoke { mapperReader -> invoke(mapperReader) }
            }

            operator fun invoke(reader: ResponseReader): RedemptionAccount {
                // Same parse order as CurrentAccount: the required typename at index 0, then the
                // optional avatar at index 1 parsed through AvatarImage1.invoke, then the two
                // nullable strings.
                return RedemptionAccount(
                  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                  avatarImage = reader.readObject<AvatarImage1>(RESPONSE_FIELDS[1]) { objectReader -> AvatarImage1.invoke(objectReader) },
                  identifierString = reader.readString(RESPONSE_FIELDS[2]),
                  redemptionString = reader.readString(RESPONSE_FIELDS[3])
                )
            }
        }
    }
}
