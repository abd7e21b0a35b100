/*
 * Carries the client–server calls of the payment application's service across processes with
 * Android Binder. On the calling side, Proxy writes the interface token and the arguments into a
 * Parcel and sends them with transact, using one code per method. On the service side, onTransact
 * checks the token, reads the arguments in the same order, calls the abstract method, and writes a
 * no-exception marker plus any result. asInterface picks between the two sides, so both must agree
 * on the descriptor, the codes and the order in which arguments are written.
 */
package pl.jaldevan.app2app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the payment application's ECR service: the client registers its callback
 * binder with bindClient and sends each nexo message as text with onMessageReceived.
 */
public interface INexoServer extends IInterface
{
	void bindClient(INexoClient client) throws RemoteException;
	void unbindClient(INexoClient client) throws RemoteException;
	boolean isClientBound(INexoClient client) throws RemoteException;
	void onMessageReceived(String message) throws RemoteException;

	/**
	 * Server-side base class: the payment application subclasses Stub and returns it from onBind.
	 */
	 public static abstract class Stub extends Binder implements INexoServer {
         /**
          * Written as the interface token by Proxy and checked by enforceInterface in onTransact,
          * so both processes must hold the same string or each call is rejected.
          */
         private static final String DESCRIPTOR = "pl.jaldevan.app2app.INexoServer";

         /**
          * Codes follow the declaration order starting at FIRST_CALL_TRANSACTION; Proxy and
          * onTransact share these constants, so renumbering or reordering must match the other
          * process's copy.
          */
         static final int TRANSACTION_bindClient = (IBinder.FIRST_CALL_TRANSACTION + 0);
         static final int TRANSACTION_unbindClient = (IBinder.FIRST_CALL_TRANSACTION + 1);
         static final int TRANSACTION_isClientBound = (IBinder.FIRST_CALL_TRANSACTION + 2);
         static final int TRANSACTION_onMessageReceived = (IBinder.FIRST_CALL_TRANSACTION + 3);

         public Stub() {
             // Registers this object under DESCRIPTOR so that queryLocalInterface on this binder
             // returns the Stub itself.
             this.attachInterface(this, DESCRIPTOR);
         }

         /**
          * Cast an IBinder object into an INexoServer interface,
          * generating a proxy if needed.
          */
         public static INexoServer asInterface(IBinder obj) {
             if ((obj == null)) {
                 return null;
             }
             // Within the same process this returns the Stub itself, so calls skip parceling; a
             // remote binder gives null and is wrapped in a Proxy.
             IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
             if (((iin != null) && (iin instanceof INexoServer))) {
                 return ((INexoServer) iin);
             }
             return new Stub.Proxy(obj);
         }

         @Override
         public IBinder asBinder() {
             return this;
         }

         @Override
         public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                 throws RemoteException {
             switch (code) {
                 // Answers the framework's descriptor query so a caller can learn which interface
                 // this binder serves.
                 case INTERFACE_TRANSACTION: {
                     reply.writeString(DESCRIPTOR);
                     return true;
                 }
                 case TRANSACTION_bindClient: {
                     data.enforceInterface(DESCRIPTOR);
                     // The client arrives as a raw binder and is wrapped as INexoClient for the
                     // implementation to call back.
                     bindClient(INexoClient.Stub.asInterface(data.readStrongBinder()));
                     reply.writeNoException();
                     return true;
                 }
                 case TRANSACTION_unbindClient: {
                     data.enforceInterface(DESCRIPTOR);
                     unbindClient(INexoClient.Stub.asInterface(data.readStrongBinder()));
                     reply.writeNoException();
                     return true;
                 }
                 case TRANSACTION_isClientBound: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = isClientBound(INexoClient.Stub.asInterface(data.readStrongBinder()));
                     reply.writeNoException();
                     // Booleans travel as an int, 1 or 0; Proxy.isClientBound treats any nonzero
                     // value as true.
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_onMessageReceived: {
                     data.enforceInterface(DESCRIPTOR);
                     onMessageReceived(data.readString());
                     reply.writeNoException();
                     return true;
                 }
             }
             // Codes not handled here go to Binder's default handling.
             return super.onTransact(code, data, reply, flags);
         }

         private static class Proxy implements INexoServer {
             private IBinder mRemote;

             Proxy(IBinder remote) {
                 mRemote = remote;
             }

             @Override
             public IBinder asBinder() {
                 return mRemote;
             }

             public String getInterfaceDescriptor() {
                 return DESCRIPTOR;
             }

             @Override
             public void bindClient(INexoClient client) throws RemoteException {
                 call(TRANSACTION_bindClient, client);
             }

             @Override
             public void unbindClient(INexoClient client) throws RemoteException {
                 call(TRANSACTION_unbindClient, client);
             }

             @Override
             public boolean isClientBound(INexoClient client) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();
                 boolean result = false;
                 try {
                     _data.writeInterfaceToken(DESCRIPTOR);
                     // A null client is sent as a null binder rather than failing before the call.
                     _data.writeStrongBinder(client != null ? client.asBinder() : null);
                     // Flags 0 make the call synchronous: it waits for onTransact's reply before
                     // readException and readInt run.
                     mRemote.transact(Stub.TRANSACTION_isClientBound, _data, _reply, 0);
                     // Rethrows an exception the service wrote into the reply; otherwise it
                     // consumes the no-exception marker so the result int is read next.
                     _reply.readException();
                     result = (0 != _reply.readInt());
                 } finally {
                     // Recycling in finally returns both parcels to the pool even when transact or
                     // readException throws.
                     _reply.recycle();
                     _data.recycle();
                 }
                 return result;
             }

             @Override
             public void onMessageReceived(String message) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();
                 try {
                     _data.writeInterfaceToken(DESCRIPTOR);
                     _data.writeString(message);
                     mRemote.transact(Stub.TRANSACTION_onMessageReceived, _data, _reply, 0);
                     _reply.readException();
                 } finally {
                     _reply.recycle();
                     _data.recycle();
                 }
             }

             /**
              * Shared by bindClient and unbindClient, which differ only in code: each sends one
              * client binder and reads back no result.
              */
             private void call(int code, INexoClient client) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();
                 try {
                     _data.writeInterfaceToken(DESCRIPTOR);
                     _data.writeStrongBinder(client != null ? client.asBinder() : null);
                     mRemote.transact(code, _data, _reply, 0);
                     _reply.readException();
                 } finally {
                     _reply.recycle();
                     _data.recycle();
                 }
             }
         }
	 }
}
