/*
 * Gives ExoPlayer's ad code the view group for ad UI by delegating to PlayerHelper's static
 * getter, and keeps the interface's default overlay list.
 */
package com.renvolia.framework.player.exo.common;

import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.AdViewProvider;

import java.util.List;

public final class PlayerAdOverlayProvider implements AdViewProvider {
 
    @Override
    public final ViewGroup getAdViewGroup() {
        return PlayerHelper.getAdViewGroup();
    }
 
    @Override
    public List getAdOverlayInfos() {
        return AdViewProvider.super.getAdOverlayInfos();
    }

  }
