/*
 * Transfer callbacks: success gives a URL, failure an error text, and progress is optional.
 */
package com.jalronex.library.cos.callback

interface CosTransferListener {
	fun success(url: String)

	fun progress(complete: Long, target: Long) {}

	fun failed(error: String)
}
