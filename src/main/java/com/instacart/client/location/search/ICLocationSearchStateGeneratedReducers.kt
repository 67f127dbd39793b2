/*
 * Binds the generic reducer base to the location search state and leaves the effect type open.
 */
package com.instacart.client.location.search

import com.instacart.formula.Reducers

class ICLocationSearchStateGeneratedReducers<Effect> : Reducers<ICLocationSearchState, Effect>()
