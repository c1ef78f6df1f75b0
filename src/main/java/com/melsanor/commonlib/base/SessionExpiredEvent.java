package com.melsanor.commonlib.base;

/**
 * session过期
 */
public class SessionExpiredEvent {
}
