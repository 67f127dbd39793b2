/*
 * Marker interface with no members, implemented by the loading delegate factory.
 */
package com.instacart.client.homemodules

interface ICHomeModulesLoadingAdapterDelegateFactory {

}
