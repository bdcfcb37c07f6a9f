/*
 * Wraps a file path; fileUrl and isAdd are left out of equals and hashCode.
 */
package com.telrilor.live.ui.report.model

data class ReportPicBean(val filePath: String) {
    var fileUrl: String? = null
    var isAdd: Boolean = false
}
