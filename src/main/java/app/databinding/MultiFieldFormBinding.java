/*
 * Gives typed access to the 22 child views of the activity_factory_car_submit layout, plus its
 * LinearLayout root. Either inflate overload inflates that layout and passes the root to bind.
 * bind looks up each child by ID in a fixed order and throws a NullPointerException naming the
 * first ID not found; otherwise it hands everything to the constructor. The constructor maps its
 * generically named parameters onto the descriptive public fields, which stay fixed for the
 * binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;

public final class MultiFieldFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etDetailAddress;

    @NonNull
    public final EditText etContactName;

    @NonNull
    public final EditText etContactPhone;

    @NonNull
    public final EditText etNum;

    @NonNull
    public final FrameLayout clFullPayment;

    @NonNull
    public final FrameLayout clInstallmentPayment;

    @NonNull
    public final ImageView layoutFullPaymentInfo;

    @NonNull
    public final ImageView layoutInstallmentInfo;

    @NonNull
    public final LinearLayout clAddressSelect;

    @NonNull
    public final LinearLayout layoutContact;

    @NonNull
    public final LinearLayout clInnerSelect;

    @NonNull
    public final LinearLayout clOuterSelect;

    /**
     * Bound from R.id.list, not from an ID that matches the field name.
     */
    @NonNull
    public final RecyclerView rvConfig;

    @NonNull
    public final TextView buyCarOrderUser;

    @NonNull
    public final TextView buyCarTvCreateContact;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvFullPayment;

    @NonNull
    public final TextView tvInnerColor;

    @NonNull
    public final TextView tvInstallment;

    @NonNull
    public final TextView tvOrderSubmit;

    /**
     * Bound from R.id.hint rather than from an ID matching the field name.
     */
    @NonNull
    public final TextView tvOuterColor;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Parameters follow bind's lookup order and carry generic names. Only this body records which
     * parameter fills which field: for example, edit1 becomes etDetailAddress, edit4 becomes etNum
     * and text8 becomes tvOuterColor. Four EditTexts, eight TextViews and four LinearLayouts share
     * types here, so a reordered call compiles but binds the wrong views.
     */
    public MultiFieldFormBinding(@NonNull LinearLayout rootView, @NonNull EditText edit1, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull EditText edit2, @NonNull EditText edit3, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull ImageView image1, @NonNull FrameLayout frame1, @NonNull TextView text4, @NonNull LinearLayout layout3, @NonNull TextView text5, @NonNull ImageView image2, @NonNull FrameLayout frame2, @NonNull TextView text6, @NonNull RecyclerView recyclerView, @NonNull EditText edit4, @NonNull LinearLayout layout4, @NonNull TextView text7, @NonNull TextView text8, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.etDetailAddress = edit1;
        this.etContactName = edit2;
        this.etContactPhone = edit3;
        this.etNum = edit4;
        this.clFullPayment = frame1;
        this.clInstallmentPayment = frame2;
        this.layoutFullPaymentInfo = image1;
        this.layoutInstallmentInfo = image2;
        this.clAddressSelect = layout1;
        this.layoutContact = layout2;
        this.clInnerSelect = layout3;
        this.clOuterSelect = layout4;
        this.rvConfig = recyclerView;
        this.buyCarOrderUser = text1;
        this.buyCarTvCreateContact = text2;
        this.tvCity = text3;
        this.tvFullPayment = text4;
        this.tvInnerColor = text5;
        this.tvInstallment = text6;
        this.tvOrderSubmit = text7;
        this.tvOuterColor = text8;
        this.titleBar = titleBar;
    }

    @NonNull
    public static MultiFieldFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a root with no parent. The inflated root gets no layout params from a
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiFieldFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so the inflater returns the root itself.
        // Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_factory_car_submit, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiFieldFormBinding bind(@NonNull View rootView) {
        // Holds the ID most recently looked up, so after a break it identifies the view that was
        // missing.
        int id;
        // Each of the 22 lookups breaks out on a null result. Only a complete set reaches the
        // constructor call, and when several views are absent the earliest in this order is the
        // one reported.
        missingId: {
            id = R.id.et_detail_address;
            EditText edit1 = rootView.findViewById(id);
            if (edit1 == null) {
                break missingId;
            }

            id = R.id.cl_address_select;
            LinearLayout layout1 = rootView.findViewById(id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout_contact;
            LinearLayout layout2 = rootView.findViewById(id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.et_contact_name;
            EditText edit2 = rootView.findViewById(id);
            if (edit2 == null) {
                break missingId;
            }

            id = R.id.et_contact_phone;
            EditText edit3 = rootView.findViewById(id);
            if (edit3 == null) {
                break missingId;
            }

            id = R.id.buy_car_order_user;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.buy_car_tv_create_contact;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.layout_full_payment_info;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.cl_full_payment;
            FrameLayout frame1 = rootView.findViewById(id);
            if (frame1 == null) {
                break missingId;
            }

            id = R.id.tv_full_payment;
            TextView text4 = rootView.findViewById(id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.cl_inner_select;
            LinearLayout layout3 = rootView.findViewById(id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.tv_inner_color;
            TextView text5 = rootView.findViewById(id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.layout_installment_info;
            ImageView image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.cl_installment_payment;
            FrameLayout frame2 = rootView.findViewById(id);
            if (frame2 == null) {
                break missingId;
            }

            id = R.id.tv_installment;
            TextView text6 = rootView.findViewById(id);
            if (text6 == null) {
                break missingId;
            }

            id = R.id.list;
            // This RecyclerView lands in the rvConfig field; its ID here is the plain list.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.et_num;
            EditText edit4 = rootView.findViewById(id);
            if (edit4 == null) {
                break missingId;
            }

            id = R.id.cl_outer_select;
            LinearLayout layout4 = rootView.findViewById(id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.tv_order_submit;
            TextView text7 = rootView.findViewById(id);
            if (text7 == null) {
                break missingId;
            }

            id = R.id.hint;
            // Looked up as a TextView; a view with this ID of an incompatible type would fail at
            // this assignment rather than with the missing-view message.
            TextView text8 = rootView.findViewById(id);
            if (text8 == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Arguments are passed in the same order they were looked up, which matches the
            // constructor's parameter order. rootView is cast because the layout's root is
            // expected to be a LinearLayout.
            return new MultiFieldFormBinding((LinearLayout) rootView, edit1, layout1, layout2, edit2,
                    edit3, text1, text2, text3, image1, frame1, text4, layout3, text5, image2, frame2,
                    text6, recyclerView, edit4, layout4, text7, text8, titleBar);
        }
        // The message names the resource, e.g. a missing tv_city gives its package:id/tv_city name
        // rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root from bind, the view the host activity or container should display.
        return rootView;
    }
}
