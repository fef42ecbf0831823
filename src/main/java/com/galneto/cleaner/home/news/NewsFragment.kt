/*
 * Requests the channel list once the view exists and gives the ViewPager one page per channel; a
 * failed request shows its code and message in the status text. Each page is a FeedPage, made when
 * the pager instantiates its position. It builds its own list and requests the channel's first
 * page at once, then the next page whenever the user scrolls past the end. Its items, loading and
 * hasMore are dropped along with the page.
 */
package com.galneto.cleaner.home.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.jiguang.junion.ad.JUnionDataRequest
import cn.jiguang.junion.data.entity.Channel
import cn.jiguang.junion.data.entity.ChannelList
import cn.jiguang.junion.data.entity.Media
import cn.jiguang.junion.data.entity.MediaList
import cn.jiguang.junion.data.net.DataCallback
import com.clean.aqqlws.R
import com.talrobex.framework.base.BaseFragment

/**
 * News tab: one page per channel of the news service, each listing the channel's feed and asking
 * for its next page when scrolled to the end.
 */
class NewsFragment : BaseFragment() {

    companion object {
        // The feed's load types: a channel's first page, then the page after the last one loaded.
        const val LOAD_TYPE_REFRESH = 0
        const val LOAD_TYPE_MORE = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_news, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager>(R.id.news_view_pager)!!
        val status = view.findViewById<TextView>(R.id.tv_news_status)!!
        JUnionDataRequest.getChannelList(object : DataCallback<ChannelList>() {
            override fun onSuccess(entity: ChannelList) {
                // A null channel list counts as empty, giving a pager with no pages.
                pager.adapter = ChannelPagerAdapter(entity.data.orEmpty())
            }

            override fun onError(errCode: Int, errMsg: String?, displayMsg: String?) {
                showError(status, errCode, displayMsg)
            }
        })
    }

    private fun showError(status: TextView, errCode: Int, displayMsg: String?) {
        // news_load_failed receives the error code and then the display message, which may be
        // null.
        status.text = status.context.getString(R.string.news_load_failed, errCode, displayMsg)
        status.visibility = View.VISIBLE
    }

    private inner class ChannelPagerAdapter(val channels: List<Channel>) : PagerAdapter() {
        override fun getCount() = channels.size

        override fun getPageTitle(position: Int): CharSequence? = channels[position].name

        /**
         * instantiateItem returns the page view itself as the key, so matching is by identity.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Every instantiation makes a fresh FeedPage, so a page the pager destroyed loads its
            // channel again from the first page.
            val page = FeedPage(container, channels[position].id).root
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    /** One channel's page: its feed as loaded so far, and the error of the last load if it failed. */
    private inner class FeedPage(container: ViewGroup, val channelId: String?) : RecyclerView.OnScrollListener() {
        val root: View = LayoutInflater.from(container.context).inflate(R.layout.page_news_channel, container, false)
        /**
         * Looked up in the page's own layout, not the fragment's, so each channel shows its own
         * errors.
         */
        val status: TextView = root.findViewById(R.id.tv_news_status)!!
        val items = ArrayList<Media>()
        /**
         * The adapter shares this same list, so items added here are what it shows once it is
         * notified.
         */
        val adapter = FeedAdapter(items)
        /**
         * Guards onScrolled against starting a second request while one is out; load itself does
         * not check it.
         */
        var loading = false

        // An empty page tells that the channel has no more.
        var hasMore = true

        init {
            val list = root.findViewById<RecyclerView>(R.id.rv_news_feed)!!
            list.layoutManager = LinearLayoutManager(container.context)
            // The adapter is attached and the listener added before the first load, so that load's
            // insert notice reaches a list that can show it.
            list.adapter = adapter
            list.addOnScrollListener(this)
            load(LOAD_TYPE_REFRESH)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Asks for more only when moving down (dy > 0), at the bottom (unable to scroll
            // further down), with no request out and the last page not empty.
            if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && hasMore) {
                load(LOAD_TYPE_MORE)
            }
        }

        fun load(loadType: Int) {
            loading = true
            JUnionDataRequest.getChannelFeed(channelId, loadType, object : DataCallback<MediaList>() {
                override fun onSuccess(entity: MediaList) {
                    loading = false
                    val page = entity.data.orEmpty()
                    // An empty page sets hasMore to false, and nothing sets it back, so scrolling
                    // loads nothing more on this page; a failed load leaves hasMore as it was.
                    hasMore = page.isNotEmpty()
                    status.visibility = View.GONE
                    items.addAll(page)
                    // Example: 20 items are held and a page of 10 arrives; items grows to 30, and
                    // positions 20 to 29 are announced as inserted.
                    adapter.notifyItemRangeInserted(items.size - page.size, page.size)
                }

                override fun onError(errCode: Int, errMsg: String?, displayMsg: String?) {
                    // Clearing loading lets the next scroll to the bottom try again.
                    loading = false
                    showError(status, errCode, displayMsg)
                }
            })
        }
    }

    private class FeedAdapter(val items: List<Media>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_news_feed, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].title
        }
    }
}
