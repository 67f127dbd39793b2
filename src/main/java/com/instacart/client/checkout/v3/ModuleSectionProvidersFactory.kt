/*
 * Builds the table that maps each checkout module type constant to the section provider that
 * renders it, for one computed container. It first derives item feature flags from the container's
 * configuration context, then takes one provider context from the formula, registers every
 * provider under its type on a fresh builder and returns the built result. Each call creates new
 * provider instances rather than reusing earlier ones.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.modules.ICModules
import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationStepProvider
import com.instacart.client.checkout.v3.address.ICCheckoutDeliveryAddressChooserStepProvider
import com.instacart.client.checkout.v3.alcohol.ICCheckoutAlcoholStepProvider
import com.instacart.client.checkout.v3.certifieddelivery.ICCheckoutCertifiedDeliveryStepProvider
import com.instacart.client.checkout.v3.delivery.ICCheckoutDeliveryOptionChooserStepProvider
import com.instacart.client.checkout.v3.error.ICCheckoutErrorsStateProvider
import com.instacart.client.checkout.v3.error.ICErrorStateProvider
import com.instacart.client.checkout.v3.expresscashback.ICExpressCashBackPlacementStateProvider
import com.instacart.client.checkout.v3.gift.ICCheckoutGiftStepProvider
import com.instacart.client.checkout.v3.instructions.ICCheckoutDeliveryInstructionsStepProvider
import com.instacart.client.checkout.v3.marketingoptin.ICCheckoutRetailerMarketingOptInStepProvider
import com.instacart.client.checkout.v3.membership.ICCheckoutBuyMembershipStateProvider
import com.instacart.client.checkout.v3.name.ICCheckoutUserNameStepProvider
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingStateProvider
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentMethodChooserStepProvider
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderStepProvider
import com.instacart.client.checkout.v3.phone.ICCheckoutUserPhoneStepProvider
import com.instacart.client.checkout.v3.pickup.ICCheckoutPickupOptionChooserStepProvider
import com.instacart.client.checkout.v3.review.ICCheckoutReviewStepProvider
import com.instacart.client.checkout.v3.service.ICCheckoutServiceChooserProvider
import com.instacart.client.checkout.v3.tiereddeliveryoptions.ICTieredDeliveryOptionChooserStepProvider
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsStateProvider
import com.instacart.client.checkout.v3.warning.ICCheckoutWarningMessagesStateProvider
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.items.quantity.ICQuantityTypeFactory
import com.instacart.client.modules.sections.ICModuleSectionProviders

internal class ModuleSectionProvidersFactory(private val formula: ICCheckoutV3Formula) : (ICComputedContainer<ICLoggedInAppConfiguration>) -> ICModuleSectionProviders {

    override fun invoke(useCase: ICComputedContainer<ICLoggedInAppConfiguration>): ICModuleSectionProviders {
        // The flag is the negation of isOrderDeliveryCartContext: an order-delivery cart context
        // gives false, any other context gives true. The params context is cast to
        // ICLoggedInAppConfiguration, so it must be that type.
        val itemFlags = ICItemFeatureFlags(
            !(useCase.params.context as ICLoggedInAppConfiguration).isOrderDeliveryCartContext(),
        )
        // One context object is read once and shared by every provider below that takes a context.
        val providerContext = formula.moduleSectionProviders.context
        // apply runs all the register calls on the builder before build is called on it.
        return ICModuleSectionProviders.Builder().apply {
            // The delivery address chooser provider class is used again for the delivery info
            // chooser type below, each with its own instance.
            register(ICModules.TYPE_CHECKOUT_DELIVERY_ADDRESS_CHOOSER, ICCheckoutDeliveryAddressChooserStepProvider(providerContext))
            register(ICModules.TYPE_CHECKOUT_ACCOUNT_CREATION, ICCheckoutAccountCreationStepProvider(providerContext))
            register(ICModules.TYPE_CHECKOUT_DELIVERY_INFO_CHOOSER, ICCheckoutDeliveryAddressChooserStepProvider(providerContext))
            // Standard and tiered service option choosers are separate types served by separate
            // provider classes.
            register(ICModules.TYPE_CHECKOUT_RETAILER_SERVICE_OPTION_CHOOSER, ICCheckoutDeliveryOptionChooserStepProvider(providerContext))
            register(ICModules.TYPE_CHECKOUT_TIERED_RETAILER_SERVICE_OPTION_CHOOSER, ICTieredDeliveryOptionChooserStepProvider(providerContext))
            // The split tender payment type gets its own provider class rather than the plain
            // payment chooser.
            register(ICModules.TYPE_CHECKOUT_PAYMENT_METHOD_CHOOSER, ICCheckoutPaymentMethodChooserStepProvider(providerContext))
            register(ICModules.TYPE_CHECKOUT_PAYMENT_METHOD_SPLIT_TENDER_CHOOSER, ICCheckoutPaymentMethodChooserSplitTenderStepProvider(providerContext))
            register(ICModules.TYPE_CHECKOUT_USER_PHONE, ICCheckoutUserPhoneStepProvider(providerContext))
            register(ICModules.TYPE_CHECKOUT_USER_NAME, ICCheckoutUserNameStepProvider(providerContext))
            // The review step is the only provider here that also takes a quantity type factory,
            // built from the item flags computed above.
            register(ICModules.TYPE_CHECKOUT_REVIEW, ICCheckoutReviewStepProvider(providerContext, ICQuantityTypeFactory(itemFlags)))
            // Totals, warning messages, service chooser, both error types and order loading
            // providers take no context at all.
            register(ICModules.TYPE_CHECKOUT_TOTALS, ICCheckoutTotalsStateProvider())
            register(ICModules.TYPE_CHECKOUT_WARNING_MESSAGES, ICCheckoutWarningMessagesStateProvider())
            register(ICModules.TYPE_CHECKOUT_RETAILER_MARKETING_OPT_IN, ICCheckoutRetailerMarketingOptInStepProvider(providerContext))
            register(ICModules.TYPE_CHECKOUT_ALCOHOL, ICCheckoutAlcoholStepProvider(providerContext))
            register(ICModules.TYPE_CHECKOUT_SERVICE_CHOOSER, ICCheckoutServiceChooserProvider())
            // Both pickup location chooser types, plain and zone agnostic, use the same provider
            // class with separate instances.
            register(ICModules.TYPE_CHECKOUT_RETAILER_PICKUP_LOCATION_CHOOSER, ICCheckoutPickupOptionChooserStepProvider(providerContext))
            register(ICModules.TYPE_CHECKOUT_ZONE_AGNOSTIC_RETAILER_PICKUP_LOCATION_CHOOSER, ICCheckoutPickupOptionChooserStepProvider(providerContext))
            // Checkout errors and generic errors are distinct types with distinct providers.
            register(ICModules.TYPE_CHECKOUT_ERRORS, ICCheckoutErrorsStateProvider())
            register(ICModules.TYPE_ERROR, ICErrorStateProvider())
            register(ICModules.TYPE_CHECKOUT_EXPRESS_CASH_BACK_PLACEMENT, ICExpressCashBackPlacementStateProvider(providerContext))
            register(ICModules.TYPE_CHECKOUT_ORDER_PLACED_LOADING, ICCheckoutOrderLoadingStateProvider())
            register(ICModules.TYPE_CHECKOUT_BUY_MEMBERSHIP, ICCheckoutBuyMembershipStateProvider(providerContext))
            register(ICModules.TYPE_CHECKOUT_DELIVERY_INSTRUCTIONS, ICCheckoutDeliveryInstructionsStepProvider(providerContext))
            register(ICModules.TYPE_CHECKOUT_CERTIFIED_DELIVERY, ICCheckoutCertifiedDeliveryStepProvider(providerContext))
            // Each type constant named in this list appears once; the gift step is the last one
            // registered.
            register(ICModules.TYPE_CHECKOUT_GIFT, ICCheckoutGiftStepProvider(providerContext))
        }.build()
    }
}
