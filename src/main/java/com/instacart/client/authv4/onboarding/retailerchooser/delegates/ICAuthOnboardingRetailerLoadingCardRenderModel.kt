package com.instacart.client.authv4.onboarding.retailerchooser.delegates

import com.instacart.client.models.ICIdentifiable

/**
 * A placeholder card shown while the retailers load; it shows no data, the id only tells the
 * placeholders apart for the differ.
 */
data class ICAuthOnboardingRetailerLoadingCardRenderModel(
    override val id: String
) : ICIdentifiable
