/*
 * Keeps the given ICRateAppStore as a public property and has no other members.
 */
package com.instacart.client.receipt.orderdelivery

import com.instacart.client.rateapp.ICRateAppStore

class ICShouldPromptForRatingUseCase(val rateAppStore: ICRateAppStore)
