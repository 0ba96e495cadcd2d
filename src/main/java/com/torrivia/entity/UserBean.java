/*
 * Serializable user account data: account, ids, name, app key, token, phone, companies, functions,
 * roles and positions, plus a verification flag, scene, sig and a first-login flag.
 */
package com.torrivia.entity;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {

    public String account;
    public String id;
    public String name;
    public String appKey;
    public String token;
    public String phone;
    public boolean needImgCode;
    public List<CompanyBean> companyList;
    public List<FunctionBean> functionList;//权限  （菜单/按钮）列表
    /**
     * roleList uses FunctionBean, the same element type as functionList.
     */
    public List<FunctionBean> roleList;//角色列表
    public List<PositionBean> positionList;//组织-岗位关系列表
    public String scene;
    public String sig; //滑块验证
    public int orgId;
    public boolean firstLoginFlag;
}
