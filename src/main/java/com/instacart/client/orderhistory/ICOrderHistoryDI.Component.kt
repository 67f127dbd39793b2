package com.instacart.client.orderhistory
