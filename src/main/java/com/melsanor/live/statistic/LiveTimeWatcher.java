/*
 * Accumulates speed-scaled seconds as a float, and reset keeps only the fraction. For example,
 * speed 1.5 over five ticks gives 7.5, which reports as 7 and leaves 0.5.
 */
package com.melsanor.live.statistic;

/**
 * 直播计时器
 */
public class LiveTimeWatcher {

    private float duration;
    private float speed = 1.0f;

    public int getDuration() {
        return (int) duration;
    }

    /**
     * 根据播放速度,时间递增
     */
    public void increase(){
        this.duration += 1 * speed;
    }

    public void reset(){
        this.duration = this.duration - (int)this.duration;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
