/*
 * Turns a checkout row state into one flat list of render models, plus a map from each row id to
 * the span of list positions that row's models fill. Each row goes to the first builder in
 * modelBuilders whose isForObject accepts it. Step builders also get the row's index, the index of
 * the first incomplete step and whether the step starts expanded, and then run a side effect.
 * Plain builders just map the row to models. A running offset carried through a fold gives each
 * row's span.
 */
package com.instacart.client.checkout.v3

import androidx.collection.ArrayMap

import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationModelBuilder
import com.instacart.client.checkout.v3.address.ICCheckoutDeliveryAddressModelBuilder
import com.instacart.client.checkout.v3.alcohol.ICCheckoutAlcoholModelBuilder
import com.instacart.client.checkout.v3.certifieddelivery.ICCheckoutCertifiedDeliveryModelBuilder
import com.instacart.client.checkout.v3.delivery.ICCheckoutDeliveryOptionModelBuilder
import com.instacart.client.checkout.v3.error.ICCheckoutErrorsModelBuilder
import com.instacart.client.checkout.v3.error.ICErrorModelBuilder
import com.instacart.client.checkout.v3.expresscashback.ICExpressCashBackPlacementModelBuilder
import com.instacart.client.checkout.v3.gift.ICCheckoutGiftModelBuilder
import com.instacart.client.checkout.v3.instructions.ICCheckoutDeliveryInstructionsModelBuilder
import com.instacart.client.checkout.v3.marketingoptin.ICCheckoutMarketingOptInModelBuilder
import com.instacart.client.checkout.v3.membership.ICCheckoutBuyMembershipModelBuilder
import com.instacart.client.checkout.v3.name.ICCheckoutUserNameModelBuilder
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingModelBuilder
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentMethodChooserModelBuilder
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderModelBuilder
import com.instacart.client.checkout.v3.phone.ICCheckoutUserPhoneModelBuilder
import com.instacart.client.checkout.v3.pickup.ICCheckoutPickupOptionChooserModelBuilder
import com.instacart.client.checkout.v3.review.ICCheckoutReviewModelBuilder
import com.instacart.client.checkout.v3.service.ICCheckoutServiceChooserModelBuilder
import com.instacart.client.checkout.v3.tiereddeliveryoptions.ICTieredDeliveryOptionModelBuilder
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsModelBuilder
import com.instacart.client.checkout.v3.warning.ICCheckoutWarningMessageModelBuilder
import com.instacart.client.models.ICIdentifiable
import com.instacart.formula.cached

/**
 * The constructor builders are used only to fill modelBuilders; none is kept as a separate field.
 */
class ICCheckoutListRenderModelGenerator(
    addressModelBuilder: ICCheckoutDeliveryAddressModelBuilder,
    accountCreationV4ModelBuilder: ICCheckoutAccountCreationModelBuilder,
    paymentMethodChooserBuilder: ICCheckoutPaymentMethodChooserModelBuilder,
    paymentMethodChooserSplitTenderBuilder: ICCheckoutPaymentMethodChooserSplitTenderModelBuilder,
    checkoutDeliveryBuilder: ICCheckoutDeliveryOptionModelBuilder,
    checkoutTSOBuilder: ICTieredDeliveryOptionModelBuilder,
    expressCashBackBuilder: ICExpressCashBackPlacementModelBuilder,
    phoneModelBuilder: ICCheckoutUserPhoneModelBuilder,
    nameModelBuilder: ICCheckoutUserNameModelBuilder,
    totalsModelBuilder: ICCheckoutTotalsModelBuilder,
    reviewModelBuilder: ICCheckoutReviewModelBuilder,
    warningMessageBuilder: ICCheckoutWarningMessageModelBuilder,
    marketingOptInBuilder: ICCheckoutMarketingOptInModelBuilder,
    alcoholModelBuilder: ICCheckoutAlcoholModelBuilder,
    serviceChooserModelBuilder: ICCheckoutServiceChooserModelBuilder,
    pickupOptionModelBuilder: ICCheckoutPickupOptionChooserModelBuilder,
    errorsModelBuilder: ICCheckoutErrorsModelBuilder,
    errorModelBuilder: ICErrorModelBuilder,
    checkoutOrderLoadingModelBuilder: ICCheckoutOrderLoadingModelBuilder,
    buyClubMembershipModelBuilder: ICCheckoutBuyMembershipModelBuilder,
    deliveryInstructionsModelBuilder: ICCheckoutDeliveryInstructionsModelBuilder,
    certifiedDeliveryModelBuilder: ICCheckoutCertifiedDeliveryModelBuilder,
    giftModelBuilder: ICCheckoutGiftModelBuilder
) {

    // Order matters: the factory takes the first builder whose isForObject matches, so when two
    // builders accept the same row, the earlier one in this list wins.
    val modelBuilders: List<ICIsForObject> = listOf(
        addressModelBuilder,
        accountCreationV4ModelBuilder,
        paymentMethodChooserBuilder,
        paymentMethodChooserSplitTenderBuilder,
        checkoutDeliveryBuilder,
        checkoutTSOBuilder,
        expressCashBackBuilder,
        phoneModelBuilder,
        nameModelBuilder,
        totalsModelBuilder,
        reviewModelBuilder,
        warningMessageBuilder,
        marketingOptInBuilder,
        alcoholModelBuilder,
        serviceChooserModelBuilder,
        pickupOptionModelBuilder,
        errorsModelBuilder,
        errorModelBuilder,
        checkoutOrderLoadingModelBuilder,
        buyClubMembershipModelBuilder,
        deliveryInstructionsModelBuilder,
        certifiedDeliveryModelBuilder,
        giftModelBuilder
    )

    val factory: (ICCheckoutRowState) -> Pair<List<Any>, Map<String, ICCheckoutSpan>> = cached { data ->
        val text: ArrayMap<String, ICCheckoutSpan> = ArrayMap()
        val expandedStepId = data.expandedStepId
        // This indexes all rows, not just steps, so it compares with stepIndex, which also counts
        // every row. For rows [header, complete step, incomplete step] it is 2. With no incomplete
        // step, -1 becomes Int.MAX_VALUE, so every index falls below it.
        val firstNotCompleteIndex =
            data.rows.indexOfFirst { (it as? ICCheckoutStep<*, *>)?.isIncomplete ?: false }.takeUnless { it == -1 } ?: Int.MAX_VALUE

        val models = ArrayList<Any>()
        // This is incremented once per row of any kind, so it equals the row's position in
        // data.rows.
        var stepIndex = 0
        // The accumulator is the list position where the current row's models start. If the first
        // row emits 2 models, its span is 0..1 and the next row starts at 2.
        data.rows.fold(0) { spanOffset: Int, item: ICIdentifiable ->
            val modelBuilder = modelBuilders.firstOrNull { it.isForObject(item) }
                ?: error("No model builder found for ${item.javaClass}!")
            val emittedModels: List<Any> = when (modelBuilder) {
                is ICCheckoutStepModelBuilder<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val modelBuilder = modelBuilder as ICCheckoutStepModelBuilder<ICCheckoutStep<*, *>>
                    // This smart-casts the row so the step builder can take it; a step builder
                    // matched to a non-step row fails here with a ClassCastException.
                    item as ICCheckoutStep<*, *>
                    // Only the step whose id equals expandedStepId is built expanded; a null or
                    // unknown id expands none.
                    val isDefaultExpanded = item.id == expandedStepId
                    val stepModels = modelBuilder.buildCheckoutStep(item, stepIndex, firstNotCompleteIndex, isDefaultExpanded)
                    // The side effect comes back as a function and is invoked at once, after this
                    // step's models are built.
                    modelBuilder.invokeCheckoutStepBuildSideEffects(item)()
                    stepModels
                }
                is ICModelBuilder<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (modelBuilder as ICModelBuilder<Any>).build(item)
                }
                else -> {
                    // A builder that matched but is neither a step builder nor a model builder
                    // cannot produce models, so this throws.
                    error("Bad checkout model builder!")
                }
            }
            // Span covers the positions of this row's models in the flattened list
            text[item.id] = ICCheckoutSpan(spanOffset, spanOffset + emittedModels.size - 1)
            // A row that emits no models still gets a span, with its end one below its start
            // (offset 3 gives 3..2). A repeated row id overwrites the earlier span.
            models.addAll(emittedModels)
            stepIndex++
            spanOffset + emittedModels.size
        }
        // The fold's final offset equals models.size and is dropped; only the models and the spans
        // are returned.
        models to text
    }
}
