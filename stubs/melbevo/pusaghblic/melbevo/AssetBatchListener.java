/* Stand-in for the ad SDK's listener of an asset batch (only the type is used). */
package melbevo.pusaghblic.melbevo;

public interface AssetBatchListener {
}
