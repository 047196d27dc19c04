/*
 * Handles clicks on a LogFragment's log panel, where the selector picks between clearing the log,
 * toggling auto-scroll and toggling hex display. Each branch changes state held by the fragment,
 * through its fields or static accessors, and then refreshes the UI that depends on that state.
 * Clearing and switching mode refresh the adapter, and toggling scrolling refreshes the auto-end
 * button. Any selector other than 0 to 2 throws a NullPointerException.
 */
package app.cmd.fragment;

import android.view.View;
import android.widget.Button;

import app.ui.ViewIds;
import app.log.adapter.LogAdapter;
import kotlin.jvm.internal.Intrinsics;
import vi.com.test.R;

public final class LogPanelClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public LogPanelClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        int textId;
        switch(this.selector) {
            case 0: {
                ((LogFragment)this.target).mMessages.clear();
                if(((LogFragment)this.target).adapter != null) {
                    ((LogFragment)this.target).adapter.notifyDataSetChanged();
                }

                break;
            }
            case 1: {
                LogFragment fragment = (LogFragment)this.target;
                boolean autoScroll;
                // Inverts the current auto-scroll flag, then refreshes the button so its look
                // matches the new value.
                if(!LogFragment.isAutoScroll(fragment)) {
                    autoScroll = true;
                }
                else {
                    autoScroll = false;
                }

                LogFragment.setAutoScroll(fragment, autoScroll);
                LogFragment.refreshAutoEndButton((LogFragment)this.target);
                break;
            }
            case 2: {
                // Switch between hex and string display; the button shows the mode to switch to
                Button hexButton;
                if(LogFragment.isHexMode((LogFragment)this.target)) {
                    LogFragment.setHexMode((LogFragment)this.target, false);
                    hexButton = ((Button)((LogFragment)this.target).getCachedView(ViewIds.mBtnHex));
                    // Throws if the cached view lookup returned null, before setText is reached.
                    Intrinsics.checkNotNullExpressionValue(hexButton, "mBtnHex");
                    textId = R.string.text_hex;
                }
                else {
                    LogFragment.setHexMode((LogFragment)this.target, true);
                    hexButton = ((Button)((LogFragment)this.target).getCachedView(ViewIds.mBtnHex));
                    Intrinsics.checkNotNullExpressionValue(hexButton, "mBtnHex");
                    textId = R.string.text_string;
                }

                hexButton.setText(((LogFragment)this.target).getResources().getString(textId));
                LogAdapter logAdapter = LogFragment.getAdapter((LogFragment)this.target);
                if(logAdapter != null) {
                    // Reads the flag back after it has been set, so the adapter receives the new
                    // mode.
                    logAdapter.setRawMode(LogFragment.isHexMode((LogFragment)this.target));
                    logAdapter.notifyDataSetChanged();
                }
                break;
            }
            default:
                throw null;
        }
    }
}
