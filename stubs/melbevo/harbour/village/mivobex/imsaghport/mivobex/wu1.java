/*
 * Stand-in for Google Mobile Ads' ad loader builder (obfuscated name): collects what a loader
 * calls. Its calls cross a binder in the SDK, hence the RemoteException they may throw.
 */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

import android.os.RemoteException;

public class wu1 {
    public final String adUnitId;
    public c1 loadedListener;
    public NativeAdOptionsParcel options;
    public rt1 adListener;

    public wu1(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setLoadedListener(c1 loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.options = options;
    }

    public void setAdListener(rt1 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public wu1 C() throws RemoteException {
        return this;
    }
}
