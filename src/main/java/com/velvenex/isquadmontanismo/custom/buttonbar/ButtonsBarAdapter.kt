/*
 * Lets the user toggle buttons on and off and reorder them by drag (advrecyclerview) in a list
 * backed by the caller's mutable list, which it changes in place. A switch toggle is kept only
 * when 4 to 6 items stay on; otherwise notValid runs and the toggle is undone. A drag moves
 * entries through onMoveItem, and when the drag finishes the whole list is reported through
 * changed.
 */
package com.velvenex.isquadmontanismo.custom.buttonbar

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.velvenex.isquadmontanismo.R

class ButtonsBarAdapter(
    private val context: Context,
    private val items: MutableList<ButtonsBarType>,
    private val changed: (list: List<ButtonsBarType>) -> Unit,
    private val notValid: () -> Unit
) : RecyclerView.Adapter<ButtonsBarViewHolder>(), DraggableItemAdapter<ButtonsBarViewHolder> {

    init {
        // The drag manager tracks rows by id, so each row's id is the type's id.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = items[position].id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonsBarViewHolder {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.recycler_buttons_bar, parent, false)
        return ButtonsBarViewHolder(v)
    }

    override fun onBindViewHolder(holder: ButtonsBarViewHolder, position: Int) {

        val item = items[position]

        holder.titleTextView.text = item.title()
        holder.iconImageView.setImageResource(item.icon)
        // The previous binding's listener goes first, so showing the state reports no toggle.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = item.isOn

        holder.switch.setOnCheckedChangeListener { button, isChecked ->
            item.isOn = isChecked
            // For example, with 5 items on, turning one off leaves 4 and is accepted. Turning
            // another off leaves 3, so isOn is reverted and the posted refresh redraws that switch
            // as checked.
            if (items.filter{it.isOn}.size in 4..6) {
                changed(items)
            } else {
                notValid()
                item.isOn = !isChecked
                // Posted so the refresh runs after the switch has finished handling its own
                // change.
                holder.switch.post {
                    notifyDataSetChanged()
                }
            }
        }

        val dragState = holder.dragStateFlags

        // Drag state flags: updated (bit 31) and active (bit 1)
        if ((dragState and (1 shl 31)) != 0 && (dragState and 2) != 0) {
            // View.foreground exists only from API 23, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Clear the ripple effect
                ButtonsBarDrawableUtils.clearState(holder.containerView.foreground)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCheckCanStartDrag(holder: ButtonsBarViewHolder, position: Int, x: Int, y: Int): Boolean {
        val containerView = holder.containerView

        // x, y --- relative from the itemView's top-left
        val offsetX = containerView.left + (containerView.translationX + 0.5f).toInt()
        // Adding 0.5f before toInt rounds the translation. For example, left 10 and translationX
        // 2.6 give an offset of 13, so x 20 becomes touchX 7.
        val offsetY = containerView.top + (containerView.translationY + 0.5f).toInt()
        val touchX = x - offsetX
        val touchY = y - offsetY

        // check the touch position
        return ButtonsBarViewUtils.hitTest(containerView, touchX, touchY)
    }

    /**
     * Any drop position is accepted, and a null range lets every row move across the whole list.
     */
    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean = true

    override fun onGetItemDraggableRange(holder: ButtonsBarViewHolder, position: Int): ItemDraggableRange? = null

    /**
     * Removing first shifts the later entries. For example, [A,B,C] moved from 0 to 2 becomes
     * [B,C] and then [B,C,A].
     */
    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        val item = items.removeAt(fromPosition)
        items.add(toPosition, item)
    }

    override fun onItemDragStarted(position: Int) {
        notifyDataSetChanged()
    }

    /**
     * Reports the list even when the drag ended where it started or result is false.
     */
    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        notifyDataSetChanged()
        changed(items)
    }
}
