/*
 * Searches products by name one page at a time, 20 per page. It turns each product into a
 * SelectGoodsManagerModel and posts the page to listLiveData. Products whose id matches an entry
 * in selectList reuse that entry, so its isSelect state carries over. Request errors show a tip,
 * and nothing is posted.
 */
package com.solbefen.taobuting.ui.select_goods

import androidx.lifecycle.MutableLiveData
import com.solbefen.taobuting.bean.SelectGoodsBean
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.network.exception.OnError
import rxhttp.RxHttp

class SelectGoodsViewModel : BaseViewModel() {

    val listLiveData = MutableLiveData<List<SelectGoodsManagerModel>>()

    fun requestListData(
        pageNum: Int,
        searchContent: String?,
        selectList: List<SelectGoodsManagerModel>?
    ) {
        // The page, the size "20" and the search name are sent as query parameters.
        RxHttp.get("/api/tbt-mall-front-api/product/search")
            .addQuery("page", pageNum)
            .addQuery("size", "20")
            .addQuery("name", searchContent)
            .asClass(SelectGoodsBean::class.java)
            .subscribe({ selectGoodsBean ->
                selectGoodsBean?.let { bean ->
                    bean.products?.let { listBean ->
                        var tempList = ArrayList<SelectGoodsManagerModel>().apply {
                            // Each product is checked against every selected entry. Every match is
                            // added as is, so duplicate ids in selectList add that entry more than
                            // once.
                            for (product: SelectGoodsBean.ProductsDTO in listBean) {
                                var isFind = false
                                if (selectList != null && selectList.isNotEmpty()) {
                                    for (dto in selectList) {
                                        if (dto.id == product.id) {
                                            isFind = true
                                            add(dto)
                                        }
                                    }
                                }
                                // An unmatched product becomes a new model with isSelect false.
                                // Each price is prefixed with "¥", so retailPrice 9.9 becomes
                                // "¥9.9".
                                if (!isFind) {
                                    SelectGoodsManagerModel(product.id).apply {
                                        pic = product.mainPicture
                                        title = product.name
                                        priceGoods = "¥" + product.retailPrice
                                        priceLive = "¥" + product.anchorBonus
                                        priceShare = "¥" + product.invitationBonus
                                        priceLinkPlay = "¥" + product.unionAnchorBonus
                                    }.also {
                                        add(it)
                                    }
                                }
                            }
                        }
                        // postValue can be called from any thread, and this code does not fix
                        // which thread the callback runs on. A null body or null products posts
                        // nothing.
                        listLiveData.postValue(tempList)
                    }
                }
            }, OnError { info ->
                info.showTip()
            })
    }

}
