/*
 * Immutable section model: a template number, an id, four nullable texts and a nullable list of
 * CommonModel entries.
 */
package com.obleza.main.model

import com.obleza.db.entity.CommonModel
import java.util.ArrayList

data class HomeListModel (
    val template: Int,
    val id : Int,
    val name: String?,
    val sub_name: String?,
    val more: String?,
    val refresh: String?,
    val data: ArrayList<CommonModel>?
)
