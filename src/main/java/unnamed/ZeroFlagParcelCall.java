/*
 * Continuation that calls the service held in the previous task's result: it writes an int 0 and a
 * callback binder into a parcel and transacts code 3. The returned task is completed through that
 * callback stub, or at once with a failed Status when the call throws RemoteException.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ZeroFlagParcelCall implements ParcelCall {
   @Override
   public final Object then(PendingTask request) {
      OnboardingLauncher callback = (OnboardingLauncher)request.result();
      CompletionSource completionSource = new CompletionSource();
      ResultCallbackStub callbackStub = new ResultCallbackStub(completionSource);

      try {
         // keeps the checked catch below legal
         if (false) {
            throw (RemoteException)null;
         }
         Object service = callback.target;
         Parcel parcel = ((Remote)service).obtainData();
         parcel.writeInt(0);
         ParcelWriter.writeStrongBinder(parcel, callbackStub);
         ((Remote)service).transact(3, parcel);
      } catch (RemoteException e) {
         completionSource.setException(new StatusException(new Status(8, ExceptionMessages.describe(e))));
      }

      return completionSource.task;
   }
}
