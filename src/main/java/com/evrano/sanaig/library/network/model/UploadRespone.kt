/*
 * Holds an upload reply that carries the stored file name, which may be null.
 */
package com.evrano.sanaig.library.network.model

data class UploadRespone(
    var fileName: String?
)
