/*
 * Builds a temperature command from three optional zones on screen and hands commands to the
 * hosting MainActivity. Two buttons get listeners built from indexes 0 and 1 and this fragment.
 * buildTempCommand reads the check boxes and limit fields from the current view and collects the
 * limits as integers in a map. It then serialises the map with Gson and hex-encodes the JSON text
 * with StringCodec, and toCommandString exposes the same result as a static call.
 */
package app.cmd.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import app.ui.ViewIds
import com.google.gson.Gson
import serial.port.data.util.StringCodec
import vi.com.test.R
import vi.com.test.bean.CmdBean
import vi.com.test.ui.MainActivity

class CmdTempFragment : Fragment() {
    companion object {
        @JvmStatic
        fun toCommandString(fragment: CmdTempFragment): String {
            return fragment.buildTempCommand()
        }
    }

    /**
     * Throws if the fragment is detached or hosted by an activity other than MainActivity.
     */
    fun sendCmd(cmdBean: CmdBean) {
        (activity as MainActivity).sendCommand(cmdBean)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_cmd_temp, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(ViewIds.mBtnSend).setOnClickListener(TemperatureClickListener(0, this@CmdTempFragment))
        view.findViewById<Button>(ViewIds.mBtnRead).setOnClickListener(TemperatureClickListener(1, this@CmdTempFragment))
    }

    // Builds the JSON temperature command from the checked zones and encodes it as hex; empty if a checked zone lacks a limit
    fun buildTempCommand(): String {
        // Reads live widgets through view!!, so calling this before onCreateView or after
        // onDestroyView throws.
        val mCheckCold = view!!.findViewById<CheckBox>(ViewIds.mCheckCold)
        val checkCold = mCheckCold.isChecked
        val mCheckChu = view!!.findViewById<CheckBox>(ViewIds.mCheckChu)
        val checkChu = mCheckChu.isChecked
        val mCheckHot = view!!.findViewById<CheckBox>(ViewIds.mCheckHot)
        val checkHot = mCheckHot.isChecked

        val hashMapOf = hashMapOf<String, Any>()
        // wkcmd is always 1, so with no box checked the JSON is just {"wkcmd":1}. Suffix 1 is the
        // cold zone, 2 the Chu zone and 3 the hot zone.
        hashMapOf["wkcmd"] = 1
        if (checkCold) {
            val mEtColdUp = view!!.findViewById<EditText>(ViewIds.mEtColdUp)
            val mEtColdUpS = mEtColdUp.text.toString()
            val mEtColdDown = view!!.findViewById<EditText>(ViewIds.mEtColdDown)
            val mEtColdDownS = mEtColdDown.text.toString()
            // Returns at the first checked zone with a blank field, so later zones are never read;
            // upper and lower are not compared, so an upper below the lower passes.
            if (mEtColdUpS.isEmpty() || mEtColdDownS.isEmpty()) {
                return ""
            }
            // Only emptiness is checked; text such as "-" or a number beyond Int range makes
            // toInt throw NumberFormatException.
            hashMapOf["Upper1"] = mEtColdUpS.toInt()
            hashMapOf["Lower1"] = mEtColdDownS.toInt()
        }
        if (checkChu) {
            val mEtChuUp = view!!.findViewById<EditText>(ViewIds.mEtChuUp)
            val mEtChuUpS = mEtChuUp.text.toString()
            val mEtChuDown = view!!.findViewById<EditText>(ViewIds.mEtChuDown)
            val mEtChuDownS = mEtChuDown.text.toString()
            if (mEtChuUpS.isEmpty() || mEtChuDownS.isEmpty()) {
                return ""
            }
            hashMapOf["Upper2"] = mEtChuUpS.toInt()
            hashMapOf["Lower2"] = mEtChuDownS.toInt()
        }
        if (checkHot) {
            val mEtHotUp = view!!.findViewById<EditText>(ViewIds.mEtHotUp)
            val mEtHotUpS = mEtHotUp.text.toString()
            val mEtHotDown = view!!.findViewById<EditText>(ViewIds.mEtHotDown)
            val mEtHotDownS = mEtHotDown.text.toString()
            if (mEtHotUpS.isEmpty() || mEtHotDownS.isEmpty()) {
                return ""
            }
            hashMapOf["Upper3"] = mEtHotUpS.toInt()
            hashMapOf["Lower3"] = mEtHotDownS.toInt()
        }
        // Example: with only cold checked and limits 5 and -2, the JSON holds wkcmd 1, Upper1 5
        // and Lower1 -2 before it becomes hex. Key order follows HashMap iteration, not insertion.
        return StringCodec.stringToHexString(Gson().toJson(hashMapOf))
    }
}
