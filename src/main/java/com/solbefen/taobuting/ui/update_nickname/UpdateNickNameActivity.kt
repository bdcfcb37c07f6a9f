/*
 * Screen for editing a nickname. It fills the field from the nickName extra, lets the user clear
 * it with one tap, and on the title bar's confirm action returns the trimmed text to the caller
 * and closes. Blank input shows a tip and keeps the screen open.
 */
package com.solbefen.taobuting.ui.update_nickname

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutNicknameUpdateBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.utils.Tip

class UpdateNickNameActivity :
    XBaseActivity<LayoutNicknameUpdateBinding>(R.layout.layout_nickname_update) {

    override fun initData(savedInstanceState: Bundle?) {
        // White status bar; autoDarkModeEnable lets the library pick dark icons against it, and
        // fitsSystemWindows keeps content below the bar.
        ImmersionBar.with(this).statusBarColor(R.color.white).autoDarkModeEnable(true)
            .fitsSystemWindows(true).init()
        with(mBinding.titleBar) {
            titleBarBack.singleClick {
                finish()
            }
            // The right-side action is made visible and labelled as confirm; clicking it runs
            // requestConfirmUpdate.
            titleBarRight.visibility = View.VISIBLE
            txtTitle.text = R.string.string_update_nick_name_title.getString(this@UpdateNickNameActivity)
            txtRight.text = R.string.string_update_nick_name_confirm.getString(this@UpdateNickNameActivity)
            titleBarRight.singleClick {
                requestConfirmUpdate()
            }
        }

        mBinding.imgClear.singleClick {
            mBinding.edtNickName.setText("")
        }

        // If the intent or the extra is missing, the field stays empty.
        intent?.let { i ->
            i.getStringExtra("nickName")?.let {
                mBinding.edtNickName.setText(it)
            }

        }
    }

    private fun requestConfirmUpdate() {
        // The text is trimmed first, so "  abc " returns "abc" and input of only spaces counts as
        // blank.
        val newNickname = mBinding.edtNickName.text.toString().trim()
        if (newNickname.isBlank()) {
            Tip.show(R.string.string_nickname_cannot_be_none)
            return
        }
        val intent = Intent()
        // The caller reads the new nickname from the "result" extra, with result code 1111.
        intent.putExtra("result", newNickname)
        setResult(1111, intent)
        finish()
    }
}
