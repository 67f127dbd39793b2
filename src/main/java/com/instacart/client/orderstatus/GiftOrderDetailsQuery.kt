/*
 * Defines a GraphQL query that fetches the gift options of one order delivery by its id, and
 * converts the response both into a tree of immutable data classes and back into response fields.
 * The id passes through the variables object, as a plain map and as an ID custom scalar, and the
 * orderDeliveryId argument in Data.RESPONSE_FIELDS points at that variable. responseFieldMapper
 * reads each nested object through its class's RESPONSE_FIELDS array by index, and Data.marshaller
 * writes the same tree in the same index order, so the arrays, the mapper and the marshaller must
 * change together. Request bodies come from OperationRequestBodyComposer, which takes this
 * operation with its id, variables and document.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.Operation
import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Condition
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * As a data class, equality, hashCode and toString use only id, so two queries built with the same
 * id compare equal even though each builds its own variables object.
 */
data class GiftOrderDetailsQuery(
  val id: String
) : Query<GiftOrderDetailsQuery.Data, GiftOrderDetailsQuery.Data, Operation.Variables>, ICApolloOperation<GiftOrderDetailsQuery.Data, GiftOrderDetailsQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization; the object reads id from the enclosing query each time it is
   * asked, so it never holds a separate copy of the value.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call; the key "id" must match the $id variable declared in
    // QUERY_DOCUMENT and the variableName in Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes id with CustomType.ID rather than as a plain string, so any adapter registered for
      // the ID scalar is applied when the request is serialized.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("id", CustomType.ID, id)
      }
    }
  }

  /**
   * Returns the fixed identifier from the companion; it stays the same if QUERY_DOCUMENT is edited
   * unless it is changed with it.
   */
  override fun operationId(): String = OPERATION_ID

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Operation data and the wrapped result are the same Data type here, so the value passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      /**
       * Each nested lambda takes its own reader scoped to the object being read. Every `!!` turns
       * a missing non-null field into a NullPointerException, while giftOrderOption, id,
       * giftMessage, digitalCard and phoneNumberFormatted may come back null. For example, a
       * response of {"giftOrderOption": null} maps to Data(giftOrderOption = null), and a
       * giftOrderOption without viewSection fails the whole mapping.
       */
      override fun map(reader: ResponseReader): Data = Data(
          giftOrderOption = reader.readObject<GiftOrderOption> (Data.RESPONSE_FIELDS[0]) {  reader ->
          GiftOrderOption(
            __typename = reader.readString(GiftOrderOption.RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String> (GiftOrderOption.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
            giftMessage = reader.readString(GiftOrderOption.RESPONSE_FIELDS[2]),
            recipientPhoneNumber = reader.readObject<RecipientPhoneNumber> (GiftOrderOption.RESPONSE_FIELDS[3]) {  reader ->
              RecipientPhoneNumber(
                __typename = reader.readString(RecipientPhoneNumber.RESPONSE_FIELDS[0])!!,
                phoneNumberFormatted = reader.readString(RecipientPhoneNumber.RESPONSE_FIELDS[1])
              )
            }!!,
            viewSection = reader.readObject<ViewSection> (GiftOrderOption.RESPONSE_FIELDS[4]) {  reader ->
              ViewSection(
                __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                senderGiftForRecipientString = reader.readString(ViewSection.RESPONSE_FIELDS[1])!!,
                acqGiftingPostOrderDetailsVariant = reader.readString(ViewSection.RESPONSE_FIELDS[2])!!
              )
            }!!,
            digitalCard = reader.readObject<DigitalCard> (GiftOrderOption.RESPONSE_FIELDS[5]) {  reader ->
              DigitalCard(
                __typename = reader.readString(DigitalCard.RESPONSE_FIELDS[0])!!,
                viewSection = reader.readObject<ViewSection1> (DigitalCard.RESPONSE_FIELDS[1]) {  reader ->
                  ViewSection1(
                    __typename = reader.readString(ViewSection1.RESPONSE_FIELDS[0])!!,
                    digitalCardImage = reader.readObject<DigitalCardImage> (ViewSection1.RESPONSE_FIELDS[1]) {  reader ->
                      DigitalCardImage(
                        __typename = reader.readString(DigitalCardImage.RESPONSE_FIELDS[0])!!,
                        fragments = DigitalCardImage.Fragments(
                          imageModel = reader.readFragment<ImageModel> (DigitalCardImage.Fragments.RESPONSE_FIELDS[0]) {  reader ->
                            ImageModel(reader)
                          }!!
                        )
                      )
                    }!!
                  )
                }!!
              )
            }
          )
        }
      )
    }
  }

  /**
   * Delegates entirely to the library composer; withQueryDocument decides whether QUERY_DOCUMENT
   * goes into the body, and autoPersistQueries asks for the persisted-query form that relies on
   * operationId.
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
   * Holds the image's type name beside a Fragments wrapper, because the image fields are selected
   * through the ImageModel fragment rather than listed inline.
   */
  data class DigitalCardImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    // ImageModel is built from the same reader as DigitalCardImage, so the fragment's fields sit
    // at the image's own level in the response, not under a nested key.
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        /**
         * A fragment field with an empty condition list, so the mapper reads the fragment for
         * every image.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf<Condition>())
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf<String, Any?>(), false, listOf<Condition>()),
        ResponseField.forString("__typename", "__typename", mapOf<String, Any?>(), false, listOf<Condition>())
      )
    }
  }

  /**
   * Kept apart from ViewSection because the viewSection under digitalCard selects other fields:
   * only __typename and the card image.
   */
  data class ViewSection1(
    val __typename: String,
    val digitalCardImage: DigitalCardImage
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf<String, Any?>(), false, listOf<Condition>()),
        ResponseField.forObject("digitalCardImage", "digitalCardImage", mapOf<String, Any?>(), false, listOf<Condition>())
      )
    }
  }

  /**
   * Once a digitalCard is present, its viewSection and that section's digitalCardImage are both
   * required; either one missing makes the mapper throw.
   */
  data class DigitalCard(
    val __typename: String,
    val viewSection: ViewSection1
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf<String, Any?>(), false, listOf<Condition>()),
        ResponseField.forObject("viewSection", "viewSection", mapOf<String, Any?>(), false, listOf<Condition>())
      )
    }
  }

  /**
   * All three strings are required, so a null from the server for any of them fails mapping rather
   * than reaching this class.
   */
  data class ViewSection(
    val __typename: String,
    val senderGiftForRecipientString: String,
    val acqGiftingPostOrderDetailsVariant: String
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "senderGiftForRecipientString",
          fieldName = "senderGiftForRecipientString",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "acqGiftingPostOrderDetailsVariant",
          fieldName = "acqGiftingPostOrderDetailsVariant",
          arguments = null,
          optional = false,
          conditions = null
        )
      )
    }
  }

  /**
   * The optional flag of true on phoneNumberFormatted matches its nullable type; the enclosing
   * object itself is required in GiftOrderOption.
   */
  data class RecipientPhoneNumber(
    val __typename: String,
    val phoneNumberFormatted: String?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf<String, Any?>(), false, listOf<Condition>()),
        ResponseField.forString("phoneNumberFormatted", "phoneNumberFormatted", mapOf<String, Any?>(), true, listOf<Condition>())
      )
    }
  }

  /**
   * The nullable properties id, giftMessage and digitalCard correspond to the entries marked
   * optional = true at indexes 1, 2 and 5; recipientPhoneNumber and viewSection are non-null and
   * marked not optional.
   */
  data class GiftOrderOption(
    val __typename: String,
    val id: String?,
    val giftMessage: String?,
    val recipientPhoneNumber: RecipientPhoneNumber,
    val viewSection: ViewSection,
    val digitalCard: DigitalCard?
  ) {
    companion object {
      /**
       * The mapper and marshaller address these entries by position 0 through 5, so reordering or
       * inserting an entry shifts every later index they use.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forCustomType(
          responseName = "id",
          fieldName = "id",
          arguments = null,
          optional = true,
          scalarType = CustomType.ID,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "giftMessage",
          fieldName = "giftMessage",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "recipientPhoneNumber",
          fieldName = "recipientPhoneNumber",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "viewSection",
          fieldName = "viewSection",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "digitalCard",
          fieldName = "digitalCard",
          arguments = null,
          optional = true,
          conditions = null
        )
      )
    }
  }

  /**
   * Root of the response; giftOrderOption is null when the server returns no gift option for the
   * given delivery id.
   */
  data class Data(
    val giftOrderOption: GiftOrderOption?
  ) : Operation.Data {
    /**
     * Writes fields in the same order the mapper reads them; a null giftOrderOption is passed to
     * writeObject as null instead of a nested marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(Data.RESPONSE_FIELDS[0], giftOrderOption?.let{ giftOrderOption_ -> 
          ResponseFieldMarshaller { writer ->
            writer.writeString(GiftOrderOption.RESPONSE_FIELDS[0], giftOrderOption_.__typename)
            // The cast is needed because writeCustom accepts only a CustomTypeField, and index 1
            // is the one entry built with forCustomType.
            writer.writeCustom(GiftOrderOption.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
            giftOrderOption_.id)
            writer.writeString(GiftOrderOption.RESPONSE_FIELDS[2], giftOrderOption_.giftMessage)
            // let only wraps the required object in a nested marshaller; unlike digitalCard, no
            // null check is needed because the property is non-null.
            writer.writeObject(GiftOrderOption.RESPONSE_FIELDS[3], giftOrderOption_.recipientPhoneNumber.let { recipientPhoneNumber_ -> 
                  ResponseFieldMarshaller { writer ->
                    writer.writeString(RecipientPhoneNumber.RESPONSE_FIELDS[0], recipientPhoneNumber_.__typename)
                    writer.writeString(RecipientPhoneNumber.RESPONSE_FIELDS[1], recipientPhoneNumber_.phoneNumberFormatted)
                  }
                }
            )
            writer.writeObject(GiftOrderOption.RESPONSE_FIELDS[4], giftOrderOption_.viewSection.let { viewSection_ -> 
                  ResponseFieldMarshaller { writer ->
                    writer.writeString(ViewSection.RESPONSE_FIELDS[0], viewSection_.__typename)
                    writer.writeString(ViewSection.RESPONSE_FIELDS[1],
                    viewSection_.senderGiftForRecipientString)
                    writer.writeString(ViewSection.RESPONSE_FIELDS[2],
                    viewSection_.acqGiftingPostOrderDetailsVariant)
                  }
                }
            )
            // With a null digitalCard the safe call yields null and writeObject receives null,
            // matching the optional flag at index 5.
            writer.writeObject(GiftOrderOption.RESPONSE_FIELDS[5], giftOrderOption_.digitalCard?.let { digitalCard_ -> 
                  ResponseFieldMarshaller { writer ->
                    writer.writeString(DigitalCard.RESPONSE_FIELDS[0], digitalCard_.__typename)
                    writer.writeObject(DigitalCard.RESPONSE_FIELDS[1], digitalCard_.viewSection.let { viewSection_ -> 
                          ResponseFieldMarshaller { writer ->
                            writer.writeString(ViewSection1.RESPONSE_FIELDS[0],
                            viewSection_.__typename)
                            writer.writeObject(ViewSection1.RESPONSE_FIELDS[1],
                                viewSection_.digitalCardImage.let { digitalCardImage_ -> 
                                  ResponseFieldMarshaller { writer ->
                                    writer.writeString(DigitalCardImage.RESPONSE_FIELDS[0],
                                        digitalCardImage_.__typename)
                                    // The fragment's marshaller writes into this same writer, so
                                    // its fields land beside __typename, mirroring how
                                    // readFragment reads them from the image's reader.
                                    digitalCardImage_.fragments.let { fragments_ -> 
                                        writer.writeFragment(fragments_.imageModel.marshaller())
                                    }
                                  }
                                }
                            )
                          }
                        }
                    )
                  }
                }
            )
          }
        })
      }
    }

    companion object {
      /**
       * The argument map binds orderDeliveryId to the query variable named "id";
       * GiftOrderDetailsQuery("42") is therefore resolved as giftOrderOption(orderDeliveryId:
       * "42").
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("giftOrderOption", "giftOrderOption", mapOf<String, Any?>("orderDeliveryId" to mapOf<String, Any?>("kind" to "Variable",
              "variableName" to "id")), true, listOf<Condition>())
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "544c8b319e16907f8ca83f2ebf1fa68a150dfafad49dc0c05910148344663d59"

    /**
     * trimMargin drops everything up to each leading "|", and ${'$'} puts a literal dollar sign
     * into the raw string; minify then compacts the whitespace. The ImageModel fragment definition
     * must remain in the document because the selection spreads ...ImageModel.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GiftOrderDetails(${'$'}id: ID!) {
          |  giftOrderOption(orderDeliveryId: ${'$'}id) {
          |    __typename
          |    id
          |    giftMessage
          |    recipientPhoneNumber {
          |      __typename
          |      phoneNumberFormatted
          |    }
          |    viewSection {
          |      __typename
          |      senderGiftForRecipientString
          |      acqGiftingPostOrderDetailsVariant
          |    }
          |    digitalCard {
          |      __typename
          |      viewSection {
          |        __typename
          |        digitalCardImage {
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
          """.trimMargin()
        )

    /**
     * The name returned here matches the operation name GiftOrderDetails declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GiftOrderDetails"
    }
  }
}
