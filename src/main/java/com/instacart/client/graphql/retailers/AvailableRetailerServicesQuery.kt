/*
 * Defines one GraphQL query for the retail services available at a postal code, and converts both
 * its variables and its response for an Apollo client. The constructor arguments feed a variables
 * object that yields a map and a marshaller, leaving out any Input that is undefined.
 * composeRequestBody combines those variables with the operation's name, id and minified document.
 * Coming back, responseFieldMapper reads the response through each nested class's RESPONSE_FIELDS
 * array in index order to build Data, and Data.marshaller writes the same tree back through the
 * same arrays; fragment fields are handled by the fragment classes.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.Input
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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.graphql.retailers.fragment.RetailerServicesData
import com.instacart.client.graphql.retailers.fragment.StoreAttributes
import com.instacart.client.graphql.retailers.fragment.StoreAttributesMarshaller
import okio.ByteString

/**
 * Holds the five query arguments: postalCode and pickupOnly are always sent, and the three Input
 * arguments only when defined. Equality and hashCode come from these constructor values alone,
 * because variables is declared in the body.
 */
data class AvailableRetailerServicesQuery(
  val postalCode: String,
  val retailerIds: Input<List<String>>,
  val pickupOnly: Boolean,
  val serviceAreaType: Input<String>,
  val categoryFilters: Input<List<String>>
) : Query<AvailableRetailerServicesQuery.Data, AvailableRetailerServicesQuery.Data, Operation.Variables>, ICApolloOperation<AvailableRetailerServicesQuery.Data, AvailableRetailerServicesQuery.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-names declared in QUERY_DOCUMENT and the variableName entries in
    // Data.RESPONSE_FIELDS. Example: with retailerIds = Input.absent() and the others defined, the
    // map has four keys, while a defined Input holding null still adds its key with a null value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["postalCode"] = postalCode
      if (retailerIds.defined) {
        result["retailerIds"] = retailerIds.value
      }

      result["pickupOnly"] = pickupOnly
      if (serviceAreaType.defined) {
        result["serviceAreaType"] = serviceAreaType.value
      }

      if (categoryFilters.defined) {
        result["categoryFilters"] = categoryFilters.value
      }

      // mutableMapOf keeps insertion order, so the keys come out in the order the document
      // declares the variables.
      return result
    }

    // Must stay in step with valueMap, with the same names and the same defined checks. Each list
    // is written through a ListWriter that emits its strings in order, and a defined list whose
    // value is null passes null instead of a ListWriter because of the ?.let.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("postalCode", postalCode)
      if (retailerIds.defined) {
        writer.writeList("retailerIds", retailerIds.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { item ->
              listItemWriter.writeString(item)
            }
          }
        })
      }

      writer.writeBoolean("pickupOnly", pickupOnly)
      if (serviceAreaType.defined) {
        writer.writeString("serviceAreaType", serviceAreaType.value)
      }

      if (categoryFilters.defined) {
        writer.writeList("categoryFilters", categoryFilters.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { item ->
              listItemWriter.writeString(item)
            }
          }
        })
      }

    }
  }

  /**
   * Hands this operation to the library composer, which draws on variables(), name(),
   * operationId() and queryDocument(); the two flags decide whether the id and the full document
   * text go into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the one object built when the query was constructed, not a fresh one per call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the parsed type and the result type, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * A fixed literal sent alongside QUERY_DOCUMENT; nothing derives it here, so editing the
   * document text leaves it as is.
   */
  override fun operationId(): String = "99eb8df461a2def878abd7321828775fd91e4adeabd081b33a55f81725669291"

  override fun queryDocument(): String = QUERY_DOCUMENT

  // Reads the whole response tree, including the nested objects and fragments.
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader.readList<AvailableRetailerService>(Data.RESPONSE_FIELDS[0]) { listItemReader ->
      listItemReader.readObject<AvailableRetailerService> { reader ->
        val serviceFields = AvailableRetailerService.RESPONSE_FIELDS
        // Arguments are read by index into AvailableRetailerService.RESPONSE_FIELDS, so reordering
        // that array breaks this mapping. Required fields are forced with !!, so a null
        // __typename, retailer, alcoholAllowed, promoted or viewSection throws
        // NullPointerException, while pickupDistance and alwaysOpen at indices 4 and 5 stay
        // nullable. The outer list and each of its items are forced non-null in the same way.
        AvailableRetailerService(
          reader.readString(serviceFields[0])!!,
          reader.readObject<Retailer>(serviceFields[1]) { retailerReader ->
            Retailer(
              retailerReader.readString(Retailer.RESPONSE_FIELDS[0])!!,
              Retailer.Fragments(
                retailerReader.readFragment<com.instacart.client.graphql.retailers.fragment.Retailer>(
                  Retailer.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
                  com.instacart.client.graphql.retailers.fragment.Retailer(fragmentReader)
                }!!
              )
            )
          }!!,
          reader.readBoolean(serviceFields[2])!!,
          reader.readBoolean(serviceFields[3])!!,
          reader.readDouble(serviceFields[4]),
          reader.readBoolean(serviceFields[5]),
          reader.readObject<ViewSection>(serviceFields[6]) { sectionReader ->
            val sectionFields = ViewSection.RESPONSE_FIELDS
            // Follows ViewSection.RESPONSE_FIELDS indices 0 to 7. badge and deliveryValueProp come
            // back null when absent, the strings at 2, 3, 5 and 6 may be null, and storeAttributes
            // must be a list with no null items, since the list and each item are forced with !!.
            // Color strings are forced non-null before ViewColor.safeValueOf turns them into
            // enums.
            ViewSection(
              sectionReader.readString(sectionFields[0])!!,
              sectionReader.readObject<Badge>(sectionFields[1]) { badgeReader ->
                Badge(
                  badgeReader.readString(Badge.RESPONSE_FIELDS[0])!!,
                  badgeReader.readString(Badge.RESPONSE_FIELDS[1])!!,
                  ViewColor.safeValueOf(badgeReader.readString(Badge.RESPONSE_FIELDS[2])!!)
                )
              },
              sectionReader.readString(sectionFields[2]),
              sectionReader.readString(sectionFields[3]),
              sectionReader.readList<StoreAttribute>(sectionFields[4]) { attributeItemReader ->
                attributeItemReader.readObject<StoreAttribute> { attributeReader ->
                  StoreAttribute(
                    attributeReader.readString(StoreAttribute.RESPONSE_FIELDS[0])!!,
                    StoreAttribute.Fragments(
                      attributeReader.readFragment<StoreAttributes>(
                        StoreAttribute.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
                        StoreAttributes(fragmentReader)
                      }!!
                    )
                  )
                }
              }!!.map { it!! },
              sectionReader.readString(sectionFields[5]),
              sectionReader.readString(sectionFields[6]),
              sectionReader.readObject<DeliveryValueProp>(sectionFields[7]) { propReader ->
                DeliveryValueProp(
                  propReader.readString(DeliveryValueProp.RESPONSE_FIELDS[0])!!,
                  propReader.readString(DeliveryValueProp.RESPONSE_FIELDS[1])!!,
                  propReader.readString(DeliveryValueProp.RESPONSE_FIELDS[2]),
                  ViewColor.safeValueOf(propReader.readString(DeliveryValueProp.RESPONSE_FIELDS[3])!!)
                )
              }
            )
          }!!,
          AvailableRetailerService.Fragments(
            reader.readFragment<RetailerServicesData>(
              AvailableRetailerService.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
              RetailerServicesData(fragmentReader)
            }!!
          )
        )
      }
    }!!.map { it!! })
  }

  /**
   * Root of the parsed response: a single list of services that, once responseFieldMapper has
   * forced it, is not null and holds no null items.
   */
  data class Data(
    val availableRetailerServices: List<AvailableRetailerService>
  ) : Operation.Data {
    // Writes every service with its nested objects and fragments.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], availableRetailerServices) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(ResponseFieldMarshaller { serviceWriter ->
            val serviceFields = AvailableRetailerService.RESPONSE_FIELDS
            // Writes in the reader's index order, __typename first; each nested object gets its
            // own ResponseFieldMarshaller so its fields land under that object's key.
            serviceWriter.writeString(serviceFields[0], value.__typename)
            // The retailer writes only its __typename, then the Retailer fragment's marshaller
            // adds the fragment's fields to the same object.
            serviceWriter.writeObject(serviceFields[1], ResponseFieldMarshaller { retailerWriter ->
              retailerWriter.writeString(Retailer.RESPONSE_FIELDS[0], value.retailer.__typename)
              retailerWriter.writeFragment(value.retailer.fragments.retailer.marshaller())
            })
            serviceWriter.writeBoolean(serviceFields[2], value.alcoholAllowed)
            serviceWriter.writeBoolean(serviceFields[3], value.promoted)
            // pickupDistance and alwaysOpen are nullable, so these two writes may pass null,
            // matching the optional flags at indices 4 and 5.
            serviceWriter.writeDouble(serviceFields[4], value.pickupDistance)
            serviceWriter.writeBoolean(serviceFields[5], value.alwaysOpen)
            serviceWriter.writeObject(serviceFields[6], ResponseFieldMarshaller { sectionWriter ->
              val section = value.viewSection
              val sectionFields = ViewSection.RESPONSE_FIELDS
              sectionWriter.writeString(sectionFields[0], section.__typename)
              // When badge is null the let yields null, so writeObject gets no marshaller for this
              // field.
              sectionWriter.writeObject(sectionFields[1], section.badge?.let { badge ->
                ResponseFieldMarshaller { badgeWriter ->
                  badgeWriter.writeString(Badge.RESPONSE_FIELDS[0], badge.__typename)
                  badgeWriter.writeString(Badge.RESPONSE_FIELDS[1], badge.labelString)
                  badgeWriter.writeString(Badge.RESPONSE_FIELDS[2], badge.backgroundColor.rawValue)
                }
              })
              sectionWriter.writeString(sectionFields[2], section.deliveryString)
              sectionWriter.writeString(sectionFields[3], section.pickupString)
              // storeAttributes itself is non-null; the ?. only covers the callback's nullable
              // parameter. Each attribute is written as an object holding its __typename plus its
              // fragment fields.
              sectionWriter.writeList(sectionFields[4], section.storeAttributes) { attributes, attributeItemWriter ->
                attributes?.forEach { attribute ->
                  attributeItemWriter.writeObject(ResponseFieldMarshaller { attributeWriter ->
                    attributeWriter.writeString(StoreAttribute.RESPONSE_FIELDS[0], attribute.__typename)
                    attributeWriter.writeFragment(StoreAttributesMarshaller(attribute.fragments.storeAttributes))
                  })
                }
              }
              sectionWriter.writeString(sectionFields[5], section.alwaysOpenString)
              sectionWriter.writeString(sectionFields[6], section.orderMinimumString)
              // Same null handling as badge: a missing deliveryValueProp passes null to
              // writeObject, and iconString inside it may also be null.
              sectionWriter.writeObject(sectionFields[7], section.deliveryValueProp?.let { prop ->
                ResponseFieldMarshaller { propWriter ->
                  propWriter.writeString(DeliveryValueProp.RESPONSE_FIELDS[0], prop.__typename)
                  propWriter.writeString(DeliveryValueProp.RESPONSE_FIELDS[1], prop.textString)
                  propWriter.writeString(DeliveryValueProp.RESPONSE_FIELDS[2], prop.iconString)
                  propWriter.writeString(DeliveryValueProp.RESPONSE_FIELDS[3], prop.textColor.rawValue)
                }
              })
            })
            serviceWriter.writeFragment(value.fragments.retailerServicesData.marshaller())
          })
        }
      }
    }

    companion object {
      /**
       * The only root field. Each query argument is mapped to a Variable reference by name, so its
       * value comes from the variables map, while orderBy is a fixed literal that QUERY_DOCUMENT
       * repeats. false marks the field as non-optional, and the empty list means it has no
       * conditions.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forList("availableRetailerServices", "availableRetailerServices", mapOf(
          "postalCode" to mapOf(
            "kind" to "Variable",
            "variableName" to "postalCode"
          ),
          "retailerIds" to mapOf(
            "kind" to "Variable",
            "variableName" to "retailerIds"
          ),
          "pickupOnly" to mapOf(
            "kind" to "Variable",
            "variableName" to "pickupOnly"
          ),
          "serviceAreaType" to mapOf(
            "kind" to "Variable",
            "variableName" to "serviceAreaType"
          ),
          "categoryFilters" to mapOf(
            "kind" to "Variable",
            "variableName" to "categoryFilters"
          ),
          "orderBy" to "LAST_VISITED_AT_LAST_ORDERED_AT_DESC"
        ), false, listOf())
      )
    }
  }

  /**
   * One item of availableRetailerServices; only pickupDistance and alwaysOpen may be null, and the
   * rest of the service's data sits in the RetailerServicesData fragment.
   */
  data class AvailableRetailerService(
    val __typename: String,
    val retailer: Retailer,
    val alcoholAllowed: Boolean,
    val promoted: Boolean,
    val pickupDistance: Double?,
    val alwaysOpen: Boolean?,
    val viewSection: ViewSection,
    val fragments: Fragments
  ) {
    /**
     * Wraps the RetailerServicesData fragment, which is read from the same service object rather
     * than from a nested key.
     */
    data class Fragments(
      val retailerServicesData: RetailerServicesData
    ) {
      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      /**
       * Index order is the contract with responseFieldMapper and Data.marshaller: 0 __typename, 1
       * retailer, 2 alcoholAllowed, 3 promoted, 4 pickupDistance, 5 alwaysOpen, 6 viewSection. The
       * fourth argument is the optional flag, true only at 4 and 5.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("retailer", "retailer", null, false, null),
        ResponseField.forBoolean("alcoholAllowed", "alcoholAllowed", null, false, null),
        ResponseField.forBoolean("promoted", "promoted", null, false, null),
        ResponseField.forDouble("pickupDistance", "pickupDistance", null, true, null),
        ResponseField.forBoolean("alwaysOpen", "alwaysOpen", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * Carries only its __typename; all retailer data comes from the Retailer fragment, named by its
   * full package because it shares this class's simple name.
   */
  data class Retailer(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val retailer: com.instacart.client.graphql.retailers.fragment.Retailer
    ) {
      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * The badge object is optional, but when present all three of its fields are required.
   */
  data class Badge(
    val __typename: String,
    val labelString: String,
    val backgroundColor: ViewColor
  ) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("labelString", "labelString", null, false, null),
        ResponseField.forEnum("backgroundColor", "backgroundColor", null, false, null)
      )
    }
  }

  data class StoreAttribute(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val storeAttributes: StoreAttributes
    ) {
      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  data class DeliveryValueProp(
    val __typename: String,
    val textString: String,
    val iconString: String?,
    val textColor: ViewColor
  ) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("textString", "textString", null, false, null),
        ResponseField.forString("iconString", "iconString", null, true, null),
        ResponseField.forEnum("textColor", "textColor", null, false, null)
      )
    }
  }

  /**
   * Every field except __typename and storeAttributes may be null, matching the true optional
   * flags below; storeAttributes may still be an empty list.
   */
  data class ViewSection(
    val __typename: String,
    val badge: Badge?,
    val deliveryString: String?,
    val pickupString: String?,
    val storeAttributes: List<StoreAttribute>,
    val alwaysOpenString: String?,
    val orderMinimumString: String?,
    val deliveryValueProp: DeliveryValueProp?
  ) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("badge", "badge", null, true, null),
        ResponseField.forString("deliveryString", "deliveryString", null, true, null),
        ResponseField.forString("pickupString", "pickupString", null, true, null),
        ResponseField.forList("storeAttributes", "storeAttributes", null, false, null),
        ResponseField.forString("alwaysOpenString", "alwaysOpenString", null, true, null),
        ResponseField.forString("orderMinimumString", "orderMinimumString", null, true, null),
        ResponseField.forObject("deliveryValueProp", "deliveryValueProp", null, true, null)
      )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AvailableRetailerServices"
    }

    /**
     * Built once when the companion initializes, then minified by the library. It holds the
     * operation and every fragment it uses, including ImageModel, which only the Retailer fragment
     * spreads. The declared types, such as String! for postalCode and [ID!] for retailerIds, must
     * agree with how the variables object writes them, and ${'$'} puts a literal dollar sign into
     * the Kotlin string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query AvailableRetailerServices(${'$'}postalCode: String!, ${'$'}retailerIds: [ID!], ${'$'}pickupOnly: Boolean!, ${'$'}serviceAreaType: String, ${'$'}categoryFilters: [String!]) {\n"  +
        "  availableRetailerServices(postalCode: ${'$'}postalCode, retailerIds: ${'$'}retailerIds, pickupOnly: ${'$'}pickupOnly, serviceAreaType: ${'$'}serviceAreaType, categoryFilters: ${'$'}categoryFilters, orderBy: LAST_VISITED_AT_LAST_ORDERED_AT_DESC) {\n"  +
        "    __typename\n"  +
        "    ...RetailerServicesData\n"  +
        "    retailer {\n"  +
        "      __typename\n"  +
        "      ...Retailer\n"  +
        "    }\n"  +
        "    alcoholAllowed\n"  +
        "    promoted\n"  +
        "    pickupDistance\n"  +
        "    alwaysOpen\n"  +
        "    viewSection {\n"  +
        "      __typename\n"  +
        "      badge {\n"  +
        "        __typename\n"  +
        "        labelString\n"  +
        "        backgroundColor\n"  +
        "      }\n"  +
        "      deliveryString\n"  +
        "      pickupString\n"  +
        "      storeAttributes {\n"  +
        "        __typename\n"  +
        "        ...StoreAttributes\n"  +
        "      }\n"  +
        "      alwaysOpenString\n"  +
        "      orderMinimumString\n"  +
        "      deliveryValueProp {\n"  +
        "        __typename\n"  +
        "        textString\n"  +
        "        iconString\n"  +
        "        textColor\n"  +
        "      }\n"  +
        "    }\n"  +
        "  }\n"  +
        "}\n"  +
        "fragment RetailerServicesData on RetailerServices {\n"  +
        "  __typename\n"  +
        "  services\n"  +
        "  retailerId\n"  +
        "  lastOrderedAt\n"  +
        "  closestPickupRetailerLocationId\n"  +
        "  deliveryRetailerLocationId\n"  +
        "  smartServiceAreaType\n"  +
        "  viewSection {\n"  +
        "    __typename\n"  +
        "    storeAttributes {\n"  +
        "      __typename\n"  +
        "      ...StoreAttributes\n"  +
        "    }\n"  +
        "    deliveryString\n"  +
        "    deliveryEta {\n"  +
        "      __typename\n"  +
        "      iconVariant\n"  +
        "      etaVariant\n"  +
        "      textColor\n"  +
        "      etaString\n"  +
        "      etaTemplateString\n"  +
        "    }\n"  +
        "    pickupString\n"  +
        "    badge {\n"  +
        "      __typename\n"  +
        "      labelString\n"  +
        "      backgroundColor\n"  +
        "    }\n"  +
        "    lastOrderedAtAgoString\n"  +
        "    lastVisitedAtAgoString\n"  +
        "    storeCategories {\n"  +
        "      __typename\n"  +
        "      categoryString\n"  +
        "    }\n"  +
        "    showCategoryDescriptorVariant\n"  +
        "  }\n"  +
        "  pickupEta {\n"  +
        "    __typename\n"  +
        "    viewSection {\n"  +
        "      __typename\n"  +
        "      iconVariant\n"  +
        "      etaVariant\n"  +
        "      textColor\n"  +
        "      etaString\n"  +
        "      etaTemplateString\n"  +
        "    }\n"  +
        "  }\n"  +
        "  lastVisitedAt\n"  +
        "}\n"  +
        "fragment StoreAttributes on RetailersResponseBackedStoreAttributesSection {\n"  +
        "  __typename\n"  +
        "  attributeString\n"  +
        "  textColor\n"  +
        "  borderColor\n"  +
        "}\n"  +
        "fragment Retailer on RetailersRetailer {\n"  +
        "  __typename\n"  +
        "  id\n"  +
        "  name\n"  +
        "  retailerType\n"  +
        "  categories\n"  +
        "  viewSection {\n"  +
        "    __typename\n"  +
        "    backgroundImage {\n"  +
        "      __typename\n"  +
        "      ...ImageModel\n"  +
        "    }\n"  +
        "    logoImage {\n"  +
        "      __typename\n"  +
        "      ...ImageModel\n"  +
        "    }\n"  +
        "  }\n"  +
        "  backgroundColorHex\n"  +
        "  refreshHeaderBackgroundColorHex\n"  +
        "}\n"  +
        "fragment ImageModel on Image {\n"  +
        "  __typename\n"  +
        "  altText\n"  +
        "  height\n"  +
        "  width\n"  +
        "  templateUrl\n"  +
        "  url\n"  +
        "}")
  }
}
