/*
 * Mutable pair of a nullable mode and a status flag that defaults to false.
 */
package com.obleza.main.model

data class LimitInfo (
    var mode: Int?,
    var status: Boolean = false
)
