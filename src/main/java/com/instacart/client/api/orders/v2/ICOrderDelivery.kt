/*
 * Models one order delivery as read from JSON through Jackson property names, and lets Android
 * pass it between components as a Parcelable. Status checks are derived on each read by comparing
 * displayStatus, workflowState, deliveryType and pickupCategory with string constants held in the
 * companion object. writeToParcel emits fields in a fixed order, using int flags for booleans and
 * for optional nested objects. CREATOR reads them back in exactly that order, so the two must
 * always change together. The time-estimate text is taken from the promise first, then from
 * today's raw window text, then from a formatted start/end range.
 */
package com.instacart.client.api.orders.v2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.callout.ICCallout
import com.instacart.client.api.shopper.ICShopper
import com.instacart.client.pickup.equalsAny
import com.instacart.library.util.ILDateUtil
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every constructor parameter has a default, so a missing JSON key yields an empty string, false,
 * zero, an EMPTY object or an empty list. Only the parameters typed nullable can hold null.
 */
data class ICOrderDelivery(
  @JsonProperty("id")
  val id: String = "",
  @JsonProperty("uuid")
  val uuid: String = "",
  @JsonProperty("obfuscated_id")
  val obfuscatedId: ICObfuscatedDeliveryId = ICObfuscatedDeliveryId.EMPTY,
  @JsonProperty("current_promise")
  val currentPromise: ICPromise = ICPromise.EMPTY,
  @JsonProperty("delivered_at")
  val deliveredAt: String = "",
  @JsonProperty("driver")
  val driver: ICShopper = ICShopper.EMPTY,
  @JsonProperty("delivery_type")
  val deliveryType: String = "",
  @JsonProperty("delivery_window")
  val deliveryWindow: String = "",
  @JsonProperty("display_order_changes")
  val isDisplayOrderChanges: Boolean = false,
  @JsonProperty("display_status")
  val displayStatus: String = "",
  @JsonProperty("editable")
  val isEditable: Boolean = false,
  @JsonProperty("items_editable")
  val areItemsEditable: Boolean = false,
  @JsonProperty("items_addable")
  val areItemsAddable: Boolean = false,
  @JsonProperty("show_add_to_order_button")
  val showAddToOrderButton: Boolean = false,
  @JsonProperty("firebase_chat_url")
  val firebaseChatUrl: String = "",
  @JsonProperty("firebase_customer_changes_url")
  val firebaseCustomerChangesUrl: String = "",
  @JsonProperty("in_store_shopper")
  val inStoreShopper: ICShopper = ICShopper.EMPTY,
  @JsonProperty("order_changes_enabled")
  val isOrderChangesEnabled: Boolean = false,
  @JsonProperty("order_items_count")
  val orderItemsCount: Int = 0,
  @JsonProperty("order_item_changes_pending_count")
  val orderItemChangesPendingCount: Int = 0,
  @JsonProperty("order_items_shopped_count")
  val orderItemsShoppedCount: Int = 0,
  @JsonProperty("unread_chat_messages_count")
  val unreadChatMessagesCount: Int = 0,
  @JsonProperty("pickup_location_id")
  val pickupLocationId: String = "",
  @JsonProperty("pickup_street_address")
  val pickupStreetAddress: String = "",
  @JsonProperty("pickup_latlon")
  val pickupLatLon: ICPickupLatLon? = null,
  @JsonProperty("pickup_category")
  val pickupCategory: String? = null,
  @JsonProperty("user_workflow_state")
  val userWorkflowState: String = "",
  @JsonProperty("warehouse_id")
  val warehouseId: String = "",
  @JsonProperty("warehouse_name")
  val warehouseName: String = "",
  @JsonProperty("window_starts_at")
  val windowStartsAt: Date? = null,
  @JsonProperty("window_ends_at")
  val windowEndsAt: Date? = null,
  @JsonProperty("delivery_photo_url")
  val deliveryPhotoUrl: String = "",
  @JsonProperty("is_unattended")
  val isUnattended: Boolean = false,
  @JsonProperty("workflow_state")
  private val workflowState: String = "",
  @JsonProperty("recurring_order_banner")
  val recurringOrderBanner: ICCallout? = null,
  @JsonProperty("unattended_delivery_alcohol_prompt")
  val unattendedDeliveryAlcoholPrompt: ICUnattendedAlcoholPrompt = ICUnattendedAlcoholPrompt.EMPTY,
  @JsonProperty("add_to_order_path")
  val addToOrderV3Path: String = "",
  @JsonProperty("cancelable")
  val isCancelable: Boolean = false,
  @JsonProperty("shipping_information")
  val shippingInformation: ICShippingInformation? = null,
  @JsonProperty("messages")
  private val messages: List<ICOrderDeliveryMessage> = listOf(),
  @JsonProperty("curbside_path")
  val curbsidePath: String? = null,
  @JsonProperty("is_contactless")
  val contactless: Boolean = false,
  @JsonProperty("alcoholic")
  val isAlcoholic: Boolean = false,
  @JsonProperty("rx")
  val isRx: Boolean = false,
  @JsonProperty("return_details")
  val returnDetails: ICReturnAction? = null,
  @JsonProperty("start_return")
  val startReturn: ICReturnAction? = null,
) : Serializable, Parcelable, Cloneable {

  // Computed once per instance from messages, including instances made by copy or CREATOR. If
  // several messages have the "order_status" placement, the first one wins, and the value is null
  // when none has it.
  @JsonIgnore
  val orderStatusMessage: ICOrderDeliveryMessage? = messages.firstOrNull {
    it.placement == "order_status"
  }

  // Order of preference: the promise window's justTimeEstimate; then deliveryWindow, but only when
  // the window ends today and that text is non-empty; then a range formatted from both window
  // dates.
  @get:JsonIgnore
  val formattedTimeEstimate: String
    get() {
      val promise = currentPromise.timeWindow
      // isToday is evaluated before the emptiness check, so windowEndsAt is asserted non-null
      // whenever the promise has no estimate, even if deliveryWindow is empty.
      return promise?.justTimeEstimate ?: if (isToday && deliveryWindow.isNotEmpty()) {
        deliveryWindow
      } else {
        // Both window dates are asserted non-null here.
        ICTimeWindow.formatTimeEstimate(windowStartsAt!!, windowEndsAt!!)
      }
    }

  // Applies the same test as isDelivered.
  @get:JsonIgnore
  val isCompleted: Boolean
    get() = DISPLAY_TYPE_DELIVERED == displayStatus

  @get:JsonIgnore
  val isCurbside: Boolean
    get() = PICKUP_CATEGORY_CURBSIDE == pickupCategory

  @get:JsonIgnore
  val isDeliveryInProgress: Boolean
    get() = DISPLAY_TYPE_DELIVERING == displayStatus

  // True if either source reports staging. The display status is checked for shopping_complete or
  // ready_for_pickup, and the workflow state is checked independently for bags_verified or
  // staged_for_delivery.
  @get:JsonIgnore
  val isDeliveryStaged: Boolean
    get() = equalsAny(displayStatus, DISPLAY_TYPE_SHOPPING_COMPLETE, DISPLAY_TYPE_READY_FOR_PICKUP) ||
      equalsAny(workflowState, WORKFLOW_STATE_BAGS_VERIFIED, WORKFLOW_STATE_STAGED_FOR_DELIVERY)

  @get:JsonIgnore
  val isDelivered: Boolean
    get() = DISPLAY_TYPE_DELIVERED == displayStatus

  // A pickup_eta delivery type also counts as pickup.
  @get:JsonIgnore
  val isPickup: Boolean
    get() = TYPE_PICKUP == deliveryType || isPickupEta

  // Returns null unless the display status is standby and windowEndsAt is set.
  @get:JsonIgnore
  val standByWindowEnd: String?
    get() {
      if (!isStandby) {
        return null
      }

      val windowEnd = windowEndsAt ?: return null
      // The pattern "ha" formats the hour on a 1–12 clock followed by the AM/PM marker in the
      // device locale. For example, 17:00 becomes "5PM" in an English locale, and it is appended
      // after a space to the relative day name.
      return ILDateUtil.getRelativeDayName(windowEnd) + " " + SimpleDateFormat("ha", Locale.getDefault()).format(windowEnd)
    }

  // Unlike standByWindowEnd, this returns only the relative day name with no hour, under the same
  // standby and non-null conditions.
  @get:JsonIgnore
  val standByWindowStart: String?
    get() {
      if (!isStandby) {
        return null
      }

      val windowStart = windowStartsAt ?: return null
      return ILDateUtil.getRelativeDayName(windowStart)
    }

  // Compares the window end with the current device time, and windowEndsAt is asserted non-null.
  @get:JsonIgnore
  private val isToday: Boolean
    get() = ILDateUtil.isSameDay(windowEndsAt!!, Calendar.getInstance().time)

  // Cancellation is read from workflowState rather than displayStatus.
  @get:JsonIgnore
  val isCanceled: Boolean
    get() = WORKFLOW_STATE_CANCELED == workflowState

  @get:JsonIgnore
  val isReceived: Boolean
    get() = DISPLAY_TYPE_RECEIVED == displayStatus

  @get:JsonIgnore
  val isPickupEta: Boolean
    get() = TYPE_PICKUP_ETA == deliveryType

  @get:JsonIgnore
  val isShopping: Boolean
    get() = DISPLAY_TYPE_SHOPPING == displayStatus

  @get:JsonIgnore
  val isStandby: Boolean
    get() = DISPLAY_TYPE_STANDBY == displayStatus

  // The data-class copy is shallow, so nested objects and the messages list are shared with the
  // clone.
  public override fun clone(): Any = copy()

  // Returns 0 because no file descriptors are written.
  override fun describeContents(): Int {
    return 0
  }

  // Each write here has a matching read at the same position in CREATOR.createFromParcel.
  // Reordering, adding or removing a field on one side only misaligns every later read.
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(uuid)
    obfuscatedId.writeToParcel(out, flags)
    currentPromise.writeToParcel(out, flags)
    out.writeString(deliveredAt)
    driver.writeToParcel(out, flags)
    out.writeString(deliveryType)
    out.writeString(deliveryWindow)
    // Booleans are stored as the ints 1 and 0, and the reader treats any non-zero value as true.
    out.writeInt(if (isDisplayOrderChanges) 1 else 0)
    out.writeString(displayStatus)
    out.writeInt(if (isEditable) 1 else 0)
    out.writeInt(if (areItemsEditable) 1 else 0)
    out.writeInt(if (areItemsAddable) 1 else 0)
    out.writeInt(if (showAddToOrderButton) 1 else 0)
    out.writeString(firebaseChatUrl)
    out.writeString(firebaseCustomerChangesUrl)
    inStoreShopper.writeToParcel(out, flags)
    out.writeInt(if (isOrderChangesEnabled) 1 else 0)
    out.writeInt(orderItemsCount)
    out.writeInt(orderItemChangesPendingCount)
    out.writeInt(orderItemsShoppedCount)
    out.writeInt(unreadChatMessagesCount)
    out.writeString(pickupLocationId)
    out.writeString(pickupStreetAddress)
    // pickupLatLon and both window dates go through Java serialization, which keeps a null. The
    // reader then casts the result back to the nullable type.
    out.writeSerializable(pickupLatLon)
    // pickupCategory may be null, and Parcel.writeString accepts null. This is why the reader has
    // no !! for this field or for curbsidePath.
    out.writeString(pickupCategory)
    out.writeString(userWorkflowState)
    out.writeString(warehouseId)
    out.writeString(warehouseName)
    out.writeSerializable(windowStartsAt)
    out.writeSerializable(windowEndsAt)
    out.writeString(deliveryPhotoUrl)
    out.writeInt(if (isUnattended) 1 else 0)
    out.writeString(workflowState)
    // Each nullable nested Parcelable is preceded by a presence flag, 0 for null and 1 for
    // present. The reader checks this flag before calling that type's creator.
    if (recurringOrderBanner == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      recurringOrderBanner.writeToParcel(out, flags)
    }
    // These nested objects are always non-null, so they are written directly without a flag. The
    // reader likewise calls their creators unconditionally.
    unattendedDeliveryAlcoholPrompt.writeToParcel(out, flags)
    out.writeString(addToOrderV3Path)
    out.writeInt(if (isCancelable) 1 else 0)
    if (shippingInformation == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      shippingInformation.writeToParcel(out, flags)
    }
    // messages are written as a count followed by each element. The reader repeats readParcelable
    // that many times.
    out.writeInt(messages.size)
    messages.forEach { out.writeParcelable(it, flags) }
    out.writeString(curbsidePath)
    out.writeInt(if (contactless) 1 else 0)
    out.writeInt(if (isAlcoholic) 1 else 0)
    out.writeInt(if (isRx) 1 else 0)
    if (returnDetails == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      returnDetails.writeToParcel(out, flags)
    }
    if (startReturn == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      startReturn.writeToParcel(out, flags)
    }
  }

  // Only TYPE_PICKUP and TYPE_PICKUP_ETA are visible outside the class. The private strings are
  // matched only by the derived status properties above.
  companion object {
    const val TYPE_PICKUP = "pickup"
    const val TYPE_PICKUP_ETA = "pickup_eta"
    private const val DISPLAY_TYPE_DELIVERING = "delivering"
    private const val DISPLAY_TYPE_DELIVERED = "delivered"
    private const val DISPLAY_TYPE_READY_FOR_PICKUP = "ready_for_pickup"
    private const val DISPLAY_TYPE_SHOPPING = "shopping"
    private const val DISPLAY_TYPE_SHOPPING_COMPLETE = "shopping_complete"
    private const val DISPLAY_TYPE_RECEIVED = "received"
    private const val DISPLAY_TYPE_STANDBY = "standby"
    private const val WORKFLOW_STATE_CANCELED = "canceled"
    private const val WORKFLOW_STATE_BAGS_VERIFIED = "bags_verified"
    private const val WORKFLOW_STATE_STAGED_FOR_DELIVERY = "staged_for_delivery"
    private const val PICKUP_CATEGORY_CURBSIDE = "curbside"
    private const val PICKUP_CATEGORY_NON_CURBSIDE = "non_curbside"

    /** For use when de-serializing */
    private const val serialVersionUID = -6172907048826229221L

    @JvmField
    val CREATOR: Parcelable.Creator<ICOrderDelivery> = object : Parcelable.Creator<ICOrderDelivery> {
      override fun createFromParcel(parcel: Parcel): ICOrderDelivery {
        // Strings that were written from non-null properties are read back with !!. pickupCategory
        // and curbsidePath are read without it because they may be null.
        return ICOrderDelivery(
          id = parcel.readString()!!,
          uuid = parcel.readString()!!,
          obfuscatedId = ICObfuscatedDeliveryId.CREATOR.createFromParcel(parcel),
          currentPromise = ICPromise.CREATOR.createFromParcel(parcel),
          deliveredAt = parcel.readString()!!,
          driver = parcelableCreator<ICShopper>().createFromParcel(parcel),
          deliveryType = parcel.readString()!!,
          deliveryWindow = parcel.readString()!!,
          isDisplayOrderChanges = parcel.readInt() != 0,
          displayStatus = parcel.readString()!!,
          isEditable = parcel.readInt() != 0,
          areItemsEditable = parcel.readInt() != 0,
          areItemsAddable = parcel.readInt() != 0,
          showAddToOrderButton = parcel.readInt() != 0,
          firebaseChatUrl = parcel.readString()!!,
          firebaseCustomerChangesUrl = parcel.readString()!!,
          inStoreShopper = parcelableCreator<ICShopper>().createFromParcel(parcel),
          isOrderChangesEnabled = parcel.readInt() != 0,
          orderItemsCount = parcel.readInt(),
          orderItemChangesPendingCount = parcel.readInt(),
          orderItemsShoppedCount = parcel.readInt(),
          unreadChatMessagesCount = parcel.readInt(),
          pickupLocationId = parcel.readString()!!,
          pickupStreetAddress = parcel.readString()!!,
          pickupLatLon = parcel.readSerializable() as ICPickupLatLon?,
          pickupCategory = parcel.readString(),
          userWorkflowState = parcel.readString()!!,
          warehouseId = parcel.readString()!!,
          warehouseName = parcel.readString()!!,
          windowStartsAt = parcel.readSerializable() as Date?,
          windowEndsAt = parcel.readSerializable() as Date?,
          deliveryPhotoUrl = parcel.readString()!!,
          isUnattended = parcel.readInt() != 0,
          workflowState = parcel.readString()!!,
          recurringOrderBanner = if (parcel.readInt() == 0) null else ICCallout.CREATOR.createFromParcel(parcel),
          unattendedDeliveryAlcoholPrompt = ICUnattendedAlcoholPrompt.CREATOR.createFromParcel(parcel),
          addToOrderV3Path = parcel.readString()!!,
          isCancelable = parcel.readInt() != 0,
          shippingInformation = if (parcel.readInt() == 0) null else ICShippingInformation.CREATOR.createFromParcel(parcel),
          messages = mutableListOf<ICOrderDeliveryMessage>().apply {
            // The list is rebuilt with as many elements as the count written before them. Each
            // element is resolved with this class's class loader.
            repeat(parcel.readInt()) {
              add(parcel.readParcelable<ICOrderDeliveryMessage>(ICOrderDelivery::class.java.classLoader))
            }
          },
          curbsidePath = parcel.readString(),
          contactless = parcel.readInt() != 0,
          isAlcoholic = parcel.readInt() != 0,
          isRx = parcel.readInt() != 0,
          returnDetails = if (parcel.readInt() == 0) null else ICReturnAction.CREATOR.createFromParcel(parcel),
          startReturn = if (parcel.readInt() == 0) null else ICReturnAction.CREATOR.createFromParcel(parcel),
        )
      }

      // Returns an array of nulls that the Parcel machinery fills later.
      override fun newArray(size: Int): Array<ICOrderDelivery?> {
        return arrayOfNulls(size)
      }
    }
  }
}
