/*
 * Binder proxy call: fills a Parcel from j() with a strong binder and then the task options,
 * passes it to k with 1, and reads a typed zzu array from the reply.
 */
package app.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_barcode.zzan;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;

public final class BarcodeServiceProxy extends bm.a_2 {
  public BarcodeServiceProxy(IBinder iBinder, String str, int i) {
    super(iBinder, str, i);
  }

  public final zzu[] requestBarcodeArray(zl.b_2 stringInfoList, zzan taskOptions)
      throws RemoteException {
    Parcel data = j();
    int marker = ParcelCodec.marker;
    data.writeStrongBinder(stringInfoList);
    // The 1 before writeToParcel is the AIDL marker for a present parcelable.
    data.writeInt(1);
    taskOptions.writeToParcel(data, 0);
    Parcel reply = k(data, 1);
    zzu[] barcodeArray = reply.createTypedArray(zzu.CREATOR);
    // The array is read out before the reply is recycled.
    reply.recycle();
    return barcodeArray;
  }
}
