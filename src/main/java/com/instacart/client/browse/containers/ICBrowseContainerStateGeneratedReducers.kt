/*
 * Empty Reducers subclass for browse container state, generic over the effect type.
 */
package com.instacart.client.browse.containers

import com.instacart.formula.Reducers

internal class ICBrowseContainerStateGeneratedReducers<Effect> : Reducers<ICBrowseContainerState, Effect>() {

}
