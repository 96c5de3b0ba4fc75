/*
 * Carries an AccountsRepository across a Parcel as a strong binder. Reading checks for an object
 * living in this process: it uses that object when it is an AccountsRepository and wraps the
 * binder in a RemoteProxy in every other case. Writing creates a RemoteStub around this holder the
 * first time no service is set, then writes that stub's binder. sendEvent does nothing in this
 * class.
 */
package app.binder;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class RemoteHolder implements Parcelable {
    public static final Parcelable.Creator<RemoteHolder> CREATOR = new android.support.v4.media.a_2(4);
    public AccountsRepository service;

    public void sendEvent(int i, Bundle bundle) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public RemoteHolder(Parcel parcel) {
        AccountsRepository accountsRepository;
        IBinder readStrongBinder = parcel.readStrongBinder();
        int i = RemoteStub.transactionId;
        // A null binder in the parcel leaves service null, so a later writeToParcel on this holder
        // installs a RemoteStub.
        if (readStrongBinder == null) {
            accountsRepository = null;
        } else {
            String descriptor = AccountsRepository.DESCRIPTOR;
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(descriptor);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof AccountsRepository)) {
                accountsRepository = new RemoteProxy(readStrongBinder);
            } else {
                accountsRepository = (AccountsRepository) queryLocalInterface;
            }
        }
        service = accountsRepository;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The lock makes the null check and the stub creation one step, so concurrent writes of
        // the same holder share one stub and one binder.
        synchronized (this) {
            if (service == null) {
                service = new RemoteStub(this);
            }
            parcel.writeStrongBinder(service.asBinder());
        }
    }
}
