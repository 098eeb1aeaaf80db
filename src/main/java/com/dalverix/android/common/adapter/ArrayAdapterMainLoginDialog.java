/*
 * Adapts a list of strings for a spinner-style widget, drawing both the closed view and each
 * drop-down row from the spinnerlayout_leftgravity layout. getView and getDropDownView each reuse
 * a passed-in row when there is one, otherwise inflate one with the stored context, then put the
 * string at the given position into tv_spinner_item at text size 14. They differ only in that the
 * closed view also centers its text vertically. Rows are read from the list given to the
 * three-argument constructor.
 */
package com.dalverix.android.common.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalverix.android.common.R;

import java.util.List;

public class ArrayAdapterMainLoginDialog extends ArrayAdapter<String> {
    private Context mContext;
    /**
     * The list the views read their text from by position; only the three-argument constructor
     * sets it.
     */
    private List<String> mStringArray;

    public ArrayAdapterMainLoginDialog(Context context, int resource){
        super(context,resource);
        mContext = context;
    }
    public ArrayAdapterMainLoginDialog(Context context, int resource, int textViewResourceId){
        super(context, resource, textViewResourceId);
    }

    public ArrayAdapterMainLoginDialog(Context context, int textViewResourecId, List<String> stringArray){
        super(context, textViewResourecId, stringArray);
        mContext = context;
        mStringArray = stringArray;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated against parent without attaching, so the row takes its layout params from
            // the drop-down list while the list stays in charge of adding it.
            convertView = inflater.inflate(R.layout.spinnerlayout_leftgravity, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.tv_spinner_item);
        textView.setText(mStringArray.get(position));
        // TextView.setTextSize with a single float takes the size in scaled pixels, so the size
        // here is 14sp.
        textView.setTextSize(14);
        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if(convertView == null){
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.spinnerlayout_leftgravity, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.tv_spinner_item);
        textView.setText(mStringArray.get(position));
        textView.setTextSize(14);
        // Only the closed view gets vertical centering; drop-down rows keep the layout's own
        // gravity.
        textView.setGravity(Gravity.CENTER_VERTICAL);

        return convertView;
    }
}
