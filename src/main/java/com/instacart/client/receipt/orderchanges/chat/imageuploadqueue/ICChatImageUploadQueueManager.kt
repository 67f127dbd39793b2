/*
 * Tracks which image picks belong to which delivery's chat, and turns the shared upload-state
 * stream into a per-delivery queue render model. initiateAwaitImagePickAndUpload pushes a delivery
 * id onto a relay. The subscription returned by start pairs that id with each pick id announced by
 * PickingOptionsShown and records the pair in a map. The render-model and uploaded-image streams
 * read that map on every state, so a pick is linked only if start is subscribed before the pick
 * begins. Cancel and retry taps from queue rows are forwarded to the use case's relays.
 */
package com.instacart.client.receipt.orderchanges.chat.imageuploadqueue

import android.app.Activity
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.imageupload.ICImageUploadState
import com.instacart.client.imageupload.ICImageUploadUseCase
import com.instacart.client.imageupload.ImagePickId
import com.instacart.client.imageupload.imagepicker.ICImagePicker
import com.instacart.client.receipt.orderchanges.ICOrderChangeService
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class ICChatImageUploadQueueManager(
    private val imageUploadUseCase: ICImageUploadUseCase,
    private val imagePicker: ICImagePicker,
    private val orderChangeService: ICOrderChangeService
) : ICImageUploadQueueItemListener, WithLifecycle {

    /**
     * Entries only grow. Each linked pick id is appended to its delivery's list, and a delivery
     * with no entry matches no upload state.
     */
    private val deliveryIdToImagePickIds = mutableMapOf<String, List<ImagePickId>>()
    /**
     * A PublishRelay keeps nothing, so a delivery id accepted before start is subscribed is never
     * linked to a pick.
     */
    private val deliveryIdAwaitingImagePickId = PublishRelay.create<String>()

    // Links each picked image to the delivery that was waiting for it.
    override fun start(): Disposable {
        // switchMap drops the listener for the previous delivery when a new one is accepted. For
        // example, accepting d1 and then seeing PickingOptionsShown(p1) stores d1=[p1]. After d2
        // is accepted, a later p2 gives d2=[p2] and leaves d1 unchanged. States whose imagePickId
        // is null are skipped by listOfNotNull.
        return deliveryIdAwaitingImagePickId
            .switchMap { deliveryId: String ->
                imageUploadUseCase.imageUploadStateRelay
                    .ofType(ICImageUploadState.PickingOptionsShown::class.java)
                    .flatMapIterable { listOfNotNull(it.imagePickId) }
                    .map { imagePickId -> deliveryId to imagePickId }
            }
            .subscribe { (deliveryId, imagePickId) ->
                deliveryIdToImagePickIds[deliveryId] = deliveryIdToImagePickIds[deliveryId].orEmpty() + imagePickId
            }
    }

    /**
     * scan emits its hidden, empty seed at once, then folds each state for this delivery's picks
     * into a new model. Picked appends a row with a spinner. Uploading and UploadFailed switch a
     * row's flags. Uploaded and UploadCanceled remove the row. Other states, and states for other
     * deliveries, leave the model as it was.
     */
    fun imageUploadQueueRenderModel(deliveryId: String): Observable<ICImageUploadQueueRenderModel> {
        return imageUploadUseCase.imageUploadStateRelay
            .filter { it.imagePickAndUploadId in (deliveryIdToImagePickIds[deliveryId] ?: emptyList()) }
            .scan(ICImageUploadQueueRenderModel(isVisible = false, uploads = emptyList())) { prevRenderModel: ICImageUploadQueueRenderModel, newUploadState: ICImageUploadState ->
                when (newUploadState) {
                    is ICImageUploadState.Picked -> prevRenderModel.copy(
                        isVisible = true,
                        uploads = prevRenderModel.uploads.toMutableList().apply {
                            // New rows go to the end, so the list follows pick order. A second
                            // Picked for the same id adds a second row, and removal later drops
                            // only the first match.
                            add(ICImageUploadQueueItem(
                                imagePickId = newUploadState.imagePickId!!,
                                imageUri = newUploadState.uri,
                                isProgressBarVisible = true,
                                isRetryButtonVisible = false,
                                isFailureMessageVisible = false
                            ))
                        }.toList()
                    )

                    is ICImageUploadState.Uploaded -> prevRenderModel.uploads.removeQueueItem(newUploadState.imagePickId!!)

                    is ICImageUploadState.Uploading -> prevRenderModel.uploads.updateQueueItem(
                        imagePickId = newUploadState.imagePickId,
                        isProgressBarVisible = true,
                        isRetryButtonVisible = false,
                        isFailureMessageVisible = false
                    )

                    is ICImageUploadState.UploadFailed -> prevRenderModel.uploads.updateQueueItem(
                        imagePickId = newUploadState.imagePickId!!,
                        isProgressBarVisible = false,
                        isRetryButtonVisible = true,
                        isFailureMessageVisible = true
                    )

                    is ICImageUploadState.UploadCanceled -> prevRenderModel.uploads.removeQueueItem(newUploadState.imagePickId!!)

                    else -> prevRenderModel
                }
            }
    }

    /**
     * Each call builds a new chain, so every subscriber gets its own scan state, starting hidden.
     */
    fun observeRenderModel(deliveryId: String): Observable<ICImageUploadQueueRenderModel> {
        return imageUploadQueueRenderModel(deliveryId)
    }

    /**
     * Emits each finished upload picked for the delivery, paired with the delivery id, after
     * sending the image to the delivery's chat.
     */
    fun observeUploadedImages(deliveryId: String): Observable<Pair<String, ICImageUploadState.Uploaded>> {
        // The chat message is sent in doOnNext, so every active subscription to this stream sends
        // its own message for each upload.
        return imageUploadUseCase.imageUploadStateRelay
            .ofType(ICImageUploadState.Uploaded::class.java)
            .filter { it.imagePickId in (deliveryIdToImagePickIds[deliveryId] ?: emptyList()) }
            .doOnNext { uploaded -> orderChangeService.sendMessageRequest(deliveryId, imageUrl = uploaded.url) }
            .map { uploaded -> deliveryId to uploaded }
    }

    /**
     * Opens the image picker; the picked image is queued for the delivery.
     */
    fun initiateAwaitImagePickAndUpload(deliveryId: String, activity: Activity) {
        // The delivery id is accepted before the pick starts, so the start subscription is already
        // listening for this delivery when the pick states arrive.
        deliveryIdAwaitingImagePickId.accept(deliveryId)
        imageUploadUseCase.initiateImagePickAndUpload(activity, imagePicker)
    }

    override fun onCancelUploadTapped(item: ICImageUploadQueueItem) {
        imageUploadUseCase.cancelRelay.accept(item.imagePickId)
    }

    override fun onRetryUploadTapped(item: ICImageUploadQueueItem) {
        // A retry needs the image URI as well as the pick id, so both go to the use case as a
        // pair.
        imageUploadUseCase.retryRelay.accept(item.imagePickId to item.imageUri)
    }

    /**
     * Visibility comes from the list after removal: removing the last item yields isVisible false
     * with an empty list.
     */
    private fun List<ICImageUploadQueueItem>.removeQueueItem(imagePickId: ImagePickId): ICImageUploadQueueRenderModel {
        val updated = toMutableList()
        // Only the first row with the id is removed. An unknown id leaves the list unchanged, but
        // the model is still rebuilt. For example, removing a from [a, b] gives visible with [b],
        // and then removing b gives hidden with [].
        updated.find { it.imagePickId == imagePickId }?.let { updated.remove(it) }
        return ICImageUploadQueueRenderModel(updated.isNotEmpty(), updated.toList())
    }

    private fun List<ICImageUploadQueueItem>.updateQueueItem(
        imagePickId: ImagePickId,
        isProgressBarVisible: Boolean,
        isRetryButtonVisible: Boolean,
        isFailureMessageVisible: Boolean
    ): ICImageUploadQueueRenderModel {
        val updated = toMutableList()
        // indexOfFirst returns -1 when no row has the id, and takeIf then skips the update.
        updated.indexOfFirst { it.imagePickId == imagePickId }.takeIf { it >= 0 }?.let {
            updated[it] = updated[it].copy(
                isProgressBarVisible = isProgressBarVisible,
                isRetryButtonVisible = isRetryButtonVisible,
                isFailureMessageVisible = isFailureMessageVisible
            )
        }
        // Unlike removal, this always reports visible, even when the id was not found or the list
        // is empty.
        return ICImageUploadQueueRenderModel(isVisible = true, uploads = updated.toList())
    }
}
