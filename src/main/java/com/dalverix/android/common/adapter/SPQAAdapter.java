/*
 * Backs a list view of questions, drawing the selected row's text in #2072cf and every other row's
 * in #666666. setSelected stores the index and refreshes all rows. getView ignores convertView and
 * inflates a new item_qa view on every call. It shows question_en when Global.appUseUSLanguage is
 * set and question_en is not empty, and question otherwise.
 */
package com.dalverix.android.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.CommonUtils;
import com.drateren.beans.QuestionInfo;

import java.util.List;

/**
 * 问答列表
 */
public class SPQAAdapter extends BaseAdapter {
    int colorSelected = Color.parseColor("#2072cf");

    /**
     * Starts at 0, so the first row is highlighted before any call to setSelected. An index
     * outside the list highlights no row.
     */
    private int selectedPositn = 0;

    public void setSelected(int positn){
        selectedPositn = positn;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are never asked for a position.
        return datas == null?0:datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_qa, parent, false);
        View layout = view.findViewById(R.id.layout);
        // Every row's layout background is set to transparent on each call.
        layout.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
        TextView textView = view.findViewById(R.id.textView);
        QuestionInfo o = datas.get(position);
        if(selectedPositn==position){
            textView.setTextColor(colorSelected);
        }else{
            textView.setTextColor(colorUnSelected);
        }
        if(!Global.appUseUSLanguage){
            textView.setText(o.question);
        }else{
            // Falls back to question whenever CommonUtils.isEmpty reports question_en as empty.
            textView.setText(CommonUtils.isEmpty(o.question_en)?o.question:o.question_en);
        }
        return view;
    }

    /**
     * Kept as given. Changes to it show only after notifyDataSetChanged, which setSelected also
     * calls.
     */
    private List<QuestionInfo> datas;
    private Context context;
    private LayoutInflater inflater;

    int colorUnSelected = Color.parseColor("#666666");

    public SPQAAdapter(List<QuestionInfo> datas, Context context) {
        this.datas = datas; this.context = context;
        inflater = LayoutInflater.from(context);
    }

}
