package com.instacart.client.browse.containers

import com.instacart.client.browse.containers.contract.ICBrowseContainerFragmentKey

/**
 * Turns a browse container fragment key into the input of its formula.
 */
interface ICBrowseContainerInputFactory {
    fun create(key: ICBrowseContainerFragmentKey): ICBrowseContainerFormula.Input
}
