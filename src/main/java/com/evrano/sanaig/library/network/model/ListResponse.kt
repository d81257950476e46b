package com.evrano.sanaig.library.network.model

/** One page of a history list. */
data class ListResponse<T>(val items: List<T>? = null) {
    val list: List<T> get() = items.orEmpty()
}
