/*
 * Shows the message list in pages of 10 with pull-to-refresh and load-more. currentPage holds the
 * page to request: onCreate loads page 1, onLoadMore advances it by one before loading, and
 * onRefresh resets it to 1. Each loadNews call sends the current page and passes the response to
 * NewsListCallback, which is handed this activity.
 */
package com.torrivia.business.first;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.widget.LinearLayout;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.NewsBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseAppCompatActivity implements
        com.scwang.smart.refresh.layout.listener.OnRefreshListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    LinearLayout noDataLayout;
    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    NewsAdapter newsAdapter;

    List<NewsBean> newsList = new ArrayList<>();
    ListBean<List<NewsBean>> newsResponse;

    /**
     * A 1-based page index, sent as the "current" parameter.
     */
    int currentPage = 1;

    private void setRefreshListeners() {
        // The casts select the two listener interfaces this activity implements.
        refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        newsAdapter = new NewsAdapter(mContext, newsList);
        recyclerView.setAdapter(newsAdapter);
    }

    private void bindViews() {
        noDataLayout = findViewById(R.id.news_no_data);
        refreshLayout = findViewById(R.id.news_refreshlayout);
        recyclerView = findViewById(R.id.news_recyclerview);
    }

    /**
     * 获取新闻列表
     */
    private void loadNews() {
        GetRequest<String> request = OkGo.<String>get("https://api.example/api/trade/message")
                .params("current", currentPage)
                .params("size", 10);
        request.execute(new NewsListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Views are bound after setContentView provides the layout, and the listeners and adapter
        // are set up before the first request is sent.
        bindViews();
        setRefreshListeners();
        initRecyclerView();
        loadNews();
    }

    // 加载下一页
    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        // Example: after the first page, pulling up sends current=2 with size 10.
        currentPage++;
        loadNews();
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        toolbar.setTitle("消息中心");
        initToolbarNavigation();
    }

    // 下拉刷新，从第一页重新加载
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        // Resetting to 1 makes the next request fetch the first page again.
        currentPage = 1;
        loadNews();
    }
}
