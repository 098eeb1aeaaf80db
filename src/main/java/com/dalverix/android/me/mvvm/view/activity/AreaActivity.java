/*
 * Lists dialing areas for selection and returns the tapped entry's area string to the caller as
 * the "phone" extra with RESULT_OK. With an empty search, the list is rebuilt as the hot entries
 * tagged "热" followed by the full list, and the index bar and sticky-header decoration are shown.
 * Typing hides them and replaces the displayed rows with entries from the full list that
 * CityFilter accepts. The adapter, decoration and index bar all hold the same listAll, so it is
 * always cleared and refilled in place rather than reassigned.
 */
package com.dalverix.android.me.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.businessmodel.beans.AreaBean;
import com.dalverix.android.common.utils.SoftKeyboardUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.index.IndexBar.widget.IndexBar;
import com.dalverix.android.common.view.index.suspension.SuspensionDecoration;
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter;
import com.dalverix.android.me.R;
import com.dalverix.android.me.mvvm.view.adapter.AreaAdapter;
import com.dalverix.android.me.utils.CharacterParser;
import com.dalverix.android.me.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AreaActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvActionbarTitle;
    private ImageView ivActionbarLeft;
    private EditText etSearch;

    private RecyclerView rvCompany;
    private AreaAdapter adapter;

    /**
     * Full area list without the hot entries; it is the only source for search results, so hot
     * entries never appear as matches.
     */
    private List<AreaBean> list;
    /**
     * Displayed rows; the same instance is given to the adapter and the decoration.
     */
    private List<AreaBean> listAll;

    //索引栏
    private IndexBar indexBar;
    //显示拼音
    private TextView tvSideBarHint;
    //x、y轴悬停
    private SuspensionDecoration mDecoration;
    //过滤规则
    private CityFilter cityFilter;

    @Override
    protected int layoutId() {
        return R.layout.activity_area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, even though it has a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
    }

    private void initView() {
        cityFilter = new CityFilter();
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        ivActionbarLeft.setOnClickListener(this);
        ivActionbarLeft.setVisibility(View.VISIBLE);

        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        etSearch = (EditText) findViewById(R.id.et_search);
        rvCompany = (RecyclerView) findViewById(R.id.rv_company);

        indexBar = (IndexBar) findViewById(R.id.indexBar);
        tvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);

        tvActionbarTitle.setText(getString(R.string.area_title));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCompany.setLayoutManager(linearLayoutManager);
        rvCompany.setOnFlingListener(new RecyclerView.OnFlingListener() {

            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Closes the keyboard on a fling; returning false lets the fling scroll go ahead
                // as usual.
                SoftKeyboardUtils.closeKeybord(etSearch, getApplicationContext());
                return false;
            }
        });
        listAll = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new AreaAdapter(getApplicationContext(), listAll);
        rvCompany.setAdapter(adapter);

        mDecoration = new SuspensionDecoration(this, listAll);

        rvCompany.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //使用indexBar
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(linearLayoutManager);//设置RecyclerView的LayoutManager

        // A null query builds the initial hot-plus-full list.
        filter(null);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                AreaActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        filter(s.toString().trim());
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // position indexes listAll, the list the adapter shows, so the returned area
                // always matches the tapped row.
                intent.putExtra("phone", listAll.get(position).getArea());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void filter(String filterStr) {

        // Empty input rebuilds listAll from resources; for example, 3 hot and 200 regular entries
        // give 203 rows with the hot ones first. Non-empty input leaves listAll untouched here and
        // only hides the index UI, and setFilter then replaces the rows.
        if (StringUtils.isEmpty(filterStr)) {
            listAll.clear();
            list.clear();
            List<String> hotList = Arrays.asList(getResources().getStringArray(R.array.phones_hot));
            for (int i = 0; i < hotList.size(); i++) {
                AreaBean areaBean = (AreaBean) new AreaBean(hotList.get(i), true).setBaseIndexTag("热");
                listAll.add(areaBean);
            }
            List<String> areaList = Arrays.asList(getResources().getStringArray(R.array.phones));
            for (int i = 0; i < areaList.size(); i++) {
                AreaBean areaBean = new AreaBean(areaList.get(i));
                list.add(areaBean);
            }
            listAll.addAll(list);
            // The decoration is removed while search text is present and added back here once the
            // text is cleared.
            rvCompany.addItemDecoration(mDecoration);
            indexBar.setVisibility(View.VISIBLE);
        }else {
            rvCompany.removeItemDecoration(mDecoration);
            indexBar.setVisibility(View.GONE);
        }
        indexBar.setmSourceDatas(listAll).invalidate();
        mDecoration.setmDatas(listAll);
        setFilter(filterStr);

    }

    public void setFilter(String match) {
        List<AreaBean> areaBeans = new ArrayList<>();
        // An empty match keeps listAll as filter built it. Otherwise listAll is replaced by the
        // entries of list that CityFilter accepts; the temporary copy is needed because listAll is
        // cleared before it is refilled.
        if (TextUtils.isEmpty(match)) {
            areaBeans.clear();
            areaBeans.addAll(listAll);
        } else {
            List<AreaBean> filter = CollectionUtils.filter(list, cityFilter.setFilter(match));
            areaBeans.clear();
            areaBeans.addAll(filter);
        }
        listAll.clear();
        listAll.addAll(areaBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_actionbar_left) {
            finish();
        }
    }

    /**
     * A single instance is reused; setFilter stores the query and returns the same object so it
     * can be passed straight to CollectionUtils.filter.
     */
    static class CityFilter implements CollectionUtils.ListFilter<AreaBean> {
        protected String filter;
        CharacterParser characterParser = new CharacterParser();


        @Override
        public boolean filter(AreaBean t) {

            // An empty query accepts everything, and an entry with an empty target never matches.
            if (StringUtils.isEmpty(filter)) {
                return true;
            }
            if (StringUtils.isEmpty(t.getTarget())) {
                return false;
            }
            // Matches when the target contains the query anywhere, or when the string
            // CharacterParser.getSelling makes from it starts with the query; for example, the
            // query "86" accepts a target containing "86".
            return t.getTarget().contains(filter) || characterParser.getSelling(t.getTarget()).startsWith(filter);
        }

        public CityFilter setFilter(String filter) {
            this.filter = filter;
            return this;
        }
    }
}
