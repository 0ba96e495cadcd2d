/*
 * Shows the full car brand list with a letter side bar for jumping through it. onCreate builds the
 * views, wires the listeners and then fetches the brands. The fetch fills the shared brands list,
 * which the adapter reads, and derives the side bar letters and height from that list. Touching a
 * letter calls onLetterChanged, which scans the same list and scrolls through layoutManager, so
 * initRecyclerView must run before any letter event.
 */
package com.torrivia.ui.first

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.CarBrandBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import com.torrivia.utils.MyLinearLayoutManager
import com.rendadex.store.business.release.selectcar.MoreBrandSideBar
import app.car.adapter.CarBrandAdapter
import app.databinding.BrandSelectBinding
import app.util.DensityUtil
import app.util.StatusBarUtils
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp

class MoreBrandActivity : BaseAppCompatActivity(), MoreBrandSideBar.OnLetterChangedListener {
    private lateinit var binding: BrandSelectBinding;
    private var adapter: CarBrandAdapter? = null;
    /**
     * The adapter holds this list by reference, so loadBrands changes it in place and then
     * notifies the adapter; the list is never reassigned.
     */
    private val brands = arrayListOf<CarBrandBean>();
    private var layoutManager: MyLinearLayoutManager? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, getColor(com.tencent.qcloud.tuicore.R.color.white), 1)
        binding = BrandSelectBinding.inflate(layoutInflater);
        setContentView(binding.root);
        initListeners();
        initRecyclerView();
        loadBrands();
    }

    private fun initListeners() {
        setOnClickListener(binding.iconView);
        setOnClickListener(binding.letterView);
        binding.sideBar.setOnTouchingLetterChangedListener(this);
    }

    private fun initRecyclerView() {
        // Kept in a field because onLetterChanged reads the visible position range from it.
        this.layoutManager = MyLinearLayoutManager(activityContext);
        this.adapter = CarBrandAdapter(activityContext, brands);
        binding.listView.layoutManager = layoutManager;
        binding.listView.adapter = adapter;
    }

    private fun loadBrands() {
        progress.show();
        // Asks for all brands (count -1) and ties the subscription to this activity with
        // life(this); the success and error paths both dismiss the progress dialog.
        RxHttp.get("/api/car/v1/brand")
            .add("count", -1)
            .asParser(object : ResponseParser<List<CarBrandBean>>() {})
            .life(this)
            .subscribe({ brandList ->
                progress.dismiss();
                brands.clear();
                brands.addAll(brandList);
                adapter?.notifyDataSetChanged();
                // A sorted set drops repeated letters and orders them, so several brands under "A"
                // give a single side bar entry.
                val letterSet = sortedSetOf<String>();
                brands.forEach { brand ->
                    letterSet.add(brand.letters);
                }
                binding.sideBar.b.clear();
                binding.sideBar.b.addAll(letterSet);
                // the side bar is sized to 23dp per distinct letter
                val params = binding.sideBar.layoutParams as FrameLayout.LayoutParams;
                params.height = DensityUtil.dp2px(activityContext, 23f) * letterSet.size;
                binding.sideBar.layoutParams = params;
                binding.sideBar.invalidate();
            }, { e ->
                progress.dismiss();
                show(e);
            });
    }

    override fun onLetterChanged(letter: String?) {
        // Stays -1 unless a brand's letters equal the touched letter, and only the first match
        // counts; with no match nothing scrolls.
        var selectItemPos = -1;
        var index = 0;
        for (item in brands) {
            if (item.letters == letter) {
                selectItemPos = index;
                break;
            }
            index++;
        }
        if (selectItemPos >= 0) {
            val firstVisiblePos = layoutManager!!.findFirstVisibleItemPosition();
            val lastVisiblePos = layoutManager!!.findLastVisibleItemPosition();
            // The target is at or above the top of the viewport, so scrollToPosition brings it to
            // the top edge.
            if (selectItemPos <= firstVisiblePos) {
                binding.listView.scrollToPosition(selectItemPos);
            } else if (selectItemPos <= lastVisiblePos) {
                // The target is already on screen; child indexes start at the first visible item,
                // and scrolling by the child's top offset lines it up with the top.
                val top = binding.listView.getChildAt(selectItemPos - firstVisiblePos).top;
                binding.listView.smoothScrollBy(0, top);
            } else {
                // scrollToPosition only scrolls until a row shows at the bottom, so adding the
                // visible span leaves the target near the top. For example, first 0, last 9 and
                // target 30 give 39, which is clamped to the last index.
                var toPos = selectItemPos + (lastVisiblePos - firstVisiblePos);
                if (toPos >= brands.size) {
                    toPos = brands.size - 1;
                }
                binding.listView.scrollToPosition(toPos);
            }
        }
    }

    override fun onClick(v: View?) {
        // Only iconView is handled here, and it closes the screen.
        when (v?.id) {
            R.id.iconView -> {
                finish();
            }
        }
    }
}
