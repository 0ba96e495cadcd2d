/*
 * Drives a countdown shown on a TextView. While it runs, each tick disables the view and shows the
 * whole seconds left. When it finishes, the view is enabled again and shows the resend text.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class CodeCountDownTimer extends CountDownTimer {


    public TextView textView;
    public Context context;

    /**
     * Holds the latest millisUntilFinished from onTick; onFinish does not reset it, so it keeps
     * the last tick's value.
     */
    public long countDownTime;

    /**
     * millisInFuture       总时间
     * countDownInterval    间隔时间
     */
    public CodeCountDownTimer(Context context, long millisInFuture,
                              long countDownInterval,TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countDownTime = millisUntilFinished;
        textView.setClickable(false);
        textView.setEnabled(false);
        // Integer division truncates, so 59900 ms left shows "59s".
        textView.setText(millisUntilFinished/1000+"s");
        textView.setTextColor(ContextCompat.getColor(context, 2131099741));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
    }

    @Override
    public void onFinish() {
        textView.setText("重新发送");
        textView.setEnabled(true);
        textView.setClickable(true);
        textView.setTextColor(ContextCompat.getColor(context, 2131099741));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
    }


}
