/*
 * Mutable holder of version, platform and channel strings plus a Long id.
 */
package com.obleza.main.model

data class VideoVersionRequest(
    var version: String,
    var platform: String,
    var channel: String,
    var id: Long
)
