/*
 * Carries the screen's row content plus its save and up-navigation callbacks, where the save
 * callback may be null.
 */
package com.instacart.client.country.select.ui

import com.pelvora.lce.UCT

class ICSelectCountryRenderModel(
    val content: UCT<List<Any>>,
    val onSaveSelectedCountry: (() -> Unit)?,
    val onUpSelected: () -> Unit
)
