/*
 * Single source of the current ConfigSnapshot through config().
 */
package melbevo.pusaghblic.melbevo;

public interface ConfigProvider {
    ConfigSnapshot config();
}
