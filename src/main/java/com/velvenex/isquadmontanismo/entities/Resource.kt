package com.velvenex.isquadmontanismo.entities

import com.velvenex.isquadmontanismo.helpers.AppException

/**
 * What a LiveData carries for a request: its state, the data once it succeeded, the error once it
 * failed.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val exception: AppException?
) {
    enum class Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    companion object {
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(exception: AppException?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, exception)
    }
}
