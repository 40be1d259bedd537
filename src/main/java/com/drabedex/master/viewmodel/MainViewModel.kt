/*
 * Loads one page's content from the data.json asset and publishes it through three StateFlows: the
 * tab groups, every tab's items flattened in tab order, and the couplets. Each flow starts empty
 * and is overwritten as a whole on every getDataByPage call, so observers see only the latest
 * page.
 */
package com.drabedex.master.viewmodel

import androidx.lifecycle.ViewModel
import com.drabedex.master.App
import com.drabedex.master.model.ContentDataModel
import com.drabedex.master.model.ContentFirstMultiModel
import com.drabedex.master.model.CoupletDataModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 页面数据：从 assets/data.json 按页面标题读取
 */
class MainViewModel : ViewModel() {

    private class PageData(
        @SerializedName("title") val title: String? = null,
        @SerializedName("tabs") val tabs: List<ContentFirstMultiModel>? = null,
        @SerializedName("couplets") val couplets: List<CoupletDataModel>? = null
    )

    private val _multiClassFlow = MutableStateFlow<List<ContentFirstMultiModel>>(emptyList())
    val multiClassFlow: StateFlow<List<ContentFirstMultiModel>> = _multiClassFlow

    private val _commonData2Flow = MutableStateFlow<List<ContentDataModel>>(emptyList())
    val commonData2Flow: StateFlow<List<ContentDataModel>> = _commonData2Flow

    private val _coupletDataFlow = MutableStateFlow<List<CoupletDataModel>>(emptyList())
    val coupletDataFlow: StateFlow<List<CoupletDataModel>> = _coupletDataFlow

    fun getDataByPage(title: String?) {
        // The asset is read and parsed anew on every call, on the calling thread; a missing file
        // or malformed JSON makes this throw.
        val json = App.instance.assets.open("data.json").bufferedReader().use { it.readText() }
        val pages: List<PageData> = Gson().fromJson(json, object : TypeToken<List<PageData>>() {}.type)
        // The first entry with a matching title wins; a null or unknown title leaves page null, so
        // all three flows become empty lists.
        val page = pages.firstOrNull { title != null && it.title == title }
        val tabs = page?.tabs.orEmpty()
        _multiClassFlow.value = tabs
        // Example: tabs holding 4 and 3 items give a 7-item list with the first tab's items first;
        // a tab without dataList adds nothing.
        _commonData2Flow.value = tabs.flatMap { it.dataList.orEmpty() }
        _coupletDataFlow.value = page?.couplets.orEmpty()
    }
}
