/*
 * Loads news pages from the shared RestRepository and publishes each request's state in
 * newsLiveData: LOADING first, then success with that page's items, or an error. page selects what
 * news() fetches; loadMore advances it, refresh resets it to 0 after clearing the repository's
 * news, and both then call news(). Each page is delivered on its own, so callers append the
 * results themselves.
 */
package com.velvenex.isquadmontanismo.modules.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

class NewsViewModel : ViewModel() {
    // Atributos de ambitos
    var page = 0

    // LiveData
    val newsLiveData = MutableLiveData<Resource<List<New>>>()

    // Fonctions
    fun news() {
        newsLiveData.value = Resource.loading()
        RestRepository.getInstance().news(
            page,
            object: RestApiCallback<List<New>> {
                override fun onSuccess(response: List<New>) {
                    newsLiveData.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    val exceptionMessage = throwable.localizedMessage
                    var newException: AppException
                    // Uses toString() when the localized message is null or empty.
                    if (exceptionMessage != null && exceptionMessage.isNotEmpty()) {
                        newException = AppException(exceptionMessage)
                    } else {
                        newException = AppException(throwable.toString())
                    }
                    newsLiveData.value = Resource.error(newException)
                }
            }
        )
    }

    fun loadMore() {
        // Example: from page 2 this requests page 3.
        page += 1
        news()
    }

    fun refresh() {
        page = 0
        RestRepository.getInstance().clearNews()
        news()
    }
}
