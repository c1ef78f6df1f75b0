/*
 * Implements UserProfile with all four event methods empty, so calling them does nothing. The
 * constructor only stores the context, and throws NullPointerException with "context is null" when
 * it is null.
 */
package com.melsanor.commonlib.statistic.umeng;

import android.content.Context;

import com.melsanor.commonlib.statistic.UserProfile;

import java.util.Objects;

public class UMengUserProfile implements UserProfile {

    private Context context;

    public UMengUserProfile(Context context) {
        this.context = Objects.requireNonNull(context, "context is null");
    }

    @Override
    public void findTeacherEvent() {

    }

    @Override
    public void microClassEvent() {

    }

    @Override
    public void recommendLessonEvent() {

    }

    @Override
    public void welfareEvent() {

    }
}
