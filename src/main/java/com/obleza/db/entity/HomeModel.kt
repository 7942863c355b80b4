/*
 * Mutable record pairing a nullable Long id and optional text with an optional genre list.
 */
package com.obleza.db.entity

import java.util.ArrayList

data class HomeModel(
    var _id: Long?,
    var aoe: String? = null,
    var genres : ArrayList<Genre>?
)
