/*
 * Lists the roles a user can switch to and sends the switch request for the tapped one. onCreate
 * takes the UserBean from the "userBean" extra, flattens its positions and companies into
 * roleList, and hands that same list to RoleAdapter. The adapter reports a tapped index through
 * onItemClick, which indexes roleList and builds a ChangeRoleTBean. That bean goes out as a JSON
 * PUT, with the reply handled by SwitchRoleCallback.
 */
package com.torrivia.business.my;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.ChangeRoleTBean;
import com.torrivia.entity.CompanyBean;
import com.torrivia.entity.PositionBean;
import com.torrivia.entity.RoleBean;
import com.torrivia.entity.UserBean;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改角色
 */
public class ChangeRoleActivity extends BaseAppCompatActivity implements RoleAdapter.OnRoleClickListener {

    /**
     * Shared by reference with roleAdapter, and onItemClick indexes it directly, so adapter rows
     * and this list must stay in the same order.
     */
    List<RoleBean> roleList = new ArrayList<>();
    private RecyclerView roleRecycler;
    private UserBean user;
    RoleAdapter roleAdapter;

    //region 1.构建数据
    private void buildRoleList() {
        // Positions are added first, then companies, so positions get the lower indices. A
        // position entry puts its label in companyShortName (orgName "A" and positionName "B" give
        // "A-B") and never sets companyName, which switchRole relies on to tell the two kinds
        // apart.
        if (user.positionList != null && user.positionList.size() != 0) {
            for (PositionBean p : user.positionList) {
                RoleBean bean = new RoleBean();
                bean.id = p.id;
                bean.companyShortName = p.orgName + "-" + p.positionName;
                bean.currentFlag = p.currentFlag;
                roleList.add(bean);
            }
        }
        if (user.companyList != null && user.companyList.size() != 0) {
            for (CompanyBean c : user.companyList) {
                // Companies whose companyTypeId is 0 are left out of the list.
                if (c.companyTypeId == 0) {
                    continue;
                }
                RoleBean bean = new RoleBean();
                bean.id = c.id;
                bean.companyName = c.companyName;
                bean.companyShortName = c.companyShortName;
                bean.companyTypeId = c.companyTypeId;
                bean.currentFlag = c.currentFlag;
                roleList.add(bean);
            }
        }
    }
    //endregion

    //region 2.初始化展示
    private void initRecycler() {
        roleRecycler.setLayoutManager(new LinearLayoutManager(context));
        roleAdapter = new RoleAdapter(context, roleList, this);
        roleRecycler.setAdapter(roleAdapter);
    }
    //endregion

    //region 3.初始化控件
    private void initViews() {
        roleRecycler = (RecyclerView) findViewById(R.id.change_role_recycler);
    }
    //endregion

    //region 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_role);

        // buildRoleList dereferences user straight away, so this extra must be present; MyFragment
        // starts this screen only when its user is non-null.
        user = (UserBean) getIntent().getSerializableExtra("userBean");

        initViews();
        buildRoleList();
        initRecycler();
    }
    //endregion

    //region 实现父类的抽象方法
    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        toolbar.setTitle("切换角色");
    }
    //endregion

    //region 实现列表点击接口
    @Override
    public void onItemClick(int position) {
        RoleBean roleBean = roleList.get(position);
        switchRole(roleBean);
    }
    //endregion

    //region 4.切换角色
    private void switchRole(RoleBean roleBean) {
        ChangeRoleTBean changeRoleBean = new ChangeRoleTBean();
        // Same product line value that MyFragment sends as productLineId when it loads the user
        // context.
        changeRoleBean.productLineId = "6";
        // A non-empty companyName marks a company entry, which sends companyId and companyTypeId
        // as a string (3 becomes "3"). Otherwise only positionId is set. A company whose
        // companyName is empty would also take the position branch.
        if (!TextUtils.isEmpty(roleBean.companyName)) {
            changeRoleBean.companyId = roleBean.id;
            changeRoleBean.companyTypeId = roleBean.companyTypeId + "";
        } else {
            changeRoleBean.positionId = roleBean.id;
        }
        try {
            // fastjson serialises the bean to a string and org.json parses it again, because
            // upJson takes a JSONObject. A JSONException is raised only if that string fails to
            // parse, and then no request is sent.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(changeRoleBean));
            OkGo.<String>put("https://m.dealer.example/api/authority/accounts/switch/position-company")
                    .upJson(jsonObject).execute(new SwitchRoleCallback(this, roleBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //endregion


}
