/*
 * Shows hiking trails as cards in a RecyclerView, each expandable to reveal details and a weather
 * forecast strip. The owner passes in the trails, the type and difficulty lookup lists, and
 * callbacks for the map, photo, video, KML and PDF icons. onBindViewHolder fills the card through
 * SenderoHolder.bind, then colours the side bar and the difficulty badge by matching ids in the
 * lookup lists. Tapping a card toggles its expansion and records it in positionExpander. If the
 * trail has no forecast yet, the tap calls senderoExpander so the owner can fetch one and store it
 * with setPrediccionToPosition.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout
import com.velvenex.isquadmontanismo.entities.Dificultad
import com.velvenex.isquadmontanismo.entities.Sendero
import com.velvenex.isquadmontanismo.entities.Tipo
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.tooolsdatosaemet.entities.PrediccionMunicipio
import com.velvenex.tooolsdatosaemet.modules.AdapterPrediccion

/**
 * The senderoExpander callback receives both the trail and its adapter position. The other
 * callbacks receive only the trail.
 */
class AdapterSendero(
    private val context: Context,
    listSendero: List<Sendero>,
    private var listTipos: List<Tipo>,
    private var listDificultad: List<Dificultad>,
    private val senderoExpander: (Sendero, Int) -> Unit,
    private val mapSelected: (Sendero) -> Unit,
    private val photoSelected: (Sendero) -> Unit,
    private val videoSelected: (Sendero) -> Unit,
    private val kmlSelected: (Sendero) -> Unit,
    private val pdfSelected: (Sendero) -> Unit,
) : RecyclerView.Adapter<AdapterSendero.SenderoHolder>() {

    /**
     * A private mutable copy built in init, so setList can clear and refill it without touching
     * the caller's list.
     */
    private var listSendero: MutableList<Sendero>
    /**
     * Holds at most one expanded row, or null. Expanding another row overwrites it, so after a
     * rebind only the latest expanded row stays open.
     */
    private var positionExpander: Int? = null

    /**
     * The argument must be non-null; the !! throws otherwise. The expanded position is reset
     * because old indices no longer match the new list, and the whole list is redrawn.
     */
    fun setList(listSendero: List<Sendero>?) {
        this.listSendero.clear()
        this.listSendero.addAll(listSendero!!)
        positionExpander = null
        notifyDataSetChanged()
    }

    /**
     * Only swaps the lookup list without notifying, so rows keep their old badge colour until they
     * are rebound.
     */
    fun setListDificultad(listDificultad: List<Dificultad>) {
        this.listDificultad = listDificultad
    }

    fun setListTipos(listTipos: List<Tipo>){
        this.listTipos = listTipos
    }

    /**
     * Stores the forecast on the trail itself without notifying. It appears when that row is next
     * bound, or immediately if the row's card is expanded again. An out-of-range position throws.
     */
    fun setPrediccionToPosition(position: Int, prediccion: PrediccionMunicipio?) {
        listSendero[position].prediccion = prediccion
    }

    init {
        this.listSendero = listSendero.toMutableList()
    }

    /**
     * Caches the card's views once per holder. defaultDificultadColor is read from the freshly
     * inflated layout so a trail whose difficulty has no colour can be reset to it.
     */
    class SenderoHolder(view: View) : RecyclerView.ViewHolder(view) {

        val cardView = view.findViewById<CardView>(R.id.senderoCardView)
        val expandedView = view.findViewById<ExpandableLayout>(R.id.senderoExpandedView)
        val senderoPhotoImageView = view.findViewById<ImageView>(R.id.senderoPhotoImageView)
        val senderoDocumentImageView = view.findViewById<ImageView>(R.id.senderoDocumentImageView)
        val senderoMapaImageView = view.findViewById<ImageView>(R.id.senderoMapaImageView)
        val senderoPdfImageView = view.findViewById<ImageView>(R.id.senderoPdfImageView)
        val senderoKmlImageView = view.findViewById<ImageView>(R.id.senderoKmlImageView)
        val senderoVideoImageView = view.findViewById<ImageView>(R.id.senderoVideoImageView)

        val rightBarImageView = view.findViewById<ImageView>(R.id.rightBarImageView)
        val tiempoRecyclerView = view.findViewById<RecyclerView>(R.id.tiempoRecyclerView)
        val tiempoTextView = view.findViewById<TextView>(R.id.tiempoTextView)
        val tiempoImageView = view.findViewById<ImageView>(R.id.sinTiempoImageView)
        val tiempoConstraintLayout = view.findViewById<ConstraintLayout>(R.id.tiempoConstraintLayout)
        val dificultadCardView = view.findViewById<CardView>(R.id.dificultadCardView)
        val defaultDificultadColor = dificultadCardView.cardBackgroundColor

        /**
         * Kept across binds so a recycled holder reuses its forecast adapter through setList
         * instead of building a new one.
         */
        var adapterTiempo: AdapterPrediccion? = null

        /**
         * isExpander restores the saved expansion state. It passes false to expand/collapse,
         * whereas the tap handler passes true.
         */
        fun bind(item: Sendero, context: Context, isExpander: Boolean) {

            // A new horizontal layout manager is attached on every bind.
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            itemView.findViewById<RecyclerView>(R.id.tiempoRecyclerView)
                .setLayoutManager(layoutManager)

            itemView.findViewById<RecyclerView>(R.id.tiempoRecyclerView)
                .setHasFixedSize(true)

            itemView.findViewById<TextView>(R.id.matriculaTextView).text = item.matricula

            itemView.findViewById<TextView>(R.id.descripcionTextView).text =
                item.denominacion

            itemView.findViewById<TextView>(R.id.distanceTextView).text =
                "${item.distancia} km"

            itemView.findViewById<TextView>(R.id.dificultadTextView).text =
                item.stringDificultad

            // The literal "Sin dato" is shown unchanged; any other value, e.g. "3.2", becomes "a
            // 3.2 km".
            itemView.findViewById<TextView>(R.id.distanciaSenderoTextView).text =
                if (item.distanciaInicio == "Sin dato") item.distanciaInicio else "a ${item.distanciaInicio} km"

            // Municipio "Benasque" with provincia "Huesca" gives "Benasque (Huesca)". The province
            // is ignored when the municipality is null, leaving an empty string.
            var lugar = ""
            item.municipio?.let {
                lugar = it
                item.provincia?.let {
                    lugar += " ($it)"
                }
            }

            itemView.findViewById<TextView>(R.id.lugarTextView).text = lugar

            // Only the exact value "Circular" yields the yes string; anything else, including
            // null, yields no.
            itemView.findViewById<TextView>(R.id.circularTextView).text =
                if (item.recorrido == "Circular") context.getString(R.string.yes)
                else context.getString(R.string.no)

            itemView.findViewById<TextView>(R.id.itinerarioTextView).text =
                item.itinerario
            // Each null MIDE rating shows "-" instead of an empty field.
            if (item.mideMedio == null){
                itemView.findViewById<TextView>(R.id.mideMedioTextView).text =
                    "-"
            }else{
                itemView.findViewById<TextView>(R.id.mideMedioTextView).text =
                    item.mideMedio
            }
            if (item.mideDesplazamiento == null){
                itemView.findViewById<TextView>(R.id.mideDesplazamientoTextView).text =
                    "-"
            }else{
                itemView.findViewById<TextView>(R.id.mideDesplazamientoTextView).text =
                    item.mideDesplazamiento
            }
            if (item.mideItinerario == null){
                itemView.findViewById<TextView>(R.id.mideItinerarioTextView).text =
                    "-"
            }else{
                itemView.findViewById<TextView>(R.id.mideItinerarioTextView).text =
                    item.mideItinerario
            }
            if (item.mideEsfuerzo == null){
                itemView.findViewById<TextView>(R.id.mideEsfuerzoTextView).text =
                    "-"
            }else{
                itemView.findViewById<TextView>(R.id.mideEsfuerzoTextView).text =
                    item.mideEsfuerzo
            }


            // Non-null heights are formatted through the metros string resource.
            if (item.alturaGanada == null) {
                itemView.findViewById<TextView>(R.id.elevationUpTextView).text = "-"
            } else {
                itemView.findViewById<TextView>(R.id.elevationUpTextView).text =
                    context.getString(R.string.metros , item.alturaGanada)
            }

            if (item.alturaPerdida == null) {
                itemView.findViewById<TextView>(R.id.elevationDwonTextView).text = "-"
            } else {
                itemView.findViewById<TextView>(R.id.elevationDwonTextView).text =
                    context.getString(R.string.metros , item.alturaPerdida)
            }

            // Without a time, both the value and its title are hidden; visibility is set
            // explicitly in both branches because holders are recycled.
            if (item.tiempo == null) {
                itemView.findViewById<TextView>(R.id.duracionTextView).visibility =
                    View.GONE
                itemView.findViewById<TextView>(R.id.duracionTitleTextView).visibility =
                    View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.duracionTextView).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.duracionTitleTextView).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.duracionTextView).text =
                    item.tiempoFormateado
            }

            itemView.findViewById<TextView>(R.id.promotorTextView).text =
                item.promotor

            // There are three forecast states. Days present: show the list and hide the
            // placeholder. Empty forecast: show the placeholder with the no-data text and icon. No
            // forecast yet: show the loading text without the icon.
            if (item.prediccion != null) {

                itemView.findViewById<ConstraintLayout>(R.id.tiempoConstraintLayout).visibility =
                    View.GONE
                tiempoImageView.visibility =
                    View.GONE

                if (item.prediccion!!.listDias.isNotEmpty()) {
                    if (adapterTiempo != null) {
                        adapterTiempo!!.setList(item.prediccion!!.listDias)
                    } else {
                        adapterTiempo = AdapterPrediccion(context, item.prediccion!!.listDias)
                    }
                    itemView.findViewById<RecyclerView>(R.id.tiempoRecyclerView).adapter =
                        adapterTiempo
                } else {
                    itemView.findViewById<TextView>(R.id.tiempoTextView).text =
                        context.getString(R.string.not_climatologia)

                    itemView.findViewById<ConstraintLayout>(R.id.tiempoConstraintLayout).visibility =
                        View.VISIBLE
                    tiempoImageView.visibility =
                        View.VISIBLE
                }
            } else {
                // Detaches any forecast left from the trail this recycled holder showed before.
                tiempoRecyclerView.adapter = null
                tiempoImageView.visibility = View.GONE
                tiempoConstraintLayout.visibility = View.VISIBLE
                tiempoTextView.text = context.getString(R.string.cargando_climatologia)
            }

            // Expansion follows positionExpander, so a recycled view does not stay open for a
            // different trail.
            if (isExpander)
                expandedView.expand(false)
            else
                expandedView.collapse(false)

        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SenderoHolder {
        return SenderoHolder(
            LayoutInflater.from(context).inflate(
                R.layout.recycler_senderos,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listSendero.size
    }

    override fun onBindViewHolder(holder: SenderoHolder, position: Int) {

        val sendero = listSendero[position]
        holder.bind(sendero, context, positionExpander == position)

        // first throws NoSuchElementException if no Tipo has this trail's idTipo. Colours are
        // stored without '#', e.g. "2E7D32" becomes "#2E7D32". Both the filter and the tint are
        // set, and both are cleared when there is no colour, so a recycled bar does not keep the
        // previous trail's colour.
        listTipos.first { item -> item.idTipo == sendero.idTipo }.let {
            it.color?.let { color ->
                val parsed = Color.parseColor("#$color")
                holder.rightBarImageView.setColorFilter(parsed)
                DrawableCompat.setTint(holder.rightBarImageView.drawable, parsed)
            } ?: run {
                holder.rightBarImageView.clearColorFilter()
                DrawableCompat.setTintList(holder.rightBarImageView.drawable, null)
            }
        }


        // Difficulty is matched by comparing idDificultad with the trail's stringDificultad, and
        // first throws when none matches. The cached default colour is restored when no colour is
        // set.
        listDificultad.first { item -> item.idDificultad == sendero.stringDificultad }.let {
            it.color?.let { color ->
                val parsed = Color.parseColor("#$color")
                holder.dificultadCardView.setCardBackgroundColor(parsed)
            } ?: holder.dificultadCardView.setCardBackgroundColor(holder.defaultDificultadColor)
        }

        // The listener captures the sendero and position from this bind, and it is replaced on
        // each rebind.
        holder.cardView.setOnClickListener {

            holder.expandedView.let {
                if (it.isExpanded) {
                    // Collapsing clears the saved position, so a later rebind keeps the row
                    // closed.
                    positionExpander = null
                    it.collapse(true)
                } else {

                    positionExpander = position
                    it.expand(true)

                    // The placeholder is hidden first, and only the branches that need it show it
                    // again.
                    holder.tiempoConstraintLayout.visibility = View.GONE
                    holder.tiempoImageView.visibility = View.GONE
                    if (sendero.prediccion != null) {
                        if (sendero.prediccion!!.listDias.isNotEmpty()) {
                            if (holder.adapterTiempo != null) {
                                holder.adapterTiempo!!.setList(sendero.prediccion!!.listDias)
                            } else {
                                holder.adapterTiempo = AdapterPrediccion(context, sendero.prediccion!!.listDias)
                            }
                            holder.tiempoRecyclerView.adapter = holder.adapterTiempo
                        } else {
                            holder.tiempoTextView.text = context.getString(R.string.not_climatologia)
                            holder.tiempoConstraintLayout.visibility = View.VISIBLE
                            holder.tiempoImageView.visibility = View.VISIBLE
                        }
                    } else {
                        // No forecast yet: show the loading text and ask the owner to fetch it
                        holder.tiempoConstraintLayout.visibility = View.VISIBLE
                        holder.tiempoTextView.text = context.getString(R.string.cargando_climatologia)

                        // Requests the forecast only while none is stored. The owner can pass the
                        // result back with setPrediccionToPosition using the same position.
                        senderoExpander.invoke(sendero, position)
                    }
                }
            }
        }

        holder.senderoPhotoImageView.setOnClickListener {
            photoSelected.invoke(sendero)
        }

        holder.senderoDocumentImageView.setOnClickListener {
            // The cast requires the adapter to be built with an Activity context, otherwise it
            // throws ClassCastException. A null description falls back to the no_descripcion
            // string resource.
            DialogHelper.getInstance().showOKAlert(
                context as Activity,
                sendero.matricula,
                sendero.descripcion ?: R.string.no_descripcion,
                R.drawable.ic_senderos,
                R.string.aceptar
            )
        }

        holder.senderoMapaImageView.setOnClickListener {
            mapSelected.invoke(sendero)
        }

        holder.senderoPdfImageView.setOnClickListener {
            pdfSelected.invoke(sendero)
        }

        holder.senderoKmlImageView.setOnClickListener {
            kmlSelected.invoke(sendero)
        }

        holder.senderoVideoImageView.setOnClickListener {
            videoSelected.invoke(sendero)
        }
    }

    /**
     * Ids equal positions, so an id identifies the slot rather than the trail in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
