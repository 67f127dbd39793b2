/*
 * Turns a special-request key into the special-request formula's input. The v4 flag, the search id
 * and the term are copied straight from the key. The close and gallery-pick callbacks are built
 * with into, which pairs the key with router close and the image-pick route with routeTo. Toast
 * requests are forwarded to the toast manager.
 */
package com.instacart.client.main.integrations

import com.instacart.client.browse.search.specialrequest.ICSpecialRequestFormula
import com.instacart.client.browse.search.specialrequest.ICSpecialRequestInputFactory
import com.instacart.client.browse.search.specialrequest.ICSpecialRequestKey
import com.instacart.client.core.func.into
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.toasts.ICToastManager

class ICSpecialRequestInputFactoryImpl(
    private val router: ICMainRouter,
    private val toastManager: ICToastManager,
) : ICSpecialRequestInputFactory {
    fun create(key: ICSpecialRequestKey): ICSpecialRequestFormula.Input =
        ICSpecialRequestFormula.Input(
            isItemNotFoundV4Enabled = key.isV4,
            searchId = key.searchId,
            searchTerm = key.term,
            onClose = into(key, router::close),
            onPickFromGallery = into(ICAppRoute.ImagePick, router::routeTo),
            onShowToast = { toastManager.showToast(it) }
        )
}
