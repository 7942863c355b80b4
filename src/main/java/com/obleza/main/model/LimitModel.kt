/*
 * Holds a message, a success flag, a Long version and a nullable list of LimitInfo entries.
 */
package com.obleza.main.model

import java.util.ArrayList

data class LimitModel (
    val msg: String?,
    val success: Boolean,
    val version: Long,
    val data: ArrayList<LimitInfo>?
)
