package com.instacart.client.api.account
