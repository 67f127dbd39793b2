package com.instacart.client.api.cart

/**
 * A usage statistic that the cart controller passes on with a chosen replacement
 * (ICCartController.updateReplacement); the cart item sends them as they were given.
 */
class ICItemUsageStatistic
