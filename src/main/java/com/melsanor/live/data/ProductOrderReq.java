package com.melsanor.live.data;

/**
 * Declared by PromoteApi; no caller builds or reads one.
 */
public class ProductOrderReq {
}
