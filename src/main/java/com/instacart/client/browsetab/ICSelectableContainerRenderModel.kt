/*
 * Holds what a selectable container needs to render: a labelled action, images that each report
 * whether they loaded, and a selection callback.
 */
package com.instacart.client.browsetab

import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.images.ICImageModel

data class ICSelectableContainerRenderModel(
    val action: ICLabelledAction,
    val images: List<TrackableImageModel>,
    val onSelected: () -> Unit,
) {
    data class TrackableImageModel(
        val image: ICImageModel,
        val onImageLoaded: (success: Boolean) -> Unit,
    )
}
