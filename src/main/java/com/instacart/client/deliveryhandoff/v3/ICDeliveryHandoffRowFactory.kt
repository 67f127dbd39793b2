/*
 * Holds the per-module formulas and the analytics service, and creates the input mappers that turn
 * delivery-handoff modules into formula inputs. Each getter builds a new mapper around the
 * selections, expanded section, first incomplete step and callbacks it is given. A mapper
 * therefore reflects the state at the moment it was built, and it must be built again when that
 * state changes. createHandoffStep holds the shared rules for a step header's title, completion
 * and expandability, and the consultation, signature and ID verification mappers call it.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandOffStepHeader
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffAnalyticsService
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffStep
import com.instacart.client.deliveryhandoff.StepSelection
import com.instacart.client.deliveryhandoff.sectionprovider.ICRelationshipDialogOptions
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffConsultationModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffDeliveryInfoModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffIdVerificationModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffItemReviewModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffRelationshipModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffSignatureModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffValidationModuleFormula

/**
 * Only the relationship and consultation mappers receive this factory, and they use it only to
 * reach deliveryHandoffAnalytics.
 */
class ICDeliveryHandoffRowFactory(
    val deliveryInfoFormula: ICDeliveryHandoffDeliveryInfoModuleFormula,
    val relationshipFormula: ICDeliveryHandoffRelationshipModuleFormula,
    val consultationFormula: ICDeliveryHandoffConsultationModuleFormula,
    formula: ICDeliveryHandoffValidationModuleFormula,
    val signatureFormula: ICDeliveryHandoffSignatureModuleFormula,
    val reviewItemFormula: ICDeliveryHandoffItemReviewModuleFormula,
    val idVerificationFormula: ICDeliveryHandoffIdVerificationModuleFormula,
    val deliveryHandoffAnalytics: ICDeliveryHandoffAnalyticsService,
) {

    /**
     * Returns the single stateless mapper object instead of a new instance.
     */
    fun getDeliveryInfoHandler(): DeliveryInfoInputMapper = DeliveryInfoInputMapper

    fun getRelationshipHandler(
        selections: Map<String, Map<String, Any?>?>,
        onShowRelationshipDialog: (ICRelationshipDialogOptions) -> Unit
    ): RelationshipInputMapper = RelationshipInputMapper(selections, this, onShowRelationshipDialog)

    fun getConsultationHandler(
        selections: Map<String, Map<String, Any?>?>,
        expandedSection: String?,
        firstIncompleteStep: String?,
        onRequestExpanded: (String) -> Unit,
        onOptionSelected: (StepSelection) -> Unit
    ): ConsultationInputMapper =
        ConsultationInputMapper(selections, expandedSection, firstIncompleteStep, onRequestExpanded, this, onOptionSelected)

    fun getSignatureHandler(
        selections: Map<String, Map<String, Any?>?>,
        expandedSection: String?,
        firstIncompleteStep: String?,
        onRequestExpanded: (String) -> Unit,
        onOptionSelected: (StepSelection) -> Unit
    ): SignatureInputMapper =
        SignatureInputMapper(selections, expandedSection, firstIncompleteStep, onRequestExpanded, onOptionSelected)

    fun getItemReviewHandler(
        selections: Map<String, Map<String, Any?>?>,
        expandedSection: String?,
        firstIncompleteStep: String?,
        onRequestExpanded: (String) -> Unit,
        onOptionSelected: (StepSelection) -> Unit
    ): ItemReviewInputMapper =
        ItemReviewInputMapper(selections, expandedSection, firstIncompleteStep, onRequestExpanded, onOptionSelected)

    fun getIdVerificationHandler(
        selections: Map<String, Map<String, Any?>?>,
        expandedSection: String?,
        firstIncompleteStep: String?,
        onRequestExpanded: (String) -> Unit,
        onOptionSelected: (StepSelection) -> Unit
    ): IdVerificationInputMapper =
        IdVerificationInputMapper(selections, expandedSection, firstIncompleteStep, onRequestExpanded, onOptionSelected)

    companion object {
        // A step counts as complete when selections has a non-null entry under its id, whatever
        // that entry holds. An id that maps to null counts as incomplete.
        fun createHandoffStep(
            header: Header,
            selections: Map<String, Map<String, Any?>?>,
            expandedSection: String?,
            firstIncompleteStep: String?,
            onClick: (() -> Unit)? = null,
            requestExpanded: () -> Unit,
        ): ICDeliveryHandoffStep {
            val sectionId = header.id
            val isSelected = sectionId == expandedSection
            val isSkipExpanded = sectionId == firstIncompleteStep
            val isSelectedComplete = selections[sectionId] != null
            // Example: a complete step with completedTitle null still shows title.
            val title = if (isSelectedComplete) header.completedTitle ?: header.title else header.title
            // Only steps that are complete, the first incomplete one, or the one already expanded
            // get requestExpanded; all others get null. Example: with expandedSection "s1",
            // firstIncompleteStep "s2" and no entry for "s2", step "s2" is incomplete and
            // collapsed but can request expansion. A later "s3" with no entry gets null. A null
            // header.step becomes an empty step number.
            return ICDeliveryHandoffStep(
                id = sectionId,
                stepNumber = header.step ?: "",
                stepName = title,
                isComplete = isSelectedComplete,
                isExpanded = isSelected,
                requestExpanded = if (isSelectedComplete || isSkipExpanded || isSelected) requestExpanded else null,
                headerAction = onClick
            )
        }
    }

    /**
     * Header fields in the shape of ICDeliveryHandOffStepHeader, plus the module id that
     * createHandoffStep uses for the selections lookup and for comparison with expandedSection and
     * firstIncompleteStep.
     */
    data class Header(
        val id: String,
        override val step: String?,
        override val title: String,
        override val completedTitle: String?
    ) : ICDeliveryHandOffStepHeader
}
