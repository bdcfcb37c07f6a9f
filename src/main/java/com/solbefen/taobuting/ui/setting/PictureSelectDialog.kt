/*
 * Bottom popup with two options and a cancel button. Choosing an option passes 0 or 1 to the
 * position callback, then dismisses the popup. Cancel dismisses without calling the callback.
 * Titles from the chained setters are applied once in onCreate, so they must be set before the
 * popup is created.
 */
package com.solbefen.taobuting.ui.setting

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutPopupSelectPictureBinding

@SuppressLint("ViewConstructor")
class PictureSelectDialog(
    context: Context,
    val position: (Int) -> Unit,
) : BottomPopupView(context) {
    /**
     * Bound on first access to the inflated popupImplView. If bind yields null, the ?. in onCreate
     * skips all listener and title setup.
     */
    val dataBinding: LayoutPopupSelectPictureBinding? by lazy { DataBindingUtil.bind(popupImplView) }

    private var option1Title: String? = null
    private var option2Title: String? = null

    override fun onCreate() {
        super.onCreate()
        dataBinding?.apply {
            this.txtCancel.setOnClickListener {
                this@PictureSelectDialog.dismiss()
            }
            this.txtPhotograph.setOnClickListener {
                position(0)
                this@PictureSelectDialog.dismiss()
            }
            this.txtAlbum.setOnClickListener {
                position(1)
                this@PictureSelectDialog.dismiss()
            }
            // A null title leaves the text from the layout.
            this@PictureSelectDialog.option1Title?.let {
                this.txtPhotograph.text = it
            }
            this@PictureSelectDialog.option2Title?.let {
                this.txtAlbum.text = it
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_select_picture
    }


    /**
     * Returns this, so calls can be chained when building the dialog.
     */
    fun setOption1Title(title: String): PictureSelectDialog {
        option1Title = title
        return this
    }

    fun setOption2Title(title: String): PictureSelectDialog {
        option2Title = title
        return this
    }
}
