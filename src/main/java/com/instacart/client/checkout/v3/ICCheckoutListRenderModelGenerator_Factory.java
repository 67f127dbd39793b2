/*
 * Assembles an ICCheckoutListRenderModelGenerator from twenty-three model builders, each supplied
 * through its own provider. The constructor only stores the providers, so no builder is created
 * until get() runs. Each get() asks every provider for a value in a fixed sequence and passes the
 * values by position to a new generator. A change to the generator's constructor must therefore be
 * matched in the field list, the constructor and that argument sequence. Because providers are
 * held rather than their values, each provider's own scoping decides whether builders are shared
 * between generators.
 */
package com.instacart.client.checkout.v3;

import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationModelBuilder;
import com.instacart.client.checkout.v3.address.ICCheckoutDeliveryAddressModelBuilder;
import com.instacart.client.checkout.v3.alcohol.ICCheckoutAlcoholModelBuilder;
import com.instacart.client.checkout.v3.certifieddelivery.ICCheckoutCertifiedDeliveryModelBuilder;
import com.instacart.client.checkout.v3.delivery.ICCheckoutDeliveryOptionModelBuilder;
import com.instacart.client.checkout.v3.error.ICCheckoutErrorsModelBuilder;
import com.instacart.client.checkout.v3.error.ICErrorModelBuilder;
import com.instacart.client.checkout.v3.expresscashback.ICExpressCashBackPlacementModelBuilder;
import com.instacart.client.checkout.v3.gift.ICCheckoutGiftModelBuilder;
import com.instacart.client.checkout.v3.instructions.ICCheckoutDeliveryInstructionsModelBuilder;
import com.instacart.client.checkout.v3.marketingoptin.ICCheckoutMarketingOptInModelBuilder;
import com.instacart.client.checkout.v3.membership.ICCheckoutBuyMembershipModelBuilder;
import com.instacart.client.checkout.v3.name.ICCheckoutUserNameModelBuilder;
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingModelBuilder;
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentMethodChooserModelBuilder;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderModelBuilder;
import com.instacart.client.checkout.v3.phone.ICCheckoutUserPhoneModelBuilder;
import com.instacart.client.checkout.v3.pickup.ICCheckoutPickupOptionChooserModelBuilder;
import com.instacart.client.checkout.v3.review.ICCheckoutReviewModelBuilder;
import com.instacart.client.checkout.v3.service.ICCheckoutServiceChooserModelBuilder;
import com.instacart.client.checkout.v3.tiereddeliveryoptions.ICTieredDeliveryOptionModelBuilder;
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsModelBuilder;
import com.instacart.client.checkout.v3.warning.ICCheckoutWarningMessageModelBuilder;

import javax.inject.Provider;

/**
 * Implements the raw Provider interface, so get() is typed as returning Object and callers must
 * cast the result to ICCheckoutListRenderModelGenerator.
 */
public final class ICCheckoutListRenderModelGenerator_Factory implements Provider {
    /**
     * Each provider field below is final and set once in the constructor. get() reads every one of
     * them on each call, so a null field makes get() throw NullPointerException before any
     * generator is built.
     */
    public final Provider<ICCheckoutDeliveryAddressModelBuilder> addressModelBuilderProvider;

    public final Provider<ICCheckoutAccountCreationModelBuilder> accountCreationV4ModelBuilderProvider;

    /**
     * The plain payment chooser builder and its split tender variant in the next field are both
     * fetched and passed on every get(), whichever one the generator ends up using.
     */
    public final Provider<ICCheckoutPaymentMethodChooserModelBuilder> paymentMethodChooserBuilderProvider;

    public final Provider<ICCheckoutPaymentMethodChooserSplitTenderModelBuilder> paymentMethodChooserSplitTenderBuilderProvider;

    /**
     * Standard delivery option builder. The tiered variant in checkoutTSOBuilderProvider sits
     * right after it and is fetched in the same position order, so the two must not be swapped
     * when editing get().
     */
    public final Provider<ICCheckoutDeliveryOptionModelBuilder> checkoutDeliveryBuilderProvider;

    public final Provider<ICTieredDeliveryOptionModelBuilder> checkoutTSOBuilderProvider;

    public final Provider<ICExpressCashBackPlacementModelBuilder> expressCashBackBuilderProvider;

    public final Provider<ICCheckoutUserPhoneModelBuilder> phoneModelBuilderProvider;

    public final Provider<ICCheckoutUserNameModelBuilder> nameModelBuilderProvider;

    public final Provider<ICCheckoutTotalsModelBuilder> totalsModelBuilderProvider;

    public final Provider<ICCheckoutReviewModelBuilder> reviewModelBuilderProvider;

    public final Provider<ICCheckoutWarningMessageModelBuilder> warningMessageBuilderProvider;

    public final Provider<ICCheckoutMarketingOptInModelBuilder> marketingOptInBuilderProvider;

    public final Provider<ICCheckoutAlcoholModelBuilder> alcoholModelBuilderProvider;

    public final Provider<ICCheckoutServiceChooserModelBuilder> serviceChooserModelBuilderProvider;

    public final Provider<ICCheckoutPickupOptionChooserModelBuilder> pickupOptionModelBuilderProvider;

    /**
     * errorsModelBuilderProvider and errorModelBuilderProvider hold different types,
     * ICCheckoutErrorsModelBuilder and ICErrorModelBuilder. Their names differ by one letter, so
     * check the type when reordering or renaming either one.
     */
    public final Provider<ICCheckoutErrorsModelBuilder> errorsModelBuilderProvider;

    public final Provider<ICErrorModelBuilder> errorModelBuilderProvider;

    public final Provider<ICCheckoutOrderLoadingModelBuilder> checkoutOrderLoadingModelBuilderProvider;

    /**
     * The field name says buyClubMembership while the type is ICCheckoutBuyMembershipModelBuilder,
     * so a search by type will not match this name.
     */
    public final Provider<ICCheckoutBuyMembershipModelBuilder> buyClubMembershipModelBuilderProvider;

    public final Provider<ICCheckoutDeliveryInstructionsModelBuilder> deliveryInstructionsModelBuilderProvider;

    public final Provider<ICCheckoutCertifiedDeliveryModelBuilder> certifiedDeliveryModelBuilderProvider;

    public final Provider<ICCheckoutGiftModelBuilder> giftModelBuilderProvider;

    /**
     * Parameters arrive in the same order in which the fields are declared and in which get()
     * passes the values on. The constructor does no checks or copying, so a null provider is only
     * noticed when get() is called.
     */
    public ICCheckoutListRenderModelGenerator_Factory(Provider<ICCheckoutDeliveryAddressModelBuilder> addressModelBuilderProvider,
            Provider<ICCheckoutAccountCreationModelBuilder> accountCreationV4ModelBuilderProvider,
            Provider<ICCheckoutPaymentMethodChooserModelBuilder> paymentMethodChooserBuilderProvider,
            Provider<ICCheckoutPaymentMethodChooserSplitTenderModelBuilder> paymentMethodChooserSplitTenderBuilderProvider,
            Provider<ICCheckoutDeliveryOptionModelBuilder> checkoutDeliveryBuilderProvider,
            Provider<ICTieredDeliveryOptionModelBuilder> checkoutTSOBuilderProvider,
            Provider<ICExpressCashBackPlacementModelBuilder> expressCashBackBuilderProvider,
            Provider<ICCheckoutUserPhoneModelBuilder> phoneModelBuilderProvider,
            Provider<ICCheckoutUserNameModelBuilder> nameModelBuilderProvider,
            Provider<ICCheckoutTotalsModelBuilder> totalsModelBuilderProvider,
            Provider<ICCheckoutReviewModelBuilder> reviewModelBuilderProvider,
            Provider<ICCheckoutWarningMessageModelBuilder> warningMessageBuilderProvider,
            Provider<ICCheckoutMarketingOptInModelBuilder> marketingOptInBuilderProvider,
            Provider<ICCheckoutAlcoholModelBuilder> alcoholModelBuilderProvider,
            Provider<ICCheckoutServiceChooserModelBuilder> serviceChooserModelBuilderProvider,
            Provider<ICCheckoutPickupOptionChooserModelBuilder> pickupOptionModelBuilderProvider,
            Provider<ICCheckoutErrorsModelBuilder> errorsModelBuilderProvider,
            Provider<ICErrorModelBuilder> errorModelBuilderProvider,
            Provider<ICCheckoutOrderLoadingModelBuilder> checkoutOrderLoadingModelBuilderProvider,
            Provider<ICCheckoutBuyMembershipModelBuilder> buyClubMembershipModelBuilderProvider,
            Provider<ICCheckoutDeliveryInstructionsModelBuilder> deliveryInstructionsModelBuilderProvider,
            Provider<ICCheckoutCertifiedDeliveryModelBuilder> certifiedDeliveryModelBuilderProvider,
            Provider<ICCheckoutGiftModelBuilder> giftModelBuilderProvider) {

        this.addressModelBuilderProvider = addressModelBuilderProvider;
        this.accountCreationV4ModelBuilderProvider = accountCreationV4ModelBuilderProvider;
        this.paymentMethodChooserBuilderProvider = paymentMethodChooserBuilderProvider;
        this.paymentMethodChooserSplitTenderBuilderProvider = paymentMethodChooserSplitTenderBuilderProvider;
        this.checkoutDeliveryBuilderProvider = checkoutDeliveryBuilderProvider;
        this.checkoutTSOBuilderProvider = checkoutTSOBuilderProvider;
        this.expressCashBackBuilderProvider = expressCashBackBuilderProvider;
        this.phoneModelBuilderProvider = phoneModelBuilderProvider;
        this.nameModelBuilderProvider = nameModelBuilderProvider;
        this.totalsModelBuilderProvider = totalsModelBuilderProvider;
        this.reviewModelBuilderProvider = reviewModelBuilderProvider;
        this.warningMessageBuilderProvider = warningMessageBuilderProvider;
        this.marketingOptInBuilderProvider = marketingOptInBuilderProvider;
        this.alcoholModelBuilderProvider = alcoholModelBuilderProvider;
        this.serviceChooserModelBuilderProvider = serviceChooserModelBuilderProvider;
        this.pickupOptionModelBuilderProvider = pickupOptionModelBuilderProvider;
        this.errorsModelBuilderProvider = errorsModelBuilderProvider;
        this.errorModelBuilderProvider = errorModelBuilderProvider;
        this.checkoutOrderLoadingModelBuilderProvider = checkoutOrderLoadingModelBuilderProvider;
        this.buyClubMembershipModelBuilderProvider = buyClubMembershipModelBuilderProvider;
        this.deliveryInstructionsModelBuilderProvider = deliveryInstructionsModelBuilderProvider;
        this.certifiedDeliveryModelBuilderProvider = certifiedDeliveryModelBuilderProvider;
        this.giftModelBuilderProvider = giftModelBuilderProvider;
    }

    /**
     * A new generator is returned on every call and this factory keeps no reference to it; any
     * reuse of one generator must come from whoever calls get().
     */
    @Override
    public Object get() {
        // Java evaluates these arguments left to right, so each provider's get() runs once per
        // call in this exact order. If one throws, the providers after it are not called and no
        // generator is returned.
        return new ICCheckoutListRenderModelGenerator(addressModelBuilderProvider.get(), accountCreationV4ModelBuilderProvider.get(), paymentMethodChooserBuilderProvider.get(), paymentMethodChooserSplitTenderBuilderProvider.get(), checkoutDeliveryBuilderProvider.get(), checkoutTSOBuilderProvider.get(), expressCashBackBuilderProvider.get(), phoneModelBuilderProvider.get(), nameModelBuilderProvider.get(), totalsModelBuilderProvider.get(), reviewModelBuilderProvider.get(), warningMessageBuilderProvider.get(), marketingOptInBuilderProvider.get(), alcoholModelBuilderProvider.get(), serviceChooserModelBuilderProvider.get(), pickupOptionModelBuilderProvider.get(), errorsModelBuilderProvider.get(), errorModelBuilderProvider.get(), checkoutOrderLoadingModelBuilderProvider.get(), buyClubMembershipModelBuilderProvider.get(), deliveryInstructionsModelBuilderProvider.get(), certifiedDeliveryModelBuilderProvider.get(), giftModelBuilderProvider.get());
    }
}
