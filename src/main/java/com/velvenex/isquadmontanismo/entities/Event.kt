package com.velvenex.isquadmontanismo.entities

/**
 * Content that an observer takes once: a LiveData keeps its last value and hands it again to
 * every new observer, and getContentIfNotHandled gives it only the first time.
 */
class Event<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
