/*
 * A Dexter single-permission listener that shares one match from its results card. When the
 * permission is granted, it captures the card as a bitmap, stores it in the media store and sends
 * that image with the store link as text. When it is denied, it fills a text template with the
 * team names, link, app name and date and sends that as HTML. The rationale callback just
 * continues the request.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.htmlFormatted
import com.velvenex.isquadmontanismo.modules.competitions.results.MatchViewHolder

class ShareMatchPermissionListener(private val viewHolder: MatchViewHolder,
                                   private val activity: MainActivity,
                                   private val match: Match)
    : PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        // Capture the card with the plain background, then restore the unfolded one
        viewHolder.unfoldedContainerView1.setBackgroundResource(R.drawable.match_background)
        // The capture runs between the two background changes, so moving it after the restore
        // would put the unfolded background into the shared image.
        val screenShot = ConstantsHelper.getScreenShot(viewHolder.unfoldedContainerView1)
        viewHolder.unfoldedContainerView1.setBackgroundResource(R.drawable.match_background_unfolded)
        // insertImage stores the bitmap and returns its content URI as a string, and the title
        // reads local vs visitor, for example "A vs B".
        val screenBmp = MediaStore.Images.Media.insertImage(activity.contentResolver, screenShot, match.localName() +
                " vs " + match.visitorName(), null)
        val screenBmpUri = Uri.parse(screenBmp)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, screenBmpUri)
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.velvenex.isquadmontanismo")
        // The read grant lets the app that receives the share open the stored image's content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "image/png"
        activity.startActivity(shareIntent)
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {

        val shareIntent = Intent(Intent.ACTION_SEND)
        var share = activity.getString(R.string.share_match_without_image)
        // The template's placeholders are filled in this order: local name, visitor name, store
        // link, app name and formatted date.
        share = String.format(share, match.localName(), match.visitorName(), "https://play.google.com/store/apps/details?id=com.velvenex.isquadmontanismo", activity.getString(R.string.app_name), match.formattedDate())
        shareIntent.putExtra(Intent.EXTRA_TEXT, htmlFormatted(share))
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "text/html"
        activity.startActivity(shareIntent)
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
        // When Dexter reports that a rationale should be shown, the request goes on without
        // showing any explanation.
        token.continuePermissionRequest()
    }
}
