/*
 * Groups a carousel list, HomeListModel sections and a notice, and any of them may be null.
 */
package com.obleza.main.model

import com.obleza.db.entity.Carousel
import com.obleza.db.entity.Notice
import java.util.ArrayList

data class HomeTabModel(
    var carousel:ArrayList<Carousel>?,
    var data:ArrayList<HomeListModel>?,
    var notice: Notice?
)
