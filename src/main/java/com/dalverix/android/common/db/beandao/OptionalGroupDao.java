/*
 * Keeps OptionalGroupBean rows in the app database through one ORMLite Dao, which the constructor
 * fetches from DatabaseHelper and every method then uses. Most reads filter on the current user id
 * from PreferenceManager, with "0" used when that id is empty, and sort by sortNo ascending. The
 * single-bean add gives each new group the next cGroupId and sortNo by reading the current maxima.
 * getListBean and getGroupListBean rely on that add to store a default group when the user has
 * none. Database errors are printed and turned into null, 0, -1 or false instead of being thrown.
 */
package com.dalverix.android.common.db.beandao;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.db.DatabaseHelper;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class OptionalGroupDao extends BaseDao {
    private Context context;
    private DatabaseHelper helper;
    /**
     * Shared by every method and set once in the constructor; if getDao throws there, the
     * exception is only printed.
     */
    private Dao<OptionalGroupBean, Integer> daoOpen;

    public OptionalGroupDao(Context context){
        // Keeps the application context rather than the passed one, so the DAO does not hold a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        try{
            helper = DatabaseHelper.getHelper(context.getApplicationContext());
            this.daoOpen = helper.getDao(OptionalGroupBean.class);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    public OptionalGroupDao(){
        // Falls back to the application instance from GlobalBaseApp as the context.
        this(GlobalBaseApp.getInstance());
    }

    /**
     * Inserts the beans exactly as given: unlike the single-bean add, no cGroupId, sortNo, date or
     * userId is filled in. callBatchTasks runs the inserts as one batch, and any exception is
     * printed and swallowed, so the caller gets no sign of failure.
     */
    public void add(final List<OptionalGroupBean> list){
        if(list == null || list.isEmpty()){
            return;
        }
        try {
            daoOpen.callBatchTasks(new Callable<Object>(){
                @Override
                public Object call() throws Exception {
                    daoOpen.create(list);
                    return null;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * createOrUpdate updates a bean whose id already has a row and inserts it otherwise; all beans
     * go through one callBatchTasks call.
     */
    public void addOrUpdate(final List<OptionalGroupBean> list){
        if(list == null || list.isEmpty()){
            return;
        }
        try {
            daoOpen.callBatchTasks(new Callable<Object>(){
                @Override
                public Object call() throws Exception {
                    for(int i=0;i<list.size();i++){
                        daoOpen.createOrUpdate(list.get(i));
                    }

                    return null;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Gives each new group the next values after the largest existing cGroupId and sortNo in the
     * whole table, whichever user owns them. Example: on an empty table both maxima come back as
     * -1, so the first group gets cGroupId 0 and sortNo 0; if the largest cGroupId is 4, the next
     * one gets 5.
     */
    public void add(OptionalGroupBean contractsBean){
        if(contractsBean == null){
            return;
        }
        try {
            contractsBean.setcGroupId(getMaxGroupId()+1);
            contractsBean.setSortNo(getMaxSortNo()+1);

            // Stamps the current time only when no date was set, so a date supplied by the caller
            // is kept.
            if(TextUtils.isEmpty(contractsBean.getUpdateDate())){
                contractsBean.setUpdateDate(""+ DateUtils.parseLongToDate(System
                        .currentTimeMillis()));
            }

            String userId = PreferenceManager.getInstance().getCurrentUserId();
            // Stores "0" when no user is signed in, the same fallback the read methods use, so
            // such groups can be found again.
            if(TextUtils.isEmpty(userId)){
                contractsBean.setUserId("0");
            }else {
                contractsBean.setUserId(userId);
            }
            daoOpen.createOrUpdate(contractsBean);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike add, keeps the bean's ids, sortNo and userId as given and only fills in a missing
     * updateDate.
     */
    public void addOrUpdate(OptionalGroupBean contractsBean){
        if(contractsBean == null){
            return;
        }
        try {
            if(TextUtils.isEmpty(contractsBean.getUpdateDate())){
                contractsBean.setUpdateDate(""+ DateUtils.parseLongToDate(System
                        .currentTimeMillis()));
            }

            daoOpen.createOrUpdate(contractsBean);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }


    /**
     * Sorts by cGroupId in descending order and reads the first row, giving the table-wide
     * maximum; returns -1 both for an empty table and on error.
     */
    public int getMaxGroupId(){
        try {
            OptionalGroupBean myChooseBean = daoOpen.queryBuilder().orderBy("cGroupId",false).queryForFirst();
            if(myChooseBean == null){
                LogUtils.i("myChooseBean为空。。。");
                return -1;
            }
            LogUtils.i("groupId:"+myChooseBean.getcGroupId());
            return myChooseBean.getcGroupId();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Same approach as getMaxGroupId, applied to sortNo.
     */
    public int getMaxSortNo(){
        try {
            OptionalGroupBean myChooseBean = daoOpen.queryBuilder().orderBy("sortNo",false).queryForFirst();
            if(myChooseBean == null){
                LogUtils.i("myChooseBean为空。。。");
                return -1;
            }
            LogUtils.i("groupId:"+myChooseBean.getSortNo());
            return myChooseBean.getSortNo();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * On success the returned list is never empty; it is null only when the query throws.
     */
    public List<OptionalGroupBean> getListBean(){

        try{
            String userId = PreferenceManager.getInstance().getCurrentUserId();
            if(TextUtils.isEmpty(userId)){
                userId = "0";
            }

            // Rows are ordered by defaultv first, so lower defaultv values come before the others,
            // and by sortNo within each defaultv value.
            List<OptionalGroupBean> list = daoOpen.queryBuilder().orderBy("defaultv",true).orderBy("sortNo",true).where().eq("userId", userId).query();

            if(list == null){
                list = new ArrayList<OptionalGroupBean>();
            }
            // store a default group for users that have none yet
            if(list.isEmpty()){
                OptionalGroupBean groupBean = new OptionalGroupBean();
                groupBean.setGroupName("自选");
                groupBean.setDefaultv(0);
                // add assigns the new group its cGroupId, sortNo, date and userId before it is
                // appended to the result.
                add(groupBean);
                list.add(groupBean);
            }

            return list;
        }catch (SQLException e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The varargs are matched against the show column; only rows of the current user whose show
     * value is among them are returned.
     */
    public List<OptionalGroupBean> getGroupListBean(Object... groupIds){

        try{
            String userId = PreferenceManager.getInstance().getCurrentUserId();
            if(TextUtils.isEmpty(userId)){
                userId = "0";
            }

            List<OptionalGroupBean> list = daoOpen.queryBuilder().orderBy("defaultv",true).orderBy("sortNo",true).where().eq("userId", userId)
                    .and().in("show",groupIds).query();

            if(list == null){
                list = new ArrayList<OptionalGroupBean>();
            }
            // Same as in getListBean: an empty result stores a default group and returns it.
            if(list.isEmpty()){
                OptionalGroupBean groupBean = new OptionalGroupBean();
                groupBean.setGroupName("自选");
                groupBean.setDefaultv(0);
                add(groupBean);
                list.add(groupBean);
            }

            return list;
        }catch (SQLException e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same filter as getGroupListBean, but sorted by sortNo only and with no default group stored,
     * so the result can be an empty list.
     */
    public List<OptionalGroupBean> getGroupListBeanNoDefaultv(Object... groupIds){

        try{
            String userId = PreferenceManager.getInstance().getCurrentUserId();
            if(TextUtils.isEmpty(userId)){
                userId = "0";
            }

            List<OptionalGroupBean> list = daoOpen.queryBuilder().orderBy("sortNo",true).where().eq("userId", userId)
                    .and().in("show",groupIds).query();

            return list;
        }catch (SQLException e){
            e.printStackTrace();
        }

        return null;
    }

    public OptionalGroupBean selectCBean(OptionalGroupBean groupBean){

        try{
            // Matches on the userId and cGroupId that the given bean carries; groupBean must not
            // be null.
            return daoOpen.queryBuilder().orderBy("sortNo",true).where().eq("userId", groupBean.getUserId()).and().eq("cGroupId",groupBean.getcGroupId()).queryForFirst();
        }catch (SQLException e){
            e.printStackTrace();
        }

        return null;
    }

    public OptionalGroupBean selectSBean(int userId, int sId){

        try{
            // Looks up by the sGroupId column rather than cGroupId, using the user id passed in
            // instead of the current user.
            return daoOpen.queryBuilder().orderBy("sortNo",true).where().eq("userId", userId).and().eq("sGroupId",sId).queryForFirst();
        }catch (SQLException e){
            e.printStackTrace();
        }

        return null;
    }

    public OptionalGroupBean getDefaultBean(){
        try{
            // Returns the lowest-sortNo group stored under user "0", meaning one created while no
            // user was signed in; in() with a single value acts as an equality test.
            return daoOpen.queryBuilder().orderBy("sortNo",true).where().in("userId", 0).queryForFirst();
        }catch (SQLException e){
            e.printStackTrace();
        }

        return null;
    }

    public OptionalGroupBean getUserIdBean(){
        try{
            String userId = PreferenceManager.getInstance().getCurrentUserId();
            if(TextUtils.isEmpty(userId)){
                userId = "0";
            }

            // Returns the current user's group with the lowest sortNo, or null if that user has
            // none.
            return daoOpen.queryBuilder().orderBy("sortNo",true).where().eq("userId", userId).queryForFirst();
        }catch (SQLException e){
            e.printStackTrace();
        }

        return null;
    }

    public OptionalGroupBean getSelectName(String groupName){
        try{
            String userId = PreferenceManager.getInstance().getCurrentUserId();
            if(TextUtils.isEmpty(userId)){
                userId = "0";
            }

            // Exact name match within the current user's groups; isExistName runs the same query
            // but returns only whether a row was found.
            return daoOpen.queryBuilder().orderBy("sortNo",true).where().in("userId", userId)
                    .and().eq("groupName",groupName).queryForFirst();
        }catch (SQLException e){
            e.printStackTrace();
        }

        return null;
    }

    public long getListNumber(){
        try{
            // Counts every row in the table, across all users.
            return daoOpen.queryBuilder().countOf();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return 0;
    }

    public long deleteById(int id){
        try{
            // Deletes by primary key and returns the number of rows removed, 0 on error.
            return daoOpen.deleteById(id);
        }catch (SQLException e){
            e.printStackTrace();
        }

        return 0;
    }
    /**
     * Deletes only the current user's groups, through getListBean, so an empty result first stores
     * a default group that this call then deletes.
     */
    public long deleteAll(){
        try{
            return daoOpen.delete(getListBean());
        }catch (SQLException e){
            e.printStackTrace();
        }

        return 0;
    }

    public long updateById(OptionalGroupBean bean){
        try{
            // Updates the row matching the bean's id and returns the number of rows changed.
            return daoOpen.update(bean);
        }catch (SQLException e){
            e.printStackTrace();
        }
        return 0;
    }

    public boolean isExistName(String groupName){
        try{
            String userId = PreferenceManager.getInstance().getCurrentUserId();
            if(TextUtils.isEmpty(userId)){
                userId = "0";
            }

            OptionalGroupBean groupBean = daoOpen.queryBuilder().orderBy("sortNo",true).where().eq("userId", userId)
                    .and().eq("groupName",groupName).queryForFirst();
            if(groupBean == null){
                return false;
            }else {
                return true;
            }
        }catch (SQLException e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns null when the ogId belongs to another user, as well as when it does not exist.
     */
    public OptionalGroupBean selectBean(int id){

        try{
            String userId = PreferenceManager.getInstance().getCurrentUserId();
            if(TextUtils.isEmpty(userId)){
                userId = "0";
            }

            return daoOpen.queryBuilder().orderBy("sortNo",true).where().eq("ogId", id).and().eq("userId",userId).queryForFirst();
        }catch (SQLException e){
            e.printStackTrace();
        }

        return null;
    }

    public List<OptionalGroupBean> selectBean(String contracts){
        try{
            String userId = PreferenceManager.getInstance().getCurrentUserId();
            if(TextUtils.isEmpty(userId)){
                userId = "0";
            }

            // Wraps the argument in % on both sides, so any group whose contracts text contains it
            // matches; % or _ inside the argument also act as wildcards.
            return daoOpen.queryBuilder().orderBy("sortNo",true).where().in("userId",userId).and().like("contracts","%"+contracts+"%").query();
        }catch (SQLException e){
            e.printStackTrace();
        }

        return null;
    }

}
