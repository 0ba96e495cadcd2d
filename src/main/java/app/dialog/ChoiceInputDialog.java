/*
 * Asks the user to pick one of two radio options and type a message, then reports both through
 * ChoiceListener on confirm. The radio group's change callback keeps firstSelected in step with
 * the checked button. The confirm click reads that flag together with the trimmed text. Cancel and
 * confirm both close the dialog, but only confirm calls the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torrivia.R;

//选是或否并输入内容
public class ChoiceInputDialog extends Dialog {
    //是或否
    public RadioGroup   radioGroup;
    public RadioButton  firstOption;
    public RadioButton  secondOption;

    //内容输入
    public EditText     inputField;

    //取消按钮
    public TextView     cancelView;
    //确定按钮
    public TextView     confirmView;

    //是否选择
    public boolean      firstSelected = true;

    //上下文
    public Context      context;
    //监听器
    public ChoiceListener     listener;

    public ChoiceInputDialog(Context context, ChoiceListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    public interface ChoiceListener {
        //发送按钮被点击
        void onChoiceConfirmed(boolean first, String message);
    }

    /**
     * Sets full width and content height. Gravity is left to the dialog theme, unlike the
     * bottom-pinned dialogs.
     */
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
        this.setContentView(R.layout.dialog_choice_input);

        radioGroup = findViewById(R.id.rg_group);
        firstOption = findViewById(R.id.rb_option1);
        secondOption = findViewById(R.id.rb_option2);
        inputField = findViewById(R.id.et_input);
        cancelView = findViewById(R.id.btn_choice_cancel);
        confirmView = findViewById(R.id.btn_send);

        // Any checked id other than the first option's sets firstSelected to false, and that
        // includes -1 when the group is cleared.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == firstOption.getId()) {
                    firstSelected = true;
                } else {
                    firstSelected = false;
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceInputDialog.this.dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Surrounding whitespace is trimmed, so "  ok  " arrives as "ok" and a blank
                    // field arrives as an empty string.
                    listener.onChoiceConfirmed(firstSelected, inputField.getText().toString().trim());
                }
                // Dismiss runs whether or not a listener is set, so confirm always closes the
                // dialog.
                ChoiceInputDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        this.setCanceledOnTouchOutside(true);
        super.show();
        applyWindowLayout();
    }
}
