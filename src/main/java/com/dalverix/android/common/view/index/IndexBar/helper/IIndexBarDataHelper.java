package com.dalverix.android.common.view.index.IndexBar.helper;

import com.dalverix.android.common.view.index.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * ArrayList<CityBean> datass = new ArrayList<>();
 * IIndexBarDataHelperImpl helper = new IIndexBarDataHelperImpl()
 * List<String> mIndexDatas;
 * helper.sortSourceDatas(datass)//数据源排序
 * .fillInexTag(datass)//填充indexTag并将特殊字符的indexTag统一为“#”
 * .getSortedIndexDatas(datass, mIndexDatas);//获取索引列表
 */

public interface IIndexBarDataHelper {

    //排序源数据
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas);

    //填充当前IndexTag字段，获取拼音的首字母
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas);

    //获取保留在索引数据
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> targets);

    //将非A-Z的null值设置为#，方便indexbar展示
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> indexDatas);
}
