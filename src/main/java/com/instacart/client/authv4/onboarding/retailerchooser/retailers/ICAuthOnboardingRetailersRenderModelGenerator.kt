/*
 * Marker interface with no members for the retailers render model generator.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.retailers

interface ICAuthOnboardingRetailersRenderModelGenerator
