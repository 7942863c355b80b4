/*
 * Serializable genre record holding a nullable name and two integer ids.
 */
package com.obleza.db.entity

import java.io.Serializable

data class Genre (
    var name: String?,
    var id: Int,
    var genre_id: Int
) : Serializable
