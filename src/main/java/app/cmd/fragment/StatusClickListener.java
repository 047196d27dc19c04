/*
 * Picks a label and frame for the clicked button's selector, builds one CmdBean from them and
 * passes it to the GcmFragment held in target. Both strings start as the selector-1 pair, and
 * every other case overwrites both before breaking, so the single send after the switch sees
 * exactly one case's pair. The send is reached only through a break; the default throws first, so
 * an unknown selector sends nothing.
 */
package app.cmd.fragment;

import android.view.View;

import vi.com.test.bean.CmdBean;

/**
 * Maps selectors 0 to 8 to a fixed label and frame, then sends the pair to a GcmFragment target.
 */
public final class StatusClickListener implements View.OnClickListener {
    /**
     * Set once by the caller at construction and final, so a given listener always sends the same
     * label and frame on every click.
     */
    public final int selector;
    public final Object target;

    public StatusClickListener(int selector, Object target) {
        super();
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // These defaults are what selector 1 sends, since its case only breaks.
        String label = "禁止收钞";
        String code = "FC 06 C3 01 8D C7";
        switch(this.selector) {
            case 0: {
                label = "读取状态";
                code = "FC 05 11 27 56";
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                label = "允许收钞";
                code = "FC 06 C3 00 04 D6";
                break;
            }
            case 3: {
                label = "重启纸币识别器";
                code = "FC 05 40 2B 15";
                break;
            }
            case 4: {
                label = "版本查询";
                code = "FC 05 88 6F 5F";
                break;
            }
            case 5: {
                label = "堆叠";
                code = "FC 05 41 A2 04";
                break;
            }
            case 6: {
                label = "强制退币";
                code = "FC 05 43 B0 27";
                break;
            }
            case 7: {
                label = "保留";
                code = "FC 05 44 0F 53";
                break;
            }
            case 8: {
                label = "等待";
                code = "FC 05 45 86 42";
                break;
            }
            default:
                // Out-of-range selectors throw NullPointerException before anything is sent.
                throw null;
        }

        ((GcmFragment)this.target).sendCommand(new CmdBean(label, false, code));
    }
}
