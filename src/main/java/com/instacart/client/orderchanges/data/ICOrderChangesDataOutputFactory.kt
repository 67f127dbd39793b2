package com.instacart.client.orderchanges.data

import javax.inject.Inject

/** Injected into [ICOrderChangesDataFormula] beside its query dependencies. */
class ICOrderChangesDataOutputFactory @Inject constructor()
