/*
 * Feeds a nullable list of LogBean entries to a list view. It inflates item_log only when no row
 * is offered for reuse, and keeps the row's three child views in a ViewHolder stored as its tag.
 * Each row is styled by log.isRevi: received entries get a time header plus a separate data line,
 * while others show title and data on one line with the data line hidden. rawMode chooses between
 * showing data as stored and data decoded by StringCodec.hexStringToString, and a null list counts
 * as zero rows.
 */
package app.log.adapter

import serial.port.data.util.StringCodec
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import vi.com.test.R
import vi.com.test.bean.LogBean

/**
 * 日志数据适配器
 *
 * 根据日志是否为接收数据显示不同的样式。
 */
class LogAdapter(
    /**
     * 日志数据列表
     */
    var data: ArrayList<LogBean>?
) : BaseAdapter() {

    // 是否使用原始数据格式显示（true表示显示原始数据，false表示转换后显示）
    var rawMode = true

    /**
     * 根据位置获取对应的日志项
     *
     * @param position 项的索引位置
     * @return 对应位置的LogBean对象，如果数据为空则返回null
     */
    override fun getItem(position: Int): Any? = data?.get(position)

    /**
     * 获取日志项的ID
     *
     * @param position 项的索引位置
     * @return 位置的长整型表示
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * 获取数据列表的项数
     *
     * @return 数据列表的大小，如果数据为空则返回0
     */
    override fun getCount(): Int = data?.size ?: 0

    /**
     * 获取指定位置的视图
     *
     * 根据日志是否为接收数据设置不同样式
     *
     * @param position 项的索引位置
     * @param convertView 可复用的视图
     * @param parent 视图的父容器
     * @return 配置好数据的视图
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val mContext = parent.context
        val view: View
        val holder: ViewHolder

        // 如果convertView为空，创建新的视图；否则复用现有视图
        if (convertView == null) {
            // With a null root, the layout_ attributes on the root of item_log are ignored.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_log, null)
            holder = ViewHolder().also {
                it.layoutBg = view.findViewById(R.id.layout_bg)
                it.tvInfo = view.findViewById(R.id.tv_info)
                it.tvData = view.findViewById(R.id.tv_data)
            }
            view.tag = holder
        } else {
            view = convertView
            // Assumes every reused row came from this adapter and carries a ViewHolder tag.
            holder = view.tag as ViewHolder
        }

        data?.let {
            val log = it[position]
            // 根据日志是否为接收数据进行不同的样式处理
            if (log.isRevi) {
                // 接收数据的样式
                holder.layoutBg?.setBackgroundColor(mContext.resources.getColor(R.color.transparent))
                // Both branches set background, text color and data visibility because a reused
                // row keeps whatever the previous entry set. Without this, a received row could
                // show a hidden data line left over from another row.
                holder.tvInfo?.setTextColor(mContext.resources.getColor(R.color.black_hint))
                // 格式化接收时间和数据
                holder.tvInfo?.text = String.format(mContext.resources.getString(R.string.format_data_receive), log.time)
                holder.tvData?.text = if(rawMode) log.data else StringCodec.hexStringToString(log.data)
                holder.tvData?.visibility = View.VISIBLE
            } else {
                // 其他日志的样式
                holder.layoutBg?.setBackgroundColor(mContext.resources.getColor(R.color.black_line))
                holder.tvInfo?.setTextColor(mContext.resources.getColor(R.color.app_blue))
                // 格式化标题和内容
                holder.tvInfo?.text = "${log.title}: ${if(rawMode) log.data else StringCodec.hexStringToString(log.data)}"
                holder.tvData?.visibility = View.GONE
            }
        }

        return view
    }

    /**
     * 视图持有者类，用于缓存视图引用
     */
    inner class ViewHolder {
        /**
         * Nullable and accessed with ?. so an id missing from item_log leaves that part of the row
         * unset instead of throwing.
         */
        var layoutBg: LinearLayout? = null

        var tvInfo: TextView? = null

        var tvData: TextView? = null
    }
}
