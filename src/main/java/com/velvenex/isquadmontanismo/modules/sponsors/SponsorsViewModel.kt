/*
 * Publishes the sponsor load state as LiveData.
 */
package com.velvenex.isquadmontanismo.modules.sponsors

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Sponsor
import com.velvenex.isquadmontanismo.entities.SponsorsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SponsorsViewModel : ViewModel() {
    val sponsorsLiveData = MutableLiveData<Resource<List<Sponsor>>>()

    /**
     * Each call first sets LOADING synchronously, then posts success with the mock sponsor list
     * about three seconds later. Two quick calls start two jobs and post success twice.
     */
    fun sponsors() {
        // LiveData.setValue must run on the main thread, so this method must be called from it.
        sponsorsLiveData.value = Resource.loading()

        // Simulated load: mock sponsors are posted after a delay
        GlobalScope.launch {
            delay(3_000)
            // The value is set on the Main dispatcher because setValue is not allowed from the
            // background thread the delay ran on.
            GlobalScope.launch(Dispatchers.Main) {
                sponsorsLiveData.value = Resource.success(SponsorsResponse.mock().sponsors)
            }
        }
    }
}
