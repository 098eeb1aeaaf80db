package com.drateren.newmtrader.module.contractdetail

/**
 * The pager adapter of ContractDetail3Activity's pages. Its class is
 * ContractDetail3ActivityInitViewPager1, which builds each page through the activity's
 * provideFragment.
 */
typealias InitViewPagerAdapter = ContractDetail3ActivityInitViewPager1
