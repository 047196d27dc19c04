/*
 * Sends the text of the mEtData field as a CmdBean flagged false, exactly as typed, with no JSON
 * or hex step.
 */
package app.cmd.fragment

import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.ui.ViewIds
import vi.com.test.bean.CmdBean
import vi.com.test.ui.MainActivity

/**
 * 自定义命令点击监听器
 */
class CustomCmdClickListener(val fragment: CmdInputFragment) : View.OnClickListener {

    // 点击事件
    override fun onClick(v: View?) {
        // view!! throws NullPointerException if a click arrives after the fragment's view is
        // destroyed.
        val value = fragment.view!!.findViewById<EditText>(ViewIds.mEtData).text.toString()

        // Input made only of whitespace is not empty, so it is still sent.
        if (value.isEmpty()) {
            Toast.makeText(fragment.context, "命令不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        (fragment.activity as MainActivity).sendCommand(CmdBean("自定义命令", false, value))
    }
}
