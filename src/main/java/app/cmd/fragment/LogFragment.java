/*
 * Shows a scrolling log list with three control buttons. onCreateView starts a fresh message list.
 * onViewCreated binds LogAdapter to that list and wires the clear, auto-scroll and hex buttons to
 * LogPanelClickListener, told apart by codes 0, 1 and 2. addLog appends entries and keeps the
 * newest in view while autoScroll is on. The static helpers let other classes reach the adapter
 * and the two flags.
 */
package app.cmd.fragment;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import app.ui.ViewIds;
import app.log.adapter.LogAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import vi.com.test.bean.LogBean;

public final class LogFragment extends Fragment {
    /**
     * Starts true; read and written only through the field and isHexMode/setHexMode in this class.
     */
    public boolean hexMode = true;
    /**
     * When true, updateAutoEndButton and addLog move the list selection to the last row.
     */
    public boolean autoScroll = true;
    public LogAdapter adapter;//日志适配器
    /**
     * Replaced in every onCreateView, so entries from an earlier view are dropped when the view is
     * rebuilt.
     */
    public ArrayList<LogBean> mMessages;
    public HashMap viewCache;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null)
            Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Must exist before onViewCreated hands it to the adapter.
        this.mMessages = new ArrayList<>();
        return inflater.inflate(vi.com.test.R.layout.fragment_log, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null)
            Intrinsics.checkNotNullParameter(view, "view");
        ((Button) getCachedView(ViewIds.mBtnClear)).setOnClickListener(new LogPanelClickListener(0, this));//清空所有日志监听器
        ((Button) getCachedView(ViewIds.mBtnAutoEnd)).setOnClickListener(new LogPanelClickListener(1, this));//自动滚屏监听器
        ((Button) getCachedView(ViewIds.mBtnHex)).setOnClickListener(new LogPanelClickListener(2, this));//切换16/10监听器
        // The adapter receives mMessages itself, so entries appended to mMessages appear once
        // notifyDataSetChanged runs.
        this.adapter = new LogAdapter(mMessages);
        ((ListView) getCachedView(ViewIds.mLvLogs)).setAdapter(adapter);
        // Sets the initial button label and scroll position to match autoScroll.
        this.updateAutoEndButton();
    }

    /**
     * Labels the auto-scroll button by the current flag and, when the flag is on, jumps to the
     * last row. Does nothing while no view exists, because getCachedView would return null.
     */
    public final void updateAutoEndButton() {
        if (getView() != null) {
            if (autoScroll) {
                ((Button) getCachedView(ViewIds.mBtnAutoEnd)).setText(getResources().getString(vi.com.test.R.string.text_roll_stop));
                ListView logList = (ListView) getCachedView(ViewIds.mLvLogs);
                ArrayList<LogBean> logs = adapter.getData();
                // The last index is size - 1. For example, 10 entries select row 9, and an empty
                // or null list gives -1.
                logList.setSelection((logs != null ? logs.size() : 0) - 1);
            } else {
                ((Button) getCachedView(ViewIds.mBtnAutoEnd)).setText(getResources().getString(vi.com.test.R.string.text_roll));
            }
        }
    }

    /**
     * Appends the entry and refreshes the adapter. When autoScroll is on and the view exists, it
     * also moves to the newest row.
     */
    public final void addLog(LogBean logBean) {
        // A null entry makes the Kotlin runtime check throw before the list is touched.
        if (logBean == null)
            Intrinsics.checkNotNullParameter(logBean, "logBean");
        mMessages.add(logBean);
        // The adapter is null until onViewCreated, so entries added earlier are stored but not
        // redrawn until then.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // The getView() check keeps getCachedView from returning null for the list.
        if (autoScroll && getView() != null) {
            ListView logList = (ListView) getCachedView(ViewIds.mLvLogs);
            ArrayList<LogBean> logs = adapter.getData();
            logList.setSelection((logs != null ? logs.size() : 0) - 1);
        }
    }
    
    /**
     * Works the same as CmdInputFragment's lookup: a miss searches getView(), and a missing root
     * returns null without caching.
     */
    public View getCachedView(int id) {
        if (viewCache == null)
            viewCache = new HashMap();
        View v = (View) viewCache.get(id);
        if (v == null) {
            View root = getView();
            if (root == null)
                return null;
            else
                v = root.findViewById(id);
            // A null lookup result is cached but still re-searched next time, because get returns
            // null.
            viewCache.put(id, v);
        }
        return v;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so a recreated view is searched afresh.
        if (viewCache != null)
            viewCache.clear();
    }

    public static final LogAdapter getAdapter(LogFragment fragment) {
        return fragment.adapter;
    }

    public static final void setHexMode(LogFragment fragment, boolean hexMode) {
        fragment.hexMode = hexMode;
    }

    /**
     * Only changes the flag. Call refreshAutoEndButton afterwards so the label and scroll position
     * follow it.
     */
    public static final void setAutoScroll(LogFragment fragment, boolean autoscroll) {
        fragment.autoScroll = autoscroll;
    }

    public static final boolean isAutoScroll(LogFragment fragment) {
        return fragment.autoScroll;
    }

    public static final boolean isHexMode(LogFragment fragment) {
        return fragment.hexMode;
    }

    /**
     * Applies the current autoScroll value to the button label and the list position.
     */
    public static final void refreshAutoEndButton(LogFragment fragment) {
        fragment.updateAutoEndButton();
    }
}
