/*
 * Shows a two-button screen and gives each button a listener built from index 0 or 1 and this
 * fragment. sendCmd forwards CmdBean values to the hosting MainActivity.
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

class CmdWeightFragment : Fragment() {
    /**
     * Throws if the fragment is detached or its host is not a MainActivity.
     */
    fun sendCmd(cmd: CmdBean) {
        (activity as MainActivity).sendCommand(cmd)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_cmd_weight, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(ViewIds.mBtnRead).setOnClickListener(ResetClickListener(0, this@CmdWeightFragment))
        view.findViewById<Button>(ViewIds.mBtnZero).setOnClickListener(ResetClickListener(1, this@CmdWeightFragment))
    }
}
