/*
 * Builds a credit-back banner view for a given parent.
 */
package com.instacart.client.expresscreditback

import android.view.ViewGroup

interface ICExpressCreditBackViewFactory {
    fun create(parent: ViewGroup): ICExpressCreditBackRenderView
}
