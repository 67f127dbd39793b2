/*
 * Wraps the Android context that referral code reads string resources from.
 */
package com.instacart.client.referral

import android.content.Context

class ICReferralMessageFactory(val context: Context)
