package com.instacart.client.account.ebt.api

/**
 * Body of the SNAP/EBT settings response; no caller reads its fields yet.
 */
class ICSnapEbtSettingsResponse
