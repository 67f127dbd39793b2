/*
 * Declares an empty marker interface; implementers need supply no members.
 */
package com.instacart.client.authv4.onboarding.address

interface ICAuthOnboardingAddressInputFactory
