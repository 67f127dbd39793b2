package com.instacart.client.replacements.choice.di

import com.instacart.client.replacements.choice.ICPickReplacementAnalyticsService
import com.instacart.client.replacements.choice.ICPickReplacementFormula
import com.instacart.client.replacements.choice.ICPickReplacementRelay
import com.instacart.client.replacements.choice.ICPickReplacementSectionProviders
import com.instacart.client.replacements.choice.ICReplacementChoiceDoNotReplaceBuilder
import com.instacart.client.replacements.choice.ICReplacementChoiceItemClickHelper
import com.instacart.client.replacements.choice.ICReplacementChoiceModelBuilder
import com.instacart.client.replacements.choice.ICReplacementChoiceModuleFormula
import com.instacart.client.replacements.choice.ICReplacementChoiceUsersChoiceBuilder
import com.instacart.client.replacements.choice.ICSaveReplacementChoiceUseCase
import com.instacart.client.replacements.choice.ICSaveReplacementV3Repository
import com.instacart.client.replacements.choice.ICSearchReplacementUseCase
import javax.inject.Provider

/**
 * The pick-replacement screen's graph, made from its host's dependencies for each screen: the
 * screen's formula and its choice modules share one effect relay.
 */
class DaggerICPickReplacementDI_DaggerComponent private constructor(
    private val dependencies: ICPickReplacementDI.Dependencies,
) {
    private val relay: ICPickReplacementRelay by lazy { ICPickReplacementRelay() }

    private val replacementChoiceModuleFormula: ICReplacementChoiceModuleFormula by lazy {
        ICReplacementChoiceModuleFormula(
            modelBuilder = ICReplacementChoiceModelBuilder(
                itemRowFactory = dependencies.itemRowFactory(),
                replacementDoNotReplaceBuilder = ICReplacementChoiceDoNotReplaceBuilder(),
                replacementChoiceItemClickHelper = ICReplacementChoiceItemClickHelper(
                    relay = relay,
                    usersChoiceBuilder = ICReplacementChoiceUsersChoiceBuilder()
                ),
                relay = relay
            ),
            relay = relay,
        )
    }

    val formula: ICPickReplacementFormula by lazy {
        ICPickReplacementFormula(
            relay = relay,
            containerFormula = dependencies.loggedInContainerFormula(),
            sectionProviders = ICPickReplacementSectionProviders(Provider { replacementChoiceModuleFormula }),
            saveReplacementChoiceUseCase = ICSaveReplacementChoiceUseCase(
                ICSaveReplacementV3Repository(dependencies.apiServer(), dependencies.saveReplacementHandler())
            ),
            searchUseCase = ICSearchReplacementUseCase(dependencies.apiServer()),
            analytics = ICPickReplacementAnalyticsService(dependencies.containerAnalyticsService()),
        )
    }

    class Factory internal constructor() {
        fun create(dependencies: ICPickReplacementDI.Dependencies): DaggerICPickReplacementDI_DaggerComponent {
            return DaggerICPickReplacementDI_DaggerComponent(dependencies)
        }
    }

    companion object {
        fun factory(): Factory = Factory()
    }
}
