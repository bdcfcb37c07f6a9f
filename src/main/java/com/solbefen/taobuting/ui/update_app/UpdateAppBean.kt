/*
 * Data for one app update: download link, version code and name, change log, whether the update is
 * forced, plus id and type.
 */
package com.solbefen.taobuting.ui.update_app

data class UpdateAppBean(
    var id: String?, var downloadUrl: String?,
    var versionCode: String? = "0",
    var changeLog: String?,
    var forceUpdate: Boolean = false,
    var type: String?,
    var versionName: String?
)
