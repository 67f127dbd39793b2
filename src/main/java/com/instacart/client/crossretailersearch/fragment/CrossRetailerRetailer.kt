package com.instacart.client.crossretailersearch.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType

/**
 * Model of the `CrossRetailerRetailer` fragment on SearchMatchedRetailer (see the document in
 * CrossRetailerSearchV2Query): a store matched by name, with its message and logo. Field order in
 * every RESPONSE_FIELDS array matches the constructor arguments and the writer calls.
 */
data class CrossRetailerRetailer(
    val __typename: String,
    val available: Boolean,
    val id: String,
    val name: String,
    val viewSection: ViewSection
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@CrossRetailerRetailer.__typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], this@CrossRetailerRetailer.available)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@CrossRetailerRetailer.id)
        writer.writeString(RESPONSE_FIELDS[3], this@CrossRetailerRetailer.name)
        writer.writeObject(RESPONSE_FIELDS[4], this@CrossRetailerRetailer.viewSection.marshaller())
    }

    data class ViewSection(
        val __typename: String,
        val messageString: String,
        val logoImage: LogoImage
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ViewSection.messageString)
            writer.writeObject(RESPONSE_FIELDS[2], this@ViewSection.logoImage.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("messageString", "messageString", null, false, null),
                ResponseField.forObject("logoImage", "logoImage", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CrossRetailerRetailer.ViewSection {
                return ViewSection(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readObject<LogoImage>(RESPONSE_FIELDS[2]) { reader ->
                        LogoImage(reader)
                    }!!
                )
            }
        }
    }

    data class LogoImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@LogoImage.__typename)
            writer.writeFragment(this@LogoImage.fragments.imageModel.marshaller())
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): CrossRetailerRetailer.LogoImage.Fragments {
                    return Fragments(reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
                        ImageModel(reader)
                    }!!)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CrossRetailerRetailer.LogoImage {
                return LogoImage(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
            }
        }
    }

    companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("available", "available", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null)
        )

        val FRAGMENT_DEFINITION: String = """
            |fragment CrossRetailerRetailer on SearchMatchedRetailer {
            |  __typename
            |  available
            |  id
            |  name
            |  viewSection {
            |    __typename
            |    messageString
            |    logoImage {
            |      __typename
            |      ...ImageModel
            |    }
            |  }
            |}
            """.trimMargin()

        operator fun invoke(reader: ResponseReader): CrossRetailerRetailer {
            return CrossRetailerRetailer(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readBoolean(RESPONSE_FIELDS[1])!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                reader.readString(RESPONSE_FIELDS[3])!!,
                reader.readObject<ViewSection>(RESPONSE_FIELDS[4]) { reader ->
                    ViewSection(reader)
                }!!
            )
        }
    }
}
