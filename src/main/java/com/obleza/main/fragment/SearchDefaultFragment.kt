/*
 * Shows the search history as tags and a list of hot search words, and turns a tap on either into
 * a KeywordsEvent posted on EventBus with the chosen word. The history is loaded through the
 * presenter with a SearchHistoryCallback, and the hot words through checkVersion with
 * SearchHotWordsLoadAction, whose success fills hotSearchAdapter. The same lazy adapter is bound
 * to the vertical RecyclerView in onViewReady, so the loaded data and the list view meet in that
 * one instance. The delete icon clears the stored history and hides the history group.
 */
package com.obleza.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.util.RxHelper
import app.main.ui.LayoutRes
import app.main.ui.ViewIds
import app.download.ui.SearchHistoryCallback
import app.home.tab.ClearAllEmitter
import app.home.tab.SearchHotWordsLoadAction
import app.net.callback.ResultCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obleza.common.base.BaseApplication
import com.obleza.db.entity.HotSearchItem
import com.obleza.db.entity.HotSearchModel
import com.obleza.main.adapter.HotSearchAdapter
import com.obleza.main.model.KeywordsEvent
import com.obleza.main.present.SearchPresenter
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import org.greenrobot.eventbus.EventBus

/**
 * 搜索page fragment
 */

@Route(path = "/fragment/vague_search_result")
class SearchDefaultFragment : BaseFragment() {
    /**
     * Starts empty and is filled only by setNewInstance when the hot words load.
     */
    private val hotSearchAdapter by lazy {
        HotSearchAdapter(arrayListOf())
    }
    /**
     * Added as a lifecycle observer in initViews before it runs the history and hot-word loads.
     */
    private val presenter by lazy { SearchPresenter() }

    /**
     * Uses requireView throughout, so it must run only while the fragment's view exists.
     */
    override fun initData() {
        //事件添加监听 点击的时候就去清理
        requireView().findViewById<ImageView>(ViewIds.ivDelete).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    //清理历史记录
                    RxHelper.subscribeDefault(ClearAllEmitter.INSTANCE)

                    //然后Visibility 等于GONE
                    val groupHistory = requireView().findViewById<Group>(ViewIds.groupHistory)
                    // Hiding the Group hides every view it references, so the title, tags and
                    // delete icon go together.
                    groupHistory.visibility = View.GONE
                }
            })
        requireView().findViewById<TagFlowLayout>(ViewIds.historyTag)
            .setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                    // The layout is looked up again instead of using parent; if no adapter has
                    // been set yet, the tap posts nothing.
                    val historyTag = requireView().findViewById<TagFlowLayout>(ViewIds.historyTag)
                    val adapter = historyTag.adapter
                    if (adapter != null) {
                        val data = adapter.getItem(position)
                        // Only non-empty String items are posted, so a blank or non-text tag is
                        // ignored.
                        if (data is String && !TextUtils.isEmpty(data)) {
                            EventBus.getDefault().post(KeywordsEvent(data))
                        }
                    }
                    // Returning true marks the tap as handled.
                    return true
                }

            })
        //点击事件添加
        hotSearchAdapter.setOnItemClickListener(HotSearchItemClickListener)
    }

    /**
     * A singleton with no fragment reference; it reads the item from whatever adapter raised the
     * click.
     */
    object HotSearchItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The nullable cast means a missing item gives a null name, and TextUtils.isEmpty
            // treats null as empty, so nothing is posted.
            val data = adapter.getItem(position) as HotSearchItem?
            if (!TextUtils.isEmpty(data?.name)) {
                EventBus.getDefault().post(KeywordsEvent(data?.name))
            }
        }

    }

    override fun initViews(savedInstanceState: Bundle?) {
        lifecycle.addObserver(presenter)
        //然后搜索历史的初始化和网络请求
        //初始化历史搜索
        presenter.loadSearchKeywords(SearchHistoryCallback(this))

        //网络请求数据，用quick Adapter来管理数据
        val checkCallback =  object : ResultCallback<HotSearchModel> {
            // The hot-search tip stays hidden until a load succeeds, then setNewInstance replaces
            // the adapter's list with data.data.
            override fun onSuccess(data: HotSearchModel) {
                val hotSearchresp = data
                val tvHotSearchTip = requireView().findViewById<TextView>(ViewIds.tvHotSearchTip)
                tvHotSearchTip.visibility = View.VISIBLE
                hotSearchAdapter.setNewInstance(hotSearchresp.data)

            }

            // Failures are ignored, so the tip and list keep whatever state they had.
            override fun onError(throwable: Throwable) {

            }
        }
        presenter.checkVersion(
            1000400004,
            SearchHotWordsLoadAction(presenter, checkCallback))

}

/**
 * A LinearLayoutManager with default arguments scrolls vertically.
 */
override fun onViewReady(rootView: View) {
    //作为一个热词显示的recycler view
    requireView().findViewById<RecyclerView>(ViewIds.recyclerHot).apply {
        //竖向滚动
        layoutManager = LinearLayoutManager(this@SearchDefaultFragment.context)
    }.also { rv ->
        rv.adapter = hotSearchAdapter
    }

}

override fun createContentView(
    inflater: LayoutInflater,
    container: ViewGroup?
): View {
    // attachToRoot is false because the fragment host attaches the returned view itself.
    return inflater.inflate(LayoutRes.fragment_search_default, container, false)

}

override fun releaseResources() {

}

override fun onDestroyView() {
    super.onDestroyView()
}

/**
 * Each history keyword becomes one layout_keywords view with its text set and a 12dp left margin.
 */
class KeywordTagAdapter(data: ArrayList<String>) : TagAdapter<String>(data) {
    override fun getView(parent: FlowLayout, position: Int, t: String?): View {
        val keyword = t
        val context = parent.context
        // The margin converts dp to px with rounding: at density 3.0, 12 × 3 + 0.5 = 36.5,
        // truncated to 36 px; at 1.5 it gives 18.5, so 18 px.
        val inflate = LayoutInflater.from(context).inflate(LayoutRes.layout_keywords, parent, false)
        //设置标签之间的左边距 12dp
        (inflate.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            (12 * BaseApplication.getContext().resources.displayMetrics.density + 0.5f).toInt()

        val keyWordstv = inflate.findViewById<TextView>(ViewIds.keywords_tv)
        keyWordstv.text = keyword
        return inflate
    }
}

}
