/*
 * Base activity for data-binding screens: onCreate sets the given layout through DataBindingUtil
 * and stores the binding, then hands control to the subclass's initData, and onDestroy unbinds it.
 * It also offers a lazily built loading tip and one-off failure and success tip dialogs.
 */
package com.jalronex.library.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class XBaseActivity<T : ViewDataBinding>(
    private val layout: Int,
    val initPageNumber: Int = 0
) : AppCompatActivity() {
    /**
     * Null until onCreate sets it; reading mBinding earlier throws NullPointerException through
     * the !! in its getter.
     */
    private var _mBinding: T? = null;

    val mBinding: T
        get() = _mBinding!!


    /**
     * Built on first access and reused after that; it is never shown here, so callers show and
     * hide it. A touch outside does not dismiss it, but back does.
     */
    val mLoadingTip by lazy {
        QMUITipDialog.Builder(this)
            .setIconType(1).create().apply {
                setCanceledOnTouchOutside(false)
                setCancelable(true)

            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        // The binding is stored before initData runs, so subclasses can use mBinding there.
        _mBinding = DataBindingUtil.setContentView(this, layout)
        initData(savedInstanceState)
    }


    abstract fun initData(savedInstanceState: Bundle? = null)

    override fun onDestroy() {
        super.onDestroy()
        _mBinding?.unbind()
    }

    /**
     * Each call builds and shows a new dialog, which a tap outside or back dismisses.
     */
    fun showFailedDialog(msg:String){
        QMUITipDialog.Builder(this)
            .setTipWord(msg).setIconType(3).create()
            .apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                show()
            }
    }

    fun showSuccessDialog(msg:String){
        QMUITipDialog.Builder(this)
            .setTipWord(msg).setIconType(2).create()
            .apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                show()
            }
    }



}
