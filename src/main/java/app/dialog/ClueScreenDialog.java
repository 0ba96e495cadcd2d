/*
 * Filter dialog for clues with four single-choice grids: channel, user, distribute option and clue
 * time. onCreate binds the views and click handlers, then loadScreenData fetches the option lists
 * over HTTP on the io scheduler. Back on the main thread it stores them in screenData and builds
 * one adapter per grid. Reset moves every grid back to position 0. Confirm maps each grid's
 * selected position to the id of the matching entry in screenData and passes the four ids to the
 * listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.ClueScreenBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.annotations.NonNull;

import rxhttp.wrapper.param.RxHttp;

//线索筛选弹窗
public class ClueScreenDialog extends Dialog {
    //筛选框取值
    public ClueScreenBean       screenData;
    //渠道列表
    public RecyclerView         channelList;
    public ScreenValueAdapter   channelAdapter;
    //派单给列表
    public RecyclerView         userList;
    public ScreenValueAdapter   userAdapter;
    //清洗分发
    public RecyclerView         distributeList;
    public ScreenValueAdapter   distributeAdapter;
    //线索时间
    public RecyclerView         timeList;
    public ScreenIdAdapter      timeAdapter;
    //重置按钮
    public TextView             resetView;
    //确定按钮
    public TextView             confirmView;
    //上下文
    public Context              context;
    //监听器
    public ClueScreenListener   listener;
    /**
     * Handle of the current or finished load, kept so onStop can cancel it and onStart can tell
     * whether a reload is needed.
     */
    private Disposable          loadDisposable;

    public ClueScreenDialog(Context context, ClueScreenListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    public interface ClueScreenListener {
        //确定回调
        void onConfirm(String channelId, String userId, String distributeId, String timeId);
    }

    /**
     * Does nothing until data has loaded. timeAdapter is the last adapter assigned in onNext, so a
     * non-null timeAdapter means all four adapters exist.
     */
    private void onResetClick(View view) {
        if (timeAdapter == null) {
            return;
        }
        // Each adapter's selection is set to the first entry, then the whole adapter is redrawn so
        // the highlight moves.
        channelAdapter.setSelectedPosition(0);
        channelAdapter.notifyDataSetChanged();
        userAdapter.setSelectedPosition(0);
        userAdapter.notifyDataSetChanged();
        distributeAdapter.setSelectedPosition(0);
        distributeAdapter.notifyDataSetChanged();
        timeAdapter.setSelectedPosition(0);
        timeAdapter.notifyDataSetChanged();
    }

    private void onConfirmClick(View view) {
        // Before data arrives there are no positions to map, so the click is ignored and the
        // dialog stays open.
        if (screenData == null || timeAdapter == null) {
            return;
        }
        if (listener != null) {
            // Positions index the same lists the adapters were built from; for example, channel
            // position 2 sends screenData.channel.get(2).id.
            listener.onConfirm(screenData.channel.get(channelAdapter.getSelectedPosition()).id
                    , screenData.user.get(userAdapter.getSelectedPosition()).id
                    , screenData.distribute.get(distributeAdapter.getSelectedPosition()).id
                    , screenData.clueTime.get(timeAdapter.getSelectedPosition()).id);
        }
        this.dismiss();
    }

    public final void applyWindowLayout() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_clue_screen);

        // The views must be found before listeners are attached and before the load callback
        // assigns adapters to the lists.
        bindViews();
        bindClickListeners();
        loadScreenData();
    }

    public final void bindViews() {
        channelList = findViewById(R.id.rv_channel);
        userList = findViewById(R.id.rv_user);
        distributeList = findViewById(R.id.rv_distribute);
        timeList = findViewById(R.id.rv_time);
        resetView = findViewById(R.id.btn_reset);
        confirmView = findViewById(R.id.btn_screen_confirm);
    }

    public final void bindClickListeners() {
        resetView.setOnClickListener(v -> onResetClick(v));
        confirmView.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads only when no data has arrived and the earlier subscription has been disposed,
        // which onStop does. A request still running, or one that already delivered data, is left
        // alone.
        if (screenData == null && loadDisposable != null && loadDisposable.isDisposed()) {
            loadScreenData();
        }
    }

    @Override
    protected void onStop() {
        // Cancels the request so its callback cannot touch the lists while the dialog is stopped.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onStop();
    }

    @Override
    public void show() {
        this.setCanceledOnTouchOutside(true);
        super.show();
        applyWindowLayout();
    }

    //加载筛选数据
    public final void loadScreenData() {
        RxHttp.get("/api/clue/v1/particleStore/dict")
                .asResponse(ClueScreenBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClueScreenBean>() {
                    @Override
                    public void onNext(@NonNull ClueScreenBean clueScreenBean) {
                        // Runs on the main thread because of observeOn, so the RecyclerViews can
                        // be given adapters directly.
                        screenData = clueScreenBean;

                        channelAdapter = new ScreenValueAdapter(context, clueScreenBean.channel);
                        channelList.setLayoutManager(new GridLayoutManager(context, 3));
                        channelList.setAdapter(channelAdapter);

                        userAdapter = new ScreenValueAdapter(context, clueScreenBean.user);
                        userList.setLayoutManager(new GridLayoutManager(context, 3));
                        userList.setAdapter(userAdapter);

                        distributeAdapter = new ScreenValueAdapter(context, clueScreenBean.distribute);
                        distributeList.setLayoutManager(new GridLayoutManager(context, 3));
                        distributeList.setAdapter(distributeAdapter);

                        timeAdapter = new ScreenIdAdapter(context, clueScreenBean.clueTime);
                        // The time grid uses five columns, while the other three grids use three.
                        timeList.setLayoutManager(new GridLayoutManager(context, 5));
                        timeList.setAdapter(timeAdapter);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Called before any data arrives, so loadDisposable is set as soon as the
                        // request starts.
                        loadDisposable = d;
                    }

                    // On error nothing is assigned, so screenData and the adapters stay null and
                    // reset and confirm keep ignoring clicks.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }
}
