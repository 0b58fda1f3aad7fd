/*
 * Describes the federation's REST API to Retrofit: each method becomes one HTTP request whose JSON
 * body Gson turns into the declared response entity, and the result is delivered through an RxJava
 * Observable. The companion Factory builds the implementation over the OkHttpClient it is given,
 * so timeouts, interceptors and logging are whatever that client sets up. Most methods read
 * competition data by group, match day, season or id. A few post form fields to manage push
 * registration and subscriptions, the "api/app" ones select their action through a query value,
 * and one uploads the affiliation form as multipart parts.
 */
package com.velvenex.isquadmontanismo.helpers.rest.endpoints

import com.velvenex.isquadmontanismo.entities.AdmonitionsResponse
import com.velvenex.isquadmontanismo.entities.CalendarsResponse
import com.velvenex.isquadmontanismo.entities.ClassificationResponse
import com.velvenex.isquadmontanismo.entities.CompetitionInformationResponse
import com.velvenex.isquadmontanismo.entities.CompetitionsResponse
import com.velvenex.isquadmontanismo.entities.FairPlayResponse
import com.velvenex.isquadmontanismo.entities.FederationsResponse
import com.velvenex.isquadmontanismo.entities.GoalkeepersResponse
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.IsquadLoginResponse
import com.velvenex.isquadmontanismo.entities.IsquadYoutubeVideoResponse
import com.velvenex.isquadmontanismo.entities.MatchPreviewResponse
import com.velvenex.isquadmontanismo.entities.MatchRecordResponse
import com.velvenex.isquadmontanismo.entities.PhotosResponse
import com.velvenex.isquadmontanismo.entities.PlayerDetailsResponse
import com.velvenex.isquadmontanismo.entities.RegisterForPushResponse
import com.velvenex.isquadmontanismo.entities.ResultsResponse
import com.velvenex.isquadmontanismo.entities.SanctionsResponse
import com.velvenex.isquadmontanismo.entities.ScorersResponse
import com.velvenex.isquadmontanismo.entities.SearchClubsResponse
import com.velvenex.isquadmontanismo.entities.SearchPlayersResponse
import com.velvenex.isquadmontanismo.entities.SearchTeamsResponse
import com.velvenex.isquadmontanismo.entities.SenderosResponse
import com.velvenex.isquadmontanismo.entities.StadiumDetailsResponse
import com.velvenex.isquadmontanismo.entities.SubscribeToEntityResponse
import com.velvenex.isquadmontanismo.entities.TeamResponse
import com.velvenex.isquadmontanismo.entities.WannaSeeResponse
import com.velvenex.isquadmontanismo.entities.affiliations.UploadAffiliationResponse
import com.velvenex.isquadmontanismo.entities.localidades.Localidades
import com.velvenex.isquadmontanismo.entities.validarDniEmailAfiliaciones.ValidationDocumentEmail
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.encryptDecrypt
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The federation's API. Every call sends the app's user agent and, after it, either the API key or
 * the name of the action the server dispatches to.
 */
interface FootballApiEndpoint {

    /**
     * Each Query adds name=value to the URL with the value URL-encoded, so key, version and any
     * ids travel in the query string, including on the POST calls below.
     */
    @GET("api/initialData")
    fun initialData(@Header("User-Agent") ua: String, @Query("key") key: String,
                    @Query("version") version: String): Observable<InitialDataResponse>

    /**
     * The season goes out as a string exactly as the caller passes it.
     */
    @GET("api/competitions")
    fun competitions(@Header("User-Agent") ua: String, @Query("key") key: String,
                     @Query("version") version: String, @Query("season") seasonId: String): Observable<CompetitionsResponse>

    /**
     * With FormUrlEncoded, the Field values go in the request body as
     * application/x-www-form-urlencoded while key stays in the query string; Retrofit requires at
     * least one Field on such a method.
     */
    @FormUrlEncoded
    @POST("api/registerForPush")
    fun registerForPush(@Header("User-Agent") ua: String, @Query("key") key: String, @Field("push_id") pushId: String,
                        @Field("platform") platform: String, @Field("token") token: String): Observable<RegisterForPushResponse>

    /**
     * Unregistering parses into the same RegisterForPushResponse as registering, which is the type
     * UnregisterPushCallback consumes.
     */
    @FormUrlEncoded
    @POST("api/unregisterForPush")
    fun unregisterForPush(@Header("User-Agent") ua: String, @Query("key") key: String,
                          @Field("push_id") pushId: String): Observable<RegisterForPushResponse>

    /**
     * subscribeToEntity and unsubscribeToEntity send the same three fields and parse into the same
     * SubscribeToEntityResponse; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/subscribe")
    fun subscribeToEntity(@Header("User-Agent") ua: String, @Query("key") key: String, @Field("type") type: String,
                          @Field("id") id: String, @Field("push_id") pushId: String): Observable<SubscribeToEntityResponse>

    @FormUrlEncoded
    @POST("api/unsubscribe")
    fun unsubscribeToEntity(@Header("User-Agent") ua: String, @Query("key") key: String, @Field("type") type: String,
                            @Field("id") id: String, @Field("push_id") pushId: String): Observable<SubscribeToEntityResponse>

    /**
     * Three methods share api/search and differ only in the class Gson fills. The type value must
     * name the kind of result that class expects, because Gson maps whatever comes back onto it
     * and leaves absent fields unset.
     */
    @GET("api/search")
    fun clubsSearch(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("text") text: String,
                    @Query("type") type: String, @Query("version") version: String): Observable<SearchClubsResponse>

    @GET("api/search")
    fun teamsSearch(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("text") text: String,
                    @Query("type") type: String, @Query("version") version: String): Observable<SearchTeamsResponse>

    @GET("api/search")
    fun playersSearch(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("text") text: String,
                      @Query("type") type: String, @Query("version") version: String): Observable<SearchPlayersResponse>

    @GET("api/competitionInformation")
    fun competitionInformation(@Header("User-Agent") ua: String, @Query("key") key: String,
                               @Query("group") groupId: String): Observable<CompetitionInformationResponse>

    /**
     * results, classification and scorers all narrow by group and matchDay, both passed as
     * strings.
     */
    @GET("api/results")
    fun results(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("group") groupId: String,
                @Query("matchDay") matchDay: String): Observable<ResultsResponse>

    @GET("api/preview")
    fun preview(@Header("User-Agent") ua: String, @Query("key") key: String,
                @Query("match") matchId: String): Observable<MatchPreviewResponse>

    /**
     * Sends no key; the action value and the channel alone decide what the server returns.
     */
    @GET("api/app")
    fun videosYoutube(@Header("User-Agent") ua: String, @Query("accion") action: String,
                      @Query("channel") channel: String): Observable<IsquadYoutubeVideoResponse>

    @GET("api/classification")
    fun classification(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("group") groupId: String,
                       @Query("matchDay") matchDay: String): Observable<ClassificationResponse>

    @GET("api/calendar")
    fun calendar(@Header("User-Agent") ua: String, @Query("key") key: String,
                 @Query("group") groupId: String): Observable<CalendarsResponse>

    @GET("api/scorers")
    fun scorers(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("group") groupId: String,
                @Query("matchDay") matchDay: String): Observable<ScorersResponse>

    /**
     * Unlike scorers, goalkeepers also sends season and version.
     */
    @GET("api/goalkeepers")
    fun goalkeepers(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("group") groupId: String,
                    @Query("matchDay") matchDay: String, @Query("season") seasonId: String,
                    @Query("version") version: String): Observable<GoalkeepersResponse>

    @GET("api/admonitions")
    fun admonitions(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("group") groupId: String,
                    @Query("matchDay") matchDay: String, @Query("season") seasonId: String): Observable<AdmonitionsResponse>

    /**
     * sanctions and fairPlay additionally narrow by ambit.
     */
    @GET("api/sanctions")
    fun sanctions(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("group") groupId: String,
                  @Query("matchDay") matchDay: String, @Query("ambit") ambitId: String): Observable<SanctionsResponse>

    @GET("api/fairPlay")
    fun fairPlay(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("group") groupId: String,
                 @Query("ambit") ambitId: String): Observable<FairPlayResponse>

    @GET("api/stadium")
    fun stadium(@Header("User-Agent") ua: String, @Query("key") key: String,
                @Query("id") stadiumId: String): Observable<StadiumDetailsResponse>

    @GET("api/player")
    fun player(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("id") playerId: String,
               @Query("season") seasonId: String, @Query("version") version: String): Observable<PlayerDetailsResponse>

    /**
     * A match record is requested together with the group the match belongs to.
     */
    @GET("api/record")
    fun record(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("match") matchId: String,
               @Query("group") groupId: String): Observable<MatchRecordResponse>

    @GET("api/team")
    fun team(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("id") teamId: String,
             @Query("group") groupId: String, @Query("season") seasonId: String,
             @Query("version") version: String): Observable<TeamResponse>

    /**
     * Coordinates, hours and distance are sent exactly as the caller formats them; the request
     * does no number conversion.
     */
    @GET("api/wannaSee")
    fun wannaSee(@Header("User-Agent") ua: String, @Query("key") key: String, @Query("lat") latitude: String,
                 @Query("lon") longitude: String, @Query("hours") hours: String,
                 @Query("distance") distance: String): Observable<WannaSeeResponse>

    /**
     * User and password go in the form body, and only the action is in the query string.
     */
    @FormUrlEncoded
    @POST("api/app")
    fun loginIsquad(@Header("User-Agent") ua: String, @Query("accion") action: String, @Field("usuario") user: String,
                    @Field("password") password: String): Observable<IsquadLoginResponse>

    @GET("api/app")
    fun senderos(@Header("User-Agent") ua: String, @Query("accion") action: String): Observable<SenderosResponse>

    @GET("api/app")
    fun fotosSendero(@Header("User-Agent") ua: String, @Query("accion") action: String,
                     @Query("id") idSendero: String): Observable<PhotosResponse>

    @GET("api/app")
    fun federations(@Header("User-Agent") ua: String, @Query("accion") action: String): Observable<FederationsResponse>

    /**
     * Retrofit sends the Int through its toString, so 28 becomes provincia=28.
     */
    @GET("api/app")
    fun localidades(@Header("User-Agent") ua: String, @Query("accion") action: String,
                    @Query("provincia") provinceId: Int): Observable<Localidades>

    /**
     * The document number and e-mail are sent URL-encoded in the query string of a GET, not in a
     * body.
     */
    @GET("api/app")
    fun validateDocumentEmail(@Header("User-Agent") ua: String, @Query("accion") action: String,
                              @Query("dni") dni: String, @Query("email") email: String): Observable<ValidationDocumentEmail>

    /**
     * Each named Part with a RequestBody becomes a form-data part under that name, written in
     * parameter order. The five MultipartBody.Part parameters carry no name here because Retrofit
     * rejects one for that type, so each part's name and filename come from how it was built.
     * Unlike the other calls, this one takes no User-Agent header and sends the key as a part
     * rather than a query value.
     */
    @Multipart
    @POST("api/affiliation")
    fun uploadAffiliationData(
        @Part("nacionalidad") nationalityCode: RequestBody,
        @Part("tipo_documento") idType: RequestBody,
        @Part("numero_documento") idNumber: RequestBody,
        @Part("id_federacion") federationId: RequestBody,
        @Part("id_federacion_provincial") provincialId: RequestBody,
        @Part("fecha_nacimiento") birthDate: RequestBody,
        @Part("email") email: RequestBody,
        @Part("password") password: RequestBody,
        @Part("nombre_tutor") parentName: RequestBody,
        @Part("apellidos_tutor") parentSurname: RequestBody,
        @Part("tipo_documento_tutor") parentIdType: RequestBody,
        @Part("numero_documento_tutor") parentIdNumber: RequestBody,
        @Part("sexo_tutor") parentSex: RequestBody,
        @Part("fecha_nacimiento_tutor") parentBirthDate: RequestBody,
        @Part("nombre") userName: RequestBody,
        @Part("apellidos") userSurname: RequestBody,
        @Part("telefono") userPhone: RequestBody,
        @Part("sexo") userSex: RequestBody,
        @Part("pais_nacimiento") userBirthCountry: RequestBody,
        @Part("pais_residencia") userResidenceCountry: RequestBody,
        @Part("direccion") userDirection: RequestBody,
        @Part("id_provincia") userProvinceId: RequestBody,
        @Part("id_localidad") userLocalidadId: RequestBody,
        @Part("codigo_postal") userPostalCode: RequestBody,
        @Part("fecha_fin_documento") userDocumentEndDate: RequestBody,
        @Part parentAuthDocument: MultipartBody.Part,
        @Part parentIdDocument: MultipartBody.Part,
        @Part userProfilePhoto: MultipartBody.Part,
        @Part userFrontDocumentPhoto: MultipartBody.Part,
        @Part userBackDocumentPhoto: MultipartBody.Part,
        @Part("key") key: RequestBody
    ): Observable<UploadAffiliationResponse>

    /**
     * Each create call builds a new Retrofit instance, so callers that want one shared service
     * should keep the result.
     */
    companion object Factory {
        // The RxJava2 adapter is what lets these methods return Observable. Created with create(),
        // each request runs synchronously on the subscribing thread, so the caller picks the
        // scheduler. Every subscription sends a fresh request, and a non-2xx status arrives as an
        // HttpException error. Retrofit also requires the base URL to end in a slash so that the
        // relative paths above resolve under it.
        fun create(client: OkHttpClient): FootballApiEndpoint = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ConstantsHelper.serverUrl(encryptDecrypt("")))
            .client(client)
            .build()
            .create(FootballApiEndpoint::class.java)
    }
}
