/*
 * Shows the coin module screen and binds its open and close buttons to OpenCloseClickListener with
 * indexes 0 and 1. sendCommand forwards a CmdBean that the caller has already built to the hosting
 * MainActivity unchanged, with no JSON or hex step. Its cast throws if the fragment is detached or
 * hosted by another activity.
 */
package app.cmd.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.ViewIds
import vi.com.test.R
import vi.com.test.bean.CmdBean
import vi.com.test.ui.MainActivity

/**
 * 投币模块
 */
class CoinFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cmd_coin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 同一监听器按序号区分按钮
        view.findViewById<Button>(ViewIds.mBtnOpen).setOnClickListener(OpenCloseClickListener(0, this))
        view.findViewById<Button>(ViewIds.mBtnClose).setOnClickListener(OpenCloseClickListener(1, this))
    }

    /**
     * 发送命令
     *
     * @param cmdBean 命令
     */
    fun sendCommand(cmdBean: CmdBean){
        (activity as MainActivity).sendCommand(cmdBean)
    }


}
