/*
 * Mutable data class holding an integer API type with version, platform and channel strings.
 */
package com.obleza.main.model

data class ApiVersionRequest(
    var apiType: Int,
    var version: String,
    var platform: String,
    var channel: String
)
