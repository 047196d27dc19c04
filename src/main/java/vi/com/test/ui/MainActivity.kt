/*
 * Main screen of a serial-port terminal. It lists serial device paths and baud rates in two
 * spinners, restores the last chosen positions from PreferenceStore, and opens or closes the port
 * through SerialManager with the current stop-bit, data-bit, parity and flow settings. Outgoing
 * commands go through sendCommand, which writes to the port's helper when it is open. Incoming hex
 * text arrives in onDataReceived, and both directions become LogBean entries in the LogFragment.
 * Listener classes reach the activity's state through the companion's static helpers, and onCreate
 * must run first because it creates the fragments, the Device and the spinner data.
 */
package vi.com.test.ui

import android.os.Bundle
import android.serialport.SerialPortFinder
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import app.config.AppConfig
import app.log.AppLogger
import app.cmd.fragment.CmdInputFragment
import app.cmd.fragment.DataBitClickListener
import app.cmd.fragment.FlowControlClickListener
import app.cmd.fragment.ImportWayClickListener
import app.cmd.fragment.LogFragment
import app.cmd.fragment.MainPageClickListener
import app.cmd.fragment.ParityClickListener
import app.cmd.fragment.StopBitClickListener
import app.prefs.PreferenceStore
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.android.synthetic.main.activity_main.*
import serial.port.SerialDataReceiver
import serial.port.SerialManager
import vi.com.test.R
import vi.com.test.bean.CmdBean
import vi.com.test.bean.Device
import vi.com.test.bean.LogBean

class MainActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener, SerialDataReceiver {
    lateinit var mFragment: Fragment
    lateinit var mLogFragment: LogFragment
    var inputMethodManager: InputMethodManager? = null

    private var device: Device? = null
    /**
     * Positions in mPorts and mBRates. They are read back in onCreate, but saved to
     * PreferenceStore only when a connection is started.
     */
    private var portIndex = 0
    private var baudIndex = 0
    private lateinit var mPorts: Array<String>
    private lateinit var mBRates: Array<String>
    /**
     * Changed only in toggleConnection. It decides whether the next click opens or closes the
     * port, and it drives updateOpenState.
     */
    private var isOpen = false

    /**
     * Values handed unchanged to SerialManager.open. Listeners change them through the companion
     * setters, after which refreshSettingsLabels must be called for the labels to show them.
     */
    var stopBits: Int = 1
    var dataBits: Int = 8
    var parityIndex: Int = 0
    var flowIndex: Int = 0
    /**
     * Choices offered to the settings listeners as strings, while the matching fields above hold
     * plain Ints.
     */
    val stopBitOptions: Array<String> = arrayOf("1", "2")
    val dataBitOptions: Array<String> = arrayOf("5", "6", "7", "8")
    val parityOptions: Array<String> = arrayOf("0", "1", "2")
    val flowOptions: Array<String> = arrayOf("0", "1", "2")

    /**
     * Called by SerialManager for each received chunk, because this activity sits in its receivers
     * list. revi = true marks the entry as incoming, as opposed to the false set in sendCommand.
     */
    override fun onDataReceived(hexMessage: String?) {
        val log = LogBean()
        log.time = SimpleDateFormat("HH:mm:ss").format(Date())
        log.data = hexMessage
        log.revi = true
        mLogFragment.addLog(log)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On each finger-down anywhere in the window, the keyboard is hidden if the window is not
        // already set to hidden and some view has focus, so tapping outside an input field
        // dismisses it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val window = getWindow()
            if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                if (getCurrentFocus() != null) {
                    inputMethodManager!!.hideSoftInputFromWindow(
                        getCurrentFocus()!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager


        // The log fragment is assigned before this activity is registered for received data,
        // because onDataReceived() writes into it.
        mLogFragment = LogFragment()

        // Two separate transactions place the log pane and the command input pane into their own
        // containers. mFragment can be swapped later through setFragment.
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.mFragmentLog, mLogFragment)
        beginTransaction.commit()

        mFragment = CmdInputFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.mFragment, mFragment)
        transaction.commit()


        mPorts = SerialPortFinder().allDevicesPath
        // When no devices are found, a single placeholder string fills the list, so the spinner
        // and the index lookups below still have one entry.
        if (mPorts.isEmpty()) {
            mPorts = arrayOf(getString(R.string.text_no_device))
        }
        mBRates = resources.getStringArray(R.array.baudrates)

        PreferenceStore.init(applicationContext)
        portIndex = PreferenceStore.getInstance().getInt(AppConfig.getSerialPortKey(), 0)
        // Clamps a stale saved index to the last entry; for example, a saved 3 with two ports
        // gives 1. mPorts has at least one entry here, so the result is never negative.
        portIndex = if (portIndex >= mPorts.size) mPorts.size - 1 else portIndex
        baudIndex = PreferenceStore.getInstance().getInt(AppConfig.getBaudRateKey(), 0)
        // Device holds the chosen path and baud text. onItemSelected keeps it in step with the
        // spinners, and toggleConnection reads it.
        device = Device(mPorts[portIndex], mBRates[baudIndex])

        val portAdapter = ArrayAdapter(this, R.layout.item_spinner_default, mPorts)
        portAdapter.setDropDownViewResource(R.layout.item_spinner)
        mTvCk.adapter = portAdapter
        mTvCk.onItemSelectedListener = this
        val baudRateAdapter = ArrayAdapter(
            this, R.layout.item_spinner_default,
            mBRates
        )
        baudRateAdapter.setDropDownViewResource(R.layout.item_spinner)
        mTvBtl.adapter = baudRateAdapter
        mTvBtl.onItemSelectedListener = this

        // Restores the saved positions. The spinners then report them through onItemSelected,
        // which writes the same values into device.
        mTvCk.setSelection(portIndex)
        mTvBtl.setSelection(baudIndex)

        // isOpen is still false here, so the button shows the open label and both spinners start
        // enabled.
        updateOpenState(isOpen)

        // register for received serial data
        val serialManager = SerialManager.getInstance()
        if (serialManager.receivers == null) {
            serialManager.receivers = ArrayList<SerialDataReceiver>()
        }
        // This activity then receives incoming data through onDataReceived(). onDestroy removes it again, so
        // the list does not keep destroyed activities.
        serialManager.receivers.add(this)

        // The open and input buttons share one listener class, told apart by the codes 0 and 1.
        mBtnOpen.setOnClickListener(MainPageClickListener(0, this))
        mBtnLoadList.setOnClickListener(ImportWayClickListener(this))
        mBtnInput.setOnClickListener(MainPageClickListener(1, this))

        mTvStop.setOnClickListener(StopBitClickListener(this))
        mTvData.setOnClickListener(DataBitClickListener(this))
        mTvCheck.setOnClickListener(ParityClickListener(this))
        mTvFlow.setOnClickListener(FlowControlClickListener(this))
        updateSettingsLabels()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int,
        id: Long
    ) {
        // Both spinners share this listener, so the view id decides whether the port path or the
        // baud rate changes.
        when (parent?.id) {
            R.id.mTvCk -> {
                this.portIndex = position
                device?.serialPort = mPorts[portIndex]
            }

            R.id.mTvBtl -> {
                this.baudIndex = position
                device?.baudRate = mBRates[baudIndex]
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Uses ?. because the receivers list may never have been created.
        SerialManager.getInstance().receivers?.remove(this)

    }

    fun sendCommand(cmdBean: CmdBean) {
        val serialManager = SerialManager.getInstance()
        val data = cmdBean.data
        val helper = serialManager.serialPortHelper
        // only send while the port is open
        val isPortOpen = if (helper != null) {
            helper.isOpen
        } else {
            AppLogger.getInstance().log(SerialManager.TAG, "The serial port is closed or not initialized")
            false
        }
        if (isPortOpen) {
            serialManager.serialPortHelper.write(data)
        }
        // The command is logged as outgoing whether or not it was written, so the log also lists
        // sends made while the port was closed.
        val logBean =  LogBean()

        logBean.time = SimpleDateFormat("HH:mm:ss").format(Date())
        logBean.title = cmdBean.name
        logBean.data = cmdBean.data

            logBean.revi = false


        mLogFragment.addLog(logBean)
    }

    fun updateOpenState(opened: Boolean) {
        // The spinners are locked while connected, so the port and baud rate cannot change under
        // an open connection. They are re-enabled on close.
        mBtnOpen.setText(if (opened) R.string.text_close else R.string.text_open)
        mTvCk.isEnabled = !opened
        mTvBtl.isEnabled = !opened

    }

    /**
     * Shows the current Int values rather than the option strings, so parity and flow appear as
     * their index.
     */
    fun updateSettingsLabels() {
        mTvStop.text = "停止位：" + stopBits
        mTvData.text = "数据位：" + dataBits
        mTvCheck.text = "奇偶校验：" + parityIndex
        mTvFlow.text = "流控：" + flowIndex
    }

    companion object {
        @JvmStatic
        fun toggleConnection(activity: MainActivity) {
            if (!activity.isOpen) {
                // 先保存首选项，再打开串口。
                PreferenceStore.getInstance().putInt(AppConfig.getSerialPortKey(), activity.portIndex)
                PreferenceStore.getInstance().putInt(AppConfig.getBaudRateKey(), activity.baudIndex)

                val serialPort = activity.device?.serialPort
                // The baud text from the spinner is parsed to an Int. With no device, the rate
                // falls back to 0.
                val baudRate = activity.device?.baudRate?.toInt() ?: 0
                val msg = SerialManager.getInstance().open(
                    serialPort,
                    baudRate,
                    activity.stopBits,
                    activity.dataBits,
                    activity.parityIndex,
                    activity.flowIndex
                )
                // open returns 0 on success. Any other value leaves isOpen false and is shown in
                // the toast after the failure text.
                if (msg == 0) {
                    activity.isOpen = true
                    activity.mBtnOpen.text = "断开连接"
                } else {
                    activity.isOpen = false
                    activity.mBtnOpen.text = "连接"
                }
                Toast.makeText(
                    activity,
                    if (msg == 0) "串口打开成功" else "串口打开失败：" + msg,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                activity.isOpen = false
                SerialManager.getInstance().close()
            }
            // This sets the button text from string resources, replacing the text assigned in the
            // branches above.
            activity.updateOpenState(activity.isOpen)
        }

        @JvmStatic
        fun refreshSettingsLabels(activity: MainActivity) {
            activity.updateSettingsLabels()
        }

        /**
         * These static accessors let the listener classes read and swap the shown fragment and
         * change the serial settings. The setters only store values and leave the labels
         * unchanged.
         */
        @JvmStatic
        fun getFragment(activity: MainActivity) = activity.mFragment

        @JvmStatic
        fun setFragment(activity: MainActivity, fragment: Fragment) {
            activity.mFragment = fragment
        }

        @JvmStatic
        fun getStopBitOptions(activity: MainActivity) = activity.stopBitOptions

        @JvmStatic
        fun setStopBits(activity: MainActivity, stopBits: Int) {
            activity.stopBits = stopBits
        }

        @JvmStatic
        fun getDataBitOptions(activity: MainActivity) = activity.dataBitOptions

        @JvmStatic
        fun setDataBits(activity: MainActivity, dataBits: Int) {
            activity.dataBits = dataBits
        }

        @JvmStatic
        fun getParityOptions(activity: MainActivity) = activity.parityOptions

        @JvmStatic
        fun setParity(activity: MainActivity, parityIndex: Int) {
            activity.parityIndex = parityIndex
        }

        @JvmStatic
        fun getFlowOptions(activity: MainActivity) = activity.flowOptions

        @JvmStatic
        fun setFlowControl(activity: MainActivity, flowIndex: Int) {
            activity.flowIndex = flowIndex
        }
    }
}
