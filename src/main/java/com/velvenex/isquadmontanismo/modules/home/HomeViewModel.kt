/*
 * Holds the home screen's news and latest-video lists as observable Resource values, filled by
 * asynchronous RestRepository calls. Each public method starts a request, and its callback
 * publishes either a success with the list or an error wrapping an AppException built from the
 * throwable's message. The two lists are independent, with separate LiveData fields and separate
 * requests.
 */
package com.velvenex.isquadmontanismo.modules.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Video
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

class HomeViewModel: ViewModel() {

    val newsLiveData: MutableLiveData<Resource<List<New>>> = MutableLiveData()
    val latestYoutubeVideos: MutableLiveData<Resource<List<Video>>> = MutableLiveData()

    /**
     * When shouldClear is true, the repository's news is cleared before the request is made, so
     * the clear always comes before the fetch. Unlike latestYoutubeVideos, no loading state is
     * published first.
     */
    fun news(shouldClear: Boolean = false) {
        if (shouldClear) {
            RestRepository.getInstance().clearNews()
        }
        RestRepository.getInstance().news(0,
                object : RestApiCallback<List<New>> {
                    override fun onSuccess(response: List<New>) {
                        newsLiveData.value = Resource.success(response)
                    }

                    override fun onFailure(throwable: Throwable) {
                        // Falls back to toString when the localized message is null or empty, so
                        // the error still carries at least the exception's class name; setValue
                        // must run on the main thread.
                        newsLiveData.value = Resource.error(
                                AppException(
                                        if (!throwable.localizedMessage.isNullOrEmpty()) {
                                            throwable.localizedMessage!!
                                        } else {
                                            throwable.toString()
                                        }
                                )
                        )
                    }
                }, true
        )
    }

    fun latestYoutubeVideos() {
        latestYoutubeVideos.value = Resource.loading()

        RestRepository.getInstance().latestsVideos(
                object : RestApiCallback<List<Video>> {
                    override fun onSuccess(response: List<Video>) {
                        latestYoutubeVideos.value = Resource.success(response)
                    }

                    override fun onFailure(throwable: Throwable) {
                        latestYoutubeVideos.value = Resource.error(
                                AppException(
                                        if (!throwable.localizedMessage.isNullOrEmpty()) {
                                            throwable.localizedMessage!!
                                        } else {
                                            throwable.toString()
                                        }
                                )
                        )
                    }
                }
        )
    }

}
