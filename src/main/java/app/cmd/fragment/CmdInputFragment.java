/*
 * Hosts the command-input screen. onCreateView inflates the layout, onViewCreated wires the send
 * button through getCachedView, and onDestroyView empties that cache so it never holds views from
 * a torn-down hierarchy.
 */
package app.cmd.fragment;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ui.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CmdInputFragment extends Fragment {
    /**
     * Maps a view id to the View found for it; created lazily on first lookup and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater makes the Kotlin runtime check throw NullPointerException.
        if (inflater == null)
            Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(vi.com.test.R.layout.fragment_cmd_input, container, false);
    }

    /**
     * Runs after onCreateView returns, so getView() is set and getCachedView can find the send
     * button.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null)
            Intrinsics.checkNotNullParameter(view, "view");
        ((Button) getCachedView(ViewIds.mBtnSendData)).setOnClickListener(new CustomCmdClickListener(this));
    }
    
    /**
     * Searches the view hierarchy only on a cache miss. Returns null, and caches nothing, while
     * the fragment has no view.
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
            // A null findViewById result is stored too, but get then returns null, so the next
            // call searches again.
            viewCache.put(id, v);
        }
        return v;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, views from the old hierarchy would be handed out after the view is
        // recreated.
        if (viewCache != null)
            viewCache.clear();
    }
}
