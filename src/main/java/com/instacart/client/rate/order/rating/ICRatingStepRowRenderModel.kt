/*
 * Describes the data one rating-step row shows: an avatar, a title and a subtitle, five separate
 * rating slots, a report-issue label, optional pills and comments prompt, and a Functions holder,
 * with an id for identity.
 */
package com.instacart.client.rate.order.rating

import arrow.core.Option
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICRatingStepRowRenderModel(
    val avatar: ICImageModel,
    val title: CharSequence,
    val subtitle: CharSequence,
    val rating1: ICRatingRenderModel,
    val rating2: ICRatingRenderModel,
    val rating3: ICRatingRenderModel,
    val rating4: ICRatingRenderModel,
    val rating5: ICRatingRenderModel,
    val reportIssueLabel: CharSequence,
    val pills: Option<ICPillsRenderModel>,
    val showCommentsPrompt: Option<ICCommentsPrompt>,
    val functions: Functions,
    override val id: String,
) : ICIdentifiable, ICUsesCustomPayload
