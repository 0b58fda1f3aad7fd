/*
 * Holds the initial data response for the whole process; reading it before it is set makes
 * lateinit throw.
 */
package com.velvenex.isquadmontanismo.helpers

import com.velvenex.isquadmontanismo.entities.InitialDataResponse

object InitialDataHelper {
    lateinit var initialData: InitialDataResponse
    @JvmName("initialData") fun getInitialData() = initialData
    @JvmName("putInitialData") fun setInitialData(data: InitialDataResponse) { initialData = data }
}
