package com.melsanor.user.config;

/**
 * The user module's common config (see CommonConfigUtil): its public static fields are the keys,
 * with their defaults. The module has none of its own at present.
 */
public class UserConfig {
}
