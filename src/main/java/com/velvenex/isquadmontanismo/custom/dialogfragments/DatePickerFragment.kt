package com.velvenex.isquadmontanismo.custom.dialogfragments

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.velvenex.isquadmontanismo.helpers.interfaces.OnDatePickerClickedListener
import java.util.Calendar

/**
 * A date picker dialog that opens on today's date and hands the chosen date (year, month from 0,
 * day) to onDateSet.
 */
class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private var listener: OnDatePickerClickedListener? = null
    private var onDateSet: ((DatePicker?, Int, Int, Int) -> Unit)? = null

    companion object {
        fun newInstance(
            listener: OnDatePickerClickedListener,
            onDateSet: (DatePicker?, Int, Int, Int) -> Unit
        ): DatePickerFragment = DatePickerFragment().also {
            it.listener = listener
            it.onDateSet = onDateSet
        }
    }

    /**
     * Rebuilt by the system, the picker has lost onDateSet: it closes instead of dropping the date,
     * and a tap on the date field opens a new one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onDateSet == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        return DatePickerDialog(
            requireContext(),
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        onDateSet?.invoke(view, year, month, dayOfMonth)
    }
}
