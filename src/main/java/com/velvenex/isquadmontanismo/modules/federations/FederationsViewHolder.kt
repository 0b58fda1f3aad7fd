/*
 * Binds one federation cell in the grid. It sets the mobile name and a ring background, which is
 * blue only for the federation whose id matches the stored one. It also loads a circle-cropped
 * logo with Glide, which falls back to a default image when loading fails.
 */
package com.velvenex.isquadmontanismo.modules.federations

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.ViewTarget
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Federation
import com.velvenex.isquadmontanismo.helpers.GlideApp

class FederationsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val federacionConstraintLayout = view.findViewById<ConstraintLayout>(R.id.federacionConstraintLayout)

    fun bind(
        item: Federation,
        context: Context,
        idFede: String?
    ): ViewTarget<ImageView, Drawable> {
        val gridLayoutManager = LinearLayoutManager(context)
        gridLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        itemView.findViewById<TextView>(R.id.federationNameTextView).text = item.nombreMovil
        // With no stored id, every cell gets the plain ring. Otherwise only an exact match gets
        // the blue ring: a saved id "3" highlights just the cell whose idFederacion is "3".
        idFede?.let {
            if (item.idFederacion.equals(it)) {
                itemView.findViewById<View>(R.id.federationView).background = context.getDrawable(R.drawable.light_circle_stroke_blue)
            } else {
                itemView.findViewById<View>(R.id.federationView).background = context.getDrawable(R.drawable.light_circle_stroke2)
            }
        } ?: run {
            itemView.findViewById<View>(R.id.federationView).background = context.getDrawable(R.drawable.light_circle_stroke2)
        }
        // Returns the Glide target bound to federationImageView. The error request loads
        // default_team when urlImagen fails.
        return GlideApp.with(context)
            .load(item.urlImagen)
            .error(GlideApp.with(context).load(R.drawable.default_team))
            .circleCrop()
            .into(itemView.findViewById<ImageView>(R.id.federationImageView))
    }
}
