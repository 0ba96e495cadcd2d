/*
 * Wires the popups of StoreFragment's filters. Each item listener writes one filter field on the
 * fragment, updates the label, closes its popup and calls autoRefresh so the list reloads with the
 * new value. Cancel listeners only close a popup, and dismiss listeners recolour the label. The
 * address listeners set or clear the province and city ids for either StoreFragment or
 * BindingFranchiseeActivity.
 */
package com.torrivia.business.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.torrivia.R;
import com.torrivia.entity.AddressAllBean;
import com.torrivia.entity.StoreStateBean;

// The listeners of StoreFragment's filters (and the region picker of BindingFranchiseeActivity).

/** Search by company name ("1") or BD name ("2"). */
class CheckItemListener implements StoreSelectAdapter.ItemSelectListener {
    private final StoreFragment f;

    CheckItemListener(StoreFragment f) {
        this.f = f;
    }

    @Override
    public void selectItem(StoreStateBean bean) {
        f.filterType = bean.type;
        f.checkText.setText(bean.name);
        // The hint is built from the chosen name, so it reads 搜索 followed by that name.
        f.searchEdit.setHint("搜索" + bean.name);
        f.checkPopup.dismiss();
        f.refreshLayout.autoRefresh();
    }
}

class LevelItemListener implements StoreSelectAdapter.ItemSelectListener {
    private final StoreFragment f;

    LevelItemListener(StoreFragment f) {
        this.f = f;
    }

    @Override
    public void selectItem(StoreStateBean bean) {
        f.dealerLevel = bean.type;
        // An empty type is the no-filter entry, so the label goes back to 级别; any other type shows
        // the chosen name.
        f.levelText.setText(bean.type.isEmpty() ? "级别" : bean.name);
        f.levelPopup.dismiss();
        f.refreshLayout.autoRefresh();
    }
}

class JoinItemListener implements StoreSelectAdapter.ItemSelectListener {
    private final StoreFragment f;

    JoinItemListener(StoreFragment f) {
        this.f = f;
    }

    @Override
    public void selectItem(StoreStateBean bean) {
        f.signStatus = bean.type;
        // Same rule as the level filter, with 加盟 as the default label.
        f.joinText.setText(bean.type.isEmpty() ? "加盟" : bean.name);
        f.joinPopup.dismiss();
        f.refreshLayout.autoRefresh();
    }
}

class StateItemListener implements StoreSelectAdapter.ItemSelectListener {
    private final StoreFragment f;

    StateItemListener(StoreFragment f) {
        this.f = f;
    }

    @Override
    public void selectItem(StoreStateBean bean) {
        f.companyStatus = bean.type;
        // Same rule as the level filter, with 状态 as the default label.
        f.stateText.setText(bean.type.isEmpty() ? "状态" : bean.name);
        f.statePopup.dismiss();
        f.refreshLayout.autoRefresh();
    }
}


/**
 * Closes the popup without touching the filter or reloading; the other three cancel listeners do
 * the same for their popups.
 */
class CheckCancelListener implements View.OnClickListener {
    private final StoreFragment f;

    CheckCancelListener(StoreFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        f.checkPopup.dismiss();
    }
}

class LevelCancelListener implements View.OnClickListener {
    private final StoreFragment f;

    LevelCancelListener(StoreFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        f.levelPopup.dismiss();
    }
}

class JoinCancelListener implements View.OnClickListener {
    private final StoreFragment f;

    JoinCancelListener(StoreFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        f.joinPopup.dismiss();
    }
}

class StateCancelListener implements View.OnClickListener {
    private final StoreFragment f;

    StateCancelListener(StoreFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        f.statePopup.dismiss();
    }
}

/** A closed popup's label turns back to black with a down arrow while it still reads its default. */
class LabelDismissListener implements PopupWindow.OnDismissListener {
    private final TextView label;
    private final ImageView icon;
    private final String defaultText;

    LabelDismissListener(TextView label, ImageView icon, String defaultText) {
        this.label = label;
        this.icon = icon;
        this.defaultText = defaultText;
    }

    /**
     * Runs whenever the popup closes, after a choice and after a cancel alike.
     */
    @Override
    public void onDismiss() {
        // icon is null only for the check filter, which has no arrow.
        if (icon != null) icon.setImageResource(R.drawable.icon_xiajiantou);
        boolean plain = label.getText().toString().equals(defaultText);
        // The label is black while it reads its default word and sales_blue once a choice has
        // changed it; for example a level label back at 级别 turns black.
        label.setTextColor(label.getResources().getColor(plain ? R.color.black_33 : R.color.sales_blue));
    }
}

/**
 * Passes 入驻方 as the default and no icon; CheckItemListener always writes a bean name, so the label
 * turns blue after any choice whose name differs from 入驻方.
 */
class CheckDismissListener extends LabelDismissListener {
    CheckDismissListener(StoreFragment f) {
        super(f.checkText, null, "入驻方");
    }
}

class LevelDismissListener extends LabelDismissListener {
    LevelDismissListener(StoreFragment f) {
        super(f.levelText, f.levelIcon, "级别");
    }
}

class JoinDismissListener extends LabelDismissListener {
    JoinDismissListener(StoreFragment f) {
        super(f.joinText, f.joinIcon, "加盟");
    }
}

class StateDismissListener extends LabelDismissListener {
    StateDismissListener(StoreFragment f) {
        super(f.stateText, f.stateIcon, "状态");
    }
}

/**
 * The region picker: a province and a city, where city 0 is "不限" (the whole province) and city
 * n is the province's (n-1)th city.
 */
class AddressSelectListener implements OnOptionsSelectListener {
    /**
     * Exactly one of f and b is set by the constructor; onOptionsSelect tests f first throughout.
     */
    private StoreFragment f;
    private BindingFranchiseeActivity b;

    AddressSelectListener(StoreFragment f) {
        this.f = f;
    }

    AddressSelectListener(BindingFranchiseeActivity b) {
        this.b = b;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        AddressAllBean province = (f != null ? f.addressList : b.addressList).get(options1);
        // City index 0 is the whole province. Example: options2 0 gives a null city and an empty
        // cityId, while options2 3 reads getChildren().get(2). options3 is not read.
        AddressAllBean.CityBean city = options2 == 0 ? null : province.getChildren().get(options2 - 1);
        // The label is the province alone or province and city joined by one space.
        String label = province.getLabel() + (city == null ? "" : " " + city.getLabel());
        if (f != null) {
            // StoreFragment keeps the province and city labels apart; BindingFranchiseeActivity
            // keeps only the joined label.
            f.provinceId = province.getValue();
            f.cityId = city == null ? "" : city.getValue();
            f.provinceLabel = province.getLabel();
            f.cityLabel = city == null ? "" : city.getLabel();
            f.addressText.setText(label);
            f.addressText.setTextColor(f.addressText.getResources().getColor(R.color.sales_blue));
            f.refreshLayout.autoRefresh();
        } else {
            b.provinceId = province.getValue();
            b.cityId = city == null ? "" : city.getValue();
            b.addressLabel = label;
            b.addressText.setText(label);
            b.addressText.setTextColor(b.addressText.getResources().getColor(R.color.sales_blue));
            b.refreshLayout.autoRefresh();
        }
    }
}

/** The picker's "清空": no region filter. */
class AddressDismissListener implements View.OnClickListener {
    private final StoreFragment f;

    AddressDismissListener(StoreFragment f) {
        this.f = f;
    }

    /**
     * Every field the picker sets is reset to empty, and the label returns to 区域 in black, so
     * nothing of the previous region stays behind before the reload.
     */
    @Override
    public void onClick(View v) {
        f.provinceId = "";
        f.cityId = "";
        f.provinceLabel = "";
        f.cityLabel = "";
        f.addressText.setText("区域");
        f.addressText.setTextColor(f.addressText.getResources().getColor(R.color.black_33));
        f.refreshLayout.autoRefresh();
    }
}

class AddressClearListener implements View.OnClickListener {
    private final BindingFranchiseeActivity b;

    AddressClearListener(BindingFranchiseeActivity b) {
        this.b = b;
    }

    /**
     * The BindingFranchiseeActivity counterpart of AddressDismissListener; it clears addressLabel
     * in place of the two separate labels.
     */
    @Override
    public void onClick(View v) {
        b.provinceId = "";
        b.cityId = "";
        b.addressLabel = "";
        b.addressText.setText("区域");
        b.addressText.setTextColor(b.addressText.getResources().getColor(R.color.black_33));
        b.refreshLayout.autoRefresh();
    }
}
