/*
 * Holds display data for one order parameter row: label, optional time and action label, highlight
 * color, icon resources and a required click callback. trailingIcon defaults to null, meaning no
 * trailing icon is passed.
 */
package com.instacart.client.core.features.order.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICOrderParameterRenderModel(
    override val id: String,
    val isEditable: Boolean,
    val actionLabel: String?,
    val time: String?,
    @ColorInt val highlightColor: Int,
    @DrawableRes val icon: Int,
    val label: CharSequence,
    val onClick: () -> Unit,
    @DrawableRes val trailingIcon: Int? = null
) : ICIdentifiable, ICUsesCustomPayload
