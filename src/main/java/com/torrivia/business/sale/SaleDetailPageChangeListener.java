/*
 * Keeps the two tabs in step with the pager: the selected tab's title turns blue and the other
 * plain, and the indicator image is shifted by position times tabWidth, so with a tabWidth of 360
 * page 1 moves it 360 pixels.
 */
package com.torrivia.business.sale;

import androidx.viewpager.widget.ViewPager;

import com.torrivia.R;

/**
 * The page shown: its tab title is blue and the indicator slides under it.
 */
class SaleDetailPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final SaleDetailActivity act;

    SaleDetailPageChangeListener(SaleDetailActivity act) {
        this.act = act;
    }

    @Override
    public void onPageSelected(int position) {
        int blue = act.getResources().getColor(R.color.textBlue), plain = act.getResources().getColor(R.color.text_color);
        act.detailTab.setTextColor(position == 0 ? blue : plain);
        act.msgTab.setTextColor(position == 1 ? blue : plain);
        act.tabImage.setTranslationX(position * act.tabWidth);
    }
}
