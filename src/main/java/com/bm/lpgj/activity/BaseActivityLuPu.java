/*
 * Base activity for this app that gives every subclass a network request helper bound to the
 * current activity, plus empty view and data hooks for subclasses to override.
 */
package com.bm.lpgj.activity;

import android.os.Bundle;

import com.bm.lpgj.util.network.NetworkRequestUtilLuPu;
import com.quarevex.activity.BaseActivity;

public class BaseActivityLuPu extends BaseActivity {

    public NetworkRequestUtilLuPu networkRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before calling super.onCreate, so anything the base onCreate triggers already
        // sees a non-null networkRequest.
        networkRequest = new NetworkRequestUtilLuPu(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }
}
