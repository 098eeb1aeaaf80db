/*
 * Binds each OptionalGroupBean to an item_group row, showing its group name in tv_title. The name
 * goes through WordUtils.ziXuanEn only when the app language is set explicitly, not auto, and
 * matches Locale.US.
 */
package com.dalverix.android.common.view.popup

import android.content.Context

import com.dalverix.android.common.R
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean
import com.dalverix.android.common.language.LanguagesManager
import com.dalverix.android.common.utils.WordUtils
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder

import java.util.Locale

class GroupAdapter(context: Context?, datas: MutableList<OptionalGroupBean>?): CommonAdapter<OptionalGroupBean>(context, R.layout.item_group, datas ){
    override fun convert(
        holder: ViewHolder?,
        bean: OptionalGroupBean?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        val lang = LanguagesManager.getAppLanguage(mContext)
        // Both checks must pass, so an auto language setting shows the stored name even if it
        // resolves to US English.
        if (!LanguagesManager.isAuto(mContext) && LanguagesManager.equalsLanguage(lang, Locale.US)) {
            holder?.setText(R.id.tv_title,WordUtils.ziXuanEn(bean?.groupName))
        } else {
            holder?.setText(R.id.tv_title, bean?.groupName)
        }

    }
}
