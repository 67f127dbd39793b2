/*
 * Declares no members; the feature factory casts it to ICBrowseReferralInputFactoryImpl.
 */
package com.instacart.client.referral

interface ICBrowseReferralInputFactory
