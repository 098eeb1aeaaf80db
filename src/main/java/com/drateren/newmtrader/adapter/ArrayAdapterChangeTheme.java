/*
 * Spinner adapter that draws every string with one layout, for both the closed spinner and its
 * drop-down list, at 14sp. Colours come from a global theme flag: value 0 picks the base text and
 * background colours, and any other value picks the black variants. Both view methods reuse a
 * given convertView or inflate a new one, then take the text from getItem, so ArrayAdapter's own
 * item list is the source of the rows. The closed view forces centred text, while the drop-down
 * rows keep the gravity the layout gives them.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalverix.android.common.base.Global;
import com.drateren.newmtrader.R;

import java.util.List;

public class ArrayAdapterChangeTheme extends ArrayAdapter<String> {


    private List<String> mStringArray;
    /**
     * Used both to inflate row layouts and to resolve colour resources.
     */
    private Context mContext;


    /**
     * Row text is the adapter's own item, so items added later show too.
     */
    public ArrayAdapterChangeTheme(@NonNull Context context, int resource) {
        super(context, resource);
        mContext = context;
    }

    public ArrayAdapterChangeTheme(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        mContext = context;
    }

    public ArrayAdapterChangeTheme(@NonNull Context context, int resource, @NonNull List<String> objects) {
        super(context, resource, objects);
        mContext = context;
        this.mStringArray = objects;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated with attachToRoot false so the parent supplies layout params without the
            // row being attached here.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spinnerlayout_centergravity, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_spinner_item);
        textView.setText(getItem(position));
        textView.setTextSize(14);

        // The theme flag is read on every bind, so after it changes, rows pick up the new colours
        // the next time they are drawn.
        if (Global.gThemeSelectValue == 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.base_text_color));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.base_bg_color));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.base_text_color_black ));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.base_bg_color_black));
        }


        return convertView;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spinnerlayout_centergravity, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_spinner_item);
        textView.setText(getItem(position));
        textView.setTextSize(14);
        // Only the closed spinner sets centre gravity in code.
        textView.setGravity(Gravity.CENTER);
        if (Global.gThemeSelectValue == 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.base_text_color));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.base_bg_color));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.base_text_color_black ));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.base_bg_color_black));
        }


        return convertView;

    }


}
