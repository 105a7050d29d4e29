/*
 * Describes the user record both as a Jackson-bound response object and as an ORMLite row in the
 * table "user", so every annotated field is at once a column and a JSON key. ORMLite names columns
 * after the Java fields by default, so renaming a field changes the stored column while
 * @JsonProperty keeps the JSON key fixed. type is a primitive int and reads 0 when absent, which
 * equals TYPE_STUDENT. integral is an Integer and stays null when absent.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.RequestableModel;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 用户信息的持久化处理
 *
 */
@DatabaseTable(tableName = "user")
public class User extends RequestableModel implements Serializable {

    private static final long serialVersionUID = 1L;

    //普通用户
    public static final int TYPE_STUDENT = 0;
    //教师用户
    public static final int TYPE_TEACHER = 1;
    //管理员用户
    public static final int TYPE_MANAGER = 2;

    /**
     * 用户id
     */
    @DatabaseField
    @JsonProperty("ID")
    public String id;

    /**
     * Sessionid
     */
    @DatabaseField
    @JsonProperty("sessionid")
    public String sessionid;

    /**
     * 真实姓名
     */
    @DatabaseField
    @JsonProperty("YHM")
    public String name;
    /**
     * 用户名
     */
    @DatabaseField
    @JsonProperty("userName")
    public String userName;
    /**
     * 头像
     */
    @DatabaseField
    @JsonProperty("YHTX")
    public String photoPath;
    /**
     * 性别
     */
    @DatabaseField
    @JsonProperty("sex")
    public String sex;


    /**
     * 所在城市
     */
    @DatabaseField
    @JsonProperty("city")
    public String city;
    /**
     * 所在区域
     */
    @DatabaseField
    @JsonProperty("district")
    public String district;
    /**
     * 所在省
     */
    @DatabaseField
    @JsonProperty("province")
    public String province;
    /**
     * 所在邮箱
     */
    @DatabaseField
    @JsonProperty("email")
    public String email;

    /**
     * qq
     */
    @DatabaseField
    @JsonProperty("qq")
    public String qq;

    /**
     * 用户类型，学生/老师
     */
    @DatabaseField
    @JsonProperty("type")
    public int type;
    /**
     * 学分
     */
    @DatabaseField
    @JsonProperty("integral")
    public Integer integral;
    /**
     * 详细住址
     */
    @DatabaseField
    @JsonProperty("address")
    public String address;

    /**
     * 注册时间
     */
    @DatabaseField
    @JsonProperty("regTime")
    public String regTime;
}
