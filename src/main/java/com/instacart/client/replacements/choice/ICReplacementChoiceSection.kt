/*
 * Carries everything the model builder needs for one pick-replacement section: the module, the two
 * values from the formula's State, and the callbacks for picking a replacement or declining one.
 * The id defaults to one fixed string.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.modules.replacement.choice.ICPickReplacement
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.replacements.choice.delegates.ICPickReplacementFooter

data class ICReplacementChoiceSection(
    val module: ICComputedModule<ICPickReplacement>,
    override val id: String = "pick replacements section",
    val forceShowSuggestions: Boolean = false,
    val searchResult: ICSearchReplacementUseCase.SearchResult? = null,
    val onPickReplacementAction: (ICReplacementSelected) -> Unit,
    val onDoNotReplaceAction: (ICPickReplacementFooter) -> Unit
) :
    ICIdentifiable
