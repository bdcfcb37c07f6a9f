/*
 * Holds the settings for an object-storage client: credentials, bucket, folder, region, token
 * expiry and status code.
 */
package com.jalronex.library.cos

data class CosServiceBean(
	var domainName: String?,
	var accessKeyId: String?,
	var accessKeySecret: String?,
	var bucket: String?,
	var folder: String?,
	var region: String?,
	var securityToken: String?,
	var expiredTime: Long?,
	var statusCode:Int?,
)
