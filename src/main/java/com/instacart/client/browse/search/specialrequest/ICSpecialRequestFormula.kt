package com.instacart.client.browse.search.specialrequest

import com.instacart.client.imageupload.ICImageUploadState
import com.instacart.client.imageupload.ICImageUploadUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import java.util.UUID

/**
 * The special request screen: the shopper describes an item the store search did not find (name,
 * quantity and unit, department, notes and an optional photo) and sends it to the backend.
 */
class ICSpecialRequestFormula(
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    private val repo: ICSpecialRequestRepo,
    private val imageUploadUseCase: ICImageUploadUseCase,
    private val sendSpecialRequestUseCase: ICSendSpecialRequestUseCase,
    val analytics: ICSpecialRequestAnalytics,
) : Formula<ICSpecialRequestFormula.Input, ICSpecialRequestFormula.State, ICSpecialRequestRenderModel>() {

    data class Input(
        val isItemNotFoundV4Enabled: Boolean,
        val searchId: String,
        val searchTerm: String,
        val onClose: () -> Unit,
        val onPickFromGallery: () -> Unit,
        val onShowToast: (CharSequence) -> Unit,
    )

    data class State(
        val pageViewId: String,
        val layout: UCT<ICSpecialRequestLayout> = Type.Loading.UnitType,
        /** Null until an image is picked for upload. */
        val imageUrl: UCT<ImageUrl>? = null,
        /** The request being sent; null when nothing is in flight. */
        val request: ICSendSpecialRequestUseCase.Input? = null,
        val requestCount: Int = 0,
    )

    override fun initialState(input: Input): State = State(pageViewId = UUID.randomUUID().toString())

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICSpecialRequestRenderModel> {
        val config = context.child(loggedInConfigurationFormula).value

        return Evaluation(
            output = ICSpecialRequestRenderModel(
                layout = state.layout,
                imageUrl = state.imageUrl,
                onSubmit = context.onEvent { params: ICSpecialRequestParams ->
                    val layout = state.layout.contentOrNull()
                    // A second tap while a request is in flight, or a submit before the store is
                    // known, sends nothing.
                    if (config == null || layout == null || state.request != null) {
                        none()
                    } else {
                        val request = ICSendSpecialRequestUseCase.Input(
                            isV4 = input.isItemNotFoundV4Enabled,
                            retailerId = config.bundle.currentRetailerId,
                            searchId = input.searchId,
                            name = params.description,
                            quantity = params.quantity,
                            unitType = params.unit.value,
                            departmentId = params.department.departmentId,
                            userDescription = params.userDescription?.takeIf { it.isNotBlank() },
                            remoteImageUrl = state.imageUrl?.contentOrNull()?.url?.let { RemoteImage(it) },
                            trackingParams = layout.submitTrackingParams,
                        )
                        transition(state.copy(request = request, requestCount = state.requestCount + 1)) {
                            val properties = analytics.baseProperties(state.pageViewId)
                            properties["source_type"] = "search"
                            analytics.analyticsService.track("special_request.submit", properties)
                        }
                    }
                },
                onAddImage = context.callback {
                    transition { input.onPickFromGallery() }
                },
                onBadTermTyped = context.onEvent { event: ICBadTermEvent ->
                    transition {
                        val properties = analytics.baseProperties(state.pageViewId)
                        properties["term"] = event.term
                        event.input?.let { properties["input"] = it }
                        analytics.analyticsService.track("special_request.bad_term", properties)
                    }
                },
                onShowToast = input.onShowToast,
            ),
            updates = context.updates {
                if (config != null) {
                    // Keyed by the search, so a later configuration change does not reload the form.
                    val repoInput = ICSpecialRequestRepo.Input(
                        isV4 = input.isItemNotFoundV4Enabled,
                        config = config,
                        searchId = input.searchId,
                        term = input.searchTerm,
                    )
                    RxStream.fromObservable(key = input.searchId) { repo.fetchLayout(repoInput) }.onEvent { layout ->
                        transition(state.copy(layout = layout)) {
                            if (layout.contentOrNull() != null) {
                                val properties = analytics.baseProperties(state.pageViewId)
                                properties["source_type"] = "search"
                                analytics.analyticsService.track("special_request.load", properties)
                            }
                        }
                    }
                }

                RxStream.fromObservable { imageUploadUseCase.imageUploadStateRelay }.onEvent { upload ->
                    when (upload) {
                        is ICImageUploadState.Uploading -> transition(state.copy(imageUrl = Type.Loading.UnitType))
                        is ICImageUploadState.Uploaded -> transition(state.copy(imageUrl = Type.Content(ImageUrl(upload.url))))
                        is ICImageUploadState.UploadFailed -> transition(state.copy(imageUrl = Type.Error.ThrowableType(upload.error)))
                        // A cancelled upload leaves the slot empty again.
                        is ICImageUploadState.UploadCanceled -> transition(state.copy(imageUrl = null))
                        else -> none()
                    }
                }

                val request = state.request
                if (request != null) {
                    RxStream.fromObservable(key = state.requestCount) {
                        sendSpecialRequestUseCase.send(request).toUCT()
                    }.onEvent { result ->
                        when (val type = result.asLceType()) {
                            is Type.Content -> transition(state.copy(request = null)) {
                                input.onClose()
                            }
                            is Type.Error.ThrowableType -> transition(state.copy(request = null)) {
                                input.onShowToast(repo.resourceLocator.getString(R.string.ic__core_text_default_error))
                            }
                            else -> none()
                        }
                    }
                }
            }
        )
    }
}
