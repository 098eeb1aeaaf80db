/*
 * Binds rows of three price choices (left, middle, right) and lets the user change each one
 * through a bottom options picker. Tapping a cell in `convert` calls `initOptionsPicker`, which
 * builds a fresh picker tied to that row and column, and then fills it with the list for that
 * column. The left and right lists are rebuilt on each tap from the moving-average labels, with
 * the value chosen on the opposite side left out. When the user confirms, the chosen entry is
 * written back into the row's `FinancialPriceInfo` and its text view. The shared
 * `optionsPickerView` field and the three list fields are read later by the select listener.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.FinancialPriceInfo;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.pickerview.builder.OptionsPickerBuilder;
import com.dalverix.android.common.view.pickerview.listener.CustomListener;
import com.dalverix.android.common.view.pickerview.listener.OnOptionsSelectListener;
import com.dalverix.android.common.view.pickerview.view.OptionsPickerView;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenerSetPriceAdapter extends CommonAdapter<FinancialPriceInfo> {
    /**
     * Holds the most recently built picker; each tap replaces it, so only one picker is active at
     * a time.
     */
    private OptionsPickerView optionsPickerView;
    private Context context;
    /**
     * Option lists backing the picker; the select listener indexes into these by the wheel
     * position, so they must not change between show and selection.
     */
    private List<String> leftList = new ArrayList<>();
    private List<String> middleList = new ArrayList<>();
    private List<String> rightList = new ArrayList<>();

    public ScreenerSetPriceAdapter(Context context, int layoutId, List<FinancialPriceInfo> datas) {
        super(context, layoutId, datas);
        this.context = context;
        // Middle options come from a fixed string-array resource; `Arrays.asList` returns a
        // fixed-size list, which is fine because it is never cleared or appended to.
        middleList = Arrays.asList(context.getResources().getStringArray(R.array.screener_ma_operate));

    }

    @Override
    protected void convert(ViewHolder holder, FinancialPriceInfo bean, int position, List<Object> payloads) {
        setViewsColor(holder);

        //左
        holder.setText(R.id.tv_left_content, mDatas.get(position).getLeftPrice());
        //中
        holder.setText(R.id.tv_middle_content, mDatas.get(position).getMiddlePrice());
        //右
        holder.setText(R.id.tv_right_content, mDatas.get(position).getRightPrice());


        // Left cell: builds a picker for column 0, then shows the moving-average labels minus
        // whatever the right cell currently holds.
        holder.getView(R.id.tv_left_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initOptionsPicker(holder, position, 0);
                if (optionsPickerView.isShowing()) {
                    optionsPickerView.dismiss();
                } else {
                    leftList.clear();
                    // `Global.isMA` picks the label family: MA5…MA250 when set, EMA5…EMA250
                    // otherwise, seven entries either way.
                    if (Global.isMA) {
                        leftList.add("MA5");
                        leftList.add("MA10");
                        leftList.add("MA20");
                        leftList.add("MA30");
                        leftList.add("MA60");
                        leftList.add("MA120");
                        leftList.add("MA250");
                    } else {
                        leftList.add("EMA5");
                        leftList.add("EMA10");
                        leftList.add("EMA20");
                        leftList.add("EMA30");
                        leftList.add("EMA60");
                        leftList.add("EMA120");
                        leftList.add("EMA250");
                    }
                    // Drops the right cell's current value so both sides cannot hold the same
                    // average; `i--` re-checks the element that slides into the removed slot.
                    // Example: right = "MA20" gives MA5, MA10, MA30, MA60, MA120, MA250.
                    for (int i = 0; i < leftList.size(); i++) {
                        String s = leftList.get(i);
                        if (s.equals(mDatas.get(position).getRightPrice())) {
                            leftList.remove(i);
                            i--;
                        }
                    }
                    optionsPickerView.setPicker(leftList);
                    optionsPickerView.show();
                }
            }
        });

        // Middle cell listens on its container layout rather than the text view, and offers the
        // resource list unfiltered.
        holder.getView(R.id.ll_middle_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initOptionsPicker(holder, position, 1);
                if (optionsPickerView.isShowing()) {
                    optionsPickerView.dismiss();
                } else {
                    optionsPickerView.setPicker(middleList);
                    optionsPickerView.show();
                }
            }
        });

        // Right cell mirrors the left: same label family, minus the left cell's current value.
        holder.getView(R.id.tv_right_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initOptionsPicker(holder, position, 2);
                if (optionsPickerView.isShowing()) {
                    optionsPickerView.dismiss();
                } else {
                    rightList.clear();
                    if (Global.isMA) {
                        rightList.add("MA5");
                        rightList.add("MA10");
                        rightList.add("MA20");
                        rightList.add("MA30");
                        rightList.add("MA60");
                        rightList.add("MA120");
                        rightList.add("MA250");
                    } else {
                        rightList.add("EMA5");
                        rightList.add("EMA10");
                        rightList.add("EMA20");
                        rightList.add("EMA30");
                        rightList.add("EMA60");
                        rightList.add("EMA120");
                        rightList.add("EMA250");
                    }
                    for (int i = 0; i < rightList.size(); i++) {
                        String s = rightList.get(i);
                        if (s.equals(mDatas.get(position).getLeftPrice())) {
                            rightList.remove(i);
                            i--;
                        }
                    }
                    optionsPickerView.setPicker(rightList);
                    optionsPickerView.show();
                }

            }
        });
    }


    /**
     * Builds a new picker bound to this row's holder and position; `type` selects the column the
     * result is written to (0 left, 1 middle, 2 right). Must run before `setPicker`/`show`, since
     * the click handlers use the field it assigns.
     */
    private void initOptionsPicker(ViewHolder holder, int position, int type) {
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // `options1` is the first-wheel index into the list that was passed to `setPicker`
                // for this column, so the same list field is read back here. Example: left list
                // without "MA20", index 2 gives "MA30".
                if (type == 0) {
                    mDatas.get(position).setLeftPrice(leftList.get(options1));
                    holder.setText(R.id.tv_left_content, mDatas.get(position).getLeftPrice());
                } else if (type == 1) {

                    mDatas.get(position).setMiddlePrice(middleList.get(options1));
                    holder.setText(R.id.tv_middle_content, mDatas.get(position).getMiddlePrice());
                } else if (type == 2) {
                    mDatas.get(position).setRightPrice(rightList.get(options1));
                    holder.setText(R.id.tv_right_content, mDatas.get(position).getRightPrice());
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {@Override
                public void customLayout(View v) {
                    // Wires the custom layout's buttons; the top bar is looked up but not
                    // otherwise used here.
                    final RelativeLayout rlTop = v.findViewById(R.id.rl_top);
                    final TextView tvFinish = v.findViewById(R.id.tv_finish);
                    final TextView tvCancle = v.findViewById(R.id.tv_cancle);
                    final ImageView ivClose = v.findViewById(R.id.iv_close);

                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finish dismisses and then calls `returnData`, which delivers the
                            // current selection to `onOptionsSelect` above. Cancel and close only
                            // dismiss, so nothing is written back.
                            optionsPickerView.dismiss();
                            optionsPickerView.returnData();
                        }
                    });

                    tvCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            optionsPickerView.dismiss();
                        }
                    });
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            optionsPickerView.dismiss();
                        }
                    });
                }
                })
                .setDividerColor(ThemeChangeUtil.getColor("base_line_color", true))
                .setTextColorCenter(ThemeChangeUtil.getColor("colorGray_333333", false))
                .setContentTextSize(20)
                .build();
    }

    private void setViewsColor(ViewHolder holder) {
    }
}
