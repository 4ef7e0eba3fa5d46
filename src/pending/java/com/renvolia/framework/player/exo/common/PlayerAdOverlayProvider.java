package com.renvolia.framework.player.exo.common;

import android.view.ViewGroup;

import java.util.List;

public final class PlayerAdOverlayProvider implements fc.c_2 {
 
    @Override
    public final ViewGroup getAdViewGroup() {
        // Looked up on each call; this provider holds no view of its own.
        return PlayerHelper.getAdViewGroup();
    }
 
    @Override
    public List getAdOverlayInfos() {
        return fc.b_2.a(this);
    }

  }
