package com.instacart.client.main.integrations.promo

import com.instacart.client.promo.detail.ICPromoDetailFormula
import com.instacart.client.promo.detail.ICPromoDetailKey

/**
 * Builds the promo detail formula input from the promotion carried by the key.
 */
class ICPromoDetailInputFactoryImpl {

    fun create(key: ICPromoDetailKey): ICPromoDetailFormula.Input = ICPromoDetailFormula.Input(key.promotion)
}
