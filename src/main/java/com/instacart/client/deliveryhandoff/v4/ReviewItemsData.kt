/*
 * Adapts the layout query's ConfirmItems strings to ICCertifiedDeliveryReviewItemsData. Each value
 * is copied once at construction, so later reads never go back to the query data.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.api.deliveryhandoff.certifieddelivery.ICCertifiedDeliveryReviewItemsData
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery

class ReviewItemsData(
    items: CertifiedDeliveryHandoffLayoutQuery.ConfirmItems
) : ICCertifiedDeliveryReviewItemsData {
    override val title: String = items.reviewTitleString
    override val topText: String = items.reviewTopString
    override val bottomText: String = items.reviewBottomString
    override val primaryButton: String = items.reviewButtonString
    /**
     * The secondary action label comes from the report-issue button string.
     */
    override val secondaryActionLabel: String = items.reportIssueButtonString
}
