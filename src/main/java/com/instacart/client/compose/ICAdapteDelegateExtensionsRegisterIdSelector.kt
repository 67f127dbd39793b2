/*
 * Selects a model's id as its key, for models that implement ICIdentifiable.
 */
package com.instacart.client.compose

import com.instacart.client.models.ICIdentifiable

object ICAdapteDelegateExtensionsRegisterIdSelector : (ICIdentifiable) -> Any? {
    override fun invoke(model: ICIdentifiable): Any? {
        return model.id
    }
}
