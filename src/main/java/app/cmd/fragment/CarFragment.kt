/*
 * Shows the car command screen and wires its eleven buttons to DoorClickListener instances, each
 * given its own index from 0 to 10 and this fragment. sendCommand turns a parameter map into JSON
 * with mGson, converts that with StringCodec.stringToHexString, and hands the hosting MainActivity
 * a CmdBean flagged true. getCachedView lets other classes look up views in this fragment, and
 * returns null once the view is destroyed.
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

class CarFragment : Fragment() {

    /**
     * Assigned in onViewCreated, not at construction, so calling sendCommand before the view
     * exists throws UninitializedPropertyAccessException. Each rebuilt view replaces it with a
     * fresh Gson.
     */
    lateinit var mGson: Gson

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_cmd_car, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mGson = Gson()
        // 同一监听器按序号区分按钮
        view.findViewById<Button>(ViewIds.mBtnOpenB).setOnClickListener(DoorClickListener(0, this))
        view.findViewById<Button>(ViewIds.mBtnCloseB).setOnClickListener(DoorClickListener(1, this))
        view.findViewById<Button>(ViewIds.mBtnVersion).setOnClickListener(DoorClickListener(2, this))
        view.findViewById<Button>(ViewIds.mBtnStatus).setOnClickListener(DoorClickListener(3, this))
        view.findViewById<Button>(ViewIds.mBtnAction).setOnClickListener(DoorClickListener(4, this))
        view.findViewById<Button>(ViewIds.mBtnClose).setOnClickListener(DoorClickListener(5, this))
        view.findViewById<Button>(ViewIds.mBtnZheng).setOnClickListener(DoorClickListener(6, this))
        view.findViewById<Button>(ViewIds.mBtnFan).setOnClickListener(DoorClickListener(7, this))
        view.findViewById<Button>(ViewIds.mBtnStop).setOnClickListener(DoorClickListener(8, this))
        view.findViewById<Button>(ViewIds.mBtnOpenF).setOnClickListener(DoorClickListener(9, this))
        // Indexes 0 to 10 are each used once on this screen, so a new button needs an index no
        // other button here uses.
        view.findViewById<Button>(ViewIds.mBtnCloseF).setOnClickListener(DoorClickListener(10, this))
    }

    /**
     * 发送命令
     *
     * @param name 命令
     * @param map 参数
     */
    fun sendCommand(name: String, map: Map<String, Any>) {
        // The name becomes the CmdBean label, and the map is serialized and passed through StringCodec.
        // The cast requires the fragment to be attached to MainActivity.
        val str = StringCodec.stringToHexString(mGson.toJson(map))
        (activity as MainActivity).sendCommand(CmdBean(name, true, str))
    }

    /**
     * 在模块的视图中按id查找控件，视图不存在时返回null
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)
}
