/*
 * Shows the gcm command screen and binds nine buttons to StatusClickListener instances with
 * indexes 0 to 8. sendCommand forwards a CmdBean that the caller has already built to the hosting
 * MainActivity. Unlike the map-based screens, this fragment keeps no Gson and offers no
 * getCachedView, so it adds no serialization of its own.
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

class GcmFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        return inflater.inflate(R.layout.fragment_cmd_gcm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 同一监听器按序号区分按钮
        view.findViewById<Button>(ViewIds.mBtnStatus).setOnClickListener(StatusClickListener(0, this))
        view.findViewById<Button>(ViewIds.mBtnBan).setOnClickListener(StatusClickListener(1, this))
        view.findViewById<Button>(ViewIds.mBtnPick).setOnClickListener(StatusClickListener(2, this))
        view.findViewById<Button>(ViewIds.mBtnReset).setOnClickListener(StatusClickListener(3, this))
        view.findViewById<Button>(ViewIds.mBtnRom).setOnClickListener(StatusClickListener(4, this))
        view.findViewById<Button>(ViewIds.mBtnStack).setOnClickListener(StatusClickListener(5, this))
        view.findViewById<Button>(ViewIds.mBtnReturn).setOnClickListener(StatusClickListener(6, this))
        view.findViewById<Button>(ViewIds.mBtnHold).setOnClickListener(StatusClickListener(7, this))
        // Each button here has a distinct index, so a new one needs an index not yet used on this
        // screen.
        view.findViewById<Button>(ViewIds.mBtnWait).setOnClickListener(StatusClickListener(8, this))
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
