/*
 * Lets the user tick one or more people from a list and returns their uids. The customer list
 * passed in is given to CustomersDistributeAdapter for display. On confirm the same list is
 * scanned for entries whose isCheck flag is set. Confirming with nobody ticked shows a toast and
 * keeps the dialog open; otherwise the uids go to the listener and the dialog closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.torrivia.R;
import com.torrivia.entity.CustomersDistributeBean;
import com.torrivia.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

//通用分发Dialog，选择分发人员
//每个vo需有 isCheck      是否被选中
//      以及 uid          id
public class DistributeDialog extends Dialog {
    //分发人员列表
    public List<CustomersDistributeBean> customers;
    //取消
    public TextView                      cancelView;
    //确定
    public TextView                      confirmView;
    //列表
    public RecyclerView                  recyclerView;
    //适配器
    public CustomersDistributeAdapter    adapter;
    //上下文
    public Context                       context;
    //监听器
    public DistributeListener            listener;

    public DistributeDialog(Context context, List<CustomersDistributeBean> customers, DistributeListener listener) {
        super(context, R.style.DialogTheme);
        this.customers = customers;
        this.context = context;
        this.listener = listener;
    }

    public interface DistributeListener {
        void onDistribute(List<String> uids);
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onConfirmClick(View view) {
        // Uids keep the list's order; with three customers where only the second and third are
        // checked, the result is [second.uid, third.uid].
        List<String> uids = new ArrayList<>();
        for (CustomersDistributeBean c : customers) {
            if (c.isCheck) {
                uids.add(c.uid);
            }
        }
        // An empty selection stops here: the listener is not called, and the dialog stays open so
        // the user can pick someone.
        if (uids.size() == 0) {
            ToastUtils.showLong("请选择分发人员");
            return;
        }
        // Reached only with at least one uid, so the listener never receives an empty list.
        listener.onDistribute(uids);
        this.dismiss();
    }

    public final void applyWindowLayout() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Pins the dialog to the bottom edge, as in the bottom menu.
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_distribute);

        recyclerView = findViewById(R.id.rv_distribute_user);
        cancelView = findViewById(R.id.btn_distribute_cancel);
        confirmView = findViewById(R.id.btn_distribute_confirm);

        // The adapter receives the same list object that onConfirmClick later reads.
        adapter = new CustomersDistributeAdapter(context, customers);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        cancelView.setOnClickListener(v -> onCancelClick(v));
        confirmView.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public void show() {
        this.setCanceledOnTouchOutside(true);
        super.show();
        applyWindowLayout();
    }
}
