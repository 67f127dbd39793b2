package com.instacart.client.winddown

import com.instacart.client.api.winddown.modules.ICWindDownRepo
import com.instacart.client.winddown.section.ICWindDownDepartmentsSectionProvider
import com.instacart.client.winddown.section.ICWindDownHeaderSectionProvider
import com.instacart.client.winddown.section.ICWindDownRetailerSelectionSectionProvider
import com.instacart.client.winddown.section.ICWindDownRowFactory
import com.instacart.client.winddown.section.ICWindDownYourItemsSectionProvider
import javax.inject.Provider

/**
 * Wind down feature component, built from the feature dependencies only. Section providers are
 * created anew on every get, so each container load gets fresh providers with their own callbacks.
 */
class DaggerICWindDownComponent private constructor(
    private val dependencies: ICWindDownFeatureFactory.Dependencies
) {

    fun windDownFormula(): ICWindDownFormula {
        return ICWindDownFormula(
            rowFactory = ICWindDownRowFactory(
                headerSectionProvider = Provider { ICWindDownHeaderSectionProvider(dependencies.generalRowFactory()) },
                yourItemsSectionProvider = Provider { ICWindDownYourItemsSectionProvider(dependencies.generalRowFactory()) },
                departmentsSectionProvider = Provider { ICWindDownDepartmentsSectionProvider(dependencies.generalRowFactory()) },
                retailerSelectionSectionProvider = Provider { ICWindDownRetailerSelectionSectionProvider(dependencies.generalRowFactory()) }
            ),
            containerParameterUseCase = dependencies.loggedInContainerParameterUseCase(),
            containerFormula = dependencies.containerFormula(),
            windDownRepo = ICWindDownRepo(dependencies.apiServer())
        )
    }

    class Factory {
        fun create(dependencies: ICWindDownFeatureFactory.Dependencies): DaggerICWindDownComponent {
            return DaggerICWindDownComponent(dependencies)
        }
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
