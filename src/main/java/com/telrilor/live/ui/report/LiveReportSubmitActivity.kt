/*
 * Collects up to three report pictures, uploads each one to cloud storage, and then posts a
 * complaint with the uploaded URLs. The report type arrives serialized in the intent under
 * REPORT_TYPE and is shown in the header. The target id and target type are read from the intent
 * only when the report is submitted. mPicList starts with one placeholder "add" entry. Tapping an
 * adapter item opens a single-picture picker, uploads the file, and inserts or replaces the entry
 * at the tapped position once the upload succeeds.
 */
package com.telrilor.live.ui.report

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.telrilor.live.R
import com.telrilor.live.bean.LiveReportResultBean
import com.telrilor.live.databinding.LayoutLiveReportSubmitBinding
import com.telrilor.live.ui.report.adapter.LiveReportSubmitPicAdapter
import com.telrilor.live.ui.report.model.ReportPicBean
import com.telrilor.live.ui.report.model.ReportTypeBean
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.cos.COSServiceObject
import com.jalronex.library.cos.CosFolder
import com.jalronex.library.cos.callback.CosTransferListener
import com.jalronex.library.cos.callback.InitCosCallback
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.utils.Tip
import com.jalronex.library.utils.picture_selector.PictureSelectorUtils
import rxhttp.RxHttp
import java.util.ArrayList
import java.util.LinkedList

/**
 * 举报提交界面
 */
class LiveReportSubmitActivity :
    XBaseActivity<LayoutLiveReportSubmitBinding>(R.layout.layout_live_report_submit),
    XRecyclerViewAdapter.OnItemClickListener {
    /**
     * 需要举报的类型
     * */
    private var mReportTypeBean: ReportTypeBean? = null;
    /**
     * The delete callback removes the entry at the given index from mPicList and hands the whole
     * list back to the adapter.
     */
    private val mAdapter: LiveReportSubmitPicAdapter by lazy {
        LiveReportSubmitPicAdapter(this) { index ->
            mPicList.removeAt(index)
            mAdapter.setDataLists(mPicList)
        }.also { adapter ->
            adapter.setOnItemClickListener(this)
        }
    }
    /**
     * This backing list is shared by the adapter, the upload callback and report(). Entries with
     * isAdd set to true are the placeholder tile, not pictures.
     */
    private val mPicList: LinkedList<ReportPicBean> = LinkedList()

    override fun initData(savedInstanceState: Bundle?) {

        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_white)
            .statusBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()

        mBinding.titleBar.titleBarBack.singleClick {
            finish()
        }
        mBinding.titleBar.txtTitle.text = R.string.string_live_report.getString(this)

        // The cast throws if the extra is missing or is not a ReportTypeBean, so every caller must
        // pass it.
        val type: ReportTypeBean = intent.getSerializableExtra(REPORT_TYPE) as ReportTypeBean
        mReportTypeBean = type
        mBinding.txtType.text = R.string.string_live_report_reason_.getString(this) + type.content

        mBinding.recyclerView.adapter = mAdapter

        // Seeds the list with a single placeholder that has an empty path. Tapping the placeholder
        // inserts a new picture in front of it.
        mPicList.clear()
        val addBean = ReportPicBean("")
        addBean.isAdd = true
        mPicList.add(addBean);
        mAdapter.dataLists = mPicList

        mBinding.txtSubmit.singleClick { report() }
    }

    private fun report() {
        // Only entries whose upload finished carry a fileUrl. The placeholder and any bean with a
        // null fileUrl are skipped.
        var listUrl: ArrayList<String> = ArrayList()
        for (bean in mPicList) {
            if (!bean.isAdd) {
                val url = bean.fileUrl//通过腾讯云上传后的地址，用于提交给后台
                if (url != null) {
                    listUrl.add(url)
                }
            }
        }

        if (listUrl.size == 0) {
            Tip.show(R.string.string_live_please_upload_report_pic)
            return;
        }

        // complaintType is null if mReportTypeBean was never set. targetId and targetType come
        // straight from the intent extras, so they can be null too.
        val param =
            RxHttp.postJson("/api/tbt-mall-front-api/complaint")
                .add("reportDesc", mBinding.edtContent.text.toString().trim())
                .add("complaintType", mReportTypeBean?.id)
                .add("reportPicture", listUrl)
                .add("targetId", intent.getStringExtra(TARGET_ID))//被举报人id
                .add("targetType", intent.getStringExtra(TARGET_TYPE));//被举报类型
        // On success a tip is shown and the screen closes. On error only the tip is shown, and the
        // form stays as it was.
        param.asBaseCodeResponse(LiveReportResultBean::class.java)
            .subscribe({ response -> reportSuccess(response) }, OnError { info ->
                info.showTip();
            })

    }

    private fun reportSuccess(response: MyBaseResponse<*>) {
        Tip.show(R.string.string_live_had_upload_report)
        finish()
    }

    override fun onItemClick(view: View, position: Int) {

        // position is the index of the tapped item. If the picker returns null, nothing is
        // uploaded.
        PictureSelectorUtils.getLiveReportPicSingle(this) { s ->
            if (s != null) {
                LogUtils.i("path", s)
                mLoadingTip.show()
                // The loading tip stays visible until COS init fails, the upload fails, or the
                // success block finishes.
                COSServiceObject(this, object : InitCosCallback {
                    override fun initSuccess(cosServiceObject: COSServiceObject) {
                        cosServiceObject.transferUploadFile(
                            CosFolder.complain,
                            s,
                            object : CosTransferListener {
                                override fun success(url: String) {
                                    ktxRunOnUi {
                                        try {
                                            // Tapping the placeholder inserts the new picture at
                                            // its position, which pushes the placeholder one step
                                            // right. Tapping a picture replaces it. For example,
                                            // [add] tapped at 0 becomes [p1, add], and then
                                            // tapping at 1 gives [p1, p2, add].
                                            if (mAdapter?.dataLists!![position].isAdd) {
                                                val bean = ReportPicBean(s)
                                                bean.isAdd = false
                                                bean.fileUrl = url
                                                mPicList.add(position, bean)
                                            } else {
                                                val bean = ReportPicBean(s)
                                                bean.isAdd = false
                                                bean.fileUrl = url
                                                mPicList.set(position, bean)
                                            }
                                            //最多三个
                                            if (mPicList.size > 2) {
                                                // Once mPicList holds three or more entries, only
                                                // the first three are shown. So [p1, p2, p3, add]
                                                // hides the placeholder from the adapter while it
                                                // stays in mPicList, and no fourth picture can be
                                                // added.
                                                mAdapter.dataLists = mPicList.subList(0, 3)
                                            } else {
                                                mAdapter.dataLists = mPicList
                                            }
                                        } catch (e: Exception) {
                                            // Any exception while updating the list shows the
                                            // upload-failed tip instead of ending the callback.
                                            Tip.show(R.string.string_live_upload_failed)
                                        }
                                        mLoadingTip.dismiss()
                                    }
                                }

                                override fun failed(error: String) {
                                    mLoadingTip.dismiss()
                                    Tip.show(error)
                                }
                            })
                    }

                    override fun initFailed(error: String) {
                        mLoadingTip.dismiss()
                        Tip.show(error)
                    }
                })
            }
        }
    }

    companion object {
        /**
         * Key for the serialized ReportTypeBean chosen before this screen opens. TARGET_ID and
         * TARGET_TYPE are the keys for the string extras sent as targetId and targetType.
         */
        const val REPORT_TYPE = "report_type";//从跳转过来，已经选择好的举报类型
        const val TARGET_ID = "targetId";
        const val TARGET_TYPE = "targetType";
    }

}
