/*
 * Carries a set of display-control calls between processes over Android Binder. A caller gets a
 * DisplayService from asInterface, which returns the local object directly when the service lives
 * in the same process and otherwise wraps the remote IBinder in Proxy. Proxy writes the interface
 * token and arguments into a Parcel, sends it under one of the numbered transaction codes, and
 * reads back an exception marker and an int flag. On the service side, Stub.onTransact checks the
 * token, reads the arguments in the same order, calls the abstract method that a concrete subclass
 * supplies, and writes the marker and 1 or 0 back. The shared DESCRIPTOR string and transaction
 * codes are the only state both sides depend on, so each Proxy method's write order must mirror
 * the reads in its onTransact case.
 */
package cn.jaltevex.aidl;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The contract is implemented by both Stub, through a concrete subclass on the service side, and
 * Proxy on the caller side. Each method returns a boolean whose meaning is decided by the
 * implementation. Across processes that boolean travels as an int, and a RemoteException signals a
 * transport failure rather than a false result.
 */
public interface DisplayService extends IInterface 
{
	/**
	 * The port string may be null. It is written with writeString and arrives as null through
	 * readString, so the implementation must accept a null port.
	 */
	boolean DSP_Open(String DspPort , int DspPortBaudrate) throws RemoteException;
	boolean DSP_Close() throws RemoteException;
	boolean DSP_SetCodePage(int iCodePage) throws RemoteException;
	boolean DSP_SetBaudRate(int iBaudRate) throws RemoteException;
	boolean DSP_SetContrast(int iContrast) throws RemoteException;
	boolean DSP_SetDspMode(int DspMode) throws RemoteException;
	/**
	 * The bitmap may be null. It is sent behind a presence flag, so a null argument reaches the
	 * implementation as null rather than failing to parcel.
	 */
	boolean DSP_DisplayDotBitmap(Bitmap bitmap,byte LightByte) throws RemoteException;
	/**
	 * The two strings are sent in parameter order, and each may be null on arrival.
	 */
	boolean DSP_Dispay (String LineOne,String LineTwo) throws RemoteException;
	boolean DSP_SelfTest() throws RemoteException;
	boolean DSP_SetBlink(int Blink) throws RemoteException;
	boolean DSP_DisplayMode(int iMode) throws RemoteException;
	boolean DSP_SetExtendASCII(int iASCIISet) throws RemoteException;
	boolean DSP_SetASCII(int iASCIISet) throws RemoteException;
	/**
	 * The line number is sent first and the two strings after it, matching the read order in the
	 * stub case for this call.
	 */
	boolean DSP_DisplayLine(int Line,String LineOne,String LineTwo) throws RemoteException;
	boolean DSP_Init() throws RemoteException;
	boolean DSP_ClearLine() throws RemoteException;
	boolean DSP_ClearScreen() throws RemoteException;
	boolean DSP_MoveCursor(int iRow,int iCol) throws RemoteException;
	boolean DSP_MoveCursorEnd() throws RemoteException;	
	boolean DSP_MoveCursorEndRight() throws RemoteException;
	boolean DSP_MoveCursorEndLeft() throws RemoteException;
	boolean DSP_CursorHome() throws RemoteException;
	boolean DSP_MoveCursorDown() throws RemoteException;
	boolean DSP_MoveCursorUp() throws RemoteException;	
	boolean DSP_MoveCursorRight() throws RemoteException;
	boolean DSP_MoveCursorLeft() throws RemoteException;	
	/**
	 * The array may be null. A null array is sent as a negative length and rebuilt as null by
	 * createByteArray, so the implementation must handle both null and zero-length input.
	 */
	boolean DSP_Hex(byte[] DspShow) throws RemoteException;
	
	
	 /**
	  * Base class for the service side. A subclass supplies the DSP_ methods, and this class turns
	  * incoming transactions into calls on them. The same object is also what same-process callers
	  * receive from asInterface, so their calls skip parceling altogether.
	  */
	 public static abstract class Stub extends Binder implements DisplayService {
         /**
          * Identifies the interface on the wire. Proxy writes it as the interface token, each
          * onTransact case checks it with enforceInterface, and it is the key under which the
          * constructor registers the local object. Both ends must hold exactly the same string.
          */
         private static final String DESCRIPTOR = "cn.jaltevex.aidl.DisplayService";

        
         /**
          * Each method gets a consecutive offset from FIRST_CALL_TRANSACTION, which is 1, so
          * DSP_Open is 1 and DSP_Hex is 1 + 26 = 27. Caller and service must agree on every
          * number. Moving or renumbering one here without the peer sends that call to a different
          * case or to the default branch.
          */
         static final int TRANSACTION_DSP_Open = (IBinder.FIRST_CALL_TRANSACTION + 0);
         static final int TRANSACTION_DSP_Close = (IBinder.FIRST_CALL_TRANSACTION + 1);
         static final int TRANSACTION_DSP_SetCodePage = (IBinder.FIRST_CALL_TRANSACTION + 2);
         static final int TRANSACTION_DSP_SetBaudRate = (IBinder.FIRST_CALL_TRANSACTION + 3);
         static final int TRANSACTION_DSP_SetContrast = (IBinder.FIRST_CALL_TRANSACTION + 4);
         static final int TRANSACTION_DSP_SetDspMode = (IBinder.FIRST_CALL_TRANSACTION + 5);
         static final int TRANSACTION_DSP_DisplayDotBitmap = (IBinder.FIRST_CALL_TRANSACTION + 6);
         static final int TRANSACTION_DSP_Dispay = (IBinder.FIRST_CALL_TRANSACTION + 7);
         static final int TRANSACTION_DSP_SelfTest = (IBinder.FIRST_CALL_TRANSACTION + 8);
         static final int TRANSACTION_DSP_SetBlink = (IBinder.FIRST_CALL_TRANSACTION + 9);
         static final int TRANSACTION_DSP_DisplayMode = (IBinder.FIRST_CALL_TRANSACTION + 10);
         static final int TRANSACTION_DSP_SetExtendASCII = (IBinder.FIRST_CALL_TRANSACTION + 11);
         static final int TRANSACTION_DSP_SetASCII = (IBinder.FIRST_CALL_TRANSACTION + 12);
         static final int TRANSACTION_DSP_DisplayLine = (IBinder.FIRST_CALL_TRANSACTION + 13);
         static final int TRANSACTION_DSP_Init = (IBinder.FIRST_CALL_TRANSACTION + 14);
         static final int TRANSACTION_DSP_ClearLine = (IBinder.FIRST_CALL_TRANSACTION + 15);
         static final int TRANSACTION_DSP_ClearScreen = (IBinder.FIRST_CALL_TRANSACTION+16);
         static final int TRANSACTION_DSP_MoveCursor = (IBinder.FIRST_CALL_TRANSACTION + 17);
         static final int TRANSACTION_DSP_MoveCursorEnd = (IBinder.FIRST_CALL_TRANSACTION + 18);
         static final int TRANSACTION_DSP_MoveCursorEndRight = (IBinder.FIRST_CALL_TRANSACTION + 19);
         static final int TRANSACTION_DSP_MoveCursorEndLeft = (IBinder.FIRST_CALL_TRANSACTION + 20);
         static final int TRANSACTION_DSP_CursorHome = (IBinder.FIRST_CALL_TRANSACTION + 21);
         static final int TRANSACTION_DSP_MoveCursorDown = (IBinder.FIRST_CALL_TRANSACTION + 22);
         static final int TRANSACTION_DSP_MoveCursorUp = (IBinder.FIRST_CALL_TRANSACTION + 23);
         static final int TRANSACTION_DSP_MoveCursorRight = (IBinder.FIRST_CALL_TRANSACTION + 24);
         static final int TRANSACTION_DSP_MoveCursorLeft = (IBinder.FIRST_CALL_TRANSACTION + 25);
         static final int TRANSACTION_DSP_Hex = (IBinder.FIRST_CALL_TRANSACTION + 26);
         

         
         /**
          * Registers this object under DESCRIPTOR, so that queryLocalInterface on this binder
          * returns it and asInterface can hand back the object itself for in-process callers.
          */
         public Stub() {
             this.attachInterface(this, DESCRIPTOR);
         }
         
         /**
          * Cast an IBinder object into an DisplayService interface,
          * generating a proxy if needed.
          */
         public static DisplayService asInterface(IBinder obj) {
             // A null binder, for example before a service connection delivers one, yields null
             // instead of a Proxy around nothing.
             if ((obj == null)) {
                 return null;
             }
             // Returns the registered object only when the binder belongs to this process and was
             // attached under the same descriptor; for a remote binder it returns null.
             IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
             // The instanceof check guards against a binder attached under this descriptor with an
             // object of another type, which would otherwise fail the cast.
             if (((iin != null) && (iin instanceof DisplayService))) {
                 return ((DisplayService) iin);
             }
             // The binder is remote, so a new Proxy is built on each call; every DSP_ call through
             // it becomes a synchronous transaction.
             return new Stub.Proxy(obj);
         }
  
         @Override
         public IBinder asBinder() {
             // The stub is itself the Binder, so it returns itself.
             return this;
         }

         @Override
         public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                 throws RemoteException {
             // Dispatches on the code that Proxy passed to transact. Each case returns true to
             // report the transaction as handled, after writing the reply.
             switch (code) {
                 // The framework's descriptor query is answered with DESCRIPTOR and no interface
                 // token check, since that query is sent without one.
                 case INTERFACE_TRANSACTION: {
                     reply.writeString(DESCRIPTOR);
                     return true;
                 }
                 case TRANSACTION_DSP_Open: {
                     // Checks that the incoming parcel starts with the token Proxy wrote. A caller
                     // using a different descriptor is rejected with a SecurityException before
                     // any argument is read or any method is called.
                     data.enforceInterface(DESCRIPTOR);
                     // Java evaluates arguments left to right, so the string is read before the
                     // int, which is the same order DSP_Open in Proxy writes them.
                     boolean result = DSP_Open(data.readString(),data.readInt());
                     // The no-exception marker must come before the result, because Proxy calls
                     // readException before readInt; writing them the other way round would
                     // misread the reply.
                     reply.writeNoException();
                     // The boolean crosses as an int, 1 for true and 0 for false, because the
                     // reply is read back with readInt.
                     reply.writeInt(result ? 1 : 0);
                     return true;
                 }
                 case TRANSACTION_DSP_Close: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = DSP_Close();
                     reply.writeNoException();
                     reply.writeInt(result ? 1 : 0);
                     return true;
                 }
                 case TRANSACTION_DSP_SetCodePage: {
                     data.enforceInterface(DESCRIPTOR);
                     // A single int argument is read and passed straight through without range
                     // checks; validating the value is left to the implementation.
                     boolean result = DSP_SetCodePage(data.readInt());
                     reply.writeNoException();
                     reply.writeInt(result ? 1 : 0);
                     return true;
                 }
                 case TRANSACTION_DSP_SetBaudRate: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = DSP_SetBaudRate(data.readInt());
                     reply.writeNoException();
                     reply.writeInt(result ? 1 : 0);
                     return true;
                 }
                 
                 case TRANSACTION_DSP_SetContrast: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = DSP_SetContrast(data.readInt());
                     reply.writeNoException();
                     reply.writeInt(result ? 1 : 0);
                     return true;
                 }
                 case TRANSACTION_DSP_SetDspMode: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = DSP_SetDspMode(data.readInt());
                     reply.writeNoException();
                     reply.writeInt(result ? 1 : 0);
                     return true;
                 }
                 case TRANSACTION_DSP_DisplayDotBitmap: {
                     data.enforceInterface(DESCRIPTOR);
                     Bitmap bitmap = null;
                     // Reads the presence flag that Proxy wrote. Only a nonzero flag is followed
                     // by bitmap data, so the Bitmap is rebuilt only in that case and stays null
                     // otherwise.
                     if (0 != data.readInt()) {
                         bitmap = Bitmap.CREATOR.createFromParcel(data);
                     }
                     // The byte is read only after the optional bitmap data has been consumed, so
                     // the flag and the bitmap must be read first to keep the parcel position
                     // aligned with what Proxy wrote.
                     boolean result = DSP_DisplayDotBitmap(bitmap , data.readByte());
                     reply.writeNoException();
                     reply.writeInt(result ? 1 : 0);
                     return true;
                 }
                 case TRANSACTION_DSP_Dispay: {
                     data.enforceInterface(DESCRIPTOR);
                     // The first readString supplies LineOne and the second LineTwo, following
                     // left-to-right evaluation and the proxy's write order.
                     boolean result = DSP_Dispay(data.readString() , data.readString());
                     reply.writeNoException();
                     reply.writeInt(result ? 1 : 0);
                     return true;
                 }
                 case TRANSACTION_DSP_SelfTest: {
                     data.enforceInterface(DESCRIPTOR);
                     // A call with no arguments: after the token check nothing else is read from
                     // the parcel.
                     boolean result = DSP_SelfTest();
                     reply.writeNoException();
                     reply.writeInt(result ? 1 : 0);
                     return true;
                 }
                 case TRANSACTION_DSP_SetBlink : {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = DSP_SetBlink(data.readInt());
                     reply.writeNoException();
                     reply.writeInt(result ? 1 : 0);
                     return true;
                 }
                 case TRANSACTION_DSP_DisplayMode: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result  = DSP_DisplayMode(data.readInt());
                     reply.writeNoException();
                     reply.writeInt(result ? 1: 0 );
                     return true;
                 }
                 case TRANSACTION_DSP_SetExtendASCII: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result  = DSP_SetExtendASCII(data.readInt());
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_SetASCII: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = DSP_SetASCII(data.readInt());
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_DisplayLine: {
                     data.enforceInterface(DESCRIPTOR);
                     // Reads the line int first and then the two strings, in the order
                     // DSP_DisplayLine in Proxy writes them.
                     boolean result = DSP_DisplayLine(data.readInt(),data.readString(),data.readString());
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_Init: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = DSP_Init();
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_ClearLine: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = DSP_ClearLine();
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_ClearScreen: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = DSP_ClearScreen();
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_MoveCursor: {
                     data.enforceInterface(DESCRIPTOR);
                     // The first int read is the row and the second the column; swapping the
                     // writes in Proxy would silently exchange them.
                     boolean result = DSP_MoveCursor(data.readInt(),data.readInt());
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_MoveCursorEnd: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = DSP_MoveCursorEnd();
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_MoveCursorEndRight: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = DSP_MoveCursorEndRight();
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_MoveCursorEndLeft: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result = DSP_MoveCursorEndLeft();
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_CursorHome: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result =  DSP_CursorHome();
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_MoveCursorDown: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result =   DSP_MoveCursorDown();
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_MoveCursorUp: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result =  DSP_MoveCursorUp();
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_MoveCursorRight: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result =  DSP_MoveCursorRight();
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_MoveCursorLeft: {
                     data.enforceInterface(DESCRIPTOR);
                     boolean result =  DSP_MoveCursorLeft();
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 case TRANSACTION_DSP_Hex: {
                     data.enforceInterface(DESCRIPTOR);
                     // createByteArray reads the length prefix and then that many bytes. A
                     // negative length, which is how a null array was written, produces null, and
                     // zero produces an empty array.
                     boolean result =  DSP_Hex(data.createByteArray());
                     reply.writeNoException();
                     reply.writeInt(result?1:0);
                     return true;
                 }
                 
                 
                 
             }
             // Codes not listed, including any the peer numbers differently, go to Binder's own
             // handling rather than to a DSP_ method.
             return super.onTransact(code, data, reply, flags);
         }
         /**
          * Caller-side implementation used when the service is in another process. Every method
          * follows the same steps: obtain two parcels, write the token and arguments, transact,
          * check for an exception, read the int result, and recycle both parcels.
          */
         private static class Proxy implements DisplayService {
             /**
              * The remote binder that all transactions go to. It is set once in the constructor
              * and never replaced, so a dead service surfaces as a RemoteException from transact
              * rather than as a null reference.
              */
             private IBinder mRemote;

             Proxy(IBinder remote) {
                 mRemote = remote;
             }

             @Override
             public IBinder asBinder() {
                 // Returns the wrapped remote binder, not this object, so passing the result back
                 // into asInterface builds another Proxy on the same binder.
                 return mRemote;
             }

             /**
              * Returns the same string that each call writes as its interface token.
              */
             public String getInterfaceDescriptor() {
                 return DESCRIPTOR;
             }
             
             @Override
             public boolean DSP_Open(String DspPort, int DspPortBaudrate)
					throws RemoteException {
            	 // Parcels come from a shared pool, so each one obtained here must be recycled
            	 // exactly once, which the finally block below ensures.
            	 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();
                 // The initial false is never returned on failure: if transact or readException
                 // throws, the exception propagates after the finally block instead of this value
                 // being returned.
                 boolean result = false;
                 try {
                     // The token must be the first thing written, because enforceInterface on the
                     // service side reads it before any argument.
                     _data.writeInterfaceToken(DESCRIPTOR);
                     _data.writeString(DspPort);
                     _data.writeInt(DspPortBaudrate);
                     // Flags 0 makes this a two-way call. The calling thread blocks until the
                     // service's onTransact has filled _reply, and transact throws RemoteException
                     // if the service process is gone.
                     mRemote.transact(Stub.TRANSACTION_DSP_Open, _data, _reply, 0);
                     // Reads the marker written by the service. If the service recorded an
                     // exception instead of the marker, it is rethrown here and the result int is
                     // never read.
                     _reply.readException();
                     // Any nonzero int counts as true, so only 0 yields false.
                     result = (0 != _reply.readInt()) ? true:false;
                 } finally {
                     // Recycling in finally returns both parcels to the pool even when transact or
                     // readException throws; neither parcel may be touched after this.
                     _reply.recycle();
                     _data.recycle();
                 }
                 return result;
			}

			@Override
			public boolean DSP_Close() throws RemoteException {
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent, matching the service case for this code, which reads
                    // nothing after enforceInterface.
                    mRemote.transact(Stub.TRANSACTION_DSP_Close, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true: false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_SetCodePage(int iCodePage) throws RemoteException {
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The int goes right after the token, at the position where the service case
                    // calls readInt.
                    _data.writeInt(iCodePage);
                    mRemote.transact(Stub.TRANSACTION_DSP_SetCodePage, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true :false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_SetBaudRate(int iBaudRate) throws RemoteException {
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The value is passed through unchanged; this side does not check whether it
                    // is a supported rate.
                    _data.writeInt(iBaudRate);
                    mRemote.transact(Stub.TRANSACTION_DSP_SetBaudRate, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true : false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_SetContrast(int iContrast) throws RemoteException {
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iContrast);
                    mRemote.transact(Stub.TRANSACTION_DSP_SetContrast, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true :false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_SetDspMode(int DspMode) throws RemoteException {
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(DspMode);
                    mRemote.transact(Stub.TRANSACTION_DSP_SetDspMode, _data, _reply, 0);
                    _reply.readException();
                    result = (0!=_reply.readInt())?true :false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_DisplayDotBitmap(Bitmap bitmap, byte LightByte)
					throws RemoteException {
				 Parcel _data = Parcel.obtain();
	                Parcel _reply = Parcel.obtain();
	                // No initial value is needed here: the return below is reached only when the
	                // try block has assigned the result, and any exception skips it.
	                boolean _result;
	                try {
	                    _data.writeInterfaceToken(DESCRIPTOR);
	                    // Writes 1 and then the bitmap's own parcel data for a non-null bitmap, or
	                    // only 0 for null. The service reads this flag to decide whether a Bitmap
	                    // follows.
	                    if ((bitmap != null)) {
	                        _data.writeInt(1);
	                        bitmap.writeToParcel(_data, 0);
	                    }
	                    else {
	                        _data.writeInt(0);
	                    }
	                    
	                    // The byte comes last, after the optional bitmap data, which is where the
	                    // service case reads it.
	                    _data.writeByte(LightByte);
	                    mRemote.transact(Stub.TRANSACTION_DSP_DisplayDotBitmap, _data, _reply, 0);
	                    _reply.readException();
	                    _result = (0 != _reply.readInt()) ? true :false;
	                } finally {
	                    _reply.recycle();
	                    _data.recycle();
	                }
	                return _result;
			}
			
			@Override
			public boolean DSP_Dispay(String LineOne, String LineTwo)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // LineOne is written first and LineTwo second; the service reads them in the
                    // same order, and a null string arrives as null.
                    _data.writeString(LineOne);
                    _data.writeString(LineTwo);
                    mRemote.transact(Stub.TRANSACTION_DSP_Dispay, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt())?true:false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_SelfTest() throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // With no arguments, the transaction carries only the interface token.
                    mRemote.transact(Stub.TRANSACTION_DSP_SelfTest, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true:false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_SetBlink(int Blink) throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The int follows the token directly, matching the single readInt in the
                    // service case for this code.
                    _data.writeInt(Blink);
                    mRemote.transact(Stub.TRANSACTION_DSP_SetBlink, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true : false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_DisplayMode(int iMode) throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The mode value is sent as is; its meaning is decided by the service
                    // implementation.
                    _data.writeInt(iMode);
                    mRemote.transact(Stub.TRANSACTION_DSP_DisplayMode, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true : false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_SetExtendASCII(int iASCIISet) throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // One int argument, written where the service case for this code reads it.
                    _data.writeInt(iASCIISet);
                    mRemote.transact(Stub.TRANSACTION_DSP_SetExtendASCII, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt())?true:false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_SetASCII(int iASCIISet) throws RemoteException {
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // One int argument, read back by the service case for this code with a single
                    // readInt.
                    _data.writeInt(iASCIISet);
                    mRemote.transact(Stub.TRANSACTION_DSP_SetASCII, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true : false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_DisplayLine(int Line, String LineOne, String LineTwo)
					throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The int line number must precede the two strings, because the service case
                    // reads the int first.
                    _data.writeInt(Line);
                    _data.writeString(LineOne);
                    _data.writeString(LineTwo);
                    mRemote.transact(Stub.TRANSACTION_DSP_DisplayLine, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true : false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_Init() throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the service case calls the method with no arguments.
                    mRemote.transact(Stub.TRANSACTION_DSP_Init, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true : false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			
			@Override
			public boolean DSP_ClearLine() throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Carries only the token; the service case reads nothing further.
                    mRemote.transact(Stub.TRANSACTION_DSP_ClearLine, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt())?true:false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_ClearScreen() throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Carries only the token; whatever result the implementation decides comes
                    // back as 1 or 0.
                    mRemote.transact(Stub.TRANSACTION_DSP_ClearScreen, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true :false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_MoveCursor(int iRow, int iCol)
					throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Row is written before column, matching the two readInt calls on the service
                    // side, which are evaluated left to right.
                    _data.writeInt(iRow);
                    _data.writeInt(iCol);
                    mRemote.transact(Stub.TRANSACTION_DSP_MoveCursor, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true :false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_MoveCursorEnd() throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The transaction holds only the token; its code alone selects the service
                    // case.
                    mRemote.transact(Stub.TRANSACTION_DSP_MoveCursorEnd, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true : false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_MoveCursorEndRight() throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same sequence as the other no-argument calls, differing only in the
                    // transaction code.
                    mRemote.transact(
                    		Stub.TRANSACTION_DSP_MoveCursorEndRight, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true : false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_MoveCursorEndLeft() throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the service case reads nothing more.
                    mRemote.transact(Stub.TRANSACTION_DSP_MoveCursorEndLeft, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt())?true:false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_CursorHome() throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // With no arguments, the reply is the only data that comes back.
                    mRemote.transact(Stub.TRANSACTION_DSP_CursorHome, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt())?true:false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_MoveCursorDown() throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The transaction code alone selects the service case; the parcel holds just
                    // the token.
                    mRemote.transact(Stub.TRANSACTION_DSP_MoveCursorDown, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt())?true:false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_MoveCursorUp() throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same blocking two-way call as the other methods, with no arguments.
                    mRemote.transact(Stub.TRANSACTION_DSP_MoveCursorUp, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true : false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_MoveCursorRight() throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token and the transaction code distinguish this call from the other
                    // cursor moves.
                    mRemote.transact(Stub.TRANSACTION_DSP_MoveCursorRight, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt())?true:false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_MoveCursorLeft() throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // With no arguments, only the interface token is sent.
                    mRemote.transact(Stub.TRANSACTION_DSP_MoveCursorLeft, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ?true:false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
			}
			
			@Override
			public boolean DSP_Hex(byte[] DspShow) throws RemoteException {
				
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray writes the length and then the bytes. A null array is written
                    // as length -1, which createByteArray on the service side turns back into
                    // null, and an empty array is sent as length 0.
                    _data.writeByteArray(DspShow);
                    
                    mRemote.transact(Stub.TRANSACTION_DSP_Hex, _data, _reply, 0);
                    _reply.readException();
                    result = (0 != _reply.readInt()) ? true : false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
               
                // The result is the service's int flag converted to a boolean; failures reach the
                // caller as exceptions, not as false.
                return result;
				
			}




		}
	}

}
