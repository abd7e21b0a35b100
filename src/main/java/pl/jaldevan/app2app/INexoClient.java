/*
 * Declares the callback interface the payment application uses to reach the client application,
 * with the usual AIDL split. Stub runs in the client and unpacks each incoming transaction, while
 * Proxy runs in the caller and packs each call into a Parcel. Both sides must agree on the
 * transaction codes, FIRST_CALL_TRANSACTION plus 0 to 6 in declaration order, and on the
 * descriptor written first as the interface token, which onTransact checks before reading
 * arguments. Every Proxy call passes flags 0, so it waits for the reply and calls readException,
 * rethrowing any exception the remote side reported.
 */
package pl.jaldevan.app2app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import pl.jaldevan.app2app.model.state.IPCTransactionState;

/**
 * Binder interface of the client application, handed to the payment application with
 * INexoServer.bindClient: the payment application calls back with nexo messages, events and
 * foreground requests, and reads who the client is.
 */
public interface INexoClient extends IInterface
{
	String getApplicationName() throws RemoteException;
	String getPackage() throws RemoteException;
	String getClientVersion() throws RemoteException;
	void onMessage(String message) throws RemoteException;
	void notifyEvent(int event) throws RemoteException;
	void requestForeground() throws RemoteException;
	void requestForegroundState(IPCTransactionState state) throws RemoteException;

	/**
	 * Client-side base class: the SDK subclasses Stub and hands it to the server.
	 */
	 public static abstract class Stub extends Binder implements INexoClient {
         /**
          * Written as the interface token in every request and returned for INTERFACE_TRANSACTION;
          * both sides need this exact string, or enforceInterface rejects the call with a
          * SecurityException.
          */
         private static final String DESCRIPTOR = "pl.jaldevan.app2app.INexoClient";

         /**
          * Codes are fixed by position, so reordering or inserting a method changes the numbers
          * and breaks a caller built with a different order.
          */
         static final int TRANSACTION_getApplicationName = (IBinder.FIRST_CALL_TRANSACTION + 0);
         static final int TRANSACTION_getPackage = (IBinder.FIRST_CALL_TRANSACTION + 1);
         static final int TRANSACTION_getClientVersion = (IBinder.FIRST_CALL_TRANSACTION + 2);
         static final int TRANSACTION_onMessage = (IBinder.FIRST_CALL_TRANSACTION + 3);
         static final int TRANSACTION_notifyEvent = (IBinder.FIRST_CALL_TRANSACTION + 4);
         static final int TRANSACTION_requestForeground = (IBinder.FIRST_CALL_TRANSACTION + 5);
         static final int TRANSACTION_requestForegroundState = (IBinder.FIRST_CALL_TRANSACTION + 6);

         /**
          * attachInterface records this object against DESCRIPTOR, so queryLocalInterface in
          * asInterface can return it without a proxy when the caller shares its process.
          */
         public Stub() {
             this.attachInterface(this, DESCRIPTOR);
         }

         /**
          * Cast an IBinder object into an INexoClient interface,
          * generating a proxy if needed.
          */
         public static INexoClient asInterface(IBinder obj) {
             // Null gives null. A binder in this process yields the Stub itself, so calls become
             // direct Java calls with no Parcels; any other binder is wrapped in a Proxy that
             // marshals every call.
             if ((obj == null)) {
                 return null;
             }
             IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
             if (((iin != null) && (iin instanceof INexoClient))) {
                 return ((INexoClient) iin);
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
                 // No token is checked for this query; the reply holds only the descriptor string.
                 case INTERFACE_TRANSACTION: {
                     reply.writeString(DESCRIPTOR);
                     return true;
                 }
                 case TRANSACTION_getApplicationName: {
                     // enforceInterface consumes the token first, leaving the Parcel positioned at
                     // the arguments.
                     data.enforceInterface(DESCRIPTOR);
                     String result = getApplicationName();
                     // writeNoException must come before the result, because the Proxy calls
                     // readException and then readString in that order.
                     reply.writeNoException();
                     reply.writeString(result);
                     return true;
                 }
                 case TRANSACTION_getPackage: {
                     data.enforceInterface(DESCRIPTOR);
                     String result = getPackage();
                     reply.writeNoException();
                     reply.writeString(result);
                     return true;
                 }
                 case TRANSACTION_getClientVersion: {
                     data.enforceInterface(DESCRIPTOR);
                     String result = getClientVersion();
                     reply.writeNoException();
                     reply.writeString(result);
                     return true;
                 }
                 case TRANSACTION_onMessage: {
                     data.enforceInterface(DESCRIPTOR);
                     onMessage(data.readString());
                     reply.writeNoException();
                     return true;
                 }
                 case TRANSACTION_notifyEvent: {
                     data.enforceInterface(DESCRIPTOR);
                     notifyEvent(data.readInt());
                     reply.writeNoException();
                     return true;
                 }
                 case TRANSACTION_requestForeground: {
                     data.enforceInterface(DESCRIPTOR);
                     requestForeground();
                     reply.writeNoException();
                     return true;
                 }
                 case TRANSACTION_requestForegroundState: {
                     data.enforceInterface(DESCRIPTOR);
                     // A leading 0 marks a null state.
                     IPCTransactionState state = (0 != data.readInt())
                             ? IPCTransactionState.CREATOR.createFromParcel(data) : null;
                     // A null state reaches the implementation as null, matching the 0 the Proxy
                     // writes for it.
                     requestForegroundState(state);
                     reply.writeNoException();
                     return true;
                 }
             }
             // Codes not matched above fall through to Binder's default handling, which returns
             // false for codes it does not know.
             return super.onTransact(code, data, reply, flags);
         }

         /**
          * Caller-side implementation that holds the remote binder; asBinder returns that remote,
          * not this object.
          */
         private static class Proxy implements INexoClient {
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
             public String getApplicationName() throws RemoteException {
                 // The three getters share readString because each sends only the token and reads
                 // one string back.
                 return readString(TRANSACTION_getApplicationName);
             }

             @Override
             public String getPackage() throws RemoteException {
                 return readString(TRANSACTION_getPackage);
             }

             @Override
             public String getClientVersion() throws RemoteException {
                 return readString(TRANSACTION_getClientVersion);
             }

             @Override
             public void onMessage(String message) throws RemoteException {
                 // Both Parcels come from the pool and are recycled in finally, reply first, even
                 // when transact or readException throws.
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();
                 try {
                     _data.writeInterfaceToken(DESCRIPTOR);
                     _data.writeString(message);
                     mRemote.transact(Stub.TRANSACTION_onMessage, _data, _reply, 0);
                     _reply.readException();
                 } finally {
                     _reply.recycle();
                     _data.recycle();
                 }
             }

             @Override
             public void notifyEvent(int event) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();
                 try {
                     _data.writeInterfaceToken(DESCRIPTOR);
                     _data.writeInt(event);
                     mRemote.transact(Stub.TRANSACTION_notifyEvent, _data, _reply, 0);
                     _reply.readException();
                 } finally {
                     _reply.recycle();
                     _data.recycle();
                 }
             }

             @Override
             public void requestForeground() throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();
                 try {
                     _data.writeInterfaceToken(DESCRIPTOR);
                     mRemote.transact(Stub.TRANSACTION_requestForeground, _data, _reply, 0);
                     _reply.readException();
                 } finally {
                     _reply.recycle();
                     _data.recycle();
                 }
             }

             @Override
             public void requestForegroundState(IPCTransactionState state) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();
                 try {
                     _data.writeInterfaceToken(DESCRIPTOR);
                     // A 1 followed by the parcelled state, or just 0 for null; Stub reads the int
                     // first to choose, so the marker must precede the state.
                     if (state != null) {
                         _data.writeInt(1);
                         state.writeToParcel(_data, 0);
                     } else {
                         _data.writeInt(0);
                     }
                     mRemote.transact(Stub.TRANSACTION_requestForegroundState, _data, _reply, 0);
                     _reply.readException();
                 } finally {
                     _reply.recycle();
                     _data.recycle();
                 }
             }

             /**
              * readException runs before readString, matching Stub's writeNoException then
              * writeString. result is assigned only if both succeed, and finally recycles both
              * Parcels before the value is returned.
              */
             private String readString(int code) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();
                 String result;
                 try {
                     _data.writeInterfaceToken(DESCRIPTOR);
                     mRemote.transact(code, _data, _reply, 0);
                     _reply.readException();
                     result = _reply.readString();
                 } finally {
                     _reply.recycle();
                     _data.recycle();
                 }
                 return result;
             }
         }
	 }
}
