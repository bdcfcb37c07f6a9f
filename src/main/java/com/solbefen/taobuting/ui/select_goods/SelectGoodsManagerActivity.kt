package com.solbefen.taobuting.ui.select_goods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutSelectGoodsManagerBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick

/**
 * 直播间--选择商品
 */
class SelectGoodsManagerActivity :
    XBaseActivity<LayoutSelectGoodsManagerBinding>(R.layout.layout_select_goods_manager) {

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                data?.let {
                    val stringExtra = it.getStringExtra("dataList")
                    stringExtra?.let { data ->
                        val listData = Gson().fromJson(
                            data,
                            Array<SelectGoodsManagerModel>::class.java
                        ).asList()
                        // The returned list holds real goods only, so its size is the count shown.
                        mBinding.titleBar.txtRight.text =
                            String.format(
                                getString(R.string.string_live_goods_had_add_num, this),
                                listData.size
                            )
                        // Rebuilds the list with the add placeholder back at index 0, because the
                        // count and removeAt(0) elsewhere rely on that position.
                        mAdapter.dataLists.clear()
                        val selectGoodsManagerModel = SelectGoodsManagerModel("-1")
                        selectGoodsManagerModel.isAdd = true
                        mAdapter.dataLists.add(
                            selectGoodsManagerModel
                        )
                        mAdapter.dataLists.addAll(listData)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

    /**
     * Lazy, so the callbacks can refer to mAdapter; they only run after the adapter exists.
     */
    private val mAdapter: SelectGoodsManagerAdapter by lazy {
        SelectGoodsManagerAdapter(this, {
            try {
                val listData = ArrayList<SelectGoodsManagerModel>()
                if (mAdapter.dataLists.size > 0) {
                    listData.addAll(mAdapter.dataLists)
                    // Index 0 is always the add placeholder (id "-1"); dropping it leaves only
                    // real goods.
                    listData.removeAt(0)
                }
                val selectGoodsListActivity =
                    Intent(this, SelectGoodsListActivity::class.java)
                if (listData.size > 0) {
                    // With no real goods, no "dataList" extra is sent at all, rather than an empty
                    // JSON array.
                    selectGoodsListActivity.putExtra("dataList", Gson().toJson(listData))
                }
                activityResultLauncher.launch(selectGoodsListActivity)
            } catch (e: Exception) {
            }
        }, { position ->
            mAdapter.remove(position)
            // Minus one for the placeholder, e.g. placeholder plus 3 goods shows 3.
            mBinding.titleBar.txtRight.text = String.format(
                getString(R.string.string_live_goods_had_add_num, this),
                mAdapter.dataLists.size - 1
            )
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        //状态栏颜色
        ImmersionBar.with(this).statusBarColor(R.color.white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()

        //返回
        mBinding.titleBar.titleBarBack.singleClick {
            // Finishing here sets no result, so the caller receives RESULT_CANCELED.
            finish()
        }

        mBinding.titleBar.txtTitle.text = getString(R.string.string_live_goods_add_goods, this)
        mBinding.titleBar.titleBarRight.visibility = View.VISIBLE
        mBinding.titleBar.txtRight.setTextColor(getColor(R.color.color_A3A3AA, this))
        mBinding.titleBar.txtRight.text =
            String.format(getString(R.string.string_live_goods_had_add_num, this), 0)
        mBinding.txtConfirm.singleClick {
            // The result must be set before finish() so that it is delivered.
            setResultData()
            finish()
        }

        mBinding.recyclerView.adapter = mAdapter
        // The placeholder is the only item at start, matching the count of 0 set above.
        val selectGoodsManagerModel = SelectGoodsManagerModel("-1")
        selectGoodsManagerModel.isAdd = true
        mAdapter.dataLists.add(
            selectGoodsManagerModel
        )
    }

    /**
     * 页面关闭设置返回值
     */
    private fun setResultData() {
        val listData = ArrayList<SelectGoodsManagerModel>()
        if (mAdapter.dataLists.size > 0) {
            listData.addAll(mAdapter.dataLists)
            listData.removeAt(0)
        }
        val intent = Intent()
        // With only the placeholder, this is "[]".
        intent.putExtra("goodsData", Gson().toJson(listData))
        setResult(Activity.RESULT_OK, intent)
    }
}
