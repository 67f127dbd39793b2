/*
 * Type through which the retailer chooser formula input is built from a key.
 */
package com.instacart.client.authv4.onboarding.retailerchooser

interface ICAuthOnboardingRetailerChooserInputFactory
