/*
 * Classifies an ICOverHeader by exact type match: both express trial types are promotional and
 * new-design, while signup coupon is only promotional.
 */
@file:JvmName("ICOverHeaderKt")

package com.instacart.client.api.user

val ICOverHeader.isPromotionalBanner : Boolean
    get() = type == ICOverHeader.TYPE_SIGNUP_COUPON ||
        type == ICOverHeader.TYPE_EXPRESS_TRIAL ||
        type == ICOverHeader.TYPE_EXPRESS_UNIVERSAL_TRIAL

val ICOverHeader.isNewRefreshDesign : Boolean
    get() = type == ICOverHeader.TYPE_EXPRESS_TRIAL || type == ICOverHeader.TYPE_EXPRESS_UNIVERSAL_TRIAL
