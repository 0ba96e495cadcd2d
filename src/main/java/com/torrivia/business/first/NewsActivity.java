package com.torrivia.business.first;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.NewsBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list loaded 10 per page. currentPage starts at 1 and picks the page that loadNews
 * requests.
 */
public class NewsActivity extends BaseAppCompatActivity implements
        com.scwang.smartrefresh.layout.f.d,
        com.scwang.smartrefresh.layout.f.b_2 {
    LinearLayout noDataLayout;
    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    NewsAdapter newsAdapter;

    List<NewsBean> newsList = new ArrayList<>();
    ListBean<List<NewsBean>> newsResponse;

    int currentPage = 1;

    private void setRefreshListeners() {
        // Each cast picks one overload. The activity matches both listener interface types, so an
        // uncast call would be ambiguous.
        refreshLayout.a((com.scwang.smartrefresh.layout.f.d) this);
        refreshLayout.a((com.scwang.smartrefresh.layout.f.b_2) this);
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
        bindViews();
        setRefreshListeners();
        initRecyclerView();
        loadNews();
    }

    // 加载下一页
    @Override
    public void b(com.scwang.smartrefresh.layout.a.i layout) {
        // loadNews reads currentPage, so the page number must change before the call.
        currentPage++;
        loadNews();
    }

    @Override
    public void initToolbar(Toolbar toolbar, android.support.v7.app.a_2 actionBar) {
        toolbar.setTitle("消息中心");
        initToolbarNavigation();
    }

    // 下拉刷新，从第一页重新加载
    @Override
    public void a(com.scwang.smartrefresh.layout.a.i layout) {
        // Reset to 1 so that the next request starts again from the first page.
        currentPage = 1;
        loadNews();
    }
}
