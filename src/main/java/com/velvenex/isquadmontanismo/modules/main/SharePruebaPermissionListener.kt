/*
 * Shares a Prueba through the system share sheet once a Dexter permission request resolves. When
 * permission is granted, it captures the view holder's unfolded container as a bitmap, stores it
 * in the media library and sends the image with the registration URL. When permission is denied,
 * it sends only formatted text. The rationale callback lets Dexter continue the request without
 * extra prompting.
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
import com.velvenex.isquadmontanismo.entities.Prueba
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.modules.pruebas.PruebaViewHolder

class SharePruebaPermissionListener(
    private val viewHolder: PruebaViewHolder,
    private val activity: MainActivity,
    private val prueba: Prueba) : PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        // The background is set to match_background only for the capture and then to
        // match_background_unfolded, so the screenshot and the on-screen item can look different.
        viewHolder.unfoldedContainerView1.setBackgroundResource(R.drawable.match_background)

        val bitmap = ConstantsHelper.getScreenShot(viewHolder.unfoldedContainerView1)
        viewHolder.unfoldedContainerView1.setBackgroundResource(R.drawable.match_background_unfolded);


        // insertImage saves the bitmap titled with the prueba name and returns the stored image's
        // content URL as a string.
        val path = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "${prueba.nombre}", null)
        val bmpUri = Uri.parse(path)

        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
        sendIntent.putExtra(Intent.EXTRA_TEXT, prueba.urlInscripcion)
        // Lets the receiving app read the image behind the shared content URI.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sendIntent.type = "image/png"
        activity.startActivity(sendIntent)
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        val sendIntent = Intent(Intent.ACTION_SEND)

        // The resource's format specifiers are filled in order by nombre, poblacion, then
        // fechaIniStr.
        val formatter =
            String.format(
                activity.getString(R.string.share_prueba_without_image),
                prueba.nombre,
                prueba.poblacion,
                prueba.fechaIniStr
            )


        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            formatter
        )
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sendIntent.type = "text/html"
        activity.startActivity(sendIntent)
    }

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest,
        token: PermissionToken
    ) {
        // Proceeds straight to the system permission dialog without showing any rationale.
        token.continuePermissionRequest();
    }

}
