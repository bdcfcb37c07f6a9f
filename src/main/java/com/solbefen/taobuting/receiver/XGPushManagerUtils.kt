/*
 * Wraps XGPushManager register, unregister, phone binding and account removal, always passing the
 * application context and a callback that only logs. Registration state is kept under the MMKV key
 * "sp_xg_push_register": 1 after a successful register, 2 after a successful unregister, and 0
 * when the key was never written. upsertPhoneNumber reads this flag, so once an unregister
 * succeeds, phone binding is skipped until a later register succeeds.
 */
package com.solbefen.taobuting.receiver

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushManager
import com.tencent.mmkv.MMKV

object XGPushManagerUtils {
    @JvmStatic
    fun registerPush(){
        XGPushManager.registerPush(Utils.getApp(), object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                LogUtils.i("TPush****", "注册成功，设备token为：$data")
                // The flag is written only in the success callback, so a failed register leaves
                // the earlier value in place.
                MMKV.defaultMMKV().encode("sp_xg_push_register",1)
            }
            override fun onFail(data: Any?, errCode: Int, msg: String?) {
                LogUtils.e("TPush****", "注册失败，错误码：$errCode,错误信息：$msg")
            }
        })
    }

    @JvmStatic
    fun unregisterPush(){
        XGPushManager.unregisterPush(Utils.getApp(), object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                LogUtils.i("TPush****", "反注册成功")
                MMKV.defaultMMKV().encode("sp_xg_push_register",2)
            }
            override fun onFail(data: Any?, errCode: Int, msg: String?) {
                LogUtils.e("TPush****", "反注册失败，错误码：$errCode,错误信息：$msg")
            }
        })
    }


    @JvmStatic
    fun upsertPhoneNumber(){
        // For example, a value of 0 or 1 lets binding go ahead, and only 2 returns early.
        if(MMKV.defaultMMKV().decodeInt("sp_xg_push_register",0)==2){
            return
        }

        // decodeString returns null when "account" has never been stored, and that null is passed
        // to the SDK unchanged.
        val phoneNumber: String? = MMKV.defaultMMKV().decodeString("account")

        XGPushManager.upsertPhoneNumber(Utils.getApp(), phoneNumber, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                LogUtils.i("TPush****", "绑定手机成功, data:$data, flag:$flag")
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
                LogUtils.e("TPush****", "绑定手机失败, data:$data, code:$errCode, msg:$msg")
            }
        })
    }

    @JvmStatic
    fun delAccounts(){
        // Only the phone number account type is removed, and other bound account types are left as
        // they are.
        val types: MutableSet<Int> = HashSet()
        types.add(XGPushManager.AccountType.PHONE_NUMBER.value)

        XGPushManager.delAccounts(Utils.getApp(), types, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                LogUtils.i("TPush****", "账号解绑成功, data:$data, flag:$flag")
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
                LogUtils.e("TPush****", "账号解绑失败, data:$data, code:$errCode, msg:$msg")
            }
        })
    }
}
