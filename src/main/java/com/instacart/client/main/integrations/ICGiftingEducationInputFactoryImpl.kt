/*
 * Builds the gifting education formula's input from a key, passing through the key's data and a
 * close callback built from the key and the main router.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.gifting.education.ICGiftingEducationFormula
import com.instacart.client.gifting.education.ICGiftingEducationInputFactory
import com.instacart.client.gifting.education.ICGiftingEducationKey
import com.instacart.client.main.ICMainRouter

internal class ICGiftingEducationInputFactoryImpl(
    val mainRouter: ICMainRouter
) : ICGiftingEducationInputFactory {

    /**
     * Each call creates a new Input, using the router given to the constructor.
     */
    fun create(key: ICGiftingEducationKey): ICGiftingEducationFormula.Input =
        ICGiftingEducationFormula.Input(
            data = key.data,
            closeScreen = key.into(mainRouter::close)
        )
}
