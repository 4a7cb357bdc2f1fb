/*
 * Binder interface through which a memory scan reports back to a listener, possibly in another
 * process: started, per-app progress, an error, or the final app list with a byte total. Stub is
 * the receiving side, decoding each incoming transaction in onTransact and calling the matching
 * method. Proxy is the sending side, writing the same arguments in the same order and calling
 * transact. asInterface picks between them, so callers code against the interface either way.
 */
package app.cleaner.sdk.core.engine.module.memory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

public interface IAppMemoryProcessListener extends IInterface {
    void onStarted() throws RemoteException;

    void onProgress(int index, int total, RunningAppInfo item) throws RemoteException;

    void onError(int error, String msg) throws RemoteException;

    void onResult(List<RunningAppInfo> result, long clearSize) throws RemoteException;

    abstract class Stub extends Binder implements IAppMemoryProcessListener {
        /**
         * Written as the interface token by every Proxy call and checked by enforceInterface in
         * onTransact. Both ends must use the same string or each call is rejected.
         */
        private static final String DESCRIPTOR = "com.ihs.device.clean.memory.IAppMemoryProcessListener";
        /**
         * Transaction codes shared by Stub and Proxy. They do not follow declaration order
         * (onResult is 3, onError 4), so renumbering one side alone would route calls to the wrong
         * method.
         */
        static final int TRANSACTION_onStarted = 1;
        static final int TRANSACTION_onProgress = 2;
        static final int TRANSACTION_onResult = 3;
        static final int TRANSACTION_onError = 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object itself when the binder lives in this process, so calls skip
         * parceling; otherwise wraps it in a Proxy. A null binder gives null.
         */
        public static IAppMemoryProcessListener asInterface( IBinder obj) {
            if((obj==null)){
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IAppMemoryProcessListener))) {
                return ((IAppMemoryProcessListener)iin);
            }
            return new IAppMemoryProcessListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code,  Parcel data,  Parcel reply,  int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // INTERFACE_TRANSACTION is the framework's descriptor query, answered without
                    // checking an interface token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onStarted: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onStarted();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    RunningAppInfo _arg2;
                    // An int marker precedes the item: 0 means null, and anything else means a
                    // parcelled RunningAppInfo follows, mirroring Proxy.onProgress.
                    if ((0!=data.readInt())) {
                        _arg2 = RunningAppInfo.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    this.onProgress(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    List<RunningAppInfo> _arg0;
                    // Reads the list first and the long second, the order in which Proxy.onResult
                    // writes them.
                    _arg0 = data.createTypedArrayList(RunningAppInfo.CREATOR);
                    long _arg1;
                    _arg1 = data.readLong();
                    this.onResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IAppMemoryProcessListener {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onStarted() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous, and readException rethrows any exception
                    // the receiving side reported through the reply.
                    remote.transact(Stub.TRANSACTION_onStarted, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels come from the shared pool, so they are recycled even when
                    // transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onProgress(int index, int total, RunningAppInfo item) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    data.writeInt(total);
                    // Same null marker that the Stub's onProgress case reads.
                    if (item!=null) {
                        data.writeInt(1);
                        item.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    remote.transact(Stub.TRANSACTION_onProgress, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public void onError(int error, String msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(error);
                    // msg is written as a plain string, and the receiving side reads error then
                    // msg in that order.
                    data.writeString(msg);
                    remote.transact(Stub.TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onResult(List<RunningAppInfo> result, long clearSize) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeTypedList pairs with createTypedArrayList on the receiving side.
                    data.writeTypedList(result);
                    data.writeLong(clearSize);
                    remote.transact(Stub.TRANSACTION_onResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }
}
