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
     * A found item opens by id; an unknown barcode opens a product page whose path is "products/"
     * followed by the raw barcode, e.g. "products/012345".
     */
    override fun create(key: ICBarcodeScannerKey): ICBarcodeScannerFormula.Input {
        return ICBarcodeScannerFormula.Input(
            onClose = key.into(router::close),
            onItemFound = { itemId ->
                router.routeTo(ICAppRoute.ItemById(itemId))
            },
            onProductNotFound = { barcode ->
                router.routeTo(
                    ICProductPageKey("products/" + barcode)
                )
            }
        )
    }
}
