/*
 * Runs a keyword video search and pages through the results. initViews reads the keyword from the
 * "search_result" argument, registers for EventBus, and calls searchVideos. searchVideos checks
 * the network, shows the loading view and requests the first page, then replaces the contents of
 * videos. The load-more listener then follows nextUrl and appends each further page. Both
 * callbacks share videos, which backs resultAdapter, and both update nextUrl, so a new search must
 * clear the list before it runs. A SearchEvent swaps in a new keyword and restarts the search, and
 * the error dialog lets the user retry it.
 */
package com.obleza.main.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.util.getChannel
import app.main.ui.LayoutRes
import app.main.ui.StringRes
import app.main.ui.ViewIds
import app.api.SearchService
import app.home.tab.FeedbackFailureHandler
import app.home.tab.SearchResultHandler
import app.home.tab.SearchResultSuccessHandler
import app.home.tab.SubmitErrorHandler
import app.net.callback.ResultCallback
import app.net.ServiceFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obleza.common.base.BaseApplication
import com.obleza.common.widget.LoadingView
import com.obleza.main.adapter.SearchResultAdapter
import com.obleza.main.model.SearchEvent
import com.obleza.main.model.SearchResultResponse
import com.obleza.main.model.VideoDetail
import com.obleza.main.present.SearchPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * video search result fragment
 */
@Route(path = "/fragment/vague_search_result")
class SearchResultFragment : BaseFragment() {
    /**
     * Stays null when the argument is missing, and then initViews returns before registering for
     * events or searching.
     */
    private var keyword: String? = null         // 搜索关键词

    /**
     * The same list instance backs resultAdapter; callbacks change it and then pass it back with
     * setList.
     */
    private val videos = ArrayList<VideoDetail>()

    private val resultAdapter by lazy {
        SearchResultAdapter(videos)
    }

    private val presenter by lazy { SearchPresenter() }

    private var totalCount: Int = 0 // 视频总数量
    /**
     * Taken from the latest response; an empty or null value means there is no further page.
     */
    private var nextUrl: String? = null

    override fun initData() {
        //设置载入更多
        resultAdapter.loadMoreModule.setOnLoadMoreListener {
            val loadMoreCallback = object : ResultCallback<SearchResultResponse> {
                override fun onSuccess(data: SearchResultResponse) {
                    var searchResultResponse: SearchResultResponse = data
                    // A response that arrives when the activity is no longer available is dropped
                    // without touching the views.
                    if (isActivityAvailable()) {
                        // A null or empty page counts as a failure, so the footer offers a retry;
                        // a good page is appended, not swapped in.
                        if (searchResultResponse?.results == null || searchResultResponse?.results?.isEmpty() == true) {
                            resultAdapter.loadMoreModule.loadMoreFail()
                        } else {
                            totalCount = searchResultResponse.count
                            nextUrl = searchResultResponse.next
                            videos.addAll(searchResultResponse.results!!)
                            resultAdapter.setList(videos)
                            // With no next URL, loadMoreEnd stops any further load-more calls.
                            if (TextUtils.isEmpty(nextUrl)) {
                                resultAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                //完成此载入
                                resultAdapter.loadMoreModule.loadMoreComplete()
                            }
                        }

                    }
                }
                override fun onError(throwable: Throwable) {
                    if (!isActivityAvailable()) {
                        return
                    }
                    resultAdapter.loadMoreModule.loadMoreFail()
                }
            }
            // The next page is fetched by the full URL that the previous response returned.
            presenter.subscribeSafely(
                ServiceFactory.instance.createService(SearchService::class.java)
                    .fetchSearchResult(nextUrl!!),
                SearchResultSuccessHandler(loadMoreCallback), FeedbackFailureHandler(loadMoreCallback)
            )
        }
        resultAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Positions index videos directly, since it is the adapter's own list; the video's
                // id is passed as the long "videoId".
                ARouter.getInstance().build("/activity_main_module/videodetail").withLong("videoId", videos[position].id).navigation()
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        keyword = arguments?.getString("search_result", null)
        if (keyword == null) {
            return
        }

        lifecycle.addObserver(presenter)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        searchVideos()
    }

    override fun onViewReady(rootView: View) {
        val searchRecycler = requireView().findViewById<RecyclerView>(ViewIds.searchRecycler)
        searchRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
         requireView().findViewById<RecyclerView>(ViewIds.searchRecycler).setHasFixedSize(true)
        //将backPressedCallback 实现监听
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                NavHostFragment.findNavController(this@SearchResultFragment).navigateUp()
            }
        }
        //设置事件添加监听
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback!!)
        resultAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        requireView().findViewById<RecyclerView>(ViewIds.searchRecycler).adapter = resultAdapter
    }

    var backPressedCallback: OnBackPressedCallback? = null
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(LayoutRes.fragment_search_result,container, false)
    }



    /**
     * 搜索视频
     *
     * @return 无网络时返回 true
     */
    fun searchVideos(): Boolean {
        // Returns true only when there is no connected network; in that case the error dialog is
        // shown and no request is made.
        val connectivityManager = BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            //展示dialog
            showErrorDialog()
            return true
        }
        // searchVideos shows the loading view itself, so each caller and each retry gets it.
        requireView().findViewById<LoadingView>(ViewIds.loadingView).showLoading()
        val searchCallback = object : ResultCallback<SearchResultResponse> {
            override fun onSuccess(data: SearchResultResponse) {
                var searchResultResponse = data
                if (isActivityAvailable()) {
                    requireView().findViewById<LoadingView>(ViewIds.loadingView).hideAll()
                    // Null results show the error dialog; empty results show the empty message on
                    // a fresh list, or fail the footer when videos are already shown.
                    if (searchResultResponse?.results == null) {
                        showErrorDialog()
                    } else if (searchResultResponse?.results?.isEmpty() == true) {
                        if (videos.isEmpty()) {
                            requireView().findViewById<LoadingView>(ViewIds.loadingView).showError(getString(StringRes.category_list_empty))
                        } else {
                            resultAdapter.loadMoreModule.loadMoreFail()
                        }
                    } else {
                        // Clearing first makes a new search replace the old results instead of
                        // adding to them.
                        videos.clear()
                        totalCount = searchResultResponse.count
                        nextUrl = searchResultResponse.next
                        videos.addAll(searchResultResponse.results!!)
                        resultAdapter.setList(videos)
                        if (TextUtils.isEmpty(nextUrl)) {
                            // loadMoreEnd hides its footer when fewer than 12 videos are shown: 8
                            // results give true and no footer, while 20 give false and the end
                            // footer shows.
                            resultAdapter.loadMoreModule.loadMoreEnd(videos.size < 12)
                        } else {
                            //完成此次任务
                            resultAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }

            }

            // With nothing on screen a failure brings up the retry dialog; otherwise the load-more
            // footer shows the failure.
            override fun onError(throwable: Throwable) {
                //关闭
                requireView().findViewById<LoadingView>(ViewIds.loadingView).hideAll()
                //判断一下我们videos 是不是isempty
                if (videos.isEmpty()) {
                    showErrorDialog()
                } else {
                    resultAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
        // Success and failure reach searchCallback through SearchResultHandler and
        // SubmitErrorHandler; the returned false tells callers a request was started.
        presenter.subscribeSafely(
            ServiceFactory.instance.createService(SearchService::class.java)
                .fetchSearchPage(
                    keyword!!,
                    0,
                    "json",
                    "mobile-android",
                    1,
                    24,
                    getChannel()
                ),
            SearchResultHandler(searchCallback),
            SubmitErrorHandler(searchCallback)
        )
        return false
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard() {
        // When the fragment has no activity, every safe call is skipped and nothing happens.
        val inputMethodManager=  activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 展示我们的error
     */
    fun showErrorDialog() {
        //展示dialog
        val dialogTitle = getString(StringRes.dialog_title_tip)
        val dialogTip = getString(StringRes.fetch_category_error)
        val confirm = getString(StringRes.btn_confirm)
        val cancel = getString(StringRes.btn_cancel)
        // Confirm dismisses the dialog and calls searchVideos again, which shows the dialog anew
        // if the device is still offline; cancel only dismisses it.
        showCommonDialog(dialogTitle, dialogTip, confirm, object : View.OnClickListener {
            override fun onClick(v: View) {
                if (commonDialog != null) {
                    commonDialog?.dismiss()
                }
                //重新搜索
                searchVideos()
            }
        }, cancel, object : View.OnClickListener {
            override fun onClick(v: View) {
                if (commonDialog != null) {
                    commonDialog?.dismiss()
                }
            }
        })

    }

    override fun releaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is paired with the registration in initViews, so no event arrives after the view is
        // gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the fragment pauses, for example when leaving for a
        // video detail screen.
        hideKeyboard()
    }

    /**
     * 订阅 search event message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(searchEvent: SearchEvent) {
        // Delivered on the main thread, so the view calls below run on it. The list is cleared at
        // once so old results vanish; a true result means no request was made while offline, so
        // the spinner is hidden again.
        keyword = searchEvent.key
        videos.clear()
        resultAdapter.setList(videos)
        requireView().findViewById<LoadingView>(ViewIds.loadingView).showLoading()
        if (searchVideos()) {
            requireView().findViewById<LoadingView>(ViewIds.loadingView).hideAll()
        }
        hideKeyboard()
    }
}
