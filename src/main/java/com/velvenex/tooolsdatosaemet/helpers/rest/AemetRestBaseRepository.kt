/*
 * Open base class holding two nullable RxJava Disposable handles, both null at the start.
 */
package com.velvenex.tooolsdatosaemet.helpers.rest

import io.reactivex.disposables.Disposable

open class AemetRestBaseRepository {

    var datosMunicipio: Disposable? = null
    var prediccionMunicipio: Disposable? = null

}
