/*
 * Routes the app's network requests to remote services and returns each answer to a callback on
 * the main thread. One OkHttpClient is chosen by Android version, five endpoint services are built
 * from it, and every public method turns a request into an RxJava subscription through call().
 * Most football methods first look in caches held by the base class, keyed by group, match day,
 * season or id. They go to the network only on a miss, and they store only responses that report
 * OK. Each request kind keeps its own Disposable, which is disposed before a new request of that
 * kind starts. Several calls read state that clientData and initialData fill in: the client id,
 * the client data, the seasons and the news service URL.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.entities.Admonition
import com.velvenex.isquadmontanismo.entities.AdmonitionsResponse
import com.velvenex.isquadmontanismo.entities.CalendarItem
import com.velvenex.isquadmontanismo.entities.CalendarsResponse
import com.velvenex.isquadmontanismo.entities.Classification
import com.velvenex.isquadmontanismo.entities.ClassificationResponse
import com.velvenex.isquadmontanismo.entities.Competition
import com.velvenex.isquadmontanismo.entities.CompetitionInformationResponse
import com.velvenex.isquadmontanismo.entities.FairPlayResponse
import com.velvenex.isquadmontanismo.entities.FairPlayTeam
import com.velvenex.isquadmontanismo.entities.FederationsResponse
import com.velvenex.isquadmontanismo.entities.Goalkeeper
import com.velvenex.isquadmontanismo.entities.GoalkeepersResponse
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.ISpotNotification
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.IsquadLogin
import com.velvenex.isquadmontanismo.entities.IsquadYoutubeVideoResponse
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.MatchPreview
import com.velvenex.isquadmontanismo.entities.MatchPreviewResponse
import com.velvenex.isquadmontanismo.entities.MatchRecord
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.entities.PhotosResponse
import com.velvenex.isquadmontanismo.entities.PlayerDetails
import com.velvenex.isquadmontanismo.entities.PlayerDetailsResponse
import com.velvenex.isquadmontanismo.entities.RegisterForPushResponse
import com.velvenex.isquadmontanismo.entities.ResultsResponse
import com.velvenex.isquadmontanismo.entities.Sanction
import com.velvenex.isquadmontanismo.entities.SanctionsResponse
import com.velvenex.isquadmontanismo.entities.Scorer
import com.velvenex.isquadmontanismo.entities.ScorersResponse
import com.velvenex.isquadmontanismo.entities.SearchClub
import com.velvenex.isquadmontanismo.entities.SearchPlayer
import com.velvenex.isquadmontanismo.entities.SearchTeam
import com.velvenex.isquadmontanismo.entities.SenderosResponse
import com.velvenex.isquadmontanismo.entities.Stadium
import com.velvenex.isquadmontanismo.entities.StadiumDetailsResponse
import com.velvenex.isquadmontanismo.entities.SubscribableEntity
import com.velvenex.isquadmontanismo.entities.SubscribeToEntityResponse
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.entities.TeamResponse
import com.velvenex.isquadmontanismo.entities.Video
import com.velvenex.isquadmontanismo.entities.WannaSeeMatch
import com.velvenex.isquadmontanismo.entities.affiliations.UploadAffiliationResponse
import com.velvenex.isquadmontanismo.entities.localidades.Localidades
import com.velvenex.isquadmontanismo.entities.validarDniEmailAfiliaciones.ValidationDocumentEmail
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.encryptDecrypt
import com.velvenex.isquadmontanismo.helpers.prefs
import com.velvenex.isquadmontanismo.helpers.rest.endpoints.AemetApiEndPoint
import com.velvenex.isquadmontanismo.helpers.rest.endpoints.FootballApiEndpoint
import com.velvenex.isquadmontanismo.helpers.rest.endpoints.ISpotApiEndpoint
import com.velvenex.isquadmontanismo.helpers.rest.endpoints.NewsApiEndPoint
import com.velvenex.isquadmontanismo.helpers.rest.endpoints.YoutubeApiEndPoint
import com.velvenex.tooolsdatosaemet.helpers.TLSSocketFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.jsoup.helper.StringUtil

/**
 * Extends RestBaseRepository, whose members hold the caches, the per-request disposables and the
 * session state (seasons, client data, active season) used throughout.
 */
class RestRepository: RestBaseRepository() {
    /**
     * All five services share the client returned by getClientEndPoint, and they are assigned only
     * when that client is non-null. newsService is replaced later by iniciarNewsService.
     */
    private lateinit var footballService:   FootballApiEndpoint
    private lateinit var iSpotService:      ISpotApiEndpoint
    private lateinit var youtubeService:    YoutubeApiEndPoint
    private lateinit var aemetService:      AemetApiEndPoint
    private lateinit var newsService:       NewsApiEndPoint

    /**
     * Client id sent by notifications(). clientData overwrites it with the id it is given.
     */
    var iSpotClientId = "61"

    /**
     * Video cache. latestsVideos answers from it while it is non-empty and replaces it after a
     * successful fetch. clientData clears it, so videos fetched for a previous client are not
     * served.
     */
    var videos:     MutableList<Video>
    /**
     * While this is non-null, news() serves it for splash requests and for page 0. clearNews and
     * clientData reset it to null, so the next such request goes to the network.
     */
    var splashNews: List<New>? = null

    companion object {
        /**
         * Created lazily on the first getInstance call and reused after that.
         */
        private var mInstance: RestRepository? = null
        fun getInstance(): RestRepository {
            if(mInstance == null) mInstance = RestRepository()
            return mInstance as RestRepository
        }
        /**
         * Exposes the same singleton as a property. The JvmName makes Java callers see its getter
         * as sharedInstance().
         */
        @get:JvmName("sharedInstance") val instance get() = getInstance()

        /**
         * Does nothing while no singleton exists. Otherwise it rebuilds that instance's news
         * service against the given base URL.
         */
        fun resetInstanceNews(urlNews: String) {
            mInstance?.iniciarNewsService(urlNews)
        }
        /**
         * Builds the value sent as the first argument of most football endpoint calls from the
         * last character of the app's versionName. That character must be a digit, or toInt throws
         * NumberFormatException. The digit 0 yields the digit followed by a fixed suffix. Any
         * other digit n takes a list from ConstantsHelper.randomizeUA(n), rotates it and joins it
         * behind n.
         */
        fun ua(): String {
            val context = Application.getInstance()
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val version = packageInfo.versionName
            var value = version.substring(version.length - 1).toInt()

            return if (value == 0)
                "" + value + "misquadUA"
            else {
                val array : MutableList<String> = ConstantsHelper.randomizeUA(value)
                // rotate moves the element at index i to (i + value) mod size. For example, with
                // value 3 and the list [a, b, c, d], the result is [b, c, d, a], so the method
                // returns "3bcda".
                Collections.rotate(array, value)
                """${value}${StringUtil.join(array, "")}"""
            }
        }
    }

    /**
     * Runs on construction. It empties the video cache and creates all services from one shared
     * client. The news service starts with an empty base argument until clientData supplies its
     * URL through resetInstanceNews.
     */
    init {
        videos      = mutableListOf()

        val okHttpClient: OkHttpClient? = getClientEndPoint()
        if (okHttpClient != null) {
            footballService = FootballApiEndpoint.create(okHttpClient)
            iSpotService = ISpotApiEndpoint.create(okHttpClient)
            youtubeService = YoutubeApiEndPoint.create(okHttpClient)
            aemetService = AemetApiEndPoint.create(okHttpClient)
            newsService = NewsApiEndPoint.create(okHttpClient,"")
        }
    }

    /**
     * Returns the platform's default X509 trust manager. Initialising the factory with a null
     * KeyStore makes it use the system's installed certificate authorities, and the first manager
     * it offers is taken. If the algorithm or key store is unavailable, it logs and returns null,
     * and getClientEndPoint then builds a plain client.
     */
    private fun provideX509TrustManager(): X509TrustManager? {
        return try {
            val factory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            factory.init(null as KeyStore?)
            factory.trustManagers[0] as X509TrustManager
        } catch (e: NoSuchAlgorithmException) {
            Log.e(RestRepository::class.java.simpleName, "not trust manager available", e)
            null
        } catch (e: KeyStoreException) {
            Log.e(RestRepository::class.java.simpleName, "not trust manager available", e)
            null
        }
    }

    /**
     * Builds a fresh client and swaps newsService, so later news and newDetails calls go to the
     * given URL. Requests already subscribed keep the service they were created from.
     */
    private fun iniciarNewsService(url: String) {
        val okHttpClient: OkHttpClient? = getClientEndPoint()
        if (okHttpClient != null) {
            newsService = NewsApiEndPoint.create(okHttpClient,url)
        }
    }

    /**
     * Picks the HTTP client by Android version. Below API 22 it wraps a TLS socket factory in
     * TLSSocketFactory, pairs it with the default trust manager and keeps OkHttp's default
     * timeouts. From API 22 up, and whenever the SSL setup throws NoSuchAlgorithmException or
     * KeyManagementException, it returns a client with 15-second read, write and connect timeouts.
     */
    private fun getClientEndPoint(): OkHttpClient? {
        return try {
            if (Build.VERSION.SDK_INT < 22) {
                val sslContext = SSLContext.getInstance("TLS")
                // Null key managers, trust managers and random source make the context use the
                // platform defaults.
                sslContext.init(null, null, null)
                val sslSocketFactory = sslContext.socketFactory
                val socketFactory: SSLSocketFactory = TLSSocketFactory(sslSocketFactory)

                val trustManager: X509TrustManager?  = provideX509TrustManager()

                // Without a trust manager, the custom TLS socket factory is dropped and a default
                // client is built instead.
                if(trustManager==null){
                    OkHttpClient.Builder().build()
                }
                else{
                    OkHttpClient.Builder().sslSocketFactory(socketFactory, trustManager).build()
                }

            }
            else{
                OkHttpClient.Builder()
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .writeTimeout(15L, TimeUnit.SECONDS)
                    .connectTimeout(15L, TimeUnit.SECONDS).build()
            }
        }catch (e: NoSuchAlgorithmException) {
            OkHttpClient.Builder()
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .connectTimeout(15L, TimeUnit.SECONDS).build()
        } catch (e: KeyManagementException) {
            OkHttpClient.Builder()
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .connectTimeout(15L, TimeUnit.SECONDS).build()
        }
    }

    // Subscribes on the IO scheduler and delivers the result to the callback on the main thread
    private fun <T> call(observable: Observable<T>?, apiCallback: RestApiCallback<T>?): Disposable {
        // Fails fast with IllegalArgumentException, before anything subscribes, if either argument
        // is null. After these checks both are smart-cast to non-null.
        requireNotNull(observable) { "Observable must not be null." }
        requireNotNull(apiCallback) { "Callback must not be null." }
        // Each caller stores the returned Disposable. Disposing it stops delivery of a pending
        // result, so a superseded request never reaches its callback.
        return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t -> apiCallback.onSuccess(t) }, { throwable ->
                apiCallback.onFailure(throwable)
            })
    }

    //description("Guarda el id de usuario para ispot")
    fun addUser(callback: NoParametersRestApiCallback, token: String, pid: String) {
        Log.e("addUser:", pid)

        addUserDisposable?.dispose()
        // Sends the push token and pid to the iSpot service with the platform string "android".
        // Only the newest addUser request can reach its callback, and AddUserCallback adapts the
        // result to the parameterless callback.
        addUserDisposable = call(iSpotService.addUser(pid, "android", token), AddUserCallback(callback))
    }

    //description("Obtiene los datos generales del cliente")
    fun clientData(iSpotClientId: String, callback: RestApiCallback<ISpotClientDataResponse?>) {
        // Clears the video and splash-news caches before asking, even if this request later fails,
        // so content cached for the previous client is not served.
        videos.clear()
        clearNews()

        clientDataDisposable?.dispose()
        // Stored before the response arrives, so notifications() uses this id even when the
        // request fails.
        this.iSpotClientId = iSpotClientId
        clientDataDisposable = call(iSpotService.clientData(iSpotClientId), object: RestApiCallback<ISpotClientDataResponse> {
            override fun onSuccess(response: ISpotClientDataResponse) {
                // A response that isOK() rejects becomes a failure carrying ErrorHelper's
                // client-data message. Only an OK response is stored in iSpotClientData.
                if (response.isOK()) {
                    iSpotClientData = response
                    // Goes through the companion, so it is the singleton's news service that is
                    // rebuilt. The news URL is applied before the caller's callback runs, so the
                    // caller can request news straight away.
                    response.url_noticias?.let { resetInstanceNews(it) }
                    callback.onSuccess(response)
                }
                else callback.onFailure(Error(ErrorHelper.iSpotClientDataError))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }

        })
    }

    fun directAds(iSpotClientId: String, callback: NoParametersRestApiCallback) {
        directAdsDisposable?.dispose()
        // Same dispose-then-call pattern. DirectAdsCallback adapts the result for the
        // parameterless callback.
        directAdsDisposable = call(iSpotService.directAds(iSpotClientId), DirectAdsCallback(callback))
    }

    fun notifications(callback: RestApiCallback<List<ISpotNotification>>) {
        notificationsDisposable?.dispose()
        // Reads the stored iSpotClientId rather than taking a parameter. It targets whichever
        // client clientData last set, or the initial value if clientData has not run.
        notificationsDisposable = call(iSpotService.notifications(iSpotClientId), NotificationsCallback(callback))
    }

    //description("Obtiene todos los datos iniciales de la app")
    fun initialData(callback: RestApiCallback<InitialDataResponse?>) {
        initialDataDisposable?.dispose()
        // Like every football call below that takes them, this passes ua() and the result of
        // encryptDecrypt as its first two arguments.
        initialDataDisposable = call(footballService.initialData(ua(), encryptDecrypt(""),"1"), object: RestApiCallback<InitialDataResponse> {
            override fun onSuccess(response: InitialDataResponse) {
                if (response.isOK()) {
                    // The per-season competitions map is replaced on each OK response, so
                    // competitions from earlier loads are dropped.
                    seasonCompetitions = hashMapOf()
                    response.seasons?.let { seasons ->
                        for ((index, season) in seasons.withIndex()) {
                            if (season.isActive()) {
                                selectedSeason = index
                                break
                            }
                        }
                        /*Le metemos los datos devueltos para la temporada mas actual*/
                        response.competitions?.let { competitions ->
                            if(seasons.isNotEmpty())
                                // Competitions go under the last season's identifier, not under
                                // the selected active one: with [A, B, C] they are stored under C.
                                // With an empty season list nothing is stored.
                                seasonCompetitions?.set(seasons.last().identifier, competitions)
                        }
                    }
                    // Copied into mutable lists. A null field in the response makes the matching
                    // field here null.
                    modalities      = response.modalities?.toMutableList()
                    seasons         = response.seasons?.toMutableList()

                    initialDataResponse = response
                    callback.onSuccess(response)
                }
                else callback.onFailure(Error(ErrorHelper.initialDataError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    //description("competiciones")
    fun competitions(seasonId: String, callback: RestApiCallback<List<Competition>?>) {
        // Asks the base class's per-season lookup first. A hit answers synchronously on the
        // caller's thread and disposes nothing. A miss fetches, handing CompetitionsCallback the
        // callback, the season id and this repository.
        val competitions = this.competitions(seasonId)
        if (competitions != null) callback.onSuccess(competitions)
        else {
            competitionsDisposable?.dispose()
            competitionsDisposable = call(footballService.competitions(ua(), encryptDecrypt(""),"1",seasonId), CompetitionsCallback(callback, seasonId,this))
        }
    }

    /**
     * With register true, it gets the Firebase token asynchronously and sends it together with the
     * push id saved under PUSH_ID. It then saves the pushId the server returns, so the next
     * registration sends that id. With register false, it sends the saved id to the unregister
     * endpoint.
     */
    fun registerForPush(register: Boolean, callback: RestApiCallback<Boolean>) {
        if (register) {
            // The listener runs when Firebase completes the token task, so the callback is reached
            // from inside it, after registerForPush has returned.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                try {
                    var token: String? = null
                    if (task.isSuccessful) {
                        // task.result is read only when the task succeeded. Otherwise token stays
                        // null, and the else branch reports the task's exception, or a generic
                        // registration error when there is none.
                        token = task.result
                    }

                    // Captured as vals so the nested callback can build its error detail from the
                    // new token and the previously saved id, concatenated with no separator.
                    val nuevotoken = token
                    if (token != null) {
                        // When nothing has been saved yet, getString returns the default, so
                        // NOT_DEFINED is sent as the previous id.
                        var pushId: String? = Application.getInstance().prefs.getString("PUSH_ID", "NOT_DEFINED")
                        if (pushId == null) {
                            pushId = "NOT_DEFINED"
                        }

                        registerDisposable?.dispose()

                        val antiguotoken = pushId
                        registerDisposable = call(footballService.registerForPush(ua(), encryptDecrypt(""),pushId!!,"ANDROID",token!!),
                            object: RestApiCallback<RegisterForPushResponse> {
                            override fun onSuccess(response: RegisterForPushResponse) {
                                if (response.isOK()) {
                                    // An OK response without a pushId is still reported as a
                                    // failure, and the saved id is left unchanged.
                                    if (response.pushId != null) {
                                        val editor: SharedPreferences.Editor = Application.getInstance().prefs.edit()
                                        editor.putString("PUSH_ID", response.pushId!!)
                                        // apply() commits to memory at once and writes to disk
                                        // asynchronously.
                                        editor.apply()
                                        callback.onSuccess(true)
                                    }else{
                                        callback.onFailure(Error(ErrorHelper.registerForPushError(response.error,
                                            "" +
                                                    nuevotoken + "" +
                                                    antiguotoken
                                        )))
                                    }
                                }
                                else callback.onFailure(Error(ErrorHelper.registerForPushError(response.error,"" +
                                        nuevotoken + "" +
                                        antiguotoken
                                )))
                            }

                            override fun onFailure(throwable: Throwable) {
                                callback.onFailure(throwable)
                            }
                        })
                    } else {
                        if (task.exception != null) {
                            // A failed token task passes its own exception to the caller.
                            callback.onFailure(task.exception!!)
                        }
                        else {
                            callback.onFailure(Error(ErrorHelper.registerForPushError(null)))
                        }

                    }
                } catch (e: Exception) {
                }
            }
        }
        else {
            // 1. get push id
            val pushId = Application.getInstance().prefs.getString("PUSH_ID", "NOT_DEFINED")
            // getString returns its non-null default when the key is missing, so an unregister
            // with no saved id sends NOT_DEFINED.
            if (pushId != null) {
                unregisterDisposable?.dispose()
                // The id that was sent is also handed to UnregisterPushCallback.
                unregisterDisposable = call(footballService.unregisterForPush(ua(), encryptDecrypt(""),pushId),
                    UnregisterPushCallback(callback, pushId))
            }
            else {
                callback.onSuccess(false)
            }
        }
    }

    fun subscribeToEntity(subscribe: Boolean, type: SubscribableEntity,
                          id: String, callback: RestApiCallback<SubscribeToEntityResponse?>) {
        // Without a push id from Application, no request is made and the caller gets the
        // activate-notifications error.
        val pushId = Application.getInstance().pushId()
        if(pushId != null) {
            if (subscribe) {
                // Subscribing and unsubscribing keep separate disposables. A new subscribe
                // disposes only a pending subscribe, whatever entity that one targeted, and leaves
                // pending unsubscribes running.
                subscriptionDisposable?.dispose()
                subscriptionDisposable = call(footballService.subscribeToEntity(ua(), encryptDecrypt(""),
                    type.value.toString(), id, pushId), SubscribeEntityCallback(subscribe, callback, pushId))
            }
            else {
                unsubscriptionDisposable?.dispose()
                unsubscriptionDisposable = call(footballService.unsubscribeToEntity(ua(), encryptDecrypt(""),
                    type.value.toString(), id, pushId), UnsubscribeEntityCallback(subscribe, callback, pushId))
            }
        }
        else callback.onFailure(Error(ErrorHelper.activateNotificationsError))
    }

    fun searchClubs(textToFind: String, callback: RestApiCallback<List<SearchClub>?>) {
        clubsSearchDisposable?.dispose()
        // The entity type is sent as the string form of the matching SubscribableEntity value.
        // Each search disposes only its own kind, so a new club search cancels a pending club
        // search but not a team or player one.
        clubsSearchDisposable = call(footballService.clubsSearch(ua(), encryptDecrypt(""),textToFind, SubscribableEntity.Club.value.toString(),"1"), SearchClubsCallback(callback))
    }

    fun searchTeams(textToFind: String, callback: RestApiCallback<List<SearchTeam>?>) {
        teamsSearchDisposable?.dispose()
        teamsSearchDisposable = call(footballService.teamsSearch(ua(), encryptDecrypt(""),textToFind, SubscribableEntity.Team.value.toString(),"1"), SearchTeamsCallback(callback))
    }

    fun searchPlayers(textToFind: String, callback: RestApiCallback<List<SearchPlayer>?>) {
        playersSearchDisposable?.dispose()
        playersSearchDisposable = call(footballService.playersSearch(ua(), encryptDecrypt(""),textToFind, SubscribableEntity.Player.value.toString(),"1"), SearchPlayersCallback(callback))
    }

    /**
     * newsCall is disposed before the cache check, so even an answer served from the cache cancels
     * a page request still pending. While splashNews is set, splash requests and page 0 are
     * answered from it synchronously. For example, news(0) returns the saved list while news(1)
     * goes to the network. NewsCallback receives the splash flag and this repository.
     */
    fun news(page: Int, callback: RestApiCallback<List<New>?>, splash: Boolean = false) {
        newsCall?.dispose()

        splashNews?.let { savedNews ->
            if (splash || page == 0) {
                callback.onSuccess(savedNews)
                // Because let is inline, this returns from news() itself and skips the network
                // call.
                return
            }
        }

        newsCall = call(newsService.news(page), NewsCallback(splash,this, callback))

    }

    fun clearNews() {
        splashNews = null
    }

    fun newDetails(url: String, callback: RestApiCallback<String?>) {
        newDetailsDisposable?.dispose()
        // Sends only the part of the URL after the first "post/". For "a/post/abc", indexOf gives
        // 2, and adding 5 starts the substring at 7, so "abc" is sent. If "post/" is absent,
        // indexOf returns -1 and everything from index 4 on is sent.
        newDetailsDisposable = call(newsService.newDetails(url.substring(url.indexOf("post/") + 5)), NewDetailsCallback(callback))
    }

    fun competitionInformation(groupId: String, callback: RestApiCallback<CompetitionInformationResponse?>) {
        // A cached competition is delivered 500 ms later through a Handler bound to the calling
        // thread's Looper. The method must therefore be called on a thread that has one, such as
        // the main thread. Even a cached answer arrives after this method returns.
        competitionInformation(groupId)?.let { competition ->
            Handler().postDelayed({
                callback.onSuccess(competition)
            }, 500)
        } ?: run {
            competitionInformationDisposable?.dispose()
            competitionInformationDisposable = call(footballService.competitionInformation(ua(), encryptDecrypt(""),
                groupId
            ), object: RestApiCallback<CompetitionInformationResponse> {
                override fun onSuccess(response: CompetitionInformationResponse) {
                    if (response.isOK()) {
                        // Only OK responses are inserted, so a group whose request failed is
                        // fetched again on the next call.
                        insert(groupId, response)
                        callback.onSuccess(response)
                    }
                    else callback.onFailure(Error(ErrorHelper.competitionError(response.error, groupId)))
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            })
        }
    }

    fun results(groupId: String, matchDay: Int, callback: RestApiCallback<List<Match>?>) {
        // matches maps a group to a map from match day to that day's list. A hit answers
        // synchronously without disposing any pending request.
        val competitionMatches = matches[groupId]
        competitionMatches?.get(matchDay)?.let { matches ->
            callback.onSuccess(matches)
        } ?: run {
            resultsDisposable?.dispose()
            // The match day is sent as its decimal string, so day 7 becomes "7".
            resultsDisposable = call(footballService.results(ua(), encryptDecrypt(""),
                groupId,
                matchDay.toString()
            ), object: RestApiCallback<ResultsResponse> {
                override fun onSuccess(response: ResultsResponse) {
                    if (response.isOK()) {
                        insert(groupId, response.matches!!, matchDay)
                        // The callback reads the list back from the cache rather than from the
                        // response. It fires only if insert stored something under this group and
                        // match day.
                        matches[groupId]?.get(matchDay)?.let { matches ->
                            callback.onSuccess(matches)
                        }
                    }
                    else callback.onFailure(Error(ErrorHelper.resultsError(response.error,"" +
                            groupId + "" +
                            matchDay
                    )))
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            })
        }
    }

    fun preview(groupId: String, matchDay: Int, matchId: String, callback: RestApiCallback<MatchPreview?>) {
        // A cached preview is used only if that match day is cached, contains a match with this
        // identifier and that match already holds a preview. Otherwise a request is sent.
        matches[groupId]?.get(matchDay)?.firstOrNull { it.identifier == matchId }?.preview?.let { preview ->
            callback.onSuccess(preview)
        } ?: run {
            previewDisposable?.dispose()
            previewDisposable = call(footballService.preview(ua(), encryptDecrypt(""),matchId), object: RestApiCallback<MatchPreviewResponse> {
                override fun onSuccess(response: MatchPreviewResponse) {
                    if (response.isOK()) {
                        // Passed to insert with the same three keys the lookup above uses.
                        insert(groupId, response.preview!!, matchDay, matchId)
                        callback.onSuccess(response.preview)
                    }
                    else callback.onFailure(Error(ErrorHelper.previewError(response.error,
                        ""+groupId+""+
                                matchDay+""+
                                matchId
                    )))
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            })
        }
    }

    fun latestsVideos(callback: RestApiCallback<List<Video>?>) {
        // A non-empty cache answers at once. An empty one fetches, which needs the YouTube channel
        // id from the client data stored by clientData. Without that id the caller gets a bare
        // Throwable.
        if (videos.size > 0) callback.onSuccess(videos)
        else {
            iSpotClientData?.id_canal_youtube?.let { channel ->
                videosDisposable?.dispose()
                videosDisposable = call(footballService.videosYoutube(ua(), "parsearCanalYoutube", channel),
                    object: RestApiCallback<IsquadYoutubeVideoResponse> {
                    override fun onSuccess(response: IsquadYoutubeVideoResponse) {
                        if (response.isOK()) {
                            // Replaces the cached list, so the next call answers from it.
                            videos = response.videos.toMutableList()
                            callback.onSuccess(response.videos)
                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                        callback.onFailure(throwable)
                    }
                })
            } ?: callback.onFailure(Throwable())
        }
    }


    /**
     * Requests weather for the given AEMET code. WeatherCallback receives the callback, the match,
     * the containsTime flag, this repository, the group and the match day. The callback's result
     * is a pair of an optional string and an optional number.
     */
    fun weather(aemetCode: String, match: Match,
                                groupId: String, containsTime: Boolean,
                                matchDay: Int, callback: RestApiCallback<Pair<String?,Int?>>) {
        weatherDisposable?.dispose()
        weatherDisposable = call(aemetService.weather(encryptDecrypt(if (aemetCode.length == 4) "" else "") + aemetCode), WeatherCallback(callback, match, containsTime, this, groupId, matchDay))
    }

    fun classification(groupId: String, matchDay: Int, callback: RestApiCallback<List<Classification>?>) {
        // Classification, scorers, goalkeepers, admonitions and sanctions share this shape. The
        // cache is keyed by group, then match day, a hit answers synchronously, and only OK
        // responses are inserted.
        classifications[groupId]?.get(matchDay)?.let {
            callback.onSuccess(it)
        }
        ?: run {
            classificationsDisposable?.dispose()
            classificationsDisposable = call(footballService.classification(ua(), encryptDecrypt(""),groupId, matchDay.toString()),object: RestApiCallback<ClassificationResponse> {
                override fun onSuccess(response: ClassificationResponse) {
                    if (response.isOK()) {
                        insertClassification(groupId, response.classifications!!, matchDay)
                        callback.onSuccess(response.classifications!!)
                    }
                    else callback.onFailure(Error(ErrorHelper.classificationsError(response.error,
                        ""+groupId+""+
                                matchDay
                    )))
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            })
        }
    }

    /**
     * Calendars are cached per group only. Each entry is a list of lists of calendar items.
     */
    fun calendar(groupId: String, callback: RestApiCallback<List<List<CalendarItem>>?>) {
        calendars[groupId]?.let {
            callback.onSuccess(it)
        }
        ?: run {
            calendarDisposable?.dispose()
            calendarDisposable = call(footballService.calendar(ua(), encryptDecrypt(""),groupId),
                object: RestApiCallback<CalendarsResponse> {
                    override fun onSuccess(response: CalendarsResponse) {
                        if (response.isOK()) {
                            insertCalendar(groupId, response.calendars!!)
                            // Answers with what insertCalendar stored under groupId, not with the
                            // raw response.
                            callback.onSuccess(calendars[groupId]!!)
                        }
                        else callback.onFailure(Error(ErrorHelper.calendarError(response.error, groupId)))
                    }

                    override fun onFailure(throwable: Throwable) {
                        callback.onFailure(throwable)
                    }
                })
        }
    }

    fun scorers(groupId: String, matchDay: Int, callback: RestApiCallback<List<Scorer>?>) {
        scorers[groupId]?.get(matchDay)?.let {
            callback.onSuccess(it)
        }
        ?: run {
            scorersDisposable?.dispose()
            scorersDisposable = call(footballService.scorers(ua(), encryptDecrypt(""),groupId, matchDay.toString()), object: RestApiCallback<ScorersResponse> {
                override fun onSuccess(response: ScorersResponse) {
                    if (response.isOK()) {
                        insertScorers(groupId, response.scorers!!, matchDay)
                        callback.onSuccess(response.scorers!!)
                    }
                    else callback.onFailure(Error(ErrorHelper.scorersError(response.error,
                        ""+groupId+""+
                                matchDay
                    )))
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            })
        }
    }

    fun goalkeepers(groupId: String, matchDay: Int, callback: RestApiCallback<List<Goalkeeper>?>) {
        goalkeepers[groupId]?.get(matchDay)?.let {
            callback.onSuccess(it)
        }
        ?: run {
            goalkeepersDisposable?.dispose()
            // Unlike scorers, this request also carries the active season id, or an empty value
            // when activeSeasonId() returns null.
            goalkeepersDisposable = call(footballService.goalkeepers(ua(), encryptDecrypt(""),groupId,
                matchDay.toString(), activeSeasonId().orEmpty(),"1"),
                object: RestApiCallback<GoalkeepersResponse> {
                    override fun onSuccess(response: GoalkeepersResponse) {
                        if (response.isOK()) {
                            insertGoalkeepers(groupId, response.goalkeepers!!, matchDay)
                            callback.onSuccess(response.goalkeepers!!)
                        }
                        else callback.onFailure(Error(ErrorHelper.goalkeepersError(response.error)))
                    }

                    override fun onFailure(throwable: Throwable) {
                        callback.onFailure(throwable)
                    }
                })
        }
    }


    fun admonitions(groupId: String, matchDay: Int, callback: RestApiCallback<List<Admonition>?>) {
        admonitions[groupId]?.get(matchDay)?.let {
            callback.onSuccess(it)
        }
        ?: run {
            admonitionsDisposable?.dispose()
            admonitionsDisposable = call(footballService.admonitions(ua(), encryptDecrypt(""),groupId,
                matchDay.toString(), activeSeasonId().orEmpty()),
                object: RestApiCallback<AdmonitionsResponse> {
                    override fun onSuccess(response: AdmonitionsResponse) {
                        if (response.isOK()) {
                            insertAdmonitions(groupId, response.admonitions!!, matchDay)
                            callback.onSuccess(response.admonitions!!)
                        }
                        else callback.onFailure(Error(ErrorHelper.admonitionsError(response.error,
                            ""+groupId+""+matchDay)))
                    }

                    override fun onFailure(throwable: Throwable) {
                        callback.onFailure(throwable)
                    }
                })
        }
    }

    fun sanctions(groupId: String, matchDay: Int, callback: RestApiCallback<List<Sanction>?>) {
        sanctions[groupId]?.get(matchDay)?.let {
            callback.onSuccess(it)
        }
        ?: run {
            sanctionsDisposable?.dispose()
            // Sanctions and fair play both send ConstantsHelper.sanctionsAmbitId() as their last
            // argument.
            sanctionsDisposable = call(footballService.sanctions(ua(), encryptDecrypt(""),groupId,
                matchDay.toString(),
                ConstantsHelper.sanctionsAmbitId()
            ), object: RestApiCallback<SanctionsResponse> {
                override fun onSuccess(response: SanctionsResponse) {
                    if (response.isOK()) {
                        insertSanctions(groupId, response.sanctions!!, matchDay)
                        callback.onSuccess(response.sanctions!!)
                    }
                    else callback.onFailure(Error(ErrorHelper.committeError(response.error,
                        ""+groupId+""+
                                matchDay
                    )))
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            })
        }
    }

    fun fairPlay(groupId: String, callback: RestApiCallback<List<FairPlayTeam>?>) {
        // Fair-play teams are cached per group with no match-day level.
        fairPlayTeams[groupId]?.let {
            callback.onSuccess(it)
        }
        ?: run {
            fairPlayDisposable?.dispose()
            fairPlayDisposable = call(footballService.fairPlay(ua(), encryptDecrypt(""),groupId,
                ConstantsHelper.sanctionsAmbitId()
            ), object: RestApiCallback<FairPlayResponse> {
                override fun onSuccess(response: FairPlayResponse) {
                    if (response.isOK()) {
                        insertFairPlayTeams(groupId, response.teams!!)
                        callback.onSuccess(response.teams!!)
                    }
                    else callback.onFailure(Error(ErrorHelper.fairPlayError(response.error, groupId)))
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            })
        }
    }

    fun stadium(stadiumId: String, callback: RestApiCallback<Stadium?>) {
        // Stadiums are cached by id in a map the base class owns, and this method writes to it
        // directly.
        stadiums[stadiumId]?.let {
            callback.onSuccess(it)
        }
        ?: run {
            stadiumDisposable?.dispose()
            stadiumDisposable = call(footballService.stadium(ua(), encryptDecrypt(""),stadiumId), object: RestApiCallback<StadiumDetailsResponse> {
                override fun onSuccess(response: StadiumDetailsResponse) {
                    if (response.isOK()) {
                        stadiums[stadiumId] = response.stadium!!
                        callback.onSuccess(response.stadium!!)
                    }
                    else callback.onFailure(Error(ErrorHelper.stadiumError(response.error, stadiumId)))
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            })
        }
    }

    /**
     * When seasonId is null, the request falls back to the active season, and the response is
     * inserted under that same resolved season.
     */
    fun player(playerId: String, seasonId: String? = null, callback: RestApiCallback<PlayerDetails?>) {
        players[playerId]?.get(seasonId)?.let {
            callback.onSuccess(it)
        }
        ?: run {
            playerDisposable?.dispose()
            playerDisposable = call(footballService.player(ua(), encryptDecrypt(""),playerId,
                seasonId ?: activeSeasonId().orEmpty(),
                "1"
            ), object: RestApiCallback<PlayerDetailsResponse> {
                override fun onSuccess(response: PlayerDetailsResponse) {
                    if (response.isOK()) {
                        insertPlayer(playerId, response.player!!, seasonId ?: activeSeasonId().orEmpty())
                        callback.onSuccess(response.player!!)
                    }
                    else callback.onFailure(Error(ErrorHelper.playerError(response.error, playerId)))
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            })
        }
    }

    fun matchRecord(matchId: String, groupId: String, localTeamId: String,
                                        callback: RestApiCallback<MatchRecord?>) {
        // Records are cached by match id only. groupId and localTeamId are passed on to the
        // request and to MatchRecordCallback.
        matchRecords[matchId]?.let {
            callback.onSuccess(it)
        }
        ?: run {
            matchRecordDisposable?.dispose()
            matchRecordDisposable = call(footballService.record(ua(), encryptDecrypt(""),matchId, groupId), MatchRecordCallback(localTeamId, this, matchId, callback,groupId))
        }
    }

    fun team(teamId: String, groupId: String? = null, seasonId: String? = null, callback: RestApiCallback<Team?>) {
        // The cache lookup, the request and the insert all use the same season key: the given
        // seasonId, else the active season id, else an empty value.
        teams[teamId]?.get(seasonId ?: activeSeasonId().orEmpty())?.let {
            callback.onSuccess(it)
        }
        ?: run {
            teamDisposable?.dispose()
            teamDisposable = call(footballService.team(ua(), encryptDecrypt(""),teamId,
                groupId.orEmpty(),
                seasonId ?: activeSeasonId().orEmpty(),
                "1"
            ), object: RestApiCallback<TeamResponse> {
                override fun onSuccess(response: TeamResponse) {
                    if (response.isOK()) {
                        val team = response.team!!
                        // processStats runs before insertTeam, so cached and freshly fetched teams
                        // both carry its effect.
                        team.processStats()
                        insertTeam(seasonId ?: activeSeasonId().orEmpty(), team)
                        callback.onSuccess(team)
                    }
                    else callback.onFailure(Error(ErrorHelper.teamError(response.error, teamId)))
                }

                override fun onFailure(throwable: Throwable) {
                    callback.onFailure(throwable)
                }
            })
        }
    }


    /**
     * Coordinates, hours and distance are sent as their toString forms, so 40.4 becomes "40.4". No
     * cache is used, so every call goes to the network.
     */
    fun wannaSee(latitude: Double, longitude: Double,
                 hours: Int, distancia: Int, callback: RestApiCallback<List<WannaSeeMatch>?>) {
        wannaSeeDisposable?.dispose()
        wannaSeeDisposable = call(footballService.wannaSee(ua(), encryptDecrypt(""),latitude.toString(),
            longitude.toString(),
            hours.toString(),
            distancia.toString()
        ), WannaSeeCallback(callback))
    }

    fun loginIsquad(usuario: String, password: String,
                    callback: RestApiCallback<IsquadLogin?>) {
        iSquadLoginDisposable?.dispose()
        // Sends the credentials with a fixed action name. This method stores nothing itself and
        // leaves the result to LoginIsquadCallback.
        iSquadLoginDisposable = call(footballService.loginIsquad(ua(),"iSquadLogin",
            usuario,
            password
        ), LoginIsquadCallback(callback))
    }

    /**
     * senderos, fotosSendero and federations follow the same uncached pattern with a fixed action
     * name. Each cancels only its own pending request.
     */
    fun senderos(callback: RestApiCallback<SenderosResponse?>) {
        senderosDisposable?.dispose()
        senderosDisposable = call(footballService.senderos(ua(),"senderosMontanismo"), SenderosCallback(callback))
    }

    fun fotosSendero(idSendero: String, callback: RestApiCallback<PhotosResponse?>) {
        fotosSenderoDisposable?.dispose()
        fotosSenderoDisposable = call(footballService.fotosSendero(ua(),"fotosSendero", idSendero),
            FotosSenderoCallback(callback))
    }

    fun federations(callback: RestApiCallback<FederationsResponse?>) {
        federationsDisposable?.dispose()
        federationsDisposable = call(footballService.federations(ua(),"datosFederaciones"), FederationsCallback(callback))
    }

    fun localidades(provinceId: Int, callback: RestApiCallback<Localidades?>) {
        localidadesDisposable?.dispose()
        // Unlike most calls here, localidades and validateDocumentEmail send an empty first
        // argument instead of ua().
        localidadesDisposable = call(footballService.localidades("","localidades", provinceId),
            LocalidadesCallback(callback))
    }

    fun validateDocumentEmail(dni: String, email: String,
                              callback: RestApiCallback<ValidationDocumentEmail?>) {
        validationDocumentEmailDisposable?.dispose()
        validationDocumentEmailDisposable = call(footballService.validateDocumentEmail("","validarDniEmail",
            dni,
            email
        ), ValidateDocumentEmailCallback(callback))
    }

    /**
     * Text fields arrive as RequestBody values and files as MultipartBody.Part. The call below
     * reorders them: all text parts first, then the five file parts, plus one extra empty
     * multipart/form-data body at the end. Most parameters share the RequestBody type, so the
     * compiler cannot catch two of them swapped. Keep this argument order in step with the
     * endpoint's declaration.
     */
    fun uploadAffiliationData(
        nationalityCode: RequestBody, idType: RequestBody,
        idNumber: RequestBody, federationId: RequestBody,
        provincialId: RequestBody, birthDate: RequestBody,
        email: RequestBody, password: RequestBody,
        parentName: RequestBody, parentSurname: RequestBody,
        parentIdType: RequestBody, parentIdNumber: RequestBody,
        parentSex: RequestBody, parentbirthDate: RequestBody,
        parentAuthDocumentUri: MultipartBody.Part,
        parentIdDocumentUri: MultipartBody.Part,
        userName: RequestBody, userSurname: RequestBody,
        userPhone: RequestBody, userSex: RequestBody,
        userBirthCountry: RequestBody, userResidenceCountry: RequestBody,
        userDirection: RequestBody, userProvinceId: RequestBody,
        userLocalidadId: RequestBody, userPostalCode: RequestBody,
        userProfilePhotoUri: MultipartBody.Part,
        userFrontDocumentPhotoUri: MultipartBody.Part,
        userBackDocumentPhotoUri: MultipartBody.Part,
        userDocumentEndDate: RequestBody, callback: RestApiCallback<UploadAffiliationResponse?>) {
        // Any upload still pending is disposed, so a second submission cancels delivery of the
        // first.
        uploadAffiliationDataDisposable?.dispose()
        uploadAffiliationDataDisposable = call(footballService.uploadAffiliationData(
            nationalityCode, idType, idNumber, federationId, provincialId, birthDate,
            email, password, parentName, parentSurname, parentIdType, parentIdNumber, parentSex,
            parentbirthDate,
            userName, userSurname, userPhone, userSex, userBirthCountry, userResidenceCountry,
            userDirection,
            userProvinceId, userLocalidadId, userPostalCode, userDocumentEndDate,
            parentAuthDocumentUri,
            parentIdDocumentUri,
            userProfilePhotoUri, userFrontDocumentPhotoUri, userBackDocumentPhotoUri,
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "")
        ), UploadAffiliationCallback(callback))
    }
}
