/*
 * Turns the rating details held by the controller into the rows of a tipping screen, and handles
 * that screen's footer button. Each emission of the change stream rebuilds the whole row list from
 * the controller's current details and tip module, so this class keeps no tip state of its own.
 * Tip choices go back through the controller's setTip or through the router's custom tip dialog.
 * The header row carries its own stream of shopper models, which rotates among several shoppers on
 * a timer. The footer action compares the current tip with the controller's initial tip to decide
 * whether to ask for a reason, save the tip, or move on.
 */
package com.instacart.client.receipt.rate.tip

import android.content.Context
import arrow.core.Option
import arrow.core.toOption
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.instacart.client.api.checkout.v2.tip.ICTipV2ApiModule
import com.instacart.client.api.shopper.ICShopper
import com.instacart.client.checkout.v2.tip.v2.ICDescriptionLines
import com.instacart.client.checkout.v2.tip.v2.ICTipRenderModel
import com.instacart.client.core.ICCurrency
import com.instacart.client.core.features.tip.ICCustomTipDialogConfiguration
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.receipt.rate.ICRateAnalyticsService
import com.instacart.client.receipt.rate.ICRatingDetailsController
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.library.util.ILDisplayUtils
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class ICRateTipUseCase(
    context: Context,
    private val router: Router,
    internal val ratingDetailsController: ICRatingDetailsController,
    internal val ratingAnalyticsService: ICRateAnalyticsService,
    internal val orderId: String
) {
    /**
     * Strings and Coil requests below use this application context, including inside the timer
     * stream built by shopperStream.
     */
    internal val context = context.applicationContext
    /**
     * One crop transformation is shared by every avatar preload request.
     */
    private val transform = CircleCropTransformation()

    /**
     * Holds the button height in pixels; it is converted to dp for the trailing spacer row, so
     * that row is as tall as the bottom primary button.
     */
    private var footerHeight: Int = context.resources.getDimension(R.dimen.ic__core_height_bottomprimarybutton).toInt()

    interface Router {
        fun navigateToReceipt(receiptURL: String)
        fun showRatingOrFinish()
        fun showCustomTipSelection(configuration: ICCustomTipDialogConfiguration)
    }

    /**
     * Row order is: the header (only when there are shoppers), a spacer, the description lines,
     * one row per tip step, the receipt link row, and the footer spacer. Each lambda run reads the
     * controller at emission time.
     */
    fun viewRows(changes: Observable<Unit>): Observable<List<Any>> {
        return changes.map<List<Any>> {
            val modelsList: MutableList<Any> = ArrayList()
            val shoppers = shoppers()

            if (shoppers.isNotEmpty()) {
                // Builds the id from the list's toString, so shopper ids 7 and 9 give "Tip View
                // Header [7, 9]". A different set of shoppers therefore gives a different header
                // id.
                val id = "Tip View Header " + shoppers.map { it.id }

                // Each emission calls shopperStream again, which starts a new stream and queues
                // the avatar preloads again.
                modelsList.add(
                    ICHeaderModel(
                        id = id,
                        stream = shopperStream(),
                        tipHeader = moduleData?.description ?: ""
                    )
                )
            }

            modelsList.add(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "space 0",
                    height = Dimension.Dp(16),
                    color = R.color.ic__transparent
                )
            )

            val lines = moduleData?.descriptionLines ?: emptyList()
            modelsList.add(
                ICDescriptionLines(
                    id = "description lines",
                    lines = lines
                )
            )

            val tipSteps = moduleData?.steps ?: emptyList()
            // Only the last step has no bottom border: with three steps, indexes 0 and 1 get a
            // border and index 2 does not. Row ids are step labels, so two steps with the same
            // label share an id.
            modelsList.addAll(tipSteps.mapIndexed { index, step ->
                ICTipRenderModel(
                    id = step.label,
                    label = when {
                        // Only a selected custom step shows its amount, as the label followed by
                        // the formatted amount in parentheses.
                        step.isCustom && step.isSelected -> "${step.label} (${ICCurrency.format(step.amount)})"
                        else -> step.label
                    },
                    tag = step.tag?.text ?: "",
                    bottomBorder = index != tipSteps.lastIndex,
                    selected = step.isSelected,
                    isTippingEnabled = ratingDetailsController.ratingDetails.isTippingEnabled,
                    onSelected = {
                        when {
                            // A custom step only opens the amount dialog here and sets no tip. Any
                            // other step sets its tip at once, with a null amount sent as zero and
                            // a null value as an empty string.
                            step.isCustom -> {
                                val configuration = ICCustomTipDialogConfiguration(
                                    customTipStep = step,
                                    tipAmount = step.amount,
                                    title = context.getString(R.string.ic__rate_title_custom_tip_amount),
                                    positiveButton = context.getString(R.string.ic__rate_text_submit_tip)
                                )
                                router.showCustomTipSelection(configuration)
                            }
                            else -> ratingDetailsController.setTip(
                                selected = step,
                                tipAmount = step.amount ?: BigDecimal.ZERO,
                                value = step.value.orEmpty()
                            )
                        }
                    }
                )
            })

            // Opens the order's receipt link after the controller's receipt link use case
            // transforms it.
            modelsList += ICSelectableModel {
                router.navigateToReceipt(ratingDetailsController.receiptLinkUseCase.transformReceiptUrl(ratingDetailsController.ratingDetails.order.receiptLink))
            }

            modelsList.add(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "space 1",
                    height = Dimension.Dp(ILDisplayUtils.pxToDp(footerHeight.toFloat()).toInt()),
                    color = R.color.ic__transparent
                )
            )

            modelsList
        }
    }

    private fun shoppers(): List<ICShopper> {
        // The fallback runs only when the module data or its driver list is null. An empty driver
        // list is used as it is, so it gives no header.
        return ratingDetailsController.ratingDetails.ratingTipModule.data?.drivers ?: run {
			// without drivers from the rating module, use the order's shoppers that are not in-store shoppers
			ratingDetailsController.ratingDetails.order.shoppers.filter { !it.isInStoreShopper }
		}
	}

    // having one shopper always displays that shopper
    // having more than one shopper cycles through them every six seconds
    private fun shopperStream(): Observable<Option<ICShopperModel>> {
        val shoppers = shoppers()

        // preload the avatars
        shoppers.forEach { shopper ->
            val request = ImageRequest.Builder(context)
                .data(shopper.getAvatarURL())
                .transformations(transform)
                .build()

            Coil.imageLoader(context).enqueue(request)
        }

        return when {
            shoppers.size > 1 -> {
                // The index is mutable state captured by this one stream, and the tick value is
                // ignored. With three shoppers, ticks at 0, 6, 12 and 18 seconds show shoppers 0,
                // 1, 2 and then 0 again.
                var index = 0
                val selectShopper = { _: Long ->
                    val shopper = shoppers[index]

                    index++

                    // cycle from start
                    if (index == shoppers.size) {
                        index = 0
                    }
                    shopper
                }
                // The first tick comes at once, so the first shopper shows without waiting six
                // seconds.
                Observable.interval(0L, 6L, TimeUnit.SECONDS)
                    .map<Option<ICShopperModel>> {
                        // A non-null shopper always gives a filled Option. A blank first name
                        // leaves the subtitle empty instead of filling the string with it.
                        selectShopper(it).toOption().map { driver ->
                            val subTitle = if (driver.firstName.isNotBlank()) {
                                context.getString(R.string.ic__rate_text_delivered_your_order, driver.firstName)
                            } else {
                                ""
                            }
                            ICShopperModel(
                                avatar = driver.getAvatarURL().orEmpty(),
                                joinedAt = driver.joinedAt(context),
                                delivered = subTitle
                            )
                        }
                    }
            }
            shoppers.size == 1 -> {
                val shopper = shoppers[0].toOption().map { shopper ->
                    val subTitle = ratingDetailsController.ratingDetails.ratingTipModule.data?.label ?: ""
                    ICShopperModel(
                        avatar = shopper.getAvatarURL().orEmpty(),
                        joinedAt = shopper.joinedAt(context),
                        delivered = subTitle
                    )
                }
                Observable.just(shopper)
            }
            else -> Observable.just(Option.empty())
        }
    }

    /**
     * The footer button saves a changed tip, then moves on to the rating, or finishes when there is
     * nothing left to rate. A lowered tip (or none) first asks why when the backend gives reasons to
     * choose from, and is saved with the reason chosen.
     */
    fun onFooterButtonSelected() {
        val details = ratingDetailsController.ratingDetails
        // A missing tip amount counts as zero, as does a missing initial tip on the next line.
        val tip = details.order.tipAttributes.amount ?: BigDecimal.ZERO
        val initialTip = ratingDetailsController.initialTipValue ?: BigDecimal.ZERO
        // The reason list depends on whether the tip is now zero. takeIf keeps it only when the
        // tip went down and the list is not empty. With an initial tip of 5, a tip of 0 uses
        // zeroTipReason, 3 uses loweredTipReason, and 7 gives null.
        val reasons = (if (tip.signum() == 0) details.zeroTipReason else details.loweredTipReason)
            ?.takeIf { tip < initialTip && it.isNotEmpty() }
        when {
            // compareTo ignores scale where equals would not, so 5.0 and 5.00 count as unchanged
            // and skip saving.
            tip.compareTo(initialTip) == 0 -> router.showRatingOrFinish()
            // The tip change carries the callback that moves on once a reason has been handled.
            reasons != null -> ratingDetailsController.tipChangeReasonStream.accept(
                ICRatingDetailsController.ICTipChange(reasons) { router.showRatingOrFinish() }
            )
            else -> {
                // A raised tip, or a lowered one with no reasons on offer, is saved without a
                // reason before moving on.
                ratingDetailsController.saveTipChange(null)
                router.showRatingOrFinish()
            }
        }
    }

    /**
     * Read fresh from the controller on every access. It is null when the rating details have no
     * tip module.
     */
    internal val moduleData: ICTipV2ApiModule.Data?
        get() {
            with(ratingDetailsController.ratingDetails) {
                return tipModule?.data
            }
        }
}
