/*
 * Builds the header cells of a configurable trade list and turns a TradeListSetBean's tradeType,
 * fieldType and fieldId into the localized column title shown in each cell. addTradeListTitleView
 * creates a fixed-height, single-line TextView whose width scales with fieldWidth and whose text
 * comes from getFieldNameById. getFieldNameById picks one of three lookup tables by tradeType.
 * Each table is a nested when: fieldType selects a section, and fieldId, compared as a string,
 * selects a string resource. Nothing is cached or shared between calls, and any combination a
 * table does not list yields null, which reaches the TextView as an empty title.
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
 * 增加视图
 */
class AddViewUtil2 {


    companion object {


        /**
         * Returns a new, unattached TextView for one list column title, and the caller adds it to
         * a row. The bean's tradeType, fieldType and fieldId decide the text through
         * getFieldNameById, and fieldWidth decides the width. Two beans with the same ids but
         * different widths therefore give cells with the same text and different sizes.
         */
        fun addTradeListTitleView(context: Context, tradeListSetBean: TradeListSetBean): TextView {
            // A fresh view is made on each call because a view can have only one parent; adding
            // the same instance to a second row would throw, so each column needs its own call.
            val textView = TextView(context)
            // Centers the title both horizontally and vertically inside the 40 dp cell set below,
            // so short names sit in the middle of wide columns.
            textView.gravity = Gravity.CENTER
            // The lookup may return null for an unlisted tradeType, fieldType or fieldId.
            // Assigning null to text leaves the cell with an empty title rather than throwing, so
            // an unknown column still takes up its width.
            textView.text = getFieldNameById(context, tradeListSetBean)
            // The float overload of setTextSize reads the value in scaled pixels, so 12 follows
            // the user's font-size setting, while the dp-based cell size below does not.
            textView.textSize = 12f
            // Both colors are resolved through the resources of the given context, so that context
            // decides which resource qualifiers, such as night mode, apply.
            textView.setTextColor(context.resources.getColor(R.color.new_base_text_color))
            // The background fills only the view's own bounds; the margin set further down stays
            // outside it.
            textView.setBackgroundColor(context.resources.getColor(R.color.new_bg_centent2))
            // Sets both the minimum and maximum line count to one, so the title is laid out as a
            // single line in the fixed 40 dp cell.
            textView.setLines(1)
            //宽度为 fieldWidth 的 30 倍 dp
            var params = LinearLayout.LayoutParams(DensityUtil.dip2px(context, (tradeListSetBean.fieldWidth * 30).toFloat()), DensityUtil.dip2px(context, 40f))
            // Width example: a fieldWidth of 4 asks for 120 dp and a fieldWidth of 0 asks for 0
            // dp, while the height is always 40 dp. The 0.5 dp right margin lies outside the
            // background set above, so a thin strip of whatever is behind the row shows through
            // between two neighbouring titles. These are LinearLayout params, so the row the view
            // is added to is expected to be a LinearLayout for the size and margin to apply as
            // given.
            params.setMargins(0, 0, DensityUtil.dip2px(context,0.5f),0)
            // The params are stored on the view before it is returned, so a plain addView(view) by
            // the caller keeps this size and margin instead of falling back to the parent's
            // defaults.
            textView.layoutParams = params
            // Returning the view without adding it lets the caller choose the row and the column
            // position.
            return textView
        }

        /**
         * Chooses the lookup table by tradeType: "stock", "futures" and "unified" each go to their
         * own method, and every other value, including different letter case or extra spaces,
         * matches no branch. The three tables share section names but not ids, so the same
         * fieldType and fieldId can give different string resources per tradeType. For example,
         * fund id 16 maps to an app_system_set resource under stock and to
         * tradelistset_unified_fund16 under unified.
         */
        fun getFieldNameById(context: Context, tradeListSetBean: TradeListSetBean): String?{
            // Starts as null and stays null when no branch below assigns it; that null is what
            // callers get for an unknown tradeType.
            var name:String?=null
            // Exact string comparison, so the bean must carry these lower-case values exactly; if
            // the field can hold null, null matches none of them.
            when(tradeListSetBean.tradeType){
                "stock"->{
                    //股票
                    name=getFieldNameById_Stock(context,tradeListSetBean)
                }

                "futures"->{
                    //期货
                    name=getFieldNameById_Futures(context,tradeListSetBean)
                }

                "unified"->{
                    // The unified table lists more ids than the stock table in its fund, hold,
                    // guadan and weituo sections (for example, fund ids 0 to 44 against 0 to 35),
                    // and it reuses several stock resources at other positions.
                    name=getFieldNameById_Unified(context,tradeListSetBean)
                }
            }
            // Returns whatever the chosen table produced. This is null both for an unknown
            // tradeType and for a known tradeType with an unlisted fieldType or fieldId, so
            // callers cannot tell these cases apart from the result.
            return name
        }

        /**期货**/
        fun getFieldNameById_Futures(context: Context, tradeListSetBean: TradeListSetBean): String?{
            // Futures table: resolves the title in two steps, first the section by fieldType, then
            // the string resource by fieldId. The valid ids are 0 to 8 for fill_mingxi and
            // fill_heji, 0 to 24 for fund, 0 to 18 for hold, 0 to 12 for guadan and 0 to 14 for
            // weituo. fieldId is compared as text, so "05" or " 5" does not match "5", and any
            // unlisted pair leaves name null.
            var name:String?=null
            // fill_mingxi and fill_heji map ids 0, 1, 3 and 5 to 8 to the same resources and
            // differ only at ids 2 and 4, which use the _mingxi or _heji variant. In fund, the id
            // is a position rather than the resource suffix: ids 1 to 5 map to fund2 to fund6, id
            // 6 maps to fund1, and from id 7 on the numbers match again. In hold, id 5 uses the
            // fund4 resource, and ids 6 to 18 map to hold5 to hold17, one lower than the id.
            when(tradeListSetBean.fieldType){
                "fill_mingxi"->{
                    //成交明细
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_futures_fill0) }
                        "1"->{ name=context.getString(R.string.tradelistset_futures_fill1) }
                        "2"->{ name=context.getString(R.string.tradelistset_futures_fill2_mingxi) }
                        "3"->{ name=context.getString(R.string.tradelistset_futures_fill3) }
                        "4"->{ name=context.getString(R.string.tradelistset_futures_fill4_mingxi) }
                        "5"->{ name=context.getString(R.string.tradelistset_futures_fill5) }
                        "6"->{ name=context.getString(R.string.tradelistset_futures_fill6) }
                        "7"->{ name=context.getString(R.string.tradelistset_futures_fill7) }
                        "8"->{ name=context.getString(R.string.tradelistset_futures_fill8) }
                    }
                }
                 "fill_heji"->{
                    //成交合计
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_futures_fill0) }
                        "1"->{ name=context.getString(R.string.tradelistset_futures_fill1) }
                        "2"->{ name=context.getString(R.string.tradelistset_futures_fill2_heji) }
                        "3"->{ name=context.getString(R.string.tradelistset_futures_fill3) }
                        "4"->{ name=context.getString(R.string.tradelistset_futures_fill4_heji) }
                        "5"->{ name=context.getString(R.string.tradelistset_futures_fill5) }
                        "6"->{ name=context.getString(R.string.tradelistset_futures_fill6) }
                        "7"->{ name=context.getString(R.string.tradelistset_futures_fill7) }
                        "8"->{ name=context.getString(R.string.tradelistset_futures_fill8) }
                    }
                }
                "fund"->{
                    //资金
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_futures_fund0) }
                        "1"->{ name=context.getString(R.string.tradelistset_futures_fund2) }
                        "2"->{ name=context.getString(R.string.tradelistset_futures_fund3) }
                        "3"->{ name=context.getString(R.string.tradelistset_futures_fund4) }
                        "4"->{ name=context.getString(R.string.tradelistset_futures_fund5) }
                        "5"->{ name=context.getString(R.string.tradelistset_futures_fund6) }
                        "6"->{ name=context.getString(R.string.tradelistset_futures_fund1) }
                        "7"->{ name=context.getString(R.string.tradelistset_futures_fund7) }
                        "8"->{ name=context.getString(R.string.tradelistset_futures_fund8) }
                        "9"->{ name=context.getString(R.string.tradelistset_futures_fund9) }
                        "10"->{ name=context.getString(R.string.tradelistset_futures_fund10) }
                        "11"->{ name=context.getString(R.string.tradelistset_futures_fund11) }
                        "12"->{ name=context.getString(R.string.tradelistset_futures_fund12) }
                        "13"->{ name=context.getString(R.string.tradelistset_futures_fund13) }
                        "14"->{ name=context.getString(R.string.tradelistset_futures_fund14) }
                        "15"->{ name=context.getString(R.string.tradelistset_futures_fund15) }
                        "16"->{ name=context.getString(R.string.tradelistset_futures_fund16) }
                        "17"->{ name=context.getString(R.string.tradelistset_futures_fund17) }
                        "18"->{ name=context.getString(R.string.tradelistset_futures_fund18) }
                        "19"->{ name=context.getString(R.string.tradelistset_futures_fund19) }
                        "20"->{ name=context.getString(R.string.tradelistset_futures_fund20) }
                        "21"->{ name=context.getString(R.string.tradelistset_futures_fund21) }
                        "22"->{ name=context.getString(R.string.tradelistset_futures_fund22) }
                        "23"->{ name=context.getString(R.string.tradelistset_futures_fund23) }
                        "24"->{ name=context.getString(R.string.tradelistset_futures_fund24) }
                    }
                }


                "hold"->{
                    //持仓
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_futures_hold0) }
                        "1"->{ name=context.getString(R.string.tradelistset_futures_hold1) }
                        "2"->{ name=context.getString(R.string.tradelistset_futures_hold2) }
                        "3"->{ name=context.getString(R.string.tradelistset_futures_hold3) }
                        "4"->{ name=context.getString(R.string.tradelistset_futures_hold4) }
                        "5"->{ name=context.getString(R.string.tradelistset_futures_fund4) }
                        "6"->{ name=context.getString(R.string.tradelistset_futures_hold5) }
                        "7"->{ name=context.getString(R.string.tradelistset_futures_hold6) }
                        "8"->{ name=context.getString(R.string.tradelistset_futures_hold7) }
                        "9"->{ name=context.getString(R.string.tradelistset_futures_hold8) }
                        "10"->{ name=context.getString(R.string.tradelistset_futures_hold9) }
                        "11"->{ name=context.getString(R.string.tradelistset_futures_hold10) }
                        "12"->{ name=context.getString(R.string.tradelistset_futures_hold11) }
                        "13"->{ name=context.getString(R.string.tradelistset_futures_hold12) }
                        "14"->{ name=context.getString(R.string.tradelistset_futures_hold13) }
                        "15"->{ name=context.getString(R.string.tradelistset_futures_hold14) }
                        "16"->{ name=context.getString(R.string.tradelistset_futures_hold15) }
                        "17"->{ name=context.getString(R.string.tradelistset_futures_hold16) }
                        "18"->{ name=context.getString(R.string.tradelistset_futures_hold17) }
                    }
                }
                "guadan"->{
                    //挂单
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_futures_guadan0) }
                        "1"->{ name=context.getString(R.string.tradelistset_futures_guadan1) }
                        "2"->{ name=context.getString(R.string.tradelistset_futures_guadan2) }
                        "3"->{ name=context.getString(R.string.tradelistset_futures_guadan3) }
                        "4"->{ name=context.getString(R.string.tradelistset_futures_guadan4) }
                        "5"->{ name=context.getString(R.string.tradelistset_futures_guadan5) }
                        "6"->{ name=context.getString(R.string.tradelistset_futures_guadan6) }
                        "7"->{ name=context.getString(R.string.tradelistset_futures_guadan7) }
                        "8"->{ name=context.getString(R.string.tradelistset_futures_guadan8) }
                        "9"->{ name=context.getString(R.string.tradelistset_futures_guadan9) }
                        "10"->{ name=context.getString(R.string.tradelistset_futures_guadan10) }
                        "11"->{ name=context.getString(R.string.tradelistset_futures_guadan11) }
                        "12"->{ name=context.getString(R.string.tradelistset_futures_guadan12) }
                    }
                }
                "weituo"->{
                    //委托
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_futures_weituo0) }
                        "1"->{ name=context.getString(R.string.tradelistset_futures_weituo1) }
                        "2"->{ name=context.getString(R.string.tradelistset_futures_weituo2) }
                        "3"->{ name=context.getString(R.string.tradelistset_futures_weituo3) }
                        "4"->{ name=context.getString(R.string.tradelistset_futures_weituo4) }
                        "5"->{ name=context.getString(R.string.tradelistset_futures_weituo5) }
                        "6"->{ name=context.getString(R.string.tradelistset_futures_weituo6) }
                        "7"->{ name=context.getString(R.string.tradelistset_futures_weituo7) }
                        "8"->{ name=context.getString(R.string.tradelistset_futures_weituo8) }
                        "9"->{ name=context.getString(R.string.tradelistset_futures_weituo9) }
                        "10"->{ name=context.getString(R.string.tradelistset_futures_weituo10) }
                        "11"->{ name=context.getString(R.string.tradelistset_futures_weituo11) }
                        "12"->{ name=context.getString(R.string.tradelistset_futures_weituo12) }
                        "13"->{ name=context.getString(R.string.tradelistset_futures_weituo13) }
                        "14"->{ name=context.getString(R.string.tradelistset_futures_weituo14) }

                    }
                }

            }
            // Null here means the fieldType is not one of the six futures sections, or the fieldId
            // is outside that section's range.
            return name
        }

        /**股票**/

        fun getFieldNameById_Stock(context: Context, tradeListSetBean: TradeListSetBean): String?{
            // Stock table: uses the same two-step lookup as the futures table. The valid ids are 0
            // to 8 for fill_mingxi and fill_heji, 0 to 35 for fund, 0 to 20 for hold, 0 to 10 for
            // guadan and 0 to 11 for weituo; anything else leaves name null.
            var name:String?=null
            // The section names are the same six as in the futures table. Changing which resource
            // an existing id maps to changes the title for every bean that already carries that
            // id, so the id positions below are part of the stored configuration.
            when(tradeListSetBean.fieldType){
                "fill_mingxi"->{
                    // Same sharing rule as in futures: the mingxi and heji sections differ only at
                    // ids 2 and 4.
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_stock_fill0) }
                        "1"->{ name=context.getString(R.string.tradelistset_stock_fill1) }
                        "2"->{ name=context.getString(R.string.tradelistset_stock_fill2_mingxi) }
                        "3"->{ name=context.getString(R.string.tradelistset_stock_fill3) }
                        "4"->{ name=context.getString(R.string.tradelistset_stock_fill4_mingxi) }
                        "5"->{ name=context.getString(R.string.tradelistset_stock_fill5) }
                        "6"->{ name=context.getString(R.string.tradelistset_stock_fill6) }
                        "7"->{ name=context.getString(R.string.tradelistset_stock_fill7) }
                        "8"->{ name=context.getString(R.string.tradelistset_stock_fill8) }

                    }
                }
                "fill_heji"->{
                    // fill_heji ids 2 and 4 take the _heji resources; the rest are the same as
                    // fill_mingxi.
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_stock_fill0) }
                        "1"->{ name=context.getString(R.string.tradelistset_stock_fill1) }
                        "2"->{ name=context.getString(R.string.tradelistset_stock_fill2_heji) }
                        "3"->{ name=context.getString(R.string.tradelistset_stock_fill3) }
                        "4"->{ name=context.getString(R.string.tradelistset_stock_fill4_heji) }
                        "5"->{ name=context.getString(R.string.tradelistset_stock_fill5) }
                        "6"->{ name=context.getString(R.string.tradelistset_stock_fill6) }
                        "7"->{ name=context.getString(R.string.tradelistset_stock_fill7) }
                        "8"->{ name=context.getString(R.string.tradelistset_stock_fill8) }

                    }
                }
                "fund"->{
                    // Ids 0 to 15 match their fundN suffix. Ids 16 and 17 use two app_system_set
                    // interest resources, and from id 18 the suffix is one lower (18 gives fund17,
                    // 30 gives fund29). Ids 31 to 35 use app_system_set resources again, the same
                    // five that the unified table uses at ids 40 to 44.
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_stock_fund0) }
                        "1"->{ name=context.getString(R.string.tradelistset_stock_fund1) }
                        "2"->{ name=context.getString(R.string.tradelistset_stock_fund2) }
                        "3"->{ name=context.getString(R.string.tradelistset_stock_fund3) }
                        "4"->{ name=context.getString(R.string.tradelistset_stock_fund4) }
                        "5"->{ name=context.getString(R.string.tradelistset_stock_fund5) }
                        "6"->{ name=context.getString(R.string.tradelistset_stock_fund6) }
                        "7"->{ name=context.getString(R.string.tradelistset_stock_fund7) }
                        "8"->{ name=context.getString(R.string.tradelistset_stock_fund8) }
                        "9"->{ name=context.getString(R.string.tradelistset_stock_fund9) }
                        "10"->{ name=context.getString(R.string.tradelistset_stock_fund10) }
                        "11"->{ name=context.getString(R.string.tradelistset_stock_fund11) }
                        "12"->{ name=context.getString(R.string.tradelistset_stock_fund12) }
                        "13"->{ name=context.getString(R.string.tradelistset_stock_fund13) }
                        "14"->{ name=context.getString(R.string.tradelistset_stock_fund14) }
                        "15"->{ name=context.getString(R.string.tradelistset_stock_fund15) }
                        "16"->{ name=context.getString(R.string.app_system_set_fund_total_out_interest) }
                        "17"->{ name=context.getString(R.string.app_system_set_fund_total_in_interest) }
                        "18"->{ name=context.getString(R.string.tradelistset_stock_fund17) }
                        "19"->{ name=context.getString(R.string.tradelistset_stock_fund18) }
                        "20"->{ name=context.getString(R.string.tradelistset_stock_fund19) }
                        "21"->{ name=context.getString(R.string.tradelistset_stock_fund20) }
                        "22"->{ name=context.getString(R.string.tradelistset_stock_fund21) }
                        "23"->{ name=context.getString(R.string.tradelistset_stock_fund22) }
                        "24"->{ name=context.getString(R.string.tradelistset_stock_fund23) }
                        "25"->{ name=context.getString(R.string.tradelistset_stock_fund24) }
                        "26"->{ name=context.getString(R.string.tradelistset_stock_fund25) }
                        "27"->{ name=context.getString(R.string.tradelistset_stock_fund26) }
                        "28"->{ name=context.getString(R.string.tradelistset_stock_fund27) }
                        "29"->{ name=context.getString(R.string.tradelistset_stock_fund28) }
                        "30"->{ name=context.getString(R.string.tradelistset_stock_fund29) }
                        "31"->{ name=context.getString(R.string.app_system_set_stock_fund_break_income) }
                        "32"->{ name=context.getString(R.string.app_system_set_stock_fund_break_outcome) }
                        "33"->{ name=context.getString(R.string.app_system_set_stock_fund_margin_out_interest) }
                        "34"->{ name=context.getString(R.string.app_system_set_stock_margin_frozen_fund) }
                        "35"->{ name=context.getString(R.string.app_system_set_stock_china_power) }
                    }
                }

                "hold"->{
                    // Ids 0, 1 and 3 to 6 match their holdN suffix. Id 2 uses tradelistset_text8
                    // and id 7 uses orderpage_xml_keping, both from outside the hold group. Ids 8
                    // to 17 map to hold7 to hold16, one lower. Ids 18 to 20 use the three
                    // app_system_set hold resources that the unified table places at ids 20 to 22.
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_stock_hold0) }
                        "1"->{ name=context.getString(R.string.tradelistset_stock_hold1) }
                        "2"->{ name=context.getString(R.string.tradelistset_text8) }
                        "3"->{ name=context.getString(R.string.tradelistset_stock_hold3) }
                        "4"->{ name=context.getString(R.string.tradelistset_stock_hold4) }
                        "5"->{ name=context.getString(R.string.tradelistset_stock_hold5) }
                        "6"->{ name=context.getString(R.string.tradelistset_stock_hold6) }
                        "7"->{ name=context.getString(R.string.orderpage_xml_keping) }
                        "8"->{ name=context.getString(R.string.tradelistset_stock_hold7) }
                        "9"->{ name=context.getString(R.string.tradelistset_stock_hold8) }
                        "10"->{ name=context.getString(R.string.tradelistset_stock_hold9) }
                        "11"->{ name=context.getString(R.string.tradelistset_stock_hold10) }
                        "12"->{ name=context.getString(R.string.tradelistset_stock_hold11) }
                        "13"->{ name=context.getString(R.string.tradelistset_stock_hold12) }
                        "14"->{ name=context.getString(R.string.tradelistset_stock_hold13) }
                        "15"->{ name=context.getString(R.string.tradelistset_stock_hold14) }
                        "16"->{ name=context.getString(R.string.tradelistset_stock_hold15) }
                        "17"->{ name=context.getString(R.string.tradelistset_stock_hold16) }
                        "18"->{ name=context.getString(R.string.app_system_set_stock_hold_Avl_LendQty) }
                        "19"->{ name=context.getString(R.string.app_system_set_stock_hold_Lent_Qty) }
                        "20"->{ name=context.getString(R.string.app_system_set_stock_hold_expired_date) }
                    }
                }
                "guadan"->{
                    // guadan ids 0 to 10 map one to one onto guadan0 to guadan10, so here the id
                    // equals the resource suffix.
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_stock_guadan0) }
                        "1"->{ name=context.getString(R.string.tradelistset_stock_guadan1) }
                        "2"->{ name=context.getString(R.string.tradelistset_stock_guadan2) }
                        "3"->{ name=context.getString(R.string.tradelistset_stock_guadan3) }
                        "4"->{ name=context.getString(R.string.tradelistset_stock_guadan4) }
                        "5"->{ name=context.getString(R.string.tradelistset_stock_guadan5) }
                        "6"->{ name=context.getString(R.string.tradelistset_stock_guadan6) }
                        "7"->{ name=context.getString(R.string.tradelistset_stock_guadan7) }
                        "8"->{ name=context.getString(R.string.tradelistset_stock_guadan8) }
                        "9"->{ name=context.getString(R.string.tradelistset_stock_guadan9) }
                        "10"->{ name=context.getString(R.string.tradelistset_stock_guadan10) }

                    }
                }
                "weituo"->{
                    // weituo ids 0 to 11 map one to one onto weituo0 to weituo11. Ids 12 and above
                    // are valid in the futures and unified tables but return null for stock.
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_stock_weituo0) }
                        "1"->{ name=context.getString(R.string.tradelistset_stock_weituo1) }
                        "2"->{ name=context.getString(R.string.tradelistset_stock_weituo2) }
                        "3"->{ name=context.getString(R.string.tradelistset_stock_weituo3) }
                        "4"->{ name=context.getString(R.string.tradelistset_stock_weituo4) }
                        "5"->{ name=context.getString(R.string.tradelistset_stock_weituo5) }
                        "6"->{ name=context.getString(R.string.tradelistset_stock_weituo6) }
                        "7"->{ name=context.getString(R.string.tradelistset_stock_weituo7) }
                        "8"->{ name=context.getString(R.string.tradelistset_stock_weituo8) }
                        "9"->{ name=context.getString(R.string.tradelistset_stock_weituo9) }
                        "10"->{ name=context.getString(R.string.tradelistset_stock_weituo10) }
                        "11"->{ name=context.getString(R.string.tradelistset_stock_weituo11) }
                    }
                }
            }
            // Null here means an unknown section or an id past the end of its section, such as
            // fund id 36.
            return name
        }

        /**统一版**/

        fun getFieldNameById_Unified(context: Context, tradeListSetBean: TradeListSetBean): String?{
            // Unified table: uses the same two-step lookup. The valid ids are 0 to 8 for
            // fill_mingxi and fill_heji, 0 to 44 for fund, 0 to 22 for hold, 0 to 13 for guadan
            // and 0 to 15 for weituo; unmatched pairs leave name null.
            var name:String?=null
            // It has the same six section names as the other two tables. Its fund and hold
            // sections reuse app_system_set resources that the stock table also uses, so editing
            // one of those resources changes titles under both tradeTypes.
            when(tradeListSetBean.fieldType){
                "fill_mingxi"->{

                    // mingxi ids 2 and 4 use the _mingxi variants, and the other ids share their
                    // resources with fill_heji below.
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_unified_fill0) }
                        "1"->{ name=context.getString(R.string.tradelistset_unified_fill1) }
                        "2"->{ name=context.getString(R.string.tradelistset_unified_fill2_mingxi) }
                        "3"->{ name=context.getString(R.string.tradelistset_unified_fill3) }
                        "4"->{ name=context.getString(R.string.tradelistset_unified_fill4_mingxi) }
                        "5"->{ name=context.getString(R.string.tradelistset_unified_fill5) }
                        "6"->{ name=context.getString(R.string.tradelistset_unified_fill6) }
                        "7"->{ name=context.getString(R.string.tradelistset_unified_fill7) }
                        "8"->{ name=context.getString(R.string.tradelistset_unified_fill8) }

                    }
                }
                "fill_heji"->{

                        // Same nine ids as fill_mingxi; only ids 2 and 4 switch to the _heji
                        // resources.
                        when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_unified_fill0) }
                        "1"->{ name=context.getString(R.string.tradelistset_unified_fill1) }
                        "2"->{ name=context.getString(R.string.tradelistset_unified_fill2_heji) }
                        "3"->{ name=context.getString(R.string.tradelistset_unified_fill3) }
                        "4"->{ name=context.getString(R.string.tradelistset_unified_fill4_heji) }
                        "5"->{ name=context.getString(R.string.tradelistset_unified_fill5) }
                        "6"->{ name=context.getString(R.string.tradelistset_unified_fill6) }
                        "7"->{ name=context.getString(R.string.tradelistset_unified_fill7) }
                        "8"->{ name=context.getString(R.string.tradelistset_unified_fill8) }

                    }
                }
                "fund"->{
                    // Ids 0 to 23 match their fundN suffix. Ids 24 and 25 take the two
                    // app_system_set interest resources that the stock table puts at 16 and 17.
                    // From id 26 to id 39 the suffix is one lower (26 gives fund25, 39 gives
                    // fund38). Ids 40 to 44 use the same five app_system_set resources as stock
                    // ids 31 to 35.
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_unified_fund0) }
                        "1"->{ name=context.getString(R.string.tradelistset_unified_fund1) }
                        "2"->{ name=context.getString(R.string.tradelistset_unified_fund2) }
                        "3"->{ name=context.getString(R.string.tradelistset_unified_fund3) }
                        "4"->{ name=context.getString(R.string.tradelistset_unified_fund4) }
                        "5"->{ name=context.getString(R.string.tradelistset_unified_fund5) }
                        "6"->{ name=context.getString(R.string.tradelistset_unified_fund6) }
                        "7"->{ name=context.getString(R.string.tradelistset_unified_fund7) }
                        "8"->{ name=context.getString(R.string.tradelistset_unified_fund8) }
                        "9"->{ name=context.getString(R.string.tradelistset_unified_fund9) }
                        "10"->{ name=context.getString(R.string.tradelistset_unified_fund10) }
                        "11"->{ name=context.getString(R.string.tradelistset_unified_fund11) }
                        "12"->{ name=context.getString(R.string.tradelistset_unified_fund12) }
                        "13"->{ name=context.getString(R.string.tradelistset_unified_fund13) }
                        "14"->{ name=context.getString(R.string.tradelistset_unified_fund14) }
                        "15"->{ name=context.getString(R.string.tradelistset_unified_fund15) }
                        "16"->{ name=context.getString(R.string.tradelistset_unified_fund16) }
                        "17"->{ name=context.getString(R.string.tradelistset_unified_fund17) }
                        "18"->{ name=context.getString(R.string.tradelistset_unified_fund18) }
                        "19"->{ name=context.getString(R.string.tradelistset_unified_fund19) }
                        "20"->{ name=context.getString(R.string.tradelistset_unified_fund20) }
                        "21"->{ name=context.getString(R.string.tradelistset_unified_fund21) }
                        "22"->{ name=context.getString(R.string.tradelistset_unified_fund22) }
                        "23"->{ name=context.getString(R.string.tradelistset_unified_fund23) }
                        "24"->{ name=context.getString(R.string.app_system_set_fund_total_out_interest) }
                        "25"->{ name=context.getString(R.string.app_system_set_fund_total_in_interest) }
                        "26"->{ name=context.getString(R.string.tradelistset_unified_fund25) }
                        "27"->{ name=context.getString(R.string.tradelistset_unified_fund26) }
                        "28"->{ name=context.getString(R.string.tradelistset_unified_fund27) }
                        "29"->{ name=context.getString(R.string.tradelistset_unified_fund28) }
                        "30"->{ name=context.getString(R.string.tradelistset_unified_fund29) }
                        "31"->{ name=context.getString(R.string.tradelistset_unified_fund30) }
                        "32"->{ name=context.getString(R.string.tradelistset_unified_fund31) }
                        "33"->{ name=context.getString(R.string.tradelistset_unified_fund32) }
                        "34"->{ name=context.getString(R.string.tradelistset_unified_fund33) }
                        "35"->{ name=context.getString(R.string.tradelistset_unified_fund34) }
                        "36"->{ name=context.getString(R.string.tradelistset_unified_fund35) }
                        "37"->{ name=context.getString(R.string.tradelistset_unified_fund36) }
                        "38"->{ name=context.getString(R.string.tradelistset_unified_fund37) }
                        "39"->{ name=context.getString(R.string.tradelistset_unified_fund38) }
                        "40"->{ name=context.getString(R.string.app_system_set_stock_fund_break_income) }
                        "41"->{ name=context.getString(R.string.app_system_set_stock_fund_break_outcome) }
                        "42"->{ name=context.getString(R.string.app_system_set_stock_fund_margin_out_interest) }
                        "43"->{ name=context.getString(R.string.app_system_set_stock_margin_frozen_fund) }
                        "44"->{ name=context.getString(R.string.app_system_set_stock_china_power) }
                    }
                }

                "hold"->{
                    // Ids 0 to 3 match their suffix, id 4 uses hold15, and ids 5 to 15 map to
                    // hold4 to hold14, one lower. Ids 16 to 19 match again, and ids 20 to 22 use
                    // the app_system_set hold resources found at stock ids 18 to 20. Example:
                    // fieldId "4" gives hold15 and fieldId "15" gives hold14.
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_unified_hold0) }
                        "1"->{ name=context.getString(R.string.tradelistset_unified_hold1) }
                        "2"->{ name=context.getString(R.string.tradelistset_unified_hold2) }
                        "3"->{ name=context.getString(R.string.tradelistset_unified_hold3) }
                        "4"->{ name=context.getString(R.string.tradelistset_unified_hold15) }
                        "5"->{ name=context.getString(R.string.tradelistset_unified_hold4) }
                        "6"->{ name=context.getString(R.string.tradelistset_unified_hold5) }
                        "7"->{ name=context.getString(R.string.tradelistset_unified_hold6) }
                        "8"->{ name=context.getString(R.string.tradelistset_unified_hold7) }
                        "9"->{ name=context.getString(R.string.tradelistset_unified_hold8) }
                        "10"->{ name=context.getString(R.string.tradelistset_unified_hold9) }
                        "11"->{ name=context.getString(R.string.tradelistset_unified_hold10) }
                        "12"->{ name=context.getString(R.string.tradelistset_unified_hold11) }
                        "13"->{ name=context.getString(R.string.tradelistset_unified_hold12) }
                        "14"->{ name=context.getString(R.string.tradelistset_unified_hold13) }
                        "15"->{ name=context.getString(R.string.tradelistset_unified_hold14) }
                        "16"->{ name=context.getString(R.string.tradelistset_unified_hold16) }
                        "17"->{ name=context.getString(R.string.tradelistset_unified_hold17) }
                        "18"->{ name=context.getString(R.string.tradelistset_unified_hold18) }
                        "19"->{ name=context.getString(R.string.tradelistset_unified_hold19) }
                        "20"->{ name=context.getString(R.string.app_system_set_stock_hold_Avl_LendQty) }
                        "21"->{ name=context.getString(R.string.app_system_set_stock_hold_Lent_Qty) }
                        "22"->{ name=context.getString(R.string.app_system_set_stock_hold_expired_date) }
                    }
                }
                "guadan"->{
                    // guadan ids 0 to 13 map one to one onto guadan0 to guadan13; this is the
                    // longest guadan list of the three tables.
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_unified_guadan0) }
                        "1"->{ name=context.getString(R.string.tradelistset_unified_guadan1) }
                        "2"->{ name=context.getString(R.string.tradelistset_unified_guadan2) }
                        "3"->{ name=context.getString(R.string.tradelistset_unified_guadan3) }
                        "4"->{ name=context.getString(R.string.tradelistset_unified_guadan4) }
                        "5"->{ name=context.getString(R.string.tradelistset_unified_guadan5) }
                        "6"->{ name=context.getString(R.string.tradelistset_unified_guadan6) }
                        "7"->{ name=context.getString(R.string.tradelistset_unified_guadan7) }
                        "8"->{ name=context.getString(R.string.tradelistset_unified_guadan8) }
                        "9"->{ name=context.getString(R.string.tradelistset_unified_guadan9) }
                        "10"->{ name=context.getString(R.string.tradelistset_unified_guadan10) }
                        "11"->{ name=context.getString(R.string.tradelistset_unified_guadan11) }
                        "12"->{ name=context.getString(R.string.tradelistset_unified_guadan12) }
                        "13"->{ name=context.getString(R.string.tradelistset_unified_guadan13) }

                    }
                }
                "weituo"->{
                    // weituo ids 0 to 15 map one to one onto weituo0 to weituo15. Id 15 exists
                    // only in this table; futures stops at 14 and stock at 11.
                    when(tradeListSetBean.fieldId){
                        "0"->{ name=context.getString(R.string.tradelistset_unified_weituo0) }
                        "1"->{ name=context.getString(R.string.tradelistset_unified_weituo1) }
                        "2"->{ name=context.getString(R.string.tradelistset_unified_weituo2) }
                        "3"->{ name=context.getString(R.string.tradelistset_unified_weituo3) }
                        "4"->{ name=context.getString(R.string.tradelistset_unified_weituo4) }
                        "5"->{ name=context.getString(R.string.tradelistset_unified_weituo5) }
                        "6"->{ name=context.getString(R.string.tradelistset_unified_weituo6) }
                        "7"->{ name=context.getString(R.string.tradelistset_unified_weituo7) }
                        "8"->{ name=context.getString(R.string.tradelistset_unified_weituo8) }
                        "9"->{ name=context.getString(R.string.tradelistset_unified_weituo9) }
                        "10"->{ name=context.getString(R.string.tradelistset_unified_weituo10) }
                        "11"->{ name=context.getString(R.string.tradelistset_unified_weituo11) }
                        "12"->{ name=context.getString(R.string.tradelistset_unified_weituo12) }
                        "13"->{ name=context.getString(R.string.tradelistset_unified_weituo13) }
                        "14"->{ name=context.getString(R.string.tradelistset_unified_weituo14) }
                        "15"->{ name=context.getString(R.string.tradelistset_unified_weituo15) }
                    }
                }
            }
            // Null here covers an unknown section or an id beyond its range, such as hold id 23 or
            // fund id 45; addTradeListTitleView then shows an empty title.
            return name
        }


    }



}
