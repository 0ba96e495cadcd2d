/*
 * Alert-style dialog with a required title, an optional subtitle, and confirm and cancel buttons
 * whose labels can be overridden. The constructors only store values, and onCreate applies them to
 * the views. When a label is null or empty, the layout's own text is kept. Confirm calls the
 * listener if one is set and then closes, while cancel only closes. The mustConfirm flag hides
 * cancel in onCreate and, in show(), stops an outside touch from dismissing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrivia.R;

//标题 AlertDialog
public class MessageDialog extends Dialog {
    //标题
    public TextView         titleView;
    //副标题
    public TextView         subtitleView;
    //取消按钮
    public TextView         cancelView;
    //确定按钮
    public TextView         confirmView;

    //确定按钮文字
    public String           confirmText;
    //取消按钮文字
    public String           cancelText;
    //标题
    public String           title;        //必需
    //副标题
    public String           subtitle;
    //是否必须要回调值，true则取消按钮不显示，点击外部不可取消对话框
    public boolean          mustConfirm;
    //上下文
    public Context          context;
    //监听器
    public MessageListener  listener;

    /**
     * Title-only form: subtitle and both button labels stay null, and mustConfirm stays false.
     */
    public MessageDialog(Context context, String title, MessageListener listener) {
        super(context, R.style.DialogTheme);
        this.title = title;
        this.context = context;
        this.listener = listener;
    }

    public MessageDialog(Context context, String title, String subtitle, MessageListener listener) {
        super(context, R.style.DialogTheme);
        this.title = title;
        this.subtitle = subtitle;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Full form; pass null or "" for a label to keep the layout's default text.
     */
    public MessageDialog(Context context, String title, String subtitle, String confirmText, String cancelText, MessageListener listener) {
        super(context, R.style.DialogTheme);
        this.title = title;
        this.subtitle = subtitle;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.context = context;
        this.listener = listener;
    }

    /**
     * With mustConfirm true the cancel button is hidden and outside touches no longer close the
     * dialog.
     */
    public MessageDialog(Context context, String title, boolean mustConfirm, MessageListener listener) {
        super(context, R.style.DialogTheme);
        this.title = title;
        this.context = context;
        this.mustConfirm = mustConfirm;
        this.listener = listener;
    }

    public interface MessageListener {
        //确定按钮被点击
        void onConfirm();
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
        this.setContentView(R.layout.dialog_alert_message);

        titleView = findViewById(R.id.tv_message_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        cancelView = findViewById(R.id.btn_message_cancel);
        confirmView = findViewById(R.id.btn_message_confirm);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.this.dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                MessageDialog.this.dismiss();
            }
        });

        // The title is set unconditionally, unlike the other texts.
        titleView.setText(title);

        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        } else {
            // INVISIBLE rather than GONE keeps the subtitle's space, so the dialog is the same
            // height with or without one.
            subtitleView.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        if (mustConfirm) {
            cancelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // Only outside-touch cancelling changes here; setCancelable is not called, so back-key
        // cancelling is left as the dialog default.
        if (mustConfirm) {
            this.setCanceledOnTouchOutside(false);
        } else {
            this.setCanceledOnTouchOutside(true);
        }
        super.show();
        // Runs after super.show() so the width and height apply to the shown window.
        applyWindowLayout();
    }
}
