/*
 * Builds an Apollo GraphQL query that asks for the retailer services available at a postal code,
 * and turns the response into a tree of immutable Kotlin objects. The query object supplies the
 * operation name, operation id, minified document text and a variables map that holds only
 * postalCode. Apollo calls responseFieldMapper to parse the reply, starting at Data and going down
 * through each AvailableRetailerService into its view section, retailer and rankings. Each nested
 * type has a companion invoke that reads fields from its RESPONSE_FIELDS array and a marshaller
 * that writes the same fields back in the same order. Required schema fields are forced with !!,
 * so a missing required value throws during parsing and no partly filled object is produced.
 */
package com.instacart.client.startNewOrder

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
import okio.ByteString
import java.util.LinkedHashMap

/**
 * Equality and hashing depend only on postalCode, so two queries built with the same code compare
 * equal and hash alike.
 */
class StartANewOrderAvailableRetailerServicesQuery(
  val postalCode: String
) : Query<StartANewOrderAvailableRetailerServicesQuery.Data, StartANewOrderAvailableRetailerServicesQuery.Data, Operation.Variables>, ICApolloOperation<StartANewOrderAvailableRetailerServicesQuery.Data, StartANewOrderAvailableRetailerServicesQuery.Data, Operation.Variables> {
  @Transient
  private val variables = object : Operation.Variables() {
    // A LinkedHashMap keeps insertion order. With one entry, the map is just postalCode mapped to
    // the constructor value.
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
      put("postalCode", postalCode)
    }

    // Writes the same value as a string input named postalCode when the request body is composed.
    // It must stay in step with valueMap and with the $postalCode: String! declaration in
    // QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("postalCode", this@StartANewOrderAvailableRetailerServicesQuery.postalCode)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Fixed identifier for this operation, which Apollo uses to refer to the query, for example with
   * persisted queries. It belongs with QUERY_DOCUMENT, so the two have to change together.
   */
  override fun operationId(): String = "f281ae71038c687f422690418dc2894197fc99132f9ebd4d438e2d774aef4705"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and the wrapped type are the same class here, so the parsed result passes through
   * unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Apollo hands in a reader positioned at the response root. Parsing then cascades from
   * Data.invoke into every nested invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Delegates to Apollo's composer. The two flags decide whether the body carries the full
   * document text, the persisted-query hash, or both.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StartANewOrderAvailableRetailerServicesQuery) return false

    if (this.postalCode != other.postalCode) return false
    return true
  }

  override fun hashCode(): Int {
    return postalCode.hashCode()
  }

  override fun toString(): String = "StartANewOrderAvailableRetailerServicesQuery(postalCode=$postalCode)"

  /**
   * Estimated delivery time block. Only the type name is guaranteed; condensedEtaString may be
   * absent.
   */
  data class DeliveryEta(
    val __typename: String,
    val condensedEtaString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DeliveryEta.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@DeliveryEta.condensedEtaString)
    }

    override fun toString(): String = "DeliveryEta(__typename=$__typename, condensedEtaString=$condensedEtaString)"

    companion object {
      /**
       * The positional arguments are response name, field name, arguments, optional flag and
       * conditions. Here true marks condensedEtaString as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("condensedEtaString", "condensedEtaString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): DeliveryEta = reader.run {
        // __typename is declared non-optional, so a null here throws instead of building a
        // DeliveryEta.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val condensedEtaString = readString(RESPONSE_FIELDS[1])
        DeliveryEta(
            __typename = __typename,
            condensedEtaString = condensedEtaString
        )
      }
    }
  }

  /**
   * Per-service view text. deliveryEta and both pickup strings are nullable, while __typename and
   * id are required.
   */
  data class ViewSection(
    val __typename: String,
    val deliveryEta: DeliveryEta?,
    val pickupString: String?,
    val pickupOnlyString: String?,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
      // A null deliveryEta passes a null marshaller, so the writer records an explicit null for
      // the field.
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection.deliveryEta?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], this@ViewSection.pickupString)
      writer.writeString(RESPONSE_FIELDS[3], this@ViewSection.pickupOnlyString)
      // id uses the ID custom scalar, and writeCustom needs the CustomTypeField subtype, hence the
      // cast.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@ViewSection.id)
    }

    override fun toString(): String = "ViewSection(__typename=$__typename, deliveryEta=$deliveryEta, pickupString=$pickupString, pickupOnlyString=$pickupOnlyString, id=$id)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("deliveryEta", "deliveryEta", null, true, null),
          ResponseField.forString("pickupString", "pickupString", null, true, null),
          ResponseField.forString("pickupOnlyString", "pickupOnlyString", null, true, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // There is no !! here, because deliveryEta is optional and readObject yields null when the
        // field is null.
        val deliveryEta = readObject<DeliveryEta>(RESPONSE_FIELDS[1]) { reader ->
          DeliveryEta(reader)
        }
        val pickupString = readString(RESPONSE_FIELDS[2])
        val pickupOnlyString = readString(RESPONSE_FIELDS[3])
        // The ID scalar is read through the reader's scalar adapters as a String. It is required,
        // so a null throws.
        val id = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        ViewSection(
            __typename = __typename,
            deliveryEta = deliveryEta,
            pickupString = pickupString,
            pickupOnlyString = pickupOnlyString,
            id = id
        )
      }
    }
  }

  /**
   * Logo image made of its __typename plus the fields of the ImageModel fragment, all taken from
   * the same JSON object.
   */
  data class LogoImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LogoImage.__typename)
      // The ImageModel fragment writes its fields into the same object
      this@LogoImage.fragments.marshaller().marshal(writer)
    }

    override fun toString(): String = "LogoImage(__typename=$__typename, fragments=$fragments)"

    data class Fragments(
      val imageModel: ImageModel
    ) {
      /**
       * writeFragment adds the fragment's fields into the current object instead of nesting them
       * under a new key.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.imageModel.marshaller())
      }

      override fun toString(): String = "Fragments(imageModel=$imageModel)"

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads ImageModel from the same reader that LogoImage used. The !! requires the fragment
         * to resolve, so a logo without those fields fails to parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
            ImageModel.invoke(reader)
          }!!
          Fragments(
              imageModel = imageModel
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments, so both levels read one
       * JSON object.
       */
      operator fun invoke(reader: ResponseReader): LogoImage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        LogoImage(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }

  /**
   * The retailer's own view section, which here carries only a required logoImage.
   */
  data class RetailerViewSection(
    val __typename: String,
    val logoImage: LogoImage
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RetailerViewSection.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@RetailerViewSection.logoImage.marshaller())
    }

    override fun toString(): String = "ViewSection1(__typename=$__typename, logoImage=$logoImage)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("logoImage", "logoImage", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RetailerViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // logoImage is non-optional in RESPONSE_FIELDS, so a null logo throws and no
        // RetailerViewSection is built.
        val logoImage = readObject<LogoImage>(RESPONSE_FIELDS[1]) { reader ->
          LogoImage(reader)
        }!!
        RetailerViewSection(
            __typename = __typename,
            logoImage = logoImage
        )
      }
    }
  }

  /**
   * Retailer identity and display data. Every field is required, and viewSection is the
   * retailer-level section, not the service-level ViewSection.
   */
  data class Retailer(
    val __typename: String,
    val name: String,
    val id: String,
    val viewSection: RetailerViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Retailer.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Retailer.name)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@Retailer.id)
      writer.writeObject(RESPONSE_FIELDS[3], this@Retailer.viewSection.marshaller())
    }

    override fun toString(): String = "Retailer(__typename=$__typename, name=$name, id=$id, viewSection=$viewSection)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Retailer = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        // The ID scalar is read as a String. As with the other required fields, a null aborts the
        // whole parse.
        val id = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val viewSection = readObject<RetailerViewSection>(RESPONSE_FIELDS[3]) { reader ->
          RetailerViewSection(reader)
        }!!
        Retailer(
            __typename = __typename,
            name = name,
            id = id,
            viewSection = viewSection
        )
      }
    }
  }

  /**
   * Ranking entry for a service. The id is required, but retailerOrdersRank is an optional Int.
   */
  data class ModuleRetailerRankings(
    val __typename: String,
    val id: String,
    val retailerOrdersRank: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ModuleRetailerRankings.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ModuleRetailerRankings.id)
      // writeInt accepts null, so an absent rank round-trips as an explicit null.
      writer.writeInt(RESPONSE_FIELDS[2], this@ModuleRetailerRankings.retailerOrdersRank)
    }

    override fun toString(): String = "ModuleRetailerRankings(__typename=$__typename, id=$id, retailerOrdersRank=$retailerOrdersRank)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forInt("retailerOrdersRank", "retailerOrdersRank", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ModuleRetailerRankings = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // readInt returns null when the rank is missing or null; the data class keeps it nullable.
        val retailerOrdersRank = readInt(RESPONSE_FIELDS[2])
        ModuleRetailerRankings(
            __typename = __typename,
            id = id,
            retailerOrdersRank = retailerOrdersRank
        )
      }
    }
  }

  /**
   * One entry in the result list. All three nested objects are required, so a reply that lacks any
   * one of them fails the whole parse.
   */
  data class AvailableRetailerService(
    val __typename: String,
    val viewSection: ViewSection,
    val retailer: Retailer,
    val moduleRetailerRankings: ModuleRetailerRankings
  ) {
    /**
     * Writes fields in the same order as RESPONSE_FIELDS, and each nested object delegates to its
     * own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AvailableRetailerService.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@AvailableRetailerService.viewSection.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@AvailableRetailerService.retailer.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@AvailableRetailerService.moduleRetailerRankings.marshaller())
    }

    override fun toString(): String = "AvailableRetailerService(__typename=$__typename, viewSection=$viewSection, retailer=$retailer, moduleRetailerRankings=$moduleRetailerRankings)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null),
          ResponseField.forObject("retailer", "retailer", null, false, null),
          ResponseField.forObject("moduleRetailerRankings", "moduleRetailerRankings", null, false, null)
      )

      /**
       * Fields are read in declaration order. Each required object is forced with !!, so a null
       * viewSection, retailer or moduleRetailerRankings throws here.
       */
      operator fun invoke(reader: ResponseReader): AvailableRetailerService = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[1]) { reader ->
          ViewSection(reader)
        }!!
        val retailer = readObject<Retailer>(RESPONSE_FIELDS[2]) { reader ->
          Retailer(reader)
        }!!
        val moduleRetailerRankings = readObject<ModuleRetailerRankings>(RESPONSE_FIELDS[3]) { reader ->
          ModuleRetailerRankings(reader)
        }!!
        AvailableRetailerService(
            __typename = __typename,
            viewSection = viewSection,
            retailer = retailer,
            moduleRetailerRankings = moduleRetailerRankings
        )
      }
    }
  }

  /**
   * Root of the response: the list of services returned for the postal code.
   */
  data class Data(
    val availableRetailerServices: List<AvailableRetailerService>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.availableRetailerServices) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      /**
       * The arguments map tells Apollo that postalCode is filled from the query variable of that
       * name, not from a literal. This binding is part of how the field is identified in the
       * response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          // The postalCode argument is bound to the query variable of the same name
          ResponseField.forList("availableRetailerServices", "availableRetailerServices", mapOf<String, Any>(
              "postalCode" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "postalCode"
              )
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // Both the list and every element must be non-null. For example, a reply of [service,
        // null] throws at it!! instead of dropping the null entry, and an empty list parses to an
        // empty List.
        val availableRetailerServices = readList<AvailableRetailerService>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<AvailableRetailerService> { reader ->
            AvailableRetailerService(reader)
          }
        }!!.map { it!! }
        Data(
            availableRetailerServices = availableRetailerServices
        )
      }
    }
  }

  companion object {
    /**
     * Minified once, when the companion is initialised. ${'$'} yields a literal dollar sign inside
     * the raw string, so the text reads $postalCode, and trimMargin strips the leading | markers.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query StartANewOrderAvailableRetailerServices(${'$'}postalCode: String!) {
          |  availableRetailerServices(postalCode: ${'$'}postalCode) {
          |    __typename
          |    viewSection {
          |      __typename
          |      deliveryEta {
          |        __typename
          |        condensedEtaString
          |      }
          |      pickupString
          |      pickupOnlyString
          |      id
          |    }
          |    retailer {
          |      __typename
          |      name
          |      id
          |      viewSection {
          |        __typename
          |        logoImage {
          |          __typename
          |          ...ImageModel
          |        }
          |      }
          |    }
          |    moduleRetailerRankings {
          |      __typename
          |      id
          |      retailerOrdersRank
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
     * Fixed operation name that matches the query keyword in QUERY_DOCUMENT; name() returns this
     * shared instance.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StartANewOrderAvailableRetailerServices"
    }
  }
}
