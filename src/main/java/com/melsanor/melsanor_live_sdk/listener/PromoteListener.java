package com.melsanor.melsanor_live_sdk.listener;

import unnamed.PromoteResult;

/**
 * Told the room's promotions whenever the room server pushes them.
 */
public interface PromoteListener {
    void onPromote(PromoteResult result);
}
