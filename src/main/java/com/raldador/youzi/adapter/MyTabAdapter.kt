/*
 * Supplies ViewPager pages from two parallel lists, where the title at each index labels the
 * fragment at the same index.
 */
package com.raldador.youzi.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyTabAdapter(
    fm: FragmentManager, var listTitle: List<String> = ArrayList(),
    var listFgt: List<Fragment> = ArrayList(),
) : FragmentPagerAdapter(fm) {

    /**
     * The count comes from listTitle alone, so listFgt must be at least as long, or getItem throws
     * IndexOutOfBoundsException.
     */
    override fun getCount(): Int {
        return listTitle.size
    }

    override fun getItem(position: Int): Fragment {
        return listFgt[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return listTitle[position]
    }
}
