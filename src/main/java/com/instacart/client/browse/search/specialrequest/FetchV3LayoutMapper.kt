/*
 * Converts a loading, content or error result that wraps a computed container into the same state
 * wrapping an ICSpecialRequestLayout, so it can sit in an RxJava map step. Loading and error
 * states pass through unchanged. For content, it looks up three modules by type: the browse
 * header, the V3 submit data and the V3 form. It copies their fields into the layout, using an
 * empty string, an empty list or ICTrackingParams.EMPTY wherever a module or field is absent. Any
 * other state throws IllegalStateException.
 */
package com.instacart.client.browse.search.specialrequest

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.headers.ICBrowseHeaderData
import com.instacart.client.api.modules.search.ICSpecialRequestFormData
import com.instacart.client.api.modules.search.ICSpecialRequestSubmitActionData
import com.instacart.client.containers.ICComputedContainer
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.functions.Function

// Maps the content of a computed container into the special request layout, passing loading and error through.
class FetchV3LayoutMapper<T, R> : Function<UCE<ICComputedContainer<*>, Any?>, UCE<ICSpecialRequestLayout, Any?>> {
    override fun apply(uce: UCE<ICComputedContainer<*>, Any?>): UCE<ICSpecialRequestLayout, Any?> {
        // asLceType exposes the state as a sealed Type, so each branch can return the incoming
        // object as is when its payload type needs no change.
        return when (val type = uce.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                // The title comes from the raw container itself, not from a module, so it is the
                // only field that has no fallback here.
                val container: ICComputedContainer<*> = type.value
                // The nullable cast yields null when the module is missing, but throws
                // ClassCastException if a module of that type carries data of another class.
                val headerData = container.findModuleOfType(ICModules.TYPE_BROWSE_HEADER)?.data as ICBrowseHeaderData?
                val submitActionData = container.findModuleOfType(ICModules.TYPE_SEARCH_SPECIAL_REQUEST_SUBMIT_DATA_V3)?.data as ICSpecialRequestSubmitActionData?
                val formData = container.findModuleOfType(ICModules.TYPE_SEARCH_SPECIAL_REQUEST_FORM_V3)?.data as ICSpecialRequestFormData?
                Type.Content(
                    ICSpecialRequestLayout(
                        title = container.rawContainer.title,
                        description = headerData?.description ?: "",
                        replacePhotoLabel = formData?.replacePhotoLabel ?: "",
                        addPhotoLabel = formData?.addPhotoLabel ?: "",
                        productName = formData?.productName ?: "",
                        quantityOrSize = formData?.quantityOrSize ?: "",
                        department = formData?.department ?: "",
                        additionalInstructionsLabel = formData?.description ?: "",
                        badTerms = formData?.badTerms?.map { ICBadTerms(it.title, it.terms) } ?: emptyList(),
                        productNameInvalidText = formData?.productNameInvalidText ?: "",
                        productNameText = formData?.productNameText ?: "",
                        unitTitle = formData?.unitTitle ?: "",
                        unitTypes = formData?.unitTypes?.map { ICSpecialRequestUnitType(it.value, it.label) } ?: emptyList(),
                        departments = formData?.departments?.map { ICSpecialRequestDepartment(it.departmentId, it.name) } ?: emptyList(),
                        submitButtonLabel = submitActionData?.labeledAction?.label ?: "",
                        submitTrackingParams = submitActionData?.trackingParams ?: ICTrackingParams.EMPTY,
                    )
                )
            }

            is Type.Error -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
