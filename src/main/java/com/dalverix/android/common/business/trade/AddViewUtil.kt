/*
 * Builds the title cells for configurable trade-list columns and finds each column's display name
 * in string resources. addTradeListTitleView creates a centred, single-line TextView whose width
 * comes from the bean's fieldWidth and whose text comes from getFieldNameById. That method picks
 * one of four lookup tables by the bean's tradeType. Each table then picks a section by fieldType
 * and a resource by fieldId, and every resource is read through the private getString helper. No
 * state is kept between calls, so the methods can be called in any order, and any combination with
 * no matching branch yields null.
 */
package com.dalverix.android.common.business.trade

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dalverix.android.common.R
import com.dalverix.android.common.businessmodel.db.TradeListSetBean
import com.dalverix.android.common.utils.DensityUtil

/**
 * AddViewUtil declares no members of its own, and all behaviour sits in the companion object.
 * Callers use AddViewUtil.addTradeListTitleView(...) or AddViewUtil.getFieldNameById(...)
 * directly. Creating an instance gives access to nothing extra.
 */
class AddViewUtil {
    /**
     * The companion object holds no fields, so each function works only from its arguments and
     * from the Context's resources. The results therefore follow the Context's current
     * configuration: the active locale, for example, decides which translation of a column title
     * is returned, and resource qualifiers decide which colours are used.
     */
    companion object {
        /**
         * Builds one title cell for the column described by tradeListSetBean. Its layout params
         * are LinearLayout.LayoutParams, so the returned view is sized for a LinearLayout parent.
         * The method never attaches the view; the caller adds it, usually one call per column in
         * display order. All sizes are converted from dp here, so the bean only needs to carry the
         * abstract fieldWidth.
         */
        fun addTradeListTitleView(context: Context, tradeListSetBean: TradeListSetBean): TextView {
            // A new TextView is made on every call. A View can belong to only one parent, so each
            // column needs its own instance, and a returned view cannot be shared between two
            // rows.
            val textView = TextView(context)
            // Gravity.CENTER centres the title both horizontally and vertically. This matters
            // because the cell's width and height are set explicitly below rather than wrapping
            // the text, so without it the text would sit at the top-left of the cell.
            textView.gravity = Gravity.CENTER
            // The title comes from getFieldNameById, which returns null when no branch matches. A
            // TextView given null text shows nothing. So an unknown tradeType, fieldType or
            // fieldId produces a blank cell of normal size, not an exception, and the column keeps
            // its width in the row.
            textView.text = getFieldNameById(context, tradeListSetBean)
            // The single-float setTextSize overload reads the value in scaled pixels, so the 12
            // follows the user's font-size setting. The 30 dp cell height set below does not
            // follow that setting.
            textView.setTextSize(12f)
            // Resources.getColor(int) reads the colour without applying a theme. Text and
            // background colours both come from resources, so qualifiers such as a night variant
            // change them without touching this code.
            textView.setTextColor(context.resources.getColor(R.color.new_base_text_color))
            // The background colour fills the whole cell, not just the text. Because of the 0.5 dp
            // right margin set below, the thin strip between neighbouring cells shows whatever
            // lies behind the cells rather than this colour.
            textView.setBackgroundColor(context.resources.getColor(R.color.new_bg_centent2))
            // setLines(1) fixes the text area at exactly one line. A title too long for the
            // computed width therefore does not make the cell taller; only one line of it is
            // visible within the fixed height.
            textView.setLines(1)
            // The width is fieldWidth times 20, in dp, converted to pixels by DensityUtil.dip2px.
            // For example, fieldWidth 4 gives 80 dp and fieldWidth 6 gives 120 dp, so each unit of
            // fieldWidth adds 20 dp. The product is computed in the bean's own numeric type before
            // toFloat. A fieldWidth of 0 gives a zero-width cell, which hides the title but still
            // adds the margin. The height is a fixed 30 dp for every column, whatever the bean
            // says.
            val layoutParams = LinearLayout.LayoutParams(
                DensityUtil.dip2px(context, (tradeListSetBean.fieldWidth * 20).toFloat()),
                DensityUtil.dip2px(context, 30f)
            )
            // Only the right margin is set, to 0.5 dp converted by the same helper, so the gap
            // scales with screen density. In a horizontal row of these cells this leaves a thin
            // gap after every cell, including the last one. How 0.5 dp rounds on low-density
            // screens is decided inside DensityUtil.
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 0.5f), 0)
            // The params are attached before the view is added anywhere. If the caller uses
            // addView(view) without passing its own params, the parent uses these sizes and this
            // margin. Params passed explicitly to addView would replace them.
            textView.layoutParams = layoutParams
            // Returns the configured view, not yet attached to any parent.
            return textView
        }


        /**
         * Top-level lookup. It chooses one of four per-type tables by tradeType and passes the
         * whole bean on; the chosen table reads fieldType and fieldId. Matching is exact string
         * equality, so "Futures" or "futures " with a trailing space fall to the else branch. The
         * result is null for any tradeType not listed, and also whenever the chosen table has no
         * entry. The method is public, so a column name can be fetched without building a view.
         */
        fun getFieldNameById(context: Context, tradeListSetBean: TradeListSetBean): String? {
            // Example: tradeType "stock" with fieldType "hold" and fieldId "7" reaches
            // getFieldNameById_Stock and returns the orderpage_xml_keping string. The same
            // fieldType and fieldId under "futures" return tradelistset_futures_hold6. A title
            // therefore depends on all three bean values, and one fieldId can name different
            // columns under different trade types.
            return when (tradeListSetBean.tradeType) {
                "futures" -> getFieldNameById_Futures(context, tradeListSetBean)
                "stock" -> getFieldNameById_Stock(context, tradeListSetBean)
                "unified" -> getFieldNameById_Unified(context, tradeListSetBean)
                "stock_margin" -> getFieldNameByIdStockMargin(context, tradeListSetBean)
                else -> null
            }
        }

        /**
         * Table for tradeType "stock_margin", split by fieldType into five sections: guadan,
         * weituo, chengjiao, fill_mingxi2 and fill_heji2. Each section is a block holding a nested
         * when on fieldId. A matching branch returns at once; anything unmatched leaves the block
         * and reaches the final return null. There is no hold or fund section here, and the fill
         * sections carry a 2 suffix, so a bean with fieldType fill_mingxi gets null from this
         * table. Every resource here has the app_system_set_margin_ prefix.
         */
        fun getFieldNameByIdStockMargin(context: Context, tradeListSetBean: TradeListSetBean): String? {
            // The outer when is used as a statement, not an expression, so it needs no else
            // branch. An unknown fieldType skips every block and goes straight to the return null
            // after it.
            when (tradeListSetBean.fieldType) {
                "guadan" -> {
                    // guadan accepts ids "0" to "10". Ids "0" to "7" return the same resources as
                    // ids "0" to "7" in weituo, but from "8" on the two sections differ. Here "8"
                    // is the deal-amount resource and "9" the delegate-time resource, while weituo
                    // inserts a suspend-amount resource at "8" and shifts the rest by one. Any id
                    // from "11" upward returns null.
                    when (tradeListSetBean.fieldId) {
                        "0" -> return getString(
                            context,
                            R.string.app_system_set_margin_contract_name
                        )

                        "1" -> return getString(context, R.string.app_system_set_margin_state)
                        "2" -> return getString(context, R.string.app_system_set_margin_duration)
                        "3" -> return getString(context, R.string.app_system_set_margin_open_plain)
                        "4" -> return getString(context, R.string.app_system_set_margin_direction)
                        "5" -> return getString(context, R.string.app_system_set_margin_year_rate)
                        "6" -> return getString(
                            context,
                            R.string.app_system_set_margin_delegate_amount
                        )

                        "7" -> return getString(
                            context,
                            R.string.app_system_set_margin_locked_amount
                        )

                        "8" -> return getString(context, R.string.app_system_set_margin_deal_amount)
                        "9" -> return getString(
                            context,
                            R.string.app_system_set_margin_delegate_time
                        )

                        "10" -> return getString(
                            context,
                            R.string.app_system_set_margin_workable_time
                        )
                    }
                }

                "weituo" -> {
                    // weituo accepts ids "0" to "12". Compared with guadan it adds
                    // app_system_set_margin_suspend_amount at "8", so deal amount, delegate time
                    // and workable time sit at "9", "10" and "11". "12" adds a resource used only
                    // in this section. For example, fieldId "10" gives the delegate-time title
                    // here but the workable-time title in guadan.
                    when (tradeListSetBean.fieldId) {
                        "0" -> return getString(
                            context,
                            R.string.app_system_set_margin_contract_name
                        )

                        "1" -> return getString(context, R.string.app_system_set_margin_state)
                        "2" -> return getString(context, R.string.app_system_set_margin_duration)
                        "3" -> return getString(context, R.string.app_system_set_margin_open_plain)
                        "4" -> return getString(context, R.string.app_system_set_margin_direction)
                        "5" -> return getString(context, R.string.app_system_set_margin_year_rate)
                        "6" -> return getString(
                            context,
                            R.string.app_system_set_margin_delegate_amount
                        )

                        "7" -> return getString(
                            context,
                            R.string.app_system_set_margin_locked_amount
                        )

                        "8" -> return getString(
                            context,
                            R.string.app_system_set_margin_suspend_amount
                        )

                        "9" -> return getString(context, R.string.app_system_set_margin_deal_amount)
                        "10" -> return getString(
                            context,
                            R.string.app_system_set_margin_delegate_time
                        )

                        "11" -> return getString(
                            context,
                            R.string.app_system_set_margin_workable_time
                        )

                        "12" -> return getString(
                            context,
                            R.string.app_system_set_margin_zui_wan_huan_quan_shi_jian
                        )
                    }
                }

                "chengjiao" -> {
                    // chengjiao accepts ids "0" to "10" in its own order. "0" is the contract
                    // name, as in every margin section. Open plain, direction and duration sit at
                    // "1", "2" and "3", whereas guadan has them at "3", "4" and "2". Ids "6" to
                    // "10" use resources found only in this section of the table: filled time,
                    // role, the break income and outcome pair, and shou_xu_fei.
                    when (tradeListSetBean.fieldId) {
                        "0" -> return getString(
                            context,
                            R.string.app_system_set_margin_contract_name
                        )

                        "1" -> return getString(context, R.string.app_system_set_margin_open_plain)
                        "2" -> return getString(context, R.string.app_system_set_margin_direction)
                        "3" -> return getString(context, R.string.app_system_set_margin_duration)
                        "4" -> return getString(context, R.string.app_system_set_margin_deal_amount)
                        "5" -> return getString(context, R.string.app_system_set_margin_year_rate)
                        "6" -> return getString(context, R.string.app_system_set_margin_filled_time)
                        "7" -> return getString(context, R.string.app_system_set_margin_role)
                        "8" -> return getString(context, R.string.app_system_set_margin_break_income)
                        "9" -> return getString(
                            context,
                            R.string.app_system_set_margin_break_outcome
                        )

                        "10" -> return getString(context, R.string.app_system_set_margin_shou_xu_fei)
                    }
                }

                "fill_mingxi2" -> {
                    // fill_mingxi2 accepts "0" to "6" and "9" to "15". There are no branches for
                    // "7" or "8", so those ids return null and give a blank title. Ids "13", "14"
                    // and "15" return the same resources as fill_heji2 ids "7", "3" and "4", so
                    // editing those strings changes both sections.
                    when (tradeListSetBean.fieldId) {
                        "0" -> return getString(
                            context,
                            R.string.app_system_set_margin_contract_name
                        )

                        "1" -> return getString(context, R.string.app_system_set_margin_direction)
                        "2" -> return getString(context, R.string.app_system_set_margin_duration)
                        "3" -> return getString(context, R.string.app_system_set_margin_amount)
                        "4" -> return getString(context, R.string.app_system_set_margin_year_rate)
                        "5" -> return getString(
                            context,
                            R.string.app_system_set_margin_yestoday_interest
                        )

                        "6" -> return getString(
                            context,
                            R.string.app_system_set_margin_total_interest
                        )
                        "9" -> return getString(
                            context,
                            R.string.app_system_set_margin_cash_mortgage
                        )

                        "10" -> return getString(context, R.string.app_system_set_margin_open_date)
                        "11" -> return getString(context, R.string.app_system_set_margin_deadline)
                        "12" -> return getString(
                            context,
                            R.string.app_system_set_margin_today_dai_jiaoshou
                        )

                        "13" -> return getString(
                            context,
                            R.string.app_system_set_margin_xia_jiaoyi_ri_dai_jiao_shou
                        )

                        "14" -> return getString(
                            context,
                            R.string.app_system_set_margin_can_recycle_count
                        )

                        "15" -> return getString(
                            context,
                            R.string.app_system_set_margin_can_return_count
                        )
                    }
                }

                "fill_heji2" -> {
                    // fill_heji2 accepts "0" to "8". It shares the contract-name and direction
                    // resources with the other margin sections, and shares three resources with
                    // fill_mingxi2 at different ids. For example, the can-recycle count is "3"
                    // here but "14" in fill_mingxi2. Ids "1", "5" and "8" use resources that no
                    // other section of this table returns.
                    when (tradeListSetBean.fieldId) {
                        "0" -> return getString(
                            context,
                            R.string.app_system_set_margin_contract_name
                        )

                        "1" -> return getString(context, R.string.app_system_set_margin_hold_count)
                        "2" -> return getString(context, R.string.app_system_set_margin_direction)
                        "3" -> return getString(
                            context,
                            R.string.app_system_set_margin_can_recycle_count
                        )

                        "4" -> return getString(
                            context,
                            R.string.app_system_set_margin_can_return_count
                        )

                        "5" -> return getString(context, R.string.app_system_set_margin_frozen_count)
                        "6" -> return getString(
                            context,
                            R.string.app_system_set_margin_today_daijiaoshou
                        )

                        "7" -> return getString(
                            context,
                            R.string.app_system_set_margin_xia_jiaoyi_ri_dai_jiao_shou
                        )

                        "8" -> return getString(
                            context,
                            R.string.app_system_set_margin_zhan_yong_bao_zheng_jin
                        )
                    }
                }
            }

            // This is the single fallback for the margin table. It is reached for any fieldType
            // other than the five sections above, and for any fieldId with no branch in its
            // section, including an empty string. The caller then gets null instead of a title.
            return null

        }


        /**
         * 根据id设置fieldName 期货
         */
        fun getFieldNameById_Futures(
            context: Context,
            tradeListSetBean: TradeListSetBean
        ): String? {
            // Six sections by fieldType: guadan ids "0"-"12", weituo "0"-"14", hold "0"-"18", fund
            // "0"-"24", and fill_mingxi and fill_heji "0"-"8" each. A resource suffix does not
            // always equal the fieldId. In hold, "5" returns tradelistset_futures_fund4 and ids
            // "6" to "18" return hold5 to hold17, so "7" gives hold6. In fund, "1" to "5" give
            // fund2 to fund6 and "6" gives fund1. fill_mingxi and fill_heji return identical
            // resources except at ids "2" and "4", which use the _mingxi or _heji variant.
            when (tradeListSetBean.fieldType) {
                "guadan" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_futures_guadan0
                    )

                    "1" -> return getString(context, R.string.tradelistset_futures_guadan1)
                    "2" -> return getString(context, R.string.tradelistset_futures_guadan2)
                    "3" -> return getString(context, R.string.tradelistset_futures_guadan3)
                    "4" -> return getString(context, R.string.tradelistset_futures_guadan4)
                    "5" -> return getString(context, R.string.tradelistset_futures_guadan5)
                    "6" -> return getString(context, R.string.tradelistset_futures_guadan6)
                    "7" -> return getString(context, R.string.tradelistset_futures_guadan7)
                    "8" -> return getString(context, R.string.tradelistset_futures_guadan8)
                    "9" -> return getString(context, R.string.tradelistset_futures_guadan9)
                    "10" -> return getString(
                        context,
                        R.string.tradelistset_futures_guadan10
                    )

                    "11" -> return getString(
                        context,
                        R.string.tradelistset_futures_guadan11
                    )

                    "12" -> return getString(
                        context,
                        R.string.tradelistset_futures_guadan12
                    )
                }

                "weituo" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_futures_weituo0
                    )

                    "1" -> return getString(context, R.string.tradelistset_futures_weituo1)
                    "2" -> return getString(context, R.string.tradelistset_futures_weituo2)
                    "3" -> return getString(context, R.string.tradelistset_futures_weituo3)
                    "4" -> return getString(context, R.string.tradelistset_futures_weituo4)
                    "5" -> return getString(context, R.string.tradelistset_futures_weituo5)
                    "6" -> return getString(context, R.string.tradelistset_futures_weituo6)
                    "7" -> return getString(context, R.string.tradelistset_futures_weituo7)
                    "8" -> return getString(context, R.string.tradelistset_futures_weituo8)
                    "9" -> return getString(context, R.string.tradelistset_futures_weituo9)
                    "10" -> return getString(
                        context,
                        R.string.tradelistset_futures_weituo10
                    )

                    "11" -> return getString(
                        context,
                        R.string.tradelistset_futures_weituo11
                    )

                    "12" -> return getString(
                        context,
                        R.string.tradelistset_futures_weituo12
                    )

                    "13" -> return getString(
                        context,
                        R.string.tradelistset_futures_weituo13
                    )

                    "14" -> return getString(
                        context,
                        R.string.tradelistset_futures_weituo14
                    )
                }

                "hold" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_futures_hold0
                    )

                    "1" -> return getString(context, R.string.tradelistset_futures_hold1)
                    "2" -> return getString(context, R.string.tradelistset_futures_hold2)
                    "3" -> return getString(context, R.string.tradelistset_futures_hold3)
                    "4" -> return getString(context, R.string.tradelistset_futures_hold4)
                    "5" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund4
                    )

                    "6" -> return getString(context, R.string.tradelistset_futures_hold5)
                    "7" -> return getString(context, R.string.tradelistset_futures_hold6)
                    "8" -> return getString(context, R.string.tradelistset_futures_hold7)
                    "9" -> return getString(context, R.string.tradelistset_futures_hold8)
                    "10" -> return getString(context, R.string.tradelistset_futures_hold9)
                    "11" -> return getString(
                        context,
                        R.string.tradelistset_futures_hold10
                    )

                    "12" -> return getString(
                        context,
                        R.string.tradelistset_futures_hold11
                    )

                    "13" -> return getString(
                        context,
                        R.string.tradelistset_futures_hold12
                    )

                    "14" -> return getString(
                        context,
                        R.string.tradelistset_futures_hold13
                    )

                    "15" -> return getString(
                        context,
                        R.string.tradelistset_futures_hold14
                    )

                    "16" -> return getString(
                        context,
                        R.string.tradelistset_futures_hold15
                    )

                    "17" -> return getString(
                        context,
                        R.string.tradelistset_futures_hold16
                    )

                    "18" -> return getString(
                        context,
                        R.string.tradelistset_futures_hold17
                    )
                }

                "fund" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(context, R.string.tradelistset_futures_fund0)
                    "1" -> return getString(context, R.string.tradelistset_futures_fund2)
                    "2" -> return getString(context, R.string.tradelistset_futures_fund3)
                    "3" -> return getString(context, R.string.tradelistset_futures_fund4)
                    "4" -> return getString(context, R.string.tradelistset_futures_fund5)
                    "5" -> return getString(context, R.string.tradelistset_futures_fund6)
                    "6" -> return getString(context, R.string.tradelistset_futures_fund1)
                    "7" -> return getString(context, R.string.tradelistset_futures_fund7)
                    "8" -> return getString(context, R.string.tradelistset_futures_fund8)
                    "9" -> return getString(context, R.string.tradelistset_futures_fund9)
                    "10" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund10
                    )

                    "11" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund11
                    )

                    "12" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund12
                    )

                    "13" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund13
                    )

                    "14" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund14
                    )

                    "15" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund15
                    )

                    "16" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund16
                    )

                    "17" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund17
                    )

                    "18" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund18
                    )

                    "19" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund19
                    )

                    "20" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund20
                    )

                    "21" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund21
                    )

                    "22" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund22
                    )

                    "23" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund23
                    )

                    "24" -> return getString(
                        context,
                        R.string.tradelistset_futures_fund24
                    )
                }

                "fill_mingxi" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_futures_fill0
                    )

                    "1" -> return getString(context, R.string.tradelistset_futures_fill1)
                    "2" -> return getString(
                        context,
                        R.string.tradelistset_futures_fill2_mingxi
                    )

                    "3" -> return getString(context, R.string.tradelistset_futures_fill3)
                    "4" -> return getString(
                        context,
                        R.string.tradelistset_futures_fill4_mingxi
                    )

                    "5" -> return getString(context, R.string.tradelistset_futures_fill5)
                    "6" -> return getString(context, R.string.tradelistset_futures_fill6)
                    "7" -> return getString(context, R.string.tradelistset_futures_fill7)
                    "8" -> return getString(context, R.string.tradelistset_futures_fill8)
                }

                "fill_heji" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_futures_fill0
                    )

                    "1" -> return getString(context, R.string.tradelistset_futures_fill1)
                    "2" -> return getString(
                        context,
                        R.string.tradelistset_futures_fill2_heji
                    )

                    "3" -> return getString(context, R.string.tradelistset_futures_fill3)
                    "4" -> return getString(
                        context,
                        R.string.tradelistset_futures_fill4_heji
                    )

                    "5" -> return getString(context, R.string.tradelistset_futures_fill5)
                    "6" -> return getString(context, R.string.tradelistset_futures_fill6)
                    "7" -> return getString(context, R.string.tradelistset_futures_fill7)
                    "8" -> return getString(context, R.string.tradelistset_futures_fill8)
                }
            }
            // Each section's inner when has no else branch, so this is the single fallback for the
            // whole futures table. It is reached when fieldType names no futures section, or when
            // fieldId is outside that section's range. For example, guadan with "13", fill_heji
            // with "9", and fieldType "fill_mingxi2" (known only to the stock_margin table) all
            // end here and return null.
            return null
        }

        /**
         * 根据id设置fieldName 股票
         */
        fun getFieldNameById_Stock(
            context: Context,
            tradeListSetBean: TradeListSetBean
        ): String? {
            // Stock sections: guadan "0"-"10", weituo "0"-"11", hold "0"-"20", fund "0"-"35", and
            // fill_mingxi and fill_heji "0"-"8". In hold, "2" returns tradelistset_text8, "7"
            // returns orderpage_xml_keping, and "8" to "17" return hold7 to hold16. Hold "18" to
            // "20" return app_system_set_stock_hold_ resources that unified hold "20" to "22" also
            // use. In fund, "0" to "15" match their suffix, "16" and "17" return the total out and
            // in interest resources, and "18" to "30" return fund17 to fund29. Fund "31" to "35"
            // share resources with unified fund "40" to "44".
            when (tradeListSetBean.fieldType) {
                "guadan" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_stock_guadan0
                    )

                    "1" -> return getString(context, R.string.tradelistset_stock_guadan1)
                    "2" -> return getString(context, R.string.tradelistset_stock_guadan2)
                    "3" -> return getString(context, R.string.tradelistset_stock_guadan3)
                    "4" -> return getString(context, R.string.tradelistset_stock_guadan4)
                    "5" -> return getString(context, R.string.tradelistset_stock_guadan5)
                    "6" -> return getString(context, R.string.tradelistset_stock_guadan6)
                    "7" -> return getString(context, R.string.tradelistset_stock_guadan7)
                    "8" -> return getString(context, R.string.tradelistset_stock_guadan8)
                    "9" -> return getString(context, R.string.tradelistset_stock_guadan9)
                    "10" -> return getString(
                        context,
                        R.string.tradelistset_stock_guadan10
                    )
                }

                "weituo" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_stock_weituo0
                    )

                    "1" -> return getString(context, R.string.tradelistset_stock_weituo1)
                    "2" -> return getString(context, R.string.tradelistset_stock_weituo2)
                    "3" -> return getString(context, R.string.tradelistset_stock_weituo3)
                    "4" -> return getString(context, R.string.tradelistset_stock_weituo4)
                    "5" -> return getString(context, R.string.tradelistset_stock_weituo5)
                    "6" -> return getString(context, R.string.tradelistset_stock_weituo6)
                    "7" -> return getString(context, R.string.tradelistset_stock_weituo7)
                    "8" -> return getString(context, R.string.tradelistset_stock_weituo8)
                    "9" -> return getString(context, R.string.tradelistset_stock_weituo9)
                    "10" -> return getString(
                        context,
                        R.string.tradelistset_stock_weituo10
                    )

                    "11" -> return getString(
                        context,
                        R.string.tradelistset_stock_weituo11
                    )
                }

                "hold" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_stock_hold0
                    )

                    "1" -> return getString(context, R.string.tradelistset_stock_hold1)
                    "2" -> return getString(context, R.string.tradelistset_text8)
                    "3" -> return getString(context, R.string.tradelistset_stock_hold3)
                    "4" -> return getString(context, R.string.tradelistset_stock_hold4)
                    "5" -> return getString(context, R.string.tradelistset_stock_hold5)
                    "6" -> return getString(context, R.string.tradelistset_stock_hold6)
                    "7" -> return getString(context, R.string.orderpage_xml_keping)
                    "8" -> return getString(context, R.string.tradelistset_stock_hold7)
                    "9" -> return getString(context, R.string.tradelistset_stock_hold8)
                    "10" -> return getString(context, R.string.tradelistset_stock_hold9)
                    "11" -> return getString(
                        context,
                        R.string.tradelistset_stock_hold10
                    )

                    "12" -> return getString(
                        context,
                        R.string.tradelistset_stock_hold11
                    )

                    "13" -> return getString(
                        context,
                        R.string.tradelistset_stock_hold12
                    )

                    "14" -> return getString(
                        context,
                        R.string.tradelistset_stock_hold13
                    )

                    "15" -> return getString(
                        context,
                        R.string.tradelistset_stock_hold14
                    )

                    "16" -> return getString(
                        context,
                        R.string.tradelistset_stock_hold15
                    )

                    "17" -> return getString(
                        context,
                        R.string.tradelistset_stock_hold16
                    )
                    "18" -> return getString(context, R.string.app_system_set_stock_hold_Avl_LendQty)
                    "19" -> return getString(context, R.string.app_system_set_stock_hold_Lent_Qty)
                    "20" -> return getString(context, R.string.app_system_set_stock_hold_expired_date)
                }

                "fund" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(context, R.string.tradelistset_stock_fund0)
                    "1" -> return getString(context, R.string.tradelistset_stock_fund1)
                    "2" -> return getString(context, R.string.tradelistset_stock_fund2)
                    "3" -> return getString(context, R.string.tradelistset_stock_fund3)
                    "4" -> return getString(context, R.string.tradelistset_stock_fund4)
                    "5" -> return getString(context, R.string.tradelistset_stock_fund5)
                    "6" -> return getString(context, R.string.tradelistset_stock_fund6)
                    "7" -> return getString(context, R.string.tradelistset_stock_fund7)
                    "8" -> return getString(context, R.string.tradelistset_stock_fund8)
                    "9" -> return getString(context, R.string.tradelistset_stock_fund9)
                    "10" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund10
                    )

                    "11" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund11
                    )

                    "12" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund12
                    )

                    "13" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund13
                    )

                    "14" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund14
                    )

                    "15" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund15
                    )

                    "16" -> return getString(context, R.string.app_system_set_fund_total_out_interest)
                    "17" -> return getString(context, R.string.app_system_set_fund_total_in_interest)

                    "18" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund17
                    )

                    "19" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund18
                    )

                    "20" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund19
                    )

                    "21" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund20
                    )

                    "22" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund21
                    )

                    "23" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund22
                    )

                    "24" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund23
                    )

                    "25" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund24
                    )

                    "26" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund25
                    )

                    "27" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund26
                    )

                    "28" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund27
                    )

                    "29" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund28
                    )

                    "30" -> return getString(
                        context,
                        R.string.tradelistset_stock_fund29
                    )

                    "31" -> return getString(
                        context,
                        R.string.app_system_set_stock_fund_break_income
                    )

                    "32" -> return getString(
                        context,
                        R.string.app_system_set_stock_fund_break_outcome
                    )

                    "33" -> return getString(context, R.string.app_system_set_stock_fund_margin_out_interest)
                    "34" -> return getString(context, R.string.app_system_set_stock_margin_frozen_fund)
                    "35" -> return getString(context, R.string.app_system_set_stock_china_power)
                }

                "fill_mingxi" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_stock_fill0
                    )

                    "1" -> return getString(context, R.string.tradelistset_stock_fill1)
                    "2" -> return getString(
                        context,
                        R.string.tradelistset_stock_fill2_mingxi
                    )

                    "3" -> return getString(context, R.string.tradelistset_stock_fill3)
                    "4" -> return getString(
                        context,
                        R.string.tradelistset_stock_fill4_mingxi
                    )

                    "5" -> return getString(context, R.string.tradelistset_stock_fill5)
                    "6" -> return getString(context, R.string.tradelistset_stock_fill6)
                    "7" -> return getString(context, R.string.tradelistset_stock_fill7)
                    "8" -> return getString(context, R.string.tradelistset_stock_fill8)
                }

                "fill_heji" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_stock_fill0
                    )

                    "1" -> return getString(context, R.string.tradelistset_stock_fill1)
                    "2" -> return getString(
                        context,
                        R.string.tradelistset_stock_fill2_heji
                    )

                    "3" -> return getString(context, R.string.tradelistset_stock_fill3)
                    "4" -> return getString(
                        context,
                        R.string.tradelistset_stock_fill4_heji
                    )

                    "5" -> return getString(context, R.string.tradelistset_stock_fill5)
                    "6" -> return getString(context, R.string.tradelistset_stock_fill6)
                    "7" -> return getString(context, R.string.tradelistset_stock_fill7)
                    "8" -> return getString(context, R.string.tradelistset_stock_fill8)
                }
            }
            // Single fallback for the stock table, reached for an unknown fieldType or an
            // out-of-range fieldId. Examples are weituo "12", hold "21" and fund "36", all valid
            // ids in the unified table but not here. A bean moved between stock and unified with
            // the same fieldId can therefore change title or turn blank. As in the futures table,
            // fill_mingxi and fill_heji differ only at ids "2" and "4".
            return null
        }

        /**
         * 根据id设置fieldName 统一
         */
        fun getFieldNameById_Unified(
            context: Context,
            tradeListSetBean: TradeListSetBean
        ): String? {
            // Unified sections: guadan "0"-"13", weituo "0"-"15", hold "0"-"22", fund "0"-"44",
            // and fill_mingxi and fill_heji "0"-"8". In hold, "4" returns hold15 and "5" to "15"
            // return hold4 to hold14, so "10" gives hold9. Hold "16" to "19" match their suffix,
            // and "20" to "22" reuse the stock hold resources. In fund, "0" to "23" match, "24"
            // and "25" reuse the stock total interest resources, and "26" to "39" return fund25 to
            // fund38. Fund "40" to "44" reuse the five resources of stock fund "31" to "35".
            when (tradeListSetBean.fieldType) {
                "guadan" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_unified_guadan0
                    )

                    "1" -> return getString(context, R.string.tradelistset_unified_guadan1)
                    "2" -> return getString(context, R.string.tradelistset_unified_guadan2)
                    "3" -> return getString(context, R.string.tradelistset_unified_guadan3)
                    "4" -> return getString(context, R.string.tradelistset_unified_guadan4)
                    "5" -> return getString(context, R.string.tradelistset_unified_guadan5)
                    "6" -> return getString(context, R.string.tradelistset_unified_guadan6)
                    "7" -> return getString(context, R.string.tradelistset_unified_guadan7)
                    "8" -> return getString(context, R.string.tradelistset_unified_guadan8)
                    "9" -> return getString(context, R.string.tradelistset_unified_guadan9)
                    "10" -> return getString(
                        context,
                        R.string.tradelistset_unified_guadan10
                    )

                    "11" -> return getString(
                        context,
                        R.string.tradelistset_unified_guadan11
                    )

                    "12" -> return getString(
                        context,
                        R.string.tradelistset_unified_guadan12
                    )

                    "13" -> return getString(
                        context,
                        R.string.tradelistset_unified_guadan13
                    )
                }

                "weituo" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_unified_weituo0
                    )

                    "1" -> return getString(context, R.string.tradelistset_unified_weituo1)
                    "2" -> return getString(context, R.string.tradelistset_unified_weituo2)
                    "3" -> return getString(context, R.string.tradelistset_unified_weituo3)
                    "4" -> return getString(context, R.string.tradelistset_unified_weituo4)
                    "5" -> return getString(context, R.string.tradelistset_unified_weituo5)
                    "6" -> return getString(context, R.string.tradelistset_unified_weituo6)
                    "7" -> return getString(context, R.string.tradelistset_unified_weituo7)
                    "8" -> return getString(context, R.string.tradelistset_unified_weituo8)
                    "9" -> return getString(context, R.string.tradelistset_unified_weituo9)
                    "10" -> return getString(
                        context,
                        R.string.tradelistset_unified_weituo10
                    )

                    "11" -> return getString(
                        context,
                        R.string.tradelistset_unified_weituo11
                    )

                    "12" -> return getString(
                        context,
                        R.string.tradelistset_unified_weituo12
                    )

                    "13" -> return getString(
                        context,
                        R.string.tradelistset_unified_weituo13
                    )

                    "14" -> return getString(
                        context,
                        R.string.tradelistset_unified_weituo14
                    )

                    "15" -> return getString(
                        context,
                        R.string.tradelistset_unified_weituo15
                    )
                }

                "hold" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_unified_hold0
                    )

                    "1" -> return getString(context, R.string.tradelistset_unified_hold1)
                    "2" -> return getString(context, R.string.tradelistset_unified_hold2)
                    "3" -> return getString(context, R.string.tradelistset_unified_hold3)
                    "4" -> return getString(context, R.string.tradelistset_unified_hold15)
                    "5" -> return getString(context, R.string.tradelistset_unified_hold4)
                    "6" -> return getString(context, R.string.tradelistset_unified_hold5)
                    "7" -> return getString(context, R.string.tradelistset_unified_hold6)
                    "8" -> return getString(context, R.string.tradelistset_unified_hold7)
                    "9" -> return getString(context, R.string.tradelistset_unified_hold8)
                    "10" -> return getString(context, R.string.tradelistset_unified_hold9)
                    "11" -> return getString(
                        context,
                        R.string.tradelistset_unified_hold10
                    )

                    "12" -> return getString(
                        context,
                        R.string.tradelistset_unified_hold11
                    )

                    "13" -> return getString(
                        context,
                        R.string.tradelistset_unified_hold12
                    )

                    "14" -> return getString(
                        context,
                        R.string.tradelistset_unified_hold13
                    )

                    "15" -> return getString(
                        context,
                        R.string.tradelistset_unified_hold14
                    )

                    "16" -> return getString(
                        context,
                        R.string.tradelistset_unified_hold16
                    )

                    "17" -> return getString(
                        context,
                        R.string.tradelistset_unified_hold17
                    )

                    "18" -> return getString(
                        context,
                        R.string.tradelistset_unified_hold18
                    )

                    "19" -> return getString(
                        context,
                        R.string.tradelistset_unified_hold19
                    )

                    "20" -> return getString(context, R.string.app_system_set_stock_hold_Avl_LendQty)
                    "21" -> return getString(context, R.string.app_system_set_stock_hold_Lent_Qty)
                    "22" -> return getString(context, R.string.app_system_set_stock_hold_expired_date)
                }

                "fund" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(context, R.string.tradelistset_unified_fund0)
                    "1" -> return getString(context, R.string.tradelistset_unified_fund1)
                    "2" -> return getString(context, R.string.tradelistset_unified_fund2)
                    "3" -> return getString(context, R.string.tradelistset_unified_fund3)
                    "4" -> return getString(context, R.string.tradelistset_unified_fund4)
                    "5" -> return getString(context, R.string.tradelistset_unified_fund5)
                    "6" -> return getString(context, R.string.tradelistset_unified_fund6)
                    "7" -> return getString(context, R.string.tradelistset_unified_fund7)
                    "8" -> return getString(context, R.string.tradelistset_unified_fund8)
                    "9" -> return getString(context, R.string.tradelistset_unified_fund9)
                    "10" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund10
                    )

                    "11" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund11
                    )

                    "12" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund12
                    )

                    "13" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund13
                    )

                    "14" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund14
                    )

                    "15" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund15
                    )

                    "16" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund16
                    )

                    "17" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund17
                    )

                    "18" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund18
                    )

                    "19" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund19
                    )

                    "20" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund20
                    )

                    "21" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund21
                    )

                    "22" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund22
                    )

                    "23" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund23
                    )

                    "24" -> return getString(context, R.string.app_system_set_fund_total_out_interest)
                    "25" -> return getString(context, R.string.app_system_set_fund_total_in_interest)

                    "26" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund25
                    )

                    "27" -> return getString(
                        context,R.string.tradelistset_unified_fund26
                    )

                    "28" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund27
                    )

                    "29" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund28
                    )

                    "30" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund29
                    )

                    "31" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund30
                    )

                    "32" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund31
                    )

                    "33" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund32
                    )

                    "34" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund33
                    )

                    "35" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund34
                    )

                    "36" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund35
                    )

                    "37" -> return getString(
                        context,R.string.tradelistset_unified_fund36
                    )

                    "38" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund37
                    )

                    "39" -> return getString(
                        context,
                        R.string.tradelistset_unified_fund38
                    )

                    "40" -> return getString(
                        context,
                        R.string.app_system_set_stock_fund_break_income
                    )

                    "41" -> return getString(
                        context,
                        R.string.app_system_set_stock_fund_break_outcome
                    )

                    "42" -> return getString(context, R.string.app_system_set_stock_fund_margin_out_interest)
                    "43" -> return getString(context, R.string.app_system_set_stock_margin_frozen_fund)
                    "44" -> return getString(context, R.string.app_system_set_stock_china_power)
                }

                "fill_mingxi" -> when (tradeListSetBean.fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_unified_fill0
                    )

                    "1" -> return getString(context, R.string.tradelistset_unified_fill1)
                    "2" -> return getString(
                        context,
                        R.string.tradelistset_unified_fill2_mingxi
                    )

                    "3" -> return getString(context, R.string.tradelistset_unified_fill3)
                    "4" -> return getString(
                        context,
                        R.string.tradelistset_unified_fill4_mingxi
                    )

                    "5" -> return getString(context, R.string.tradelistset_unified_fill5)
                    "6" -> return getString(context, R.string.tradelistset_unified_fill6)
                    "7" -> return getString(context, R.string.tradelistset_unified_fill7)
                    "8" -> return getString(context, R.string.tradelistset_unified_fill8)
                }

                "fill_heji" -> when (tradeListSetBean
                    .fieldId) {
                    "0" -> return getString(
                        context,
                        R.string.tradelistset_unified_fill0
                    )

                    "1" -> return getString(context, R.string.tradelistset_unified_fill1)
                    "2" -> return getString(
                        context,
                        R.string.tradelistset_unified_fill2_heji
                    )

                    "3" -> return getString(context, R.string.tradelistset_unified_fill3)
                    "4" -> return getString(
                        context,
                        R.string.tradelistset_unified_fill4_heji
                    )

                    "5" -> return getString(context, R.string.tradelistset_unified_fill5)
                    "6" -> return getString(context, R.string.tradelistset_unified_fill6)
                    "7" -> return getString(context, R.string.tradelistset_unified_fill7)
                    "8" -> return getString(context, R.string.tradelistset_unified_fill8)
                }
            }
            // Single fallback for the unified table. Any fieldType outside the six sections, or
            // any fieldId past a section's last id (such as guadan "14" or fund "45"), returns
            // null. addTradeListTitleView shows that null as an empty title. Because several
            // resources are shared with the stock table, changing one of those strings changes
            // titles in both tables.
            return null

        }

        // Resolves a string resource through the given context
        private fun getString(context: Context, resId: Int): String {
            // Every lookup goes through this helper, and it returns a non-null String, so the
            // tables return null only when no branch matches. Context.getString resolves the id
            // against the Context's current configuration, so the same fieldId yields the title in
            // the active locale. The R.string ids are compile-time constants, so each resource
            // referenced above exists in the build.
            return context.getString(resId)
        }

    }
}
