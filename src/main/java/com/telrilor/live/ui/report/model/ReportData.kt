/*
 * Supplies a fixed catalogue of report types and looks up a type's content text by its id.
 */
package com.telrilor.live.ui.report.model

class ReportData {
    /**
     * Builds a fresh list on every call, so setting select on the returned entries never leaks
     * into later calls.
     */
    fun getReportTypeList(): ArrayList<ReportTypeBean> {
        val list = ArrayList<ReportTypeBean>()
        list.add(ReportTypeBean("Illegal", "违反国家法律法规"))
        list.add(ReportTypeBean("BadInformation", "色情、淫秽、低俗等不适内容"))
        list.add(ReportTypeBean("Insult", "辱骂、中伤、诽谤他人"))
        list.add(ReportTypeBean("JunkAdvertising", "垃圾广告、售卖假货等"))
        list.add(ReportTypeBean("DivulgePrivacy", "泄漏他人隐私信息"))
        list.add(ReportTypeBean("EmbezzleWork", "内容盗用本人/他人作品"))
        list.add(ReportTypeBean("UnderAge", "涉及未成年人不良信息"))
        return list
    }

    /**
     * 根据举报id获取举报内容
     */
    fun getReportContent(id: String): String {
        // Linear scan of a newly built list that returns the first entry whose id matches.
        for (bean in getReportTypeList()) {
            if (bean.id == id)
                return bean.content
        }
        // An unknown id gives an empty string, not null.
        return ""
    }
}
