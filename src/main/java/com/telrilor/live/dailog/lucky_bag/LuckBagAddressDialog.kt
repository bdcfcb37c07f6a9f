/*
 * Collects a shipping address for a won lucky bag and sends it to the server. Tapping the name,
 * phone or address field opens an address-list web page through the router service. From onCreate
 * until onDismiss, an observer on the "lucky_bag_select_address_info" bus channel reads incoming
 * JSON, keeps its address in addressInfo and fills the three fields. Submit splits the stored
 * location into province, city and district, posts them with luckyId and the uid from MMKV, then
 * dismisses on the UI thread.
 */
package com.telrilor.live.dailog.lucky_bag

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telrilor.library.commons.router.ARouterUtils
import com.telrilor.library.commons.service.TstServiceIProvider
import com.telrilor.live.R
import com.telrilor.live.databinding.LayoutDialogLuckyBagAddressBinding
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV
import com.jalronex.library.bean.SelectAddressInfo
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.ktxRunOnUi
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.utils.Tip
import rxhttp.RxHttp

class LuckBagAddressDialog(context: Context, private val luckyId: String) :
    CenterPopupView(context), LifecycleOwner {
    /**
     * Set only by the bus observer; while it is null, submit does nothing.
     */
    private var addressInfo: SelectAddressInfo.AddressDTO? = null
    /**
     * Kept in a field so that onDismiss removes the same instance that onCreate registered.
     */
    private var addressObserver: Observer<String>? = null
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_lucky_bag_address
    }

    override fun getLifecycle(): Lifecycle {
        return LifecycleRegistry(this)
    }

    override fun onCreate() {
        val mBinding = DataBindingUtil.bind<LayoutDialogLuckyBagAddressBinding>(popupImplView)
        mBinding?.apply {
            // These fields are not typed into: a tap opens the address page, and their text comes
            // only from the bus observer.
            edtName.singleClick { gotoPubWebView() }
            edtPhone.singleClick { gotoPubWebView() }
            edtAddress.singleClick { gotoPubWebView() }
            imgClose.singleClick { dismiss() }
            txtSubmit.singleClick { requestSubmit() }
            // Each message replaces addressInfo, so the latest selection is the one submitted.
            addressObserver = Observer<String> {
                val info = Gson().fromJson(it, SelectAddressInfo::class.java)
                addressInfo = info.address
                edtName.setText(info.address?.consigneeName ?: "")
                edtPhone.setText(info.address?.mobile ?: "")
                edtAddress.setText(info.address?.location ?: ",${info.address?.address}")
            }
            // observeForever has no lifecycle to stop it, so it stays registered until onDismiss
            // removes it.
            LiveEventBus.get<String>("lucky_bag_select_address_info").observeForever(addressObserver!!)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Without this removal the observer would keep receiving messages and writing into this
        // dismissed popup's views.
        addressObserver?.let { LiveEventBus.get<String>("lucky_bag_select_address_info").removeObserver(it) }
    }

    private fun requestSubmit() {
        // Runs only when an address has been received; otherwise the submit tap has no effect.
        addressInfo?.apply {
            var province = ""
            var city = ""
            var district = ""
            // location is either "province,city,district" or "province/city/district"
            val location = this.location
            // A comma takes priority over a slash. If neither is present, all three parts stay
            // empty.
            if (location.contains(",")) {
                val array = this.location.split(",")
                // Missing parts become empty strings. For example, "A,B" gives province A, city B
                // and district "".
                province = if (array.size > 0) array[0] else ""
                city = if (array.size > 1) array[1] else ""
                district = if (array.size > 2) array[2] else ""
            } else if (location.contains("/")) {
                val array = this.location.split("/")
                province = if (array.size > 0) array[0] else ""
                city = if (array.size > 1) array[1] else ""
                district = if (array.size > 2) array[2] else ""
            }

            // Null name, phone, address or id values are sent as empty strings. The number field
            // carries luckyId.
            RxHttp.postJson("/api/tbt-mall-front-api/audience/pushAddress")
                .add("number", luckyId)
                .add("uid", MMKV.defaultMMKV().decodeString("uid"))
                .add("consignee", consigneeName ?: "")
                .add("mobile", mobile ?: "")
                .add("province", province)
                .add("city", city)
                .add("district", district)
                .add("address", address ?: "")
                .add("addressId", id ?: "")
                .asClass(MyBaseResponse::class.java)
                .subscribe({
                    this@LuckBagAddressDialog.ktxRunOnUi {
                        // The success tip appears only for code "0", but the popup closes for any
                        // non-error response.
                        if (it != null && it.code == "0") {
                            Tip.show(R.string.string_live_had_submit)
                        }
                        dismiss()
                    }
                }, OnError { it.showTip() })
        }
    }

    /**
     * Resolves the service by its router path and opens the address list with source=luckybag on
     * the H5 host.
     */
    private fun gotoPubWebView() {
        val tstService = ARouterUtils.getService<TstServiceIProvider>(
            "/share/TstServiceImpl",
            TstServiceIProvider::class.java
        )
        tstService.toWebView(
            context,
            "${Const.hostH5}/h5/address-list.html?source=luckybag"
        )
    }

}
