/*
 * Data holder pairing a title with a URL; equality compares both.
 */
package com.instacart.client.referral

data class ICReferralShareEvent(
    val title: String,
    val url: String)
