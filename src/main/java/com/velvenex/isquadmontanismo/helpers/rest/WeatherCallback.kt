/*
 * Turns an XML weather forecast into a temperature text and a weather icon for one match, then
 * passes that pair to the wrapped callback. onSuccess parses the response with Jsoup and walks the
 * "dia" elements until one falls on the match's day. The number of "estado_cielo" entries on that
 * day picks the layout: one, three, or any other count. When containsTime is set, the match hour
 * picks which period's sky state is used and, for the last layout, which pair of hourly
 * temperatures is shown. The result is stored through the repository before the callback is told,
 * and failures are forwarded untouched.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.helpers.WeatherHelper
import java.text.SimpleDateFormat
import java.util.Locale
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/**
 * Wraps the caller's callback. groupId, matchDay and the match identifier are only used as
 * arguments to repository.insert next to the computed pair.
 */
class WeatherCallback(  private val callback: RestApiCallback<Pair<String?, Int?>>,
                        private val match: Match,
                        private val containsTime: Boolean,
                        private val repository: RestRepository,
                        private val groupId: String,
                        private val matchDay: Int) : RestApiCallback<String> {
    override fun onSuccess(response: String) {
        // Stops the day loop after the first matching day and decides whether the empty fallback
        // at the end is sent.
        var found = false

        val document: Document = Jsoup.parse(response)
        val days = document.select("dia")
        for (day in days) {
            val dateOfForecast = day.attr("fecha")
            // SimpleDateFormat.parse throws ParseException when "fecha" does not follow
            // yyyy-MM-dd, so such a response ends onSuccess with an exception.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val myMatchDate = format.parse(dateOfForecast)


            // Only the first day for which match.isSameDayAs returns true is used; later days are
            // never read.
            if (myMatchDate != null && match.isSameDayAs(myMatchDate)) {
                var min = 0
                var max = 0
                var icon = ""
                var maxMinString = ""

                // skyList gathers the "estado_cielo" children and myList the "temperatura"
                // children; the size of skyList chooses the branch below.
                val skyList = arrayListOf<Element>()
                val myList = arrayListOf<Element>()
                for (x in day.children()) {
                    if (x.tagName() == "estado_cielo" ){
                        skyList.add(x)
                    }
                    else if (x.tagName() == "temperatura") {
                        myList.add(x)
                    }
                }
                if (skyList.size ==1){
                    icon = skyList.first().text()
                    // Only the first "temperatura" element is read here. When it has no children
                    // the text stays empty while min and max stay 0.
                    if(myList.first().children().size!=0){
                        min = 0
                        max = 0
                        // Only "maxima" and "minima" children are used, and their text must be an
                        // integer or toInt throws NumberFormatException.
                        myList.first().children().forEach { y->
                            if (y.tagName() == "maxima")  max = y.text().toInt()
                            else if (y.tagName() == "minima")  min = y.text().toInt()
                        }
                        val s = String.format(Application.instance.getString(R.string.min_max_temp), min, max)
                        maxMinString = s
                    }
                    else{
                        maxMinString = ""
                    }
                }
                else if (skyList.size ==3){
                    // Repeated "periodo" values overwrite, so the last one wins. The periods keep
                    // the forecast's order (00-24, 00-12, 12-24, …), as they are read by position.
                    val x = LinkedHashMap<String, String>()
                    skyList.forEach{
                        val periodo = it.attr("periodo")
                        val estado = it.text()
                        x[periodo] = estado
                    }
                    // The keys are indexed by position, so index 0 is the first period in the
                    // document, index 1 the second and index 2 the third.
                    val stringArray = x.keys.toTypedArray()
                    if (containsTime){
                        val sdf= SimpleDateFormat("HH", Locale.getDefault())
                        val matchDate = match.matchDate()
                        if (matchDate == null) icon = ""
                        else{
                            // "HH" gives 00 to 23 in the default time zone. A match at 10:30 gives
                            // 10, so the period at index 1 is used, falling back to index 0 and
                            // then to "".
                            val hour = sdf.format(matchDate).toInt()
                            if (hour < 12) {
                                icon = x[stringArray[1]] ?: (x[stringArray[0]] ?: "")
                            }
                            else {
                                icon = (x[stringArray[2]] ?: x[stringArray[0]]) ?: ""
                            }
                        }

                    }
                    else{
                        icon = x[stringArray[0]] ?: ""
                    }
                    // Every "temperatura" element is scanned, and a later maxima or minima
                    // overwrites an earlier one.
                    myList.forEach { x->
                        x.children().forEach { y->
                            if (y.tagName() == "maxima")  max = y.text().toInt()
                            else if (y.tagName() == "minima")  min = y.text().toInt()
                        }
                    }
                    val s = String.format(Application.instance.getString(R.string.min_max_temp), min, max)
                    maxMinString = s
                }
                else{
                    val x = LinkedHashMap<String, String>()
                    skyList.forEach{
                        val periodo = it.attr("periodo")
                        val estado = it.text()
                        x[periodo] = estado
                    }
                    val stringArray = x.keys.toTypedArray()
                    if (containsTime){
                        val sdf= SimpleDateFormat("HH", Locale.getDefault())
                        val matchDate = match.matchDate()
                        if (matchDate == null) icon = ""
                        else{
                            // Pick the sky state for the period the match hour falls in
                            val hour = sdf.format(matchDate).toInt()
                            // Hours 7 to 12 use index 1 and 13 to 18 use index 5, which getOrNull
                            // turns into a null key when fewer periods exist, so index 0 is used
                            // instead. Hours 19 to 23 use index 2, and hours 0 to 6 use index 0.
                            if (hour in 7..12)  icon = x[stringArray[1]] ?: (x[stringArray[0]] ?: "")
                            else if (hour in 13..18)  icon = x[stringArray.getOrNull(5)] ?: (x[stringArray[0]] ?: "")
                            else if (hour in 19..24) icon = (x[stringArray[2]] ?: x[stringArray[0]]) ?: ""
                            else icon = x[stringArray[0]] ?: ""
                        }
                    }
                    else{
                        icon = x[stringArray[0]] ?: ""
                    }

                    // Hourly temperatures keyed by the "hora" attribute
                    val myMap = LinkedHashMap<String, String>()
                    myList.forEach { x->
                        x.children().forEach { y->
                            if (y.tagName() == "maxima")  max = y.text().toInt()
                            else if (y.tagName() == "minima")  min = y.text().toInt()
                            else{
                                // Children other than maxima and minima are hourly readings, keyed
                                // by their "hora" attribute in document order. A repeated hour
                                // overwrites the earlier reading.
                                val hora=  y.attr("hora") ?: "0"
                                myMap[hora] = y.text()
                            }
                        }
                    }
                    if (containsTime){
                        val sdf= SimpleDateFormat("HH", Locale.getDefault())
                        val matchDate = match.matchDate()
                        if (matchDate == null) maxMinString = ""
                        else{
                            val hour = sdf.format(matchDate).toInt()
                            val sequence = myMap.keys.toTypedArray()
                            // The hourly text needs exactly four readings. Otherwise the text is
                            // empty. Hours 4 to 9 pair readings 0 and 1, 10 to 15 pair 1 and 2,
                            // and 16 to 22 pair 2 and 3. For example, a 12:00 match with four
                            // readings formats readings 1 and 2. Any other hour, or a missing
                            // reading, falls back to the min and max text.
                            if (sequence.size == 4) {
                                if (hour in 4..9 && myMap[sequence[0]] != null && myMap[sequence[1]] != null) {
                                    val stringA = Application.instance.getString(R.string.min_max_temp_string)
                                    maxMinString = String.format(stringA, myMap[sequence[0]], myMap[sequence[1]])
                                } else if (hour in 10..15 && myMap[sequence[1]] != null && myMap[sequence[2]] != null) {
                                    val stringA = Application.instance.getString(R.string.min_max_temp_string)
                                    maxMinString = String.format(stringA, myMap[sequence[1]], myMap[sequence[2]])
                                } else if (hour in 16..22 && myMap[sequence[2]] != null && myMap[sequence[3]] != null) {
                                    val stringA = Application.instance.getString(R.string.min_max_temp_string)
                                    maxMinString = String.format(stringA, myMap[sequence[2]], myMap[sequence[3]])
                                }
                                else {
                                    val s = String.format(Application.instance.getString(R.string.min_max_temp), min, max)
                                    maxMinString = s
                                }
                            }
                            else maxMinString = ""
                        }
                    }
                    else{
                        val s = String.format(Application.instance.getString(R.string.min_max_temp), min, max)
                        maxMinString = s
                    }
                }


                // The icon is derived from the sky state text together with the minimum
                // temperature. The same pair is stored in the repository and then given to the
                // callback.
                val payload = Pair(maxMinString, WeatherHelper.weatherIcon(icon,min))
                // A match without an identifier is stored under an empty string.
                val data = match.identifier ?: ""
                repository.insert(groupId, payload, matchDay, data)
                callback.onSuccess(Pair(maxMinString, WeatherHelper.weatherIcon(icon,min)))

                found = true
            }
            if (found) break
        }


        // When no day matches, the callback still succeeds, with an empty text and the icon chosen
        // for an empty state and a minimum of -999.
        if (!found) callback.onSuccess(Pair("", WeatherHelper.weatherIcon("", -999)))
    }

    /**
     * Nothing is written to the repository on failure; the throwable goes to the wrapped callback
     * as is.
     */
    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
