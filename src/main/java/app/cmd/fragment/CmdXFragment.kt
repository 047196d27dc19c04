/*
 * Shows a screen of six buttons, with ids from mBtnF01 to mBtnF10, and gives each one a listener
 * built from an index 0 to 5 and this fragment. sendCmd forwards a CmdBean to the hosting
 * MainActivity.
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

class CmdXFragment : Fragment() {

    /**
     * Throws if activity is null after detach or is not a MainActivity.
     */
    fun sendCmd(cmdBean: CmdBean) {
        (activity as MainActivity).sendCommand(cmdBean)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_cmd_x, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Indexes follow button order, not the digits in the ids: mBtnF0F gets 4 and mBtnF10 gets
        // 5.
        view.findViewById<Button>(ViewIds.mBtnF01).setOnClickListener(ModbusClickListener(0, this@CmdXFragment))
        view.findViewById<Button>(ViewIds.mBtnF03).setOnClickListener(ModbusClickListener(1, this@CmdXFragment))
        view.findViewById<Button>(ViewIds.mBtnF05).setOnClickListener(ModbusClickListener(2, this@CmdXFragment))
        view.findViewById<Button>(ViewIds.mBtnF06).setOnClickListener(ModbusClickListener(3, this@CmdXFragment))
        view.findViewById<Button>(ViewIds.mBtnF0F).setOnClickListener(ModbusClickListener(4, this@CmdXFragment))
        view.findViewById<Button>(ViewIds.mBtnF10).setOnClickListener(ModbusClickListener(5, this@CmdXFragment))
    }

}
