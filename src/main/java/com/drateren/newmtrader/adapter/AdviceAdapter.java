/*
 * Binds a list of files to rows that show each file's name and a checkbox, and tracks checked rows
 * in a static map keyed by row position. The constructor empties that map through init. A checkbox
 * click calls inverse, which seeds the map with false for every data index when it is empty and
 * then flips the entry for that position. getSelectedItem walks the data indices and collects the
 * files whose entry is true. Because the map is static, all instances share it, and constructing a
 * new adapter resets it.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdviceAdapter extends CommonAdapter<File> {

    /**
     * Shared by every instance: keys are row positions, values are whether that row is checked.
     */
    public static HashMap<Integer, Boolean> isSelected;
    private Context context;


    // 初始化选中状态
    public void init() {
        isSelected = new HashMap<>();
    }


    public AdviceAdapter(Context context, List<File> data) {
        super(context, R.layout.item_log_up, data);
        this.context = context;
        init();
    }

    @Override
    protected void convert(ViewHolder holder, File file, int position, List<Object> payloads) {
        holder.setText(R.id.tv_filename, file.getName());
        AppCompatCheckBox cb = holder.getView(R.id.cb_log_up);
        // Stored state is applied only once the map holds more entries than this position; before
        // the first click the map is empty and the row keeps the checkbox state the view already
        // has.
        if (isSelected != null && isSelected.size() > 0 && isSelected.size() > position) {
            cb.setChecked(isSelected.get(position));
            holder.itemView.setSelected(isSelected.get(position));
        }
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox changes its own checked look on click; this keeps the map in step
                // with it.
                inverse(position);
            }
        });


    }


    /**
     * 反选操作 (选项翻转)
     */
    public void inverse(int position) {
        // The first flip seeds one false entry per file, e.g. three files give {0:false, 1:false,
        // 2:false}, so the lookup below finds a value for any data position.
        if (isSelected == null || isSelected.size() == 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                isSelected.put(i, false);
            }
        }
        if (isSelected.get(position)) {
            isSelected.put(position, false);
        } else {
            isSelected.put(position, true);
        }
    }

    /**
     * 获得已经选择项的集合
     */
    public List<File> getSelectedItem() {
        if (isSelected == null || isSelected.size() == 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                isSelected.put(i, false);
            }
        }
        List<File> selectedList = new ArrayList<>();
        // Iterates data positions rather than map keys, so the result follows the order of the
        // file list.
        for (int i = 0; i < mDatas.size(); i++) {
            if (isSelected != null && isSelected.size() > 0 && isSelected.get(i)) {
                selectedList.add(mDatas.get(i));
            }
        }
        return selectedList;
    }


}
