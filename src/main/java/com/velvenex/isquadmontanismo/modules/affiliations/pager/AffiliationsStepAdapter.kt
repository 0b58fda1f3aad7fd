package com.velvenex.isquadmontanismo.modules.affiliations.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvenex.isquadmontanismo.helpers.interfaces.AffiliationsValidationListener
import com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments.AffiliationsFirstStepFragment
import com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments.AffiliationsFourthStepFragment
import com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments.AffiliationsSecondStepFragment
import com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments.AffiliationsThirdStepFragment

/**
 * The four steps of the affiliation wizard, in order. Each step reports to listener whether it
 * may move on.
 */
class AffiliationsStepAdapter(
    activity: FragmentActivity,
    private val listener: AffiliationsValidationListener
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AffiliationsFirstStepFragment(listener)
        1 -> AffiliationsSecondStepFragment(listener)
        2 -> AffiliationsThirdStepFragment(listener)
        else -> AffiliationsFourthStepFragment(listener)
    }
}
