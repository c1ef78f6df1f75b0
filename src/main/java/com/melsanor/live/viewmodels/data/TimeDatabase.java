package com.melsanor.live.viewmodels.data;

import androidx.room.RoomDatabase;

/**
 * 用于学生记录当前观看(课程)视频的时长
 * 表 tb_time: course_type, course_id, duration
 */
public abstract class TimeDatabase extends RoomDatabase {
}
