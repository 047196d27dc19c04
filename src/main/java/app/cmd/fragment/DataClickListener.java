/*
 * Turns clicks on the protocol screen into hex frames for a CmdProtocolFragment, and also offers a
 * decimal/hex converter that sends nothing. The send cases read numbers from cached EditTexts and
 * convert them with toPaddedHex. They then assemble a frame with buildFrame or buildSpeedFrame and
 * pass it to sendCmd in a CmdBean whose flag is false. Input checks run before any frame is built,
 * so an empty or unparsable field only produces a toast.
 */
package app.cmd.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ViewIds;
import vi.com.test.bean.CmdBean;

/**
 * 用于通信协议点击按钮的监听器
 */
public final class DataClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values outside 0 to 5 reach throw null and raise a
     * NullPointerException when clicked.
     */
    public final int mId;
    /**
     * Cast to CmdProtocolFragment at each use; a target of another type fails with
     * ClassCastException on click.
     */
    public final Object mTarget;

    public DataClickListener(int id, Object target) {
        mId = id;
        mTarget = target;
    }

    @Override // View.OnClickListener
    public final void onClick(View view) {
        switch (mId) {

            case 0: {
                String paramStr = ((EditText) ((CmdProtocolFragment) mTarget).findCachedView(ViewIds.mEtInput)).getText().toString();
                // Empty text, or text parseInt rejects, shows a toast and sends nothing.
                if (paramStr.length() == 0) {
                    Toast.makeText(((CmdProtocolFragment) mTarget).getActivity(), "请输入速度", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The speed goes to toPaddedHex with width 4, e.g. "120" parses to 120
                        // before formatting; the label keeps the raw text, so it reads 转动120.
                        String speedHex = ((CmdProtocolFragment) mTarget).toPaddedHex(Integer.parseInt(paramStr), 4);
                        ((CmdProtocolFragment) mTarget).sendCmd(new CmdBean("转动" + paramStr, false, ((CmdProtocolFragment) mTarget).buildFrame("06 00 43", speedHex)));
                    } catch (NumberFormatException e) {
                        Toast.makeText(((CmdProtocolFragment) mTarget).getActivity(), "请输入正确速度", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case 1: {
                ((CmdProtocolFragment) mTarget).sendCmd(new CmdBean("停止", false, ((CmdProtocolFragment) mTarget).buildFrame("06 00 43", "0000")));
                break;
            }

            case 2: {
                String speedStr = ((EditText) ((CmdProtocolFragment) mTarget).findCachedView(ViewIds.mEtSpeed)).getText().toString();
                String positionStr = ((EditText) ((CmdProtocolFragment) mTarget).findCachedView(ViewIds.mEtPosition)).getText().toString();
                if (speedStr.length() == 0 || positionStr.length() == 0) {
                    Toast.makeText(((CmdProtocolFragment) mTarget).getActivity(), "请输入位置和速度", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Speed is formatted at width 4 and position at width 8; if either parse
                        // fails nothing is sent, and one shared toast covers both fields.
                        String speedHex = ((CmdProtocolFragment) mTarget).toPaddedHex(Integer.parseInt(speedStr), 4);
                        String positionHex = ((CmdProtocolFragment) mTarget).toPaddedHex(Integer.parseInt(positionStr), 8);
                        String command = ((CmdProtocolFragment) mTarget).buildSpeedFrame(speedHex, positionHex);
                        ((CmdProtocolFragment) mTarget).sendCmd(new CmdBean("到达" + positionStr + "/" + speedStr, false, command));
                    } catch (NumberFormatException e) {
                        Toast.makeText(((CmdProtocolFragment) mTarget).getActivity(), "请输入正确位置和速度", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case 3: {
                ((CmdProtocolFragment) mTarget).sendCmd(new CmdBean("读取位置", false, ((CmdProtocolFragment) mTarget).buildFrame("03 00 24", "0002")));
                break;
            }

            case 4: {
                String data = ((EditText) ((CmdProtocolFragment) mTarget).findCachedView(ViewIds.mEtData)).getText().toString();
                if (data.length() == 0) {
                    Toast.makeText(((CmdProtocolFragment) mTarget).getActivity(), "请输入数值", Toast.LENGTH_SHORT).show();
                } else {
                    // Cases 4 and 5 convert in opposite directions on the same field and both
                    // write to mTvData: 4 reads the text through parseHex, 5 formats it as width-8
                    // hex. Text either parser rejects shows a toast.
                    try {
                        // The parsed number is shown as decimal digits via String.valueOf, not as
                        // the text that was typed.
                        int num = ((CmdProtocolFragment) mTarget).parseHex(data);
                        ((TextView) ((CmdProtocolFragment) mTarget).findCachedView(ViewIds.mTvData)).setText(String.valueOf(num));
                    } catch (NumberFormatException e) {
                        Toast.makeText(((CmdProtocolFragment) mTarget).getActivity(), "请输入正确数值", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case 5: {
                String data = ((EditText) ((CmdProtocolFragment) mTarget).findCachedView(ViewIds.mEtData)).getText().toString();
                if (data.length() == 0) {
                    Toast.makeText(((CmdProtocolFragment) mTarget).getActivity(), "请输入数值", Toast.LENGTH_SHORT).show();
                } else {
                    // parseInt requires decimal text here, even though case 4 hands the same field
                    // to parseHex.
                    try {
                        // E.g. "255" parses to 255 and is passed to toPaddedHex with width 8; text
                        // such as "ff" fails parseInt and shows the toast.
                        String hex = ((CmdProtocolFragment) mTarget).toPaddedHex(Integer.parseInt(data), 8);
                        ((TextView) ((CmdProtocolFragment) mTarget).findCachedView(ViewIds.mTvData)).setText(hex);
                    } catch (NumberFormatException e) {
                        Toast.makeText(((CmdProtocolFragment) mTarget).getActivity(), "请输入正确数值", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            default:
                throw null;
        }
    }
}
