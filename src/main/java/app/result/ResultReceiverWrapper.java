/*
 * Carries an IResultReceiver binder inside a Parcel so results can be sent back across processes.
 * Reading from a Parcel uses the local object when the binder belongs to the same process and a
 * proxy otherwise. Writing creates a stub on first use, and calls the stub receives are forwarded
 * to this object's send.
 */
package app.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverWrapper implements Parcelable {
  /**
   * Calls that arrive through this binder are forwarded to the outer object's send, which a
   * subclass can override.
   */
  public class ResultReceiverStub extends IResultReceiver.Stub {
    @Override
    public void send(int resultCode, Bundle resultData) {
      ResultReceiverWrapper.this.send(resultCode, resultData);
    }
  }

  public static final Creator<ResultReceiverWrapper> CREATOR = new Creator<ResultReceiverWrapper>() {
    @Override
    public ResultReceiverWrapper createFromParcel(Parcel in) {
      return new ResultReceiverWrapper(in);
    }

    @Override
    public ResultReceiverWrapper[] newArray(int size) {
      return new ResultReceiverWrapper[size];
    }
  };

  public IResultReceiver receiver;

  public ResultReceiverWrapper(Parcel in) {
    IBinder binder = in.readStrongBinder();
    IResultReceiver result;
    // A null binder leaves receiver null, so a later write creates a new stub instead of passing
    // the null along.
    if (binder == null) {
      result = null;
    } else {
      // Same-process binders give the local receiver, others are wrapped in a proxy
      IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
      result = local != null && local instanceof IResultReceiver
          ? (IResultReceiver) local
          : IResultReceiver.Stub.asInterface(binder);
    }
    receiver = result;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The lock makes concurrent writes share one lazily created stub rather than each making its
    // own.
    synchronized (this) {
      if (receiver == null) {
        receiver = new ResultReceiverStub();
      }
      out.writeStrongBinder(receiver.asBinder());
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written; only a binder is written.
    return 0;
  }

  /**
   * Does nothing here, so results are dropped unless a subclass overrides this method.
   */
  public void send(int resultCode, Bundle resultData) {}
}
