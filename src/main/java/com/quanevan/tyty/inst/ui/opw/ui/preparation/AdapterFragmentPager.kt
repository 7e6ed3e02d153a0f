/*
 * Feeds a ViewPager2 from a fixed list of ready-made fragments. createFragment hands back the list
 * entry at that position instead of building a new one, and the page count follows the list size.
 */
package com.quanevan.tyty.inst.ui.opw.ui.preparation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class AdapterFragmentPager : FragmentStateAdapter {

    private val fragments: ArrayList<Fragment>

    constructor(fragmentActivity: FragmentActivity, fragments: ArrayList<Fragment>) : super(fragmentActivity) {
        this.fragments = fragments
    }

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount() = fragments.size

}
