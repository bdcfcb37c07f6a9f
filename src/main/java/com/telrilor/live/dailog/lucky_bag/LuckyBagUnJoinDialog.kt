/*
 * Shows a lucky-bag status popup in one of two modes, with a countdown that closes the popup when
 * it ends. The caller sets type, join, joinLike, word and time before the popup is created,
 * because onCreate reads them once to build the view. Type "0" shows the like text with no confirm
 * button. Any other type shows the word, and the confirm button passes that word back through
 * clickItem. onDismiss cancels the countdown.
 */
package com.telrilor.live.dailog.lucky_bag

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutDialogLuckyBagUnJoinBinding
import com.lxj.xpopup.core.CenterPopupView
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick

class LuckyBagUnJoinDialog(context: Context, val clickItem: (word: String) -> Unit) : CenterPopupView(context) {

    /**
     * Read only in onCreate, so later changes do not update a popup that is already built.
     */
    var type : String? = "0"
    var join : Boolean? = true
    var joinLike : Boolean? = true
    var word: String? = ""
    var time: Long? = 0
    private var timer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_lucky_bag_un_join
    }

    override fun onCreate() {
        DataBindingUtil.bind<LayoutDialogLuckyBagUnJoinBinding>(popupImplView)?.apply {
            initTimer(this)
            // Only the exact string "0" selects like mode, and any other value, null included,
            // selects word mode.
            if(type == "0"){   //点赞
                txtType.text = R.string.string_live_award_lucky_bag_like.getString(context)
                txtConfirm.visibility = View.GONE
                // Only true shows the not-reached text, and false or null shows the reached text.
                if(joinLike == true){
                    txtState.text = R.string.string_live_award_lucky_bag_un_reach.getString(context)
                }else{
                    txtState.text = R.string.string_live_award_lucky_bag_reached.getString(context)
                }
            }else{  //口令
                txtType.text = R.string.string_live_award_lucky_bag_word.getString(context) + word
                txtConfirm.visibility = View.VISIBLE
                // When join is not true, the button switches to the joined text and background but
                // still responds to clicks.
                if(join == true){
                    txtState.text = R.string.string_live_award_lucky_bag_un_reach.getString(context)
                }else{
                    txtState.text = R.string.string_live_award_lucky_bag_reached.getString(context)
                    txtConfirm.text = R.string.string_live_award_lucky_bag_had_join.getString(context)
                    txtConfirm.setBackgroundResource(R.drawable.shape_award_lucky_bag_btn_2)
                }
            }
            txtConfirm.singleClick {
                // The word is handed back only in word mode and only when it is not blank, and the
                // popup closes in every case.
                if(type != "0" && !word.isNullOrBlank()) clickItem.invoke(word!!)
                dismiss()
            }
            imgClose.singleClick { dismiss() }
        }
    }

    private fun initTimer(mBinding : LayoutDialogLuckyBagUnJoinBinding){
        // A null time means no countdown is started.
        val millis = time ?: return
        timer = object : CountDownTimer(millis, 1000){
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds round down, so 754,000 ms gives 754 s, which is minute 12 and
                // second 34, shown as "12:34". For 65,000 ms the result is "01:05".
                val secondsLeft = (millisUntilFinished / 1000).toInt()
                val minute = secondsLeft / 60
                val second = secondsLeft - minute * 60

                if (minute >= 10) {
                    if (second >= 10) {
                        mBinding.txtTime.text = "$minute:$second"
                    } else
                        mBinding.txtTime.text = "$minute:0$second"
                } else if (minute > 0) {
                    if (second >= 10) {
                        mBinding.txtTime.text = "0$minute:$second"
                    } else
                        mBinding.txtTime.text = "0$minute:0$second"
                } else {
                    if (second >= 10) {
                        mBinding.txtTime.text = "00:$second"
                    } else
                        mBinding.txtTime.text = "00:0$second"
                }
            }
            // When the countdown runs out, the popup closes on its own.
            override fun onFinish() {
                dismiss()
            }
        }.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the ticks from writing to a dismissed view. Clearing the reference drops the
        // finished timer.
        timer?.cancel()
        timer = null
    }
}
