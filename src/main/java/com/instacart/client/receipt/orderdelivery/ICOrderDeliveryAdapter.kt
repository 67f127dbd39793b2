/*
 * Turns one loaded order into the flat list of row models shown on the order status and receipt
 * screen, and hands that list to a delegating recycler adapter. The init block registers the
 * delegates that draw these rows. Callers supply an AdapterModel to render, which reads the order
 * and the optional displayed delivery and appends rows in a fixed order: status banner, step
 * tracker, delivery note, recurring banner, per-delivery summaries, address and instructions,
 * pickup rows, delivery time, return details, item summary, payment and receipt lines, callout,
 * footer buttons and a bottom spacer. Local helpers keep a single separator between blocks, and
 * the diff manager then applies the new list against the adapter's current items.
 */
package com.instacart.client.receipt.orderdelivery

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.instacart.client.api.ICLatLng
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.api.pickup.status.ICPickupStatusSection
import com.instacart.client.api.retailer.v2.ICWarehouseServices
import com.instacart.client.api.shopper.ICShopper
import com.instacart.client.browse.orders.ICDeliveryStatus
import com.instacart.client.callout.ICCalloutAdapterDelegate
import com.instacart.client.callout.ICCalloutRenderModel
import com.instacart.client.callout.ICCalloutView
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.features.order.ICAddressInstructionRenderModel
import com.instacart.client.core.features.order.delegate.ICDeliveryTimeAdapterDelegate
import com.instacart.client.core.features.order.delegate.ICPaymentMethodAdapterDelegate
import com.instacart.client.core.features.order.delegate.ICShippingTimeAdapterDelegate
import com.instacart.client.core.features.order.model.ICItemThumbModel
import com.instacart.client.core.features.order.model.ICPaymentMethodModel
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.ICActionable
import com.instacart.client.logging.ICLog
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.pickup.delegate.section.ICPickupStatusSectionRenderModel
import com.instacart.client.pickup.delegate.section.ICPickupStatusSectionStackedDelegate
import com.instacart.client.receipt.ICReceiptService
import com.instacart.client.receipt.model.ICDeliveryMessageRenderModelGenerator
import com.instacart.client.receipt.model.ICReceiptTotalRowRenderModel
import com.instacart.client.receipt.orderdelivery.delegates.ICAddressInstructionAdapterDelegate
import com.instacart.client.receipt.orderdelivery.delegates.ICAuthorizationRowDelegate
import com.instacart.client.receipt.orderdelivery.delegates.ICDeliveryInstructionsDelegate
import com.instacart.client.receipt.orderdelivery.delegates.ICFooterButtonAdapterDelegate
import com.instacart.client.receipt.orderdelivery.delegates.ICOrderStatusAdapterDelegate
import com.instacart.client.receipt.orderdelivery.delegates.ICOrderStatusHeaderLargeAdapterDelegate
import com.instacart.client.receipt.orderdelivery.delegates.ICOrderStatusMessageAdapterDelegate
import com.instacart.client.receipt.orderdelivery.delegates.ICOrderStatusUnattendedAdapterDelegate
import com.instacart.client.receipt.orderdelivery.delegates.ICSecondaryButtonAdapterDelegate
import com.instacart.client.receipt.orderdelivery.delegates.ICSeparatorAdapterDelegate
import com.instacart.client.receipt.orderdelivery.deliverystep.ICDeliveryStepAdapterDelegate
import com.instacart.client.receipt.orderdelivery.deliverystep.ICDeliveryStepFactory
import com.instacart.client.receipt.orderdelivery.deliverystep.ICDeliveryStepView
import com.instacart.client.receipt.orderdelivery.deliverystep.ICShopperLocationPresenter
import com.instacart.client.receipt.orderdelivery.model.ICDeliveryInstructionsRenderModelGenerator
import com.instacart.client.receipt.orderdelivery.model.ICDeliveryReturnDetailsRowRenderModelGenerator
import com.instacart.client.receipt.orderdelivery.model.ICDeliveryStepModel
import com.instacart.client.receipt.orderdelivery.model.ICDeliveryTimeRenderModelGenerator
import com.instacart.client.receipt.orderdelivery.model.ICFooterButtonModelFactory
import com.instacart.client.receipt.orderdelivery.model.ICSeparatorModel
import com.instacart.client.receipt.orderdelivery.summary.ICDeliverySummaryAdapterDelegate
import com.instacart.client.receipt.orderdelivery.summary.ICDeliverySummaryFactory
import com.instacart.client.receipt.orderdelivery.total.ICTotalAdapterDelegate
import com.instacart.client.ui.ICDisplays
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer
import com.instacart.library.util.ILT
import com.instacart.snacks.utils.SnacksUtils
import javax.inject.Provider

/**
 * Adapter for the order delivery screen: the constructor values feed the delegates and factories
 * built below, and render is the only entry that replaces the shown rows, each call building a
 * whole new list from the given model.
 */
class ICOrderDeliveryAdapter(
    val shopperLocationPresenter: Provider<ICShopperLocationPresenter>,
    val receiptService: ICReceiptService,
    val resourceLocator: ICResourceLocator,
    val activity: Activity
) : ICSimpleDelegatingAdapter() {

    /**
     * Differ table for applyChanges, built as a map turned into a list of class-to-differ pairs;
     * it holds one entry, mapping ICIdentifiable to ICIdentifiableDiffer.
     */
    val diffManager = ICTypedDiffManager(
        ArrayMap<Class<*>, ICIdentifiableDiffer>().apply { put(ICIdentifiable::class.java, ICIdentifiableDiffer) }.toList()
    )
    /**
     * 16dp in pixels, the base spacing unit for separators in render: halved around the recurring
     * banner, used whole between blocks, and doubled for the minimum footer spacer.
     */
    val defaultSeparatorHeight = SnacksUtils.dpToPx(16, activity).toFloat()
    /**
     * Built once and reused on every render; gets the same receiptService as the delivery summary
     * factory.
     */
    val buttonModelFactory = ICFooterButtonModelFactory(resourceLocator, receiptService)
    /**
     * Builds the delivery summary rows, both the per-delivery rows of a multi-delivery order and
     * the single summary of the displayed delivery.
     */
    val deliverySummaryFactory = ICDeliverySummaryFactory(activity, receiptService)

    /**
     * Registers the delegates for the row types that render emits; the style for callout rows is
     * computed here, once, from the activity's resources.
     */
    init {
        registerDelegate(ICAddressInstructionAdapterDelegate())
        registerDelegate(ICAuthorizationRowDelegate())
        // Horizontal margin comes from the keyline dimension and vertical margin from 8dp, so
        // callouts get symmetric left/right and top/bottom padding.
        val margin = activity.resources.getDimension(R.dimen.il__displays_keyline_1).toInt()
        val verticalMargin = SnacksUtils.dpToPx(8, activity)
        val calloutMargins = Rect(margin, verticalMargin, margin, verticalMargin)
        // Callout width is the receipt card width less a margin on each side, e.g. a 400px card
        // with a 16px keyline gives 368px.
        val calloutWidth = ICDisplays.getHackedDimension(activity.resources, R.dimen.ic__displays_width_receiptcard, true) - (margin * 2)
        val calloutRenderConfig = ICCalloutView.Style(R.color.ic__background, calloutWidth, ImageView.ScaleType.FIT_XY, calloutMargins)
        // One callout delegate serves both the recurring order banner and the content callout, as
        // both are added as ICCalloutRenderModel.
        registerDelegate(ICCalloutAdapterDelegate.ForCallout(calloutRenderConfig))
        registerDelegate(ICDeliveryTimeAdapterDelegate())
        registerDelegate(ICDeliveryStepAdapterDelegate(shopperLocationPresenter))
        registerDelegate(ICDeliverySummaryAdapterDelegate())
        // Footer button delegate registered with isPositiveFilter set to true; the next line
        // registers a second one with it set to false.
        registerDelegate(ICFooterButtonAdapterDelegate(isPositiveFilter = true))
        registerDelegate(ICFooterButtonAdapterDelegate(isPositiveFilter = false))
        // The receipt offers no payment edit here, so a no-op listener is handed in.
        registerDelegate(ICPaymentMethodAdapterDelegate(object : ICPaymentMethodAdapterDelegate.Listener {
            override fun onEditPaymentMethodSelected() = Unit
        }))
        registerDelegate(ICOrderStatusAdapterDelegate())
        registerDelegate(ICSeparatorAdapterDelegate())
        registerDelegate(ICTotalAdapterDelegate())
        registerDelegate(ICOrderStatusUnattendedAdapterDelegate())
        registerDelegate(ICOrderStatusMessageAdapterDelegate())
        registerDelegate(ICOrderStatusHeaderLargeAdapterDelegate())
        registerDelegate(ICDeliveryInstructionsDelegate())
        registerDelegate(ICSecondaryButtonAdapterDelegate())
        registerDelegate(ICPickupStatusSectionStackedDelegate())
        registerDelegate(ICShippingTimeAdapterDelegate())
    }

    /**
     * Input to render; the render lambda destructures it by position, so reordering these fields
     * silently rebinds the names used there.
     */
    data class AdapterModel(
        val renderModel: ICOrderDeliveryRenderModel,
        val footerHeight: Float,
        val hideCancelButton: Boolean,
        val listener: Listener
    )

    /**
     * Builds the rows top to bottom into items, so the order of the blocks below is the order on
     * screen; each block checks its own condition, and most need displayedDelivery to be non-null.
     */
    val render: Renderer<AdapterModel> = Renderer { (renderModel, footerHeight, hideCancelButton, listener) ->
        val content = renderModel.content.contentOrNull()!!
        val order = content.order
        val displayedDelivery = content.displayedDelivery
        /**
         * Decides later whether the address row gets its instructions flag or a separate delivery
         * instructions row is added instead.
         */
        val hasUnattendedDeliveryOption = order.deliveryInstructions.unattendedDeliveryOptInAllowed
        val items = mutableListOf<Any>()
        /**
         * Keeps at most one separator at the end of the list: a trailing separator is dropped
         * before the new one is added, e.g. [summary, Sep(16)] with Sep(8) becomes [summary,
         * Sep(8)]; on an empty list the model is simply added.
         */
        fun MutableList<Any>.addOrReplaceLastSeparator(model: ICSeparatorModel) {
            if (isEmpty()) {
                add(model)
            } else {
                if (this[lastIndex] is ICSeparatorModel) {
                    removeAt(lastIndex)
                }
                add(model)
            }
        }

        /**
         * True only for a pickup delivery that is not canceled, staged or completed; a null
         * displayed delivery gives false. It decides the pickup info link and a separator flag
         * further down.
         */
        fun showPickupStatusLink(content: ICOrderDeliveryContentRenderModel): Boolean {
            val delivery = content.displayedDelivery
            return delivery != null && delivery.isPickup && !delivery.isCanceled && !delivery.isDeliveryStaged && !delivery.isCompleted
        }

        // Show the order status banner for single delivery orders
        // or when a delivery has not yet been selected
        if (order.isSingleDeliveryOrder || displayedDelivery == null) {
            // Not completed: a standby header, an order-received row, or no banner. Completed: a
            // banner built from the first delivery. Null means no banner row.
            val orderStatusModels: Any? = if (!order.isCompleted) {
                // Looks at every delivery of the order, not only the displayed one, and takes the
                // first that is on standby.
                val standbyDelivery = order.orderDeliveries.firstOrNull { it.isStandby }
                if (standbyDelivery != null) {
                    val description = SpannableStringBuilder()
                    description.append(activity.getString(R.string.ic__receipt_text_order_standby_explanation_1))
                    // Pads the window end with a space on each side so it sits apart from the
                    // surrounding text; a null end leaves just the two spaces.
                    val timeWithPadding = " ${standbyDelivery.standByWindowEnd ?: ""} "
                    description.append(timeWithPadding)
                    // Bolds only the padded time: for " 5pm " (length 5) the span runs from
                    // length-5 to length. Exclusive at the end, so the second explanation appended
                    // next stays regular.
                    description.setSpan(
                        ICSpan(ICSpanStyle(typeface = ICContexts.getFontCompat(activity, R.font.ds_bold))),
                        description.length - timeWithPadding.length,
                        description.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    description.append(activity.getString(R.string.ic__receipt_text_order_standby_explanation_2))

                    // The builder is copied into a SpannedString so the row keeps a fixed copy of
                    // the styled message.
                    ICOrderStatusHeaderLargeAdapterDelegate.RenderModel(
                        title = activity.getString(R.string.ic__receipt_text_order_standby),
                        message = SpannedString(description),
                        imageResource = R.drawable.ic__receipt_standby
                    )
                } else if (order.isItemsEditableBasedOnDeliveries || (displayedDelivery != null && !displayedDelivery.isCanceled && displayedDelivery.shippingInformation != null)) {
                    // Shipment orders get an empty explanation under the order received header;
                    // other orders get the received explanation text.
                    val description = if (order.isShipmentOrderBasedOnDeliveries) "" else {
                        activity.getString(R.string.ic__receipt_text_order_received_explanation)
                    }
                    ICOrderStatusAdapterDelegate.RenderModel(
                        imageResourceId = R.drawable.ic__receipt_ic_order_received,
                        header = activity.getString(R.string.ic__receipt_text_order_received),
                        explanation = description
                    )
                } else {
                    null
                }
            } else {
                // Completed orders take their banner from the first delivery only, even when the
                // order has several.
                val firstDelivery = order.orderDeliveries.firstOrNull()
                if (firstDelivery == null) {
                    // A completed order with no deliveries is logged and shows no banner rather
                    // than failing.
                    ICLog.e("null delivery for completed order $order")
                    null
                } else {
                    // Unattended deliveries show the delivery photo row when a photo URL is
                    // present; an empty URL falls back to the large header with the unattended
                    // image. Both use the same text with driver first name and warehouse name.
                    if (firstDelivery.isUnattended) {
                        val warehouseName = firstDelivery.warehouseName
                        val photoUrl = firstDelivery.deliveryPhotoUrl
                        val unattendedDescription = activity.getString(
                            R.string.ic__receipt_text_order_completed_unattended_explanation,
                            firstDelivery.driver.firstName,
                            warehouseName
                        )

                        if (photoUrl.isNotEmpty()) {
                            ICOrderStatusUnattendedAdapterDelegate.RenderModel(
                                imageUrl = photoUrl,
                                deliveryMsg = unattendedDescription
                            )
                        } else {
                            ICOrderStatusHeaderLargeAdapterDelegate.RenderModel(
                                title = activity.getString(R.string.ic__receipt_text_order_completed),
                                message = unattendedDescription,
                                imageResource = R.drawable.ic__receipt_ic_order_complete_unattended
                            )
                        }
                    } else {
                        // Styling comes from the DI graph to put the brand name into the completed
                        // explanation.
                        val styling: ICAppStylingConfig = ICAndroidDi.getDependency(activity, ICAppStylingConfig::class)
                        ICOrderStatusHeaderLargeAdapterDelegate.RenderModel(
                            title = activity.getString(R.string.ic__receipt_text_order_completed),
                            message = activity.getString(R.string.ic__receipt_text_order_completed_explanation, styling.brandName)
                        )
                    }
                }
            }

            // Only a non-null banner becomes a row; an incomplete order that matches no branch
            // adds nothing.
            if (orderStatusModels != null) {
                items.add(orderStatusModels)
            }
        }

        // Render step tracking when a delivery is displayed
        if (displayedDelivery != null) {
            // A new factory per render, bound to this render's listener; the step actions below
            // call back through factory.mListener.
            val factory = ICDeliveryStepFactory(activity, listener)
            // Shopper text from the receipt service, used in the order changes and staged
            // explanations.
            val shopper = receiptService.getShopper(displayedDelivery)
            // The profile behind that name, for its avatar: the in-store shopper, else the driver.
            val shopperProfile = displayedDelivery.inStoreShopper.takeIf { it.firstName.isNotEmpty() } ?: displayedDelivery.driver
            // If the user can be contacted while the delivery is being shopped by a shopper
            val canContact = content.isUserContactable
            // Deliveries with shipping information get no step tracker; otherwise the step list
            // follows the delivery status, and statuses not listed give no steps.
            val stepModels: List<ICDeliveryStepModel> = if (displayedDelivery.shippingInformation != null) {
                emptyList()
            } else {
                // SHOPPING, PENDING_ORDER_CHANGES and UNREAD_CHAT_MESSAGE share one four-step list
                // with shopping started; ON_THE_WAY has shopping and staged completed and
                // delivering started; DONE_SHOPPING depends on whether the delivery is a pickup.
                when (ICDeliveryStatus.getDeliveryStatus(displayedDelivery)) {
                    ICDeliveryStatus.SHOPPING,
                    ICDeliveryStatus.PENDING_ORDER_CHANGES,
                    ICDeliveryStatus.UNREAD_CHAT_MESSAGE -> {
                        // The third step depends on whether the delivery is a pickup
                        val lastTitle = if (displayedDelivery.isPickup) R.string.ic__receipt_text_delivery_step_ready_for_pickup else R.string.ic__receipt_text_delivery_step_delivering

                        // Exactly one of the two descriptions is set, chosen in order: pending
                        // changes first, then contactable, then the no-contact text. E.g. 3
                        // pending changes give an order changes description with count 3 and a
                        // null simple description.
                        val changesPendingCount = displayedDelivery.orderItemChangesPendingCount
                        val description: ICDeliveryStepModel.SimpleDescription?
                        val orderChangesDescription: ICDeliveryStepModel.OrderChangesDescription?
                        when {
                            // With changes pending, the shopping step shows a review changes
                            // action and the count instead of the avatar description.
                            changesPendingCount > 0 -> {
                                description = null
                                orderChangesDescription = ICDeliveryStepModel.OrderChangesDescription(
                                    ICActionable(activity.getString(R.string.ic__receipt_button_review_changes)) {
                                        factory.mListener.onReviewChangesSelected(displayedDelivery, order)
                                    },
                                    activity.getString(R.string.ic__receipt_text_shopping_order_changes_explanation, shopper),
                                    changesPendingCount
                                )
                            }
                            // A contactable user gets the avatar, the contact explanation and a
                            // see shopped items action.
                            canContact -> {
                                orderChangesDescription = null
                                description = ICDeliveryStepModel.SimpleDescription.create(
                                    shopperProfile.getAvatarURL(),
                                    activity.getString(R.string.ic__receipt_text_shopping_contact_explanation),
                                    ICActionable(activity.getString(R.string.ic__receipt_button_see_shopped_items)) {
                                        factory.mListener.onViewShoppedItems(displayedDelivery, order)
                                    }
                                )
                            }
                            else -> {
                                orderChangesDescription = null
                                description = ICDeliveryStepModel.SimpleDescription.create(
                                    shopperProfile.getAvatarURL(),
                                    activity.getString(R.string.ic__receipt_text_shopping_nocontact_explanation),
                                    ICActionable(activity.getString(R.string.ic__receipt_button_changesettings)) {
                                        factory.mListener.onChangeNotificationSettingsSelected()
                                    }
                                )
                            }
                        }

                        // The shopping step's subtitle fills shopped and total item counts (e.g. 5
                        // and 12); the three steps after it stay inactive, and the third title is
                        // the pickup or delivering title chosen above.
                        listOf(
                            ICDeliveryStepModel(
                                R.drawable.ic__receipt_ic_shopping,
                                activity.getString(R.string.ic__receipt_text_item_progress, displayedDelivery.orderItemsShoppedCount, displayedDelivery.orderItemsCount),
                                activity.getString(R.string.ic__receipt_text_delivery_step_shopping),
                                orderChangesDescription,
                                order,
                                displayedDelivery,
                                null,
                                null,
                                description,
                                ICDeliveryStepModel.StepProgress.STARTED,
                                true,
                                false,
                                false,
                                factory.mListener
                            ),
                            factory.getSimpleStep(order, displayedDelivery, R.string.ic__receipt_text_delivery_step_staged, ICDeliveryStepModel.StepProgress.INACTIVE, false, false),
                            factory.getSimpleStep(order, displayedDelivery, lastTitle, ICDeliveryStepModel.StepProgress.INACTIVE, false, false),
                            factory.getSimpleStep(order, displayedDelivery, R.string.ic__receipt_text_delivery_step_complete, ICDeliveryStepModel.StepProgress.INACTIVE, false, true)
                        )
                    }
                    ICDeliveryStatus.ON_THE_WAY -> {
                        // The driver value is what feeds the avatar and name in the delivering
                        // step; the text below checks the first name before using it.
                        val driver = ILT.ifNull(displayedDelivery.driver, ICShopper.EMPTY)
                        listOf(
                            factory.getSimpleStep(
                                order,
                                displayedDelivery,
                                R.string.ic__receipt_text_delivery_step_shopping,
                                ICDeliveryStepModel.StepProgress.COMPLETED,
                                true,
                                false
                            ),
                            factory.getSimpleStep(
                                order,
                                displayedDelivery,
                                R.string.ic__receipt_text_delivery_step_staged,
                                ICDeliveryStepModel.StepProgress.COMPLETED,
                                false,
                                false
                            ),
                            ICDeliveryStepModel(
                                null,
                                null,
                                activity.getString(R.string.ic__receipt_text_delivery_step_delivering),
                                null,
                                order,
                                displayedDelivery,
                                null,
                                true,
                                ICDeliveryStepModel.SimpleDescription.create(
                                    driver.getAvatarURL(),
                                    if (!ILT.isEmpty(driver.firstName)) {
                                        // A driver with a first name gets the named explanation;
                                        // an empty name gives the no-driver text.
                                        activity.getString(R.string.ic__receipt_text_delivering_explanation, driver.firstName)
                                    } else {
                                        activity.getString(R.string.ic__receipt_text_delivering_nodriver)
                                    },
                                    null
                                ),
                                ICDeliveryStepModel.StepProgress.STARTED,
                                false,
                                false,
                                displayedDelivery.contactless,
                                factory.mListener
                            ),
                            factory.getSimpleStep(
                                order,
                                displayedDelivery,
                                R.string.ic__receipt_text_delivery_step_complete,
                                ICDeliveryStepModel.StepProgress.INACTIVE,
                                false,
                                true
                            )
                        )
                    }
                    // Shopping is done: pickups show ready for pickup as the current step, and
                    // other deliveries show staged as current with delivering and complete still
                    // inactive.
                    ICDeliveryStatus.DONE_SHOPPING -> {
                        // Pickup branch: the ready for pickup step gets a map only when
                        // pickupLatLon is present, the pickup street address as its text, and an
                        // instructions action only when curbsidePath is not empty.
                        if (displayedDelivery.isPickup) {
                            listOf(
                                factory.getSimpleStep(
                                    order,
                                    displayedDelivery,
                                    R.string.ic__receipt_text_delivery_step_shopping,
                                    ICDeliveryStepModel.StepProgress.COMPLETED,
                                    true,
                                    false
                                ),
                                factory.getSimpleStep(
                                    order,
                                    displayedDelivery,
                                    R.string.ic__receipt_text_delivery_step_staged,
                                    ICDeliveryStepModel.StepProgress.COMPLETED,
                                    false,
                                    false
                                ),
                                ICDeliveryStepModel(
                                    null,
                                    null,
                                    activity.getString(R.string.ic__receipt_text_delivery_step_ready_for_pickup),
                                    null,
                                    order,
                                    displayedDelivery,
                                    displayedDelivery.pickupLatLon?.let { pickupLatLon ->
                                        ICDeliveryStepModel.Map.create(
                                            ICLatLng(
                                                pickupLatLon.latitude,
                                                pickupLatLon.longitude
                                            ),
                                            false,
                                            false
                                        )
                                    },
                                    null,
                                    ICDeliveryStepModel.SimpleDescription.create(
                                        null,
                                        displayedDelivery.pickupStreetAddress,
                                        if (!ILT.isEmpty(displayedDelivery.curbsidePath)) {
                                            ICActionable(activity.getString(R.string.ic__receipt_text_pickup_view_instructions)) {
                                                // Passes the curbside path to the listener to open
                                                // the pickup instructions.
                                                factory.mListener.onShowPickupInstructions(displayedDelivery.curbsidePath)
                                            }
                                        } else {
                                            null
                                        }
                                    ),
                                    ICDeliveryStepModel.StepProgress.STARTED,
                                    false,
                                    false,
                                    false,
                                    factory.mListener
                                ),
                                factory.getSimpleStep(
                                    order,
                                    displayedDelivery,
                                    R.string.ic__receipt_text_delivery_step_complete,
                                    ICDeliveryStepModel.StepProgress.INACTIVE,
                                    false,
                                    true
                                )
                            )
                        } else {
                            // Non-pickup branch: the staged step is the current one, with the
                            // staged explanation naming the shopper.
                            listOf(
                                factory.getSimpleStep(
                                    order,
                                    displayedDelivery,
                                    R.string.ic__receipt_text_delivery_step_shopping,
                                    ICDeliveryStepModel.StepProgress.COMPLETED,
                                    true,
                                    false
                                ),
                                ICDeliveryStepModel(
                                    R.drawable.ic__receipt_ic_staged,
                                    null,
                                    activity.getString(R.string.ic__receipt_text_delivery_step_staged),
                                    null,
                                    order,
                                    displayedDelivery,
                                    null,
                                    null,
                                    ICDeliveryStepModel.SimpleDescription.create(
                                        null,
                                        activity.getString(R.string.ic__receipt_text_staged_explanation, shopper),
                                        null
                                    ),
                                    ICDeliveryStepModel.StepProgress.STARTED,
                                    false,
                                    false,
                                    false,
                                    factory.mListener
                                ),
                                factory.getSimpleStep(
                                    order,
                                    displayedDelivery,
                                    R.string.ic__receipt_text_delivery_step_delivering,
                                    ICDeliveryStepModel.StepProgress.INACTIVE,
                                    false,
                                    false
                                ),
                                factory.getSimpleStep(
                                    order,
                                    displayedDelivery,
                                    R.string.ic__receipt_text_delivery_step_complete,
                                    ICDeliveryStepModel.StepProgress.INACTIVE,
                                    false,
                                    true
                                )
                            )
                        }
                    }
                    else -> emptyList()
                }
            }

            // Adds nothing when the list is empty (shipments or unlisted statuses).
            items.addAll(stepModels)
        }

        val orderDeliveries = order.orderDeliveries

        // If no delivery is selected and exactly one delivery has a status message,
        // show the message of that delivery
        var orderDeliveryToShowNoteToCustomerFor: ICOrderDelivery? = displayedDelivery

        /**
         * The displayed delivery's note wins even when it has none. With no displayed delivery, a
         * note shows only if exactly one delivery has a message: two deliveries with messages give
         * no note, as does none.
         */
        if (orderDeliveryToShowNoteToCustomerFor == null) {
            val deliveryNotes = orderDeliveries.filter { it.orderStatusMessage != null }

            if (deliveryNotes.size == 1) {
                orderDeliveryToShowNoteToCustomerFor = deliveryNotes.first()
            }
        }

        orderDeliveryToShowNoteToCustomerFor?.let { orderDelivery ->
            orderDelivery.orderStatusMessage?.let { statusMessage ->
                val deliveryMessageRenderModel = ICDeliveryMessageRenderModelGenerator.toRenderModel(
                    id = orderDelivery.id,
                    message = statusMessage
                ) {
                    // Tapping the note opens that delivery's details.
                    listener.onViewDeliveryDetailsSelected(orderDelivery, order)
                }
                // The generator may return null, in which case no note row is added.
                deliveryMessageRenderModel?.let {
                    items.add(deliveryMessageRenderModel)
                }
            }
        }

        /**
         * Only the first non-null banner across all deliveries is shown; others are ignored.
         */
        val recurringOrderBanner = orderDeliveries
            .mapNotNull { it.recurringOrderBanner }
            .firstOrNull()

        if (recurringOrderBanner != null) {
            // Half-height separators wrap the banner, e.g. 16dp becomes 8dp above and below; the
            // first also replaces any separator the previous block left at the end.
            items.addOrReplaceLastSeparator(ICSeparatorModel(defaultSeparatorHeight / 2, false, true))
            items.add(
                ICCalloutRenderModel(
                    callout = recurringOrderBanner,
                    onClick = listener::onCalloutDeeplinkSelected,
                )
            )
            items.addOrReplaceLastSeparator(ICSeparatorModel(defaultSeparatorHeight / 2, true, false))
        }

        // Render delivery summary for multiple delivery order when a delivery has not yet been selected
        val shouldDisplayAllDeliveries = !order.isSingleDeliveryOrder && displayedDelivery == null
        /**
         * Multi-delivery orders with nothing selected list a summary per delivery;
         * hideBottomBorder is set on every row but the last, so with three deliveries rows 0 and 1
         * hide it and row 2 keeps it.
         */
        if (shouldDisplayAllDeliveries) {
            orderDeliveries.forEachIndexed { index, delivery ->
                items.add(
                    deliverySummaryFactory.getModel(
                        order = order,
                        orderDelivery = delivery,
                        showMultipleDeliveryHeader = true,
                        hideBottomBorder = index != orderDeliveries.lastIndex,
                        listener = object : ICDeliverySummaryAdapterDelegate.Listener {
                            override fun onViewDeliveryDetailsSelected(orderDelivery: ICOrderDelivery, order: ICOrder) {
                                listener.onViewDeliveryDetailsSelected(orderDelivery, order)
                            }

                            override fun onViewItemDetailsSelected(model: ICItemThumbModel, view: ImageView, isEditable: Boolean) {
                                // Summary item taps are forwarded with the order item and a fixed
                                // source tag.
                                listener.onViewItemDetailsSelected(model.orderItem, view, isEditable, "order_status.order_item_click")
                            }

                            override fun onViewRetailerItemsSelected(retailerId: String?) {
                                // first throws NoSuchElementException when no delivery has a
                                // warehouseId equal to retailerId; the match's first component is
                                // passed on as the delivery id.
                                val (deliveryId) = order.orderDeliveries
                                    .first { it.warehouseId == retailerId }
                                listener.onViewDeliveryItemsSelected(deliveryId)
                            }
                        }
                    )
                )
            }
        }

        /**
         * The address row is for orders that are not pickup-only and only when a delivery is
         * shown; its flag is true only when there is no unattended option and the delivery is not
         * shipped.
         */
        if (ICWarehouseServices.PICKUP_ONLY != order.orderServiceType && displayedDelivery != null) {
            items.add(
                ICAddressInstructionRenderModel(
                    "address instructions " + order.id,
                    order,
                    displayedDelivery,
                    !hasUnattendedDeliveryOption && displayedDelivery.shippingInformation == null,
                    renderModel.addressRowListener
                )
            )
            // With the unattended option allowed, a separate delivery instructions row follows the
            // address row.
            if (hasUnattendedDeliveryOption) {
                items.add(ICDeliveryInstructionsRenderModelGenerator.toRenderModel(renderModel, activity, order))
            }
        }

        // Show pickup link to details page if necessary
        if (displayedDelivery != null && showPickupStatusLink(content)) {
            // A full-height spacer sits above the pickup info link.
            items.add(ICSeparatorModel(defaultSeparatorHeight, false, false))

            val pickupLinkTitle: String = activity.getString(R.string.ic__pickup_view_pickup_info)
            items.add(
                ICSecondaryButtonAdapterDelegate.RenderModel(
                    id = "view pickup info",
                    label = pickupLinkTitle,
                    onTap = { listener.onShowPickupInstructions(displayedDelivery.curbsidePath) }
                )
            )
        }

        if (displayedDelivery != null) {
            // The generator may return several time rows, all appended in its order.
            val scheduledTimeRenderModels = ICDeliveryTimeRenderModelGenerator.toRenderModel(
                activity,
                order,
                displayedDelivery,
                receiptService,
                listener
            )
            items.addAll(scheduledTimeRenderModels)
        }

        if (displayedDelivery != null) {
            // Ask for location permission for curbside pickups
            val pickupDelivery: ICOrderDelivery? = content.displayedDelivery
            // Only curbside pickups lacking fine location permission get the prompt; the check
            // runs on every render, so the prompt drops out once permission is granted.
            if (pickupDelivery != null &&
                pickupDelivery.isPickup &&
                pickupDelivery.isCurbside &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                // 16dp spacers on each side of the prompt, the same size as
                // defaultSeparatorHeight.
                val defaultSpan = SnacksUtils.dpToPx(16, activity).toFloat()
                items.add(ICSeparatorModel(defaultSpan, false, false))

                items.add(
                    ICPickupStatusSectionRenderModel.from(
                        id = "pickup location permission",
                        // Stacked, so the registered ICPickupStatusSectionStackedDelegate shows it.
                        section = ICPickupStatusSection(
                            sectionType = ICPickupStatusSection.TYPE_STACKED,
                            header = activity.getString(R.string.ic__pickup_wait_less),
                            subheader = activity.getString(R.string.ic__pickup_tell_us_on_your_way),
                            action = ICTypedAction(
                                "flat",
                                ICLabelledAction(
                                    label = activity.getString(R.string.ic__pickup_enable_location),
                                    action = ICAction.create("navigate_to_location_permission")
                                )
                            )
                        ),
                        onAction = { listener.onShowPickupLocationPermissions(displayedDelivery.uuid) }
                    )
                )
                val defaultSpan2 = SnacksUtils.dpToPx(16, activity).toFloat()
                items.add(ICSeparatorModel(defaultSpan2, true, false))
            }
        }
        if (displayedDelivery != null) {
            val returnDetails = displayedDelivery.returnDetails
            // Return rows appear only when the displayed delivery has return details.
            if (returnDetails != null) {
                val returnDetailsModels =
                    ICDeliveryReturnDetailsRowRenderModelGenerator.toRenderModel(
                        activity,
                        displayedDelivery,
                        returnDetails,
                        listener
                    )
                items.addAll(returnDetailsModels)
            }
        }

        /**
         * The item summary of the displayed delivery needs at least one item; its leading
         * separator takes its third flag as the opposite of the pickup link check.
         */
        if (displayedDelivery != null && displayedDelivery.orderItemsCount > 0) {
            items.add(ICSeparatorModel(defaultSeparatorHeight, true, !showPickupStatusLink(content)))
            items.add(
                deliverySummaryFactory.getModel(
                    order = order,
                    orderDelivery = displayedDelivery,
                    showMultipleDeliveryHeader = false,
                    hideBottomBorder = false,
                    listener = object : ICDeliverySummaryAdapterDelegate.Listener {
                        override fun onViewDeliveryDetailsSelected(orderDelivery: ICOrderDelivery, order: ICOrder) {
                            listener.onViewDeliveryDetailsSelected(orderDelivery, order)
                        }

                        override fun onViewItemDetailsSelected(model: ICItemThumbModel, view: ImageView, isEditable: Boolean) {
                            listener.onViewItemDetailsSelected(model.orderItem, view, isEditable, "order_status.order_item_click")
                        }

                        // Same lookup as in the multi-delivery listener: first throws when no
                        // delivery matches the retailer id.
                        override fun onViewRetailerItemsSelected(retailerId: String?) {
                            val (deliveryId) = order.orderDeliveries.first { it.warehouseId == retailerId }
                            listener.onViewDeliveryItemsSelected(deliveryId)
                        }
                    }
                )
            )
        }

        /**
         * Closes the delivery section, replacing any separator a previous block left at the end.
         */
        items.addOrReplaceLastSeparator(ICSeparatorModel(defaultSeparatorHeight, true, true))

        // Show payment details and receipt for single delivery orders
        // or when no individual delivery is selected
        if (displayedDelivery == null || order.isSingleDeliveryOrder) {
            // Payment method
            if (order.creditCard.isNotEmpty()) {
                // The payment row is added only for a non-empty card value.
                items.add(
                    ICPaymentMethodModel.create(activity, order.creditCard)
                )
            }

            // Receipt
            val lines = mutableListOf<Any>()
            // Receipt rows go in this order: order lines tagged "", one total tagged "total", then
            // promotion lines tagged "savings". Null receiptLines gives no rows.
            order.receiptLines?.let {
                it.order.forEach { receiptLine ->
                    lines.add(ICReceiptTotalRowRenderModel(receiptLine, ""))
                }
                val total = it.total
                lines.add(ICReceiptTotalRowRenderModel(total, "total"))
                it.promotion.forEach { receiptLine ->
                    lines.add(ICReceiptTotalRowRenderModel(receiptLine, "savings"))
                }
            }
            items.addAll(lines)

            // Backdrop-colored spacer after the receipt lines.
            items.add(
                ICSeparatorModel(
                    defaultSeparatorHeight,
                    false,
                    false,
                    ContextCompat.getColor(activity, R.color.ic__backdrop)
                )
            )

            // Credit note
            order.creditChargeNote.takeIf { it.isNotEmpty() }?.let {
                // The credit note row appears only when creditChargeNote is non-empty.
                val authorizationRowModel = ICAuthorizationRowDelegate.RenderModel(it)
                items.add(authorizationRowModel)
            }

            // With no credit note this replaces the identical backdrop spacer just added; with a
            // note it closes the note, so one backdrop spacer ends the block either way.
            items.addOrReplaceLastSeparator(
                ICSeparatorModel(defaultSeparatorHeight, false, false, ContextCompat.getColor(activity, R.color.ic__backdrop))
            )
        }

        /**
         * Always replaces whatever separator ends the list, including the backdrop spacer above,
         * so the payment block's spacer never reaches the screen as the last row.
         */
        items.addOrReplaceLastSeparator(ICSeparatorModel(defaultSeparatorHeight, false, true))

        /**
         * The content callout, if any, goes just above the footer buttons and uses the same
         * deeplink callback as the recurring banner.
         */
        content.callout?.let {
            val model = ICCalloutRenderModel(callout = it, onClick = listener::onCalloutDeeplinkSelected)
            items.add(model)
        }

        /**
         * Footer buttons come from the factory; chat is made primary whenever a footer button type
         * is set.
         */
        items.addAll(
            buttonModelFactory.getModels(
                order = order,
                delivery = displayedDelivery,
                listener = listener,
                cancelListener = renderModel.cancelListener,
                manageOrderListener = renderModel.manageOrderListener,
                viewHelpListener = renderModel.viewHelpListener,
                hideCancel = hideCancelButton,
                isChatPrimary = content.footerButtonType != null
            )
        )

        /**
         * The bottom spacer is at least twice the base spacing, e.g. base 42px with footerHeight
         * 120px gives 120, and footerHeight 0 gives 84.
         */
        val footerSpan = (defaultSeparatorHeight * 2).coerceAtLeast(footerHeight)
        items.add(ICSeparatorModel(footerSpan, false, false))

        /**
         * Logs identity hashes of the new list and the adapter's current items, only on API levels
         * above Q.
         */
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            ICLog.d("Applying changes with new items ${System.identityHashCode(items)} and current items ${System.identityHashCode(this.items)}")
        }

        /**
         * Diffs the new list against the shown one with move detection off, then updates the
         * adapter.
         */
        diffManager.applyChanges(this@ICOrderDeliveryAdapter, items, detectMoves = false)
    }

    @Keep
    interface Listener : ICDeliveryStepFactory.Listener,
        ICDeliveryStepView.Listener,
        ICDeliverySummaryFactory.Listener,
        ICFooterButtonModelFactory.Listener {
        fun orderId(orderId: String)
        fun deliveryId(deliveryId: String)
        fun onViewDeliveryItemsSelected(deliveryId: String)
        /**
         * Called from both summary listeners with the source tag "order_status.order_item_click".
         */
        fun onViewItemDetailsSelected(orderItem: ICOrderItem, imageView: ImageView, editable: Boolean, source: String)
        fun onReceiptDeliveryTimeSelected(delivery: ICOrderDelivery, order: ICOrder)
        fun openUrl(url: String)
        fun onCalloutDeeplinkSelected(deeplink: String)
        /**
         * Declared again here as an override of a member from one of the parent listeners.
         */
        override fun onAddAllToCartSelected(orderUuid: String, deliveryUuid: String?)
        fun onAddToOrderInProgressSelected(payload: ICOrderAddToOrderPayload)
        /**
         * Receives the displayed delivery's uuid from the location permission prompt.
         */
        fun onShowPickupLocationPermissions(uuid: String)
    }
}
