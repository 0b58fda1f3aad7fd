/*
 * Response holding a status string, an optional error and Gson-deserialized reference lists:
 * seasons, competitions, modalities, TipoEventos, pruebas, provinces, provincial and territorial
 * federations, countries, document types and sexes. Each SerializedName maps a Spanish JSON key to
 * its field.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class InitialDataResponse(
    val status: String,
    val error: String?,
    @SerializedName("temporadas")
    val seasons: List<Season>?,
    @SerializedName("competiciones")
    val competitions: List<Competition>?,
    @SerializedName("modalidades")
    val modalities: List<Modality>?,
    @SerializedName("eventos")
    val eventos: List<TipoEventos>,
    @SerializedName("pruebas")
    val pruebas: List<Prueba>?,
    @SerializedName("provincias")
    val provinces: ArrayList<Province>,
    @SerializedName("federacionProvincial")
    val federacionesProvinciales: ArrayList<FederacionProvincial>,
    @SerializedName("federacionTerritorial")
    val federacionesTerritoriales: ArrayList<FederacionTerritorial>,
    @SerializedName("paises")
    val countries: ArrayList<Country>,
    @SerializedName("tipoDocumento")
    val documentTypes: ArrayList<DocumentType>,
    @SerializedName("sexo")
    val sex: ArrayList<Sex>
)
{
    fun isOK() : Boolean
    {
        // The match ignores case, so "OK", "Ok" and "ok" all count as success. Neither error nor
        // any list is checked.
        return status.lowercase() == "ok"
    }
}
