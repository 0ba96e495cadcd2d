/*
 * Shows one customer record, chosen by an id that ARouter injects, either as a video in a player
 * view or as an image banner, and fills the text fields, badge and buttons from the loaded bean.
 * onCreate sets up the layout, starts two state collectors, requests the data and configures the
 * player. Each emitted bean passes through bindDetail, which decides what is shown. Orientation is
 * set by the player's event handler, the back button and onBackPressed, while
 * onConfigurationChanged resizes the video and writes isLandscape into the receiver group's shared
 * values. onPause and onResume pause or resume the player, and onResume also requests the data
 * again.
 */
package com.torrivia.ui.customers.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.click.ViewClicks.setDebouncedClickListener
import app.databinding.VideoBannerBinding
import com.torrivia.entity.customers.CustomersListBean
import com.torrivia.pay.PayActivity
import app.ui.car.BannerImageAdapter
import app.clue.market.LoadState as PageStatus
import app.clue.market.collectProperty
import com.torrivia.ui.customers.video.ReceiverGroupManager
import customers.detail.CustomersAction
import customers.detail.CustomersDetailState
import com.torrivia.ui.my.MyCustomersActivity
import app.util.StatusBarUtils
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.youth.banner.listener.OnPageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.event.OnPlayerEventListener
import com.kk.taurus.playerbase.receiver.ReceiverGroup

@AndroidEntryPoint
@Route(path = "/clue/customers_detail_activity")
class CustomersDetailActivity : Hilt_CustomersDetailActivity(), OnPlayerEventListener, OnPageChangeListener {
    private lateinit var binding:  VideoBannerBinding
    private val viewModel: CustomersDetailViewModel by viewModels()
    private var receiverGroup: ReceiverGroup? = null
    /**
     * Set when the player reports event -66001; once true, onResume no longer resumes a paused
     * video. Nothing in this class sets it back to false.
     */
    private var userPaused = false
    /**
     * Mirrors the orientation from onConfigurationChanged. The back button, onBackPressed and the
     * player events -104 and -100 read it to choose between rotating to portrait and finishing.
     */
    private var isLandscape = false
    /**
     * Portrait height of the video view, which updateVideoLayout restores; it stays 0 until the
     * read posted in fetchDetail runs.
     */
    private var videoHeight = 0
    /**
     * Guards playVideo so that repeated data emissions, such as the reload in every onResume, do
     * not reset the source and restart playback.
     */
    private var sourceLoaded = false
    private val leftVolume = 0.5f
    private val rightVolume = 0.5f
    /**
     * Handles assist events from the player's receivers: one code marks a user pause, one stops
     * playback, one toggles the requested orientation, and one leaves landscape or closes the
     * screen.
     */
    private val eventHandler = object : OnVideoViewEventHandler() {
        override fun onAssistHandle(assist: BaseVideoView, eventCode: Int, bundle: Bundle) {
            super.onAssistHandle(assist, eventCode, bundle)
            // event codes sent by the player's receivers
            when (eventCode) {
                -66001 -> {
                    userPaused = true
                }
                -111 -> {
                    binding.videoView.stop()
                }
                -104 -> {
                    requestedOrientation = if (isLandscape) {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
                -100 -> {
                    if (isLandscape) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        finish()
                    }
                }
            }
        }

        // Left empty, so retry requests from the receivers have no effect here.
        override fun requestRetry(videoView: BaseVideoView, bundle: Bundle) {
        }
    }

    @JvmField
    @Autowired(name = "id")
    var customerId = ""
    private var bannerAdapter: BannerImageAdapter? = null
    /**
     * Raw price as a Long, passed unchanged to PayActivity; the displayed text divides the bean's
     * price by 100 instead.
     */
    private var price = 0L


    /**
     * The counter starts at "1/n" from the list size, and onPageSelected later uses the adapter's
     * realCount. With three images the title reads 1/3, then 2/3 after one swipe.
     */
    private fun setupBanner(imgList: List<String>) {
        bannerAdapter = BannerImageAdapter(context2, imgList)
        binding.bannerView.apply {
            setAdapter(bannerAdapter)
            addBannerLifecycleObserver(this@CustomersDetailActivity)
            addOnPageChangeListener(this@CustomersDetailActivity)
        }
        binding.titleText.text = "1/" + imgList.size
    }

    private fun fetchDetail() {
        // post defers the height read until the view has been laid out, so the portrait height is
        // known before any rotation.
        binding.videoView.post {
            videoHeight = binding.videoView.height   // 记录初始高度
        }
        viewModel.sendEvent(CustomersAction.LoadData(customerId))
    }

    /**
     * Only the first URL is applied; later calls are ignored while sourceLoaded is true.
     */
    private fun playVideo(url: String) {
        if (!sourceLoaded) {
            val dataSource = DataSource(url)
            binding.videoView.setDataSource(dataSource)
            binding.videoView.start()
            sourceLoaded = true
        }
    }

    private fun initVideoPlayer() {
        // Needs the binding from onCreate. The "controller_top_enable" flag goes into the group's
        // values before the group is attached to the view.
        receiverGroup = ReceiverGroupManager.get().getReceiverGroup(this)
        receiverGroup?.getGroupValue()?.putBoolean("controller_top_enable", true)
        binding.videoView.setReceiverGroup(receiverGroup)
        binding.videoView.setEventHandler(eventHandler)
        binding.videoView.switchDecoder(2)
        binding.videoView.setVolume(leftVolume, rightVolume)
    }

    fun initView() {
        // Back rotates to portrait first when in landscape, matching onBackPressed.
        setDebouncedClickListener(binding.back, {
            if (isLandscape) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                finish()
            }
        })
        setDebouncedClickListener(binding.detailGotoPay, {
            val intent = Intent(context2, PayActivity::class.java)
            intent.putExtra("price", price)
            intent.putExtra("id", customerId)
            context2.startActivity(intent)
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail(bean: CustomersListBean) {
        // A null price becomes 0.
        price = bean.price?.toLong() ?: 0L

        // A contentType of 1 hides the video and builds the banner; any other value, null
        // included, shows the video.
        if (bean.contentType != 1) {
            binding.videoView.visibility = View.VISIBLE
            bean.content?.let { playVideo(it) }
        } else {
            binding.videoView.visibility = View.GONE
            bean.contentList?.let { setupBanner(it) }
        }

        // throwType 1 hides both rows and dividers. Otherwise the detail-look button appears only
        // for state 4 or 5 when isShopOwner is true.
        if (bean.throwType==1){
            binding.rowOne.visibility=View.GONE
            binding.rowTwo.visibility=View.GONE
            binding.dividerTop.visibility=View.GONE
            binding.dividerBottom.visibility=View.GONE
        }else{
            binding.rowOne.visibility=View.VISIBLE
            binding.rowTwo.visibility=View.VISIBLE
            binding.dividerTop.visibility=View.VISIBLE
            binding.dividerBottom.visibility=View.VISIBLE
            if ((bean.state==4 || bean.state==5) && bean.isShopOwner){
                binding.detailLook.visibility=View.VISIBLE
            }else{
                binding.detailLook.visibility=View.GONE
            }
            // Registered on each bind, and opens MyCustomersActivity with the bean's id.
            setDebouncedClickListener(binding.detailLook, {
                startActivity(Intent(context2, MyCustomersActivity::class.java).apply {
                    putExtra("id", bean.id)
                })
            })
        }

        // States 1 to 6 each pick a badge drawable; any other state leaves the current image as it
        // is.
        when (bean.state) {
            1 -> binding.badgeView.setImageResource(2131623965)
            2 -> binding.badgeView.setImageResource(2131623967)
            3 -> binding.badgeView.setImageResource(2131623966)
            4 -> binding.badgeView.setImageResource(2131623969)
            5 -> binding.badgeView.setImageResource(2131623970)
            6 -> binding.badgeView.setImageResource(2131623971)
        }

        // The pay button appears only when isMyself is true and state is 2; a null isMyself counts
        // as false.
        if (bean.isMyself==true) {
            if (bean.state == 2) binding.detailGotoPay.visibility = View.VISIBLE else binding.detailGotoPay.visibility = View.GONE
        } else {
            binding.detailGotoPay.visibility = View.GONE
        }

        binding.dateText.text = bean.name
        binding.descText.text = "${bean.brandName} ${bean.seriesName}  ${bean.modelName}"
        binding.tagTwo.text = bean.remark
        // The price is shown divided by 100, and a null price shows 0.0元.
        binding.nameText.text = "${bean.price?.let { it / 100 } ?: 0.0}元"
        binding.subtitleText.text = "${bean.province}  ${bean.city}"
        binding.priceText.text = bean.targetClueNum?.toString()
        binding.statusText.text = bean.leaveClueNum
        binding.tagOne.text = "${bean.beginTimeStr}~${bean.endTimeStr}"
        binding.timeText.text = bean.creator
        binding.countText.text = bean.createdTimeStr
    }

    /**
     * Two collectors run while the activity is at least started: one binds each data value, and
     * the other shows the progress indicator on Complete and dismisses it on Empty, Idle or
     * Failed, leaving it unchanged for other statuses.
     */
    private fun observeState() {
        lifecycleScope.launchWhenStarted {
            viewModel.state.collectProperty(CustomersDetailState::data) { bean ->
                bindDetail(bean)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.state.collectProperty(CustomersDetailState::pageStatus) { status ->
                when (status) {
                    is PageStatus.Complete -> {
                        showProgress()
                    }
                    is PageStatus.Empty, is PageStatus.Idle, is PageStatus.Failed -> {
                        dismissProgress()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun updateVideoLayout(isLand: Boolean) {
        // The cast requires the video view's parent to be a FrameLayout. Landscape fills the
        // parent; portrait uses the screen width and the recorded videoHeight.
        val params = binding.videoView.layoutParams as FrameLayout.LayoutParams
        if (isLand) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.setMargins(0, 0, 0, 0)
        } else {
            params.width = ScreenUtil.getScreenWidth(this)
            params.height = videoHeight  // 恢复初始高度
            params.setMargins(0, 0, 0, 0)
        }
        binding.videoView.layoutParams = params
    }

    override fun onBackPressed() {
        // In landscape, back only rotates to portrait, and a second press closes the screen.
        if (isLandscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The flag is also written to the receiver group so its receivers can read it;
        // receiverGroup must already be set by initVideoPlayer when this runs.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            isLandscape = true
            updateVideoLayout(true)
        } else {
            //竖屏
            isLandscape = false
            updateVideoLayout(false)
        }
        receiverGroup!!.getGroupValue().putBoolean("isLandscape", isLandscape)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)
        binding =  VideoBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before fetchDetail so customerId holds the route value, and the
        // collectors start before the first request.
        ARouter.getInstance().inject(this)
        observeState()
        initView()
        fetchDetail()
        initVideoPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only when the video was shown; in banner mode nothing is stopped
        // here.
        if (binding.videoView.visibility == View.VISIBLE)
        binding.videoView.stopPlayback()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Position is zero-based, so position 0 shows 1/n.
        binding.titleText.text = (position + 1).toString() + "/" + bannerAdapter?.realCount
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPause() {
        super.onPause()
        if (binding.videoView.visibility == View.VISIBLE) {
            // State 6 returns early without touching the player; a video in a playback state is
            // paused, and any other video is stopped.
            if (binding.videoView.state == 6) {
                return
            } else if (binding.videoView.isInPlaybackState) {
                binding.videoView.pause()
            } else {
                binding.videoView.stop()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding.videoView.visibility == View.VISIBLE) {
            if (binding.videoView.state == 6) {
                return
            } else if (binding.videoView.isInPlaybackState) {
                // A paused video resumes only if the user did not pause it, and a stopped one
                // replays from 0.
                if (!userPaused) {
                    binding.videoView.resume()
                }
            } else {
                binding.videoView.rePlay(0)
            }
        }
        // The data is requested again on every resume; bindDetail rebinds it without reloading the
        // video source.
        viewModel.sendEvent(CustomersAction.LoadData(customerId))
    }

    override fun onPlayerEvent(code: Int, bundle: Bundle?) {

    }

}
