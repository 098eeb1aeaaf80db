/*
 * Holds a grid cell's radio button and, on bind, gives it the bean's text with the bean's image
 * drawn above the label.
 */
package com.drateren.newmtrader.adapter.hold

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.businessmodel.beans.HoldGridBean
import com.drateren.newmtrader.R

class GridHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var rbGraid: AppCompatRadioButton = itemView.findViewById(R.id.rb_graid)

    fun bind(context: Context, bean: HoldGridBean) {
        rbGraid.setText(bean.text)
        val drawable = ContextCompat.getDrawable(
            context,
            bean.image
        )
        // setCompoundDrawables only draws a drawable that has bounds, so the bounds are set to its
        // minimum size. If the drawable is null, no top image is shown.
        if (drawable != null) {
            drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
        }
        rbGraid.setCompoundDrawables(null, drawable, null, null)
    }
}
