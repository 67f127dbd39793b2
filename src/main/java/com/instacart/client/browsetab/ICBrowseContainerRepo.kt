/*
 * Holds an ICBrowseTabRepo, which the fetch stream reaches through its repo property.
 */
package com.instacart.client.browsetab

import com.instacart.client.api.browsetab.ICBrowseTabRepo

class ICBrowseContainerRepo(
    val repo: ICBrowseTabRepo
)
