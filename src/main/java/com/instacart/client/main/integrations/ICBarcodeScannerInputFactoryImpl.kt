package com.instacart.client.main.integrations

import com.instacart.client.barcodescanner.ICBarcodeScannerFormula
import com.instacart.client.barcodescanner.ICBarcodeScannerInputFactory
import com.instacart.client.barcodescanner.ICBarcodeScannerKey
import com.instacart.client.core.func.into
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.product.ICProductPageKey

class ICBarcodeScannerInputFactoryImpl(
    private val router: ICMainRouter
) : ICBarcodeScannerInputFactory {
    /**
     * A found item opens by id; a found product opens a product page whose path is "products/"
     * followed by the product id, e.g. "products/012345".
     */
    override fun create(key: ICBarcodeScannerKey): ICBarcodeScannerFormula.Input {
        return ICBarcodeScannerFormula.Input(
            dismiss = key.into(router::close),
            onItem = { itemId ->
                router.routeTo(ICAppRoute.ItemById(itemId))
            },
            onProduct = { productId ->
                router.routeTo(
                    ICProductPageKey("products/" + productId)
                )
            }
        )
    }
}
