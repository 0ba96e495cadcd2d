/*
 * Second-step confirmation for the reminder agreement. It cannot be closed by the back key or an
 * outside touch, so only its two buttons end it. Agreeing stores "isReminder" as true through
 * MmkvHelper, closes the dialog and calls onAgree. Refusing closes it and calls onRefuse without
 * storing anything.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrivia.R;

import app.util.MmkvHelper;

//提醒同意协议确认弹窗
public class ReminderConfirmDialog extends Dialog implements View.OnClickListener {
    //同意
    public TextView     agreeButton;
    //拒绝
    public TextView     refuseButton;
    //窗口
    public Window window = null;
    //上下文
    public Context      context;
    //提醒协议监听器
    public ReminderProtocolListener listener;

    public ReminderConfirmDialog(Context context, ReminderProtocolListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Resets the window's x and y offsets to zero. It runs from show() before super.show(), on the
     * window the dialog already holds.
     */
    public void applyWindowLayout() {
        window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_agree:
                // The flag is written before the listener runs, so code in onAgree already sees it
                // stored.
                MmkvHelper.getInstance().put("isReminder", Boolean.TRUE);
                this.dismiss();
                listener.onAgree();
                break;
            case R.id.tv_confirm_refuse:
                this.dismiss();
                listener.onRefuse();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_reminder_confirm);

        agreeButton = findViewById(R.id.tv_confirm_agree);
        refuseButton = findViewById(R.id.tv_confirm_refuse);

        agreeButton.setOnClickListener(this);
        refuseButton.setOnClickListener(this);
    }

    @Override
    public void show() {
        applyWindowLayout();
        // Both flags off means back and outside touches are ignored.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        super.show();
    }
}
