/*
 * Declares ICAuthOnboardingAddressAdapterFactory with no constructor parameters or members.
 */
package com.instacart.client.authv4.onboarding.address

class ICAuthOnboardingAddressAdapterFactory
