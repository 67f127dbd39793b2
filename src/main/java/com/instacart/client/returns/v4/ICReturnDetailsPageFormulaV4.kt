/*
 * Builds the return details page as one flat list of row render models and a footer state, in a
 * single stateless evaluation from the current input. evaluate appends sections in a fixed order:
 * header, optional disclaimer, instructions, barcode, closest-store map, selected items, policy,
 * secondary buttons, and finally the footer spacer. The inner fragment classes each turn one
 * layout block into rows; they are inner so they can reach the class's address helpers, resource
 * locator and actionForVariant. Every tap handler comes from the Functions bundle in Input, and
 * actionForVariant wraps buttons and the footer so tracking runs before the action.
 */
package com.instacart.client.returns.v4

import androidx.core.text.HtmlCompat
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.barcodebuilder.ICBarcodeEncoding
import com.instacart.client.api.items.ICV3QtyAttributes
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.core.views.util.toV3Image
import com.instacart.client.graphql.core.fragment.Coordinates
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.logging.ICLog
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery
import com.instacart.client.orderreturns.fragment.AddressViewSection
import com.instacart.client.returns.core.ICReturnItemStateChange
import com.instacart.client.returns.core.ICReturnsFooterState
import com.instacart.client.returns.core.delegates.ICReturnsBarcodeImageDelegate
import com.instacart.client.returns.core.delegates.ICReturnsDetailsRowDelegate
import com.instacart.client.returns.core.delegates.ICReturnsItemAdapterDelegate
import com.instacart.client.returns.core.delegates.ICReturnsLocationDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.molecules.Button
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import java.math.BigDecimal
import java.net.URLEncoder

/**
 * Holds no formula state, so the output depends only on Input; layoutAnalytics is used only by the
 * tap wrappers built in actionForVariant.
 */
class ICReturnDetailsPageFormulaV4(
    private val resourceLocator: ICResourceLocator,
    private val layoutAnalytics: ICLayoutAnalytics
) : StatelessFormula<ICReturnDetailsPageFormulaV4.Input, ICReturnsPageRenderModel>() {
    /**
     * returnStateVariant and returnVariant are compared against literal strings ("create", "mvp")
     * to pick the footer and to filter buttons; returnItemStates supplies the selection, quantity
     * and reason for each item.
     */
    data class Input(
        val returnStateVariant: String,
        val returnVariant: String?,
        val returnItemStates: Map<String, ICReturnItemStateChange>,
        val returnDataAndLayout: ICOrderReturnsUseCase.DataAndLayout,
        val functions: Functions
    )

    /**
     * Callbacks supplied by the host; this formula never stores them and only invokes them from
     * tap handlers or policy transitions.
     */
    data class Functions(
        val openReceipt: () -> Unit,
        val contactSupport: () -> Unit,
        val openUrl: (String) -> Unit,
        val openMaps: (ICReturnMapData) -> Unit,
        val navigateToReturn: () -> Unit,
        val close: () -> Unit,
        val onNavigateToStep: (String) -> Unit,
        val cancelReturn: () -> Unit,
        val submitReturn: () -> Unit,
        val openReturnPolicy: (GetOrderDeliveryByIdQuery.ReturnPolicy) -> Unit
    )

    /**
     * Reads both the layout query result and the delivery query result, then appends rows to one
     * list in order, so the order of the blocks below is the order on screen.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICReturnsPageRenderModel> {
        val orderIssuesReturnDetails = input.returnDataAndLayout.returnDetailsLayoutData.viewLayout.orderIssuesReturnDetails
        val deliveryData = input.returnDataAndLayout.orderDeliveryItemsData
        val orderIssuesReturnInfo = deliveryData.orderIssuesReturnInfo
        val delivery = deliveryData.orderDelivery
        /**
         * Typed as Any because it mixes Section, row, spacer, divider, button and delegate render
         * models.
         */
        val items = mutableListOf<Any>()

        // Header
        val headerTitle = orderIssuesReturnDetails.header?.titleString ?: ""
        /**
         * Added even when the header is null, in which case the title falls back to an empty
         * string.
         */
        items.add(
            Section(
                id = headerTitle,
                titleTextStyle = R.style.ds_title_medium,
                title = headerTitle,
                spacing = Section.Spacing.CLASSIC
            )
        )

        // The disclaimer is shown only when a selected item has one of the disclaimer reasons
        val hasDisclaimerSelectedItem = orderIssuesReturnDetails.header?.run {
            // With no disclaimer text the result is false no matter what is selected. With text
            // and a reason list of ["X"], one selected item whose reason value is "X" makes it
            // true; an item with that reason that is not selected does not count.
            if (disclaimerTextString != null) {
                val disclaimerReasons = disclaimerTextReturnReasons.mapNotNull { it?.valueString }
                // selected is compared with == true, so a null selection counts as not selected.
                input.returnItemStates.values.any { it.selected == true && disclaimerReasons.contains(it.reason?.value) }
            } else {
                false
            }
        } ?: false

        /**
         * The divider is added with the disclaimer row, so it appears only when the disclaimer
         * does.
         */
        if (hasDisclaimerSelectedItem) {
            val disclaimerRow = RowBuilder(R.style.ds_body_medium_2, R.style.ds_body_medium_2)
            disclaimerRow.leading(Icon.INFORMATION, null, orderIssuesReturnDetails.header?.disclaimerTextString ?: "", null, null)
            items.add(disclaimerRow.build("disclaimer header"))
            items.add(ICDividerRenderModel.Section())
        }

        /**
         * Feeds both the retailer order number row and the barcode image, which gate on it
         * differently: the row needs only a non-null value, the image also needs it non-blank.
         */
        val barcodeValue = orderIssuesReturnInfo?.barcodeValue
        val retailerNameText = delivery.retailer.name

        // Instructions
        orderIssuesReturnDetails.instructions?.also { details ->
            items.add(
                Section(
                    id = details.titleString,
                    titleTextStyle = R.style.ds_subtitle_large,
                    title = details.titleString,
                    spacing = Section.Spacing.CLASSIC
                )
            )
            // The 8 dp and 24 dp spacers frame the instruction text and are added whenever the
            // instructions block exists, even when the HTML text itself is absent.
            items.add(
                ICSpaceAdapterDelegate.RenderModel(
                    "details info content spacing top",
                    Dimension.Dp(0),
                    Dimension.Dp(8),
                    R.color.ic__transparent
                )
            )
            // The instruction text is HTML and is parsed in legacy mode before display.
            orderIssuesReturnInfo?.viewSection?.returnInstructionsString?.also {
                items.add(ICTextDelegate.RenderModel(text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY), textSizeSp = 15f))
            }
            items.add(
                ICSpaceAdapterDelegate.RenderModel(
                    "details info content spacing bottom",
                    Dimension.Dp(0),
                    Dimension.Dp(24),
                    R.color.ic__transparent
                )
            )

            // Return-by date row
            orderIssuesReturnInfo?.viewSection?.returnByDateString?.also {
                // The label string also serves as the row id.
                items.add(
                    ICReturnsDetailsRowDelegate.RenderModel(
                        id = details.returnByDateLabelString,
                        label = details.returnByDateLabelString,
                        value = it
                    )
                )
            }

            // Retailer order number row
            if (input.returnVariant != "mvp" && barcodeValue != null) {
                // The label's {retailer_name} placeholder is replaced with the delivery's retailer
                // name; for example "Your {retailer_name} order" with retailer "R" becomes "Your R
                // order".
                items.add(
                    ICReturnsDetailsRowDelegate.RenderModel(
                        id = details.retailerOrderNumberLabelString,
                        label = details.retailerOrderNumberLabelString.replace("{retailer_name}", retailerNameText),
                        value = barcodeValue
                    )
                )
            }
        }

        // Barcode
        if (barcodeValue != null && barcodeValue.isNotBlank()) {
            // Putting the value in the id gives each barcode value a distinct row id.
            val distinctizeId = "barcode $barcodeValue"
            items.add(
                ICReturnsBarcodeImageDelegate.RenderModel(
                    distinctizeId,
                    barcodeValue,
                    ICBarcodeEncoding(orderIssuesReturnInfo?.barcodeEncoding.orEmpty())
                )
            )
        }

        // Closest store map
        orderIssuesReturnDetails.closestStore?.also { closestStore ->
            items.addAll(
                ICNextStepComponentFragment(
                    closestStore
                ).render(orderIssuesReturnInfo, delivery, input)
            )
        }

        // Items selected for return
        val hasSelectedItems = input.returnItemStates.values.any { it.selected == true }
        if (hasSelectedItems) {
            // The item block, including its divider and title, is skipped entirely when nothing is
            // selected, even if the layout defines returnItems.
            items.addAll(
                ICReturnsItemsComponentFragment(
                    orderIssuesReturnDetails.returnItems
                ).render(input)
            )
        }

        // Return policy
        orderIssuesReturnDetails.policy?.also { policy ->
            items.addAll(
                ICReturnsPolicyComponentFragment(policy)
                    .render(retailerNameText, orderIssuesReturnInfo, this)
            )
        }

        // Secondary actions
        items.addAll(
            ICReturnsActionsGroupFragment(
                orderIssuesReturnDetails.returnActions.filterNotNull()
            )
                .render(input)
        )

        // Footer primary action
        val returnAction = getReturnsFooterAction(this)

        /**
         * A footer exists only when both label and variant are present. The 86 dp spacer is added
         * only in that branch, so the list gains bottom room only while a footer is shown.
         */
        val footerState = if (returnAction?.label != null && returnAction.actionVariant != null) {
            items.add(
                ICSpaceAdapterDelegate.RenderModel(
                    "bottom space for return details footer",
                    Dimension.Dp(0),
                    Dimension.Dp(86),
                    R.color.ic__transparent
                )
            )
            // action is ICAction.EMPTY; the tap is handled through onAction, which tracks and then
            // runs the mapped callback.
            ICReturnsFooterState(
                text = returnAction.label,
                visible = true,
                enabled = true,
                action = ICAction.EMPTY,
                onAction = actionForVariant(
                    input,
                    returnAction.actionVariant,
                    returnAction.clickTrackingEvent
                )
            )
        } else {
            // Returned when getReturnsFooterAction yields null or a label or variant is missing.
            ICReturnsFooterState.EMPTY
        }

        /**
         * Title is left null; the header Section row carries the page title instead.
         */
        val pageRenderModel = ICReturnsPageRenderModel(
            rows = items,
            title = null,
            footerState = footerState
        )
        return Evaluation(pageRenderModel)
    }

    /**
     * Shared by footer and secondary buttons. The variant is resolved once when the handler is
     * built, not on each tap. A variant outside the five listed is logged as an error, and its tap
     * then only tracks or warns and does nothing else.
     */
    fun actionForVariant(input: Input, actionVariant: String?, clickTrackingEvent: String?): () -> Unit {
        // A null variant is passed to safeValueOf through orEmpty, so it is handled by the same
        // else branch as any unmatched value.
        val action: (() -> Unit)? = when (ICReturnActions.safeValueOf(actionVariant.orEmpty())) {
            ICReturnActions.VIEW_RECEIPT -> input.functions.openReceipt
            ICReturnActions.HELP_WITH_RETURN -> input.functions.contactSupport
            ICReturnActions.RETURN_MORE_ITEMS -> input.functions.navigateToReturn
            ICReturnActions.CANCEL_RETURN -> input.functions.cancelReturn
            ICReturnActions.SUBMIT_RETURN -> input.functions.submitReturn
            else -> {
                ICLog.e("Unknown action variant for returns: $actionVariant")
                null
            }
        }
        // Tracking comes first, so a click event is recorded even when action is null.
        return {
            if (clickTrackingEvent != null) {
                layoutAnalytics.track(clickTrackingEvent, emptyMap())
            } else {
                ICLog.w("No tracking event for $actionVariant")
            }
            action?.invoke()
        }
    }

    /**
     * Chooses the footer source. "create" without "mvp" uses primaryAction. "mvp" uses
     * receiptAction, but only when the delivery has a receipt URL. Any other state gives null. For
     * example, returnStateVariant "view" with returnVariant null returns null and the footer stays
     * empty.
     */
    private fun getReturnsFooterAction(snapshot: Snapshot<Input, Unit>): ICReturnDetailsAction? {
        val input = snapshot.input
        // The "mvp" check makes the receipt path apply for any returnStateVariant, not only
        // "create".
        return if (input.returnStateVariant == "create" || input.returnVariant == "mvp") {
            val dataAndLayout = input.returnDataAndLayout
            val orderIssuesReturnDetails = dataAndLayout.returnDetailsLayoutData.viewLayout.orderIssuesReturnDetails
            val receiptUrl = dataAndLayout.orderDeliveryItemsData.orderDelivery.receiptUrl
            // Inside this branch, a non-"mvp" variant implies returnStateVariant is "create".
            if (input.returnVariant != "mvp") {
                val primaryAction = orderIssuesReturnDetails.primaryAction
                // Fields stay null when primaryAction is null; the caller's null checks on label
                // and variant then suppress the footer.
                ICReturnDetailsAction(
                    label = primaryAction?.actionLabelString,
                    actionVariant = primaryAction?.actionVariant,
                    clickTrackingEvent = primaryAction?.submitTrackingEvent?.name
                )
            } else {
                if (receiptUrl != null) {
                    val receiptAction = orderIssuesReturnDetails.receiptAction
                    ICReturnDetailsAction(
                        label = receiptAction?.actionLabelString,
                        actionVariant = receiptAction?.actionVariant,
                        clickTrackingEvent = receiptAction?.clickTrackingEventName
                    )
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Fills the URL template by replacing the {google_maps_params} placeholder with the
     * form-encoded address; a template without that placeholder is returned unchanged.
     */
    fun addressDataToMapData(
        mapUrlTemplate: String,
        addressString: String,
        coordinatesFragment: Coordinates
    ): ICReturnMapData {
        var finalUrl = mapUrlTemplate
        // URLEncoder uses form encoding, so "A B" becomes "A+B", and characters such as "," and
        // "&" become percent escapes.
        val inputs = mapOf("google_maps_params" to URLEncoder.encode(addressString, "utf-8"))
        inputs.forEach { (key, value) ->
            finalUrl = finalUrl.replace("{$key}", value)
        }
        // The numeric argument and the localized maps error string are passed through to
        // ICReturnMapData unchanged.
        return ICReturnMapData(addressString, finalUrl, 32186, coordinatesFragment, resourceLocator.getString(R.string.ic__maps_error))
    }

    fun toAddressString(section: AddressViewSection): String {
        // Joins the two lines with one space; an empty second line still leaves a trailing space
        // in the result.
        return "${section.lineOneString} ${section.lineTwoString}"
    }

    /**
     * Turns the layout's secondary actions into secondary-style buttons, each wired through
     * actionForVariant.
     */
    private inner class ICReturnsActionsGroupFragment(
        private val actions: List<GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction>
    ) {
        fun render(input: Input): List<Any> {
            val renderModels = mutableListOf<Any>()
            actions.forEach { action ->
                if (input.returnVariant != "mvp" || ICReturnActions.safeValueOf(action.actionVariant).isMVPAction) {
                    renderModels.add(
                        ICButtonRenderModel(
                            style = Button.Style.SECONDARY,
                            text = action.actionLabelString,
                            onTap = actionForVariant(
                                input,
                                action.actionVariant,
                                action.clickTrackingEvent?.name
                            )
                        )
                    )
                }
            }
            // The leading divider is added only when at least one button survives the filter, so
            // an empty action list adds no rows.
            return if (renderModels.isEmpty()) {
                renderModels
            } else {
                mutableListOf<Any>().apply {
                    add(ICDividerRenderModel.Section())
                    addAll(renderModels)
                }
            }
        }
    }

    private inner class ICReturnsItemsComponentFragment(
        private val returnItems: GetOrderIssuesReturnDetailsLayoutQuery.ReturnItems?
    ) {
        /**
         * Emits a divider, a title and one row per selected item. Rows follow the iteration order
         * of returnItemStates.values.
         */
        fun render(input: Input): List<Any> {
            val returnItemsTitle = returnItems?.titleString ?: ""
            return mutableListOf<Any>().apply {
                add(ICDividerRenderModel.Section())
                add(Section(
                    id = returnItemsTitle,
                    titleTextStyle = R.style.ds_subtitle_large,
                    title = returnItemsTitle,
                    spacing = Section.Spacing.CLASSIC
                ))
                addAll(input.returnItemStates.values
                    .filter { it.selected == true }
                    .map { stateChange ->
                        val item = stateChange.item
                        // A null qty is shown as one. Items are rendered with empty quantity
                        // attributes and the selection reason's label; the remaining fixed flags
                        // are passed as shown.
                        ICReturnsItemAdapterDelegate.RenderModel(
                            "item to return  ${item.id}",
                            item.name,
                            item.price,
                            item.image,
                            ICV3QtyAttributes.EMPTY,
                            stateChange.qty ?: BigDecimal.ONE,
                            true,
                            null,
                            null,
                            false,
                            stateChange.reason?.label,
                            false
                        )
                    }
                )
            }
        }
    }

    /**
     * Renders the store map block only when an address with coordinates can be resolved; otherwise
     * it contributes no rows, not even the divider.
     */
    private inner class ICNextStepComponentFragment(
        private val nextStep: GetOrderIssuesReturnDetailsLayoutQuery.ClosestStore?
    ) {
        fun render(
            returnInfo: GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo?,
            delivery: GetOrderDeliveryByIdQuery.OrderDelivery,
            input: Input
        ): List<Any> {
            return nextStep?.run {
                val retailerAddressString = getRetailerAddressString(returnInfo, delivery)
                if (retailerAddressString != null) {
                    mutableListOf<Any>().apply {
                        add(ICDividerRenderModel.Section())
                        // Captures the resolved map data, so the directions action opens the same
                        // address that the map shows.
                        val mapsCallback = { input.functions.openMaps.invoke(retailerAddressString) }
                        add(
                            Section(
                                id = titleString,
                                titleTextStyle = R.style.ds_subtitle_large,
                                title = titleString,
                                spacing = Section.Spacing.CLASSIC,
                                action = Section.Action.Loaded(directionsLabelString, mapsCallback)
                            )
                        )
                        add(
                            ICSpaceAdapterDelegate.RenderModel(
                                "details map space",
                                Dimension.Dp(0),
                                Dimension.Dp(4),
                                R.color.ic__transparent
                            )
                        )

                        // The list order is longitude first, then latitude.
                        val center = listOf(retailerAddressString.center.longitude, retailerAddressString.center.latitude)
                        val zoomLevel = retailerAddressString.zoomLevel
                        // The retailer logo from the delivery is used as the map marker image.
                        val storeImage = delivery.retailer.viewSection.logoImage.fragments.imageModel.toV3Image()
                        val addressString = retailerAddressString.address

                        // zoomLevel from the map data is converted to Float for the location row.
                        add(
                            ICReturnsLocationDelegate.RenderModel(
                                "return location",
                                center,
                                zoomLevel.toFloat(),
                                storeImage,
                                addressString
                            )
                        )
                    }
                } else {
                    emptyList()
                }
            } ?: emptyList()
        }

        // Prefers the closest retailer address and falls back to the retailer address
        private fun getRetailerAddressString(
            returnInfo: GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo?,
            delivery: GetOrderDeliveryByIdQuery.OrderDelivery
        ): ICReturnMapData? {
            // The returns inside the inline let blocks exit getRetailerAddressString itself. The
            // closest retailer address wins only if it has coordinates; otherwise the retailer
            // address is tried; if neither has coordinates, the result is null.
            return nextStep?.run {
                // A missing maps URL falls back to an empty template, so no placeholder
                // substitution happens.
                val mapUrlTemplate = returnInfo?.googleMapsUrl ?: ""
                delivery.closestRetailerAddress?.let { address ->
                    address.coordinates?.fragments?.coordinates?.let { coordinates ->
                        return addressDataToMapData(
                            mapUrlTemplate,
                            toAddressString(address.viewSection.fragments.addressViewSection),
                            coordinates
                        )
                    }
                }
                delivery.retailerAddress.let { address ->
                    address.coordinates?.fragments?.coordinates?.let { coordinates ->
                        return addressDataToMapData(
                            mapUrlTemplate,
                            toAddressString(address.viewSection.fragments.addressViewSection),
                            coordinates
                        )
                    }
                }
                null
            }
        }
    }

    /**
     * Renders the policy row only when the delivery provides a structured return policy or a
     * policy URL.
     */
    private inner class ICReturnsPolicyComponentFragment(
        private val policy: GetOrderIssuesReturnDetailsLayoutQuery.Policy?
    ) {
        fun render(
            retailerName: String,
            returnInfo: GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo?,
            snapshot: Snapshot<Input, Unit>
        ): List<Any> {
            // A null policy block or the absence of both policy sources yields no rows.
            return policy?.run {
                var label = policyLabelString
                // The same {retailer_name} substitution as the order number row, applied to the
                // policy label.
                label = label.replace("{retailer_name}", retailerName)
                val returnPolicy = returnInfo?.viewSection?.returnPolicy
                val returnPolicyUrl = returnInfo?.returnPolicyUrl
                if (returnPolicy != null || returnPolicyUrl != null) {
                    mutableListOf<Any>().apply {
                        add(ICDividerRenderModel.Section())
                        // The structured policy takes precedence, so openUrl is used only when
                        // returnPolicy is null. Given the outer check, one of the first two
                        // branches is always taken.
                        val callback = if (returnPolicy != null) {
                            // Side effects run inside a transition of this formula's context
                            // rather than being invoked directly from the view.
                            snapshot.context.callback {
                                transition { input.functions.openReturnPolicy.invoke(returnPolicy) }
                            }
                        } else if (returnPolicyUrl != null) {
                            snapshot.context.callback {
                                transition { input.functions.openUrl.invoke(returnPolicyUrl) }
                            }
                        } else {
                            null
                        }
                        if (callback != null) {
                            val policyRow = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
                            policyRow.leading(label, contentDescription = null)
                            // Only the trailing chevron icon is given the callback; the leading
                            // label has no tap handler here.
                            policyRow.trailing(
                                text = null,
                                option = Row.TrailingOption.Icon(Icon.CHEVRON_RIGHT, onSelected = callback),
                                contentDescription = null
                            )
                            add(policyRow.build("Return policy"))
                        }
                    }
                } else {
                    emptyList()
                }
            } ?: emptyList()
        }
    }

    /**
     * All fields are nullable because they come straight from optional layout data.
     */
    data class ICReturnDetailsAction(
        val label: String?,
        val actionVariant: String?,
        val clickTrackingEvent: String?
    )
}
