/* Stand-in for the ad SDK's config snapshot (only the type is used). */
package melbevo.pusaghblic.melbevo;

public class ConfigSnapshot {
}
