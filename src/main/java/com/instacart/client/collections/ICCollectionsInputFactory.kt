package com.instacart.client.collections

interface ICCollectionsInputFactory {
}
