package com.instacart.client.main.integrations.promo

/**
 * Has no members, so no behaviour beyond object creation.
 */
class ICPromoDetailInputFactoryImpl
