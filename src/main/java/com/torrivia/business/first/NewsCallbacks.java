/*
 * Loads and shows the message list. NewsListCallback stores each parsed page on the activity,
 * merges its items into activity.newsList by the page rule, redraws newsAdapter, and sets the
 * no-more-data flag and the empty-state layout. On a failed request it steps currentPage back.
 * Both refresh spinners are stopped when any request ends. NewsAdapter binds each message's
 * sender, time and text into one row.
 */
package com.torrivia.business.first;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.R;
import com.torrivia.entity.ListBean;
import com.torrivia.entity.NewsBean;

import java.util.List;

/** One page of messages: page 1 replaces the list, later pages are added below. */
class NewsListCallback extends StringCallback {
    private final NewsActivity activity;

    NewsListCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // Kept on the activity, so its code and data are read back from there.
        activity.newsResponse = JSON.parseObject(response.body(), new TypeReference<ListBean<List<NewsBean>>>() {});
        // A refused or data-less page changes neither the list nor the flags, but onFinish still
        // stops the spinners.
        if (activity.newsResponse.code != 200 || activity.newsResponse.data == null) return;
        // Page 1 is a fresh load, so the old items are removed before the new ones are added.
        if (activity.currentPage == 1) activity.newsList.clear();
        activity.newsList.addAll(activity.newsResponse.data);
        activity.newsAdapter.notifyDataSetChanged();
        // A page with fewer than 10 items is taken as the last. For example, 7 items switch
        // load-more off, while exactly 10 leave it on, so the next page may come back empty.
        activity.refreshLayout.setNoMoreData(activity.newsResponse.data.size() < 10);
        // Checked after merging, so the empty view shows only when no message is loaded at all.
        activity.noDataLayout.setVisibility(activity.newsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // Undoes the page step, so currentPage again names the last page that loaded. Page 1 is
        // never lowered.
        if (activity.currentPage > 1) activity.currentPage--;
    }

    @Override
    public void onFinish() {
        // Both are called, because the callback does not know whether a pull or a load-more
        // started the request.
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
    }
}

/** A message: sender, time and text. */
class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {
    private final Context context;
    private final List<NewsBean> news;

    NewsAdapter(Context context, List<NewsBean> news) {
        this.context = context;
        this.news = news;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NewsBean item = news.get(position);
        holder.sender.setText(item.senderName);
        holder.time.setText(item.createdTime);
        holder.content.setText(item.content);
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView sender, time, content;

        Holder(View view) {
            super(view);
            sender = view.findViewById(R.id.news_item_sender);
            time = view.findViewById(R.id.news_item_time);
            content = view.findViewById(R.id.news_item_content);
        }
    }
}
