package com.jalronex.library.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * 观察数据，null 值也会传给 block。
 */
fun <T> LiveData<T>.observeNullable(owner: LifecycleOwner, block: (T?) -> Unit) {
	observe(owner) { block(it) }
}

/**
 * 如果自己不关注 data 是否为 null 也可以直接使用该方法，内部做了非空处理。
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T & Any) -> Unit) {
	// Null emissions are dropped, so block never runs for them.
	observe(owner) { it?.let(block) }
}
