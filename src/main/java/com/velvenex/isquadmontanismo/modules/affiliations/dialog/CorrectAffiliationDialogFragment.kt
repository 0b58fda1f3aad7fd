/*
 * Shows the confirmation as a non-cancelable dialog whose view binding lives from onCreateView to
 * onDestroyView, with a single button that ends the flow through a local broadcast.
 */
package com.velvenex.isquadmontanismo.modules.affiliations.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvenex.isquadmontanismo.databinding.FragmentCorrectAffiliationDialogBinding

/**
 * Tells the member the affiliation was sent. Its button closes the dialog and leaves the wizard
 * for the home screen.
 */
class CorrectAffiliationDialogFragment : DialogFragment() {
    private var _binding: FragmentCorrectAffiliationDialogBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCorrectAffiliationDialogBinding.inflate(inflater, container, false)
        // Back presses and outside taps are ignored, so only the button closes the dialog.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.correctAffiliationButton.setOnClickListener {
            dismiss()
            // The "backToRoot" action reaches only receivers registered with LocalBroadcastManager
            // in this process under the same action string.
            LocalBroadcastManager.getInstance(it.context).sendBroadcast(Intent("backToRoot"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
