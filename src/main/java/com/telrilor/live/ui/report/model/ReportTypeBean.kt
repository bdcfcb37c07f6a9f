/*
 * Serializable id and content pair; select is left out of equality.
 */
package com.telrilor.live.ui.report.model

import java.io.Serializable

data class ReportTypeBean(val id: String, val content: String) :Serializable{
    var select: Boolean = false
}
