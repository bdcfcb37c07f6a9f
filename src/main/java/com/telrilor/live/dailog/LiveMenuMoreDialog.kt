/*
 * Bottom sheet of live-stream extras: mirror toggle, turnover, HD, bitrate toggle and one further
 * row. Bitrate reports its new state through bitrateClick; every other row reports a code through
 * itemClick. The caller may set isMirror before showing so onCreate draws the matching icon. Only
 * the last row closes the sheet.
 */
package com.telrilor.live.dailog

import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil

import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutLiveMenuMorePopUpBinding
import com.lxj.xpopup.core.BottomPopupView
import com.jalronex.library.extensions.singleClick

class LiveMenuMoreDialog(
    context: Context,
    val type: Int,
    val itemClick: (Int) -> Unit,
    val bitrateClick: (Boolean) -> Unit
) : BottomPopupView(context) {

    /**
     * Both flags start true and live as long as the dialog, so repeated taps alternate their
     * values.
     */
    var isMirror = true
    var isBitrate = true

    private val mBinding: LayoutLiveMenuMorePopUpBinding? by lazy {
        DataBindingUtil.bind<LayoutLiveMenuMorePopUpBinding>(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.layout_live_menu_more_pop_up

    override fun onCreate() {
        // Only type 1 shows the bitrate and last rows; any other value hides them.
        if (type == 1) {
            mBinding?.llMoreBitrate?.visibility = View.VISIBLE
            mBinding?.llMoreUnWords?.visibility = View.VISIBLE
        } else {
            mBinding?.llMoreBitrate?.visibility = View.GONE
            mBinding?.llMoreUnWords?.visibility = View.GONE
        }
        if (isMirror) {
            mBinding?.imgMirror?.setImageResource(R.drawable.icon_livemore_mirroring_selected_40)
        } else {
            mBinding?.imgMirror?.setImageResource(R.drawable.icon_livemore_mirroring_normal_40)
        }
        mBinding?.let {
            it.llMoreMirror.singleClick {
                if (isMirror) {
                    isMirror = false
                    mBinding?.imgMirror?.setImageResource(R.drawable.icon_livemore_mirroring_normal_40)
                } else {
                    isMirror = true
                    mBinding?.imgMirror?.setImageResource(R.drawable.icon_livemore_mirroring_selected_40)
                }
                // Sent after the icon and isMirror have changed, so a listener reading isMirror
                // sees the new value.
                itemClick(1)
            }

            it.llMoreTurnover.singleClick {
                itemClick(2)
            }
            it.llMoreHd.singleClick {
                itemClick(3)
            }
            it.llMoreBitrate.singleClick {
                // Flips before reporting: from the default true, the first tap sends false and the
                // second sends true.
                isBitrate = !isBitrate
                bitrateClick(isBitrate)
            }
            it.llMoreUnWords.singleClick {
                itemClick(5)
                dismiss()
            }
        }
    }
}
