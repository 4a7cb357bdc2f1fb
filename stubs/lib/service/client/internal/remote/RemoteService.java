/* Stand-in for a Play-services-style client library's remote service interface. */
package lib.service.client.internal.remote;

import android.os.IBinder;
import android.os.IInterface;

public interface RemoteService extends IInterface {

    abstract class Stub {
        public static final String DESCRIPTOR = "lib.service.client.internal.remote.RemoteService";

        public static RemoteService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteService) {
                return (RemoteService) local;
            }
            return new RemoteService() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
