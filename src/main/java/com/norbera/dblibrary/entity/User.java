package com.norbera.dblibrary.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

@Entity(indexes = {@Index(value = "userId", unique = true)})
public class User {

    @Id(autoincrement = true)
    private Long id;

    @Property(nameInDb = "userId")
    String userId;//用户ID

    @Property(nameInDb = "userType")
    int userType;//用户类型 1主用户

    @Property(nameInDb = "userNickName")
    String userNickName;//昵称

    @Property(nameInDb = "userBirthday")
    String userBirthday;//生日 yyyy-MM-dd

    @Property(nameInDb = "userHeight")
    int userHeight;//身高(cm)

    @Property(nameInDb = "userGrander")
    int userGrander;//性别 0女 1男

    @Property(nameInDb = "userHead")
    String userHead;//头像路径

    @Generated
    public User(Long id, String userId, int userType, String userNickName, String userBirthday, int userHeight, int userGrander, String userHead) {
        this.id = id;
        this.userId = userId;
        this.userType = userType;
        this.userNickName = userNickName;
        this.userBirthday = userBirthday;
        this.userHeight = userHeight;
        this.userGrander = userGrander;
        this.userHead = userHead;
    }

    @Generated
    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserNickName() {
        return this.userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserBirthday() {
        return this.userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public int getUserHeight() {
        return this.userHeight;
    }

    public void setUserHeight(int userHeight) {
        this.userHeight = userHeight;
    }

    public int getUserGrander() {
        return this.userGrander;
    }

    public void setUserGrander(int userGrander) {
        this.userGrander = userGrander;
    }

    public String getUserHead() {
        return this.userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }
}
