package com.velvenex.isquadmontanismo.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import java.net.URLEncoder
import kotlin.math.roundToInt
import okhttp3.HttpUrl.Companion.toHttpUrl

class ConstantsHelper {

    companion object {
        /**
         * The one setting of the server address: a system property read when the REST services are
         * built.
         */
        const val SERVER_SETTING = "velvenex.server"
        private const val DEFAULT_SERVER = "https://api.velvenex.example/"

        /**
         * Match-record event types that count as goals: goal, penalty goal, own goal.
         */
        val listTipoGol = listOf(1, 2, 3)

        /**
         * The base address of a REST service as the server setting gives it. An address the code
         * hides ("") is the setting itself; any other keeps its path and takes the setting's
         * scheme, host and port. With the setting unset a written address stays as it is.
         */
        fun serverUrl(url: String): String {
            val server = System.getProperty(SERVER_SETTING)
            if (url.isBlank()) return server ?: DEFAULT_SERVER
            if (server == null) return url
            val serverUrl = server.toHttpUrl()
            return url.toHttpUrl().newBuilder()
                .scheme(serverUrl.scheme)
                .host(serverUrl.host)
                .port(serverUrl.port)
                .build()
                .toString()
        }

        /**
         * The letters of the app's user agent name, for RestRepository.ua() to arrange.
         */
        fun randomizeUA(value: Int): MutableList<String> = "misquadUA".map { it.toString() }.toMutableList()

        /**
         * The competition ambit whose sanctions and fair play the app shows.
         */
        fun sanctionsAmbitId() = "1"

        fun urlEncode(text: String): String = URLEncoder.encode(text, "UTF-8")

        fun otherRFEFApps() = RFEFApp.values().toList()

        fun getScreenShot(view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }

        fun getHeightScreen(context: Context) = context.resources.displayMetrics.heightPixels

        fun getWidhtScreen(context: Context) = context.resources.displayMetrics.widthPixels

        fun actionBarHeight(context: Context): Int {
            val typedValue = TypedValue()
            return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
                TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
            else 0
        }

        fun dpToPx(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density).roundToInt()

        fun colorWithAlpha(color: Int, alpha: Float) =
            Color.argb((alpha * 255).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))
    }
}
