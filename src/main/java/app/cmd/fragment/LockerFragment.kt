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

class LockerFragment : Fragment() {

    /**
     * This is assigned only in onViewCreated. Calling sendCommand before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mGson: Gson

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cmd_locker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mGson = Gson()
        // 同一监听器按序号区分按钮
        view.findViewById<Button>(ViewIds.mBtnOpen).setOnClickListener(LockerClickListener(0, this))
        view.findViewById<Button>(ViewIds.mBtnRead).setOnClickListener(LockerClickListener(1, this))
    }

    /**
     * 发送命令
     *
     * @param name 命令
     * @param map 参数
     */
    fun sendCommand(name: String, map: Map<String, Any>) {
        // The map is serialized by Gson and passed through StringCodec, and the name becomes the CmdBean
        // label. The cast requires attachment to MainActivity.
        val str = StringCodec.stringToHexString(mGson.toJson(map))
        (activity as MainActivity).sendCommand(CmdBean(name, true, str))
    }

    /**
     * 在模块的视图中按id查找控件，视图不存在时返回null
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)
}
