/*
 * Does the same permission-driven sharing of a Prueba as the pruebas listener, but for the
 * PruebaViewHolder from the wannasee module. If the permission is granted, it screenshots the
 * unfolded container, saves it to the media library, and shares the image with the registration
 * URL. If it is denied, it shares a text message built from the prueba's nombre, poblacion and
 * fechaIniStr. The Dexter rationale callback simply continues the request.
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
import com.velvenex.isquadmontanismo.modules.wannasee.PruebaViewHolder

class SharePruebaWannaseeListener(
    private val viewHolder: PruebaViewHolder,
    private val activity: MainActivity,
    private val prueba: Prueba) : PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse) {

        // The background is temporarily changed so the captured bitmap uses match_background, then
        // it is set to match_background_unfolded for display.
        viewHolder.unfoldedContainerView1.setBackgroundResource(R.drawable.match_background)

        val bitmap = ConstantsHelper.getScreenShot(viewHolder.unfoldedContainerView1)
        viewHolder.unfoldedContainerView1.setBackgroundResource(R.drawable.match_background_unfolded);

        // The returned string is the media store URL of the saved image, which is parsed into the
        // Uri used as the share stream.
        val path = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "${prueba.nombre}", null)
        val bmpUri = Uri.parse(path)

        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
        sendIntent.putExtra(Intent.EXTRA_TEXT, prueba.urlInscripcion)
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sendIntent.type = "image/png"
        activity.startActivity(sendIntent)
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        // The text-only fallback fills the shared string resource with nombre, poblacion and
        // fechaIniStr, in that order.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            String.format(
                activity.getString(R.string.share_prueba_without_image),
                prueba.nombre,
                prueba.poblacion,
                prueba.fechaIniStr
            )
        )
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sendIntent.type = "text/html"
        activity.startActivity(sendIntent)
    }

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest,
        token: PermissionToken
    ) {
        // Skips any rationale and lets Dexter show the system permission prompt directly.
        token.continuePermissionRequest();
    }
}
