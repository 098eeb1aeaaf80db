/*
 * A settings screen for one screener condition: it shows a fixed set of option rows chosen by the
 * incoming "position" extra, highlights the option named by the incoming "chooseName", and returns
 * the user's pick to the caller. For positions 0 and 1 the third option opens an editor of up to
 * 10 price-condition rows. Those rows are held in priceList, which is filled by parsing
 * chooseName, grown by the add button, replaced by the manage screen's result, and serialized back
 * into one string on confirm. onCreate must bind views before any other step, because every later
 * step reads the bound fields.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.FinancialPriceInfo;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.ScreenerSetPriceAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetFinancialActivity extends BaseActivity {

    /**
     * Index of the condition being set, read from the intent (-1 when absent). It picks the option
     * set in initData, decides in setSelected whether an option's label becomes the result, and is
     * sent back unchanged on confirm.
     */
    private int position;
    /**
     * temp holds name split on "-"; only its first part is used, for the title.
     */
    private String temp[], name;
    /**
     * True only while the custom-condition option (third row, positions 0 and 1) is selected. On
     * confirm it lets the joined condition string replace chooseItem.
     */
    private boolean isChoose;
    /**
     * Text returned to the caller as the "chooseItem" extra: the selected label, or the joined
     * condition string in custom mode.
     */
    private String chooseItem;
    /**
     * The caller's previous selection: either one of the labels, an empty string for none, or a
     * condition string such as "a > b,c < d" for positions 0 and 1.
     */
    private String chooseName;
    private ScreenerSetPriceAdapter screenerSetPriceAdapter;
    /**
     * 1-based index of the highlighted option row, or -1 when none is highlighted; sent in the
     * confirm event.
     */
    private int chooseItemPosition = -1;
    /**
     * Condition rows for the custom editor. The same list object is handed to the adapter, and
     * later code edits it in place and then calls the adapter's notify methods.
     */
    private List<FinancialPriceInfo> priceList;

    private ImageView ivActionbarLeft;
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private View line5;
    private View line6;
    private View line7;
    private View line8;
    private LinearLayout llAdd;
    private LinearLayout llItem1;
    private LinearLayout llItem2;
    private LinearLayout llItem3;
    private LinearLayout llItem4;
    private LinearLayout llItem5;
    private LinearLayout llItem6;
    private LinearLayout llOption;
    private LinearLayout llOptionTitle;
    private LinearLayout llReset;
    /**
     * Plain View references to the clickable widgets, used only to attach click listeners in
     * bindView.
     */
    private View mBtReset;
    private View mIvActionbarLeft;
    private View mLlItem1;
    private View mLlItem2;
    private View mLlItem3;
    private View mLlItem4;
    private View mLlItem5;
    private View mLlItem6;
    private View mTvActionbarRight;
    private View mTvManage;
    private NestedScrollView nsvFinancial;
    private RelativeLayout rlActionbar;
    private RelativeLayout rlOption;
    private RecyclerView rvOptionContent;
    private TextView tvActionbarRight;
    private TextView tvActionbarTitle;
    private TextView tvAdd;
    private TextView tvAlert;
    private TextView tvItem1;
    private TextView tvItem2;
    private TextView tvItem3;
    private TextView tvItem4;
    private TextView tvItem5;
    private TextView tvItem6;
    private TextView tvLeftTitle;
    private TextView tvManage;
    private TextView tvMiddleTitle;
    private TextView tvRightTitle;

    @Override
    protected int layoutId() {
        return R.layout.activity_set_financial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView reads chooseName before initData parses it, and setAdapter runs
        // after initData so the adapter gets the rows parsed from chooseName.
        bindView(this);
        initView();
        initData();
        setAdapter();
        viewListener();
        setViewsColor();

    }

    private void initView() {
        priceList = new ArrayList<>();
        // A position missing from the intent gives -1, which matches no case in initData, so no
        // labels are set and nothing is highlighted.
        name = getIntent().getStringExtra("name");
        position = getIntent().getIntExtra("position", -1);
        chooseName = getIntent().getStringExtra("chooseName");
        // A name of the form "A-B" gives the title "A·" plus the day-title string; a name without
        // "-" is used whole.
        if (name.contains("-")) {
            temp = name.split("-");
            tvActionbarTitle.setText(temp[0] + "·" + getString(R.string.app_screener_skill_day_title));
        } else {
            tvActionbarTitle.setText(name + "·" + getString(R.string.app_screener_skill_day_title));
        }
    }

    private void initData() {
        // Starts from a clean state: no highlight, default text colour, option panel hidden.
        reSetSelected();

        // Option sets by position: 0 and 1 get three localized labels with a custom third option,
        // 2 and 3 get six labels, 4 gets four, and 5 gets three. Any other value leaves the rows
        // untouched.
        switch (position) {
            case 0:
                tvItem1.setText(getString(R.string.app_screener_skill_multiple_arrangement));
                tvItem2.setText(getString(R.string.app_screener_skill_sort_arrangement));
                tvItem3.setText(getString(R.string.app_screener_skill_customize_label));
                // Global.isMA is a process-wide flag; position 0 sets it true and position 1 sets
                // it false. It is otherwise the same branch as case 1.
                Global.isMA = true;
                // chooseName is matched against the first two labels. Any other non-empty value is
                // taken to be a condition string; an empty value highlights nothing.
                if (chooseName.equals(getString(R.string.app_screener_skill_multiple_arrangement))) {
                    llItem1.setSelected(true);
                    tvItem1.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 1;
                    chooseItem = tvItem1.getText().toString();
                } else if (chooseName.equals(getString(R.string.app_screener_skill_sort_arrangement))) {
                    llItem2.setSelected(true);
                    tvItem2.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 2;
                    chooseItem = tvItem2.getText().toString();
                } else if (!chooseName.equals("")) {
                    llItem3.setSelected(true);
                    tvItem3.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 3;
                    chooseItem = tvItem3.getText().toString();
                    isChoose = true;
                    llOption.setVisibility(View.VISIBLE);
                    // The string has the form that onViewClicked writes: parts joined by ",", each
                    // made of three tokens joined by " ". For example, "a > b,c < d" gives the
                    // rows (a, >, b) and (c, <, d).
                    if (chooseName.contains(",")) {
                        String[] split = chooseName.split(",");
                        for (int i = 0; i < split.length; i++) {
                            String[] split1 = split[i].split(" ");
                            priceList.add(new FinancialPriceInfo(split1[0], split1[1], split1[2]));
                        }
                    } else {
                        // A single condition without a comma, e.g. "a > b", gives one row.
                        String[] split1 = chooseName.split(" ");
                        priceList.add(new FinancialPriceInfo(split1[0], split1[1], split1[2]));
                    }
                }
                break;
            case 1:
                tvItem1.setText(getString(R.string.app_screener_skill_multiple_arrangement));
                tvItem2.setText(getString(R.string.app_screener_skill_sort_arrangement));
                tvItem3.setText(getString(R.string.app_screener_skill_customize_label));
                Global.isMA = false;
                if (chooseName.equals(getString(R.string.app_screener_skill_multiple_arrangement))) {
                    llItem1.setSelected(true);
                    tvItem1.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 1;
                    chooseItem = tvItem1.getText().toString();
                } else if (chooseName.equals(getString(R.string.app_screener_skill_sort_arrangement))) {
                    llItem2.setSelected(true);
                    tvItem2.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 2;
                    chooseItem = tvItem2.getText().toString();
                } else if (!chooseName.equals("")) {
                    llItem3.setSelected(true);
                    tvItem3.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 3;
                    chooseItem = tvItem3.getText().toString();
                    isChoose = true;
                    llOption.setVisibility(View.VISIBLE);
                    if (chooseName.contains(",")) {
                        String[] split = chooseName.split(",");
                        for (int i = 0; i < split.length; i++) {
                            String[] split1 = split[i].split(" ");
                            priceList.add(new FinancialPriceInfo(split1[0], split1[1], split1[2]));
                        }
                    } else {
                        String[] split1 = chooseName.split(" ");
                        priceList.add(new FinancialPriceInfo(split1[0], split1[1], split1[2]));
                    }
                }
                break;
            case 2:
            case 3:
                // Positions 2 and 3 reveal rows 4 to 6 and their separators, which stay hidden for
                // the other positions.
                line4.setVisibility(View.VISIBLE);
                line5.setVisibility(View.VISIBLE);
                llItem4.setVisibility(View.VISIBLE);
                llItem5.setVisibility(View.VISIBLE);
                llItem6.setVisibility(View.VISIBLE);
                // These labels are hard-coded, not resources. chooseName must equal one of them
                // exactly to be highlighted, and the highlighted row's text becomes chooseItem.
                tvItem1.setText("金叉");
                tvItem2.setText("死叉");
                tvItem3.setText("超买");
                tvItem4.setText("超卖");
                tvItem5.setText("顶背离");
                tvItem6.setText("底背离");
                if (chooseName.equals("金叉")) {
                    llItem1.setSelected(true);
                    tvItem1.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 1;
                    chooseItem = tvItem1.getText().toString();
                } else if (chooseName.equals("死叉")) {
                    llItem2.setSelected(true);
                    tvItem2.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 2;
                    chooseItem = tvItem2.getText().toString();
                } else if (chooseName.equals("超买")) {
                    llItem3.setSelected(true);
                    tvItem3.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 3;
                    chooseItem = tvItem3.getText().toString();
                } else if (chooseName.equals("超卖")) {
                    llItem4.setSelected(true);
                    tvItem4.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 4;
                    chooseItem = tvItem4.getText().toString();
                } else if (chooseName.equals("顶背离")) {
                    llItem5.setSelected(true);
                    tvItem5.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 5;
                    chooseItem = tvItem5.getText().toString();
                } else if (chooseName.equals("底背离")) {
                    llItem6.setSelected(true);
                    tvItem6.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 6;
                    chooseItem = tvItem6.getText().toString();
                }
                break;
            case 4:
                // Position 4 shows four rows. The two labels placed third and fourth here are
                // fifth and sixth for positions 2 and 3, so the same label yields a different
                // chooseItemPosition; for example, the label shown in row 3 here gives 3, but 5
                // under position 2.
                line4.setVisibility(View.VISIBLE);
                llItem4.setVisibility(View.VISIBLE);
                tvItem1.setText("金叉");
                tvItem2.setText("死叉");
                tvItem3.setText("顶背离");
                tvItem4.setText("底背离");

                if (chooseName.equals("金叉")) {
                    llItem1.setSelected(true);
                    tvItem1.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 1;
                    chooseItem = tvItem1.getText().toString();
                } else if (chooseName.equals("死叉")) {
                    llItem2.setSelected(true);
                    tvItem2.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 2;
                    chooseItem = tvItem2.getText().toString();
                } else if (chooseName.equals("顶背离")) {
                    llItem3.setSelected(true);
                    tvItem3.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 3;
                    chooseItem = tvItem3.getText().toString();
                } else if (chooseName.equals("底背离")) {
                    llItem4.setSelected(true);
                    tvItem4.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 4;
                    chooseItem = tvItem4.getText().toString();
                }
                break;
            case 5:
                // Position 5 has three fixed labels and no custom-condition editor.
                tvItem1.setText("突破下轨");
                tvItem2.setText("突破中轨");
                tvItem3.setText("突破上轨");

                if (chooseName.equals("突破下轨")) {
                    llItem1.setSelected(true);
                    tvItem1.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 1;
                    chooseItem = tvItem1.getText().toString();
                } else if (chooseName.equals("突破中轨")) {
                    llItem2.setSelected(true);
                    tvItem2.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 2;
                    chooseItem = tvItem2.getText().toString();
                } else if (chooseName.equals("突破上轨")) {
                    llItem3.setSelected(true);
                    tvItem3.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                    chooseItemPosition = 3;
                    chooseItem = tvItem3.getText().toString();
                }
                break;
        }
    }

    private void setAdapter() {
        // With no previous selection, the editor starts with one blank row. When chooseName is a
        // plain label, priceList stays empty, because only the custom branch of initData fills it.
        if (chooseName.equals("")){
            priceList.clear();
            priceList.add(new FinancialPriceInfo());
        }
        // Later code changes priceList and then calls notify methods on this adapter rather than
        // handing it a new list.
        screenerSetPriceAdapter = new ScreenerSetPriceAdapter(this, R.layout.item_set_financial, priceList);
        rvOptionContent.setLayoutManager(new LinearLayoutManager(this));
        rvOptionContent.setAdapter(screenerSetPriceAdapter);
    }

    private void viewListener() {
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most 10 condition rows. A new row starts as ("please select", "greater than",
                // "please select"), and confirm skips it until both sides are chosen. At 10 rows,
                // a toast is shown instead.
                if (priceList != null&&priceList.size()<10) {
                    priceList.add(new FinancialPriceInfo(getString(R.string.app_screener_skill_please_select),getString(R.string.app_screener_skill_greater_than),getString(R.string.app_screener_skill_please_select)));
                    if (screenerSetPriceAdapter != null) {
                        // The new row is the last one, e.g. with 3 rows before the add, index 3 is
                        // reported as inserted.
                        screenerSetPriceAdapter.notifyItemInserted(priceList.size() - 1);
                    }
                }else {
                    ToastUtil.showShort(getString(R.string.app_screener_skill_conditions_at_most));
                }
            }
        });
    }

    private void setViewsColor() {

    }

    /**
     * Receives the clicks wired in bindView and dispatches on the view id.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                // Leaves without calling setResult, so the caller gets Activity.RESULT_CANCELED
                // and no event is posted.
                finish();
                break;
            // Confirm. Only rows whose left and right value are chosen, neither empty nor the
            // "please select" an added row starts with, go into the result string. They are joined
            // as "left middle right" with "," between them, matching the format initData parses.
            // For example, rows (a, >, b) and (c, <, d) give "a > b,c < d".
            case R.id.tv_actionbar_right:
                StringBuilder mParamsa = new StringBuilder();
                String pleaseSelect = getString(R.string.app_screener_skill_please_select);
                for (int i = 0; i < priceList.size(); i++) {
                    if (!priceList.get(i).getLeftPrice().equals("") && !priceList.get(i).getRightPrice().equals("")
                            && !priceList.get(i).getLeftPrice().equals(pleaseSelect) && !priceList.get(i).getRightPrice().equals(pleaseSelect)) {
                        // The comma goes before each kept row but the first, so a skipped row
                        // leaves none behind.
                        if (mParamsa.length() > 0) {
                            mParamsa.append(",");
                        }
                        mParamsa.append(priceList.get(i).getLeftPrice());
                        mParamsa.append(" ");
                        mParamsa.append(priceList.get(i).getMiddlePrice());
                        mParamsa.append(" ");
                        mParamsa.append(priceList.get(i).getRightPrice());
                    }
                }

                // The event carries the whole priceList, including rows the loop above skipped,
                // and is posted in every mode, not only custom mode.
                EventBus.getDefault().post(new EventBusUtil.SetTypeInScreener(position, chooseItemPosition, priceList));
                Intent intent = new Intent();
                // Only in custom mode, and only when at least one row was complete, does the
                // joined string replace chooseItem. Otherwise chooseItem keeps the label text set
                // when the option was highlighted.
                if (isChoose) {
                    if (!mParamsa.toString().equals("")) {
                        chooseItem = mParamsa.toString();
                    }
                }
                intent.putExtra("chooseItem", chooseItem);
                intent.putExtra("position", position);

                // -1 is the value of Activity.RESULT_OK.
                this.setResult(-1, intent);
                finish();
                break;
            case R.id.ll_item_1:
                // Rows map to 0-based indices in setSelected, which stores them 1-based in
                // chooseItemPosition.
                setSelected(0);
                break;
            case R.id.ll_item_2:
                setSelected(1);
                break;
            case R.id.ll_item_3:
                setSelected(2);
                break;
            case R.id.ll_item_4:
                setSelected(3);
                break;
            case R.id.ll_item_5:
                setSelected(4);
                break;
            case R.id.ll_item_6:
                setSelected(5);
                break;
            case R.id.bt_reset:
                // Returns to the state of an empty chooseName: nothing chosen, custom mode off,
                // option panel hidden by reSetSelected, and one blank condition row.
                chooseItem = "";
                chooseItemPosition = -1;
                reSetSelected();
                isChoose = false;
                priceList.clear();
                priceList.add(new FinancialPriceInfo());
                if (screenerSetPriceAdapter != null){
                    screenerSetPriceAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_manage:
                // With no rows there is nothing to manage, so the click is ignored.
                if (priceList == null || priceList.isEmpty()) {
                    return;
                }
                Intent intent1 = new Intent(this, ScreenerFinancialManageActivity.class);
                // priceList is always the ArrayList created in initView, so the Serializable cast
                // holds. Request code 1 is what onActivityResult checks for the returned list.
                intent1.putExtra("list", (Serializable) priceList);
                startActivityForResult(intent1, 1);
                break;
        }
    }

    /**
     * Clears every highlight and hides the option panel. initData calls it before highlighting,
     * and setSelected calls it before each pick, so at most one row is highlighted at a time.
     */
    private void reSetSelected() {
        llItem1.setSelected(false);
        llItem2.setSelected(false);
        llItem3.setSelected(false);
        llItem4.setSelected(false);
        llItem5.setSelected(false);
        llItem6.setSelected(false);
        tvItem1.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvItem2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvItem3.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvItem4.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvItem5.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvItem6.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        llOption.setVisibility(View.GONE);
    }

    /**
     * Takes a 0-based row index and stores it 1-based in chooseItemPosition. For positions above
     * 1, the row's label becomes chooseItem. For positions 0 and 1, the third row turns on custom
     * mode and leaves chooseItem as it was.
     */
    private void setSelected(int num) {
        reSetSelected();
        // Custom mode is cleared first, so picking any row other than the custom one turns it off.
        isChoose = false;
        switch (num) {
            case 0:
                chooseItemPosition = 1;
                llItem1.setSelected(true);
                tvItem1.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                chooseItem = tvItem1.getText().toString();
                break;
            case 1:
                chooseItemPosition = 2;
                llItem2.setSelected(true);
                tvItem2.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                chooseItem = tvItem2.getText().toString();
                break;
            case 2:
                chooseItemPosition = 3;
                llItem3.setSelected(true);
                tvItem3.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                if (position > 1) {
                    chooseItem = tvItem3.getText().toString();
                } else {
                    isChoose = true;
                    llOption.setVisibility(View.VISIBLE);
                    // If the rows were emptied, e.g. by an empty result from the manage screen,
                    // one blank row is added so the editor is never shown empty.
                    if (priceList != null){
                        if (priceList.size()==0){
                            priceList.add(new FinancialPriceInfo());
                            if (screenerSetPriceAdapter!=null){
                                screenerSetPriceAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            case 3:
                chooseItemPosition = 4;
                llItem4.setSelected(true);
                tvItem4.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                // For positions 0 and 1 these rows stay hidden, so only the highlight and index
                // change, not chooseItem.
                if (position > 1) {
                    chooseItem = tvItem4.getText().toString();
                }
                break;
            case 4:
                chooseItemPosition = 5;
                llItem5.setSelected(true);
                tvItem5.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                if (position > 1) {
                    chooseItem = tvItem5.getText().toString();
                }
                break;
            case 5:
                chooseItemPosition = 6;
                llItem6.setSelected(true);
                tvItem6.setTextColor(ThemeChangeUtil.getColor("base_theme_color2", true));
                if (position > 1) {
                    chooseItem = tvItem6.getText().toString();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves priceList as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // The list is cleared and refilled in place, so it stays the same object that was
            // handed to the adapter.
            priceList.clear();
            List<FinancialPriceInfo> list = (List<FinancialPriceInfo>) data.getSerializableExtra("list");
            // A null or empty returned list leaves priceList empty; selecting the custom option
            // later adds a blank row again.
            if (list != null && !list.isEmpty()) {
                priceList.addAll(list);
            }
            if (screenerSetPriceAdapter != null) {
                screenerSetPriceAdapter.notifyDataSetChanged();
            }
        }

    }

    //bind控件适配
    private void bindView(AppCompatActivity activity) {
        // Looks up every view of the layout by id. The clickable ones are fetched twice, once into
        // typed fields and once into plain View fields used for listeners. This must run before
        // initView, which writes the title.
        rlActionbar = (RelativeLayout) activity.findViewById(R.id.rl_actionbar);
        ivActionbarLeft = (ImageView) activity.findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) activity.findViewById(R.id.tv_actionbar_title);
        tvActionbarRight = (TextView) activity.findViewById(R.id.tv_actionbar_right);
        nsvFinancial = (NestedScrollView) activity.findViewById(R.id.nsv_financial);
        llItem1 = (LinearLayout) activity.findViewById(R.id.ll_item_1);
        tvItem1 = (TextView) activity.findViewById(R.id.tv_item_1);
        line1 = activity.findViewById(R.id.line1);
        llItem2 = (LinearLayout) activity.findViewById(R.id.ll_item_2);
        tvItem2 = (TextView) activity.findViewById(R.id.tv_item_2);
        line2 = activity.findViewById(R.id.line2);
        llItem3 = (LinearLayout) activity.findViewById(R.id.ll_item_3);
        tvItem3 = (TextView) activity.findViewById(R.id.tv_item_3);
        line3 = activity.findViewById(R.id.line3);
        llItem4 = (LinearLayout) activity.findViewById(R.id.ll_item_4);
        tvItem4 = (TextView) activity.findViewById(R.id.tv_item_4);
        line4 = activity.findViewById(R.id.line4);
        llItem5 = (LinearLayout) activity.findViewById(R.id.ll_item_5);
        tvItem5 = (TextView) activity.findViewById(R.id.tv_item_5);
        line5 = activity.findViewById(R.id.line5);
        llItem6 = (LinearLayout) activity.findViewById(R.id.ll_item_6);
        tvItem6 = (TextView) activity.findViewById(R.id.tv_item_6);
        llOption = (LinearLayout) activity.findViewById(R.id.ll_option);
        rlOption = (RelativeLayout) activity.findViewById(R.id.rl_option);
        tvAlert = (TextView) activity.findViewById(R.id.tv_alert);
        tvManage = (TextView) activity.findViewById(R.id.tv_manage);
        llOptionTitle = (LinearLayout) activity.findViewById(R.id.ll_option_title);
        tvLeftTitle = (TextView) activity.findViewById(R.id.tv_left_title);
        tvMiddleTitle = (TextView) activity.findViewById(R.id.tv_middle_title);
        tvRightTitle = (TextView) activity.findViewById(R.id.tv_right_title);
        line6 = activity.findViewById(R.id.line6);
        rvOptionContent = (RecyclerView) activity.findViewById(R.id.rv_option_content);
        line7 = activity.findViewById(R.id.line7);
        llAdd = (LinearLayout) activity.findViewById(R.id.ll_add);
        tvAdd = (TextView) activity.findViewById(R.id.tv_add);
        line8 = activity.findViewById(R.id.line8);
        llReset = (LinearLayout) activity.findViewById(R.id.ll_reset);
        mIvActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        mTvActionbarRight = activity.findViewById(R.id.tv_actionbar_right);
        mLlItem1 = activity.findViewById(R.id.ll_item_1);
        mLlItem2 = activity.findViewById(R.id.ll_item_2);
        mLlItem3 = activity.findViewById(R.id.ll_item_3);
        mLlItem4 = activity.findViewById(R.id.ll_item_4);
        mLlItem5 = activity.findViewById(R.id.ll_item_5);
        mLlItem6 = activity.findViewById(R.id.ll_item_6);
        mBtReset = activity.findViewById(R.id.bt_reset);
        mTvManage = activity.findViewById(R.id.tv_manage);

        // Each listener forwards to onViewClicked, which switches on the view id; the add button
        // gets its own listener in viewListener instead.
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mTvActionbarRight.setOnClickListener(view -> onViewClicked(view));
        mLlItem1.setOnClickListener(view -> onViewClicked(view));
        mLlItem2.setOnClickListener(view -> onViewClicked(view));
        mLlItem3.setOnClickListener(view -> onViewClicked(view));
        mLlItem4.setOnClickListener(view -> onViewClicked(view));
        mLlItem5.setOnClickListener(view -> onViewClicked(view));
        mLlItem6.setOnClickListener(view -> onViewClicked(view));
        mBtReset.setOnClickListener(view -> onViewClicked(view));
        mTvManage.setOnClickListener(view -> onViewClicked(view));

    }
}
