/*
 * Binds a list of team members to RecyclerView rows, inflating one recycler_team_crew row per
 * member. The theme is read once when the adapter is built and fixes the row backgrounds and ink
 * colour from then on. Each bind loads the member's photo with Glide, cropped to a circle, and
 * sends taps to playerSelection with the row's holder and member.
 */
package com.velvenex.isquadmontanismo.modules.team

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.TeamMember
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

class TeamCrewAdapter(private val context: Context,
                      private var crew: List<TeamMember>,
                      val playerSelection: (TeamCrewViewHolder, TeamMember) -> Unit,
                      val recyclerView: RecyclerView)
    : RecyclerView.Adapter<TeamCrewViewHolder>() {

    //Variables para saber si el usuario tiene el tema oscuro o claro
    private var isDark = ThemeHelper.isDark(context)
    /**
     * The ink colour for the current theme: almostGray on dark, almostBlack on light.
     */
    private var tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
    private var pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)

    override fun getItemCount(): Int {
        return crew.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamCrewViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_team_crew, parent, false)
        return TeamCrewViewHolder(view)
    }

    /**
     * All theme-dependent properties are set again on every bind, so a recycled holder has them
     * reset.
     */
    override fun onBindViewHolder(viewHolder: TeamCrewViewHolder, position: Int) {
        //Ponemos el background y los colores según el tema (claro u oscuro)
        viewHolder.playerImageView.setBackgroundResource(
                if (isDark) {
                    R.drawable.player_background
                } else {
                    R.drawable.player_background_light
                }
        )
        viewHolder.playerTextView.setTextColor(tintColor)
        viewHolder.playerClassTextView.setTextColor(tintColor)

        viewHolder.containerView.setBackgroundResource(
                if (isDark) {
                    R.drawable.match_background
                } else {
                    R.drawable.match_background_light
                }
        )

        // Tints the arrow drawable in place with the same ink as the text.
        DrawableCompat.setTint(viewHolder.goImageView.drawable, tintColor)


        //Obtenemos el jugador correspondiente a la iteración
        val member = crew[position]

        //Configuramos Glide para descargar la imagen de forma asíncrona
        val options1 = RequestOptions()
                .error(R.drawable.default_player_circle)
                .placeholder(R.drawable.default_player_circle)
                .apply(RequestOptions.circleCropTransform())

        val image = member.image
        // A null image, or one containing the DEFAULT.JPG marker (case-sensitive), uses the
        // bundled default circle and skips the download.
        if (image != null && !image.contains("DEFAULT.JPG")) {
            Glide.with(context)
                    .load(image)
                    .apply(options1)
                    .into(viewHolder.playerImageView)
        } else {
            Glide.with(context)
                    .load(R.drawable.default_player_circle)
                    .into(viewHolder.playerImageView)
        }

        //Configuramos los campos de texto con los datos del jugador
        viewHolder.playerTextView.text = member.name()
        viewHolder.playerClassTextView.text = member.playerClass()

        //Configuramos manualmente el OnClickListener de la vista
        viewHolder.containerView.setOnClickListener {
            // The lambda captures this member and is replaced on every bind, so a recycled row
            // reports the member it shows now.
            playerSelection(viewHolder, member)
        }
    }
}
