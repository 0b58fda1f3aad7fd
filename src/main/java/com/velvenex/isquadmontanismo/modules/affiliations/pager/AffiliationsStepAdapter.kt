package com.velvenex.isquadmontanismo.modules.affiliations.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments.AffiliationsFirstStepFragment
import com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments.AffiliationsFourthStepFragment
import com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments.AffiliationsSecondStepFragment
import com.velvenex.isquadmontanismo.modules.affiliations.viewpagerfragments.AffiliationsThirdStepFragment

/**
 * The four steps of the affiliation wizard, in order, as child fragments of the wizard. Each step
 * reports to the wizard whether it may move on.
 */
class AffiliationsStepAdapter(wizard: Fragment) : FragmentStateAdapter(wizard) {

    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AffiliationsFirstStepFragment()
        1 -> AffiliationsSecondStepFragment()
        2 -> AffiliationsThirdStepFragment()
        else -> AffiliationsFourthStepFragment()
    }
}
