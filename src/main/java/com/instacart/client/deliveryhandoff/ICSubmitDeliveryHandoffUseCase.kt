/*
 * Turns delivery-handoff submit actions into network requests and reports their progress as LCE
 * streams. The submit method wraps each action's send-request data with the user's values and
 * pushes the pair onto a subject. The sendRequest method turns such a pair into two submitRequest
 * streams and combines their latest states. The submitRequest method builds the body, either plain
 * or as JSON encrypted with the action's key, posts it, and maps failures into error states.
 */
package com.instacart.client.deliveryhandoff

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.api.action.ICSendEncryptedRequestWithExpectedFieldsData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffSubmitData
import com.instacart.client.core.filterNullValues
import com.instacart.client.deliveryhandoff.encryption.ICSealedBoxEncryptor
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.logging.ICLog
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

class ICSubmitDeliveryHandoffUseCase constructor(
    private val submitter: ICDeliveryHandoffSubmitPoster,
    private val encryptor: ICSealedBoxEncryptor,
    private val objectMapper: ObjectMapper
) {
    /**
     * A PublishSubject buffers nothing, so pairs sent before anyone subscribes are lost.
     */
    internal val requestSubject = PublishSubject.create<CompositeSubmissionRequest>()

    /**
     * getParamsForSubmission runs eagerly at the return statement, so a serialisation failure is
     * thrown from this call rather than turned into an error state.
     */
    @Throws(JsonProcessingException::class)
    fun submitRequest(request: SubmissionRequest): Observable<UCT<SubmissionRequest>> {
        // The action's params are copied into a mutable map so the unencrypted branch can add the
        // user values to it.
        val formParams = request.actionData.params.filterNullValues().toMutableMap()
        // Only user values whose keys are listed in the action's fields are sent. For example,
        // fields [a] with values {a:1, b:2} sends {a:1}.
        val submittedParams = request.userValues.filterKeys {
            request.actionData.fields.contains(it)
        }
        fun getParamsForSubmission(): Single<Map<String ,Any>> {
            if (request.actionData.encrypt) {
                val encryptionKey = request.actionData.encryptionKey
                // If encryption is requested but there is no key, only the action params go out
                // and every user value is dropped.
                return if (encryptionKey == null) {
                    Single.just(formParams)
                } else {
                    // The filtered values become one JSON string, which is encrypted and added
                    // under "encrypted_params". Because map plus lets the right side win, this
                    // replaces any action param with that name.
                    val preEncryptedParams = objectMapper.writeValueAsString(submittedParams)

                    if (ICLog.isDebugLoggingEnabled) ICLog.d("ICSubmitContactlessInfoUseCase: pre-encrypted params $preEncryptedParams")
                    encryptor.encrypt(preEncryptedParams, encryptionKey)
                        .map { formParams + mapOf("encrypted_params" to it) }
                }
            } else {
                // A user value overrides an action param with the same key.
                formParams.putAll(submittedParams)
                if (ICLog.isDebugLoggingEnabled) ICLog.d("ICSubmitContactlessInfoUseCase: params $formParams")
                return Single.just(formParams)
            }
        }

        // Any error reaching this stream, whether from encryption or from the post, is emitted as
        // an error state instead of ending subscribers with onError.
        return getParamsForSubmission()
            .doOnSuccess { if (ICLog.isDebugLoggingEnabled) ICLog.d("ICSubmitContactlessInfoUseCase: params $it") }
            .doOnError { ICLog.e(it,"Unable to submit contactless request") }
            .flatMapObservable { params ->
                ICLceUtils.fromSingle {
                    // The response body is discarded, and success carries the original request.
                    submitter.submit(
                        path = request.actionData.path,
                        body = params,
                        method = request.actionData.method,
                    ).map { request }
                }
            }
            .onErrorReturn { Type.Error.ThrowableType(it) }
    }

    /**
     * Queues the submit module's requests with the selected values; the plain and the Rx request
     * are each queued only when their action carries send-request data.
     */
    fun submit(data: ICDeliveryHandoffSubmitData, params: Map<String, Any>) {
        // Data of any other type leaves that side null, which sendRequest treats as finished.
        val submission = (data.submitAction.data as? ICSendEncryptedRequestWithExpectedFieldsData)
            ?.let { SubmissionRequest(it, params) }
        val rxSubmission = (data.submitRx.data as? ICSendEncryptedRequestWithExpectedFieldsData)
            ?.let { SubmissionRequest(it, params) }
        // The pair is emitted even when both sides are null.
        requestSubject.onNext(CompositeSubmissionRequest(submission, rxSubmission))
    }

    /**
     * Sends both requests of a composite submission independently; a missing one counts as done.
     * Errors win, then loading, and content only comes once both have succeeded.
     */
    fun sendRequest(request: CompositeSubmissionRequest): Observable<UCT<Any>> {
        // combineLatest waits until each stream has emitted once, so a missing side becomes
        // immediate Unit content. It then re-emits on every later state from either side.
        val submissionStream: Observable<UCT<Any>> = request.submission?.let { submission -> submitRequest(submission).map<UCT<Any>> { it } }
            ?: Observable.just(UCT.content(Unit))
        val rxSubmissionStream: Observable<UCT<Any>> = request.rxSubmission?.let { submission -> submitRequest(submission).map<UCT<Any>> { it } }
            ?: Observable.just(UCT.content(Unit))
        return Observable.combineLatest(submissionStream, rxSubmissionStream, ICSubmitDeliveryHandoffUseCaseRequestStreamCombineLatest())
    }

    data class SubmissionRequest(
        val actionData: ICSendEncryptedRequestWithExpectedFieldsData,
        val userValues: Map<String, Any>,
    )

    /**
     * When both sides are null, sendRequest gets two immediate Unit content streams.
     */
    data class CompositeSubmissionRequest(
        val submission: SubmissionRequest? = null,
        val rxSubmission: SubmissionRequest? = null
    )
}
