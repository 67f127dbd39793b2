/*
 * Builds the autosuggest screen's input by delegating to the autosuggest input use case. It passes
 * the key's source and config, plus a close callback that closes this key through the main router.
 */
package com.instacart.client.main.integrations

import com.instacart.client.android.ICFragmentUseCase
import com.instacart.client.autosuggest.ICAutosuggestFormula
import com.instacart.client.autosuggest.ICAutosuggestInputFactory
import com.instacart.client.autosuggest.ICAutosuggestKey
import com.instacart.client.browse.ICBrowseContainerScreenConfig
import com.instacart.client.core.func.into
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.integrations.autosuggest.ICAutosuggestInputUseCase

class ICAutosuggestInputFactoryImpl(
    private val router: ICMainRouter,
    private val fragmentUseCase: ICFragmentUseCase,
    private val inputUseCase: ICAutosuggestInputUseCase,
) : ICAutosuggestInputFactory {
    override fun create(key: ICAutosuggestKey): ICAutosuggestFormula.Input {
        // A null browse container config falls back to DEFAULT. The keyboard configuration depends
        // on whether the fragment with the key's tag has already started.
        return inputUseCase.createInput(
            source = key.source,
            config = key.config,
            browseContainerConfig = (key.browseContainerScreenConfig ?: ICBrowseContainerScreenConfig.DEFAULT),
            onCloseSearch = key.into(router::close),
            openKeyboardConfiguration = ICAutosuggestFormula.OpenKeyboardConfiguration(fragmentUseCase.isFragmentStarted(key.tag)),
        )
    }
}
