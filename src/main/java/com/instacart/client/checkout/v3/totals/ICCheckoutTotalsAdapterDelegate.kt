/*
 * Binds the checkout totals row of a RecyclerView. A RenderModel holds the totals state, an
 * accessibility tag, an optional quality-guarantee model and a Functions bundle of nullable
 * callbacks, and onBind uses it to show or hide and fill the sections of the ic__checkout_totals
 * layout. Holder looks up its child views once and attaches nested ICSimpleDelegatingAdapter lists
 * in its init, which is why onBind and renderLineItems can cast those adapters directly. Line
 * items, express savings, split tender and disclaimers are each drawn by replacing a nested
 * adapter's items and calling notifyDataSetChanged. setHeaderBoltImageDrawable loads a small icon
 * with Coil and places it at the end of a header TextView once loading succeeds.
 */
package com.instacart.client.checkout.v3.totals

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.instacart.client.core.views.util.getActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import com.instacart.client.images.load
import coil.request.Disposable
import coil.request.ImageRequest
import com.mivonix.beamsdk.api.BeamPersonalImpactRequest
import com.mivonix.beamsdk.widgets.BeamPersonalImpactWidget
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.ICCheckoutLineItem
import com.instacart.client.api.checkout.v3.placements.ICCheckoutExpressPlacement
import com.instacart.client.api.checkout.v3.placements.ICCheckoutTotalsExpressPlacement
import com.instacart.client.api.loyalty.ICLoyaltyCard
import com.instacart.client.charity.ICCharityUtil
import com.instacart.client.checkout.ICCheckoutAccessibilitySink
import com.instacart.client.checkout.v3.delegate.ICCheckoutLineItemAdapterExpandedDelegate
import com.instacart.client.checkout.v3.express.ICCheckoutExpressSavingsBanner
import com.instacart.client.checkout.v3.placements.ICCheckoutTotalsExpressPlacementCardView
import com.instacart.client.checkout.v3.warning.ICCheckoutWarningMessageAdapterDelegate
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.span.setFormattedTexts
import com.instacart.client.core.span.toAccessibilityText
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.showText
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.qualityguarantee.ICQualityGuaranteeRenderModel
import com.instacart.client.qualityguarantee.databinding.IcQualityGuaranteeInlineBinding
import com.instacart.client.qualityguarantee.view.ICQualityGuaranteeBannerView
import com.instacart.client.starmarket.R
import com.instacart.client.ui.drawable.ICBorderShape
import com.instacart.design.icon.Icon
import com.instacart.client.logging.ICLog
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import kotlin.math.roundToInt

/**
 * The accessibility sink is fixed at construction and passed into every tip view this delegate
 * binds; all other per-row data arrives through RenderModel on each bind.
 */
class ICCheckoutTotalsAdapterDelegate(
    val axSink: ICCheckoutAccessibilitySink,
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    /**
     * Chosen once per bind in onBind. When both express lists are non-empty, ExpressLineItems
     * wins, so at most one of the two summary groups is ever visible. NoDisplay hides both.
     */
    enum class ExpressDisplayType {
        ExpressLineItems,
        ExpressBenefitLineItems,
        NoDisplay,
    }

    /**
     * Callbacks for the row's interactive parts, any of which may be null. For line items and
     * disclaimers a null onGeneralActionClick is replaced by an empty lambda. The loyalty and
     * split-tender callbacks are called with ?., so a null one turns that tap into a no-op.
     */
    class Functions(
        val onAddTipButtonClick: (() -> Unit)?,
        val onAddPromoCodeButtonClick: (() -> Unit)?,
        val onGeneralActionClick: ((ICAction) -> Unit)?,
        val onExpressPlacementClick: ((ICCheckoutExpressPlacement) -> Unit)?,
        val onSplitTenderActionClick: ((ICAction) -> Unit)?,
        val onAddLoyaltyCardClick: ((ICLoyaltyCard) -> Unit)?,
        val onShowPersonalImpact: (() -> Unit)?
    ) : ICIdentical()

    /**
     * Input for one row; id is also folded into each disclaimer's id, so disclaimer ids stay
     * distinct across rows.
     */
    data class RenderModel(
        override val id: String,
        val state: ICCheckoutTotalsState,
        val axTipTag: String,
        val isExpressPlacementChecked: Boolean,
        val qualityGuaranteeModel: ICQualityGuaranteeRenderModel?,
        val functions: Functions
    ) : ICIdentifiable, ICUsesCustomPayload

    /**
     * Claims only RenderModel items, and onBind relies on this when it casts item without
     * checking.
     */
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    /**
     * Inflating here runs Holder's init, so the nested adapters and the economy message styling
     * are set up once per created holder rather than on every bind.
     */
    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_totals))
    }

    /**
     * Holders are recycled, so most sections set their own visibility on every bind from a single
     * state.module snapshot. Order matters: shouldHideLineItems reads
     * expressTotalsPlacement.isGone, which is current only after the express placement block has
     * run, and the lineItemsDivider check reads tipView.isVisible, which is set at the top.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val holder = holder as Holder
        val model = item as RenderModel
        val state = model.state
        val totalsData = state.module

        // The loading group shows while the totals request is loading or a loyalty card submission
        // is pending; either flag alone is enough.
        holder.loadingContainer.isVisible = state.asyncState.isLoading || state.isLoyaltyCardLoading

        // The tip section appears only when explicitTipData exists. The additional-info text
        // copies the tip view's visibility so the two always toggle together.
        holder.tipView.isVisible = totalsData.explicitTipData != null
        holder.tipAdditionalInfo.isVisible = holder.tipView.isVisible
        // The tip value is turned into text with the item view's context before it is handed to
        // the tip view, along with the shared accessibility sink and tag.
        totalsData.explicitTipData?.let { tipData ->
            val model = ICCheckoutTipView.RenderModel(
                label = tipData.label,
                value = tipData.displayValue.toCharSequence(holder.itemView.context),
                axSink = axSink,
                axTipTag = model.axTipTag,
                functions = model.functions
            )
            holder.tipView.bind(model)
        }

        // Falls back to an empty list when there is no tip, so the formatted-text call below still
        // runs on every bind and joins entries with newlines.
        val explicitTipFormattedInfo = totalsData.explicitTipData?.additionalInformationFormatted.orEmpty()
        holder.tipAdditionalInfo.setFormattedTexts(explicitTipFormattedInfo, separator = "\n", semanticColors = true)

        // Only the first card of the form is shown. The divider and card view stay hidden unless
        // both the form and that first card exist.
        val loyaltyCard = totalsData.loyaltyCardForm?.cards?.firstOrNull()
        holder.loyaltyCardDivider.isVisible = totalsData.loyaltyCardForm != null && loyaltyCard != null
        holder.loyaltyCardView.isVisible = totalsData.loyaltyCardForm != null && loyaltyCard != null
        // The card view reports only the typed number. The closure pairs it with the displayed
        // card's id and retailerId, as warehouseId, to build the ICLoyaltyCard passed to
        // onAddLoyaltyCardClick.
        loyaltyCard?.let { loyalty ->
            totalsData.loyaltyCardForm?.let { loyaltyCardForm ->
                val onAddLoyaltyCardClick: (String) -> Unit = { cardNumber: String ->
                    model.functions.onAddLoyaltyCardClick?.invoke(
                        ICLoyaltyCard(
                            id = loyalty.id,
                            cardNumber = cardNumber,
                            warehouseId = loyalty.retailerId
                        )
                    )
                }
                // A missing header or first instruction string falls back to empty text. error
                // comes from state, so a failed submission is shown on the next bind of this same
                // card view.
                val renderModel = ICCheckoutLoyaltyCardView.RenderModel(
                    icon = ContextCompat.getDrawable(holder.itemView.context, Icon.LOYALTY_CARD.resId),
                    label = loyaltyCardForm.labels?.header.orEmpty(),
                    summary = loyaltyCardForm.labels?.instructions?.strings?.firstOrNull()?.value.orEmpty(),
                    logo = loyalty.retailer.logo.url,
                    hint = loyalty.loyaltyInputLabel,
                    error = state.addLoyaltyCardError,
                    onAddLoyaltyCard = onAddLoyaltyCardClick
                )
                holder.loyaltyCardView.bind(renderModel)
            }
        }

        // The card view is shown only for an ICCheckoutTotalsExpressPlacement; another subtype or
        // a null placement hides it. onClick stays null when no callback is supplied, and
        // otherwise it is wrapped so that it passes this placement.
        totalsData.expressPlacement?.let { placement ->
            holder.expressTotalsPlacement.isVisible = placement is ICCheckoutTotalsExpressPlacement
            if (placement is ICCheckoutTotalsExpressPlacement) {
                holder.expressTotalsPlacement.setState(
                    placement = placement,
                    onClick = model.functions.onExpressPlacementClick?.let { onExpressPlacementClick ->
                        { onExpressPlacementClick(placement) }
                    }
                )
            }
        } ?: run {
            holder.expressTotalsPlacement.isVisible = false
        }

        // The image's alt text becomes the content description before the image loads. The label
        // is converted with the view's context, and a null label sets null text on the title.
        val savingsWithFees = model.state.module.savingsWithFees
        if (savingsWithFees != null) {
            holder.savingsPlacement.isVisible = true
            val image = savingsWithFees.image
            holder.savingsPlacementImage.contentDescription = image?.alt
            holder.savingsPlacementImage.load(image)
            holder.savingsPlacementTitle.text = savingsWithFees.label?.toCharSequence(holder.itemView.context)
        } else {
            holder.savingsPlacement.isVisible = false
        }

        val onGeneralActionClick = model.functions.onGeneralActionClick
        // The total and savings rows both receive the general-action callback as it is, possibly
        // null, and each is bound only when its data is present.
        holder.totalView.isVisible = totalsData.total != null
        totalsData.total?.let { total ->
            holder.totalView.setState(total, onGeneralActionClick)
        }

        holder.savingsView.isVisible = totalsData.savings != null
        totalsData.savings?.let { savings ->
            holder.savingsView.setState(savings, onGeneralActionClick)
        }

        // True only when an economy message exists and the express placement card is hidden. It
        // affects only the divider decision below; the line-item list's own visibility comes from
        // renderLineItems.
        val shouldHideLineItems = totalsData.economyDeliveryMessage != null && holder.expressTotalsPlacement.isGone

        // Example: with the tip shown, no economy message and three line items, the divider shows.
        // With no tip it stays hidden even though items are present.
        holder.lineItemsDivider.isVisible = holder.tipView.isVisible &&
            !shouldHideLineItems &&
            totalsData.lineItems.isNotEmpty()

        val economyDeliveryMessage = totalsData.economyDeliveryMessage
        holder.economyDeliveryMessageBinding.root.isVisible = economyDeliveryMessage != null
        // Called even when the message is null; in that case the container above is already
        // hidden.
        holder.economyDeliveryMessageBinding.title.setFormattedText(economyDeliveryMessage)

        // Main line items get the full Functions, so a tap on a row reaches onGeneralActionClick.
        renderLineItems(holder.lineItemsList, totalsData.lineItems, model.functions)

        // Example: two express line items and one benefit item select ExpressLineItems, so only
        // the express summary group shows and the benefit item is not rendered.
        val expressDisplayType = when {
            totalsData.expressLineItems.isNotEmpty() -> ExpressDisplayType.ExpressLineItems
            totalsData.expressBenefitLineItems.isNotEmpty() -> ExpressDisplayType.ExpressBenefitLineItems
            else -> ExpressDisplayType.NoDisplay
        }
        holder.expressSavingsSummaryGroup.isVisible = expressDisplayType == ExpressDisplayType.ExpressLineItems
        holder.expressBenefitSavingsSummaryGroup.isVisible = expressDisplayType == ExpressDisplayType.ExpressBenefitLineItems

        // With no expressBoltCheckout the headers and lists inside this block keep whatever a
        // previous bind set; only the summary groups above and both banners are updated.
        totalsData.expressBoltCheckout?.let { expressBoltCheckout ->
            when (expressDisplayType) {
                // Benefit mode: the header text and icon come from expressBoltCheckout. The
                // benefit items are rendered with no Functions, so their taps run an empty action.
                ExpressDisplayType.ExpressBenefitLineItems -> {
                    holder.expressBenefitSavingsHeader.text = expressBoltCheckout.headerText
                    setHeaderBoltImageDrawable(holder.itemView.context, expressBoltCheckout.icon?.url, holder.expressBenefitSavingsHeader)
                    renderLineItems(holder.expressBenefitItemsList, totalsData.expressBenefitLineItems, null)
                }

                // Express mode mirrors the benefit branch, using the express header and list
                // instead.
                ExpressDisplayType.ExpressLineItems -> {
                    holder.expressSavingsHeader.text = expressBoltCheckout.headerText
                    setHeaderBoltImageDrawable(holder.itemView.context, expressBoltCheckout.icon?.url, holder.expressSavingsHeader)
                    renderLineItems(holder.expressItemsList, totalsData.expressLineItems, null)
                }

                ExpressDisplayType.NoDisplay -> {}
            }

            // The two banners never show together. When banner text exists, benefit mode uses the
            // benefit banner, and every other mode, NoDisplay included, uses the plain express
            // banner.
            val isShowingExpressSavingsBanner = expressBoltCheckout.expressBannerText != null && expressDisplayType != ExpressDisplayType.ExpressBenefitLineItems
            holder.expressSavingsBanner.isVisible = isShowingExpressSavingsBanner
            if (isShowingExpressSavingsBanner && expressBoltCheckout.expressBannerText != null) {
                holder.expressSavingsBanner.bind(
                    ICCheckoutExpressSavingsBanner.RenderModel(
                        label = expressBoltCheckout.expressBannerText,
                        backgroundColor = expressBoltCheckout.background,
                        imageUrl = expressBoltCheckout.icon?.url,
                    )
                )
            }

            // The complement of the condition above for the benefit banner. It shares the text,
            // background and icon url with the plain banner.
            val isShowingExpressBenefitSavingsBanner = expressBoltCheckout.expressBannerText != null && expressDisplayType == ExpressDisplayType.ExpressBenefitLineItems
            holder.expressBenefitSavingsBanner.isVisible = isShowingExpressBenefitSavingsBanner
            if (isShowingExpressBenefitSavingsBanner && expressBoltCheckout.expressBannerText != null) {
                holder.expressBenefitSavingsBanner.bind(
                    ICCheckoutExpressSavingsBanner.RenderModel(
                        label = expressBoltCheckout.expressBannerText,
                        backgroundColor = expressBoltCheckout.background,
                        imageUrl = expressBoltCheckout.icon?.url,
                    )
                )
            }
        } ?: run {
            // With no express checkout data both banners hide, while the summary groups keep the
            // visibility set above.
            holder.expressSavingsBanner.isVisible = false
            holder.expressBenefitSavingsBanner.isVisible = false
        }

        // When a split tender exists, its line items fill the description list; otherwise
        // chargeDescriptions do. Both branches rewrite the same list, so the list is refreshed on
        // every bind.
        val split = totalsData.splitTender
        holder.totalSplit.isVisible = split != null
        holder.totalSplitDivider.isVisible = split != null
        split?.let { splitTender ->
            holder.totalSplitLabel.showText(splitTender.label)

            val label = splitTender.labelAction.label
            // An empty action label hides the button. The listener is set only for a non-empty
            // label and passes labelAction.action to onSplitTenderActionClick when tapped.
            holder.totalSplitButton.isVisible = label.isNotEmpty()
            if (label.isNotEmpty()) {
                holder.totalSplitButton.text = label
                holder.totalSplitButton.setOnClickListener {
                    model.functions.onSplitTenderActionClick?.invoke(splitTender.labelAction.action)
                }
            }

            // Split rows get the full Functions, so their taps go to onGeneralActionClick, not to
            // the split-tender callback.
            renderLineItems(holder.totalDescriptionLineItemsList, splitTender.lineItems, model.functions)
        } ?: run {
            renderLineItems(holder.totalDescriptionLineItemsList, totalsData.chargeDescriptions, model.functions)
        }

        // Each disclaimer becomes a warning-message row whose id joins its index and the row id.
        // For example, index 0 on a row with id "totals" gives "disclaimer0 totals". A null
        // onGeneralActionClick becomes an empty action.
        holder.disclaimers.isVisible = totalsData.disclaimers.isNotEmpty()
        (holder.disclaimers.adapter as ICSimpleDelegatingAdapter).apply {
            setItems(totalsData.disclaimers.mapIndexed { index, disclaimer ->
                ICCheckoutWarningMessageAdapterDelegate.RenderModel(
                    id = "disclaimer$index ${model.id}",
                    warning = disclaimer,
                    functions = ICCheckoutWarningMessageAdapterDelegate.Functions(
                        onAction = model.functions.onGeneralActionClick ?: {}
                    ),
                    8,
                    8
                )
            })
            // The whole disclaimer list is replaced and redrawn on every bind, even when it is
            // unchanged.
            notifyDataSetChanged()
        }

        // When enabled, each bind calls onShowPersonalImpact, initialises the widget with the
        // hosting activity's lifecycle and a request for donationUserId in the language
        // ICCharityUtil gives for the widget's context, sets a listener and fetches data. A
        // re-bind repeats all of these steps.
        if (totalsData.expressBeamDonation.enabled) {
            holder.personalImpactWidget.isVisible = true
            holder.personalImpactWidgetBackground.isVisible = true
            model.functions.onShowPersonalImpact?.invoke()
            holder.personalImpactWidget.initView(
                (holder.itemView.context.getActivity() as AppCompatActivity).lifecycle,
                false,
                BeamPersonalImpactRequest(
                    totalsData.expressBeamDonation.donationUserId,
                    ICCharityUtil.getLanguage(holder.personalImpactWidget.context)
                )
            )
            holder.personalImpactWidget.setListener(
                object : BeamPersonalImpactWidget.PersonalImpactListener {
                    // Errors are only logged; the widget and its background keep the visibility
                    // set above.
                    override fun onPersonalImpactError(exception: Throwable) {
                        ICLog.e(exception, "personal impact error")
                    }

                    // A tap on the widget's call to action triggers nothing beyond a log entry.
                    override fun onPersonalImpactCtaClick() {
                        ICLog.e("personal impact cta click unexpected.")
                    }

                    // Loaded data, whether present or absent, changes nothing in this row.
                    override fun onPersonalImpactDataLoaded(hasData: Boolean) {}
                }
            )
            holder.personalImpactWidget.fetchData()
        } else {
            holder.personalImpactWidget.isVisible = false
            holder.personalImpactWidgetBackground.isVisible = false
        }

        // The quality guarantee banner shows and binds only when the model carries a render model
        // for it.
        holder.qualityGuarantee.isVisible = model.qualityGuaranteeModel != null
        model.qualityGuaranteeModel?.let { renderModel ->
            holder.qualityGuarantee.bind(renderModel)
        }
        // The promo-code button and its dividers appear only when there are line items. The click
        // handler is reassigned on every bind from the current Functions.
        holder.addPromoCodeButton.isVisible = model.state.module.lineItems.isNotEmpty()
        holder.addPromoCodeDividers.isVisible = model.state.module.lineItems.isNotEmpty()
        holder.addPromoCodeButton.setOnClickListener(model.functions.onAddPromoCodeButtonClick)

        // The spoken description is built in a fixed order: tip with its additional info, each
        // line item, total, savings, then disclaimers. Each entry is appended as label followed by
        // value, and the result is set on the whole item view.
        val accessibilityDescription = StringBuilder().apply {
            totalsData.explicitTipData?.let {
                append("${it.label} ${it.displayValue.toCharSequence(holder.itemView.context)}")
                append(explicitTipFormattedInfo.toAccessibilityText(holder.itemView.context))
            }
            totalsData.lineItems.forEach {
                append("${it.label} ${it.value}")
            }
            totalsData.total?.let {
                append("${it.label} ${it.value}")
            }
            totalsData.savings?.let {
                append("${it.label} ${it.value}")
            }
            totalsData.disclaimers.forEach {
                append(it.toCharSequence(holder.itemView.context))
            }
        }
        holder.itemView.contentDescription = accessibilityDescription
    }

    /**
     * Hides the list when it is empty and replaces its adapter items with expanded line-item rows.
     * The cast expects the adapter that Holder.createLineItemAdapterForRecycler installed. A null
     * functions gives each row an empty action, which is how the express lists are rendered.
     */
    fun renderLineItems(view: RecyclerView, lineItems: List<ICCheckoutLineItem>, functions: Functions?) {
        view.isVisible = lineItems.isNotEmpty()
        val adapter = view.adapter as ICSimpleDelegatingAdapter
        adapter.setItems(lineItems.map { lineItem ->
            ICCheckoutLineItemAdapterExpandedDelegate.RenderModel(
                lineItem = lineItem,
                functions = ICCheckoutLineItemAdapterExpandedDelegate.Functions(functions?.onGeneralActionClick ?: {})
            )
        })
        adapter.notifyDataSetChanged()
    }

    /**
     * Enqueues a Coil request sized at 16dp in pixels; for example, at density 3.0 that is 16 ×
     * 3.0 = 48 px. On success the drawable is set as the end compound drawable of the given
     * TextView. On error only a log entry with the url is written.
     */
    fun setHeaderBoltImageDrawable(context: Context, model: String?, view: TextView): Disposable {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .size((16 * context.resources.displayMetrics.density).roundToInt())
            .data(data = model)
            .target(
                onStart = {
                    // call before the image is loaded
                },
                onError = {
                    // call if we couldn't retrieve the image
                    ICLog.e("Could not retrieve image with url: $model")
                },
                onSuccess = {
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, it, null)
                }
            )
            .build()
        // The returned Disposable can cancel the request; both callers in onBind drop it.
        return imageLoader.enqueue(request)
    }

    /**
     * Caches every child view once per holder so that binding does no view lookups. init installs
     * the nested adapters and layout managers before the first bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tipView = itemView.findViewById<ICCheckoutTipView>(R.id.ic__checkout_totals_tip)
        val tipAdditionalInfo = itemView.findViewById<TextView>(R.id.ic__checkout_totals_tip_additional_info)
        val lineItemsDivider = itemView.findViewById<View>(R.id.ic__checkout_totals_line_items_divider)
        val lineItemsList = itemView.findViewById<RecyclerView>(R.id.ic__checkout_totals_line_items)
        val totalDescriptionLineItemsList = itemView.findViewById<RecyclerView>(R.id.ic__checkout_totals_description_line_items)
        val expressSavingsHeader = itemView.findViewById<TextView>(R.id.ic__checkout_express_savings_header)
        val expressItemsList = itemView.findViewById<RecyclerView>(R.id.ic__checkout_express_savings_line_items)
        val expressBenefitSavingsHeader = itemView.findViewById<TextView>(R.id.ic__checkout_express_benefit_savings_header)
        val expressBenefitItemsList = itemView.findViewById<RecyclerView>(R.id.ic__checkout_express_benefit_savings_line_items)
        val expressSavingsBanner = itemView.findViewById<ICCheckoutExpressSavingsBanner>(R.id.ic__checkout_express_savings_banner_item)
        val expressBenefitSavingsBanner = itemView.findViewById<ICCheckoutExpressSavingsBanner>(R.id.ic__checkout_express_benefit_savings_banner_item)
        val expressSavingsSummaryGroup = itemView.findViewById<Group>(R.id.ic__express_savings_summary_group)
        val expressBenefitSavingsSummaryGroup = itemView.findViewById<Group>(R.id.ic__express_savings_summary_group_below_the_total)
        val disclaimers = itemView.findViewById<RecyclerView>(R.id.ic__checkout_totals_disclaimers)
        val qualityGuarantee = itemView.findViewById<ICQualityGuaranteeBannerView>(R.id.ic__checkout_quality_guarantee)
        val expressTotalsPlacement = itemView.findViewById<ICCheckoutTotalsExpressPlacementCardView>(R.id.ic__checkout_totals_express_placement_card)
        val savingsPlacement = itemView.findViewById<ConstraintLayout>(R.id.ic__checkout_savings_placement)
        val savingsPlacementImage = itemView.findViewById<ImageView>(R.id.ic__checkout_savings_placement_image)
        val savingsPlacementTitle = itemView.findViewById<TextView>(R.id.ic__checkout_savings_placement_title)
        val totalView = itemView.findViewById<ICCheckoutLineItemView>(R.id.ic__checkout_totals_total)
        val totalSplitDivider = itemView.findViewById<View>(R.id.ic__checkout_totals_split_divider)
        val totalSplit = itemView.findViewById<ConstraintLayout>(R.id.ic__checkout_totals_split)
        val totalSplitLabel = itemView.findViewById<TextView>(R.id.ic__checkout_totals_split_label)
        val totalSplitButton = itemView.findViewById<Button>(R.id.ic__checkout_totals_split_button)
        val savingsView = itemView.findViewById<ICCheckoutLineItemView>(R.id.ic__checkout_totals_savings)
        val loadingContainer = itemView.findViewById<Group>(R.id.ic__checkout_totals_loading)
        val addPromoCodeButton = itemView.findViewById<Button>(R.id.ic__checkout_add_promo_code)
        val addPromoCodeDividers = itemView.findViewById<Group>(R.id.ic__checkout_totals_add_promo_code_dividers)
        val loyaltyCardDivider = itemView.findViewById<View>(R.id.ic__checkout_loyalty_card_divider)
        val loyaltyCardView = itemView.findViewById<ICCheckoutLoyaltyCardView>(R.id.ic__checkout_loyalty_card)
        /**
         * The economy delivery message reuses the quality guarantee inline layout through its view
         * binding, and onBind reaches its root and title through this field.
         */
        val economyDeliveryMessageBinding =
            IcQualityGuaranteeInlineBinding.bind(itemView.findViewById(R.id.ic__checkout_totals_economy_delivery_message))
        val personalImpactWidget = itemView.findViewById<BeamPersonalImpactWidget>(R.id.ic__personal_impact_widget)
        val personalImpactWidgetBackground = itemView.findViewById<View>(R.id.ic__personal_impact_widget_background)

        /**
         * Styles the total row bold at text size 16 once. It also gives the four line-item lists
         * and the disclaimer list their adapters and linear layout managers, which the adapter
         * casts in onBind and renderLineItems depend on.
         */
        init {
            totalView.setBold(true)
            totalView.setTextSize(16f)
            lineItemsList.createLineItemAdapterForRecycler()
            expressItemsList.createLineItemAdapterForRecycler()
            expressBenefitItemsList.createLineItemAdapterForRecycler()
            totalDescriptionLineItemsList.createLineItemAdapterForRecycler()
            disclaimers.adapter = ICSimpleDelegatingAdapter.build(ICCheckoutWarningMessageAdapterDelegate())
            disclaimers.layoutManager = ICLinearLayoutManager(itemView.context)

            // Draws only top and bottom borders, using two grayscale design colors and a width of
            // 1f, around the economy delivery message.
            economyDeliveryMessageBinding.root.background = ShapeDrawable(
                ICBorderShape(
                    listOf(ICBorderShape.Border.TOP, ICBorderShape.Border.BOTTOM),
                    economyDeliveryMessageBinding.root.getColor(R.color.ds_system_grayscale_30),
                    economyDeliveryMessageBinding.root.getColor(R.color.ds_system_grayscale_10),
                    1f
                )
            )
            // Makes links inside the economy message title respond to taps.
            economyDeliveryMessageBinding.title.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Declared inside Holder, so itemView here is the holder's root view, and its context
         * supplies the layout manager.
         */
        fun RecyclerView.createLineItemAdapterForRecycler() {
            adapter = ICSimpleDelegatingAdapter.build(ICCheckoutLineItemAdapterExpandedDelegate())
            layoutManager = ICLinearLayoutManager(itemView.context)
        }
    }
}
