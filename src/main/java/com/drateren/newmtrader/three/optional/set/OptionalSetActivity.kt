/*
 * Shows the option group settings screen: a title bar whose left icon closes the activity, and a
 * tab layout tied to a view pager that holds one OptionalGroupSetFragment page. The view binding
 * is created in layoutView and then read in onCreate after super.onCreate.
 */
package com.drateren.newmtrader.three.optional.set

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.dalverix.android.common.adapter.ViewPagerAdapter
import com.dalverix.android.common.base.BaseActivity
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.ActivityOptionalSetBinding

class OptionalSetActivity:BaseActivity() {
    /**
     * Stays null until layoutView inflates it; each safe call in onCreate does nothing while it is
     * null.
     */
    var binding:ActivityOptionalSetBinding?=null

    override fun layoutId(): Int {
        return 0
    }

    override fun layoutView(): View? {
        binding=ActivityOptionalSetBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding?.top?.tvActionbarTitle?.setText(getString(R.string.option_group_settings))
        binding?.top?.ivActionbarLeft?.visibility= View.VISIBLE
        binding?.top?.ivActionbarLeft?.setOnClickListener {
            finish()
        }

        binding?.tlView?.setIndicatorWidthWrapContent(true)
        val titleList=ArrayList<Any>()
       val fragmentList= java.util.ArrayList<Fragment>()
        val optionalGroupSetFragment=OptionalGroupSetFragment.newInstance("","")
        fragmentList.add(optionalGroupSetFragment)
        val adapter= ViewPagerAdapter(supportFragmentManager,fragmentList)
        binding?.vpView?.adapter=adapter
        binding?.tlView?.setupWithViewPager(binding?.vpView)
    }
}
