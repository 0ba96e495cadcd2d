/*
 * Drives a store staff review screen: it pages store users into a shared list, and lets the user
 * approve or reject an entry, change someone's role, remove them, or file a handover request. The
 * list adapter reports taps through onExamine, onEdit and onTransfer. Each of these opens a
 * dialog, and the dialog listeners start RxHttp calls. Every successful review, role change or
 * removal resets pageNum to 1 and reloads. The handover flow runs across several dialogs and keeps
 * its choices in reasonType, jobPosition, jobList and personList, which quitPerson reads at the
 * end. The role picker only exists once loadDicts has succeeded.
 */
package com.torrivia.ui.examine

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.BottomMenuDataBean
import com.torrivia.entity.JobBean
import com.torrivia.entity.ListBean
import com.torrivia.entity.examine.ExamineBean
import com.torrivia.entity.examine.ExamineDictBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import com.torrivia.utils.MyLinearLayoutManager
import app.databinding.RefreshRecyclerTitleBinding
import app.dialog.BottomMenuDialog
import app.dialog.ChoiceInputDialog
import app.dialog.MessageDialog
import app.ui.examine.ExamineAdapter
import app.util.BottomSpaceDecoration
import app.util.StatusBarUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import rxhttp.wrapper.param.RxHttp
import com.rxjava.rxlife.life

/**
 * 门店审核
 */
class ExamineActivity : BaseAppCompatActivity(), OnRefreshListener, OnLoadMoreListener, ExamineAdapter.ExamineListener {
    /**
     * viewBinding
     */
    private lateinit var binding: RefreshRecyclerTitleBinding

    /**
     * 适配器
     */
    private var adapter: ExamineAdapter? = null
    /**
     * 编辑Dialog
     */
    private var editDialog: BottomMenuDialog? = null
    /**
     * 选择岗位Dialog
     */
    private var selectPostDialog: BottomMenuDialog? = null
    /**
     * 选择状态Dialog
     */
    private var statusDialog: ChoiceInputDialog? = null
    /**
     * 要更换岗位的用户id
     */
    private var selectedPostId: String? = null
    /**
     * 选择移交原因Dialog
     */
    private var reasonDialog: BottomMenuDialog? = null
    /**
     * 选择移交岗位Dialog
     */
    private var jobDialog: BottomMenuDialog? = null
    /**
     * 选择移交人员Dialog
     */
    private var personDialog: BottomMenuDialog? = null
    /**
     * 列表数据
     */
    private var dataList = ArrayList<ExamineBean>()

    /**
     * Page index starting at 1. onLoadMore raises it before requesting, and a failed load-more
     * lowers it again, so the next pull asks for the same page.
     */
    private var pageNum = 1

    /**
     * Both entries carry the same user id, so in editListener the tapped index chooses the action
     * and the id is always that user.
     */
    private val editList = ArrayList<BottomMenuDataBean>()

    /**
     * Built by loadDicts from the same list that backs selectPostDialog, so an index from
     * postListener lines up with this list.
     */
    private val selectPostList = ArrayList<BottomMenuDataBean>()

    /**
     * 移交原因 1-转岗 2-离职
     */
    private var reasonType = 1

    /**
     * 理由数据
     */
    private val reasonList = ArrayList<BottomMenuDataBean>()

    /**
     * 移交岗位数据
     */
    private val jobList = ArrayList<BottomMenuDataBean>()

    /**
     * 选择的岗位下标
     */
    private var jobPosition = -1

    /**
     * 移交人员数据
     */
    private val personList = ArrayList<BottomMenuDataBean>()

    /**
     * binding must be assigned before initRecyclerView and initListeners use it. The reason dialog
     * is built once here and reused. loadDicts prepares the role picker while loadList fetches
     * page 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBar(this)
        binding = RefreshRecyclerTitleBinding.inflate(layoutInflater).also { setContentView(it.root) }
        //初始化列表
        initRecyclerView()
        //初始化各控件监听
        initListeners()
        //初始化理由Dialog
        initReasonDialog()
        //加载角色字典
        loadDicts()
        //加载列表
        loadList()
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        // The adapter gets the dataList reference itself, so loadList changes that list in place
        // and calls notifyDataSetChanged instead of swapping in a new list.
        adapter = ExamineAdapter(context, dataList, this)
        binding.recyclerView.layoutManager = MyLinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(BottomSpaceDecoration(1))
        binding.recyclerView.adapter = adapter
    }

    /**
     * 初始化控件监听
     */
    private fun initListeners() {
        binding.titleBar.setOnLeftTextClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }

    /**
     * 初始化编辑Dialog
     */
    private fun initEditDialog(uid: String) {
        // Cleared first so repeated edits don't pile up entries; each call builds a fresh dialog
        // bound to the tapped row's uid.
        editList.clear()
        editList.add(BottomMenuDataBean( "岗位更换", uid))
        editList.add(BottomMenuDataBean("移出门店", uid))
        editDialog = BottomMenuDialog(context, "编辑角色", editList, editListener)
    }


    /**
     * 初始化理由Dialog
     */
    private fun initReasonDialog() {
        // Order matters: reasonListener maps index 0 (转岗) to reasonType 1 and index 1 (离职) to
        // reasonType 2.
        reasonList.clear()
        reasonList.add(BottomMenuDataBean("转岗"))
        reasonList.add(BottomMenuDataBean("离职"))
        reasonDialog = BottomMenuDialog(context, "选择移交原因",  reasonList, reasonListener)
    }

    /**
     * A new dialog is created on every tap, and the uid is read from dataList only when the choice
     * is confirmed.
     */
    override fun onExamine(position: Int) {
        statusDialog = ChoiceInputDialog(context, object : ChoiceInputDialog.ChoiceListener {
            override fun onChoiceConfirmed(isPass: Boolean, reason: String?) {
                updateUserStatus(isPass, reason, dataList[position].uid)
            }
        })
        statusDialog?.show()
    }

    override fun onEdit(position: Int) {
        initEditDialog(dataList[position].uid)
        editDialog?.show()
    }

    /**
     * position is not used; the person to hand over to is picked later from the full staff list
     * loaded by loadPersons.
     */
    override fun onTransfer(position: Int) {
        reasonDialog?.show()
    }

    /**
     * Resetting to 1 makes loadList clear dataList on success, replacing the rows instead of
     * appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        loadList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        loadList()
    }


    /**
     * Info列表解析器
     */
    private class ExamineListParser : ResponseParser<ListBean<ExamineBean>>()

    /**
     * 挂载字典列表解析器
     */
    private class ExamineDictListParser : ResponseParser<List<ExamineDictBean>>()

    /**
     * 挂载用户列表解析器
     */
    private class ExamineUserListParser : ResponseParser<List<ExamineBean>>()

    /**
     * 岗位列表解析器
     */
    private class JobListParser : ResponseParser<List<JobBean>>()

    /**
     * 用户状态更新解析器
     */
    private class UpdateStatusParser : ResponseParser<String>()

    /**
     * 删除人员解析器
     */
    private class DeleteUserParser : ResponseParser<String>()

    /**
     * 更换角色解析器
     */
    private class UpdateRoleParser : ResponseParser<String>()

    /**
     * 移交人员解析器
     */
    private class QuitPersonParser : ResponseParser<String>()
    /**
     * 选择岗位监听
     */
    private val postListener =
        BottomMenuDialog.BottomMenuListener { index ->
            selectPostDialog?.dismiss()
            /**
             * selectedPostId holds the user id taken from editList, and index picks the role id;
             * choosing the second role sends updateRole(uid, selectPostList[1].id).
             */
            if (selectedPostId != null) {
                updateRole(selectedPostId!!, selectPostList[index].id)
            }
        }

    /**
     * 编辑监听
     */
    private val editListener =
        BottomMenuDialog.BottomMenuListener { index ->
            //岗位更换
            if (index == 0) {
                // Index 0 is the role change; any other index removes the user straight away
                // through deleteUser.
                editDialog?.dismiss()
                selectedPostId = editList[index].id
                //弹出岗位选择dialog
                if (selectPostDialog == null) {
                    //岗位字典未加载，重新加载
                    loadDicts()
                    // A null selectPostDialog means loadDicts has not succeeded yet (it fails
                    // silently), so the load is retried and the user is asked to try again.
                    ToastUtils.showShort("岗位加载中，请稍后重试")
                } else {
                    selectPostDialog?.show()
                }
            } else {
                deleteUser(editList[index].id)
            }
        }
    /**
     * 选择理由监听
     */
    private val reasonListener =
        BottomMenuDialog.BottomMenuListener { index ->
            jobPosition = -1
            // jobPosition is reset to -1 first so an earlier job choice doesn't carry over. 转岗
            // goes through job selection and then person selection; 离职 goes straight to person
            // selection.
            if (index == 0) {
                //转岗
                reasonType = 1
                //加载岗位列表
                loadJobs()
            } else {
                //离职
                reasonType = 2
                //加载人员列表
                loadPersons()
            }
        }

    /**
     * 岗位选择监听
     */
    private val jobListener = BottomMenuDialog.BottomMenuListener { position ->
        jobPosition = position
        // jobPosition is stored before loadPersons so that quitPerson can later read
        // jobList[jobPosition].
        jobDialog?.dismiss()
        //显示人员选择
        loadPersons()
    }

    /**
     * 人员选择监听
     */
    private val personListener = BottomMenuDialog.BottomMenuListener { position ->
        personDialog?.dismiss()
        // The handover is only sent if this confirmation is accepted; position indexes personList
        // as it was built by loadPersons.
        MessageDialog(context, "确认移交？", "店总移交2个工作日内审核，审核前按照现有的角色岗位工作，谢谢！",
            {
                quitPerson(position)
            }).show()
    }

    /**
     * 加载列表
     */
    private fun loadList() {
        // Requests page pageNum with 10 rows per page.
        val observable = RxHttp.get("/api/store/v1/storeUser/storeUserList")
            .add("currentPage", pageNum)
            .add("pageSize", 10)
            .asParser(ExamineListParser())
        // life(this) ties the subscription to the activity's lifecycle, so results aren't
        // delivered after the activity is gone.
        observable.life(this)
            .subscribe({
                // Page 1 replaces the rows and ends the refresh animation; later pages append and
                // end the load-more animation.
                if (pageNum == 1) {
                    dataList.clear()
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                // Null records add nothing; on page 1 that leaves the list empty and shows the
                // empty-state layout.
                if (it.records != null) {
                    dataList.addAll(it.records)
                }
                adapter?.notifyDataSetChanged()
                //控制状态布局是否显示
                if (dataList.isEmpty()) {
                    // contentLayout is visible only when there are no rows at all.
                    binding.contentLayout.visibility = View.VISIBLE
                } else {
                    binding.contentLayout.visibility = View.GONE
                }
                // Load-more turns off once the current page reaches the total: with pages = 3 it
                // turns off after page 3, and with pages = 0 it turns off at page 1.
                if (pageNum >= it.pages) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
            }, {
                // A failed page 1 keeps the old rows; a failed later page undoes the increment
                // from onLoadMore.
                if (pageNum == 1) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    pageNum--
                    binding.refreshLayout.finishLoadMore()
                }
                show(it)
            })
    }

    /**
     * 更换角色
     */
    private fun updateRole(userid: String, roleId: String) {
        // Both ids are joined into the path; on success the list reloads from page 1 to show the
        // new role.
        showProgress()
        val observable = RxHttp.putForm("/api/store/v1/storeUser/updateRole/" + userid + "/" + roleId)
            .asParser(UpdateRoleParser())
        observable.life(this)
            .subscribe({
                dismissProgress()
                ToastUtils.showShort("更换成功")
                pageNum = 1
                loadList()
            }, {
                dismissProgress()
                show(it)
            })
    }

    /**
     * 删除人员
     */
    private fun deleteUser(userid: String) {
        showProgress()
        // Same pattern as updateRole: the user id goes in the path, and success reloads page 1.
        val observable = RxHttp.deleteForm("/api/store/v1/storeUser/deleteUser/" + userid)
            .asParser(DeleteUserParser())
        observable.life(this)
            .subscribe({
                dismissProgress()
                ToastUtils.showShort("移除成功")
                pageNum = 1
                loadList()
            }, {
                dismissProgress()
                show(it)
            })
    }

    /**
     * 更新用户状态
     */
    private fun updateUserStatus(isPass: Boolean, reason: String?, userid: String) {
        showProgress()
        // status is 1 for approved and 2 for rejected; statusContent carries whatever reason the
        // dialog returned, which may be null.
        val observable = RxHttp.putJson("/api/store/v1/storeUser/updateUserStatus")
            .add("status", if (isPass) 1 else 2) //审核状态 1-审核通过 2-审核不通过
            .add("statusContent", reason) //审核失败内容
            .add("uid", userid) //用户uid
            .asParser(UpdateStatusParser())
        observable.life(this)
            .subscribe({
                dismissProgress()
                ToastUtils.showShort("审核成功")
                pageNum = 1
                loadList()
            }, {
                dismissProgress()
                show(it)
            })
    }

    /**
     * 加载岗位列表
     */
    private fun loadJobs() {
        // Calls the same dict endpoint as loadDicts but maps the result into jobList, and rebuilds
        // jobDialog on each call.
        showProgress()
        val observable = RxHttp.get("/api/store/v1/storeUser/dict")
            .asParser(JobListParser())
        observable.life(this)
            .subscribe({
                dismissProgress()
                jobList.clear()
                for ( item in it) {
                    jobList.add(BottomMenuDataBean( item.value,  item.id))
                }
                jobDialog = BottomMenuDialog(context, "选择自己的岗位", jobList, jobListener)
                jobDialog?.show()
            }, {
                dismissProgress()
                show(it)
            })
    }

    /**
     * 加载人员列表
     */
    private fun loadPersons() {
        showProgress()
        // Fetches all store users with no paging, and maps realName to the label and uid to the id
        // for personList.
        val observable = RxHttp.get("/api/store/v1/storeUser/storeUserAll")
            .asParser(ExamineUserListParser())
        observable.life(this)
            .subscribe({
                dismissProgress()
                personList.clear()
                for ( item in it) {
                    personList.add(BottomMenuDataBean( item.realName,  item.uid))
                }
                personDialog = BottomMenuDialog(context, "选择移交的人员", personList, personListener)
                personDialog?.show()
            }, {
                dismissProgress()
                show(it)
            })
    }

    /**
     * 加载字典
     */
    private fun loadDicts() {
        // No progress indicator and no error message here; on failure selectPostDialog keeps its
        // previous value, which is null on first launch, and editListener checks for that.
        val observable = RxHttp.get("/api/store/v1/storeUser/dict")
            .asParser(ExamineDictListParser())
        observable.life(this)
            .subscribe({
                selectPostList.clear()
                for ( item in it) {
                    // selectPostList is cleared first, so a repeated load adds no duplicates.
                    selectPostList.add(BottomMenuDataBean( item.value,  item.id))
                }
                // The picker is created only after a successful load, which is what makes its
                // non-null state mean the roles are ready.
                selectPostDialog = BottomMenuDialog(context, "选择岗位", selectPostList, postListener)
            }, {
                //字典加载失败时不提示
            })
    }

    /**
     * 移交人员
     */
    private fun quitPerson(position: Int) {
        // For 离职 the role id is sent as "0"; for 转岗 it uses the job chosen in jobListener, since
        // persons are only loaded after that choice.
        if (reasonType == 2) {
            //1、离职--岗位id传0
            quitUser(personList[position].id, "0")
        } else {
            //2、转岗
            quitUser(personList[position].id, jobList[jobPosition].id)
        }
    }

    /**
     * 移交人员
     */
    private fun quitUser(uid: String, roleId: String) {
        // reasonType is sent as the reason code. Success only shows a toast and does not reload
        // the list.
        showProgress()
        val observable = RxHttp.putJson("/api/store/v1/storeUser/quit")
            .add("uid", uid) //移交人uid
            .add("roleId", roleId)//岗位id
            .add("reason", reasonType)
            .asParser(QuitPersonParser())
        observable.life(this)
            .subscribe({
                dismissProgress()
                ToastUtils.showShort("移交申请成功！")
            }, {
                dismissProgress()
                show(it)
            })
    }
}
