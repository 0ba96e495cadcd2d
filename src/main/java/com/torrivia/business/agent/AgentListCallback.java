package com.torrivia.business.agent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.AgentListBean;
import com.torrivia.entity.ListBean;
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
        act.agentPage = JSON.parseObject(response.body(), new TypeReference<ListBean<List<AgentListBean>>>() {
        });
        if (act.agentPage.code == 200) {
            if (act.pageNumValue == 1) {
                act.agents.clear();
            }
            act.agents.addAll(act.agentPage.data);
            act.agentAdapter.notifyDataSetChanged();
            act.refreshLayout.setEnableLoadMore(act.agentPage.data.size() == 10);
        } else {
            ToastUtils.showShort(JSON.parseObject(response.body()).getString("message"));
        }
        act.refreshLayout.finishRefresh();
        act.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Response<String> response) {
        act.refreshLayout.finishRefresh();
        act.refreshLayout.finishLoadMore();
    }
}
