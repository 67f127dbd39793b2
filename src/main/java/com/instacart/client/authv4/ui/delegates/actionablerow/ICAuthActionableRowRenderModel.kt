/*
 * Describes a text row built from a template, with the placeholder keys to replace, the text and
 * tap callback for each, and optional style and gravity.
 */
package com.instacart.client.authv4.ui.delegates.actionablerow

import android.view.Gravity
import com.instacart.client.models.ICIdentifiable

data class ICAuthActionableRowRenderModel(
    val textTemplate: String,
    val textGravity: Int = Gravity.LEFT or Gravity.START,
    val textStyle: Int? = null,
    val actions: List<Action>,
    override val id: String
) : ICIdentifiable {
    data class Action(
        val key: String,
        val value: String,
        val fontStyle: Int? = null,
        val onTap: () -> Unit
    )
}
