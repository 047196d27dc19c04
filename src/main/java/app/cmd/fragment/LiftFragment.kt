/*
 * Shows the lift module screen and binds six buttons to MotorClickListener instances with indexes
 * 0 to 5. sendCommand serializes a parameter map to JSON with mGson and converts it through
 * StringCodec.stringToHexString. It then sends the result to the hosting MainActivity as a CmdBean
 * labelled with the given name and flagged true. getCachedView returns null once the view is gone.
 */
package app.cmd.fragment

import serial.port.data.util.StringCodec
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.ViewIds
import com.google.gson.Gson
import vi.com.test.R
import vi.com.test.bean.CmdBean
import vi.com.test.ui.MainActivity

/**
 * 升降模块
 */
class LiftFragment : Fragment() {

    /**
     * Set in onViewCreated, so calling sendCommand before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mGson: Gson

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cmd_lift, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mGson = Gson()
        // 同一监听器按序号区分按钮
        view.findViewById<Button>(ViewIds.mBtnTest).setOnClickListener(MotorClickListener(0, this))
        view.findViewById<Button>(ViewIds.mBtnHigh).setOnClickListener(MotorClickListener(1, this))
        view.findViewById<Button>(ViewIds.mBtnZero).setOnClickListener(MotorClickListener(2, this))
        view.findViewById<Button>(ViewIds.mBtnDown).setOnClickListener(MotorClickListener(3, this))
        view.findViewById<Button>(ViewIds.mBtnOpen).setOnClickListener(MotorClickListener(4, this))
        // Each button has a distinct index, so adding one means choosing an index unused on this
        // screen.
        view.findViewById<Button>(ViewIds.mBtnRead).setOnClickListener(MotorClickListener(5, this))
    }

    /**
     * 发送命令
     *
     * @param name 命令
     * @param map 参数
     */
    fun sendCommand(name: String, map: Map<String, Any>) {
        // The parameters are serialized to JSON, passed through StringCodec.stringToHexString, and
        // labelled with name.
        val str = StringCodec.stringToHexString(mGson.toJson(map))
        (activity as MainActivity).sendCommand(CmdBean(name, true, str))
    }

    /**
     * 在模块的视图中按id查找控件，视图不存在时返回null
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)
}
