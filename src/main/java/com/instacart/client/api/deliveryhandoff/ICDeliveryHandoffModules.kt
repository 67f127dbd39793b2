/*
 * Lists the delivery-handoff module types in one singleton. Each entry pairs a type string with
 * the data class named beside it through ICTypeDefinition.create. Several string keys can share
 * one class.
 */
package com.instacart.client.api.deliveryhandoff

import com.instacart.client.api.types.ICTypeDefinition

object ICDeliveryHandoffModules {
    /**
     * This entry and TYPE_CERTIFIED_INFO_TRAY both use ICDeliveryHandoffHeroImageInfoTrayData, so
     * the contactless and certified trays hold the same fields and differ only by their type
     * string.
     */
    val TYPE_CONTACTLESS_INFO_TRAY = ICTypeDefinition.create("contactless_delivery_modal", ICDeliveryHandoffHeroImageInfoTrayData::class.java)
    val TYPE_HANDOFF_DELIVERY_INFO = ICTypeDefinition.create("handoff/delivery_info", ICDeliveryHandoffDeliveryInfoData::class.java)
    val TYPE_HANDOFF_RELATIONSHIP = ICTypeDefinition.create("handoff/patient_relationship", ICDeliveryHandoffRelationshipData::class.java)
    val TYPE_HANDOFF_CONSULTATION = ICTypeDefinition.create("handoff/consultation", ICDeliveryHandoffConsultationData::class.java)
    val TYPE_HANDOFF_SIGNATURE = ICTypeDefinition.create("handoff/signature", ICDeliveryHandoffSignatureData::class.java)
    val TYPE_HANDOFF_SUBMIT = ICTypeDefinition.create("handoff/submit", ICDeliveryHandoffSubmitData::class.java)
    val TYPE_CERTIFIED_INFO_TRAY = ICTypeDefinition.create("certified_delivery_modal", ICDeliveryHandoffHeroImageInfoTrayData::class.java)
    val TYPE_HANDOFF_ITEMS_REVIEW = ICTypeDefinition.create("handoff/review", ICDeliveryHandoffReviewData::class.java)
    val TYPE_HANDOFF_RATING = ICTypeDefinition.create("handoff/rating", ICDeliveryHandoffRatingData::class.java)
    /**
     * The "handoff/present_id" string is paired with ICDeliveryHandoffIdVerificationData, so the
     * property name and the string key do not match word for word.
     */
    val TYPE_HANDOFF_ID_VERIFICATION = ICTypeDefinition.create("handoff/present_id",  ICDeliveryHandoffIdVerificationData::class.java)
}
