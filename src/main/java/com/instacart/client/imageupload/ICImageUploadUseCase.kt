/*
 * Turns image picker callbacks into a stream of ICImageUploadState values for each pick, delivered
 * on the main scheduler. initiateImagePickAndUpload forwards picker events into pickerEventRelay.
 * start must be subscribed for those events to be handled. For each Started event, start creates a
 * fresh ImagePickId, reads the next picker event to decide the outcome, and on success runs
 * uploadImage. Callers steer a running pick by pushing its id into cancelRelay, or its id and uri
 * into retryRelay, and read results from imageUploadStateRelay.
 */
package com.instacart.client.imageupload

import android.app.Activity
import android.net.Uri
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.rx.ICRxNetworkUtil
import com.instacart.client.imageupload.api.ICImageUploadService
import com.instacart.client.imageupload.imagepicker.ICImagePickEvent
import com.instacart.client.imageupload.imagepicker.ICImagePicker
import com.instacart.client.imageupload.util.ICUriToBitmapConverter
import com.instacart.client.logging.ICLog
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.library.util.ICUuidGenerator
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Handles image pick and upload.
 *
 * Steps:
 * 1. Picks image using [ICImagePicker].
 * 2. Once image picked (based on Uri), converts it to a bitmap (using [ICUriToBitmapConverter]) and uploads it.
 * 3. Returns uploaded remote URL.
 */
class ICImageUploadUseCase(
    val imageUploadService: ICImageUploadService,
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    val uuidGenerator: ICUuidGenerator,
    val schedulers: ICAppSchedulers,
    val uriToBitmapConverter: ICUriToBitmapConverter
) : WithLifecycle {

    /**
     * Output of start, carrying every state of every pick. As a PublishRelay it does not replay
     * states emitted before a subscriber attaches.
     */
    val imageUploadStateRelay = PublishRelay.create<ICImageUploadState>()
    val pickerEventRelay = PublishRelay.create<ICImagePickEvent>()
    /**
     * Pushing a pick's id stops that pick's stream and emits UploadCanceled for it. Ids that match
     * no pick are filtered out.
     */
    val cancelRelay = PublishRelay.create<ImagePickId>()
    /**
     * Re-runs uploadImage only inside the pick whose id matches. After a pick is cancelled, its
     * takeUntil has already dropped this subscription, so a retry for it produces nothing.
     */
    val retryRelay = PublishRelay.create<Pair<ImagePickId, Uri>>()

    /**
     * Initiate the flow to pick an image.
     */
    fun initiateImagePickAndUpload(
        activity: Activity,
        imagePicker: ICImagePicker
    ) {
        // Picker callbacks are only acted on while the Disposable returned by start is still
        // active.
        imagePicker.initiateImagePick(activity) { pickerEventRelay.accept(it) }
    }

    override fun start(): Disposable {
        // Only Started events open a pick. flatMap lets several picks run at once, each tagged
        // with its own id.
        return pickerEventRelay.ofType(ICImagePickEvent.Started::class.java).flatMap { started ->
            val id = ImagePickId(uuidGenerator.generateUuid())

            // The Started event that opened this pick is not replayed by the PublishRelay, so
            // take(1) reads the next event. Another Started here only reports the options as shown
            // again.
            val cancelOrTryAgainUploadAfterFailureObservable = pickerEventRelay
                // Only the next picker event decides the outcome of this pick.
                .take(1)
                .flatMap { event ->
                    when (event) {
                        is ICImagePickEvent.Started -> Observable.just(ICImageUploadState.PickingOptionsShown(id))

                        is ICImagePickEvent.Error -> Observable.just(
                            ICImageUploadState.PickingError(
                                id,
                                event.error
                            )
                        )

                        // On canceled, we "finish" this stream.
                        is ICImagePickEvent.Canceled -> Observable.just(ICImageUploadState.PickingCanceled(id))
                        is ICImagePickEvent.Success -> {
                            val uri = event.imageUri
                            // Picked comes before any upload state, giving for example Picked,
                            // Uploading, Uploading, then Uploaded or UploadFailed.
                            uploadImage(uri, id).startWithItem(
                                ICImageUploadState.Picked(id, uri)
                            )
                        }
                    }
                }.mergeWith(retryRelay.filter { (imagePickAndUplodId, _) ->
                    imagePickAndUplodId == id
                }.flatMap { (imagePickAndUplodId, uri) ->
                    uploadImage(uri, imagePickAndUplodId)
                })
                .startWithItem(ICImageUploadState.PickingOptionsShown(id))

            // Wait for user to Cancel or Success or Failure.
            cancelOrTryAgainUploadAfterFailureObservable
                .takeUntil(
                    cancelRelay.filter { imagePickAndUplodId ->
                        imagePickAndUplodId == id
                    }
                )
                .mergeWith(
                    cancelRelay
                        .filter { cancelledId -> cancelledId == id }
                        .map { ICImageUploadState.UploadCanceled(it) }
                )
        }.observeOn(schedulers.main).subscribe(imageUploadStateRelay::accept)
    }

    /**
     * Always begins with Uploading. It stays Uploading while the api key or the request is
     * loading, and ends with Uploaded carrying the remote url or with UploadFailed carrying the
     * error.
     */
    fun uploadImage(
        uri: Uri,
        id: ImagePickId
    ): Observable<ICImageUploadState> {
        // Reads the image upload api key from the logged-in configuration. Any LCE kind other than
        // unit loading, content or throwable error throws IllegalStateException.
        return loggedInConfigurationFormula.observable().map {
            when (val upstreamLce = it.asLceType()) {
                is Type.Loading.UnitType -> upstreamLce
                is Type.Content -> Type.Content(upstreamLce.value.publicKeys.imageUploadApiKey)
                is Type.Error.ThrowableType -> upstreamLce
                else -> throw IllegalStateException("this should not happen: $upstreamLce")
            }
        // Stop listening once the api key is available or failed to load.
        }.takeUntil { uct -> uct.isContent() || uct.isError() }.switchMap { uct ->
            when (val upstreamLce = uct.asLceType()) {
                is Type.Loading.UnitType -> Observable.just(upstreamLce)

                is Type.Content -> {
                    // Decoding runs on the computation scheduler and the request runs on io. A
                    // null bitmap from the converter throws, and the error is logged by doOnError
                    // before toUCT.
                    val apiKey = upstreamLce.value
                    Observable.just(uri)
                        .observeOn(schedulers.computation)
                        .map {
                            uriToBitmapConverter.convert(uri)!!
                        }
                        .observeOn(schedulers.io)
                        .flatMap {
                            ICRxNetworkUtil.createResponseObservable {
                                imageUploadService.createImageUploadRequest(it!!, apiKey)
                            }
                        }
                        .doOnError(ICLog::e)
                        .toUCT()
                        .map {
                            // Keeps only the url of the upload response as the content value.
                            when (val imageUploadApiLce = it.asLceType()) {
                                is Type.Loading.UnitType -> imageUploadApiLce
                                is Type.Content -> Type.Content(imageUploadApiLce.value.url)
                                is Type.Error.ThrowableType -> imageUploadApiLce
                                else -> throw IllegalStateException("this should not happen: $imageUploadApiLce")
                            }
                        }
                }

                is Type.Error.ThrowableType -> Observable.just(upstreamLce)
                else -> throw IllegalStateException("this should not happen: $upstreamLce")
            }
        }.flatMap {
            // Maps each LCE to a state that carries id and uri, so subscribers can match each
            // result to the pick that started it.
            when (val upstreamLce = it.asLceType()) {
                is Type.Loading.UnitType -> Observable.just(ICImageUploadState.Uploading(id, uri))
                is Type.Content -> Observable.just(
                    ICImageUploadState.Uploaded(id, uri, upstreamLce.value)
                )

                is Type.Error.ThrowableType -> Observable.just(
                    ICImageUploadState.UploadFailed(id, uri, upstreamLce.value)
                )
                else -> throw IllegalStateException("this should not happen: $upstreamLce")
            }
        }.startWithItem(ICImageUploadState.Uploading(id, uri))
    }
}
