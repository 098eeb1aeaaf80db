/*
 * Keeps the user's watch-list groups in step between a remote server and a local group table, and
 * keeps a comma-separated list of contract keys in the "merged_option" preference.
 * getGroupCommodityByUid rebuilds the local groups from the server's list. updateGroupCommodity
 * splits local groups into new ones with no server id, posted through addGroupCommodityList which
 * stores the returned ids, and existing ones, sent as one batch update. Every network method reads
 * the current token first and quietly returns when it is empty. Every merged-key helper does
 * nothing unless AccessConfig.isMergeOption is set, and each one reads the preference, edits a
 * list and writes it back.
 */
package com.dalverix.android.common.business.mychoose;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.businessmodel.http.entity.SynchGroupEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GroupCommodityBean;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.OptionalGroupDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.WordUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Has only static methods and no fields, so callers share state only through the local database
 * tables and the "merged_option" preference.
 */
public class OptionalHttpAll {



    //請求所有分組和自選中的商品
    public static void getGroupCommodityByUid(Context context, onRefreshListener listener) {
        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        final String token = PreferenceManager.getInstance().getCurrentToken();
        // An empty token returns before any request, so the listener gets neither onRefresh nor
        // onFail in that case.
        if (TextUtils.isEmpty(token)) return;
        httpAPI.getGroupCommodityByUid(BaseUrl.HTTP_HOST_LIVE + BaseUrl.GROUP_COMMODITY_BY_UID, "bearer " + token)
                .enqueue(new BaseCallback<BaseBean<List<GroupCommodityBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<GroupCommodityBean>> listBaseBean) {

                        // With merging on, fresh server data clears the cached merged key list.
                        if (AccessConfig.isMergeOption) {
                            SharePrefUtil.put(context, "merged_option", null);
                        }

                        List<GroupCommodityBean> data = listBaseBean.getData();
                        // Local groups are wiped before the rebuild, because the non-default
                        // groups below are inserted with add rather than addOrUpdate and would
                        // otherwise pile up on each refresh.
                        AccessDbManager.create(OptionalGroupDao.class).deleteAll();

                        // If the lookup finds no row for the fixed default group name, a new row
                        // with defaultv 0 is stored first, so the default group exists even when
                        // the server returns no such group.
                        OptionalGroupBean uploadGroup = AccessDbManager.create(OptionalGroupDao.class).getSelectName("\u81ea\u9009");
                        if (uploadGroup == null) {
                            uploadGroup = new OptionalGroupBean();
                            uploadGroup.setGroupName("\u81ea\u9009");
                            uploadGroup.setDefaultv(0);
                            AccessDbManager.create(OptionalGroupDao.class).add(uploadGroup);
                        }


                        // A server group whose name equals the fixed default name is merged into
                        // the default row, keeping defaultv 0. Every other group becomes a new row
                        // with defaultv 1 that carries the server id, sort order and update time.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getGroupName().equals("\u81ea\u9009")) {
                                uploadGroup.setDefaultv(0);
                                // The server's commodity string is passed through
                                // StringUtils.inflateRemoteIntoLocal before it is stored as the
                                // group's contracts.
                                uploadGroup.setContracts(StringUtils.inflateRemoteIntoLocal(data.get(i).getGroupCommodities()));
                                uploadGroup.setsGroupId(data.get(i).getGroupId());
                                AccessDbManager.create(OptionalGroupDao.class).addOrUpdate(uploadGroup);
                            } else {
                                OptionalGroupBean optionalGroupBean = new OptionalGroupBean();
                                optionalGroupBean.setUserId(String.valueOf(data.get(i).getUserId()));
                                optionalGroupBean.setGroupName(data.get(i).getGroupName());
                                optionalGroupBean.setsGroupId(data.get(i).getGroupId());
                                optionalGroupBean.setSortNo(data.get(i).getSort());
                                optionalGroupBean.setContracts(StringUtils.inflateRemoteIntoLocal(data.get(i).getGroupCommodities()));
                                optionalGroupBean.setUpdateDate(data.get(i).getUpdateTime());
                                optionalGroupBean.setDefaultv(1);

                                AccessDbManager.create(OptionalGroupDao.class).add(optionalGroupBean);
                            }
                        }


                        // The listener is optional; onRefresh fires only after every server group
                        // has been written locally.
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        if (listener != null) {
                            listener.onFail();
                        }
                    }
                });
    }

    /**
     * Merges a server group's commodities into a local group's contracts. If local is empty, the
     * converted remote string is used. If only local has data, local is run through the same
     * conversion. If both have data, they are joined, split on commas and deduplicated. For
     * example, local "A,B" and converted remote "B,C" give "A,B,B,C", which removeDuplicateItem
     * reduces to the distinct items A, B and C.
     */
    private static void getContract(GroupCommodityBean groupCommodityBean, OptionalGroupBean optionalGroupBean1) {
        if (TextUtils.isEmpty(optionalGroupBean1.getContracts())) {
            optionalGroupBean1.setContracts(StringUtils.inflateRemoteIntoLocal(groupCommodityBean.getGroupCommodities()));
        } else {

            //本地有數據、伺服器沒數據：轉換本地數據
            if (!TextUtils.isEmpty(optionalGroupBean1.getContracts()) && TextUtils.isEmpty(groupCommodityBean.getGroupCommodities())) {
                optionalGroupBean1.setContracts(StringUtils.inflateRemoteIntoLocal(optionalGroupBean1.getContracts()));

            } else {//都有

                String remote = StringUtils.inflateRemoteIntoLocal(groupCommodityBean.getGroupCommodities());


                String str = StringUtils.combineString(optionalGroupBean1.getContracts(), remote, ",");
                String[] split = str.split(",");
                List<String> stringList = StringUtils.removeDuplicateItem(split);

                String combineString = StringUtils.combineString(stringList, ",");

                optionalGroupBean1.setContracts(combineString);
            }
        }
    }

    //更新當前分組所有商品
    public static void updateGroupCommodity(final Context context, final List<OptionalGroupBean> optionalGroupBeans) {


        List<SynchGroupEntity> list_update = new ArrayList<>();


        List<SynchGroupEntity> list_add = new ArrayList<>();
        List<OptionalGroupBean> optionalGroupBeans_add = new ArrayList<>();


        for (int i = 0; i < optionalGroupBeans.size(); i++) {

            List<ContractInfo> myChooseContractInfoList = null;
            if (optionalGroupBeans.get(i).getContracts() != null) {
                // The group's contracts are split on commas and passed as varargs keys to the
                // MyChooseDao lookup; a null contracts string leaves the list null, which
                // formatData turns into " ".
                myChooseContractInfoList = AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList(null, null, (Object[]) optionalGroupBeans.get(i).getContracts().split(","));
            }


            // A group without a server id (0) gets an empty cuId and goes to the add list; every
            // other group goes to the update list.
            int sGroupId = optionalGroupBeans.get(i).getsGroupId();
            String cuId = sGroupId == 0 ? "" : sGroupId + "";
            if (TextUtils.isEmpty(cuId)) {
                // Example: sGroupId 0 gives cuId "" and the group goes to the add list, while 12
                // gives "12" and goes to the update list. list_add and optionalGroupBeans_add are
                // filled in the same order, so addGroupCommodityList can map the server's returned
                // ids back by index.
                list_add.add(new SynchGroupEntity(optionalGroupBeans.get(i).getGroupName(), formatData(myChooseContractInfoList), optionalGroupBeans.get(i).getsGroupId()));
                optionalGroupBeans_add.add(optionalGroupBeans.get(i));
            } else {
                list_update.add(new SynchGroupEntity(optionalGroupBeans.get(i).getGroupName(), formatData(myChooseContractInfoList), optionalGroupBeans.get(i).getsGroupId()));
            }
        }

        if (list_add.size() > 0) {
            // The add request is sent before this method's own token check; addGroupCommodityList
            // checks the token itself.
            addGroupCommodityList(context, list_add, optionalGroupBeans_add);
        }



        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        final String token = PreferenceManager.getInstance().getCurrentToken();
        if (TextUtils.isEmpty(token)) return;
        // The body is the update list's toString() text sent with a JSON media type, and it goes
        // out even when list_update is empty.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), list_update.toString());
        httpAPI.updateGroupCommodity(BaseUrl.HTTP_HOST_LIVE + BaseUrl.UPDATE_GROUP_COMMODITY_LIST, "bearer " + token, requestBody)
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onFail(String e) {

                    }


                });

    }

    //去重
    public static String formatData(List<ContractInfo> data) {

        if (data == null) return " ";
        if (data.size() == 0) return " ";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            stringBuilder.append(data.get(i).getExchangeNo());
            stringBuilder.append("#");
            stringBuilder.append(data.get(i).getContractNo());
            stringBuilder.append("#");


            stringBuilder.append(isFutureType(data.get(i)) ? "F" : "S");

            // The comma goes only between items, so the string has no trailing separator.
            if (i < data.size() - 1) {
                stringBuilder.append(",");
            }

        }
        if (StringUtils.isEmpty(stringBuilder.toString())) return " ";
        return StringUtils.removeDuplicateWhenUpload(stringBuilder.toString());


    }

    /**
     * 返回合約品種是否是期貨品種
     *
     * @return 是否期貨品種
     */
    private static boolean isFutureType(ContractInfo bean) {
        // Only types "01" and "00" count as futures and are tagged "F"; any other value, including
        // null, which TextUtils.equals accepts, falls through to "S".
        return TextUtils.equals(bean.getCommodityType(), "01")
                || TextUtils.equals(bean.getCommodityType(), "00");
    }

    //添加分組到伺服器
    public static void addGroupCommodityList(final Context context, final List<SynchGroupEntity> synchGroupEntity, final List<OptionalGroupBean> optionalGroupBean) {
        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        final String token = PreferenceManager.getInstance().getCurrentToken();
        if (TextUtils.isEmpty(token)) return;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), synchGroupEntity.toString());
        httpAPI.addGroupCommodityList(BaseUrl.HTTP_HOST_LIVE + BaseUrl.ADD_GROUP_COMMODITY_LIST, "bearer " + token, requestBody)
                .enqueue(new BaseCallback<BaseBean<Integer[]>>() {
                    @Override
                    public void onSuccess(BaseBean<Integer[]> s) {

                        LogUtils.e(s);
                        // Code 0 means success. Returned ids are assigned to the groups by
                        // position; if fewer ids come back than groups were sent, the rest keep id
                        // 0, and extra ids are ignored.
                        if (s.getCode() == 0) {
                            Integer[] data = s.getData();
                            for (int i = 0; i < optionalGroupBean.size(); i++) {
                                if (i < data.length) {
                                    optionalGroupBean.get(i).setsGroupId(data[i]);
                                }
                            }


                            // The whole list is saved, so every group is stored even if it
                            // received no new id.
                            AccessDbManager.create(OptionalGroupDao.class).addOrUpdate(optionalGroupBean);
                        }
                    }

                    @Override
                    public void onFail(String e) {

                    }


                });

    }

    //添加分組到伺服器
    public static void addGroupCommodity(final Context context, final SynchGroupEntity synchGroupEntity, final OptionalGroupBean optionalGroupBean) {
        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        final String token = PreferenceManager.getInstance().getCurrentToken();
        if (TextUtils.isEmpty(token)) return;
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), synchGroupEntity.toString());
        httpAPI.addGroupCommodity(BaseUrl.HTTP_HOST_LIVE + BaseUrl.ADD_GROUP_COMMODITY, "bearer " + token, requestBody)
                .enqueue(new BaseCallback<BaseBean<Integer>>() {
                    @Override
                    public void onSuccess(BaseBean<Integer> s) {
                        LogUtils.e(s);
                        if (s.getCode() == 0) {
                            optionalGroupBean.setsGroupId(s.getData());
                            AccessDbManager.create(OptionalGroupDao.class).addOrUpdate(optionalGroupBean);
                        }
                    }

                    @Override
                    public void onFail(String e) {

                    }


                });

    }


    //修改分組到伺服器
    public static void updateGroupCommodity(final Context context, final SynchGroupEntity synchGroupEntity) {
        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        final String token = PreferenceManager.getInstance().getCurrentToken();
        if (TextUtils.isEmpty(token)) return;
        // The user id must be a numeric string, because Integer.parseInt throws
        // NumberFormatException otherwise; an empty id returns before the request.
        final String userId = PreferenceManager.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(userId)) return;
        synchGroupEntity.setUserId(Integer.parseInt(userId));
        // An empty commodity string is sent as a single space, the same value formatData produces
        // for an empty list.
        if (TextUtils.isEmpty(synchGroupEntity.getGroupCommodities()))
            synchGroupEntity.setGroupCommodities(" ");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), synchGroupEntity.toString());
        httpAPI.updateGroupCommodity(BaseUrl.HTTP_HOST_LIVE + BaseUrl.UPDATE_GROUP_COMMODITY, "bearer " + token, requestBody)
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e(s);
                    }

                    @Override
                    public void onFail(String e) {

                    }


                });

    }


    //删除分組到伺服器
    public static void deleteGroupCommodity(final Context context, final String sGroupId) {

        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        final String token = PreferenceManager.getInstance().getCurrentToken();
        if (TextUtils.isEmpty(token)) return;
        // The server group id is passed as its own argument beside the URL; the response is only
        // logged, and local rows are not touched here.
        httpAPI.deleteGroupCommodity(BaseUrl.HTTP_HOST_LIVE + BaseUrl.DELETE_GROUP_COMMODITY_BY_UID_AND_GID, "bearer " + token, sGroupId)
                .enqueue(new BaseCallback<BaseBean<Integer>>() {
                    @Override
                    public void onSuccess(BaseBean<Integer> s) {

                        LogUtils.e(s);

                    }

                    @Override
                    public void onFail(String e) {

                    }


                });

    }


    /**
     * Takes the union of every local group's contracts and any cached keys, then stores the
     * deduplicated result. For example, groups "A,B" and "B,C" give distinct items A, B, C; with
     * cached "C,D" the joined "A,B,C,C,D" is reduced to A, B, C, D.
     */
    public static void mergeVipData() {

        if (!AccessConfig.isMergeOption) return;
        List<OptionalGroupBean> listBean = AccessDbManager.create(OptionalGroupDao.class).getListBean();
        if (listBean == null) return;
        if (listBean.isEmpty()) return;

        List<String> list = new ArrayList<String>();

        for (OptionalGroupBean bean : listBean) {//先合並某個分組
            // Groups with empty contracts are skipped, so no empty segment enters the joined
            // string.
            if (StringUtils.isNotEmpty(bean.getContracts())) {
                list.add(bean.getContracts());
            }
        }

        //數據去重
        String mergeString = StringUtils.combineString(list, ",");
        String[] split = mergeString.split(",");
        List<String> strings = StringUtils.removeDuplicateItem(split);
        String combineString = StringUtils.combineString(strings, ",");

        //先看是否有緩存的數據
        String mergeOptionSrc = SharePrefUtil.get(GlobalBaseApp.getInstance(), "merged_option");
        // With no cached value, the deduplicated local union is stored as is.
        if (StringUtils.isNotEmpty(mergeOptionSrc)) {//有緩存數據  在合並一次
            String mergeStringDst = StringUtils.combineString(combineString, mergeOptionSrc, ",");


            String[] split_split = mergeStringDst.split(",");
            List<String> strings_strings = StringUtils.removeDuplicateItem(split_split);


            String combineString_last = StringUtils.combineString(strings_strings, ",");

            SharePrefUtil.put(GlobalBaseApp.getInstance(), "merged_option", combineString_last);


        } else {
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "merged_option", combineString);

        }


    }


    public static void deleteMergedVipData(ContractInfo contractInfo) {


        if (!AccessConfig.isMergeOption) return;

        String mergeOptionSrc = SharePrefUtil.get(GlobalBaseApp.getInstance(), "merged_option");


        if (StringUtils.isEmpty(mergeOptionSrc)) return;

        // The key comes from the two-argument combineString of exchange and contract number, and
        // every single-contract helper below uses this same form.
        String mergeOtpionDstKey = StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo());
        // With several stored keys, list.remove drops only the first matching entry. With one
        // stored key, the preference is cleared to "" only on an exact match.
        if (mergeOptionSrc.contains(",")) {

            String[] split = mergeOptionSrc.split(",");
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(split));

            if (list.contains(mergeOtpionDstKey)) {
                list.remove(mergeOtpionDstKey);
            }
            String combineString = StringUtils.combineString(list, ",");
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "merged_option", combineString);

        } else {

            if (TextUtils.equals(mergeOptionSrc, mergeOtpionDstKey)) {
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "merged_option", "");
            }
        }

    }


    /**
     * Adds one contract key. An empty preference becomes the key alone. A multi-key list gets the
     * key appended only if it is absent. A single stored key is joined with the new one by a comma
     * unless the two are equal.
     */
    public static void addMergedVipData(ContractInfo contractInfo) {

        if (!AccessConfig.isMergeOption) return;
        String mergeOptionSrc = SharePrefUtil.get(GlobalBaseApp.getInstance(), "merged_option");

        String mergeOtpionDstKey = StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo());

        if (StringUtils.isEmpty(mergeOptionSrc)) {
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "merged_option", mergeOtpionDstKey);
            return;
        }


        if (mergeOptionSrc.contains(",")) {
            String[] split = mergeOptionSrc.split(",");
            List<String> list = new ArrayList<>();

            list.addAll(Arrays.asList(split));

            if (!list.contains(mergeOtpionDstKey)) {
                list.add(mergeOtpionDstKey);
            }
            String combineString = StringUtils.combineString(list, ",");
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "merged_option", combineString);

        } else {//不包含
            if (!TextUtils.equals(mergeOptionSrc, mergeOtpionDstKey)) {
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "merged_option", StringUtils.combineString(mergeOptionSrc, mergeOtpionDstKey, ","));
            }


        }

    }

    /**
     * Removes a batch of keys, skipping null or empty inputs; each input removes at most one
     * matching stored entry, and the list is always written back, even when unchanged.
     */
    public static void deleteVipMergedKeys(List<String> stringList) {


        if (!AccessConfig.isMergeOption) return;
        String vipDataNoLogin = SharePrefUtil.get(GlobalBaseApp.getInstance(), "merged_option");

        if (StringUtils.isEmpty(vipDataNoLogin)) return;


        List<String> list = new ArrayList<>();


        if (vipDataNoLogin.contains(",")) {
            list.addAll(Arrays.asList(vipDataNoLogin.split(",")));
        } else {

            list.add(vipDataNoLogin);
        }


        for (String str : stringList) {
            if (StringUtils.isNotEmpty(str)) {

                if (list.contains(str)) {
                    list.remove(str);
                }
            }

        }

        String combineString = StringUtils.combineString(list, ",");

        SharePrefUtil.put(GlobalBaseApp.getInstance(), "merged_option", combineString);


    }

    /**
     * Adds a batch of keys without duplicating ones already stored, skipping empty inputs.
     */
    public static void addVipMergedKeys(List<String> stringList) {


        if (!AccessConfig.isMergeOption) return;
        String vipDataNoLogin = SharePrefUtil.get(GlobalBaseApp.getInstance(), "merged_option");


        if (StringUtils.isEmpty(vipDataNoLogin)) {
            // When nothing is stored yet, the input list is joined and stored as given, without
            // the empty-string or duplicate filtering used in the loop below.
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "merged_option", StringUtils.combineString(stringList, ","));
            return;
        }

        List<String> list = new ArrayList<>();

        if (vipDataNoLogin.contains(",")) {
            list.addAll(Arrays.asList(vipDataNoLogin.split(",")));
        } else {
            list.add(vipDataNoLogin);
        }


        for (String str : stringList) {
            if (StringUtils.isNotEmpty(str)) {

                if (!list.contains(str)) {
                    list.add(str);
                }
            }

        }

        String combineString = StringUtils.combineString(list, ",");


        SharePrefUtil.put(GlobalBaseApp.getInstance(), "merged_option", combineString);


    }


    //本地缓存存在key
    public static boolean judgeIsLocalVipDataHasContract(ContractInfo contractInfo) {
        if (!AccessConfig.isMergeOption)
            return false;
        String mergeOptionSrc = SharePrefUtil.get(GlobalBaseApp.getInstance(), "merged_option");

        if (StringUtils.isEmpty(mergeOptionSrc)) return false;

        String mergeOtpionDstKey = StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo());
        // The key is matched as a substring of the whole stored text rather than against the split
        // items.
        return mergeOptionSrc.contains(mergeOtpionDstKey);
    }

    /**
     * Overwrites the stored keys with str verbatim, but only when merging is on and
     * WordUtils.isAppToken returns false.
     */
    public static void resetVipData(String str) {
        if (!AccessConfig.isMergeOption) return;

        if (WordUtils.isAppToken(GlobalBaseApp.getInstance())) return;

        SharePrefUtil.put(GlobalBaseApp.getInstance(), "merged_option", str);


    }


    /**
     * Completion callback for getGroupCommodityByUid: onRefresh fires after the local groups are
     * rebuilt, and onFail fires when the request fails.
     */
    public interface onRefreshListener {
        void onRefresh();

        void onFail();
    }
}
