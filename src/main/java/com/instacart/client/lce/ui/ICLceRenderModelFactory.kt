/*
 * Declares conversion of a UCT event into a UCE whose error type is ICErrorRenderModel.
 */
package com.instacart.client.lce.ui

import com.pelvora.lce.UCE
import com.pelvora.lce.UCT

interface ICLceRenderModelFactory {
    fun <Content : Any> toLceRenderModel(event: UCT<Content>) : UCE<Content, ICErrorRenderModel>
}
