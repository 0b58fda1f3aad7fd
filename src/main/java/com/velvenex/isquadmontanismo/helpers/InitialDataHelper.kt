package com.velvenex.isquadmontanismo.helpers

import com.velvenex.isquadmontanismo.entities.InitialDataResponse

object InitialDataHelper {
    /**
     * Must be assigned before the first read, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initialData: InitialDataResponse
}
