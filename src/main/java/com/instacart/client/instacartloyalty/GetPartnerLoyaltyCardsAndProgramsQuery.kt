/*
 * Defines a GraphQL query with no variables that fetches the user's partner loyalty cards and the
 * available partner loyalty programs, each program with display strings and a logo image. The
 * response mapper walks the JSON through a ResponseReader into nested immutable data classes,
 * picking fields by index from each class's RESPONSE_FIELDS array. The Data marshaller writes the
 * same tree back out in the same order. Because one array serves both reading and writing, its
 * order must match the indexes used in the mapper, the marshaller and the query document.
 */
package com.instacart.client.instacartloyalty

import com.instacart.client.apollo.ICApolloOperation

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.PartnershipOfferLoyaltyPartnerCode
import okio.ByteString

/**
 * Acts as both the Apollo query and the app's ICApolloOperation, and holds no state, so one
 * instance can be reused for every fetch.
 */
class GetPartnerLoyaltyCardsAndProgramsQuery : Query<GetPartnerLoyaltyCardsAndProgramsQuery.Data, GetPartnerLoyaltyCardsAndProgramsQuery.Data, Operation.Variables>, ICApolloOperation<GetPartnerLoyaltyCardsAndProgramsQuery.Data, GetPartnerLoyaltyCardsAndProgramsQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed operation id that goes into the request body built by composeRequestBody.
     */
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    /**
     * The query takes no arguments, so every instance builds an identical request.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    /**
     * The raw and wrapped data types are both Data, so the parsed result is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object: ResponseFieldMapper<Data> {
      override fun map(reader: ResponseReader): Data {
        // The outer !! and map { it!! } make a null list or a null element throw a
        // NullPointerException instead of yielding a partial result. An empty JSON array yields an
        // empty list. Every field except tierCode is also asserted non-null.
        val partnerLoyaltyCards = reader.readList(Data.RESPONSE_FIELDS[0]) { reader ->
          reader.readObject { reader ->
            PartnerLoyaltyCard(
              __typename = reader.readString(PartnerLoyaltyCard.RESPONSE_FIELDS[0])!!,
              cardNumber = reader.readString(PartnerLoyaltyCard.RESPONSE_FIELDS[1])!!,
              id = reader.readCustomType<String>(PartnerLoyaltyCard.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
              partnerCode = PartnershipOfferLoyaltyPartnerCode.safeValueOf(reader.readString(PartnerLoyaltyCard.RESPONSE_FIELDS[3])!!),
              tierCode = reader.readString(PartnerLoyaltyCard.RESPONSE_FIELDS[4])
            )
          }
        }!!.map { it!! }

        // Programs are read the same way as cards, with two nested objects: viewSection, and
        // inside it partnerLogoImage. Both are asserted non-null, so a program missing either
        // fails the whole parse. The logo's image fields are read as the ImageModel fragment from
        // the same JSON object as its __typename.
        val partnerLoyaltyPrograms = reader.readList(Data.RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            PartnerLoyaltyProgram(
              __typename = reader.readString(PartnerLoyaltyProgram.RESPONSE_FIELDS[0])!!,
              id = reader.readCustomType<String>(PartnerLoyaltyProgram.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
              partnerCode = PartnershipOfferLoyaltyPartnerCode.safeValueOf(reader.readString(PartnerLoyaltyProgram.RESPONSE_FIELDS[2])!!),
              viewSection = reader.readObject(PartnerLoyaltyProgram.RESPONSE_FIELDS[3]) { reader ->
                ViewSection(
                  __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                  loyaltyInputInstructionsString = reader.readString(ViewSection.RESPONSE_FIELDS[1])!!,
                  loyaltyInputLabelString = reader.readString(ViewSection.RESPONSE_FIELDS[2])!!,
                  loyaltyProgramNameString = reader.readString(ViewSection.RESPONSE_FIELDS[3])!!,
                  partnerLogoImage = reader.readObject(ViewSection.RESPONSE_FIELDS[4]) { reader ->
                    PartnerLogoImage(
                      __typename = reader.readString(PartnerLogoImage.RESPONSE_FIELDS[0])!!,
                      fragments = PartnerLogoImage.Fragments(
                        imageModel = reader.readFragment<ImageModel>(PartnerLogoImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
                          ImageModel(reader)
                        }!!
                      )
                    )
                  }!!
                )
              }!!
            )
          }
        }!!.map { it!! }

        // Data is only returned after both lists are fully parsed; any failed assertion above
        // aborts the whole response.
        return Data(
          partnerLoyaltyCards = partnerLoyaltyCards,
          partnerLoyaltyPrograms = partnerLoyaltyPrograms
        )
      }
    }

    /**
     * Delegates to the Apollo composer, which reads operationId, queryDocument and variables from
     * this operation. Whether the document text or only the id is sent is controlled by the flags.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(
          operation = this, 
          autoPersistQueries = autoPersistQueries, 
          withQueryDocument = withQueryDocument, 
          scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Root of the parsed response. Both lists are non-null by type, matching the non-null
     * assertions in the mapper.
     */
    data class Data(
      val partnerLoyaltyCards: List<PartnerLoyaltyCard>,
      val partnerLoyaltyPrograms: List<PartnerLoyaltyProgram>
    ) : Operation.Data {
      /**
       * Serializes the tree in the same field order as the mapper reads it, so a written Data can
       * be read back into an equal object. The value?.forEach guard only satisfies the writer's
       * nullable lambda parameter, because these lists are never null.
       */
      override fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], partnerLoyaltyCards) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(ResponseFieldMarshaller { writer ->
              writer.writeString(PartnerLoyaltyCard.RESPONSE_FIELDS[0], value.__typename)
              writer.writeString(PartnerLoyaltyCard.RESPONSE_FIELDS[1], value.cardNumber)
              writer.writeCustom(PartnerLoyaltyCard.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, value.id)
              // Writes the enum's rawValue string, the same form the mapper turns back into an
              // enum with safeValueOf.
              writer.writeString(PartnerLoyaltyCard.RESPONSE_FIELDS[3], value.partnerCode.rawValue)
              // tierCode is the only nullable field here; a null is written as an explicit null
              // entry.
              writer.writeString(PartnerLoyaltyCard.RESPONSE_FIELDS[4], value.tierCode)
            })
          }
        }
        writer.writeList(RESPONSE_FIELDS[1], partnerLoyaltyPrograms) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(ResponseFieldMarshaller { writer ->
              writer.writeString(PartnerLoyaltyProgram.RESPONSE_FIELDS[0], value.__typename)
              writer.writeCustom(PartnerLoyaltyProgram.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, value.id)
              writer.writeString(PartnerLoyaltyProgram.RESPONSE_FIELDS[2], value.partnerCode.rawValue)
              // viewSection and its partnerLogoImage are written as nested objects, mirroring the
              // nested readObject calls in the mapper.
              writer.writeObject(PartnerLoyaltyProgram.RESPONSE_FIELDS[3], ResponseFieldMarshaller { writer ->
                writer.writeString(ViewSection.RESPONSE_FIELDS[0], value.viewSection.__typename)
                writer.writeString(ViewSection.RESPONSE_FIELDS[1], value.viewSection.loyaltyInputInstructionsString)
                writer.writeString(ViewSection.RESPONSE_FIELDS[2], value.viewSection.loyaltyInputLabelString)
                writer.writeString(ViewSection.RESPONSE_FIELDS[3], value.viewSection.loyaltyProgramNameString)
                writer.writeObject(ViewSection.RESPONSE_FIELDS[4], ResponseFieldMarshaller { writer ->
                  writer.writeString(PartnerLogoImage.RESPONSE_FIELDS[0], value.viewSection.partnerLogoImage.__typename)
                  // The fragment marshaller writes the image fields directly into the logo object
                  // rather than under a separate key, matching how readFragment reads them.
                  writer.writeFragment(value.viewSection.partnerLogoImage.fragments.imageModel.marshaller())
                })
              })
            })
          }
        }
      }

      companion object {
        /**
         * Index 0 is cards and index 1 is programs. Reordering these entries without changing the
         * mapper and marshaller would bind each list to the wrong response key.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("partnerLoyaltyCards", "partnerLoyaltyCards", null, false, null),
          ResponseField.forList("partnerLoyaltyPrograms", "partnerLoyaltyPrograms", null, false, null)
        )
      }
    }

    /**
     * One stored loyalty card. tierCode is declared optional in RESPONSE_FIELDS and is the only
     * nullable property.
     */
    data class PartnerLoyaltyCard(
      val __typename: String,
      val cardNumber: String,
      val id: String,
      val partnerCode: PartnershipOfferLoyaltyPartnerCode,
      val tierCode: String?
    ) {
      companion object {
        /**
         * Entries are indexed 0 to 4 by the card mapper and marshaller; id uses the ID custom
         * type, so it is read through the scalar adapters as a String.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cardNumber", "cardNumber", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forEnum("partnerCode", "partnerCode", null, false, null),
          ResponseField.forString("tierCode", "tierCode", null, true, null)
        )
      }
    }

    /**
     * One loyalty program. Its id and partnerCode are read like a card's, and viewSection is
     * always present.
     */
    data class PartnerLoyaltyProgram(
      val __typename: String,
      val id: String,
      val partnerCode: PartnershipOfferLoyaltyPartnerCode,
      val viewSection: ViewSection
    ) {
      companion object {
        /**
         * Index 3 is the nested viewSection object; the partnerCode enum is carried as a string on
         * the wire.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forEnum("partnerCode", "partnerCode", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
        )
      }
    }

    /**
     * Display text and logo for a program. All four strings and the image are required.
     */
    data class ViewSection(
      val __typename: String,
      val loyaltyInputInstructionsString: String,
      val loyaltyInputLabelString: String,
      val loyaltyProgramNameString: String,
      val partnerLogoImage: PartnerLogoImage
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("loyaltyInputInstructionsString", "loyaltyInputInstructionsString", null, false, null),
          ResponseField.forString("loyaltyInputLabelString", "loyaltyInputLabelString", null, false, null),
          ResponseField.forString("loyaltyProgramNameString", "loyaltyProgramNameString", null, false, null),
          ResponseField.forObject("partnerLogoImage", "partnerLogoImage", null, false, null)
        )
      }
    }

    /**
     * The logo image, keeping its __typename beside the ImageModel fragment that holds the actual
     * image data.
     */
    data class PartnerLogoImage(
      val __typename: String,
      val fragments: Fragments
    ) {
      data class Fragments(
        val imageModel: ImageModel
      ) {
        companion object {
          /**
           * The fragment entry is keyed on __typename, so the fragment is parsed from the logo
           * object itself rather than from a child field.
           */
          val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )
      }
    }
  companion object {
    /**
     * Fixed identifier returned by operationId and passed to the request composer.
     */
    const val OPERATION_ID: String =
        "949604a9ac19189753fe98772cbd7a00d50c50ba810995a5023d0171de9fc6e1"

    /**
     * Minified once when the companion is initialized. The text includes the ImageModel fragment
     * definition because the query spreads it.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("query GetPartnerLoyaltyCardsAndPrograms {\n  partnerLoyaltyCards {\n    __typename\n    cardNumber\n    id\n    partnerCode\n    tierCode\n  }\n  partnerLoyaltyPrograms {\n    __typename\n    id\n    partnerCode\n    viewSection {\n      __typename\n      loyaltyInputInstructionsString\n      loyaltyInputLabelString\n      loyaltyProgramNameString\n      partnerLogoImage {\n        __typename\n        ...ImageModel\n      }\n    }\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}")

    /**
     * Returns the same name as the query declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetPartnerLoyaltyCardsAndPrograms"
    }
  }
}
