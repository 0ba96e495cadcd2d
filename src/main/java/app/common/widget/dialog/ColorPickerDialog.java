/*
 * Shows a bottom dialog with a three-column grid of car colours and returns the checked ones. The
 * constructor keeps the caller's list itself, onCreate hands that same list to CarColorAdapter,
 * and confirm reads isCheck straight from it, so isCheck changes land on the caller's beans.
 * Cancel only dismisses and resets nothing. show sets outside-touch cancelling and then applies
 * the bottom window layout.
 */
package app.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.carcolor.CarColorBean;

import java.util.ArrayList;
import java.util.List;

import app.car.color.CarColorAdapter;

/**
 * Bottom dialog for picking several car colours. Each tap toggles CarColorBean.isCheck on the
 * caller's list; confirm hands the checked colours to the listener and closes.
 */
public class ColorPickerDialog extends Dialog {
    public TextView     titleView;
    public RecyclerView recyclerView;
    public TextView     cancelView;
    public TextView     confirmView;

    public CarColorAdapter adapter;

    public List<CarColorBean> colors;
    public Context            context;
    public ColorPickerListener listener;

    public ColorPickerDialog(Context context, List<CarColorBean> colors, ColorPickerListener listener) {
        // The dialog style comes from R.style.DialogTheme, passed to the superclass constructor.
        super(context, R.style.DialogTheme);
        this.context = context;
        this.colors = colors;
        this.listener = listener;
    }

    public interface ColorPickerListener {
        void onColorsSelected(List<CarColorBean> colors);
    }

    /**
     * Full width, height fitted to content, pinned to the bottom edge.
     */
    public final void applyWindowLayout() {
        // Attributes are changed only when both the window and its attributes exist, and are
        // written back through setAttributes.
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
        this.setContentView(R.layout.dialog_color_picker);

        // The views and the adapter are created here, so these fields stay null until the dialog
        // is first shown.
        titleView = findViewById(R.id.tv_color_title);
        recyclerView = findViewById(R.id.rv_color);
        cancelView = findViewById(R.id.btn_color_cancel);
        confirmView = findViewById(R.id.btn_color_confirm);

        adapter = new CarColorAdapter(context, colors);
        // Three colour cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialog.this.dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh list keeps the checked beans in the order of colors; if none is checked
                // the listener gets an empty list, not null.
                List<CarColorBean> checked = new ArrayList<>();
                for (CarColorBean color : colors) {
                    if (color.isCheck) {
                        checked.add(color);
                    }
                }
                // With no listener, confirm just closes the dialog.
                if (listener != null) {
                    listener.onColorsSelected(checked);
                }
                ColorPickerDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Tapping outside the dialog closes it, which has the same effect as cancel.
        this.setCanceledOnTouchOutside(true);
        super.show();
        // This runs after super.show, which runs onCreate on the first call, so the width, height
        // and gravity are set once the content view exists.
        applyWindowLayout();
    }
}
