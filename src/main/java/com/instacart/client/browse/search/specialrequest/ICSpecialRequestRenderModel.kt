/*
 * Pairs the layout and the optional image state with the callbacks for submit, image adding, typed
 * bad terms and toasts.
 */
package com.instacart.client.browse.search.specialrequest

import com.pelvora.lce.UCT

data class ICSpecialRequestRenderModel(
    val layout: UCT<ICSpecialRequestLayout>,
    val imageUrl: UCT<ImageUrl>?,
    val onSubmit: (ICSpecialRequestParams) -> Unit,
    val onAddImage: () -> Unit,
    val onBadTermTyped: (ICBadTermEvent) -> Unit,
    val onShowToast: (CharSequence) -> Unit,
)
