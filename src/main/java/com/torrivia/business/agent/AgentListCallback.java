/*
 * Handles one page of the broker list. With code 200 the page is merged into act.agents, the
 * adapter is told, and loading more is enabled only after a full page. Refresh and load-more
 * spinners are stopped in both outcomes. On a network error the page counter is stepped back.
 */
package com.torrivia.business.agent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.AgentListBean;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/** A page of brokers: page 1 replaces the list, later pages are appended; a full page lets more load. */
final class AgentListCallback extends StringCallback {
    private final AgentListActivity act;

    AgentListCallback(AgentListActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject json = JSON.parseObject(response.body());
        if (json.getIntValue("code") == 200) {
            List<AgentListBean> page = json.getJSONArray("data").toJavaList(AgentListBean.class);
            // Page 1 means a refresh, so the old list is dropped before the new rows are added.
            if (act.pageNumValue == 1) {
                act.agents.clear();
            }
            act.agents.addAll(page);
            act.agentAdapter.notifyDataSetChanged();
            // A page of exactly 10 is taken to mean more may follow. For example, 10 rows keeps
            // load-more on, while 7 rows turns it off.
            act.refreshLayout.setEnableLoadMore(page.size() == 10);
        } else {
            ToastUtils.showShort(json.getString("message"));
        }
        // Both are finished because this one callback serves both the pull-to-refresh and the
        // load-more paths.
        act.refreshLayout.finishRefresh();
        act.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Response<String> response) {
        // Steps the page back so the failed page is asked for again next time; page 1 is never
        // lowered below 1.
        if (act.pageNumValue > 1) {
            act.pageNumValue--;
        }
        act.refreshLayout.finishRefresh();
        act.refreshLayout.finishLoadMore();
    }
}
