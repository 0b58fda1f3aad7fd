/*
 * Builds and launches a share intent from the calling Activity for one of five targets chosen by a
 * ShareType. share branches on the type. The Facebook and Twitter branches query the
 * PackageManager for installed handlers and pin the intent to a matching package when one is
 * found. The Whatsapp and Other branches go through a system chooser. The Email branch narrows its
 * chooser to apps that answer an ACTION_SENDTO probe, through createEmailOnlyChooserIntent. Each
 * branch reads its own subset of the nullable arguments, so callers must pass the ones their type
 * uses.
 */
package com.velvenex.isquadmontanismo.helpers

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.velvenex.isquadmontanismo.R
import java.util.Stack

/**
 * Helpers para compartir datos con nuestros amigos.
 */
class ShareHelper {
    /**
     * Members sit in the companion object, so callers invoke ShareHelper.share without creating an
     * instance.
     */
    companion object {

        /**
         * Comparte el contenido que se le indique
         */
        fun share(type: ShareType, activity:Activity, url:String? = null, title:String? = null, email:Array<String>? = null, subject:String? = null, extra:String? = null) {
            // The !! reads throw NullPointerException when a required argument is null. Facebook
            // and Other need url. Twitter needs both title and url. Whatsapp needs title. Email
            // needs title and url unless email, subject and extra are all given.
            when(type) {
                ShareType.Facebook -> {
                    // Declared var because a browser fallback replaces it when no Facebook app
                    // matches.
                    var intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, url!!)
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url))
                    // Only the first handler whose package name contains com.facebook.katana is
                    // used; the loop breaks there and pins the intent to that component.
                    val matches = activity.packageManager.queryIntentActivities(intent, 0)
                    var found = false
                    for (info in matches) {
                        if (info.activityInfo.packageName.contains("com.facebook.katana")) {
                            val name = ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name)
                            intent.addCategory(Intent.CATEGORY_LAUNCHER)
                            intent.component = name
                            found = true
                            break
                        }
                    }
                    // Without a match the send intent is dropped entirely and the sharer page
                    // opens as a VIEW intent, with url appended to the query as given.
                    if (!found) {
                        val sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=$url"
                        intent = Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl))
                    }
                    activity.startActivity(intent)
                }
                ShareType.Twitter -> {
                    val tweetUrl = StringBuilder()
                    tweetUrl.append("https://twitter.com/intent/tweet?text=")
                    // An empty title is replaced by an encoded single space, so the text parameter
                    // always has a value; the url parameter is added only when url is non-empty.
                    tweetUrl.append(if (title!!.isEmpty()) ConstantsHelper.urlEncode(" ") else ConstantsHelper.urlEncode(title))
                    if (url!!.isNotEmpty()) {
                        tweetUrl.append("&url=")
                        tweetUrl.append(ConstantsHelper.urlEncode(url))
                    }
                    val tweetIntent = Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl.toString()))
                    val resolveInfos = activity.packageManager.queryIntentActivities(tweetIntent, 0)
                    // forEach never stops early, so if several packages start with com.twitter the
                    // last one listed is kept. With none, the VIEW intent goes to any handler of
                    // the https link.
                    resolveInfos.forEach {
                        val packageName = it.activityInfo.packageName.toLowerCase()
                        if (packageName.startsWith("com.twitter")) {
                            tweetIntent.setPackage(it.activityInfo.packageName)
                        }
                    }
                    activity.startActivity(tweetIntent)
                }
                ShareType.Whatsapp -> {
                    try {
                        val waIntent = Intent(Intent.ACTION_SEND)
                        waIntent.type = "text/plain"
                        // setPackage limits the chooser below to that single package.
                        waIntent.setPackage("com.whatsapp")
                        waIntent.putExtra(Intent.EXTRA_TEXT, "$title $url")
                        activity.startActivity(Intent.createChooser(waIntent, title!!))
                    } catch (e: PackageManager.NameNotFoundException) {
                        Toast.makeText(activity, activity.getString(R.string.error_whatsapp_not_found), Toast.LENGTH_SHORT).show()
                    }
                }
                ShareType.Email-> {
                    try {
                        var shareIntent:Intent
                        // The recipient form is used only when email, subject and extra are all
                        // non-null; otherwise title becomes the subject and url the body.
                        if(email!=null && subject!=null && extra!=null) {
                            shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "*/*"
                            shareIntent.putExtra(Intent.EXTRA_EMAIL, email)
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                            shareIntent.putExtra(Intent.EXTRA_TEXT, extra)

                        }
                        else {
                            shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "*/*"
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title!!)
                            shareIntent.putExtra(Intent.EXTRA_TEXT, url!!)
                        }
                        activity.startActivity(createEmailOnlyChooserIntent(shareIntent, activity.getString(R.string.mailto_title), activity))
                    }
                    catch (e:PackageManager.NameNotFoundException) {
                        // No se encontró aplicación de email
                    }
                }
                // Generic fallback: plain-text url to any app, with no package filtering.
                ShareType.Other -> {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, url!!)
                    sendIntent.type = "text/plain"
                    activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_with)))
                }
            }
        }

        // HELPERS

        /**
         * Helper para listar clientes de email
         */
        private fun createEmailOnlyChooserIntent(source: Intent, chooserTitle: CharSequence, activity: Activity): Intent {
            // Probe intent whose scheme and address come from string resources; only activities
            // that resolve it count as email clients.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(activity.getString(R.string.mailto), activity.getString(R.string.mailto_generic), null))

            val activities = activity.packageManager.queryIntentActivities(intent, 0)

            val chooserIntents = Stack<Intent>()
            for (resolveInfo in activities) {
                val packageName = resolveInfo.activityInfo.packageName

                // One copy of source per client package, each pinned to that package so the
                // chooser offers just those apps.
                val browserIntent = Intent(source)
                browserIntent.setPackage(packageName)
                chooserIntents.add(browserIntent)
            }

            // create the custom intent list
            val result: Intent
            if (!chooserIntents.isEmpty()) {
                // The first copy becomes the chooser's main target and the rest go in
                // EXTRA_INITIAL_INTENTS; for example, three clients give one target plus two
                // initial intents.
                result = Intent.createChooser(chooserIntents.removeAt(0), chooserTitle)
                result.putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserIntents.toTypedArray())
            } else {
                result = Intent.createChooser(source, chooserTitle)
            }

            return result
        }
    }
}
