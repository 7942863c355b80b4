/*
 * Immutable carousel entry: an integer id plus optional name, picture and url.
 */
package com.obleza.db.entity

data class Carousel (
    val id: Int,
    val name: String?,
    val pic: String?,
    val url: String?
)
