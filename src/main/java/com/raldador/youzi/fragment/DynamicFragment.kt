/*
 * Shows one user's forum posts in a paged, pull-to-refresh RecyclerView, driven by a
 * PlayerInfoViewModel shared with the host activity. Pulling to refresh sets the view model's page
 * to 1. Scrolling to the bottom raises the page while fewer posts are shown than the last
 * response's total. The gameForum observer then replaces the list on page 1 or appends to it on
 * later pages. When scrolling stops, visible items that have videos start playback, and playback
 * stops on pause and stop. userSwitch compares the shown id with the stored "umid" to pick the
 * own-profile or visitor UI.
 */
package com.raldador.youzi.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.raldador.youzi.MyApplication
import com.raldador.youzi.R
import com.raldador.youzi.activity.PlayerInfoViewModel
import com.raldador.youzi.activity.PostActivity
import com.raldador.youzi.adapter.PersonalDynamicsAdapter
import com.raldador.youzi.bean.GameForum
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.view.GLLayout_Baase
import com.tencent.mmkv.MMKV

/**
 * Bundle key that newInstance writes and onViewCreated reads.
 */
private const val ARG_PARAM1 = "umid"

/**
 * A simple [Fragment] subclass.
 * Use the [DynamicFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DynamicFragment : Fragment(com.raldador.zgyjlxs.R.layout.fragment_dynamic) {
    /**
     * Id of the user being shown, taken first from the arguments and later from viewModel.umidStr.
     */
    private var param1: String? = null

    /**
     * Scoped to the activity, so page, gameForum and the other LiveData are shared with it. Lazy,
     * so requireActivity runs only on first use after attachment.
     */
    val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PlayerInfoViewModel::class.java)
    }

    /**
     * Latest response. While it is null its total counts as 0, which blocks load-more.
     */
    private var thisGameForum: GameForum? = null
    private var sortValue: Int = 0
    /**
     * True when the shown id equals the stored one. The post button then shows, and the empty text
     * becomes the own-profile message.
     */
    private var userSwitch = true//账号切换

    private var personalDynamicsAdapter: PersonalDynamicsAdapter? = null
    /**
     * Read from MMKV key "seleckLayout", then kept in sync by viewModel.selectLayout and handed to
     * the adapter.
     */
    private var selectLayout = false

    companion object {
        const val size = 10

        @JvmStatic
        fun newInstance(param1: String) =
            DynamicFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    /**
     * Scans every adapter position. For each item at least 99% visible that has videos and is not
     * the playing one, it stops the current video and plays that item. Any exception is printed
     * and ignored.
     */
    private fun checkAndPlayVideo() {
        try {

            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view_dynamic)

            val layoutManager = recyclerView?.layoutManager
            // If the adapter is unset, the !! throws here and the catch below swallows it.
            val size = personalDynamicsAdapter?.getListData()?.size!!
            for (i in 0 until size) {
                // Only laid-out positions return a view; others give null.
                val viewByPosition = layoutManager?.findViewByPosition(i)
                val viewVisible = GLLayout_Baase.isViewVisible(
                    viewByPosition,
                    0.99F
                )
                if (viewVisible) {
                    // Example: if playVideoPosition is 2 and item 2 is visible, nothing is
                    // restarted.
                    if (personalDynamicsAdapter == null || i != personalDynamicsAdapter?.playVideoPosition) {
                        val videos = personalDynamicsAdapter?.getListData()?.get(i)?.videos
                        if (!videos.isNullOrEmpty()) {
                            personalDynamicsAdapter?.stopVideoPlay()
                            personalDynamicsAdapter?.playVideoByPosition(i)
                        }
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateUi() {
        requireView().findViewById<TextView>(R.id.text_play_game).visibility =
            if (userSwitch) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.text_null).text =
            if (userSwitch) "你还未发布任何动态" else "噫~什么都没有找到"
    }

    override fun onPause() {
        super.onPause()
        // Keeps video from playing while the fragment is not in the foreground.
        personalDynamicsAdapter?.stopVideoPlay()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds all rows when the fragment returns to view.
        personalDynamicsAdapter?.notifyDataSetChanged()
    }

    override fun onStop() {
        super.onStop()
        personalDynamicsAdapter?.stopVideoPlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectLayout = MMKV.defaultMMKV().decodeBool("seleckLayout")
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            // Falls back to MyApplication.getDid() when no "umid" is stored. A null param1
            // compares unequal.
            userSwitch =
                param1.equals(MMKV.defaultMMKV().decodeString("umid", MyApplication.getDid()).toString())
            updateUi()
        }
        activity?.let {
            requireView().findViewById<RecyclerView>(R.id.recycler_view_dynamic)?.layoutManager =
                LinearLayoutManager(it)
            personalDynamicsAdapter =
                PersonalDynamicsAdapter(it, selectLayout = selectLayout)

            requireView().findViewById<RecyclerView>(R.id.recycler_view_dynamic)?.adapter =
                personalDynamicsAdapter

        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            ?.setOnRefreshListener {
                // Page 1 makes the gameForum observer replace the list rather than append.
                viewModel.page.value = 1
            }
        requireView().findViewById<RecyclerView>(R.id.recycler_view_dynamic)
            ?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    //newState == RecyclerView.SCROLL_STATE_IDLE 表示滚动停止
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkAndPlayVideo()
                        val size = personalDynamicsAdapter?.getListData()?.size ?: 0
                        if (CommonUtils.isScrolledToBottom(recyclerView)) {
                            // 已经滚动到底部，可以进行加载更多等操作
                            if (size < (thisGameForum?.total ?: 0)) {
                                // postBottomLayout doubles as an in-flight guard. It shows here
                                // and is hidden only when a later-page response arrives, so
                                // repeated idle events do not raise the page twice.
                                if (requireView().findViewById<LinearLayout>(R.id.postBottomLayout).visibility == View.GONE) {
                                    requireView().findViewById<LinearLayout>(R.id.postBottomLayout).visibility =
                                        View.VISIBLE
                                    viewModel.page.apply {
                                        // A null page counts as 1, so the first increment gives 2.
                                        value = (value ?: 1) + 1
                                    }
                                }
                            } else {
                                // No "no more data" toast for an empty list or a single loaded
                                // page.
                                if (size == 0 || viewModel.page.value == 1) {
                                    return
                                }
                                CommonUtils.showToast("已无更多数据")
                                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing =
                                    false
                            }
                        }
                    }
                }
            })
        requireView().findViewById<TextView>(R.id.text_play_game).setOnClickListener {
            startActivity(Intent(activity, PostActivity::class.java))
        }
        // A new id recomputes userSwitch the same way as the arguments do.
        viewModel.umidStr.observe(viewLifecycleOwner, Observer {
            param1 = it
            userSwitch = it == MMKV.defaultMMKV().decodeString("umid", MyApplication.getDid()).toString()
            updateUi()
        })
        viewModel.selectLayout.observe(viewLifecycleOwner, Observer {
            selectLayout = it
            personalDynamicsAdapter?.setUnbind(selectLayout)
        })
        // Every response stops the refresh spinner and stores the total before the list is
        // updated.
        viewModel.gameForum.observe(viewLifecycleOwner, Observer {
            personalDynamicsAdapter?.setTotal(it.total)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                ?.isRefreshing = false
            thisGameForum = it
            // Later pages hide the loading row and append. Page 1 toggles the empty-state layout
            // and replaces the data.
            if (viewModel.page.value != 1) {
                requireView().findViewById<LinearLayout>(R.id.postBottomLayout).visibility =
                    View.GONE
                // Null posts return early, after the loading row has already been hidden.
                personalDynamicsAdapter?.addData(it?.posts ?: return@Observer)
            } else {
                if ((it?.posts ?: return@Observer).isEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.ll_null).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_null).visibility = View.GONE
                }

                personalDynamicsAdapter?.setNewData(it?.posts ?: return@Observer)
            }
        })
        // Any thread emission also stops the refresh spinner.
        viewModel.thread.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                ?.isRefreshing = false
        })

    }


}
