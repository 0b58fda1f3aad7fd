/*
 * Turns a results-page HTML string into VideoYoutube entries using Jsoup. readDocument walks each
 * element of class yt-lockup-content in document order and takes the first yt-uix-sessionlink
 * element inside it. It builds the title, page link, id and thumbnail link from that element's
 * title and href attributes. The companion keeps no state between calls.
 */
package com.velvenex.isquadmontanismo.custom.youtube

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

class ParserYoutube {
    companion object {
        fun readDocument(resString: String): List<VideoYoutube> {
            val miArrayList: MutableList<VideoYoutube> = ArrayList()
            val doc = Jsoup.parse(resString, "UTF-8")
            if (doc != null) {

                val eleOuterHtml = if (doc.getElementsByClass("yt-lockup-content") != null) doc.getElementsByClass("yt-lockup-content") else null
                for (i in 0..eleOuterHtml!!.size - 1) {
                    val title_html =  eleOuterHtml!!.get(i).getElementsByClass("yt-uix-sessionlink")
                    // Lockups with no sessionlink element inside are skipped, so the list can be
                    // shorter than the number of lockups.
                    if (title_html.size > 0) {


                        var titulo: String? = null
                        var url: String? = null
                        var id: String? = null
                        var url_imagen: String? = null
                        try {
                            val element = title_html.get(0)
                            titulo = element.attr("title")

                            try {
                                url = "https://www.youtube.com" + element.attr("href")
                                try {
                                    val youtube_id = element.attr("href")
                                    // Example: href "/watch?v=abc" gives id "abc", which is then
                                    // placed in the vi/abc/0.jpg path on the image host.
                                    id = youtube_id.replace("/watch?v=", "")
                                    url_imagen = "https://img.youtube.com/vi/" + id + "/0.jpg"

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                        // The entry is added even if a step threw; fields not reached before the
                        // exception stay null.
                        miArrayList.add(VideoYoutube(id, url_imagen, titulo, url))
                    }
                }
            }
            return miArrayList
        }
    }
}
