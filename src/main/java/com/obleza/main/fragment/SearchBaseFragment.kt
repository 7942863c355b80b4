/*
 * Serves as the search landing screen: it shows saved history keywords as tags and a hot-search
 * list, and turns a tap on either into a search. A tapped keyword is cleaned of punctuation and
 * surrounding whitespace and saved through SearchPresenter. The NavController then moves to the
 * result destination with the keyword under "search_result", and SearchActivity's search bar is
 * set to the tapped text. Hot-search data is cached in an activity-scoped HotSearchViewModel and
 * fetched only when that cache is empty. History is loaded in initViews and again on every resume.
 */
package com.obleza.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.util.RxHelper
import app.core.main.R
import app.download.ui.HistoryTagsCallback
import app.download.ui.HotSearchCallback
import app.home.tab.ClearAllEmitter
import app.home.tab.SearchHotWordsLoadAction
import app.search.model.HotSearchViewModel
import com.obleza.common.base.BaseApplication
import com.obleza.db.entity.HotSearchItem
import com.obleza.db.entity.HotSearchModel
import com.obleza.main.SearchActivity
import com.obleza.main.adapter.HotSearchAdapter
import com.obleza.main.present.SearchPresenter
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.activity_search.searchBar
import kotlinx.android.synthetic.main.fragment_search_base.*
import java.util.regex.Pattern

/**
 * 搜索基础Fragment
 */
class SearchBaseFragment : BaseFragment() {
    /**
     * Added as a lifecycle observer in initViews. It loads and saves history keywords and fetches
     * hot words.
     */
    private val presenter: SearchPresenter by lazy { SearchPresenter() }

    // 与所在Activity共享的HotSearchViewModel
    val viewModel: HotSearchViewModel by lazy {
        // Keyed to the activity's ViewModelStore, so its value outlives this fragment's view and
        // lets initViews skip the hot-word request when data is already present.
        ViewModelProvider(
            requireActivity().viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getApplication())
        ).get(HotSearchViewModel::class.java)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_search_base, container, false)
    }

    override fun onViewReady(rootView: View) {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        hotRecycler.layoutManager = layoutManager
        hotRecycler.setHasFixedSize(true)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        lifecycle.addObserver(presenter)
        presenter.loadSearchKeywords(HistoryTagsCallback(this))
        // Hot words are requested only when the shared LiveData has no value yet. The load is
        // wrapped in SearchHotWordsLoadAction and passed to presenter.checkVersion with a fixed
        // numeric argument. Otherwise the cached model is rendered at once.
        if (viewModel.hotSearchLiveData.value == null) {
            val callback = HotSearchCallback(this)
            presenter.checkVersion(1000400004, SearchHotWordsLoadAction(presenter, callback))
        } else {
            showHotSearch(viewModel.hotSearchLiveData.value!!)
        }
    }

    override fun initData() {
        // The history group is hidden right after ClearAllEmitter is subscribed through RxHelper,
        // without waiting for the clear to finish.
        ivDelete.setOnClickListener {
            RxHelper.subscribeDefault(ClearAllEmitter.INSTANCE)
            historyGroup.visibility = View.GONE
        }

        // 设置点击事件
        flowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                // The listener returns true on every path, so the tap is always consumed.
                // Out-of-range positions and non-string or empty items are ignored.
                if (flowLayout.adapter != null && position < flowLayout.adapter.count) {
                    if (!isActivityAvailable) return true
                    val adapter = flowLayout.adapter
                    val o = adapter.getItem(position)

                    // Skip non-string values
                    if (o !is String) return true

                    val keyword = o
                    if (TextUtils.isEmpty(keyword)) return true
                    // The keyword is saved before navigating, so it stays in history even if
                    // navigation then fails.
                    searchKeyword(keyword)
                    val bundle = Bundle()
                    bundle.putString("search_result", keyword)

                    // NavController throws IllegalArgumentException when the action is not
                    // available from the current destination, and the cast fails if the host is
                    // not SearchActivity. Either exception is printed and ignored.
                    try {
                        NavHostFragment.findNavController(this@SearchBaseFragment)
                            .navigate(R.id.action_result, bundle)
                        (requireActivity() as SearchActivity).searchBar.setSearchKey(keyword)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }
        })
    }

    /**
     * 保存搜索关键词
     * 
     * <h3>功能说明：</h3>
     * <ul>
     *   <li>清理关键词中的引号和特殊字符</li>
     *   <li>去除首尾空格</li>
     *   <li>保存有效关键词</li>
     * </ul>
     * 
     * <h3>清理规则：</h3>
     * <ul>
     *   <li>移除所有双引号(")</li>
     *   <li>移除特殊符号: ` ~ ! @ # $ % ^ & * ()等</li>
     *   <li>移除首尾空格和控制字符</li>
     * </ul>
     * 
     * @param keyword 原始搜索关键词
     */
    private fun searchKeyword(keyword: String?) {
        // 参数有效性检查
        if (TextUtils.isEmpty(keyword)) return
        
        // 初始化处理后的关键词
        var realKeyword = keyword
        
        // 1. 移除所有双引号
        realKeyword = realKeyword?.replace("\"".toRegex(), "") // 删除所有双引号
        
        // 2. 移除特殊字符
        val p = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        // The character class covers ASCII and full-width punctuation but not spaces, '-' or '_',
        // so "a-b c" passes through this step unchanged.
        val m = Pattern.compile(p)
        realKeyword = m.matcher(realKeyword).replaceAll("").toString()
        
        // 3. 去除首尾空白字符
        var first = 0 // 起始索引
        // Example: '  "hi!" ' becomes '  hi ' after steps 1 and 2, and the loop then moves first
        // to 2 and last to 3, giving "hi". If cleaning leaves an empty string, last starts at -1,
        // the loop is skipped and nothing is saved.
        var last = realKeyword.length - 1 // 结束索引
        var fn = 1 // 为1时仍在寻找第一个非空白字符
        
        // 双指针法从两端向中间遍历
        while (first <= last) {
            // While fn is 1 only first moves. Once a non-space character is found, fn becomes 0
            // and the same loop walks last backward, so first never moves again.
            val c = if (fn == 0) realKeyword[last] else realKeyword[first]
            
            // 判断是否为空白字符(编码不大于32的空格和控制字符)
            val isSpace = c.code <= ' '.code
            
            if (fn == 0) { // 正在向后遍历寻找最后一个非空字符
                if (isSpace) last-- // 继续向前收缩
                else break // 找到最后一个非空字符,结束循环
            } else { // 正在向前遍历寻找第一个非空字符
                if (isSpace) first++ // 继续向后移动
                else fn = 0 // 找到第一个非空字符,切换到向后遍历模式
            }
        }
        
        // 4. 提取有效关键字
        realKeyword = realKeyword.substring(first, last + 1)
        
        // 5. 验证处理后的关键字是否有效
        if (TextUtils.isEmpty(realKeyword)) return
        
        // 6. 保存搜索关键字
        presenter.saveSearchKeyword(realKeyword)
        return
    }

    /**
     * 展示热门搜索列表
     */
    fun showHotSearch(list: HotSearchModel) {
        // The adapter is replaced with a new one built from list.data on every call.
        hot_search_tv.visibility = View.VISIBLE

        // 更新热搜列表
        val adapter = HotSearchAdapter(list.data)
        hotRecycler.adapter = adapter
        // This handler navigates before saving the keyword, and the search bar receives item.name,
        // the same raw text as keyword.
        adapter.setOnItemClickListener { adapter, _, position -> // 获取点击的热搜关键词
            val item: HotSearchItem = adapter.getItem(position) as HotSearchItem
            val keyword: String? = item.name

            // 构造搜索跳转参数Bundle
            if (!TextUtils.isEmpty(keyword)) {
                val b = Bundle()
                b.putString("search_result", keyword)
                NavHostFragment.findNavController(this@SearchBaseFragment).navigate(R.id.action_result, b)
                searchKeyword(keyword)
                (requireActivity() as SearchActivity).searchBar.setSearchKey(item.name)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // History is reloaded on each resume, so keywords saved by a tap appear when this screen
        // is shown again.
        presenter.loadSearchKeywords(HistoryTagsCallback(this))
    }
}
