/*
 * Maps one row of the ORMLite table "bourse" to a Java object, one row per board, keyed by a
 * blockId that the caller supplies. Boards form a tree through parentId and fullIdPath. Every
 * column is stored as text, including weight and the flag fields. getInstence lazily creates one
 * static instance and hands it to every caller. The implicit public constructor still lets code
 * create separate row objects.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bourse")
public class BourseBean {

    @DatabaseField(columnName = "blockId", id = true)
    private String blockId;//板块id
    @DatabaseField(columnName = "blockName")
    private String blockName;//板块名称
    @DatabaseField(columnName = "blockEnName")
    private String blockEnName;//板块英文名称
    @DatabaseField(columnName = "parentId")
    private String parentId;//上一级id
    @DatabaseField(columnName = "fullIdPath")
    private String fullIdPath;//从根节点到当前节点的id连成的path，以“.”连接
    @DatabaseField(columnName = "weight")
    private String weight;//权重
    @DatabaseField(columnName = "isTitle")
    private String isTitle;//是否是导航板块 0否，1是
    @DatabaseField(columnName = "type")
    private String type;//导航类别 01-期货；02-期权；03-股票；04-基金；05-私募；06-信托；07-债券；08-银行
    @DatabaseField(columnName = "titleIndex")
    private String titleIndex;//导航大板块自定义码
    @DatabaseField(columnName = "code")
    private String code;//板块代码
    /**
     * Shared by all callers of getInstence, so values one caller sets on it are seen by the next.
     */
    private static BourseBean filterBean;
    public static BourseBean getInstence(){
        if(filterBean == null){
            filterBean =new BourseBean();
        }
       return filterBean;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getBlockEnName() {
        return blockEnName;
    }

    public void setBlockEnName(String blockEnName) {
        this.blockEnName = blockEnName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getFullIdPath() {
        return fullIdPath;
    }

    public void setFullIdPath(String fullIdPath) {
        this.fullIdPath = fullIdPath;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(String isTitle) {
        this.isTitle = isTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitleIndex() {
        return titleIndex;
    }

    public void setTitleIndex(String titleIndex) {
        this.titleIndex = titleIndex;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
