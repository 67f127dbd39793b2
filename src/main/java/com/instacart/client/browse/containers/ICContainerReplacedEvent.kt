/*
 * Event carrying the container that replaces the one currently shown.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.containers.ICContainer

class ICContainerReplacedEvent(
    val container: ICContainer
)
