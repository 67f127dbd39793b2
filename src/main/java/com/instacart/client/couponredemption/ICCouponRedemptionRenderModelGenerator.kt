/*
 * Turns a coupon redemption result into the sheet's rows, held as a plain list of render models.
 * render picks the rows by result type. Error and eligible results get a title, a body, an action
 * row, a 16 dp spacer and a closing button. An ineligible result gets a title, one row per account
 * and a dismissal button, and a logged-out result gets only a prompt. toRow and actionTextRow
 * build design-system rows, and UserAvatarImage loads an avatar with Coil. Every tap handler is
 * created through the given FormulaContext, so its effects run inside a Formula transition.
 */
package com.instacart.client.couponredemption

import android.widget.ImageView
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.couponredemption.adapterdelegate.ICRichTextRenderModel
import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.FormulaContext
import com.instacart.library.network.images.roundCornersAsPercent
import kotlin.math.roundToInt

object ICCouponRedemptionRenderModelGenerator {

    /**
     * Rows of the redemption sheet for the API result: a title and body with an action row and a
     * closing button when redeemed or failed, the two accounts when the coupon belongs to another
     * account, and the login prompt when logged out.
     */
    fun render(
        data: ICCouponRedemptionData,
        context: FormulaContext<ICCouponRedemptionFormula.Input, Unit>,
        input: ICCouponRedemptionFormula.Input,
        analytics: ICLayoutAnalytics,
        saveDeeplinkToPendingIntentStore: () -> Unit
    ): List<Any> {
        val rows = mutableListOf<Any>()
        // Each branch appends a fixed sequence of rows in display order for one result type. In
        // every branch, a null tracking event is skipped and not tracked.
        when (data) {
            is ICCouponRedemptionData.Error -> {
                rows += ICRichTextRenderModel("title", data.title, R.style.ds_title_medium)
                rows += ICRichTextRenderModel("body", data.body, R.style.ds_body_medium_1)
                // For errors, openDeeplink is passed through unchanged, so tapping the action row
                // tracks nothing, unlike the eligible branch.
                rows += actionTextRow(context, data.actionableRowText, data.actionableRowUrl, input.openDeeplink)
                // This 16 dp spacer separates the content from the button, and the same spacer
                // appears in each branch that has a button.
                rows += ICSpaceAdapterDelegate.RenderModel(id = "button-space", height = Dimension.Dp(16))
                rows += ICButtonRenderModel(
                    text = data.ctaText,
                    onTap = context.callback { transition { input.closeScreen() } }
                )
            }
            is ICCouponRedemptionData.LoggedInWithEligibleAccount -> {
                rows += ICRichTextRenderModel("title", data.title, R.style.ds_title_medium)
                rows += ICRichTextRenderModel("body", data.body, R.style.ds_body_medium_1)
                // The eligible action row wraps openDeeplink so that the action-row event, when
                // present, is tracked before the URL opens.
                rows += actionTextRow(context, data.actionableRowText, data.actionableRowUrl) { url ->
                    data.tracking.actionRowTapped?.let { analytics.track(it) }
                    input.openDeeplink(url)
                }
                rows += ICSpaceAdapterDelegate.RenderModel(id = "button-space", height = Dimension.Dp(16))
                rows += ICButtonRenderModel(
                    text = data.ctaText,
                    onTap = context.callback {
                        transition {
                            data.tracking.ctaTapped?.let { analytics.track(it) }
                            input.closeScreen()
                        }
                    }
                )
            }
            is ICCouponRedemptionData.LoggedInWithIneligibleAccount -> {
                // The ineligible title arrives as a plain string, so it is wrapped as a Text with
                // a single Regular piece to fit the rich text model.
                rows += ICRichTextRenderModel(
                    "title",
                    ICCouponRedemptionData.Text(listOf(ICCouponRedemptionData.RichTextPiece.Regular(data.title))),
                    R.style.ds_title_medium
                )
                // The current account row is unhighlighted and shows a confirm icon, and tapping
                // its avatar does nothing.
                rows += toRow(data.currentAccount, highlight = false, showConfirm = true, onAvatarTapped = {})
                // Choosing the other account keeps the coupon for after the next login and logs
                // the current account out.
                val onTargetAccount = context.callback {
                    // Tracking, saving the deep link and logout run in that order within one
                    // transition.
                    transition {
                        data.tracking.targetAccountTapped?.let { analytics.track(it) }
                        saveDeeplinkToPendingIntentStore()
                        input.logout()
                    }
                }
                // The target account row gets the highlighted subtitle and no confirm icon, and
                // its avatar tap is the handler that switches accounts.
                rows += toRow(data.targetAccount, highlight = true, showConfirm = false, onAvatarTapped = onTargetAccount)
                rows += ICSpaceAdapterDelegate.RenderModel(id = "button-space", height = Dimension.Dp(16))
                rows += ICButtonRenderModel(
                    text = data.dismissalButtonText,
                    onTap = context.callback {
                        transition {
                            data.tracking.cancelButtonTapped?.let { analytics.track(it) }
                            input.closeScreen()
                        }
                    }
                )
            }
            is ICCouponRedemptionData.LoggedOut -> {
                // A logged-out result shows only the prompt text, with no button, so nothing in
                // this branch closes the screen or tracks a tap.
                rows += ICRichTextRenderModel("login-prompt", data.targetAccountPromptText, R.style.ds_body_medium_1)
            }
        }
        return rows
    }

    /**
     * Builds one account row: the title and subtitle lead, with the avatar image and
     * onAvatarTapped as the leading option. The subtitle is drawn in the promotional brand colour
     * only when highlight is true. A trailing brand confirm icon is added only when showConfirm is
     * true.
     */
    fun toRow(
        account: ICCouponRedemptionData.LoggedInWithIneligibleAccount.Account,
        highlight: Boolean,
        showConfirm: Boolean,
        onAvatarTapped: () -> Unit
    ): Row {
        val highlightColor = TextColor.toTextColor(ResourceColor(R.color.ds_brand_promotional_regular))
        val subtitleColor = if (highlight) highlightColor else null

        return RowBuilder(
            R.style.ds_body_large_1,
            R.style.ds_body_large_2,
            R.style.ds_body_medium_2,
            TextColor.PRIMARY
        ).apply {
            leading(
                account.title,
                label(account.subtitle, subtitleColor),
                Row.LeadingOption.Image(
                    UserAvatarImage(account.userAvatarImage),
                    onAvatarTapped
                )
            )
            if (showConfirm) {
                trailing(
                    text = null,
                    option = Row.TrailingOption.Icon(
                        Icon.CONFIRM,
                        Color.BRAND,
                    ),
                    contentDescription = null
                )
            }
        }.build("")
    }

    /**
     * Builds a single selectable row whose label uses the action text colour and a semibold font.
     * Selecting it runs openDeeplink with url inside a Formula transition, so callers decide what
     * else a tap does, such as tracking.
     */
    fun actionTextRow(
        context: FormulaContext<ICCouponRedemptionFormula.Input, Unit>,
        label: String,
        url: String,
        openDeeplink: (String) -> Unit
    ): Row = RowBuilder(
        R.style.ds_body_large_1,
        R.style.ds_body_large_2
    ).apply {
        leading(
            this.label(label, TextColor.ACTION, R.font.ds_semibold),
            Row.LeadingOption.Selectable(context.callback { transition { openDeeplink(url) } })
        )
    }.build("")

    /**
     * The image for an account avatar. The model may be null, in which case the content
     * description is also null and Coil receives null data.
     */
    data class UserAvatarImage(val model: ImageModel?) : Image {
        override fun apply(view: ImageView) {
            // Sizes below are in dp, converted to pixels.
            view.layoutParams.width = (52 * view.context.resources.displayMetrics.density).roundToInt()
            view.layoutParams.height = (46 * view.context.resources.displayMetrics.density).roundToInt()
            view.setPadding(
                view.paddingLeft,
                (6 * view.context.resources.displayMetrics.density).roundToInt(),
                (12 * view.context.resources.displayMetrics.density).roundToInt(),
                view.paddingBottom
            )
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            // The request is enqueued rather than executed, so the image arrives asynchronously in
            // the view set as its target.
            val imageLoader: ImageLoader = view.context.imageLoader
            view.contentDescription = model?.altText
            val request = ImageRequest.Builder(view.context)
                .data(model)
                .target(view)
            request.roundCornersAsPercent(0.5f)
            imageLoader.enqueue(request.build())
        }
    }
}
