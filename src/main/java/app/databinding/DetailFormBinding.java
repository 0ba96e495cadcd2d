/*
 * Binds the offer-detail layout (activity_my_offer_detail) to typed view references. inflate
 * creates the layout and passes the root to bind. bind looks up fifteen TextViews, one ImageView
 * and one TitleBarView by id and builds the binding from them. The binding has no setters. It
 * exposes the views as public final fields for a caller to fill with detail values, and exposes
 * the root through getRoot, which is what a screen would set as its content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.torrivia.R;

public final class DetailFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCreatedTime;

    @NonNull
    public final TextView tvEffectiveDate;

    @NonNull
    public final TextView tvFormalities;

    @NonNull
    public final TextView tvInvoice;

    @NonNull
    public final TextView tvInvoiceType;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvOfficialPrice;

    @NonNull
    public final TextView tvPickupCarDemand;

    @NonNull
    public final TextView tvQuotation;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvSelfLiftingDistance;

    @NonNull
    public final TextView tvStoreWarranty;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Arguments follow the same order in which bind finds the views, so adding a view means
     * changing the field list, this parameter list and the bind call together.
     */
    public DetailFormBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCreatedTime,
            @NonNull TextView tvEffectiveDate, @NonNull TextView tvFormalities,
            @NonNull TextView tvInvoice, @NonNull TextView tvInvoiceType,
            @NonNull TextView tvMobile, @NonNull TextView tvOfficialPrice,
            @NonNull TextView tvPickupCarDemand, @NonNull TextView tvQuotation,
            @NonNull TextView tvRegion, @NonNull TextView tvRemark,
            @NonNull TextView tvSelfLiftingDistance, @NonNull TextView tvStoreWarranty,
            @NonNull ImageView ivAvatar, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
            @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.tvCreatedTime = tvCreatedTime;
        this.tvEffectiveDate = tvEffectiveDate;
        this.tvFormalities = tvFormalities;
        this.tvInvoice = tvInvoice;
        this.tvInvoiceType = tvInvoiceType;
        this.tvMobile = tvMobile;
        this.tvOfficialPrice = tvOfficialPrice;
        this.tvPickupCarDemand = tvPickupCarDemand;
        this.tvQuotation = tvQuotation;
        this.tvRegion = tvRegion;
        this.tvRemark = tvRemark;
        this.tvSelfLiftingDistance = tvSelfLiftingDistance;
        this.tvStoreWarranty = tvStoreWarranty;
        this.ivAvatar = ivAvatar;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place getRoot into a
        // container or a window.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false always returns the layout's own root, even when a
        // parent is supplied for layout params. That root is what bind needs, because inflate
        // would return the parent if it attached.
        View root = inflater.inflate(R.layout.activity_my_offer_detail, parent, false);
        if (attachToParent) {
            // Only reached with a non-null parent when attachToParent is true, since addView is
            // called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailFormBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            // Each lookup stores its id before searching, so a break leaves id pointing at the
            // view that was not found. If tv_created_time exists but tv_effective_date does not,
            // the exception names tv_effective_date.
            id = R.id.tv_created_time;
            // findViewById is generic, so the cast to TextView happens at assignment. A view with
            // this id of an unrelated type throws ClassCastException here rather than reaching the
            // missing-view path.
            TextView tvCreatedTime = rootView.findViewById(id);
            if (tvCreatedTime == null) {
                break missingId;
            }

            id = R.id.tv_effective_date;
            TextView tvEffectiveDate = rootView.findViewById(id);
            if (tvEffectiveDate == null) {
                break missingId;
            }

            id = R.id.tv_formalities;
            TextView tvFormalities = rootView.findViewById(id);
            if (tvFormalities == null) {
                break missingId;
            }

            id = R.id.tv_invoice;
            TextView tvInvoice = rootView.findViewById(id);
            if (tvInvoice == null) {
                break missingId;
            }

            id = R.id.tv_invoice_type;
            TextView tvInvoiceType = rootView.findViewById(id);
            if (tvInvoiceType == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_official_price;
            TextView tvOfficialPrice = rootView.findViewById(id);
            if (tvOfficialPrice == null) {
                break missingId;
            }

            id = R.id.tv_pickup_car_demand;
            TextView tvPickupCarDemand = rootView.findViewById(id);
            if (tvPickupCarDemand == null) {
                break missingId;
            }

            id = R.id.tv_quotation;
            TextView tvQuotation = rootView.findViewById(id);
            if (tvQuotation == null) {
                break missingId;
            }

            id = R.id.tv_region;
            TextView tvRegion = rootView.findViewById(id);
            if (tvRegion == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_self_lifting_distance;
            TextView tvSelfLiftingDistance = rootView.findViewById(id);
            if (tvSelfLiftingDistance == null) {
                break missingId;
            }

            id = R.id.tv_store_warranty;
            TextView tvStoreWarranty = rootView.findViewById(id);
            if (tvStoreWarranty == null) {
                break missingId;
            }

            // The one image view in the layout, looked up as ImageView. A subclass such as a
            // ShapeableImageView under this id would also be accepted.
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // The title bar is checked last, so it is only reported missing once every text and
            // image view has been found.
            id = R.id.titleBar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Every required view has been
            // found non-null by this point, which keeps the NonNull fields valid.
            return new DetailFormBinding((LinearLayout) rootView, tvCreatedTime, tvEffectiveDate, tvFormalities,
                    tvInvoice, tvInvoiceType, tvMobile, tvOfficialPrice, tvPickupCarDemand, tvQuotation,
                    tvRegion, tvRemark, tvSelfLiftingDistance, tvStoreWarranty, ivAvatar, tvTitle, tvUserName,
                    titleBar);
        }
        // getResourceName turns the int id into its package:id/entry name, so the message reads
        // like "Missing required view with ID: <package>:id/tv_remark".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
