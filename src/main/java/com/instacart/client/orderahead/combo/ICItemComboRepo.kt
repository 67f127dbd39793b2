/*
 * Holds the Apollo API that the combo modal query is sent through.
 */
package com.instacart.client.orderahead.combo

import com.instacart.client.apollo.ICApolloApi

class ICItemComboRepo(val apolloApi: ICApolloApi)
