package com.obleza.main.model

/** Posted on the event bus when a new query is searched while the result page is showing. */
class SearchEvent {
    var key: String? = null
}
