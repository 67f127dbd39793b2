/*
 * Defines the QualityGuarantee GraphQL query for Apollo: the query text and its id, the response
 * model as nested data classes, and a field table for each class. Parsing starts at
 * responseFieldMapper, which hands the root viewLayout to ViewLayoutReader; each reader then reads
 * its class's RESPONSE_FIELDS by index and calls the reader for the next level down. The
 * marshallers walk the same tree in the same index order to write data back, so a field table, its
 * reader and its marshaller must change together.
 */
package com.instacart.client.qualityguarantee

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
import com.instacart.client.graphql.core.fragment.ImageModel
import okio.ByteString

class QualityGuaranteeQuery : Query<QualityGuaranteeQuery.Data, QualityGuaranteeQuery.Data, Operation.Variables>, ICApolloOperation<QualityGuaranteeQuery.Data, QualityGuaranteeQuery.Data, Operation.Variables> {
  /**
   * Returns the constant OPERATION_ID, which the request body composer can send with or in place
   * of the query text.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String {
      return QUERY_DOCUMENT
  }

  /**
   * Raw and wrapped data are both Data, so the parsed result is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query takes no arguments, so it uses Apollo's shared empty variables.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Root of parsing: reads the single viewLayout object with ViewLayoutReader; the !! throws if
   * the response lacks it, matching the non-null field in Data.RESPONSE_FIELDS.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader.readObject(Data.RESPONSE_FIELDS[0], ViewLayoutReader)!!)
  }

  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
      // The flags decide whether the operation id and the query text are put into the request
      // body.
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun name(): OperationName {
      return OPERATION_NAME
  }

  /**
   * Root response model; viewLayout is required, so every Data holds a ViewLayout.
   */
  data class Data(
      val viewLayout: ViewLayout
  ) : Operation.Data {
      /**
       * Writes the root back out through ViewLayoutMarshaller, the inverse of responseFieldMapper.
       */
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], ViewLayoutMarshaller(this@Data.viewLayout))
      }

      companion object {
          /**
           * Each entry gives the response name, the field name, no arguments, whether null is
           * allowed and no conditions; readers and marshallers look these entries up by array
           * index.
           */
          val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
          )
      }
  }

  data class ViewLayout(
      val __typename: String,
      val activationsCheckout: ActivationsCheckout
  ) {
      companion object {
          val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("activationsCheckout", "activationsCheckout", null, false, null)
          )
      }
  }

  /**
   * Both child fields are declared nullable (true), which is why their readers keep null and the
   * marshaller writes null for them.
   */
  data class ActivationsCheckout(
      val __typename: String,
      val qualityGuarantee: QualityGuarantee?,
      val qualityGuaranteeModal: QualityGuaranteeModal?
  ) {
      companion object {
          val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("qualityGuarantee", "qualityGuarantee", null, true, null),
              ResponseField.forObject("qualityGuaranteeModal", "qualityGuaranteeModal", null, true, null)
          )
      }
  }

  data class QualityGuarantee(
      val __typename: String,
      val titleString: String,
      val subtitleString: String,
      val ribbonImage: RibbonImage
  ) {
      companion object {
          val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("titleString", "titleString", null, false, null),
              ResponseField.forString("subtitleString", "subtitleString", null, false, null),
              ResponseField.forObject("ribbonImage", "ribbonImage", null, false, null)
          )
      }
  }

  /**
   * Image under qualityGuarantee; its fields past __typename come only through the ImageModel
   * fragment held in fragments.
   */
  data class RibbonImage(
      val __typename: String,
      val fragments: Fragments
  ) {
      /**
       * Holds the parsed ImageModel fragment; its single forFragment entry is what
       * RibbonImageReader passes to readFragment.
       */
      data class Fragments(
        val imageModel: ImageModel
      ) {

          companion object {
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

  /**
   * Modal content; all six fields are non-null in its field table and are forced by
   * QualityGuaranteeModalReader.
   */
  data class QualityGuaranteeModal(
      val __typename: String,
      val titleString: String,
      val combinedTextString: String,
      val buttonTextString: String,
      val seeFullTermsButtonTextString: String,
      val ribbonImage: RibbonImage1
  ) {
      companion object {
          val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("titleString", "titleString", null, false, null),
              ResponseField.forString("combinedTextString", "combinedTextString", null, false, null),
              ResponseField.forString("buttonTextString", "buttonTextString", null, false, null),
              ResponseField.forString("seeFullTermsButtonTextString", "seeFullTermsButtonTextString", null, false, null),
              ResponseField.forObject("ribbonImage", "ribbonImage", null, false, null)
          )
      }
  }

  /**
   * Same shape as RibbonImage but a separate type for the modal's image, so it has its own reader
   * and marshaller.
   */
  data class RibbonImage1(
      val __typename: String,
      val fragments: Fragments
  ) {
      data class Fragments(
        val imageModel: ImageModel
      ) {
          companion object {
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
     * Returned by operationId.
     */
    const val OPERATION_ID: String = "2052c361a247e7775712d903bb99870944a1f2d9769dd3e54695a743edbb19a7"
    /**
     * Minified once when the companion loads; the ImageModel fragment definition is appended so
     * both ribbonImage selections can spread it, and the selections must match the RESPONSE_FIELDS
     * tables above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query QualityGuarantee {
          viewLayout {
            __typename
            activationsCheckout {
              __typename
              qualityGuarantee {
                __typename
                titleString
                subtitleString
                ribbonImage {
                  __typename
                  ...ImageModel
                }
              }
              qualityGuaranteeModal {
                __typename
                titleString
                combinedTextString
                buttonTextString
                seeFullTermsButtonTextString
                ribbonImage {
                  __typename
                  ...ImageModel
                }
              }
            }
          }
        }
        fragment ImageModel on Image {
          __typename
          altText
          height
          width
          templateUrl
          url
        }
    """.trimIndent())

    /**
     * Returned by name(); the same name appears after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String {
            return "QualityGuarantee"
        }
    }
  }
}
