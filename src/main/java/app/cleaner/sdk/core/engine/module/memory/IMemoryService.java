/*
 * Binder interface of the memory service. Stub's onTransact decodes five transactions: start and
 * stop go to the abstract methods, while scan, stopScan and registerCallback are handled inline by
 * casting this to MemoryServiceImpl and working on its session field. scan replaces that session,
 * seeds it with the given apps, posts a SessionStartTask to a handler and runs a QueryTask on a
 * new thread. Progress and results reach the caller through an IAppMemoryProcessListener binder.
 * Proxy sends start and stop.
 */
package app.cleaner.sdk.core.engine.module.memory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.cleaner.sdk.core.engine.module.HandlerHelper;
import app.cleaner.sdk.core.engine.module.memory.remote.MemoryConfig;
import app.mivobex.mivobex.mivobex.harbour.common.scan.task.QueryTask;
import app.mivobex.mivobex.mivobex.harbour.common.scan.task.TaskSession;
import app.mivobex.mivobex.mivobex.harbour.common.scan.task.SessionStartTask;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

public interface IMemoryService extends IInterface {
    abstract class Stub extends Binder implements IMemoryService {
        /**
         * Interface token written by Proxy and checked by enforceInterface on every transaction.
         */
        private static final String DESCRIPTOR = "com.ihs.device.clean.memory.IMemoryService";
        /**
         * Codes shared with Proxy; a transaction's number selects its case in onTransact.
         */
        static final int TRANSACTION_start = 1;
        static final int TRANSACTION_stop = 2;
        static final int TRANSACTION_scan = 3;
        static final int TRANSACTION_stopScan = 4;
        static final int TRANSACTION_registerCallback = 5;
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Same local-or-Proxy choice as IAppMemoryProcessListener.Stub.asInterface, and null in
         * gives null out.
         */
        public static IMemoryService asInterface( IBinder obj) {
            if((obj==null)){
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IMemoryService))) {
                return ((IMemoryService)iin);
            }
            return new IMemoryService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code,  Parcel data,  Parcel reply,  int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_start: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Booleans travel as ints, with nonzero meaning true, as Proxy.start writes
                    // them.
                    _arg0 = (0!=data.readInt());
                    boolean _arg1;
                    _arg1 = (0!=data.readInt());
                    MemoryConfig _arg2;
                    // Marker 1 means a MemoryConfig follows and is built by its CREATOR, while 0
                    // means null.
                    if ((0!=data.readInt())) {
                        _arg2 = MemoryConfig.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    IAppMemoryProcessListener _arg3;
                    // The listener arrives as a raw binder and is wrapped, so a cross-process
                    // caller's callbacks go back through IAppMemoryProcessListener's Proxy.
                    _arg3 = IAppMemoryProcessListener.Stub.asInterface(data.readStrongBinder());
                    this.start(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stop();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_scan: {
                    data.enforceInterface(DESCRIPTOR);
                    List<RunningAppInfo> _arg0;
                    _arg0 = data.createTypedArrayList(RunningAppInfo.CREATOR);
                    boolean _arg1;
                    _arg1 = (0!=data.readInt());
                    IAppMemoryProcessListener _arg2;
                    _arg2 = IAppMemoryProcessListener.Stub.asInterface(data.readStrongBinder());
                    // a scan replaces any running one with a fresh session
                    MemoryServiceImpl impl = (MemoryServiceImpl) this;
                    // If the old session is running, cancelAll fails it with code 1 and cancels
                    // its tasks before the field is overwritten.
                    impl.cancelAll();
                    impl.session = new TaskSession();
                    TaskSession session = impl.session;
                    // Only proceeds if the fresh session's running flag flips from false to true.
                    // The callback, handler and result list are set before any task can read them.
                    if (session.running.compareAndSet(false, true)) {
                        session.callback = _arg2;
                        session.handler = HandlerHelper.getHandler(null);
                        session.results.clear();
                        if (_arg0 != null && _arg0.size() > 0) {
                            session.results.addAll(_arg0);
                        }
                        session.tasks.clear();
                        if (session.running.get()) {
                            session.handler.post(new SessionStartTask(session));
                        }
                        // QueryTask gets the session and the parcelled boolean and runs on its own
                        // thread, while SessionStartTask runs on the handler.
                        new Thread(new QueryTask(session, _arg1)).start();
                    }
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_stopScan:{
                    data.enforceInterface(DESCRIPTOR);
                    ((MemoryServiceImpl) this).cancelAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback:{
                    data.enforceInterface(DESCRIPTOR);
                    IBinder token = data.readStrongBinder();
                    MemoryServiceImpl impl = (MemoryServiceImpl) this;
                    try {
                        // Registers a DeathWatcher for the client's binder. Any exception, such as
                        // one for a token that has already died, is printed, and the reply still
                        // reports success.
                        token.linkToDeath(new DeathWatcher(impl), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IMemoryService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void start(boolean reScanCache, boolean force, MemoryConfig config, IAppMemoryProcessListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Argument order here must match the reads in onTransact's start case.
                    data.writeInt(((reScanCache)?(1):(0)));
                    data.writeInt(((force)?(1):(0)));

                    if (config!=null) {
                        data.writeInt(1);
                        // Only includes and excludes are written after the marker. The receiving
                        // side decodes them with MemoryConfig.CREATOR, so that reader has to take
                        // the same two lists in this order.
                        data.writeStringList(config.includes);
                        data.writeStringList(config.excludes);
                    }
                    else {
                        data.writeInt(0);
                    }

                    // A null listener is sent as a null binder, which asInterface turns back into
                    // null.
                    data.writeStrongBinder(((listener!=null))?(listener.asBinder()) : (null));
                    remote.transact(TRANSACTION_start, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_stop, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * In MemoryServiceImpl, force stops a running scan first; otherwise the listener joins a
     * running scan instead of starting another.
     */
    void start(boolean reScanCache, boolean force, MemoryConfig filter, IAppMemoryProcessListener listener) throws RemoteException;
    void stop() throws RemoteException;
}
