/*
 * Defines a paged GraphQL query for a list of order deliveries, together with the typed response
 * model it parses into and writes back out. A caller builds the query with a page size and an
 * optional cursor, and the Variables object exposes these both as a map and through an
 * InputFieldMarshaller. composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer. On a response, responseFieldMapper walks the nested data classes
 * top down, reading each field by its position in that class's RESPONSE_FIELDS array, and each
 * class's marshaller writes the same fields back in the same order. The RESPONSE_FIELDS arrays,
 * the reads and writes that index into them, and the QUERY_DOCUMENT selection must all list the
 * same fields in step.
 */
package com.instacart.client.orderhistory

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrdersOrderAction
import okio.ByteString

/**
 * Holds the two query arguments. first is always sent, while after is an Apollo Input, so it is
 * either absent (left out of the request) or defined, possibly with a null value.
 */
class OrderDeliveriesQuery(
  val first: Int,
  val after: Input<String>
) : Query<OrderDeliveriesQuery.Data, OrderDeliveriesQuery.Data, Operation.Variables>, ICApolloOperation<OrderDeliveriesQuery.Data, OrderDeliveriesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the variable map from the constructor values. For first = 20 and after =
    // Input.absent() the map is {first=20}. For after = Input.fromNullable("c1") it is {first=20,
    // after=c1}, and a defined Input holding null yields an explicit after=null entry.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["first"] = first
      // Testing defined rather than value keeps an absent cursor distinct from one sent as null;
      // the two cases produce different maps.
      if (after.defined) { 
        result["after"] = after.value
      }
      return result
    }

    // Writes the same variables as valueMap, under the same names and with the same absent/defined
    // rule. The two must be changed together whenever a variable is added or renamed.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
      writer.writeInt("first", first)
      // An absent cursor writes no after key at all, matching the map built above.
      if (after.defined) { 
        writer.writeString("after", after.value)
      }
      }
    }
  }

  /**
   * Returns the fixed identifier from the companion. Nothing in this class computes it or checks
   * it against QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the document minified once in the companion. Its $first and $after variable names must
   * match the keys written by the Variables object.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes the two flags and the scalar adapters through unchanged and hands over this operation
   * itself. Any change to what the body contains therefore comes from the overridden methods of
   * this class, not from this call.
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
   * Returns the one Variables instance created with the query rather than a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the parsed and the wrapped result type, so there is nothing to convert and
   * the value is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Parses one response by descending from Data into each nested type and reading fields by index
   * into that type's RESPONSE_FIELDS. Every !! turns a missing required value into a
   * NullPointerException that aborts the whole parse. Only legacyUuid, endCursor and mainImage are
   * read as nullable. Each list is checked twice: !! rejects a null list, and map { it!! } rejects
   * a null element. Enum strings go through OrdersOrderAction.safeValueOf, and both image types
   * delegate their fragment fields to ImageModel(fragmentReader).
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(
      orderDeliveriesConnection = reader.readObject<OrderDeliveriesConnection>(Data.RESPONSE_FIELDS[0]) { connectionReader ->
        OrderDeliveriesConnection(
          __typename = connectionReader.readString(OrderDeliveriesConnection.RESPONSE_FIELDS[0])!!,
          nodes = connectionReader.readList<Node>(OrderDeliveriesConnection.RESPONSE_FIELDS[1]) { nodeListReader ->
            nodeListReader.readObject<Node> { nodeReader ->
              Node(
                __typename = nodeReader.readString(Node.RESPONSE_FIELDS[0])!!,
                id = nodeReader.readCustomType<String>(Node.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                legacyOrderId = nodeReader.readCustomType<String>(Node.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                legacyOrderUuid = nodeReader.readCustomType<String>(Node.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                legacyUuid = nodeReader.readCustomType<String>(Node.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                workflowState = nodeReader.readString(Node.RESPONSE_FIELDS[5])!!,
                serviceType = nodeReader.readString(Node.RESPONSE_FIELDS[6])!!,
                isMulti = nodeReader.readBoolean(Node.RESPONSE_FIELDS[7])!!,
                viewSection = nodeReader.readObject<ViewSection>(Node.RESPONSE_FIELDS[8]) { viewSectionReader ->
                  ViewSection(
                    __typename = viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                    statusWithDateString = viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[1])!!
                  )
                }!!,
                actions = nodeReader.readObject<Actions>(Node.RESPONSE_FIELDS[9]) { actionsReader ->
                  Actions(
                    __typename = actionsReader.readString(Actions.RESPONSE_FIELDS[0])!!,
                    permittedActions = actionsReader.readList<OrdersOrderAction>(Actions.RESPONSE_FIELDS[1]) { actionReader ->
                      OrdersOrderAction.safeValueOf(actionReader.readString())
                    }!!.map { it!! },
                    forbiddenActions = actionsReader.readList<ForbiddenAction>(Actions.RESPONSE_FIELDS[2]) { forbiddenListReader ->
                      forbiddenListReader.readObject<ForbiddenAction> { forbiddenReader ->
                        ForbiddenAction(
                          __typename = forbiddenReader.readString(ForbiddenAction.RESPONSE_FIELDS[0])!!,
                          action = OrdersOrderAction.safeValueOf(forbiddenReader.readString(ForbiddenAction.RESPONSE_FIELDS[1])!!)
                        )
                      }
                    }!!.map { it!! }
                  )
                }!!,
                retailer = nodeReader.readObject<Retailer>(Node.RESPONSE_FIELDS[10]) { retailerReader ->
                  Retailer(
                    __typename = retailerReader.readString(Retailer.RESPONSE_FIELDS[0])!!,
                    name = retailerReader.readString(Retailer.RESPONSE_FIELDS[1])!!,
                    id = retailerReader.readCustomType<String>(Retailer.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                    viewSection = retailerReader.readObject<ViewSection1>(Retailer.RESPONSE_FIELDS[3]) { retailerViewReader ->
                      ViewSection1(
                        __typename = retailerViewReader.readString(ViewSection1.RESPONSE_FIELDS[0])!!,
                        logoImage = retailerViewReader.readObject<LogoImage>(ViewSection1.RESPONSE_FIELDS[1]) { logoReader ->
                          LogoImage(
                            __typename = logoReader.readString(LogoImage.RESPONSE_FIELDS[0])!!,
                            fragments = LogoImage.Fragments(
                              imageModel = logoReader.readFragment<ImageModel>(LogoImage.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
                                ImageModel(fragmentReader)
                              }!!
                            )
                          )
                        }!!
                      )
                    }!!
                  )
                }!!,
                amounts = nodeReader.readObject<Amounts>(Node.RESPONSE_FIELDS[11]) { amountsReader ->
                  Amounts(
                    __typename = amountsReader.readString(Amounts.RESPONSE_FIELDS[0])!!,
                    viewSection = amountsReader.readObject<ViewSection2>(Amounts.RESPONSE_FIELDS[1]) { amountsViewReader ->
                      ViewSection2(
                        __typename = amountsViewReader.readString(ViewSection2.RESPONSE_FIELDS[0])!!,
                        totalLine = amountsViewReader.readObject<TotalLine>(ViewSection2.RESPONSE_FIELDS[1]) { totalLineReader ->
                          TotalLine(
                            __typename = totalLineReader.readString(TotalLine.RESPONSE_FIELDS[0])!!,
                            amountString = totalLineReader.readString(TotalLine.RESPONSE_FIELDS[1])!!
                          )
                        }!!
                      )
                    }!!
                  )
                }!!,
                orderItems = nodeReader.readList<OrderItem>(Node.RESPONSE_FIELDS[12]) { orderItemListReader ->
                  orderItemListReader.readObject<OrderItem> { orderItemReader ->
                    OrderItem(
                      __typename = orderItemReader.readString(OrderItem.RESPONSE_FIELDS[0])!!,
                      id = orderItemReader.readCustomType<String>(OrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                      currentItem = orderItemReader.readObject<CurrentItem>(OrderItem.RESPONSE_FIELDS[2]) { currentItemReader ->
                        CurrentItem(
                          __typename = currentItemReader.readString(CurrentItem.RESPONSE_FIELDS[0])!!,
                          name = currentItemReader.readString(CurrentItem.RESPONSE_FIELDS[1])!!,
                          viewSection = currentItemReader.readObject<ViewSection3>(CurrentItem.RESPONSE_FIELDS[2]) { itemViewReader ->
                            ViewSection3(
                              __typename = itemViewReader.readString(ViewSection3.RESPONSE_FIELDS[0])!!,
                              mainImage = itemViewReader.readObject<MainImage>(ViewSection3.RESPONSE_FIELDS[1]) { mainImageReader ->
                                MainImage(
                                  __typename = mainImageReader.readString(MainImage.RESPONSE_FIELDS[0])!!,
                                  fragments = MainImage.Fragments(
                                    imageModel = mainImageReader.readFragment<ImageModel>(MainImage.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
                                      ImageModel(fragmentReader)
                                    }!!
                                  )
                                )
                              }
                            )
                          }!!
                        )
                      }!!
                    )
                  }
                }!!.map { it!! }
              )
            }
          }!!.map { it!! },
          pageInfo = connectionReader.readObject<PageInfo>(OrderDeliveriesConnection.RESPONSE_FIELDS[2]) { pageInfoReader ->
            PageInfo(
              __typename = pageInfoReader.readString(PageInfo.RESPONSE_FIELDS[0])!!,
              endCursor = pageInfoReader.readString(PageInfo.RESPONSE_FIELDS[1]),
              hasNextPage = pageInfoReader.readBoolean(PageInfo.RESPONSE_FIELDS[2])!!
            )
          }!!
        )
      }!!
    )
  }

  /**
   * Status block of a Node. Both of its fields are required strings, and a null in either fails
   * the mapper.
   */
  data class ViewSection(
    val __typename: String,
    val statusWithDateString: String
  ) {
    /**
     * Writes __typename and then statusWithDateString, the same positions the mapper reads from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], statusWithDateString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("statusWithDateString", "statusWithDateString", null, false, null)
      )
    }
  }

  /**
   * One entry of Actions.forbiddenActions. The action is held as a typed OrdersOrderAction, not as
   * the raw string found in the response.
   */
  data class ForbiddenAction(
    val __typename: String,
    val action: OrdersOrderAction
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum goes back out as its rawValue string. The field is declared with forEnum, and the
      // mapper reads it as a string before converting it.
      it.writeString(RESPONSE_FIELDS[1], action.rawValue)
    }

    companion object {
      /**
       * The second entry is declared with forEnum but is written with writeString and read with
       * readString, with the conversion done in code.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("action", "action", null, false, null)
      )
    }
  }

  /**
   * Groups the actions allowed and refused for one delivery. Both lists are required, but either
   * may be empty.
   */
  data class Actions(
    val __typename: String,
    val permittedActions: List<OrdersOrderAction>,
    val forbiddenActions: List<ForbiddenAction>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // permittedActions holds bare enum values rather than objects, so each one is written as its
      // rawValue string, in list order.
      it.writeList(RESPONSE_FIELDS[1], permittedActions) { value, listItemWriter ->
        value?.forEach { value ->
          if (value != null) {
            listItemWriter.writeString(value.rawValue)
          }
        }
      }
      // Each forbidden action is written as a nested object through its own marshaller, mirroring
      // the readObject call the mapper uses for it.
      it.writeList(RESPONSE_FIELDS[2], forbiddenActions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("permittedActions", "permittedActions", null, false, null),
        ResponseField.forList("forbiddenActions", "forbiddenActions", null, false, null)
      )
    }
  }

  /**
   * The retailer logo. Its image fields are not copied onto this class; they live in Fragments as
   * an ImageModel, matching the ...ImageModel spread in the document.
   */
  data class LogoImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller is given this same writer, so the ImageModel fields land in the
      // same object as __typename rather than under a nested key.
      fragments.marshaller().marshal(it)
    }

    companion object {
      /**
       * Only the entry at index 0 is read or written through this array. The fragment's own field
       * entry is in Fragments.RESPONSE_FIELDS.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * Wrapper for the parsed ImageModel. The mapper builds it from readFragment followed by !!, so
     * an image without the fragment's data fails the parse.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        val imageModelMarshaller = imageModel.marshaller()
        // The field writing is left to ImageModel's own marshaller, so this class needs no change
        // when that fragment gains or loses fields.
        it.writeFragment(imageModelMarshaller)
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * Retailer display block. Its logoImage is required, unlike the item image in ViewSection3,
   * which may be null.
   */
  data class ViewSection1(
    val __typename: String,
    val logoImage: LogoImage
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], logoImage.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("logoImage", "logoImage", null, false, null)
      )
    }
  }

  /**
   * The store shown for a delivery. Its id is a CustomType.ID scalar held as a String, so it is
   * read and written through the custom-type calls rather than the plain string ones.
   */
  data class Retailer(
    val __typename: String,
    val name: String,
    val id: String,
    val viewSection: ViewSection1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      // The cast is required because writeCustom takes a CustomTypeField. It holds because index 2
      // is built with forCustomType.
      it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
      it.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * The order total line. amountString is kept as the String the server sends; nothing here parses
   * it as a number.
   */
  data class TotalLine(
    val __typename: String,
    val amountString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], amountString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("amountString", "amountString", null, false, null)
      )
    }
  }

  /**
   * Middle link of the required chain Amounts → ViewSection2 → TotalLine. A null at any level
   * fails the mapper.
   */
  data class ViewSection2(
    val __typename: String,
    val totalLine: TotalLine
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], totalLine.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("totalLine", "totalLine", null, false, null)
      )
    }
  }

  /**
   * Money information of a Node. It is reached only through viewSection, with no amount fields
   * directly on this class.
   */
  data class Amounts(
    val __typename: String,
    val viewSection: ViewSection2
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * Image of an ordered item. It has the same shape as LogoImage but is a separate type, because
   * it sits under a different path in the response.
   */
  data class MainImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Like LogoImage, it passes the same writer into the fragment marshaller, so the image
      // fields share this object with __typename.
      fragments.marshaller().marshal(it)
    }

    companion object {
      /**
       * Only index 0 of this array is used by the mapper and the marshaller.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * Holds the ImageModel read by readFragment. A missing fragment fails the parse, even though
     * the MainImage around it is optional.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        val imageModelMarshaller = imageModel.marshaller()
        it.writeFragment(imageModelMarshaller)
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The one optional object in the item chain. mainImage's RESPONSE_FIELDS entry is declared
   * nullable, and the mapper reads it without !!.
   */
  data class ViewSection3(
    val __typename: String,
    val mainImage: MainImage?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // When mainImage is null, the ?. call yields a null marshaller, and the field is written as
      // null instead of failing.
      it.writeObject(RESPONSE_FIELDS[1], mainImage?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("mainImage", "mainImage", null, true, null)
      )
    }
  }

  /**
   * The product behind an order item. Its name and viewSection are required; only the image below
   * them may be missing.
   */
  data class CurrentItem(
    val __typename: String,
    val name: String,
    val viewSection: ViewSection3
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * One line of a delivery. Its id is a CustomType.ID scalar, so it goes through readCustomType
   * and writeCustom like the Node ids.
   */
  data class OrderItem(
    val __typename: String,
    val id: String,
    val currentItem: CurrentItem
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeObject(RESPONSE_FIELDS[2], currentItem.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("currentItem", "currentItem", null, false, null)
      )
    }
  }

  /**
   * One delivery on the page. Four of its identifiers are CustomType.ID scalars held as Strings,
   * and of those only legacyUuid may be null. workflowState and serviceType stay raw strings, not
   * enums.
   */
  data class Node(
    val __typename: String,
    val id: String,
    val legacyOrderId: String,
    val legacyOrderUuid: String,
    val legacyUuid: String?,
    val workflowState: String,
    val serviceType: String,
    val isMulti: Boolean,
    val viewSection: ViewSection,
    val actions: Actions,
    val retailer: Retailer,
    val amounts: Amounts,
    val orderItems: List<OrderItem>
  ) {
    /**
     * Writes all thirteen fields in RESPONSE_FIELDS order. Each nested object is written through
     * its own marshaller, so the output mirrors the tree the mapper built.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, legacyOrderId)
      it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, legacyOrderUuid)
      // legacyUuid may be null here. Its field is declared optional, so a null is written out as a
      // null value.
      it.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, legacyUuid)
      it.writeString(RESPONSE_FIELDS[5], workflowState)
      it.writeString(RESPONSE_FIELDS[6], serviceType)
      it.writeBoolean(RESPONSE_FIELDS[7], isMulti)
      it.writeObject(RESPONSE_FIELDS[8], viewSection.marshaller())
      it.writeObject(RESPONSE_FIELDS[9], actions.marshaller())
      it.writeObject(RESPONSE_FIELDS[10], retailer.marshaller())
      it.writeObject(RESPONSE_FIELDS[11], amounts.marshaller())
      // Order items are written as a list of objects, one marshaller per item, in list order.
      it.writeList(RESPONSE_FIELDS[12], orderItems) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * The mapper and the marshaller both address these entries by position: for example, index 8
       * is viewSection and index 12 is orderItems. Inserting a field shifts every later index in
       * both places.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("legacyOrderId", "legacyOrderId", null, false, CustomType.ID, null),
        ResponseField.forCustomType("legacyOrderUuid", "legacyOrderUuid", null, false, CustomType.ID, null),
        ResponseField.forCustomType("legacyUuid", "legacyUuid", null, true, CustomType.ID, null),
        ResponseField.forString("workflowState", "workflowState", null, false, null),
        ResponseField.forString("serviceType", "serviceType", null, false, null),
        ResponseField.forBoolean("isMulti", "isMulti", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null),
        ResponseField.forObject("actions", "actions", null, false, null),
        ResponseField.forObject("retailer", "retailer", null, false, null),
        ResponseField.forObject("amounts", "amounts", null, false, null),
        ResponseField.forList("orderItems", "orderItems", null, false, null)
      )
    }
  }

  /**
   * Paging state of the connection. endCursor is nullable; a caller can wrap it in an Input and
   * pass it as after to request the following page.
   */
  data class PageInfo(
    val __typename: String,
    val endCursor: String?,
    val hasNextPage: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // endCursor may be null; its field is declared optional, so a null is written out as is.
      it.writeString(RESPONSE_FIELDS[1], endCursor)
      it.writeBoolean(RESPONSE_FIELDS[2], hasNextPage)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
      )
    }
  }

  /**
   * One page of deliveries. nodes is required but may be empty, and pageInfo is always present.
   */
  data class OrderDeliveriesConnection(
    val __typename: String,
    val nodes: List<Node>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Each node is written as an object, in the same order the mapper read them.
      it.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      it.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )
    }
  }

  /**
   * Root of the response. Its single field is required, so a response without
   * orderDeliveriesConnection fails parsing.
   */
  data class Data(
    val orderDeliveriesConnection: OrderDeliveriesConnection
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(RESPONSE_FIELDS[0], orderDeliveriesConnection.marshaller())
    }

    companion object {
      /**
       * The arguments are recorded as variable references (kind Variable), not as literal values.
       * This ties the field to the names first and after, so renaming a variable means changing
       * these maps, the Variables object and QUERY_DOCUMENT together.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "orderDeliveriesConnection",
          "orderDeliveriesConnection",
          mapOf(
            "first" to mapOf(
              "kind" to "Variable",
              "variableName" to "first"),
            "after" to mapOf(
              "kind" to "Variable",
              "variableName" to "after")),
          false,
          null
        )
      )
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(). It is kept as a constant and is not derived from
     * the document text at runtime.
     */
    const val OPERATION_ID: String =
        "ffaa750df0846709c3a1ad5f747ff3b86dbd64a58ebe1212d00aabced5dc8d27"

    /**
     * Built once, when the companion is initialized. ${'$'} inserts a literal dollar sign, because
     * a bare $ in a Kotlin raw string starts a template, and trimMargin strips each line up to its
     * '|'. The ImageModel fragment at the end backs both ...ImageModel spreads, and every field
     * selected here must have a matching RESPONSE_FIELDS entry.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query OrderDeliveries(${'$'}first: Int!, ${'$'}after: String) {
          |  orderDeliveriesConnection(first: ${'$'}first, after: ${'$'}after) {
          |    __typename
          |    nodes {
          |      __typename
          |      id
          |      legacyOrderId
          |      legacyOrderUuid
          |      legacyUuid
          |      workflowState
          |      serviceType
          |      isMulti
          |      viewSection {
          |        __typename
          |        statusWithDateString
          |      }
          |      actions {
          |        __typename
          |        permittedActions
          |        forbiddenActions {
          |          __typename
          |          action
          |        }
          |      }
          |      retailer {
          |        __typename
          |        name
          |        id
          |        viewSection {
          |          __typename
          |          logoImage {
          |            __typename
          |            ...ImageModel
          |          }
          |        }
          |      }
          |      amounts {
          |        __typename
          |        viewSection {
          |          __typename
          |          totalLine {
          |            __typename
          |            amountString
          |          }
          |        }
          |      }
          |      orderItems {
          |        __typename
          |        id
          |        currentItem {
          |          __typename
          |          name
          |          viewSection {
          |            __typename
          |            mainImage {
          |              __typename
          |              ...ImageModel
          |            }
          |          }
          |        }
          |      }
          |    }
          |    pageInfo {
          |      __typename
          |      endCursor
          |      hasNextPage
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
     * Name returned by name(). It matches the operation name declared at the top of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderDeliveries"
    }
  }
}
