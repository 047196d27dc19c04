package app.cmd.fragment;

import a.b.c.a.h;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ui.ViewIds;

import d.b.b.c_2;

import java.util.HashMap;

/**
 * Fragment with a send-data button whose click handler receives this fragment.
 */
public final class CmdInputFragment extends h {
    public HashMap viewCache;
    
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null)
            c_2.a("inflater");
        return inflater.inflate(vi.com.test.R.layout.fragment_cmd_input, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (view == null)
            c_2.a("view");
        ((Button) getCachedView(ViewIds.mBtnSendData)).setOnClickListener(new CustomCmdClickListener(this));
    }
    
    /**
     * Looks each id up once and caches it. With no root view it returns null and caches nothing,
     * so a later call tries again.
     */
    public View getCachedView(int id) {
        if (viewCache == null)
            viewCache = new HashMap();
        View v = (View) viewCache.get(id);
        if (v == null) {
            View root = K;
            if (root == null)
                return null;
            else
                v = root.findViewById(id);
            viewCache.put(id, v);
        }
        return v;
    }
    
    @Override
    public void v() {
        // Emptying the cache makes later lookups search the current root again instead of
        // returning views found earlier.
        I = true;
        if (viewCache != null)
            viewCache.clear();
    }
}
