/*
 * Immutable holder of four integer fields, with generated equals, hashCode and copy.
 */
package com.obleza.main.model

data class Config(
    val id: Int,
    val init_num: Int,
    val once_num: Int,
    val has_incentive: Int
)
