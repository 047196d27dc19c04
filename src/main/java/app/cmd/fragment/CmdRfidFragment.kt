/*
 * Shows a screen of three buttons and gives each one a listener built from an index 0, 1 or 2 and
 * this fragment. sendCmd forwards any CmdBean it receives to the hosting MainActivity.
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

class CmdRfidFragment : Fragment() {
    /**
     * Throws if the fragment is detached, which leaves activity null, or if it is hosted by
     * another activity.
     */
    fun sendCmd(cmdBean: CmdBean) {
        (activity as MainActivity).sendCommand(cmdBean)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_cmd_rfid, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(ViewIds.mBtnRead).setOnClickListener(PollClickListener(0, this@CmdRfidFragment))
        view.findViewById<Button>(ViewIds.mBtnRead2).setOnClickListener(PollClickListener(1, this@CmdRfidFragment))
        view.findViewById<Button>(ViewIds.mBtnStop).setOnClickListener(PollClickListener(2, this@CmdRfidFragment))
    }


}
