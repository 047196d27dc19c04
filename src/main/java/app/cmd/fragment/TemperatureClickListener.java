/*
 * Handles temperature command buttons on a CmdTempFragment and sends each command as a CmdBean
 * with the flag true. Selector 0 sends the string the fragment builds from its own inputs.
 * Selector 1 sends a fixed read request serialized to JSON.
 */
package app.cmd.fragment;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import serial.port.data.util.StringCodec;
import com.google.gson.Gson;
import vi.com.test.bean.CmdBean;

public final class TemperatureClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public TemperatureClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        String json;
        switch(this.selector) {
            case 0: {
                String command = CmdTempFragment.toCommandString((CmdTempFragment)this.target);
                // An empty string from toCommandString means there is nothing to send, so a toast
                // is shown instead.
                if(command.length() == 0) {
                    Toast.makeText(((CmdTempFragment)this.target).getActivity(), "温度上限和下限不能为空", Toast.LENGTH_SHORT).show();
                }
                else {
                    ((CmdTempFragment)this.target).sendCmd(new CmdBean("发送命令", true, command));
                }

                break;
            }
            case 1: {
                // The request map holds only wkcmd = 2. Its serialized form is passed through
                // StringCodec before sending.
                Map map = new HashMap();
                map.put("wkcmd", 2);
                // Gson writes this map as {"wkcmd":2}.
                json = new Gson().toJson(map);
                ((CmdTempFragment)this.target).sendCmd(new CmdBean("读取温度", true, StringCodec.stringToHexString(json)));
                break;
            }
            // Any selector other than 0 or 1 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
