/*
 * Shows the main control screen and creates a SerialDataSenderImpl each time its view is built. It
 * wires three RadioGroups to ModeCheckListener with indexes 0 to 2 and eight buttons to
 * ControlClickListener with indexes 0 to 7. The private values flagOn, channel and level live on
 * the fragment instance rather than its view, so they survive a rebuilt view while serialSender is
 * replaced. Code outside the class reaches these values only through the companion accessors,
 * which take the fragment as an argument. sendCommand forwards a ready CmdBean to the hosting
 * MainActivity.
 */
package app.cmd.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import app.ui.ViewIds
import device.serial.protocol.sender.SerialDataSender
import device.serial.protocol.sender.SerialDataSenderImpl
import vi.com.test.R
import vi.com.test.bean.CmdBean
import vi.com.test.ui.MainActivity

/**
 * 主功能模块
 */
class MainFragment : Fragment() {

    //串口数据发送者
    lateinit var serialSender: SerialDataSender

    /**
     * Starts false and changes only through setFlagOn.
     */
    private var flagOn = false

    /**
     * Both channel and level start at 0, and their setters store any Int without checking a range.
     */
    private var channel = 0
    private var level = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cmd_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new sender is created every time the view is built. serialSender stays
        // uninitialized until onViewCreated, and reading it earlier throws
        // UninitializedPropertyAccessException.
        serialSender = SerialDataSenderImpl()
        // 同一监听器按序号区分控件
        view.findViewById<RadioGroup>(ViewIds.mRadioGroup).setOnCheckedChangeListener(ModeCheckListener(0, this))
        // Radio group indexes are numbered apart from button indexes, since ModeCheckListener and
        // ControlClickListener each start their own numbering at 0.
        view.findViewById<RadioGroup>(ViewIds.mRadioLight).setOnCheckedChangeListener(ModeCheckListener(1, this))
        view.findViewById<RadioGroup>(ViewIds.mRadioType).setOnCheckedChangeListener(ModeCheckListener(2, this))
        view.findViewById<Button>(ViewIds.mBtnVersion).setOnClickListener(ControlClickListener(0, this))
        view.findViewById<Button>(ViewIds.mBtnSpring).setOnClickListener(ControlClickListener(1, this))
        view.findViewById<Button>(ViewIds.mBtnRead).setOnClickListener(ControlClickListener(2, this))
        view.findViewById<Button>(ViewIds.mBtnLock).setOnClickListener(ControlClickListener(3, this))
        view.findViewById<Button>(ViewIds.mBtnRestart).setOnClickListener(ControlClickListener(4, this))
        view.findViewById<Button>(ViewIds.mBtnOpen).setOnClickListener(ControlClickListener(5, this))
        view.findViewById<Button>(ViewIds.mBtnCheck).setOnClickListener(ControlClickListener(6, this))
        view.findViewById<Button>(ViewIds.mBtnClose).setOnClickListener(ControlClickListener(7, this))
    }

    /**
     * 发送命令
     *
     * @param cmdBean 命令
     */
    fun sendCommand(cmdBean: CmdBean){
        (activity as MainActivity).sendCommand(cmdBean)
    }

    /**
     * 在模块的视图中按id查找控件，视图不存在时返回null
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        @JvmStatic
        fun isFlagOn(fragment: MainFragment) = fragment.flagOn

        @JvmStatic
        fun setFlagOn(fragment: MainFragment, flagOn: Boolean) {
            fragment.flagOn = flagOn
        }

        @JvmStatic
        fun getChannel(fragment: MainFragment) = fragment.channel

        @JvmStatic
        fun setChannel(fragment: MainFragment, channel: Int) {
            fragment.channel = channel
        }

        @JvmStatic
        fun getLevel(fragment: MainFragment) = fragment.level

        @JvmStatic
        fun setLevel(fragment: MainFragment, level: Int) {
            fragment.level = level
        }
    }

}
