/*
 * First-step reminder agreement dialog with three links plus agree and refuse, all routed through
 * one onClick. Each link opens ReminderProtocolWebViewActivity with a "type" extra of 1, 0 or 2
 * and leaves this dialog open. Agree stores "isReminder" as true and calls onAgree. Refuse closes
 * this dialog and opens ReminderConfirmDialog with the same listener, so a final refusal reaches
 * onRefuse from there.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.ui.my.ReminderProtocolWebViewActivity;

import app.util.MmkvHelper;

//提醒协议弹窗
public class ReminderProtocolDialog extends Dialog implements View.OnClickListener {
    //提醒协议链接
    public TextView           linkType1View;
    public TextView           linkType0View;
    public TextView           linkType2View;
    //拒绝
    public TextView           refuseButton;
    //同意
    public TextView           agreeButton;
    //窗口
    public Window window = null;
    //上下文
    public Context            context;
    //提醒协议监听器
    public ReminderProtocolListener listener;

    public ReminderProtocolDialog(Context context, ReminderProtocolListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    public void applyWindowLayout() {
        window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Built on every click, including agree and refuse, but only started for the three link
        // ids.
        Intent intent = new Intent(context, ReminderProtocolWebViewActivity.class);
        switch (v.getId()) {
            case R.id.tv_link1:
                intent.putExtra("type", 1);
                context.startActivity(intent);
                break;
            case R.id.tv_link0:
                intent.putExtra("type", 0);
                context.startActivity(intent);
                break;
            case R.id.tv_link2:
                intent.putExtra("type", 2);
                context.startActivity(intent);
                break;
            case R.id.tv_agree:
                MmkvHelper.getInstance().put("isReminder", Boolean.TRUE);
                // The listener runs before dismiss here, the reverse of ReminderConfirmDialog's
                // order.
                listener.onAgree();
                this.dismiss();
                break;
            case R.id.tv_refuse:
                this.dismiss();
                // Refusing here never calls onRefuse directly; the user gets a second prompt in
                // the confirm dialog first.
                new ReminderConfirmDialog(context, listener).show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_reminder_protocol);

        linkType1View = findViewById(R.id.tv_link1);
        linkType0View = findViewById(R.id.tv_link0);
        linkType2View = findViewById(R.id.tv_link2);
        agreeButton = findViewById(R.id.tv_agree);
        refuseButton = findViewById(R.id.tv_refuse);

        linkType1View.setOnClickListener(this);
        linkType0View.setOnClickListener(this);
        linkType2View.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        refuseButton.setOnClickListener(this);
    }

    @Override
    public void show() {
        applyWindowLayout();
        // As in the confirm dialog, back and outside touches cannot close this one.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        super.show();
    }
}
