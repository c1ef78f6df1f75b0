package com.melsanor.live.statistic;

/**
 * The watching-time heartbeat: seconds watched of the live since the last report.
 */
public class LiveWatchingTimeReq {
    private final int liveId;
    private final int duration;
    private final String platform;
    private final long userId;

    public LiveWatchingTimeReq(int liveId, int duration, String platform, long userId) {
        this.liveId = liveId;
        this.duration = duration;
        this.platform = platform;
        this.userId = userId;
    }
}
