package com.instacart.client.api

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICActionDeserializer
import com.instacart.client.api.action.analytics.ICAnalyticsAction
import com.instacart.client.api.action.analytics.ICAnalyticsActionDeserializer
import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.api.cart.action.ICLabeledActionDeserializer
import com.instacart.client.api.items.interaction.ICInteraction
import com.instacart.client.api.items.interaction.ICInteractionDeserializer
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.ICModuleDeserializer
import com.instacart.client.logging.ICLog

/**
 * The JSON mapper of the API: fields the app doesn't know are skipped, absent fields take the
 * models' Kotlin default values, and the polymorphic types (modules, actions, interactions) are
 * read by their own deserializers, which pick the data class from the "type" field.
 */
class ICObjectMapperFactory {
    val objectMapper: ObjectMapper = ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    init {
        objectMapper.registerModule(KotlinModule.Builder().build())
        objectMapper.registerModule(
            SimpleModule()
                .addDeserializer(ICApiModule::class.java, ICApiModulesDeserializer(objectMapper))
                .addDeserializer(ICModule::class.java, ICModuleDeserializer())
                .addDeserializer(ICAction::class.java, ICActionDeserializer())
                .addDeserializer(ICLabeledAction::class.java, ICLabeledActionDeserializer())
                .addDeserializer(ICInteraction::class.java, ICInteractionDeserializer())
                .addDeserializer(ICAnalyticsAction::class.java, ICAnalyticsActionDeserializer { ICLog.d(it) })
        )
    }
}
