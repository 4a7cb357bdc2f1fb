/*
 * Holds one batch of ad assets: the raw key pairs to fetch, the assets built from them, the URLs
 * already downloaded, and counters of successful and failed downloads. The listener that owns the
 * batch is held only weakly. Both constructors start with an empty asset list and an empty URL
 * set; the second leaves batchId null.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AdAssetBatch {
    /**
     * Weak so the batch does not keep its listener alive; get() can return null once the listener
     * is collected, so callers must check it.
     */
    public final WeakReference<AssetBatchListener> ownerRef;
    public String name;
    @Nullable public String batchId;
    public Set<PairKey> rawAssets;
    public List<AdAsset> assets;
    public Set<String> downloadedUrls;
    public int downloadSuccessCount;
    public int downloadFailureCount;

    public AdAssetBatch(String batchId, String batchName, Set<PairKey> rawAssets, AssetBatchListener owner) {
        this.batchId    = batchId;
        this.name       = batchName;
        this.rawAssets  = rawAssets;
        this.ownerRef   = new WeakReference(owner);
        this.assets     = new ArrayList();
        this.downloadedUrls = new HashSet();
    }

    public AdAssetBatch(String name, Set<PairKey> assets, AssetBatchListener owner, String batchName) {
        this.name     = batchName;
        rawAssets  = assets;
        ownerRef   = new WeakReference(owner);
        this.assets     = new ArrayList();
        this.downloadedUrls = new HashSet();
    }

    @Override
    public final String toString() {
        // Shows only the raw assets and the two counters; name, batchId and the downloaded assets
        // are left out.
        return "AdAssetBatch{mRawAssets=" + rawAssets + ", mBatchDownloadSuccessCount=" + downloadSuccessCount + ", mBatchDownloadFailureCount=" + downloadFailureCount + '}';
    }

}
