/*
 * Shows a full-width sheet pinned to the bottom of the screen that lists menu items in a
 * RecyclerView, with an optional title and a cancel button. onCreate inflates the layout and
 * builds a BottomMenuAdapter with this dialog as its click callback. It then shows or hides the
 * title row depending on whether a title was given. A row click goes from the adapter into
 * onItemClick, which forwards the position to the caller's listener and closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.BottomMenuDataBean;
import com.torrivia.utils.MyLinearLayoutManager;

import java.util.List;

public class BottomMenuDialog extends Dialog implements BottomMenuAdapter.OnMenuItemClickListener {
    public TextView  titleView;
    public View      dividerView;
    public RecyclerView recyclerView;
    public Button    cancelButton;

    public BottomMenuAdapter adapter;

    public List<BottomMenuDataBean> items;
    public Context                  context;
    public String                   title;  //可选传参
    public BottomMenuListener       listener;

    /**
     * Constructor without a title: title stays null, so onCreate hides both the title text and its
     * divider.
     */
    public BottomMenuDialog(Context context, List<BottomMenuDataBean> items, BottomMenuListener listener) {
        super(context, R.style.DialogTheme);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public BottomMenuDialog(Context context, String title, List<BottomMenuDataBean> items, BottomMenuListener listener) {
        super(context, R.style.DialogTheme);
        this.title = title;
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public interface BottomMenuListener {
        void onItemSelected(int position);
    }

    @Override
    public void onItemClick(int position) {
        listener.onItemSelected(position);
        this.dismiss();
    }

    /**
     * Stretches the window to full screen width, wraps it to content height and pins it to the
     * bottom edge. Nothing changes when the window or its attributes are null.
     */
    public final void applyWindowLayout() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_bottom_menu);

        titleView = findViewById(R.id.tv_menu_title);
        dividerView = findViewById(R.id.v_divider);
        recyclerView = findViewById(R.id.rv_menu);
        cancelButton = findViewById(R.id.btn_menu_cancel);

        // The boolean tells the adapter whether a title is shown, and an empty title counts the
        // same as a null one.
        adapter = new BottomMenuAdapter(context, !TextUtils.isEmpty(title), items, this);

        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomMenuDialog.this.dismiss();
            }
        });

        // Title and divider are toggled together so that a menu without a title shows no separator
        // line.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    @Override
    public void show() {
        this.setCanceledOnTouchOutside(true);
        super.show();
        // Runs after super.show() so the bottom layout is applied to the window once it is on
        // screen.
        applyWindowLayout();
    }
}
