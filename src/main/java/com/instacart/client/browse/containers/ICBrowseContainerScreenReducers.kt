/*
 * Reducers base bound to browse container state and screen effect types.
 */
package com.instacart.client.browse.containers

import com.instacart.formula.Reducers

class ICBrowseContainerScreenReducers : Reducers<ICBrowseContainerState, ICBrowseContainerScreenEffect>()
